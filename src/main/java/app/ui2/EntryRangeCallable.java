/*
 * Runs one of three range queries on the income and expense Room database, each built from the
 * same start time, end time and date key. Mode 0 and any other mode run an ExpenseQueryTask at
 * once and return its list. Mode 1 instead returns LiveData that reruns the query whenever the
 * incomeexpense table changes. The repository's target supplies the database through its store
 * field.
 */
package app.ui2;

import androidx.room.InvalidationTracker;
import app.db.query.ReportRepository;
import androidx.room.util.DBUtil;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class EntryRangeCallable implements Callable {
    public final String dateKey;
    public final long endTime;
    public final ReportRepository holder;
    public final long startTime;
    /**
     * 0 and the default return a list from a blocking read; 1 returns an observable result.
     */
    public final int mode;

    public EntryRangeCallable(ReportRepository reportRepository, long startTime, long endTime, String dateKey, int mode) {
        this.mode = mode;
        this.holder = reportRepository;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dateKey = dateKey;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.holder.target;
                viewModelFactoryHelper.getClass();
                long end = this.endTime;
                String key = this.dateKey;
                long start = this.startTime;
                ExpenseQueryTask expenseQueryTask = new ExpenseQueryTask(start, end, key, 2);
                // performBlocking runs the task on the calling thread as a read-only call outside
                // a transaction, and the result is cast to List.
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, expenseQueryTask);
            case 1:
                InvalidationTracker tracker = ((EntryRoomDatabase_Impl) ((ViewModelFactoryHelper) this.holder.target).store).getInvalidationTracker();
                // Only changes to this table make the LiveData run the query again.
                String[] tables = {"incomeexpense"};
                long end2 = this.endTime;
                String key2 = this.dateKey;
                long start2 = this.startTime;
                ExpenseQueryTask expenseQueryTask2 = new ExpenseQueryTask(start2, end2, key2, 0);
                // false means each rerun of the query is not wrapped in a transaction.
                return tracker.createLiveData(tables, false, expenseQueryTask2);
            default:
                ViewModelFactoryHelper viewModelFactoryHelper2 = (ViewModelFactoryHelper) this.holder.target;
                viewModelFactoryHelper2.getClass();
                long end3 = this.endTime;
                String key3 = this.dateKey;
                long start3 = this.startTime;
                // Same blocking read as mode 0, but with query variant 1 instead of 2.
                ExpenseQueryTask expenseQueryTask3 = new ExpenseQueryTask(start3, end3, key3, 1);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper2.store, true, false, expenseQueryTask3);
        }
    }
}
