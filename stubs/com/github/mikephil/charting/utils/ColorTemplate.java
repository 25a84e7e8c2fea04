// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// colour lists for data sets (plain colours of this stand-in's own choosing).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(190, 215, 230), Color.rgb(150, 200, 220), Color.rgb(110, 170, 200), Color.rgb(70, 140, 180), Color.rgb(40, 100, 150)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 80, 120), Color.rgb(250, 150, 50), Color.rgb(250, 210, 60), Color.rgb(100, 200, 120), Color.rgb(60, 160, 220)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(120, 90, 150), Color.rgb(190, 110, 140), Color.rgb(230, 170, 130), Color.rgb(140, 190, 160), Color.rgb(120, 150, 200)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(200, 50, 60), Color.rgb(240, 160, 30), Color.rgb(240, 220, 0), Color.rgb(90, 170, 80), Color.rgb(40, 110, 200)};
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 250, 160), Color.rgb(250, 250, 150), Color.rgb(250, 210, 150), Color.rgb(150, 220, 250), Color.rgb(250, 150, 160)};
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(40, 180, 160), Color.rgb(240, 190, 20), Color.rgb(230, 120, 30), Color.rgb(50, 150, 220)};

    private ColorTemplate() {
    }
}
