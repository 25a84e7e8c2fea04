/*
 * Runs one accounts repository call on whichever thread executes it, choosing the operation by
 * kind. Kinds 0 and 1 go through DaoDelegate inside a writing transaction, and kinds 2 and 3 run a
 * DaoTask2 query read-only. Any other kind builds LiveData instead of querying at once.
 */
package app.ui2;

import androidx.room.util.DBUtil;

import app.db.query.DaoTask2;
import app.dispatch.DispatchListener;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * The accounts repository calls, run against the accounts DAO held in holder.target. kind 0 inserts
 * account (Long), 1 deletes it (Integer), 2 lists the account names, 3 counts the accounts, and any
 * other kind gives the accounts as LiveData that follows the accounts table.
 */
public final class AccountTask implements Callable {
    public final DispatchListener holder;
    public final ValueHolder account;
    public final int kind;

    public AccountTask(DispatchListener holder, ValueHolder account, int kind) {
        this.holder = holder;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // The DAO is read from holder on every call, so it must be set before the task runs.
        DaoHolder dao = (DaoHolder) this.holder.target;
        switch (this.kind) {
            case 0:
                // The flags passed are read-only false and in-transaction true; DaoDelegate's last
                // argument repeats the kind.
                return DBUtil.performBlocking(dao.database, false, true, new DaoDelegate(dao, this.account, 0));
            case 1:
                return DBUtil.performBlocking(dao.database, false, true, new DaoDelegate(dao, this.account, 1));
            case 2:
                return DBUtil.performBlocking(dao.database, true, false, new DaoTask2(3));
            case 3:
                return DBUtil.performBlocking(dao.database, true, false, new DaoTask2(4));
            default:
                // Covers kind 4 and every other value; the query runs when the LiveData is
                // observed and again after writes to the accounts table.
                return ((EntryRoomDatabase_Impl) dao.database).getInvalidationTracker().createLiveData(new String[]{"accounts"}, false, new DaoTask2(5));
        }
    }
}
