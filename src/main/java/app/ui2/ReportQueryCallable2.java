/*
 * Callable that builds one of ten report queries over the incomeexpense table and runs it on the
 * Room database reached through the repository's target. Every query limits rows to one payment
 * method, a date range, a set of accounts and isDeleted = 0. Each query then filters either by
 * amount (income or expense equal to a value) or by text (notes or subcategory LIKE a value). Sum
 * kinds block and return a Double, and list kinds block and return a List. The remaining kinds
 * return LiveData that re-runs when incomeexpense changes.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import app.db.query.ReportRepository;
import app.format.TextFormatHelper;

import java.util.List;
import java.util.concurrent.Callable;

public final class ReportQueryCallable2 implements Callable {
    // selects which report query is run
    public final int kind;
    /**
     * Account names for the IN clause; a null array is counted as one account when the clause is
     * sized.
     */
    public final String[] accounts;
    /**
     * Together with start, this bounds the date range inclusively, since SQL BETWEEN keeps both
     * ends. With start 100 and end 200, rows dated 100 and 200 are both included.
     */
    public final long end;
    /**
     * Passed to every TransactionQuery4 along with the payment method, range and accounts. The
     * chosen SQL either compares amounts or applies LIKE to notes and subcategory.
     */
    public final String keyword;
    public final String paymentMethod;
    public final ReportRepository source;
    public final long start;

    public ReportQueryCallable2(ReportRepository databaseHelper, long j, long j2, String str, String str2, String[] strArr, int i) {
        this.kind = i;
        this.source = databaseHelper;
        this.start = j;
        this.end = j2;
        this.keyword = str;
        this.paymentMethod = str2;
        this.accounts = strArr;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // Each branch casts source.target to ViewModelFactoryHelper and uses its store as
                // the Room database, so the target must be that type or the cast throws.
                ViewModelFactoryHelper viewModelFactoryHelper = (ViewModelFactoryHelper) source.target;
                // startBuilder receives the SQL up to the open parenthesis of the accounts IN
                // list. appendLineWithIndent then receives the account count and the closing text.
                StringBuilder sbStartBuilder = TextFormatHelper.startBuilder(viewModelFactoryHelper, "SELECT * FROM incomeexpense WHERE (income=? OR expense=?)  AND paymentMethod =?   AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr = accounts;
                // The count is accounts.length, or 1 when accounts is null: {"Cash","Bank"} gives
                // 2, an empty array gives 0, and null gives 1. This branch returns amount-filtered
                // rows, oldest first, read-only and outside a transaction.
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper.store, true, false, new TransactionQuery4(TextFormatHelper.appendLineWithIndent(strArr == null ? 1 : strArr.length, ")  AND isDeleted =0 ORDER BY date Asc", sbStartBuilder), paymentMethod, keyword, start, end, strArr, 0));
            case 1:
                ViewModelFactoryHelper viewModelFactoryHelper2 = (ViewModelFactoryHelper) source.target;
                StringBuilder sbStartBuilder2 = TextFormatHelper.startBuilder(viewModelFactoryHelper2, "SELECT SUM(expense) FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )  AND paymentMethod =? AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr2 = accounts;
                // Sum of expense over rows matching the text filter, computed while the calling
                // thread waits.
                Double d = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper2.store, true, false, new TransactionQuery4(TextFormatHelper.appendLineWithIndent(strArr2 == null ? 1 : strArr2.length, ")  AND isDeleted =0 ", sbStartBuilder2), paymentMethod, keyword, start, end, strArr2, 1));
                // getClass() dereferences the sum, so a null Double throws here rather than
                // reaching the caller.
                d.getClass();
                return d;
            case 2:
                ViewModelFactoryHelper viewModelFactoryHelper3 = (ViewModelFactoryHelper) source.target;
                StringBuilder sbStartBuilder3 = TextFormatHelper.startBuilder(viewModelFactoryHelper3, "SELECT * FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )  AND paymentMethod =?   AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr3 = accounts;
                // Text-filtered rows, oldest first, returned as a blocking list.
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper3.store, true, false, new TransactionQuery4(TextFormatHelper.appendLineWithIndent(strArr3 == null ? 1 : strArr3.length, ")  AND isDeleted =0 ORDER BY date Asc", sbStartBuilder3), paymentMethod, keyword, start, end, strArr3, 7));
            case 3:
                ViewModelFactoryHelper viewModelFactoryHelper4 = (ViewModelFactoryHelper) source.target;
                StringBuilder sbStartBuilder4 = TextFormatHelper.startBuilder(viewModelFactoryHelper4, "SELECT * FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )   AND paymentMethod =?  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr4 = accounts;
                // LiveData over the incomeexpense table: Room re-runs this text-filtered,
                // ascending query whenever that table changes.
                return ((EntryRoomDatabase_Impl) viewModelFactoryHelper4.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new TransactionQuery4(TextFormatHelper.appendLineWithIndent(strArr4 == null ? 1 : strArr4.length, ")  AND isDeleted =0 ORDER BY date ASC", sbStartBuilder4), paymentMethod, keyword, start, end, strArr4, 5));
            case 4:
                ViewModelFactoryHelper viewModelFactoryHelper5 = (ViewModelFactoryHelper) source.target;
                StringBuilder sbStartBuilder5 = TextFormatHelper.startBuilder(viewModelFactoryHelper5, "SELECT SUM(expense) FROM incomeexpense WHERE (income=? OR expense=?)  AND paymentMethod =? AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr5 = accounts;
                // Sum of expense over rows matching the amount filter.
                Double d2 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper5.store, true, false, new TransactionQuery4(TextFormatHelper.appendLineWithIndent(strArr5 == null ? 1 : strArr5.length, ")  AND isDeleted =0 ", sbStartBuilder5), paymentMethod, keyword, start, end, strArr5, 9));
                d2.getClass();
                return d2;
            case 5:
                ViewModelFactoryHelper viewModelFactoryHelper6 = (ViewModelFactoryHelper) source.target;
                StringBuilder sbStartBuilder6 = TextFormatHelper.startBuilder(viewModelFactoryHelper6, "SELECT * FROM incomeexpense WHERE (income=? OR expense=?)  AND paymentMethod =?  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr6 = accounts;
                // Amount-filtered rows, newest first, returned as LiveData.
                return ((EntryRoomDatabase_Impl) viewModelFactoryHelper6.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new TransactionQuery4(TextFormatHelper.appendLineWithIndent(strArr6 == null ? 1 : strArr6.length, ")  AND isDeleted =0 ORDER BY date DESC", sbStartBuilder6), paymentMethod, keyword, start, end, strArr6, 6));
            case 6:
                ViewModelFactoryHelper viewModelFactoryHelper7 = (ViewModelFactoryHelper) source.target;
                StringBuilder sbStartBuilder7 = TextFormatHelper.startBuilder(viewModelFactoryHelper7, "SELECT SUM(income) FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )   AND paymentMethod =?  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr7 = accounts;
                // Sum of income under the text filter.
                Double d3 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper7.store, true, false, new TransactionQuery4(TextFormatHelper.appendLineWithIndent(strArr7 == null ? 1 : strArr7.length, ")  AND isDeleted =0 ", sbStartBuilder7), paymentMethod, keyword, start, end, strArr7, 4));
                d3.getClass();
                return d3;
            case 7:
                ViewModelFactoryHelper viewModelFactoryHelper8 = (ViewModelFactoryHelper) source.target;
                StringBuilder sbStartBuilder8 = TextFormatHelper.startBuilder(viewModelFactoryHelper8, "SELECT SUM(income) FROM incomeexpense WHERE (income=? OR expense=?)   AND paymentMethod =?  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr8 = accounts;
                // Sum of income under the amount filter.
                Double d4 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelFactoryHelper8.store, true, false, new TransactionQuery4(TextFormatHelper.appendLineWithIndent(strArr8 == null ? 1 : strArr8.length, ")  AND isDeleted =0 ", sbStartBuilder8), paymentMethod, keyword, start, end, strArr8, 8));
                d4.getClass();
                return d4;
            case 8:
                ViewModelFactoryHelper viewModelFactoryHelper9 = (ViewModelFactoryHelper) source.target;
                StringBuilder sbStartBuilder9 = TextFormatHelper.startBuilder(viewModelFactoryHelper9, "SELECT * FROM incomeexpense WHERE (income=? OR expense=?)  AND paymentMethod =?  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr9 = accounts;
                // Amount-filtered rows, oldest first, returned as LiveData. It differs from kind 5
                // only in sort direction and in the TransactionQuery4 variant.
                return ((EntryRoomDatabase_Impl) viewModelFactoryHelper9.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new TransactionQuery4(TextFormatHelper.appendLineWithIndent(strArr9 == null ? 1 : strArr9.length, ")  AND isDeleted =0 ORDER BY date ASC", sbStartBuilder9), paymentMethod, keyword, start, end, strArr9, 2));
            default:
                ViewModelFactoryHelper viewModelFactoryHelper10 = (ViewModelFactoryHelper) source.target;
                StringBuilder sbStartBuilder10 = TextFormatHelper.startBuilder(viewModelFactoryHelper10, "SELECT * FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )   AND paymentMethod =?  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] strArr10 = accounts;
                // Text-filtered rows, newest first, returned as LiveData. Any kind not matched
                // above ends here.
                return ((EntryRoomDatabase_Impl) viewModelFactoryHelper10.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new TransactionQuery4(TextFormatHelper.appendLineWithIndent(strArr10 == null ? 1 : strArr10.length, ")  AND isDeleted =0 ORDER BY date DESC", sbStartBuilder10), paymentMethod, keyword, start, end, strArr10, 3));
        }
    }
}
