/*
 * Turns the result of a Google Play services Task into backup status on a DriveBackupWorkManager.
 * The same object serves as both failure and success listener. A failure writes "failure" to the
 * manager's uploadResult. A success stores the current local time in shared preferences and then
 * writes "success". The kind given to the constructor only decides how the success payload is
 * cast. All effects land on the manager's uploadResult and prefsEditor fields.
 */
package app.ui2;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import incomeexpense.incomeexpense.DriveBackupWorkManager;

import java.util.Date;
import java.util.Locale;

public final class BackupResultListener implements OnFailureListener, OnSuccessListener {

    /**
     * Picks the branch in both callbacks. onSuccess treats only 1 separately, and every other
     * value takes the default branch, which casts the payload to String.
     */
    public final int kind;
    public final DriveBackupWorkManager manager;

    public BackupResultListener(DriveBackupWorkManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onFailure(Exception exc) {
        // All three branches store the same "failure" string, so the exception itself is neither
        // kept nor inspected.
        switch (kind) {
            case 0:
                this.manager.uploadResult = "failure";
                break;
            case 2:
                this.manager.uploadResult = "failure";
                break;
            default:
                this.manager.uploadResult = "failure";
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 1: {
                Void unused = (Void) obj;
                DriveBackupWorkManager backupManager = this.manager;
                backupManager.getClass();
                java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("HH:mm:ss dd-MMM-yyyy", Locale.getDefault());
                Date date = new Date();
                String lastBackupTime = simpleDateFormat.format(date);
                // The time is written under key lastBackupTime in the preferences file of the same
                // name, opened with mode 0. The editor is kept on the manager. apply() updates
                // memory at once and writes to disk asynchronously, and only then does
                // uploadResult become "success".
                SharedPreferences.Editor editor = backupManager.getApplicationContext().getSharedPreferences("lastBackupTime", 0).edit();
                backupManager.prefsEditor = editor;
                backupManager.prefsEditor.putString("lastBackupTime", lastBackupTime);
                backupManager.prefsEditor.apply();
                backupManager.uploadResult = "success";
                return;
            }

            default: {
                String str = (String) obj;
                DriveBackupWorkManager manager2 = this.manager;
                manager2.getClass();
                java.text.SimpleDateFormat simpleDateFormat2 = new java.text.SimpleDateFormat("HH:mm:ss dd-MMM-yyyy", Locale.getDefault());
                Date date2 = new Date();
                String lastBackupTime2 = simpleDateFormat2.format(date2);
                SharedPreferences.Editor editor2 = manager2.getApplicationContext().getSharedPreferences("lastBackupTime", 0).edit();
                manager2.prefsEditor = editor2;
                manager2.prefsEditor.putString("lastBackupTime", lastBackupTime2);
                manager2.prefsEditor.apply();
                manager2.uploadResult = "success";
                return;
            }
        }
    }
}
