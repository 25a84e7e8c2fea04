// Stand-in for MPAndroidChart's Utils (the chart library is not served): dp to pixels on the
// device's density. The shrunk code calls it c(dp), the category chart dpToPx(dp).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // Needs no Utils.init here; MPAndroidChart returns dp unconverted until init has been
        // called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float c(float dp) {
        return convertDpToPixel(dp);
    }

    public static float dpToPx(float dp) {
        return convertDpToPixel(dp);
    }
}
