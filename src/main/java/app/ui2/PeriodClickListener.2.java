package app.ui2;

import android.view.View;

import incomeexpense.incomeexpense.R;

/**
 * Click listeners for the period-filter UI in MonthPeriodFragment.
 *   cases 0 and 1 -> move the current date range for the selected period type;
 *   cases 2-5 -> day/week/month/year period buttons; other -> all-period button.
 */
public final class PeriodClickListener implements View.OnClickListener {

    public final int variant;
    public final MonthPeriodFragment fragment;

    public PeriodClickListener(MonthPeriodFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Variant 0 moves to the previous range and variant 1 to the next, based on the current
        // periodType.
        switch (variant) {
            case 0: {
                String periodType = fragment.periodType;
                // A switch on a String throws NullPointerException when periodType is null. "all"
                // and unknown values match no case and leave the range unchanged.
                switch (periodType) {
                    case "day": {
                        // The returned array is read as start at index 0 and end at index 1. Both
                        // fields are replaced before setDateRange runs.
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
                        // Unlike the other types, the next month is computed from endDate rather
                        // than startDate.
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
            // Each button assigns periodType before calling its select method, so the field
            // already holds the new type during that call.
            case 2:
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
            // Variant 6 and any value above it select "all". Previous/next clicks then do nothing
            // until another type is chosen.
            default:
                fragment.periodType = "all";
                fragment.selectAllPeriod();
                break;
        }
    }
}
