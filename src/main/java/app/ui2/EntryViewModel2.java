/*
 * Gives the entry screens blocking access to ReportRepository. Each public method builds a
 * callable from the repository, its arguments and a number, runs it on EntryRoomDatabase.executor
 * through run, and casts the result. A null result becomes 0, 0.0 or -1, or stays null for lists
 * and records. Date text passes through millis before it reaches a callable, so every range is
 * sent as epoch milliseconds. The one piece of live state is filterParams: posting an
 * EntryInsertRecord to it makes entries swap to a new query for that filter.
 */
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
    /**
     * Built once from the application and shared by every call, including the query behind
     * entries.
     */
    public final ReportRepository repository;

    /**
     * Starts with no value, so entries emits nothing until the first filter is set or posted.
     */
    public final MutableLiveData<EntryInsertRecord> filterParams = new MutableLiveData<>();

    public final LiveData entries;

    public EntryViewModel2(Application application) {
        super(application);
        this.repository = new ReportRepository(application);
        // switchMap hands each new filter to EntryQueryTask and follows only the LiveData returned
        // for the latest filter, dropping the previous one. A slow older query therefore cannot
        // overwrite a newer list.
        this.entries = Transformations.switchMap(filterParams, (Function1) new EntryQueryTask(this, 5));
    }

    /** The text is parsed in the default locale and zone; text that does not parse gives 0. */
    private static long millis(String text) {
        Date date = null;
        try {
            // A new formatter is made on every call. Text lacking the time part, such as a date
            // alone, does not match the pattern and so also yields 0, the epoch.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0L;
    }

    /** Runs the task on the database executor; an interrupted or failed task gives null. */
    private static Object run(Callable task) {
        try {
            // get() makes the calling thread wait for the executor, so every public method returns
            // only after its query or write has finished.
            return EntryRoomDatabase.executor.submit(task).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static double sum(Object value) {
        // The cast requires a Double. A null from a failed task becomes 0.0, so a failure and a
        // real zero total look alike to callers.
        return value != null ? (Double) value : 0.0;
    }

    /** Returns the new row id, or -1 when the insert fails. */
    public final long insert(EntryRecord entry) {
        // The same RecordCountCallable class serves deleteEntries with 0; here the result must be
        // a Long id, and null maps to -1.
        Object id = run(new RecordCountCallable(repository, entry, 1));
        return id != null ? (Long) id : -1L;
    }

    /** Writes the entry back by id (moving it to or from the recycle bin too); returns the rows changed. */
    public final int updateEntry(EntryRecord entry) {
        // 0 stands both for no matching row and for a failed task; BinMenuClickListener shows its
        // toast only when this is above 0.
        Object count = run(new TaskCallable(4, repository, new EntryRecord[]{entry}));
        return count != null ? (Integer) count : 0;
    }

    /** Deletes the entry and its bill image for good; returns the rows deleted. */
    public final int deleteEntries(EntryRecord entry) {
        // As with updateEntry, a failed task reads as 0 rows.
        Object count = run(new RecordCountCallable(repository, entry, 0));
        return count != null ? (Integer) count : 0;
    }

    public final EntryRecord getEntryById(int id) {
        // Null when the task fails. The id is passed first, ahead of the number and the
        // repository, unlike the other callables.
        return (EntryRecord) run(new EntryLookupCallable(id, 0, repository));
    }

    public final int countAllEntries() {
        Object count = run(new AllTransactionsTask(repository, 5));
        return count != null ? (Integer) count : 0;
    }

    /** Expense per category (NamedAmount) outside the excluded categories, for the accounts. */
    public final List<NamedAmount> getEntriesByIds(String[] excluded, String[] accounts) {
        // Lists come back null, not empty, when the task fails, so callers must check for null
        // before iterating.
        return (List<NamedAmount>) run(new ExpenseQueryCallable(repository, excluded, accounts, 16));
    }

    /** Income per category (NamedAmount) outside the excluded categories, for the accounts. */
    public final List<NamedAmount> listByIds(String[] excluded, String[] accounts) {
        return (List<NamedAmount>) run(new ExpenseQueryCallable(repository, excluded, accounts, 29));
    }

    /** Expense per category (NamedAmount) between the dates. */
    public final List<NamedAmount> getEntriesInRangeFiltered(String start, String[] excluded, String[] accounts, String end) {
        // Both ends go through millis before the call, so an unparsable start or end becomes 0.
        return (List<NamedAmount>) run(new ReportQueryTask(repository, millis(start), millis(end), excluded, accounts, 12));
    }

    /** Income per category (NamedAmount) between the dates. */
    public final List<NamedAmount> listInRangeFiltered(String start, String[] excluded, String[] accounts, String end) {
        return (List<NamedAmount>) run(new ReportQueryTask(repository, millis(start), millis(end), excluded, accounts, 23));
    }

    public final List listByAllFilters(String start, String[] excluded, String[] accounts, String end) {
        // Same result as getEntriesInRangeFiltered, expense per category; only the name differs.
        return getEntriesInRangeFiltered(start, excluded, accounts, end);
    }

    /** Balance per payment method (NamedAmount) for the accounts. */
    public final List<CategoryTotal> listByTags(String[] accounts) {
        return (List) run(new TransactionQuery(repository, accounts, 6));
    }

    /** Distinct notes of one account between dates[0] and dates[1]. */
    public final List listInRangeByDates(String account, String[] dates) {
        // dates needs at least two elements: dates[0] is the start and dates[1] the end. The
        // account goes to the callable after them.
        return (List) run(new EntryRangeCallable(repository, millis(dates[0]), millis(dates[1]), account, 0));
    }

    public final double sumExpenseInRange(String start, String[] excluded, String[] accounts, String end) {
        return sum(run(new ReportQueryTask(repository, millis(start), millis(end), excluded, accounts, 26)));
    }

    public final double sumIncomeInRange(String start, String[] excluded, String[] accounts, String end) {
        return sum(run(new ReportQueryTask(repository, millis(start), millis(end), excluded, accounts, 24)));
    }

    public final double sumInRangeWithFilter(String start, String[] excluded, String[] accounts, String end) {
        // Returns the expense total, exactly as sumExpenseInRange does.
        return sumExpenseInRange(start, excluded, accounts, end);
    }

    public final double sumInRangeByAllFilters(String start, String[] excluded, String[] accounts, String end) {
        // Returns the income total, exactly as sumIncomeInRange does.
        return sumIncomeInRange(start, excluded, accounts, end);
    }

    public final double sumForDay(String dayStart, String[] excluded, String[] accounts, String dayEnd) {
        // SumQuery takes accounts before excluded, the reverse of the ReportQueryTask calls around
        // it, so the two arrays must not be swapped here.
        return sum(run(new SumQuery(repository, millis(dayStart), millis(dayEnd), accounts, excluded, 0)));
    }

    /** Expense of the given categories between the dates. */
    public final double sumInRangeByTags(String start, String[] categories, String[] accounts, String end) {
        // Here the array lists the categories to include, while the nearby range totals take
        // categories to exclude in the same position.
        return sum(run(new ReportQueryTask(repository, millis(start), millis(end), categories, accounts, 19)));
    }

    public final double sumForCategories(String start, String[] categories, String[] accounts, String end) {
        return sumInRangeByTags(start, categories, accounts, end);
    }

    public final double sumForCategory(String start, String end, String[] accounts, String category) {
        // The parameter order differs from sumInRangeByTags: end comes second and the single
        // category last. So sumForCategory(s, e, accts, "Food") becomes sumInRangeByTags(s,
        // {"Food"}, accts, e).
        return sumInRangeByTags(start, new String[]{category}, accounts, end);
    }

    /** Expense outside the excluded categories, all dates. */
    public final double sumByIdsAll(String[] excluded, String[] accounts) {
        // Here the first array excludes categories, the opposite of categoryExpense, which takes
        // an array of the same shape as an include list.
        return sum(run(new ExpenseQueryCallable(repository, excluded, accounts, 0)));
    }

    /** Income outside the excluded categories, all dates. */
    public final double sumByStatus(String[] excluded, String[] accounts) {
        return sum(run(new ExpenseQueryCallable(repository, excluded, accounts, 22)));
    }

    /** Expense up to and including the date. */
    public final double sumSinceDate(String date, String[] excluded, String[] accounts) {
        // Only one date is given and it has no lower bound. The number 0 versus 1 is all that
        // separates this call from sumSinceDateGroups.
        return sum(run(new SumQueryCallable2(repository, millis(date), excluded, accounts, 0)));
    }

    /** Income up to and including the date. */
    public final double sumSinceDateGroups(String date, String[] excluded, String[] accounts) {
        return sum(run(new SumQueryCallable2(repository, millis(date), excluded, accounts, 1)));
    }

    /** The reminders that fall on the given day, week day, month day and year day. */
    public final LiveData getRateOnDate(long day, String weekDay, String monthDay, String month, String year) {
        // The day arrives as milliseconds while the other parts are text. The LiveData is produced
        // on the executor and is null if that task fails.
        return (LiveData) run(new EntryListCallable(repository, day, weekDay, monthDay, month, year));
    }

    // Totals of the entry list screen. note = an amount equal to income or expense, search = a notes
    // pattern (LIKE), label = subcategories, category = categories, ids = excluded categories; the
    // range forms take "yyyy-MM-dd HH:mm:ss" text.

    public final int entryCount() {
        // Same count as countAllEntries and countTransactions.
        return countAllEntries();
    }

    public final int countTransactions() {
        return countAllEntries();
    }

    public final List entriesInRange(String start, String[] accounts, String end) {
        // Unlike the totals, this range query takes no excluded categories, only accounts. It
        // returns a list, or null on failure.
        return (List) run(new ReportQueryCallable(repository, millis(start), millis(end), accounts, 8));
    }

    public final double totalExpense(String[] ids, String[] accounts) {
        // Same as sumByIdsAll: ids are the categories to leave out.
        return sumByIdsAll(ids, accounts);
    }

    public final double totalIncome(String[] ids, String[] accounts) {
        return sumByStatus(ids, accounts);
    }

    public final double categoryExpense(String[] categories, String[] accounts) {
        // categories here names the categories to count, not to exclude, so this mirrors
        // totalExpense with the filter inverted.
        return sum(run(new ExpenseQueryCallable(repository, categories, accounts, 5)));
    }

    public final double categoryIncome(String[] categories, String[] accounts) {
        return sum(run(new ExpenseQueryCallable(repository, categories, accounts, 18)));
    }

    public final double noteExpense(String note, String[] ids, String[] accounts) {
        // note is matched against the amount, so note "50" selects entries whose income or expense
        // is 50, and ids leave categories out.
        return sum(run(new IncomeExpenseQuery(repository, note, ids, accounts, 7)));
    }

    public final double noteIncome(String note, String[] ids, String[] accounts) {
        return sum(run(new IncomeExpenseQuery(repository, note, ids, accounts, 12)));
    }

    public final double noteCategoryExpense(String note, String[] categories, String[] accounts) {
        // Same query class as noteExpense, but the category array now includes rather than
        // excludes; only the number tells the variants apart.
        return sum(run(new IncomeExpenseQuery(repository, note, categories, accounts, 0)));
    }

    public final double noteCategoryIncome(String note, String[] categories, String[] accounts) {
        return sum(run(new IncomeExpenseQuery(repository, note, categories, accounts, 2)));
    }

    public final double searchExpense(String search, String[] ids, String[] accounts) {
        // search goes to the callable as given, in the same slot that note uses.
        return sum(run(new IncomeExpenseQuery(repository, search, ids, accounts, 15)));
    }

    public final double searchIncome(String search, String[] ids, String[] accounts) {
        return sum(run(new IncomeExpenseQuery(repository, search, ids, accounts, 11)));
    }

    public final double searchCategoryExpense(String search, String[] categories, String[] accounts) {
        return sum(run(new IncomeExpenseQuery(repository, search, categories, accounts, 1)));
    }

    public final double searchCategoryIncome(String search, String[] categories, String[] accounts) {
        return sum(run(new IncomeExpenseQuery(repository, search, categories, accounts, 6)));
    }

    public final double labelExpense(String[] labels, String[] ids, String[] accounts) {
        // labels are subcategories. EntryQueryCallable takes three arrays here, while
        // renameCategory uses the same class with three strings.
        return sum(run(new EntryQueryCallable(repository, labels, ids, accounts, 4)));
    }

    public final double labelIncome(String[] labels, String[] ids, String[] accounts) {
        return sum(run(new EntryQueryCallable(repository, labels, ids, accounts, 3)));
    }

    public final double labelCategoryExpense(String[] labels, String[] categories, String[] accounts) {
        return sum(run(new EntryQueryCallable(repository, labels, categories, accounts, 6)));
    }

    public final double labelCategoryIncome(String[] labels, String[] categories, String[] accounts) {
        return sum(run(new EntryQueryCallable(repository, labels, categories, accounts, 1)));
    }

    public final double rangeExpense(String start, String[] ids, String[] accounts, String end) {
        // Same as sumExpenseInRange; rangeIncome likewise equals sumIncomeInRange.
        return sumExpenseInRange(start, ids, accounts, end);
    }

    public final double rangeIncome(String start, String[] ids, String[] accounts, String end) {
        return sumIncomeInRange(start, ids, accounts, end);
    }

    public final double rangeCategoryExpense(String start, String[] categories, String[] accounts, String end) {
        // Delegates to sumInRangeByTags, while rangeCategoryIncome below builds its
        // ReportQueryTask directly.
        return sumInRangeByTags(start, categories, accounts, end);
    }

    public final double rangeCategoryIncome(String start, String[] categories, String[] accounts, String end) {
        return sum(run(new ReportQueryTask(repository, millis(start), millis(end), categories, accounts, 18)));
    }

    public final double rangeNoteExpense(String start, String end, String note, String[] ids, String[] accounts) {
        // These are the range forms of the note and search totals: the same arguments as
        // noteExpense and searchExpense, plus a start and end converted by millis.
        return sum(run(new IncomeExpenseQueryTask(repository, millis(start), millis(end), note, ids, accounts, 11)));
    }

    public final double rangeNoteIncome(String start, String end, String note, String[] ids, String[] accounts) {
        return sum(run(new IncomeExpenseQueryTask(repository, millis(start), millis(end), note, ids, accounts, 7)));
    }

    public final double rangeNoteCategoryExpense(String start, String end, String note, String[] categories, String[] accounts) {
        return sum(run(new IncomeExpenseQueryTask(repository, millis(start), millis(end), note, categories, accounts, 4)));
    }

    public final double rangeNoteCategoryIncome(String start, String end, String note, String[] categories, String[] accounts) {
        return sum(run(new IncomeExpenseQueryTask(repository, millis(start), millis(end), note, categories, accounts, 5)));
    }

    public final double rangeSearchExpense(String start, String end, String search, String[] ids, String[] accounts) {
        return sum(run(new IncomeExpenseQueryTask(repository, millis(start), millis(end), search, ids, accounts, 9)));
    }

    public final double rangeSearchIncome(String start, String end, String search, String[] ids, String[] accounts) {
        return sum(run(new IncomeExpenseQueryTask(repository, millis(start), millis(end), search, ids, accounts, 2)));
    }

    public final double rangeSearchCategoryExpense(String start, String end, String search, String[] categories, String[] accounts) {
        return sum(run(new IncomeExpenseQueryTask(repository, millis(start), millis(end), search, categories, accounts, 14)));
    }

    public final double rangeSearchCategoryIncome(String start, String end, String search, String[] categories, String[] accounts) {
        return sum(run(new IncomeExpenseQueryTask(repository, millis(start), millis(end), search, categories, accounts, 3)));
    }

    public final double rangeLabelExpense(String[] labels, String[] ids, String[] accounts, String start, String end) {
        // This method takes labels first and the dates last, and TransactionQuery2 keeps that
        // order with the dates converted.
        return sum(run(new TransactionQuery2(repository, labels, ids, accounts, millis(start), millis(end), 1)));
    }

    public final double rangeLabelIncome(String[] labels, String[] ids, String[] accounts, String start, String end) {
        return sum(run(new TransactionQuery2(repository, labels, ids, accounts, millis(start), millis(end), 3)));
    }

    public final double rangeLabelCategoryExpense(String[] labels, String[] categories, String[] accounts, String start, String end) {
        return sum(run(new TransactionQuery2(repository, labels, categories, accounts, millis(start), millis(end), 6)));
    }

    public final double rangeLabelCategoryIncome(String[] labels, String[] categories, String[] accounts, String start, String end) {
        return sum(run(new TransactionQuery2(repository, labels, categories, accounts, millis(start), millis(end), 2)));
    }

    // Totals of one payment method's entries: expense (pay) and income, optionally narrowed by a notes
    // pattern or an amount, with or without a range.

    public final double getEntryValueByTag(String paymentMethod, String[] accounts) {
        // The payment method is passed as given; only the number distinguishes this call from
        // getTransactionValuesByTag.
        return sum(run(new TransactionQueryTask(repository, paymentMethod, accounts, 6)));
    }

    public final double getTransactionValuesByTag(String paymentMethod, String[] accounts) {
        return sum(run(new TransactionQueryTask(repository, paymentMethod, accounts, 0)));
    }

    public final double getEntryValueByTagCode(String paymentMethod, String[] accounts, String search) {
        // The notes pattern and the amount in the next methods go into the same constructor slot;
        // only the number differs between them.
        return sum(run(new TransactionQueryTask2(repository, paymentMethod, search, accounts, 5)));
    }

    public final double getEntryValuesByTag(String paymentMethod, String[] accounts, String search) {
        return sum(run(new TransactionQueryTask2(repository, paymentMethod, search, accounts, 0)));
    }

    public final double getTransactionsByTag(String paymentMethod, String[] accounts, String amount) {
        return sum(run(new TransactionQueryTask2(repository, paymentMethod, amount, accounts, 7)));
    }

    public final double getTransactionCodesTag(String paymentMethod, String[] accounts, String amount) {
        return sum(run(new TransactionQueryTask2(repository, paymentMethod, amount, accounts, 9)));
    }

    public final double getEntryValueByTagListRecord(String start, String end, String[] accounts, String paymentMethod) {
        // The method order is start, end, accounts, payment method, while the callable takes the
        // payment method before the accounts.
        return sum(run(new TransactionQueryCallable(repository, millis(start), millis(end), paymentMethod, accounts, 14)));
    }

    public final double getValueByCodeTagListRecord(String start, String end, String[] accounts, String paymentMethod) {
        return sum(run(new TransactionQueryCallable(repository, millis(start), millis(end), paymentMethod, accounts, 5)));
    }

    public final double getEntryValueByCategoryRecord(String start, String end, String paymentMethod, String search, String[] accounts) {
        // Same argument order as the callable, with both dates converted. The fourth string is a
        // notes pattern here and an amount in the two methods after.
        return sum(run(new ReportQueryCallable2(repository, millis(start), millis(end), paymentMethod, search, accounts, 1)));
    }

    public final double getValueByTagCodeRecord(String start, String end, String paymentMethod, String search, String[] accounts) {
        return sum(run(new ReportQueryCallable2(repository, millis(start), millis(end), paymentMethod, search, accounts, 6)));
    }

    public final double getEntryValueByCodeRecord(String start, String end, String paymentMethod, String amount, String[] accounts) {
        return sum(run(new ReportQueryCallable2(repository, millis(start), millis(end), paymentMethod, amount, accounts, 4)));
    }

    public final double getValuesByKeyRecord(String start, String end, String paymentMethod, String amount, String[] accounts) {
        return sum(run(new ReportQueryCallable2(repository, millis(start), millis(end), paymentMethod, amount, accounts, 7)));
    }

    /** Income and expense per day (Coordinate rows) between the dates: the account summary. */
    public final List<Coordinate> getEntriesInRange(String start, String[] excluded, String[] accounts, String end) {
        // Returns Coordinate rows per day, or null when the task fails; only the number separates
        // it from the monthly getEntriesInYear.
        return (List) run(new ReportQueryTask(repository, millis(start), millis(end), excluded, accounts, 22));
    }

    /** Income and expense per month (Coordinate rows) between the dates. */
    public final List getEntriesInYear(String start, String[] excluded, String[] accounts, String end) {
        return (List) run(new ReportQueryTask(repository, millis(start), millis(end), excluded, accounts, 29));
    }

    /** Income and expense per year (Coordinate rows), all dates. */
    public final List listByCategoryIds(String[] excluded, String[] accounts) {
        // No dates here: these yearly rows come from ExpenseQueryCallable, the same class as the
        // all-date totals.
        return (List) run(new ExpenseQueryCallable(repository, excluded, accounts, 26));
    }

    /**
     * The other half of the transfer saved at date with these amounts: the entry under the same
     * label with income and expense the other way round. Null when it is not found.
     */
    public final EntryRecord addEntry(long date, double income, double expense, String label, int id) {
        // The query gets expense before income, the reverse of this method's parameters, and
        // yields a row id. The full entry is then loaded through getEntryById, a second blocking
        // trip.
        Object twin = run(new TransferPairQuery(repository, date, expense, income, label, id));
        return twin != null ? getEntryById((Integer) twin) : null;
    }

    /** Writes both halves of a transfer back; returns the rows the second write changed. */
    public final int countBetweenEntries(EntryRecord first, EntryRecord second) {
        // CallableTask with 2 takes both entries; CategoryViewModel uses the same class with 1 for
        // its category lookup.
        Object count = run(new CallableTask(repository, 2, first, second));
        return count != null ? (Integer) count : 0;
    }

    public final long insertEntryId(EntryRecord entry) {
        // insertEntryId and insertTransaction return insert's result unchanged, -1 included.
        return insert(entry);
    }

    public final long insertTransaction(EntryRecord entry) {
        return insert(entry);
    }

    /** A subcategory was renamed: names[0] is the old name, names[1] the new one. */
    public final int insertPair(String[] names) {
        // names needs at least two elements; a shorter array throws before any query runs.
        Object count = run(new SubcategoryRenameTask(repository, names[0], names[1]));
        return count != null ? (Integer) count : 0;
    }

    /** A payment method was renamed: names[0] is the old name, names[1] the new one. */
    public final int onNamesChanged(String[] names) {
        // Same contract as insertPair: two names in, and 0 back when nothing changed or the task
        // failed.
        Object count = run(new CountQueryCallable(repository, names[0], names[1], 1));
        return count != null ? (Integer) count : 0;
    }

    /** The accounts holding entries of the category, with their counts (NamedAmount2). */
    public final List entriesForCategory(String category) {
        // Returns a list, or null on failure; the category name is the only filter, with no
        // accounts.
        return (List) run(new TransactionDaoCall(repository, category, 2));
    }

    /** A category was renamed: its entries take the new name and icon; returns the rows changed. */
    public final int renameCategory(String oldName, String newName, String icon) {
        // EntryQueryCallable gets three strings here (old name, new name and icon), unlike the
        // array forms above.
        Object count = run(new EntryQueryCallable(repository, oldName, newName, icon, 7));
        return count != null ? (Integer) count : 0;
    }

    /**
     * A category was deleted: its entries move to names[1] ("Other expense" or "Other income")
     * with the icon names[2]; names[0] is the deleted category.
     */
    public final void addLog(String[] names) {
        // names needs three elements, and the changed-row count from renameCategory is dropped.
        renameCategory(names[0], names[1], names[2]);
    }
    /** The transaction list posts its filter through this name. */
    public final MutableLiveData<EntryInsertRecord> getFilter() {
        // Returns the same object as filterParams, so a value set through it drives entries.
        return filterParams;
    }

    /** Expense up to and including the date (the list's carried-in balance). */
    public final double expenseUntil(String date, String[] excluded, String[] accounts) {
        // Same value as sumSinceDate; incomeUntil below likewise equals sumSinceDateGroups.
        return sumSinceDate(date, excluded, accounts);
    }

    /** Income up to and including the date. */
    public final double incomeUntil(String date, String[] excluded, String[] accounts) {
        return sumSinceDateGroups(date, excluded, accounts);
    }
}
