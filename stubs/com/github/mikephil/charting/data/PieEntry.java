// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// one slice: its value, label and the caller's data; x is unused for a pie.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;
    private final Object data;

    public PieEntry(float value, String label, Object data) {
        super(0f, value);
        this.label = label;
        this.data = data;
    }

    public String getLabel() {
        return label;
    }
}
