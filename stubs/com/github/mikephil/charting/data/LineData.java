// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// the data of a line chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<? extends LineDataSet> dataSets) {
        super(dataSets);
    }
}
