/*
 * Clicks the rows and switches of SettingsActivity and checks that each choice lands in the
 * preference file and key that other screens read, and that formatting follows it. setUp fixes the
 * default locale and builds the screen. pick and confirm press the latest dialog's list row or OK
 * button, then idle the main looper so the click's work runs. The last test also fills the
 * database through its executor and checks that the delete reached it; the singleton is closed and
 * cleared after each test.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.currency.CurrencyFormatter;
import app.db.query.ReportRepository;
import app.ui.binding.SettingsBinding;
import app.ui2.AllTransactionsTask;
import app.ui2.EntryRecord;
import app.ui2.RecordCountCallable;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings rows save where the screens read them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsScreenTest {
    private SettingsActivity activity;
    private SettingsBinding binding;

    @Before
    public void setUp() {
        // The US locale keeps the decimal point and date text in the assertions the same on any
        // machine that runs the tests.
        Locale.setDefault(Locale.US);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // binding is cast to SettingsBinding so the rows can be reached by name.
        binding = (SettingsBinding) activity.binding;
    }

    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    private void pick(int position) {
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        // Clicks the row as a list click, which fires the dialog's item listener.
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedFormatsChangeHowAmountsAndDatesShow() {
        binding.rowLayout3.performClick();
        pick(0);
        // Row 0 of the amount formats gives two decimals and no grouping, so 1234.5 becomes
        // "1234.50".
        assertEquals("1234.50", CurrencyFormatter.formatAmount(1234.5, activity));
        binding.rowLayout1.performClick();
        pick(2);
        String format = activity.getSharedPreferences("dateFormat", 0).getString("dateFormat", null);
        assertEquals(activity.getString(2131951852), format);
        // After the change, the same timestamp no longer shows in year-month-day form.
        assertFalse(CurrencyFormatter.formatDate(activity, "2024-03-05 23:59:59").contains("2024-03-05"));
    }

    @Test
    public void firstDayOfMonthAndPeriodShowOnTheScreen() {
        binding.rowLayout19.performClick();
        // Positions start at day 1, so position 4 is day 5. The getter's default of 1 makes the
        // check fail if nothing was written.
        pick(4);
        assertEquals(5, activity.getSharedPreferences("firstDayOfMonth", 0).getInt("firstDayOfMonth", 1));
        assertEquals("5", binding.firstDayOfMonthText.getText().toString());
        binding.rowLayout21.performClick();
        pick(2);
        // The stored value is the fixed "Monthly", while the screen shows the localized string.
        assertEquals("Monthly", activity.getSharedPreferences("defaultPeriod", 0).getString("defaultPeriod", null));
        assertEquals(activity.getString(R.string.monthly), binding.defaultPeriodText.getText().toString());
    }

    @Test
    public void switchesSaveUnderTheNamesTheScreensRead() {
        binding.notesSwitch.performClick();
        binding.balanceAfterTransSwitch.performClick();
        binding.showTimeSwitch.performClick();
        // Each getter's default differs from the expected value, so only a real write by the click
        // passes. All three switches end up off.
        assertEquals("No", activity.getSharedPreferences("showNotes", 0).getString("showNotes", null));
        assertEquals(0, activity.getSharedPreferences("balanceAfterTrans", 0).getInt("balanceAfterTrans", 1));
        assertEquals(0, activity.getSharedPreferences("showTime", 0).getInt("showTime", 1));
        assertFalse(binding.notesSwitch.isChecked() || binding.balanceAfterTransSwitch.isChecked());
    }

    @Test
    public void transactionsOfThePeriodAreListedPerAccountAndDeleted() throws Exception {
        ReportRepository repo = new ReportRepository(activity.getApplication());
        for (String account : new String[]{"Cash", "Cash", "Bank"}) {
            // Waits on each insert's Future, so all three rows are stored before the screen opens.
            // Two of them share the account Cash and one is Bank.
            EntryRoomDatabase.executor.submit(new RecordCountCallable(repo, new EntryRecord(5, 0, "n", 1710064800000L, null, "Food", "ic", null, "Cash", 0, null, 0, account, 0, 0), 1)).get();
        }
        binding.rowLayout24.performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(2131362120).performClick();
        AlertDialog list = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.transactionListView);
        // The list shows two rows, one account's share of the three entries.
        assertEquals(2, rows.getAdapter().getItemCount());
        confirm(list);
        // The first OK leads to a second confirmation dialog, and the delete needs both.
        confirm((AlertDialog) ShadowAlertDialog.getLatestDialog());
        // The Future yields an Object, so the double cast unboxes it for the comparison with 0.
        assertEquals(0, (int) (Integer) EntryRoomDatabase.executor.submit(new AllTransactionsTask(repo, 5)).get());
    }
}
