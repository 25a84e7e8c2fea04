/*
 * Drives the budget, notebook and reminder screens and the daily notification worker under
 * Robolectric, checking what each one shows or stores after real clicks and dialog buttons. Every
 * test works on the app's Room database through its view models. Database work finishes on
 * background threads, so results are pulled onto the main looper with idle calls or the settle
 * loop before each assertion. Two tests use WorkManager: one runs the worker directly, and the
 * other needs the test WorkManager installed before the main screen starts.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.currency.CurrencyFormatter;
import app.ui2.CategoryAdapter2;
import app.ui2.CategoryViewModel;
import app.ui2.DialogActionListener3;
import app.ui2.ExpenseRecord;
import app.ui2.ReportFragment;
import app.ui2.DailySummaryFragment;
import app.ui2.EntryCountCallable;
import app.ui2.EntryRecord;
import app.ui2.EntryViewModel2;
import app.ui2.ItemViewHolder5;
import app.ui2.LabeledTime;
import app.ui2.LocationData;
import app.ui2.NoteBookViewModel;
import app.ui2.TodayFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Budget rows, the notebook, the reminder tabs and the daily notification through the app's classes. */
@RunWith(RobolectricTestRunner.class)
public class BudgetNotesRemindersTest {

    /**
     * Robolectric gives each test a new application, so the static instance is closed and nulled
     * here; otherwise the next getInstance call would return a database bound to the previous
     * test's context.
     */
    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    /**
     * Alternates idling the main looper with short real sleeps, twenty rounds of 20 ms (about 400
     * ms), so results posted from database threads have time to arrive and be handled; the final
     * idle runs anything posted during the last sleep.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void budgetRowSharesWhatIsLeftOverTheDaysLeft() {
        BudgetActivity budgets = Robolectric.buildActivity(BudgetActivity.class).setup().get();
        ArrayList<LocationData> rows = new ArrayList<>();
        rows.add(new LocationData("Food", 300, 100, null));
        // With 300 and 100 in the row and 10 given to the adapter, the expected share is (300 -
        // 100) / 10 = 20, formatted by the same formatter so the check does not depend on locale
        // or currency.
        CategoryAdapter2 adapter = new CategoryAdapter2(budgets, rows, 10);
        RecyclerView list = new RecyclerView(budgets);
        list.setLayoutManager(new LinearLayoutManager(budgets));
        // The holder is created and bound by hand against a detached list, so no layout pass is
        // needed to read the bound text.
        ItemViewHolder5 row = (ItemViewHolder5) adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertTrue(row.binding.perPeriodText.getText().toString().endsWith(CurrencyFormatter.formatAmount(20.0, budgets)));
    }

    @Test
    public void budgetIsSetEditedAndDeletedOnTheMonthTab() {
        // The account the main screen keeps as the current one.
        RuntimeEnvironment.getApplication().getSharedPreferences("accounts", 0).edit().putString("accounts", "Cash").commit();
        BudgetActivity page = Robolectric.buildActivity(BudgetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's fragment adapter tags each page fragment as f plus its item id, so f0 is
        // the first tab once the looper has run.
        ReportFragment month = (ReportFragment) page.getSupportFragmentManager().findFragmentByTag("f0");
        new CategoryViewModel(page.getApplication()).insert(new ExpenseRecord("Food", "ic_food", 0, "Expense", 0));
        // Saving twice checks that a second amount updates the same row instead of adding one: the
        // count stays 1 and the budget becomes 450.
        for (String amount : new String[]{"300", "450"}) {
            month.editAmount("Food", "ic_food");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(amount);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, month.reportAdapter.getItemCount());
            assertEquals(Double.parseDouble(amount), month.reportAdapter.getItem(0).budget, 0);
        }
        // The test expects a positive click on this listener, built with 0, 3 and the month
        // fragment, to remove the only budget row at once, with no idle before the count of 0.
        new DialogActionListener3(0, 3, month).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, month.reportAdapter.getItemCount());
    }

    @Test
    public void noteIsAddedEditedAndDeleted() throws Exception {
        EditNoteBookActivity add = Robolectric.buildActivity(EditNoteBookActivity.class).setup().get();
        add.binding.inputView.setText("Pay rent");
        // Pressing the button bound as cancelButton after typing is expected to store the note and
        // finish the screen.
        add.binding.cancelButton.performClick();
        assertTrue(add.isFinishing());
        NoteBookViewModel notes = add.viewModel;
        assertEquals(1, notes.firstTotal());

        LabeledTime stored = new LabeledTime("Call bank", "pending", System.currentTimeMillis());
        // Inserting on the database's write executor and blocking on get returns the new row id,
        // cast to int so the intent carries an int extra.
        int id = ((Long) EntryRoomDatabase.databaseWriteExecutor.submit(
                new EntryCountCallable(notes.dispatchListener, stored, 1)).get()).intValue();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditNoteBookActivity.class)
                .putExtra("Class", "NoteBook").putExtra("entryId", id);
        EditNoteBookActivity edit = Robolectric.buildActivity(EditNoteBookActivity.class, open).setup().get();
        assertEquals("Call bank", edit.binding.inputView.getText().toString());
        // Confirming and accepting the dialog is expected to delete the opened note: two notes
        // existed, and the total drops back to 1.
        edit.binding.confirmButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFinishing());
        assertEquals(1, notes.firstTotal());
    }

    @Test
    public void todayTabListsTodaysRemindersAndAllTabThoseNotPast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Formatting today's date and parsing it back yields local midnight, the value the
        // reminder rows are built around.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        long today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day).getTime();
        EntryViewModel2 entries = new EntryViewModel2(app);
        // The rows differ only in category and the tenth argument: midnight today, one day
        // (86,400,000 ms) later, 0 with no interval, and one day earlier; Today should list only
        // Rent, the other tab Rent and Gas.
        entries.insert(new EntryRecord(10, 0, "rent", today, null, "Rent", null, null, null, today, "One Time", 0, "Cash", 0, 0));
        entries.insert(new EntryRecord(20, 0, "gas", today, null, "Gas", null, null, null, today + 86400000L, "One Time", 0, "Cash", 0, 0));
        entries.insert(new EntryRecord(30, 0, "food", today, null, "Food", null, null, null, 0, null, 0, "Cash", 0, 0));
        entries.insert(new EntryRecord(40, 0, "fee", today, null, "Fee", null, null, null, today - 86400000L, "One Time", 0, "Cash", 0, 0));

        ReminderActivity reminders = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // settle rather than one idle, because the tab lists fill from database queries answered
        // on other threads.
        settle();
        DailySummaryFragment todays = (DailySummaryFragment) reminders.getSupportFragmentManager().findFragmentByTag("f0");
        List<?> shown = todays.adapter.items;
        assertEquals(1, shown.size());
        assertEquals("Rent", ((EntryRecord) shown.get(0)).category);

        ((androidx.viewpager2.widget.ViewPager2) reminders.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        settle();
        // The second page is only created after setCurrentItem and settling, so it is looked up
        // only then.
        TodayFragment all = (TodayFragment) reminders.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(2, all.adapter.items.size());
    }

    @Test
    public void dailyWorkerPostsTheReminderWithAnImmutableIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // Runnable::run as the executor keeps the worker on the test thread, and doWork is called
        // directly rather than through WorkManager.
        DailyNotificationWorkManager worker = TestWorkerBuilder.from(app, DailyNotificationWorkManager.class, Runnable::run).build();
        assertTrue(worker.doWork() instanceof ListenableWorker.Result.Success);
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        // No purchase and no rewarded video: the reminder offers to remove the ads.
        assertEquals(app.getString(R.string.click_to_remove_ads), shadowOf(posted).getContentText().toString());
        // The PendingIntent behind the notification must have been created immutable.
        assertTrue(shadowOf(posted.contentIntent).isImmutable());
    }

    @Test
    public void mainScreenSchedulesTheDailyReminderOnce() throws Exception {
        // The test WorkManager must be installed first, since starting the main screen schedules
        // the work.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("DailyNotification").get();
        // Starting the screen twice must still leave one item under the unique name
        // DailyNotification, and it must still be enqueued.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
