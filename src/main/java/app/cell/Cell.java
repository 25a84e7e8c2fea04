/*
 * Subclasses jxl's Label so the export can write text at a zero-based column and row and restyle
 * it with setStyle.
 */
package app.cell;

import jxl.format.CellFormat;
import jxl.write.Label;

/** jxl's text cell (Label) under the name the category chart's sheet export uses; setStyle sets its format. */
public class Cell extends Label {
    public Cell(int column, int row, String text) {
        super(column, row, text);
    }

    public void setStyle(CellFormat format) {
        setCellFormat(format);
    }
}
