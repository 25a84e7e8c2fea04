/*
 * Adds only a renamed setter; column and row go to jxl's Label unchanged, counted from zero as jxl
 * counts them.
 */
package app.ui2.cell;

import jxl.format.CellFormat;
import jxl.write.Label;

/** jxl's text cell (Label) under the name the transaction sheet export uses; setStyle sets its format. */
public class PdfCell extends Label {
    public PdfCell(int column, int row, String text) {
        super(column, row, text);
    }

    public void setStyle(CellFormat format) {
        setCellFormat(format);
    }
}
