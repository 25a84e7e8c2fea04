/*
 * Each call reaches through holder.target, cast to RoomInserter, to its database, cast to
 * EntryRoomDatabase_Impl. The holder must therefore already point at a RoomInserter that has a
 * database, or the casts fail.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.dispatch.DispatchListener;
import app.db.query.DaoTask2;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable whose queryKind picks one of four database queries, all run against the database of the
 * holder's RoomInserter target. Only kind 2 returns LiveData; the others return a one-shot result.
 */
public final class EntryQueries implements Callable {
    public final int queryKind;
    public final DispatchListener holder;

    public EntryQueries(DispatchListener holder, int queryKind) {
        this.queryKind = queryKind;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        switch (this.queryKind) {
            case 0:
                DaoTask2 queryFunction = new DaoTask2(27);
                // performBlocking runs DaoTask2 mode 27 on the calling thread as a read-only
                // access outside a transaction and returns once the List is built.
                List catList = (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((RoomInserter) this.holder.target).database, true, false, queryFunction);
                return catList;
            case 1:
                DaoTask2 queryFunction2 = new DaoTask2(28);
                // Same blocking path as kind 0, but with DaoTask2 mode 28 and the result cast to
                // LabelItem.
                LabelItem defaultCategoryName = (LabelItem) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((RoomInserter) this.holder.target).database, true, false, queryFunction2);
                return defaultCategoryName;
            case 2:
                String[] tableNames = {"paymentMethod"};
                DaoTask2 queryFunction3 = new DaoTask2(29);
                // Room re-runs DaoTask2 mode 29 whenever the invalidation tracker reports a change
                // to the paymentMethod table, so observers get fresh data without calling again.
                return ((EntryRoomDatabase_Impl) ((RoomInserter) this.holder.target).database).getInvalidationTracker().createLiveData(tableNames, false, queryFunction3);
            default:
                DispatchFunction invalidationObserver = new DispatchFunction(0);
                Integer i = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((RoomInserter) this.holder.target).database, true, false, invalidationObserver);
                // getClass() on a null Integer throws NullPointerException, so a null result fails
                // here instead of reaching the caller.
                i.getClass();
                return i;
        }
    }
}
