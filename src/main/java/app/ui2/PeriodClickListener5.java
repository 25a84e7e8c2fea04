/*
 * Handles the period buttons of a report screen: modes 0 to 4 store a period name on the holder
 * and call its matching select method, while mode 5 and every higher mode step the current date
 * range back or forward. A step reads the stored period and acts only for Daily, Weekly, Monthly
 * or Yearly. It replaces both startDate and endDate from a two-element array and then calls
 * refreshDateRange.
 */
package app.ui2;

import android.view.View;

public final class PeriodClickListener5 implements View.OnClickListener {
    public final int mode;
    public final ReportFragment4 holder;

    public PeriodClickListener5(ReportFragment4 reportViewHolder, int i) {
        this.mode = i;
        this.holder = reportViewHolder;
    }

    @Override
    public final void onClick(View view) {
        String str;
        int i2;
        switch (this.mode) {
            case 0:
                // The name is set before the select call, and these exact strings are what the
                // step branches match, so renaming one here means renaming it there too.
                this.holder.period = "Daily";
                this.holder.selectDailyPeriod();
                return;
            case 1:
                this.holder.period = "Weekly";
                this.holder.selectWeeklyPeriod();
                return;
            case 2:
                this.holder.period = "Monthly";
                this.holder.selectMonthlyPeriod();
                return;
            case 3:
                this.holder.period = "Yearly";
                this.holder.selectYearlyPeriod();
                return;
            case 4:
                // All has no step case, so back and forward leave the range unchanged while it is
                // selected.
                this.holder.period = "All";
                this.holder.selectAllPeriod();
                return;
            case 5:
                // Step the selected range one period back.
                str = this.holder.period;
                // A String switch throws NullPointerException when period is null, and matching is
                // case-sensitive. The index feeds the next switch: Weekly 0, Yearly 1, Monthly 2,
                // Daily 3, and anything else -1, which changes nothing.
                switch (str) {
                    case "Weekly":
                        i2 = 0;
                        break;
                    case "Yearly":
                        i2 = 1;
                        break;
                    case "Monthly":
                        i2 = 2;
                        break;
                    case "Daily":
                        i2 = 3;
                        break;
                    default:
                        i2 = -1;
                        break;
                }
                switch (i2) {
                    case 0:
                        this.holder.getResources().getString(2131952465);
                        // Element 0 becomes the new start and element 1 the new end; the new range
                        // is derived from the current startDate alone.
                        String[] toArray = com.bumptech.glide.e_2.k(this.holder.startDate);
                        this.holder.startDate = toArray[0];
                        this.holder.endDate = toArray[1];
                        // Called only after both fields are assigned, so it never sees a
                        // half-updated range.
                        this.holder.refreshDateRange();
                        return;
                    case 1:
                        this.holder.getResources().getString(2131952468);
                        String[] toArray2 = com.bumptech.glide.e_2.l(this.holder.startDate);
                        this.holder.startDate = toArray2[0];
                        this.holder.endDate = toArray2[1];
                        this.holder.refreshDateRange();
                        return;
                    case 2:
                        this.holder.getResources().getString(2131952156);
                        String[] toArray3 = com.bumptech.glide.e_2.j(this.holder.startDate);
                        this.holder.startDate = toArray3[0];
                        this.holder.endDate = toArray3[1];
                        this.holder.refreshDateRange();
                        return;
                    case 3:
                        this.holder.getResources().getString(2131951838);
                        String[] toArray4 = com.bumptech.glide.e_2.i(this.holder.startDate);
                        this.holder.startDate = toArray4[0];
                        this.holder.endDate = toArray4[1];
                        this.holder.refreshDateRange();
                        break;
                    default:
                        break;
                }
                return;
            // Mode 6 and any other value above 5 land here.
            default:
                // Step the selected range one period forward.
                str = this.holder.period;
                switch (str) {
                    case "Weekly":
                        i2 = 0;
                        break;
                    case "Yearly":
                        i2 = 1;
                        break;
                    case "Monthly":
                        i2 = 2;
                        break;
                    case "Daily":
                        i2 = 3;
                        break;
                    default:
                        i2 = -1;
                        break;
                }
                switch (i2) {
                    case 0:
                        this.holder.getResources().getString(2131952465);
                        String[] toArray5 = com.bumptech.glide.e_2.g(this.holder.startDate);
                        this.holder.startDate = toArray5[0];
                        this.holder.endDate = toArray5[1];
                        // Same order as the backward steps: both ends assigned from the returned
                        // array, then the refresh.
                        this.holder.refreshDateRange();
                        return;
                    case 1:
                        this.holder.getResources().getString(2131952468);
                        String[] toArray6 = com.bumptech.glide.e_2.h(this.holder.startDate);
                        this.holder.startDate = toArray6[0];
                        this.holder.endDate = toArray6[1];
                        this.holder.refreshDateRange();
                        return;
                    case 2:
                        this.holder.getResources().getString(2131952156);
                        String[] toArray7 = com.bumptech.glide.e_2.f(this.holder.endDate);
                        this.holder.startDate = toArray7[0];
                        this.holder.endDate = toArray7[1];
                        this.holder.refreshDateRange();
                        return;
                    case 3:
                        this.holder.getResources().getString(2131951838);
                        String[] toArray8 = com.bumptech.glide.e_2.e(this.holder.startDate);
                        this.holder.startDate = toArray8[0];
                        this.holder.endDate = toArray8[1];
                        this.holder.refreshDateRange();
                        break;
                    default:
                        break;
                }
                return;
        }
    }
}
