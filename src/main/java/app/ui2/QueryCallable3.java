/*
 * Runs one of five queries against the Room database that the ComponentHolder in owner.target
 * holds as primary, chosen by kind and using the stored start, end and notebookName. Kinds 0, 1
 * and any other value return LiveData from the database's InvalidationTracker, which reruns an
 * ExpenseQueryTask (variants 3, 4 and 7) while observed whenever the notebook table changes. Kinds
 * 2 and 3 run variants 6 and 5 once and block until they yield an Integer. The LiveData branches
 * therefore return at once, while the blocking ones wait on the database.
 */
package app.ui2;

import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import app.dispatch.DispatchListener;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class QueryCallable3 implements Callable {
    public final int kind;
    public final DispatchListener owner;
    public final long start;
    public final long end;
    public final String notebookName;

    public QueryCallable3(DispatchListener owner, long start, long end, String notebookName, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.notebookName = notebookName;
    }

    /**
     * Takes the string before the range, unlike the other constructor. Both store it in
     * notebookName, so callers choose the constructor by argument order.
     */
    public QueryCallable3(DispatchListener owner, String guid, long start, long end, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.notebookName = guid;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0 -> {
                ComponentHolder room = ((ComponentHolder) owner.target);
                InvalidationTracker tracker = ((EntryRoomDatabase_Impl) room.primary).getInvalidationTracker();
                String[] tables = {"notebook"};
                long end = this.end;
                String notebook = this.notebookName;
                long start = this.start;
                // false means the computation does not run inside a transaction. These variants
                // take the range first, then the notebook.
                return tracker.createLiveData(tables, false, new ExpenseQueryTask(start, end, notebook, 3));
            }
            case 1 -> {
                ComponentHolder room = ((ComponentHolder) owner.target);
                InvalidationTracker tracker = ((EntryRoomDatabase_Impl) room.primary).getInvalidationTracker();
                String[] tables = {"notebook"};
                long end = this.end;
                String notebook = this.notebookName;
                long start = this.start;
                return tracker.createLiveData(tables, false, new ExpenseQueryTask(start, end, notebook, 4));
            }
            case 2 -> {
                ComponentHolder dao = (ComponentHolder) owner.target;
                long start = this.start;
                long end = this.end;
                String notebook = this.notebookName;
                // The blocking variants take the notebook first, then the range.
                ExpenseQueryTask query = new ExpenseQueryTask(notebook, start, end, 6);
                // performBlocking runs the task read-only (true) and outside a transaction (false)
                // on the calling thread. The cast throws ClassCastException if the task yields
                // anything but an Integer.
                Object result = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.primary, true, false, query);
                return result;
            }
            case 3 -> {
                ComponentHolder dao = (ComponentHolder) owner.target;
                long start = this.start;
                long end = this.end;
                String notebook = this.notebookName;
                ExpenseQueryTask query = new ExpenseQueryTask(notebook, start, end, 5);
                Object result = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.primary, true, false, query);
                return result;
            }
            default -> {
                ComponentHolder room = ((ComponentHolder) owner.target);
                InvalidationTracker tracker = ((EntryRoomDatabase_Impl) room.primary).getInvalidationTracker();
                String[] tables = {"notebook"};
                long end = this.end;
                String notebook = this.notebookName;
                long start = this.start;
                return tracker.createLiveData(tables, false, new ExpenseQueryTask(start, end, notebook, 7));
            }
        }
    }
}
