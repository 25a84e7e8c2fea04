/*
 * Static jxl colour constants for the payment-method sheet; TOTAL and HEADER are plain colours,
 * and the export code decides which cells they tint.
 */
package app.table.style;

import jxl.format.Colour;

/** The sheet colours of the payment-method export: credits (TOTAL) in green, debits (HEADER) in red. */
public final class PdfTextStyle {
    private PdfTextStyle() {
    }

    public static final Colour TOTAL = Colour.GREEN;
    public static final Colour HEADER = Colour.RED;
}
