/*
 * Runs notebook queries against the entry database for a keyword. The database is the callback
 * field of the ActionModeCallbackWrapper held as the CallbackAdapter's target. kind 0 returns the
 * List from a read-only query. Any other kind returns an Integer from a query run writable and
 * inside a transaction.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.finance.query.FinanceQuery;
import app.interop.CallbackAdapter;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class NotebookLoadCallable implements Callable {
    public final int kind;
    public final CallbackAdapter owner;
    public final String keyword;

    public NotebookLoadCallable(CallbackAdapter callbackAdapter, String str, int i10) {
        this.kind = i10;
        this.owner = callbackAdapter;
        this.keyword = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String str = this.keyword;
        CallbackAdapter callbackAdapter = this.owner;
        switch (this.kind) {
            case 0:
                ActionModeCallbackWrapper actionModeCallbackWrapper = (ActionModeCallbackWrapper) callbackAdapter.target;
                // getClass throws NullPointerException if the adapter has no target, before any
                // query is built.
                actionModeCallbackWrapper.getClass();
                FinanceQuery query = new FinanceQuery(str, 2);
                // Runs read-only and outside a transaction (true, false), using FinanceQuery
                // variant 2.
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) actionModeCallbackWrapper.callback, true, false, query);
            default:
                ActionModeCallbackWrapper actionModeCallbackWrapper2 = (ActionModeCallbackWrapper) callbackAdapter.target;
                actionModeCallbackWrapper2.getClass();
                FinanceQuery query2 = new FinanceQuery(str, 1);
                // The flags are reversed here (false, true): the FinanceQuery variant 1 block runs
                // on a writable connection inside a transaction. Its Integer result is checked for
                // null by the getClass call below.
                Integer count = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) actionModeCallbackWrapper2.callback, false, true, query2);
                count.getClass();
                return count;
        }
    }
}
