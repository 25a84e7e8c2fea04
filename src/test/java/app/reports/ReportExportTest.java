/*
 * Robolectric tests that drive each report export through the app's own screens and then read back
 * the file the screen hands on. Each test first writes entries or notes through the database
 * executors and waits for them. It then builds the main screen with an account stored in shared
 * preferences and reaches the export through drawer items, pager pages, options menus and list
 * dialogs. It waits for the intent the screen starts and opens that intent's URI through the
 * content resolver, parsing PDFs with iText and Excel files with jxl. Expected amounts go through
 * the app's currency formatter. SharedDocuments is registered under the "media" authority so that
 * exports written to shared storage land in cache files the test can read, and NoDocuments
 * replaces it when a test needs the writes to fail.
 */
package app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.RuntimeEnvironment;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.currency.CurrencyFormatter;
import app.db.query.ReportRepository;
import app.ui2.CategoryTotal;
import app.ui2.CategoryViewModel;
import app.ui2.DashboardFragment;
import app.ui2.EntryCountCallable;
import app.ui2.EntryListAdapter;
import app.ui2.EntryRecord;
import app.ui2.ExpenseRecord;
import app.ui2.ExportDialogFragment;
import app.ui2.ExportReportFragment;
import app.ui2.LabeledTime;
import app.ui2.NoteBookViewModel;
import app.ui2.RecordCountCallable;
import app.ui2.ReportFragment;
import app.ui2.ReportFragment3;
import app.ui2.ReportFragment4;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Calendar;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import incomeexpense.incomeexpense.AllAccountTransactionActivity;
import incomeexpense.incomeexpense.BudgetActivity;
import incomeexpense.incomeexpense.CategoryActivity;
import incomeexpense.incomeexpense.CategoryChart;
import incomeexpense.incomeexpense.EntryJobsTest;
import incomeexpense.incomeexpense.EntryRoomDatabase;
import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.TransactionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The exports, each from the app's start to the file the screen opens or shares. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportExportTest {
    /**
     * The Robolectric application, used as a plain Context and, cast to Application, for the
     * repository and the view models.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * 3,600,000 ms. Offsets of one or two hours from today() or thisMonth() keep an entry inside
     * that day or month, while 40 * 24 * HOUR before the month's start always falls in an earlier
     * month, because no month has 40 days.
     */
    private static final long HOUR = 3600 * 1000;

    /**
     * Runs before every test, so each test starts with a test WorkManager, the notification
     * permission, an open database and a fresh documents provider.
     */
    @Before
    public void start() throws Exception {
        EntryJobsTest.forgetFileProviderFolders();
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        // Robolectric treats permissions as denied until they are granted, so checks for
        // POST_NOTIFICATIONS pass from here on.
        shadowOf((Application) context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Opens the database singleton before any entry is written; closeDatabase() releases it
        // again after the test.
        EntryRoomDatabase.getInstance(context);
        Robolectric.setupContentProvider(SharedDocuments.class, "media");
    }

    @After
    public void closeDatabase() {
        // Closing and clearing the static instance means the next test does not see this test's
        // database.
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    private void add(EntryRecord entry) throws Exception {
        // Submits the write to the database executor and blocks on get(), so the row is stored
        // before any screen queries it. A failure inside the callable surfaces here as an
        // ExecutionException.
        EntryRoomDatabase.executor.submit(new RecordCountCallable(new ReportRepository((Application) context), entry, 1)).get();
    }

    /** The start of this month. */
    private static long thisMonth() {
        // Calendar.set with these six fields leaves MILLISECOND as it was, so the result is local
        // midnight on the 1st plus less than a second. The hour offsets the tests add keep entries
        // well clear of that.
        Calendar day = Calendar.getInstance();
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1, 0, 0, 0);
        return day.getTimeInMillis();
    }

    /** The start of today. */
    private static long today() {
        // As in thisMonth(), only the date and time-of-day fields are reset, in the default time
        // zone; the current milliseconds stay.
        Calendar day = Calendar.getInstance();
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return day.getTimeInMillis();
    }

    /** The app's start with the given account chosen: the main screen. */
    private MainActivity main(String account) {
        // commit() writes synchronously, so the account is stored before the activity below is
        // created. Mode 0 is MODE_PRIVATE.
        context.getSharedPreferences("accounts", 0).edit().putString("accounts", account).commit();
        // setup() takes the activity through create, start, post-create and resume; idle() then
        // runs whatever it posted to the main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The screen the main screen's drawer item opens. */
    private static <T extends Activity> T fromDrawer(MainActivity main, int item, Class<T> screen) {
        // performIdentifierAction fires the drawer's item handler as a tap would. The screen that
        // handler starts is then built by next().
        NavigationView drawer = main.findViewById(R.id.nav_view_bottom);
        drawer.getMenu().performIdentifierAction(item, 0);
        return next(main, screen);
    }

    /** The screen the given one started, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the oldest recorded intent, so a second call returns the
        // one started after it. Robolectric does not launch the target itself, so the screen is
        // built here from the same intent and receives its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return started;
    }

    /** Picks an item of the screen's options menu (its own items and those of the page it shows). */
    private static void menu(Activity screen, int id) {
        // A fresh menu is filled by onCreatePanelMenu, which lets the activity and its attached
        // fragments add their items. The chosen item is then dispatched as a selection, so menu
        // items contributed by the current page work as well.
        Menu menu = new MenuBuilder(screen);
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
        idle();
    }

    /** Picks an item of the list dialog the screen shows last. */
    private static void choose(int item) {
        // The index counts the dialog's list items from 0. What each index picks differs between
        // screens: for example, 0 is PDF on the budget screen but Excel on the categories screen,
        // as the call-site comments show.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /** What the screen hands the finished file to (the export runs on its own thread; 10 s at most). */
    private static Intent handedOn(Activity screen) throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps, which is about 10,000 ms. It idles each round
        // so that work the export thread posted back to the main thread can run. peek leaves the
        // intent in place; the final get removes it, or returns null after the timeout, so callers
        // then fail on that null.
        for (int i = 0; i < 500 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void idle() {
        // The main looper does not run queued tasks by itself in these tests; idle() runs every
        // task that is due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String money(double amount) {
        // Expected strings are built with the same formatter the exports use, so the assertions
        // hold for any locale, including the Arabic test.
        return CurrencyFormatter.format(amount, context);
    }

    private String pdfText(Uri uri) throws Exception {
        // The content resolver serves both SharedDocuments rows and the app's own provider URIs.
        // The stream is closed by try-with-resources, and the reader by the overload below.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return pdfText(new PdfReader(in));
        }
    }

    private static String pdfText(PdfReader reader) throws Exception {
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1. A newline after each page keeps text from adjacent pages
        // separate.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    private Sheet sheet(Uri uri) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The sheet is used after the stream closes, so this relies on jxl reading the whole
            // workbook during getWorkbook.
            return Workbook.getWorkbook(in).getSheet(0);
        }
    }

    /** The cells of one column from row {@code from} to before row {@code to}, joined by "|". */
    private static String column(Sheet sheet, int column, int from, int to) {
        // Rows run from {@code from} inclusive to {@code to} exclusive, and jxl indexes cells as
        // (column, row) from 0. For example, column(sheet, 1, 4, 8) reads rows 4 to 7; an empty
        // cell adds nothing between two bars, giving "Rent|Food||Total".
        StringBuilder cells = new StringBuilder();
        for (int row = from; row < to; row++) {
            cells.append(row > from ? "|" : "").append(sheet.getCell(column, row).getContents());
        }
        return cells.toString();
    }

    /** Sets the category's budget on a budget tab as the app does: its add button, the category sheet, the amount. */
    private static void budget(View add, String category, String amount) {
        // The add button opens a dialog with a category grid; the loop below finds the position of
        // the item whose label matches. It has no bound, so an absent category ends in an
        // exception from getItem. The position is passed both as the position and as the id of the
        // click.
        add.performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid_category);
        int row = 0;
        while (!((ExpenseRecord) grid.getAdapter().getItem(row)).label.equals(category)) row++;
        grid.performItemClick(null, row, row);
        // After the category is picked, the newest alert dialog is the amount prompt; its view is
        // taken to be the EditText that the positive button reads.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(amount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Jumps to the page without animation, then idles so the pager creates its fragment.
     * FragmentStateAdapter tags each fragment "f" plus its item id, which equals the position
     * here; the result is null if no fragment was created.
     */
    private static Fragment page(FragmentActivity screen, int pager, int position) {
        ((ViewPager2) screen.findViewById(pager)).setCurrentItem(position, false);
        idle();
        return screen.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Seeds spending of 30 and 20 in the "Home" account and 999 in "Other". Only Home's 50 counts
     * against the Food budgets: 300 - 50 leaves 250 for the month, 80 - 50 leaves 30 for the week
     * and 900 - 50 leaves 850 for the year.
     */
    @Test
    public void budgetTabsExportEachCategorysBudgetAndSpendingAsPdfAndExcel() throws Exception {
        long today = today();
        add(new EntryRecord(30, 0, "", today + HOUR, null, "Food", "ic", null, "Cash", 0, null, 0, "Home", 0, 0));
        add(new EntryRecord(20, 0, "", today + 2 * HOUR, null, "Food", "ic", null, "Cash", 0, null, 0, "Home", 0, 0));
        add(new EntryRecord(999, 0, "", today + HOUR, null, "Food", "ic", null, "Cash", 0, null, 0, "Other", 0, 0));
        // budget() searches the category grid by label, so Food must exist as a category before
        // the budget screen opens.
        new CategoryViewModel((Application) context).insert(new ExpenseRecord("Food", "ic_food", 0, "Expense", 0));
        BudgetActivity budgets = fromDrawer(main("Home"), R.id.Budget, BudgetActivity.class);
        ReportFragment month = (ReportFragment) page(budgets, R.id.pagerBudget, 0);
        budget(month.binding.fab, "Food", "300");

        menu(budgets, R.id.action_pdf);
        choose(0); // PDF
        String text = pdfText(sharedAndOpened(budgets));
        // The month's budget, the account's spending and what is left, then the totals.
        assertTrue(text, text.contains("Home") && text.contains("Food " + money(300) + " " + money(50) + " " + money(250)));

        menu(budgets, R.id.action_pdf);
        choose(1); // Excel
        Sheet sheet = sheet(sharedAndOpened(budgets));
        // Row 4 holds the Food line and row 6 the totals. row() reads every column of the sheet,
        // so this also checks that the sheet is exactly four columns wide.
        assertEquals("Food|" + money(300) + "|" + money(50) + "|" + money(250), row(sheet, 4));
        assertEquals("Total|" + money(300) + "|" + money(50) + "|" + money(250), row(sheet, 6));

        // The week's and the year's tabs: their own budgets, exported the same way.
        ExportReportFragment week = (ExportReportFragment) page(budgets, R.id.pagerBudget, 1);
        // Each tab keeps its own budget, so the week's 80 is set separately from the month's 300.
        budget(week.binding.fab, "Food", "80");
        menu(budgets, R.id.action_pdf);
        choose(1); // Excel
        sheet = sheet(sharedAndOpened(budgets));
        // Cell (0, 2), the account line, is prefixed so the account and the row are checked in one
        // assertion.
        assertEquals("Account: Home|Food|" + money(80) + "|" + money(50) + "|" + money(30),
                sheet.getCell(0, 2).getContents() + "|" + row(sheet, 4));
        menu(budgets, R.id.action_pdf);
        choose(0); // PDF
        text = pdfText(sharedAndOpened(budgets));
        assertTrue(text, text.contains("Food " + money(80) + " " + money(50) + " " + money(30)));
        ExportDialogFragment year = (ExportDialogFragment) page(budgets, R.id.pagerBudget, 2);
        budget(year.binding.fab, "Food", "900");
        // The year tab's three bound text views show the budget, the spending and what is left on
        // screen before anything is exported.
        assertEquals(money(900) + "|" + money(50) + "|" + money(850), year.binding.summaryText.getText() + "|"
                + year.binding.countText.getText() + "|" + year.binding.emptyText.getText());
        menu(budgets, R.id.action_pdf);
        choose(0); // PDF
        text = pdfText(sharedAndOpened(budgets));
        assertTrue(text, text.contains("Food " + money(900) + " " + money(50) + " " + money(850)));
        menu(budgets, R.id.action_pdf);
        choose(1); // Excel
        assertEquals("Food|" + money(900) + "|" + money(50) + "|" + money(850), row(sheet(sharedAndOpened(budgets)), 4));
    }

    /**
     * This month's expenses are Food 30 + 20 = 50 and Rent 150, a total of 200, so the shares are
     * 75 % and 25 %. Income is Salary 400 and Gift 100, a total of 500, giving 80 % and 20 %. The
     * Rent of 999, 40 days before the month began, is left out.
     */
    @Test
    public void categoryChartTabsExportEachCategorysTotalAsPdfAndExcel() throws Exception {
        long month = thisMonth();
        add(new EntryRecord(30, 0, "", month + HOUR, null, "Food", "ic", null, "Cash", 0, null, 0, "Chart", 0, 0));
        add(new EntryRecord(20, 0, "", month + 2 * HOUR, null, "Food", "ic", null, "Cash", 0, null, 0, "Chart", 0, 0));
        add(new EntryRecord(150, 0, "", month + HOUR, null, "Rent", "ic", null, "Cash", 0, null, 0, "Chart", 0, 0));
        add(new EntryRecord(0, 400, "", month + HOUR, null, "Salary", "ic", null, "Bank", 0, null, 0, "Chart", 0, 0));
        add(new EntryRecord(0, 100, "", month + HOUR, null, "Gift", "ic", null, "Bank", 0, null, 0, "Chart", 0, 0));
        add(new EntryRecord(999, 0, "", month - 40 * 24 * HOUR, null, "Rent", "ic", null, "Cash", 0, null, 0, "Chart", 0, 0));
        CategoryChart charts = fromDrawer(main("Chart"), R.id.CategoryChart, CategoryChart.class);
        // Page 1 of the chart pager holds the expense chart and page 2 the income chart. Each is
        // switched to its monthly view before exporting.
        ReportFragment3 expenses = (ReportFragment3) page(charts, R.id.content_view_pager, 1);
        expenses.getView().findViewById(R.id.monthly_tab).performClick();
        idle();

        // Each category's total and share of the month's expenses, then their total; the earlier rent stays out.
        String text = pdfText(exported(charts, 0, "application/pdf"));
        // Percentages are also formatted with the currency formatter before " %" is appended. The
        // total line ends in " -" where a share would go.
        assertTrue(text, text.contains(money(150) + " " + money(75) + " %\n" + money(50) + " " + money(25) + " %\n" + money(200) + " -"));
        Sheet sheet = sheet(exported(charts, 1, "application/vnd.ms-excel"));
        // Rows 4 to 7 are read: the two categories in the order the export writes them (Rent
        // before Food here), a blank row, then the total.
        assertEquals("Rent|Food||Total", column(sheet, 1, 4, 8));
        assertEquals(money(150) + "|" + money(50) + "||" + money(200), column(sheet, 2, 4, 8));
        assertEquals(money(75) + " %|" + money(25) + " %", column(sheet, 3, 4, 6));

        ReportFragment4 income = (ReportFragment4) page(charts, R.id.content_view_pager, 2);
        income.getView().findViewById(R.id.btn_monthly).performClick();
        idle();
        text = pdfText(exported(charts, 0, "application/pdf"));
        assertTrue(text, text.contains(money(400) + " " + money(80) + " %\n" + money(100) + " " + money(20) + " %\n" + money(500) + " -"));
        sheet = sheet(exported(charts, 1, "application/vnd.ms-excel"));
        assertEquals("Salary|Gift||Total", column(sheet, 1, 4, 8));
        assertEquals(money(400) + "|" + money(100) + "||" + money(500), column(sheet, 2, 4, 8));
        assertEquals(money(80) + " %|" + money(20) + " %", column(sheet, 3, 4, 6));
    }

    /**
     * Re-registers "media" with NoDocuments, so every export that writes through it cannot open
     * its file. Each screen is then expected to show its own error toast and close its progress
     * dialog.
     */
    @Test
    public void exportsWithNowhereToWriteSaySoAndCloseTheirProgress() throws Exception {
        long today = today();
        add(new EntryRecord(30, 0, "", today + HOUR, null, "Food", "ic", null, "Card", 0, null, 0, "Wallet", 0, 0));
        add(new EntryRecord(0, 400, "", today + HOUR, null, "Salary", "ic", null, "Card", 0, null, 0, "Wallet", 0, 0));
        Robolectric.setupContentProvider(NoDocuments.class, "media");

        CategoryChart charts = fromDrawer(main("Wallet"), R.id.CategoryChart, CategoryChart.class);
        for (int tab = 1; tab <= 2; tab++) {
            page(charts, R.id.content_view_pager, tab);
            menu(charts, R.id.filter);
            choose(0); // PDF
            // The two chart tabs report failure with different strings: tab 1 with R.string.error,
            // tab 2 with R.string.toast_error.
            failedWith(context.getString(tab == 1 ? R.string.error : R.string.toast_error));
        }
        CategoryActivity categories = fromDrawer(main("Wallet"), R.id.Category, CategoryActivity.class);
        menu(categories, R.id.thisMonth);
        choose(0); // Excel
        failedWith(context.getString(R.string.no_app));
        menu(categories, R.id.thisMonth);
        choose(1); // PDF
        failedWith(context.getString(R.string.failed_to_create_export_file));

        // A new main screen is built for each path; the Wallet account is stored again each time
        // by main().
        MainActivity main = main("Wallet");
        ((DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).binding.transferButton.performClick();
        TransactionActivity list = next(main, TransactionActivity.class);
        menu(list, R.id.action_pdf);
        choose(0); // share
        failedWith(context.getString(R.string.no_app));
        PaymentMethodTransactionActivity card = cardToday();
        menu(card, R.id.action_export);
        choose(0); // PDF
        failedWith(context.getString(R.string.pdf_json_data_saving_failed));
    }

    /** Waits for the export's toast (10 s at most); its progress dialog is closed by then. */
    private static void failedWith(String message) throws InterruptedException {
        // Same 10 s polling as handedOn(), waiting for a toast instead of an intent. The latest
        // dialog is expected to be the export's progress dialog, so it must no longer be showing.
        // Resetting the toasts keeps a later call from matching this one.
        for (int i = 0; i < 500 && !ShadowToast.showedToast(message); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(message, ShadowToast.showedToast(message));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
    }

    /** The file a category chart tab exports in the format picked from its menu (0 PDF, 1 Excel) and opens. */
    private Uri exported(Activity charts, int format, String type) throws InterruptedException {
        // On the chart screen, the format list sits behind the filter item, and the file is opened
        // with ACTION_VIEW and the given MIME type rather than shared.
        menu(charts, R.id.filter);
        choose(format);
        Intent view = handedOn(charts);
        assertEquals(Intent.ACTION_VIEW + " " + type, view.getAction() + " " + view.getType());
        return view.getData();
    }

    /**
     * Writes four notes: three today, of which two are "pending" and one "completed", and one 40
     * days earlier. The PDF numbers the month's three notes 1 to 3 and lists the counts 2, 1 and
     * 3, formatted as amounts.
     */
    @Test
    public void notesPageExportsThisMonthsNotesAsPdf() throws Exception {
        long today = today();
        NoteBookViewModel notes = new NoteBookViewModel((Application) context);
        // "Shop" sits at today() itself, which is the very start of the day, and still counts as
        // today's note.
        for (LabeledTime note : new LabeledTime[]{new LabeledTime("Pay rent", "pending", today + HOUR), new LabeledTime("Call bank",
                "completed", today + 2 * HOUR), new LabeledTime("Shop", "pending", today), new LabeledTime("Old", "pending", today - 40 * 24 * HOUR)}) {
            // get() waits for each note's write before the next one, so all four are stored before
            // the main screen is built.
            EntryRoomDatabase.databaseWriteExecutor.submit(new EntryCountCallable(notes.dispatchListener, note, 1)).get();
        }
        MainActivity main = main("Wallet");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        idle();
        // On the notes tab the PDF item exports straight away, with no format dialog, and the file
        // is opened rather than shared.
        menu(main, R.id.action_pdf);
        Intent view = handedOn(main);
        assertEquals(Intent.ACTION_VIEW + " application/pdf", view.getAction() + " " + view.getType());
        String text = pdfText(view.getData());
        // The month's three notes numbered in turn (their titles, dates and states are drawn as pictures), then
        // the counts of open, done and all notes; the earlier note stays out.
        assertTrue(text, text.contains("\n1\n2\n3\n") && text.contains(money(2) + "\n" + money(1) + "\n" + money(3) + "\n"));
        assertFalse(text, text.contains("\n4\n"));
    }

    /** The file the screen offers to share and then opens. */
    private static Uri sharedAndOpened(Activity screen) throws InterruptedException {
        // These screens start the viewer first and the share chooser second, and intents are taken
        // oldest first. The share's first stream must be the same URI as the one opened.
        Intent view = handedOn(screen);
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(view.getData(), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));
        return view.getData();
    }

    /** The cells of one row, joined by "|". */
    private static String row(Sheet sheet, int row) {
        // Covers every column up to sheet.getColumns(), the width of the widest row, so the result
        // of a shorter row ends in empty cells.
        StringBuilder cells = new StringBuilder();
        for (int column = 0; column < sheet.getColumns(); column++) {
            cells.append(column > 0 ? "|" : "").append(sheet.getCell(column, row).getContents());
        }
        return cells.toString();
    }

    /**
     * The opening balance is -999 from last month's Rent. The month's rows run -999 + 2000 = 1001,
     * then 1001 - 75.25 = 925.75. The totals are income 2000, expense 75.25 and difference
     * 1924.75, followed by the opening balance -999 and the closing balance 925.75.
     */
    @Test
    public void transactionListExportsThisMonthAsPdfToShareAndAsExcelToOpen() throws Exception {
        long month = thisMonth();
        add(new EntryRecord(0, 2000, "pay", month + HOUR, null, "Salary", "ic", null, "Bank", 0, null, 0, "Wallet", 0, 0));
        // An empty file is enough: it has to exist for the attachment to be shared through the
        // app's provider.
        File receipt = new File(context.getFilesDir(), "receipt.jpg");
        receipt.createNewFile();
        add(new EntryRecord(75.25, 0, "lunch", month + 2 * HOUR, receipt.getPath(), "Food", "ic", null, "Card", 0, null, 0, "Wallet", 0, 0));
        add(new EntryRecord(999, 0, "old", month - 40 * 24 * HOUR, null, "Rent", "ic", null, "Cash", 0, null, 0, "Wallet", 0, 0));
        MainActivity main = main("Wallet");
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        dashboard.binding.transferButton.performClick();
        TransactionActivity list = next(main, TransactionActivity.class);
        list.binding.labelText.performClick(); // this month
        idle();

        menu(list, R.id.action_pdf);
        choose(0); // share
        Intent chooser = handedOn(list);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The report (a Documents row from Android 10 on), then the entries' attachments through the app's provider.
        List<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // "/1" is the first row SharedDocuments handed out in this test, so the report must be the
        // first file inserted.
        assertEquals("content://media/external/file/1|content://incomeexpense.incomeexpense.provider/files/receipt.jpg",
                files.get(0) + "|" + files.get(1));
        Uri pdf = files.get(0);
        // Sharing starts only the chooser, with no viewer after it.
        assertNull(shadowOf(list).getNextStartedActivity());
        String text = pdfText(pdf);
        // The month's rows with their running balance after the earlier entry's -999, then income,
        // expense, difference, opening and closing balance.
        for (String expected : new String[]{money(1001), money(925.75), money(2000), money(75.25), money(1924.75), money(-999)}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }

        menu(list, R.id.action_excel);
        // In the Excel dialog, index 1 opens the file instead of sharing it, so a single
        // ACTION_VIEW intent follows.
        choose(1); // open
        Intent view = handedOn(list);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());
        assertNull(shadowOf(list).getNextStartedActivity());
        Sheet sheet = sheet(view.getData());
        // The opening balance and the month's rows with their running balance, then the totals as in the PDF.
        assertEquals(money(-999) + "|" + money(1001) + "|" + money(925.75), column(sheet, 6, 5, 8));
        assertEquals(money(2000) + "|" + money(75.25) + "|" + money(1924.75) + "|" + money(-999) + "|" + money(925.75),
                column(sheet, 3, 10, 15));
    }

    /**
     * Today has a gift of 300 in Wallet and a taxi of 45.5 in Savings, so the day across all
     * accounts is income 300, expense 45.5 and difference 254.5. The old Rent of 999 falls outside
     * the chosen day.
     */
    @Test
    public void allAccountsExportTheChosenDayAsPdfAndExcel() throws Exception {
        long today = today();
        add(new EntryRecord(0, 300, "gift", today + HOUR, null, "Gift", "ic", null, "Cash", 0, null, 0, "Wallet", 0, 0));
        add(new EntryRecord(45.5, 0, "taxi", today + 2 * HOUR, null, "Travel", "ic", null, "Card", 0, null, 0, "Savings", 0, 0));
        add(new EntryRecord(999, 0, "old", today - 40 * 24 * HOUR, null, "Rent", "ic", null, "Cash", 0, null, 0, "Wallet", 0, 0));
        AllAccountTransactionActivity all = fromDrawer(main("Wallet"), R.id.AllAccountTransaction, AllAccountTransactionActivity.class);
        menu(all, R.id.action_custom_dates); // opens on today
        // The custom dates dialog opens on today, so confirming it without changes selects the
        // day.
        ShadowDialog.getLatestDialog().findViewById(R.id.setdates).performClick();
        idle();

        menu(all, R.id.action_export_report);
        choose(0); // PDF
        // This screen starts the chooser first and the viewer second, the reverse of
        // sharedAndOpened(), so the two intents are taken in that order.
        Intent chooser = handedOn(all);
        Intent view = shadowOf(all).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(view.getData(), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));
        String text = pdfText(view.getData());
        // Both accounts' entries of the day, then the day's income, expense and difference.
        assertTrue(text, text.contains(money(300) + "\n" + money(45.5)) && text.contains(money(254.5)));
        assertFalse(text, text.contains(money(999)));

        menu(all, R.id.action_export_report);
        choose(1); // Excel
        // The chooser is consumed here only to reach the viewer intent that follows it.
        handedOn(all);
        Sheet sheet = sheet(shadowOf(all).getNextStartedActivity().getData());
        // One row per entry, in columns 3 (account), 5 (income) and 6 (expense); the day's totals
        // follow in rows 8 to 10 of column 3.
        assertEquals("Wallet|Savings", column(sheet, 3, 5, 7));
        assertEquals(money(300) + "|" + money(0), column(sheet, 5, 5, 7));
        assertEquals(money(0) + "|" + money(45.5), column(sheet, 6, 5, 7));
        assertEquals(money(300) + "|" + money(45.5) + "|" + money(254.5), column(sheet, 3, 8, 11));
    }

    /** The Card payment method's entries of today, opened from the main screen's list of payment methods. */
    private PaymentMethodTransactionActivity cardToday() {
        // Committed before main() builds the screen, like the account, so it is in place when the
        // dashboard starts.
        context.getSharedPreferences("showPaymentMethod", 0).edit().putInt("showPaymentMethod", 1).commit();
        MainActivity main = main("Wallet");
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView methods = dashboard.binding.piecardRecyclerview;
        List<CategoryTotal> rows = ((EntryListAdapter) methods.getAdapter()).items;
        int card = 0;
        while (!rows.get(card).name.trim().equals("Card")) card++;
        // findViewHolderForAdapterPosition only finds holders that are laid out, so the list is
        // measured and laid out at a fixed 1000 × 2000 before the Card row is clicked. The search
        // loop above has no bound, so a missing "Card" row ends in an exception.
        methods.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        methods.layout(0, 0, 1000, 2000); // the list sits below the screen's fold
        methods.findViewHolderForAdapterPosition(card).itemView.performClick();
        PaymentMethodTransactionActivity screen = next(main, PaymentMethodTransactionActivity.class);
        screen.binding.valueView.performClick(); // today
        idle();
        return screen;
    }

    /**
     * The "ar" qualifier gives the app an Arabic locale. NATIVE graphics make bitmaps draw real
     * pixels, so pictures drawn from text can be told apart from blank ones.
     */
    @Test
    @Config(qualifiers = "ar")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paymentMethodPdfInArabicHoldsItsTextAsDrawnPictures() throws Exception {
        add(new EntryRecord(65.5, 0, "trip", today() + HOUR, null, "Fuel", "ic", null, "Card", 0, null, 0, "Wallet", 0, 0));
        PaymentMethodTransactionActivity screen = cardToday();
        menu(screen, R.id.action_export);
        choose(0); // PDF
        handedOn(screen);
        Uri pdf = shadowOf(screen).getNextStartedActivity().getData();
        // The device's language is one iText's fonts can't write: the dates, titles, amounts and totals are
        // drawn as pictures, and the text layer holds none of them.
        assertEquals("", pdfText(pdf).trim());
        assertTrue(drawnPictures(pdf) > 20);
    }

    /** The pictures in the PDF that hold a drawing (more than one colour). */
    private int drawnPictures(Uri uri) throws Exception {
        // A one-element array lets the anonymous listener increment a count the enclosing method
        // can read, since captured locals must be effectively final.
        int[] drawn = {0};
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            PdfReader reader = new PdfReader(in);
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                new PdfReaderContentParser(reader).processContent(page, new RenderListener() {
                    @Override public void beginTextBlock() {}
                    @Override public void renderText(TextRenderInfo info) {}
                    @Override public void endTextBlock() {}
                    // Counts an image once, as soon as any pixel differs from the pixel at (0, 0).
                    // Index i walks the pixels row by row: in a 3 × 2 image, i = 4 gives (1, 1). A
                    // single-colour image is not counted.
                    @Override public void renderImage(ImageRenderInfo info) {
                        try {
                            BufferedImage image = info.getImage().getBufferedImage();
                            for (int i = 1; i < image.getWidth() * image.getHeight(); i++) {
                                if (image.getRGB(i % image.getWidth(), i / image.getWidth()) != image.getRGB(0, 0)) {
                                    drawn[0]++;
                                    return;
                                }
                            }
                        } catch (IOException e) {
                            // renderImage cannot throw checked exceptions, so an image that fails
                            // to decode is rethrown unchecked and fails the test.
                            throw new UncheckedIOException(e);
                        }
                    }
                });
            }
        }
        return drawn[0];
    }

    /**
     * The Card balance before today is -999. Today's refund of 40 brings it to -959, and the fuel
     * of 65.5 to -1024.5. The totals are expense 65.5, income 40, difference -25.5, opening -999
     * and closing -1024.5. The Cash snack of 12 belongs to another payment method and stays out.
     */
    @Test
    public void paymentMethodExportsTheDayAsPdfAndExcel() throws Exception {
        long today = today();
        add(new EntryRecord(0, 40, "shoes", today + HOUR, null, "Refund", "ic", null, "Card", 0, null, 0, "Wallet", 0, 0));
        add(new EntryRecord(65.5, 0, "trip", today + 2 * HOUR, null, "Fuel", "ic", null, "Card", 0, null, 0, "Wallet", 0, 0));
        add(new EntryRecord(12, 0, "snack", today + HOUR, null, "Food", "ic", null, "Cash", 0, null, 0, "Wallet", 0, 0));
        add(new EntryRecord(999, 0, "old", today - 40 * 24 * HOUR, null, "Rent", "ic", null, "Card", 0, null, 0, "Wallet", 0, 0));
        PaymentMethodTransactionActivity screen = cardToday();

        menu(screen, R.id.action_export);
        choose(0); // PDF
        Intent chooser = handedOn(screen);
        Intent view = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(view.getData(), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));
        String text = pdfText(view.getData());
        // The day's card entries, each with the balance after it from the earlier -999, then the totals.
        for (String expected : new String[]{money(-999), money(40) + " " + money(-959), money(65.5), money(-25.5)}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }
        assertFalse(text, text.contains(money(12)));

        menu(screen, R.id.action_export);
        choose(1); // Excel
        handedOn(screen);
        Sheet sheet = sheet(shadowOf(screen).getNextStartedActivity().getData());
        // Column 6, rows 6 to 8, holds the opening balance and the two running balances; column 3,
        // rows 10 to 14, holds the totals in the order given above.
        assertEquals(money(-999) + "|" + money(-959) + "|" + money(-1024.5), column(sheet, 6, 6, 9));
        assertEquals(money(65.5) + "|" + money(40) + "|" + money(-25.5) + "|" + money(-999) + "|" + money(-1024.5),
                column(sheet, 3, 10, 15));
    }

    /**
     * Food is 30 + 20 = 50 of expense and Salary is 500 of income, so the balance is 500 - 50 =
     * 450. On this screen, dialog index 0 is Excel and index 1 is PDF.
     */
    @Test
    public void categoriesExportThisMonthsTotalsAsExcelAndPdf() throws Exception {
        long month = thisMonth();
        add(new EntryRecord(30, 0, "", month + HOUR, null, "Food", "ic", null, "Cash", 0, null, 0, "Sheet", 0, 0));
        add(new EntryRecord(20, 0, "", month + 2 * HOUR, null, "Food", "ic", null, "Cash", 0, null, 0, "Sheet", 0, 0));
        add(new EntryRecord(0, 500, "", month + HOUR, null, "Salary", "ic", null, "Bank", 0, null, 0, "Sheet", 0, 0));
        add(new EntryRecord(999, 0, "", month - 40 * 24 * HOUR, null, "Rent", "ic", null, "Cash", 0, null, 0, "Sheet", 0, 0));
        CategoryActivity screen = fromDrawer(main("Sheet"), R.id.Category, CategoryActivity.class);

        menu(screen, R.id.thisMonth);
        choose(0); // Excel
        Intent view = handedOn(screen);
        assertEquals("application/vnd.ms-excel", view.getType());
        Sheet sheet = sheet(view.getData());
        // Expense rows, then income rows, then the totals one row down and the balance under them.
        assertEquals("Food|Salary", column(sheet, 1, 4, 6));
        // Column 2 is income and column 3 expense. Their category rows are 4 and 5, row 6 is
        // blank, row 7 holds the totals, and row 8 of column 2 holds the balance.
        assertEquals(money(0) + "|" + money(500) + "||" + money(500) + "|" + money(450), column(sheet, 2, 4, 9));
        assertEquals(money(50) + "|" + money(0) + "||" + money(50), column(sheet, 3, 4, 8));

        menu(screen, R.id.thisMonth);
        choose(1); // PDF
        view = handedOn(screen);
        assertEquals("application/pdf", view.getType());
        String text = pdfText(view.getData());
        // Each category's total, then the month's income, expense and balance; the earlier rent stays out.
        assertTrue(text, text.contains(money(50) + "\n" + money(500) + "\n" + money(500) + " " + money(50) + "\n" + money(450)));
        assertFalse(text, text.contains(money(999)));
    }

    /** A shared Documents folder that takes the row but opens no file for it. */
    public static class NoDocuments extends SharedDocuments {
        /**
         * The insert still succeeds through the parent class, but opening the new row yields no
         * descriptor, so the export cannot write its file.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) { return null; }
    }

    /** The device's shared Documents folder (MediaStore), where the exports go from Android 10 on. */
    public static class SharedDocuments extends ContentProvider {
        /**
         * A per-instance counter. The first insert returns the given URI with "/1" appended, the
         * second "/2", and so on.
         */
        private int rows;
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, String.valueOf(++rows)); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Each row maps to a cache file named after the URI's last segment, so the export's
            // write and the test's read reach the same file. parseMode turns "w" or "r" into the
            // matching open flags.
            File file = new File(getContext().getCacheDir(), "documents-" + uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * The remaining operations are inert: no rows, no type, and nothing deleted or updated.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
