/*
 * Callable that runs a QueryInvoker write against the entry database and hands back its result, a
 * Long for variant 0 and an Integer for any other variant.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.dispatch.DispatchListener;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class EntryWriteCallable implements Callable {
    // selects which QueryInvoker variant is run
    public final int kind;
    public final DispatchListener listener;
    public final EntrySource params;

    public EntryWriteCallable(DispatchListener dispatchListener, EntrySource queryParams, int i) {
        this.kind = i;
        this.listener = dispatchListener;
        this.params = queryParams;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The listener's target must be an EmojiMetadataLoader whose source is an
                // EntryRoomDatabase_Impl; otherwise the cast throws ClassCastException.
                EmojiMetadataLoader loader = (EmojiMetadataLoader) this.listener.target;
                QueryInvoker queryInvoker = new QueryInvoker(loader, this.params, 0);
                // performBlocking with false, true runs the block as a non-read-only call inside a
                // transaction and blocks the calling thread until it returns.
                Object result = DBUtil.performBlocking((EntryRoomDatabase_Impl) loader.source, false, true, queryInvoker);
                return (Long) result;
            default:
                EmojiMetadataLoader loader2 = (EmojiMetadataLoader) this.listener.target;
                QueryInvoker queryInvoker2 = new QueryInvoker(loader2, this.params, 1);
                Object result2 = DBUtil.performBlocking((EntryRoomDatabase_Impl) loader2.source, false, true, queryInvoker2);
                return (Integer) result2;
        }
    }
}
