// Stand-in for MPAndroidChart's Legend (the chart library is not served). The shrunk code writes a
// (enabled), e (text colour), g and h (alignments), n and o (entry spaces) and v (wrap).
package com.github.mikephil.charting.components;

/**
 * Nothing here is drawn, while the library renders the legend with the chart.
 */
public class Legend {
    public boolean a = true;
    public int e;
    public int g;
    public int h;
    public float n;
    public float o;
    public boolean v;

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }

    // the dashboard's name (legend.enabled)
    public boolean getEnabled() {
        return a;
    }
}
