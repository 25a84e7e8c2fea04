/*
 * Handles clicks that either choose a report period for a ReportFragment3 or shift its current
 * date range by one period. Actions 0 to 4 store Daily, Weekly, Monthly, Yearly or All in the
 * fragment's period field and call the matching select method. Action 5 steps back and any other
 * action steps forward. A step reads the stored period, gets a two-element array of new start and
 * end dates from a helper, writes both into the fragment and then calls applyDateRange.
 */
package app.ui2;

import android.view.View;

import com.bumptech.glide.e_2;

public final class PeriodClickListener4 implements View.OnClickListener {
    public final ReportFragment3 target;
    public final int action;

    /**
     * The action value picks the branch in onClick; it is not range-checked, so any unlisted value
     * acts as a forward step.
     */
    public PeriodClickListener4(ReportFragment3 fragment, int action) {
        this.action = action;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Both step branches switch on the fragment's period string, which must be non-null or
            // the switch throws NullPointerException.
            case 5:
                // Move the shown range one period back
                switch (this.target.period) {
                    case "Weekly":
                        // Element 0 becomes the new start and element 1 the new end; both are
                        // written before applyDateRange runs, so it sees the whole range.
                        String[] previousWeek = e_2.k(this.target.startDate);
                        this.target.startDate = previousWeek[0];
                        this.target.endDate = previousWeek[1];
                        this.target.getResources().getString(2131952465);
                        this.target.applyDateRange();
                        return;
                    case "Monthly":
                        String[] previousMonth = e_2.j(this.target.startDate);
                        this.target.startDate = previousMonth[0];
                        this.target.endDate = previousMonth[1];
                        this.target.getResources().getString(2131952156);
                        this.target.applyDateRange();
                        return;
                    case "Daily":
                        String[] previousDay = e_2.i(this.target.startDate);
                        this.target.startDate = previousDay[0];
                        this.target.endDate = previousDay[1];
                        this.target.getResources().getString(2131951838);
                        this.target.applyDateRange();
                        return;
                    case "Yearly":
                        String[] previousYear = e_2.l(this.target.startDate);
                        this.target.startDate = previousYear[0];
                        this.target.endDate = previousYear[1];
                        this.target.getResources().getString(2131952468);
                        this.target.applyDateRange();
                        return;
                }
                // A period with no branch, such as All, has no range to move, so the click changes
                // nothing.
                return;
            case 4:
                // period is stored before the select method is called, here and in the four cases
                // below, so later step clicks branch on the new value.
                this.target.period = "All";
                this.target.selectAll();
                return;
            case 3:
                this.target.period = "Yearly";
                this.target.selectYearly();
                return;
            case 2:
                this.target.period = "Monthly";
                this.target.selectMonthly();
                return;
            case 1:
                this.target.period = "Weekly";
                this.target.selectWeekly();
                return;
            case 0:
                this.target.period = "Daily";
                this.target.selectDaily();
                return;
            // Every action other than 0 to 5 reaches this forward step.
            default:
                // Move the shown range one period forward
                switch (this.target.period) {
                    case "Weekly":
                        String[] nextWeek = e_2.g(this.target.startDate);
                        this.target.startDate = nextWeek[0];
                        this.target.endDate = nextWeek[1];
                        this.target.getResources().getString(2131952465);
                        this.target.applyDateRange();
                        return;
                    case "Monthly":
                        // Monthly moves forward from endDate, whereas every other step, backward
                        // or forward, starts from startDate.
                        String[] nextMonth = e_2.f(this.target.endDate);
                        this.target.startDate = nextMonth[0];
                        this.target.endDate = nextMonth[1];
                        this.target.getResources().getString(2131952156);
                        this.target.applyDateRange();
                        return;
                    case "Daily":
                        String[] nextDay = e_2.e(this.target.startDate);
                        this.target.startDate = nextDay[0];
                        this.target.endDate = nextDay[1];
                        this.target.getResources().getString(2131951838);
                        this.target.applyDateRange();
                        return;
                    case "Yearly":
                        String[] nextYear = e_2.h(this.target.startDate);
                        this.target.startDate = nextYear[0];
                        this.target.endDate = nextYear[1];
                        this.target.getResources().getString(2131952468);
                        this.target.applyDateRange();
                        return;
                }
                return;
        }
    }
}
