// Stand-in for the next-gen Google Mobile Ads SDK common LoadAdError: why an ad did not load.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    /** The only answer here: the ad SDK is not available, so no ad fills the request. */
    public static final LoadAdError NO_AD = new LoadAdError("No ad: the ad service is not available");

    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
