/*
 * Decides from shared preferences whether ads appear. Banners need an unpaid user who is past the
 * reward window, interstitials add the first-hour and 20-second gaps on top of that, and the
 * network check stands apart from both. Every check rereads the prefs, so a purchase or reward
 * stored elsewhere takes effect on the next call. The many one-line methods return exactly what
 * isPurchased, shouldShowAds or showsInterstitial return.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the app shows ads, read from the prefs as the app writes them: "isPremium" holds
 * premiumStatus, 1 once a purchase is acknowledged; "adTime" holds when a rewarded video was
 * watched, which takes the ads away for 8 days. Nothing else makes a user paid. The screens ask
 * under several names; the interstitial rule is the one RecurringListActivity spells out in full.
 */
public final class AdPolicy {
    /** The ad-free window a rewarded video buys: 8 days. */
    private static final long REWARD_WINDOW = 691200000L;

    private AdPolicy() {
    }

    /** True only when a purchase has been recorded. */
    public static boolean isPurchased(Context context) {
        // Any stored value other than 1, and a missing value (default 0), counts as unpaid.
        return context.getSharedPreferences("isPremium", 0).getInt("premiumStatus", 0) == 1;
    }

    public static boolean isReady(Context context) {
        return isPurchased(context);
    }

    public static boolean isAvailable(Context context) {
        return isPurchased(context);
    }

    /** Banners show for an unpaid user outside the reward window. */
    public static boolean shouldShowAds(Context context) {
        // A missing adTime reads as 0, so a user who never watched a video is past the window.
        // Example: a video watched 3 days ago gives 259,200,000 ms, which is below 691,200,000, so
        // no banners show; a stored time later than now gives a negative difference and also keeps
        // them off.
        long adTime = context.getSharedPreferences("adTime", 0).getLong("adTime", 0L);
        return !isPurchased(context) && System.currentTimeMillis() - adTime > REWARD_WINDOW;
    }

    public static boolean isAdEnabled(Context context) {
        return shouldShowAds(context);
    }

    public static boolean canShowAds(Context context) {
        return shouldShowAds(context);
    }

    public static boolean isAllowed(Context context) {
        return shouldShowAds(context);
    }

    public static boolean showsBanner(Context context) {
        return shouldShowAds(context);
    }

    /**
     * Interstitials also wait for the first hour after the first start ("updateDate") and for 20 s
     * after the last one was shown ("interstitialShowTime").
     */
    public static boolean showsInterstitial(Context context) {
        long now = System.currentTimeMillis();
        long firstStart = context.getSharedPreferences("updateDate", 0).getLong("updateDate", 0L);
        long lastShown = context.getSharedPreferences("interstitialShowTime", 0).getLong("interstitialShowTime", 0L);
        // A missing updateDate or interstitialShowTime reads as 0 and so never holds an
        // interstitial back; all three tests must pass.
        return shouldShowAds(context) && now - firstStart > 3600000L && now - lastShown > 20000L;
    }

    public static boolean adsEnabled(Context context) {
        return showsInterstitial(context);
    }

    /** Whether a network connection is up (a rewarded video can only load then). */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network instead of throwing.
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }
}
