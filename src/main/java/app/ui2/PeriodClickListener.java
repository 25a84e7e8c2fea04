/*
 * Handles the period controls of two screens. Built with a TrendsActivity, it switches the weekly,
 * monthly and yearly tabs, moves the activity's startDate and endDate, and calls updateDateRange
 * with a label. Built with a MonthPeriodFragment, it moves the fragment's date range or changes
 * its periodType, then calls setDateRange or one of its select methods. Each constructor sets one
 * target and leaves the other null, and onClick picks the path by testing the fragment. Every date
 * move replaces both bounds with the two-element array from an e_2 method: element 0 becomes the
 * start, element 1 the end.
 */
package app.ui2;

import android.view.View;

import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.TrendsActivity;

import app.compat.ColorCompat;

import com.bumptech.glide.e_2;

/**
 * Type 0 selects the weekly tab, 1 monthly, 2 yearly. Type 3 steps one period back and any other
 * value steps one period forward. Both steps are driven by the current `period` string.
 *
 * Built for a MonthPeriodFragment, the period-filter UI there:
 *   cases 0 and 1 -> move the current date range for the selected period type;
 *   cases 2-5 -> day/week/month/year period buttons; other -> all-period button.
 */
public final class PeriodClickListener implements View.OnClickListener {
    /**
     * The same type value means different things per target. For example, 2 selects the yearly tab
     * on the activity but the day period on the fragment.
     */
    public final int type;
    public final TrendsActivity activity;
    public final MonthPeriodFragment fragment;

    /**
     * The fragment stays null, so every click goes through the activity switch in onClick.
     */
    public PeriodClickListener(TrendsActivity trendsActivity, int i) {
        this.type = i;
        this.activity = trendsActivity;
        this.fragment = null;
    }

    /**
     * With a non-null fragment, onClick always takes the fragment path, and activity is never
     * read.
     */
    public PeriodClickListener(MonthPeriodFragment fragment, int variant) {
        this.type = variant;
        this.fragment = fragment;
        this.activity = null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment must be tested first: on the fragment path activity is null, and the switch
        // below would throw NullPointerException on it.
        if (fragment != null) {
            onFragmentClick(view);
            return;
        }
        String[] nextYearRange;
        switch (this.type) {
            case 0:
                TrendsActivity trendsActivity = this.activity;
                trendsActivity.period = "Weekly";
                // The selected tab gets hintColor and the other two get pb_progress; the yearly
                // case mirrors this with the yearly tab selected.
                trendsActivity.binding.weeklyTab.setSelected(true);
                trendsActivity.binding.monthlyTab.setSelected(false);
                trendsActivity.binding.yearlyTab.setSelected(false);
                trendsActivity.binding.weeklyTab.setTextColor(ColorCompat.getColor(trendsActivity, R.color.hintColor));
                trendsActivity.binding.monthlyTab.setTextColor(ColorCompat.getColor(trendsActivity, R.color.pb_progress));
                trendsActivity.binding.yearlyTab.setTextColor(ColorCompat.getColor(trendsActivity, R.color.pb_progress));
                // The bounds come from e_2.c applied to the activity itself, not from the stored
                // startDate.
                String[] firstDayOfWeekRange = e_2.c(trendsActivity);
                trendsActivity.startDate = firstDayOfWeekRange[0];
                trendsActivity.endDate = firstDayOfWeekRange[1];
                trendsActivity.updateDateRange(trendsActivity.getResources().getString(R.string.weekdays));
                return;
            case 1:
                TrendsActivity trendsActivity2 = this.activity;
                trendsActivity2.period = "Monthly";
                // Monthly does no tab or range work here; all of it is left to setupTabs.
                trendsActivity2.setupTabs();
                return;
            case 2:
                TrendsActivity trendsActivity3 = this.activity;
                trendsActivity3.period = "Yearly";
                trendsActivity3.binding.weeklyTab.setSelected(false);
                trendsActivity3.binding.monthlyTab.setSelected(false);
                trendsActivity3.binding.yearlyTab.setSelected(true);
                trendsActivity3.binding.weeklyTab.setTextColor(ColorCompat.getColor(trendsActivity3, R.color.pb_progress));
                trendsActivity3.binding.monthlyTab.setTextColor(ColorCompat.getColor(trendsActivity3, R.color.pb_progress));
                trendsActivity3.binding.yearlyTab.setTextColor(ColorCompat.getColor(trendsActivity3, R.color.hintColor));
                String[] financialYearRange = e_2.d(trendsActivity3);
                trendsActivity3.startDate = financialYearRange[0];
                trendsActivity3.endDate = financialYearRange[1];
                // The yearly label here is a single space rather than a resource string, while
                // stepping in case 3 uses caps_year.
                trendsActivity3.updateDateRange(" ");
                return;
            case 3:
                TrendsActivity trendsActivity4 = this.activity;
                String str = trendsActivity4.period;
                // getClass() throws NullPointerException on a null period before the switch. A
                // period other than the three names leaves the dates untouched.
                str.getClass();
                switch (str) {
                    case "Weekly":
                        // Each backward branch reads startDate and passes the label that matches
                        // the period.
                        String[] previousWeekRange = e_2.k(trendsActivity4.startDate);
                        trendsActivity4.startDate = previousWeekRange[0];
                        trendsActivity4.endDate = previousWeekRange[1];
                        trendsActivity4.updateDateRange(trendsActivity4.getResources().getString(R.string.weekdays));
                        return;
                    case "Yearly":
                        String[] previousYearRange = e_2.l(trendsActivity4.startDate);
                        trendsActivity4.startDate = previousYearRange[0];
                        trendsActivity4.endDate = previousYearRange[1];
                        trendsActivity4.updateDateRange(trendsActivity4.getResources().getString(R.string.caps_year));
                        return;
                    case "Monthly":
                        String[] previousMonthRange = e_2.j(trendsActivity4.startDate);
                        trendsActivity4.startDate = previousMonthRange[0];
                        trendsActivity4.endDate = previousMonthRange[1];
                        trendsActivity4.updateDateRange(trendsActivity4.getResources().getString(R.string.caps_month));
                        return;
                    default:
                        return;
                }
            default:
                TrendsActivity trendsActivity5 = this.activity;
                String str2 = trendsActivity5.period;
                str2.getClass();
                switch (str2) {
                    case "Weekly":
                        nextYearRange = e_2.g(trendsActivity5.startDate);
                        break;
                    case "Yearly":
                        nextYearRange = e_2.h(trendsActivity5.startDate);
                        break;
                    case "Monthly":
                        // Monthly reads endDate here, while Weekly and Yearly read startDate.
                        nextYearRange = e_2.f(trendsActivity5.endDate);
                        break;
                    default:
                        return;
                }
                trendsActivity5.startDate = nextYearRange[0];
                trendsActivity5.endDate = nextYearRange[1];
                // The default branch above has already returned, so period is one of the three
                // names here and exactly one label is applied.
                if (trendsActivity5.period.equals("Weekly")) {
                    trendsActivity5.updateDateRange(trendsActivity5.getResources().getString(R.string.weekdays));
                    return;
                } else if (trendsActivity5.period.equals("Yearly")) {
                    trendsActivity5.updateDateRange(trendsActivity5.getResources().getString(R.string.caps_year));
                    return;
                } else if (trendsActivity5.period.equals("Monthly")) {
                    trendsActivity5.updateDateRange(trendsActivity5.getResources().getString(R.string.caps_month));
                    return;
                } else {
                    return;
                }
        }
    }

