/*
 * Builds and runs one of four queries on the incomeexpense table as a Callable that blocks inside
 * DBUtil.performBlocking on the helper's store. Each branch writes SQL with one ? per filter
 * element, counting a null array as one, then hands the text, the two dates and both arrays to a
 * query object that binds them. Types 0 and 2 and any other value return a Double sum of expense
 * or income, while type 1 returns whatever TransactionQuery5 mode 27 yields for its row query.
 * Every query skips rows whose isDeleted is not 0.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.db.query.ReportRepository;
import app.format.FormatUtils;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class SumQuery implements Callable
{
    public final int type;
    public final ReportRepository holder;
    public final long startDate;
    public final long endDate;
    public final String[] firstFilter;
    public final String[] secondFilter;

    public SumQuery(ReportRepository holder,long startDate , long endDate, String[] firstFilter, String[] secondFilter,int type){
        this.type = type;
        this.holder = holder;
        this.startDate = startDate;
        this.endDate = endDate;
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;

    }


    /**
     * Fixes type 0 and takes firstFilter before the dates, unlike the other constructor.
     */
    public SumQuery(ReportRepository holder, String[] firstFilter, long startDate, long endDate, String[] secondFilter)
    {
        this.type = 0;
        this.holder = holder;
        this.firstFilter = firstFilter;
        this.startDate = startDate;
        this.endDate = endDate;
        this.secondFilter = secondFilter;
    }

    public final Object call() {
        int length;
        Double result;
        switch (type) {
            case 0: {
                ViewModelFactoryHelper holder0 = (ViewModelFactoryHelper) holder.target;

                StringBuilder queryBuilder0 =  FormatUtils.startBuilder((holder0), "SELECT SUM(expense) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category NOT IN (");
                // In type 0, secondFilter holds the excluded categories and firstFilter the
                // accounts; the default branch uses the two arrays the other way round.
                String[] strarray0 =  secondFilter;
                // A null array still gets one placeholder; for example, null gives "?" and three
                // categories give "?,?,?".
                length =  strarray0== null ? 1 : strarray0.length;
                StringUtil.appendPlaceholders(queryBuilder0, length);
                StringBuilder sb5 = queryBuilder0.append(")  AND accounts IN (");
                String[] strarray1 = firstFilter;

                String loggedIn2 = FormatUtils.appendLineWithIndent(strarray1 == null ? 1 : strarray1.length, ")  AND isDeleted =0 ", sb5);
                // length is passed on so the query object binds as many category values as
                // placeholders were written.
                result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) holder0.store, true, false, new DatabaseQuery(loggedIn2, startDate, endDate, strarray0, length, strarray1, 4));
                // Throws NullPointerException if the query yields null instead of returning it.
                result.getClass();
                return result;
            }
            case 1: {
                ViewModelFactoryHelper vmHelpers = (ViewModelFactoryHelper) holder.target;
                StringBuilder queryBuilder1 = FormatUtils.startBuilder(vmHelpers, "SELECT * FROM incomeexpense WHERE subcategory IN (");
                // Here firstFilter holds subcategories and secondFilter accounts.
                String[] strarray2 = firstFilter;
                length = strarray2 == null ? 1 : strarray2.length;
                FormatUtils.appendIndentAndThree(queryBuilder1, length, ")  AND date BETWEEN ", "?", " AND ");
                queryBuilder1.append("?").append("  AND accounts IN (");
                String[] strarray3 = secondFilter;
                // Rows come back ordered by date, oldest first.
                String loggedIn = FormatUtils.appendLineWithIndent(strarray3 == null ? 1 : strarray3.length, ")  AND isDeleted =0 ORDER BY date Asc", queryBuilder1);

                TransactionQuery5 query = new TransactionQuery5(
                      loggedIn,strarray2,length,startDate,endDate,strarray3,27);
                return DBUtil.performBlocking((EntryRoomDatabase_Impl) vmHelpers.store,true,false,query);
            }
            case 2: {
                ViewModelFactoryHelper holder3 = (ViewModelFactoryHelper) holder.target;

                StringBuilder queryBuilder3 =  FormatUtils.startBuilder((holder3), "SELECT SUM(income) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts IN (");
                // For income, secondFilter holds accounts and firstFilter the included categories.
                String[] strarray6 =  secondFilter;
                length =  strarray6== null ? 1 : strarray6.length;
                StringUtil.appendPlaceholders(queryBuilder3, length);
                StringBuilder sb15 = queryBuilder3.append(")  AND category IN (");
                String[] strarray7 = firstFilter;

                String loggedIn7 = FormatUtils.appendLineWithIndent(strarray7 == null ? 1 : strarray7.length, ")  AND isDeleted =0 ", sb15);
                result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) holder3.store, true, false, new TransactionQuery5(loggedIn7, startDate, endDate, strarray6, length, strarray7, 11));
                result.getClass();
                return result;
            }
            default: {
                ViewModelFactoryHelper holder2 = (ViewModelFactoryHelper) holder.target;

                StringBuilder queryBuilder2 = FormatUtils.startBuilder((holder2), "SELECT SUM(expense) FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND category NOT IN (");
                // Roles are reversed from type 0: firstFilter lists the excluded categories and
                // secondFilter the accounts.
                String[] strarray4 =  firstFilter;
                length =  strarray4== null ? 1 : strarray4.length;
                StringUtil.appendPlaceholders(queryBuilder2, length);
                StringBuilder sb10 = queryBuilder2.append(")  AND accounts IN (");
                String[] strarray5 = secondFilter;

                String loggedIn5 = FormatUtils.appendLineWithIndent(strarray5 == null ? 1 : strarray5.length, ")  AND isDeleted =0 ", sb10);
                result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) holder2.store, true, false, new TransactionQuery5(loggedIn5, startDate, endDate, strarray4, length, strarray5, 10));
                result.getClass();
                return result;
            }
        }
    }
}
