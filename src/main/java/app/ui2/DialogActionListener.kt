/*
 * Handles clicks on dialog buttons, running one behaviour for each kind from 0 to 12 and a
 * fallback for any other kind, after casting the stored target to the screen, listener or
 * reference that kind expects. The export-picker kinds record a pdf or excel choice on their
 * screen, hand off to that screen's permission or export step and dismiss the dialog. The deletion
 * kinds submit repository tasks to the shared EntryRoomDatabase executor and block on each future
 * before showing a toast or finishing the activity. The secondary constructor wraps a DialogHost
 * weakly under kind 12, and the fallback reports to a DialogOwner's host.
 */
package app.ui2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import common.DialogHost
import app.ui2.AllTransactionsTask as RepositoryTask
import common.DialogOwner
import common.ProviderBuilder
import app.ui2.TransactionDaoCall as RepositoryNameTask
import app.ui2.NotebookLoadCallable as StoreNameTask
import app.ui2.QueryCallable as RepositoryRangeTask
import incomeexpense.incomeexpense.AccountSummaryActivity
import incomeexpense.incomeexpense.AccountsActivity
import incomeexpense.incomeexpense.AllAccountTransactionActivity
import incomeexpense.incomeexpense.CategoryActivity
import incomeexpense.incomeexpense.EditNoteBookActivity
import app.ui2.EntryCountCallable as NotebookTask
import incomeexpense.incomeexpense.EditTransferActivity
import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.MainActivity
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity
import incomeexpense.incomeexpense.R
import incomeexpense.incomeexpense.RecyclerBinActivity
import incomeexpense.incomeexpense.SettingsActivity
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException

/**
 * The target's runtime type must match what the branch for kind casts to; a mismatch only throws
 * ClassCastException on the first click, not at construction. Branch 1 expects a
 * DialogActionListener3, branch 11 a SettingsClickListener, branch 12 a WeakReference and the
 * fallback a DialogOwner; the rest expect the named activity or fragment directly.
 */
class DialogActionListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {

    /**
     * The host is held weakly, so the dialog doesn't keep it in memory, and kind 12 is fixed so
     * that onClick takes the reference-reading branch.
     */
    constructor(owner: DialogHost) : this(WeakReference(owner), 12)

