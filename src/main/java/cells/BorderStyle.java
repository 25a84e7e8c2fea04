/*
 * Arial font built by jxl, used as the font argument of CellStyle.
 */
package cells;

import jxl.write.WritableFont;

/** jxl's font (WritableFont, Arial) under the name the account summary export uses. */
public class BorderStyle extends WritableFont {
    public BorderStyle(int style) {
        super(WritableFont.ARIAL);
    }
}
