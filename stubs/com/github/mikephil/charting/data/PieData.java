// Stand-in for MPAndroidChart's PieData (the chart library is not served): one pie data set. The
// category chart calls setFormatter, setTextSize and setTextColor for the value settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collections;

/**
 * The pie chart never draws values, so formatter, size and colour have no visible effect.
 */
public class PieData extends ChartData {
    public PieData(PieDataSet set) {
        super(Collections.singletonList(set));
    }

    public PieDataSet getDataSet() {
        return (PieDataSet) dataSets.get(0);
    }

    public void setFormatter(ValueFormatter formatter) {
        setValueFormatter(formatter);
    }

    public void setTextSize(float size) {
        setValueTextSize(size);
    }

    public void setTextColor(int color) {
        setValueTextColor(color);
    }
}
