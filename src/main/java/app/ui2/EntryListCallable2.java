/*
 * Runs one of two budget queries synchronously against the entry Room database, building a
 * BudgetQueryFunction from timestamp, primary and secondary. holder.target must be an
 * ActionModeCallbackWrapper whose callback is the EntryRoomDatabase_Impl. Kind 0 builds the
 * function with mode 1, runs it read-only without a transaction and returns the List it yields.
 * Any other kind uses mode 0, runs it writable inside a transaction and returns an Integer.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.interop.CallbackAdapter;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class EntryListCallable2 implements Callable {
    public final String primary;
    public final long timestamp;
    public final CallbackAdapter holder;
    public final String secondary;
    /**
     * 0 selects the list query; every other value selects the Integer branch.
     */
    public final int kind;

    public EntryListCallable2(CallbackAdapter holder, long timestamp, String primary, String secondary, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.timestamp = timestamp;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ActionModeCallbackWrapper dao = (ActionModeCallbackWrapper) holder.target;

                String str = primary ; String str2 = secondary;
                long j = timestamp;
                BudgetQueryFunction callback = new BudgetQueryFunction(j, str, str2, 1);
                return (List)DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.callback, true, false, callback);

            }
            default: {
                ActionModeCallbackWrapper dao = (ActionModeCallbackWrapper) holder.target;

                String str3 = primary; String str4 = secondary;
                long j2 = timestamp;
                BudgetQueryFunction callback2 = new BudgetQueryFunction(j2, str3, str4, 0);
                Integer num = (Integer)DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.callback, false, true, callback2);
                 // getClass throws NullPointerException when the block returned null, so this
                 // branch never hands a null Integer to its caller.
                 num.getClass();
                return num;
            }
        }
    }
}
