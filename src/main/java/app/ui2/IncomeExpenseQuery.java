/*
 * Builds and runs one of sixteen filtered queries over the incomeexpense table, chosen by
 * queryKind. Every case takes holder.target as a ViewModelFactoryHelper and starts the SQL from a
 * fixed prefix. It then appends one placeholder per category and per account and ends with an
 * isDeleted =0 filter, so soft-deleted rows are never counted or listed. The finished text goes to
 * ExpenseQuery2, or to MultiArgDoubleQuery for kinds 4 and 10, together with the filter value and
 * both arrays. Sum kinds block and return a Double, kinds 5 and 8 block and return a row list, and
 * kinds 3, 9, 13 and 14 return LiveData.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.db.query.ReportRepository;
import app.format.TextFormatHelper;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class IncomeExpenseQuery implements Callable {
    public final int queryKind;
    public final ReportRepository holder;
    /**
     * Never concatenated into the SQL text; every case hands it to the query object alongside the
     * finished statement.
     */
    public final String notesFilter;
    /**
     * Either array may be null. A null array still counts as one placeholder slot, while an empty
     * non-null array gives zero slots and leaves an empty IN list.
     */
    public final String[] categories;
    public final String[] accounts;

    public IncomeExpenseQuery(ReportRepository holder, String notesFilter, String[] categories, String[] accounts, int queryKind) {
        this.queryKind = queryKind;
        this.holder = holder;
        this.notesFilter = notesFilter;
        this.categories = categories;
        this.accounts = accounts;
    }

    @Override
    public final Object call() {
        // Both counts are recomputed inside each case from the current arrays and give the number
        // of placeholders in the two IN lists.
        int CatSize;
        int AccSize;
        switch (this.queryKind) {
            // Kind 0 sums expense where expense equals the leading bound value, the category is in
            // the list and the account is in the list.
            case 0:
                // holder.target must be a ViewModelFactoryHelper whose store is an
                // EntryRoomDatabase_Impl, otherwise the casts here and below throw
                // ClassCastException.
                ViewModelFactoryHelper sqlLiteDb = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query = TextFormatHelper.startBuilder(sqlLiteDb, "SELECT SUM(expense) FROM incomeexpense WHERE  expense=?  AND category IN (");
                String[] cats = this.categories;
                if (cats == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats.length;
                }
                // Room's appendPlaceholders writes count comma-separated question marks. For
                // categories {"Food","Rent"} the text becomes "...category IN (?,?", and with null
                // categories it becomes "...category IN (?".
                StringUtil.appendPlaceholders(query, CatSize);
                StringBuilder accountsPart = query.append(")  AND accounts IN (");
                String[] accs = this.accounts;
                if (accs == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs.length;
                }
                // The account list is completed by appendLineWithIndent, which gets AccSize and
                // the closing text, and its result is the finished SQL. With categories
                // {"Food","Rent"} and accounts {"Cash"}, the counts used are 2 and 1.
                String str = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ", accountsPart);
                // The trailing 8 selects ExpenseQuery2's mode for this case. Each ExpenseQuery2
                // case passes a different number, so a copied case needs its own. AccSize is not
                // passed, only CatSize.
                ExpenseQuery2 q = new ExpenseQuery2(str, this.notesFilter, this.categories, CatSize, this.accounts, 8);
                // performBlocking runs the query on the calling thread against sqlLiteDb.store as
                // a read-only access outside a transaction and returns its result.
                Double d = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb.store, true, false, q);
                // getClass() throws NullPointerException when the query object yields null, so
                // callers always get either a non-null Double or an exception.
                d.getClass();
                return d;
            // Kind 1 sums expense for rows whose notes match the LIKE pattern, within the listed
            // categories and accounts.
            case 1:
                ViewModelFactoryHelper sqlLiteDb2 = (ViewModelFactoryHelper) this.holder.target;
                // The leading placeholder is the LIKE pattern inside parentheses, and it comes
                // before all category slots in the text.
                StringBuilder query2 = TextFormatHelper.startBuilder(sqlLiteDb2, "SELECT SUM(expense) FROM incomeexpense WHERE  (notes LIKE ?)  AND category IN (");
                String[] cats2 = this.categories;
                if (cats2 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats2.length;
                }
                StringUtil.appendPlaceholders(query2, CatSize);
                StringBuilder accountsPart2 = query2.append(")  AND accounts IN (");
                String[] accs2 = this.accounts;
                if (accs2 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs2.length;
                }
                String str2 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ", accountsPart2);
                ExpenseQuery2 q2 = new ExpenseQuery2(str2, this.notesFilter, this.categories, CatSize, this.accounts, 3);
                Double d2 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb2.store, true, false, q2);
                d2.getClass();
                return d2;
            // Kind 2 sums income where income equals the leading bound value, within the listed
            // categories and accounts.
            case 2:
                ViewModelFactoryHelper sqlLiteDb3 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query3 = TextFormatHelper.startBuilder(sqlLiteDb3, "SELECT SUM(income) FROM incomeexpense WHERE income=?  AND category IN (");
                String[] cats3 = this.categories;
                if (cats3 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats3.length;
                }
                StringUtil.appendPlaceholders(query3, CatSize);
                StringBuilder accountsPart3 = query3.append(")  AND accounts IN (");
                String[] accs3 = this.accounts;
                if (accs3 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs3.length;
                }
                String str3 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ", accountsPart3);
                ExpenseQuery2 q3 = new ExpenseQuery2(str3, this.notesFilter, this.categories, CatSize, this.accounts, 6);
                Double d3 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb3.store, true, false, q3);
                d3.getClass();
                return d3;
            // Kind 3 returns all matching rows with the newest date first, as LiveData rather than
            // a one-shot result.
            case 3:
                ViewModelFactoryHelper sqlLiteDb4 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query4 = TextFormatHelper.startBuilder(sqlLiteDb4, "SELECT * FROM incomeexpense WHERE (notes LIKE ?)  AND category IN (");
                String[] cats4 = this.categories;
                if (cats4 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats4.length;
                }
                StringUtil.appendPlaceholders(query4, CatSize);
                StringBuilder accountsPart4 = query4.append(")  AND accounts IN (");
                String[] accs4 = this.accounts;
                if (accs4 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs4.length;
                }
                // This closing text carries ORDER BY date DESC, so the sort is part of the SQL
                // passed to ExpenseQuery2.
                String str4 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ORDER BY date DESC", accountsPart4);
                ExpenseQuery2 q4 = new ExpenseQuery2(str4, this.notesFilter, this.categories, CatSize, this.accounts, 0);
                // Room re-runs the query whenever the incomeexpense table changes, so observers
                // see edits without a new call. The false flag runs it outside a transaction.
                return ((EntryRoomDatabase_Impl) sqlLiteDb4.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, q4);
            // Kind 4 sums expense for categories not in the list, within the listed accounts,
            // where notes or subcategory match.
            case 4:
                ViewModelFactoryHelper sqlLiteDb5 = (ViewModelFactoryHelper) this.holder.target;
                // Unlike most cases, no value placeholder comes before the category list here, so
                // the category slots come first in the text.
                StringBuilder query5 = TextFormatHelper.startBuilder(sqlLiteDb5, "SELECT SUM(expense) FROM incomeexpense  WHERE category NOT IN (");
                String[] cats5 = this.categories;
                if (cats5 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats5.length;
                }
                StringUtil.appendPlaceholders(query5, CatSize);
                query5.append(")  AND accounts IN (");
                String[] accs5 = this.accounts;
                if (accs5 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs5.length;
                }
                // appendIndentAndThree receives the account count and three fragments. The next
                // line then adds the last question mark after "subcategory LIKE" and the closing
                // isDeleted filter.
                TextFormatHelper.appendIndentAndThree(query5, AccSize, ")   AND (notes LIKE ", "?", " OR subcategory LIKE ");
                // MultiArgDoubleQuery, unlike ExpenseQuery2, also receives AccSize. Its trailing
                // number is 0 here and 1 in kind 10.
                MultiArgDoubleQuery sumQuery = new MultiArgDoubleQuery(query5.append("?").append(" )  AND isDeleted =0 ").toString(), this.categories, CatSize, this.accounts, AccSize, this.notesFilter, 0);
                Double d4 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb5.store, true, false, sumQuery);
                d4.getClass();
                return d4;
            // Kind 5 uses the same filter as kind 3 but sorts oldest date first. It runs at once
            // and returns a plain List rather than LiveData.
            case 5:
                ViewModelFactoryHelper sqlLiteDb6 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query6 = TextFormatHelper.startBuilder(sqlLiteDb6, "SELECT * FROM incomeexpense WHERE (notes LIKE ?)  AND category IN (");
                String[] cats6 = this.categories;
                if (cats6 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats6.length;
                }
                StringUtil.appendPlaceholders(query6, CatSize);
                StringBuilder accountsPart6 = query6.append(")  AND accounts IN (");
                String[] accs6 = this.accounts;
                if (accs6 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs6.length;
                }
                String str5 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ORDER BY date Asc", accountsPart6);
                ExpenseQuery2 q5 = new ExpenseQuery2(str5, this.notesFilter, this.categories, CatSize, this.accounts, 5);
                List entries = (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb6.store, true, false, q5);
                return entries;
            // Kind 6 sums income for rows whose notes match, within the listed categories and
            // accounts.
            case 6:
                ViewModelFactoryHelper sqlLiteDb7 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query7 = TextFormatHelper.startBuilder(sqlLiteDb7, "SELECT SUM(income) FROM incomeexpense WHERE (notes LIKE ?)  AND category IN (");
                String[] cats7 = this.categories;
                if (cats7 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats7.length;
                }
                StringUtil.appendPlaceholders(query7, CatSize);
                StringBuilder accountsPart7 = query7.append(")  AND accounts IN (");
                String[] accs7 = this.accounts;
                if (accs7 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs7.length;
                }
                String str6 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ", accountsPart7);
                ExpenseQuery2 q6 = new ExpenseQuery2(str6, this.notesFilter, this.categories, CatSize, this.accounts, 11);
                Double d5 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb7.store, true, false, q6);
                d5.getClass();
                return d5;
            // Kind 7 is like kind 0 but uses NOT IN, so it sums expense for categories outside the
            // list. For categories {"Food"} the text reads "...category NOT IN (?)  AND accounts
            // IN (".
            case 7:
                ViewModelFactoryHelper sqlLiteDb8 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query8 = TextFormatHelper.startBuilder(sqlLiteDb8, "SELECT SUM(expense) FROM incomeexpense WHERE  expense=?  AND category NOT IN (");
                String[] cats8 = this.categories;
                if (cats8 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats8.length;
                }
                StringUtil.appendPlaceholders(query8, CatSize);
                StringBuilder accountsPart8 = query8.append(")  AND accounts IN (");
                String[] accs8 = this.accounts;
                if (accs8 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs8.length;
                }
                String str7 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ", accountsPart8);
                ExpenseQuery2 q7 = new ExpenseQuery2(str7, this.notesFilter, this.categories, CatSize, this.accounts, 2);
                Double d6 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb8.store, true, false, q7);
                d6.getClass();
                return d6;
            // Kind 8 returns rows where income or expense equals a bound value, oldest date first,
            // and returns them at once. The text opens with two placeholders before the category
            // list.
            case 8:
                ViewModelFactoryHelper sqlLiteDb9 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query9 = TextFormatHelper.startBuilder(sqlLiteDb9, "SELECT * FROM incomeexpense WHERE (income=? OR expense=?)  AND category IN (");
                String[] cats9 = this.categories;
                if (cats9 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats9.length;
                }
                StringUtil.appendPlaceholders(query9, CatSize);
                StringBuilder accountsPart9 = query9.append(")  AND accounts IN (");
                String[] accs9 = this.accounts;
                if (accs9 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs9.length;
                }
                String str8 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ORDER BY date Asc", accountsPart9);
                ExpenseQuery2 q8 = new ExpenseQuery2(str8, this.notesFilter, this.categories, CatSize, this.accounts, 12);
                List entries2 = (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb9.store, true, false, q8);
                return entries2;
            // Kind 9 uses the same SQL as kind 5, oldest date first, but returns LiveData that
            // tracks the incomeexpense table.
            case 9:
                ViewModelFactoryHelper sqlLiteDb10 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query10 = TextFormatHelper.startBuilder(sqlLiteDb10, "SELECT * FROM incomeexpense WHERE (notes LIKE ?)  AND category IN (");
                String[] cats10 = this.categories;
                if (cats10 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats10.length;
                }
                StringUtil.appendPlaceholders(query10, CatSize);
                StringBuilder accountsPart10 = query10.append(")  AND accounts IN (");
                String[] accs10 = this.accounts;
                if (accs10 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs10.length;
                }
                String str9 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ORDER BY date Asc", accountsPart10);
                ExpenseQuery2 q9 = new ExpenseQuery2(str9, this.notesFilter, this.categories, CatSize, this.accounts, 1);
                return ((EntryRoomDatabase_Impl) sqlLiteDb10.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, q9);
            // Kind 10 is the income counterpart of kind 4: it sums income outside the listed
            // categories and also requires the notes-or-subcategory match.
            case 10:
                ViewModelFactoryHelper sqlLiteDb11 = (ViewModelFactoryHelper) this.holder.target;
                // As in kind 4, the category slots are the first placeholders in the text.
                StringBuilder query11 = TextFormatHelper.startBuilder(sqlLiteDb11, "SELECT SUM(income) FROM incomeexpense  WHERE category NOT IN (");
                String[] cats11 = this.categories;
                if (cats11 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats11.length;
                }
                StringUtil.appendPlaceholders(query11, CatSize);
                query11.append(")  AND accounts IN (");
                String[] accs11 = this.accounts;
                if (accs11 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs11.length;
                }
                TextFormatHelper.appendIndentAndThree(query11, AccSize, ")  AND (notes LIKE ", "?", " OR subcategory LIKE ");
                MultiArgDoubleQuery sumQuery2 = new MultiArgDoubleQuery(query11.append("?").append(" )  AND isDeleted =0 ").toString(), this.categories, CatSize, this.accounts, AccSize, this.notesFilter, 1);
                Double d7 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb11.store, true, false, sumQuery2);
                d7.getClass();
                return d7;
            // Kind 11 sums income for rows with matching notes whose categories are outside the
            // list.
            case 11:
                ViewModelFactoryHelper sqlLiteDb12 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query12 = TextFormatHelper.startBuilder(sqlLiteDb12, "SELECT SUM(income) FROM incomeexpense WHERE (notes LIKE ?)   AND category NOT IN (");
                String[] cats12 = this.categories;
                if (cats12 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats12.length;
                }
                StringUtil.appendPlaceholders(query12, CatSize);
                StringBuilder accountsPart12 = query12.append(")  AND accounts IN (");
                String[] accs12 = this.accounts;
                if (accs12 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs12.length;
                }
                String str10 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ", accountsPart12);
                ExpenseQuery2 q10 = new ExpenseQuery2(str10, this.notesFilter, this.categories, CatSize, this.accounts, 9);
                Double d8 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb12.store, true, false, q10);
                d8.getClass();
                return d8;
            // Kind 12 is like kind 2 but uses NOT IN, so it sums income equal to the bound value
            // in categories outside the list.
            case 12:
                ViewModelFactoryHelper sqlLiteDb13 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query13 = TextFormatHelper.startBuilder(sqlLiteDb13, "SELECT SUM(income) FROM incomeexpense WHERE income=?  AND category NOT IN (");
                String[] cats13 = this.categories;
                if (cats13 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats13.length;
                }
                StringUtil.appendPlaceholders(query13, CatSize);
                StringBuilder accountsPart13 = query13.append(")  AND accounts IN (");
                String[] accs13 = this.accounts;
                if (accs13 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs13.length;
                }
                String str11 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ", accountsPart13);
                ExpenseQuery2 q11 = new ExpenseQuery2(str11, this.notesFilter, this.categories, CatSize, this.accounts, 7);
                Double d9 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb13.store, true, false, q11);
                d9.getClass();
                return d9;
            // Kind 13 returns LiveData of rows where income or expense equals a bound value,
            // oldest date first.
            case 13:
                ViewModelFactoryHelper sqlLiteDb14 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query14 = TextFormatHelper.startBuilder(sqlLiteDb14, "SELECT * FROM incomeexpense WHERE (income=? OR expense=?)  AND category IN (");
                String[] cats14 = this.categories;
                if (cats14 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats14.length;
                }
                StringUtil.appendPlaceholders(query14, CatSize);
                StringBuilder accountsPart14 = query14.append(")  AND accounts IN (");
                String[] accs14 = this.accounts;
                if (accs14 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs14.length;
                }
                String str12 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ORDER BY date Asc", accountsPart14);
                ExpenseQuery2 q12 = new ExpenseQuery2(str12, this.notesFilter, this.categories, CatSize, this.accounts, 10);
                return ((EntryRoomDatabase_Impl) sqlLiteDb14.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, q12);
            // Kind 14 uses the same filter as kind 13 but sorts newest date first and uses its own
            // ExpenseQuery2 mode.
            case 14:
                ViewModelFactoryHelper sqlLiteDb15 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query15 = TextFormatHelper.startBuilder(sqlLiteDb15, "SELECT * FROM incomeexpense WHERE (income=? OR expense=?)  AND category IN (");
                String[] cats15 = this.categories;
                if (cats15 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats15.length;
                }
                StringUtil.appendPlaceholders(query15, CatSize);
                StringBuilder accountsPart15 = query15.append(")  AND accounts IN (");
                String[] accs15 = this.accounts;
                if (accs15 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs15.length;
                }
                String str13 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ORDER BY date DESC", accountsPart15);
                ExpenseQuery2 q13 = new ExpenseQuery2(str13, this.notesFilter, this.categories, CatSize, this.accounts, 4);
                return ((EntryRoomDatabase_Impl) sqlLiteDb15.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, q13);
            // Any queryKind not listed above, including negative values, lands here. It sums
            // expense for rows with matching notes whose categories are outside the list.
            default:
                ViewModelFactoryHelper sqlLiteDb16 = (ViewModelFactoryHelper) this.holder.target;
                StringBuilder query16 = TextFormatHelper.startBuilder(sqlLiteDb16, "SELECT SUM(expense) FROM incomeexpense WHERE (notes LIKE ?)   AND category NOT IN (");
                String[] cats16 = this.categories;
                if (cats16 == null) {
                    CatSize = 1;
                } else {
                    CatSize = cats16.length;
                }
                StringUtil.appendPlaceholders(query16, CatSize);
                StringBuilder accountsPart16 = query16.append(")  AND accounts IN (");
                String[] accs16 = this.accounts;
                if (accs16 == null) {
                    AccSize = 1;
                } else {
                    AccSize = accs16.length;
                }
                String str14 = TextFormatHelper.appendLineWithIndent(AccSize, ")  AND isDeleted =0 ", accountsPart16);
                ExpenseQuery2 q14 = new ExpenseQuery2(str14, this.notesFilter, this.categories, CatSize, this.accounts, 13);
                Double d10 = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) sqlLiteDb16.store, true, false, q14);
                d10.getClass();
                return d10;
        }
    }
}
