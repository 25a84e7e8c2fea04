/*
 * Builds an account transaction report in the background and hands the result back to the
 * activity's UI thread. run reads the activity's search text, selected categories, selected
 * accounts and an optional start and end text, picks one of twelve repository queries, and blocks
 * until that query has run on the database executor. The rows then go either to the PDF helper or
 * into a one-sheet spreadsheet written through a content uri or a file under external storage. The
 * uri produced is stored in the activity's pendingUri before a TaskRunnable is posted with the
 * export type and rows. Only kind 0 does any work.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import app.common.DateFormatUtils;
import app.db.query.ReportRepository;
import app.currency.CurrencyFormatter;
import app.format.FormatUtils;
import app.tasks.TaskRunnable;
import app.text.StringHelper;
import app.util.AppUtils;

import incomeexpense.incomeexpense.AllAccountTransactionActivity;
import incomeexpense.incomeexpense.EntryRoomDatabase;
import incomeexpense.incomeexpense.R;

import java.io.File;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import jxl.WorkbookSettings;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public final class ReportTask2 implements Runnable {

    /**
     * Cast to AllAccountTransactionActivity in kind 0; it supplies the query filters, balances,
     * export uri and resources.
     */
    public final Object owner;
    /**
     * Start of the period as "yyyy-MM-dd HH:mm:ss" text, or null when no period was chosen.
     */
    public final Object value;
    /**
     * End of the period in the same text form as the start, or null.
     */
    public final Object extra;
    /**
     * Export type string; "pdf" selects the PDF helper and any other value selects the
     * spreadsheet.
     */
    public final Object context;
    /**
     * Selects the job run performs; only 0 is handled.
     */
    public final int kind;

    public ReportTask2(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = target;
        this.value = first;
        this.extra = second;
        this.context = third;
    }

    /**
     * Runs the whole export on the calling thread, so it must not be run on the UI thread: each
     * Future.get below waits for the database executor.
     */
    @Override
    public final void run() {
        Object instrument = this.context;
        Object endtime = this.value;
        Object extraValue = this.extra;
        Object tickCallback = this.owner;
        // Any kind other than 0 falls through the switch and does nothing.
        switch (this.kind) {
            case 0: {
                final AllAccountTransactionActivity screenRef = (AllAccountTransactionActivity) tickCallback;
                String startText = (String) endtime;
                String endText = (String) extraValue;
                int updated = AllAccountTransactionActivity.UNUSED_FLAG;

                List<EntryRecord> rows;
                // With no period, the filters are tried in a fixed order: search plus accounts,
                // search alone, categories plus accounts, categories alone, accounts alone, then
                // all transactions. A search text therefore wins over selected categories.
                if (startText == null && endText == null) {
                    if (screenRef.searchQuery != null && screenRef.selectedAccounts != null) {
                        ReportRepository storageA =
                            screenRef.viewModel.repository;
                        TransactionQueryTask worker = new TransactionQueryTask(storageA,
                                screenRef.searchQuery, screenRef.selectedAccounts, 7);
                        // The query runs on the shared database executor and get waits for it; an
                        // interrupt or a failed query prints the stack trace and leaves rows null.
                        Future<?> rawResult = EntryRoomDatabase.executor.submit(worker);
                        try {
                            rows = (List<EntryRecord>) rawResult.get();
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                            rows = null;
                        } catch (ExecutionException ex) {
                            ex.printStackTrace();
                            rows = null;
                        }
                    } else if (screenRef.searchQuery != null) {
                        // Search text only, with no account filter and no period.
                        ReportRepository repository = screenRef.viewModel.repository;
                        TransactionDaoCall fetcher = new TransactionDaoCall(repository,
                                screenRef.searchQuery, 5);
                        Future<?> future = EntryRoomDatabase.executor.submit(fetcher);
                        try {
                            rows = (List<EntryRecord>) future.get();
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                            rows = null;
                        } catch (ExecutionException ex) {
                            ex.printStackTrace();
                            rows = null;
                        }
                    } else if (screenRef.selectedCategories != null &&
                        screenRef.selectedAccounts != null) {
                        // Categories and accounts both selected, with no search text.
                        ReportRepository directorA = screenRef.viewModel.repository;
                        ExpenseQueryCallable task2 = new ExpenseQueryCallable(directorA,
                                screenRef.selectedCategories, screenRef.selectedAccounts, 20);
                        Future<?> future = EntryRoomDatabase.executor.submit(task2);
                        try {
                            rows = (List<EntryRecord>) future.get();
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                            rows = null;
                        } catch (ExecutionException ex) {
                            ex.printStackTrace();
                            rows = null;
                        }
                    } else if (screenRef.selectedCategories != null) {
                        // Categories alone; the same TransactionQuery type serves the accounts
                        // branch below, told apart by its last argument.
                        ReportRepository dispatcherA = screenRef.viewModel.repository;
                        TransactionQuery query = new TransactionQuery(dispatcherA,
                                screenRef.selectedCategories, 10);
                        Future<?> future =
                            EntryRoomDatabase.executor.submit(query);
                        try {
                            rows = (List<EntryRecord>) future.get();
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                            rows = null;
                        } catch (ExecutionException ex) {
                            ex.printStackTrace();
                            rows = null;
                        }
                    } else if (screenRef.selectedAccounts != null) {
                        // Accounts alone, passed to TransactionQuery in place of the category
                        // list.
                        ReportRepository adRepo = screenRef.viewModel.repository;
                        TransactionQuery query = new TransactionQuery(adRepo,
                                screenRef.selectedAccounts, 11);
                        Future<?> future =
                            EntryRoomDatabase.executor.submit(query);
                        try {
                            rows = (List<EntryRecord>) future.get();
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                            rows = null;
                        } catch (ExecutionException ex) {
                            ex.printStackTrace();
                            rows = null;
                        }
                    } else {
                        // No filter and no period, so every transaction is fetched.
                        ReportRepository storage = screenRef.viewModel.repository;
                        AllTransactionsTask query = new AllTransactionsTask(storage, 4);
                        Future<?> rawResult = EntryRoomDatabase.executor.submit(query);
                        try {
                            rows = (List<EntryRecord>) rawResult.get();
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                            rows = null;
                        } catch (ExecutionException ex) {
                            ex.printStackTrace();
                            rows = null;
                        }
                    }
                } else if (screenRef.searchQuery != null &&
                        screenRef.selectedAccounts != null) {
                    // A period was given; this branch and the five after it follow the same filter
                    // order as the no-period case, with the parsed bounds added.
                    ReportRepository store = screenRef.viewModel.repository;
                    // Both bounds start at 0, so a bound whose text fails to parse stays 0 rather
                    // than stopping the export.
                    long fromMillis = 0L;
                    long toMillis = 0L;
                    // The pattern must match the start and end text exactly; for example "…
                    // 00:00:00" parses to that instant in the device's default time zone.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault());
                    Date startDate = null;
                    Date endDate = null;
                    try {
                        startDate = formatter.parse(startText);
                        endDate = formatter.parse(endText);
                    } catch (ParseException ex) {
                        // A parse failure only prints the trace; a date already parsed keeps its
                        // value and the other stays null.
                        ex.printStackTrace();
                    }
                    if (startDate != null) {
                        fromMillis = startDate.getTime();
                    }
                    if (endDate != null) {
                        toMillis = endDate.getTime();
                    }
                    // Search text and accounts filtered within the millisecond range.
                    TransactionQueryCallable task3 = new TransactionQueryCallable(store,
                            fromMillis, toMillis, screenRef.searchQuery, screenRef.selectedAccounts, 9);
                    Future<?> future = EntryRoomDatabase.executor.submit(task3);
                    try {
                        rows = (List<EntryRecord>) future.get();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        rows = null;
                    } catch (ExecutionException ex) {
                        ex.printStackTrace();
                        rows = null;
                    }
                } else if (screenRef.searchQuery != null) {
                    // Search text only, within the period.
                    ReportRepository transactions = screenRef.viewModel.repository;
                    long fromMillis = 0L;
                    long toMillis = 0L;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault());
                    Date fromDate = null;
                    Date toDate = null;
                    try {
                        fromDate = sdf.parse(startText);
                        toDate = sdf.parse(endText);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                    if (fromDate != null) {
                        fromMillis = fromDate.getTime();
                    }
                    if (toDate != null) {
                        toMillis = toDate.getTime();
                    }
                    EntryRangeCallable worker = new EntryRangeCallable(transactions,
                            fromMillis, toMillis, screenRef.searchQuery, 2);
                    Future<?> future = EntryRoomDatabase.executor.submit(worker);
                    try {
                        rows = (List<EntryRecord>) future.get();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        rows = null;
                    } catch (ExecutionException ex) {
                        ex.printStackTrace();
                        rows = null;
                    }
                } else if (screenRef.selectedCategories != null &&
                        screenRef.selectedAccounts != null) {
                    // Categories and accounts within the period.
                    ReportRepository entries = screenRef.viewModel.repository;
                    long fromMillis = 0L;
                    long toMillis = 0L;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault());
                    Date fromDate = null;
                    Date toDate = null;
                    try {
                        fromDate = sdf.parse(startText);
                        toDate = sdf.parse(endText);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                    if (fromDate != null) {
                        fromMillis = fromDate.getTime();
                    }
                    if (toDate != null) {
                        toMillis = toDate.getTime();
                    }
                    ReportQueryTask task4 = new ReportQueryTask(entries, fromMillis,
                            toMillis, screenRef.selectedCategories, screenRef.selectedAccounts, 20);
                    Future<?> future = EntryRoomDatabase.executor.submit(task4);
                    try {
                        rows = (List<EntryRecord>) future.get();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        rows = null;
                    } catch (ExecutionException ex) {
                        ex.printStackTrace();
                        rows = null;
                    }
                } else if (screenRef.selectedCategories != null) {
                    // Categories only within the period; ReportQueryCallable also serves the
                    // accounts branch, told apart by its last argument.
                    ReportRepository adapter = screenRef.viewModel.repository;
                    long fromMillis = 0L;
                    long toMillis = 0L;
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault());
                    Date fromDate = null;
                    Date toDate = null;
                    try {
                        fromDate = fmt.parse(startText);
                        toDate = fmt.parse(endText);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                    if (fromDate != null) {
                        fromMillis = fromDate.getTime();
                    }
                    if (toDate != null) {
                        toMillis = toDate.getTime();
                    }
                    ReportQueryCallable task5 = new ReportQueryCallable(adapter, fromMillis,
                            toMillis, screenRef.selectedCategories, 11);
                    Future<?> future = EntryRoomDatabase.executor.submit(task5);
                    try {
                        rows = (List<EntryRecord>) future.get();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        rows = null;
                    } catch (ExecutionException ex) {
                        ex.printStackTrace();
                        rows = null;
                    }
                } else if (screenRef.selectedAccounts != null) {
                    // Accounts only within the period, passed where the category list went in the
                    // branch above.
                    ReportRepository accounts = screenRef.viewModel.repository;
                    long fromMillis = 0L;
                    long toMillis = 0L;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault());
                    Date fromDate = null;
                    Date toDate = null;
                    try {
                        fromDate = dateFormat.parse(startText);
                        toDate = dateFormat.parse(endText);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                    if (fromDate != null) {
                        fromMillis = fromDate.getTime();
                    }
                    if (toDate != null) {
                        toMillis = toDate.getTime();
                    }
                    ReportQueryCallable callable = new ReportQueryCallable(accounts, fromMillis,
                            toMillis, screenRef.selectedAccounts, 12);
                    Future<?> future =
                        EntryRoomDatabase.executor.submit(callable);
                    try {
                        rows = (List<EntryRecord>) future.get();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        rows = null;
                    } catch (ExecutionException ex) {
                        ex.printStackTrace();
                        rows = null;
                    }
                } else {
                    // No filter, so only the period limits the rows.
                    ReportRepository reportStore = screenRef.viewModel.repository;
                    long fromMillis = 0L;
                    long toMillis = 0L;
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault());
                    Date fromDate = null;
                    Date toDate = null;
                    try {
                        fromDate = sdf2.parse(startText);
                        toDate = sdf2.parse(endText);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                    if (fromDate != null) {
                        fromMillis = fromDate.getTime();
                    }
                    if (toDate != null) {
                        toMillis = toDate.getTime();
                    }
                    QueryCallable dailyQuery = new QueryCallable(reportStore, fromMillis, toMillis, 3);
                    Future<?> dailyFuture = EntryRoomDatabase.executor.submit(dailyQuery);
                    try {
                        rows = (List<EntryRecord>) dailyFuture.get();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        rows = null;
                    } catch (ExecutionException ex) {
                        ex.printStackTrace();
                        rows = null;
                    }
                }

                // The shown period defaults to today's date, passed through DateFormatUtils for
                // the user's preferred layout.
                Calendar todayCal = Calendar.getInstance();
                String todayStr = DateFormatUtils.formatDate(screenRef,
                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(todayCal.getTime()));
                String displayDate = todayStr;
                // When both bounds exist the label becomes "<start> <to> <end>", using the
                // localized word for "to"; with only one bound the label stays today's date.
                if (startText != null && endText != null) {
                    String start = DateFormatUtils.formatDate(screenRef, startText);
                    String end = DateFormatUtils.formatDate(screenRef, endText);
                    displayDate = StringHelper.concat(start, " ")
                        .append(screenRef.getResources().getString(R.string.to)).append(" ")
                        .append(end).toString();
                }
                // The export type must be non-null, since equals is called on it directly.
                String exportType = (String) instrument;
                // The PDF helper receives the end balance before the start balance and writes its
                // uri straight into pendingUri.
                if (exportType.equals("pdf")) {
                    screenRef.pendingUri = AppUtils.createSummaryReportPdf(
                            screenRef, displayDate, rows, screenRef.endBalance,
                            screenRef.startBalance, screenRef.exportUri);
                } else {
                    double endBal = screenRef.endBalance;
                    double startBal = screenRef.startBalance;
                    Uri outputUri = screenRef.exportUri;
                    Calendar cal = Calendar.getInstance();
                    int currentYear = cal.get(Calendar.YEAR);
                    int currentMonth = cal.get(Calendar.MONTH);
                    int currentDay = cal.get(Calendar.DAY_OF_MONTH);
                    // The "00" pattern pads to at least two digits: day 7 becomes "07", while a
                    // four-digit year keeps all four digits.
                    DecimalFormat fmt = new DecimalFormat("00");
                    StringBuilder keyBuilder = FormatUtils.newBuilderWithRounding(
                            fmt, RoundingMode.DOWN);
                    FormatUtils.appendFormattedWithSuffix(currentYear, fmt, keyBuilder, "-");
                    // Calendar months count from 0, so 1 is added; month index 0 becomes "01".
                    FormatUtils.appendFormattedWithSuffix(currentMonth + 1, fmt, keyBuilder, "-");
                    keyBuilder.append(fmt.format((double) currentDay));
                    String token = DateFormatUtils.formatDate(screenRef, keyBuilder.toString());
                    // The file name is the localized report title, a space, the formatted date and
                    // ".xls"; it is used only when writing to external storage.
                    String fileName = screenRef.getResources().getString(R.string.finance_report_pdf) +
                        " " + token + ".xls";
                    // A positive difference means the end balance exceeds the start balance, for
                    // example 150 − 100 = 50.
                    double diff = endBal - startBal;
                    String endBalStr = CurrencyFormatter.formatAmount(endBal, screenRef);
                    String startBalStr = CurrencyFormatter.formatAmount(startBal, screenRef);
                    String diffStr = CurrencyFormatter.formatAmount(diff, screenRef);
                    // Category labels that mark transfers; rows whose category matches one of them
                    // are written without income and expense colours.
                    String[] transfers = TransferLabels.transferNames;
                    String[] transfersFrom = TransferLabels.accountTransferNames;
                    WorkbookSettings options = new WorkbookSettings();
                    new Locale("en", "EN");
                    // result stays null unless the export reaches the end without a missing
                    // stream, and that null is what pendingUri receives.
                    Uri result = null;
                    File targetFile = null;
                    WritableWorkbook writerPdf = null;
                    // A missing output stream ends the export without a result uri
                    boolean streamMissing = false;
                    // Kept outside the Q branch so it can be closed once the workbook is written.
                    OutputStream streamOut = null;
                    try {
                        // From Android Q on, the workbook is written through the content resolver
                        // to the uri the activity chose, with no file path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            streamOut = screenRef.getContentResolver()
                                    .openOutputStream(outputUri);
                            // A null stream skips all writing below and leaves the result uri
                            // null.
                            if (streamOut == null) {
                                streamMissing = true;
                            } else {
                                try {
                                    writerPdf = com.bumptech.glide.e_2.B(streamOut, options);
                                } catch (Exception exInner) {
                                    exInner.printStackTrace();
                                }
                            }
                        } else {
                            // Before Q, the workbook goes to a folder named after the report title
                            // at the root of external storage.
                            File baseDir = Environment.getExternalStorageDirectory();
                            File appDir = new File(baseDir.getAbsolutePath() +
                                    "/" + screenRef.getResources().getString(R.string.finance_report_pdf));
                            // The folder is created once; mkdirs also makes any missing parent
                            // folders.
                            boolean exists = appDir.isDirectory();
                            if (!exists) {
                                appDir.mkdirs();
                            }
                            File outputFile = new File(appDir, fileName);
                            targetFile = outputFile;

                            try {
                                writerPdf = com.bumptech.glide.e_2.A(outputFile, options);
                            } catch (Exception ex2) {
                                ex2.printStackTrace();
                            }
                        }
                        // Styles are built only when an output target exists; red marks expense
                        // and green marks income.
                        if (!streamMissing) {
                            Colour debitColor = Colour.RED;
                            Colour creditColor = Colour.GREEN;
                            WritableFont debitFont = new WritableFont(WritableFont.ARIAL);
                            debitFont.setColour(debitColor);
                            WritableFont creditFont = new WritableFont(WritableFont.ARIAL);
                            creditFont.setColour(creditColor);
                            WritableCellFormat styleDebit = new WritableCellFormat(debitFont);
                            WritableCellFormat styleCredit = new WritableCellFormat(creditFont);

                            // If the writer could not be created, nothing is written, yet the uri
                            // is still returned below.
                            if (writerPdf != null) {
                                int dataRow;
                                WritableSheet dataWriter =
                                        writerPdf.createSheet(screenRef.getResources().getString(R.string.main_page_title), 0);
                                // Row 0 holds the date token; row 1 is left empty; rows 2 and 3
                                // hold the saved name and address text and the period label.
                                Label dateCell = new Label(0, 0, token);
                                dataWriter.addCell(dateCell);
                                // An unset preference gives an empty string, so the cell is still
                                // written.
                                String orgName =
                                    screenRef.getSharedPreferences("nameAddress", 0).getString("nameAddress", "");
                                Label orgCell = new Label(0, 2, orgName);
                                dataWriter.addCell(orgCell);
                                Label periodCell = new Label(0, 3, displayDate);
                                dataWriter.addCell(periodCell);
                                // Row 4 holds the seven column headers; the income and expense
                                // headers share the colours of their columns.
                                Label dateHeader = new Label(0, 4, screenRef.getResources().getString(R.string.date));
                                dataWriter.addCell(dateHeader);
                                Label memberHeader = new Label(1, 4, screenRef.getResources().getString(R.string.member));
                                dataWriter.addCell(memberHeader);
                                Label categoryHeader = new Label(2, 4, screenRef.getResources().getString(R.string.category));
                                dataWriter.addCell(categoryHeader);
                                Label accountHeader = new Label(3, 4, screenRef.getResources().getString(R.string.account));
                                dataWriter.addCell(accountHeader);
                                Label paymentHeader = new Label(4, 4, screenRef.getResources().getString(R.string.payment));
                                dataWriter.addCell(paymentHeader);
                                Label incomeHeader = new Label(5, 4, screenRef.getResources().getString(R.string.income));
                                incomeHeader.setCellFormat(styleCredit);
                                dataWriter.addCell(incomeHeader);
                                Label expenseHeader = new Label(6, 4, screenRef.getResources().getString(R.string.expense));
                                expenseHeader.setCellFormat(styleDebit);
                                dataWriter.addCell(expenseHeader);
                                // Row 6 is the default when there are no rows, which puts the
                                // summary at rows 7 to 9.
                                int currentRow = 6;

                                // Each entry fills one row, starting at row 5 right below the
                                // headers.
                                for (int idx = 0; idx < rows.size(); idx++) {
                                    long entryDate = rows.get(idx).date;
                                    Date entry = new Date(entryDate);
                                    SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    // Entry idx goes to row idx + 5, so the first entry lands on
                                    // row 5 and the third on row 7.
                                    dataRow = idx + 5;
                                    String formattedDate = dateFmt.format(entry);
                                    String datetimeStr = DateFormatUtils.formatDate(screenRef, formattedDate);
                                    // The time preference is read for every row; value 1 adds the
                                    // entry's time on a second line of the date cell.
                                    SharedPreferences prefs = screenRef.getSharedPreferences("timeInReports", 0);
                                    int showTimeFlag = prefs.getInt("timeInReports", 0);
                                    if (showTimeFlag == 1) {
                                        String timePart = DateFormatUtils.formatTime(screenRef, entryDate);
                                        datetimeStr = datetimeStr + "\n" + timePart;
                                    }
                                    String memberValue = rows.get(idx).subcategory;
                                    String categoryValue = rows.get(idx).category;
                                    String noteValue = rows.get(idx).notes;
                                    String accountValue = rows.get(idx).accounts;
                                    String paymentValue = rows.get(idx).paymentMethod;
                                    double incomeNum = rows.get(idx).income;
                                    double expenseNum = rows.get(idx).expense;
                                    String incomeStr = CurrencyFormatter.formatAmount(incomeNum, screenRef);
                                    String expenseStr = CurrencyFormatter.formatAmount(expenseNum, screenRef);
                                    // A non-empty note is appended to the category cell on its own
                                    // line.
                                    if (!TextUtils.isEmpty(noteValue)) {
                                        categoryValue = categoryValue + "\n" + noteValue;
                                    }
                                    Label cellDate = new Label(0, dataRow, datetimeStr);
                                    dataWriter.addCell(cellDate);
                                    Label cellMember = new Label(1, dataRow, memberValue);
                                    dataWriter.addCell(cellMember);
                                    Label cellCategory = new Label(2, dataRow, categoryValue);
                                    dataWriter.addCell(cellCategory);
                                    Label cellAccount = new Label(3, dataRow, accountValue);
                                    dataWriter.addCell(cellAccount);
                                    Label cellPayment = new Label(4, dataRow, paymentValue);
                                    dataWriter.addCell(cellPayment);
                                    // The lookup uses the category after any note was added, so it
                                    // matches only rows without a note or a category exactly equal
                                    // to a transfer label.
                                    boolean isTransfer = Arrays.asList(transfers).contains(categoryValue) ||
                                        Arrays.asList(transfersFrom).contains(categoryValue);
                                    if (isTransfer) {
                                        Label plainIncome = new Label(5, dataRow, incomeStr);
                                        dataWriter.addCell(plainIncome);
                                        Label plainExpense = new Label(6, dataRow, expenseStr);
                                        dataWriter.addCell(plainExpense);
                                    } else {
                                        Label incomeCell = new Label(5, dataRow, incomeStr);
                                        incomeCell.setCellFormat(styleCredit);
                                        dataWriter.addCell(incomeCell);
                                        Label expenseCell = new Label(6, dataRow, expenseStr);
                                        expenseCell.setCellFormat(styleDebit);
                                        dataWriter.addCell(expenseCell);
                                    }
                                    // Tracks the row just below the last entry; with three entries
                                    // the last idx is 2, giving 8.
                                    currentRow = idx + 6;
                                }

                                // The three summary rows sit one row below that mark; with three
                                // entries they are rows 9, 10 and 11, in column 2 for labels and
                                // column 3 for amounts.
                                int summaryRow = currentRow + 1;
                                Label labelStartBal = new Label(2, summaryRow, screenRef.getResources().getString(R.string.startBalance));
                                dataWriter.addCell(labelStartBal);
                                Label valueStartBal = new Label(3, summaryRow, endBalStr);
                                valueStartBal.setCellFormat(styleCredit);
                                dataWriter.addCell(valueStartBal);
                                Label labelEndBal = new Label(2, currentRow + 2, screenRef.getResources().getString(R.string.endBalance));
                                dataWriter.addCell(labelEndBal);
                                Label valueEndBal = new Label(3, currentRow + 2, startBalStr);
                                valueEndBal.setCellFormat(styleDebit);
                                dataWriter.addCell(valueEndBal);
                                Label difLabel = new Label(2, currentRow + 3, screenRef.getResources().getString(R.string.difference));
                                dataWriter.addCell(difLabel);

                                // The difference is green when positive, red when negative and
                                // unstyled when zero.
                                if (diff > 0.0) {
                                    Label difCell = new Label(3, currentRow + 3, diffStr);
                                    difCell.setCellFormat(styleCredit);
                                    dataWriter.addCell(difCell);
                                } else if (diff < 0.0) {
                                    Label difCell = new Label(3, currentRow + 3, diffStr);
                                    difCell.setCellFormat(styleDebit);
                                    dataWriter.addCell(difCell);
                                } else {
                                    Label difCell = new Label(3, currentRow + 3, diffStr);
                                    dataWriter.addCell(difCell);
                                }

                                // write must come before close; the stream is closed afterwards so
                                // the content uri receives all the bytes.
                                writerPdf.write();
                                writerPdf.close();
                                // jxl leaves the stream it was handed open.
                                if (streamOut != null) streamOut.close();
                            }
                        }
                    } catch (Exception ex) {
                        // Any failure while opening, writing or closing is only printed; a uri is
                        // still returned below unless the stream was missing.
                        ex.printStackTrace();
                    }
                    // On Q and later the chosen uri is returned; earlier, the file is wrapped in a
                    // content uri so other apps can open it.
                    if (!streamMissing) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            result = outputUri;
                        } else {
                            String pkg = screenRef.getApplicationContext().getPackageName();
                            // The FileProvider authority is the package name followed by
                            // ".provider".
                            String authority = pkg + ".provider";
                            result = FileProvider.getUriForFile(screenRef, authority, targetFile);
                        }
                    }
                    // Set on this background thread before the UI task is posted, so the UI task
                    // can read the uri.
                    screenRef.pendingUri = result;
                }

                // Hands the export type and rows to the UI thread through TaskRunnable; this also
                // happens when rows is null.
                screenRef.runOnUiThread(new TaskRunnable(screenRef, 1, exportType, rows));
                break;
            }
        }
    }
}
