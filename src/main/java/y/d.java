/*
 * Passes the ads check through unchanged to AdPolicy; it keeps no state, and the private
 * constructor stops it from being created.
 */
package y;

import android.content.Context;

import ads.AdPolicy;

/**
 * The name the daily notification uses for the ads check.
 */
public final class d {
    private d() {
    }

    /**
     * True while the user sees ads ({@link AdPolicy#shouldShowAds}): the reminder then offers
     * the ad removal.
     */
    public static boolean K(Context context) {
        return AdPolicy.shouldShowAds(context);
    }
}
