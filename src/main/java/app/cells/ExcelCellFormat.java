/*
 * Builds a jxl cell format around the given font and adds no behaviour of its own.
 */
package app.cells;

import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;

/** jxl's WritableCellFormat under the name the category sheet export uses. */
public class ExcelCellFormat extends WritableCellFormat {
    public ExcelCellFormat(WritableFont font) {
        super(font);
    }
}
