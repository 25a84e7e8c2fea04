/*
 * Builds an Excel summary of a transaction list and then shows the result to the user, with the
 * `mode` choosing which of the two happens. Mode 0 reads the totals, date range and account from
 * the activity and writes one sheet. It stores the result location in `activity.xlsUri`, or null
 * on failure, then posts a new task with mode 1 through `runOnUiThread`. Every other mode takes
 * the default branch, which reads `xlsUri`, `dialogChoice` and `exportRequested` from the
 * activity. It then shows a dialog and opens or shares the sheet with any bill attachments, or
 * shows an error toast when `xlsUri` is null.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.common.DateFormatUtils;
import app.format.FormatUtils;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import app.ui2.cell.PdfCell;
import app.ui2.cell.PdfCellStyle;
import app.ui2.cell.PdfColorTable;
import app.currency.CurrencyFormatter;
import jxl.WorkbookSettings;
import app.ui2.style.PdfTextStyle;
import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.TransactionActivity;
import app.text.TextBuilder;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The constructor keeps the activity and list by reference, so mode 0 and the mode-1 task it posts
 * share the same list and the same activity state.
 */
public final class ReportTask implements Runnable {

    /**
     * 0 selects the workbook-writing branch; any other value, including the 1 passed by the
     * follow-up task, selects the presenting branch.
     */
    public final int mode;
    public final TransactionActivity activity;
    /**
     * A raw list whose elements both branches cast to EntryRecord, so an element of another type
     * throws ClassCastException during the loop.
     */
    public final List transactions;

    public ReportTask(TransactionActivity activity, List transactions, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.transactions = transactions;
    }

