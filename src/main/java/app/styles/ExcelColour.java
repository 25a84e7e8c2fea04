/*
 * Fixed jxl colours for the category sheet export; the constants refer to jxl's own Colour values,
 * so every use shares the same objects.
 */
package app.styles;

import jxl.format.Colour;

/** The sheet colours of the category export: income in green, expense in red. */
public final class ExcelColour {
    private ExcelColour() {
    }

    public static final Colour INCOME = Colour.GREEN;
    public static final Colour EXPENSE = Colour.RED;
}
