/*
 * Checks the sorting and filtering of TransactionActivity: the test inserts two entries, sets the
 * screen's sort and filter fields or sends its menu items, and reads the adapter's rows. listWith
 * stores an account, opens the screen, and inserts a Food entry of 5 on MARCH_1 and a Rent entry
 * on MARCH_10. settle reruns the query, and idle waits until rows arrive. The database singleton
 * is closed and cleared after each test.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.ui2.EntryRecord;
import app.ui2.EntryViewModel2;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** The transaction list's filters and sort orders, through TransactionActivity and its view model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransactionListTest {
    /**
     * Two fixed timestamps, MARCH_1 the earlier, so the sort checks know which row should come
     * first.
     */
    static final long MARCH_1 = 1709251200000L, MARCH_10 = 1710064800000L;

    @Before
    public void openDatabase() {
        // This test's application opens the database first, so no earlier test's context is kept.
        EntryRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    private static TransactionActivity listWith(double first, double second) {
        // The main screen stores the chosen account before the list can be opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("accounts", 0).edit().putString("accounts", "Wallet").commit();
        TransactionActivity list = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        // Gets the view model scoped to the screen, the same instance the screen gets from its own
        // provider.
        EntryViewModel2 entries = new ViewModelProvider(list).get(EntryViewModel2.class);
        // Entries go to the first account name the screen holds, not to the stored Wallet string,
        // so they belong to whatever account the screen lists first.
        String account = list.accountNames[0];
        entries.insert(new EntryRecord(first, 0, "a", MARCH_1, null, "Food", "ic", null, "Cash", 0, null, 0, account, 0, 0));
        entries.insert(new EntryRecord(second, 0, "b", MARCH_10, null, "Rent", "ic", null, "Cash", 0, null, 0, account, 0, 0));
        try {
            EntryRoomDatabase.executor.submit(() -> { }).get(); // the inserts have run
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return list;
    }

    private static void settle(TransactionActivity list) {
        list.refreshTransactions();
        idle(list);
    }

    /** Room answers on its own threads: idle the main looper until the list has rows (5 s at most). */
    private static void idle(TransactionActivity list) {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while ((list.adapter.transactions == null || list.adapter.transactions.isEmpty())
                && System.currentTimeMillis() < end && sleep());
    }

    private static boolean sleep() {
        try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        return true;
    }

    @Test
    public void oldestAndNewestFirstOrderTheRows() {
        TransactionActivity list = listWith(5, 9);
        // Here descending puts MARCH_1 first and ascending puts MARCH_10 first; the asserts fix
        // this pairing.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_descending));
        idle(list);
        assertEquals(MARCH_1, list.adapter.transactions.get(0).date);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_ascending));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MARCH_10, list.adapter.transactions.get(0).date);
    }

    @Test
    public void amountAndCategoryFiltersKeepMatchingRowsUntilCleared() {
        TransactionActivity list = listWith(5, 9);
        list.sortOrder = "date_descending";
        // Neither note, "a" nor "b", contains "9", so the row this filter keeps is matched by its
        // amount of 9, the Rent entry.
        list.noteFilter = "9";
        settle(list);
        assertEquals(1, list.adapter.transactions.size());
        assertEquals("Rent", list.adapter.transactions.get(0).category);

        // noteFilter is cleared before the category is set, so the two filters do not combine.
        list.noteFilter = null;
        list.categoryFilter = new String[]{"Food"};
        settle(list);
        assertEquals(1, list.adapter.transactions.size());
        // primaryTotal sums the rows that are left: the one Food entry of 5.
        assertEquals(5.0, list.primaryTotal, 0.001);

        // action_clear drops the category filter, and both rows come back.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear));
        idle(list);
        assertEquals(2, list.adapter.transactions.size());
    }
}
