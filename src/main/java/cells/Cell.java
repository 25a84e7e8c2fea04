/*
 * A jxl text cell whose setStyle accepts only a CellStyle.
 */
package cells;

import jxl.write.Label;

/** jxl's text cell (Label) under the name the account summary export uses. */
public class Cell extends Label {
    public Cell(int column, int row, String text) {
        super(column, row, text);
    }

    public void setStyle(CellStyle style) {
        setCellFormat(style);
    }
}
