package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.currency.CurrencyFormatter;
import app.ui2.EntryRecord;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The period summary's month tab and its previous/next steps show the chosen month's expense, income and difference. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SummaryPeriodTest {
    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    private static String totals(SummaryActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.binding.startTotalText.getText() + "|" + screen.binding.endTotalText.getText() + "|"
                + screen.binding.differenceText.getText();
    }

    private static String money(SummaryActivity screen, double expense, double income) {
        return CurrencyFormatter.formatAmount(expense, screen) + "|" + CurrencyFormatter.formatAmount(income, screen) + "|"
                + CurrencyFormatter.formatAmount(income - expense, screen);
    }

    @Test
    public void monthStepsShowEachMonthsTotals() {
        SummaryActivity screen = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.DATE, -2);
        long now = System.currentTimeMillis();
        screen.viewModel.insert(new EntryRecord(40, 0, "", now, null, "Food", "ic", null, "Cash", 0, null, 0, "Summary", 0, 0));
        screen.viewModel.insert(new EntryRecord(0, 100, "", now, null, "Salary", "ic", null, "Bank", 0, null, 0, "Summary", 0, 0));
        screen.viewModel.insert(new EntryRecord(70, 0, "", lastMonth.getTimeInMillis(), null, "Rent", "ic", null, "Cash", 0, null, 0, "Summary", 0, 0));
        // The account picker's choice: only this account's entries count.
        screen.accountIds = new String[]{"Summary"};

        screen.binding.monthlyTab.performClick();
        assertEquals(money(screen, 40, 100), totals(screen));
        screen.binding.previousRangeButton.performClick();
        assertEquals(money(screen, 70, 0), totals(screen));
        screen.binding.nextRangeButton.performClick();
        assertEquals(money(screen, 40, 100), totals(screen));
    }
}
