/*
 * Used only as a static check; the private constructor keeps it from being created.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks for the automatic Drive backup on the main screen.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * The backup to Drive can only run with a network connection.
     */
    public static boolean isBackupEnabled(Context context) {
        // A missing connectivity service counts as no network instead of throwing.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        // This returns false when there is no active network, and also when one exists but is not
        // yet connected.
        return network != null && network.isConnected();
    }
}
