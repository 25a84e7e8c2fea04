/*
 * Click handler for the transaction screen, with behaviour chosen by the action fixed at
 * construction. Actions 0 and 1 recompute the date range from the current periodName using e_2
 * helpers and relabel it. Actions 2 to 5 set periodName, select the matching tab and load a fresh
 * range. Action 6 only selects the All tab. Action 7 opens EntryActivity for income, and any
 * higher action opens it for expense. periodName, startDate and endDate live on the activity and
 * are shared by every instance, so a tab action decides which branch later clicks on actions 0 and
 * 1 take.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.e_2;

import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.TransactionActivity;

public final class TransactionClickListener implements View.OnClickListener {
    public final int action;
    public final TransactionActivity activity;

    public TransactionClickListener(TransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TransactionActivity activity = this.activity;
        switch (action) {
            case 0:
                String period = activity.periodName;
                // A null periodName throws NullPointerException here. A name other than the four
                // handled ones falls to the default case and changes nothing.
                period.getClass();
                switch (period) {
                    case "Monthly":
                        // Each helper returns a two-element array: element 0 becomes startDate and
                        // element 1 becomes endDate. In action 0 every period derives the range
                        // from startDate.
                        String[] monthDates = e_2.j(activity.startDate);
                        activity.startDate = monthDates[0];
                        activity.endDate = monthDates[1];
                        activity.updateDateLabel(activity.getResources().getString(R.string.current_month));
                        return;
                    case "Daily":
                        String[] dayDates = e_2.i(activity.startDate);
                        activity.startDate = dayDates[0];
                        activity.endDate = dayDates[1];
                        activity.updateDateLabel(activity.getResources().getString(R.string.current_date));
                        return;
                    case "Weekly":
                        String[] weekDates = e_2.k(activity.startDate);
                        activity.startDate = weekDates[0];
                        activity.endDate = weekDates[1];
                        activity.updateDateLabel(activity.getResources().getString(R.string.current_week));
                        return;
                    case "Yearly":
                        String[] yearDates = e_2.l(activity.startDate);
                        activity.startDate = yearDates[0];
                        activity.endDate = yearDates[1];
                        activity.updateDateLabel(activity.getResources().getString(R.string.current_year));
                        return;
                    default:
                        return;
                }
            case 1:
                String period2 = activity.periodName;
                period2.getClass();
                
                // The four periods use different helpers from action 0, and each keeps the same
                // label resource as its action 0 branch.
                switch (period2) {
                    case "Weekly":
                        String[] prevWeekDates = e_2.g(activity.startDate);
                        activity.startDate = prevWeekDates[0];
                        activity.endDate = prevWeekDates[1];
                        activity.updateDateLabel(activity.getResources().getString(R.string.current_week));
                        return;
                    case "Yearly":
                        String[] prevYearDates = e_2.h(activity.startDate);
                        activity.startDate = prevYearDates[0];
                        activity.endDate = prevYearDates[1];
                        activity.updateDateLabel(activity.getResources().getString(R.string.current_year));
                        return;
                    case "Monthly":
                        // In action 1, the Monthly and Daily branches derive from endDate, while
                        // Weekly and Yearly use startDate.
                        String[] prevMonthDates = e_2.f(activity.endDate);
                        activity.startDate = prevMonthDates[0];
                        activity.endDate = prevMonthDates[1];
                        activity.updateDateLabel(activity.getResources().getString(R.string.current_month));
                        return;
                    case "Daily":
                        String[] prevDayDates = e_2.e(activity.endDate);
                        activity.startDate = prevDayDates[0];
                        activity.endDate = prevDayDates[1];
                        activity.updateDateLabel(activity.getResources().getString(R.string.current_date));
                        return;
                    default:
                        return;
                }
            case 2:
                // periodName is set first so that later clicks on actions 0 and 1 take the Daily
                // branch.
                activity.periodName = "Daily";
                activity.selectDailyTab();
                String[] todayDates = e_2.a();
                activity.startDate = todayDates[0];
                activity.endDate = todayDates[1];
                activity.updateDateLabel(activity.getResources().getString(R.string.today));
                return;
            case 3:
                activity.periodName = "Weekly";
                activity.selectWeeklyTab();
                // The weekly, monthly and yearly helpers receive the activity rather than a date
                // string.
                String[] thisWeekDates = e_2.c(activity);
                activity.startDate = thisWeekDates[0];
                activity.endDate = thisWeekDates[1];
                activity.updateDateLabel(activity.getResources().getString(R.string.current_week));
                return;
            case 4:
                activity.periodName = "Monthly";
                activity.selectMonthlyTab();
                String[] thisMonthDates = e_2.b(activity);
                activity.startDate = thisMonthDates[0];
                activity.endDate = thisMonthDates[1];
                // Monthly and yearly pass a single space as the label, whereas daily and weekly
                // pass a resource string.
                activity.updateDateLabel(" ");
                return;
            case 5:
                activity.periodName = "Yearly";
                activity.selectYearlyTab();
                String[] thisYearDates = e_2.d(activity);
                activity.startDate = thisYearDates[0];
                activity.endDate = thisYearDates[1];
                activity.updateDateLabel(" ");
                return;
            case 6:
                // Leaves periodName, startDate and endDate untouched.
                activity.selectAllTab();
                return;
            case 7:
                // Bundle extras pass incomeOrExpense as Income and class as Transaction. The
                // default branch differs only in passing Expense, so any action above 7 opens an
                // expense entry.
                Intent incomeIntent = new Intent(activity, EntryActivity.class);
                Bundle incomeBundle = new Bundle();
                incomeBundle.putString("incomeOrExpense", "Income");
                incomeBundle.putString("class", "Transaction");
                incomeIntent.putExtras(incomeBundle);
                activity.startActivity(incomeIntent);
                return;
            default:
                Intent expenseIntent = new Intent(activity, EntryActivity.class);
                Bundle expenseBundle = new Bundle();
                expenseBundle.putString("incomeOrExpense", "Expense");
                expenseBundle.putString("class", "Transaction");
                expenseIntent.putExtras(expenseBundle);
                activity.startActivity(expenseIntent);
                return;
        }
    }
}
