/*
 * Applies a filter chosen in a dialog to AllAccountTransactionActivity. The which value fixed at
 * construction decides whether the stored list becomes the category selection (0) or the account
 * selection (any other value). Both branches clear the search query and date range, hide the
 * previous and next period controls, and set the period label from a string resource. They then
 * call refreshData followed by clearPeriodSelection, so the reload already sees the new selection.
 * The id passed to onClick is not consulted.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.View;

import incomeexpense.incomeexpense.AllAccountTransactionActivity;

import java.util.ArrayList;

public final class FilterDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final AllAccountTransactionActivity activity;
    /**
     * The list is kept by reference and turned into a new String array only when onClick runs. Any
     * change made to it before the click is therefore included.
     */
    public final ArrayList list;

    public FilterDialogClickListener(AllAccountTransactionActivity activity,
                                    ArrayList arrayList1,
                                    int which) {
        this.which = which;
        this.activity = activity;
        this.list = arrayList1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (which) {
            case 0 :{
                AllAccountTransactionActivity allAccountTransactionActivity = activity;
                allAccountTransactionActivity.searchQuery = null;
                allAccountTransactionActivity.selectedCategories = null;
                ArrayList<String> selectedAccounts = list;
                // In the category branch, the null set just above is overwritten at once.
                // selectedAccounts keeps its old value, and period is not reset to "All".
                allAccountTransactionActivity.selectedCategories = selectedAccounts.toArray(new String[selectedAccounts.size()]);
                allAccountTransactionActivity.startDate = null;
                allAccountTransactionActivity.endDate = null;
                allAccountTransactionActivity.binding.getNextPeriodView().setVisibility(View.GONE);
                allAccountTransactionActivity.binding.getPreviousPeriodView().setVisibility(View.GONE);
                allAccountTransactionActivity.binding.getPeriodLabel().setText(allAccountTransactionActivity.getResources().getString(2131951726));

                allAccountTransactionActivity.refreshData();
                allAccountTransactionActivity.clearPeriodSelection();

                return;
            }


            default: {
                AllAccountTransactionActivity allAccountTransactionActivity = activity;
                allAccountTransactionActivity.searchQuery = null;
                allAccountTransactionActivity.startDate = null;
                allAccountTransactionActivity.endDate = null;
                allAccountTransactionActivity.selectedCategories = null;
                allAccountTransactionActivity.period = "All";
                allAccountTransactionActivity.binding.getNextPeriodView().setVisibility(View.GONE);
                allAccountTransactionActivity.binding.getPreviousPeriodView().setVisibility(View.GONE);
                allAccountTransactionActivity.binding.getPeriodLabel().setText(allAccountTransactionActivity.getResources().getString(2131951726));
                ArrayList<String> selectedAccounts = list;

                // In the account branch, selectedCategories was cleared above, so choosing an
                // account filter drops any earlier category filter.
                allAccountTransactionActivity.selectedAccounts = selectedAccounts.toArray(new String[selectedAccounts.size()]);

                allAccountTransactionActivity.refreshData();
                allAccountTransactionActivity.clearPeriodSelection();

                return;
            }
        }
    }
}
