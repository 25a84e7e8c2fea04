// Stand-in for MPAndroidChart's BarData (the chart library is not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData {
    public BarData(List<? extends DataSet> sets) {
        super(sets);
    }
}
