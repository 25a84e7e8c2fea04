/*
 * Drives the BackupRestore screen's four option rows through their confirmation dialogs and checks
 * the entry count before and after each restore. Local backup and restore answer the document
 * request with a FileProvider uri to a file in the cache folder. The Drive paths are checked by
 * the .json file that appears under files/local-drive and by the copy written through the
 * SharedDocuments provider. Background work is awaited by idling the main looper in a polling
 * loop, and the database singleton is closed after every test.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import app.db.query.ReportRepository;
import app.ui.binding.SettingsBinding2;
import app.ui2.AllTransactionsTask;
import app.ui2.EntryRecord;
import app.ui2.RecordCountCallable;

import com.google.android.gms.auth.api.identity.Identity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The backup screen: a local backup file and Drive, each backed up and restored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackupRestoreTest {
    /**
     * Built when JUnit creates the test instance, so the database exists before any test body
     * runs.
     */
    private final ReportRepository repo = new ReportRepository(RuntimeEnvironment.getApplication());
    private BackupRestore activity;
    private SettingsBinding2 rows;

    @After
    public void closeDatabase() {
        EntryRoomDatabase.INSTANCE.close();
        EntryRoomDatabase.INSTANCE = null;
    }

    private static Object run(Callable task) throws Exception {
        return EntryRoomDatabase.executor.submit(task).get();
    }

    private void addEntries(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Amounts of 5 + i keep each entry distinct; all of them share one timestamp, category
            // and account.
            run(new RecordCountCallable(repo, new EntryRecord(5 + i, 0, "note", 1710064800000L, null, "Food", "ic", null, "Cash", 0, null, 0, "Cash", 0, 0), 1));
        }
    }

    private int entries() throws Exception {
        // The task with code 5 answers with an Integer count of entries.
        return (Integer) run(new AllTransactionsTask(repo, 5));
    }

    private void open() {
        activity = Robolectric.buildActivity(BackupRestore.class).setup().get();
        // The binding is cast to SettingsBinding2 to reach the option rows and the title text.
        rows = (SettingsBinding2) activity.binding;
    }

    /** Taps a row, then the positive button of the dialog it opens. */
    private void choose(android.view.View row) {
        row.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers what the click posted, such as the request for a document.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the activity the app started for a result with the given document. */
    private void answer(Uri document) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Answers the request the activity just made, returning RESULT_OK with the document uri as
        // the intent's data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(document));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds 20 ms apart, about 10 s, then fails if the condition still does
        // not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void localBackupRestoredBringsBackTheEntries() throws Exception {
        EntryJobsTest.forgetFileProviderFolders();
        addEntries(3);
        open();
        File file = new File(activity.getCacheDir(), "IncomeExpense backup.db");
        // The uri's authority has to match the app's FileProvider, or getUriForFile throws.
        Uri document = FileProvider.getUriForFile(activity, "incomeexpense.incomeexpense.provider", file);
        choose(rows.option3);
        answer(document);
        // The backup counts as done once the static backupResult reads 1 and the progress dialog
        // has closed.
        waitFor(() -> BackupRestore.backupResult == 1 && !activity.progressDialog.isShowing());
        // After the task with code 6 runs, the count is 0, so the three entries can only come back
        // from the backup file.
        run(new AllTransactionsTask(repo, 6));
        assertEquals(0, entries());

        choose(rows.option4);
        answer(document);
        waitFor(activity::isFinishing);
        assertEquals(3, entries());
        // The screen finishes with a result intent naming the operation, which is restore.
        assertEquals("restore", shadowOf(activity).getResultIntent().getStringExtra("backupOrRestore"));
    }

    @Test
    public void driveBackupLandsInTheReplacementAndComesBack() throws Exception {
        addEntries(6);
        open();
        choose(rows.option1);
        // The title text is filled once the upload has finished.
        waitFor(() -> !rows.titleText.getText().toString().isEmpty());
        File[] stored = new File(activity.getFilesDir(), "local-drive").listFiles((dir, name) -> name.endsWith(".json"));
        assertEquals(1, stored.length);
        // A seventh entry is added after the backup, so a restore that replaces the database
        // leaves six.
        addEntries(1);

        // Registers SharedDocuments under the media authority so the copy made before the restore
        // is written to documents.db in the cache folder.
        Robolectric.setupContentProvider(SharedDocuments.class, "media");
        choose(rows.option2);
        waitFor(activity::isFinishing);
        assertEquals(6, entries());
        assertTrue(new File(activity.getCacheDir(), "documents.db").length() > 0);
    }

    @Test
    public void backupWorkerUploadsAndAnswersOnceTheUploadHas() throws Exception {
        addEntries(10);
        Context app = RuntimeEnvironment.getApplication();
        // The token is read from the authorization client's result and handed to the worker as
        // input data.
        String token = Identity.getAuthorizationClient(app).authorize(null).getResult().getAccessToken();
        DriveBackupWorkManager worker = TestListenableWorkerBuilder.from(app, DriveBackupWorkManager.class)
                .setInputData(new Data.Builder().putString("accessToken", token).build()).build();
        // doWork runs on its own thread so that waitFor can keep idling the main looper while the
        // worker runs.
        Future<ListenableWorker.Result> result = Executors.newSingleThreadExecutor().submit(worker::doWork);
        waitFor(result::isDone);
        // Result.success() compares equal to a success that has no output data.
        assertEquals(ListenableWorker.Result.success(), result.get());
        // One upload leaves exactly one .json file.
        assertEquals(1, new File(app.getFilesDir(), "local-drive").listFiles((dir, name) -> name.endsWith(".json")).length);
    }

    /** The device's shared Documents folder, where the copy kept before a Drive restore goes. */
    public static class SharedDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every insert answers with the given uri plus /1, which openFile does not look at.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every uri opens the same cache file, so whatever the app writes can be checked by
            // that file's length.
            File file = new File(getContext().getCacheDir(), "documents.db");
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Query, type, delete and update only return null or 0.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
