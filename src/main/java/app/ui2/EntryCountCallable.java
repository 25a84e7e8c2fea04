/*
 * Wraps one entry DAO operation in a Callable. The DAO is taken from the listener's target, and
 * its database from the DAO's primary field. A SwitchedInvoker holding the DAO, the repository
 * value and a code is run through Room's DBUtil.performBlocking, and its result is returned.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.dispatch.DispatchListener;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;


public final class EntryCountCallable implements Callable {

    /**
     * Kinds 0 and 1 pass their own value as the SwitchedInvoker code; any other value passes 2.
     */
    public final int kind;
    public final LabeledTime repository;
    public final DispatchListener holder;

    public EntryCountCallable(DispatchListener holder, LabeledTime repository, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.repository = repository;
    }

    // Runs the DAO operation selected by kind in a blocking write transaction
    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                Integer n;
                ComponentHolder entryDao = (ComponentHolder) this.holder.target;
                SwitchedInvoker callable = new SwitchedInvoker(entryDao, this.repository, 2);
                EntryRoomDatabase_Impl mDatabase = (EntryRoomDatabase_Impl) entryDao.primary;
                Object object = DBUtil.performBlocking(mDatabase, false, true, callable);
                // The cast requires the operation to return an Integer; a different type throws
                // ClassCastException.
                n = (Integer)object;
                return n;
            }
            case 1: {
                Long l;
                ComponentHolder entryDao = (ComponentHolder) this.holder.target;
                SwitchedInvoker callable = new SwitchedInvoker(entryDao, this.repository, 1);
                EntryRoomDatabase_Impl mDatabase = (EntryRoomDatabase_Impl) entryDao.primary;
                Object object = DBUtil.performBlocking(mDatabase, false, true, callable);
                // Kind 1 expects a Long, unlike the Integer expected by kind 0 and the default.
                l = (Long)object;
                return l;
            }
            case 0: {
                Integer n;
                ComponentHolder entryDao = (ComponentHolder) this.holder.target;
                SwitchedInvoker callable = new SwitchedInvoker(entryDao, this.repository, 0);
                EntryRoomDatabase_Impl mDatabase = (EntryRoomDatabase_Impl) entryDao.primary;
                Object object = DBUtil.performBlocking(mDatabase, false, true, callable);
                n = (Integer)object;
                return n;
            }
        }
    }
}
