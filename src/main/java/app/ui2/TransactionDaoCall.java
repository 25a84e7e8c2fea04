/*
 * Runs one query on the entries database, chosen by queryType, against the EntryRoomDatabase_Impl
 * held by the ViewModelFactoryHelper behind owner.target. The FinanceQuery mode number differs in
 * each case and selects the statement. Plain reads return a List of EntryRecord from a read-only,
 * non-transactional performBlocking call. Case 6 instead returns LiveData that re-runs when the
 * incomeexpense table changes. Cases 0, 4 and the default pass the bill of each entry they find to
 * owner.deleteContentUri, then run a write in a transaction and return its Integer.
 */
package app.ui2;

import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import app.finance.query.FinanceQuery;

import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionDaoCall implements Callable {
    public final int queryType;
    public final ReportRepository owner;
    public final String value;

    public TransactionDaoCall(ReportRepository owner, String value, int queryType) {
        this.queryType = queryType;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (queryType) {

            // Matching entries are read and passed to deleteContentUri first, and the Integer-returning
            // statement runs only afterwards.
            case 0:{
                ReportRepository db = owner;

                ViewModelFactoryHelper appDb = (ViewModelFactoryHelper) db.target;

                FinanceQuery _statement = new FinanceQuery(value, 11);
                EntryRoomDatabase_Impl database = (EntryRoomDatabase_Impl) appDb.store;
                // This read is its own read-only call, and the write below opens a separate
                // transaction afterwards.
                final List<EntryRecord> _result =  (List<EntryRecord>) DBUtil.performBlocking(database,true,false, _statement);
                // hand each matching entry to the repository before the write query runs
                if (_result!=null && !_result.isEmpty()){
                    for (EntryRecord trans: _result){
                        db.deleteContentUri(trans.bill);
                    }
                }
                FinanceQuery _statement2 = new FinanceQuery(value,9);
                final Integer _result2 = (Integer) DBUtil.performBlocking(database, false, true, _statement2);
                // A null Integer from the write throws NullPointerException here rather than
                // reaching the caller. The same check follows the writes in case 4 and the
                // default.
                _result2.getClass();
                return _result2;
            }

            case 1:{
                // Cases 1, 2, 3, 5 and 7 share this shape and differ only in the FinanceQuery mode
                // (12, 8, 7, 10 and 5). Each returns its list on the calling thread.
                FinanceQuery _statement = new FinanceQuery(value, 12);
                return  (List<EntryRecord>) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) ((ViewModelFactoryHelper) owner.target).store,true,false, _statement);
            }

            case 2: {
                FinanceQuery _statement = new FinanceQuery(value, 8);
                return  (List<EntryRecord>) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) ((ViewModelFactoryHelper) owner.target).store,true,false, _statement);
            }

            case 3: {
                FinanceQuery _statement = new FinanceQuery(value, 7);
                return  (List<EntryRecord>) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) ((ViewModelFactoryHelper) owner.target).store,true,false, _statement);
            }

            // Same pattern as case 0 for one account: its entries come from getEntriesByAccounts
            // with a one-element array. A null or empty result skips the loop, and the statement
            // still runs.
            case 4: {
                ReportRepository db = owner;
                ViewModelFactoryHelper appDb = (ViewModelFactoryHelper) db.target;

                List<EntryRecord> _result=appDb.getEntriesByAccounts(new String[]{value});
                if (_result!=null && !_result.isEmpty()){
                    for (EntryRecord trans: _result){
                        db.deleteContentUri(trans.bill);
                    }
                }

                // The entries are found through getEntriesByAccounts, while the write uses
                // FinanceQuery mode 3, and both are keyed by the same value.
                FinanceQuery _statement = new FinanceQuery(value,3);
                final Integer _result2 = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) appDb.store, false, true, _statement);
                _result2.getClass();
                return _result2;

            }

            case 5: {

                FinanceQuery _statement = new FinanceQuery(value, 10);

                return  (List<EntryRecord>) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) ((ViewModelFactoryHelper) owner.target).store,true,false, _statement);

            }

            case 6: {
                FinanceQuery _statement = new FinanceQuery(value, 6);

                // Nothing is queried at this point. The LiveData runs mode 6 when it is observed
                // and again whenever Room invalidates the incomeexpense table, so it yields rows
                // only while observed.
                return ((EntryRoomDatabase_Impl) ((ViewModelFactoryHelper) owner.target).store).getInvalidationTracker().createLiveData(
                        new String[]{"incomeexpense"}, false, _statement);
            }

            case 7: {
                FinanceQuery _statement = new FinanceQuery(value, 5);

                return  (List<EntryRecord>) DBUtil.performBlocking(
                        (EntryRoomDatabase_Impl) ((ViewModelFactoryHelper) owner.target).store,true,false, _statement);

            }

            // Any queryType other than 0 to 7. It follows case 4 for one category, looking its
            // entries up by category.
            default: {

                ReportRepository db = owner;
                ViewModelFactoryHelper appDb = (ViewModelFactoryHelper) db.target;

                List<EntryRecord> _result=appDb.getEntriesByCategories(new String[]{value});
                if (_result!=null && !_result.isEmpty()){
                    for (EntryRecord trans: _result){
                        db.deleteContentUri(trans.bill);
                    }
                }

                // Mode 4 is the write here, while the entries were found through
                // getEntriesByCategories. A change to how categories are matched has to be made in
                // both places.
                FinanceQuery _statement = new FinanceQuery(value,4);
                final Integer _result2 = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) appDb.store, false, true, _statement);
                _result2.getClass();
                return _result2;

            }
        }
    }
}
