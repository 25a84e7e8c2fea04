// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.interstitial.InterstitialAd: never loaded here.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
