/*
 * Gives the category screens blocking access to the DAO returned by accountDao(). Each method
 * wraps its arguments and the shared repository in a callable, runs it on
 * EntryRoomDatabase.executor and waits for the result. Several public names lead to the same few
 * operations, so screens calling different names see identical data. Those operations are listing
 * by type, listing names, looking up by name and type, and inserting, deleting and updating. A
 * failed or interrupted task comes back as null, which insert turns into -1.
 */
package app.ui2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.dispatch.DispatchListener;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * The category view model: repository holds the category DAO. Each call runs one repository
 * callable on the shared database executor and blocks until it is done; a failed call gives null.
 */
public class CategoryViewModel extends AndroidViewModel {
    public final DispatchListener repository;

    public CategoryViewModel(Application application) {
        super(application);
        // The holder is built once per view model and pointed at the DAO before any call can use
        // it, so every callable below sees the same target.
        DispatchListener holder = new DispatchListener(16);
        holder.target = EntryRoomDatabase.getInstance(application).accountDao();
        this.repository = holder;
    }

    private static Object run(Callable task) {
        try {
            // get() parks the calling thread until the executor has run the task, so each public
            // method returns only once the query is done.
            return EntryRoomDatabase.executor.submit(task).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Income categories by name. */
    public final List<ExpenseRecord> incomeCategories() {
        return (List) run(new DatabaseQueryCallable(repository, 2));
    }

    /** Expense categories by name. */
    public final List<ExpenseRecord> expenseCategories() {
        return (List) run(new DatabaseQueryCallable(repository, 4));
    }

    public final List<ExpenseRecord> getIncomeCategories() {
        return incomeCategories();
    }

    public final List<ExpenseRecord> getExpenseCategories() {
        return expenseCategories();
    }

    public final List categoryNames() {
        return (List) run(new DatabaseQueryCallable(repository, 3));
    }

    /** The category with this name and type ("Income" or "Expense"), or null. */
    /** The expense categories, under the names the budget tabs' category pickers use. */
    public final List getCategories() {
        return expenseCategories();
    }

    public final List getAll() {
        return expenseCategories();
    }

    public final ExpenseRecord getCategory(String name, String type) {
        return (ExpenseRecord) run(new CallableTask(repository, 1, name, type));
    }

    public final ExpenseRecord loadCategoriesAsync(String name, String type) {
        return getCategory(name, type);
    }

    public final ExpenseRecord getExpenseRecord(String name, String type) {
        return getCategory(name, type);
    }

    public final ExpenseRecord findCategory(String name, String type) {
        return getCategory(name, type);
    }

    /** The repository under the names the category tabs read it by. */
    public final DispatchListener getDispatcher() {
        return repository;
    }

    public final DispatchListener getTarget() {
        return repository;
    }

    /** Adds the category; returns its id, or -1 when the insert fails. */
    public final long insert(ExpenseRecord category) {
        // A null from run, as after a failed insert, becomes -1, so callers can tell it apart from
        // a real id.
        Object id = run(new DatabaseCallable(repository, category, 0));
        return id != null ? (Long) id : -1L;
    }

    public final void delete(ExpenseRecord category) {
        // The task's result is discarded, so a failed delete is silent.
        run(new DatabaseCallable(repository, category, 1));
    }

    /** Writes the category's name and icon back by id. */
    public final void update(ExpenseRecord category) {
        // TaskCallable gets a one-element array here; EntryViewModel2.updateEntry uses the same
        // class with another number for entries.
        run(new TaskCallable(3, repository, new ExpenseRecord[]{category}));
    }
    /** The all-accounts list's category filter reads the category names under this name. */
    public final List<String> entries() {
        return (List<String>) categoryNames();
    }
}
