/*
 * Builds and runs one SQL query on the incomeexpense table, chosen by queryType, against the
 * EntryRoomDatabase_Impl held by the ViewModelFactoryHelper behind owner.target. Each case starts
 * the text through FormatUtils, adds the sized placeholder list and passes the finished SQL,
 * paymentMethod and accounts to a statement object. The cases return three kinds of result: a
 * Double sum (0, 4, 6, 13), a LiveData that re-runs on table changes (1, 2, 3, 5, 9, 11, 12), or a
 * List of EntryRecord read at once (7, 8, 10 and the default). The caller must cast according to
 * the queryType it chose.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import util.FormatUtils;

import java.util.List;
import java.util.concurrent.Callable;

// Runs the incomeexpense query chosen by queryType; the IN (...) list gets one placeholder per array element.
public final class TransactionQueryTask implements Callable {
    /**
     * Fixed at construction, so an instance runs the same query however often call is invoked.
     */
    public final int queryType;
    /**
     * Only owner.target is used, cast to ViewModelFactoryHelper. A target of another type throws
     * ClassCastException in every case.
     */
    public final ReportRepository owner;
    /**
     * This value is passed to every statement, including cases whose WHERE clause has no
     * paymentMethod=?, such as the income/expense and LIKE searches.
     */
    public final String paymentMethod;
    /**
     * Sizes the IN or NOT IN placeholder list. A null array still yields one placeholder, since
     * _inputSize falls back to 1.
     */
    public final String[] accounts;

    public TransactionQueryTask(ReportRepository owner, String paymentMethod, String[] accounts, int queryType) {
        this.queryType = queryType;
        this.owner = owner;
        this.paymentMethod = paymentMethod;
        this.accounts = accounts;
    }

    @Override
    public final Object call() {
        switch (queryType) {
            case 0: {
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT SUM(income) FROM incomeexpense WHERE paymentMethod=?  AND accounts IN (");
                // With accounts {"Cash","Bank","Card"} this is 3, so the query has paymentMethod=?
                // followed by three IN placeholders, four in all.
                int _inputSize = accounts == null ? 1 : accounts.length;
                // The text after the placeholder list carries the isDeleted =0 filter, so rows
                // flagged as deleted are left out of the sum. Every case in this switch includes
                // that filter.
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ", _stringBuilder);
                // The second TransactionQuery7 argument is different in every case of this switch, so
                // copying a case means choosing that number as well.
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 3, paymentMethod, accounts);
                // This read is read-only, outside a transaction, and returns at once. A null
                // Double from the statement throws NullPointerException at the getClass check
                // below instead of being returned.
                final Double _result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) db.store, true, false, _statement);
                _result.getClass();
                return _result;
            }


            // Uses the same WHERE as case 0 but selects whole rows by date descending. Case 12 is
            // the ascending LiveData twin, and the default is the ascending blocking List form.
            case 1:{
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE paymentMethod=?  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                // The IN list is built on each call, so the SQL text depends on the account count
                // and this LiveData is bound to this one array. A different selection needs a new
                // call.
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date DESC", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 6, paymentMethod, accounts);

                // Nothing runs yet. Room's LiveData executes the statement when observed and again
                // after each change to incomeexpense, so the returned object must be observed to
                // see rows.
                return ((EntryRoomDatabase_Impl) db.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, _statement);
            }

            case 2: {
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;
                // The income=? OR expense=? search has three forms: this ascending LiveData, case
                // 8 as an ascending List, and case 11 as a descending LiveData.
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE (income=? OR expense=?)  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date Asc", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 11, paymentMethod, accounts);

                return ((EntryRoomDatabase_Impl) db.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, _statement);

            }

            case 3: {
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;

                // Searches notes or subcategory with LIKE, date descending, as LiveData. Case 7
                // runs the same filter ascending and returns a List directly.
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date DESC", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 1, paymentMethod, accounts);

                return ((EntryRoomDatabase_Impl) db.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, _statement);


            }

            case 4:{
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;
                // Here the list sized from accounts is a category NOT IN list, and the two LIKE
                // placeholders follow it. With 2 accounts, the list takes positions 1 and 2 and
                // the LIKE values take 3 and 4. _inputSize is passed on to CategoryFilterQuery as
                // well.
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT SUM(income) FROM incomeexpense  WHERE category NOT IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                FormatUtils.appendIndentAndThree(_stringBuilder, _inputSize, ")  AND (notes LIKE ","?"," OR subcategory LIKE ");
                // The subcategory LIKE placeholder is added here, after the fragments passed to
                // appendIndentAndThree end with " OR subcategory LIKE ".
                final String _sql = _stringBuilder.append("?").append(" )  AND isDeleted =0 ").toString();
                CategoryFilterQuery _statement = new CategoryFilterQuery(_sql,accounts,_inputSize,paymentMethod,1);
                // Runs read-only like case 0 and returns a Double, with the same null check below.
                final Double _result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) db.store, true, false, _statement);
                _result.getClass();
                return _result;
            }

            case 5: {
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;
                // The notes-only LIKE search comes as an ascending LiveData here, a descending
                // LiveData in case 9 and an ascending List in case 10.
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE (notes LIKE ?)  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date Asc", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 9, paymentMethod, accounts);

                return ((EntryRoomDatabase_Impl) db.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, _statement);


            }


            case 6:{
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;
                // This is the expense total for the same filter as case 0. The two differ only in
                // the summed column and the statement mode (0 here, 3 there).
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT SUM(expense) FROM incomeexpense WHERE " +
                                " paymentMethod=?  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 0, paymentMethod, accounts);
                final Double _result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) db.store, true, false, _statement);
                _result.getClass();
                return _result;


            }

            case 7:{
                ViewModelFactoryHelper  db = (ViewModelFactoryHelper) owner.target;
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date ASC ", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 8, paymentMethod, accounts);


                // This is a blocking read. Unlike case 3 it does not track changes, so the List is
                // a snapshot taken when call runs.
                return  (List<EntryRecord>) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) db.store,true,false, _statement);

            }




            // This is the List form of case 2's search; both sort by date ascending.
            case 8: {
                ViewModelFactoryHelper  db = (ViewModelFactoryHelper) owner.target;
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE (income=? OR expense=?)  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date Asc", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 7, paymentMethod, accounts);


                return  (List<EntryRecord>) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) db.store,true,false, _statement);

            }

            case 9:{
                ViewModelFactoryHelper  db = (ViewModelFactoryHelper) owner.target;
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE (notes LIKE ?)  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date DESC", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 12, paymentMethod, accounts);

                return ((EntryRoomDatabase_Impl) db.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, _statement);

            }

            case 10: {
                ViewModelFactoryHelper  db = (ViewModelFactoryHelper) owner.target;
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE (notes LIKE ?)  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date Asc", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 4, paymentMethod, accounts);


                // Same SQL as case 5, but returned on the calling thread as a List.
                return  (List<EntryRecord>) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) db.store,true,false, _statement);

            }

            case 11:{
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE (income=? OR expense=?)  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date DESC", _stringBuilder);
                // Descending variant of case 2, otherwise identical.
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 5, paymentMethod, accounts);

                return ((EntryRoomDatabase_Impl) db.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, _statement);

            }

            case 12:{
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE paymentMethod=?  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                // Ascending LiveData twin of case 1. The default case runs the same SQL as a
                // one-off List.
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date Asc", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 10, paymentMethod, accounts);

                return ((EntryRoomDatabase_Impl) db.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, _statement);


            }

            case 13:{
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;
                // Expense counterpart of case 4. The last CategoryFilterQuery argument is 0 here and
                // 1 there.
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT SUM(expense) FROM incomeexpense  WHERE category NOT IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                FormatUtils.appendIndentAndThree(_stringBuilder, _inputSize, ")  AND (notes LIKE ","?"," OR subcategory LIKE ");
                final String _sql = _stringBuilder.append("?").append(" )  AND isDeleted =0 ").toString();
                CategoryFilterQuery _statement = new CategoryFilterQuery(_sql,accounts,_inputSize,paymentMethod,0);
                final Double _result = (Double) DBUtil.performBlocking((EntryRoomDatabase_Impl) db.store, true, false, _statement);
                _result.getClass();
                return _result;
            }



            // Any queryType outside 0 to 13 lands here and gets the paymentMethod rows by date
            // ascending as a List, so an unknown type returns this list rather than throwing.
            default: {
                ViewModelFactoryHelper db = (ViewModelFactoryHelper) owner.target;
                StringBuilder _stringBuilder = FormatUtils.startBuilder(db,"SELECT * FROM incomeexpense WHERE paymentMethod=?  AND accounts IN (");
                int _inputSize = accounts == null ? 1 : accounts.length;
                final String _sql = FormatUtils.appendLineWithIndent(_inputSize, ")  AND isDeleted =0 ORDER BY date Asc", _stringBuilder);
                TransactionQuery7 _statement = new TransactionQuery7(_sql, 2, paymentMethod, accounts);


                return  (List<EntryRecord>) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) db.store,true,false, _statement);

            }

        }
    }
}
