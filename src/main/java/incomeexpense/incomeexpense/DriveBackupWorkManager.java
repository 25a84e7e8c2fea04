package incomeexpense.incomeexpense;

import app.db.query.CurrencyFormatter;
import app.db.query.QueryFunction;

import app.ui2.BackupResultListener;
import app.ui2.DriveFileListHandler;
import app.ui2.ViewModelFactoryHelper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.g_2;
import androidx.work.k_2;
import androidx.work.l_2;
import androidx.work.m_2;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import app.interop.CallbackAdapter;

/**
 * Background job that uploads the database to Google Drive using an access token passed in the
 * work input.
 */
public class DriveBackupWorkManager extends Worker {

    public final EntryRoomDatabase db;
    public String accessToken, uploadResult;
    public CallbackAdapter driveTasks;
    public SharedPreferences.Editor prefsEditor;

    public DriveBackupWorkManager(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
        // Obtained once per worker from the shared database instance.
        db = EntryRoomDatabase.getInstance(context);
    }

    @NonNull
    @Override
    public final m_2 doWork() {
        ViewModelFactoryHelper transferDao = db.transferDao();
        QueryFunction countQuery = new QueryFunction(21);
        // With fewer than 10 rows returned by the count query the worker ends early, giving the
        // same result as a successful upload.
        if (((Integer) CurrencyFormatter.runQuery((EntryRoomDatabase_Impl) transferDao.database, true, false, countQuery)).intValue() < 10) {
            return new l_2(g_2.c);
        }
        // Read from the work input under the key "accessToken".
        accessToken = getInputData().b("accessToken");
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
        // The Drive file name is a string resource with ".db" appended.
        String destination = context.getResources().getString(2131952015) + ".db";
        driveTasks.requestFont(destination)
                .addOnSuccessListener(new DriveFileListHandler(this, drive, context, 2))
                .addOnFailureListener(new BackupResultListener(this, 0));

        try {
            // If uploadResult was never set, equals throws NullPointerException, which the catch
            // below turns into k_2.
            if (uploadResult.equals("success")) {
                return new l_2(g_2.c);
            } else return new k_2();
        }
        catch (NullPointerException e) {
            return new k_2();
        }
    }
}
