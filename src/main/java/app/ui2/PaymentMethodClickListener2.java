/*
 * One click listener shared by several controls of PaymentMethodTransactionActivity, with the
 * action fixed at construction. Actions 1 to 5 select the Daily, Weekly, Monthly, Yearly or All
 * period and highlight its button, and all but All also reset the date range. Action 0 and any
 * value other than 1 to 7 move the current range with a helper chosen by period. Actions 6 and 7
 * open EntryActivity for a new income or expense. The activity's period, startDate and endDate
 * fields are the shared state. The moving branches read period and a date, write back both range
 * ends from the helper's two-element result, and refresh the label through applyPeriodLabel.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.e_2;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import incomeexpense.incomeexpense.R;

public final class PaymentMethodClickListener2 implements View.OnClickListener {
    public final PaymentMethodTransactionActivity activity;
    /**
     * Values 0 to 7 have their own case; any other value, negative ones included, takes the
     * default branch.
     */
    public final int action;

    public PaymentMethodClickListener2(PaymentMethodTransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaymentMethodTransactionActivity activity = this.activity;
        switch (action) {
            case 0: {
                // A switch on a String compares with equals, so a null period throws
                // NullPointerException. "All" or any other value matches no case, so moving the
                // range does nothing in the All period.
                switch (activity.period) {
                    case "Daily": {
                        // In this branch Daily and Monthly pass endDate to their helper, while
                        // Weekly and Yearly pass startDate.
                        String[] dates = e_2.e(activity.endDate);
                        activity.startDate = dates[0];
                        activity.endDate = dates[1];
                        activity.applyPeriodLabel(activity.getResources().getString(R.string.day));
                        return;
                    }
                    case "Monthly": {
                        String[] dates = e_2.f(activity.endDate);
                        activity.startDate = dates[0];
                        activity.endDate = dates[1];
                        activity.applyPeriodLabel(activity.getResources().getString(R.string.month));
                        return;
                    }
                    case "Weekly": {
                        String[] dates = e_2.g(activity.startDate);
                        activity.startDate = dates[0];
                        activity.endDate = dates[1];
                        activity.applyPeriodLabel(activity.getResources().getString(R.string.week));
                        return;
                    }
                    case "Yearly": {
                        String[] dates = e_2.h(activity.startDate);
                        activity.startDate = dates[0];
                        activity.endDate = dates[1];
                        activity.applyPeriodLabel(activity.getResources().getString(R.string.year));
                        return;
                    }
                    default:
                        return;
                }
            }
            case 1: {
                // period is written before the dates, so later moving clicks use the helpers for
                // the newly chosen period.
                activity.period = "Daily";
                activity.highlightDaily();
                String[] dates = e_2.a();
                activity.startDate = dates[0];
                activity.endDate = dates[1];
                activity.applyPeriodLabel(activity.getResources().getString(R.string.today));
                return;
            }
            case 2: {
                activity.period = "Weekly";
                activity.highlightWeekly();
                String[] dates = e_2.c(activity);
                activity.startDate = dates[0];
                activity.endDate = dates[1];
                activity.applyPeriodLabel(activity.getResources().getString(R.string.week));
                return;
            }
            case 3: {
                activity.period = "Monthly";
                activity.highlightCustom();
                String[] dates = e_2.b(activity);
                activity.startDate = dates[0];
                activity.endDate = dates[1];
                // Monthly and Yearly set a one-space label here, while moving the range in those
                // periods sets the month or year string.
                activity.applyPeriodLabel(" ");
                return;
            }
            case 4: {
                activity.period = "Yearly";
                activity.highlightYearly();
                String[] dates = e_2.d(activity);
                activity.startDate = dates[0];
                activity.endDate = dates[1];
                activity.applyPeriodLabel(" ");
                return;
            }
            case 5: {
                // All leaves startDate and endDate unchanged and does not call applyPeriodLabel.
                activity.period = "All";
                activity.highlightAll();
                return;
            }
            case 6: {
                // EntryActivity receives incomeOrExpense set to Income and class set to
                // Transaction; action 7 differs only by sending Expense.
                Intent intent = new Intent(activity, EntryActivity.class);
                Bundle extras = new Bundle();
                extras.putString("incomeOrExpense", "Income");
                extras.putString("class", "Transaction");
                intent.putExtras(extras);
                activity.startActivity(intent);
                return;
            }
            case 7: {
                Intent intent = new Intent(activity, EntryActivity.class);
                Bundle extras = new Bundle();
                extras.putString("incomeOrExpense", "Expense");
                extras.putString("class", "Transaction");
                intent.putExtras(extras);
                activity.startActivity(intent);
                return;
            }
            default: {
                // Mirrors action 0, but passes startDate for all four periods and uses the other
                // set of helpers.
                switch (activity.period) {
                    case "Daily": {
                        String[] dates = e_2.i(activity.startDate);
                        activity.startDate = dates[0];
                        activity.endDate = dates[1];
                        activity.applyPeriodLabel(activity.getResources().getString(R.string.day));
                        return;
                    }
                    case "Monthly": {
                        String[] dates = e_2.j(activity.startDate);
                        activity.startDate = dates[0];
                        activity.endDate = dates[1];
                        activity.applyPeriodLabel(activity.getResources().getString(R.string.month));
                        return;
                    }
                    case "Weekly": {
                        String[] dates = e_2.k(activity.startDate);
                        activity.startDate = dates[0];
                        activity.endDate = dates[1];
                        activity.applyPeriodLabel(activity.getResources().getString(R.string.week));
                        return;
                    }
                    case "Yearly": {
                        String[] dates = e_2.l(activity.startDate);
                        activity.startDate = dates[0];
                        activity.endDate = dates[1];
                        activity.applyPeriodLabel(activity.getResources().getString(R.string.year));
                        return;
                    }
                    default:
                        return;
                }
            }
        }
    }
}
