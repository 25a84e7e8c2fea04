package app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.v4.media.session.a_2;

import org.robolectric.RuntimeEnvironment;

import app.currency.CurrencyFormatter;
import app.ui2.EntryRecord;
import app.ui2.LocationData;
import app.ui2.ReportExportTask;
import app.util.AppUtils;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import incomeexpense.incomeexpense.CategoryActivity;
import incomeexpense.incomeexpense.EntryRoomDatabase;
import incomeexpense.incomeexpense.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** The PDF and sheet exports write the rows and totals they are handed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportExportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    private static String pdfText(File file) throws Exception {
        PdfReader reader = new PdfReader(file.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    private String money(double amount) {
        return CurrencyFormatter.format(amount, context);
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
    public void transactionReportPdfHoldsEachEntryAndTheTotals() throws Exception {
        EntryRecord salary = new EntryRecord(0, 2000, "March", 1709251200000L, null, "Salary", "ic_salary", null, "Bank", 0, null, 0, "Cash", 0, 0);
        EntryRecord food = new EntryRecord(75.25, 0, "Lunch", 1709337600000L, null, "Food", "ic_food", null, "Card", 0, null, 0, "Cash", 0, 0);
        File pdf = new File(context.getCacheDir(), "transactions.pdf");
        AppUtils.createFullReportPdf(context, "March", Arrays.asList(salary, food), new String[0], 2000, 75.25, 100, 2024.75, 1,
                null, Uri.fromFile(pdf));
        String text = pdfText(pdf);
        // The income and expense columns, the running balance after each row, and the period's
        // income, expense and difference.
        for (String expected : new String[]{money(2000), money(75.25), money(2100), money(2024.75), money(1924.75)}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }
    }

    @Test
    public void paymentMethodPdfHoldsEachEntryAndTheTotals() throws Exception {
        EntryRecord refund = new EntryRecord(0, 40, "Shoes", 1709251200000L, null, "Refund", "ic_refund", null, "Card", 0, null, 0, "Cash", 0, 0);
        EntryRecord fuel = new EntryRecord(65.5, 0, "Trip", 1709337600000L, null, "Fuel", "ic_fuel", null, "Card", 0, null, 0, "Cash", 0, 0);
        File pdf = new File(context.getCacheDir(), "card.pdf");
        com.bumptech.glide.f_2.q(context, "Card", "March", Arrays.asList(refund, fuel), null, null, 40, 65.5, 10, -15.5, "1",
                Uri.fromFile(pdf));
        String text = pdfText(pdf);
        // Each row's income or expense and running balance from the opening 10, then the totals.
        for (String expected : new String[]{money(40), money(65.5), money(50), money(-15.5), money(-25.5)}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }
    }

    @Test
    public void categorySheetHoldsTheMonthsCategoryTotals() throws Exception {
        context.getSharedPreferences("accounts", 0).edit().putString("accounts", "Sheet").commit();
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        long now = System.currentTimeMillis();
        screen.viewModel.insert(new EntryRecord(30, 0, "", now, null, "Food", "ic", null, "Cash", 0, null, 0, "Sheet", 0, 0));
        screen.viewModel.insert(new EntryRecord(20, 0, "", now, null, "Food", "ic", null, "Cash", 0, null, 0, "Sheet", 0, 0));
        screen.viewModel.insert(new EntryRecord(0, 500, "", now, null, "Salary", "ic", null, "Bank", 0, null, 0, "Sheet", 0, 0));
        screen.viewModel.insert(new EntryRecord(999, 0, "", now - 730L * 24 * 3600 * 1000, null, "Rent", "ic", null, "Cash", 0, null, 0, "Sheet", 0, 0));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.thisMonth));
        File xls = new File(context.getCacheDir(), "categories.xls");
        screen.exportUri = Uri.fromFile(xls);
        new ReportExportTask(screen, 0).run();
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        // Expense rows, then income rows, then the totals one row down and the balance under them.
        assertEquals("Food|" + money(0) + "|" + money(50), row(sheet, 4));
        assertEquals("Salary|" + money(500) + "|" + money(0), row(sheet, 5));
        assertEquals(money(500) + "|" + money(50), row(sheet, 7).substring(row(sheet, 7).indexOf('|') + 1));
        assertEquals(money(450), sheet.getCell(2, 8).getContents());
    }

    private static String row(Sheet sheet, int row) {
        return sheet.getCell(1, row).getContents() + "|" + sheet.getCell(2, row).getContents() + "|"
                + sheet.getCell(3, row).getContents();
    }
}
