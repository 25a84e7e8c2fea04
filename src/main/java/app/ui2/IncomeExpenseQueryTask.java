/*
 * Builds and runs one of fifteen numbered filtered SQL queries over the incomeexpense table, or a
 * default one, chosen by queryType. Depending on the branch, it returns a summed Double, a List of
 * rows, or a LiveData that re-runs its query when the table changes. Every branch follows the same
 * steps. It starts the SQL through TextFormatHelper, sizes two IN lists from the category and
 * account arrays, and ends with an isDeleted =0 filter. It then wraps the text and filter values
 * in a FilterSqlQuery and hands that to Room, either as a blocking read or through the
 * invalidation tracker. All inputs are fixed at construction, so one task always runs the same
 * query.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;
import androidx.room.InvalidationTracker;
import app.format.TextFormatHelper;
import data.FilterSqlQuery;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * call() returns Object because the branch decides the result type. Callers must cast to Double,
 * List or LiveData to match the queryType they passed.
 */
public final class IncomeExpenseQueryTask implements Callable {

    /**
     * Selects the branch in call(). Values 0 to 14 pick a numbered query, and any other value,
     * including a negative one, falls to the default LiveData row query.
     */
    public final int queryType;
    public final ReportRepository holder;
    public final long startDate;
    public final long endDate;
    /**
     * Handed unchanged to every FilterSqlQuery together with the SQL, whatever placeholders that
     * branch's text contains (LIKE or equality).
     */
    public final String searchText;
    /**
     * May be null. Each branch then counts the list as 1 rather than reading a length, so the
     * helpers always receive a positive size.
     */
    public final String[] categories;
    public final String[] accounts;

    /**
     * Stores the references as given, without copying the arrays, so changes made to them before
     * call() runs reach the query. The trailing int becomes queryType.
     */
    public IncomeExpenseQueryTask(ReportRepository holder,
                                 long startDate,
                                 long endDate,
                                 String searchText,
                                 String[] categories,
                                 String[] accounts,
                                 int type) {
        this.queryType = type;
        this.holder = holder;
        this.startDate = startDate;
        this.endDate = endDate;
        this.searchText = searchText;
        this.categories = categories;
        this.accounts = accounts;
    }

    @Override
    public Object call() {
        // holder.target must be a ViewModelFactoryHelper and its store an EntryRoomDatabase_Impl, or the
        // casts throw.
        ViewModelFactoryHelper dbHelper = (ViewModelFactoryHelper) holder.target;
        // Every branch passes its two arrays to FilterSqlQuery in the same order as their IN lists
        // appear in its SQL. Only cases 0 and 10 put accounts first, so keep the two in step when
        // reordering clauses.
        switch (queryType)
        {
            case 0:
            {
                // Sums income over rows whose notes or subcategory match, limited to the given
                // accounts and date range, with the given categories excluded.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT SUM(income) FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )  AND accounts IN ("
                );
                String[] localAccounts = accounts;
                // A null accounts array counts as 1. With accounts null and three categories, the
                // accounts list is sized 1 and the category list 3.
                int accountsCount = localAccounts == null
                        ? 1 : localAccounts.length;
                // The count goes with the text that closes the accounts list and opens the date
                // range, and the ? placed between BETWEEN and AND becomes the range's first bound.
                TextFormatHelper.appendIndentAndThree(builder, accountsCount,
                        ")   AND  date BETWEEN  ",
                        "?", " AND ");
                // This ? is the upper bound of date BETWEEN, after which the excluded-category
                // list opens.
                StringBuilder builder1 = builder.append("?")
                        .append("   AND category NOT IN (");
                String[] localCategories = categories;
                int categoriesCount = localCategories == null
                        ? 1 : localCategories.length;
                String sql = TextFormatHelper.appendLineWithIndent(
                        categoriesCount, ")  AND isDeleted =0 ", builder1);
                // Accounts go in as the first array here because the accounts IN list comes before
                // the category list in this SQL.
                FilterSqlQuery query = new FilterSqlQuery(sql,
                        searchText, localAccounts, accountsCount,
                        startDate, endDate, localCategories, 11);
                // performBlocking runs the query on the calling thread as a read-only Room call
                // outside a transaction. A SUM query yields one value, read back as a Double.
                Double result = (Double)DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false, query);
                //noinspection ConstantConditions,UnnecessaryUnboxing
                return result.doubleValue();
            }

