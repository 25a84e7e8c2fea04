/*
 * A jxl cell format that takes only a BorderStyle as its font.
 */
package cells;

import jxl.write.WritableCellFormat;

/** jxl's cell format (WritableCellFormat) under the name the account summary export uses. */
public class CellStyle extends WritableCellFormat {
    public CellStyle(BorderStyle font) {
        super(font);
    }
}
