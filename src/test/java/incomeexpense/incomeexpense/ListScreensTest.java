/*
 * Drives the category, subcategory and payment-method screens through Robolectric the way a user
 * would. Most tests start MainActivity, tap a drawer item, then build the activity from the intent
 * that tap started. All data goes through the static EntryRoomDatabase singleton, which is opened
 * before each test and closed and cleared after it. Room answers on background threads, so after
 * each tap the helpers idle the main looper and poll with idleUntil until adapters or title texts
 * show the result. Dialogs and popups are found through Robolectric's record of the latest one
 * shown, so each helper has to run right after the tap that opens its dialog or popup.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.db.query.ReportRepository;
import app.ui2.AccountListViewModel;
import app.ui2.CategoryAdapter;
import app.ui2.EntryListAdapter;
import app.ui2.EntryRecord;
import app.ui2.EntrySource;
import app.ui2.EntryViewModel2;
import app.ui2.ExpenseListFragment;
import app.ui2.GroupViewHolder;
import app.ui2.LabelItem;
import app.ui2.ReportQueryTask;
import app.ui2.ValueHolder;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The category, subcategory and payment-method screens, opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ListScreensTest {
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000. The L suffix makes DAY a long, so a
     * product such as 400 * DAY (34,560,000,000) is computed in long and does not overflow int.
     */
    static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void openDatabase() {
        // The main screen queues its workers; this test's application opens the database first.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        // Called only for its side effect; the returned instance is not kept, because the tests
        // reach the database later through EntryRoomDatabase.INSTANCE and
        // EntryRoomDatabase.executor.
        EntryRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        // The guard keeps teardown from throwing a NullPointerException when no instance is set.
        // Nulling the field afterwards means no closed database stays in the static field.
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    /** Room answers on its own threads: idles the main looper until {@code done} holds (5 s at most). */
    static void idleUntil(BooleanSupplier done) {
        // There are at most 100 rounds with a 50 ms sleep each, about 5 s in all. Each round idles
        // before it checks, so a condition already met after one idle costs no sleep. On timeout
        // or interrupt the method returns silently, and the caller's next assertion reports the
        // failure.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
    }

    /** Starts the main screen, taps the drawer item and builds the screen it starts. */
    static <T extends Activity> T openFromDrawer(int item, Class<T> screen) {
        // setup() runs create, start and resume. The idle lets posted main-thread work finish
        // before the drawer is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) main.findViewById(R.id.nav_view_bottom)).getMenu().performIdentifierAction(item, 0);
        // getNextStartedActivity hands back the intent the drawer action started; open checks that
        // it targets the expected screen.
        return open(shadowOf(main).getNextStartedActivity(), screen);
    }

    static <T extends Activity> T open(Intent started, Class<T> screen) {
        // A wrong drawer item fails here instead of building a different screen. If nothing was
        // started, started is null and getComponent throws.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built with the started intent itself, so any extras the caller put on it
        // reach the screen.
        T opened = Robolectric.buildActivity(screen, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** Taps an item of the screen's action bar. */
    static void menu(Activity screen, int item) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        // The idle lets the dialog or screen that the item opens appear before the caller reads it
        // through the shadows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the row popup the last tap opened. */
    static void popup(int item) {
        // Only the most recently shown popup is reachable, so this must follow the tap that opened
        // the row's popup.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind off-screen positions.
        // findViewHolderForAdapterPosition stays null until a layout pass has run, which is why
        // the line after polls.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The text field of a dialog that builds it in code. */
    static EditText field(View view) {
        // Depth-first search: it returns the first EditText in child order, or null when the tree
        // has none.
        if (view instanceof EditText) return (EditText) view;
        // The instanceof test is repeated on every pass, so a leaf view that is not a ViewGroup
        // ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static void confirm(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A null text only presses OK, as the delete confirmations need. Otherwise the text goes
        // into the first EditText of the latest AlertDialog's window.
        if (text != null) field(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> names(CategoryAdapter rows) {
        List<String> names = new ArrayList<>();
        // Labels come back in adapter order, so index positions in these lists match row positions
        // in the RecyclerView.
        for (int i = 0; i < rows.getItemCount(); i++) names.add(rows.getItem(i).label);
        return names;
    }

    static List<String> names(EntryListAdapter rows) {
        List<String> names = new ArrayList<>();
        // Rows are either EntrySource or LabelItem objects; any other row type would throw a
        // ClassCastException here.
        for (Object row : rows.items) names.add(row instanceof EntrySource ? ((EntrySource) row).name : ((LabelItem) row).name);
        return names;
    }

    @Test
    public void categoriesAreAddedEditedOpenedAndDeleted() {
        CategoryActivity screen = openFromDrawer(R.id.Category, CategoryActivity.class);
        // The expense category list lives in the fragment tagged f0. Its rootView holds both the
        // list and the count text read below.
        ExpenseListFragment expenses = (ExpenseListFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = expenses.rootView.findViewById(R.id.listview);
        TextView total = expenses.rootView.findViewById(R.id.traverseSpaces);

        // the add sheet with an icon from its grid
        menu(screen, R.id.add_category);
        // The latest dialog is the add sheet that the add_category item just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.add_edittext)).setText("Market");
        ((GridView) sheet.findViewById(R.id.logo_grid)).performItemClick(null, 1, 1);
        sheet.findViewById(R.id.saveButton).performClick();
        // Waits for Room's list to contain the new name, then looks the name up, because the new
        // row's position depends on the list's order.
        idleUntil(() -> names(expenses.adapter).contains("Market"));
        int market = names(expenses.adapter).indexOf("Market");
        // Picking grid position 1 is expected to store the icon name general_insurance in the
        // row's category field.
        assertEquals("general_insurance", expenses.adapter.getItem(market).category);
        // All non-digits are stripped from the count text, so a text like "Total 12" becomes 12,
        // which is compared with the adapter's row count.
        assertEquals(expenses.adapter.getItemCount(), Integer.parseInt(total.getText().toString().replaceAll("\\D", "")));
        // Adds an entry in category Market to the screen's first account. It holds 12 in the first
        // argument, which the entry helper in MainScreenTest shows to be the expense. Opening the
        // renamed category later has to list this entry.
        new EntryViewModel2(RuntimeEnvironment.getApplication()).insert(new EntryRecord(12, 0, "", System.currentTimeMillis(),
                null, "Market", "general_insurance", null, "Cash", 0, null, 0, screen.accountNames[0], 0, 0));

        // the row's edit: new name and icon; the entry follows
        row(list, market).itemView.findViewById(R.id.deleteIcon).performClick();
        popup(R.id.menu_action_edit);
        // Keeps a reference to the current list so the wait after the edit can compare by
        // identity. The wait then ends as soon as any new list object reaches the adapter.
        List<?> shown = expenses.adapter.items;
        // The edit popup item opens an AlertDialog whose name field and icon grid come from a
        // layout, so findViewById works on them directly.
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.name)).setText("Bazaar");
        ((GridView) edit.findViewById(R.id.gdvImagePicker)).performItemClick(null, 2, 2);
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> expenses.adapter.items != shown); // Room's new, sorted list
        // The old name must be gone, which shows the edit renamed the row instead of adding a
        // second one.
        assertFalse(names(expenses.adapter).contains("Market"));
        int bazaar = names(expenses.adapter).indexOf("Bazaar");
        // Picking grid position 2 is expected to store the icon name ic_about.
        assertEquals("ic_about", expenses.adapter.getItem(bazaar).category);

        // a tap lists the category's entries
        row(list, bazaar).itemView.performClick();
        // Tapping the row itself, not its icon, starts TransactionActivity for that category.
        TransactionActivity entries = open(shadowOf(screen).getNextStartedActivity(), TransactionActivity.class);
        // Waits until the transactions load and are non-empty; before the first load the field is
        // null.
        idleUntil(() -> entries.adapter.transactions != null && !entries.adapter.transactions.isEmpty());
        assertEquals("Bazaar", entries.getTitle().toString());
        assertEquals(1, entries.adapter.transactions.size());
        // The delta of 0 requires the stored double to equal 12 exactly. The single entry shows
        // that the rename carried the earlier entry from Market to Bazaar.
        assertEquals(12, entries.adapter.transactions.get(0).expense, 0);

        // the row's delete
        int before = expenses.adapter.getItemCount();
        row(list, bazaar).itemView.findViewById(R.id.deleteIcon).performClick();
        popup(R.id.menu_action_delete);
        // A delete confirmation has no text field, so only OK is pressed.
        confirm(null);
        idleUntil(() -> expenses.adapter.getItemCount() == before - 1);
        assertFalse(names(expenses.adapter).contains("Bazaar"));
        assertEquals(before - 1, Integer.parseInt(total.getText().toString().replaceAll("\\D", "")));
    }

    @Test
    public void subcategoriesAreAddedRenamedAndDeleted() {
        // On this screen a tap on the row itself opens the popup; the category rows open theirs
        // from deleteIcon.
        SubcategoryActivity screen = openFromDrawer(R.id.Subcategory, SubcategoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.intentItems);
        // The new-subcategory dialog builds its text field in code, so confirm finds the field by
        // walking the view tree.
        menu(screen, R.id.menu_new_subcategory);
        confirm("Lunch");
        // A count of exactly 1 after one add relies on the subcategory list starting empty.
        idleUntil(() -> screen.subcategoryAdapter.getItemCount() == 1);
        assertEquals("Total 1", screen.binding.titleText.getText().toString());

        row(list, 0).itemView.performClick();
        popup(R.id.menu_action_edit);
        confirm("Brunch");
        idleUntil(() -> names(screen.subcategoryAdapter).contains("Brunch"));
        // The rename replaces the only row, so the whole list equals ["Brunch"].
        assertEquals(List.of("Brunch"), names(screen.subcategoryAdapter));

        row(list, 0).itemView.performClick();
        popup(R.id.menu_action_delete);
        confirm(null);
        idleUntil(() -> screen.subcategoryAdapter.getItemCount() == 0);
        assertEquals("Total 0", screen.binding.titleText.getText().toString());
    }

    /** Opens the popup of the payment method's row. */
    static void methodMenu(PaymentMethodActivity screen, String method) {
        // The position is looked up by name because rows are sorted. A missing name gives -1 and
        // the row lookup cannot find a holder.
        int position = names(screen.adapter).indexOf(method);
        ((GroupViewHolder) row(screen.binding.recyclerView, position)).binding.iconButton.performClick();
    }

    @Test
    public void paymentMethodsAreAddedWithAnOpeningBalanceRenamedAndDeleted() {
        PaymentMethodActivity screen = openFromDrawer(R.id.PaymentMethod, PaymentMethodActivity.class);
        // adapter.items stays null until the first query answers, so nothing is tapped before
        // then.
        idleUntil(() -> screen.adapter.items != null);
        menu(screen, R.id.action_add_entry);
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.dialog_title)).setText("Voucher");
        ((EditText) add.findViewById(R.id.dialog_amount)).setText("40");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Five rows means the four methods already present plus Voucher. The assertion below shows
        // they are kept in alphabetical order.
        idleUntil(() -> screen.adapter.getItemCount() == 5);
        assertEquals(List.of("Bank", "Card", "Cash", "Others", "Voucher"), names(screen.adapter));
        assertEquals("Total 5", screen.binding.titleView.getText().toString());

        // the opening balance dialog shows the amount given with the name, on the income side
        methodMenu(screen, "Voucher");
        popup(R.id.menu_set_opening_balance);
        AlertDialog opening = ShadowAlertDialog.getLatestAlertDialog();
        // The 40 typed into the add dialog comes back formatted with two decimals, and the income
        // radio button is checked.
        assertEquals("40.00", ((EditText) opening.findViewById(R.id.income)).getText().toString());
        assertEquals(R.id.income_1, ((RadioGroup) opening.findViewById(R.id.ra_btn_group)).getCheckedRadioButtonId());
        // The dialog is closed without saving, so the opening balance is left as it was.
        opening.dismiss();

        // the built-in cash method can't be renamed or deleted
        methodMenu(screen, "Cash");
        // For Cash the popup still opens, but its edit and delete items are hidden.
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_action_edit).isVisible());
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_action_delete).isVisible());

        methodMenu(screen, "Card");
        popup(R.id.menu_action_edit);
        confirm("Visa");
        idleUntil(() -> names(screen.adapter).contains("Visa"));
        methodMenu(screen, "Voucher");
        popup(R.id.menu_action_delete);
        confirm(null);
        idleUntil(() -> screen.adapter.getItemCount() == 4);
        // Card became Visa and Voucher is gone. Sorting puts Visa last, giving four rows and
        // "Total 4".
        assertEquals(List.of("Bank", "Cash", "Others", "Visa"), names(screen.adapter));
        assertEquals("Total 4", screen.binding.titleView.getText().toString());
    }

    static String rows(PaymentMethodTransactionActivity list) {
        StringBuilder shown = new StringBuilder();
        // Joins each row's notes with a space, and trim drops the trailing one: "tea " + "pay "
        // becomes "tea pay". The cast assumes every row is an EntryRecord.
        for (Object row : list.adapter.items) shown.append(((EntryRecord) row).notes).append(' ');
        return shown.toString().trim();
    }

    @Test
    public void paymentMethodTransactionsByPeriodSearchOrderAndAccount() {
        Application app = RuntimeEnvironment.getApplication();
        EntryViewModel2 entries = new EntryViewModel2(app);
        long now = System.currentTimeMillis();
        String account = app.getString(R.string.app_name); // the account the database starts with
        // Fixture: tea is 7 spent today with Bank. pay is 100 earned 400 days ago with Bank. bus
        // is 3 spent with Cash, so this method never lists it. gift is 9 spent with Bank but in
        // the account Other.
        entries.insert(new EntryRecord(7, 0, "tea", now, null, "Food", "ic", null, "Bank", 0, null, 0, account, 0, 0));
        entries.insert(new EntryRecord(0, 100, "pay", now - 400 * DAY, null, "Salary", "ic", null, "Bank", 0, null, 0, account, 0, 0));
        entries.insert(new EntryRecord(3, 0, "bus", now, null, "Travel", "ic", null, "Cash", 0, null, 0, account, 0, 0));
        entries.insert(new EntryRecord(9, 0, "gift", now, null, "Food", "ic", null, "Bank", 0, null, 0, "Other", 0, 0));
        // Registers Other as an account so the account filter dialog lists it.
        new AccountListViewModel(app).insert(new ValueHolder("Other"));
        PaymentMethodActivity methods = openFromDrawer(R.id.PaymentMethod, PaymentMethodActivity.class);
        idleUntil(() -> methods.adapter.items != null);
        row(methods.binding.recyclerView, names(methods.adapter).indexOf("Bank")).itemView.performClick();
        PaymentMethodTransactionActivity list = open(shadowOf(methods).getNextStartedActivity(), PaymentMethodTransactionActivity.class);
        // Two rows, tea and pay: bus is left out by payment method and gift by account.
        idleUntil(() -> list.adapter.getItemCount() == 2);
        assertEquals("tea pay", rows(list));
        // Income 100 minus expense 7, plus 7, gives 100. This checks incomeTotal is 100 and
        // payTotal is 7 without comparing a double to a sum.
        assertEquals(100, list.incomeTotal - list.payTotal + 7, 0);

        list.binding.hintView.performClick(); // this month
        // Limited to this month, only tea stays, because pay is 400 days old.
        idleUntil(() -> list.adapter.getItemCount() == 1);
        assertEquals("tea", rows(list));
        list.binding.dateView.performClick(); // all
        menu(list, R.id.action_list_by_date);
        // Both the count and the order are awaited, since the date order can arrive in a later
        // list than the count. Oldest first gives "pay tea".
        idleUntil(() -> list.adapter.getItemCount() == 2 && rows(list).equals("pay tea"));
        assertEquals("pay tea", rows(list));
        // The search text pa matches only the notes of pay.
        list.onQueryTextChange("pa");
        idleUntil(() -> list.adapter.getItemCount() == 1);
        assertEquals("pay", rows(list));
        // Clearing the query brings back the unfiltered rows before the account filter is tried.
        list.onQueryTextChange("");

        menu(list, R.id.account_expense_filter);
        AlertDialog accounts = ShadowAlertDialog.getLatestAlertDialog();
        // The filter dialog's list is clicked at position 1.
        accounts.getListView().performItemClick(null, 1, 1); // "Other" only
        accounts.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With only Other selected, gift is the one Bank entry left.
        idleUntil(() -> rows(list).equals("gift"));
        assertEquals("gift", rows(list));

        list.binding.subtitleView.performClick();
        // The subtitle opens a screen whose extra incomeOrExpense is Income.
        assertEquals("Income", shadowOf(list).getNextStartedActivity().getStringExtra("incomeOrExpense"));
    }

    @Test
    public void entryFormsNewPaymentMethodKeepsItsOpeningAmountOnTheChosenSide() throws Exception {
        // The extras open the entry form as an income transaction; the loop below adds one payment
        // method for each side.
        EntryActivity form = Robolectric.buildActivity(EntryActivity.class,
                new Intent().putExtra("incomeOrExpense", "Income").putExtra("class", "Transaction")).setup().get();
        for (String side : new String[]{"income", "expense"}) {
            form.showAccountPicker();
            // Clicking the picker's tv_cancel view leads here to the add-method AlertDialog read
            // on the next line.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) add.findViewById(R.id.categoryNameField)).setText("Gift card " + side);
            ((EditText) add.findViewById(R.id.categoryValueField)).setText("30");
            // Only the expense pass checks spend; the income pass keeps the dialog's default side.
            if (side.equals("expense")) ((RadioGroup) add.findViewById(R.id.radioGroup)).check(R.id.spend);
            add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // The query runs as a ReportQueryTask on the database's executor, and get() blocks until
        // it finishes. The range from 0 to Long.MAX_VALUE covers every date, filtered by the
        // string Transfer and the form's account. The unchecked cast assumes the task returns
        // EntryRecords.
        List<EntryRecord> opening = (List<EntryRecord>) EntryRoomDatabase.executor.submit(new ReportQueryTask(
                new ReportRepository(form.getApplication()), 0, Long.MAX_VALUE, new String[]{"Transfer"},
                new String[]{form.accountName}, 11)).get();
        assertEquals(2, opening.size());
        for (EntryRecord entry : opening) {
            // Each method's name ends with its side. The income one must hold 30 as income and 0
            // as expense, and the expense one the reverse.
            boolean income = entry.paymentMethod.endsWith("income");
            assertEquals(income ? 30 : 0, entry.income, 0);
            assertEquals(income ? 0 : 30, entry.expense, 0);
        }
    }
}
