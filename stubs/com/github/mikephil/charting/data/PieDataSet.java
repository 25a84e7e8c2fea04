// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// the slices of a pie chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** How far a selected slice moves out, in dp. */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }
}
