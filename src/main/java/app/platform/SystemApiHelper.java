/*
 * Static one-call wrappers around Android platform APIs for broadcast receivers, job constraints,
 * notification channels and WebView settings. Each method passes its arguments to one platform
 * call and returns that call's result, if there is one, so the class holds no state beyond two
 * channel ids. The offline channel's id sits in one constant, so creating that channel and looking
 * it up use the same value.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebSettings;

public abstract class SystemApiHelper {

    public static void registerReceiverExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4); // 4 = RECEIVER_NOT_EXPORTED
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    /**
     * Passing a null receiver registers nothing. The call returns the current sticky broadcast
     * that matches the filter, or null when there is none.
     */
    public static Intent registerSticky(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, 4); // 4 = RECEIVER_NOT_EXPORTED
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    /**
     * The channel's visible name is fixed and only the importance comes from the caller. Its id is
     * the same constant that getOfflineChannel looks up.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel(NOTIFICATION_CHANNEL_ID, "AdMob Offline Notifications", importance);
    }

    /**
     * Returns null when no channel with this id has been created on the manager.
     */
    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
    }

    /**
     * Unlike the offline channel, the caller supplies the name. The id is a literal that must stay
     * equal to the one in getAvailabilityChannel.
     */
    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability", channelName, 4); // 4 = IMPORTANCE_HIGH
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }

    public static void placeholder() {
    }

    public static void noOp() {
    }

    private static final String NOTIFICATION_CHANNEL_ID = "offline_notification_channel";
}
