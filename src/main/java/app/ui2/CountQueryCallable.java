/*
 * Runs an Integer-returning Room query synchronously for an account and a label. The repository's
 * target is cast to ViewModelFactoryHelper, and its store is used as the database. Both actions
 * build a DbQueryTask and differ only in its mode: 3 for action 0, 2 for any other action.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class CountQueryCallable implements Callable {
    public final int action;
    public final ReportRepository source;
    public final String firstArg;
    public final String secondArg;

    public CountQueryCallable(ReportRepository dbHelper, String account, String label, int action) {
        this.action = action;
        this.source = dbHelper;
        this.firstArg = account;
        this.secondArg = label;
    }

    @Override
    public final Object call() {
        Integer result;
        switch (this.action) {
            case 0:
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) this.source.target;
                db.getClass();
                // The label (secondArg) goes first and the account (firstArg) second, the reverse
                // of the constructor's order.
                DbQueryTask query = new DbQueryTask(this.secondArg, this.firstArg, 3);
                // Runs the task through DBUtil.performBlocking on the entry database, with the two
                // flags false and true.
                result = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) db.store, false, true, query);
                // Throws NullPointerException if the query produced null, so callers never receive
                // null.
                result.getClass();
                return result;
                
            default:
                ViewModelFactoryHelper db2 = (ViewModelFactoryHelper) this.source.target;
                db2.getClass();
                DbQueryTask query2 = new DbQueryTask(this.secondArg, this.firstArg, 2);
                result = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) db2.store, false, true, query2);
                result.getClass();
                return result;
        }
    }
}
