/*
 * Handles clicks on the payment-method chart screen. The action code fixed at construction chooses
 * one of three things: step the current date range back or forward, switch to one of four period
 * filters, or reset to all. Each date branch takes a start and end string pair from a static date
 * helper, writes it into the chart's startDate and endDate, and only then calls applyDateRange.
 * The tab branches first update filterLabel and the selected state and text color of all five
 * tabs.
 */
package app.ui2;

import android.view.View;

import app.compat.ColorCompat;

import incomeexpense.incomeexpense.PaymentMethodChart;

public final class PaymentMethodClickListener implements View.OnClickListener {
    /**
     * Read on every click and final, so a given listener always performs the same kind of action.
     */
    public final int action;
    /**
     * The screen whose public fields (filterLabel, the two dates, the tab views) each branch reads
     * and rewrites directly.
     */
    public final PaymentMethodChart chart;

    /**
     * Only stores the target screen and action code; no work happens until a click.
     */
    public PaymentMethodClickListener(PaymentMethodChart chart, int action) {
        this.action = action;
        this.chart = chart;
    }

    // action 0 and 1 shift the current range of the selected period, 2-5 select a period tab, anything else shows all
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PaymentMethodChart chart1 = chart;
                // A String switch throws NullPointerException if filterLabel is null, and a label
                // such as All matches no case, so such a click leaves the range unchanged.
                switch (chart1.filterLabel) {
                    case "Yearly":
                        // Steps back from startDate; the helper returns a two-element array whose
                        // first entry becomes the new start and whose second becomes the new end.
                        String[] previousYear = com.bumptech.glide.e_2.l(chart1.startDate);
                        chart1.startDate = previousYear[0];
                        chart1.endDate = previousYear[1];
                        // The looked-up label is not used
                        chart1.getResources().getString(2131952468);
                        // Both dates are assigned before applyDateRange is called, so the pair is
                        // complete when it runs.
                        chart1.applyDateRange();
                        break;

                    case "Daily":
                        // Like every back step, this one is computed from startDate alone.
                        String[] yesterday = com.bumptech.glide.e_2.i(chart1.startDate);
                        chart1.startDate = yesterday[0];
                        chart1.endDate = yesterday[1];
                        chart1.getResources().getString(2131951838);
                        chart1.applyDateRange();
                        break;

                    case "Weekly":
                        String[] previousWeek = com.bumptech.glide.e_2.k(chart1.startDate);
                        chart1.startDate = previousWeek[0];
                        chart1.endDate = previousWeek[1];
                        chart1.getResources().getString(2131952465);
                        chart1.applyDateRange();
                        break;

                    case "Monthly":
                        String[] previousMonth = com.bumptech.glide.e_2.j(chart1.startDate);
                        chart1.startDate = previousMonth[0];
                        chart1.endDate = previousMonth[1];
                        chart1.getResources().getString(2131952156);
                        chart1.applyDateRange();
                        break;
                }
                break;

            case 1:
                PaymentMethodChart chart2 = chart;
                // Same null and unmatched-label behavior as the back branch: only the four period
                // labels move the range.
                switch (chart2.filterLabel) {
                    case "Yearly":
                        // Yearly and Weekly advance from startDate, whereas Daily and Monthly
                        // below advance from endDate.
                        String[] nextYear = com.bumptech.glide.e_2.h(chart2.startDate);
                        chart2.startDate = nextYear[0];
                        chart2.endDate = nextYear[1];
                        chart2.getResources().getString(2131952468);
                        chart2.applyDateRange();
                        break;

                    case "Daily":
                        String[] tomorrow = com.bumptech.glide.e_2.e(chart2.endDate);
                        chart2.startDate = tomorrow[0];
                        chart2.endDate = tomorrow[1];
                        chart2.getResources().getString(2131951838);
                        chart2.applyDateRange();
                        break;

                    case "Weekly":
                        String[] nextWeek = com.bumptech.glide.e_2.g(chart2.startDate);
                        chart2.startDate = nextWeek[0];
                        chart2.endDate = nextWeek[1];
                        chart2.getResources().getString(2131952465);
                        chart2.applyDateRange();
                        break;

                    case "Monthly":
                        String[] nextMonth = com.bumptech.glide.e_2.f(chart2.endDate);
                        chart2.startDate = nextMonth[0];
                        chart2.endDate = nextMonth[1];
                        chart2.getResources().getString(2131952156);
                        chart2.applyDateRange();
                        break;
                }
                break;

