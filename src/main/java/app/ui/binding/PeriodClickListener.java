/*
 * Handles the period controls of AllAccountTransactionActivity. The code fixed at construction
 * picks one of three actions: replace the current date range with one computed by e_2 from the
 * current start or end date, switch the activity to another period and load that period's range,
 * or select the all tab. Every range branch writes the two returned strings into startDate and
 * endDate before calling applyDateRange with a label. target must be set and must wrap an
 * AllAccountTransactionActivity, or the click throws.
 */
package app.ui.binding;

import android.view.View;

import incomeexpense.incomeexpense.AllAccountTransactionActivity;

import app.dispatch.DispatchListener;

public final class PeriodClickListener implements View.OnClickListener {
   public DispatchListener target;
   public final int virtualMethod;

   public PeriodClickListener(int virtualMethod) {
      this.virtualMethod = virtualMethod;
   }

   @Override
   public final void onClick(View view) {
      // Starts at 3 because the "Daily" case only breaks, leaving 3 to pick the fourth branch;
      // codes 0 and 2 both reuse this variable.
      int range = 3;
      switch(this.virtualMethod) {
      case 0: {
         AllAccountTransactionActivity activity = (AllAccountTransactionActivity)this.target.target;
         // Switching on a null period throws NullPointerException; an unknown string gives -1,
         // which matches no branch below, so the click changes nothing.
         switch(activity.period) {
         case "Weekly":
            range = 0;
            break;
         case "Yearly":
            range = 1;
            break;
         case "Monthly":
            range = 2;
            break;
         case "Daily":
            break;
         default:
            range = -1;
         }

         switch(range) {
         case 0: {
            // Index 0 of the helper's result becomes the new start and index 1 the new end, so it
            // needs at least two entries; with period "Yearly", for example, range is 1 and the
            // pair comes from e_2.l(startDate).
            String[] dates = com.bumptech.glide.e_2.k(activity.startDate);
            activity.startDate = dates[0];
            activity.endDate = dates[1];
            activity.applyDateRange(activity.getResources().getString(2131952465));
            break;
         }
         case 1: {
            String[] dates = com.bumptech.glide.e_2.l(activity.startDate);
            activity.startDate = dates[0];
            activity.endDate = dates[1];
            activity.applyDateRange(activity.getResources().getString(2131952468));
            break;
         }
         case 2: {
            String[] dates = com.bumptech.glide.e_2.j(activity.startDate);
            activity.startDate = dates[0];
            activity.endDate = dates[1];
            activity.applyDateRange(activity.getResources().getString(2131952156));
            break;
         }
         case 3: {
            String[] dates = com.bumptech.glide.e_2.i(activity.startDate);
            activity.startDate = dates[0];
            activity.endDate = dates[1];
            activity.applyDateRange(activity.getResources().getString(2131951838));
            break;
         }
         default:
            break;
         }
         return;
      }
      case 1:
         ((AllAccountTransactionActivity)this.target.target).selectAllTab();
         return;
      case 2: {
         AllAccountTransactionActivity activity = (AllAccountTransactionActivity)this.target.target;
         switch(activity.period) {
         case "Weekly":
            range = 0;
            break;
         case "Yearly":
            range = 1;
            break;
         case "Monthly":
            range = 2;
            break;
         case "Daily":
            break;
         default:
            range = -1;
         }

         // Same period-to-branch mapping as code 0, but with other helpers; here the Weekly and
         // Yearly branches read startDate, while the Monthly and Daily branches read endDate.
         switch(range) {
         case 0: {
            String[] dates = com.bumptech.glide.e_2.g(activity.startDate);
            activity.startDate = dates[0];
            activity.endDate = dates[1];
            activity.applyDateRange(activity.getResources().getString(2131952465));
            break;
         }
         case 1: {
            String[] dates = com.bumptech.glide.e_2.h(activity.startDate);
            activity.startDate = dates[0];
            activity.endDate = dates[1];
            activity.applyDateRange(activity.getResources().getString(2131952468));
            break;
         }
         case 2: {
            String[] dates = com.bumptech.glide.e_2.f(activity.endDate);
            activity.startDate = dates[0];
            activity.endDate = dates[1];
            activity.applyDateRange(activity.getResources().getString(2131952156));
            break;
         }
         case 3: {
            String[] dates = com.bumptech.glide.e_2.e(activity.endDate);
            activity.startDate = dates[0];
            activity.endDate = dates[1];
            activity.applyDateRange(activity.getResources().getString(2131951838));
            break;
         }
         default:
            break;
         }
         return;
      }
      case 3: {
         AllAccountTransactionActivity activity = (AllAccountTransactionActivity)this.target.target;
         // The period is stored before the range loads, so a later click on code 0 or 2 takes the
         // yearly branch.
         activity.period = "Yearly";
         activity.selectYearlyTab();
         String[] dates = com.bumptech.glide.e_2.d(activity);
         activity.startDate = dates[0];
         activity.endDate = dates[1];
         // The yearly and monthly switches (codes 3 and 5) pass a single space as the label, while
         // the other range branches pass a string resource.
         activity.applyDateRange(" ");
         return;
      }
      case 4: {
         AllAccountTransactionActivity activity = (AllAccountTransactionActivity)this.target.target;
         activity.period = "Daily";
         activity.selectDailyTab();
         // Unlike the other switch branches, this helper takes no argument.
         String[] dates = com.bumptech.glide.e_2.a();
         activity.startDate = dates[0];
         activity.endDate = dates[1];
         activity.applyDateRange(activity.getResources().getString(2131952431));
         return;
      }
      case 5: {
         AllAccountTransactionActivity activity = (AllAccountTransactionActivity)this.target.target;
         activity.period = "Monthly";
         activity.selectMonthlyTab();
         String[] dates = com.bumptech.glide.e_2.b(activity);
         activity.startDate = dates[0];
         activity.endDate = dates[1];
         activity.applyDateRange(" ");
         return;
      }
      default: {
         AllAccountTransactionActivity activity = (AllAccountTransactionActivity)this.target.target;
         activity.period = "Weekly";
         activity.selectWeeklyTab();
         String[] dates = com.bumptech.glide.e_2.c(activity);
         activity.startDate = dates[0];
         activity.endDate = dates[1];
         // Same label resource as the weekly branches in codes 0 and 2.
         activity.applyDateRange(activity.getResources().getString(2131952465));
         return;
      }
      }
   }
}
