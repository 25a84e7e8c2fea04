/*
 * Drives the category activity's edit popup directly and checks the budget table through
 * ReportViewModel. Each test builds CategoryActivity and idles the main looper so the ViewPager2
 * pages exist. It then fetches a tab fragment by its FragmentStateAdapter tag and calls the
 * popup's click handler with -1, the value of DialogInterface.BUTTON_POSITIVE. The activity's view
 * models share one database, and the after-hook closes and clears that singleton so the next test
 * opens its own.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import incomeexpense.incomeexpense.CategoryActivity;
import incomeexpense.incomeexpense.EntryRoomDatabase;
import incomeexpense.incomeexpense.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The expense tab's category edit (the popup's update button): the category's budgets follow it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CategoryEditBudgetTest {

    @After
    public void closeDatabase() {
        // The null check lets this hook run without failing when a test never opened the database.
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    @Test
    public void renamedCategoryKeepsItsBudgetsUnderTheNewNameAndIcon() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // "f0" is the tag FragmentStateAdapter gives the page with item id 0, and the looper idle
        // above lets that fragment attach first.
        ExpenseListFragment tab = (ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        ExpenseRecord food = new ExpenseRecord("Food", "ic_food", 0, "Expense", 0);
        new ViewModelProvider(activity).get(CategoryViewModel.class).insert(food);
        ReportViewModel budgets = new ViewModelProvider(activity).get(ReportViewModel.class);
        // The budget is filed under the old name and icon, so the edit has to rewrite both for the
        // assertions below to hold.
        budgets.insertEntry(new Budget(1709251200000L, 300, "Food", "ic_food", "Cash", "Monthly"));

        View dialog = LayoutInflater.from(activity).inflate(R.layout.pd_category, null);
        ((EditText) dialog.findViewById(R.id.name)).setText("Market");
        // The new icon comes from the tab's selected icon, not from the dialog view.
        tab.setSelectedIcon("ic_cart");
        new SpinnerDialogPopup(tab, dialog, "Food", food, 0).onClick(null, -1);

        assertEquals(0, budgets.getEntries("Food").size());
        List<Budget> moved = budgets.getEntries("Market");
        assertEquals(1, moved.size());
        assertEquals("ic_cart", moved.get(0).image);
        assertEquals(300, moved.get(0).budgetAmount, 0);
    }

    @Test
    public void incomeCategoryIsNotRenamedToAnotherIncomeCategorysName() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        EntryListFragment tab = (EntryListFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        CategoryViewModel categories = new ViewModelProvider(activity).get(CategoryViewModel.class);
        // Bonus is looked up, not inserted, so the test relies on it and Salary already being
        // income categories when the database starts.
        ExpenseRecord bonus = categories.findCategory("Bonus", "Income");

        View dialog = LayoutInflater.from(activity).inflate(R.layout.pd_category, null);
        ((EditText) dialog.findViewById(R.id.name)).setText("Salary");
        new SpinnerDialogPopup(tab, dialog, "Bonus", bonus, 1).onClick(null, -1);

        assertNotNull(categories.findCategory("Bonus", "Income"));
        // A refused rename keeps the old category and empties the name field.
        assertEquals("", ((EditText) dialog.findViewById(R.id.name)).getText().toString());
    }
}
