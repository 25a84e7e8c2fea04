/*
 * Builds a parameterised SQL query over the incomeexpense table for one of twenty-nine numbered
 * kinds plus a default, then either runs it at once or wraps it for observation. Every branch
 * follows the same path. The holder's target is cast to ViewModelFactoryHelper and a builder is
 * started from it with the query head. Placeholders for the first array fill the first IN list,
 * and the accounts list and closing text follow. The finished SQL, both arrays and the first count
 * go into a query object, which is run read-only through Room or handed to the table's
 * invalidation tracker.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import app.db.query.ReportRepository;
import app.format.FormatUtils;

import java.util.concurrent.Callable;

/**
 * Builds one of the entry queries, picked by kind, with a placeholder list for the
 * categories and one for the accounts, and runs it or wraps it for observation.
 */
public final class ExpenseQueryCallable implements Callable {

    /**
     * Selects the branch in call. Values 0 to 28 have their own SQL, and any other value,
     * negatives included, falls through to the default grouped income query.
     */
    public final int kind;
    /**
     * Source of the database. Call reads its target field and casts it to ViewModelFactoryHelper,
     * so a target of another type makes every kind fail with ClassCastException.
     */
    public final ReportRepository holder;
    /**
     * Values for the first IN list in most kinds; kinds 6, 12 and 27 use it for the second list.
     * It may be null, in which case one placeholder is still written for it.
     */
    public final String[] categories;
    /**
     * Values for the accounts IN list in most kinds. Like categories it may be null and then
     * counts as one placeholder.
     */
    public final String[] accounts;

    /**
     * Stores the four arguments as given, with no checks or copies of the arrays. Nothing is built
     * or run until call, so the arrays are read at that time.
     */
    public ExpenseQueryCallable(ReportRepository holder, String[] categories, String[] accounts, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.categories = categories;
        this.accounts = accounts;
    }

