/*
 * Runs one of several income and expense queries, picked by kind, against the Room database
 * reached through holder.target and its store. For kinds 0 to 6, call() builds the SQL text from
 * the three filter arrays, writing one "?" per element, and passes the text, arrays and counts to
 * SqlQueryTask2. Kinds 0 and 5 return an observable result from the invalidation tracker; the
 * other query kinds run at once through DBUtil.performBlocking. Any other kind reads the three
 * filter fields as single strings and runs CategoryUpdateAction as a write inside a transaction,
 * returning its Integer. Every query kind skips rows whose isDeleted is not 0.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.db.query.ReportRepository;
import app.format.TextFormatHelper;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;

public final class EntryQueryCallable implements Callable {
    /**
     * Picks the branch in call(). Values 0 to 6 are queries; every other value runs the update.
     */
    public final int kind;
    public final ReportRepository holder;
    /**
     * Declared Serializable so one field can hold a String[] for the query kinds or a plain String
     * for the update kind. A value of the wrong shape for the chosen kind fails its cast in
     * call().
     */
    public final Serializable subcategories;
    public final Serializable categories;
    public final Serializable accounts;

    public EntryQueryCallable(ReportRepository databaseHelper, Serializable subcategories, Serializable categories, Serializable accounts, int kind) {
        this.kind = kind;
        this.holder = databaseHelper;
        this.subcategories = subcategories;
        this.categories = categories;
        this.accounts = accounts;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // holder.target must be a ViewModelFactoryHelper whose store is the generated
                // EntryRoomDatabase_Impl, or the casts here throw ClassCastException.
                ViewModelFactoryHelper service = (ViewModelFactoryHelper) holder.target;
                StringBuilder builder = TextFormatHelper.startBuilder(service, "SELECT * FROM incomeexpense WHERE subcategory IN (");
                String[] subcategoryArray = (String[]) subcategories;
                // A null array still counts as one placeholder, so the count passed to
                // SqlQueryTask2 matches the number of "?" written for that list. For example,
                // {"Food","Rent"} gives 2, and appendPlaceholders writes "?,?".
                int subcategoryCount = subcategoryArray == null ? 1 : subcategoryArray.length;
                StringUtil.appendPlaceholders(builder, subcategoryCount);
                builder.append(")   AND category IN (");
                String[] categoryArray = (String[]) categories;
                int categoryCount = categoryArray == null ? 1 : categoryArray.length;
                StringUtil.appendPlaceholders(builder, categoryCount);
                builder.append(")  AND accounts IN (");
                String[] accountArray = (String[]) accounts;
                // The account placeholders are not written here. accountCount and the closing
                // suffix go to appendLineWithIndent together with the builder, and that call
                // returns the finished SQL.
                int accountCount = accountArray == null ? 1 : accountArray.length;
                String suffix = ")  AND isDeleted =0 ORDER BY date DESC";
                // createLiveData with the table list {"incomeexpense"} and inTransaction false
                // gives a result that re-runs the query, newest date first, whenever that table
                // changes. The trailing 1 is passed through to SqlQueryTask2.
                return ((EntryRoomDatabase_Impl) service.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new SqlQueryTask2(TextFormatHelper.appendLineWithIndent(accountCount, suffix, builder), subcategoryArray, subcategoryCount, categoryArray, categoryCount, accountArray, 1));
            }
            case 1: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) holder.target;
                // Totals income over the rows that match all three IN lists.
                StringBuilder param = TextFormatHelper.startBuilder(dao, "SELECT SUM(income) FROM incomeexpense WHERE subcategory IN (");
                String[] subcategoryArray = (String[]) subcategories;
                int subcategoryCount = subcategoryArray == null ? 1 : subcategoryArray.length;
                StringUtil.appendPlaceholders(param, subcategoryCount);
                param.append(")  AND category IN (");
                String[] categoryArray = (String[]) categories;
                int categoryCount = categoryArray == null ? 1 : categoryArray.length;
                StringUtil.appendPlaceholders(param, categoryCount);
                param.append(")  AND accounts IN (");
                String[] accountArray = (String[]) accounts;
                int accountCount = accountArray == null ? 1 : accountArray.length;
                String suffix = ")  AND isDeleted =0 ";
                String sql = TextFormatHelper.appendLineWithIndent(accountCount, suffix, param);
                // Each aggregate kind passes its own trailing number to SqlQueryTask2: 3 here, 2
                // for kind 3, 6 for kind 4 and 4 for kind 6.
                SqlQueryTask2 task = new SqlQueryTask2(sql, subcategoryArray, subcategoryCount, categoryArray, categoryCount, accountArray, 3);
                // The flags true and false run the task as a read outside a transaction. The call
                // blocks until the task returns, and the result is cast to Double.
                return (Double) DBUtil.performBlocking(((EntryRoomDatabase_Impl) dao.store), true, false, task);
            }
            case 2: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) holder.target;
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT * FROM incomeexpense WHERE subcategory IN (");
                String[] subcategoryArray = (String[]) subcategories;
                int subcategoryCount = subcategoryArray == null ? 1 : subcategoryArray.length;
                StringUtil.appendPlaceholders(builder, subcategoryCount);
                builder.append(")  AND category IN (");
                String[] categoryArray = (String[]) categories;
                int categoryCount = categoryArray == null ? 1 : categoryArray.length;
                StringUtil.appendPlaceholders(builder, categoryCount);
                builder.append(")  AND accounts IN (");
                String[] accountArray = (String[]) accounts;
                int accountCount = accountArray == null ? 1 : accountArray.length;
                // Same filter as kind 0, but read once, ordered oldest date first and returned as
                // a List.
                String suffix = ")  AND isDeleted =0 ORDER BY date Asc";
                return (List) DBUtil.performBlocking(((EntryRoomDatabase_Impl) dao.store), true, false, new SqlQueryTask2(TextFormatHelper.appendLineWithIndent(accountCount, suffix, builder), subcategoryArray, subcategoryCount, categoryArray, categoryCount, accountArray, 0));
            }
            case 3: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) holder.target;
                StringBuilder param = TextFormatHelper.startBuilder(dao, "SELECT SUM(income) FROM incomeexpense WHERE subcategory IN (");
                String[] subcategoryArray = (String[]) subcategories;
                int subcategoryCount = subcategoryArray == null ? 1 : subcategoryArray.length;
                StringUtil.appendPlaceholders(param, subcategoryCount);
                // Unlike kind 1, this kind excludes the listed categories: NOT IN keeps rows whose
                // category is outside the list, still limited to the given subcategories and
                // accounts.
                param.append(")   AND category NOT IN (");
                String[] categoryArray = (String[]) categories;
                int categoryCount = categoryArray == null ? 1 : categoryArray.length;
                StringUtil.appendPlaceholders(param, categoryCount);
                param.append(")  AND accounts IN (");
                String[] accountArray = (String[]) accounts;
                int accountCount = accountArray == null ? 1 : accountArray.length;
                String suffix = ")  AND isDeleted =0 ";
                String sql = TextFormatHelper.appendLineWithIndent(accountCount, suffix, param);
                SqlQueryTask2 task = new SqlQueryTask2(sql, subcategoryArray, subcategoryCount, categoryArray, categoryCount, accountArray, 2);
                return (Double) DBUtil.performBlocking(((EntryRoomDatabase_Impl) dao.store), true, false, task);
            }
            case 4: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) holder.target;
                // Expense counterpart of kind 3: totals expense with the listed categories
                // excluded.
                StringBuilder param = TextFormatHelper.startBuilder(dao, "SELECT SUM(expense) FROM incomeexpense WHERE subcategory IN (");
                String[] subcategoryArray = (String[]) subcategories;
                int subcategoryCount = subcategoryArray == null ? 1 : subcategoryArray.length;
                StringUtil.appendPlaceholders(param, subcategoryCount);
                param.append(") AND category NOT IN (");
                String[] categoryArray = (String[]) categories;
                int categoryCount = categoryArray == null ? 1 : categoryArray.length;
                StringUtil.appendPlaceholders(param, categoryCount);
                param.append(")  AND accounts IN (");
                String[] accountArray = (String[]) accounts;
                int accountCount = accountArray == null ? 1 : accountArray.length;
                String suffix = ")  AND isDeleted =0 ";
                String sql = TextFormatHelper.appendLineWithIndent(accountCount, suffix, param);
                SqlQueryTask2 task = new SqlQueryTask2(sql, subcategoryArray, subcategoryCount, categoryArray, categoryCount, accountArray, 6);
                return (Double) DBUtil.performBlocking(((EntryRoomDatabase_Impl) dao.store), true, false, task);
            }
            case 5: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) holder.target;
                StringBuilder builder = TextFormatHelper.startBuilder(dao, "SELECT * FROM incomeexpense WHERE subcategory IN (");
                String[] subcategoryArray = (String[]) subcategories;
                int subcategoryCount = subcategoryArray == null ? 1 : subcategoryArray.length;
                StringUtil.appendPlaceholders(builder, subcategoryCount);
                builder.append(")   AND category IN (");
                String[] categoryArray = (String[]) categories;
                int categoryCount = categoryArray == null ? 1 : categoryArray.length;
                StringUtil.appendPlaceholders(builder, categoryCount);
                builder.append(")  AND accounts IN (");
                String[] accountArray = (String[]) accounts;
                int accountCount = accountArray == null ? 1 : accountArray.length;
                // The SQL is identical to kind 0; only the trailing 5 given to SqlQueryTask2
                // differs.
                String suffix = ")  AND isDeleted =0 ORDER BY date DESC";
                return ((EntryRoomDatabase_Impl) dao.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new SqlQueryTask2(TextFormatHelper.appendLineWithIndent(accountCount, suffix, builder), subcategoryArray, subcategoryCount, categoryArray, categoryCount, accountArray, 5));
            }
            case 6: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) holder.target;
                // Expense counterpart of kind 1: totals expense over rows whose category is in the
                // list.
                StringBuilder param = TextFormatHelper.startBuilder(dao, "SELECT SUM(expense) FROM incomeexpense WHERE  subcategory IN (");
                String[] subcategoryArray = (String[]) subcategories;
                int subcategoryCount = subcategoryArray == null ? 1 : subcategoryArray.length;
                StringUtil.appendPlaceholders(param, subcategoryCount);
                param.append(")  AND category IN (");
                // This local shadows the field, so the field is read through this.
                String[] categories = (String[]) this.categories;
                int categoryCount = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(param, categoryCount);
                param.append(")  AND accounts IN (");
                String[] accountArray = (String[]) accounts;
                int accountCount = accountArray == null ? 1 : accountArray.length;
                String suffix = ")  AND isDeleted =0 ";
                String sql = TextFormatHelper.appendLineWithIndent(accountCount, suffix, param);
                SqlQueryTask2 task = new SqlQueryTask2(sql, subcategoryArray, subcategoryCount, categories, categoryCount, accountArray, 4);
                return (Double) DBUtil.performBlocking(((EntryRoomDatabase_Impl) dao.store), true, false, task);
            }
            default: {
                ViewModelFactoryHelper dao = (ViewModelFactoryHelper) holder.target;
                // For this kind the filter fields hold single strings, not arrays. categories,
                // accounts and subcategories fill the first, third and fourth constructor
                // arguments, with 1 as the second.
                CategoryUpdateAction action = new CategoryUpdateAction((String) categories, 1, (String) accounts, (String) subcategories);
                // The flags false and true run the action as a write inside a transaction, and its
                // Integer result is returned as is.
                return (Integer) DBUtil.performBlocking(((EntryRoomDatabase_Impl) dao.store), false, true, action);
            }
        }
    }
}
