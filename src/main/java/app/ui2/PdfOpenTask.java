/*
 * A Runnable with two jobs on a report fragment: kind 0 starts PDF generation, and any other kind
 * opens the finished PDF. Opening first closes the progress dialog if there is one. It then views
 * shareUri as application/pdf, or shows a short toast when there is no uri.
 */
package app.ui2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

public final class PdfOpenTask implements Runnable {
    public final int kind;
    public final ReportFragment3 host;

    public PdfOpenTask(ReportFragment3 reportFragment3, int i10) {
        this.kind = i10;
        this.host = reportFragment3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i10 = this.kind;
        ReportFragment3 reportFragment3 = this.host;
        switch (i10) {
            case 0:
                reportFragment3.generatePdf();
                return;
            default:
                // The dialog is dismissed before the uri check, so the progress indicator goes
                // away whether or not a PDF exists.
                Dialog dialog = reportFragment3.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (reportFragment3.shareUri != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the viewer app read
                    // the content uri.
                    intent.addFlags(1);
                    intent.setDataAndType(reportFragment3.shareUri, "application/pdf");
                    try {
                        reportFragment3.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        // If no app can view PDFs, the task returns without a toast.
                        return;
                    }
                }
                Toast.makeText(reportFragment3.getActivity(), reportFragment3.getResources().getString(2131952241), 0).show();
                return;
        }
    }
}
