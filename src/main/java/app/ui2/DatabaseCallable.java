/*
 * Callable that writes one ExpenseRecord through the EntryDataLoader held as the listener's
 * target. It either calls the loader's insert method or runs a DelegatingFunction inside a
 * database transaction.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import app.dispatch.DispatchListener;

import java.util.concurrent.Callable;

public final class DatabaseCallable implements Callable {
    // 0: insert the entity, otherwise run the delegating write
    public final int kind;
    public final DispatchListener source;
    public final ExpenseRecord entity;

    public DatabaseCallable(DispatchListener dispatchListener, ExpenseRecord expenseRecord, int i) {
        this.kind = i;
        this.source = dispatchListener;
        this.entity = expenseRecord;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // The target must be an EntryDataLoader, or the cast throws ClassCastException.
                return ((EntryDataLoader) this.source.target).insert(this.entity);
            default:
                EntryDataLoader entryDataLoader = (EntryDataLoader) this.source.target;
                entryDataLoader.getClass();
                DelegatingFunction delegatingFunction = new DelegatingFunction(entryDataLoader, this.entity, 1);
                // The arguments false and true run the block as a write inside a transaction,
                // blocking until it completes. The Integer it produces is returned unchanged.
                Integer numValueOf = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) entryDataLoader.database, false, true, delegatingFunction);
                // getClass() dereferences the result, so a null count throws here rather than in
                // the caller.
                numValueOf.getClass();
                return numValueOf;
        }
    }
}
