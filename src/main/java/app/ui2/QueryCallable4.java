/*
 * Callable that runs one of three DispatchFunction queries on the entry database, returning an
 * Integer, a List, or a LiveData that watches the subcategory table.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.dispatch.DispatchListener;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryCallable4 implements Callable {
    // selects which DispatchFunction query is run
    public final int kind;
    public final DispatchListener listener;

    public QueryCallable4(DispatchListener dispatchListener, int i) {
        this.kind = i;
        this.listener = dispatchListener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                DispatchFunction function = new DispatchFunction(1);
                // performBlocking with true, false runs the block read-only and outside a
                // transaction, blocking the calling thread; the listener's target must be an
                // EmojiMetadataLoader backed by an EntryRoomDatabase_Impl.
                Object result = DBUtil.performBlocking((EntryRoomDatabase_Impl) ((EmojiMetadataLoader) this.listener.target).source, true, false, function);
                return (Integer) result;
            case 1:
                DispatchFunction function2 = new DispatchFunction(2);
                return (List) DBUtil.performBlocking((EntryRoomDatabase_Impl) ((EmojiMetadataLoader) this.listener.target).source, true, false, function2);
            default:
                DispatchFunction function3 = new DispatchFunction(3);
                // No query runs here: createLiveData returns a LiveData that runs function3 when
                // observed and again whenever the subcategory table is invalidated.
                return ((EntryRoomDatabase_Impl) ((EmojiMetadataLoader) this.listener.target).source).getInvalidationTracker().createLiveData(new String[]{"subcategory"}, false, function3);
        }
    }
}