    @Override
    public final void run() {

        List transactions = this.transactions;
        TransactionActivity activity = this.activity;

        switch (mode) {

            // Reached with mode 1 after mode 0 finishes, and with any other non-zero mode
            // directly.
            default:
                int state = TransactionActivity.DEFAULT_STATE;

                // Stops here when the activity is closing, so no dialog is shown on a dead window
                // and nothing is opened or shared.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }


                // Any dialog the activity still has on screen is dismissed before the result
                // dialog is shown, so the two never stack.
                Dialog dialog = activity.activeDialog;

                if (dialog != null && dialog.isShowing()) {
                    activity.activeDialog.dismiss();

                }

                // Non-null only after mode 0 completed its write, because every failure path there
                // sets it to null before this branch runs.
                if (activity.xlsUri != null) {


                    final AlertDialog.Builder dialog2 = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
                    dialog2.setTitle(activity.getResources().getString(R.string.xlsTitle));
                    dialog2.setMessage(activity.getResources().getString(R.string.xlsMessage));
                    dialog2.setPositiveButton(activity.getResources().getString(R.string.done), new ActionDialogListener(16));
                    dialog2.create().show();

                    // The workbook is always the first stream, and readable bill attachments
                    // follow it in transaction order.
                    List<Uri> uriList = new ArrayList<>();
                    uriList.add(activity.xlsUri);

                    for (int i = 0, size = transactions.size(); i < size; i++) {
                        // A bill is either a content URI string or a plain file path; a null bill
                        // adds nothing.
                        String pathX = ((EntryRecord) transactions.get(i)).bill;

                        if (pathX != null) {
                            // A content URI is kept only if the resolver can open it; the
                            // try-with-resources closes the probe stream at once. Any exception,
                            // such as a revoked permission, drops that attachment silently.
                            if (pathX.startsWith("content://")) {
                                Uri imageUri = Uri.parse(pathX);
                                try (InputStream inputStream = activity.getContentResolver().openInputStream(imageUri)) {
                                    if (inputStream != null) {
                                        uriList.add(imageUri);
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                // A plain path is kept only if the file exists, and it is wrapped
                                // through the package's ".provider" FileProvider so the receiving
                                // app gets a content URI it may read.
                                File file = new File(pathX);
                                if (file.exists()) {
                                    Uri fileUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() +
                                            ".provider", file);
                                    uriList.add(fileUri);
                                }
                            }
                        }

                    }

                    Intent intentX = new Intent(Intent.ACTION_VIEW);
                    intentX.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentX.setDataAndType(activity.xlsUri, "application/vnd.ms-excel");

                    // The export list's answer: 1 opens the sheet, 0 shares it. (Without a menu
                    // request, the step below opens it.)
                    if (activity.dialogChoice == 1 && activity.exportRequested == 1) {
                        try {
                            activity.startActivity(intentX);
                        } catch (ActivityNotFoundException e) {
                        }
                    }


                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<Uri>(uriList));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"*/*", "application/vnd.ms-excel"});

                    // With choice 0 the chooser is shown; if no app can handle it, the exception
                    // is swallowed and only the dialog remains.
                    if (activity.dialogChoice == 0) {
                        try {
                            activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(R.string.send_to)));
                        } catch (ActivityNotFoundException ex) {
                        }
                    }


                    // exportRequested 1 is consumed here and leaves dialogChoice untouched;
                    // otherwise dialogChoice 1 opens the sheet and is reset so the
                    // next run does not repeat it.
                    if (activity.exportRequested == 1) {
                        activity.exportRequested = 0;
                    } else if (activity.dialogChoice == 1) {

                        // With exportRequested at 0 this is the only place the sheet is opened.
                        // For example, choice 1 with request 0 opens it here and resets the choice
                        // to 0, while choice 1 with request 1 opens it earlier and only clears the
                        // request.
                        Intent intentZ = new Intent(Intent.ACTION_VIEW);
                        intentZ.setDataAndType(activity.xlsUri, "application/vnd.ms-excel");
                        intentZ.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            activity.startActivity(intentZ);
                        } catch (ActivityNotFoundException e) {
                        }

                        activity.dialogChoice = 0;
                    }

                } else {
                    // Covers both a failed write and a null output stream in mode 0, since both
                    // leave `xlsUri` null.
                    activity.showToast(activity.getResources().getString(R.string.error));
                }

                break;

            case 0:

                int f = TransactionActivity.DEFAULT_STATE;

                // Today's date is built as digits joined by dashes; `Calendar.MONTH` is
                // zero-based, so March gives 2, which becomes 3 and is printed "03".
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DecimalFormat df2 = new DecimalFormat("00");

                StringBuilder stringBuilder = FormatUtils.newBuilderWithRounding(df2, RoundingMode.DOWN);
                FormatUtils.appendFormattedWithSuffix(year, df2, stringBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(month + 1, df2, stringBuilder, "-");
                stringBuilder.append(df2.format(Double.valueOf(day)));
                String string = stringBuilder.toString();
                // Localized twice over the same string before serving as the fallback date-range
                // text.
                string = DateFormatUtils.localize(activity, DateFormatUtils.localize(activity, string));

                // Both ends must be set to show "start to end" with the localized connecting word;
                // if either is null, today's date is used instead.
                String dateRangeString = activity.startDate;
                if (dateRangeString != null && activity.endDate != null) {


                    String sType = DateFormatUtils.localize(activity, activity.startDate);
                    String eType = DateFormatUtils.localize(activity, activity.endDate);


                    String time = activity.getResources().getString(R.string.to);
                    dateRangeString = TextBuilder.builderOf(sType, " ").append(time).append(" ").append(eType).toString();
                } else {
                    dateRangeString = string;
                }

                // The secondary total is reported as income and the primary total as expense; the
                // opening balance, net figure and flag are reused below for the balance column and
                // the footer.
                double income = activity.secondaryTotal;
                double expense = activity.primaryTotal;
                double balance = activity.balanceDelta;
                double finalPnL = activity.netDelta;
                int balanceState = activity.balanceFlag;
                String category = activity.selectedAccount;
                Uri exportPath = activity.exportUri;


                // This second copy of today's date names the file and fills the first cell of the
                // sheet.
                Calendar calendar2 = Calendar.getInstance();
                int year2 = calendar2.get(Calendar.YEAR);
                int month2 = calendar2.get(Calendar.MONTH);
                int day2 = calendar2.get(Calendar.DAY_OF_MONTH);

                DecimalFormat df3 = new DecimalFormat("00");
                df3.setRoundingMode(RoundingMode.DOWN);

                StringBuilder sb2 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year2, df3, sb2, "-");
                FormatUtils.appendFormattedWithSuffix(month2 + 1, df3, sb2, "-");
                sb2.append(df3.format(Double.valueOf(day2)));
                String string2 = sb2.toString();
                String datx = DateFormatUtils.localize(activity, string2);

                String title = activity.getResources().getString(R.string.summary);

                // Only used for the file path on versions before Q; on Q and later the name of the
                // target comes from `exportUri`.
                String fileName = title + " " + datx + ".xls";


                // Decides the style of the footer balance, for example 500 income minus 800
                // expense gives -300, which gets the negative style.
                double difference = income - expense;


                String incomeAmount = CurrencyFormatter.format(income, activity);
                String expenseAmount = CurrencyFormatter.format(expense, activity);
                String differenceAmount = CurrencyFormatter.format(difference, activity);

                // Rows whose title is in this list are written without income or expense colours.
                String[] transferNames = TransferLabels.transferNames;


                WorkbookSettings options = new WorkbookSettings();
                Locale ir = new Locale("en", "EN");

                WritableWorkbook sink = null;
                OutputStream outputStream = null;
                File file = null;
                boolean written = false;
                try {
                    // On Q and later, the sheet is written into the document at `exportUri`. A
                    // null stream sets `xlsUri` to null and posts the mode-1 task right here,
                    // because the `return` skips the post at the end.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        outputStream = activity.getContentResolver().openOutputStream(exportPath);
                        if (outputStream == null) {
                            activity.xlsUri = null;
                            activity.runOnUiThread(new ReportTask(activity, transactions, 1));
                            return;
                        }
                    } else {
                        // Before Q, the file goes in a folder named after the summary string under
                        // external storage; the result of `mkdirs` is not checked, so a failure
                        // shows up only when the workbook is created.
                        File root = Environment.getExternalStorageDirectory();
                        String yourFolder = root.getAbsolutePath() + "/" + activity.getResources().getString(R.string.summary);
                        File dir = new File(yourFolder);
                        if (!dir.isDirectory()) {
                            dir.mkdirs();
                        }
                        file = new File(dir, fileName);
                    }
                    // A creation failure is only printed, which leaves `sink` null; then no cells
                    // are written, `written` stays false and `xlsUri` is cleared below.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            sink = com.bumptech.glide.e_2.B(outputStream, options);
                        } else {
                            sink = com.bumptech.glide.e_2.A(file, options);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Two colour tables back two cell styles: positive for income and negative for
                    // expense, reused for every styled cell below.
                    PdfColorTable colorTable = new PdfColorTable(0);
                    colorTable.setColor(PdfTextStyle.NEGATIVE);
                    PdfColorTable colorTable2 = new PdfColorTable(0);
                    colorTable2.setColor(PdfTextStyle.POSITIVE);

                    PdfCellStyle negativeStyle = new PdfCellStyle(colorTable);
                    PdfCellStyle positiveStyle = new PdfCellStyle(colorTable2);

                    if (sink != null) {

                        // Cells take the column first and the row second, as the header row shows
                        // with row 4 across columns 0 to 6.
                        WritableSheet sheet = sink.createSheet(activity.getResources().getString(R.string.summary_report1), 0);


                        // Column 0 of rows 0 to 3 holds, in order: today's date, the selected
                        // account, the saved name and address, and the date-range text.
                        sheet.addCell(new PdfCell(0, 0, datx));
                        sheet.addCell(new PdfCell(0, 1, category));


                        // Read from its own preferences file; an empty string is written when
                        // nothing has been saved.
                        String nameAddress = activity.getSharedPreferences("nameAddress", Context.MODE_PRIVATE)
                                .getString("nameAddress", "");
                        sheet.addCell(new PdfCell(0, 2, nameAddress));

                        sheet.addCell(new PdfCell(0, 3, dateRangeString));

                        sheet.addCell(new PdfCell(0, 4, activity.getResources().getString(R.string.date2)));
                        sheet.addCell(new PdfCell(1, 4, activity.getResources().getString(R.string.description)));
                        sheet.addCell(new PdfCell(2, 4, activity.getResources().getString(R.string.voucherType)));
                        sheet.addCell(new PdfCell(3, 4, activity.getResources().getString(R.string.date3)));


                        PdfCell incX = new PdfCell(4, 4, activity.getResources().getString(R.string.income_only));
                        incX.setStyle(positiveStyle);
                        sheet.addCell(incX);

                        PdfCell expX = new PdfCell(5, 4, activity.getResources().getString(R.string.expense_only));
                        expX.setStyle(negativeStyle);
                        sheet.addCell(expX);


                        sheet.addCell(new PdfCell(6, 4, activity.getResources().getString(R.string.balance_only)));

                        // Any non-zero flag adds an opening-balance row at row 5, which pushes the
                        // transactions down by one row.
                        if (balanceState != 0) {
                            String bDent = CurrencyFormatter.format(balance, activity);
                            sheet.addCell(new PdfCell(1, 5, activity.getResources().getString(R.string.opening_balance)));
                            sheet.addCell(new PdfCell(6, 5, bDent));
                        }

                        // The running balance starts from the opening balance whether or not its
                        // row was written.
                        double runningBalance = balance;
                        // For example, three transactions with the flag set land on rows 6, 7 and
                        // 8, or on rows 5, 6 and 7 without it; `start` keeps the last row used.
                        int start = 6;
                        for (int i1 = 0, size1 = transactions.size(); i1 < size1; i1++) {

                            if (balanceState != 0) {
                                start = i1 + 6;
                            } else {
                                start = i1 + 5;
                            }


                            long dateTime = ((EntryRecord) transactions.get(i1)).date;
                            Date date = new Date(dateTime);
                            String dateY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);


                            String dateX = DateFormatUtils.localize(activity, dateY);

                            // Read on every row; a stored 1 adds the entry's time on a second line
                            // under its date.
                            SharedPreferences prefs = activity.getSharedPreferences("timeInReports", Context.MODE_PRIVATE);
                            int check1 = prefs.getInt("timeInReports", 0);


                            if (check1 == 1) {
                                String timeText = DateFormatUtils.formatTime(activity, dateTime);
                                dateX = dateX + "\n" + timeText;
                            }


                            // The category goes in column 1, joined with the subcategory when
                            // there is one, and again on its own in column 3.
                            String titleX = ((EntryRecord) transactions.get(i1)).category;
                            String subTitleX = ((EntryRecord) transactions.get(i1)).subcategory;
                            String note = ((EntryRecord) transactions.get(i1)).notes;
                            String category3 = ((EntryRecord) transactions.get(i1)).category;
                            double incomeX = ((EntryRecord) transactions.get(i1)).income;
                            double expenseX = ((EntryRecord) transactions.get(i1)).expense;

                            String ine = CurrencyFormatter.format(incomeX, activity);
                            String exe = CurrencyFormatter.format(expenseX, activity);

                            if (!TextUtils.isEmpty(subTitleX)) {
                                titleX = titleX + "\n" + subTitleX;
                            }

                            sheet.addCell(new PdfCell(0, start, dateX));
                            sheet.addCell(new PdfCell(1, start, titleX));
                            sheet.addCell(new PdfCell(2, start, note));
                            sheet.addCell(new PdfCell(3, start, category3));


                            // The check compares the joined title, so a transfer that has a
                            // subcategory no longer matches the list and gets coloured cells.
                            if (Arrays.asList(transferNames).contains(titleX)) {

                                sheet.addCell(new PdfCell(4, start, ine));
                                sheet.addCell(new PdfCell(5, start, exe));

                            } else {

                                PdfCell cellJ1 = new PdfCell(4, start, ine);
                                cellJ1.setStyle(positiveStyle);
                                sheet.addCell(cellJ1);

                                PdfCell cell11 = new PdfCell(5, start, exe);
                                cell11.setStyle(negativeStyle);
                                sheet.addCell(cell11);

                            }


                            // For example, an opening balance of 100 with income 50 and expense 20
                            // gives a running balance of 130 for that row.
                            runningBalance = runningBalance + incomeX;
                            runningBalance = runningBalance - expenseX;

                            String bal = CurrencyFormatter.format(runningBalance, activity);
                            sheet.addCell(new PdfCell(6, start, bal));

                        }

                        // Leaves two empty rows after the last transaction before the footer. With
                        // an empty list `start` keeps its initial 6, so the footer starts at row
                        // 9.
                        start = start + 3;
                        sheet.addCell(new PdfCell(2, start, activity.getResources().getString(R.string.total_income_only)));
                        PdfCell incTotal = new PdfCell(3, start, incomeAmount);
                        incTotal.setStyle(positiveStyle);
                        sheet.addCell(incTotal);

                        sheet.addCell(new PdfCell(2, start + 1, activity.getResources().getString(R.string.total_expense_only)));
                        PdfCell expTotal = new PdfCell(3, start + 1, expenseAmount);
                        expTotal.setStyle(negativeStyle);
                        sheet.addCell(expTotal);

                        sheet.addCell(new PdfCell(2, start + 2, activity.getResources().getString(R.string.balance_only)));

                        // A difference of exactly zero is written without a style.
                        if (difference > 0.0) {
                            PdfCell diffTotal = new PdfCell(3, start + 2, differenceAmount);
                            diffTotal.setStyle(positiveStyle);
                            sheet.addCell(diffTotal);

                        } else if (difference < 0.0) {

                            PdfCell diffTotal = new PdfCell(3, start + 2, differenceAmount);
                            diffTotal.setStyle(negativeStyle);
                            sheet.addCell(diffTotal);
                        } else {

                            sheet.addCell(new PdfCell(3, start + 2, differenceAmount));
                        }

                        // Only a flag of exactly 1 adds the opening balance and the net figure to
                        // the footer, while any non-zero flag added the opening row at the top.
                        if (balanceState == 1) {

                            String bDnt = CurrencyFormatter.format(balance, activity);
                            sheet.addCell(new PdfCell(2, start + 3, activity.getResources().getString(R.string.opening_balance)));

                            if (balance > 0.0) {
                                PdfCell balTotal = new PdfCell(3, start + 3, bDnt);
                                balTotal.setStyle(positiveStyle);
                                sheet.addCell(balTotal);

                            } else if (balance < 0.0) {

                                PdfCell balTotal = new PdfCell(3, start + 3, bDnt);
                                balTotal.setStyle(negativeStyle);
                                sheet.addCell(balTotal);
                            } else {

                                sheet.addCell(new PdfCell(3, start + 3, bDnt));
                            }


                            // The net figure from the activity is shown under the balance label,
                            // coloured by its sign like the rows above.
                            String fPd = CurrencyFormatter.format(finalPnL, activity);
                            sheet.addCell(new PdfCell(2, start + 4, activity.getResources().getString(R.string.balance_only)));

                            if (finalPnL > 0.0) {
                                PdfCell finTotal = new PdfCell(3, start + 4, fPd);
                                finTotal.setStyle(positiveStyle);
                                sheet.addCell(finTotal);

                            } else if (finalPnL < 0.0) {

                                PdfCell finTotal = new PdfCell(3, start + 4, fPd);
                                finTotal.setStyle(negativeStyle);
                                sheet.addCell(finTotal);
                            } else {

                                sheet.addCell(new PdfCell(3, start + 4, fPd));
                            }

                        }


                        // write and close are reached only when sink was created; an exception
                        // from cell building skips both and ends in the error toast.
                        sink.write();
                        sink.close();
                        // jxl leaves the stream it was handed open.
                        if (outputStream != null) outputStream.close();
                        written = true;


                    }

                } catch (Exception e) {


                    // Any failure while opening, writing or closing is only printed, and `written`
                    // stays false.
                    e.printStackTrace();
                }

                // Cleared when the write above did not complete; mode 1 only checks for null.
                if (!written) {
                    activity.xlsUri = null;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later, the result is the same document URI the stream was opened
                    // on.
                    activity.xlsUri = exportPath;
                } else {
                    // Before Q, the written file is exposed through the app's FileProvider so
                    // other apps can read it.
                    activity.xlsUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() +
                            ".provider", file);
                }


                // Posted whether or not the write succeeded; the mode-1 branch chooses between the
                // result dialog and the error toast from `xlsUri`.
                activity.runOnUiThread(new ReportTask(activity, transactions, 1));


                break;

        }

    }
}