            // Selecting Daily makes tabThisYear the only selected tab and gives it the second
            // color resource, while the other four get the first one.
            case 2:
                PaymentMethodChart chart4 = chart;
                chart4.filterLabel = "Daily";
                chart4.tabAll.setSelected(false);
                chart4.tabThisMonth.setSelected(false);
                chart4.tabLastMonth.setSelected(false);
                chart4.tabCustom.setSelected(false);
                chart4.tabThisYear.setSelected(true);
                // Every tab's color is set in the same step as its selected flag, so no tab keeps
                // a highlight from an earlier choice.
                chart4.tabAll.setTextColor(ColorCompat.getColor(chart4, 2131099689));
                chart4.tabThisMonth.setTextColor(ColorCompat.getColor(chart4, 2131099689));
                chart4.tabLastMonth.setTextColor(ColorCompat.getColor(chart4, 2131099689));
                chart4.tabCustom.setTextColor(ColorCompat.getColor(chart4, 2131099689));
                chart4.tabThisYear.setTextColor(ColorCompat.getColor(chart4, 2131100736));
                // Unlike the step helpers, this helper takes no input, so the range does not
                // depend on the previous startDate.
                String[] todayRange = com.bumptech.glide.e_2.a();
                chart4.startDate = todayRange[0];
                chart4.endDate = todayRange[1];
                chart4.getResources().getString(2131952431);
                chart4.applyDateRange();
                break;

            // Selecting Weekly makes tabThisMonth the single selected tab.
            case 3:
                PaymentMethodChart chart5 = chart;
                chart5.filterLabel = "Weekly";
                chart5.tabAll.setSelected(false);
                chart5.tabThisMonth.setSelected(true);
                chart5.tabLastMonth.setSelected(false);
                chart5.tabCustom.setSelected(false);
                chart5.tabThisYear.setSelected(false);
                chart5.tabAll.setTextColor(ColorCompat.getColor(chart5, 2131099689));
                chart5.tabThisMonth.setTextColor(ColorCompat.getColor(chart5, 2131100736));
                chart5.tabLastMonth.setTextColor(ColorCompat.getColor(chart5, 2131099689));
                chart5.tabCustom.setTextColor(ColorCompat.getColor(chart5, 2131099689));
                chart5.tabThisYear.setTextColor(ColorCompat.getColor(chart5, 2131099689));
                // This helper, like the Monthly and Yearly ones, receives the chart itself instead
                // of a date string.
                String[] firstDayOfWeekRange = com.bumptech.glide.e_2.c(chart5);
                chart5.startDate = firstDayOfWeekRange[0];
                chart5.endDate = firstDayOfWeekRange[1];
                chart5.getResources().getString(2131952465);
                chart5.applyDateRange();
                break;

            // Selecting Monthly marks tabLastMonth; unlike Daily and Weekly, it performs no string
            // lookup before applying the range.
            case 4:
                PaymentMethodChart chart6 = chart;
                chart6.filterLabel = "Monthly";
                chart6.tabAll.setSelected(false);
                chart6.tabThisMonth.setSelected(false);
                chart6.tabLastMonth.setSelected(true);
                chart6.tabCustom.setSelected(false);
                chart6.tabThisYear.setSelected(false);
                chart6.tabAll.setTextColor(ColorCompat.getColor(chart6, 2131099689));
                chart6.tabThisMonth.setTextColor(ColorCompat.getColor(chart6, 2131099689));
                chart6.tabLastMonth.setTextColor(ColorCompat.getColor(chart6, 2131100736));
                chart6.tabCustom.setTextColor(ColorCompat.getColor(chart6, 2131099689));
                chart6.tabThisYear.setTextColor(ColorCompat.getColor(chart6, 2131099689));
                String[] firstDayOfMonthRange = com.bumptech.glide.e_2.b(chart6);
                chart6.startDate = firstDayOfMonthRange[0];
                chart6.endDate = firstDayOfMonthRange[1];
                chart6.applyDateRange();
                break;

            // Selecting Yearly marks tabAll, the only branch that selects that tab.
            case 5:
                PaymentMethodChart chart7 = chart;
                chart7.filterLabel = "Yearly";
                chart7.tabAll.setSelected(true);
                chart7.tabThisMonth.setSelected(false);
                chart7.tabLastMonth.setSelected(false);
                chart7.tabCustom.setSelected(false);
                chart7.tabThisYear.setSelected(false);
                chart7.tabAll.setTextColor(ColorCompat.getColor(chart7, 2131100736));
                chart7.tabThisMonth.setTextColor(ColorCompat.getColor(chart7, 2131099689));
                chart7.tabLastMonth.setTextColor(ColorCompat.getColor(chart7, 2131099689));
                chart7.tabCustom.setTextColor(ColorCompat.getColor(chart7, 2131099689));
                chart7.tabThisYear.setTextColor(ColorCompat.getColor(chart7, 2131099689));
                String[] financialYearRange = com.bumptech.glide.e_2.d(chart7);
                chart7.startDate = financialYearRange[0];
                chart7.endDate = financialYearRange[1];
                chart7.applyDateRange();
                break;

            // Any code outside 0 to 5 sets filterLabel to All, which the back and forward branches
            // then ignore. It hands off to resetFilters without touching the dates or tabs here.
            default:
                PaymentMethodChart chart8 = chart;
                chart8.filterLabel = "All";
                chart8.resetFilters();
                break;
        }
    }
}
