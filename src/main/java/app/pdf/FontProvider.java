/*
 * Builds two iText font selectors once, on the first getInstance call, and hands the same
 * instances to every export: normal 12-point Helvetica for labels and bold 12-point Helvetica for
 * amounts. getInstance is synchronized, so concurrent first calls still create a single provider.
 * The many getters only return one of the two selectors.
 */
package app.pdf;

import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.pdf.FontSelector;

/**
 * The fonts of the PDF exports: one selector for labels and one, in bold, for amounts. Both use
 * iText's built-in Helvetica. The reports ask for the two under several names.
 */
public final class FontProvider {
    /**
     * Created lazily and then kept for the life of the process.
     */
    private static FontProvider instance;

    private final FontSelector textSelector = new FontSelector();
    private final FontSelector amountSelector = new FontSelector();

    private FontProvider() {
        textSelector.addFont(FontFactory.getFont(FontFactory.HELVETICA, 12f, Font.NORMAL));
        amountSelector.addFont(FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12f, Font.NORMAL));
    }

    public static synchronized FontProvider getInstance() {
        if (instance == null) {
            instance = new FontProvider();
        }
        return instance;
    }

    public FontSelector getTextSelector() {
        return textSelector;
    }

    public FontSelector getAmountSelector() {
        return amountSelector;
    }

    /**
     * textSelector, normalSelector and getRegularSelector return the label selector;
     * amountSelector and getBoldSelector return the bold one.
     */
    public FontSelector textSelector() {
        return textSelector;
    }

    public FontSelector normalSelector() {
        return textSelector;
    }

    public FontSelector getRegularSelector() {
        return textSelector;
    }

    public FontSelector amountSelector() {
        return amountSelector;
    }

    public FontSelector getBoldSelector() {
        return amountSelector;
    }
}
