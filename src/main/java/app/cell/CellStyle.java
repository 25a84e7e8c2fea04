/*
 * Subclasses jxl's WritableCellFormat, building a cell format around the given font.
 */
package app.cell;

import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;

/** jxl's WritableCellFormat under the name the category chart's sheet export uses. */
public class CellStyle extends WritableCellFormat {
    public CellStyle(WritableFont font) {
        super(font);
    }
}
