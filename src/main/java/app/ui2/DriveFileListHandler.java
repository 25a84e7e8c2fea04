/*
 * Handles the result of a Drive file-list query for several callers, with kind choosing the
 * owner's type and what payload and extra hold. The backup flows are kind 0 from BackupRestore,
 * kind 2 from DriveBackupWorkManager and any other kind from MainActivity. Each updates the first
 * listed file in place when the list has one, and otherwise uploads a new file. Kind 1 restores
 * instead: it downloads the first listed file on a new thread through DatabaseDownloader and
 * routes the outcome to BackupRestore callbacks, or only closes the progress dialog when nothing
 * was found. Follow-up work is chained as success and failure listeners on the returned tasks.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import incomeexpense.incomeexpense.BackupRestore;
import incomeexpense.incomeexpense.DriveBackupWorkManager;
import incomeexpense.incomeexpense.MainActivity;

public final class DriveFileListHandler implements OnSuccessListener {
    /**
     * Per kind: the upload file name for 0 and the default, the Drive service adapter for 1, and a
     * raw Drive client for 2.
     */
    public final Object extra;
    public final int kind;
    /**
     * A BackupRestore for kinds 0 and 1, a DriveBackupWorkManager for 2, and a MainActivity for
     * every other kind.
     */
    public final Object owner;
    /**
     * Used as a Context in every kind.
     */
    public final Object payload;

    public DriveFileListHandler(Object owner, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Takes the context as its third argument but stores it in payload, just as the other
     * constructor does.
     */
    public DriveFileListHandler(Object owner, Object extra, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = context;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object response) {
        Object extra = this.extra;
        Object payload = this.payload;
        Object owner = this.owner;
        int kind = this.kind;
        // The query result arrives as Object and is cast here. It may be null, and every branch
        // treats null like an empty list.
        FileList result = (FileList) response;
        switch (kind) {
            case 0:
                BackupRestore backupRestore = (BackupRestore) owner;
                if (result != null) {
                    backupRestore.getClass();
                    if (result.getFiles().size() > 0) {
                        // Only the first listed file is used; any further matches are ignored.
                        File driveFile = result.getFiles().get(0);
                        String fileId = driveFile.getId();
                        String fileName = driveFile.getName();
                        // Overwrites the existing backup under its current id and name instead of
                        // creating another file.
                        backupRestore.driveHelper.updateFile(backupRestore, fileId, fileName).addOnSuccessListener(new BackupRestoreCallback(backupRestore, 3)).addOnFailureListener(new BackupLoaderCallbacks(backupRestore));
                        return;
                    }
                }
                // Reached when the result is null or has no files: a new file named by extra is
                // uploaded.
                backupRestore.driveHelper.uploadFile((Context) payload, (String) extra).addOnSuccessListener(new BackupRestoreCallback(backupRestore, 4)).addOnFailureListener(new BackupRestoreCallback(backupRestore, 5));
                break;
            case 1:
                BackupRestore backupRestore2 = (BackupRestore) owner;
                if (result != null) {
                    backupRestore2.getClass();
                    if (result.getFiles().size() > 0) {
                        String id = result.getFiles().get(0).getId();
                        app.interop.CallbackAdapter driveService = (app.interop.CallbackAdapter) extra;
                        Context context = (Context) payload;
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        // The download runs on its own thread, and its TaskCompletionSource
                        // carries the result back to the listeners attached below.
                        new Thread(new DatabaseDownloader(driveService, id, context, taskCompletionSource)).start();
                        taskCompletionSource.getTask().addOnSuccessListener(new BackupRestoreCallback(backupRestore2, 1)).addOnFailureListener(new BackupRestoreCallback(backupRestore2, 2));
                        return;
                    }
                }
                // With nothing to restore, the only work left is closing the progress dialog if it
                // is still showing.
                Dialog dialog = backupRestore2.dialog;
                if (dialog != null && dialog.isShowing()) {
                    backupRestore2.dialog.dismiss();
                    break;
                }
                break;
            case 2:
                DriveBackupWorkManager driveBackupWorkManager = (DriveBackupWorkManager) owner;
                driveBackupWorkManager.getClass();
                if (result != null && result.getFiles().size() > 0) {
                    File driveFile2 = result.getFiles().get(0);
                    String fileId2 = driveFile2.getId();
                    String fileName2 = driveFile2.getName();
                    Context applicationContext = driveBackupWorkManager.getApplicationContext();
                    driveBackupWorkManager.driveTasks.updateFile(applicationContext, fileId2, fileName2).addOnSuccessListener(new BackupResultListener(driveBackupWorkManager, 1)).addOnFailureListener(new BackupResultListener(driveBackupWorkManager, 2));
                } else {
                    // Before uploading, the worker's adapter is replaced by one wrapping the Drive
                    // client from extra; the update branch keeps the existing adapter.
                    driveBackupWorkManager.driveTasks = new app.interop.CallbackAdapter((Drive) extra, 15);
                    // The backup name is a localized string resource with .db appended.
                    String backupName = driveBackupWorkManager.getApplicationContext().getResources().getString(2131952015) + ".db";
                    driveBackupWorkManager.driveTasks.uploadFile((Context) payload, backupName).addOnSuccessListener(new BackupResultListener(driveBackupWorkManager, 3)).addOnFailureListener(new BackupResultListener(driveBackupWorkManager, 4));
                }
                break;
            default:
                MainActivity mainActivity = (MainActivity) owner;
                if (result != null) {
                    String account = MainActivity.accountName;
                    mainActivity.getClass();
                    if (result.getFiles().size() > 0) {
                        File driveFile3 = result.getFiles().get(0);
                        String fileId3 = driveFile3.getId();
                        String fileName3 = driveFile3.getName();
                        // MainActivity mirrors kind 0, with its own success and failure callbacks.
                        mainActivity.driveService.updateFile(mainActivity, fileId3, fileName3).addOnSuccessListener(new MainActivityCallback(mainActivity, 4)).addOnFailureListener(new app.interop.CallbackAdapter(mainActivity, 20));
                        return;
                    }
                }
                mainActivity.driveService.uploadFile((Context) payload, (String) extra).addOnSuccessListener(new MainActivityCallback(mainActivity, 5)).addOnFailureListener(new MainActivityCallback(mainActivity, 6));
                break;
        }
    }
}
