/*
 * Runs an ExistingEntryQuery for one date, amount, rate, note and type against the Room database
 * and returns what that query yields. The database is reached through repository.target, cast to
 * ViewModelFactoryHelper, whose store must be an EntryRoomDatabase_Impl.
 */
package app.ui2;

import androidx.room.util.DBUtil;

import app.db.query.ReportRepository;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Runs the existing-entry query read-only on the database and returns its result.
 */
public final class EntryInsertCallable implements Callable {
   public final ReportRepository database;
   public final long date;
   public final double amount;
   public final double rate;
   public final String note;
   public final int type;

   @Override
   public final Object call() {
      ViewModelFactoryHelper helper = (ViewModelFactoryHelper) this.database.target;
      String note = this.note;
      int type = this.type;
      long date = this.date;
      double rate = this.rate;
      double amount = this.amount;
      // The constructor takes amount before rate, but the query receives rate before amount.
      ExistingEntryQuery existingEntryQuery = new ExistingEntryQuery(date, rate, amount, note, type);
      // Runs read-only and outside a transaction, blocking the calling thread until the query
      // returns.
      return DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, existingEntryQuery);
   }

   public EntryInsertCallable(ReportRepository database, long date, double amount, double rate, String note, int type) {
      this.database = database;
      this.date = date;
      this.amount = amount;
      this.rate = rate;
      this.note = note;
      this.type = type;
   }
}
