/*
 * Keeps the transfer DAO of the Room database and offers two services: deleting a stored bill
 * image file and fetching income entries. The entry query runs as an ExpenseQueryCallable with
 * kind 3 on the database's shared executor, and the calling thread blocks until that callable has
 * returned the LiveData.
 */
package app.db.query;

import android.app.Application;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import java.io.File;

/**
 * The entries repository: holds the incomeexpense DAO that the repository callables read through
 * target and run their SQL against.
 */
public final class ReportRepository {
    /**
     * Typed as Object, so callables that read it must cast it back to the DAO type themselves.
     */
    public final Object target;

    public ReportRepository(Application application) {
        this.target = EntryRoomDatabase.getInstance(application).transferDao();
    }

    /** Deletes the bill image stored at path, if there is one. */
    public void deleteContentUri(String path) {
        // A null path or a path with no file behind it does nothing.
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }
    /**
     * Income entries outside the excluded categories for the accounts, oldest first, as LiveData
     * (the transaction list's "this month" filter in ascending order); null if the query fails.
     */
    public androidx.lifecycle.LiveData incomeEntries(String[] excluded, String[] accounts) {
        try {
            // get() blocks the caller until the executor has run the callable; an interrupt or an
            // exception inside the callable ends in the catch, and the caller gets null instead of
            // LiveData.
            return (androidx.lifecycle.LiveData) EntryRoomDatabase.executor.submit(
                    new app.ui2.ExpenseQueryCallable(this, excluded, accounts, 3)).get();
        } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }
}
