// Stand-in for the next-gen Google Mobile Ads SDK common AdLoadCallback: the load result callback.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<AdT> {
    default void onAdLoaded(AdT ad) {
    }

    default void onAdFailedToLoad(LoadAdError error) {
    }
}
