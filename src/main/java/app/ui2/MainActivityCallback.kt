/*
 * Serves as one callback object for Play review, Play services tasks, activity results and consent
 * updates on MainActivity, and the kind given at construction chooses what most callbacks do.
 * Authorization results drive Drive backup: they launch the activity's authLauncher when the user
 * must resolve access, upload the database directly, or enqueue DriveBackupWorkManager as unique
 * work. A file list result asks the user to confirm a restore. Upload and restore successes record
 * the backup time or the first account name in SharedPreferences, and failures show a toast and
 * close the loading dialog. All state read or changed lives on the activity.
 */
package app.ui2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModelProvider
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import incomeexpense.incomeexpense.DriveBackupWorkManager
import incomeexpense.incomeexpense.MainActivity
import incomeexpense.incomeexpense.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The same instance can be registered as several listener types, and kind selects the branch in
 * each; onActivityResult and onConsentInfoUpdateSuccess do not read kind.
 */
class MainActivityCallback(activity: MainActivity, kind: Int) :
    OnCompleteListener<ReviewInfo>, OnSuccessListener<Any?>, OnFailureListener, ActivityResultCallback<ActivityResult>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    val kind: Int
    val activity: MainActivity

    /**
     * Receives the outcome of the authorization intent launched through authLauncher; any result
     * other than RESULT_OK is ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val entryViewModel: EntryViewModel2 = ViewModelProvider(
                activity
            )[EntryViewModel2::class.java]
            val existingSize: Int = entryViewModel.countAllEntries()
            val authorizationResult: AuthorizationResult
            try {
                authorizationResult = Identity.getAuthorizationClient(activity)
                    .getAuthorizationResultFromIntent(result.data)
            } catch (e: ApiException) {
                // The checked ApiException is rethrown as a RuntimeException, so it propagates out
                // of the callback instead of being handled here.
                throw RuntimeException(e)
            }
            // Fewer than 5 stored entries use uploadDatabase. 5 or more use
            // uploadDatabaseWithContext, and only when pendingCount is 1.
            if (existingSize < 5) {
                activity.uploadDatabase(authorizationResult)
                return
            }
            if (existingSize >= 5 && activity.pendingCount == 1) {
                activity.uploadDatabaseWithContext(authorizationResult)
                return
            }
        }
    }

    /**
     * Kind 3 and the default branch behave the same way: they toast signOut_failure followed by
     * try_again and dismiss the loading dialog only if it exists and is showing.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            3 -> {
                activity.showToast(activity.resources.getString(R.string.signOut_failure) + " " + activity.resources.getString(
                    R.string.try_again
                ))
                if ((activity.loadingDialog != null) && activity.loadingDialog!!.isShowing()) {
                    activity.loadingDialog!!.dismiss()
                }
            }

            // Kind 6 cancels silently and requires loadingDialog to be set, because of the !!.
            6 -> activity.loadingDialog!!.cancel()

            else -> {
                activity.showToast(activity.resources.getString(R.string.signOut_failure) + " " + activity.resources.getString(
                    R.string.try_again
                ))
                if ((activity.loadingDialog != null) && activity.loadingDialog!!.isShowing()) {
                    activity.loadingDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Kind 1 handles the review-info request; any other kind finishes the activity once the task
     * completes, whether it succeeded or not.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        when (kind) {
            1 -> {
                run {
                    if (task.isSuccessful) {
                        activity.reviewInfo = task.result as ReviewInfo?
                        val currentTime: Long = Date(System.currentTimeMillis()).time
                        val preferences: SharedPreferences = activity.getSharedPreferences(
                            "rateDialogTime",
                            Context.MODE_PRIVATE
                        )
                        val editor: SharedPreferences.Editor = preferences.edit()
                        editor.putLong("rateDialogTime", currentTime)
                        editor.apply()
                        // the review info is asked for only to show the review flow
                        activity.reviewManager!!.launchReviewFlow(activity, activity.reviewInfo!!)
                    }
                }
            }
            else -> {
                activity.finish()
            }
        }
    }

    /**
     * After the consent info update, the form is loaded and shown only if the platform requires
     * it, and ConsentDismissListener receives the outcome.
     */
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentDismissListener(activity)
        )
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                // Only the first file's id is used, so the order of the Drive listing decides
                // which backup is offered for restore.
                val fileList: FileList? = result as FileList?
                if ((fileList != null) && (fileList.files.size > 0)) {
                    val firstIndexFileList: File = fileList.files.get(0)
                    val firstIndexFileListId: String? = firstIndexFileList.id
                    val builder: AlertDialog.Builder = AlertDialog.Builder(
                        activity,
                        R.style.AlertDialogStyle
                    )
                    builder.setTitle(activity.resources.getString(R.string.restore))
                    builder.setMessage(activity.resources.getString(R.string.restore_confirm))
                    // The positive button hands the chosen file id to ChoiceClickListener with
                    // kind 7; the loading dialog is left up while the confirmation shows.
                    builder.setPositiveButton(
                        activity.resources.getString(R.string.yes),
                        ChoiceClickListener(
                            7,
                            activity,
                            firstIndexFileListId
                        )
                    )
                    builder.setNegativeButton(
                        activity.resources.getString(R.string.cancel),
                        DialogActionListener(activity, 8)
                    )
                    builder.create().show()
                } else {
                    // When no file is found, no dialog appears and only the loading dialog is
                    // closed.
                    if ((activity.loadingDialog != null) && activity.loadingDialog!!.isShowing()) {
                        activity.loadingDialog!!.dismiss()
                    }
                }
            }
            // Kinds 4 and 5 run identical steps: cancel the loading dialog, toast backup_done and
            // save the current local time as text in the HH:mm:ss dd-MMM-yyyy pattern, so month
            // names follow the default locale.
            4 -> {
                activity.loadingDialog!!.cancel()
                activity.showToast(activity.resources.getString(R.string.backup_done))
                val formatter: SimpleDateFormat = SimpleDateFormat(
                    "HH:mm:ss dd-MMM-yyyy",
                    Locale.getDefault()
                )
                val currentDateTime: String = formatter.format(Date())
                // The activity's rateDialogEditor field is reassigned to an editor of the
                // lastBackupTime file, replacing the editor it held before.
                activity.rateDialogEditor =
                    activity.getSharedPreferences("lastBackupTime", Context.MODE_PRIVATE).edit()
                activity.rateDialogEditor.putString("lastBackupTime", currentDateTime)
                activity.rateDialogEditor.apply()
            }
            5 -> {
                activity.loadingDialog!!.cancel()
                activity.showToast(activity.resources.getString(R.string.backup_done))
                val formatter: SimpleDateFormat = SimpleDateFormat(
                    "HH:mm:ss dd-MMM-yyyy",
                    Locale.getDefault()
                )
                val currentDateTime: String = formatter.format(Date())
                activity.rateDialogEditor =
                    activity.getSharedPreferences("lastBackupTime", Context.MODE_PRIVATE).edit()
                activity.rateDialogEditor.putString("lastBackupTime", currentDateTime)
                activity.rateDialogEditor.apply()
            }
            // After a restore, the first account name from accountViewModel becomes the current
            // account: it is stored in the static accountName, saved under accounts, shown in
            // accountText and pushed to mainViewModel's LiveData. A null or empty list leaves the
            // account unchanged, and the restore_done toast shows either way.
            7 -> {
                if ((activity.loadingDialog != null) && activity.loadingDialog!!.isShowing()) {
                    activity.loadingDialog!!.dismiss()
                }
                val accounts: List<String>? = activity.accountViewModel.getAccountNames() as List<String>?
                if ((accounts != null) && !accounts.isEmpty()) {
                    MainActivity.accountName = accounts.get(0)
                    val preferences: SharedPreferences = activity.getSharedPreferences(
                        "accounts",
                        Context.MODE_PRIVATE
                    )
                    activity.accountsEditor = preferences.edit()
                    activity.accountsEditor.putString("accounts", MainActivity.accountName)
                    activity.accountsEditor.apply()

                    activity.binding.accountText.setText(MainActivity.accountName)
                    // setValue, unlike postValue, has to be called on the main thread.
                    activity.mainViewModel.liveData.setValue(MainActivity.accountName)
                }
                activity.showToast(activity.resources.getString(R.string.restore_done))
            }
            // Kind 11 acts only when no user resolution is needed. It enqueues a Drive backup as
            // unique work named DriveBackup, with a connected-network constraint and the access
            // token as input, and REPLACE drops any pending request of that name. When a
            // resolution is needed nothing happens.
            11 -> {
                run {
                    val authResult: AuthorizationResult = (result as AuthorizationResult?)!!
                    if (!authResult.hasResolution()) {
                        val constraints: Constraints = Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                        val accessToken: String? = authResult.accessToken
                        val data: Data = Data.Builder()
                            .putString("accessToken", accessToken)
                            .build()
                        val myWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
                            DriveBackupWorkManager::class.java
                        )
                            .setConstraints(constraints)
                            .setInputData(data)
                            .build()
                        val workManager: WorkManager = WorkManager.getInstance(activity)
                        workManager.beginUniqueWork(
                            "DriveBackup",
                            ExistingWorkPolicy.REPLACE,
                            myWorkRequest
                        )
                            .enqueue()
                    }
                }
            }
            else -> {
                // Other kinds send the user through authLauncher when a resolution is needed, and
                // that result comes back to onActivityResult; otherwise they upload at once.
                // Unlike onActivityResult, here 5 or more entries always take
                // uploadDatabaseWithContext, whatever pendingCount is.
                run {
                    val authResult: AuthorizationResult = (result as AuthorizationResult?)!!
                    if (authResult.hasResolution()) {
                        activity.authLauncher.launch(
                            IntentSenderRequest.Builder(
                                authResult
                                    .getPendingIntent()!!.getIntentSender()
                            )
                                .build()
                        )
                    } else {
                        val entryViewModel: EntryViewModel2 = ViewModelProvider(
                            activity
                        )[EntryViewModel2::class.java]
                        val existingSize: Int = entryViewModel.countAllEntries()
                        if (existingSize < 5) {
                            activity.uploadDatabase(authResult)
                        } else if (existingSize >= 5) {
                            activity.uploadDatabaseWithContext(authResult)
                        }
                    }
                }
            }
        }
    }

    init {
        this.kind = kind
        this.activity = activity
    }
}
