/*
 * A jxl Arial font whose constructor argument is ignored; addColor changes its colour and can
 * throw WriteException, which callers must catch or declare.
 */
package app.table.cell;

import jxl.format.Colour;
import jxl.write.WritableFont;
import jxl.write.WriteException;

/** jxl's WritableFont (Arial) under the name the payment-method sheet export uses; addColor sets its colour. */
public class PdfColorTable extends WritableFont {
    public PdfColorTable(int unused) {
        super(WritableFont.ARIAL);
    }

    public void addColor(Colour colour) throws WriteException {
        setColour(colour);
    }
}
