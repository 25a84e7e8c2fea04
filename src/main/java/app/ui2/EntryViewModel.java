/*
 * Gives screens blocking access to the entry DAO. A DispatchListener wraps the Room database's
 * noteDao(), and each public call wraps that listener in a task and submits it to
 * EntryRoomDatabase.executor. The call then waits on the returned Future. Failures are printed and
 * replaced by a default value instead of being thrown.
 */
package app.ui2;

import android.app.Application;

import app.dispatch.DispatchListener;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class EntryViewModel extends androidx.lifecycle.AndroidViewModel {
    public final DispatchListener repository;

    public EntryViewModel(Application application) {
        super(application);
        DispatchListener i_ = new DispatchListener(23);
        i_.target = EntryRoomDatabase.getInstance(application).noteDao();
        repository = i_;
    }

    public final long insertEntry(LabelItem entry) {
        DispatchListener repository = this.repository;
        repository.getClass();
        TransactionCountTask task = new TransactionCountTask(repository, entry, 0);
        Future future = EntryRoomDatabase.executor.submit(task);
        try {
            // future.get() blocks the calling thread until the executor finishes. An interrupt or
            // task failure yields 0, which looks the same as a real 0 result.
            return (Long) future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return 0L;
    }



    public final List getEntries() {
        DispatchListener repository = this.repository;
        repository.getClass();
        EntryQueries callable = new EntryQueries(repository, 0);
        Future future = EntryRoomDatabase.executor.submit(callable);
        try {
            return (List) future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Failure yields null here, and getNames and getAllNames pass that null on to their
        // callers.
        return null;
    }

    /** Inserts the payment method; the dialogs call it insert. */
    public final long insert(LabelItem entry) {
        return insertEntry(entry);
    }

    public final List<String> getAllNames() {
        return getNames();
    }

    /** The payment-method names, as the transfer screen's spinners list them. */
    public final List<String> getNames() {
        // The raw list is cast to List<String> without checking; a wrong element type would only
        // fail where an element is read.
        return (List<String>) getEntries();
    }
}
