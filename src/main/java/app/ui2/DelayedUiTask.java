/*
 * Timer task that, when it fires, posts an ActionRunnable to the EntryActivity's UI thread, since
 * a TimerTask runs on its Timer's own thread; mode 0 posts it with 9 and any other mode with 10.
 */
package app.ui2;

import app.tasks2.ActionRunnable;

import incomeexpense.incomeexpense.EntryActivity;

import java.util.TimerTask;

/**
 * Timer task that posts an ActionRunnable to the EntryActivity UI thread.
 */
public final class DelayedUiTask extends TimerTask {
    public final int mode;
    public final EntryActivity activity;

    public DelayedUiTask(EntryActivity a, int mode) {
        this.activity = a; this.mode = mode;
    }

    @Override public void run() {
        switch (mode) {
            case 0: activity.runOnUiThread(new ActionRunnable(this, 9)); break;
            default: activity.runOnUiThread(new ActionRunnable(this, 10)); break;
        }
    }
}
