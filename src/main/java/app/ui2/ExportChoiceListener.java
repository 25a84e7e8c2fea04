/*
 * Dialog click handler for ExportDialogFragment, with the action chosen by type. Type 0 replaces
 * the budgets of the host's current period. It deletes those between startDate and endDate for the
 * selected account and period, reads the budgets stored under the first string of
 * e_2.l(startDate), inserts a copy of each stamped with startDate in milliseconds, and refreshes
 * the report. Any other type maps the clicked item to an export format.
 */
package app.ui2;

import android.content.DialogInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ExportChoiceListener implements DialogInterface.OnClickListener
{
    public final ExportDialogFragment host;
    public final int type;


    public  ExportChoiceListener(ExportDialogFragment fragment,int type){
        this.type = type;
        this.host=fragment;
    }

    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (type){
            case 0: {
                String[] previousYearRange = com.bumptech.glide.e_2.l(host.startDate);
                String s = previousYearRange[0];
                final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date startTime= null;try {
                    startTime = dateFormatter.parse(host.startDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Stays 0 when startDate does not parse, so the copies are then stamped 0.
                long startTimeInMilliseconds = 0;
                if (startTime != null) {
                    startTimeInMilliseconds = startTime.getTime();
                }
                // Runs before the copies are inserted, so the new rows are not removed by it.
                host.accountViewModel.deleteBudgets(host.startDate, host.endDate, host.selectedAccount, host.period);
                List<Budget> budgetData = host.accountViewModel.getBudgets( s, host.selectedAccount, host.period);
                if (budgetData != null) {
                    for (int i = 0; i < budgetData.size(); i++) {
                        // Only amount, category name and image are copied; account and period come
                        // from the host's current selection.
                        Budget budget = new Budget(startTimeInMilliseconds, budgetData.get(i).budgetAmount, budgetData.get(i).categoryName, budgetData.get(i).image, host.selectedAccount, host.period);
                        ReportViewModel accountViewModel1 = host.accountViewModel;
                        accountViewModel1.insertBudget(budget);
                    }
                }
                host.refreshReport();
                return;
            }
            default:{
                final ExportDialogFragment this$0 = this.host;
                // Item 0 chooses pdf and item 1 excel; both set exportType before
                // checkStoragePermission, and any other position does nothing.
                if (n == 0) {
                    this$0.exportType = "pdf";
                    ExportDialogFragment.checkStoragePermission(this$0);
                    dialogInterface.dismiss();
                }
                if (n != 1) {
                    return;
                }
                this$0.exportType = "excel";
                ExportDialogFragment.checkStoragePermission(this$0);
                dialogInterface.dismiss();

            }
        }

    }
}
