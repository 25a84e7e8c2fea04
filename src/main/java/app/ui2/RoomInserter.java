package app.ui2;

import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase_Impl;

import app.db.query.BillingFlow;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import workdata.InsertAdapter;
import workdata.StatementAdapter;

/**
 * Holds a database and three helper objects. The same type is built for the entry database or for
 * the WorkManager database.
 */
public final class RoomInserter {
    public final BillingFlow database;
    public final Object firstDao;
    public final Object secondDao;
    public final Object thirdDao;

    public RoomInserter(EntryRoomDatabase_Impl database) {
        this.database = database;
        this.firstDao = new EntryLoader(5);
        this.secondDao = new EntryAggregator(10);
        this.thirdDao = new EntryAggregator(11);
    }

    public RoomInserter(WorkDatabase_Impl database) {
        this.database = database;
        this.firstDao = new InsertAdapter(database, 4);
        this.secondDao = new StatementAdapter(database, 1);
        this.thirdDao = new StatementAdapter(database, 2);
    }

    /**
     * The cast throws ClassCastException for an instance built with the WorkDatabase_Impl
     * constructor. Unboxing a null result throws NullPointerException.
     */
    public long insertItem(CategoryName category) {
        TransactionCountCall insertTask = new TransactionCountCall(this, category, 0);
        long id = (Long) DBUtil.performBlocking((EntryRoomDatabase_Impl) this.database,
                false, true, insertTask);
        return id;
    }
}
