// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdLoadCallback: the load result callback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
