// Stand-in for the next-gen Google Mobile Ads SDK BannerAdRequest: an ad unit and a size.
package com.google.android.libraries.ads.mobile.sdk.banner;

public final class BannerAdRequest {
    final String adUnitId;
    final AdSize adSize;

    BannerAdRequest(String adUnitId, AdSize adSize) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    public static final class Builder {
        private final String adUnitId;
        private final AdSize adSize;

        public Builder(String adUnitId, AdSize adSize) {
            this.adUnitId = adUnitId;
            this.adSize = adSize;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(adUnitId, adSize);
        }
    }
}
