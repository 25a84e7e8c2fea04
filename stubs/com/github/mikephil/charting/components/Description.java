// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// the chart's description text (the app sets none).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
