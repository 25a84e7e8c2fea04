// Stand-in for MPAndroidChart's BarDataSet (the chart library is not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet {
    public BarDataSet(List<? extends Entry> values, String label) {
        super(values, label);
    }

    /**
     * The library's BarDataSet has no one-argument constructor.
     */
    public BarDataSet(List<? extends Entry> values) {
        this(values, "");
    }
}
