/*
 * A Callable that builds and runs one of ten SQL queries on incomeexpense, chosen by kind. Every
 * query filters by paymentMethod and an account list, skips rows with isDeleted set, and matches
 * searchText either with LIKE against notes and subcategory or with equality against income and
 * expense. Each case writes the fixed SQL up to "accounts IN (". It then hands the account count
 * and the closing text to TextFormatHelper.appendLineWithIndent to finish the statement. It wraps
 * the SQL, searchText, paymentMethod and accounts in a TransactionQuery3 with its own code from 0
 * to 9. SUM queries return a Double at once, and row queries return a List at once or LiveData
 * that follows incomeexpense.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;
import app.format.TextFormatHelper;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionQueryTask2 implements Callable {
    /**
     * Cases 0 to 8 are distinct queries; any other value runs the default SUM(income) query with
     * the amount match.
     */
    public final int kind;
    public final ReportRepository dbHolder;
    public final String paymentMethod;
    public final String searchText;
    /**
     * Supplies the values for the IN list; a null array is counted as one entry when the SQL is
     * built.
     */
    public final String[] accounts;

    public TransactionQueryTask2(ReportRepository dbHolder, String paymentMethod, String searchText, String[] accounts, int kind) {
        this.kind = kind;
        this.dbHolder = dbHolder;
        this.paymentMethod = paymentMethod;
        this.searchText = searchText;
        this.accounts = accounts;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                StringBuilder s = TextFormatHelper.startBuilder(helper,
                        "SELECT SUM(income) FROM incomeexpense WHERE (" + "notes LIKE ? OR subcategory LIKE ? ) "
                                + " AND paymentMethod=?"
                                + " " + " AND accounts IN " + "(");

                // Example: accounts Cash and Bank give len 2, and ") AND isDeleted =0 " closes the
                // IN list. This case has no ORDER BY because it returns a single sum.
                int len = accounts == null ? 1 : accounts.length;
                TransactionQuery3 query = new TransactionQuery3(
                        TextFormatHelper.appendLineWithIndent(len, ") " + " AND isDeleted =0 ", s),
                        searchText, paymentMethod, accounts, 7);

                // The call blocks the calling thread as a read-only query outside a transaction.
                // getClass throws NullPointerException here if the query yields null instead of a
                // Double.
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, query);
                result.getClass();
                return result;
            }
            case 1: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                StringBuilder s = TextFormatHelper.startBuilder(helper,
                        "SELECT * FROM incomeexpense WHERE (" + "income=? OR expense=?) "
                                + " AND paymentMethod=?"
                                + " " + " AND accounts IN " + "(");

                int len = accounts == null ? 1 : accounts.length;
                TransactionQuery3 query = new TransactionQuery3(
                        TextFormatHelper.appendLineWithIndent(len, ") " + " AND isDeleted =0 ORDER BY date Asc", s),
                        searchText, paymentMethod, accounts, 0);

                // The rows are read at once and ordered by date, oldest first.
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, query);
            }
            case 2: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                StringBuilder s = TextFormatHelper.startBuilder(helper,
                        "SELECT * FROM incomeexpense WHERE (" + "notes LIKE ? OR subcategory LIKE ? ) "
                                + "  AND paymentMethod=?"
                                + "   AND accounts IN " + "(");

                int len = accounts == null ? 1 : accounts.length;
                TransactionQuery3 query = new TransactionQuery3(
                        TextFormatHelper.appendLineWithIndent(len, ") " + " AND isDeleted =0 ORDER BY date ASC", s),
                        searchText, paymentMethod, accounts, 2);

                // LiveData reruns the search whenever incomeexpense is invalidated. Case 3 is the
                // same search ordered newest first, and case 6 returns the oldest-first rows at
                // once instead of as LiveData.
                return ((EntryRoomDatabase_Impl) helper.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            }
            case 3: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                StringBuilder s = TextFormatHelper.startBuilder(helper,
                        "SELECT * FROM incomeexpense WHERE (" + "notes LIKE ? OR subcategory LIKE ? ) "
                                + "  AND paymentMethod=?"
                                + "   AND accounts IN " + "(");

                int len = accounts == null ? 1 : accounts.length;
                TransactionQuery3 query = new TransactionQuery3(
                        TextFormatHelper.appendLineWithIndent(len, ") " + " AND isDeleted =0 ORDER BY date DESC", s),
                        searchText, paymentMethod, accounts, 1);

                // Same filter as case 2, but with ORDER BY date DESC and code 1.
                return ((EntryRoomDatabase_Impl) helper.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            }
            case 4: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                StringBuilder s = TextFormatHelper.startBuilder(helper,
                        "SELECT * FROM incomeexpense WHERE (" + "income=? OR expense=?) "
                                + " AND paymentMethod=?" + "   AND accounts IN " + "(");

                int len = accounts == null ? 1 : accounts.length;
                TransactionQuery3 query = new TransactionQuery3(
                        TextFormatHelper.appendLineWithIndent(len, ") " + " AND isDeleted =0 ORDER BY date ASC", s),
                        searchText, paymentMethod, accounts, 6);

                // The amount-match counterpart of case 2: rows whose income or expense equals the
                // value, oldest first, observed as LiveData; case 8 gives the newest-first order.
                return ((EntryRoomDatabase_Impl) helper.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            }
            case 5: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                StringBuilder s = TextFormatHelper.startBuilder(helper,
                        "SELECT SUM(expense) FROM incomeexpense WHERE (" + "notes LIKE ? OR subcategory LIKE ? ) "
                                + " AND paymentMethod=?" + " " + " AND accounts IN " + "(");

                int len = accounts == null ? 1 : accounts.length;
                TransactionQuery3 query = new TransactionQuery3(
                        TextFormatHelper.appendLineWithIndent(len, ") " + " AND isDeleted =0 ", s),
                        searchText, paymentMethod, accounts, 5);

                // Sums expense over the same text search that case 0 uses for income; a null
                // result fails at getClass, as in case 0.
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, query);
                result.getClass();
                return result;
            }
            case 6: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                StringBuilder s = TextFormatHelper.startBuilder(helper,
                        "SELECT * FROM incomeexpense WHERE (" + "notes LIKE ? OR subcategory LIKE ? ) "
                                + " AND paymentMethod=?" + " " + " AND accounts IN " + "(");

                int len = accounts == null ? 1 : accounts.length;
                TransactionQuery3 query = new TransactionQuery3(
                        TextFormatHelper.appendLineWithIndent(len, ") " + " AND isDeleted =0 ORDER BY date Asc", s),
                        searchText, paymentMethod, accounts, 3);

                // Runs the case 2 query once and returns the list, blocking the calling thread.
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, query);
            }
            case 7: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                StringBuilder s = TextFormatHelper.startBuilder(helper,
                        "SELECT SUM(expense) FROM incomeexpense WHERE (" + "income=? OR expense=?) "
                                + " AND paymentMethod=?" + " " + " AND accounts IN " + "(");

                int len = accounts == null ? 1 : accounts.length;
                TransactionQuery3 query = new TransactionQuery3(
                        TextFormatHelper.appendLineWithIndent(len, ") " + " AND isDeleted =0 ", s),
                        searchText, paymentMethod, accounts, 8);

                // Expense total for rows matched by exact amount; the default case gives the
                // income total for the same filter.
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, query);
                result.getClass();
                return result;
            }
            case 8: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                StringBuilder s = TextFormatHelper.startBuilder(helper,
                        "SELECT * FROM incomeexpense WHERE (" + "income=? OR expense=?) "
                                + " AND paymentMethod=?" + "   AND accounts IN " + "(");

                int len = accounts == null ? 1 : accounts.length;
                TransactionQuery3 query = new TransactionQuery3(
                        TextFormatHelper.appendLineWithIndent(len, ") " + " AND isDeleted =0 ORDER BY date DESC", s),
                        searchText, paymentMethod, accounts, 4);

                // The amount-match rows as LiveData ordered newest first.
                return ((EntryRoomDatabase_Impl) helper.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            }
            default: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                StringBuilder s = TextFormatHelper.startBuilder(helper,
                        "SELECT SUM(income) FROM incomeexpense WHERE (" + "income=? OR expense=?) "
                                + " AND paymentMethod=?" + " " + " AND accounts IN " + "(");

                int len = accounts == null ? 1 : accounts.length;
                TransactionQuery3 query = new TransactionQuery3(
                        TextFormatHelper.appendLineWithIndent(len, ") " + " AND isDeleted =0 ", s),
                        searchText, paymentMethod, accounts, 9);

                // Like the other sums, returns the boxed Double and throws NullPointerException at
                // getClass if the value is null.
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, query);
                result.getClass();
                return result;
            }
        }
    }
}
