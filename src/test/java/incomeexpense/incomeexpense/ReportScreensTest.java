/*
 * Opens each report screen from the main screen's drawer, as a user would, and checks the totals
 * it shows against a fixed set of entries. start seeds two accounts and seven entries: some dated
 * now, one in the previous month and one 800 days back, so each period and account choice changes
 * the expected sums. Helpers idle the main looper while Room answers on other threads, work list
 * and date dialogs, and read the values out of charts and summary texts. After each test the
 * database singleton is closed and cleared, so the next test opens it against its own application.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.currency.CurrencyFormatter;
import app.ui2.AccountListViewModel;
import app.ui2.CategoryViewModel;
import app.ui2.DailySummaryFragment;
import app.ui2.EntryListFragment;
import app.ui2.EntryRecord;
import app.ui2.EntryViewModel2;
import app.ui2.ExpenseListFragment;
import app.ui2.ExpenseRecord;
import app.ui2.ExportReportFragment;
import app.ui2.MonthPeriodFragment;
import app.ui2.ReportFragment;
import app.ui2.ReportFragment3;
import app.ui2.ReportFragment4;
import app.ui2.TodayFragment;
import app.ui2.ValueHolder;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The report screens as the app reaches them: the main screen's drawer opens the period summary, the trends, the
 * category and payment-method charts, the budget tabs, the reminders and the categories, and each shows the totals
 * of the entries of the chosen account and period.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a normal phone
public class ReportScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is read once per test instance, so every entry dated now and every check of today share
     * one moment.
     */
    private final long now = System.currentTimeMillis();
    private final Calendar lastMonth = Calendar.getInstance();

    @Before
    public void start() {
        // Swaps in WorkManager's test setup, so screens that schedule work find an initialised
        // WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // Opens the singleton against this test's application before any view model reaches it.
        EntryRoomDatabase.getInstance(app);
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 minus two days is the second-to-last day of the previous month, so this entry is
        // always in the previous month, and a range that starts on that day still takes it in.
        lastMonth.add(Calendar.DATE, -2);
        // The account the main screen keeps as the current one, and another.
        AccountListViewModel accounts = new AccountListViewModel(app);
        accounts.insert(new ValueHolder("Reports"));
        accounts.insert(new ValueHolder("Other"));
        // The main screen reads this key as its current account; setting it to Reports makes the
        // drawer screens start on the seeded account.
        app.getSharedPreferences("accounts", 0).edit().putString("accounts", "Reports").commit();
        EntryViewModel2 entries = new EntryViewModel2(app);
        // Reports sums: this month has expense 30+20+100 = 150 and income 500. The previous month
        // adds 70 and the old entry adds 5, so all-time expense is 225.
        entries.insert(entry(30, 0, now, "Food", "Cash", "Reports"));
        entries.insert(entry(20, 0, now, "Food", "Card", "Reports"));
        entries.insert(entry(100, 0, now, "Rent", "Cash", "Reports"));
        entries.insert(entry(0, 500, now, "Salary", "Bank", "Reports"));
        entries.insert(entry(70, 0, lastMonth.getTimeInMillis(), "Food", "Cash", "Reports"));
        // 800 days is always more than two years back, so this entry falls outside every month,
        // year or picked range below but is counted in the all-time totals.
        entries.insert(entry(5, 0, now - 800L * 24 * 3600 * 1000, "Food", "Cash", "Reports"));
        // This is the only entry of the Other account, so its 999 shows up only when Other is
        // chosen.
        entries.insert(entry(999, 0, now, "Food", "Cash", "Other"));
    }

    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    private static EntryRecord entry(double expense, double income, long date, String category, String method, String account) {
        // Fills only the fields the reports read: amounts, date, category, payment method and
        // account. The rest are empty, null or zero.
        return new EntryRecord(expense, income, "", date, null, category, "ic", null, method, 0, null, 0, account, 0, 0);
    }

    private static void idle() {
        // Room and the insert executor deliver on their own threads. Five rounds of idling with
        // short sleeps let results reach the main looper, and the last idle runs whatever arrived
        // during the final sleep.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen, picks the item of its right-hand drawer and opens the screen it starts. */
    private static <T extends Activity> T openFromDrawer(int item, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        NavigationView drawer = main.findViewById(R.id.nav_view_bottom);
        // Runs the drawer item's action as if it were tapped; the screen it opens lands in the
        // started-activities queue of main.
        drawer.getMenu().performIdentifierAction(item, 0);
        Intent started = started(main);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Builds the reached screen from the exact intent the drawer sent, so any extras travel
        // with it.
        T opened = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return opened;
    }

    /** The latest screen the activity started (the main screen's notification permission request aside). */
    private static Intent started(Activity activity) {
        Intent started;
        do {
            // Intents with no component, such as the permission request, are skipped until one
            // naming a screen class comes up.
            started = shadowOf(activity).getNextStartedActivity();
        } while (started.getComponent() == null);
        return started;
    }

    private static void menu(Activity screen, Toolbar toolbar, int item) {
        // Calls the screen's handler directly with the toolbar's inflated item instead of tapping
        // the toolbar.
        screen.onOptionsItemSelected(toolbar.getMenu().findItem(item));
        idle();
    }

    /** Ticks (or picks) the rows of the latest list dialog named in {@code names}, then presses its OK if it has one. */
    private static void choose(String... names) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter rows = dialog.getListView().getAdapter();
        for (String name : names) {
            for (int i = 0; i < rows.getCount(); i++) {
                // Compares against each row's text, so a name must match a row exactly, and every
                // matching row is clicked.
                if (name.equals(String.valueOf(rows.getItem(i)))) {
                    shadowOf(dialog).clickOnItem(i);
                }
            }
        }
        // A single-choice list may close on the click and has no OK button; in that case the press
        // is skipped.
        if (dialog.isShowing() && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    private static Fragment page(FragmentActivity screen, int pager, int position) {
        ((ViewPager2) screen.findViewById(pager)).setCurrentItem(position, false);
        idle();
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
        // position, so this finds the page just scrolled to.
        return screen.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** The values a chart was handed: label (or x position) = value. */
    private static String shown(Chart chart) {
        DataSet set = chart.getData().getDataSetByIndex(0);
        Map<String, Float> values = new LinkedHashMap<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            com.github.mikephil.charting.data.Entry entry = set.getEntryForIndex(i);
            // Pie entries are keyed by label and all others by x cut to an int. The LinkedHashMap
            // keeps the data set's order, so the returned string also checks that order.
            String label = entry instanceof PieEntry ? ((PieEntry) entry).getLabel() : String.valueOf((int) entry.getX());
            values.put(label, entry.getY());
        }
        return values.toString();
    }

    @Test
    public void summaryShowsTheChosenAccountsTotalsOfEachPeriod() {
        SummaryActivity summary = openFromDrawer(R.id.Summary, SummaryActivity.class);
        menu(summary, summary.binding.toolbar, R.id.action_account);
        choose("Reports");
        // The first period counts every Reports entry: expense 150+70+5 = 225, income 500,
        // difference 275.
        assertEquals(money(summary, 225, 500), totals(summary));
        summary.binding.monthlyTab.performClick();
        // Monthly covers this month only, 150 against 500. One step back leaves the 70 entry with
        // no income, and one step forward returns to this month.
        assertEquals(money(summary, 150, 500), totals(summary));
        summary.binding.previousRangeButton.performClick();
        assertEquals(money(summary, 70, 0), totals(summary));
        summary.binding.nextRangeButton.performClick();
        assertEquals(money(summary, 150, 500), totals(summary));

        // A range from last month's day to today, its start picked in the sheet's date picker.
        menu(summary, summary.binding.toolbar, R.id.action_period);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layout_start_date).performClick();
        pick(lastMonth);
        sheet.findViewById(R.id.btn_ok).performClick();
        // The range from lastMonth to today sums 150+70 = 220, and the 800-day entry stays out.
        assertEquals(money(summary, 220, 500), totals(summary));
    }

    /** Sets the date picker just shown to the day and presses its OK. */
    private static void pick(Calendar day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based like Calendar's, so the Calendar fields pass straight
        // through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String totals(SummaryActivity screen) {
        idle();
        return screen.binding.startTotalText.getText() + "|" + screen.binding.endTotalText.getText() + "|"
                + screen.binding.differenceText.getText();
    }

    private static String money(SummaryActivity screen, double expense, double income) {
        // Uses the same formatter as the screen, so the expected text follows the current currency
        // settings; the difference is income minus expense.
        return CurrencyFormatter.formatAmount(expense, screen) + "|" + CurrencyFormatter.formatAmount(income, screen) + "|"
                + CurrencyFormatter.formatAmount(income - expense, screen);
    }

    @Test
    public void trendsDrawEachDayAndMonthOfTheChosenAccount() {
        // The stored account is Other, so the Reports values below appear only if the account
        // picked on the screen replaces it.
        app.getSharedPreferences("accounts", 0).edit().putString("accounts", "Other").commit();
        TrendsActivity trends = openFromDrawer(R.id.Trends, TrendsActivity.class);
        menu(trends, trends.binding.toolbar, R.id.action_account);
        choose("Reports");
        // Chart entries are indexed by day of month from zero, so day 1 is index 0.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        assertEquals(150f, trends.binding.expenseChart.getData().getDataSetByIndex(0).getEntryForIndex(today).getY(), 0.001f);
        assertEquals(500f, trends.binding.incomeChart.getData().getDataSetByIndex(0).getEntryForIndex(today).getY(), 0.001f);
        // Net is income minus expense: 500 − 150 = 350.
        assertEquals(350f, trends.binding.netChart.getData().getDataSetByIndex(0).getEntryForIndex(today).getY(), 0.001f);
        trends.binding.previousButton.performClick();
        idle();
        assertEquals(70f, trends.binding.expenseChart.getData().getDataSetByIndex(0)
                .getEntryForIndex(lastMonth.get(Calendar.DAY_OF_MONTH) - 1).getY(), 0.001f);

        // The year view: one point a month, each month's entries in that month alone, its last day too.
        Calendar january31 = Calendar.getInstance(), march31 = Calendar.getInstance();
        // Entries on the 31st of January and of March check that an entry on a month's last day
        // stays in that month and does not move into the next.
        january31.set(january31.get(Calendar.YEAR), Calendar.JANUARY, 31, 12, 0, 0);
        march31.set(march31.get(Calendar.YEAR), Calendar.MARCH, 31, 12, 0, 0);
        new EntryViewModel2(app).insert(entry(3, 0, january31.getTimeInMillis(), "Food", "Cash", "Reports"));
        new EntryViewModel2(app).insert(entry(4, 0, march31.getTimeInMillis(), "Food", "Cash", "Reports"));
        trends.binding.yearlyTab.performClick();
        idle();
        // The chart holds 13 points. Index 12 never receives an amount, so its expected value
        // stays 0.
        float[] months = new float[13];
        months[Calendar.JANUARY] += 3;
        months[Calendar.MARCH] += 4;
        months[Calendar.getInstance().get(Calendar.MONTH)] += 150;
        // When today is in January, lastMonth falls in the previous year, so its 70 is not part of
        // this year's chart.
        if (lastMonth.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            months[lastMonth.get(Calendar.MONTH)] += 70;
        }
        DataSet shown = trends.binding.expenseChart.getData().getDataSetByIndex(0);
        for (int i = 0; i < 13; i++) {
            assertEquals("month " + i, months[i], shown.getEntryForIndex(i).getY(), 0.001f);
        }
    }

    @Test
    public void categoryChartTabsHoldEachCategorysTotal() {
        CategoryChart charts = openFromDrawer(R.id.CategoryChart, CategoryChart.class);
        MonthPeriodFragment totals = (MonthPeriodFragment) page(charts, R.id.content_view_pager, 0);
        // The totals page sums all periods, 225 expense and 500 income, the same as the summary's
        // first period.
        assertEquals("{" + charts.getString(R.string.totalsExpense) + "=225.0, " + charts.getString(R.string.totalsIncome) + "=500.0}",
                shown(totals.chart));
        ReportFragment3 expenses = (ReportFragment3) page(charts, R.id.content_view_pager, 1);
        expenses.getView().findViewById(R.id.monthly_tab).performClick();
        idle();
        // This month's Reports expenses by category are Rent 100 and Food 30+20 = 50. The map
        // string also requires Rent to come first.
        assertEquals("{Rent=100.0, Food=50.0}", shown(expenses.pieChart));
        ReportFragment4 income = (ReportFragment4) page(charts, R.id.content_view_pager, 2);
        income.getView().findViewById(R.id.btn_monthly).performClick();
        idle();
        assertEquals("{Salary=500.0}", shown(income.pieChart));
    }

    @Test
    public void paymentMethodChartHoldsEachMethodsTotalAndOpensItsEntries() {
        PaymentMethodChart chart = openFromDrawer(R.id.PaymentMethodChart, PaymentMethodChart.class);
        // Each bar is income minus expense for one method, at x positions 0, 1 and 2 for Bank,
        // Card and Cash. Cash is −(30+100+70+5) = −205.
        assertEquals("{0=500.0, 1=-20.0, 2=-205.0}", shown(chart.barChart));
        assertEquals("Bank|Card|Cash", chart.barChart.getXAxis().getValueFormatter().getFormattedValue(0) + "|"
                + chart.barChart.getXAxis().getValueFormatter().getFormattedValue(1) + "|"
                + chart.barChart.getXAxis().getValueFormatter().getFormattedValue(2));
        chart.tabLastMonth.performClick();
        idle();
        // Under the last-month tab, Cash drops to −(30+100) = −130, leaving out the 70 and the 5.
        assertEquals("{0=500.0, 1=-20.0, 2=-130.0}", shown(chart.barChart));
        // the chosen tab's word stands out from the bar under it and from the other tabs' words
        int bar = ((ColorDrawable) ((View) chart.tabLastMonth.getParent()).getBackground()).getColor();
        assertNotEquals(bar, chart.tabLastMonth.getCurrentTextColor());
        assertNotEquals(chart.tabAll.getCurrentTextColor(), chart.tabLastMonth.getCurrentTextColor());

        // A range from last month's day to today, its start picked in the range sheet's date picker.
        menu(chart, chart.findViewById(R.id.toolbar), R.id.menuAccounts);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.selectStartDate).performClick();
        pick(lastMonth);
        sheet.findViewById(R.id.confirmDateRange).performClick();
        idle();
        // From lastMonth to today, Cash is −(30+100+70) = −200, and Bank and Card are unchanged.
        assertEquals("{0=500.0, 1=-20.0, 2=-200.0}", shown(chart.barChart));

        RecyclerView rows = chart.findViewById(R.id.transactionList);
        // Position 2 is the Cash row, in the same order as the bars; clicking it starts that
        // method's entry list with the method as an extra.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = started(chart);
        assertEquals(PaymentMethodTransactionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Cash", opened.getStringExtra("paymentMethod"));

        // menuAddress opens the account list. Choosing Other leaves only that account's single
        // Cash entry of 999.
        menu(chart, chart.findViewById(R.id.toolbar), R.id.menuAddress);
        choose("Other");
        assertEquals("{0=-999.0}", shown(chart.barChart));
    }

    @Test
    public void budgetTabsShowEachCategorysSpending() {
        // Food needs a category row of kind Expense so the budget list has a row to edit.
        new CategoryViewModel(app).insert(new ExpenseRecord("Food", "ic_food", 0, "Expense", 0));
        BudgetActivity budgets = openFromDrawer(R.id.Budget, BudgetActivity.class);
        ReportFragment month = (ReportFragment) page(budgets, R.id.pagerBudget, 0);
        month.editAmount("Food", "ic_food");
        save("300");
        assertEquals(300, month.reportAdapter.getItem(0).budget, 0);
        // Spent is this month's Food total, 30+20 = 50, whatever budget was set.
        assertEquals(50, month.reportAdapter.getItem(0).spent, 0);
        ExportReportFragment week = (ExportReportFragment) page(budgets, R.id.pagerBudget, 1);
        week.showAmountDialog("Food", "ic_food");
        save("80");
        assertEquals(80, week.adapter.getItem(0).budget, 0);
        // Both Food entries are dated now, so the week tab also shows 50 spent.
        assertEquals(50, week.adapter.getItem(0).spent, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text of its real width
    public void budgetCopyReplacesThisMonthsBudgetsWithLastMonths() {
        new CategoryViewModel(app).insert(new ExpenseRecord("Food", "ic_food", 0, "Expense", 0));
        BudgetActivity budgets = openFromDrawer(R.id.Budget, BudgetActivity.class);
        ReportFragment month = (ReportFragment) page(budgets, R.id.pagerBudget, 0);
        month.binding.menuButton.performClick(); // last month
        idle();
        // The 300 budget is saved for last month only, so this month's list is empty when the test
        // comes back to it.
        month.editAmount("Food", "ic_food");
        save("300");
        month.binding.backButton.performClick(); // back to this month
        idle();
        assertEquals(0, month.reportAdapter.getItemCount());
        Toolbar toolbar = budgets.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.copy_budgets), toolbar.getMenu().findItem(R.id.action_export).getTitle().toString());
        TextView title = titleOf(toolbar);
        // The toolbar title view must be at least as wide as its text measures, so the copy title
        // is not cut short.
        assertTrue(title.getWidth() >= title.getPaint().measureText(title.getText().toString()));
        menu(budgets, toolbar, R.id.action_export);
        // Confirming the copy dialog moves last month's 300 budget into this month's list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(300, month.reportAdapter.getItem(0).budget, 0);
    }

    private static TextView titleOf(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The title is found as the TextView child whose text equals the toolbar's title.
            if (toolbar.getChildAt(i) instanceof TextView && toolbar.getTitle().equals(((TextView) toolbar.getChildAt(i)).getText())) {
                return (TextView) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no title");
    }

    private static void save(String amount) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(amount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void reminderAndCategoryTabsListTheirRows() {
        Calendar midnight = Calendar.getInstance();
        // Midnight today, so the reminder dates below are whole days apart.
        midnight.set(midnight.get(Calendar.YEAR), midnight.get(Calendar.MONTH), midnight.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long day = midnight.getTimeInMillis();
        EntryViewModel2 entries = new EntryViewModel2(app);
        entries.insert(new EntryRecord(10, 0, "rent", day, null, "Rent", null, null, null, day, "One Time", 0, "Reports", 0, 0));
        // Gas is reminded one day later, since 86,400,000 ms is one day.
        entries.insert(new EntryRecord(20, 0, "gas", day, null, "Gas", null, null, null, day + 86400000L, "One Time", 0, "Reports", 0, 0));
        // repeats daily from three days ago, stored as the entry form stores that choice
        long earlier = day - 3 * 86400000L;
        entries.insert(new EntryRecord(30, 0, "milk", earlier, null, "Milk", null, null, null, earlier, app.getString(R.string.daily), 0, "Reports", 0, 0));
        ReminderActivity reminders = openFromDrawer(R.id.Reminder, ReminderActivity.class);
        // The first tab lists two of the three reminders, and the second lists all three,
        // including the daily one that started three days earlier.
        assertEquals(2, ((DailySummaryFragment) page(reminders, R.id.viewPager, 0)).adapter.items.size());
        assertEquals(3, ((TodayFragment) page(reminders, R.id.viewPager, 1)).adapter.items.size());

        // A name that sorts last and has kind Expense, so it should appear in the expense tab
        // only.
        new CategoryViewModel(app).insert(new ExpenseRecord("Zzz spending", "ic_food", 0, "Expense", 0));
        CategoryActivity categories = openFromDrawer(R.id.Category, CategoryActivity.class);
        ExpenseListFragment expense = (ExpenseListFragment) page(categories, R.id.viewPager, 0);
        EntryListFragment income = (EntryListFragment) page(categories, R.id.viewPager, 1);
        assertTrue(names(expense.adapter.items).contains("Zzz spending"));
        assertFalse(names(income.adapter.items).contains("Zzz spending"));
        // The income tab still has rows of its own, so the missing name above is not just the
        // result of an empty list.
        assertFalse(income.adapter.items.isEmpty());
    }

    private static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            // Every row of both category tabs is cast to ExpenseRecord, so any other row type
            // would throw.
            names.add(((ExpenseRecord) row).label);
        }
        return names;
    }
}
