// Stand-in for the next-gen Google Mobile Ads SDK BannerAd: never loaded here.
package com.google.android.libraries.ads.mobile.sdk.banner;

public abstract class BannerAd {
}
