package app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import android.support.v4.media.session.a_2;

import org.robolectric.RuntimeEnvironment;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.navigation.NavigationView;

import app.currency.CurrencyFormatter;
import app.db.query.ReportRepository;
import app.ui2.CategoryTotal;
import app.ui2.DashboardFragment;
import app.ui2.EntryListAdapter;
import app.ui2.RecordCountCallable;
import app.ui2.EntryRecord;
import app.ui2.LocationData;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;

import incomeexpense.incomeexpense.AllAccountTransactionActivity;
import incomeexpense.incomeexpense.CategoryActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The exports, each from the app's start to the file the screen opens or shares. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportExportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static final long HOUR = 3600 * 1000;

    @Before
    public void start() throws Exception {
        // FileProvider keeps the folders of the first test that used it, and each test has its own.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        shadowOf((Application) context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        EntryRoomDatabase.getInstance(context);
        Robolectric.setupContentProvider(SharedDocuments.class, "media");
    }

    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    private void add(EntryRecord entry) throws Exception {
        EntryRoomDatabase.executor.submit(new RecordCountCallable(new ReportRepository((Application) context), entry, 1)).get();
    }

    /** The start of this month. */
    private static long thisMonth() {
        Calendar day = Calendar.getInstance();
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1, 0, 0, 0);
        return day.getTimeInMillis();
    }

    /** The start of today. */
    private static long today() {
        Calendar day = Calendar.getInstance();
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return day.getTimeInMillis();
    }

    /** The app's start with the given account chosen: the main screen. */
    private MainActivity main(String account) {
        context.getSharedPreferences("accounts", 0).edit().putString("accounts", account).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The screen the main screen's drawer item opens. */
    private static <T extends Activity> T fromDrawer(MainActivity main, int item, Class<T> screen) {
        NavigationView drawer = main.findViewById(R.id.nav_view_bottom);
        drawer.getMenu().performIdentifierAction(item, 0);
        return next(main, screen);
    }

    /** The screen the given one started, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return started;
    }

    /** Picks an item of the menu the screen makes for itself. */
    private static void menu(Activity screen, int id) {
        Menu menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(id));
        idle();
    }

    /** Picks an item of the list dialog the screen shows last. */
    private static void choose(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /** What the screen hands the finished file to (the export runs on its own thread; 10 s at most). */
    private static Intent handedOn(Activity screen) throws InterruptedException {
        for (int i = 0; i < 500 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String money(double amount) {
        return CurrencyFormatter.format(amount, context);
    }

    private static String pdfText(File file) throws Exception {
        return pdfText(new PdfReader(file.getPath()));
    }

    private String pdfText(Uri uri) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return pdfText(new PdfReader(in));
        }
    }

    private static String pdfText(PdfReader reader) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    private Sheet sheet(Uri uri) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return Workbook.getWorkbook(in).getSheet(0);
        }
    }

    /** The cells of one column from row {@code from} to before row {@code to}, joined by "|". */
    private static String column(Sheet sheet, int column, int from, int to) {
        StringBuilder cells = new StringBuilder();
        for (int row = from; row < to; row++) {
            cells.append(row > from ? "|" : "").append(sheet.getCell(column, row).getContents());
        }
        return cells.toString();
    }

    @Test
    public void budgetReportPdfAndSheetHoldEachCategoryAndTheTotals() throws Exception {
        List<LocationData> rows = Arrays.asList(new LocationData("Food", 500, 320.5, "ic_food"),
                new LocationData("Rent", 1000, 1040, "ic_rent"));
        File pdf = new File(context.getCacheDir(), "budget.pdf");
        Uri written = a_2.h(context, "2024-03-01 to 2024-03-31", rows, 1500, 1360.5, "Cash", Uri.fromFile(pdf));
        assertEquals(Uri.fromFile(pdf), written);
        String text = pdfText(pdf);
        for (String expected : new String[]{"2024-03-01 to 2024-03-31", "Cash", "Food", "Rent", money(320.5), money(179.5),
                money(-40), money(1500), money(1360.5), money(139.5)}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }

        File xls = new File(context.getCacheDir(), "budget.xls");
        a_2.g(context, "2024-03-01 to 2024-03-31", rows, 1500, 1360.5, "Cash", Uri.fromFile(xls));
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        assertEquals("Food", sheet.getCell(0, 4).getContents());
        assertEquals(money(320.5), sheet.getCell(2, 4).getContents());
        assertEquals(money(-40), sheet.getCell(3, 5).getContents());
        assertEquals(money(1360.5), sheet.getCell(2, 7).getContents());
        assertEquals(money(139.5), sheet.getCell(3, 7).getContents());
    }

    @Test
    public void transactionListExportsThisMonthAsPdfToShareAndAsExcelToOpen() throws Exception {
        long month = thisMonth();
        add(new EntryRecord(0, 2000, "pay", month + HOUR, null, "Salary", "ic", null, "Bank", 0, null, 0, "Wallet", 0, 0));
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
        assertEquals("content://media/external/file/1|content://incomeexpense.incomeexpense.provider/files/receipt.jpg",
                files.get(0) + "|" + files.get(1));
        Uri pdf = files.get(0);
        assertNull(shadowOf(list).getNextStartedActivity());
        String text = pdfText(pdf);
        // The month's rows with their running balance after the earlier entry's -999, then income,
        // expense, difference, opening and closing balance.
        for (String expected : new String[]{money(1001), money(925.75), money(2000), money(75.25), money(1924.75), money(-999)}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }

        menu(list, R.id.action_excel);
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

    @Test
    public void allAccountsExportTheChosenDayAsPdfAndExcel() throws Exception {
        long today = today();
        add(new EntryRecord(0, 300, "gift", today + HOUR, null, "Gift", "ic", null, "Cash", 0, null, 0, "Wallet", 0, 0));
        add(new EntryRecord(45.5, 0, "taxi", today + 2 * HOUR, null, "Travel", "ic", null, "Card", 0, null, 0, "Savings", 0, 0));
        add(new EntryRecord(999, 0, "old", today - 40 * 24 * HOUR, null, "Rent", "ic", null, "Cash", 0, null, 0, "Wallet", 0, 0));
        AllAccountTransactionActivity all = fromDrawer(main("Wallet"), R.id.AllAccountTransaction, AllAccountTransactionActivity.class);
        menu(all, R.id.action_custom_dates); // opens on today
        ShadowDialog.getLatestDialog().findViewById(R.id.setdates).performClick();
        idle();

        menu(all, R.id.action_export_report);
        choose(0); // PDF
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
        handedOn(all);
        Sheet sheet = sheet(shadowOf(all).getNextStartedActivity().getData());
        assertEquals("Wallet|Savings", column(sheet, 3, 5, 7));
        assertEquals(money(300) + "|" + money(0), column(sheet, 5, 5, 7));
        assertEquals(money(0) + "|" + money(45.5), column(sheet, 6, 5, 7));
        assertEquals(money(300) + "|" + money(45.5) + "|" + money(254.5), column(sheet, 3, 8, 11));
    }

    @Test
    public void paymentMethodExportsTheDayAsPdfAndExcel() throws Exception {
        long today = today();
        add(new EntryRecord(0, 40, "shoes", today + HOUR, null, "Refund", "ic", null, "Card", 0, null, 0, "Wallet", 0, 0));
        add(new EntryRecord(65.5, 0, "trip", today + 2 * HOUR, null, "Fuel", "ic", null, "Card", 0, null, 0, "Wallet", 0, 0));
        add(new EntryRecord(12, 0, "snack", today + HOUR, null, "Food", "ic", null, "Cash", 0, null, 0, "Wallet", 0, 0));
        add(new EntryRecord(999, 0, "old", today - 40 * 24 * HOUR, null, "Rent", "ic", null, "Card", 0, null, 0, "Wallet", 0, 0));
        context.getSharedPreferences("showPaymentMethod", 0).edit().putInt("showPaymentMethod", 1).commit();
        MainActivity main = main("Wallet");
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView methods = dashboard.binding.piecardRecyclerview;
        List<CategoryTotal> rows = ((EntryListAdapter) methods.getAdapter()).items;
        int card = 0;
        while (!rows.get(card).name.trim().equals("Card")) card++;
        methods.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        methods.layout(0, 0, 1000, 2000); // the list sits below the screen's fold
        methods.findViewHolderForAdapterPosition(card).itemView.performClick();
        PaymentMethodTransactionActivity screen = next(main, PaymentMethodTransactionActivity.class);
        screen.binding.valueView.performClick(); // today
        idle();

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
        assertEquals(money(-999) + "|" + money(-959) + "|" + money(-1024.5), column(sheet, 6, 6, 9));
        assertEquals(money(65.5) + "|" + money(40) + "|" + money(-25.5) + "|" + money(-999) + "|" + money(-1024.5),
                column(sheet, 3, 10, 15));
    }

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

    /** The device's shared Documents folder (MediaStore), where the exports go from Android 10 on. */
    public static class SharedDocuments extends ContentProvider {
        private int rows;
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, String.valueOf(++rows)); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(getContext().getCacheDir(), "documents-" + uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
