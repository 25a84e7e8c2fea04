/*
 * Builds notebook queries for a keyword against the entry database taken from the ComponentHolder
 * behind a DispatchListener. Kinds 0, 1 and 3 return a Room LiveData. It re-runs its FinanceQuery
 * whenever the notebook table is invalidated, so observers see fresh results after writes. Kind 2
 * and any other kind run a one-off read-only query right away and return its Integer.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.dispatch.DispatchListener;
import app.finance.query.FinanceQuery;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class NotebookQueryCallable implements Callable {
    public final int kind;
    public final DispatchListener owner;
    public final String keyword;

    public NotebookQueryCallable(DispatchListener dispatchListener, String str, int i10) {
        this.kind = i10;
        this.owner = dispatchListener;
        this.keyword = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String str = this.keyword;
        DispatchListener dispatchListener = this.owner;
        // FinanceQuery variants by kind: 0 uses 17, 1 uses 15 and 3 uses 13, all observed. 2 uses
        // 14, and any other kind uses 16, both run once.
        switch (this.kind) {
            case 0:
                // The false argument builds the LiveData's query outside a transaction. Only the
                // notebook table is watched, so changes to other tables do not trigger a refresh.
                return ((EntryRoomDatabase_Impl) ((ComponentHolder) dispatchListener.target).primary).getInvalidationTracker().createLiveData(new String[]{"notebook"}, false, new FinanceQuery(str, 17));
            case 1:
                return ((EntryRoomDatabase_Impl) ((ComponentHolder) dispatchListener.target).primary).getInvalidationTracker().createLiveData(new String[]{"notebook"}, false, new FinanceQuery(str, 15));
            case 2:
                ComponentHolder componentHolder = (ComponentHolder) dispatchListener.target;
                componentHolder.getClass();
                FinanceQuery query = new FinanceQuery(str, 14);
                // Runs at once on the calling thread, read-only and outside a transaction. A null
                // result makes the getClass call below throw NullPointerException.
                Integer count = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) componentHolder.primary, true, false, query);
                count.getClass();
                return count;
            case 3:
                return ((EntryRoomDatabase_Impl) ((ComponentHolder) dispatchListener.target).primary).getInvalidationTracker().createLiveData(new String[]{"notebook"}, false, new FinanceQuery(str, 13));
            default:
                ComponentHolder componentHolder2 = (ComponentHolder) dispatchListener.target;
                componentHolder2.getClass();
                FinanceQuery query2 = new FinanceQuery(str, 16);
                Integer count2 = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) componentHolder2.primary, true, false, query2);
                count2.getClass();
                return count2;
        }
    }
}
