package app.ui2;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

/**
 * Holds a database and three helper objects: the payment-method DAO. (The shrinker had merged a
 * WorkManager DAO into this class; WorkManager brings its own, so only the entry database setup is
 * kept.)
 */
public final class RoomInserter {
    public final RoomDatabase database;
    public final Object firstDao;
    public final Object secondDao;
    public final Object thirdDao;

    public RoomInserter(EntryRoomDatabase_Impl database) {
        this.database = database;
        this.firstDao = new EntityInsertBinder(5);
        this.secondDao = new EntityWriteAdapter(10);
        this.thirdDao = new EntityWriteAdapter(11);
    }

    /**
     * Unboxing a null result throws NullPointerException.
     */
    public long insert(LabelItem category) {
        ForwardingInvoker insertTask = new ForwardingInvoker(this, category, 0);
        long id = (Long) DBUtil.performBlocking((EntryRoomDatabase_Impl) this.database,
                false, true, insertTask);
        return id;
    }
}
