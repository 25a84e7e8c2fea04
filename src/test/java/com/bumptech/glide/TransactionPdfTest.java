package com.bumptech.glide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import app.ui2.EntryRecord;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The transaction-list PDF writes one row per entry with the balance running on from the opening amount. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransactionPdfTest {
    static EntryRecord entry(double expense, double income, long date) {
        return new EntryRecord(expense, income, "note", date, null, "Food", "ic", "sub", "Cash", 0, null, 0, "Main", 0, 0);
    }

    @Test
    public void rowsCarryTheRunningBalance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri target = Uri.parse("content://incomeexpense.incomeexpense.provider/list.pdf");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(target, out);
        List<EntryRecord> rows = new ArrayList<>();
        rows.add(entry(0, 50, 1710064800000L));
        rows.add(entry(200, 0, 1710151200000L));
        Uri uri = f_2.q(app, "Main", "All", rows, null, null, 50, 200, 100, -50, null, target);
        assertNotNull(uri);
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(out.toByteArray()), 1);
        // 100 + 50 = 150 after the first row, 150 - 200 = -50 after the second.
        assertTrue(text, text.contains("50.00 150.00") && text.contains("200.00 -50.00"));
    }
}
