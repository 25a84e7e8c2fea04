// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// the data of a bar chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public BarData(List<? extends BarDataSet> dataSets) {
        super(dataSets);
    }
}
