/*
 * Timer task that forwards each tick to the activity's UI thread, because TimerTask.run executes
 * on the Timer's own thread. taskKind only picks ActionRunnable mode 17 for kind 0 or mode 18 for
 * any other value.
 */
package app.ui2;

import app.tasks2.ActionRunnable;
import incomeexpense.incomeexpense.TransactionActivity;

import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {
    public final int taskKind;
    public final TransactionActivity activity;

    public RefreshTimerTask(TransactionActivity activity, int i) {
        this.taskKind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 0:
                TransactionActivity transactionActivity = this.activity;
                ActionRunnable action = new ActionRunnable(this, 17);
                // runOnUiThread runs the action at once if already on the UI thread and otherwise
                // queues it.
                transactionActivity.runOnUiThread(action);
                return;
            default:
                TransactionActivity transactionActivity2 = this.activity;
                ActionRunnable action2 = new ActionRunnable(this, 18);
                transactionActivity2.runOnUiThread(action2);
                return;
        }
    }
}
