/*
 * Runs as a started service that performs the same connectivity-driven Drive sync as the job
 * service, using ServiceDriveSyncListener and ServiceDriveFailureListener for the query result.
 * onStartCommand registers a fresh connectivity receiver after removing any earlier one, and
 * onDestroy unregisters the last one, so one service instance keeps at most one receiver
 * registered. Disconnect handling shares NetworkUtil.lastChangeTime and NetworkUtil.connected with
 * the job service, so broadcasts received by either update the same debounce time and the same
 * flag.
 */
package incomeexpense.incomeexpense;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import app.core.DriveServiceHelper;
import app.core.NetworkUtil;
import app.core.ServiceDriveFailureListener;
import app.core.ServiceDriveSyncListener;

import java.util.Collections;

public class DriveService extends Service {
    public DriveServiceHelper driveHelper;
    /**
     * Holds the receiver from the latest onStartCommand so that the next call, or onDestroy, can
     * unregister it.
     */
    public BroadcastReceiver connectivityReceiver;

    @Override
    public void onDestroy() {
        // The null check covers a service destroyed before onStartCommand ever ran.
        if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A new receiver instance is registered on each onStartCommand, in place of the last one.
        if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver);
        registerReceiver(connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    if (!NetworkUtil.isConnected(context)) {
                        if (context != null) {
                            // Ignore repeated disconnect broadcasts within one second
                            boolean firstAction = NetworkUtil.lastChangeTime == -1;
                            // A disconnect 1000 ms after the last counted one is still ignored
                            // because the test is strictly greater; at 1001 ms it counts, stores
                            // the new time and clears the flag.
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
                        // Connect broadcasts are not debounced: each one that finds a signed-in
                        // account starts a new Drive query.
                        GoogleSignInAccount googleAccount = GoogleSignIn.getLastSignedInAccount(DriveService.this);
                        if (googleAccount != null) {
                            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                                    DriveService.this, Collections.singleton(DriveScopes.DRIVE_FILE));
                            credential.setSelectedAccount(googleAccount.getAccount());
                            // A new Drive client with DRIVE_FILE scope is built for each connect
                            // event; the drive.root.url property, if set, replaces the default
                            // endpoint.
                            Drive googleDriveService = new Drive.Builder(
                                    new NetHttpTransport(),
                                    new GsonFactory(),
                                    credential)
                                    .setApplicationName(getResources().getString(R.string.app_name))
                                    .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                                    .build();
                            driveHelper = new DriveServiceHelper(googleDriveService);
                            Context appContext = getApplicationContext();
                            String fileName =  appContext.getResources().getString(R.string.incomeexpense) + ".db";
                            driveHelper.queryFile(fileName)
                                    .addOnSuccessListener(new ServiceDriveSyncListener(DriveService.this, googleDriveService, appContext))
                                    .addOnFailureListener(ServiceDriveFailureListener.INSTANCE);
                        }
                        // Set to true as soon as the query is started, not when it completes, and
                        // also when no account is signed in.
                        NetworkUtil.connected = true;
                    }
                }
            }
        }, intentFilter);
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again, possibly with a null intent, which this method never reads, so the
        // receiver is registered again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }
}
