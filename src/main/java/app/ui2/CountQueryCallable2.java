/*
 * Counts entries in a date range in the entry database and returns the count as an Integer, meant
 * to run off the main thread. call() gets the database from the ComponentHolder held as the
 * DispatchListener's target. It builds a DateRangeQueryTask for startTime and endTime and runs it
 * with Room's DBUtil.performBlocking.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.dispatch.DispatchListener;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class CountQueryCallable2 implements Callable {
    public final int kind;
    public final DispatchListener owner;
    public final long startTime;
    public final long endTime;

    public CountQueryCallable2(DispatchListener dispatchListener, long j10, long j11, int i10) {
        this.kind = i10;
        this.owner = dispatchListener;
        this.startTime = j10;
        this.endTime = j11;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        long j10 = this.startTime;
        long j11 = this.endTime;
        DispatchListener dispatchListener = this.owner;
        // Both branches run read-only and outside a transaction (the true, false arguments). They
        // differ only in the variant number given to DateRangeQueryTask: 6 for kind 0 and 5 for
        // any other kind.
        switch (this.kind) {
            case 0:
                ComponentHolder componentHolder = (ComponentHolder) dispatchListener.target;
                componentHolder.getClass();
                DateRangeQueryTask task = new DateRangeQueryTask(j10, j11, 6);
                Integer count = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) componentHolder.primary, true, false, task);
                // getClass on the result throws NullPointerException if the query yields null, so
                // a returned count is never null.
                count.getClass();
                return count;
            default:
                ComponentHolder componentHolder2 = (ComponentHolder) dispatchListener.target;
                componentHolder2.getClass();
                DateRangeQueryTask task2 = new DateRangeQueryTask(j10, j11, 5);
                Integer count2 = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) componentHolder2.primary, true, false, task2);
                count2.getClass();
                return count2;
        }
    }
}
