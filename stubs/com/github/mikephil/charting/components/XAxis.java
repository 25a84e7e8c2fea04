// Stand-in for MPAndroidChart's XAxis (the chart library is not served). D is the position (2 is
// BOTTOM) and C the label rotation, as the shrunk code sets them.
package com.github.mikephil.charting.components;

/**
 * Labels are always drawn at the bottom, unrotated, whatever is set.
 */
public class XAxis extends AxisBase {
    public int D;
    public float C;

    public int getPosition() {
        return D;
    }

    public void setPosition(int position) {
        D = position;
    }

    public float getLabelRotation() {
        return C;
    }

    public void setLabelRotation(float angle) {
        C = angle;
    }
}
