/*
 * When called, returns a Room LiveData that reruns ReminderQuery with the stored timestamp each
 * time the "incomeexpense" table is invalidated.
 */
package app.ui2;

import app.db.query.ReportRepository;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class EntryQueryCallable2 implements Callable {
    public final ReportRepository database;
    public final long timestamp;

    public EntryQueryCallable2(ReportRepository databaseHelper, long j) {
        this.database = databaseHelper;
        this.timestamp = j;
    }

    @Override
    public final Object call() {
        // The repository's target must be a ViewModelFactoryHelper whose store is an
        // EntryRoomDatabase_Impl, or the casts throw ClassCastException. The false argument means
        // the query is not run inside a transaction.
        return ((EntryRoomDatabase_Impl) ((ViewModelFactoryHelper) this.database.target).store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new ReminderQuery(this.timestamp));
    }
}
