/*
 * Handles the confirm button of a selection dialog on TransactionActivity by turning the picked
 * items into a filter and reloading the list. Kind 0 starts a fresh category search: it clears the
 * other filters and the date range, hides the date controls and resets the headings. Any other
 * kind only replaces the label filter and leaves all other state as it is.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.View;

import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.TransactionActivity;

import java.util.ArrayList;

public final class SortDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TransactionActivity activity;
    /**
     * The caller's list of picked values, read only at click time, so it reflects every change
     * made while the dialog was open. Its elements must be Strings, or toArray throws
     * ArrayStoreException.
     */
    public final ArrayList items;

    public SortDialogClickListener(TransactionActivity activity, ArrayList items, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                TransactionActivity activity = this.activity;
                // A date sort order is kept as chosen. Any other order, such as one by amount, is
                // replaced by date_descending.
                if (activity.sortOrder.equals("date_descending") || activity.sortOrder.equals("date_ascending")) {
                    activity.sortOrder = activity.sortOrder;

                } else {
                    activity.sortOrder = "date_descending";
                }
                activity.labelFilter = null;
                activity.noteFilter = null;
                activity.searchQuery = null;
                activity.categoryFilter = null;
                // Zero switches off the this-year and this-month limits, so the search covers all
                // dates.
                activity.thisYearOnly = 0;
                activity.thisMonthOnly = 0;
                ArrayList arrayList = this.items;
                // categoryFilter ends as an array of the picked values, and is empty if nothing
                // was picked.
                activity.categoryFilter =(String[]) arrayList.toArray(new String[arrayList.size()]);
                activity.startDate = null;
                activity.endDate = null;
                activity.binding.dateNavigation.setVisibility(View.GONE);
                activity.binding.dateRangeLayout.setVisibility(View.GONE);
                // The filter fields are set before refreshTransactions runs, so the reload sees
                // the new category filter and the cleared dates.
                activity.binding.periodText.setText(activity.getResources().getString(R.string.select_time_period));
                activity.setTitle(activity.getResources().getString(R.string.menu_search));
                activity.refreshTransactions();
                activity.clearTabSelection();
                break;
            default:
                ArrayList arrayList1 = this.items;
                String[] selected = (String[]) arrayList1.toArray(new String[arrayList1.size()]);
                TransactionActivity activity2 = this.activity;
                // An empty selection yields an empty array, not null.
                activity2.labelFilter = selected;
                activity2.refreshTransactions();
        }
    }
}
