/*
 * Checks that editing and deleting a category move its entry totals, calling the repository's task
 * classes on the database executor instead of going through a screen. Every entry is inserted with
 * one fixed timestamp inside the MARCH_1 to MARCH_31 window. After each change, the query with
 * code 12, which returns a list of NamedAmount, is read back.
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
 * Editing a category moves its entries to the new name and icon (EntryViewModel2.renameCategory);
 * deleting one moves them to "Other expense" the same way (EntryViewModel2.addLog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoryRenameTest {
    static final long MARCH_10 = 1710064800000L, MARCH_1 = 1709251200000L, MARCH_31 = 1711929599000L;
    static final String[] NONE = {"Transfer"}, CASH = {"Cash"};
    ReportRepository repo;

    @Before
    public void setUp() {
        // Clears the static singleton so the repository built next does not reuse the database the
        // previous test closed.
        EntryRoomDatabase.INSTANCE = null;
        repo = new ReportRepository(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        EntryRoomDatabase.INSTANCE.close();
        EntryRoomDatabase.INSTANCE = null;
    }

    static Object run(Callable task) throws Exception {
        // Blocking on get() keeps the steps in order and brings any task failure back to the test
        // as an ExecutionException.
        return EntryRoomDatabase.executor.submit(task).get();
    }

    void insert(double expense, String category) throws Exception {
        run(new RecordCountCallable(repo, new EntryRecord(expense, 0, "note", MARCH_10, null, category, "ic_food",
                null, "Card", 0, null, 0, "Cash", 0, 0), 1));
    }

    List<NamedAmount> totals() throws Exception {
        // NONE leaves out only the Transfer category, and CASH limits the query to the Cash
        // account, which every inserted entry uses.
        return (List<NamedAmount>) run(new ReportQueryTask(repo, MARCH_1, MARCH_31, NONE, CASH, 12));
    }

    @Test
    public void editAndDeleteMoveTheCategoryTotals() throws Exception {
        insert(12.5, "Food");
        insert(3, "Food");
        insert(20, "Rent");
        // Code 7 moves Food's two entries (12.5 and 3) to Groceries with the ic_cart icon and
        // answers with the number of entries moved.
        assertEquals(2, run(new EntryQueryCallable(repo, "Food", "Groceries", "ic_cart", 7)));
        List<NamedAmount> totals = totals();
        assertEquals("Rent", totals.get(0).name);
        assertEquals("Groceries", totals.get(1).name);
        // 12.5 + 3 = 15.5, so the Groceries total is the sum of both moved Food entries, listed
        // after Rent's 20.
        assertEquals(15.5, totals.get(1).amount, 0);
        List<EntryRecord> moved = (List<EntryRecord>) run(
                new ReportQueryTask(repo, MARCH_1, MARCH_31, new String[]{"Groceries"}, CASH, 11));
        assertEquals("ic_cart", moved.get(0).icon);
        // The same task with Other expense as the target is what a deletion uses. Rent's 20 then
        // shows under that name, and only two totals remain.
        run(new EntryQueryCallable(repo, "Rent", "Other expense", "ic_other", 7));
        totals = totals();
        assertEquals("Other expense", totals.get(0).name);
        assertEquals(20, totals.get(0).amount, 0);
        assertEquals(2, totals.size());
    }
}
