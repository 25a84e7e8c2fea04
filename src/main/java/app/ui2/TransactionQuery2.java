/*
 * Builds and runs report queries over the incomeexpense table. Rows are filtered by subcategory,
 * category and account lists, a date range, and isDeleted equal to 0. Each mode writes its SQL
 * with one placeholder per list element, then hands the text, arrays, counts and dates to
 * ExpenseQuery3 along with a mode-specific number. Modes 0 and 5 return LiveData that tracks the
 * table. Mode 4 returns a List. The remaining modes return a Double sum of income or expense, and
 * modes 1 and 3 flip the category filter to NOT IN.
 */
package app.ui2;

import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.db.query.ReportRepository;
import app.format.FormatUtils;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionQuery2 implements Callable {
    /**
     * Selects the query. The first constructor fixes 4, and the second takes it from the caller.
     * Any value outside 0 to 5 runs the expense sum with category IN.
     */
    public final int mode;
    /**
     * Only its target is used, cast to ViewModelFactoryHelper, whose store is in turn cast to
     * EntryRoomDatabase_Impl for each query.
     */
    public final ReportRepository database;
    /**
     * Lower and upper bound of the date BETWEEN filter, which in SQL includes both ends.
     */
    public final long fromDate;
    public final long toDate;
    /**
     * A null array still gets one placeholder, because its count is taken as 1. An empty array
     * gets a count of 0.
     */
    public final String[] subcategoryIds;
    public final String[] categoryIds;
    public final String[] accountIds;

    /**
     * Shortcut for mode 4, the ascending List query. This constructor takes the dates before the
     * arrays, while the second takes them after.
     */
    public TransactionQuery2(ReportRepository database, long fromDate, long toDate,
                             String[] subcategoryIds, String[] categoryIds, String[] accountIds) {
        this.mode = 4;
        this.database = database;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.subcategoryIds = subcategoryIds;
        this.categoryIds = categoryIds;
        this.accountIds = accountIds;
    }

    public TransactionQuery2(ReportRepository database, String[] subcategoryIds,
                             String[] categoryIds, String[] accountIds, long fromDate, long toDate,
                             int mode) {
        this.mode = mode;
        this.database = database;
        this.subcategoryIds = subcategoryIds;
        this.categoryIds = categoryIds;
        this.accountIds = accountIds;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Builds the SQL from the fields on every call. The runtime type of the result depends on
     * mode: LiveData, Double or List.
     */
    @Override
    public final Object call() {
        switch(this.mode) {
            // Mode 0 returns every matching row, newest first, as LiveData from Room's
            // InvalidationTracker watching "incomeexpense". Observers get a fresh result whenever
            // that table changes.
            case 0: {
                ViewModelFactoryHelper v = (ViewModelFactoryHelper)this.database.target;
                StringBuilder sb = FormatUtils.startBuilder(v,
                        "SELECT * FROM incomeexpense WHERE subcategory IN (");
                // For example, three subcategory ids give "subcategory IN (?,?,?)", and a null
                // array gives "IN (?)".
                int subCount = this.subcategoryIds == null ? 1 : this.subcategoryIds.length;
                StringUtil.appendPlaceholders(sb, subCount);
                sb.append(") AND category IN (");
                int catCount = this.categoryIds == null ? 1 : this.categoryIds.length;
                // appendIndentAndThree receives the category count plus the text that leads up to
                // the first date placeholder and the AND before the second. Placeholders thus
                // appear as subcategories, categories, the two dates, then accounts, the same
                // order as ExpenseQuery3's constructor arguments.
                FormatUtils.appendIndentAndThree(sb, catCount, ")  AND date BETWEEN ", "?", " " +
                        "AND ");
                sb.append("?").append("  AND accounts IN (");
                int accountCount = this.accountIds == null ? 1 : this.accountIds.length;
                // appendLineWithIndent receives the account count and the closing text, and
                // returns the finished SQL string.
                String query = FormatUtils.appendLineWithIndent(accountCount, ")  AND " +
                        "isDeleted =" + "0 ORDER BY date Desc", sb);
                // The counts passed here are the same values used to write the placeholders, so
                // any change to how a count is computed must apply to both. The trailing number
                // differs in every mode.
                ExpenseQuery3 query1 = new ExpenseQuery3(query, this.subcategoryIds, subCount,
                        this.categoryIds, catCount, this.fromDate, this.toDate, this.accountIds,
                        6);
                // Room's LiveData runs the query when it is observed and again after each change
                // to the watched table, not at this call.
                return ((EntryRoomDatabase_Impl) v.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"
                }, false, query1);
            }
            // Mode 1 sums expense over categories not in the list, so here the category array
            // excludes rather than selects.
            case 1: {
                ViewModelFactoryHelper v = (ViewModelFactoryHelper)this.database.target;
                StringBuilder sb = FormatUtils.startBuilder(v,
                        "SELECT SUM(expense) FROM incomeexpense WHERE subcategory IN (");
                int subCount = this.subcategoryIds == null ? 1 : this.subcategoryIds.length;
                StringUtil.appendPlaceholders(sb, subCount);
                sb.append(")  AND category NOT IN (");
                int catCount = this.categoryIds == null ? 1 : this.categoryIds.length;
                FormatUtils.appendIndentAndThree(sb, catCount, ")  AND date BETWEEN ", "?", " " +
                        "AND ");
                sb.append("?").append("  AND accounts IN (");
                int accountCount = this.accountIds == null ? 1 : this.accountIds.length;
                String query = FormatUtils.appendLineWithIndent(accountCount, ")  AND " +
                        "isDeleted =" + "0 ", sb);
                ExpenseQuery3 query1 = new ExpenseQuery3(query, this.subcategoryIds, subCount,
                        this.categoryIds, catCount, this.fromDate, this.toDate, this.accountIds,
                        5);
                // performBlocking runs the query before call returns, and the result is cast to
                // Double.
                return (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) v.store, true, false, query1);
            }
            // Mode 2 sums income over the listed categories.
            case 2: {
                ViewModelFactoryHelper v = (ViewModelFactoryHelper)this.database.target;
                StringBuilder sb = FormatUtils.startBuilder(v,
                        "SELECT SUM(income) FROM incomeexpense WHERE subcategory IN " +
                                "(");
                int subCount = this.subcategoryIds == null ? 1 : this.subcategoryIds.length;
                StringUtil.appendPlaceholders(sb, subCount);
                sb.append(")  AND category IN (");
                int catCount = this.categoryIds == null ? 1 : this.categoryIds.length;
                FormatUtils.appendIndentAndThree(sb, catCount, ") AND date BETWEEN ", "?", " AND" +
                        " ");
                sb.append("?").append("  AND accounts IN (");
                int accountCount = this.accountIds == null ? 1 : this.accountIds.length;
                String query = FormatUtils.appendLineWithIndent(accountCount, ")  AND " +
                        "isDeleted =" + "0 ", sb);
                ExpenseQuery3 query1 = new ExpenseQuery3(query, this.subcategoryIds, subCount,
                        this.categoryIds, catCount, this.fromDate, this.toDate, this.accountIds,
                        1);
                return (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) v.store, true, false, query1);
            }
            // Mode 3 sums income over categories not in the list, the income counterpart of mode
            // 1.
            case 3: {
                ViewModelFactoryHelper v = (ViewModelFactoryHelper)this.database.target;
                StringBuilder sb = FormatUtils.startBuilder(v,
                        "SELECT SUM(income) FROM incomeexpense WHERE subcategory IN " +
                                "(");
                int subCount = this.subcategoryIds == null ? 1 : this.subcategoryIds.length;
                StringUtil.appendPlaceholders(sb, subCount);
                sb.append(")  AND category NOT IN (");
                int catCount = this.categoryIds == null ? 1 : this.categoryIds.length;
                FormatUtils.appendIndentAndThree(sb, catCount, ")  AND date BETWEEN ", "?", " " +
                        "AND ");
                sb.append("?").append("  AND accounts IN (");
                int accountCount = this.accountIds == null ? 1 : this.accountIds.length;
                String query = FormatUtils.appendLineWithIndent(accountCount, ")  AND " +
                        "isDeleted =" + "0 ", sb);
                ExpenseQuery3 query1 = new ExpenseQuery3(query, this.subcategoryIds, subCount,
                        this.categoryIds, catCount, this.fromDate, this.toDate, this.accountIds,
                        4);
                return (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) v.store, true, false, query1);
            }
            // Mode 4 returns all matching rows oldest first, directly as a List rather than as
            // LiveData.
            case 4: {
                ViewModelFactoryHelper v = (ViewModelFactoryHelper)this.database.target;
                StringBuilder sb = FormatUtils.startBuilder(v,
                        "SELECT * FROM incomeexpense WHERE subcategory IN (");
                int subCount = this.subcategoryIds == null ? 1 : this.subcategoryIds.length;
                StringUtil.appendPlaceholders(sb, subCount);
                sb.append(")  AND category IN (");
                int catCount = this.categoryIds == null ? 1 : this.categoryIds.length;
                FormatUtils.appendIndentAndThree(sb, catCount, ")  AND date BETWEEN ", "?", " " +
                        "AND ");
                sb.append("?").append("  AND accounts IN (");
                int accountCount = this.accountIds == null ? 1 : this.accountIds.length;
                String query = FormatUtils.appendLineWithIndent(accountCount, ")  AND " +
                        "isDeleted =" + "0 ORDER BY date Asc", sb);
                ExpenseQuery3 query1 = new ExpenseQuery3(query, this.subcategoryIds, subCount,
                        this.categoryIds, catCount, this.fromDate, this.toDate, this.accountIds,
                        2);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) v.store, true, false, query1);
            }
            // Mode 5 uses the same SQL as mode 4, wrapped in table-tracking LiveData and with a
            // different trailing number.
            case 5: {
                ViewModelFactoryHelper v = (ViewModelFactoryHelper)this.database.target;
                StringBuilder sb = FormatUtils.startBuilder(v,
                        "SELECT * FROM incomeexpense WHERE subcategory IN (");
                int subCount = this.subcategoryIds == null ? 1 : this.subcategoryIds.length;
                StringUtil.appendPlaceholders(sb, subCount);
                sb.append(")  AND category IN (");
                int catCount = this.categoryIds == null ? 1 : this.categoryIds.length;
                FormatUtils.appendIndentAndThree(sb, catCount, ")  AND date BETWEEN ", "?", " " +
                        "AND ");
                sb.append("?").append("  AND accounts IN (");
                int accountCount = this.accountIds == null ? 1 : this.accountIds.length;
                String query = FormatUtils.appendLineWithIndent(accountCount, ")  AND " +
                        "isDeleted =" + "0 ORDER BY date Asc", sb);
                ExpenseQuery3 query1 = new ExpenseQuery3(query, this.subcategoryIds, subCount,
                        this.categoryIds, catCount, this.fromDate, this.toDate, this.accountIds,
                        3);
                return ((EntryRoomDatabase_Impl) v.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"
                }, false, query1);
            }
            // The default branch sums expense over the listed categories, the expense counterpart
            // of mode 2. It is reached by any mode outside 0 to 5.
            default: {
                ViewModelFactoryHelper v = (ViewModelFactoryHelper)this.database.target;
                StringBuilder sb = FormatUtils.startBuilder(v,
                        "SELECT SUM(expense) FROM incomeexpense WHERE subcategory IN (");
                int subCount = this.subcategoryIds == null ? 1 : this.subcategoryIds.length;
                StringUtil.appendPlaceholders(sb, subCount);
                sb.append(") AND category IN (");
                int catCount = this.categoryIds == null ? 1 : this.categoryIds.length;
                FormatUtils.appendIndentAndThree(sb, catCount, ")AND date BETWEEN ", "?", " AND "
                );
                sb.append("?").append("  AND accounts IN (");
                int accountCount = this.accountIds == null ? 1 : this.accountIds.length;
                String query = FormatUtils.appendLineWithIndent(accountCount, ")  AND " +
                        "isDeleted =" + "0 ", sb);
                ExpenseQuery3 query1 = new ExpenseQuery3(query, this.subcategoryIds, subCount,
                        this.categoryIds, catCount, this.fromDate, this.toDate, this.accountIds,
                        0);
                return (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) v.store, true, false, query1);
            }
        }
    }
}
