/*
 * Handles dialog clicks for the transaction screen, with behaviour chosen by the action fixed at
 * construction. Action 0 stores the picked export choice in dialogChoice and sets exportMode to
 * "report" before calling checkPermissionAndExport, then dismisses the dialog. Any other action
 * reads the suggestion box into searchQuery, keeps a date sort or falls back to date_descending,
 * clears the note, date and label filters, and refreshes. Afterwards it hides the date range bar
 * and its clear button, restores the date prompt and clears the tab selection.
 */
package app.ui2;

import android.content.DialogInterface;

import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.TransactionActivity;

/**
 * Action 0 handles the share or open list of an export. Any other action applies the search text and resets the
 * filters.
 */
public final class TransactionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TransactionActivity activity;

    public TransactionDialogClickListener(TransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                TransactionActivity activity = this.activity;
                // Item 0 shares the report and item 1 opens it. Any other index does nothing and leaves
                // the dialog open.
                if (which != 0) {
                    if (which == 1) {
                        activity.dialogChoice = 1;
                        activity.exportMode = "report";
                        TransactionActivity.checkPermissionAndExport(activity);
                        // Dismissal happens only after the export check has been started.
                        dialog.dismiss();
                    }
                } else {
                    activity.dialogChoice = 0;
                    activity.exportMode = "report";
                    TransactionActivity.checkPermissionAndExport(activity);
                    dialog.dismiss();
                }
                return;
                
            default:
                TransactionActivity activity2 = this.activity;
                // Surrounding whitespace is dropped; for example, "  rent " becomes "rent".
                activity2.searchQuery = activity2.suggestionView.getEditableText().toString().trim();
                // Only the two date orders survive; any other sort, such as an amount sort,
                // reverts to date_descending. A null sortOrder throws NullPointerException.
                if (activity2.sortOrder.equals("date_descending") || activity2.sortOrder.equals("date_ascending")) {
                    activity2.sortOrder = activity2.sortOrder;
                } else {
                    activity2.sortOrder = "date_descending";
                }
                
                // Clear filters
                activity2.noteFilter = null;
                // All filters are cleared before refreshTransactions, so the refresh applies only
                // the search text and sort order.
                activity2.noteFilters = null;
                activity2.startDate = null;
                activity2.endDate = null;
                activity2.labelFilter = null;
                
                activity2.refreshTransactions();
                
                // 8 is View.GONE for both the bar and its clear button.
                activity2.binding.dateRangeBar.setVisibility(8);
                activity2.binding.clearDateButton.setVisibility(8);
                activity2.binding.dateRangeText.setText(activity2.getResources().getString(R.string.select_date_range));
                activity2.clearTabSelection();
        }
    }
}
