/*
 * Runs one of two queries through Room and returns its Integer result. Kind 0 builds DaoTask2 with
 * code 25, and any other kind uses code 26. Both take the database from the holder target's
 * primary field and run blocking, with performBlocking's read-only flag on and its transaction
 * flag off.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.dispatch.DispatchListener;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;
import app.db.query.DaoTask2;

import java.util.concurrent.Callable;

public final class RowCountTask implements Callable {
    public final DispatchListener holder;
    public final int kind;

    public RowCountTask(DispatchListener holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                DaoTask2 query = new DaoTask2(25);
                ComponentHolder dao = (ComponentHolder) this.holder.target;
                EntryRoomDatabase_Impl _database = (EntryRoomDatabase_Impl) dao.primary;
                Integer _result = (Integer) DBUtil.performBlocking(_database, true, false, query);
                // getClass() throws NullPointerException if the block returned null, so a null
                // Integer is never returned.
                _result.getClass();
                return _result;
            default:
                DaoTask2 query2 = new DaoTask2(26);
                ComponentHolder dao2 = (ComponentHolder) this.holder.target;
                EntryRoomDatabase_Impl _database2 = (EntryRoomDatabase_Impl) dao2.primary;
                Integer _result2 = (Integer) DBUtil.performBlocking(_database2, true, false, query2);
                _result2.getClass();
                return _result2;
        }
    }
}
