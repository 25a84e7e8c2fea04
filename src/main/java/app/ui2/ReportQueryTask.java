/*
 * Builds a parameterised SQL query on the incomeexpense table, chosen by queryId, and hands it to
 * Room either to run at once or to wrap in a LiveData. call() starts the text with
 * FormatUtils.startBuilder and sizes the IN and NOT IN lists from the Categories and Accounts
 * arrays. It closes the text with FormatUtils.appendLineWithIndent and passes it, with the arrays,
 * their counts and the date bounds, to a TransactionQuery5 or DatabaseQuery object. Branches
 * return a List, a checked non-null Double total, a LiveData over the table, or, in cases 0 and 1,
 * whatever performBlocking gives back. The only state is the final fields set by a constructor, so
 * repeated calls rebuild the same SQL.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.db.query.ReportRepository;
import app.format.FormatUtils;
import com.bumptech.glide.e_2;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds one of the report queries on the incomeexpense table, picked by queryId,
 * and returns its result. A null selection still gets one placeholder.
 */
public final class ReportQueryTask implements Callable {
    /**
     * Each branch casts holder.target to ViewModelFactoryHelper and uses its store as the Room
     * database. A target of another type throws ClassCastException only when call() runs, not when
     * the task is constructed.
     */
    public final ReportRepository holder;
    /**
     * Lower bound of the date filter, bound to the first BETWEEN placeholder. BETWEEN includes
     * both ends, so with StartDate 1000 and EndDate 2000 rows dated exactly 1000 or 2000 match.
     * The date/1000 with 'unixepoch' in the grouping branches shows the stored dates are
     * milliseconds since the epoch.
     */
    public final long StartDate;
    public final long EndDate;
    /**
     * Account names for the accounts list in each query. When null, every branch still counts the
     * list as 1 rather than reading a length, which keeps the NullPointerException of null.length
     * away from the SQL building. An empty array counts as 0.
     */
    public final String[] Accounts;
    /**
     * Selects the switch branch in call(). Any value outside 0 to 28, including negatives, runs
     * the default branch, a per-month summary, instead of failing.
     */
    public final int queryId;
    /**
     * Names matched against the category column in most branches, and against subcategory in cases
     * 6 and 10. A null array is counted as one entry, the same as Accounts.
     */
    public final String[] Categories;

    /**
     * The three constructors differ only in where the two long bounds sit among the parameters,
     * which is what lets Java tell the overloads apart. In each one, the category array comes
     * before the account array, and all six final fields are assigned.
     */
    public ReportQueryTask(ReportRepository holder, String[] SelectedCategories, long Start, long End, String[] SelectedAccounts, int queryId) {
        this.queryId = queryId;
        this.holder = holder;
        this.Categories = SelectedCategories;
        this.StartDate = Start;
        this.EndDate = End;
        this.Accounts = SelectedAccounts;
    }

    /**
     * Same six assignments as the other constructors, with the date bounds placed before both
     * arrays.
     */
    public ReportQueryTask(ReportRepository holder, long Start, long End, String[] SelectedCategories, String[] SelectedAccounts, int queryId) {
        this.queryId = queryId;
        this.holder = holder;
        this.StartDate = Start;
        this.EndDate = End;
        this.Categories = SelectedCategories;
        this.Accounts = SelectedAccounts;
    }

    /**
     * Same assignments, with both arrays before the bounds. Since both arrays are String[],
     * swapping accounts and categories at a call site still compiles, and the SQL then filters the
     * wrong columns.
     */
    public ReportQueryTask(ReportRepository holder, String[] SelectedCategories, String[] SelectedAccounts, long Start, long End, int queryId) {
        this.queryId = queryId;
        this.holder = holder;
        this.Categories = SelectedCategories;
        this.Accounts = SelectedAccounts;
        this.StartDate = Start;
        this.EndDate = End;
    }

