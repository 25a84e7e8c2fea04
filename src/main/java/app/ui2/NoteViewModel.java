/*
 * A subcategory view model whose reads and insert all run on EntryRoomDatabase's executor and wait
 * for the answer. run submits QueryCallable4 over the DispatchListener that wraps reportDao: kind
 * 0 gives the count and kind 1 the sorted names. insert submits EntryWriteCallable. Several public
 * names forward to getTotal and getAllNames, so different forms reach the same two queries.
 */
package app.ui2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.dispatch.DispatchListener;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The subcategory view model: repository holds the subcategory DAO. Calls run QueryCallable4 on the
 * shared database executor and block until it is done.
 */
public class NoteViewModel extends AndroidViewModel {
    public final DispatchListener repository;

    public NoteViewModel(Application application) {
        super(application);
        // DispatchListener 14 wraps reportDao; every query in this class goes through this one
        // holder.
        DispatchListener holder = new DispatchListener(14);
        holder.target = EntryRoomDatabase.getInstance(application).reportDao();
        this.repository = holder;
    }

    private Object run(int kind) {
        try {
            // get blocks until the task ends, so the calling thread waits for the query.
            return EntryRoomDatabase.executor.submit(new QueryCallable4(repository, kind)).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Returns null when the wait is interrupted or the task throws. getTotal turns that null
        // into 0; getAllNames passes it on.
        return null;
    }

    public final int getTotal() {
        Object count = run(0);
        // A null result, including a failed run, counts as 0, so a failure looks the same as an
        // empty table.
        return count != null ? (Integer) count : 0;
    }

    /** The subcategory names, sorted without regard to case. */
    public final List getAllNames() {
        // Returns null when the run fails, so callers get either the list or null.
        return (List) run(1);
    }

    public final List getNames() {
        return getAllNames();
    }

    /** Adds the subcategory (ignored when the name is already there); returns its row id. */
    public final long insert(EntrySource subcategory) {
        try {
            Object id = EntryRoomDatabase.executor.submit(new EntryWriteCallable(repository, subcategory, 0)).get();
            // A null id becomes -1; the cast requires the write task to return a Long.
            return id != null ? (Long) id : -1L;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Returns -1 on interruption or when the task throws, the same value a null id gets.
        return -1L;
    }
    /** The edit form's subcategory sheet asks for the count and names under these names. */
    public final int categoryCount() {
        return getTotal();
    }

    public final List<String> categoryNames() {
        // The cast is unchecked: the element type is not checked here, so a non-String element
        // only shows up when it is read.
        return (List<String>) getAllNames();
    }

    /** The entry form's subcategory sheet asks for the same count and names under these names. */
    public final int getCount() {
        return getTotal();
    }

    public final List getAll() {
        return getAllNames();
    }
}
