/*
 * Holds constants only, and its private constructor means it is never instantiated; both values
 * are jxl's predefined colours.
 */
package app.ui2.style;

import jxl.format.Colour;

/** The sheet colours of the transaction export: income (POSITIVE) in green, expense (NEGATIVE) in red. */
public final class PdfTextStyle {
    private PdfTextStyle() {
    }

    public static final Colour POSITIVE = Colour.GREEN;
    public static final Colour NEGATIVE = Colour.RED;
}
