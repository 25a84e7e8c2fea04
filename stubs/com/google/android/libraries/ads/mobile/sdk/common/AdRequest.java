// Stand-in for the next-gen Google Mobile Ads SDK common AdRequest: an ad unit id.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdRequest {
    final String adUnitId;

    AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
