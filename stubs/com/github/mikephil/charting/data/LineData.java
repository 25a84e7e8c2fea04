// Stand-in for MPAndroidChart's LineData (the chart library is not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData {
    public LineData(List<? extends DataSet> sets) {
        super(sets);
    }
}
