// Stand-in for MPAndroidChart's LineDataSet (the chart library is not served). r is the line mode
// the shrunk code sets; n() and o() are style calls (line width, circles, fill) it makes, which the
// stand-in ignores. The dashboard's names for the same calls are kept too.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Line mode and style calls are stored or ignored: lines are always straight, 2 dp wide, without
 * circles or fill.
 */
public class LineDataSet extends DataSet {
    public int r;

    public LineDataSet(List<? extends Entry> values, String label) {
        super(values, label);
    }

    public LineDataSet(List<? extends Entry> values) {
        this(values, "");
    }

    public void n() {
    }

    public void o() {
    }

    public void setLineColor(int color) {
        setColor(color);
    }

    public void applyDefaultLineStyle() {
    }

    public void applyDefaultCircleStyle() {
    }

    public void applyDefaultFillStyle() {
    }

    public boolean getDrawValuesEnabled() {
        return y;
    }

    public void setDrawValuesEnabled(boolean draw) {
        y = draw;
    }

    public float getValueTextSizePx() {
        return f;
    }

    public void setValueTextSizePx(float size) {
        f = size;
    }

    public int getLineMode() {
        return r;
    }

    public void setLineMode(int mode) {
        r = mode;
    }
}
