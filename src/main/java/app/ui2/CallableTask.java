package app.ui2;

import app.interop.CallbackAdapter;
import app.repository.DaoHolder;

import com.google.common.util.concurrent.SimpleTimeLimiter;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Runs one database operation off the calling thread. The kind decides how owner, argA and argB
 * are cast.
 */
public final class CallableTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argA;
    public final Object argB;

    public CallableTask(Object owner, int kind, Object argA, Object argB) {
        this.kind = kind;
        this.owner = owner;
        this.argA = argA;
        this.argB = argB;
    }

    @Override
    public final Object call() throws Exception {
        DbQueryTask task;
        switch (this.kind) {
            case 0:
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.owner;
                ActionModeCallbackWrapper actionModeCallbackWrapper = (ActionModeCallbackWrapper) callbackAdapter.target;
                actionModeCallbackWrapper.getClass();
                // Kinds 0 and 3 pass argB first and argA second, while kind 1 passes argA first.
                // Keep each order matched to its task.
                task = new DbQueryTask((String) this.argB, (String) this.argA, 0);
                // The flag pair here is false, true, the reverse of kind 1. Keep it paired with
                // the task it runs.
                Integer num = (Integer) B0.P_2.f0((EntryRoomDatabase_Impl) actionModeCallbackWrapper.callback, false, true, task);
                // getClass() throws if the task returned null, so a null count makes the call fail
                // instead of being returned.
                num.getClass();
                return num;
            case 1:
                DaoHolder daoHolder = (DaoHolder) this.owner;
                EntryDataLoader entryDataLoader = (EntryDataLoader) daoHolder.dao;
                entryDataLoader.getClass();
                task = new DbQueryTask((String) this.argA, (String) this.argB, 1);
                return (ExpenseRecord) B0.P_2.f0((EntryRoomDatabase_Impl) entryDataLoader.database, true, false, task);
            case 2:
                SqliteDatabase sqliteDatabase = (SqliteDatabase) ((B0.a_2) this.owner).b;
                sqliteDatabase.getClass();
                RecordItem second = (RecordItem) this.argB;
                RecordItem first = (RecordItem) this.argA;
                EntityPairTask pairTask = new EntityPairTask(sqliteDatabase, 0, first, second);
                Integer num2 = (Integer) B0.P_2.f0((EntryRoomDatabase_Impl) sqliteDatabase.store, false, true, pairTask);
                num2.getClass();
                return num2;
            case 3:
                DaoHolder daoHolder2 = (DaoHolder) this.owner;
                B0.n_2 invalidationTracker = ((EntryRoomDatabase_Impl) ((ComponentHolder) daoHolder2.dao).primary).i();
                task = new DbQueryTask((String) this.argB, (String) this.argA, 4);
                // Returns what the tracker's call gives back for the "notebook" table and this
                // task.
                return invalidationTracker.b(new String[]{"notebook"}, task);
            default:
                // owner must be a Method. argA and argB are passed on uncast except for the array
                // cast.
                return SimpleTimeLimiter.b((Method) this.owner, this.argA, (Object[]) this.argB);
        }
    }
}