    /**
     * For the export pickers, which is the index of the tapped list row; the other branches ignore
     * it. Every branch that uses the database calls get() on its future, so the clicking thread
     * waits until the task finishes.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val a = target as AccountSummaryActivity
                // Index 0 selects PDF, and the early return stops the index-1 check from running
                // after dismissal; any other index, such as a negative button code, leaves the
                // format unchanged and the dialog open.
                if (which == 0) {
                    a.fileType = "pdf"
                    AccountSummaryActivity.checkStoragePermission(a)
                    // dialog is asserted non-null here, so a null dialog throws before the
                    // dismissal.
                    dialog!!.dismiss()
                    return
                }
                if (which == 1) {
                    a.fileType = "excel"
                    AccountSummaryActivity.checkStoragePermission(a)
                    dialog!!.dismiss()
                }
            }
            // Runs three tasks for the account at the clicked position, one after another: the
            // name task with mode 4 on the entry repository, the account task with mode 1 on the
            // accounts repository, then the store-name task with mode 1 on the list dao. Each
            // get() completes before the next submit, so they run strictly in that order.
            1 -> {
                val l = target as DialogActionListener3
                val a = l.owner as AccountsActivity
                val initialValue = AccountsActivity.INITIAL_VALUE
                // Resolve the view model from the activity's store with its default factory and extras.
                val viewModelStore = a.viewModelStore
                val defaultViewModelProviderFactory = a.defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = a.defaultViewModelCreationExtras
                val provider = ProviderBuilder.build(
                    defaultViewModelCreationExtras,
                    "defaultCreationExtras",
                    viewModelStore,
                    defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras,
                )
                val modelClass = EntryViewModel2::class
                // Mirrors the view model provider's own rule: a class without a qualified name is
                // rejected before any lookup.
                val canonicalName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val vm = provider.get(
                    modelClass,
                ) as EntryViewModel2
                // The adapter item at the listener's position must be a ValueHolder; its label is
                // the account name given to the first and third tasks.
                val account = a.adapter.items[l.position] as ValueHolder
                val accountName = account.label
                val repository = vm.repository
                val nameTask = RepositoryNameTask(repository, accountName, 4)
                val future = EntryRoomDatabase.databaseExecutor.submit(nameTask)
                // Errors from this first task are swallowed with no log, so the account task still
                // runs after a failure here.
                try {
                    future.get()
                } catch (e: ExecutionException) {
                } catch (e: InterruptedException) {
                }
                val accountsRepository = a.accountsModel.repository
                val accountTask = AccountTask(accountsRepository, account, 1)
                val future1 = EntryRoomDatabase.databaseExecutor.submit(accountTask)
                try {
                    future1.get()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }
                val listRepository = a.listModel.dao
                val storeTask = StoreNameTask(listRepository, accountName, 1)
                val future2 = EntryRoomDatabase.databaseExecutor.submit(storeTask)
                try {
                    future2.get()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }
                // The caller always gets RESULT_OK with an empty accountsName extra, and the
                // screen closes whether or not any of the three tasks failed.
                val returnIntent = Intent()
                returnIntent.putExtra("accountsName", "")
                a.setResult(Activity.RESULT_OK, returnIntent)
                a.finish()
            }
            2 -> {
                val a = target as AllAccountTransactionActivity
                if (which == 0) {
                    a.exportFormat = "pdf"
                    a.reportKey = "report"
                    AllAccountTransactionActivity.ensureStorageAccess(a)
                    dialog!!.dismiss()
                    return
                }
                if (which == 1) {
                    a.exportFormat = "excel"
                    a.reportKey = "report"
                    AllAccountTransactionActivity.ensureStorageAccess(a)
                    dialog!!.dismiss()
                }
            }
            3 -> {
                val a = target as CategoryActivity
                // The dialog lists Excel first and PDF second.
                if (which == 0) {
                    a.exportType = "excel"
                    CategoryActivity.checkStoragePermission(a)
                    dialog!!.dismiss()
                    return
                }
                if (which == 1) {
                    a.exportType = "pdf"
                    CategoryActivity.checkStoragePermission(a)
                    dialog!!.dismiss()
                }
            }
            // Runs the count task with mode 0 for the current entry; row stays 0 when the task
            // fails, so the screen finishes only on a positive result.
            4 -> {
                val a = target as EditNoteBookActivity
                var row = 0
                val vm = a.viewModel
                val entry = a.entry
                val repository = vm.repository
                val notebookTask = NotebookTask(repository, entry, 0)
                val future = EntryRoomDatabase.databaseExecutor.submit(notebookTask)
                try {
                    row = future.get() as Int
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }
                if (row > 0) a.finish()
            }
            // Acts only when the transfer's category is one of the known account or category
            // names. For example, with accounts Cash and categories Food, a transfer naming Cash
            // proceeds, while one naming Rent does nothing and leaves the screen open.
            5 -> {
                val df = EditTransferActivity.decimalFormat
                val a = target as EditTransferActivity
                // Both halves of the transfer are stamped with this same millisecond value, so
                // their deletion times match.
                val now = Date(System.currentTimeMillis()).time
                val accountOrCategoryName = a.transfer.category
                val validNames = listOf<String?>(*a.accountNames) + listOf<String?>(*a.categoryNames)
                if (validNames.contains(accountOrCategoryName)) {
                    val transfer = a.transfer
                    val txnDate = transfer.date
                    val txnAmount = transfer.income
                    val txnOtherAmount = transfer.expense
                    // addEntry gets the transfer's date, income, expense, counterpart name and
                    // entry id; a non-null return is treated as the matching half of the transfer
                    // and soft-deleted with it.
                    val relatedEntry = a.viewModel.addEntry(
                        txnDate,
                        txnAmount,
                        txnOtherAmount,
                        accountOrCategoryName,
                        a.entryId,
                    )
                    if (relatedEntry != null) {
                        a.transfer.deletedDate = now
                        a.transfer.isDeleted = 1
                        relatedEntry.deletedDate = now
                        relatedEntry.isDeleted = 1
                        // Both halves are marked deleted in memory before countBetweenEntries
                        // runs; a result of 0 shows the failure message, but the activity finishes
                        // in either case.
                        if (a.viewModel.countBetweenEntries(a.transfer, relatedEntry) == 0) {
                            a.showToast(a.getResources().getString(R.string.msg_unable_to_delete_transfer))
                        } else {
                            a.showToast(a.getResources().getString(R.string.msg_deleted_successfully))
                        }
                        a.finish()
                    } else {
                        a.transfer.deletedDate = now
                        a.transfer.isDeleted = 1
                        val res = a.viewModel.updateEntry(a.transfer)
                        if (res > 0) {
                            a.showToast(a.getResources().getString(R.string.msg_deleted_successfully))
                            a.finish()
                        } else {
                            a.showToast(a.getResources().getString(R.string.msg_unable_to_delete_transfer))
                        }
                    }
                }
            }
            6 -> {
                val f = target as ReportFragment3
                // Same pdf-then-excel order as the activity pickers, but the export step is a
                // static helper on the fragment class.
                if (which == 0) {
                    f.exportType = "pdf"
                    ReportFragment3.checkPermissionAndExport(f)
                    dialog!!.dismiss()
                    return
                }
                if (which == 1) {
                    f.exportType = "excel"
                    ReportFragment3.checkPermissionAndExport(f)
                    dialog!!.dismiss()
                }
            }
            7 -> {
                val f = target as ReportFragment4
                if (which == 0) {
                    f.exportType = "pdf"
                    ReportFragment4.requestExportPermission(f)
                    dialog!!.dismiss()
                    return
                }
                if (which == 1) {
                    f.exportType = "excel"
                    ReportFragment4.requestExportPermission(f)
                    dialog!!.dismiss()
                }
            }
            // Closes the activity's loading dialog first if it is showing, then the clicked
            // dialog; a null dialog skips both, and which is ignored.
            8 -> {
                if (dialog != null) {
                    val a = target as MainActivity
                    if (a.loadingDialog != null && a.loadingDialog!!.isShowing) {
                        a.loadingDialog!!.dismiss()
                    }
                    dialog.dismiss()
                }
            }
            9 -> {
                val a = target as PaymentMethodTransactionActivity
                // Unlike the other pickers, this one also sets reportType to report before
                // starting the export.
                if (which == 0) {
                    a.exportFormat = "pdf"
                    a.reportType = "report"
                    PaymentMethodTransactionActivity.startExport(a)
                    dialog!!.dismiss()
                    return
                }
                if (which == 1) {
                    a.exportFormat = "excel"
                    a.reportType = "report"
                    PaymentMethodTransactionActivity.startExport(a)
                    dialog!!.dismiss()
                }
            }
            // Runs the repository task with mode 2 and shows the success toast only for a positive
            // count; a failed task leaves result at 0, so nothing is shown.
            10 -> {
                val a = target as RecyclerBinActivity
                val repository = a.viewModel.repository
                val repositoryTask = RepositoryTask(repository, 2)
                val future = EntryRoomDatabase.databaseExecutor.submit(repositoryTask)
                var result = 0
                try {
                    result = future.get() as Int
                } catch (e: ExecutionException) {
                } catch (e: InterruptedException) {
                }
                if (result > 0) Toast.makeText(
                    a,
                    a.resources.getString(R.string.msg_deleted_successfully),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            // Chooses between two deletions by the settings screen's selected dates: with neither
            // set, the mode-6 task runs with no bounds; with either set, the dates are parsed and
            // the range task runs with mode 2.
            11 -> {
                val l = target as SettingsClickListener
                var count = 0
                // Resolve the view model from the activity's store with its default factory and extras.
                val viewModelStore = l.activity.viewModelStore
                val defaultViewModelProviderFactory = l.activity.defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = l.activity.defaultViewModelCreationExtras
                val provider = ProviderBuilder.build(
                    defaultViewModelCreationExtras,
                    "defaultCreationExtras",
                    viewModelStore,
                    defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras,
                )
                val modelClass = EntryViewModel2::class
                val canonicalName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val vm = provider.get(
                    modelClass,
                ) as EntryViewModel2
                val startDate = l.activity.selectedDateStart
                val endDate = l.activity.selectedDateEnd
                val repository = vm.repository
                if (startDate == null && endDate == null) {
                    val repositoryTask = RepositoryTask(repository, 6)
                    val future = EntryRoomDatabase.databaseExecutor.submit(repositoryTask)
                    try {
                        count = future.get() as Int
                    } catch (e: ExecutionException) {
                    } catch (e: InterruptedException) {
                    }
                    if (count > 0) l.activity.showToast(
                        l.activity.resources.getString(
                            R.string.msg_deleted_successfully,
                        )
                    )
                } else {
                    var conversionStartDate: Date? = null
                    var conversionEndDate: Date? = null
                    // Both bounds must match yyyy-MM-dd HH:mm:ss in the default locale. A parse
                    // failure on the start date throws before the end date is parsed, so both
                    // bounds then stay null.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        conversionStartDate = if (startDate != null) dateFormat.parse(startDate) else null
                        conversionEndDate = if (endDate != null) dateFormat.parse(endDate) else null
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // A missing or unparsable bound becomes 0L. For example, with only an end date
                    // set, startTime is 0 and endTime is that date's epoch milliseconds; when both
                    // fail, the range task gets 0 and 0.
                    val startTime = if (conversionStartDate != null) conversionStartDate.getTime() else 0L
                    val endTime = if (conversionEndDate != null) conversionEndDate.getTime() else 0L
                    val rangeTask = RepositoryRangeTask(repository, startTime, endTime, 2)
                    val future = EntryRoomDatabase.databaseExecutor.submit(rangeTask)
                    var result = 0
                    try {
                        result = future.get() as Int
                    } catch (e: ExecutionException) {
                    } catch (e: InterruptedException) {
                    }
                    if (result > 0) {
                        Toast.makeText(
                            l.activity,
                            l.activity.resources.getString(R.string.msg_deleted_successfully),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            // Calls onDialogResult(true) only while the host is still reachable; once it has been
            // collected, the click does nothing.
            12 -> {
                val reference: Reference<*> = target as WeakReference<*>
                if (reference.get() != null) {
                    (reference.get() as DialogHost).onDialogResult(true)
                }
            }
            else -> (target as DialogOwner).host.onDialogResult(true)
        }
    }
}
