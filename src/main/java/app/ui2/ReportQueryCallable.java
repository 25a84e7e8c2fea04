/*
 * Runs one report query against the incomeexpense table, chosen by queryKind and bounded by a date
 * range and a name array. Every case builds its SQL the same way. FormatUtils.startBuilder opens
 * the statement. The array's length, or 1 when the array is null, then goes to
 * appendLineWithIndent together with the closing filter and ordering text. Scalar and list results
 * run at once through DBUtil.performBlocking on the Room database held by the repository's target.
 * Five cases instead return a LiveData that the invalidation tracker recomputes when incomeexpense
 * changes. Every query keeps only rows with isDeleted = 0.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;
import app.format.FormatUtils;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class ReportQueryCallable implements Callable {
    /**
     * Selects the query. Codes 0 to 16 have their own cases, and any other value runs the
     * per-account summary in default.
     */
    public final int queryKind;
    public final ReportRepository daoHolder;
    /**
     * The two dates go with the SQL to each query object as the BETWEEN bounds. SQL BETWEEN
     * includes both ends.
     */
    public final long startDate;
    public final long endDate;
    /**
     * Despite the name, several cases match these values against category rather than accounts.
     */
    public final String[] accountNames;

    public ReportQueryCallable(ReportRepository reportRepository, long j, long j2, String[] strArr, int i) {
        this.queryKind = i;
        this.daoHolder = reportRepository;
        this.startDate = j;
        this.endDate = j2;
        this.accountNames = strArr;
    }

    @Override
    public final Object call() {
        switch (this.queryKind) {
            case 0: {
                // target is cast to ViewModelFactoryHelper, whose store is the Room database. The
                // same two casts recur in every case.
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT SUM(expense) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category NOT IN (");
                String[] strArr = this.accountNames;
                // A null array counts as 1 here, while an empty, non-null array gives 0.
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ", stringBuilder);
                // The last ReportQuery argument is different in each case, from 0 to 16, and is
                // passed along unchanged with the SQL, dates and array.
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 3);
                // performBlocking runs the query at once, read-only and outside a transaction, and
                // returns the Double it yields.
                return (Double) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            // Instead of running now, case 1 returns a LiveData. The tracker watches incomeexpense
            // and reruns the ReportQuery, outside a transaction, whenever that table changes.
            case 1: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ORDER BY date DESC", stringBuilder);
                return ((EntryRoomDatabase_Impl) viewModelFactoryHelper.store).getInvalidationTracker()
                        .createLiveData(new String[]{"incomeexpense"}, false, new ReportQuery(sql, this.startDate, this.endDate, strArr, 10));
            }
            // Cases 2 and 3 sum expense and income over the listed categories. Cases 0, 5, 10 and
            // 15 sum over every category outside the list.
            case 2: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT SUM(expense) FROM incomeexpense WHERE date BETWEEN  ? AND ?   AND category IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 4);
                return (Double) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            case 3: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT SUM(income) FROM incomeexpense WHERE date BETWEEN  ? AND ?   AND category IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 9);
                return (Double) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            // Full rows sorted by category, run immediately and returned as a List.
            case 4: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ORDER BY category ASC", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 1);
                return (List) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            case 5: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT SUM(income) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category NOT IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 7);
                return (Double) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            case 6: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ORDER BY date DESC", stringBuilder);
                return ((EntryRoomDatabase_Impl) viewModelFactoryHelper.store).getInvalidationTracker()
                        .createLiveData(new String[]{"incomeexpense"}, false, new ReportQuery(sql, this.startDate, this.endDate, strArr, 5));
            }
            // Same SQL as case 1; only the code given to ReportQuery differs.
            case 7: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ORDER BY date DESC", stringBuilder);
                return ((EntryRoomDatabase_Impl) viewModelFactoryHelper.store).getInvalidationTracker()
                        .createLiveData(new String[]{"incomeexpense"}, false, new ReportQuery(sql, this.startDate, this.endDate, strArr, 12));
            }
            // Account-filtered rows, oldest first, run immediately. Case 12 builds identical SQL
            // with a different ReportQuery code.
            case 8: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ORDER BY date ASC", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 0);
                return (List) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            // Groups by payment method and gives income minus expense per group, highest balance
            // first. Rows where neither income nor expense is above zero are skipped.
            case 9: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT  paymentMethod as paymentMethod,SUM(income-expense) as balance FROM incomeexpense WHERE (income >0  OR expense > 0)  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 GROUP BY paymentMethod ORDER BY balance DESC", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 8);
                return (List) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            // Same SQL as case 5; only the ReportQuery code differs.
            case 10: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT SUM(income) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category NOT IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 16);
                return (Double) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            // Category-filtered rows, oldest first, run immediately. Case 6 returns the same
            // filter as LiveData, newest first.
            case 11: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ORDER BY date ASC", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 14);
                return (List) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            case 12: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ORDER BY date ASC", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 13);
                return (List) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            // Net income minus expense over the listed accounts in range, as one Double. Like case
            // 9, it skips rows with neither amount above zero.
            case 13: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT SUM(income-expense) FROM incomeexpense WHERE (income >0  OR expense > 0)  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 11);
                return (Double) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            // Same rows and order as case 4, but returned as a LiveData that follows changes to
            // incomeexpense.
            case 14: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ORDER BY category Asc", stringBuilder);
                return ((EntryRoomDatabase_Impl) viewModelFactoryHelper.store).getInvalidationTracker()
                        .createLiveData(new String[]{"incomeexpense"}, false, new ReportQuery(sql, this.startDate, this.endDate, strArr, 15));
            }
            // Same SQL as case 0; only the ReportQuery code differs.
            case 15: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT SUM(expense) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category NOT IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ", stringBuilder);
                ReportQuery reportQuery = new ReportQuery(sql, this.startDate, this.endDate, strArr, 6);
                return (Double) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, reportQuery);
            }
            // Account-filtered rows, oldest first, as LiveData. The SQL matches case 8 and case 12
            // apart from the keyword's letter case.
            case 16: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (");
                String[] strArr = this.accountNames;
                String sql = FormatUtils.appendLineWithIndent(strArr == null ? 1 : strArr.length,
                        ")  AND isDeleted =0 ORDER BY date Asc", stringBuilder);
                return ((EntryRoomDatabase_Impl) viewModelFactoryHelper.store).getInvalidationTracker()
                        .createLiveData(new String[]{"incomeexpense"}, false, new ReportQuery(sql, this.startDate, this.endDate, strArr, 2));
            }
            // Per-account totals of expense, income and balance, excluding the listed categories,
            // sorted by account name.
            default: {
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) this.daoHolder.target;
                StringBuilder stringBuilder = FormatUtils.startBuilder(viewModelFactoryHelper,
                        "SELECT accounts as name, SUM(expense) as total_expense, SUM(income) as total_income, Sum(income-expense) as balance FROM incomeexpense WHERE category NOT IN (");
                String[] strArr = this.accountNames;
                int length;
                if (strArr == null) {
                    length = 1;
                } else {
                    length = strArr.length;
                }
                // Unlike the other cases, the category list comes before the date range in this
                // SQL, so the array's values precede the two dates in binding order.
                FormatUtils.appendIndentAndThree(stringBuilder, length, ")  AND date BETWEEN ", "?", " AND ");
                String sql = stringBuilder.append("?").append("  AND isDeleted =0 GROUP BY accounts ORDER BY name Asc").toString();
                // RangeQueryFunction receives the same length that sized the list, along with both
                // dates.
                RangeQueryFunction rangeQuery = new RangeQueryFunction(sql, strArr, length, this.startDate,
                        this.endDate);
                // Run immediately; the grouped rows come back as a List.
                return (List) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, rangeQuery);
            }
        }
    }
}
