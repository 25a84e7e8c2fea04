/*
 * Runs one of four database jobs chosen by kind, each unwrapping owner's target and handing a
 * query object to Room's DBUtil.performBlocking or InvalidationTracker. Kinds 0 and 2 run with
 * isReadOnly false and inTransaction true and return an Integer, kind 1 runs read-only outside a
 * transaction and returns an ExpenseRecord, and any other kind returns a LiveData tied to the
 * notebook table. The two string arguments reach DbQueryTask in different orders per kind, so a
 * caller must fill argA and argB for the kind it builds.
 */
package app.ui2;

import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;

import app.db.query.ReportRepository;
import app.dispatch.DispatchListener;
import app.interop.CallbackAdapter;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argA;
    public final Object argB;

    public CallableTask(Object owner, int kind, Object argA, Object argB) {
        this.kind = kind;
        this.owner = owner;
        this.argA = argA;
        this.argB = argB;
    }

    @Override
    public final Object call() throws Exception {
        DbQueryTask task;
        // The getClass() calls below touch the unwrapped target or result only so that a null one
        // fails at once with NullPointerException.
        switch (this.kind) {
            case 0:
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.owner;
                ActionModeCallbackWrapper actionModeCallbackWrapper = (ActionModeCallbackWrapper) callbackAdapter.target;
                actionModeCallbackWrapper.getClass();
                // Kind 0 passes argB first and argA second, the reverse of kind 1.
                task = new DbQueryTask((String) this.argB, (String) this.argA, 0);
                Integer num = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) actionModeCallbackWrapper.callback, false, true, task);
                num.getClass();
                return num;
            case 1:
                DispatchListener daoHolder = (DispatchListener) this.owner;
                EntryDataLoader entryDataLoader = (EntryDataLoader) daoHolder.target;
                entryDataLoader.getClass();
                task = new DbQueryTask((String) this.argA, (String) this.argB, 1);
                // Read-only and outside a transaction, unlike kinds 0 and 2.
                return (ExpenseRecord) DBUtil.performBlocking((EntryRoomDatabase_Impl) entryDataLoader.database, true, false, task);
            case 2:
                ViewModelFactoryHelper sqliteDatabase = (ViewModelFactoryHelper) ((ReportRepository) this.owner).target;
                sqliteDatabase.getClass();
                EntryRecord second = (EntryRecord) this.argB;
                EntryRecord first = (EntryRecord) this.argA;
                CategoryUpdateAction pairTask = new CategoryUpdateAction(sqliteDatabase, 0, first, second);
                Integer num2 = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqliteDatabase.store, false, true, pairTask);
                num2.getClass();
                return num2;
            default:
                DispatchListener daoHolder2 = (DispatchListener) this.owner;
                // No query runs here; the returned LiveData runs the task while observed and again
                // whenever the notebook table is invalidated.
                InvalidationTracker invalidationTracker = ((EntryRoomDatabase_Impl) ((ComponentHolder) daoHolder2.target).primary).getInvalidationTracker();
                task = new DbQueryTask((String) this.argB, (String) this.argA, 4);
                return invalidationTracker.createLiveData(new String[]{"notebook"}, false, task);
        }
    }
}
