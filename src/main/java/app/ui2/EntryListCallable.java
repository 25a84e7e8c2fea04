/*
 * Builds a LiveData that reruns a ReminderQuery2 for id, start, end, query and filter whenever the
 * incomeexpense table changes. The Room database is reached through repository.target as a
 * ViewModelFactoryHelper whose store is an EntryRoomDatabase_Impl. call returns the LiveData
 * without running the query itself.
 */
package app.ui2;

import androidx.room.InvalidationTracker;

import app.db.query.ReportRepository;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Creates a query on the invalidation tracker of the incomeexpense table.
 */
public final class EntryListCallable implements Callable {
   public final ReportRepository database;
   public final long id;
   public final String start;
   public final String end;
   public final String query;
   public final String filter;

   @Override
   public final Object call() {
      InvalidationTracker tracker = ((EntryRoomDatabase_Impl) ((ViewModelFactoryHelper) this.database.target).store).getInvalidationTracker();
      // Only writes to this table invalidate the LiveData; changes to other tables trigger no
      // rerun.
      String[] tableNames = new String[]{"incomeexpense"};
      String query = this.query;
      String filter = this.filter;
      long id = this.id;
      String start = this.start;
      String end = this.end;
      // false means each rerun is not wrapped in a transaction.
      return tracker.createLiveData(tableNames, false, new ReminderQuery2(id, start, end, query, filter));
   }

   public EntryListCallable(ReportRepository database, long id, String start, String end, String query, String filter) {
      this.database = database;
      this.id = id;
      this.start = start;
      this.end = end;
      this.query = query;
      this.filter = filter;
   }
}
