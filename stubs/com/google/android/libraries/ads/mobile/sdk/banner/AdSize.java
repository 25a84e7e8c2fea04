// Stand-in for the next-gen Google Mobile Ads SDK banner AdSize: a width and height in dp.
package com.google.android.libraries.ads.mobile.sdk.banner;

public final class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }
}
