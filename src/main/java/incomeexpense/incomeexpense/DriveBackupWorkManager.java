/*
 * Runs as a WorkManager job that stops early when a count query returns fewer than 10. Otherwise
 * it builds a Drive client from the access token in the work input and lists Drive files named by
 * a string resource plus ".db". The listing's success and failure listeners carry the outcome back
 * by setting uploadResult, while doWork blocks its worker thread, polling that field every 100 ms.
 * A value of "success" ends the work as success; any other value, or an interrupt while waiting,
 * ends it as failure.
 */
package incomeexpense.incomeexpense;

import app.db.query.DaoTask2;

import app.ui2.BackupResultListener;
import app.ui2.DriveFileListHandler;
import app.ui2.ViewModelFactoryHelper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.room.util.DBUtil;
import androidx.work.Data;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import app.interop.CallbackAdapter;

public class DriveBackupWorkManager extends Worker {

    public final EntryRoomDatabase db;
    public String accessToken;
    /**
     * Set from listener code while doWork polls it on the worker thread; volatile makes each write
     * visible to the loop without locking.
     */
    public volatile String uploadResult;
    public CallbackAdapter driveTasks;
    public SharedPreferences.Editor prefsEditor;

    public DriveBackupWorkManager(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
        db = EntryRoomDatabase.getInstance(context);
    }

    @NonNull
    @Override
    public final Result doWork() {
        ViewModelFactoryHelper transferDao = db.transferDao();
        DaoTask2 countQuery = new DaoTask2(21);
        // Runs the count query synchronously, read-only and outside a transaction. A count of 9
        // returns success with nothing sent, while 10 goes on to the Drive calls.
        if (((Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) transferDao.store, true, false, countQuery)).intValue() < 10) {
            return Result.success(Data.EMPTY);
        }
        // getString returns null when the input has no accessToken key.
        accessToken = getInputData().getString("accessToken");
        Drive drive = new Drive.Builder(
                new NetHttpTransport(),
                new GsonFactory(),
                new GoogleCredential.Builder().build().setAccessToken(accessToken)
        )
                .setApplicationName(
                        getApplicationContext().getResources().getString(
                                2131951736))
                .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                .build();
        driveTasks = new CallbackAdapter(drive, 15);
        Context context = getApplicationContext();
        String destination = context.getResources().getString(2131952015) + ".db";
        driveTasks.queryBackupFiles(destination)
                .addOnSuccessListener(new DriveFileListHandler(this, drive, context, 2))
                .addOnFailureListener(new BackupResultListener(this, 0));
        // The listing, then the update or upload, report through BackupResultListener on the main
        // thread; the result is read once they have.
        while (uploadResult == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once and reports failure, whatever the listeners
                // set later.
                return Result.failure();
            }
        }

        try {
            // If uploadResult was never set, equals throws NullPointerException, which the catch
            // below turns into a failure.
            if (uploadResult.equals("success")) {
                return Result.success(Data.EMPTY);
            } else return Result.failure();
        }
        catch (NullPointerException e) {
            return Result.failure();
        }
    }
}
