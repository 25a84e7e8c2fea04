/*
 * Callable that runs one fixed query, chosen by kind, against the Room database held by the target
 * EntryDataLoader. Kinds 0 and 5 return LiveData that watches the category table. The other kinds
 * block the calling thread until a read-only, non-transactional query finishes, then return its
 * record, list or count.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import app.db.query.DaoTask2;
import app.dispatch.DispatchListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class DatabaseQueryCallable implements Callable {
    // selects which query is run
    public final int kind;
    public final DispatchListener source;

    public DatabaseQueryCallable(DispatchListener dispatchListener, int i) {
        this.kind = i;
        this.source = dispatchListener;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // The LiveData recomputes whenever Room reports a change to the category table, so
                // callers observe it instead of calling again.
                return ((EntryRoomDatabase_Impl) ((EntryDataLoader) this.source.target).database).getInvalidationTracker().createLiveData(new String[]{"category"}, false, new DaoTask2(6));
            case 1:
                // The second and third arguments mark the call as read-only and not wrapped in a
                // transaction.
                return (ExpenseRecord) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((EntryDataLoader) this.source.target).database, true, false, new DaoTask2(9));
            case 2:
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((EntryDataLoader) this.source.target).database, true, false, new DaoTask2(13));
            case 3:
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((EntryDataLoader) this.source.target).database, true, false, new DaoTask2(10));
            case 4:
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((EntryDataLoader) this.source.target).database, true, false, new DaoTask2(15));
            case 5:
                return ((EntryRoomDatabase_Impl) ((EntryDataLoader) this.source.target).database).getInvalidationTracker().createLiveData(new String[]{"category"}, false, new DaoTask2(7));
            case 6:
                Integer numValueOf = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((EntryDataLoader) this.source.target).database, true, false, new DaoTask2(8));
                // getClass() dereferences the count, so a null result throws here rather than in
                // the caller.
                numValueOf.getClass();
                return numValueOf;
            case 7:
                Integer numValueOf2 = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((EntryDataLoader) this.source.target).database, true, false, new DaoTask2(11));
                numValueOf2.getClass();
                return numValueOf2;
            default:
                // Any kind above 7 ends here and returns a single record.
                return (ExpenseRecord) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((EntryDataLoader) this.source.target).database, true, false, new DaoTask2(12));
        }
    }
}
