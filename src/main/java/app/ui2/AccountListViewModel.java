/*
 * Serves account data to screens by running repository calls on the database's shared executor and
 * waiting for each one to finish. Every public method goes through run with a kind number that
 * AccountTask switches on. The many differently named methods are aliases that return the same
 * result.
 */
package app.ui2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.dispatch.DispatchListener;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The accounts view model. Each call runs an AccountTask on the shared database executor and
 * blocks until it is done; a failed task gives null (0 for the count, -1 for an insert).
 */
public class AccountListViewModel extends AndroidViewModel {
    public final DispatchListener repository;

    public AccountListViewModel(Application application) {
        super(application);
        // repository is built once with the entry DAO as its target, and every AccountTask reads
        // the DAO back from it.
        DispatchListener holder = new DispatchListener(27);
        holder.target = EntryRoomDatabase.getInstance(application).entryDao();
        this.repository = holder;
    }

    private Object run(ValueHolder account, int kind) {
        try {
            // get() blocks the calling thread until the executor finishes the task, so each call
            // waits for the database work.
            return EntryRoomDatabase.executor.submit(new AccountTask(repository, account, kind)).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Reached only after an interrupt or a task failure, once the stack trace has been
        // printed.
        return null;
    }

    /** Adds the account; returns its id, or -1 when the insert fails. */
    public final long insert(ValueHolder account) {
        Object id = run(account, 0);
        // A Long from the task is unboxed: an insert returning 12 gives 12, while a failed run
        // gives null and so -1.
        return id != null ? (Long) id : -1L;
    }

    public final long insertAccount(ValueHolder account) {
        return insert(account);
    }

    /** The account names, sorted without regard to case. */
    public final List<String> getAccountNames() {
        // This is kind 2 in AccountTask; the cast is unchecked, and a failed run returns null
        // rather than an empty list.
        return (List<String>) run(null, 2);
    }

    public final List loadAccounts() {
        return getAccountNames();
    }

    public final List loadAccountNames() {
        return getAccountNames();
    }

    public final List<String> allAccountNames() {
        return getAccountNames();
    }

    public final List<String> getNames() {
        return getAccountNames();
    }

    public final int getTotal() {
        Object count = run(null, 3);
        // A failed run reports 0, which looks the same as an empty table.
        return count != null ? (Integer) count : 0;
    }

    /** Every account (ValueHolder), kept up to date with the accounts table. */
    public final LiveData getAccounts() {
        // Kind 4 reaches AccountTask's default branch; the result is null if the task fails.
        return (LiveData) run(null, 4);
    }

    public final LiveData getAllAccounts() {
        return getAccounts();
    }
    /** The transaction lists' account filters and the edit form's account picker read the names under these names. */
    public final List<String> accountList() {
        return getAccountNames();
    }

    public final List<String> names() {
        return getAccountNames();
    }

    public final List<String> accountNames() {
        return getAccountNames();
    }
}
