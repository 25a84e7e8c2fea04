/*
 * Builds a one-sheet .xls report of a payment method's transactions and then offers it for viewing
 * and sharing, with both steps in one Runnable chosen by mode. Mode 0 reads totals, filters and
 * dates from the activity. It writes the workbook either to the activity's exportUri (Android Q
 * and later) or to a file under external storage, stores the resulting Uri in activity.excelUri
 * and posts a mode 1 exporter to the UI thread. Mode 1 dismisses the progress dialog and, when
 * that Uri is set, opens it and shows a share chooser that also carries each entry's bill Uri;
 * otherwise it shows a Toast. The activity fields must be filled before mode 0 runs, and excelUri
 * is the only value passed from mode 0 to mode 1.
 */
package app.ui2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.currency.CurrencyFormatter;
import app.db.query.DateFormatUtils;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import app.table.cell.PdfCell;
import app.table.cell.PdfCellStyle;
import app.table.cell.PdfColorTable;
import jxl.WorkbookSettings;
import app.table.style.PdfTextStyle;

import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import incomeexpense.incomeexpense.R;

import java.io.File;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Transaction export to Excel.
 *
 * Mode 0 generates a .xls file with transaction data, headers, and summaries
 * in the background; any other mode opens and shares it on the UI thread.
 */
public final class TransactionExporter implements Runnable {
    /**
     * Selects the branch of run(): 0 writes the workbook, and any other value shows the result.
     */
    public final int mode;
    public final PaymentMethodTransactionActivity activity;
    /**
     * Rows of the sheet, in the order given; mode 1 also reads each entry's bill to attach it to
     * the share.
     */
    public final List<EntryRecord> items;

