/*
 * Builds SQL whose IN lists are sized to two string arrays, then runs it against the database
 * reached through database.target. Kind 0 synchronously returns the List that an ExpenseQuery
 * yields for income categories. Any other kind returns LiveData from Room's invalidation tracker,
 * which reruns an ExpenseQuery over incomeexpense rows. The same arrays set both the placeholder
 * counts and the bound values, so their lengths must not change between building the SQL and
 * running it.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.query.ReportRepository;
import app.format.TextFormatHelper;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

public final class QueryCallable2 implements Callable {
    public final int kind;
    public final ReportRepository database;
    public final String[] extraArgs;
    public final String[] args;

    /**
     * The parameter named query becomes args and the one named args becomes extraArgs. args fills
     * the first IN list and extraArgs fills the second.
     */
    public QueryCallable2(ReportRepository database, String[] query, String[] args, int i) {
        this.kind = i;
        this.database = database;
        this.args = query;
        this.extraArgs = args;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ViewModelFactoryHelper sqliteDatabase = (ViewModelFactoryHelper) this.database.target;
                StringBuilder sbAppend = TextFormatHelper.startBuilder(sqliteDatabase, "SELECT category FROM incomeexpense WHERE income >0 AND category NOT IN (");
                String[] strArr = this.args;
                // A null array still gets one placeholder, so the SQL stays well formed. For
                // example, two excluded categories give NOT IN (?,?).
                int size = strArr == null ? 1 : strArr.length;
                StringUtil.appendPlaceholders(sbAppend, size);
                sbAppend.append(")  AND accounts IN (");
                String[] strArr2 = this.extraArgs;
                // The second list's placeholder count and the closing tail go to
                // TextFormatHelper.appendLineWithIndent, and the string it returns is the final
                // SQL.
                String sql = TextFormatHelper.appendLineWithIndent(strArr2 == null ? 1 : strArr2.length, ")  AND isDeleted =0 GROUP BY category ORDER BY SUM(income) DESC ", sbAppend);
                // size is passed on as the count of first-list placeholders, together with both
                // arrays.
                ExpenseQuery query = new ExpenseQuery(sql, this.args, size, this.extraArgs, 19);
                // Blocks the calling thread until the query completes, then casts the result to
                // List.
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqliteDatabase.store, true, false, query);
            }
            default: {
                ViewModelFactoryHelper sqliteDatabase2 = (ViewModelFactoryHelper) this.database.target;
                StringBuilder sbAppend2 = TextFormatHelper.startBuilder(sqliteDatabase2, "SELECT * FROM incomeexpense WHERE subcategory IN (");
                String[] strArr3 = this.args;
                int size2 = strArr3 == null ? 1 : strArr3.length;
                StringUtil.appendPlaceholders(sbAppend2, size2);
                sbAppend2.append(")   AND accounts IN (");
                String[] strArr4 = this.extraArgs;
                String sb2 = TextFormatHelper.appendLineWithIndent(strArr4 == null ? 1 : strArr4.length, ")  AND isDeleted =0 ORDER BY date DESC", sbAppend2);
                // The LiveData watches the incomeexpense table and reruns the query when Room sees
                // that table change. The false argument means the query does not run inside a
                // transaction.
                return ((EntryRoomDatabase_Impl) sqliteDatabase2.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new ExpenseQuery(sb2, this.args, size2, this.extraArgs, 1));
            }
        }
    }
}
