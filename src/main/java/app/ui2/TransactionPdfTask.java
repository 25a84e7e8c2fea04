/*
 * Builds a PDF transaction report off the UI thread, then shares or opens it on the UI thread. The
 * constructor chosen sets the mode. Mode 0 builds a title from today's date or the activity's date
 * range, has AppUtils create the report, stores the result in activity.pdfUri, and posts a mode 1
 * task to the UI thread with the same list and transactions. Mode 1 reads pdfUri, so it must run
 * after mode 0 has set it. It shows a confirmation, collects the report and readable bill
 * attachments into the uris list, and sends or opens them according to activity.dialogChoice and
 * activity.exportRequested.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import format.FormatHelper;
import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.TransactionActivity;
import locale.TextLocalizer;
import app.text.TextBuilder;
import app.util.AppUtils;

import java.io.File;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// Mode 0 builds the PDF report in the background, mode 1 shows the result and shares it on the UI thread
public final class TransactionPdfTask implements Runnable {

    /**
     * Fixed by the constructor: 0 generates the report, 1 does the UI work, and run() ignores any
     * other value.
     */
    public final int mode;
    public final TransactionActivity activity;
    /**
     * Becomes the share intent's stream list, so anything it already holds is sent along with the
     * report and the attachments added in mode 1.
     */
    public final ArrayList uris;

    public final List transactions ;

    /**
     * Taking transactions before uris selects mode 0; the other constructor takes them in the
     * opposite order to select mode 1.
     */
    public TransactionPdfTask(TransactionActivity activity, List transactions, ArrayList uris ) {
        this.mode = 0;
        this.activity = activity;
        this.transactions = transactions;
        this.uris = uris;
    }

    public TransactionPdfTask(TransactionActivity activity,ArrayList uris,List transactions) {
        this.mode = 1;
        this.activity = activity;
        this.uris = uris;
        this.transactions = transactions;
    }

    @Override
    public void run() {
        switch(mode)
        {
            case 0:
                // Report title defaults to today's date (yyyy-MM-dd)
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DecimalFormat twoDigits = new DecimalFormat("00");
                StringBuilder dateBuilder = FormatHelper.createBuilder(twoDigits, RoundingMode.DOWN);
                FormatHelper.appendFormatted(year, twoDigits, dateBuilder, "-");
                // Calendar.MONTH counts from zero, so March arrives as 2 and is written "03" after
                // adding 1.
                FormatHelper.appendFormatted(month + 1, twoDigits, dateBuilder, "-");
                // The day goes last with the same two-digit pattern, so day 5 becomes "05".
                String title = TextLocalizer.localize(activity, TextLocalizer.localize(activity, dateBuilder.append(twoDigits.format(Double.valueOf(day))).toString()));
                // With a date range the title becomes "start <separator> end"
                if (activity.startDate != null && activity.endDate != null) {
                    String start = TextLocalizer.localize(activity, activity.startDate);
                    String end = TextLocalizer.localize(activity, activity.endDate);
                    title = TextBuilder.concat(start, " ").append(activity.getResources().getString(2131952430)).append(" ").append(end).toString();
                }
                // Real balance figures are passed only for a start-date report with no note filter
                // and no search query.
                if (activity.startDate!=null && activity.noteFilter==null && activity.searchQuery==null) {
                    activity.pdfUri = AppUtils.createFullReportPdf(activity, title, transactions, activity.selectedIds, activity.secondaryTotal, activity.primaryTotal, activity.balanceDelta, activity.netDelta, activity.balanceFlag, activity.selectedAccount, activity.exportUri);
                }else{
                    // Filtered or undated reports pass 0.0 for balanceDelta and 0 for balanceFlag,
                    // and every other figure unchanged.
                    activity.pdfUri = AppUtils.createFullReportPdf(activity, title, transactions, activity.selectedIds, activity.secondaryTotal, activity.primaryTotal, 0.0, activity.netDelta, 0, activity.selectedAccount, activity.exportUri);
                }
                // Hands UI work to the main thread only after pdfUri is assigned here, and reuses
                // the same uris list and transactions.
                activity.runOnUiThread(new TransactionPdfTask(activity, uris,transactions));
                break;
            case 1:
                // Ensure activity is still valid before touching the UI
                if (activity.isFinishing() || activity.isDestroyed()) {
                    break;
                }
                Dialog dialog = activity.activeDialog;
                // The null check covers the case where no dialog was ever set; a dialog that is
                // already hidden is left alone.
                if (dialog != null && dialog.isShowing())
                {
                    activity.activeDialog.dismiss();
                }

                // A null pdfUri means report creation returned nothing, which leads to the failure
                // toast below.
                if(activity.pdfUri!=null)
                {
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity,R.style.MyDialogTheme);
                    alert.setTitle(activity.getResources().getString(R.string.title));
                    alert.setMessage(activity.getResources().getString(R.string.filehasgeneratedinroot));
                    alert.setPositiveButton(activity.getResources().getString(R.string.ok), new ButtonClickListener(15));
                    alert.create().show();
                    // The report goes in ahead of any attachment collected in the loop below.
                    uris.add(activity.pdfUri);

                    for (int i = 0; i< transactions.size(); i++)
                    {
                        EntryRecord eachEntry = (EntryRecord) transactions.get(i);
                        if(eachEntry.bill!=null)
                        {
                            if(eachEntry.bill.startsWith("content://"))
                            {
                                // Only attach content URIs that can actually be opened
                                Uri uri = Uri.parse(eachEntry.bill);
                                try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
                                    if (stream != null) {
                                        uris.add(uri);
                                    }
                                } catch (Exception f) {
                                    // Ignore - URI not accessible
                                }
                            } else{
                                File file = new File(eachEntry.bill);
                                if (file.exists()) {
                                    // Existing files are exposed through the FileProvider
                                    // authority packageName + ".provider", so the receiving app
                                    // can read them under the read-permission flag.
                                    uris.add(FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file));
                                }
                            }
                        }
                    }

                    Intent e = new Intent();
                    e.setAction("android.intent.action.SEND_MULTIPLE");
                    e.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    e.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The generic type suits a mix of PDF and attachment content, and the
                    // MIME_TYPES extra lists the accepted types.
                    e.setType("*/*");
                    e.putExtra("android.intent.extra.MIME_TYPES", new String[]{"*/*", "application/pdf"});
                    // The export list's answer: 0 shares the report, 1 opens it (below).
                    if (activity.dialogChoice == 0) {
                        try { activity.startActivity(Intent.createChooser(e, activity.getResources().getText(R.string.send_to)));
                        } catch (ActivityNotFoundException f) {
                            // No app available to share with
                        }
                    }
                    //to open pdf
                    Intent h = new Intent("android.intent.action.VIEW");
                    h.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Built here but started only when the menu requested the export and the
                    // choice is 1.
                    h.setDataAndType(activity.pdfUri, "application/pdf");
                    // Open from the PDF menu item; Share PDF (no menu request) opens in the step
                    // below.
                    if (activity.dialogChoice == 1 && activity.exportRequested == 1) {
                        try { activity.startActivity(h);
                        } catch (ActivityNotFoundException h2) {
                            // No PDF viewer available
                        }
                    }

                    // A menu export (exportRequested 1) has already opened the viewer above, so it
                    // is only reset. Otherwise, choice 1 opens the viewer here and resets
                    // dialogChoice. For example, a choice of 1 with no menu request skips the open
                    // above and opens once in this step.
                    if (activity.exportRequested == 1) {
                        activity.exportRequested = 0;//reset to further use
                    } else if (activity.dialogChoice==1) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(activity.pdfUri, "application/pdf");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try{ activity.startActivity(intent);
                        } catch (ActivityNotFoundException intentException) {
                            // No PDF viewer available
                        }
                        activity.dialogChoice=0;//to reset
                    }
                }
                else
                {
                    // Shown when generation failed; nothing is shared or opened.
                    activity.showToast(activity.getResources().getString(R.string.pdfgenerationfailed));
                }
                break;
            // Only modes 0 and 1 do anything.
            default:
                break;
        }
    }
}