    private void onFragmentClick(View v) {
        switch (type) {
            case 0: {
                // A null periodType throws NullPointerException at the string switch. "all", or
                // any other name, matches no case, so the click changes nothing.
                String periodType = fragment.periodType;
                switch (periodType) {
                    case "day": {
                        // Backward moves use e_2.i, k, j and l on startDate, one per period type.
                        // Only the day case uses the R.string.time_day label.
                        String[] previous = com.bumptech.glide.e_2.i(fragment.startDate);
                        fragment.startDate = previous[0];
                        fragment.endDate = previous[1];
                        String day = fragment.getResources().getString(R.string.time_day);
                        fragment.setDateRange(day);
                        break;
                    }
                    case "week": {
                        String[] previous = com.bumptech.glide.e_2.k(fragment.startDate);
                        fragment.startDate = previous[0];
                        fragment.endDate = previous[1];
                        String week = fragment.getResources().getString(R.string.time_week);
                        fragment.setDateRange(week);
                        break;
                    }
                    case "month": {
                        String[] previous = com.bumptech.glide.e_2.j(fragment.startDate);
                        fragment.startDate = previous[0];
                        fragment.endDate = previous[1];
                        // The month and year cases pass the R.string.time_week label, the same as
                        // week.
                        String month = fragment.getResources().getString(R.string.time_week);
                        fragment.setDateRange(month);
                        break;
                    }
                    case "year": {
                        String[] previous = com.bumptech.glide.e_2.l(fragment.startDate);
                        fragment.startDate = previous[0];
                        fragment.endDate = previous[1];
                        String year = fragment.getResources().getString(R.string.time_week);
                        fragment.setDateRange(year);
                        break;
                    }
                }
                break;
            }
            case 1: {
                String periodType = fragment.periodType;
                switch (periodType) {
                    case "day": {
                        // Forward moves use e_2.e, g and h on startDate for day, week and year,
                        // and e_2.f on endDate for month.
                        String[] next = com.bumptech.glide.e_2.e(fragment.startDate);
                        fragment.startDate = next[0];
                        fragment.endDate = next[1];
                        String day = fragment.getResources().getString(R.string.time_day);
                        fragment.setDateRange(day);
                        break;
                    }
                    case "week": {
                        String[] next = com.bumptech.glide.e_2.g(fragment.startDate);
                        fragment.startDate = next[0];
                        fragment.endDate = next[1];
                        String week = fragment.getResources().getString(R.string.time_week);
                        fragment.setDateRange(week);
                        break;
                    }
                    case "month": {
                        String[] next = com.bumptech.glide.e_2.f(fragment.endDate);
                        fragment.startDate = next[0];
                        fragment.endDate = next[1];
                        String month = fragment.getResources().getString(R.string.time_week);
                        fragment.setDateRange(month);
                        break;
                    }
                    case "year": {
                        String[] next = com.bumptech.glide.e_2.h(fragment.startDate);
                        fragment.startDate = next[0];
                        fragment.endDate = next[1];
                        String year = fragment.getResources().getString(R.string.time_week);
                        fragment.setDateRange(year);
                        break;
                    }
                }
                break;
            }
            case 2:
                // periodType is assigned before the select call, so it already holds the new value
                // while that method runs.
                fragment.periodType = "day";
                fragment.selectDayPeriod();
                break;
            case 3:
                fragment.periodType = "week";
                fragment.selectWeekPeriod();
                break;
            case 4:
                fragment.periodType = "month";
                fragment.selectMonthPeriod();
                break;
            case 5:
                fragment.periodType = "year";
                fragment.selectYearPeriod();
                break;
            default:
                // Any type above 5, or any negative type, selects "all".
                fragment.periodType = "all";
                fragment.selectAllPeriod();
                break;
        }
    }
}
