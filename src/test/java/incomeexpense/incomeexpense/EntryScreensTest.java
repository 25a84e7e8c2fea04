/*
 * Tests the entry form's calculator, saving and editing through the form, and the path through the
 * edit screen and recycle bin: delete, restore, then permanent delete. The calculator tests call
 * the static updateResult on an activity that was created but never set up, with plain text views
 * put in its fields, so no layout is needed. The other tests save through the form's click
 * listener and read rows back at once through the screens' view models. The database is opened
 * before each test and closed after it.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import app.currency.CurrencyFormatter;
import app.ui2.BinMenuClickListener;
import app.ui2.EditDialogClickListener2;
import app.ui2.EntryClickListener;
import app.ui2.EntryRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** Entry form, edit screen and recycle bin through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntryScreensTest {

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

    /**
     * buildActivity without setup runs no lifecycle, so the views are replaced by bare TextViews
     * and canCalculate is set by hand before evaluating.
     */
    private static EntryActivity keypad(String expression) {
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).get();
        activity.amountView = new TextView(RuntimeEnvironment.getApplication());
        activity.resultView = new TextView(RuntimeEnvironment.getApplication());
        activity.amountView.setText(expression);
        activity.canCalculate = true;
        return activity;
    }

    @Test
    public void calculatorEvaluatesWithCommaAsDecimalMark() {
        // 12,5 reads as 12.5 and multiplication binds first: 12.5 + 3*2 = 18.5.
        EntryActivity activity = keypad("12,5+3*2");
        EntryActivity.updateResult(activity);
        assertEquals(CurrencyFormatter.formatResult(18.5, activity), activity.resultView.getText().toString());
    }

    @Test
    public void calculatorRefusesDivisionByZeroAndBadInput() {
        // Division by zero is expected to set hasError and clear canCalculate rather than yield a
        // value.
        EntryActivity divide = keypad("5/0");
        EntryActivity.updateResult(divide);
        assertTrue(divide.hasError);
        assertFalse(divide.canCalculate);

        // A dangling operator, as in 5+*, is expected to clear the typed expression.
        EntryActivity bad = keypad("5+*");
        EntryActivity.updateResult(bad);
        assertEquals("", bad.amountView.getText().toString());
    }

    private static EntryActivity entryForm(Intent intent) {
        return Robolectric.buildActivity(EntryActivity.class, intent).setup().get();
    }

    /** As the dashboard's add buttons open the form. */
    private static EntryActivity newEntry(String type) {
        // The extras incomeOrExpense and class Main are those the dashboard's buttons send.
        return entryForm(new Intent().putExtra("incomeOrExpense", type).putExtra("class", "Main"));
    }

    /**
     * nameInput, phoneInput and countryInput carry the amount, category and notes; the listener
     * built with 5 is then clicked as if on totalView, which saves.
     */
    private static void save(EntryActivity form, String amount, String category, String notes) {
        form.binding.nameInput.setText(amount);
        form.binding.phoneInput.setText(category);
        form.binding.countryInput.setText(notes);
        new EntryClickListener(form, 5).onClick(form.binding.totalView);
    }

    @Test
    public void savedEntryKeepsEachFieldInItsColumn() {
        EntryActivity form = newEntry("Expense");
        // iconName is set by hand, as a category pick would set it, so the icon column can be
        // checked.
        form.iconName = "ic_food";
        save(form, "12.50", "Food", "lunch");
        EntryRecord saved = form.viewModel.getEntryById(1);
        assertEquals(12.5, saved.expense, 0.001);
        assertEquals("Food", saved.category);
        assertEquals("lunch", saved.notes);
        assertEquals("ic_food", saved.icon);
        // Payment method and account are not typed, so they must match what the form itself chose.
        assertEquals(form.description, saved.paymentMethod);
        assertEquals(form.accountName, saved.accounts);
    }

    @Test
    public void editingThroughTheEntryFormReplacesTheEntry() {
        EntryActivity first = newEntry("Expense");
        save(first, "10", "Food", "old");
        // Class Edit with entryId 1 opens the form on the stored row; saving should replace it,
        // leaving one entry with the new notes.
        Intent edit = new Intent().putExtra("class", "Edit").putExtra("entryId", 1).putExtra("incomeOrExpense", "Expense");
        EntryActivity form = entryForm(edit);
        save(form, "20", "Food", "new");
        assertEquals(1, form.viewModel.countAllEntries());
        assertEquals("new", form.viewModel.getEntryById(1).notes);
    }

    @Test
    public void deletedEntryGoesToTheBinAndComesBack() {
        EntryActivity form = newEntry("Income");
        save(form, "7", "Salary", "bonus");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class,
                new Intent().putExtra("Activity", "Transaction").putExtra("entryId", 1)).setup().get();
        // This listener, built with the edit screen and 2, is expected to set isDeleted to 1,
        // keeping the row for the bin.
        new EditDialogClickListener2(edit, 2).onClick(null, 0);
        assertEquals(1L, edit.transactionViewModel.getEntryById(1).isDeleted);

        RecyclerBinActivity bin = Robolectric.buildActivity(RecyclerBinActivity.class).setup().get();
        // The bin adapter is filled by hand so that position 0, the one the menu listener is built
        // with, holds the deleted entry.
        bin.adapter.setItems(java.util.Collections.singletonList(bin.viewModel.getEntryById(1)));
        MenuItem restore = new RoboMenuItem(R.id.menu_restore);
        new BinMenuClickListener(bin, 0).onMenuItemClick(restore);
        assertEquals(0L, bin.viewModel.getEntryById(1).isDeleted);

        // The adapter is refilled with the restored row, since menu_action_delete at position 0
        // acts on it and removes it outright, leaving no entries.
        bin.adapter.setItems(java.util.Collections.singletonList(bin.viewModel.getEntryById(1)));
        new BinMenuClickListener(bin, 0).onMenuItemClick(new RoboMenuItem(R.id.menu_action_delete));
        assertEquals(0, bin.viewModel.countAllEntries());
    }
}
