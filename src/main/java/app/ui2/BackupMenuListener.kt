/*
 * Handles a click on a backup dialog choice and picks the branch from the mode fixed at
 * construction. Mode 0 asks the Google Identity authorization client for the Drive file and email
 * scopes, but only when the transaction count is above five. Mode 1 opens a document-creation
 * picker with a dated ".db" title, and mode 2 opens a document picker for any type. Every other
 * mode prepares a local backup file. Results come back through the owner's launchers and
 * listeners, so the owner must have registered createDocumentLauncher, openDocumentLauncher and
 * requestPermissionLauncher before the dialog can be clicked.
 */
package app.ui2

import app.ui2.MultiListener as InsetsListener
import app.ui2.BackupRestoreCallback as AuthorizationSuccessListener
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.db.query.DateFormatUtils
import app.format.FormatUtils
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import incomeexpense.incomeexpense.BackupRestore
import incomeexpense.incomeexpense.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * owner supplies the context, resources, launchers and messages. mode is not range-checked, so any
 * value other than 0, 1 or 2 takes the local backup branch.
 */
class BackupMenuListener(
    val owner: BackupRestore,
    val mode: Int
) : DialogInterface.OnClickListener {

    /**
     * which is ignored, so only the mode given at construction decides what a click does.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val b = owner
        when (mode) {
            0 -> {
                // ViewModelProvider with the owner activity returns the view model scoped to that
                // activity, so the count comes from the activity's instance.
                val viewModel = ViewModelProvider(b).get(TransactionViewModel::class.java)
                if (viewModel.countTransactions() > 5) {
                    val requestedScopes: MutableList<Scope> = ArrayList()
                    requestedScopes.add(Scope("https://www.googleapis.com/auth/drive.file"))
                    requestedScopes.add(Scope("email"))
                    val authorizationRequest: AuthorizationRequest = AuthorizationRequest.builder()
                        .setRequestedScopes(requestedScopes)
                        .build()
                    // authorize returns a Task, so the listeners run later and onClick returns
                    // before authorization finishes.
                    Identity.getAuthorizationClient(b)
                        .authorize(authorizationRequest)
                        .addOnSuccessListener(AuthorizationSuccessListener(b, 10))
                        .addOnFailureListener(InsetsListener(5))
                } else {
                    // This runs with five or fewer transactions; no authorization is requested.
                    b.showToast(b.getResources().getString(R.string.offline_warning))
                }
            }
            1 -> {
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // The suggested type matches the ".db" extension given in the title below.
                intent.setType("application/x-sqlite3")
                val mLatestDate = Calendar.getInstance()
                val year: Int = mLatestDate.get(Calendar.YEAR)
                val month: Int = mLatestDate.get(Calendar.MONTH)
                val day: Int = mLatestDate.get(Calendar.DAY_OF_MONTH)

                // Pattern "00" pads to at least two digits and does not cut longer numbers, so 7
                // becomes "07" and a four-digit year stays whole.
                val nf: DecimalFormat = DecimalFormat("00")
                nf.setRoundingMode(RoundingMode.DOWN)
                val f: StringBuilder = StringBuilder()
                FormatUtils.appendFormattedWithSuffix(
                    year,
                    nf,
                    f,
                    "-"
                )
                // Calendar.MONTH is zero-based, so a month index of 2 becomes 3 and is written as
                // "03".
                val month_plus: Int = month + 1
                FormatUtils.appendFormattedWithSuffix(
                    month_plus,
                    nf,
                    f,
                    "-"
                )
                // The day goes last with no suffix, so the string reads year-month-day joined by
                // hyphens, ending for example in "-03-07".
                val day_str = nf.format(day.toDouble())
                f.append(day_str)
                val myDate = f.toString()
                val sdate: String = DateFormatUtils.formatDate(b, myDate)
                // The title is the backup_name string, a space, the formatted date and ".db".
                val backupname: String =
                    b.getResources().getString(R.string.backup_name) + " " + sdate + ".db"
                intent.putExtra(Intent.EXTRA_TITLE, backupname)
                try {
                    // ActivityNotFoundException means no app handles the create-document intent,
                    // so a short toast is shown instead of a crash.
                    b.createDocumentLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {

                    Toast.makeText(b, b.getResources().getString(R.string.backup_failed), Toast.LENGTH_SHORT)
                        .show()

                }
            }
            2 -> {
                b.showToast(b.getResources().getString(R.string.backup_select_file))
                b.openDocumentLauncher.launch("*/*")
            }

            else -> {
                BackupRestore.q = 1
                val viewModel = ViewModelProvider(b).get(TransactionViewModel::class.java)
                if (viewModel.countTransactions() > 5) {
                    // From Android 10 (Q) on, no storage permission is checked. Earlier releases
                    // need WRITE_EXTERNAL_STORAGE granted; otherwise the request goes through the
                    // owner's launcher, whose callback decides what happens next.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        b.prepareBackupFile()
                    } else {
                        if (ContextCompat.checkSelfPermission(
                                b,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Permission granted, perform your task
                            b.prepareBackupFile()
                        } else {
                            // Permission not granted, request it
                            b.requestPermissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            )
                        }
                    }
                } else {
                    // This runs when the count is five or fewer, so no file is prepared.
                    b.showNoBackupMessage()
                }

            }
        }
    }
}
