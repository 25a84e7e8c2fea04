/*
 * Runs one of many read queries on the incomeexpense table, chosen by kind, through the
 * ViewModelFactoryHelper held by the ReportRepository. Each SQL case gives TextFormatHelper a
 * fixed statement head and a closing tail, then wraps the finished text, the accounts array and a
 * case number in a SqlQueryTask. Sum cases run the task at once and return a Double, list cases
 * return a List, and the remaining SQL cases return a LiveData that Room recomputes when the table
 * changes. Every SQL statement keeps only rows with isDeleted = 0, and cases 10 and 11 hand the
 * array to named DAO methods.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;
import app.format.TextFormatHelper;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionQuery implements Callable {
    /**
     * Values 0 to 16 each have a branch. Any other value reaches default, which builds the same
     * date-descending LiveData as case 8 but passes task number 8 instead of 12.
     */
    public final int kind;
    public final ReportRepository source;
    /**
     * The values for the IN or NOT IN list. Some cases match them against the accounts column and
     * others against the category column. A null array is counted as one value.
     */
    public final String[] accounts;

    public TransactionQuery(ReportRepository source, String[] accounts, int kind) {
        this.kind = kind;
        this.source = source;
        this.accounts = accounts;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // source.target must be a ViewModelFactoryHelper, and its store field an
                // EntryRoomDatabase_Impl, or a ClassCastException follows.
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                // The net balance of the given accounts, counting only rows where income or
                // expense is above zero. For example, rows with income 100 and expense 30 sum to
                // 70.
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT SUM(income-expense) FROM incomeexpense WHERE (income >0 " +
                        " OR expense > 0) " +
                        " AND accounts IN (");
                String[] args = accounts;
                // For accounts {Cash, Bank} the count is 2. A null array gives 1.
                int count = args == null ? 1 : args.length;
                // The returned string is the complete statement that the task will run.
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ", builder);
                // The third argument differs in every case and is passed through unchanged. It
                // must stay paired with its statement.
                SqlQueryTask task = new SqlQueryTask(statement, args, 0);
                // Room's performBlocking runs the task and waits for the result, with flags
                // marking the read as read-only and outside a transaction.
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
                // getClass() throws NullPointerException if the task yields null, so a caller
                // never receives a null Double.
                result.getClass();
                return result;
            }
            case 1: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                // Total income over rows whose category is not in the array, so here the array
                // holds categories to leave out.
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT SUM(income) FROM incomeexpense WHERE category NOT IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ", builder);
                SqlQueryTask task = new SqlQueryTask(statement, args, 4);
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
                result.getClass();
                return result;
            }
            case 2: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT SUM(expense) FROM incomeexpense " +
                        " WHERE category NOT IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ", builder);
                // Total expense outside the listed categories. Case 12 builds the same text but
                // passes task number 7.
                SqlQueryTask task = new SqlQueryTask(statement, args, 9);
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
                result.getClass();
                return result;
            }
            case 3: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                // All columns for the listed accounts, ordered by category and read once. Case 16
                // returns the same query as LiveData.
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT * FROM incomeexpense WHERE accounts IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ORDER BY category ASC ", builder);
                SqlQueryTask task = new SqlQueryTask(statement, args, 16);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
            }
            case 4: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                // One row per account with its expense, income and balance totals, where balance
                // is income minus expense. For example, an account with income 500 and expense 200
                // has balance 300. Rows are selected by excluding categories, not by account.
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT accounts as name, SUM(expense) as total_expense, SUM(income) as total_income, Sum(income-expense) as balance FROM incomeexpense WHERE category NOT IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 GROUP BY accounts ORDER BY name Asc", builder);
                SqlQueryTask task = new SqlQueryTask(statement, args, 1);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
            }
            case 5: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                // Total expense inside the listed categories. Case 15 gives the matching income
                // total.
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT SUM(expense) FROM incomeexpense  WHERE category IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ", builder);
                SqlQueryTask task = new SqlQueryTask(statement, args, 15);
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
                result.getClass();
                return result;
            }
            case 6: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                // The net balance per payment method for the listed accounts, highest balance
                // first.
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT paymentMethod as paymentMethod,SUM(income-expense) as balance FROM incomeexpense WHERE (income >0 " +
                        " OR expense > 0)  AND accounts IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 GROUP BY paymentMethod ORDER BY balance DESC", builder);
                SqlQueryTask task = new SqlQueryTask(statement, args, 11);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
            }
            case 7: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                // Rows for the listed accounts, oldest first, read once. Case 9 returns the same
                // query as LiveData.
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT * FROM incomeexpense WHERE accounts IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ORDER BY date ASC ", builder);
                SqlQueryTask task = new SqlQueryTask(statement, args, 3);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
            }
            case 8: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT * FROM incomeexpense WHERE accounts IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ORDER BY date DESC", builder);
                // createLiveData reruns the task whenever the incomeexpense table is invalidated,
                // outside a transaction. The statement and array are fixed at this point, so a
                // different selection needs a new query.
                return ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new SqlQueryTask(statement, args, 12));
            }
            case 9: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT * FROM incomeexpense WHERE accounts IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ORDER BY date ASC", builder);
                return ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new SqlQueryTask(statement, args, 5));
            }
            case 10:
                // Uses the array as categories, and returns whatever the DAO method returns.
                return ((ViewModelFactoryHelper) this.source.target).getEntriesByCategories(accounts);
            case 11:
                // Uses the array as accounts. No statement is built here.
                return ((ViewModelFactoryHelper) this.source.target).getEntriesByAccounts(accounts);
            case 12: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT SUM(expense) FROM incomeexpense WHERE category NOT IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ", builder);
                SqlQueryTask task = new SqlQueryTask(statement, args, 7);
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
                result.getClass();
                return result;
            }
            case 13: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT SUM(income) FROM incomeexpense " +
                        " WHERE category NOT IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ", builder);
                // Same text as case 1 apart from spacing, but passes task number 13.
                SqlQueryTask task = new SqlQueryTask(statement, args, 13);
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
                result.getClass();
                return result;
            }
            case 14: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                // A live list of rows in the listed categories, newest first.
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT * FROM incomeexpense WHERE category IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ORDER BY date DESC", builder);
                return ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new SqlQueryTask(statement, args, 6));
            }
            case 15: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT SUM(income) FROM incomeexpense  WHERE category IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ", builder);
                SqlQueryTask task = new SqlQueryTask(statement, args, 10);
                Double result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, task);
                result.getClass();
                return result;
            }
            case 16: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT * FROM incomeexpense WHERE accounts IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ORDER BY category ASC", builder);
                // The LiveData form of case 3, with category order ascending.
                return ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new SqlQueryTask(statement, args, 14));
            }
            default: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) this.source.target;
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT * FROM incomeexpense WHERE accounts IN (");
                String[] args = accounts;
                int count = args == null ? 1 : args.length;
                String statement = TextFormatHelper.appendLineWithIndent(count, ")  AND isDeleted =0 ORDER BY date DESC", builder);
                // Reached for any kind outside 0 to 16, including negative ones.
                return ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new SqlQueryTask(statement, args, 8));
            }
        }
    }
}
