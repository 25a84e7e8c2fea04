/*
 * Performs one of two steps of report sharing, chosen by mode. Mode 0 builds a title from today's
 * date or from the fragment's selected range. It passes the title, the photo URIs, the totals, the
 * account key and the export URI to a helper, stores the returned URI as xlsUri and posts a
 * follow-up runnable to the UI thread. Any other mode closes the progress dialog. When a PDF URI
 * exists it shows a notice, offers the photos plus the PDF through a share chooser and also opens
 * the PDF in a viewer; without a PDF it shows a toast.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import core.DateFormatUtils;
import app.db.query.SwitchRunnable;
import formatting.FormatUtils;
import textutil.TextBuilder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class ShareReportRunnable implements Runnable {
    /**
     * This list is shared with the caller, and the share step appends the PDF URI to it, so the
     * caller's list grows.
     */
    public final ArrayList photoUris;
    public final ReportFragment fragment;
    public final int mode;

    public ShareReportRunnable(ReportFragment reportFragment, ArrayList photoUris, int mode) {
        this.mode = mode;
        this.fragment = reportFragment;
        this.photoUris = photoUris;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ReportFragment reportFragment = this.fragment;
                reportFragment.getClass();
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are year, month and day of month. Months count from
                // zero, so 1 is added below.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                // The 00 pattern pads one-digit parts: a month index of 2 becomes 3 and is written
                // 03.
                DecimalFormat decimalFormat = new DecimalFormat("00");
                StringBuilder dateBuilder = FormatUtils.newBuilderWithRounding(decimalFormat, RoundingMode.DOWN);
                FormatUtils.appendFormattedWithSuffix(year, decimalFormat, dateBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(month + 1, decimalFormat, dateBuilder, "-");
                String today = FormatUtils.formatDoubleToString(day, decimalFormat, dateBuilder);
                String todayText = DateFormatUtils.formatDate(reportFragment.getActivity(), today);
                String title = DateFormatUtils.formatDate(reportFragment.getActivity(), todayText);
                // When both range ends are set, the title becomes the start, a localized separator
                // word and the end; otherwise it stays today's date.
                if (reportFragment.startDate != null && reportFragment.endDate != null) {
                    String dayStartDate = DateFormatUtils.formatDate(reportFragment.getActivity(), reportFragment.startDate);
                    String dayEndDate = DateFormatUtils.formatDate(reportFragment.getActivity(), reportFragment.endDate);
                    title = TextBuilder.builderOf(dayStartDate, " ").append(reportFragment.getResources().getString(2131952430)).append(" ").append(dayEndDate).toString();
                }
                reportFragment.xlsUri = android.support.v4.media.session.a_2.g(reportFragment.getActivity(), title, this.photoUris, reportFragment.totalIncome, reportFragment.totalExpense, reportFragment.accountKey, reportFragment.exportUri);
                // The follow-up is posted to the UI thread.
                reportFragment.getActivity().runOnUiThread(new SwitchRunnable(reportFragment, 6));
                break;
            default:
                ReportFragment reportFragment2 = this.fragment;
                Dialog dialog = reportFragment2.progressDialog;
                // The progress dialog is closed whether or not a PDF was produced.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (reportFragment2.pdfUri != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(reportFragment2.getActivity(), 2132017489);
                    builder.setTitle(reportFragment2.getResources().getString(2131951840));
                    builder.setMessage(reportFragment2.getResources().getString(2131951842));
                    builder.setPositiveButton(reportFragment2.getResources().getString(2131952266), new DialogDismissListener(21));
                    builder.create().show();
                    ArrayList<Uri> arrayList = this.photoUris;
                    // The PDF is added after the images, so a single share sends them all
                    // together.
                    arrayList.add(reportFragment2.pdfUri);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    // Flag 1 grants the receiving app read access to the attached content URIs.
                    intent.addFlags(1);
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "application/pdf"});
                    try {
                        reportFragment2.startActivity(Intent.createChooser(intent, reportFragment2.getResources().getText(2131952385)));
                    } catch (ActivityNotFoundException ignored) {
                        // no app available to share the files
                    }
                    // The viewer intent starts right after the chooser, so both can appear one
                    // after the other.
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.addFlags(1);
                    intent2.setDataAndType(reportFragment2.pdfUri, "application/pdf");
                    try {
                        reportFragment2.startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                        // no app available to open the PDF
                    }
                } else {
                    // Without a PDF URI nothing is shared; only a message is shown.
                    reportFragment2.showToast(reportFragment2.getResources().getString(2131952241));
                }
                break;
        }
    }
}
