/*
 * Builds four one-font selectors once and shares them through a singleton created on first
 * request. getInstance is synchronized, so threads asking at the same moment still get one
 * instance. Two pairs of accessors return the same two selectors: defaultSelector and primary give
 * 12 pt plain black, and alternateSelector and secondary give 14 pt bold black.
 */
package fonts;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.pdf.FontSelector;

/**
 * The fonts of the PDF reports (iText's built-in Helvetica): plain text, headings, and amounts in
 * green (positive) or red (negative). The transaction-list builder asks for them as primary,
 * secondary, positiveFonts and negativeFonts.
 */
public final class ReportFonts {
    private static ReportFonts instance;

    private final FontSelector normal = selector(12f, Font.NORMAL, BaseColor.BLACK);
    private final FontSelector heading = selector(14f, Font.BOLD, BaseColor.BLACK);
    public final FontSelector positiveSelector = selector(12f, Font.NORMAL, new BaseColor(27, 94, 32));
    public final FontSelector negativeSelector = selector(12f, Font.NORMAL, new BaseColor(155, 11, 13));
    /**
     * Field initialisers run in declaration order, so positiveSelector is already set here; placed
     * above it, these aliases would be null.
     */
    public final FontSelector positiveFonts = positiveSelector;
    public final FontSelector negativeFonts = negativeSelector;

    private ReportFonts() {
    }

    private static FontSelector selector(float size, int style, BaseColor color) {
        FontSelector selector = new FontSelector();
        selector.addFont(FontFactory.getFont(FontFactory.HELVETICA, size, style, color));
        return selector;
    }

    public static synchronized ReportFonts getInstance() {
        if (instance == null) {
            instance = new ReportFonts();
        }
        return instance;
    }

    public FontSelector defaultSelector() {
        return normal;
    }

    public FontSelector alternateSelector() {
        return heading;
    }

    public FontSelector primary() {
        return normal;
    }

    public FontSelector secondary() {
        return heading;
    }
}
