// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.rewarded.RewardedAd: never loaded here.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class RewardedAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