    /**
     * Returns the query's result, run on the calling thread, or for kinds 2, 3, 9, 10, 11, 15, 17
     * and 23 a LiveData that reruns the query when the incomeexpense table changes. The declared
     * return type is Object, so the caller must cast to whatever matches the kind it asked for.
     */
    @Override
    public final Object call() {
        // All later branches reuse the locals declared in case 0. Case 0 must therefore stay first
        // in the switch, or the later assignments would come before the declarations and fail to
        // compile.
        switch (kind) {
            case 0:
                // Every kind starts from this cast. The store field read from the result is cast
                // again to the Room-generated database class before the query runs.
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) this.holder.target;
                // The head ends with an open parenthesis so the category placeholders appended
                // next complete the NOT IN list.
                StringBuilder builder = FormatUtils.startBuilder(db, "SELECT SUM(expense) FROM incomeexpense  WHERE category NOT IN (");
                String[] categories = this.categories;
                // A null array still counts as one, so the list becomes (?) rather than empty.
                // With two categories, such as Food and Rent, cn is 2 and the text reads NOT IN
                // (?,?).
                int cn = categories == null ? 1 : categories.length;
                // Room's helper writes cn question marks separated by commas, so the number of
                // markers always equals the count handed to the query object.
                StringUtil.appendPlaceholders(builder, cn);
                // Closes the category list and opens the accounts list. The order of the two lists
                // in the text is the same in every branch.
                builder.append(")  AND accounts IN (");
                String[] accounts = this.accounts;
                // Computed like cn, so a null accounts array still yields one placeholder.
                int an = accounts == null ? 1 : accounts.length;
                // Receives the account count and the closing text, and its result is used as the
                // complete SQL. The isDeleted =0 condition keeps rows flagged as deleted out of
                // every kind's result.
                String sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ", builder);
                // Only the category count is passed, not the account count. The last argument
                // differs from every other ExpenseQuery branch in this method.
                ExpenseQuery query = new ExpenseQuery(sql, categories, cn, accounts, 11);
                EntryRoomDatabase_Impl store = (EntryRoomDatabase_Impl) db.store;
                // Runs read-only (true) and outside a transaction (false), blocking the caller
                // until the result is ready. For kind 0 that is the expense total outside the
                // listed categories for the listed accounts.
                return DBUtil.performBlocking(store, true, false, query);
            // Same filters as kind 0, but returns whole rows with a positive expense, oldest
            // first, run at once.
            case 1:
                db = (ViewModelFactoryHelper) this.holder.target;
                // The expense>0 test drops rows with no expense before the category and account
                // filters apply.
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE expense>0  AND category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date ASC", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 21);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Rows inside the listed categories, oldest first, returned as observable data rather
            // than run now.
            case 2:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE category IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date ASC", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 18);
                store = (EntryRoomDatabase_Impl) db.store;
                // Watches only the incomeexpense table. The false argument keeps the query outside
                // a transaction, and Room reruns it when that table is invalidated while the
                // LiveData is active.
                return store.getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            // Income rows outside the listed categories, oldest first, observed. Kind 11 builds
            // the same filter ordered newest first.
            case 3:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE income>0  AND category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date ASC", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 27);
                store = (EntryRoomDatabase_Impl) db.store;
                return store.getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            // Builds the same SQL text as kind 0; only the number passed to ExpenseQuery differs,
            // 22 against 11.
            case 4:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(expense) FROM incomeexpense  WHERE category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 22);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Expense total for rows inside the listed categories, using IN where kind 0 uses NOT
            // IN.
            case 5:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(expense) FROM incomeexpense  WHERE category IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 10);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Income total outside the excluded categories for the listed accounts, with the
            // arrays taken the swapped way.
            case 6:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(income) FROM incomeexpense WHERE category NOT IN (");
                // here the second array holds the excluded categories and the first the accounts
                categories = this.accounts;
                // The count now comes from this.accounts. With three values there the text reads
                // NOT IN (?,?,?), whatever the length of this.categories.
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.categories;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ", builder);
                // The swapped locals go to ExpenseQuery in the usual positions, so the excluded
                // list is still passed first, together with its own count.
                query = new ExpenseQuery(sql, categories, cn, accounts, 15);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Rows matched on subcategory rather than category, oldest first, run at once.
            case 7:
                db = (ViewModelFactoryHelper) this.holder.target;
                // The first array is compared with the subcategory column here, so it must hold
                // subcategory values.
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE subcategory IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date Asc", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 0);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Income total inside the listed categories for the listed accounts.
            case 8:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(income) FROM incomeexpense WHERE category IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 7);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Rows inside the listed categories, newest first, observed.
            case 9:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE category IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date DESC", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 5);
                store = (EntryRoomDatabase_Impl) db.store;
                return store.getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            // Observed form of kind 1: expense rows outside the listed categories, oldest first.
            case 10:
                db = (ViewModelFactoryHelper) this.holder.target;
                // The two literals join into expense>0 followed by extra spaces before AND, which
                // SQLite ignores.
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE expense>0  " +
                        " AND category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date ASC", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 2);
                store = (EntryRoomDatabase_Impl) db.store;
                return store.getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            // Income rows outside the listed categories, newest first, observed.
            case 11:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE income>0  AND category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date DESC", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 28);
                store = (EntryRoomDatabase_Impl) db.store;
                return store.getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            // Expense total, like kind 0's SQL, but with the arrays swapped as in kind 6.
            case 12:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(expense) FROM incomeexpense WHERE category NOT IN (");
                // here the second array holds the excluded categories and the first the accounts
                categories = this.accounts;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.categories;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 25);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // One income total per category with positive income, largest first.
            case 13:
                db = (ViewModelFactoryHelper) this.holder.target;
                // Only SUM(income) is selected, so each row holds a total without its category.
                // Totals of 500, 300 and 120 come back in that order.
                builder = FormatUtils.startBuilder(db, "SELECT SUM(income) FROM incomeexpense " +
                        "WHERE income >0 AND category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 " +
                        "GROUP BY category ORDER BY SUM(income) DESC ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 9);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Builds the same SQL as kind 5; only the number passed to ExpenseQuery differs, 17
            // against 10.
            case 14:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(expense) FROM incomeexpense WHERE category IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 17);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Expense rows outside the listed categories, newest first, observed.
            case 15:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE expense>0  " +
                        " AND category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date DESC", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 16);
                store = (EntryRoomDatabase_Impl) db.store;
                return store.getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            // Expense total per category, paired with the category name and ranked largest first,
            // run at once.
            case 16:
                db = (ViewModelFactoryHelper) this.holder.target;
                // Aliasing the sum as amount and selecting category gives each group two columns,
                // so every total stays paired with its name.
                builder = FormatUtils.startBuilder(db, "SELECT SUM(expense) amount,category FROM incomeexpense" +
                        " WHERE expense >0  AND category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 GROUP BY category ORDER BY" +
                        " SUM(expense) DESC", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 20);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Rows matched on subcategory, newest first, observed.
            case 17:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE subcategory IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date DESC", builder);
                store = (EntryRoomDatabase_Impl) db.store;
                // The query is built inline as an IncomeExpenseQuery2 with the number 0, the same
                // number kind 7 gives its ExpenseQuery, though the classes differ.
                return store.getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, new IncomeExpenseQuery2(sql, categories, cn, accounts, 0));
            // Income total inside the listed categories; the SQL matches kind 8's apart from
            // spacing.
            case 18:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(income) FROM incomeexpense  WHERE category IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 3);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Rows inside the listed categories, oldest first, run at once. Kind 20 builds exactly
            // the same text.
            case 19:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE category IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date ASC ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 12);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Same SQL as kind 19; only the number passed to ExpenseQuery differs, 23 against 12.
            case 20:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE category IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date ASC ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 23);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Category names only, ranked by their expense total, run at once.
            case 21:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT category FROM incomeexpense WHERE expense>0 AND category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(") AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                // GROUP BY yields one row per category, and ORDER BY SUM(expense) DESC ranks them
                // without the sum appearing in the result.
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 " +
                        "GROUP BY category ORDER BY SUM(expense) DESC ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 29);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Income total outside the listed categories, using the arrays the usual way round,
            // unlike kind 6.
            case 22:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(income) FROM incomeexpense  WHERE category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 26);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Rows inside the listed categories, newest first, observed. The text matches kind
            // 9's.
            case 23:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE category IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date DESC", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 14);
                store = (EntryRoomDatabase_Impl) db.store;
                return store.getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            // Same SQL text as kind 1, run at once, with 8 passed as the number.
            case 24:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT * FROM incomeexpense WHERE income>0  AND category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ORDER BY date ASC", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 8);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Expense counterpart of kind 13: one positive expense total per category, largest
            // first, without the category column.
            case 25:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(expense) FROM incomeexpense" +
                        " WHERE expense>0 AND category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 " +
                        "GROUP BY category ORDER BY SUM(expense) DESC ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 24);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Expense and income totals per calendar year, with a date column aliased as
            // summary_date, run at once.
            case 26:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(expense) expense, SUM(income) income, date as summary_date" +
                        " FROM incomeexpense WHERE category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                // Dividing date by 1000 treats it as milliseconds, turning it into the seconds
                // unixepoch expects. localtime shifts it to the device zone, and %Y takes the
                // year, cast to int for grouping. A value of 1500 becomes 1 by integer division,
                // so sub-second parts are dropped.
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 " +
                        "GROUP BY CAST(strftime('%Y', datetime(date/1000, 'unixepoch','localtime')) AS int)" +
                        " ORDER BY date Asc", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 4);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Per-account totals of expense, income and balance, outside the excluded categories,
            // with the arrays swapped as in kind 6.
            case 27:
                db = (ViewModelFactoryHelper) this.holder.target;
                // balance sums income minus expense row by row. With rows of 100 income and 30
                // expense, and of 0 income and 50 expense, it gives 20, matching total_income
                // minus total_expense when no value is null.
                builder = FormatUtils.startBuilder(db, "SELECT accounts as name, SUM(expense) as total_expense" +
                        ", SUM(income) as total_income, Sum(income-expense) as balance FROM incomeexpense" +
                        " WHERE category NOT IN (");
                // here the second array holds the excluded categories and the first the accounts
                categories = this.accounts;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.categories;
                an = accounts == null ? 1 : accounts.length;
                // Grouping by accounts gives one row per account, and ordering by the alias name
                // sorts those rows alphabetically.
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 GROUP BY accounts ORDER BY name Asc", builder);
                // Kinds 17 and 27 are the only ones that build an IncomeExpenseQuery2 instead of an
                // ExpenseQuery.
                IncomeExpenseQuery2 summaryQuery = new IncomeExpenseQuery2(sql, categories, cn, accounts, 1);
                store = (EntryRoomDatabase_Impl) db.store;
                // The summary query runs read-only and outside a transaction, like the other
                // immediate kinds.
                return DBUtil.performBlocking(store, true, false, summaryQuery);
            // Income total outside the listed categories. The SQL matches kind 22's, and only the
            // number passed to ExpenseQuery differs, 13 against 26.
            case 28:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(income) FROM incomeexpense  WHERE category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 ", builder);
                query = new ExpenseQuery(sql, categories, cn, accounts, 13);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
            // Any kind not listed above lands here: income totals per category paired with the
            // category name, largest first.
            default:
                db = (ViewModelFactoryHelper) this.holder.target;
                builder = FormatUtils.startBuilder(db, "SELECT SUM(income) amount,category FROM" +
                        " incomeexpense WHERE income >0  AND   category NOT IN (");
                categories = this.categories;
                cn = categories == null ? 1 : categories.length;
                StringUtil.appendPlaceholders(builder, cn);
                builder.append(")  AND accounts IN (");
                accounts = this.accounts;
                an = accounts == null ? 1 : accounts.length;
                sql = FormatUtils.appendLineWithIndent(an, ")  AND isDeleted =0 GROUP BY category ORDER BY" +
                        " SUM(income) DESC", builder);
                // The grouped result is read through an ExpenseQuery given the number 6, and it is
                // run at once like kind 16.
                query = new ExpenseQuery(sql, categories, cn, accounts, 6);
                store = (EntryRoomDatabase_Impl) db.store;
                return DBUtil.performBlocking(store, true, false, query);
        }
    }
}
