/*
 * Runs as a WorkManager job that posts one reminder notification, whose tap opens either the
 * sign-in screen with a transaction prompt or the rewarded-video screen with a remove-ads prompt,
 * chosen by d.K. doWork picks the target and text, wraps the intent in a PendingIntent, creates
 * the channel on Android O and later, shrinks the launcher bitmap on older releases and posts
 * under a fixed id.
 */
package incomeexpense.incomeexpense;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.core.app.NotificationCompat;

import y.d;

/**
 * Worker that posts the daily reminder notification, either asking the user to add
 * a transaction or offering to remove ads.
 */

public class DailyNotificationWorkManager extends Worker {
    public DailyNotificationWorkManager(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {

        Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher);
        Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
        String msg = getApplicationContext().getString(R.string.makeTransaction);
        // When d.K returns true, both the target activity and the message text are swapped
        // together, so the text always matches the screen that opens.
        if (d.K(getApplicationContext())){
            intent = new Intent(getApplicationContext(), RewardedVideoActivity.class);
            msg = getApplicationContext().getString(R.string.click_to_remove_ads);
        }



        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later; FLAG_UPDATE_CURRENT
        // lets a later run refresh an existing PendingIntent with the same request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 10, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notifManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id means each run replaces the previous reminder instead of stacking a new one.
        int notificationId = 1;
        String channelId = "Channel_1";

        // Channels exist only from API 26, and posting there without one fails; creating an
        // existing channel id again does not duplicate it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, getApplicationContext().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notifManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        notificationBuilder.setContentTitle(getApplicationContext().getString(R.string.app_name));
        notificationBuilder.setContentText(msg);

        //scales the large icon down to the maximum large icon size of a notification
        if (bitmap != null && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            final Resources res = notificationBuilder.mContext.getResources();
            final int largeIconWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            final int largeIconHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            // Only resize if the given bitmap is of greater size
            if (bitmap.getWidth() > largeIconWidth || bitmap.getHeight() > largeIconHeight) {
                // With limits of 64x64 and a 256x128 bitmap, the ratio is min(0.25, 0.5) = 0.25,
                // giving 64x32 and keeping the aspect ratio.
                final double ratio = Math.min(((double) largeIconWidth / Math.max(1, bitmap.getWidth())), ((double) largeIconHeight / Math.max(1, bitmap.getHeight())));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(ratio * bitmap.getWidth()), (int) Math.ceil(ratio * bitmap.getHeight()), true);
            }
        }
        notificationBuilder.setLargeIcon(bitmap);

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // Priority and sound take effect only before Android O; from O on, the channel's settings
        // govern them.
        notificationBuilder.setPriority(0);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(alarmSound);


        Notification notification = notificationBuilder.build();
        notifManager.notify(notificationId, notification);

        // Success is returned unconditionally, so WorkManager never retries this run.
        return ListenableWorker.Result.success();
    }

}
