// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdView: a plain placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
