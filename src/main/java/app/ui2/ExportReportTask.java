/*
 * Runs one of two account-summary exports on whatever thread executes it: mode 0 delegates to the
 * activity's PDF export, and any other mode writes an .xls spreadsheet. The spreadsheet path
 * builds a date stamp and a date range, then opens a workbook either on the activity's content URI
 * (API 29 and later) or on a file under external storage. It fills one sheet with a header block,
 * one row per entry and three total rows, then posts a UI-thread runnable with the file holder
 * unless the output stream could not be opened. Errors while opening or writing are printed and
 * swallowed, so the UI step still runs.
 */
package app.ui2;

import android.os.Build;
import android.os.Environment;

import app.db.query.CommonUtils;
import app.db.query.UiActionRunnable;
import cells.BorderStyle;
import cells.Cell;
import cells.CellStyle;
import com.bumptech.glide.e_2;
import app.format.TextFormatHelper;
import incomeexpense.incomeexpense.AccountSummaryActivity;
import money.CurrencyFormatter;
import jxl.WorkbookSettings;
import palette.Colors;
import strings.TextBuilder;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import java.io.File;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ExportReportTask implements Runnable {
    /**
     * 0 selects the PDF export; every other value selects the spreadsheet.
     */
    public final int mode;
    public final AccountSummaryActivity activity;

    public ExportReportTask(AccountSummaryActivity accountSummaryActivity, int mode) {
        this.mode = mode;
        this.activity = accountSummaryActivity;
    }

    @Override
    public final void run() {
        AccountSummaryActivity accountSummaryActivity = this.activity;
        switch (this.mode) {
            case 0:
                int code = AccountSummaryActivity.DEFAULT_CODE;
                accountSummaryActivity.exportPdf();
                return;
            default:
                int defaultCode = AccountSummaryActivity.DEFAULT_CODE;
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are year, zero-based month and day of month, hence
                // the +1 on the month below.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                // The "00" pattern pads to at least two digits: month index 2 becomes "03" and day
                // 5 becomes "05", while a four-digit year is kept whole.
                DecimalFormat decimalFormat = new DecimalFormat("00");
                StringBuilder dateBuilder = TextFormatHelper.newBuilderWithRounding(decimalFormat, RoundingMode.DOWN);
                TextFormatHelper.appendFormattedWithSuffix(year, decimalFormat, dateBuilder, "-");
                TextFormatHelper.appendFormattedWithSuffix(month + 1, decimalFormat, dateBuilder, "-");
                dateBuilder.append(decimalFormat.format(Double.valueOf(day)));
                String currentDateTime = dateBuilder.toString();
                String currentDate = CommonUtils.localize(accountSummaryActivity, currentDateTime);
                // Without both bounds, the range line falls back to the localized date stamp.
                String dateRange = CommonUtils.localize(accountSummaryActivity, currentDate);
                String startDate = accountSummaryActivity.startDate;
                if (startDate != null && accountSummaryActivity.endDate != null) {
                    String localizedStart = CommonUtils.localize(accountSummaryActivity, startDate);
                    String endDate = CommonUtils.localize(accountSummaryActivity, accountSummaryActivity.endDate);
                    // With both bounds, the range reads as start, a separator word, then end.
                    dateRange = TextBuilder.concat(localizedStart, " ").append(accountSummaryActivity.getResources().getString(2131952430)).append(" ").append(endDate).toString();
                }
                // Only the pre-29 branch uses this name; the API 29 path writes to exportUri,
                // whose name is not set here.
                String fileName =
                        accountSummaryActivity.getResources().getString(2131952015) + " " + currentDate + ".xls";

                WorkbookSettings workbookOptions = new WorkbookSettings();
                new Locale("en", "EN");
                // One-element holder for the written file. It stays null on the content-URI path
                // and is what the UI runnable receives.
                File[] fileArr = new File[]{null};
                WritableWorkbook workbook = null;
                try {
                    if (Build.VERSION.SDK_INT >= 29) {
                        OutputStream outputStream = accountSummaryActivity.getContentResolver().openOutputStream(accountSummaryActivity.exportUri);
                        // A null stream ends the task before the UI runnable is posted.
                        if (outputStream == null) return;
                        try {
                            workbook = e_2.B(outputStream, workbookOptions);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        File externalStorage = Environment.getExternalStorageDirectory();

                        String absolutePath = externalStorage.getAbsolutePath();
                        String appName = accountSummaryActivity.getResources().getString(2131952015);
                        File exportDir = new File(absolutePath + "/" + appName);
                        // The folder under external storage is named after the app-name string and
                        // is created, with parents, when missing.
                        if (!exportDir.isDirectory()) {
                            exportDir.mkdirs();
                        }

                        fileArr[0] = new File(exportDir, fileName);

                        try {
                            workbook = e_2.A(fileArr[0], workbookOptions);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // A failed open leaves workbook null, which skips the sheet below
                            // while fileArr still holds the file path.
                            workbook = null;
                        }
                    }
                    BorderStyle expenseBorder = new BorderStyle(0);
                    expenseBorder.setColour(Colors.EXPENSE);
                    BorderStyle incomeBorder = new BorderStyle(0);
                    incomeBorder.setColour(Colors.INCOME);
                    CellStyle expenseStyle = new CellStyle(expenseBorder);
                    CellStyle incomeStyle = new CellStyle(incomeBorder);
                    // Cell coordinates are column then row. Rows 0, 2 and 3 hold the date stamp,
                    // the saved name/address text (empty when unset) and the range, and row 4
                    // holds four headers.
                    if (workbook != null) {
                        WritableSheet sheet =
                                workbook.createSheet(accountSummaryActivity.getResources().getString(2131951657), 0);
                        sheet.addCell(new Cell(0, 0, currentDate));
                        String nameAddress = accountSummaryActivity.getSharedPreferences("nameAddress", 0).getString("nameAddress", "");
                        sheet.addCell(new Cell(0, 2, nameAddress));
                        sheet.addCell(new Cell(0, 3, dateRange));
                        sheet.addCell(new Cell(0, 4, accountSummaryActivity.getResources().getString(2131951627)));
                        Cell incomeHeader = new Cell(1, 4, accountSummaryActivity.getResources().getString(2131951640));
                        incomeHeader.setStyle(incomeStyle);
                        sheet.addCell(incomeHeader);
                        Cell expenseHeader = new Cell(2, 4, accountSummaryActivity.getResources().getString(2131951639));
                        expenseHeader.setStyle(expenseStyle);
                        sheet.addCell(expenseHeader);
                        sheet.addCell(new Cell(3, 4, accountSummaryActivity.getResources().getString(2131952359)));
                        int size = accountSummaryActivity.entries.size();
                        int nextRow = 6;
                        // Entry index i lands on row i + 5, just below the headers, and nextRow
                        // ends one past the last data row. With 3 entries the data fill rows 5 to
                        // 7 and nextRow is 8; with none, nextRow keeps its start value 6.
                        for (int index = 0; index < size; index++) {
                            long timestamp = ((Coordinate) accountSummaryActivity.entries.get(index)).timestamp;
                            Date date = new Date(timestamp);
                            // Label granularity follows the period: "Yearly" shows month and year,
                            // "All" shows only the year, and anything else shows the full day,
                            // localized.
                            String periodLabel = accountSummaryActivity.period.equals("Yearly") ? new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date) : accountSummaryActivity.period.equals("All") ? new SimpleDateFormat("yyyy", Locale.getDefault()).format(date) : CommonUtils.localize(accountSummaryActivity, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
                            // Each entry carries income in latitude and expense in longitude, and
                            // the balance is their difference; for example, 500 and 320 give 180.
                            double income = ((Coordinate) accountSummaryActivity.entries.get(index)).latitude;
                            double expense = ((Coordinate) accountSummaryActivity.entries.get(index)).longitude;
                            String incomeText = CurrencyFormatter.formatAmount(income, accountSummaryActivity);
                            String expenseText = CurrencyFormatter.formatAmount(expense, accountSummaryActivity);
                            String balanceText = CurrencyFormatter.formatAmount(income - expense, accountSummaryActivity);
                            int row = index + 5;
                            sheet.addCell(new Cell(0, row, periodLabel));
                            Cell incomeCell = new Cell(1, row, incomeText);
                            incomeCell.setStyle(incomeStyle);
                            sheet.addCell(incomeCell);
                            Cell expenseCell = new Cell(2, row, expenseText);
                            expenseCell.setStyle(expenseStyle);
                            sheet.addCell(expenseCell);
                            Cell balanceCell = new Cell(3, row, balanceText);
                            expenseCell.setStyle(expenseStyle);
                            sheet.addCell(balanceCell);
                            nextRow = index + 6;
                        }
                        // Totals sit one blank row below the data, with values in column 3 and
                        // labels in column 2: for nextRow 8 they occupy rows 9, 10 and 11.
                        int incomeTotalRow = nextRow + 1;
                        sheet.addCell(new Cell(2, incomeTotalRow, accountSummaryActivity.getResources().getString(2131952436)));
                        Cell incomeTotalCell = new Cell(3, incomeTotalRow, accountSummaryActivity.totalIncome);
                        incomeTotalCell.setStyle(incomeStyle);
                        sheet.addCell(incomeTotalCell);
                        int expenseTotalRow = nextRow + 2;
                        sheet.addCell(new Cell(2, expenseTotalRow, accountSummaryActivity.getResources().getString(2131952435)));
                        Cell expenseTotalCell = new Cell(3, expenseTotalRow, accountSummaryActivity.totalExpense);
                        expenseTotalCell.setStyle(expenseStyle);
                        sheet.addCell(expenseTotalCell);
                        int balanceTotalRow = nextRow + 3;
                        sheet.addCell(new Cell(2, balanceTotalRow, accountSummaryActivity.getResources().getString(2131952359)));
                        sheet.addCell(new Cell(3, balanceTotalRow, accountSummaryActivity.totalBalance));
                        // Write must come before close, and both run only when a workbook was
                        // opened.
                        workbook.write();
                        workbook.close();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Runs even after a caught failure or a skipped workbook, so the UI side is told
                // in every case except a null stream.
                accountSummaryActivity.runOnUiThread(new UiActionRunnable(5, accountSummaryActivity, fileArr));
                return;
        }
    }
}
