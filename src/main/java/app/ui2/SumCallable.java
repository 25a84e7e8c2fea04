/*
 * Computes one sum for a payment method, up to a date and across a set of accounts. Type 0 sums
 * the expense column, and any other type sums income. Each branch builds the SQL with an IN list
 * sized to the accounts, runs it read-only without a transaction through SumQueryFunction (code 1
 * for expense, 0 for income) and returns the Double. Only rows with isDeleted 0 and a date at or
 * before the given value count.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import app.format.TextFormatHelper;
import app.db.query.ReportRepository;

import java.util.concurrent.Callable;

public final class SumCallable implements Callable {
    public final int type;
    public final ReportRepository repository;
    public final long date;
    public final String paymentMethod;
    public final String[] accounts;

    public SumCallable(ReportRepository reportRepository, long date, String paymentMethod, String[] accounts, int i) {
        this.type = i;
        this.repository = reportRepository;
        this.date = date;
        this.paymentMethod = paymentMethod;
        this.accounts = accounts;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.repository.target;
                StringBuilder builder = TextFormatHelper.startBuilder(viewModelFactoryHelper, "SELECT SUM(expense) FROM incomeexpense WHERE paymentMethod =? AND date <=?  AND accounts IN (");
                String[] accounts = this.accounts;
                // The count passed is accounts.length, or 1 when accounts is null; an empty array
                // passes 0.
                String query = TextFormatHelper.appendLineWithIndent(accounts == null ? 1 : accounts.length, ")  AND isDeleted =0 ", builder);
                Double sum = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, new SumQueryFunction(query, this.paymentMethod, this.date, accounts, 1));
                // SQL SUM over no matching rows is NULL; if SumQueryFunction hands that back as
                // null, getClass() throws NullPointerException.
                sum.getClass();
                return sum;
            default:
                ViewModelFactoryHelper viewModelFactoryHelper2 = (ViewModelFactoryHelper) this.repository.target;
                StringBuilder builder2 = TextFormatHelper.startBuilder(viewModelFactoryHelper2, "SELECT SUM(income) FROM incomeexpense WHERE paymentMethod =?  AND date <=?  AND accounts IN (");
                String[] accounts2 = this.accounts;
                String query2 = TextFormatHelper.appendLineWithIndent(accounts2 == null ? 1 : accounts2.length, ")  AND isDeleted =0 ", builder2);
                Double sum2 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper2.store, true, false, new SumQueryFunction(query2, this.paymentMethod, this.date, accounts2, 0));
                sum2.getClass();
                return sum2;
        }
    }
}
