/*
 * Exercises the report repository's entry queries straight against the database: inserting,
 * summing by period, category and account, moving entries to and from the recycle bin, and
 * deleting an account together with its bill files. Every task object runs on
 * EntryRoomDatabase.executor through run. The numeric code passed to ReportQueryTask or
 * AllTransactionsTask picks which query runs. The database singleton is cleared before each test
 * and closed after it.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.db.query.ReportRepository;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntryQueriesTest {
    static final long MARCH_10 = 1710064800000L, MARCH_1 = 1709251200000L, MARCH_31 = 1711929599000L;
    static final String[] NONE = {"Transfer"}, CASH = {"Cash"};
    ReportRepository repo;

    @Before
    public void setUp() {
        EntryRoomDatabase.INSTANCE = null;
        repo = new ReportRepository(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        EntryRoomDatabase.INSTANCE.close();
        EntryRoomDatabase.INSTANCE = null;
    }

    static Object run(Callable task) throws Exception {
        return EntryRoomDatabase.executor.submit(task).get();
    }

    /**
     * Builds an EntryRecord in which only expense, income, category, account and date vary; the
     * constructor takes expense before income.
     */
    static EntryRecord entry(double expense, double income, String category, String account, long date) {
        return new EntryRecord(expense, income, "note", date, null, category, "ic", null, "Card", 0, null, 0, account, 0, 0);
    }

    double sum(int kind, long from, long to, String[] excluded, String[] accounts) throws Exception {
        // The cast to Double holds only for codes that return a single sum, such as 26, 24 and 19
        // used here.
        return (Double) run(new ReportQueryTask(repo, from, to, excluded, accounts, kind));
    }

    @Test
    public void insertedEntryCountsInItsPeriodAndCategory() throws Exception {
        run(new RecordCountCallable(repo, entry(12.5, 0, "Food", "Cash", MARCH_10), 1));
        run(new RecordCountCallable(repo, entry(0, 100, "Salary", "Cash", MARCH_10), 1));
        assertEquals(12.5, sum(26, MARCH_1, MARCH_31, NONE, CASH), 0);
        assertEquals(100, sum(24, MARCH_1, MARCH_31, NONE, CASH), 0);
        // A window that starts at MARCH_31 and runs one day (86,400,000 ms) does not contain
        // MARCH_10, so the sum is 0.
        assertEquals(0, sum(26, MARCH_31, MARCH_31 + 86400000L, NONE, CASH), 0);
        List<NamedAmount> totals = (List<NamedAmount>) run(new ReportQueryTask(repo, MARCH_1, MARCH_31, NONE, CASH, 12));
        assertEquals(1, totals.size());
        assertEquals("Food", totals.get(0).name);
        assertEquals(12.5, totals.get(0).amount, 0);
    }

    @Test
    public void inListsBindEveryValueAndExcludeEveryCategory() throws Exception {
        run(new RecordCountCallable(repo, entry(1, 0, "Food", "Cash", MARCH_10), 1));
        run(new RecordCountCallable(repo, entry(2, 0, "Rent", "Bank", MARCH_10), 1));
        run(new RecordCountCallable(repo, entry(4, 0, "Fuel", "Card", MARCH_10), 1));
        // Only Cash and Bank are in the account list, so the sum is Food 1 + Rent 2 = 3 and Fuel's
        // 4 on Card is left out; this only works if every value in the IN list is bound.
        assertEquals(3, sum(26, MARCH_1, MARCH_31, NONE, new String[]{"Cash", "Bank"}), 0);
        // Leaving out Food and Rent across all three accounts leaves only Fuel's 4.
        assertEquals(4, sum(26, MARCH_1, MARCH_31, new String[]{"Food", "Rent"}, new String[]{"Cash", "Bank", "Card"}), 0);
        // Code 19 with the same lists comes to 3, which is the 1 + 2 of the two left-out
        // categories.
        assertEquals(3, sum(19, MARCH_1, MARCH_31, new String[]{"Food", "Rent"}, new String[]{"Cash", "Bank", "Card"}), 0);
    }

    @Test
    public void deletedEntryGoesToTheRecycleBinAndComesBack() throws Exception {
        run(new RecordCountCallable(repo, entry(7, 0, "Food", "Cash", MARCH_10), 1));
        EntryRecord saved = ((List<EntryRecord>) run(new ReportQueryTask(repo, MARCH_1, MARCH_31, new String[]{"Food"}, CASH, 11))).get(0);
        // The repository's target is the DAO itself, used here to update the saved record in
        // place.
        ViewModelFactoryHelper dao = (ViewModelFactoryHelper) repo.target;
        saved.isDeleted = 1;
        saved.deletedDate = MARCH_31;
        // runAndCount answers with the number of rows changed, and the isDeleted flag set above is
        // what moves the entry into the bin.
        assertEquals(1, run(() -> dao.runAndCount(saved)));
        assertEquals(0, sum(26, MARCH_1, MARCH_31, NONE, CASH), 0);
        assertEquals(1, binSize());
        // Clearing the flag brings the 7 back into the sum and empties the bin.
        saved.isDeleted = 0;
        run(() -> dao.runAndCount(saved));
        assertEquals(7, sum(26, MARCH_1, MARCH_31, NONE, CASH), 0);
        assertEquals(0, binSize());
    }

    @Test
    public void deletingAnAccountRemovesItsEntriesAndOnlyTheirBills() throws Exception {
        java.io.File dir = RuntimeEnvironment.getApplication().getFilesDir();
        java.io.File cashBill = new java.io.File(dir, "a.jpg"), otherBill = new java.io.File(dir, "b.jpg");
        cashBill.createNewFile();
        otherBill.createNewFile();
        // The second entry's category is Cash but its account is Bank, so only a deletion that
        // goes by account leaves it and its bill in place.
        EntryRecord cash = entry(5, 0, "Food", "Cash", MARCH_10), other = entry(6, 0, "Cash", "Bank", MARCH_10);
        cash.bill = cashBill.getPath();
        other.bill = otherBill.getPath();
        run(new RecordCountCallable(repo, cash, 1));
        run(new RecordCountCallable(repo, other, 1));
        // Code 4 deletes the Cash account's entries and answers 1, the one row removed; afterwards
        // only the Cash entry's bill file is gone.
        assertEquals(1, run(new TransactionDaoCall(repo, "Cash", 4)));
        assertTrue(!cashBill.exists() && otherBill.exists());
        assertEquals(6, sum(26, MARCH_1, MARCH_31, NONE, new String[]{"Cash", "Bank"}), 0);
    }

    int binSize() throws Exception {
        // The bin comes back as LiveData, which Room only fills while it has an active observer,
        // so an empty observeForever is attached.
        LiveData<List<EntryRecord>> bin = (LiveData<List<EntryRecord>>) run(new AllTransactionsTask(repo, 0));
        bin.observeForever(list -> { });
        // Polls up to 100 times, 20 ms apart, idling the main looper so that a value posted from
        // Room's thread gets delivered.
        for (int i = 0; i < 100 && bin.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(bin.getValue() != null);
        return bin.getValue().size();
    }
}
