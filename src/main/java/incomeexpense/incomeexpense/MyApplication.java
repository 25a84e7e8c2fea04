/*
 * Starts one background thread running SwitchRunnable each time the application process is
 * created, which keeps that work off the main thread.
 */
package incomeexpense.incomeexpense;

import app.db.query.SwitchRunnable;

import android.app.Application;

public class MyApplication extends Application {
    public static final int INITIAL_VALUE = 0;

    public MyApplication() {
        super();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        new Thread(new SwitchRunnable(this, 7)).start();
    }
}
