/*
 * A jxl text cell written at a zero-based column and row.
 */
package app.cells;

import jxl.write.Label;

/** jxl's text cell (Label) under the name the category sheet export uses. */
public class ExcelLabel extends Label {
    public ExcelLabel(int column, int row, String text) {
        super(column, row, text);
    }
}
