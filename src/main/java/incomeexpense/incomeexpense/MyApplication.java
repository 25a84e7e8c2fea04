package incomeexpense.incomeexpense;

import app.db.query.SwitchRunnable;

import android.app.Application;

public class MyApplication extends Application implements androidx.work.Configuration.Provider {
    public static final int INITIAL_VALUE = 0;

    public MyApplication() {
        super();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The work runs on its own thread so application start is not blocked.
        new Thread(new SwitchRunnable(this, 7)).start();
    }

    /**
     * WorkManager starts on first use with its default setup (the daily notification MainActivity
     * schedules, the Drive backup): this build's manifest carries no startup initializer for it.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }
}
