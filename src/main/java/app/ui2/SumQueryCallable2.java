/*
 * Builds and runs one Room aggregate query that sums either the expense or the income column of
 * incomeexpense. It covers rows dated up to the given date, in the given accounts, outside the
 * given categories, and not marked deleted. The SQL gets one placeholder per account and per
 * category. It is passed with the bound values to DoubleQueryFunction and run through
 * DBUtil.performBlocking on the store behind database.target.
 */
package app.ui2;

import app.db.query.ReportRepository;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.format.TextFormatHelper;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class SumQueryCallable2 implements Callable {

    public final ReportRepository database;
    public final String[] accounts;
    public final String[] categories;
    public final long date;
    /**
     * 0 sums expense and every other value sums income. The final DoubleQueryFunction argument
     * also differs, 1 for expense and 0 for income.
     */
    public final int kind;

    public SumQueryCallable2(ReportRepository database, long date, String[] categories, String[] accounts, int kind) {
        this.kind = kind;
        this.database = database;
        this.date = date;
        this.categories = categories;
        this.accounts = accounts;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ViewModelFactoryHelper binding = (ViewModelFactoryHelper) database.target;
                StringBuilder queryBuilder = TextFormatHelper.startBuilder(binding, "SELECT SUM(expense) FROM incomeexpense WHERE  date <=?  AND accounts IN (");
                String[] accounts = this.accounts;
                // A null array still gets one placeholder, so the SQL stays well formed: three
                // accounts give IN (?,?,?) and null gives IN (?).
                int value = (accounts == null) ? 1 : accounts.length;
                StringUtil.appendPlaceholders(queryBuilder, value);
                StringBuilder queryBuilder2 = queryBuilder.append(")  AND category NOT IN (");
                String[] categories = this.categories;
                int categoryKey = (categories == null) ? 1 : categories.length;
                String query = TextFormatHelper.appendLineWithIndent(categoryKey, ")  AND isDeleted =0 ", queryBuilder2);
                DoubleQueryFunction queryFunction = new DoubleQueryFunction(query, date, accounts, value, categories, 1);
                // performBlocking runs the query as read-only and outside a transaction, on the
                // store cast to EntryRoomDatabase_Impl, and blocks until it returns.
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) binding.store, true, false, queryFunction);
                // getClass() throws NullPointerException if the function returned null, so a
                // missing sum surfaces as an exception rather than a null Double.
                result.getClass();
                return result;
            }
            default: {
                ViewModelFactoryHelper binding = (ViewModelFactoryHelper) database.target;
                StringBuilder queryBuilder = TextFormatHelper.startBuilder(binding, "SELECT SUM(income) FROM incomeexpense WHERE  date <=?  AND accounts IN (");
                String[] accounts = this.accounts;
                int value = (accounts == null) ? 1 : accounts.length;
                StringUtil.appendPlaceholders(queryBuilder, value);
                StringBuilder queryBuilder2 = queryBuilder.append(")  AND category NOT IN (");
                String[] categories = this.categories;
                int categoryKey = (categories == null) ? 1 : categories.length;
                String query = TextFormatHelper.appendLineWithIndent(categoryKey, ")  AND isDeleted =0 ", queryBuilder2);
                DoubleQueryFunction queryFunction = new DoubleQueryFunction(query, date, accounts, value, categories, 0);
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) binding.store, true, false, queryFunction);
                result.getClass();
                return result;
            }
        }
    }
}
