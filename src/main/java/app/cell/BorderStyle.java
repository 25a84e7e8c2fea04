/*
 * Wraps jxl's WritableFont so the sheet export can build an Arial font and recolour it; setColor
 * forwards to setColour, which may throw WriteException.
 */
package app.cell;

import jxl.format.Colour;
import jxl.write.WritableFont;
import jxl.write.WriteException;

/** jxl's WritableFont (Arial) under the name the category chart's sheet export uses; setColor sets its colour. */
public class BorderStyle extends WritableFont {
    public BorderStyle(int unused) {
        super(WritableFont.ARIAL);
    }

    public void setColor(Colour colour) throws WriteException {
        setColour(colour);
    }
}
