/*
 * Handles clicks for two report dialog actions, chosen by mode. Mode 0 replaces the budgets of the
 * current range with copies of the budgets stored at the start of a range derived from the current
 * start date, then refreshes the report. Any other mode maps the picked list row to an export
 * format and starts the export.
 */
package app.ui2;

import android.content.DialogInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ExportChoiceClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ReportFragment owner;

    public ExportChoiceClickListener(ReportFragment reportFragment, int i) {
        this.mode = i;
        this.owner = reportFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = 0;
        switch (this.mode) {
            case 0:
                ReportFragment reportFragment = this.owner;
                // Only the first returned string is used; it is the start date that the budgets
                // are read from.
                String[] range = com.bumptech.glide.e_2.j(reportFragment.startDate);
                String rangeStart = range[0];
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date dateParse = null;
                try {
                    dateParse = simpleDateFormat.parse(reportFragment.startDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If the start date cannot be parsed, time is 0, and the copies are then dated at
                // the epoch.
                long time = dateParse != null ? dateParse.getTime() : 0L;
                // The current range's budgets are deleted first, so repeating this action replaces
                // the earlier copies instead of adding a second set.
                reportFragment.reportViewModel.deleteBudgets(reportFragment.startDate, reportFragment.endDate, reportFragment.accountKey, reportFragment.period);
                // A null result skips the copy loop, but the report is still refreshed.
                List<Budget> budgets = reportFragment.reportViewModel.getBudgets(rangeStart, reportFragment.accountKey, reportFragment.period);
                if (budgets != null) {
                    // Copies each budget to the current period's start date
                    while (i2 < budgets.size()) {
                        Budget budget = new Budget(time, budgets.get(i2).budgetAmount, budgets.get(i2).categoryName, budgets.get(i2).image, reportFragment.accountKey, reportFragment.period);
                        reportFragment.reportViewModel.insertBudget(budget);
                        i2++;
                    }
                }
                reportFragment.refreshReport();
                break;
            default:
                ReportFragment reportFragment2 = this.owner;
                // Row 0 picks PDF and row 1 picks Excel. The format is stored before
                // checkPermissionAndExport is called. Any other index does nothing and leaves the
                // dialog open.
                if (i == 0) {
                    reportFragment2.exportFormat = "pdf";
                    ReportFragment.checkPermissionAndExport(reportFragment2);
                    dialogInterface.dismiss();
                } else if (i == 1) {
                    reportFragment2.exportFormat = "excel";
                    ReportFragment.checkPermissionAndExport(reportFragment2);
                    dialogInterface.dismiss();
                }
                break;
        }
    }
}
