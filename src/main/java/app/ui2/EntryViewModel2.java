package app.ui2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.db.query.EntryQueryTask;
import app.db.query.ReportRepository;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function1;

/**
 * The entries view model. Each method runs one repository callable on the shared database executor
 * and blocks until it is done; dates come in as "yyyy-MM-dd HH:mm:ss" text. entries follows
 * filterParams (EntryQueryTask mode 5).
 */
public class EntryViewModel2 extends AndroidViewModel {
    public final ReportRepository repository;

    public final MutableLiveData<EntryInsertRecord> filterParams = new MutableLiveData<>();

    public final LiveData entries;

    public EntryViewModel2(Application application) {
        super(application);
        this.repository = new ReportRepository(application);
        this.entries = Transformations.switchMap(filterParams, (Function1) new EntryQueryTask(this, 5));
    }

    /** The text is parsed in the default locale and zone; text that does not parse gives 0. */
    private static long millis(String text) {
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0L;
    }

    /** Runs the task on the database executor; an interrupted or failed task gives null. */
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

    private static double sum(Object value) {
        return value != null ? (Double) value : 0.0;
    }

    /** Returns the new row id, or -1 when the insert fails. */
    public final long insert(EntryRecord entry) {
        Object id = run(new RecordCountCallable(repository, entry, 1));
        return id != null ? (Long) id : -1L;
    }

    /** Writes the entry back by id (moving it to or from the recycle bin too); returns the rows changed. */
    public final int updateEntry(EntryRecord entry) {
        Object count = run(new TaskCallable(4, repository, new EntryRecord[]{entry}));
        return count != null ? (Integer) count : 0;
    }

    /** Deletes the entry and its bill image for good; returns the rows deleted. */
    public final int deleteEntries(EntryRecord entry) {
        Object count = run(new RecordCountCallable(repository, entry, 0));
        return count != null ? (Integer) count : 0;
    }

    public final EntryRecord getEntryById(int id) {
        return (EntryRecord) run(new EntryLookupCallable(id, 0, repository));
    }

    public final int countAllEntries() {
        Object count = run(new AllTransactionsTask(repository, 5));
        return count != null ? (Integer) count : 0;
    }

    /** Expense per category (NamedAmount) outside the excluded categories, for the accounts. */
    public final List getEntriesByIds(String[] excluded, String[] accounts) {
        return (List) run(new ExpenseQueryCallable(repository, excluded, accounts, 16));
    }

    /** Income per category (NamedAmount) outside the excluded categories, for the accounts. */
    public final List listByIds(String[] excluded, String[] accounts) {
        return (List) run(new ExpenseQueryCallable(repository, excluded, accounts, 29));
    }

    /** Expense per category (NamedAmount) between the dates. */
    public final List getEntriesInRangeFiltered(String start, String[] excluded, String[] accounts, String end) {
        return (List) run(new ReportQueryTask(repository, millis(start), millis(end), excluded, accounts, 12));
    }

    /** Income per category (NamedAmount) between the dates. */
    public final List listInRangeFiltered(String start, String[] excluded, String[] accounts, String end) {
        return (List) run(new ReportQueryTask(repository, millis(start), millis(end), excluded, accounts, 23));
    }

    public final List listByAllFilters(String start, String[] excluded, String[] accounts, String end) {
        return getEntriesInRangeFiltered(start, excluded, accounts, end);
    }

    /** Balance per payment method (NamedAmount) for the accounts. */
    public final List listByTags(String[] accounts) {
        return (List) run(new TransactionQuery(repository, accounts, 6));
    }

    /** Distinct notes of one account between dates[0] and dates[1]. */
    public final List listInRangeByDates(String account, String[] dates) {
        return (List) run(new EntryRangeCallable(repository, millis(dates[0]), millis(dates[1]), account, 0));
    }

    public final double sumExpenseInRange(String start, String[] excluded, String[] accounts, String end) {
        return sum(run(new ReportQueryTask(repository, millis(start), millis(end), excluded, accounts, 26)));
    }

    public final double sumIncomeInRange(String start, String[] excluded, String[] accounts, String end) {
        return sum(run(new ReportQueryTask(repository, millis(start), millis(end), excluded, accounts, 24)));
    }

    public final double sumInRangeWithFilter(String start, String[] excluded, String[] accounts, String end) {
        return sumExpenseInRange(start, excluded, accounts, end);
    }

    public final double sumInRangeByAllFilters(String start, String[] excluded, String[] accounts, String end) {
        return sumIncomeInRange(start, excluded, accounts, end);
    }

    public final double sumForDay(String dayStart, String[] excluded, String[] accounts, String dayEnd) {
        return sum(run(new SumQuery(repository, millis(dayStart), millis(dayEnd), accounts, excluded, 0)));
    }

    /** Expense of the given categories between the dates. */
    public final double sumInRangeByTags(String start, String[] categories, String[] accounts, String end) {
        return sum(run(new ReportQueryTask(repository, millis(start), millis(end), categories, accounts, 19)));
    }

    public final double sumForCategories(String start, String[] categories, String[] accounts, String end) {
        return sumInRangeByTags(start, categories, accounts, end);
    }

    public final double sumForCategory(String start, String end, String[] accounts, String category) {
        return sumInRangeByTags(start, new String[]{category}, accounts, end);
    }

    /** Expense outside the excluded categories, all dates. */
    public final double sumByIdsAll(String[] excluded, String[] accounts) {
        return sum(run(new ExpenseQueryCallable(repository, excluded, accounts, 12)));
    }

    /** Income outside the excluded categories, all dates. */
    public final double sumByStatus(String[] excluded, String[] accounts) {
        return sum(run(new ExpenseQueryCallable(repository, excluded, accounts, 6)));
    }

    /** Expense up to and including the date. */
    public final double sumSinceDate(String date, String[] excluded, String[] accounts) {
        return sum(run(new SumQueryCallable2(repository, millis(date), excluded, accounts, 0)));
    }

    /** Income up to and including the date. */
    public final double sumSinceDateGroups(String date, String[] excluded, String[] accounts) {
        return sum(run(new SumQueryCallable2(repository, millis(date), excluded, accounts, 1)));
    }

    /** The reminders that fall on the given day, week day, month day and year day. */
    public final LiveData getRateOnDate(long day, String weekDay, String monthDay, String month, String year) {
        return (LiveData) run(new EntryListCallable(repository, day, weekDay, monthDay, month, year));
    }
}
