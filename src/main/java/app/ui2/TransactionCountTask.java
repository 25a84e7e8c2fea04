/*
 * Runs one database action for a LabelItem through the RoomInserter held in store.target. A
 * taskType of 0 returns the result of insert. Any other taskType wraps a ForwardingInvoker in
 * DBUtil.performBlocking as a write inside a transaction and returns its Integer.
 */
package app.ui2;


import androidx.room.util.DBUtil;
import app.dispatch.DispatchListener;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class TransactionCountTask implements Callable {
    public final int taskType;
    public final DispatchListener store;
    public final LabelItem filter;

    public TransactionCountTask(DispatchListener store, LabelItem filter, int taskType) {
        this.taskType = taskType;
        this.store = store;
        this.filter = filter;
    }

    @Override
    public final Object call() {
        switch (taskType) {

            case 0:{
                RoomInserter _db = (RoomInserter) store.target;
                return _db.insert(filter);
            }

            default:{
                RoomInserter _db = (RoomInserter) store.target;

                ForwardingInvoker _statement = new ForwardingInvoker(_db,filter, 1);
                final Integer _result = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) _db.database, false, true, _statement);
                // A null Integer throws NullPointerException here instead of being returned.
                _result.getClass();
                return _result;
            }
        }
    }
}
