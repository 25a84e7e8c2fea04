/*
 * Runs one of two report-export steps for ReportFragment4: kind 0 writes the PDF, and any other
 * kind closes the export dialog and then either shows a success dialog and opens the saved file
 * or, when pdfUri is null, shows a not-exist toast.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import incomeexpense.incomeexpense.R;

public final class OpenPdfRunnable implements Runnable {
    public final int kind;
    public final ReportFragment4 fragment;

    public OpenPdfRunnable(ReportFragment4 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.writePdf();
                return;
            default:
                ReportFragment4 reportFragment4 = this.fragment;
                Dialog dialog = reportFragment4.exportDialog;
                // Null when no export dialog is held; then only the result handling runs.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (reportFragment4.pdfUri != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(reportFragment4.getActivity(), 2132017489);
                    builder.setTitle(reportFragment4.getResources().getString(R.string.save_success));
                    builder.setMessage(reportFragment4.getResources().getString(R.string.file_open));
                    builder.setPositiveButton(reportFragment4.getResources().getString(R.string.open), new DialogDismissListener(14));
                    builder.create().show();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Flag 1 grants the viewing app read access to the content URI.
                    intent.addFlags(1);
                    intent.setDataAndType(reportFragment4.pdfUri, "application/pdf");
                    try {
                        reportFragment4.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                }
                Toast.makeText(reportFragment4.getActivity(), reportFragment4.getResources().getString(R.string.not_exist), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
