/*
 * Gives the budget screens blocking access to the category DAO: each call wraps its arguments in a
 * callable, submits it to EntryRoomDatabase.executor and waits on the Future before returning.
 * Interruption and execution failures are printed and swallowed, so lookups return null and writes
 * return normally after a failure. Date-taking methods parse yyyy-MM-dd HH:mm:ss in the default
 * locale and send epoch milliseconds, using 0 when parsing fails. The many short methods at the
 * end only forward to these few calls.
 */
package app.ui2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.interop.CallbackAdapter;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ReportViewModel extends AndroidViewModel {
    /**
     * Adapter holding the category DAO as its target; every call below goes through it.
     */
    public final CallbackAdapter dao;

    /** The same budget repository, under the names other screens read. */
    public final CallbackAdapter repository;
    public final CallbackAdapter adapter;

    public ReportViewModel(Application application) {
        super(application);
        CallbackAdapter callbackAdapter = new CallbackAdapter(14);
        callbackAdapter.target = EntryRoomDatabase.getInstance(application).categoryDao();
        this.dao = callbackAdapter;
        this.repository = callbackAdapter;
        // All three fields hold the one adapter, so none can be switched independently.
        this.adapter = callbackAdapter;
    }

    public final void deleteEntry(Budget budget) {
        // The callable takes an array, so the single budget is wrapped in a one-element array.
        Budget[] budgets = {budget};
        CallbackAdapter callbackAdapter = this.dao;
        callbackAdapter.getClass();
        TaskCallable taskCallable = new TaskCallable(1, callbackAdapter, budgets);
        Future submit = EntryRoomDatabase.executor.submit(taskCallable);
        // Blocks the calling thread until the delete finishes; a null count would throw
        // NullPointerException here, which the catches below do not handle.
        try {
            ((Integer) submit.get()).getClass();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    public final List getEntries(String str) {
        CallbackAdapter callbackAdapter = this.dao;
        callbackAdapter.getClass();
        // Kind 0 of NotebookLoadCallable runs the lookup by the single string.
        NotebookLoadCallable notebookLoadCallable = new NotebookLoadCallable(callbackAdapter, str, 0);
        Future submit = EntryRoomDatabase.executor.submit(notebookLoadCallable);
        try {
            return (List) submit.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Null, not an empty list, signals failure, so callers must check for it.
            return null;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final List<Budget> getEntriesBetween(String str, String str2, String str3) {
        CallbackAdapter callbackAdapter = this.dao;
        callbackAdapter.getClass();
        Date date = null;
        // A new SimpleDateFormat per call means concurrent calls share no parser state.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        EntryListCallable2 entryListCallable2 = new EntryListCallable2(callbackAdapter, date != null ? date.getTime() : 0L, str2, str3, 0);
        Future submit = EntryRoomDatabase.executor.submit(entryListCallable2);
        List list = null;
        try {
            list = (List) submit.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Null when the wait fails; otherwise whatever list the callable produced.
        return list;
    }

    /**
     * Only the first string is parsed; the other three go to the callable as given.
     */
    public final Budget getEntry(String str, String str2, String str3, String str4) {
        CallbackAdapter callbackAdapter = this.dao;
        callbackAdapter.getClass();
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        EntryLookupCallable2 entryLookupCallable2 = new EntryLookupCallable2(callbackAdapter, date != null ? date.getTime() : 0L, str2, str3, str4, 0);
        Future submit = EntryRoomDatabase.executor.submit(entryLookupCallable2);
        // Stays null when the wait fails.
        Budget result = null;
        try {
            result = (Budget) submit.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return result;
    }

    public final void insertEntry(Budget budget) {
        CallbackAdapter callbackAdapter = this.dao;
        callbackAdapter.getClass();
        // Kind 0 yields a Long here and kind 1 in updateEntry an Integer; each cast below must
        // match its kind.
        DaoCallable daoCallable = new DaoCallable(callbackAdapter, budget, 0);
        Future submit = EntryRoomDatabase.executor.submit(daoCallable);
        try {
            ((Long) submit.get()).getClass();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    public final void insertEntryWithDates(String str, String str2, String str3, String str4) {
        CallbackAdapter callbackAdapter = this.dao;
        callbackAdapter.getClass();
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date2 = null;
        try {
            // One try covers both parses, so when the first fails the second is skipped and date2
            // stays null.
            date = simpleDateFormat.parse(str);
            date2 = simpleDateFormat.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The time of date2 is read and discarded, so only the first date, account and period
        // reach the callable.
        if (date2 != null) {
            date2.getTime();
        }
        // Kind 1 of EntryListCallable2 returns an Integer count, while kind 0 in getEntriesBetween
        // returns a list.
        EntryListCallable2 entryListCallable2 = new EntryListCallable2(callbackAdapter, date != null ? date.getTime() : 0L, str3, str4, 1);
        Future submit = EntryRoomDatabase.executor.submit(entryListCallable2);
        try {
            ((Integer) submit.get()).getClass();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    public final void updateEntry(Budget budget) {
        CallbackAdapter callbackAdapter = this.dao;
        callbackAdapter.getClass();
        DaoCallable daoCallable = new DaoCallable(callbackAdapter, budget, 1);
        Future submit = EntryRoomDatabase.executor.submit(daoCallable);
        try {
            ((Integer) submit.get()).getClass();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    public final List<Budget> getBudgets(String startDate, String account, String period) {
        // Forwards the budget tabs' names to the generic entry calls without changing arguments.
        return getEntriesBetween(startDate, account, period);
    }

    public final Budget getBudget(String startDate, String categoryName, String account, String period) {
        return getEntry(startDate, categoryName, account, period);
    }

    /**
     * The category name is passed on as the single lookup string.
     */
    public final List getByLabel(String categoryName) {
        return getEntries(categoryName);
    }

    /** Deletes the account's budgets of that period starting at startDate (endDate is only parsed). */
    public final void deleteBudgets(String startDate, String endDate, String account, String period) {
        insertEntryWithDates(startDate, endDate, account, period);
    }

    // More of the budget tabs' names for the calls above: the budgets of a period (getEntries with
    // account and period), dropping a period's budgets before they are copied (deleteRange: the
    // delete that insertEntryWithDates runs), and adding one (insert, insertBudget).

    public final List<Budget> getEntries(String start, String account, String period) {
        return getEntriesBetween(start, account, period);
    }

    public final void deleteRange(String start, String end, String account, String period) {
        insertEntryWithDates(start, end, account, period);
    }

    public final void insert(Budget budget) {
        insertEntry(budget);
    }

    public final void insertBudget(Budget budget) {
        insertEntry(budget);
    }

    // The budget rows' delete action (DialogActionListener3) finds the row's budget and drops it.

    public final Budget findBudget(String startDate, String categoryName, String account, String period) {
        return getEntry(startDate, categoryName, account, period);
    }

    /**
     * Runs synchronously like deleteEntry, returning only after the delete callable finishes or
     * the wait fails.
     */
    public final void deleteBudget(Budget budget) {
        deleteEntry(budget);
    }
}
