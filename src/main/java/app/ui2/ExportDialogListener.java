/*
 * Handles dialog button clicks for the export screen. Type 0 replaces the budget entries in the
 * current range with copies of the entries stored under another date key, then refreshes the
 * summary. Any other type treats the clicked item index as a choice of export format.
 */
package app.ui2;

import android.content.DialogInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ExportDialogListener implements DialogInterface.OnClickListener {
    public final ExportReportFragment owner;
    public final int type;

    public ExportDialogListener(ExportReportFragment exportFragment, int type) {
        this.type = type;
        this.owner = exportFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                ExportReportFragment exportFragment = this.owner;
                // The copies come from the key at index 0 of the helper's pair for the current
                // start.
                String dateLastWeek1 = com.bumptech.glide.e_2.k(exportFragment.startDate)[0];
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = null;
                try {
                    date = simpleDateFormat.parse(exportFragment.startDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Copied entries get the current start as their timestamp, or 0 if that string
                // could not be parsed.
                long time = date != null ? date.getTime() : 0L;
                // The current range is cleared before any copies are inserted.
                exportFragment.reportViewModel.deleteRange(exportFragment.startDate, exportFragment.endDate, exportFragment.accountName, exportFragment.period);
                List<Budget> listEntryLastWeek = exportFragment.reportViewModel.getEntries(dateLastWeek1, exportFragment.accountName, exportFragment.period);
                if (listEntryLastWeek != null) {
                    for (int i = 0; i < listEntryLastWeek.size(); i++) {
                        // Each copy keeps the amount, category name and image, but takes the
                        // fragment's account and period.
                        Budget entryRecord = new Budget(time, listEntryLastWeek.get(i).budgetAmount, listEntryLastWeek.get(i).categoryName, listEntryLastWeek.get(i).image, exportFragment.accountName, exportFragment.period);
                        exportFragment.reportViewModel.insert(entryRecord);
                    }
                }
                exportFragment.updateSummary();
                break;
            default:
                ExportReportFragment exportFragment2 = this.owner;
                // Item 0 picks PDF and item 1 Excel; the format is stored on the fragment before
                // the permission-guarded export starts. Any other index does nothing and leaves
                // the dialog open.
                if (which == 0) {
                    exportFragment2.exportFormat = "pdf";
                    ExportReportFragment.exportWithPermission(exportFragment2);
                    dialog.dismiss();
                    break;
                } else if (which == 1) {
                    exportFragment2.exportFormat = "excel";
                    ExportReportFragment.exportWithPermission(exportFragment2);
                    dialog.dismiss();
                    break;
                }
                break;
        }
    }
}
