/*
 * Runs as a scheduled job that listens for connectivity broadcasts for as long as the job is
 * active. Each disconnect sets the shared NetworkUtil.connected flag to false, and disconnects
 * less than a second apart are ignored through the shared NetworkUtil.lastChangeTime. Each connect
 * builds a Drive client when a Google account is signed in and queries for the app's database
 * file, passing the result to JobDriveSyncListener or JobDriveFailureListener. onStartJob
 * registers the receiver and onStopJob unregisters it, so the two calls must be paired.
 */
package incomeexpense.incomeexpense;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.DriveScopes;

import app.core.DriveServiceHelper;
import app.core.JobDriveFailureListener;
import app.core.JobDriveSyncListener;
import app.core.NetworkUtil;

import java.util.Collections;

public class DriveJobService extends JobService {
    /**
     * Created in onStartJob and needed again in onStopJob, which must unregister this same
     * instance.
     */
    public BroadcastReceiver connectivityReceiver;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Replaced with a new helper on every connect broadcast that finds a signed-in account.
     */
    public DriveServiceHelper driveHelper;

    @Override
    public boolean onStartJob(JobParameters params) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    if (!NetworkUtil.isConnected(context)) {
                        if (context != null) {
                            // Ignore repeated disconnect broadcasts within one second
                            boolean firstAction = NetworkUtil.lastChangeTime == -1;
                            // Example: a lastChangeTime of -1 means no disconnect has been counted
                            // yet, so this one counts; one 400 ms later is skipped, while one 1500
                            // ms later counts and resets the timestamp.
                            if (firstAction) {
                                NetworkUtil.lastChangeTime = System.currentTimeMillis();
                            } else if (System.currentTimeMillis() - NetworkUtil.lastChangeTime > 1000) {
                                NetworkUtil.lastChangeTime = System.currentTimeMillis();
                                firstAction = true;
                            } else {
                                firstAction = false;
                            }
                            if (firstAction) {
                                if (NetworkUtil.connected) {
                                    NetworkUtil.connected = false;
                                }
                            }
                        }
                    } else {
                        // Without a signed-in account no Drive query is made, but the connected
                        // flag below is still set to true.
                        GoogleSignInAccount googleAccount = GoogleSignIn.getLastSignedInAccount(DriveJobService.this);
                        if (googleAccount != null) {
                            // The credential is limited to the DRIVE_FILE scope and bound to the
                            // signed-in account.
                            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                                    DriveJobService.this, Collections.singleton(DriveScopes.DRIVE_FILE));
                            credential.setSelectedAccount(googleAccount.getAccount());
                            // The endpoint can be overridden through the drive.root.url system
                            // property; otherwise the Drive default root URL is used.
                            com.google.api.services.drive.Drive googleDriveService = new com.google.api.services.drive.Drive.Builder(
                                    new NetHttpTransport(),
                                    new GsonFactory(),
                                    credential)
                                    .setApplicationName(getResources().getString(R.string.app_name))
                                    .setRootUrl(System.getProperty("drive.root.url", com.google.api.services.drive.Drive.DEFAULT_ROOT_URL))
                                    .build();
                            driveHelper = new DriveServiceHelper(googleDriveService);
                            Context appContext = getApplicationContext();
                            String fileName =  appContext.getResources().getString(R.string.incomeexpense) + ".db";
                            // Looks up a file named from the incomeexpense string plus ".db"; the
                            // task completes asynchronously, so the receiver returns before either
                            // listener runs.
                            driveHelper.queryFile(fileName)
                                    .addOnSuccessListener(new JobDriveSyncListener(DriveJobService.this, googleDriveService, appContext))
                                    .addOnFailureListener(JobDriveFailureListener.INSTANCE);
                        }
                        // Set to true on every connect broadcast, signed in or not, and before the
                        // Drive query finishes.
                        NetworkUtil.connected = true;
                    }
                }
            }
        };
        registerReceiver(connectivityReceiver, intentFilter);
        // True keeps the job running, so the receiver stays registered until onStopJob.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Unregisters the instance stored by onStartJob; returning true asks the scheduler to
        // reschedule the job.
        unregisterReceiver(connectivityReceiver);
        return true;
    }
}