    /**
     * Each branch rereads holder.target, so a change to that target between calls is picked up.
     * Blocking branches run their query on the calling thread, so calling this on the main thread
     * stalls it until SQLite answers.
     */
    @Override
    public final Object call() {
        // Opening text used only by case 1. The other strings below are reusable fragments:
        // Parameters is one placeholder, and AndString and BetweenString join the two date
        // placeholders. Doubled spaces inside them are ignored by SQLite.
        String _sql = "SELECT category FROM incomeexpense WHERE income >0  AND category NOT IN (";
        String Parameters = "?";
        // These counts are declared without values, so Java's definite-assignment rule forces each
        // branch to set the ones it reads before use. The same name can hold the category count in
        // one branch and the account count in another.
        int Length;
        int MainLength;
        int IdLength;

        int TLength;
        StringBuilder Sql;
        String AndString = " AND ";
        String BetweenString = "  AND date BETWEEN  ";

        String AccString = "  AND accounts IN (";
        String QueryString;

        // Used only by case 0. The other branches declare their own query variables.
        TransactionQuery5 QRes;

        // Every branch ends in a return, so none falls through. Because all cases share the switch
        // body's scope, a variable declared in one case can be assigned in a later one, as happens
        // with SQLQuery3 and future.
        switch (queryId) {
            case 0:
                // Case 0 returns category names only, ranked by total expense over the chosen
                // dates and accounts, leaving out the listed categories. Only rows with expense
                // above zero count.
                ViewModelFactoryHelper tdb11 = (ViewModelFactoryHelper) holder.target;
                // The builder returned here receives every later append in this branch. Its final
                // text is what the query object receives.
                StringBuilder tsb11 = FormatUtils.startBuilder(tdb11, "SELECT category FROM incomeexpense WHERE expense >0 AND category NOT IN (");
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                // The helper gets the category count, the closing text that opens the date range,
                // one placeholder and " AND ". The line below appends the second date placeholder
                // right after it, so here the date range sits between the category list and the
                // account list.
                FormatUtils.appendIndentAndThree(tsb11, Length, ")" + BetweenString, Parameters, AndString);
                Sql = tsb11.append(Parameters);
                Sql.append("  AND accounts IN (");
                String _group_order2 = ")  AND isDeleted =0 GROUP BY category ORDER BY SUM(expense) DESC ";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                // Closes the account list using the account count and the tail text, and yields
                // the finished SQL string that the query object receives.
                QueryString = FormatUtils.appendLineWithIndent(IdLength, _group_order2, Sql);
                // Arguments follow the order of the placeholders in the SQL: the category array
                // with its count, then the two dates, then the accounts. The final integer differs
                // for every TransactionQuery5 built in this method, so keep it with its SQL when
                // moving code.
                QRes = new TransactionQuery5(QueryString, Categories, Length, StartDate, EndDate, Accounts, 15);
                // Room's performBlocking runs the query now on this thread. The two flags mark it
                // read-only and not wrapped in a transaction. The result is returned as Object
                // without a cast.
                return DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb11.store, true, false, QRes);

            case 1:
                // Case 1 mirrors case 0 for income. It keeps rows with income above zero and ranks
                // category names by their summed income.
                ViewModelFactoryHelper tdb1 = (ViewModelFactoryHelper) holder.target;
                StringBuilder tsb1 = FormatUtils.startBuilder(tdb1, _sql);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                FormatUtils.appendIndentAndThree(tsb1, Length, ")" + BetweenString, Parameters, AndString);
                Sql = tsb1.append(Parameters);
                Sql.append(AccString);
                // GROUP BY collapses each category to one row before ORDER BY. For example, a
                // category with incomes 30 and 20 (sum 50) is listed ahead of one with a single
                // income of 40.
                String _grp_order = ")  AND isDeleted =0 GROUP BY category ORDER BY SUM(income) DESC ";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                QueryString = FormatUtils.appendLineWithIndent(IdLength, _grp_order, Sql);
                TransactionQuery5 transactionQuery35 = new TransactionQuery5(QueryString, Categories, Length, StartDate, EndDate, Accounts, 18);
                return DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb1.store, true, false, transactionQuery35);

