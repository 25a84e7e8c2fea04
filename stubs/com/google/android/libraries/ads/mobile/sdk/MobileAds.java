// Stand-in for the next-gen Google Mobile Ads SDK com.google.android.libraries.ads.mobile.sdk.MobileAds:
// the SDK is not served here and nothing starts it, so it never reports itself initialized.
package com.google.android.libraries.ads.mobile.sdk;

public final class MobileAds {
    private MobileAds() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
