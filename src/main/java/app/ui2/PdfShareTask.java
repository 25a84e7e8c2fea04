/*
 * Prepares a report through f_2.q and then opens and shares it. A task built with attachments
 * before uris reads the activity's totals and filters and formats a date label. It passes these to
 * f_2.q and stores the returned URI in the activity's pdfUri, then posts a second task with
 * runOnUiThread. That task, built with uris before attachments, dismisses the progress dialog.
 * When pdfUri is set, it opens the file as a PDF and offers it with the attachment URIs through a
 * share chooser; otherwise it shows an error toast.
 */
package app.ui2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.db.query.CurrencyFormatter;
import app.format.TextFormatHelper;
import app.text.TextBuilder;
import com.bumptech.glide.f_2;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import incomeexpense.incomeexpense.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Mode 0 prepares and stores the report, and mode 1 presents it. Which constructor is used decides
 * the mode.
 */
public final class PdfShareTask implements Runnable {

    public final int mode;
    public final PaymentMethodTransactionActivity activity;
    /**
     * Appended to in mode 1 and never cleared, so reusing one list for a second share repeats the
     * earlier entries.
     */
    public final ArrayList uris;
    public final List attachments;

    // Constructor 1: shares the generated report on the UI thread
    public PdfShareTask(
        PaymentMethodTransactionActivity activity,
        ArrayList uris,
        List attachments
    ) {
        // The two constructors differ only in parameter order, so the static types at the call
        // site pick the mode. Passing two ArrayList values would make the call ambiguous.
        this.mode = 1;
        this.activity = activity;
        this.uris = uris;
        this.attachments = attachments;
    }

    // Constructor 2: generates the PDF report
    public PdfShareTask(
        PaymentMethodTransactionActivity activity,
        List attachments,
        ArrayList uris
    ) {
        this.mode = 0;
        this.activity = activity;
        this.attachments = attachments;
        this.uris = uris;
    }

    @Override
    public void run() {
        switch (mode) {

            // ---------- First run ----------
            case 0: {
                PaymentMethodTransactionActivity a = activity;
                List attachments1 = attachments;
                ArrayList fileList = uris;
                int i = PaymentMethodTransactionActivity.NO_FLAGS;
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH counts
                // from 0.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                // Here we are getting current date using calendar
                DecimalFormat doubleDigit3 = new DecimalFormat("00");
                StringBuilder dateBuilder = TextFormatHelper
                    .newBuilderWithRounding(
                        doubleDigit3,
                        RoundingMode.DOWN
                    );
                DecimalFormat decimalFormat1 = doubleDigit3;
                TextFormatHelper
                    .appendFormattedWithSuffix(
                        year,
                        decimalFormat1,
                        dateBuilder,
                        "-"
                    );
                // Adding 1 turns the zero-based month into 1 to 12, so index 2 prints as 03.
                TextFormatHelper
                    .appendFormattedWithSuffix(
                        month + 1,
                        decimalFormat1,
                        dateBuilder,
                        "-"
                    );
                // day1 holds today's formatted date as the report label unless a full range
                // replaces it below.
                String day1 = CurrencyFormatter
                    .formatDate(
                        a,
                        CurrencyFormatter
                            .formatDate(
                                a,
                                dateBuilder
                                    .append(decimalFormat1.format((double) day))
                                    .toString()
                            )
                    );
                String startDate = a.startDate;
                // Only when both ends of the range are set does the label become start, the
                // text_to string and end. The local startDate is reused to hold that text.
                if (startDate != null &&
                	a.endDate != null) {

                    String year2 = CurrencyFormatter
                            .formatDate(a, startDate);
                    String date = CurrencyFormatter
                            .formatDate(a, a.endDate);
                    startDate = TextBuilder
                            .newBuilder(year2, " ")
                            .append(a.getResources()
                                    .getString(
                                            R.string.text_to
                                    ))
                            .append(" ")
                            .append(date)
                            .toString();
                    day1 = startDate;
                }
                List attachmentCopy = attachments1;
                ArrayList tmpFileList = fileList;
                double bal = a.incomeTotal;
                double bal2 = a.payTotal;
                double incomeTotal = a.balanceChange;
                double expenseTotal = a.currentBalance;
                // Reads the activity's raw startDate, not the combined label, because the local
                // startDate was reassigned above.
                String dateDir = a.startDate;
                Uri exportUri = a.exportUri;
                // The twelve arguments are positional, and the locals do not match the fields they
                // copy (incomeTotal holds balanceChange), so follow the fields when changing the
                // order.
                a.pdfUri = f_2.q(
                        a,
                        a.paymentMethod,
                        day1,
                        attachmentCopy,
                        a.category,
                        a.searchQuery,
                        bal,
                        bal2,
                        incomeTotal,
                        expenseTotal,
                        dateDir,
                        exportUri);
                // The follow-up receives the same list objects, so the share uses the attachments
                // and the URI list this task was given.
                a.runOnUiThread(
                    new PdfShareTask(
                        a,
                        tmpFileList,
                        attachmentCopy
                    )
                );
                break;
            }

            // ---------- UI thread share ----------
            default: {
                PaymentMethodTransactionActivity a2 = activity;
                ArrayList fileList2 = uris;
                List attachmentCopy2 = attachments;
                Dialog progress = a2.progressDialog;
                // Dismissed before the null check, so the dialog closes on both success and
                // failure.
                if (progress != null) progress.dismiss();
                if (a2.pdfUri != null) {
                    fileList2.add(a2.pdfUri);
                    // Each attachment must be an EntryRecord or the cast throws. Entries without a
                    // bill add nothing, and the PDF URI stays first.
                    for (Object obj : attachmentCopy2) {
                        String att = ((EntryRecord)obj).bill;
                        if (att != null)
                            fileList2.add(Uri.parse(att));
                    }
                    Intent openPdf = new Intent(Intent.ACTION_VIEW);
                    openPdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    openPdf.setDataAndType(a2.pdfUri, "application/pdf");
                    // A missing PDF viewer is ignored so that sharing still goes ahead.
                    try {
                        a2.startActivity(openPdf);
                    } catch (ActivityNotFoundException ignored) {}
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileList2);
                    // Read permission lets the receiving app open the content URIs in the stream
                    // list.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("*/*");
                    shareIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"*/*", "application/pdf"});
                    try {
                        a2.startActivity(
                            Intent.createChooser(
                                shareIntent,
                                a2.getResources()
                                    .getText(
                                        R.string.text_share
                                    )
                            )
                        );
                    } catch (ActivityNotFoundException ignored) {}
                } else {
                    Toast.makeText(
                        a2,
                        a2.getResources()
                            .getString(
                                R.string.text_error_pdf
                            ),
                        Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
        }
    }
}