            case 2:
                ViewModelFactoryHelper tdb2 = (ViewModelFactoryHelper) holder.target;
                // Case 2 gives one total expense for the chosen accounts and the listed
                // categories. Here the dates come first in the text, so the two dates are bound
                // before both lists.
                String sql2 = "SELECT SUM(expense) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (";
                StringBuilder selff2 = FormatUtils.startBuilder(tdb2, sql2);
                if (Accounts == null) {
                    TLength = 1;
                } else {
                    TLength = Accounts.length;
                }
                StringUtil.appendPlaceholders(selff2, TLength);
                String categoriesA = ")  AND category IN (";
                StringBuilder category2 = selff2.append(categoriesA);
                String _group_order4 = ")  AND isDeleted =0 ";
                if (Categories == null) {
                    MainLength = 1;
                } else {
                    MainLength = Categories.length;
                }
                String SelectionQuery = FormatUtils.appendLineWithIndent(MainLength, _group_order4, category2);
                // The argument order follows this branch's SQL: dates, then the accounts with
                // their count, then the categories.
                TransactionQuery5 SQLQuery2 = new TransactionQuery5(SelectionQuery, StartDate, EndDate, Accounts, TLength, Categories, 25);
                Double AccExpense = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb2.store, true, false, SQLQuery2);
                // getClass() throws NullPointerException if the cast result is null, so a caller
                // of this branch never receives a null total. This check comes after the cast,
                // which already fails with ClassCastException for a non-Double result.
                AccExpense.getClass();
                return AccExpense;

            case 3:
                ViewModelFactoryHelper tdb5 = (ViewModelFactoryHelper) holder.target;
                // Case 3 selects full expense rows in the date range, outside the listed
                // categories and inside the listed accounts, oldest first.
                String sql = "SELECT * FROM incomeexpense WHERE expense>0  AND (date BETWEEN  ? AND ?)  AND category NOT IN (";
                StringBuilder sb4 = FormatUtils.startBuilder(tdb5, sql);
                if (Categories == null) {
                    MainLength = 1;
                } else {
                    MainLength = Categories.length;
                }
                StringUtil.appendPlaceholders(sb4, MainLength);
                String AcccString = ")  AND accounts IN (";
                StringBuilder category = sb4.append(AcccString);
                String _group_order3 = ")  AND isDeleted =0 ORDER BY date ASC";
                if (Accounts == null) {
                    Length = 1;
                } else {
                    Length = Accounts.length;
                }
                String SelectionQuery5 = FormatUtils.appendLineWithIndent(Length, _group_order3, category);
                TransactionQuery5 SQLQuery3 = new TransactionQuery5(SelectionQuery5, StartDate, EndDate, Categories, MainLength, Accounts, 24);
                // Nothing is queried here. Room's invalidation tracker returns a LiveData that
                // runs the query while observed and runs it again whenever the incomeexpense table
                // changes. The false flag keeps that query outside a transaction.
                return ((EntryRoomDatabase_Impl) tdb5.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, SQLQuery3);

            case 4:
                ViewModelFactoryHelper tdb3 = (ViewModelFactoryHelper) holder.target;
                // Case 4 gives one row per account with its summed expense, income and balance.
                // For example, rows of income 100 with expense 30 and income 0 with expense 20
                // yield totals 20+30=50 expense, 100 income and balance 70-20=50.
                String sql3 = "SELECT accounts as name, SUM(expense) as total_expense, SUM(income) as total_income, Sum(income-expense) as balance FROM incomeexpense WHERE category NOT IN (";
                StringBuilder selff3 = FormatUtils.startBuilder(tdb3, sql3);
                if (Accounts == null) {
                    MainLength = 1;
                } else {
                    MainLength = Accounts.length;
                }
                FormatUtils.appendIndentAndThree(selff3, MainLength, ")  AND date BETWEEN ", Parameters, AndString);
                Sql = selff3.append(Parameters);
                Sql.append("  AND accounts IN (");
                // Groups are ordered by the name alias, which is the account value, from A to Z.
                String _group_order6 = ")  AND isDeleted =0 GROUP BY accounts ORDER BY name Asc";
                if (Categories == null) {
                    IdLength = 1;
                } else {
                    IdLength = Categories.length;
                }
                QueryString = FormatUtils.appendLineWithIndent(IdLength, _group_order6, Sql);
                // This branch uses DatabaseQuery rather than TransactionQuery5. Its argument order
                // still follows the placeholders: the first list with its count, then the dates,
                // then the second list.
                DatabaseQuery queryGetLHList2 = new DatabaseQuery(QueryString, Accounts, MainLength, StartDate, EndDate, Categories, 3);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb3.store, true, false, queryGetLHList2);

            case 5:
                ViewModelFactoryHelper tdb6 = (ViewModelFactoryHelper) holder.target;
                // Case 5 sums expense over the date range for the chosen accounts, leaving out the
                // listed categories. It uses the same shape as case 2, but with NOT IN.
                String sql5 = "SELECT SUM(expense) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (";
                StringBuilder sb5 = FormatUtils.startBuilder(tdb6, sql5);
                if (Accounts == null) {
                    TLength = 1;
                } else {
                    TLength = Accounts.length;
                }
                StringUtil.appendPlaceholders(sb5, TLength);
                String avcString2 = ")  AND category NOT IN (";
                StringBuilder category5 = sb5.append(avcString2);
                String _group_order5 = ")  AND isDeleted =0 ";
                if (Categories == null) {
                    MainLength = 1;
                } else {
                    MainLength = Categories.length;
                }
                String SelectionQuery3 = FormatUtils.appendLineWithIndent(MainLength, _group_order5, category5);
                // The dates are bound first, then the accounts with their count, then the
                // categories, following the text built above.
                TransactionQuery5 tQueryHGD = new TransactionQuery5(SelectionQuery3, StartDate, EndDate, Accounts, TLength, Categories, 20);
                Double AccIncome = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb6.store, true, false, tQueryHGD);
                // As in the other total branches, this throws NullPointerException instead of
                // returning a null total.
                AccIncome.getClass();
                return AccIncome;

            case 6:
                ViewModelFactoryHelper tdb8 = (ViewModelFactoryHelper) holder.target;
                // Case 6 matches the Categories array against the subcategory column, not
                // category. It returns a LiveData of those rows, oldest first.
                String _sqlff = "SELECT * FROM incomeexpense WHERE subcategory IN (";
                StringBuilder selff5 = FormatUtils.startBuilder(tdb8, _sqlff);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                FormatUtils.appendIndentAndThree(selff5, Length, ")  AND date BETWEEN ", Parameters, AndString);
                Sql = selff5.append(Parameters);
                Sql.append(AccString);
                String _grp_order_qe = ")  AND isDeleted =0 ORDER BY date Asc";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String SQLQUERY = FormatUtils.appendLineWithIndent(IdLength, _grp_order_qe, Sql);
                // Since this SQL opens with the subcategory list, the array and its count precede
                // the date bounds here.
                TransactionQuery5 SQLU = new TransactionQuery5(SQLQUERY, Categories, Length, StartDate, EndDate, Accounts, 5);
                return ((EntryRoomDatabase_Impl) tdb8.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, SQLU);

            case 7:
                ViewModelFactoryHelper tdb9 = (ViewModelFactoryHelper) holder.target;
                // Case 7 returns a LiveData of rows in the date range whose category is listed and
                // whose account is listed, newest first.
                String sql5q = "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ? AND category IN (";
                StringBuilder sb5q = FormatUtils.startBuilder(tdb9, sql5q);
                if (Categories == null) {
                    TLength = 1;
                } else {
                    TLength = Categories.length;
                }
                StringUtil.appendPlaceholders(sb5q, TLength);
                String suiffaa = ")  AND accounts IN (";
                StringBuilder category5q = sb5q.append(suiffaa);
                String _group_orderq5 = ")  AND isDeleted =0 ORDER BY date DESC";
                if (Accounts == null) {
                    Length = 1;
                } else {
                    Length = Accounts.length;
                }
                String SelectionQuery5q = FormatUtils.appendLineWithIndent(Length, _group_orderq5, category5q);
                // Dates first, then the categories with their count, then the accounts, matching
                // the placeholders built above.
                TransactionQuery5 tQueryHGDq = new TransactionQuery5(SelectionQuery5q, StartDate, EndDate, Categories, TLength, Accounts, 7);
                return ((EntryRoomDatabase_Impl) tdb9.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, tQueryHGDq);

            case 8:
                ViewModelFactoryHelper tdb10 = (ViewModelFactoryHelper) holder.target;
                // Case 8 gives the same rows as case 7 but builds the account list first. Because
                // of that, the accounts are bound before the categories.
                String sql7d = "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (";
                StringBuilder sb7d = FormatUtils.startBuilder(tdb10, sql7d);
                if (Accounts == null) {
                    TLength = 1;
                } else {
                    TLength = Accounts.length;
                }
                StringUtil.appendPlaceholders(sb7d, TLength);
                String AccString3 = ")  AND category IN (";
                StringBuilder category7d = sb7d.append(AccString3);
                String _group_order7d = ")  AND isDeleted =0 ORDER BY date DESC";
                if (Categories == null) {
                    MainLength = 1;
                } else {
                    MainLength = Categories.length;
                }
                String SelectionQuery7d = FormatUtils.appendLineWithIndent(MainLength, _group_order7d, category7d);
                TransactionQuery5 tQueryHGDBaad = new TransactionQuery5(SelectionQuery7d, StartDate, EndDate, Accounts, TLength, Categories, 3);
                return ((EntryRoomDatabase_Impl) tdb10.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, tQueryHGDBaad);

            case 9:
                ViewModelFactoryHelper tdb12 = (ViewModelFactoryHelper) holder.target;
                // Case 9 groups expense totals by category, largest first, but selects only the
                // sum. Each row in the returned list therefore holds a total without its category
                // name.
                String _sqla = "SELECT SUM(expense) FROM incomeexpense WHERE expense >0 AND category NOT IN (";
                StringBuilder selfa = FormatUtils.startBuilder(tdb12, _sqla);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                FormatUtils.appendIndentAndThree(selfa, Length, ") AND date BETWEEN  ", Parameters, AndString);
                StringBuilder categorya = selfa.append(Parameters);
                categorya.append(AccString);
                String _group_ordera = ")  AND isDeleted =0 GROUP BY category ORDER BY SUM(expense) DESC ";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String _category_filter = FormatUtils.appendLineWithIndent(IdLength, _group_ordera, categorya);
                // DatabaseQuery again. It binds the categories first, then the dates, then the
                // accounts.
                DatabaseQuery _queryIncomeGroupByCategory2 = new DatabaseQuery(_category_filter, Categories, Length, StartDate, EndDate, Accounts, 2);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb12.store, true, false, _queryIncomeGroupByCategory2);

            case 10:
                ViewModelFactoryHelper tdb13 = (ViewModelFactoryHelper) holder.target;
                // Case 10 is case 6 ordered newest first. It also matches the subcategory column
                // and returns a LiveData.
                String _sqlb = "SELECT * FROM incomeexpense WHERE subcategory IN (";
                StringBuilder selfb = FormatUtils.startBuilder(tdb13, _sqlb);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                FormatUtils.appendIndentAndThree(selfb, Length, ")  AND date BETWEEN ", Parameters, AndString);
                StringBuilder categoryb = selfb.append(Parameters);
                categoryb.append(AccString);
                String _group_orderb = ")  AND isDeleted =0 ORDER BY date DESC";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String _category_filterb = FormatUtils.appendLineWithIndent(IdLength, _group_orderb, categoryb);
                TransactionQuery5 future = new TransactionQuery5(_category_filterb, Categories, Length, StartDate, EndDate, Accounts, 16);
                return ((EntryRoomDatabase_Impl) tdb13.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, future);

            case 11:
                ViewModelFactoryHelper tdb15 = (ViewModelFactoryHelper) holder.target;
                // Case 11 selects rows with listed categories and accounts in the date range,
                // oldest first. It returns a List at once instead of a LiveData.
                String _sqld = "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ? AND category IN (";
                StringBuilder selfd = FormatUtils.startBuilder(tdb15, _sqld);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                StringUtil.appendPlaceholders(selfd, Length);
                StringBuilder categoryd = selfd.append(")  AND accounts IN (");
                String _group_orderd = ")  AND isDeleted =0 ORDER BY date ASC";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String g_ko_arer = FormatUtils.appendLineWithIndent(IdLength, _group_orderd, categoryd);
                TransactionQuery5 tr = new TransactionQuery5(g_ko_arer, StartDate, EndDate, Categories, Length, Accounts, 23);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb15.store, true, false, tr);

            case 12:
                ViewModelFactoryHelper tdb16 = (ViewModelFactoryHelper) holder.target;
                // Case 12 returns pairs of total expense (as amount) and category, largest total
                // first. It skips rows with zero expense and leaves out the listed categories.
                String _sqlddd = "SELECT SUM(expense)  amount,category FROM incomeexpense WHERE expense >0  AND  category NOT IN (";
                StringBuilder ytt = FormatUtils.startBuilder(tdb16, _sqlddd);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                // String literals stand in here for Parameters and AndString. The text is
                // identical, so the SQL has the same shape as in case 9.
                FormatUtils.appendIndentAndThree(ytt, Length, ")  AND date BETWEEN ", "?", " AND ");
                StringBuilder lib_last = ytt.append("?");
                lib_last.append("  AND accounts IN (");
                String last = ")  AND isDeleted =0 GROUP BY category ORDER BY SUM(expense) DESC";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String LOOKS_BAD = FormatUtils.appendLineWithIndent(IdLength, last, lib_last);
                DatabaseQuery _IncomeGroupByCategory = new DatabaseQuery(LOOKS_BAD, Categories, Length, StartDate, EndDate, Accounts, 0);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb16.store, true, false, _IncomeGroupByCategory);

            case 13:
                ViewModelFactoryHelper tdb18 = (ViewModelFactoryHelper) holder.target;
                // Case 13 returns a LiveData of income rows (income above zero) in the date range,
                // newest first. It leaves out the listed categories and keeps the listed accounts.
                String _sqldg = "SELECT * FROM incomeexpense WHERE income>0  AND (date BETWEEN  ? AND ?)  AND category NOT IN (";
                StringBuilder oiuypu = FormatUtils.startBuilder(tdb18, _sqldg);
                if (Categories == null) {
                    TLength = 1;
                } else {
                    TLength = Categories.length;
                }
                StringUtil.appendPlaceholders(oiuypu, TLength);
                StringBuilder cagg = oiuypu.append(")  AND accounts IN (");
                String _group_orderdf = ")  AND isDeleted =0 ORDER BY date DESC";
                if (Accounts == null) {
                    Length = 1;
                } else {
                    Length = Accounts.length;
                }
                String coured = FormatUtils.appendLineWithIndent(Length, _group_orderdf, cagg);
                TransactionQuery5 monde = new TransactionQuery5(coured, StartDate, EndDate, Categories, TLength, Accounts, 8);
                return ((EntryRoomDatabase_Impl) tdb18.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, monde);

            case 14:
                ViewModelFactoryHelper tdb19 = (ViewModelFactoryHelper) holder.target;
                // Case 14 builds the same SQL as case 11 but returns a LiveData that refreshes on
                // table changes, instead of a one-time List.
                String _sqldf = "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ? AND category IN (";
                StringBuilder diut = FormatUtils.startBuilder(tdb19, _sqldf);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                StringUtil.appendPlaceholders(diut, Length);
                StringBuilder flopit = diut.append(")  AND accounts IN (");
                String _group_orde = ")  AND isDeleted =0 ORDER BY date Asc";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String gooo = FormatUtils.appendLineWithIndent(IdLength, _group_orde, flopit);
                TransactionQuery5 goet = new TransactionQuery5(gooo, StartDate, EndDate, Categories, Length, Accounts, 29);
                return ((EntryRoomDatabase_Impl) tdb19.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, goet);

            case 15:
                ViewModelFactoryHelper tdb20 = (ViewModelFactoryHelper) holder.target;
                // Case 15 builds the same SQL as case 3 but runs it at once and returns the List,
                // rather than a LiveData.
                String _sqldff = "SELECT * FROM incomeexpense WHERE expense>0  AND (date BETWEEN  ? AND ?)  AND category NOT IN (";
                StringBuilder sb20 = FormatUtils.startBuilder(tdb20, _sqldff);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                StringUtil.appendPlaceholders(sb20, Length);
                StringBuilder tt = sb20.append(")  AND accounts IN (");
                String _group_orderqw = ")  AND isDeleted =0 ORDER BY date ASC";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String _ko_arer = FormatUtils.appendLineWithIndent(IdLength, _group_orderqw, tt);
                TransactionQuery5 tggdf = new TransactionQuery5(_ko_arer, StartDate, EndDate, Categories, Length, Accounts, 4);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb20.store, true, false, tggdf);

            case 16:
                ViewModelFactoryHelper tdb21 = (ViewModelFactoryHelper) holder.target;
                // Case 16 sums income over the date range for the listed accounts, leaving out the
                // listed categories. Dates are bound first, then accounts, then categories.
                String _sqldftf = "SELECT SUM(income) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (";
                StringBuilder sb21 = FormatUtils.startBuilder(tdb21, _sqldftf);
                if (Accounts == null) {
                    Length = 1;
                } else {
                    Length = Accounts.length;
                }
                StringUtil.appendPlaceholders(sb21, Length);
                StringBuilder tt21 = sb21.append(")   AND category NOT IN (");
                String _group_orderqwo = ")  AND isDeleted =0 ";
                if (Categories == null) {
                    MainLength = 1;
                } else {
                    MainLength = Categories.length;
                }
                String _ko_arer21 = FormatUtils.appendLineWithIndent(MainLength, _group_orderqwo, tt21);
                TransactionQuery5 tggdf21 = new TransactionQuery5(_ko_arer21, StartDate, EndDate, Accounts, Length, Categories, 1);
                Double AccIncome2 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb21.store, true, false, tggdf21);
                // Throws NullPointerException when the total comes back null, so this branch never
                // returns null.
                AccIncome2.getClass();
                return AccIncome2;

            case 17:
                ViewModelFactoryHelper tdb22 = (ViewModelFactoryHelper) holder.target;
                // Case 17 returns a LiveData of income rows, oldest first. The filters match case
                // 13; only the order differs.
                String _sqldftf4 = "SELECT * FROM incomeexpense WHERE income>0  AND (date BETWEEN  ? AND ?)  AND category NOT IN (";
                StringBuilder nina = FormatUtils.startBuilder(tdb22, _sqldftf4);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                StringUtil.appendPlaceholders(nina, Length);
                StringBuilder mina = nina.append(")  AND accounts IN (");
                String _group_orderqwo4 = ")  AND isDeleted =0 ORDER BY date ASC";
                if (Accounts == null) {
                    MainLength = 1;
                } else {
                    MainLength = Accounts.length;
                }
                String _ko_arer4 = FormatUtils.appendLineWithIndent(MainLength, _group_orderqwo4, mina);
                TransactionQuery5 tggdf4 = new TransactionQuery5(_ko_arer4, StartDate, EndDate, Categories, Length, Accounts, 28);
                return ((EntryRoomDatabase_Impl) tdb22.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, tggdf4);

            case 18:
                ViewModelFactoryHelper tdb220 = (ViewModelFactoryHelper) holder.target;
                // Case 18 sums income over the date range for the listed categories and accounts.
                // The category list is built first, so categories are bound before accounts.
                String _sqlf = "SELECT SUM(income) FROM incomeexpense WHERE date BETWEEN  ? AND ? AND category IN (";
                StringBuilder selff = FormatUtils.startBuilder(tdb220, _sqlf);
                if (Categories == null) {
                    MainLength = 1;
                } else {
                    MainLength = Categories.length;
                }
                StringUtil.appendPlaceholders(selff, MainLength);
                String _group_orderf = ")  AND accounts IN (";
                StringBuilder categoryf = selff.append(_group_orderf);
                String _category_filterf = ")  AND isDeleted =0 ";
                if (Accounts == null) {
                    Length = 1;
                } else {
                    Length = Accounts.length;
                }
                String _queryIncomeGroupByCategoryf2 = FormatUtils.appendLineWithIndent(Length, _category_filterf, categoryf);
                TransactionQuery5 tQueryf = new TransactionQuery5(_queryIncomeGroupByCategoryf2, StartDate, EndDate, Categories, MainLength, Accounts, 17);
                Double AccIncome3 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb220.store, true, false, tQueryf);
                AccIncome3.getClass();
                return AccIncome3;

            case 19:
                ViewModelFactoryHelper tdb5i = (ViewModelFactoryHelper) holder.target;
                // Case 19 is case 18 for expense: one summed expense over the listed categories
                // and accounts.
                String sql3i = "SELECT SUM(expense) FROM incomeexpense WHERE date BETWEEN  ? AND ? AND category IN (";
                StringBuilder sb3i = FormatUtils.startBuilder(tdb5i, sql3i);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                StringUtil.appendPlaceholders(sb3i, Length);
                String material = ")  AND accounts IN (";
                StringBuilder category3i = sb3i.append(material);
                String _group_order3i = ")  AND isDeleted =0 ";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String SelectionQuery3i = FormatUtils.appendLineWithIndent(IdLength, _group_order3i, category3i);
                TransactionQuery5 tquery3i = new TransactionQuery5(SelectionQuery3i, StartDate, EndDate, Categories, Length, Accounts, 6);
                Double AccExpense3i = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb5i.store, true, false, tquery3i);
                // A null total triggers the same NullPointerException check as in the other sum
                // branches.
                AccExpense3i.getClass();
                return AccExpense3i;

            case 20:
                ViewModelFactoryHelper tdb6i = (ViewModelFactoryHelper) holder.target;
                // Case 20 returns a List of rows for the listed accounts and categories, oldest
                // first. The account list comes first in this SQL, so the accounts are bound
                // before the categories.
                String sql5i = "SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (";
                StringBuilder sb5i = FormatUtils.startBuilder(tdb6i, sql5i);
                if (Accounts == null) {
                    Length = 1;
                } else {
                    Length = Accounts.length;
                }
                StringUtil.appendPlaceholders(sb5i, Length);
                String bki = ")  AND category IN (";
                StringBuilder category5i = sb5i.append(bki);
                String _group_order5i = ")  AND isDeleted =0 ORDER BY date ASC";
                if (Categories == null) {
                    IdLength = 1;
                } else {
                    IdLength = Categories.length;
                }
                String SelectionQuery5i = FormatUtils.appendLineWithIndent(IdLength, _group_order5i, category5i);
                TransactionQuery5 tQueryHGD5i = new TransactionQuery5(SelectionQuery5i, StartDate, EndDate, Accounts, Length, Categories, 21);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb6i.store, true, false, tQueryHGD5i);

            case 21:
                ViewModelFactoryHelper tdb6i0 = (ViewModelFactoryHelper) holder.target;
                // Case 21 sums income over the date range and listed accounts, leaving out the
                // listed categories. Its SQL text is identical to case 24; only the final integer
                // given to TransactionQuery5 differs.
                String sql5i0 = "SELECT SUM(income) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category NOT IN (";
                StringBuilder sb5i0 = FormatUtils.startBuilder(tdb6i0, sql5i0);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                StringUtil.appendPlaceholders(sb5i0, Length);
                String bki0 = ")  AND accounts IN (";
                StringBuilder category5i0 = sb5i0.append(bki0);
                String _group_order5i0 = ")  AND isDeleted =0 ";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String SelectionQuery5i0 = FormatUtils.appendLineWithIndent(IdLength, _group_order5i0, category5i0);
                TransactionQuery5 tQueryHGD5i0 = new TransactionQuery5(SelectionQuery5i0, StartDate, EndDate, Categories, Length, Accounts, 0);
                Double AccInc4 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb6i0.store, true, false, tQueryHGD5i0);
                AccInc4.getClass();
                return AccInc4;

            case 22:
                ViewModelFactoryHelper tdb = (ViewModelFactoryHelper) holder.target;
                // Case 22 returns per-day expense and income totals over the date range, as a
                // List, oldest day first.
                String _sqlv = "SELECT SUM(expense) expense, SUM(income) income, date as summary_date FROM incomeexpense WHERE date BETWEEN ? AND ?  AND category NOT IN (";
                StringBuilder selfv = FormatUtils.startBuilder(tdb, _sqlv);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }

                StringUtil.appendPlaceholders(selfv, Length);
                StringBuilder categoryv = selfv.append(")  AND accounts IN (");
                // date/1000 turns the stored milliseconds into the seconds that 'unixepoch'
                // expects, and 'localtime' shifts the result to the device's zone. For example,
                // 90000000 ms becomes 90000 s before formatting. Rows on the same local calendar
                // day then share one '%d-%m-%Y' key.
                String _group_orderv = ")  AND isDeleted =0 GROUP BY  strftime('%d-%m-%Y', date/1000, 'unixepoch' ,'localtime') ORDER BY date Asc";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String _queryv = FormatUtils.appendLineWithIndent(IdLength, _group_orderv, categoryv);

                // DatabaseQuery binds the dates, then the categories with their count, then the
                // accounts.
                DatabaseQuery queryv = new DatabaseQuery(_queryv, StartDate, EndDate, Categories, Length, Accounts, 1);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb.store, true, false, queryv);

            case 23:
                ViewModelFactoryHelper tdbw = (ViewModelFactoryHelper) holder.target;
                // Case 23 is the income version of case 12: amount and category pairs, largest
                // income total first, over rows with income above zero.
                String _sqlw = "SELECT SUM(income) amount,category FROM incomeexpense WHERE income >0  AND   category NOT IN (";
                StringBuilder selfw = FormatUtils.startBuilder(tdbw, _sqlw);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                FormatUtils.appendIndentAndThree(selfw, Length, ")  AND date BETWEEN ", Parameters, AndString);
                StringBuilder categoryw = selfw.append(Parameters);
                categoryw.append(AccString);
                String _group_orderw = ")  AND isDeleted =0 GROUP BY category ORDER BY SUM(income) DESC";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String _queryw = FormatUtils.appendLineWithIndent(IdLength, _group_orderw, categoryw);
                TransactionQuery5 SQLQuery = new TransactionQuery5(_queryw, Categories, Length, StartDate, EndDate, Accounts, 2);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdbw.store, true, false, SQLQuery);

            case 24:
                ViewModelFactoryHelper tdbx = (ViewModelFactoryHelper) holder.target;
                // Case 24 returns one income total. Its SQL is the same as case 21's.
                String _sqlx = "SELECT SUM(income) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category NOT IN (";
                StringBuilder selfx = FormatUtils.startBuilder(tdbx, _sqlx);
                if (Categories == null) {
                    MainLength = 1;
                } else {
                    MainLength = Categories.length;
                }
                StringUtil.appendPlaceholders(selfx, MainLength);
                StringBuilder categoryx = selfx.append(")  AND accounts IN (");
                String _group_orderx = ")  AND isDeleted =0 ";
                if (Accounts == null) {
                    Length = 1;
                } else {
                    Length = Accounts.length;
                }
                String _queryx = FormatUtils.appendLineWithIndent(Length, _group_orderx, categoryx);
                String _query = _queryx;
                // This assigns the variable declared in case 3 of the same switch body. Removing
                // or moving that declaration would stop this line from compiling.
                SQLQuery3 = new TransactionQuery5(_query, StartDate, EndDate, Categories, MainLength, Accounts, 19);
                Double di = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdbx.store, true, false, SQLQuery3);
                di.getClass();
                return di;

            case 25:
                ViewModelFactoryHelper tsQuery2 = (ViewModelFactoryHelper) holder.target;
                // Case 25 groups income totals by category, largest first, and selects only the
                // sum, so the rows carry no category name.
                String _sql2 = "SELECT SUM(income) FROM incomeexpense WHERE income >0 AND category NOT IN (";
                StringBuilder self2 = FormatUtils.startBuilder(tsQuery2, _sql2);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                FormatUtils.appendIndentAndThree(self2, Length, ")  AND date BETWEEN  ", Parameters, AndString);
                StringBuilder category25 = self2.append(Parameters);
                category25.append(AccString);
                String _group_orderer2 = ")  AND isDeleted =0 GROUP BY category ORDER BY SUM(income) DESC ";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String sd2 = FormatUtils.appendLineWithIndent(IdLength, _group_orderer2, category25);
                String sql23 = sd2;
                TransactionQuery5 ic2 = new TransactionQuery5(sql23, Categories, Length, StartDate, EndDate, Accounts, 13);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tsQuery2.store, true, false, ic2);
            case 26:
                ViewModelFactoryHelper tdbl = (ViewModelFactoryHelper) holder.target;
                // Case 26 sums expense over the date range and listed accounts, leaving out the
                // listed categories. Dates are bound first, then categories, then accounts.
                String _sqlbje = "SELECT SUM(expense) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category NOT IN (";
                StringBuilder selfbj = FormatUtils.startBuilder(tdbl, _sqlbje);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                StringUtil.appendPlaceholders(selfbj, Length);
                StringBuilder categorybj = selfbj.append(")  AND accounts IN (");
                String _group_orderbj = ")  AND isDeleted =0 ";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String _querybj = FormatUtils.appendLineWithIndent(IdLength, _group_orderbj, categorybj);
                TransactionQuery5 tQuerybj = new TransactionQuery5(_querybj, StartDate, EndDate, Categories, Length, Accounts, 9);
                Double AccExpensebj = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdbl.store, true, false, tQuerybj);
                // Throws NullPointerException on a null total, like the other sum branches.
                AccExpensebj.getClass();
                return AccExpensebj;

            case 27:
                ViewModelFactoryHelper tdbs = (ViewModelFactoryHelper) holder.target;
                String _sqls = "SELECT SUM(income) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category NOT IN (";
                StringBuilder selfs = FormatUtils.startBuilder(tdbs, _sqls);
                if (Accounts == null) {
                    TLength = 1;
                } else {
                    TLength = Accounts.length;
                }
                StringUtil.appendPlaceholders(selfs, TLength);
                String Avf = ")  AND accounts IN (";
                StringBuilder categorys = selfs.append(Avf);
                String _group_orders = ")  AND isDeleted =0 ";
                if (Categories == null) {
                    MainLength = 1;
                } else {
                    MainLength = Categories.length;
                }
                String _querys = FormatUtils.appendLineWithIndent(MainLength, _group_orders, categorys);
                String _querys2 = _querys;
                TransactionQuery5 QueryTotalIncomeD = new TransactionQuery5(_querys2, StartDate, EndDate, Accounts, TLength, Categories, 14);
                Double AccExpensesSeven = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdbs.store, true, false, QueryTotalIncomeD);
                // As in the other total branches, a null total throws NullPointerException here
                // rather than being returned.
                AccExpensesSeven.getClass();
                return AccExpensesSeven;

            case 28:
                ViewModelFactoryHelper tdbstw = (ViewModelFactoryHelper) holder.target;
                // Case 28 builds the same SQL as case 17 but returns a List at once instead of a
                // LiveData.
                String _sqlstw = "SELECT * FROM incomeexpense WHERE income>0  AND (date BETWEEN  ? AND ?)  AND category NOT IN (";
                StringBuilder selfstw = FormatUtils.startBuilder(tdbstw, _sqlstw);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                StringUtil.appendPlaceholders(selfstw, Length);
                StringBuilder categorystw = selfstw.append(")  AND accounts IN (");
                String _group_orderstw = ")  AND isDeleted =0 ORDER BY date ASC";
                if (Accounts == null) {
                    IdLength = 1;
                } else {
                    IdLength = Accounts.length;
                }
                String _querystw = FormatUtils.appendLineWithIndent(IdLength, _group_orderstw, categorystw);
                TransactionQuery5 QueryGetIncomeLHListstw = new TransactionQuery5(_querystw, StartDate, EndDate, Categories, Length, Accounts, 26);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdbstw.store, true, false, QueryGetIncomeLHListstw);

            default:
                // The default branch gives per-month expense and income totals over the date
                // range, with the same filters as case 22.
                ViewModelFactoryHelper tdb13tw = (ViewModelFactoryHelper) holder.target;
                String _sqlwqitw = "SELECT SUM(expense) expense, SUM(income) income, date as summary_date FROM incomeexpense WHERE date BETWEEN ? AND ?  AND category NOT IN (";
                StringBuilder selfwqitw = FormatUtils.startBuilder(tdb13tw, _sqlwqitw);
                if (Categories == null) {
                    Length = 1;
                } else {
                    Length = Categories.length;
                }
                StringUtil.appendPlaceholders(selfwqitw, Length);
                StringBuilder categorywqitw = selfwqitw.append(")  AND accounts IN (");
                // Uses the same millisecond-to-second and localtime conversion as case 22. Here
                // rows are grouped by the '%m-%Y' string.
                String _group_orderwqitw = ")  AND isDeleted =0 GROUP BY " + "strftime('%m-%Y', datetime(date/1000, 'unixepoch','localtime')) " + "ORDER BY date Asc";
                if (Accounts == null) {
                    MainLength = 1;
                } else {
                    MainLength = Accounts.length;
                }
                String _querywqitw = FormatUtils.appendLineWithIndent(MainLength, _group_orderwqitw, categorywqitw);
                // This assigns the variable declared in case 10, which is in scope because all
                // cases share the switch body. The categories are bound before the accounts,
                // following the text built above.
                future = new TransactionQuery5(_querywqitw, StartDate, EndDate, Categories, Length, Accounts, 12);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdb13tw.store, true, false, future);
        }
    }
}
