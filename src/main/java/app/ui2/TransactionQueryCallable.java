/*
 * Builds and runs one fixed SQL query per kind. It either blocks until the result is ready or
 * returns LiveData that reruns the query whenever its table changes. For kinds 0 to 18 the DAO is
 * reached through the ReportRepository's target, and the SQL is grown from a fixed prefix plus a
 * list sized by the accounts array. A query object then receives the text, the dates, the notes
 * string, the array and a variant number. The chosen constructor fixes the kind and the shape of
 * the fields, and call() only reads them.
 */
package app.ui2;

import app.db.query.ReportRepository;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.dispatch.DispatchListener;
import app.format.TextFormatHelper;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of twenty fixed queries, chosen by kind. Kinds 0-18 read the incomeexpense table and
 * expect source to be a ReportRepository whose field b is an ViewModelFactoryHelper. Any other kind queries the
 * notebook table through a DispatchListener.
 */
public final class TransactionQueryCallable implements Callable {
    /**
     * Selects the branch in call(). The first two constructors take it from the caller, while the
     * third always sets 19, which lands in the default branch.
     */
    public final int kind;
    /**
     * This is a ReportRepository for kinds 0 to 18 and a DispatchListener for the default branch.
     * call() casts it without checking, so a mismatch throws ClassCastException.
     */
    public final Object source;
    /**
     * fromDate and toDate are passed to each query object in that order for the date BETWEEN
     * bounds.
     */
    public final long fromDate;
    public final long toDate;
    /**
     * One string whose role depends on kind. It is a LIKE pattern in 0, 1, 4, 7 and 9, a payment
     * method in 3, 5, 6, 13 and 14, a category in 10, and an account in 2, 12 and 15. LIKE only
     * treats % and _ as wildcards, so a substring search needs them already in the string.
     */
    public final String notes;
    /**
     * For kinds 0 to 18 this is a String[] whose entries fill the IN or NOT IN list: accounts to
     * include in most kinds, and categories to exclude in 2, 12, 15, 17 and 18. For kind 19 it is
     * a single String.
     */
    public final Serializable accounts;

    public TransactionQueryCallable(
        ReportRepository databaseHelper,
        long start,
        long dummy,
        String notes,
        String[] separators,
        int caseIndex) {
        this.kind = caseIndex;
        this.source = databaseHelper;
        this.fromDate = start;
        // The parameter dummy becomes the upper date bound.
        this.toDate = dummy;
        this.notes = notes;
        this.accounts = separators;
    }

    /**
     * Sets the same fields as the constructor above; only the order of the String and String[]
     * parameters differs.
     */
    public TransactionQueryCallable(
        ReportRepository databaseHelper,
        long start,
        long dummy,
        String[] separators,
        String notes,
        int caseIndex) {
        this.kind = caseIndex;
        this.source = databaseHelper;
        this.fromDate = start;
        this.toDate = dummy;
        this.accounts = separators;
        this.notes = notes;
    }

    public TransactionQueryCallable(
        DispatchListener dispatchListener,
        String notes,
        long startDate,
        long endDate,
        String accountId) {
        // Fixed at 19 so that call() takes the default branch, the only one that accepts a
        // DispatchListener source.
        this.kind = 19;
        this.source = dispatchListener;
        this.notes = notes;
        this.fromDate = startDate;
        this.toDate = endDate;
        this.accounts = accountId;
    }

