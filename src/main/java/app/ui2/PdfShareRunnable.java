/*
 * Runs one of two export steps on ExportDialogFragment, chosen by mode, using a shared list of
 * Uris. Mode 0 builds a title from the report's date range, or from today's date when either end
 * is null. It passes that title, the totals, the selected account, fileUri and the list to a
 * helper, stores the returned Uri in excelUri, and posts a follow-up to the UI thread. Any other
 * mode closes the progress dialog. When pdfUri is set, that mode also appends it to the list,
 * offers all the files for sharing and opens the PDF for viewing.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.db.query.CurrencyFormatter;
import app.db.query.SwitchRunnable;
import app.format.TextFormatHelper;

import text.TextBuilder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class PdfShareRunnable implements Runnable {
    public final int mode;
    public final ExportDialogFragment fragment;
    /**
     * The first constructor keeps uris by reference, so the PDF added in the second mode also
     * appears in the caller's list.
     */
    public final ArrayList uris;

    public PdfShareRunnable(ExportDialogFragment reportFragment2, ArrayList arrayList, int i) {
        this.mode = i;
        this.fragment = reportFragment2;
        this.uris = arrayList;
    }

    /** The debts tab builds its rows in a List; the sheet is written from a copy. */
    public PdfShareRunnable(ExportDialogFragment fragment, java.util.List rows, int mode) {
        // A call that passes an ArrayList resolves to the first constructor, so only other List
        // types reach this copy.
        this(fragment, new ArrayList(rows), mode);
    }

    @Override
    public final void run() {
        String string;
        switch (this.mode) {
            case 0:
                ExportDialogFragment reportFragment2 = this.fragment;
                Calendar calendar = Calendar.getInstance();
                int i2 = calendar.get(1);
                // Calendar months run from 0 to 11, which is why the month is formatted as i3 + 1.
                // The "00" pattern pads month and day to two digits and leaves the four-digit year
                // whole, and "-" joins the parts into the string given to formatDate.
                int i3 = calendar.get(2);
                int i4 = calendar.get(5);
                DecimalFormat decimalFormat = new DecimalFormat("00");
                StringBuilder sbNewBuilderWithRounding = TextFormatHelper.newBuilderWithRounding(decimalFormat, RoundingMode.DOWN);
                TextFormatHelper.appendFormattedWithSuffix(i2, decimalFormat, sbNewBuilderWithRounding, "-");
                TextFormatHelper.appendFormattedWithSuffix(i3 + 1, decimalFormat, sbNewBuilderWithRounding, "-");
                String today = TextFormatHelper.formatDoubleToString(i4, decimalFormat, sbNewBuilderWithRounding);
                String todayLabel = CurrencyFormatter.formatDate(reportFragment2.getActivity(), today);
                String label = todayLabel;
                FragmentActivity activity = reportFragment2.getActivity();
                double d = reportFragment2.totalIncome;
                double d2 = reportFragment2.totalExpense;
                String str2 = reportFragment2.selectedAccount;
                Uri uri = reportFragment2.fileUri;
                // When both ends are set, the title is the start label, a resource string and the
                // end label, joined by single spaces. Otherwise the title is today's formatted
                // date alone.
                if (reportFragment2.startDate != null && reportFragment2.endDate != null) {
                    String startLabel = CurrencyFormatter.formatDate(reportFragment2.getActivity(), reportFragment2.startDate);
                    String endLabel = CurrencyFormatter.formatDate(reportFragment2.getActivity(), reportFragment2.endDate);
                    string = TextBuilder.builderOf(startLabel, " ").append(reportFragment2.getResources().getString(2131952430)).append(" ").append(endLabel).toString();
                } else {
                    string = label;
                }
                reportFragment2.excelUri = android.support.v4.media.session.a_2.g(activity, string, this.uris, d, d2, str2, uri);
                // The follow-up is posted through runOnUiThread, so it runs on the main thread
                // whichever thread ran this step.
                reportFragment2.getActivity().runOnUiThread(new SwitchRunnable(reportFragment2, 11));
                break;
            default:
                ExportDialogFragment reportFragment22 = this.fragment;
                Dialog dialog = reportFragment22.progressDialog;
                // The dialog may be null. It is dismissed first, so it closes on both the share
                // path and the toast path.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (reportFragment22.pdfUri != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(reportFragment22.getActivity(), 2132017489);
                    builder.setTitle(reportFragment22.getResources().getString(2131951840));
                    builder.setMessage(reportFragment22.getResources().getString(2131951842));
                    builder.setPositiveButton(reportFragment22.getResources().getString(2131952266), new DismissClickListener(2));
                    builder.create().show();
                    // The PDF is added to the shared list itself, so running this step twice would
                    // send the PDF twice.
                    ArrayList arrayList = this.uris;
                    arrayList.add(reportFragment22.pdfUri);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    intent.addFlags(1);
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"*/*", "application/pdf"});
                    try {
                        reportFragment22.startActivity(Intent.createChooser(intent, reportFragment22.getResources().getText(2131952385)));
                    } catch (ActivityNotFoundException unused) {
                    }
                    // After the chooser, the PDF is also opened directly in a viewer. Each start
                    // ignores ActivityNotFoundException, so a missing app skips only its own step.
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.addFlags(1);
                    intent2.setDataAndType(reportFragment22.pdfUri, "application/pdf");
                    try {
                        reportFragment22.startActivity(intent2);
                        break;
                    } catch (ActivityNotFoundException unused2) {
                    }
                } else {
                    reportFragment22.showToast(reportFragment22.getResources().getString(2131952241));
                }
                break;
        }
    }
}
