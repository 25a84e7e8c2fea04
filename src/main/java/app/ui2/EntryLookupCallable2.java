/*
 * Runs a single-result budget lookup synchronously through DBUtil.performBlocking, read-only and
 * outside a transaction in both branches. The query object is a BudgetQuery built from a mode
 * number, timestamp, primary, secondary and tertiary. Kind 0 uses mode 0 and returns a Budget from
 * the database held by the ActionModeCallbackWrapper. Any other kind uses mode 1 and returns an
 * Integer from the store of the ViewModelFactoryHelper reached through the ReportRepository.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;
import app.interop.CallbackAdapter;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * The holder type depends on kind. Kind 0 expects a CallbackAdapter and any other kind a
 * ReportRepository, so passing the wrong one throws ClassCastException.
 */
public final class EntryLookupCallable2 implements Callable {
    public final String secondary;
    public final long timestamp;
    public final Object holder;
    public final String tertiary;
    public final String primary;
    public final int kind;

    public EntryLookupCallable2(Object holder, long timestamp, String primary, String secondary, String tertiary, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.timestamp = timestamp;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ActionModeCallbackWrapper dao = (ActionModeCallbackWrapper) ((CallbackAdapter) holder).target;
                // getClass makes a null target fail with NullPointerException here, before any
                // database work starts.
                dao.getClass();
                String str = secondary;
                String str2 = tertiary;
                long j = this.timestamp;
                String str3 = primary;
                // Argument order is mode, timestamp, primary, secondary, tertiary, which differs
                // from the order in which the constructor of this class takes its strings.
                BudgetQuery arg = new BudgetQuery(0, j, str3, str, str2);
                Budget budget = (Budget) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.callback, true, false, arg);
                return budget;

            }
            default: {
                ReportRepository databaseHelper = (ReportRepository) holder;
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) databaseHelper.target;
                dao.getClass();
                String str =   secondary;
                String str2 =   tertiary;
                long j =   timestamp;
                String str3 =   primary;
                BudgetQuery arg = new BudgetQuery(1, j, str3, str, str2);
                Integer budget = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, arg);
                // A null count throws NullPointerException here, so callers of this branch never
                // receive null.
                budget.getClass();
                return budget;
            }
        }
    }
}
