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
        DispatchListener holder = new DispatchListener(16);
        holder.target = EntryRoomDatabase.getInstance(application).accountDao();
        this.repository = holder;
    }

    private static Object run(Callable task) {
        try {
            return EntryRoomDatabase.executor.submit(task).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Income categories by name. */
    public final List incomeCategories() {
        return (List) run(new DatabaseQueryCallable(repository, 2));
    }

    /** Expense categories by name. */
    public final List expenseCategories() {
        return (List) run(new DatabaseQueryCallable(repository, 4));
    }

    public final List getIncomeCategories() {
        return incomeCategories();
    }

    public final List getExpenseCategories() {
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
}