            case 1:
            {
                // Returns matching rows rather than a sum: income or expense equal to the search
                // value, within the categories and accounts, oldest date first.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT * FROM incomeexpense WHERE (income =? OR expense=?) AND category IN ("
                );
                String[] localCategories = categories;
                int categoriesCount = localCategories == null
                        ? 1 : localCategories.length;
                // The category count sizes the first list, and the date clause follows it exactly
                // as in case 0, only with categories leading.
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount,
                        ")  AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?")
                        .append("  AND accounts IN (");
                String[] localAccounts = accounts;
                int accountsCount = localAccounts == null
                        ? 1 : localAccounts.length;
                String sql = TextFormatHelper.appendLineWithIndent(
                        accountsCount, ")  AND isDeleted =0 ORDER BY date Asc",
                        builder1);
                // Categories lead here, matching the order of the IN lists in this SQL.
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText,
                        localCategories, categoriesCount, startDate, endDate,
                        localAccounts, 5
                );
                // The List is read once. Unlike cases 6, 8, 13 and the default, it does not
                // refresh when the table changes.
                return (List) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
            }

            case 2:
            {
                // Sums income for rows whose notes match, with the given categories excluded and
                // the given accounts required.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT SUM(income) FROM incomeexpense WHERE (notes LIKE ?)  AND category NOT IN (");
                String[] localCategories = categories;
                int categoriesCount = localCategories == null
                        ? 1 : localCategories.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount,
                        ")  AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?")
                        .append("  AND accounts IN (");
                String[] localAccounts = accounts;
                int accountsCount = localAccounts == null
                        ? 1 : localAccounts.length;
                String sql = TextFormatHelper.appendLineWithIndent(
                        accountsCount, ")  AND isDeleted =0 ", builder1);
                // The first array is the excluded categories and its count. Accounts follow after
                // the two dates.
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText,
                        localCategories, categoriesCount, startDate, endDate,
                        localAccounts, 15);
                Double result = (Double)DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
                //noinspection ConstantConditions,UnnecessaryUnboxing
                return result.doubleValue();
            }

            case 3:
            {
                // Same as case 2, except the given categories are kept (IN) instead of excluded
                // (NOT IN).
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT SUM(income) FROM incomeexpense WHERE (notes LIKE ?)  AND category IN (");
                String[] localCategories = categories;
                int categoriesCount = localCategories == null
                        ? 1 : localCategories.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ") AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?").append("  AND accounts IN (");
                String[] localAccounts = accounts;
                int accountsCount = localAccounts == null
                        ? 1 : localAccounts.length;
                String sql = TextFormatHelper.appendLineWithIndent(
                        accountsCount, ")  AND isDeleted =0 ", builder1);
                // Argument order matches case 2, so only the SQL text separates the two results.
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText,
                        localCategories, categoriesCount, startDate, endDate,
                        localAccounts, 7);
                Double result = (Double)DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
                //noinspection ConstantConditions,UnnecessaryUnboxing
                return result.doubleValue();
            }

            case 4:
            {
                // Sums expense where expense equals the search value, within the given categories
                // and accounts and the date range.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT SUM(expense) FROM incomeexpense WHERE  expense=?  AND category IN (");
                String[] localCategories = categories;
                int categoriesCount = localCategories == null
                        ? 1 : localCategories.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount,
                        ") AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?").append("  AND accounts IN (");
                String[] localAccounts = accounts;
                int accountsCount = localAccounts == null
                        ? 1 : localAccounts.length;
                String sql = TextFormatHelper.appendLineWithIndent(
                        accountsCount, ")  AND isDeleted =0 ", builder1);
                // Categories lead, matching the SQL, even though the query sums expense rather
                // than income.
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , localCategories, categoriesCount, startDate, endDate,
                        localAccounts, 12);
                Double result = (Double)DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
                //noinspection ConstantConditions,UnnecessaryUnboxing
                return result.doubleValue();
            }

            case 5:
            {
                // Sums income where income equals the search value, within the given categories
                // and accounts.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT SUM(income) FROM incomeexpense WHERE income =? AND category IN (");
                String[] localCategories = categories;
                int categoriesCount = localCategories == null
                        ? 1 : localCategories.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ") AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?").append("  AND accounts IN (");
                String[] localAccounts = accounts;
                int accountsCount = localAccounts == null
                        ? 1 : localAccounts.length;
                String sql = TextFormatHelper.appendLineWithIndent(
                        accountsCount, ")  AND isDeleted =0 ", builder1);
                // Same argument layout as case 4. The difference lies in the column summed and
                // compared.
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText,
                        localCategories, categoriesCount, startDate, endDate,
                        localAccounts, 1);
                Double result = (Double)DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
                //noinspection ConstantConditions,UnnecessaryUnboxing
                return result.doubleValue();
            }

            case 6:
            {
                // Returns a LiveData of rows whose notes match, newest first, instead of a one-off
                // list.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT * FROM incomeexpense WHERE (notes LIKE ?)  AND category IN (");
                String[] categoriesArr = categories;
                int categoriesCount = categoriesArr == null ? 1 : categoriesArr.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ") AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?")
                        .append("  AND accounts IN (");
                String[] accountsArr = accounts;
                int accountsCount = accountsArr == null ? 1 : accountsArr.length;
                String sql = TextFormatHelper.appendLineWithIndent(accountsCount,
                        ")  AND isDeleted =0 ORDER BY date DESC", builder1);
                // The tracker comes from the same database the blocking branches read, so the
                // LiveData follows that database's change notifications.
                InvalidationTracker tracker = ((EntryRoomDatabase_Impl)dbHelper.store).getInvalidationTracker();
                // Naming incomeexpense is what makes the LiveData re-run its query when that table
                // changes. A query touching another table would need that table listed too.
                String[] tables = {"incomeexpense"};
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , categoriesArr, categoriesCount, startDate, endDate,
                        accountsArr, 4);
                // The false argument runs the query outside a transaction, and Room only computes
                // the LiveData value once it is observed.
                return tracker.createLiveData(tables, false, query);
            }

            case 7:
            {
                // Like case 5, but the given categories are excluded rather than required.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper, "SELECT SUM(income) FROM incomeexpense WHERE income =? AND category NOT IN (");
                String[] categories1 = categories;
                int categoriesCount = categories1 == null ? 1 : categories1.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ")  AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?").append("  AND accounts IN (");
                String[] accounts1 = accounts;
                int accountsCount = accounts1 == null ? 1 : accounts1.length;
                String sql = TextFormatHelper.appendLineWithIndent(accountsCount, ")  AND isDeleted =0 ", builder1);
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , categories1, categoriesCount, startDate, endDate,
                        accounts1, 9);
                Double result = (Double)DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
                //noinspection ConstantConditions,UnnecessaryUnboxing
                return result.doubleValue();
            }

            case 8:
            {
                // Same filter as case 1, but newest first and delivered as LiveData that refreshes
                // when the table changes.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT * FROM incomeexpense WHERE (income =? OR expense=?) AND category IN (");
                String[] categories1 = categories;
                int categoriesCount = categories1 == null ? 1 : categories1.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ") AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?")
                        .append("  AND accounts IN (");
                String[] accounts1 = accounts;
                int accountsCount = accounts1 == null ? 1 : accounts1.length;
                // Descending order here differs from cases 1 and 13, which list the same rows
                // oldest first.
                String sql = TextFormatHelper.appendLineWithIndent(accountsCount,
                        ")  AND isDeleted =0 ORDER BY date DESC", builder1);
                InvalidationTracker tracker = ((EntryRoomDatabase_Impl)dbHelper.store).getInvalidationTracker();
                String[] tables = {"incomeexpense"};
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , categories1, categoriesCount, startDate, endDate,
                        accounts1, 0);
                return tracker.createLiveData(tables, false, query);
            }

            case 9:
            {
                // Sums expense for rows whose notes match, with the given categories excluded and
                // the given accounts required.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT SUM(expense) FROM incomeexpense WHERE (notes LIKE ?)  AND category NOT IN (");
                String[] categories1 = categories;
                int categoriesCount = categories1 == null ? 1 : categories1.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ")  AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?").append("  AND accounts IN (");
                String[] accounts1 = accounts;
                int accountsCount = accounts1 == null ? 1 : accounts1.length;
                String sql = TextFormatHelper.appendLineWithIndent(accountsCount, ")  AND isDeleted =0 ", builder1);
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , categories1, categoriesCount, startDate, endDate,
                        accounts1, 13);
                Double result = (Double)DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
                //noinspection ConstantConditions,UnnecessaryUnboxing
                return result.doubleValue();
            }

            case 10:
            {
                // Expense counterpart of case 0: notes or subcategory match, accounts listed
                // first, categories excluded.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT SUM(expense) FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )  AND accounts IN (");
                String[] accounts1 = accounts;
                int accountsCount = accounts1 == null ? 1 : accounts1.length;
                TextFormatHelper.appendIndentAndThree(builder, accountsCount, ")   AND date BETWEEN  ", "?", " AND ");
                StringBuilder builder1 = builder.append("?").append("  AND category NOT IN (");
                String[] categories1 = categories;
                int categoriesCount = categories1 == null ? 1 : categories1.length;
                String sql = TextFormatHelper.appendLineWithIndent(categoriesCount, ")  AND isDeleted =0 ", builder1);
                // Accounts lead again because their IN list opens this SQL, the same layout as
                // case 0.
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , accounts1, accountsCount, startDate, endDate,
                        categories1, 14);
                Double result = (Double)DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
                //noinspection ConstantConditions,UnnecessaryUnboxing
                return result.doubleValue();
            }

            case 11:
            {
                // Like case 4, but the given categories are excluded rather than required.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper, "SELECT SUM(expense) FROM incomeexpense WHERE  expense=?  AND category NOT IN (");
                String[] categories1 = categories;
                int categoriesCount = categories1 == null ? 1 : categories1.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ")  AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?").append("  AND accounts IN (");
                String[] accounts1 = accounts;
                int accountsCount = accounts1 == null ? 1 : accounts1.length;
                String sql = TextFormatHelper.appendLineWithIndent(accountsCount, ")  AND isDeleted =0 ", builder1);
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , categories1, categoriesCount, startDate, endDate,
                        accounts1, 6);
                Double result = (Double)DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
                //noinspection ConstantConditions,UnnecessaryUnboxing
                return result.doubleValue();
            }

            case 12:
            {
                // A blocking List of note matches, oldest first. It is the one-off form of the
                // default branch's LiveData.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT * FROM incomeexpense WHERE (notes LIKE ?)  AND category IN (");
                String[] categoriesArr = categories;
                int categoriesCount = categoriesArr == null ? 1 : categoriesArr.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ")  AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?").append("  AND accounts IN (");
                String[] accountsArr = accounts;
                int accountsCount = accountsArr == null ? 1 : accountsArr.length;
                String sql = TextFormatHelper.appendLineWithIndent(accountsCount, ")  AND isDeleted =0 ORDER BY date Asc", builder1);
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , categoriesArr, categoriesCount, startDate, endDate,
                        accountsArr, 2);
                // Read once on the calling thread, so later edits to the table are not reflected.
                return (List) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
            }

            case 13:
            {
                // LiveData counterpart of case 1, with rows oldest first.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT * FROM incomeexpense WHERE (income =? OR expense=?) AND category IN (");
                String[] categoriesArr = categories;
                int categoriesCount = categoriesArr == null ? 1 : categoriesArr.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ")  AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?")
                        .append("  AND accounts IN (");
                String[] accountsArr = accounts;
                int accountsCount = accountsArr == null ? 1 : accountsArr.length;
                String sql = TextFormatHelper.appendLineWithIndent(accountsCount,
                        ")  AND isDeleted =0 ORDER BY date Asc", builder1);
                // As in case 6, the tracker and the table list tie refreshes to changes in
                // incomeexpense.
                InvalidationTracker tracker = ((EntryRoomDatabase_Impl)dbHelper.store).getInvalidationTracker();
                String[] tables = {"incomeexpense"};
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , categoriesArr, categoriesCount, startDate, endDate,
                        accountsArr, 3);
                return tracker.createLiveData(tables, false, query);
            }

            case 14:
            {
                // Sums expense for rows whose notes match, within the given categories. It is the
                // expense side of case 3.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper, "SELECT SUM(expense) FROM incomeexpense WHERE (notes LIKE ?)  AND category IN (");
                String[] categories1 = categories;
                int categoriesCount = categories1 == null ? 1 : categories1.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ")AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?")
                        .append("  AND accounts IN (");
                String[] accounts1 = accounts;
                int accountsCount = accounts1 == null ? 1 : accounts1.length;
                String sql = TextFormatHelper.appendLineWithIndent(accountsCount,
                        ")  AND isDeleted =0 ", builder1);
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , categories1, categoriesCount, startDate, endDate,
                        accounts1, 8);
                Double result = (Double)DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) dbHelper.store, true, false
                        , query);
                //noinspection ConstantConditions,UnnecessaryUnboxing
                return result.doubleValue();
            }

            default:
            {
                // Any other queryType returns a LiveData of note matches within the given
                // categories and accounts, oldest first.
                StringBuilder builder = TextFormatHelper.startBuilder(dbHelper,
                        "SELECT * FROM incomeexpense WHERE (notes LIKE ?)  AND category IN (");
                String[] categoriesArr = categories;
                int categoriesCount = categoriesArr == null ? 1 : categoriesArr.length;
                TextFormatHelper.appendIndentAndThree(builder, categoriesCount, ")  AND date BETWEEN ", "?", " AND ");
                StringBuilder builder1 = builder.append("?").append("  AND accounts IN (");
                String[] accountsArr = accounts;
                int accountsCount = accountsArr == null ? 1 : accountsArr.length;
                String sql = TextFormatHelper.appendLineWithIndent(accountsCount, ")  AND isDeleted =0 ORDER BY date Asc", builder1);
                InvalidationTracker tracker = ((EntryRoomDatabase_Impl)dbHelper.store).getInvalidationTracker();
                String[] tables = {"incomeexpense"};
                FilterSqlQuery query = new FilterSqlQuery(sql, searchText
                        , categoriesArr, categoriesCount, startDate, endDate,
                        accountsArr, 10);
                // The returned LiveData re-runs this SQL whenever incomeexpense changes, for as
                // long as it is observed.
                return tracker.createLiveData(tables, false, query);
            }
        }
    }
}
