/*
 * Runs one of three report steps for a CategoryActivity, chosen by mode. Mode 0 reads the
 * activity's date range, category filter and account filter, and fetches named expense and income
 * amounts through its view model. It writes them to a single-sheet Excel workbook, dismisses the
 * progress dialog and hands the output URI to the UI thread. Below API 29 the workbook goes to a
 * file under external storage, and from API 29 on it goes to activity.exportUri. Mode 1 delegates
 * to writePdf. Any other mode shows an already written PDF at activity.sharedUri in a viewer, or
 * shows a toast when there is none.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.cells.ExcelCellFormat;
import app.cells.ExcelFont;
import app.cells.ExcelLabel;
import app.db.query.DateFormatUtils;
import app.db.query.UiActionRunnable;
import app.format.FormatUtils;
import app.money.MoneyFormatter;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.WorkbookSettings;
import app.styles.ExcelColour;

import incomeexpense.incomeexpense.CategoryActivity;

import java.io.File;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class ReportExportTask implements Runnable {
    public final int mode;
    public final CategoryActivity activity;

    public ReportExportTask(CategoryActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CategoryActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Today's date parts all come from this one Calendar, and its time also names the
                // file, so the header date and the file name agree.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DecimalFormat twoDigits = new DecimalFormat("00");
                StringBuilder dateBuilder = FormatUtils.createBuilder(twoDigits, RoundingMode.DOWN);
                FormatUtils.appendFormatted(year, twoDigits, dateBuilder, "-");
                // Calendar.MONTH is zero-based, hence the + 1. With the "00" pattern, month index
                // 2 becomes "03", and day 5 becomes "05".
                FormatUtils.appendFormatted(month + 1, twoDigits, dateBuilder, "-");
                // The assembled year-month-day string goes through DateFormatUtils.formatDate, and
                // the result becomes the header text in cell (0, 0).
                String today = DateFormatUtils.formatDate(activity,
                        dateBuilder.append(twoDigits.format(Double.valueOf(day))).toString());
                // The name carries the time down to seconds, so exports made in different seconds
                // get distinct names. MMM abbreviates the month in the default locale.
                String fileName = FileNameUtils.concat(new SimpleDateFormat("yyyy-MMM-dd HH-mm-ss", Locale.getDefault())
                        .format(calendar.getTime()), ".xls");
                WorkbookSettings settings = new WorkbookSettings();
                new Locale("en", "EN");
                File file = null;
                WritableWorkbook workbook = null;
                OutputStream stream = null;
                try {
                    // Below API 29 the workbook is written straight to a File. From API 29 on it
                    // goes through the content resolver to exportUri.
                    if (Build.VERSION.SDK_INT < 29) {
                        File storageRoot = Environment.getExternalStorageDirectory();
                        File folder = new File(storageRoot.getAbsolutePath() + "/"
                                + activity.getResources().getString(2131952015));
                        if (!folder.isDirectory()) {
                            // mkdirs also creates any missing parent folders, and its result is
                            // not checked.
                            folder.mkdirs();
                        }
                        file = new File(folder, fileName);
                        try {
                            // A failure here is only printed and leaves workbook null, which later
                            // skips all sheet writing.
                            workbook = com.bumptech.glide.e_2.A(file, settings);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        stream = activity.getContentResolver().openOutputStream(activity.exportUri);
                        // A null stream ends the export with a short toast, which with the
                        // progress dialog belongs to the UI thread.
                        if (stream == null) {
                            activity.runOnUiThread(() -> {
                                Dialog progressDialog = activity.progressDialog;
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(activity, activity.getResources().getString(2131952241), Toast.LENGTH_SHORT)
                                        .show();
                            });
                            return;
                        }
                        try {
                            workbook = com.bumptech.glide.e_2.B(stream, settings);
                        } catch (Exception e) {
                            e.printStackTrace();
                            workbook = null;
                        }
                        file = null;
                    }
                    try {
                        String startDate = activity.startDate;
                        String periodText = " ";
                        String endDate;
                        List expenses;
                        List incomes;
                        // The range queries are used only when both the start and end dates are
                        // set. Otherwise the unranged queries run and periodText stays a single
                        // space.
                        if (startDate != null && (endDate = activity.endDate) != null) {
                            expenses = activity.viewModel.getEntriesInRangeFiltered(startDate, activity.categories,
                                    activity.accountNames, endDate);
                            EntryViewModel2 repository = activity.viewModel;
                            String rangeStart = activity.startDate;
                            String rangeEnd = activity.endDate;
                            incomes = repository.listInRangeFiltered(rangeStart, activity.categories,
                                    activity.accountNames, rangeEnd);
                            String fromText = DateFormatUtils.formatDate(activity, activity.startDate);
                            String toText = DateFormatUtils.formatDate(activity, activity.endDate);
                            // periodText reads label, start date, label, end date. No space is
                            // inserted between the second label and toText.
                            periodText = activity.getResources().getString(2131951950) + " " + fromText + " "
                                    + activity.getResources().getString(2131952430) + toText;
                        } else {
                            expenses = activity.viewModel.getEntriesByIds(activity.categories,
                                    activity.accountNames);
                            incomes = activity.viewModel.listByIds(activity.categories,
                                    activity.accountNames);
                        }
                        // Income and expense cells get separate fonts, coloured INCOME and
                        // EXPENSE, each wrapped in its own cell format.
                        ExcelFont expenseFont = new ExcelFont(0);
                        expenseFont.setColour(ExcelColour.EXPENSE);
                        ExcelFont incomeFont = new ExcelFont(0);
                        incomeFont.setColour(ExcelColour.INCOME);
                        ExcelCellFormat expenseFormat = new ExcelCellFormat(expenseFont);
                        ExcelCellFormat incomeFormat = new ExcelCellFormat(incomeFont);
                        // With a null workbook nothing is written, yet the method still builds the
                        // URI and notifies the UI.
                        if (workbook != null) {
                            WritableSheet sheet = workbook.createSheet(activity.getResources().getString(2131951657), 0);
                            // Header block: date, owner details, period, then column titles on row 3
                            sheet.addCell(new ExcelLabel(0, 0, today));
                            // Owner details come from the nameAddress preference, which falls back
                            // to an empty string when unset.
                            String nameAddress = activity.getSharedPreferences("nameAddress", 0)
                                    .getString("nameAddress", "");
                            sheet.addCell(new ExcelLabel(0, 1, nameAddress));
                            sheet.addCell(new ExcelLabel(0, 2, periodText));
                            // Column 1 holds names, column 2 income amounts and column 3 expense
                            // amounts, both in the header and in every data row below it.
                            sheet.addCell(new ExcelLabel(1, 3, activity.getResources().getString(2131951790)));
                            ExcelLabel incomeHeader = new ExcelLabel(2, 3, activity.getResources().getString(2131951640));
                            incomeHeader.setCellFormat(incomeFormat);
                            sheet.addCell(incomeHeader);
                            ExcelLabel expenseHeader = new ExcelLabel(3, 3, activity.getResources().getString(2131951639));
                            expenseHeader.setCellFormat(expenseFormat);
                            sheet.addCell(expenseHeader);
                            int incomeCount = incomes.size();
                            int expenseCount = expenses.size();
                            // row tracks the last row written. Starting it at 3 makes the first
                            // data row 4, even when there are no expenses and incomes come first.
                            int row = 3;
                            double expenseTotal = 0.0;
                            for (int index = 0; index < expenseCount; index++) {
                                String name = ((NamedAmount) expenses.get(index)).name;
                                double amount = ((NamedAmount) expenses.get(index)).amount;
                                expenseTotal += amount;
                                // Each expense line shows a formatted zero in the income column,
                                // so every row carries both amounts.
                                String incomeText = MoneyFormatter.format(0.0, activity);
                                String expenseText = MoneyFormatter.format(amount, activity);
                                int expenseRow = index + 4;
                                sheet.addCell(new ExcelLabel(1, expenseRow, name));
                                ExcelLabel incomeCell = new ExcelLabel(2, expenseRow, incomeText);
                                incomeCell.setCellFormat(incomeFormat);
                                sheet.addCell(incomeCell);
                                ExcelLabel expenseCell = new ExcelLabel(3, expenseRow, expenseText);
                                expenseCell.setCellFormat(expenseFormat);
                                sheet.addCell(expenseCell);
                                row = expenseRow;
                            }
                            double incomeTotal = 0.0;
                            // Incomes continue directly below the last expense. For example, with
                            // 2 expenses on rows 4 and 5 and 1 income, the income lands on row 6.
                            for (int index = 0; index < incomeCount; index++) {
                                String name = ((NamedAmount) incomes.get(index)).name;
                                double amount = ((NamedAmount) incomes.get(index)).amount;
                                String incomeText = MoneyFormatter.format(amount, activity);
                                String expenseText = MoneyFormatter.format(0.0, activity);
                                incomeTotal += amount;
                                int incomeRow = row + 1;
                                sheet.addCell(new ExcelLabel(1, incomeRow, name));
                                ExcelLabel incomeCell = new ExcelLabel(2, incomeRow, incomeText);
                                incomeCell.setCellFormat(incomeFormat);
                                sheet.addCell(incomeCell);
                                ExcelLabel expenseCell = new ExcelLabel(3, incomeRow, expenseText);
                                expenseCell.setCellFormat(expenseFormat);
                                sheet.addCell(expenseCell);
                                row = incomeRow;
                            }
                            // Totals follow the last category row after one blank row
                            int totalRow = row + 2;
                            sheet.addCell(new ExcelLabel(1, totalRow, activity.getResources().getString(2131952434)));
                            String incomeTotalText = MoneyFormatter.format(incomeTotal, activity);
                            String expenseTotalText = MoneyFormatter.format(expenseTotal, activity);
                            ExcelLabel incomeTotalCell = new ExcelLabel(2, totalRow, incomeTotalText);
                            incomeTotalCell.setCellFormat(incomeFormat);
                            sheet.addCell(incomeTotalCell);
                            ExcelLabel expenseTotalCell = new ExcelLabel(3, totalRow, expenseTotalText);
                            expenseTotalCell.setCellFormat(expenseFormat);
                            sheet.addCell(expenseTotalCell);
                            // In that example the totals go on row 8 and the balance on row 9. The
                            // balance is incomeTotal minus expenseTotal, placed in the income
                            // column without a cell format.
                            int balanceRow = row + 3;
                            sheet.addCell(new ExcelLabel(1, balanceRow, activity.getResources().getString(2131951621)));
                            String balanceText = MoneyFormatter.format(incomeTotal - expenseTotal, activity);
                            sheet.addCell(new ExcelLabel(2, balanceRow, balanceText));
                            // write must come before close, because close finishes the workbook.
                            // The stream is closed only after both.
                            workbook.write();
                            workbook.close();
                            // jxl leaves the stream it was handed open.
                            if (stream != null) stream.close();
                        }
                    } catch (Exception e) {
                        // An error while querying or writing is only printed. The progress dialog
                        // is still dismissed and the URI is still handed on.
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Below API 29 the file is exposed through FileProvider under the authority
                // packageName + ".provider". From API 29 on, the exportUri already written to is
                // reused.
                Uri uri = Build.VERSION.SDK_INT >= 29 ? activity.exportUri
                        : FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName() + ".provider", file);
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The URI reaches the UI thread inside a UiActionRunnable built with code 7 and
                // the activity.
                activity.runOnUiThread(new UiActionRunnable(7, activity, uri));
                return;
            }
            case 1: {
                // Mode 1 does no work of its own; the activity's writePdf produces the whole
                // result.
                activity.writePdf();
                return;
            }
            default: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // When sharedUri is null, the same short toast used for a failed stream open is
                // shown instead of the viewer.
                if (activity.sharedUri != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017489);
                    builder.setTitle(activity.getResources().getString(2131951840));
                    builder.setMessage(activity.getResources().getString(2131951842));
                    builder.setPositiveButton(activity.getResources().getString(2131952266),
                            new ButtonClickListener(18));
                    // The alert is shown and the viewer is started right after it, without waiting
                    // for the positive button, which uses ButtonClickListener(18).
                    builder.create().show();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The read-permission flag lets the receiving viewer open the content behind
                    // sharedUri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(activity.sharedUri, "application/pdf");
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No PDF viewer installed; nothing else to do
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(2131952241), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
