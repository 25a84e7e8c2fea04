/*
 * A Callable that a ReportRepository runs against the incomeexpense table through the Room
 * database held as the store of dbHolder.target. Results come back in two forms. Kinds 0 and 3
 * return LiveData from the database's invalidation tracker, which reruns the query whenever
 * incomeexpense changes. The other kinds run at once on the calling thread through
 * DBUtil.performBlocking and return a List or an Integer. Each case builds a DaoTask2 with its own
 * fixed code.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;
import app.db.query.DaoTask2;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of several fixed DaoTask2 queries, chosen by kind. Cases 2 and default read
 * entries and then run a second query.
 */
public final class AllTransactionsTask implements Callable {
    /**
     * Values outside 0 to 5 run the default case.
     */
    public final int kind;
    /**
     * Its target must be a ViewModelFactoryHelper whose store is an EntryRoomDatabase_Impl; any
     * other type fails with ClassCastException at the cast in each case.
     */
    public final ReportRepository dbHolder;

    public AllTransactionsTask(ReportRepository dbHolder, int kind) {
        this.kind = kind;
        this.dbHolder = dbHolder;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                DaoTask2 query = new DaoTask2(20);
                // The query does not run here. createLiveData, with inTransaction false, runs it
                // when the LiveData becomes active and again each time incomeexpense is
                // invalidated.
                return ((EntryRoomDatabase_Impl) helper.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            }
            case 1: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                DaoTask2 query = new DaoTask2(18);
                // The arguments mean read-only and not in a transaction; the call blocks the
                // calling thread until the rows are read.
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, query);
            }
            // Each listed entry's bill goes to deleteContentUri before query2 runs. A null
            // or empty list skips straight to query2.
            case 2: {
                DaoTask2 query = new DaoTask2(23);
                ReportRepository helper = dbHolder;
                ViewModelFactoryHelper viewModelHelper = (ViewModelFactoryHelper) helper.target;
                List results = (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelHelper.store, true, false, query);
                if (results != null && !results.isEmpty()) {
                    Iterator it = results.iterator();
                    while (it.hasNext()) {
                        EntryRecord entry = (EntryRecord) it.next();
                        // Each deleteContentUri call runs outside query2's transaction, one bill
                        // at a time in list order.
                        helper.deleteContentUri(entry.bill);
                    }
                }
                DaoTask2 query2 = new DaoTask2(24);
                // The second query is a write (read-only false) run inside a transaction. The cast
                // and getClass throw ClassCastException or NullPointerException here if it yields
                // anything other than a non-null Integer.
                Object result = DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelHelper.store, false, true, query2);
                ((Integer) result).getClass();
                return result;
            }
            case 3: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                DaoTask2 query = new DaoTask2(16);
                return ((EntryRoomDatabase_Impl) helper.store).getInvalidationTracker().createLiveData(new String[]{"incomeexpense"}, false, query);
            }
            case 4: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                DaoTask2 query = new DaoTask2(22);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, query);
            }
            case 5: {
                ViewModelFactoryHelper helper = (ViewModelFactoryHelper) dbHolder.target;
                DaoTask2 query = new DaoTask2(21);
                Object result = DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, query);
                ((Integer) result).intValue();
                return result;
            }
            default: {
                // Same order of steps as case 2: list with code 19, delete each bill's content,
                // then run the transactional write with code 17.
                DaoTask2 query = new DaoTask2(19);
                ReportRepository helper = dbHolder;
                ViewModelFactoryHelper viewModelHelper = (ViewModelFactoryHelper) helper.target;
                List results = (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelHelper.store, true, false, query);
                if (results != null && !results.isEmpty()) {
                    Iterator it = results.iterator();
                    while (it.hasNext()) {
                        EntryRecord entry = (EntryRecord) it.next();
                        helper.deleteContentUri(entry.bill);
                    }
                }
                DaoTask2 query2 = new DaoTask2(17);
                Object result = DBUtil.performBlocking((EntryRoomDatabase_Impl) viewModelHelper.store, false, true, query2);
                ((Integer) result).getClass();
                return result;
            }
        }
    }
}
