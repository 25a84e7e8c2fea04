/*
 * Supplies the pages for a ViewPager2 on a host activity. variant picks one of five fixed page
 * sets, and getItemCount must agree with createFragment for the same variant.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import incomeexpense.incomeexpense.BaseActivity;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Variants 0, 1 and 3 have three pages, and 2 and any other value have two.
     */
    public final int variant;

    public TabPagerAdapter(BaseActivity baseActivity, int i10) {
        super(baseActivity);
        this.variant = i10;
    }

    @Override
    public final Fragment createFragment(int i10) {
        switch (this.variant) {
            case 0:
                // The pager asks only for positions below getItemCount. The trailing fallback
                // fragments cover out-of-range positions; in variant 0 and variant 3 they repeat
                // page 0's type.
                return i10 != 0 ? i10 != 1 ? i10 != 2 ? new ReportFragment() : new ExportDialogFragment() : new ExportReportFragment() : new ReportFragment();
            case 1:
                // Position 0 is MonthPeriodFragment, 1 is ReportFragment3 and 2 is
                // ReportFragment4.
                return i10 != 0 ? i10 != 1 ? new ReportFragment4() : new ReportFragment3() : new MonthPeriodFragment();
            case 2:
                // With a count of 2 only position 0 (ExpenseListFragment) and position 1
                // (EntryListFragment) are shown.
                return i10 != 0 ? i10 != 1 ? new ExpenseListFragment() : new EntryListFragment() : new ExpenseListFragment();
            case 3:
                return i10 != 0 ? i10 != 1 ? i10 != 2 ? new DashboardFragment() : new PdfExportFragment() : new CalendarFragment() : new DashboardFragment();
            default:
                // Position 0 is DailySummaryFragment and position 1 is TodayFragment.
                return i10 != 0 ? new TodayFragment() : new DailySummaryFragment();
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
            case 1:
            case 3:
                return 3;
            case 2:
                return 2;
            default:
                return 2;
        }
    }
}
