/*
 * Exports one account's budget report as a PDF through iText (h) or as an .xls sheet through jxl
 * (g). Both take the same path: openReport supplies a stream, the report is written into it, and
 * reportUri returns the uri to hand back. A one-element File array carries the file that
 * openReport makes (only before Android 10) on to reportUri. For PDF text, line and cell check the
 * default locale on every call and either use a FontSelector phrase or call w to draw the text
 * into a PNG.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.FileProvider;

import app.currency.CurrencyFormatter;
import app.ui2.LocationData;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.FontSelector;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import fonts.ReportFonts;
import incomeexpense.incomeexpense.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * PDF text that iText's built-in fonts cannot show (right-to-left and other scripts) is drawn by
 * Android into a picture and placed in the PDF as an image.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Draws text wrapped to width pixels, in the given size and colour, and returns it as a PNG
     * image for a PDF cell.
     */
    public static Image w(TextPaint paint, String text, int width, float size, int color) {
        // The caller's paint is changed in place; h hands one paint to every line and cell, which
        // is why each call sets size and colour again.
        paint.setTextSize(size);
        paint.setColor(color);
        // Null text draws as an empty layout instead of failing in the builder.
        String shown = text != null ? text : "";
        StaticLayout layout = StaticLayout.Builder.obtain(shown, 0, shown.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        // Empty text gives a layout height of 0, and createBitmap rejects a zero height, so the
        // picture is always at least one pixel tall; width must also be above zero.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; the bytes become an iText Image
        // for a Paragraph or a PdfPCell.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            return Image.getInstance(out.toByteArray());
        } catch (BadElementException | IOException e) {
            // The checked exceptions become IllegalStateException here, which is not among the
            // exceptions h catches, so it leaves h to h's caller.
            throw new IllegalStateException(e);
        }
    }

    /** Languages whose script iText's Helvetica cannot show; their text goes in as pictures. */
    private static final List<String> PICTURE_LANGUAGES = Arrays.asList("ur", "th", "hi", "gu", "ru", "ar", "zh", "ja", "ko", "bn");

    /**
     * Writes the budget report of one account as a PDF: the period label, the account, one row
     * per budgeted category (budget, spent, remaining) and the totals. items are LocationData rows,
     * budgetTotal and spentTotal their sums. From Android 10 on the PDF goes to uri, which is
     * returned; before that it is written under the app's folder on external storage and its
     * FileProvider uri is returned. Returns null when nothing could be written.
     */
    public static Uri h(Context context, String label, List<?> items, double budgetTotal, double spentTotal,
                        String account, Uri uri) {
        String fileName = context.getString(R.string.budget) + " " + label + ".pdf";
        // Acts as an out-parameter: before Android 10 openReport fills file[0] and reportUri reads
        // it after the stream is closed; on newer versions it stays null and is not read.
        File[] file = new File[1];
        Document document = new Document();
        try (OutputStream out = openReport(context, uri, fileName, file)) {
            // The stream is null only when Android 10 or later gets a null uri; nothing is written
            // and the result is null.
            if (out == null) {
                return null;
            }
            PdfWriter.getInstance(document, out);
            document.open();
            ReportFonts fonts = ReportFonts.getInstance();
            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            document.add(line(context.getString(R.string.app_name) + " - " + context.getString(R.string.budget), fonts.alternateSelector(), paint));
            document.add(line(label, fonts.defaultSelector(), paint));
            document.add(line(context.getString(R.string.account) + ": " + account, fonts.defaultSelector(), paint));
            // The name-and-address line is skipped when it is empty, and a user who never saved
            // one gets the default empty string.
            String nameAddress = context.getSharedPreferences("nameAddress", 0).getString("nameAddress", "");
            if (nameAddress != null && !nameAddress.isEmpty()) {
                document.add(line(nameAddress, fonts.defaultSelector(), paint));
            }
            document.add(new Paragraph(" "));
            // The four columns are category, budget, spent and remaining; with one header row,
            // iText repeats the titles on each page the table spans.
            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(100f);
            table.setHeaderRows(1);
            for (int title : new int[]{R.string.category, R.string.budget, R.string.amount_spent, R.string.remaining}) {
                table.addCell(cell(context.getString(title), fonts.alternateSelector(), paint));
            }
            for (Object item : items) {
                // Every item must be a LocationData; any other type throws ClassCastException,
                // which the catch below does not handle.
                LocationData row = (LocationData) item;
                table.addCell(cell(row.name, fonts.defaultSelector(), paint));
                table.addCell(cell(CurrencyFormatter.format(row.budget, context), fonts.defaultSelector(), paint));
                table.addCell(cell(CurrencyFormatter.format(row.spent, context), fonts.defaultSelector(), paint));
                // A remaining amount below zero picks the negative font: budget 500 and spent 620
                // give -120, which is negative; exactly zero counts as positive.
                double left = row.budget - row.spent;
                table.addCell(cell(CurrencyFormatter.format(left, context), left < 0 ? fonts.negativeSelector : fonts.positiveSelector, paint));
            }
            // The totals row uses the sums passed in, not sums of items, so it shows whatever the
            // caller computed.
            double balance = budgetTotal - spentTotal;
            table.addCell(cell(context.getString(R.string.total), fonts.alternateSelector(), paint));
            table.addCell(cell(CurrencyFormatter.format(budgetTotal, context), fonts.alternateSelector(), paint));
            table.addCell(cell(CurrencyFormatter.format(spentTotal, context), fonts.alternateSelector(), paint));
            table.addCell(cell(CurrencyFormatter.format(balance, context), balance < 0 ? fonts.negativeSelector : fonts.positiveSelector, paint));
            document.add(table);
            document.close();
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            return null;
        }
        return reportUri(context, uri, file[0]);
    }

    /**
     * Writes the same budget report as h, as an .xls sheet: the period label, the saved name and
     * address, the account, a header row, one row per category and the totals.
     */
    public static Uri g(Context context, String label, List<?> items, double budgetTotal, double spentTotal,
                        String account, Uri uri) {
        String fileName = context.getString(R.string.budget) + " " + label + ".xls";
        File[] file = new File[1];
        try (OutputStream out = openReport(context, uri, fileName, file)) {
            if (out == null) {
                return null;
            }
            WritableWorkbook workbook = Workbook.createWorkbook(out, new WorkbookSettings());
            WritableSheet sheet = workbook.createSheet(context.getString(R.string.budget), 0);
            WritableFont redFont = new WritableFont(WritableFont.ARIAL);
            redFont.setColour(Colour.RED);
            WritableFont greenFont = new WritableFont(WritableFont.ARIAL);
            greenFont.setColour(Colour.GREEN);
            WritableCellFormat red = new WritableCellFormat(redFont);
            WritableCellFormat green = new WritableCellFormat(greenFont);
            // jxl columns and rows are zero-based. The label goes in row 0, the name and address
            // in row 1 even when empty (unlike the PDF), the account in row 2, the titles in row
            // 3, and the categories from row 4.
            sheet.addCell(new Label(0, 0, label));
            sheet.addCell(new Label(0, 1, context.getSharedPreferences("nameAddress", 0).getString("nameAddress", "")));
            sheet.addCell(new Label(0, 2, context.getString(R.string.account) + ": " + account));
            sheet.addCell(new Label(0, 3, context.getString(R.string.category)));
            sheet.addCell(new Label(1, 3, context.getString(R.string.budget)));
            sheet.addCell(new Label(2, 3, context.getString(R.string.amount_spent)));
            sheet.addCell(new Label(3, 3, context.getString(R.string.remaining)));
            int row = 4;
            for (Object item : items) {
                LocationData data = (LocationData) item;
                double left = data.budget - data.spent;
                sheet.addCell(new Label(0, row, data.name));
                sheet.addCell(new Label(1, row, CurrencyFormatter.format(data.budget, context)));
                // The spent column is always red; the remaining column is red below zero and green
                // otherwise, as in the totals row.
                sheet.addCell(new Label(2, row, CurrencyFormatter.format(data.spent, context), red));
                sheet.addCell(new Label(3, row, CurrencyFormatter.format(left, context), left < 0 ? red : green));
                row++;
            }
            double balance = budgetTotal - spentTotal;
            // Leaves one blank row before the totals: with three categories in rows 4 to 6, row is
            // 7 after the loop and the totals land on row 8.
            row++;
            sheet.addCell(new Label(0, row, context.getString(R.string.total)));
            sheet.addCell(new Label(1, row, CurrencyFormatter.format(budgetTotal, context)));
            sheet.addCell(new Label(2, row, CurrencyFormatter.format(spentTotal, context), red));
            sheet.addCell(new Label(3, row, CurrencyFormatter.format(balance, context), balance < 0 ? red : green));
            // write must come before close; both run before the resource block closes out.
            workbook.write();
            workbook.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return reportUri(context, uri, file[0]);
    }

    /** From Android 10 on the stream of uri; before, a new file under the app's folder (kept in file[0]). */
    private static OutputStream openReport(Context context, Uri uri, String fileName, File[] file) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the stream comes only from the caller's uri, and fileName plays no
            // part on this path.
            return uri == null ? null : context.getContentResolver().openOutputStream(uri);
        }
        File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        if (!dir.isDirectory()) {
            // If the folder cannot be made, the FileOutputStream below throws
            // FileNotFoundException, an IOException that h and g catch.
            dir.mkdirs();
        }
        file[0] = new File(dir, fileName);
        return new FileOutputStream(file[0]);
    }

    private static Uri reportUri(Context context, Uri uri, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return uri;
        }
        // The authority is the package name plus ".provider" and must match a FileProvider the app
        // declares, or getUriForFile throws IllegalArgumentException; this call runs outside the
        // try blocks of h and g.
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }

    private static boolean asPicture() {
        // Rechecked for every line and cell: with the default language "ar" the text becomes
        // pictures, with "en" it stays text.
        return PICTURE_LANGUAGES.contains(Locale.getDefault().getLanguage());
    }

    private static Paragraph line(String text, FontSelector font, TextPaint paint) {
        Paragraph paragraph = new Paragraph();
        if (asPicture()) {
            // Lines render 500 px wide at size 24, while cells render 200 px wide at size 22, both
            // in black.
            paragraph.add(w(paint, text, 500, 24f, Color.BLACK));
        } else {
            // FontSelector.process splits the text into chunks, each set in the first of the
            // selector's fonts that has the character.
            paragraph.add(new Phrase(font.process(text != null ? text : "")));
        }
        return paragraph;
    }

    private static PdfPCell cell(String text, FontSelector font, TextPaint paint) {
        // false keeps the picture at its own size instead of scaling it to the cell; both kinds of
        // cell are centred with 5 pt padding.
        PdfPCell cell = asPicture() ? new PdfPCell(w(paint, text, 200, 22f, Color.BLACK), false)
                : new PdfPCell(font.process(text != null ? text : ""));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPadding(5f);
        return cell;
    }
}
