/*
 * A cell format built from the given jxl font, so text in cells that use it takes that font's
 * face, size and colour.
 */
package app.table.cell;

import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;

/** jxl's WritableCellFormat under the name the payment-method sheet export uses. */
public class PdfCellStyle extends WritableCellFormat {
    public PdfCellStyle(WritableFont font) {
        super(font);
    }
}
