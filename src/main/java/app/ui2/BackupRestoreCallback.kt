/*
 * Routes the asynchronous results of the backup and restore screen back into the BackupRestore
 * activity, with callback choosing which step an instance stands for. The class serves as a Play
 * services task success listener, a task failure listener and an activity result callback. One
 * instance is made per step with a fixed code, and each branch casts the untyped result to the
 * type that step delivers. Authorization successes either launch the consent screen through the
 * activity's launchers or go straight to startDriveBackup or startDriveRestore, and the launchers'
 * results, handled under codes 6 and 7, reach the same start methods. Successful backups record
 * their time in preferences and on screen, while a successful restore finishes the activity with a
 * result.
 */
package app.ui2

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import incomeexpense.incomeexpense.BackupRestore
import incomeexpense.incomeexpense.R
import model.DriveFileResult as TransferResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All three interfaces take Any?, so a code that does not match the source an instance is
 * registered with fails with a ClassCastException at that branch's cast.
 */
class BackupRestoreCallback(
    val restore: BackupRestore,
    val callback: Int
) :
    OnSuccessListener<Any?>,
    OnFailureListener,
    ActivityResultCallback<Any?> {
    /**
     * Every failure path shows a message and closes the progress dialog. Code 5 reports a
     * cancellation rather than a failure and cancels the dialog without checking whether it is
     * showing.
     */
    override fun onFailure(e: Exception) {
        val icvActivity = restore
        when (callback) {
            5 ->
                run {
                    icvActivity.progressDialog.cancel()
                    icvActivity.showMessage(icvActivity.resources.getString(R.string.backup_cancel))
                }

            2 ->
                run {
                    icvActivity.showMessage(
                        icvActivity.resources.getString(R.string.backup_failed)
                                + " "
                                + icvActivity.resources.getString(R.string.try_again)
                    )
                    // The dialog is dismissed only while it is showing. This branch matches the
                    // else branch, so code 2 and any other code behave alike.
                    if (null != icvActivity.progressDialog && icvActivity.progressDialog.isShowing) icvActivity.progressDialog.dismiss()
                }

            else ->
                run {
                    icvActivity.showMessage(
                        icvActivity.resources.getString(R.string.backup_failed)
                                + " " + icvActivity.resources.getString(R.string.try_again)
                    )
                    if (null != icvActivity.progressDialog && icvActivity.progressDialog.isShowing) icvActivity.progressDialog.dismiss()
                }
        }
    }

    /**
     * Codes 3 and 4 are backup completions, 1 is a restore completion, 0 is a restore
     * authorization and any other value is a backup authorization.
     */
    override fun onSuccess(result: Any?) {
        val icvActivity = restore
        when (callback) {
            3 -> {
                val response = result as Void?
                icvActivity.progressDialog.cancel()
                icvActivity.showMessage(
                    icvActivity.resources.getString(R.string.backup_successful)
                )
                // The pattern uses the default locale, so the month abbreviation follows the
                // device language. The same string is stored and shown, so the label matches what
                // is saved.
                val currentDateTime =
                    SimpleDateFormat("HH:mm:ss dd-MMM-yyyy", Locale.getDefault())
                        .format(
                            Date()
                        )
                // A new editor is assigned to the activity's field on each success. Both the
                // preferences file and the key are named lastBackupTime, and apply writes
                // asynchronously.
                icvActivity.editor = icvActivity.getSharedPreferences("lastBackupTime", Context.MODE_PRIVATE).edit()
                icvActivity.editor.putString("lastBackupTime", currentDateTime)
                icvActivity.editor.apply()
                icvActivity.binding.lastBackupTimeText.text = currentDateTime
            }

            1 -> {
                val d: TransferResult = result as TransferResult
                if (null != icvActivity.progressDialog && icvActivity.progressDialog.isShowing) icvActivity.progressDialog.dismiss()

                icvActivity.showMessage(
                    icvActivity.resources.getString(R.string.restore_successful)
                )
                // The extra tells the calling screen that a restore happened. setResult must come
                // before finish, since the result is taken when the activity finishes.
                val returnIntent = Intent()
                returnIntent.putExtra("backupOrRestore", "restore")
                icvActivity.setResult(Activity.RESULT_OK, returnIntent)
                icvActivity.finish()
            }

            // Code 4 takes a task yielding a nullable String and then records the backup time
            // exactly as code 3 does.
            4 -> {
                val fileId = result as String?
                icvActivity.progressDialog.cancel()
                icvActivity.showMessage(
                    icvActivity.resources.getString(R.string.backup_successful)
                )
                val currentDateTime2 =
                    SimpleDateFormat("HH:mm:ss dd-MMM-yyyy", Locale.getDefault())
                        .format(
                            Date()
                        )
                icvActivity.editor = icvActivity.getSharedPreferences("lastBackupTime", Context.MODE_PRIVATE).edit()
                icvActivity.editor.putString("lastBackupTime", currentDateTime2)
                icvActivity.editor.apply()
                icvActivity.binding.lastBackupTimeText.text = currentDateTime2
            }

            0 -> {
                val r: AuthorizationResult = result as AuthorizationResult
                // hasResolution means the user still has to grant Drive access. The pending intent
                // opens the consent screen, and its outcome goes to the callback registered with
                // restoreAuthLauncher.
                if (r.hasResolution()) {
                    // Access needs to be granted by the user
                    val pendingIntent: PendingIntent = r.pendingIntent!!
                    val intentSender: IntentSender = pendingIntent.intentSender
                    val request: IntentSenderRequest =
                        IntentSenderRequest.Builder(intentSender).build()
                    icvActivity.restoreAuthLauncher.launch(request)
                } else {
                    // Without a resolution the result already carries the granted access, so the
                    // restore starts at once.
                    icvActivity.startDriveRestore(r)
                }
            }

            else -> {
                // This is the same decision as code 0, but it feeds backupAuthLauncher and
                // startDriveBackup.
                val auth: AuthorizationResult = result as AuthorizationResult
                if (auth.hasResolution()) {
                    // Access needs to be granted by the user
                    val pendingIntent: PendingIntent = auth.pendingIntent!!
                    val intentSender: IntentSender = pendingIntent.intentSender
                    val request: IntentSenderRequest =
                        IntentSenderRequest.Builder(intentSender).build()
                    icvActivity.backupAuthLauncher.launch(request)
                } else {
                    icvActivity.startDriveBackup(auth)
                }
            }
        }

    }

    /**
     * Codes 6 and 7 finish the backup and restore consent flows, 8 receives a permission map, and
     * any other value receives a picked folder.
     */
    override fun onActivityResult(result: Any?) {
        val icvActivity = restore
        when (callback) {
            6 -> {
                val sResult = result as ActivityResult
                // If the consent screen is left without granting access, the result code is not
                // RESULT_OK and the branch ends without a message.
                if (sResult.resultCode == Activity.RESULT_OK) {
                    val authorizationResult: AuthorizationResult =
                        try {
                            Identity.getAuthorizationClient(icvActivity)
                                .getAuthorizationResultFromIntent(sResult.data)
                        } catch (e: ApiException) {
                            // An ApiException from reading the returned intent is rethrown
                            // unchecked, so it is not reported through onFailure.
                            throw RuntimeException(e)
                        }

                    icvActivity.startDriveBackup(authorizationResult)
                }
            }

            7 -> {
                val sResult2 = result as ActivityResult
                if (sResult2.resultCode == Activity.RESULT_OK) {
                    val authorizationResult2 =
                        try {
                            Identity.getAuthorizationClient(icvActivity)
                                .getAuthorizationResultFromIntent(sResult2.data)
                        } catch (e: ApiException) {
                            throw RuntimeException(e)
                        }

                    icvActivity.startDriveRestore(authorizationResult2)
                }
            }

            8 -> {
                // Keys are permission names and values tell whether each was granted. A missing
                // key counts as not granted, because the check compares with true.
                val map = result as Map<String, Boolean>
                // On API 29 and above the else branch runs even when the permission was denied.
                // For example, a denial on SDK 28 shows the toast, while on SDK 30
                // onPermissionGranted is called.
                if (map.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != true && Build.VERSION.SDK_INT < 29) {
                    // The permission is still required below Android 10
                    Toast.makeText(
                        icvActivity,
                        icvActivity.resources.getString(R.string.permission_needed),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    icvActivity.onPermissionGranted()
                }
            }

            else -> {
                // A folder is stored only when the result is RESULT_OK and carries an Intent with
                // a URI. It goes into the class-level selectedFolder before onFolderSelected runs,
                // so that method can read it. Any missing piece ends the branch silently.
                val res = result as ActivityResult
                val r: Intent? = res.data
                if (res.resultCode == Activity.RESULT_OK) {
                    if (null != r) {
                        val uri: Uri? = r.data
                        if (null != uri) {
                            BackupRestore.selectedFolder = uri
                            icvActivity.onFolderSelected()
                        }
                    }
                }
            }
        }
    }
}
