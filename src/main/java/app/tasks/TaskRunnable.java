/*
 * Runs one of five report export and share jobs chosen by kind, casting target, firstArg and
 * secondArg to the types that kind expects. Kind 1 finishes an export on a transactions activity:
 * it shows a success dialog, opens the exported file, and offers the file together with any bill
 * attachments to a share chooser. Kinds 2, 4 and 5 build a date label, get a Uri from a_2.h, store
 * it on the fragment as pdfUri and post a follow-up runnable with the share items to the UI
 * thread. Kind 3 hands a destination Uri and items to the fragment's writePdf, and any other kind
 * throws IllegalArgumentException.
 */
package app.tasks;

import outline.FormatSteps;

import app.db.query.CurrencyFormatter;

import app.ui2.EntryRecord;
import app.ui2.ExportTask;
import app.ui2.ShareReportRunnable;
import app.ui2.ExportReportFragment;
import app.ui2.PdfShareRunnable;
import app.ui2.ReportFragment;
import app.ui2.ExportDialogFragment;
import app.ui2.DialogDismissListener2;
import app.ui2.PdfExportFragment;

import app.text.TextBuilder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;


import incomeexpense.incomeexpense.AllAccountTransactionActivity;
import incomeexpense.incomeexpense.R;

import java.io.File;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Pairing a kind with arguments of the wrong types fails with ClassCastException when run
 * executes, not when the task is built.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run. Only 1 to 5 are accepted.
     */
    public final int kind;
    /**
     * The activity or fragment that the branch works on. Its runtime type must match kind.
     */
    public final Object target;
    /**
     * For kind 1 these are the export type string and the entry list. For kinds 2, 4 and 5 they
     * are the report items and the share items, and for kind 3 the destination Uri and the item
     * list.
     */
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable(Object target, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                AllAccountTransactionActivity activity = (AllAccountTransactionActivity) this.target;
                String type = (String) this.firstArg;
                List list = (List) this.secondArg;
                int i = AllAccountTransactionActivity.UNUSED_FLAG;
                // Nothing is done once the activity is finishing or destroyed, so no dialog or
                // activity is started from a window that is going away.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // A progress dialog that is still showing is dismissed first, so the result dialog
                // or toast takes its place.
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // pendingUri holds the exported file. When it is null the branch skips everything
                // and shows the toast below.
                if (activity.pendingUri != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog);
                    builder.setTitle(activity.getResources().getString(R.string.ic_stat_success));
                    builder.setMessage(activity.getResources().getString(R.string.share_success_message));
                    builder.setPositiveButton(activity.getResources().getString(R.string.dismiss), new DialogDismissListener2(10));
                    builder.create().show();
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the viewer read the
                    // Uri. Only the exact type "pdf" gets the PDF MIME type; any other value is
                    // treated as a spreadsheet.
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.addFlags(1);
                    if (type.equals("pdf")) {
                        viewIntent.setDataAndType(activity.pendingUri, "application/pdf");
                    } else {
                        viewIntent.setDataAndType(activity.pendingUri, "application/vnd.ms-excel");
                    }
                    // If no viewer is installed the error is ignored, and the share step still
                    // runs.
                    try {
                        activity.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                    // The exported file is always the first stream, and bill attachments follow in
                    // list order.
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(activity.pendingUri);
                    int listSize = list.size();
                    for (int index = 0; index < listSize; index++) {
                        // Entries with a null bill are skipped.
                        String filePath = ((EntryRecord) list.get(index)).bill;
                        if (filePath != null) {
                            if (filePath.startsWith("content://")) {
                                Uri fileUri = Uri.parse(filePath);
                                try (InputStream is = activity.getContentResolver().openInputStream(fileUri)) {
                                    if (is != null) {
                                        uris.add(fileUri);
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                // A plain path is added only if the file exists. It is turned into
                                // a content Uri through FileProvider with the authority package
                                // name plus ".provider" (package x.y gives x.y.provider), and this
                                // must match a provider the app declares or getUriForFile throws.
                                File f = new File(filePath);
                                if (f.exists()) {
                                    uris.add(FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", f));
                                }
                            }
                        }
                    }
                    // The chooser receives every collected Uri at once, with read permission and a
                    // wildcard type, because attachments can be of any type.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                    shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    shareIntent.addFlags(1);
                    shareIntent.setType("*/*");
                    // If no share target exists the error is ignored.
                    try {
                        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getText(R.string.share_intent_title)));
                        return;
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.getResources().getString(R.string.error_load_advert), 0).show();
                return;
            }
            case 2: {
                ReportFragment fragment = (ReportFragment) this.target;
                ArrayList reportItems = (ArrayList) this.firstArg;
                ArrayList shareItems = (ArrayList) this.secondArg;
                // getClass() is called only for its effect: it throws NullPointerException at once
                // if target is null.
                fragment.getClass();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from
                // 0, which is why month + 1 is used, and the "00" pattern formats 3 as 03.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                DecimalFormat decimalFormat = new DecimalFormat("00");
                StringBuilder sb = FormatSteps.roundedBuilder(decimalFormat, RoundingMode.DOWN);
                FormatSteps.appendValue(year, decimalFormat, sb, "-");
                FormatSteps.appendValue(month + 1, decimalFormat, sb, "-");
                // Today's date, passed through CurrencyFormatter.formatDate, becomes the file
                // label unless a date range is set.
                String formattedDate = CurrencyFormatter.formatDate(fragment.getActivity(), FormatSteps.appendLast(day, decimalFormat, sb));
                String fileDate = CurrencyFormatter.formatDate(fragment.getActivity(), formattedDate);
                // When both range ends are set, the label is TextBuilder.prefix of the formatted
                // start date and a space, followed by the export_to text, a space and the
                // formatted end date.
                if (fragment.startDate != null && fragment.endDate != null) {
                    String startDate = CurrencyFormatter.formatDate(fragment.getActivity(), fragment.startDate);
                    String endDate = CurrencyFormatter.formatDate(fragment.getActivity(), fragment.endDate);
                    fileDate = TextBuilder.prefix(startDate, " ").append(fragment.getResources().getString(R.string.export_to)).append(" ").append(endDate).toString();
                }
                // a_2.h receives the label, the report items, both totals, the account key and the
                // export Uri. The Uri it returns is stored in pdfUri before the follow-up is
                // queued.
                Uri pdfUri = android.support.v4.media.session.a_2.h(fragment.getActivity(), fileDate, reportItems, fragment.totalIncome, fragment.totalExpense, fragment.accountKey, fragment.exportUri);
                fragment.pdfUri = pdfUri;
                // The follow-up gets the fragment, the share items and mode 1, and runs on the UI
                // thread. getActivity() must be non-null here, or this line throws.
                ShareReportRunnable r = new ShareReportRunnable(fragment, shareItems, 1);
                fragment.getActivity().runOnUiThread(r);
                return;
            }
            case 3: {
                PdfExportFragment fragment = (PdfExportFragment) this.target;
                Uri destinationUri = (Uri) this.firstArg;
                List items = (List) this.secondArg;
                // All the work, including writing to destinationUri, is done by writePdf on
                // whichever thread runs this task.
                fragment.writePdf(destinationUri, items);
                return;
            }
            case 4: {
                // Same steps as kind 2, but for ExportReportFragment: accountName is passed in
                // place of accountKey, and ExportTask is queued.
                ExportReportFragment fragment = (ExportReportFragment) this.target;
                ArrayList reportItems = (ArrayList) this.firstArg;
                ArrayList shareItems = (ArrayList) this.secondArg;
                fragment.getClass();
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                DecimalFormat decimalFormat = new DecimalFormat("00");
                StringBuilder sb = FormatSteps.roundedBuilder(decimalFormat, RoundingMode.DOWN);
                FormatSteps.appendValue(year, decimalFormat, sb, "-");
                FormatSteps.appendValue(month + 1, decimalFormat, sb, "-");
                String formattedDate = CurrencyFormatter.formatDate(fragment.getActivity(), FormatSteps.appendLast(day, decimalFormat, sb));
                String fileDate = CurrencyFormatter.formatDate(fragment.getActivity(), formattedDate);
                if (fragment.startDate != null && fragment.endDate != null) {
                    String startDate = CurrencyFormatter.formatDate(fragment.getActivity(), fragment.startDate);
                    String endDate = CurrencyFormatter.formatDate(fragment.getActivity(), fragment.endDate);
                    fileDate = TextBuilder.prefix(startDate, " ").append(fragment.getResources().getString(R.string.export_to)).append(" ").append(endDate).toString();
                }
                Uri pdfUri = android.support.v4.media.session.a_2.h(fragment.getActivity(), fileDate, reportItems, fragment.totalIncome, fragment.totalExpense, fragment.accountName, fragment.exportUri);
                fragment.pdfUri = pdfUri;
                ExportTask r = new ExportTask(fragment, shareItems, 1);
                fragment.getActivity().runOnUiThread(r);
                return;
            }
            case 5: {
                // Same steps as kind 2, but for ExportDialogFragment: selectedAccount and fileUri
                // are passed, and PdfShareRunnable is queued.
                ExportDialogFragment fragment = (ExportDialogFragment) this.target;
                ArrayList reportItems = (ArrayList) this.firstArg;
                ArrayList shareItems = (ArrayList) this.secondArg;
                fragment.getClass();
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                DecimalFormat decimalFormat = new DecimalFormat("00");
                StringBuilder sb = FormatSteps.roundedBuilder(decimalFormat, RoundingMode.DOWN);
                FormatSteps.appendValue(year, decimalFormat, sb, "-");
                FormatSteps.appendValue(month + 1, decimalFormat, sb, "-");
                String formattedDate = CurrencyFormatter.formatDate(fragment.getActivity(), FormatSteps.appendLast(day, decimalFormat, sb));
                String fileDate = CurrencyFormatter.formatDate(fragment.getActivity(), formattedDate);
                if (fragment.startDate != null && fragment.endDate != null) {
                    String startDate = CurrencyFormatter.formatDate(fragment.getActivity(), fragment.startDate);
                    String endDate = CurrencyFormatter.formatDate(fragment.getActivity(), fragment.endDate);
                    fileDate = TextBuilder.prefix(startDate, " ").append(fragment.getResources().getString(R.string.export_to)).append(" ").append(endDate).toString();
                }
                Uri pdfUri = android.support.v4.media.session.a_2.h(fragment.getActivity(), fileDate, reportItems, fragment.totalIncome, fragment.totalExpense, fragment.selectedAccount, fragment.fileUri);
                fragment.pdfUri = pdfUri;
                PdfShareRunnable r = new PdfShareRunnable(fragment, shareItems, 1);
                fragment.getActivity().runOnUiThread(r);
                return;
            }
            // Any kind outside 1 to 5 is rejected, with a message naming the value, for example
            // "kind 7".
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
