// Stand-in for MPAndroidChart's ColorTemplate (the chart library is not served): the library's six
// palettes. The shrunk code reads them as a..f, the category chart as paleColors..materialColors.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    private ColorTemplate() {
    }

    public static final int[] LIBERTY_COLORS = {Color.rgb(207, 248, 246), Color.rgb(148, 212, 212), Color.rgb(136, 180, 187), Color.rgb(118, 174, 175), Color.rgb(42, 109, 130)};
    public static final int[] JOYFUL_COLORS = {Color.rgb(217, 80, 138), Color.rgb(254, 149, 7), Color.rgb(254, 247, 120), Color.rgb(106, 167, 134), Color.rgb(53, 194, 209)};
    public static final int[] PASTEL_COLORS = {Color.rgb(64, 89, 128), Color.rgb(149, 165, 124), Color.rgb(217, 184, 162), Color.rgb(191, 134, 134), Color.rgb(179, 48, 80)};
    public static final int[] COLORFUL_COLORS = {Color.rgb(193, 37, 82), Color.rgb(255, 102, 0), Color.rgb(245, 199, 0), Color.rgb(106, 150, 31), Color.rgb(179, 100, 53)};
    public static final int[] VORDIPLOM_COLORS = {Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140), Color.rgb(140, 234, 255), Color.rgb(255, 140, 157)};
    public static final int[] MATERIAL_COLORS = {Color.rgb(46, 204, 113), Color.rgb(241, 196, 15), Color.rgb(231, 76, 60), Color.rgb(52, 152, 219)};

    /**
     * These names, and those below, all point at the six palette arrays themselves, so a write
     * through any one of them changes that palette too; MPAndroidChart's ColorTemplate defines
     * none of these extra names.
     */
    public static final int[] a = COLORFUL_COLORS;
    public static final int[] b = JOYFUL_COLORS;
    public static final int[] c = LIBERTY_COLORS;
    public static final int[] d = MATERIAL_COLORS;
    public static final int[] e = PASTEL_COLORS;
    public static final int[] f = VORDIPLOM_COLORS;

    public static final int[] paleColors = VORDIPLOM_COLORS;
    public static final int[] brightColors = JOYFUL_COLORS;
    public static final int[] vividColors = COLORFUL_COLORS;
    public static final int[] mutedColors = LIBERTY_COLORS;
    public static final int[] pastelColors = PASTEL_COLORS;
    public static final int[] materialColors = MATERIAL_COLORS;
    public static final int[] COLORS = VORDIPLOM_COLORS;
}
