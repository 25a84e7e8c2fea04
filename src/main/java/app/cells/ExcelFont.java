/*
 * Builds a jxl WritableFont in Arial at the library's default point size.
 */
package app.cells;

import jxl.write.WritableFont;

/** jxl's WritableFont (Arial) under the name the category sheet export uses. */
public class ExcelFont extends WritableFont {
    public ExcelFont(int unused) {
        super(WritableFont.ARIAL);
    }
}