    @Override
    public final Object call() {
        Object result;
        // Kinds 0, 2, 5, 6, 8, 9, 10, 12, 14, 15, 17 and 18 run the query at once and return its
        // value. Kinds 1, 3, 4, 7, 11, 13, 16 and the default return LiveData without running the
        // query yet.
        switch (kind) {
            case 0: {
                // Both casts are unchecked: source must be a ReportRepository whose target is a
                // ViewModelFactoryHelper, and that helper's store must be an
                // EntryRoomDatabase_Impl.
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE (notes LIKE ?)   AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                // A null array still counts as one list entry, so the helper gets 1 rather than 0;
                // with two accounts the count is 2.
                String sql = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ORDER BY date Asc",
                    sb);
                // Room's performBlocking runs the query read-only (true) and outside a transaction
                // (false), and it blocks the calling thread until the rows are back.
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseQuery4(
                        sql,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        9));
                // Blocking kinds cast to the type their query yields: a List of rows here, a
                // Double for the SUM kinds and a String for kind 12. A null result passes any of
                // these casts.
                return (List) result;
            }
            case 1: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE (notes LIKE ?)  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String rawQuery = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ORDER BY date Asc",
                    sb);
                // createLiveData returns at once. The query runs when the LiveData gains an active
                // observer and runs again after each change to incomeexpense, delivering each
                // fresh result to observers.
                result = ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(
                    new String[]{"incomeexpense"}, false, new ExpenseQuery4(
                        rawQuery,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        11));
                return result;
            }
            case 2: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT category FROM incomeexpense WHERE income >0 AND category NOT IN (");
                // Here the array lists categories to leave out, and notes is the one account,
                // matched with = rather than IN.
                String[] separators = (String[]) accounts;
                int count = separators == null ? 1 : separators.length;
                TextFormatHelper.appendIndentAndThree(sb, count, ")   AND date BETWEEN ", "?", " AND ");
                // Read in order, the pieces give the excluded categories, then date BETWEEN ? AND
                // ?, then accounts =?, which is the same order as the arguments to
                // ExpenseListQuery. The result is at most five income categories, the one with the
                // most rows first.
                String sql = sb.append("?").append("  AND accounts =").append("?").append(" GROUP BY category ORDER BY COUNT(id) DESC LIMIT 5 ").toString();
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseListQuery(
                        sql,
                        separators,
                        count,
                        fromDate,
                        toDate,
                        notes,
                        0));
                return (List) result;
            }
            case 3: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Returns rows for one payment method, given in notes, oldest first; it matches
                // kind 6 but is returned as LiveData.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE paymentMethod =?  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String rawQuery = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ORDER BY date Asc",
                    sb);
                result = ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(
                    new String[]{"incomeexpense"}, false, new ExpenseQuery4(
                        rawQuery,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        12));
                return result;
            }
            case 4: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                int count = separators == null ? 1 : separators.length;
                // Room's appendPlaceholders writes count question marks separated by commas. For
                // accounts {A, B} the text becomes ...accounts IN (?,?)  AND notes LIKE ?  AND
                // isDeleted =0 ORDER BY date DESC, with five placeholders in all. These match the
                // argument order fromDate, toDate, separators, notes.
                StringUtil.appendPlaceholders(sb, count);
                sb.append(")  AND notes LIKE ");
                sb.append("?");
                sb.append("  AND isDeleted =0 ORDER BY date DESC");
                String sql = sb.toString();
                result = ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(
                    new String[]{"incomeexpense"}, false, new ExpenseListQuery(
                        sql,
                        fromDate,
                        toDate,
                        separators,
                        count,
                        notes,
                        3));
                return result;
            }
            case 5: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Total income for one payment method over the range and accounts.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT SUM(income) FROM incomeexpense WHERE paymentMethod =?  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String sql = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ",
                    sb);
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseQuery4(
                        sql,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        5));
                // The cast passes a null result through unchanged; it does not turn it into 0.
                return (Double) result;
            }
            case 6: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Blocking form of kind 3, with the same filter and ascending order, using query
                // variant 13.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE paymentMethod =?   AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String sql = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ORDER BY date Asc",
                    sb);
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseQuery4(
                        sql,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        13));
                return (List) result;
            }
            case 7: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Kind 1's filter in newest-first order, returned as LiveData.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE (notes LIKE ?)   AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String rawQuery = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ORDER BY date DESC",
                    sb);
                result = ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(
                    new String[]{"incomeexpense"}, false, new ExpenseQuery4(
                        rawQuery,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        1));
                return result;
            }
            case 8: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Matches rows where either the income or the expense column equals a given value.
                // Kinds 11 and 16 use the same filter as LiveData, newest first and oldest first.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE (income =? OR expense=?)  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String rawQuery = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ORDER BY date Asc",
                    sb);
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseQuery4(
                        rawQuery,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        3));
                return (List) result;
            }
            case 9: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                int count = separators == null ? 1 : separators.length;
                // Same text as kind 4 apart from the ascending order; it runs blocking with
                // ExpenseListQuery variant 2.
                StringUtil.appendPlaceholders(sb, count);
                sb.append(")  AND notes LIKE ");
                sb.append("?");
                sb.append("  AND isDeleted =0 ORDER BY date ASC");
                String sql = sb.toString();
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseListQuery(
                        sql,
                        fromDate,
                        toDate,
                        separators,
                        count,
                        notes,
                        2));
                return (List) result;
            }
            case 10: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Net spend for one category: each row adds expense minus income. Two rows, one
                // with expense 50 and one with income 20, give 50 + (-20) = 30.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT SUM(expense-income) FROM incomeexpense WHERE date BETWEEN  ? AND ? AND category IN (?)  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String sql = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ",
                    sb);
                // This ExpenseQuery4 overload takes the dates before notes, matching the
                // placeholder order: two dates, the category, then the accounts.
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseQuery4(
                        sql,
                        fromDate,
                        toDate,
                        notes,
                        separators,
                        6));
                return (Double) result;
            }
            case 11: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE (income =? OR expense=?)  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String rawQuery = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ORDER BY date DESC",
                    sb);
                result = ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(
                    new String[]{"incomeexpense"}, false, new ExpenseQuery4(
                        rawQuery,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        7));
                return result;
            }
            case 12: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Finds the most used payment method for one account, given in notes, within the
                // range, ignoring the listed categories. With 3 cash rows and 5 card rows the
                // result is card, and LIMIT 1 yields a single value. The arguments follow the
                // placeholder order: dates, account, then categories.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT paymentMethod FROM incomeexpense WHERE date BETWEEN ? AND ?  AND accounts =?  AND category NOT IN (");
                String[] separators = (String[]) accounts;
                // The length is read without a null check, so this kind needs a non-null array; a
                // null one throws NullPointerException before the query runs.
                String sql = TextFormatHelper.appendLineWithIndent(
                    separators.length,
                    ") GROUP BY paymentMethod ORDER BY COUNT(id) DESC LIMIT 1 ",
                    sb);
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseQuery4(
                        sql,
                        fromDate,
                        toDate,
                        notes,
                        separators,
                        0));
                return (String) result;
            }
            case 13: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Kind 3 in newest-first order, using variant 4.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE paymentMethod =?  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String rawQuery = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ORDER BY date DESC",
                    sb);
                result = ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(
                    new String[]{"incomeexpense"}, false, new ExpenseQuery4(
                        rawQuery,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        4));
                return result;
            }
            case 14: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Total expense for one payment method; the counterpart of kind 5.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT SUM(expense) FROM incomeexpense WHERE  paymentMethod =? AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String sql = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ",
                    sb);
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseQuery4(
                        sql,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        14));
                return (Double) result;
            }
            case 15: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT category FROM incomeexpense WHERE expense >0 AND category NOT IN (");
                String[] separators = (String[]) accounts;
                // Expense counterpart of kind 2: it returns the top five categories with expense
                // above zero, using the same placeholder order.
                int count = separators == null ? 1 : separators.length;
                TextFormatHelper.appendIndentAndThree(sb, count, ")  AND date BETWEEN ", "?", " AND ");
                String sql = sb.append("?").append("  AND accounts =").append("?").append(" GROUP BY category ORDER BY COUNT(id) DESC LIMIT 5 ").toString();
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseListQuery(
                        sql,
                        separators,
                        count,
                        fromDate,
                        toDate,
                        notes,
                        1));
                return (List) result;
            }
            case 16: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Kind 8's filter as LiveData, oldest first; kind 11 is the newest-first form.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT * FROM incomeexpense WHERE (income =? OR expense=?)  AND date BETWEEN ? AND ?  AND accounts IN (");
                String[] separators = (String[]) accounts;
                String rawQuery = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ORDER BY date Asc",
                    sb);
                result = ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(
                    new String[]{"incomeexpense"}, false, new ExpenseQuery4(
                        rawQuery,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        2));
                return result;
            }
            case 17: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Sums expense across all accounts: there is no accounts filter, and the array
                // instead lists categories to exclude. The text has two LIKE placeholders, one for
                // notes and one for subcategory, while only one string is passed to the query
                // object.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT SUM(expense) FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )   AND date BETWEEN  ? AND ?  AND category NOT IN (");
                String[] separators = (String[]) accounts;
                String sql = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ",
                    sb);
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseQuery4(
                        sql,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        10));
                return (Double) result;
            }
            case 18: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) ((ReportRepository) source).target;
                // Income counterpart of kind 17, using query variant 8.
                StringBuilder sb = TextFormatHelper.startBuilder(
                    dao,
                    "SELECT SUM(income) FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )   AND date BETWEEN  ? AND ?   AND category NOT IN (");
                String[] separators = (String[]) accounts;
                String sql = TextFormatHelper.appendLineWithIndent(
                    separators == null ? 1 : separators.length,
                    ")  AND isDeleted =0 ",
                    sb);
                result = DBUtil.performBlocking(
                    (EntryRoomDatabase_Impl) dao.store,
                    true,
                    false,
                    new ExpenseQuery4(
                        sql,
                        notes,
                        fromDate,
                        toDate,
                        separators,
                        8));
                return (Double) result;
            }
            // Any kind outside 0 to 18 comes here, so a ReportRepository source built with such a
            // kind fails on the DispatchListener cast.
            default: {
                // The source's target is cast to ComponentHolder to reach its database. accounts is a
                // single String here, passed as is.
                InvalidationTracker invalidationTracker = ((EntryRoomDatabase_Impl) ((ComponentHolder) ((DispatchListener) source).target).primary).getInvalidationTracker();
                String[] notebookTables = {"notebook"};
                String accountIds = (String) accounts;
                // Only notebook is watched, so changes to incomeexpense do not rerun this query.
                // ReportQuery receives the account id, the range and notes, with variant 17.
                result = invalidationTracker.createLiveData(
                    notebookTables, false,
                    new ReportQuery(accountIds, fromDate, toDate, notes, 17));
                return result;
            }
        }
    }
}
