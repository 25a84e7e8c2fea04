// Stand-in for MPAndroidChart's PieDataSet (the chart library is not served). n is the slice space
// as the shrunk code sets it; spacing, applyDefaults() and colorAt(i) are the category chart's names
// for the slice space, a style call and getColor(i).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet {
    public float n;

    public PieDataSet(List<? extends Entry> values, String label) {
        super(values, label);
    }

    public PieDataSet(List<? extends Entry> values) {
        this(values, "");
    }

    /**
     * Stored raw and never drawn; the library clamps it to 0 through 20 dp and converts it to
     * pixels.
     */
    public void setSliceSpace(float space) {
        n = space;
    }

    public float getSpacing() {
        return n;
    }

    public void setSpacing(float space) {
        n = space;
    }

    public void applyDefaults() {
    }

    public int colorAt(int index) {
        return getColor(index);
    }
}
