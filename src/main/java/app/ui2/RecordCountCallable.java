/*
 * Performs one write for a single EntryRecord on the Room database and returns that call's result.
 * Mode 0 first removes the content linked to the record's bill through the repository, then runs
 * FunctionAdapter variant 0, which yields an Integer. Any other mode runs variant 1, which yields
 * a Long.
 */
package app.ui2;

import app.db.query.ReportRepository;
import androidx.room.util.DBUtil;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class RecordCountCallable implements Callable {
    public final ReportRepository holder;
    public final EntryRecord record;
    public final int mode;

    public RecordCountCallable(ReportRepository reportRepository, EntryRecord entryItem, int mode) {
        this.mode = mode;
        this.holder = reportRepository;
        this.record = entryItem;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                ReportRepository reportRepository = this.holder;
                reportRepository.getClass();
                EntryRecord entryItem = this.record;
                // The bill content is removed before the database call, so it is already gone if
                // that call then fails.
                reportRepository.deleteContentUri(entryItem.bill);
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) reportRepository.target;
                viewModelFactoryHelper.getClass();
                FunctionAdapter functionAdapter = new FunctionAdapter(viewModelFactoryHelper, entryItem, 0);
                // The arguments mean not read-only and in a transaction, so the write runs inside
                // a transaction on the calling thread.
                Integer num = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper.store, false, true, functionAdapter);
                // getClass throws NullPointerException if the database call returned null, rather
                // than handing null to the caller.
                num.getClass();
                return num;
            default:
                ViewModelFactoryHelper viewModelFactoryHelper2 = (ViewModelFactoryHelper) this.holder.target;
                viewModelFactoryHelper2.getClass();
                FunctionAdapter functionAdapter2 = new FunctionAdapter(viewModelFactoryHelper2, this.record, 1);
                Long l = (Long) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper2.store, false, true, functionAdapter2);
                l.getClass();
                return l;
        }
    }
}
