/*
 * Decides whether the backup reminder view is shown once a Drive authorization request succeeds.
 * When the result still needs a resolution, only the time since the last skip counts, measured
 * from the since value passed in. Otherwise the stored last-backup time string is parsed too, and
 * both ages are checked against the current clock. A skip time that was never saved reads as 0, so
 * its age counts as very old.
 */
package app.ui2;

import android.view.View;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.tasks.OnSuccessListener;

import incomeexpense.incomeexpense.MainActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DriveBackupCheckListener implements OnSuccessListener {
    public final long since;
    public final MainActivity activity;

    public DriveBackupCheckListener(MainActivity activity, long since) {
        this.activity = activity;
        this.since = since;
    }

    @Override
    public final void onSuccess(Object authResult) {
        AuthorizationResult authorizationResult = (AuthorizationResult) authResult;
        String str = MainActivity.accountName;
        MainActivity mainActivity = activity;
        mainActivity.getClass();
        if (authorizationResult.hasResolution()) {
            long getLastBackupSkipTime = mainActivity.getSharedPreferences("skipDrive", 0).getLong("driveSkipTime", 0L);

            // This is the same 7-day skip window as the check below. For example, a skip 8 days
            // before since gives 691200000 ms, which is above 604800000, so the reminder shows.
            if (since - getLastBackupSkipTime > 604800000) {
                mainActivity.binding.backupReminderView.setVisibility(View.VISIBLE);
            } else {
                mainActivity.binding.backupReminderView.setVisibility(View.GONE);
            }

        } else {
            mainActivity.pendingCount = 1;
            long getLastBackupSkipTime = mainActivity.getSharedPreferences("skipDrive", 0).getLong("driveSkipTime", 0L);
            String lastDateBackedup = mainActivity.getSharedPreferences("lastBackupTime", 0).getString("lastBackupTime", "");
            // If the stored string is missing or does not match the HH:mm:ss dd-MMM-yyyy pattern,
            // the parse throws and this stays 0. Then the 10-day backup test passes and only the
            // skip age decides. Month names are parsed in the device's current locale.
            long lastBackupTime = 0;
            DateFormat df = new SimpleDateFormat("HH:mm:ss dd-MMM-yyyy", Locale.getDefault());
            try {
                Date fromLastDateBackedup = df.parse(lastDateBackedup);
                if (fromLastDateBackedup != null) {
                    lastBackupTime = fromLastDateBackedup.getTime();
                }
            } catch (ParseException e) {
            }

            long currentSystemTime = new Date(System.currentTimeMillis()).getTime();

            // show the reminder when the last backup is over 10 days old and the last skip over 7 days old
            if (currentSystemTime - lastBackupTime > 864000000 && currentSystemTime - getLastBackupSkipTime > 604800000) {
                mainActivity.binding.backupReminderView.setVisibility(View.VISIBLE);

            } else {
                mainActivity.binding.backupReminderView.setVisibility(View.GONE);
            }
        }
    }

}
