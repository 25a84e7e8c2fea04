/*
 * Constant jxl colours shared by the sheet export, so every highlighted cell uses the same red.
 */
package app.colors;

import jxl.format.Colour;

/** The sheet colours of the category chart export: amounts (highlight) in red, the rest black. */
public final class Colors {
    private Colors() {
    }

    public static final Colour highlight = Colour.RED;
    public static final Colour normal = Colour.BLACK;
}
