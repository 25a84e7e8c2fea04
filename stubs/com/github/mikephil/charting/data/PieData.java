// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// the data of a pie chart: one data set.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
