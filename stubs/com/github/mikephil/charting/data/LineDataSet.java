// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// the points of one line; the stand-in draws straight segments whatever the mode.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private Mode mode;
    private float lineWidth = 1f;
    private float circleRadius = 4f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public enum Mode { CUBIC_BEZIER }
}
