/*
 * Stores two entries that differ in account, payment method and subcategory, renames one method
 * and one subcategory, then reads both entries back to check that only the matching one changed.
 * Every database call goes through run(), which hands the task to EntryRoomDatabase.executor and
 * waits for it. INSTANCE is cleared in both setUp and tearDown.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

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

/**
 * Renaming a payment method or a subcategory moves its entries to the new name (the account rename is driven from
 * its screen in AccountScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountRenameTest {
    /**
     * MARCH_10 lies between MARCH_1 and MARCH_31, so every inserted entry falls inside the queried
     * window.
     */
    static final long MARCH_10 = 1710064800000L, MARCH_1 = 1709251200000L, MARCH_31 = 1711929599000L;
    static final String[] FOOD = {"Food"};
    ReportRepository repo;

    @Before
    public void setUp() {
        // Clearing INSTANCE here, as tearDown also does, keeps any instance from carrying over
        // between tests.
        EntryRoomDatabase.INSTANCE = null;
        repo = new ReportRepository(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        EntryRoomDatabase.INSTANCE.close();
        EntryRoomDatabase.INSTANCE = null;
    }

    static Object run(Callable task) throws Exception {
        // get() blocks the test thread until the task ends and rethrows a task failure wrapped in
        // an ExecutionException, so a failed write fails the test.
        return EntryRoomDatabase.executor.submit(task).get();
    }

    void insert(String account, String method, String subcategory) throws Exception {
        // Every entry shares the category "Food" and the date MARCH_10, so one query finds each of
        // them; only the account, method and subcategory vary.
        run(new RecordCountCallable(repo, new EntryRecord(5, 0, "note", MARCH_10, null, "Food", "ic", subcategory,
                method, 0, null, 0, account, 0, 0), 1));
    }

    List<EntryRecord> entries(String... accounts) throws Exception {
        // Because each account holds exactly one entry, filtering by account tells the two entries
        // apart.
        return (List<EntryRecord>) run(new ReportQueryTask(repo, MARCH_1, MARCH_31, FOOD, accounts, 11));
    }

    @Test
    public void renamesMoveOnlyTheEntriesUnderTheOldName() throws Exception {
        insert("Cash", "Card", "Lunch");
        insert("Bank", "Cheque", "Dinner");
        // Payment-method rename (any action but the account rename 0).
        assertEquals(1, run(new CountQueryCallable(repo, "Card", "Visa", 1)));
        // A count of 1 shows that only the "Lunch" entry was renamed.
        assertEquals(1, run(new SubcategoryRenameTask(repo, "Lunch", "Brunch")));
        EntryRecord moved = entries("Cash").get(0), other = entries("Bank").get(0);
        assertEquals("Visa", moved.paymentMethod);
        assertEquals("Brunch", moved.subcategory);
        // The other entry keeps its own names, so the renames touched only the entries under the
        // exact old names.
        assertEquals("Cheque", other.paymentMethod);
        assertEquals("Dinner", other.subcategory);
    }
}
