/*
 * Walks the account features through the real activities under Robolectric. MainActivity's drawer
 * opens AccountsActivity and AccountSummaryActivity, and the dashboard's buttons open
 * TransferActivity and TransactionActivity, from which EditTransferActivity is reached. Data is
 * seeded through the view models before the main screen starts, and results are read back from the
 * database on its executor and from the screens' bindings. Because Room answers on background
 * threads, the helpers idle the main looper and poll until a list or a text is ready. Moving to
 * another screen follows the platform's order: the main activity is paused and stopped, the
 * started intent is taken, and the result is delivered back before restart and resume.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.currency.CurrencyFormatter;
import app.ui2.AccountListViewModel;
import app.ui2.DashboardFragment;
import app.ui2.EntryRecord;
import app.ui2.EntryViewModel2;
import app.ui2.ValueHolder;
import app.ui2.ViewModelFactoryHelper;
import com.google.android.material.navigation.NavigationView;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import androidx.work.testing.WorkManagerTestInitHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Accounts, the account summary and transfers, each reached from the main screen as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a normal phone
public class AccountScreensTest {
    Application app;
    EntryViewModel2 entries;
    /**
     * Kept so drawer and backToMain can move the main activity through pause, stop, restart and
     * resume.
     */
    ActivityController<MainActivity> mainController;
    MainActivity main;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Sets up a test WorkManager so any work the screens enqueue finds an instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // Opens the database before the view models are built so they share this one instance,
        // which is closed again after each test.
        EntryRoomDatabase.getInstance(app);
        entries = new EntryViewModel2(app);
    }

    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Room answers on its own threads: lets the main looper run until {@code done} holds (at most 5 s). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Returns quietly when time runs out, leaving the assertion after the call to report the
        // failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    void accounts(String current, String... names) {
        AccountListViewModel accounts = new AccountListViewModel(app);
        for (String name : names) accounts.insert(new ValueHolder(name));
        // commit() writes synchronously, so the current account is stored before any screen
        // starts.
        app.getSharedPreferences("accounts", 0).edit().putString("accounts", current).commit();
    }

    long entry(String account, double income, double expense) {
        // The parameters are income then expense, but EntryRecord's constructor takes expense
        // first, so they are passed swapped; the date is now, which puts the entries in the
        // current year.
        return entries.insert(new EntryRecord(expense, income, "", System.currentTimeMillis(), null, "Food", null, null,
                "Cash", 0, null, 0, account, 0, 0));
    }

    List<EntryRecord> entriesOf(String account) throws Exception {
        ViewModelFactoryHelper dao = (ViewModelFactoryHelper) entries.repository.target;
        // Reads on the database executor and blocks, so the result includes every write already
        // queued there.
        return EntryRoomDatabase.executor.submit(() -> dao.getEntriesByAccounts(new String[]{account})).get();
    }

    DashboardFragment startMain() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle();
        // "f0" is the tag of the ViewPager2 page with item id 0, which is the dashboard.
        return (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** The item of the main screen's right drawer; returns what it started. */
    ShadowActivity.IntentForResult drawer(int item) {
        NavigationView nav = main.findViewById(R.id.nav_view_bottom);
        nav.getMenu().performIdentifierAction(item, 0);
        // Pausing and stopping the main activity follows what happens when the started screen
        // comes on top; backToMain reverses it.
        mainController.pause().stop();
        idle();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Back on the main screen with what the other screen handed back. */
    void backToMain(ShadowActivity.IntentForResult started, Activity screen) {
        // Delivers the other screen's result code and intent to the main activity before it
        // restarts.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        mainController.restart().resume();
        idle();
    }

    static String shown(DashboardFragment dashboard) {
        // Joins the income and expense texts so one assertion can compare them with totals.
        return dashboard.binding.textview_key.getText() + "|" + dashboard.binding.linecard.getText();
    }

    String totals(double income, double expense) {
        return CurrencyFormatter.format(income, app) + "|" + CurrencyFormatter.format(expense, app);
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits until the RecyclerView has bound a view holder at that position, which needs the
        // adapter's data from Room and a layout pass.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static EditText editText(View view) {
        // Depth-first search of the view tree: the first EditText found wins, and null means there
        // is none.
        if (view instanceof EditText) return (EditText) view;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            EditText found = editText(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static void type(String text) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Each call answers the latest open dialog: it fills that dialog's input, then presses its
        // positive button.
        editText(shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void popup(View row, int item) {
        row.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item rather than clicking inside the
        // menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    @Test
    public void accountsAreAddedRenamedAndDeletedFromTheDrawer() throws Exception {
        accounts("Cash", "Cash", "Bank");
        // Only the Cash entry belongs to the current account, so the dashboard later shows income
        // 500 and expense 0, and Bank's 70 stays out.
        entry("Cash", 500, 0);
        entry("Bank", 0, 70);
        DashboardFragment dashboard = startMain();

        ShadowActivity.IntentForResult started = drawer(R.id.Account);
        AccountsActivity screen = Robolectric.buildActivity(AccountsActivity.class, started.intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.accounts);
        idleUntil(() -> list.getAdapter().getItemCount() == 3); // with the account a new database starts with
        shadowOf(screen).clickMenuItem(R.id.add_category);
        type("Savings");
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // The new account is the fourth item, at index 3, after the three already listed.
        assertEquals("Savings", ((ValueHolder) screen.adapter.items.get(3)).label);

        // Renaming the current account moves its entries and hands the new name back to the main screen.
        popup(row(list, 1), R.id.menu_action_edit); // Bank, Cash, Savings
        type("Wallet");
        // Renaming the current account finishes the screen so the new name can go back to the main
        // screen.
        assertTrue(screen.isFinishing());
        assertEquals(0, entriesOf("Cash").size());
        assertEquals(1, entriesOf("Wallet").size());
        backToMain(started, screen);
        // Waits for the dashboard to reload the moved entry from Room before comparing.
        idleUntil(() -> shown(dashboard).equals(totals(500, 0)));
        assertEquals("Wallet", main.binding.accountNameText.getText().toString());
        assertEquals(totals(500, 0), shown(dashboard));

        // Deleting an account removes its entries too.
        started = drawer(R.id.Account);
        screen = Robolectric.buildActivity(AccountsActivity.class, started.intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.accounts);
        idleUntil(() -> rows.getAdapter().getItemCount() == 4);
        popup(row(rows, 0), R.id.menu_action_delete); // Bank
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the second confirmation dialog appear, and its positive button completes the
        // deletion.
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(0, entriesOf("Bank").size());
        // A new view model reads the stored names, so this checks the database rather than the
        // screen's list.
        assertFalse(new AccountListViewModel(app).getAccountNames().contains("Bank"));
    }

    @Test
    public void accountSummaryFromTheDrawerShowsEachAccountsTotals() throws Exception {
        accounts("Cash", "Cash", "Bank");
        entry("Cash", 500, 0);
        entry("Cash", 0, 120);
        // Cash has 500 in and 120 out, and Bank has 40 in.
        entry("Bank", 40, 0);
        startMain();
        AccountSummaryActivity summary = Robolectric.buildActivity(AccountSummaryActivity.class,
                drawer(R.id.AccountSummary).intent).setup().get();
        // All dates: one row for this year, the current account's income, expense and balance.
        View row = row(summary.binding.entryList, 0);
        // The row's signed balance is 500 - 120 = 380 for Cash, the current account.
        assertEquals(CurrencyFormatter.format(380, app), ((TextView) row.findViewById(R.id.signed_balance)).getText());
        assertEquals(CurrencyFormatter.formatAmount(500, app), summary.binding.incomeText.getText());
        assertEquals(CurrencyFormatter.formatAmount(120, app), summary.binding.expenseText.getText());

        // The label above the period tabs picks another account.
        summary.binding.periodLabel.performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0); // Bank
        idle();
        assertEquals("Bank", summary.binding.periodLabel.getText().toString());
        // The totals switch to Bank: income 40 and, with no expense, a balance of 40.
        assertEquals(CurrencyFormatter.formatAmount(40, app), summary.binding.incomeText.getText());
        assertEquals(CurrencyFormatter.formatAmount(40, app), summary.binding.balanceText.getText());
    }

    /** Picks an account in the transfer form's account list. */
    static void pick(View side, String account, List<String> accounts) {
        side.performClick();
        // The item index is taken from the position of the name in the stored account list, so the
        // dialog's items are expected to follow that order.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(accounts.indexOf(account));
        idle();
    }

    @Test
    public void transferIsMadeEditedAndDeletedFromTheMainScreen() throws Exception {
        accounts("Cash", "Cash", "Bank");
        DashboardFragment dashboard = startMain();
        // The dashboard's action button that opens the transfer form (ActionButtonListener 3).
        dashboard.binding.budgetButton.performClick();
        TransferActivity form = Robolectric.buildActivity(TransferActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // The stored names give the positions used to click items in the two account dialogs.
        List<String> names = new AccountListViewModel(app).getAccountNames();
        pick(form.binding.fromAccountText, "Cash", names);
        pick(form.binding.toAccountText, "Bank", names);
        form.binding.amountInput.setText("75");
        form.binding.errorText.performClick(); // the time row
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 15:30 so the later date change can be checked to keep the hour.
        clock.updateTime(15, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.binding.submitButton.performClick();
        assertTrue(form.isFinishing());
        // A transfer is stored as two entries: the 75 as expense on Cash and as income on Bank.
        EntryRecord out = entriesOf("Cash").get(0), in = entriesOf("Bank").get(0);
        assertEquals(75, out.expense, 0.001);
        assertEquals(75, in.income, 0.001);

        // A tap on the transfer's row in the transaction list (the other action button) opens the transfer editor.
        dashboard.binding.transferButton.performClick();
        TransactionActivity list = Robolectric.buildActivity(TransactionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        row(list.binding.itemList, 0).performClick();
        // The tap starts EditTransferActivity, which is checked by class name before it is built
        // from a copy of that intent.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditTransferActivity.class.getName(), edit.getComponent().getClassName());
        EditTransferActivity editor = Robolectric.buildActivity(EditTransferActivity.class, new Intent(edit)).setup().get();
        editor.binding.amountView.setText("80");
        editor.binding.confirmButton.performClick();
        assertTrue(editor.isFinishing());
        // Changing the amount to 80 updates both halves, not only the one the editor was opened
        // for.
        assertEquals(80, entriesOf("Cash").get(0).expense, 0.001);
        assertEquals(80, entriesOf("Bank").get(0).income, 0.001);

        // A new day keeps the afternoon time.
        editor = Robolectric.buildActivity(EditTransferActivity.class, new Intent(edit)).setup().get();
        editor.binding.dateView.performClick();
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Only the date is changed here, and the hour read back below confirms that the 15 set on
        // the clock survived.
        calendar.updateDate(2024, Calendar.MARCH, 1);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        editor.binding.confirmButton.performClick();
        Calendar moved = Calendar.getInstance();
        moved.setTimeInMillis(entriesOf("Cash").get(0).date);
        // Year and hour are compared as one string so that a failure shows both.
        assertEquals(2024 + " " + 15, moved.get(Calendar.YEAR) + " " + moved.get(Calendar.HOUR_OF_DAY));

        // Its delete takes both halves away.
        editor = Robolectric.buildActivity(EditTransferActivity.class, edit).setup().get();
        // The delete menu item asks for confirmation, and its positive button removes both halves.
        shadowOf(editor).clickMenuItem(R.id.delete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertTrue(entriesOf("Cash").isEmpty());
        assertTrue(entriesOf("Bank").isEmpty());
    }

    @Test
    public void anEmptyOrTakenAccountNameIsRefused() throws Exception {
        // Only Cash is added, so the list holds it and the account a new database starts with: two
        // rows.
        accounts("Cash", "Cash");
        entry("Cash", 5, 0);
        AccountsActivity screen = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.accounts);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(screen).clickMenuItem(R.id.add_category);
        // Blank input is refused with a toast, and the dialog stays open for another try.
        type("  ");
        assertEquals(app.getString(R.string.no_name_toast_message), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        // The surrounding spaces are trimmed before the check, so this matches the existing Cash.
        type(" Cash ");
        assertEquals(app.getString(R.string.account_exists_toast_message), ShadowToast.getTextOfLatestToast());
        // A rename to a name in use keeps the entries where they are and the screen open.
        popup(row(list, 0), R.id.menu_action_edit);
        // The new name is one already in the list, so the rename is refused.
        type("Income Expense");
        assertEquals(app.getString(R.string.Name_exists), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(1, entriesOf("Cash").size());
        // There are still two names, because nothing was added or renamed.
        assertEquals(2, new AccountListViewModel(app).getAccountNames().size());
    }
}