    public TransactionExporter(PaymentMethodTransactionActivity activity,
                               List<EntryRecord> entries, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = entries;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Today's date as year-month-day, with each part padded to at least two digits;
                // for example, month index 0 becomes 1 and then "01". Calendar months are
                // zero-based, hence the + 1.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DecimalFormat formatter = new DecimalFormat("00");
                StringBuilder stringbuilder6 = app.format.FormatUtils.newBuilderWithRounding(formatter, RoundingMode.DOWN);
                app.format.FormatUtils.appendFormattedWithSuffix(year, formatter, stringbuilder6, "-");
                app.format.FormatUtils.appendFormattedWithSuffix(month + 1, formatter, stringbuilder6, "-");
                stringbuilder6.append(formatter.format(day));
                String date = stringbuilder6.toString();
                date = DateFormatUtils.localize(activity,date);
                date = DateFormatUtils.localize(activity,date);
                // category and searchQuery act as filters: when both are null the sheet gets a
                // balance column and start balance rows, otherwise neither appears.
                String expenseName = activity.paymentMethod;
                String description = activity.category;
                String content = activity.searchQuery;
                // payTotal feeds the expenses summary and incomeTotal the incomes summary.
                // balanceChange is written as the start balance and seeds the running balance, and
                // currentBalance is the closing balance row.
                double endTotalBalance = activity.payTotal;
                double startTotalBalance = activity.incomeTotal;
                double startTotalBalance2 = activity.balanceChange;
                double total = activity.currentBalance;
                String startDate = activity.startDate;
                Uri exportFileUri = activity.exportUri;

                // With both ends of a period set, the period line at row 3 reads "<start> <to>
                // <end>" in localized form instead of today's date.
                if (startDate != null && activity.endDate != null){
                    String fromDate =DateFormatUtils.localize(activity, startDate);
                    String endDate =DateFormatUtils.localize(activity, activity.endDate);
                    String to = activity.getResources().getString(R.string.to);
                    date = fromDate +" "+to+" " +endDate;

                }

                // A second date string, built the same way, goes into the file name and cell (0,
                // 0).
                Calendar calendar2 = Calendar.getInstance();
                year = calendar2.get(Calendar.YEAR);
                month = calendar2.get(Calendar.MONTH);
                day = calendar2.get(Calendar.DAY_OF_MONTH);
                DecimalFormat mDecimalFormat2 = new DecimalFormat("00");
                mDecimalFormat2.setRoundingMode(RoundingMode.DOWN);
                StringBuilder stringbuilder8 = new StringBuilder();
                app.format.FormatUtils.appendFormattedWithSuffix(year, mDecimalFormat2, stringbuilder8, "-");
                app.format.FormatUtils.appendFormattedWithSuffix(month + 1, mDecimalFormat2, stringbuilder8, "-");
                stringbuilder8.append(mDecimalFormat2.format(day));
                String date2 = stringbuilder8.toString();
                date2 = DateFormatUtils.localize(activity,date2);
                // The file name is the export name, a space, the localized date and .xls.
                String xlsx = activity.getResources().getString(R.string.expense_export_name) + " " + date2;
                String extension = ".xls";
                String fileName = xlsx + extension;
                Uri totalPMTUri = null;
                File exportedPmtFile = null;

                String pmtTransactionSummary = activity.getResources().getString(R.string.balance);
                // The balance is incomes minus expenses, as on the screen. For example, 400 - 150
                // gives 250. The expenses summary row shows payTotal and the incomes row incomeTotal.
                double differenceOfTotalBalances = startTotalBalance - endTotalBalance;
                // The summary strings are formatted once here, before any rows are written.
                String endBalanceStr = CurrencyFormatter.formatAmount(endTotalBalance, activity);
                String startBalanceStr = CurrencyFormatter.formatAmount(startTotalBalance, activity);
                String differenceOfTotalBalancesStr = CurrencyFormatter.formatAmount(differenceOfTotalBalances, activity);


                final WorkbookSettings options = new WorkbookSettings();
                // Running balance for column 6; it starts at the start balance and changes with
                // each entry.
                double startTotalBalance3 = startTotalBalance2;
                final Locale loc = new Locale("en", "EN");


                // Leaving this labeled block early skips the Uri step, so excelUri ends up null
                // and mode 1 shows its Toast.
                export:
                {
                    try {
                        WritableWorkbook mXlsWriter1 = null;
                        OutputStream outputStream = null;
                        // From Android Q the workbook goes straight into the content Uri the
                        // activity supplied; earlier versions write a file on external storage.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            outputStream = activity.getContentResolver().openOutputStream(exportFileUri);
                            // A null stream leaves the export block at once, with no workbook and
                            // no Uri.
                            if (outputStream == null) {
                                break export;
                            }

                            // If this call throws, the workbook stays null and no sheet is
                            // written, but the Uri below is still taken from exportFileUri.
                            try {
                                mXlsWriter1 = com.bumptech.glide.e_2.B(outputStream, options);
                                exportedPmtFile = null;
                            } catch (Exception mE) {
                                mE.printStackTrace();
                            }
                        }else{
                            // The directory is named after the export name at the root of external
                            // storage and is created when it is not already a directory.
                            String dateAndTime1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getResources().getString(R.string.expense_export_name);
                            File dir1 = new File(dateAndTime1);
                            if (!dir1.isDirectory()) {
                                dir1.mkdirs();
                            }
                            exportedPmtFile = new File(dir1, fileName);
                            // On failure the workbook stays null while exportedPmtFile is already
                            // set, so a FileProvider Uri is still built for the file.
                            try {
                                mXlsWriter1 = com.bumptech.glide.e_2.A(exportedPmtFile, options);


                            } catch (Exception mE) {
                                mE.printStackTrace();

                            }

                        }



                        // Cell formats for the amount columns and totals.
                        PdfColorTable colorTableHeader = new PdfColorTable(0);
                        colorTableHeader.addColor(PdfTextStyle.HEADER);
                        PdfColorTable colorTableTotal = new PdfColorTable(0);
                        colorTableTotal.addColor(PdfTextStyle.TOTAL);
                        // Income amounts use the TOTAL style and expense amounts the HEADER style.
                        // Positive and negative summary values follow the same split, and zero
                        // values get no style.
                        PdfCellStyle cellFormatHeader = new PdfCellStyle(colorTableHeader);
                        PdfCellStyle cellFormatTotal = new PdfCellStyle(colorTableTotal);

                        // Every sheet write below needs the workbook; without it, execution goes
                        // straight to the Uri step.
                        if(mXlsWriter1 != null) {

                            // Layout: (0,0) today's date, (0,2) the saved name and address, (0,3)
                            // the period, (0,4) the payment method, row 5 the column headers, then
                            // the optional start balance row and one row per entry.
                            WritableSheet mySheet = mXlsWriter1.createSheet(activity.getResources().getString(R.string.transactions), 0);


                            mySheet.addCell(new PdfCell(0, 0, date2));
                            String saveNameAddressFile = "nameAddress";
                            // Name and address stored in the nameAddress preferences under the key
                            // of the same name; the cell gets an empty string when nothing was
                            // saved.
                            SharedPreferences sharedPref1 = activity.getSharedPreferences(
                                    saveNameAddressFile, Context.MODE_PRIVATE);
                            String defaultValueNameAddressString = "";
                            String savedNameAddress = sharedPref1.getString(saveNameAddressFile, defaultValueNameAddressString);
                            mySheet.addCell(new PdfCell(0, 2, savedNameAddress));
                            mySheet.addCell(new PdfCell(0, 3, date));
                            mySheet.addCell(new PdfCell(0, 4, expenseName));
                            mySheet.addCell(new PdfCell(0, 5, activity.getResources().getString(R.string.date)));
                            mySheet.addCell(new PdfCell(1, 5, activity.getResources().getString(R.string.description)));
                            mySheet.addCell(new PdfCell(2, 5, activity.getResources().getString(R.string.note)));
                            mySheet.addCell(new PdfCell(3, 5, activity.getResources().getString(R.string.category)));
                            String securedstr = activity.getResources().getString(R.string.secured);
                            PdfCell cell;
                            cell = new PdfCell(4, 5, securedstr);
                            cell.setStyle(cellFormatTotal);
                            mySheet.addCell(cell);
                            String borrowedstr = activity.getResources().getString(R.string.borrowed);
                            cell = new PdfCell(5, 5, borrowedstr);
                            cell.setStyle(cellFormatHeader);
                            mySheet.addCell(cell);
                            // The balance header in column 6 appears only when neither filter is
                            // set.
                            if (description == null && content == null) {
                                mySheet.addCell(new PdfCell(6, 5, pmtTransactionSummary));
                            }

                            // First row after the headers. When the start balance row is written
                            // it takes row 6, and the entries start at row 7.
                            int rowCounter = 6;
                            String startBalanceString = CurrencyFormatter.formatAmount(startTotalBalance2, activity);
                            if (startDate != null) {


                                if (description == null && content == null){

                                    String startBalance = activity.getResources().getString(R.string.start_balance);
                                    mySheet.addCell(new PdfCell(0, rowCounter, startBalance));
                                    mySheet.addCell(new PdfCell(6, rowCounter, startBalanceString));rowCounter++;
                                }}


                            // Row after the last written row; 7 when there are no items
                            int nextRow = 7;
                            // Entry m goes to row m + rowCounter: with a start balance row the
                            // first entry lands on row 7, otherwise on row 6.
                            for (int m = 0, size = items.size(); m < size; m++) {

                                long epoch = items.get(m).date;

                                Date date9 = new Date(epoch);
                                // The stored millisecond timestamp is formatted with the device's
                                // default locale, then passed through localize like the other
                                // dates.
                                DateFormat mDateFormat9 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String rowDate = mDateFormat9.format(date9);

                                rowDate = DateFormatUtils.localize(activity,rowDate);
                                String rowName = items.get(m).category;
                                String rowNote = items.get(m).notes;
                                String rowExtraNote = items.get(m).subcategory;
                                String secure = items.get(m).category;
                                double rowCredit = items.get(m).income;
                                double rowDebit = items.get(m).expense;

                                String startBalanceString1 = CurrencyFormatter.formatAmount(rowCredit, activity);
                                String endBalanceString1 = CurrencyFormatter.formatAmount(rowDebit, activity);

                                // TextUtils.isEmpty treats null and "" alike, so the subcategory
                                // is appended on a new line only when it has text.
                                if(!TextUtils.isEmpty(rowExtraNote)){
                                    rowNote = rowNote+"\n"+rowExtraNote;
                                }


                                int row = m + rowCounter;
                                mySheet.addCell(new PdfCell(0, row, rowDate));
                                mySheet.addCell(new PdfCell(1, row, rowName));
                                mySheet.addCell(new PdfCell(2, row, rowNote));
                                mySheet.addCell(new PdfCell(3, row, secure));
                                cell = new PdfCell(4, row, startBalanceString1);
                                cell.setStyle(cellFormatTotal);
                                mySheet.addCell(cell);
                                cell = new PdfCell(5, row, endBalanceString1);
                                cell.setStyle(cellFormatHeader);
                                mySheet.addCell(cell);


                                // Running balance: with a start balance of 100, an entry with
                                // income 50 and expense 20 gives 130 in column 6.
                                startTotalBalance3 += rowCredit;
                                startTotalBalance3 -= rowDebit;
                                String total1 = CurrencyFormatter.formatAmount(startTotalBalance3, activity);
                                if (description == null && content == null) {
                                    mySheet.addCell(new PdfCell(6, row, total1));
                                }

                                // For example, three entries from row 6 give nextRow 9, so the
                                // summary starts at row 10; with no entries it starts at row 8.
                                nextRow = row + 1;
                            }
                            // The summary starts one blank row below
                            rowCounter = nextRow + 1;

                            /**
                             * Summary rows: expenses, incomes, their difference and balances.
                             */
                            String totalPmtExpenses1 = activity.getResources().getString(R.string.expenses);
                            // Summary rows use column 2 for the label and column 3 for the amount;
                            // rowCounter moves down one row after each.
                            mySheet.addCell(new PdfCell(2, rowCounter, totalPmtExpenses1));
                            PdfCell cell2 = new PdfCell(3, rowCounter, endBalanceStr);
                            cell2.setStyle(cellFormatTotal);
                            mySheet.addCell(cell2);rowCounter++;

                            String totalPmtIncome1 = activity.getResources().getString(R.string.incomes);
                            mySheet.addCell(new PdfCell(2, rowCounter, totalPmtIncome1));
                            PdfCell cell3 = new PdfCell(3, rowCounter, startBalanceStr);
                            cell3.setStyle(cellFormatHeader);
                            mySheet.addCell(cell3);rowCounter++;


                            String pmtTransactionSummary2 = pmtTransactionSummary;
                            mySheet.addCell(new PdfCell(2, rowCounter, pmtTransactionSummary2));
                            PdfCell cell4;
                            // The difference is styled by its sign: 250 gets the TOTAL style, -250
                            // the HEADER style, and 0 no style.
                            if( differenceOfTotalBalances > 0) {
                                cell4 = new PdfCell(3, rowCounter, differenceOfTotalBalancesStr);
                                cell4.setStyle(cellFormatTotal);
                                mySheet.addCell(cell4);
                            } else if ( differenceOfTotalBalances < 0){
                                cell4 = new PdfCell(3, rowCounter, differenceOfTotalBalancesStr);
                                cell4.setStyle(cellFormatHeader);
                                mySheet.addCell(cell4);
                            } else {
                                mySheet.addCell(new PdfCell(3, rowCounter, differenceOfTotalBalancesStr));
                            }rowCounter++;

                            // With a period and no filters, two more rows follow: the start
                            // balance and then the current balance, each styled by sign like the
                            // difference.
                            if(startDate != null){

                                if (description == null && content == null){

                                    String balanceString2 = CurrencyFormatter.formatAmount(startTotalBalance2, activity);

                                    String startBalance = activity.getResources().getString(R.string.start_balance);
                                    mySheet.addCell(new PdfCell(2, rowCounter, startBalance));
                                    if(startTotalBalance2 > 0) {
                                        cell4 = new PdfCell(3, rowCounter, balanceString2);
                                        cell4.setStyle(cellFormatTotal);
                                        mySheet.addCell(cell4);
                                    } else if (startTotalBalance2 < 0){
                                        cell4 = new PdfCell(3, rowCounter, balanceString2);
                                        cell4.setStyle(cellFormatHeader);
                                        mySheet.addCell(cell4);
                                    }else {
                                        mySheet.addCell(new PdfCell(3, rowCounter, balanceString2));
                                    }
                                    rowCounter++;

                                    String pmtBalanceStr2 = CurrencyFormatter.formatAmount(total, activity);
                                    // The closing balance row reuses the balance label.
                                    mySheet.addCell(new PdfCell(2, rowCounter, pmtTransactionSummary));
                                    if(total > 0) {
                                        cell4 = new PdfCell(3, rowCounter, pmtBalanceStr2);
                                        cell4.setStyle(cellFormatTotal);
                                        mySheet.addCell(cell4);
                                    } else if (total < 0){
                                        cell4 = new PdfCell(3, rowCounter, pmtBalanceStr2);
                                        cell4.setStyle(cellFormatHeader);
                                        mySheet.addCell(cell4);
                                    }else {
                                        mySheet.addCell(new PdfCell(3, rowCounter, pmtBalanceStr2));
                                    }



                                }}

                            mXlsWriter1.write();

                            mXlsWriter1.close();
                            // jxl leaves the stream it was handed open.
                            if (outputStream != null) outputStream.close();
                        }

                    } catch (Exception e1) {
                        // Failures while writing are only logged, and execution continues to the
                        // Uri step below.
                        e1.printStackTrace();
                    }

                    // On Q and later the Uri is the one the workbook was written to. Before Q the
                    // file is exposed through the app's FileProvider under the authority
                    // <package>.provider, which the read-permission flags in mode 1 let other apps
                    // open.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        totalPMTUri = exportFileUri;
                    } else {
                        Context context = activity.getApplicationContext();
                        String authority = context.getPackageName() + ".provider";
                        Uri uriForFile = FileProvider.getUriForFile(activity, authority, exportedPmtFile);
                        totalPMTUri = uriForFile;
                    }
                }
                // excelUri is set before posting, so the UI-thread step sees it; it stays null
                // only when the export block was left early.
                activity.excelUri = totalPMTUri;
                // A new exporter in mode 1, over the same activity and items, does the UI part.
                activity.runOnUiThread(new TransactionExporter(activity, items, 1));
                break;
            }
            default: {
                // Mode 1 runs on the UI thread, and the dialog is dismissed whether or not the
                // export produced a Uri.
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (activity.excelUri != null) {
                    // The workbook Uri comes first, then each entry's bill string parsed as a Uri;
                    // entries without a bill are skipped.
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(activity.excelUri);
                    for (int m = 0, size = items.size(); m < size; m++) {
                        String imageUri = items.get(m).bill;
                        if (imageUri != null) {
                            uris.add(Uri.parse(imageUri));
                        }
                    }
                    // Opens the sheet in a viewer when one is installed, then always offers the
                    // share chooser; a missing handler for either intent is ignored.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    viewIntent.setDataAndType(activity.excelUri, "application/vnd.ms-excel");
                    try {
                        activity.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {}
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("*/*");
                    shareIntent.putExtra(Intent.EXTRA_MIME_TYPES,
                            new String[]{"*/*", "application/vnd.ms-excel"});
                    try {
                        activity.startActivity(Intent.createChooser(shareIntent,
                                activity.getResources().getText(2131952385)));
                    } catch (ActivityNotFoundException e) {}
                } else {
                    // Without a Uri, only a short Toast is shown.
                    Toast.makeText(activity, activity.getResources().getString(2131952241),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

}
