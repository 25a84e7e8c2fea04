package incomeexpense.incomeexpense;

import app.db.query.SwitchRunnable;

import unnamed.BaseApplication;

public class MyApplication extends BaseApplication {
    public static final int INITIAL_VALUE = 0;

    public MyApplication() {
        super(0);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The work runs on its own thread so application start is not blocked.
        new Thread(new SwitchRunnable(this, 7)).start();
    }
}
