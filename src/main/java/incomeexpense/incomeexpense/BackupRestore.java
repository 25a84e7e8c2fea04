/*
 * Runs the backup and restore screen, both to local storage and through Google Drive. onCreate
 * inflates the bound layout, builds a single waiting dialog, resets the static state fields and
 * shows the last backup time stored in preferences. A local backup goes through prepareBackupFile
 * and then startBackup. The first picks a destination: a File below Android 10, or a pending
 * MediaStore entry from Android 10 on. The second sets the mode flags and restarts the loader that
 * does the work. startSignInFlow asks for Drive access, and downloadDatabaseFromDrive and
 * uploadBackup use an authorization result's token to build a Drive client and pass the listing
 * for the database file to DriveFileListHandler.
 */
package incomeexpense.incomeexpense;

import app.db.query.CurrencyFormatter;
import app.format.TextFormatHelper;
import app.interop.CallbackAdapter;
import app.ui.binding.SettingsBinding2;
import app.ui.binding.ToolbarContentBinding;
import app.ui2.BackupLoaderCallbacks;
import app.ui2.BackupRestoreCallback;
import app.ui2.DriveFileListHandler;
import app.ui2.MultiListener;
import app.ui2.RestoreFilePickCallback;

import databinding.BindingInflater;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.loader.app.LoaderManager;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import edge.EdgeToEdgeHelper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class BackupRestore extends BaseActivity {
	/**
	 * Set to "" in onCreate and to "BackUp" by startBackup.
	 */
	public static String operation;
	public static String backupKind;
	public static int restoreResult;
	public static int progress;
	// 1 while the loader restores (restoreUri into the database), 1 in backupFlag while it backs up.
	public static int restoreMode;
	public static int backupFlag;
	public SharedPreferences.Editor editor;

	public ToolbarContentBinding binding;

	/**
	 * Reset to 0 in each onCreate, together with the other static flags.
	 */
	public static int restoreStep;

	public static int backupResult;

	/**
	 * The destination as a content Uri, set from Android 10 on or by onFolderSelected. The
	 * pre-Android-10 branch sets it to null because it writes to backupFile instead.
	 */
	public static Uri backupUri;

	/**
	 * The destination as a plain File, used only below Android 10. onFolderSelected sets it to
	 * null when the target becomes a picked document.
	 */
	public static File backupFile;
	public static Uri restoreUri;
	// The document the user picked for an exported backup.
	public static Uri selectedFolder;
	// 1 when the finished backup is followed by runPostBackupAction, 0 when the file is shared.
	public static int q;
	/**
	 * The id for restartLoader. Restarting under the same id drops any earlier loader with that
	 * id, so each startBackup begins new work.
	 */
	public final int loaderId = 0;

	public AlertDialog dialog;
	// The callbacks' name for the same waiting dialog.
	public AlertDialog progressDialog;
	public AlertDialog.Builder dialogBuilder;

	/**
	 * Replaced on every Drive call with a wrapper around the freshly built Drive service.
	 */
	public CallbackAdapter driveHelper;

	/**
	 * The launchers are created as field initializers because registerForActivityResult has to run
	 * before the activity is started. Each BackupRestoreCallback gets a different number (6, 7, 8,
	 * 9) to tell the results apart.
	 */
	public final ActivityResultLauncher uploadAuthLauncher = registerForActivityResult(
			(ActivityResultContract) new ActivityResultContracts.StartIntentSenderForResult(),
			new BackupRestoreCallback(this, 6)
	);

	public final BackupLoaderCallbacks loaderCallbacks = new BackupLoaderCallbacks(this);

	public final ActivityResultLauncher downloadAuthLauncher = registerForActivityResult(
			(ActivityResultContract) new ActivityResultContracts.StartIntentSenderForResult(),
			new BackupRestoreCallback(this, 7)
	);

	/**
	 * Asks for several permissions at once, and the grant map goes to callback 8.
	 */
	public final ActivityResultLauncher documentLauncher = registerForActivityResult(
			(ActivityResultContract) new ActivityResultContracts.RequestMultiplePermissions(),
			new BackupRestoreCallback(this, 8)
	);

	/**
	 * GetContent lets the user pick a file, and the resulting Uri goes to RestoreFilePickCallback.
	 */
	public final ActivityResultLauncher filePickLauncher = registerForActivityResult(
			new ActivityResultContracts.GetContent(),
			new RestoreFilePickCallback(this)
	);

	/**
	 * Starts an activity for its result, which goes to callback 9.
	 */
	public final ActivityResultLauncher restoreLauncher = registerForActivityResult(
			(ActivityResultContract) new ActivityResultContracts.StartActivityForResult(),
			new BackupRestoreCallback(this, 9)
	);

	// The names the callbacks use for these launchers.
	public final ActivityResultLauncher<IntentSenderRequest> backupAuthLauncher = uploadAuthLauncher;
	public final ActivityResultLauncher<IntentSenderRequest> restoreAuthLauncher = downloadAuthLauncher;
	public final ActivityResultLauncher<String[]> requestPermissionLauncher = documentLauncher;
	public final ActivityResultLauncher<String> openDocumentLauncher = filePickLauncher;
	public final ActivityResultLauncher<Intent> createDocumentLauncher = restoreLauncher;

	@Override
	public final void onCreate(Bundle innerState) {
		EdgeToEdgeHelper.enable(this);

		super.onCreate(innerState);
		
		LayoutInflater layoutInflater = getLayoutInflater();
		// This replaces the items_layout that BaseActivity.onCreate just set, so only the bound
		// layout stays on screen.
		setContentView((this.binding = (ToolbarContentBinding) BindingInflater.inflate(null, layoutInflater, 2131558431)).getRoot());
		setSupportActionBar(binding.toolbar);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}
		
		ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, new MultiListener(3));
		
		Window window = getWindow();
		
		WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
		
		// Reuses the same binding object as a SettingsBinding2, so this cast only succeeds if the
		// inflated binding is of that type. Setting dirty bit 1 under the binding's lock and then
		// calling executePendingBindings applies the new data immediately instead of on the next
		// frame.
		SettingsBinding2 binding = (SettingsBinding2) this.binding;
		binding.data = new RestoreFilePickCallback(this);
		synchronized (binding) {
			binding.dirtyFlags |= 1L;
		}
		
		binding.notifyChange();
		binding.executePendingBindings();

		getWindow().setBackgroundDrawable(null);
	
		setTitle(getResources().getString(R.string.menuBackup));
		//Message dialog
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setCancelable(true);
		View dialogLayout = (View)LayoutInflater.from(this).inflate(R.layout.backup_dialog, null);
		dialogBuilder.setView(dialogLayout);
		dialog = dialogBuilder.create();
		progressDialog = dialog;
		
		// The static fields outlive any single activity instance, so they are cleared here to stop
		// values from an earlier screen from carrying into this one.
		operation = "";
		restoreMode = 0;
		restoreResult = 0;
		backupFlag = 0;
		restoreStep = 0;
		backupResult = 0;
		
		// The preferences file and the key share the same name. With no backup saved yet, the
		// title shows an empty string.
		SharedPreferences sharedPreferences = (SharedPreferences)this.getSharedPreferences("lastBackupTime", 0);
		String lastBackup0 = sharedPreferences.getString("lastBackupTime", "");
		this.binding.titleText.setText(lastBackup0);
	}


	public final void showToast(String message) {
		// A duration of 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this, message, 0).show();
	}

	public final void showMessage(String message) {
		showToast(message);
	}

	/** With five transactions or fewer there is nothing to keep before a restore. */
	public final void showNoBackupMessage() {
		showToast(getResources().getString(R.string.offline_warning));
	}

	/** Storage permission granted (below Android 10): the backup it was asked for goes on. */
	public final void onPermissionGranted() {
		prepareBackupFile();
	}

	/** The current data is saved; the Drive restore it was taken for follows. */
	public final void runPostBackupAction() {
		startSignInFlow();
	}

	/**
	 * The Drive calls by what they do: downloadDatabaseFromDrive uploads the database
	 * (DriveFileListHandler kind 0, update or create) and uploadBackup downloads it (kind 1).
	 */
	public final void startDriveBackup(AuthorizationResult authResult) {
		downloadDatabaseFromDrive(authResult);
	}

	public final void startDriveRestore(AuthorizationResult authResult) {
		uploadBackup(authResult);
	}

	/** The backup is written to the document the user created (selectedFolder). */
	public final void onFolderSelected() {
		backupUri = selectedFolder;
		backupFile = null;
		startBackup();
	}
	
	
	/**
	 * Requests the drive.file and email scopes through the Identity authorization client. A
	 * successful result goes to callback 0, and a failure goes to MultiListener(4).
	 */
	public final void startSignInFlow() {


		ArrayList<Scope> list = new ArrayList<Scope>();
		list.add(new Scope("https://www.googleapis.com/auth/drive.file"));
		list.add(new Scope("email"));

		AuthorizationRequest wrapped = AuthorizationRequest.builder()
				.setRequestedScopes(list)
				.build();

		Identity.getAuthorizationClient(this)
				.authorize(wrapped)
				.addOnSuccessListener(new BackupRestoreCallback(this, 0))
				.addOnFailureListener(new MultiListener(4));
	}

	/**
	 * Sends the access token as a form POST to Google's OAuth revoke endpoint and returns true
	 * only for HTTP 200. Any I/O error is thrown to the caller. Because this does network work, it
	 * has to run off the main thread on Android.
	 */
	public static boolean revokeAccess(AuthorizationResult authResult) throws IOException {

		URL url = new URL("https://oauth2.googleapis.com/revoke");
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		String postParams = "token=" + authResult.getAccessToken();
		OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
		out.write(postParams);
		out.flush();
		out.close();
		int responseCode = conn.getResponseCode();
		conn.disconnect();
		return responseCode == HttpURLConnection.HTTP_OK;
	}


	/**
	 * The root URL comes from the system property drive.root.url and falls back to the Drive
	 * default, so the endpoint can be redirected without changing code. The dialog is shown before
	 * the query starts. On failure, the inline listener dismisses the dialog and shows
	 * backup_fail. On success, DriveFileListHandler runs with kind 0 and the file name.
	 */
	public final void downloadDatabaseFromDrive(AuthorizationResult authResult) {
		String token = authResult.getAccessToken();
		GoogleCredential googleCredential = new GoogleCredential()
				.setAccessToken(token)
				.createScoped(Collections.singleton("https://www.googleapis.com/auth/drive.file"));

		Drive driveService = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), googleCredential)
				.setApplicationName(getResources().getString(R.string.app_name))
				.setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
				.build();
		driveHelper = new CallbackAdapter(driveService, 15);

		dialog.show();

		Context applicationContext = getApplicationContext();
		String filename = getResources().getString(R.string.database_name) + ".db";
		driveHelper.queryBackupFiles(filename)
				.addOnSuccessListener(new DriveFileListHandler(this, 0, applicationContext, filename))
				.addOnFailureListener(e -> {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					showToast(getResources().getString(R.string.backup_fail));
				});

	}



	/**
	 * Builds the same client, but queries through a separate lookupHelper that is also passed to
	 * DriveFileListHandler (kind 1). driveHelper is still replaced. On failure, control goes to
	 * callback 11 rather than an inline listener.
	 */
	public final void uploadBackup(AuthorizationResult authResult) {


		String token = authResult.getAccessToken();
		GoogleCredential googleCredential = new GoogleCredential()
				.setAccessToken(token)
				.createScoped(Collections.singletonList("https://www.googleapis.com/auth/drive.file"));

		Drive driveService = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), googleCredential)
				.setApplicationName(getResources().getString(R.string.app_name))
				.setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
				.build();
		driveHelper = new CallbackAdapter(driveService, 15);
		dialog.show();

		CallbackAdapter lookupHelper = new CallbackAdapter(driveService, 15);

		Context applicationContext = getApplicationContext();
		lookupHelper.queryBackupFiles(applicationContext.getResources().getString(R.string.database_name) + ".db")
				.addOnSuccessListener(new DriveFileListHandler(this, lookupHelper, applicationContext, 1))
				.addOnFailureListener(new BackupRestoreCallback(this, 11));
	}





	/**
	 * The flags are set before restartLoader so that they describe a backup by the time the loader
	 * callbacks run.
	 */
	public final void startBackup() {
		operation = "BackUp";
		restoreMode = 0;
		backupFlag = 1;
		LoaderManager.getInstance(this).restartLoader(loaderId, null, loaderCallbacks);
	}
	
	
	/**
	 * Builds the name "<database_name> <date>.db". Calendar fields 1, 2 and 5 are YEAR, MONTH and
	 * DAY_OF_MONTH, and MONTH counts from 0, hence the +1. Month and day are padded to two digits
	 * with the "00" pattern: MONTH 2 becomes 3 and is written "03", and day 7 becomes "07". The
	 * joined string is then passed through CurrencyFormatter.formatDate. Both branches end in
	 * startBackup, or show backup_fail if anything throws.
	 */
	public final void prepareBackupFile() {
		final Calendar ts = Calendar.getInstance();

		int nowYear = ts.get(1);
		int nowMonth = ts.get(2);
		int nowDay = ts.get(5);
		DecimalFormat folder1 = new DecimalFormat("00");
		StringBuilder dir1 = TextFormatHelper.newBuilderWithRounding(folder1, RoundingMode.DOWN);
		TextFormatHelper.appendFormattedWithSuffix(nowYear, folder1, dir1, "-");
		TextFormatHelper.appendFormattedWithSuffix((nowMonth + 1), folder1, dir1, "-");
		String now = CurrencyFormatter.formatDate(this, dir1.append(folder1.format((double)nowDay)).toString());
		String fileName = getResources().getString(R.string.database_name) + " " + now + ".db";
		String nameFolder = getResources().getString(R.string.app_name);

		// Below Android 10 the file goes straight into the public Documents/<app_name> folder. The
		// result of mkdirs is not checked, so a folder that cannot be created only shows up later
		// when the write fails.
		if (Build.VERSION.SDK_INT < 29) {
			//Below Android 10

			try {
				final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), nameFolder);
				if (!dir.exists()){
					dir.mkdirs();
				}
				backupFile = new File(dir, fileName);
				backupUri = null;
				startBackup();
			} catch(Exception e){
				String err = getResources().getString(R.string.backup_fail);
				showToast(err);
			}
		} else {
			//Android Q+

			ContentValues contentValues = new ContentValues();
			contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName);
			contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/x-sqlite3");
			contentValues.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/" + nameFolder);
			// MediaStore hides an entry from other apps while its IS_PENDING is 1.
			contentValues.put(MediaStore.Files.FileColumns.IS_PENDING, 1);
			Uri contentUri = MediaStore.Files.getContentUri("external_primary");

			try {
				Uri file = getContentResolver().insert(contentUri, contentValues);
				// A null result from insert is turned into an IOException so that it reaches the
				// same catch block and the same backup_fail toast.
				if (file == null) {
					throw new IOException();
				}
				backupUri = file;
				startBackup();

			} catch(Exception e){
				String err = getResources().getString(R.string.backup_fail);
				showToast(err);
			}


		}
	}

	@Override
	public final void onDestroy() {
		// Dismissing the dialog before destruction avoids a leaked-window error when the activity
		// closes while the dialog is showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}
