/*
 * An Arial font whose colour is set after creation; setColor only forwards to jxl's setColour and
 * passes on its WriteException.
 */
package app.ui2.cell;

import jxl.format.Colour;
import jxl.write.WritableFont;
import jxl.write.WriteException;

/** jxl's WritableFont (Arial) under the name the transaction sheet export uses; setColor sets its colour. */
public class PdfColorTable extends WritableFont {
    public PdfColorTable(int unused) {
        super(WritableFont.ARIAL);
    }

    public void setColor(Colour colour) throws WriteException {
        setColour(colour);
    }
}
