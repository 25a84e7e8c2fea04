/*
 * Two constants the export reads when it colours cells; the private constructor keeps this class a
 * holder of constants.
 */
package palette;

import jxl.format.Colour;

/** The sheet colours of the account summary export: income in green, expense in red. */
public final class Colors {
    private Colors() {
    }

    public static final Colour INCOME = Colour.GREEN;
    public static final Colour EXPENSE = Colour.RED;
}
