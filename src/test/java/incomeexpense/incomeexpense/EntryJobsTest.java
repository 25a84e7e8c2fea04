/*
 * Robolectric tests that drive the real screens and then check what was stored. Each test starts
 * from MainActivity and clicks a dashboard button. opened() follows the intent that click started
 * into the next screen, and the test acts there. The stored rows are then read back through a
 * separate EntryViewModel2 on the same application. start() runs before each test and
 * closeDatabase() after it, so every test begins with an empty database and a single account.
 */
package incomeexpense.incomeexpense;

import static incomeexpense.incomeexpense.AccountScreensTest.idle;
import static incomeexpense.incomeexpense.AccountScreensTest.idleUntil;
import static incomeexpense.incomeexpense.AccountScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import androidx.core.content.FileProvider;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import app.ui2.DailySummaryFragment;
import app.ui2.DashboardFragment;
import app.ui2.EditDialogClickListener2;
import app.ui2.EntryRecord;
import app.ui2.EntryViewModel2;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;
import androidx.work.testing.WorkManagerTestInitHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Entries as the main screen reaches them: a row edited from the list, a new one from the calculator, a row's picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a normal phone
public class EntryJobsTest {
    Application app;
    /**
     * A view model of the test's own, kept apart from the screens: it inserts rows before a screen
     * opens and reads them back after the screen saves.
     */
    EntryViewModel2 entries;
    /**
     * Set only by startMain(), so any test that clicks the dashboard must call it first.
     */
    MainActivity main;
    DashboardFragment dashboard;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Code that reaches WorkManager fails unless WorkManager has been initialized, so the test
        // version is set up before any screen is built.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        entries = new EntryViewModel2(app);
        // Stores the single account "Cash", the same account that entry() gives its rows; commit()
        // writes synchronously, so the value is there before any screen reads it.
        app.getSharedPreferences("accounts", 0).edit().putString("accounts", "Cash").commit();
    }

    @After
    public void closeDatabase() {
        // INSTANCE is static and outlives the test; closing it and setting it to null makes the
        // next test open a fresh database instead of reusing a closed one.
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    /** FileProvider keeps the folders of the first test that used it, and each test has its own. */
    public static void forgetFileProviderFolders() throws Exception {
        // sCache is a private static field, reached by reflection; clearing the map makes
        // FileProvider read its paths again for the current application's folders.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    /**
     * Adds an expense dated now, with category Food and account Cash; bill is a picture path, or
     * null for none. The returned id is cast to int for getEntryById.
     */
    long entry(double expense, String bill) {
        return entries.insert(new EntryRecord(expense, 0, "", System.currentTimeMillis(), bill, "Food", "ic_food", null,
                "Cash", 0, null, 0, "Cash", 0, 0));
    }

    /** The screen {@code from} started, opened with the intent it was given. */
    static <T extends Activity> T opened(Class<T> screen, Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // opened only once; the check below fails if a different screen was started.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Builds the screen from the very intent it was started with, so its extras (such as an
        // entry id) reach it as they would on a device.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The transaction list, opened with the dashboard's button. */
    TransactionActivity list() {
        startMain();
        dashboard.binding.transferButton.performClick();
        return opened(TransactionActivity.class, main);
    }

    void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending work so the dashboard fragment is attached; the lookup by "f0" would return
        // null before that.
        idle();
        dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void entryOpenedFromTheListSavesItsNewAmount() throws Exception {
        long id = entry(10, null);
        TransactionActivity list = list();
        // The first row is the entry just inserted, since the database was emptied after the
        // previous test.
        row(list.binding.itemList, 0).performClick();
        EditActivity editor = opened(EditActivity.class, list);
        idle();
        ((EditText) editor.findViewById(R.id.amount_input)).setText("25");
        // Clicking the subtitle saves the entry; idle() lets the save finish before it is read
        // back. Worked case: 10 is replaced by 25, so expense must read exactly 25.
        editor.findViewById(R.id.subtitle_text).performClick();
        idle();
        assertEquals(25, entries.getEntryById((int) id).expense, 0);
    }

    @Test
    public void newEntrysAmountComesFromTheCalculatorItsIconOpens() throws Exception {
        startMain();
        dashboard.binding.piecardcolectedtextResult.performClick(); // add expense
        EntryActivity form = opened(EntryActivity.class, main);
        TextInputLayout amount = form.findViewById(R.id.amount_layout);
        assertTrue(amount.isEndIconVisible());
        amount.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Dialog keypad = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.desk, R.id.pedestrian, R.id.dog, R.id.nwp, R.id.explore, R.id.dot, R.id.scooter}) {
            keypad.findViewById(key).performClick(); // 12+30.5
        }
        keypad.findViewById(R.id.enter).performClick();
        // The typed sum 12+30.5 evaluates to 42.5, which the form shows with two decimals, as
        // "42.50".
        assertEquals("42.50", ((EditText) form.findViewById(R.id.amount_input)).getText().toString());
        form.binding.phoneInput.setText("Food");
        form.binding.totalView.performClick();
        // The database is empty at the start, so the saved entry is the first row and gets id 1.
        assertEquals(42.5, entries.getEntryById(1).expense, 0);
    }

    /** A small picture in the cache folder, with FileProvider's folders read afresh. */
    File picture() throws Exception {
        // Cleared before the file is written, so FileProvider maps this test's cache folder rather
        // than the one cached by an earlier test.
        forgetFileProviderFolders();
        File picture = new File(app.getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4x4 PNG is enough to give the row's icon and the dialog something to decode; PNG
            // is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    @Test
    public void rowsPictureIconShowsThePicture() throws Exception {
        File picture = picture();
        entry(10, picture.getPath());
        TransactionActivity list = list();
        ImageView icon = row(list.binding.itemList, 0).findViewById(R.id.bill_image);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // A non-zero size shows the icon was laid out, not merely set visible.
        assertTrue(icon.getWidth() > 0 && icon.getHeight() > 0);
        icon.performClick();
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertTrue(shown.findViewById(R.id.dialog_image) instanceof ImageView);
    }

    @Test
    public void pictureClearedFromTheEntryFormIsDeleted() throws Exception {
        File picture = picture();
        startMain();
        dashboard.binding.piecardcolectedtextResult.performClick(); // add expense
        EntryActivity form = opened(EntryActivity.class, main);
        form.binding.shareButton.performClick(); // the attachment menu
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly with the gallery item, in place of tapping the popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.navGallery));
        // Answers the gallery request that was just started with the picture's file URI; the form
        // keeps a copy and points imagePath at it.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        File copy = new File(form.imagePath);
        assertTrue(copy.exists());

        form.binding.closeButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(copy.exists());
    }

    @Test
    public void remindersSetOnTheEntryFormShowOnTheirDayInTodaysTab() throws Exception {
        startMain();
        // once today, then daily, weekly, monthly and yearly, each started on an earlier day that falls due today
        int[][] starts = {{Calendar.YEAR, 0}, {Calendar.YEAR, -4}, {Calendar.DAY_OF_MONTH, -7}, {Calendar.YEAR, -4}, {Calendar.YEAR, -4}};
        for (int choice = 0; choice <= 4; choice++) {
            dashboard.binding.piecardcolectedtextResult.performClick(); // add expense
            EntryActivity form = opened(EntryActivity.class, main);
            form.binding.favoriteButton.performClick(); // the bell
            Calendar start = Calendar.getInstance();
            // Worked case: for choice 2 (weekly), the start is 7 days back, which falls on today's
            // weekday. For choices 1, 3 and 4 it is the same date four years back, which matches
            // today's day and month.
            start.add(starts[choice][0], starts[choice][1]);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // The list position equals the loop index, so the rows of starts must stay in the same
            // order as the list.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
            ((EditText) form.findViewById(R.id.amount_input)).setText("5");
            form.binding.phoneInput.setText("Food");
            // Saving adds one entry per pass, so the five passes give the ids 1 to 5, in order.
            form.binding.totalView.performClick();
            idle();
        }
        ((NavigationView) main.findViewById(R.id.nav_view_bottom)).getMenu().performIdentifierAction(R.id.Reminder, 0);
        ReminderActivity reminders = opened(ReminderActivity.class, main);
        DailySummaryFragment today = (DailySummaryFragment) reminders.getSupportFragmentManager().findFragmentByTag("f0");
        // The tab loads its items asynchronously; the wait ends once the list exists, before its
        // size is checked.
        idleUntil(() -> today.adapter.items != null);
        assertEquals(5, today.adapter.items.size());

        // the one for today, moved to the recycle bin, leaves the tab
        EditActivity editor = Robolectric.buildActivity(EditActivity.class,
                new Intent().putExtra("Activity", "Transaction").putExtra("entryId", 1)).setup().get();
        // Runs the listener's action directly, with no dialog (hence null), in place of tapping
        // through the editor's dialog.
        new EditDialogClickListener2(editor, 2).onClick(null, 0);
        // The removal also completes asynchronously, so the test waits for the tab's list to
        // shrink before checking it.
        idleUntil(() -> today.adapter.items.size() == 4);
        assertEquals(4, today.adapter.items.size());
    }
}
