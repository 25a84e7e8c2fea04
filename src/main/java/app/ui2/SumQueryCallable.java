/*
 * Computes one total from the incomeexpense table in a blocking Room call: kind 0 sums income and
 * any other kind sums expense. Only non-deleted rows dated at or before start, whose category is
 * not in the excluded list, are counted. The SQL text is built from a fixed prefix, a count tied
 * to the excluded categories and a fixed suffix. It is then handed with its arguments to a
 * ScalarDoubleQuery.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;
import app.format.TextFormatHelper;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class SumQueryCallable implements Callable {
    public final String[] excludedCategories;
    public final long start;
    public final ReportRepository source;
    public final int kind;

    public SumQueryCallable(ReportRepository parent, long start, String[] e_category_types, int kind) {
        this.kind = kind;
        this.source = parent;
        this.start = start;
        this.excludedCategories = e_category_types;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ViewModelFactoryHelper sqLiteDatabase = (ViewModelFactoryHelper) source.target;
                // start is bound to date <= ?, so it acts as an inclusive upper bound, not a lower
                // one.
                StringBuilder sumIncomeQuery = TextFormatHelper.startBuilder(sqLiteDatabase, "SELECT SUM(income) FROM incomeexpense WHERE date <=?   AND category NOT IN (");
                String[] categories = this.excludedCategories;
                // With a null category array, the count passed is 1 rather than 0.
                String sumIncomeSql = TextFormatHelper.appendLineWithIndent(categories == null ? 1 : categories.length, ")  AND isDeleted =0 ", sumIncomeQuery);
                ScalarDoubleQuery query = new ScalarDoubleQuery(sumIncomeSql, this.start, categories, 1);
                // Room's performBlocking, called read-only and outside a transaction, blocks the
                // calling thread until the sum returns.
                Double total = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqLiteDatabase.store, true, false, query);
                return total;
            }
            default: {
                ViewModelFactoryHelper sqLiteDatabase2 = (ViewModelFactoryHelper) source.target;
                StringBuilder sumExpenseQuery = TextFormatHelper.startBuilder(sqLiteDatabase2, "SELECT SUM(expense) FROM incomeexpense WHERE date <=?   AND category NOT IN (");
                String[] categories = this.excludedCategories;
                String sumExpenseSql = TextFormatHelper.appendLineWithIndent(categories == null ? 1 : categories.length, ")  AND isDeleted =0 ", sumExpenseQuery);
                ScalarDoubleQuery expenseQuery = new ScalarDoubleQuery(sumExpenseSql, this.start, categories, 0);
                Double expenseTotal = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqLiteDatabase2.store, true, false, expenseQuery);
                return expenseTotal;
            }
        }
    }
}
