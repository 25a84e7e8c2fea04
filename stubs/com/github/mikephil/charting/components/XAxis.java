// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// the horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public enum XAxisPosition { BOTTOM }
}
