package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Whether a screen shows ads. A premium user (prefs "isPremium", "premiumStatus" = 1) never sees
 * them, and a rewarded video (prefs "adTime") keeps them away for eight days. The screens show a
 * "remove ads" prompt while no purchase is recorded (isPurchased and its other names).
 */
public final class AdPolicy {
    /** Eight days after a rewarded video, in milliseconds. */
    private static final long REWARD_WINDOW = 691200000L;

    private AdPolicy() {
    }

    public static boolean isPurchased(Context context) {
        return context.getSharedPreferences("isPremium", 0).getInt("premiumStatus", 0) == 1;
    }

    public static boolean isReady(Context context) {
        return isPurchased(context);
    }

    public static boolean isAvailable(Context context) {
        return isPurchased(context);
    }

    public static boolean shouldShowAds(Context context) {
        long adTime = context.getSharedPreferences("adTime", 0).getLong("adTime", 0L);
        return !isPurchased(context) && System.currentTimeMillis() - adTime > REWARD_WINDOW;
    }

    public static boolean adsEnabled(Context context) {
        return shouldShowAds(context);
    }

    public static boolean canShowAds(Context context) {
        return shouldShowAds(context);
    }

    public static boolean isAllowed(Context context) {
        return shouldShowAds(context);
    }

    public static boolean isAdEnabled(Context context) {
        return shouldShowAds(context);
    }

    public static boolean showsBanner(Context context) {
        return shouldShowAds(context);
    }

    public static boolean showsInterstitial(Context context) {
        return shouldShowAds(context);
    }

    /** True when the device has a network that can reach the internet. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
