/*
 * Runs one Room query for a time range against the database held by the repository's target, with
 * the query chosen by type. Type 0 and the default branch return a List from a read-only blocking
 * query, using task codes 3 and 2. Type 1 returns a LiveData that runs task code 0 and re-runs it
 * when the incomeexpense table is invalidated. Type 2 first passes each bill from the code-4 rows
 * to the repository, then runs code 1 as a write transaction and returns its Integer.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import app.db.query.ReportRepository;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int type;
    public final ReportRepository repository;
    public final long startTime;
    public final long endTime;

    /**
     * The type comes last, after the repository and the two bounds.
     */
    public QueryCallable(ReportRepository reportRepository, long startTime, long endTime, int i) {
        this.type = i;
        this.repository = reportRepository;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ReportRepository reportRepository = this.repository;
        switch (this.type) {
            case 0:
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) reportRepository.target;
                // getClass() makes a null target fail here with NullPointerException instead of
                // inside the query.
                viewModelFactoryHelper.getClass();
                // The arguments true, false ask for a read-only call outside a transaction.
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, new DateRangeQueryTask(this.startTime, this.endTime, 3));
            case 1:
                // Nothing runs here: the LiveData runs the task while it is observed, and again
                // after the named table is invalidated.
                return ((EntryRoomDatabase_Impl) ((ViewModelFactoryHelper) reportRepository.target).store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new DateRangeQueryTask(this.startTime, this.endTime, 0));
            case 2:
                ViewModelFactoryHelper viewModelFactoryHelper2 = (ViewModelFactoryHelper) reportRepository.target;
                viewModelFactoryHelper2.getClass();
                long from = this.startTime;
                long to = this.endTime;
                EntryRoomDatabase_Impl database = (EntryRoomDatabase_Impl) viewModelFactoryHelper2.store;
                // Each bill from the task-code-4 rows goes to deleteContentUri before the
                // task-code-1 query on the same range. A null or empty result skips straight to
                // that query.
                List list = (List) DBUtil.performBlocking(database, true, false, new DateRangeQueryTask(from, to, 4));
                if (list != null && !list.isEmpty()) {
                    for (EntryRecord entryRecord : (List<EntryRecord>) list) {
                        reportRepository.deleteContentUri(entryRecord.bill);
                    }
                }
                // The arguments false, true ask for a writable call inside a transaction. The
                // deleteContentUri calls above run before it, outside that transaction.
                Integer num = (Integer) DBUtil.performBlocking(database, false, true, new DateRangeQueryTask(from, to, 1));
                // A null Integer throws NullPointerException here rather than being returned.
                num.getClass();
                return num;
            default:
                ViewModelFactoryHelper viewModelFactoryHelper4 = (ViewModelFactoryHelper) reportRepository.target;
                viewModelFactoryHelper4.getClass();
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper4.store, true, false, new DateRangeQueryTask(this.startTime, this.endTime, 2));
        }
    }
}
