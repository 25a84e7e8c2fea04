/*
 * Adds nothing but the name, so it fits wherever jxl takes a cell format built from one font.
 */
package app.ui2.cell;

import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;

/** jxl's WritableCellFormat under the name the transaction sheet export uses. */
public class PdfCellStyle extends WritableCellFormat {
    public PdfCellStyle(WritableFont font) {
        super(font);
    }
}
