/*
 * Runs one of two database operations for a Budget request as a Callable, blocking until Room
 * finishes it. Kind 0 builds an ArgumentInvoker in mode 0 and returns a Long, while any other kind
 * uses mode 1 and returns an Integer. Both paths take the DAO from the holder's target and the
 * database from the DAO's callback field. Both run with performBlocking's read-only flag off and
 * its transaction flag on.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;
import app.interop.CallbackAdapter;

import java.util.concurrent.Callable;

public final class DaoCallable implements Callable {
    public final int kind;
    public final CallbackAdapter holder;
    public final Budget request;

    public DaoCallable(CallbackAdapter holder, Budget request, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                ActionModeCallbackWrapper dao = (ActionModeCallbackWrapper) this.holder.target;
                dao.getClass();
                ArgumentInvoker param = new ArgumentInvoker(dao, this.request, 0);
                EntryRoomDatabase_Impl _database = (EntryRoomDatabase_Impl) dao.callback;
                Long _result = (Long) DBUtil.performBlocking(_database, false, true, param);
                // getClass() throws NullPointerException if the block returned null, so the caller
                // never receives null.
                _result.getClass();
                return _result;
            default:
                ActionModeCallbackWrapper dao2 = (ActionModeCallbackWrapper) this.holder.target;
                dao2.getClass();
                ArgumentInvoker param2 = new ArgumentInvoker(dao2, this.request, 1);
                EntryRoomDatabase_Impl _database2 = (EntryRoomDatabase_Impl) dao2.callback;
                Integer _result2 = (Integer) DBUtil.performBlocking(_database2, false, true, param2);
                _result2.getClass();
                return _result2;
        }
    }
}
