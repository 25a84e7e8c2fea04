/*
 * Shows a transaction list across all accounts, with balance totals for the current filter, and
 * lets the user narrow it by period, date range, search text, categories and accounts, or export a
 * report. The filter state lives in the nullable fields startDate, endDate, searchQuery,
 * selectedCategories and selectedAccounts. Tab handlers, dialog listeners and the search view
 * change those fields and then call refreshData, which pushes them to SummaryViewModel.trigger and
 * computes two sums on EntryRoomDatabase.executor. updateBalanceViews formats those sums and, for
 * a plain date range, adds a balance carried over from before the range. Exporting goes from
 * ensureStorageAccess to createExportFile, which gets a target Uri, and then to exportReport on a
 * background thread.
 */
package incomeexpense.incomeexpense

import app.format.TextFormatHelper
import app.currency.CurrencyFormatter
import app.common.DateFormatUtils as DateLabelFormatter
import androidx.core.content.ContextCompat as ColorCompat
import app.dispatch.DispatchListener
import app.ui.binding.TransactionBaseBinding
import ads.AdPolicy
import app.tasks2.ActionRunnable
import app.interop.CallbackAdapter
import app.ui2.AccountListViewModel as AccountViewModel
import app.ui2.DialogActionListener as ActivityClickListener
import app.ui2.ReportTask2 as CallbackAdapterTask
import app.ui2.CategoryViewModel
import app.ui2.CollapsibleSearchView
import ui.BackPressCallback as DatePickedListener
import app.ui2.DatePickerClickListener2
import app.ui2.DatePickerListener
import app.ui2.DateRangeClickListener3
import app.ui2.DialogDismissListener2
import app.ui2.ExpenseQueryCallable
import app.ui2.FilterDialogClickListener
import app.ui2.IncomeExpenseQueryTask
import app.ui2.ListObserver
import app.ui2.MultiChoiceListener
import app.ui2.AllAccountPermissionCallback as PermissionResultCallback
import data.SummaryRecord as QueryParams
import app.ui2.ReportQueryTask
import app.ui2.SumQuery
import app.ui2.ReportQueryCallable as SumQueryCallable
import app.ui2.SumQueryCallable as SumUntilDateTask
import app.ui2.SummaryViewModel
import app.ui2.EntryRecord as Transaction
import app.ui2.TransactionAdapter2
import app.ui2.TransactionQuery
import app.ui2.IncomeExpenseQuery as TransactionQueryTask
import app.ui2.TransactionQueryTask as TransactionsByAccountsTask
import app.ui2.TransactionQueryCallable as TransactionsByDateNameTask

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.google.android.gms.ads.AdView

import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * Implements the search view's text and close callbacks itself, so onCreateOptionsMenu can wire
 * searchView straight to this activity without separate listener objects.
 */
class AllAccountTransactionActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Inflated in onCreate. Every tab, label and balance method reaches its views through it, so
     * none of them may run before onCreate has assigned it.
     */
    lateinit var binding: TransactionBaseBinding
    /**
     * Supplies the trigger, the summaries LiveData and the repository that every sum task in
     * refreshData and updateBalanceViews receives.
     */
    lateinit var viewModel: SummaryViewModel
    /**
     * Range start as "yyyy-MM-dd HH:mm:ss" text. refreshData takes its dated branches only when
     * this and endDate are both non-null.
     */
    @JvmField
    var startDate: String? = null
    /**
     * Range end in the same format. applyDateRange and applyCustomRange swap it with startDate
     * when it is the earlier of the two.
     */
    @JvmField
    var endDate: String? = null
    /**
     * Period name from the intent in the category flow, or from the saved default. It is matched
     * against "Daily", "Weekly", "Yearly", "All" and "Custom", and anything else counts as
     * monthly.
     */
    @JvmField
    var period: String? = null
    @JvmField
    var selectedIndex: Int = 0
    /**
     * Created in onCreateOptionsMenu, so it exists only after the menu is built. The action_search
     * item reads it.
     */
    lateinit var searchView: CollapsibleSearchView
    /**
     * Fixed list of transfer names in many languages, filled in onCreate. It is passed to every
     * sum task except those filtered by category, where the chosen categories take its place, and
     * to both sums of the carried-over balance.
     */
    lateinit var transferLabels: Array<String>
    /**
     * Search view text wrapped in %, or null when the box is blank. When non-null it takes
     * priority over the category filter in every branch of refreshData.
     */
    @JvmField
    var searchQuery: String? = null
    /**
     * Holds the list rows. openExportedFile reads its items by position.
     */
    lateinit var adapter: TransactionAdapter2
    /**
     * Destination of the next export, set by createExportFile from MediaStore or FileProvider.
     * exportReport is called only after it has been checked for null.
     */
    @JvmField
    var exportUri: Uri? = null
    /**
     * Set to "report" in onCreate and again before each export choice.
     */
    @JvmField
    var reportKey: String? = null
    /**
     * "pdf" makes createExportFile use a .pdf name and the application/pdf type. Any other value
     * gives a .xls name and the Excel type. It is reset to "pdf" before each export dialog.
     */
    @JvmField
    var exportFormat: String? = null
    /**
     * Account names to filter by, or null for all accounts. refreshData checks it inside whichever
     * search or category case applies, so it always narrows the other filters and never replaces
     * them.
     */
    @JvmField
    var selectedAccounts: Array<String>? = null
    /**
     * Category names to filter by, or null. In the category flow it is seeded with the single
     * categoryName from the intent.
     */
    @JvmField
    var selectedCategories: Array<String>? = null
    /**
     * Category passed in by the intent. While it is non-null, selectAllTab keeps
     * selectedCategories instead of clearing it, so the category stays pinned across tab changes.
     */
    @JvmField
    var categoryName: String? = null
    /**
     * Accounts passed in by the intent. While they are non-null, selectAllTab keeps
     * selectedAccounts.
     */
    @JvmField
    var intentAccounts: Array<String>? = null
    /**
     * Cleared at the start of every exportReport call.
     */
    @JvmField
    var pendingUri: Uri? = null
    /**
     * Shown while an export runs. onDestroy dismisses it if it is still showing.
     */
    @JvmField
    var progressDialog: android.app.AlertDialog? = null
    /**
     * Second of the two sums from the last refreshData call. It is shown as the end total.
     */
    @JvmField
    var endBalance = 0.0
    /**
     * First of the two sums from the last refreshData call. updateBalanceViews shows endBalance
     * minus this value as the change.
     */
    @JvmField
    var startBalance = 0.0
    /**
     * Created in onCreate and driven by onPause, onResume and onDestroy. The safe calls there skip
     * it if it is null.
     */
    @JvmField
    var adView: AdView? = null
    /**
     * Balance carried over from before the range. updateBalanceViews resets it to 0.0 on every
     * call and sets it only when the previous-balance rows are shown.
     */
    @JvmField
    var periodDelta: Double = 0.0
    /**
     * Holds either the plain change, end minus start, or that change plus periodDelta when the
     * carried-over balance is shown.
     */
    @JvmField
    var netChange: Double = 0.0
    /**
     * Built in onCreate with the custom dialog style. onDestroy dismisses it if it is showing.
     */
    @JvmField
    var loadingDialog: Dialog? = null

    /**
     * Registered while the activity is constructed, because activity-result launchers must be
     * registered before the activity reaches STARTED. ensureStorageAccess launches it with the
     * write and read storage permissions before API 29, and the result goes to
     * PermissionResultCallback with mode 0.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this, 0)
    )

    /**
     * A second launcher for the same multiple-permission contract. Its result goes to
     * PermissionResultCallback with mode 1.
     */
    val fileLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this, 1)
    )


    /**
     * Builds a dated file name for the report, gets a Uri to write it to, then starts the export.
     * From API 29 on it inserts a MediaStore entry under a Documents subfolder. Earlier, it makes
     * that subfolder in the public Documents directory and asks FileProvider for a Uri. Any
     * failure shows the same toast and returns without calling exportReport.
     */
    fun createExportFile() {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH)
        val day = now.get(Calendar.DAY_OF_MONTH)

        val decimalFormat = DecimalFormat("00")
        // The date text is assembled in this builder from year, month and day with "-" between
        // them. The "00" format gives one-digit months and days a leading zero.
        val dateBuilder = TextFormatHelper.newBuilderWithRounding(decimalFormat, RoundingMode.DOWN)

        val yearStr = year.toDouble()
        TextFormatHelper.appendFormattedWithSuffix(yearStr, decimalFormat, dateBuilder, "-")
        // Calendar.MONTH counts from 0, so 1 is added. The third month, value 2, becomes 3 and is
        // written as 03.
        val monthStr = (month + 1).toDouble()
        TextFormatHelper.appendFormattedWithSuffix(monthStr, decimalFormat, dateBuilder, "-")
        val dayStr = day.toDouble()
        val todayRaw = dateBuilder.append(decimalFormat.format(dayStr)).toString()
        // The raw date text goes through DateLabelFormatter before it becomes part of the file
        // name.
        val today = DateLabelFormatter.formatDateLabel(this, todayRaw)

        // Subfolder name under Documents, used by both storage paths.
        val repFolder = resources.getString(2131951736)

        val fileName: String
        val mimeType: String

        // Only the exact string "pdf" gives a PDF. Any other value, null included, falls to the
        // spreadsheet branch.
        if (exportFormat == "pdf") {
            fileName = "${resources.getString(2131952015)} $today.pdf"
            mimeType = "application/pdf"
        } else {
            fileName = "${resources.getString(2131952015)} $today.xls"
            mimeType = "application/vnd.ms-excel"
        }

        // From API 29 the file is registered through MediaStore with a relative path. No storage
        // permission is needed for that, which matches ensureStorageAccess skipping its permission
        // check on these versions.
        exportUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "${Environment.DIRECTORY_DOCUMENTS}/$repFolder"
                )
            }

            try {
                // insert returns the new entry's content Uri, or null if the provider refuses. The
                // null case is caught by the check after both branches.
                contentResolver.insert(
                    MediaStore.Files.getContentUri("external"),
                    contentValues
                )
            } catch (e: Exception) {
                exportUri
            }
        } else {
            // For older API levels
            val documentsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            // Before API 29 the file lives directly under the public Documents directory, so the
            // subfolder must exist before a Uri for it is handed out.
            val subDir = File(documentsDir, repFolder)
            if (!subDir.exists()) {
                // When mkdirs returns false the folder could not be made, so the export stops here
                // with a toast.
                if (!subDir.mkdirs()) {
                    Toast.makeText(
                        this@AllAccountTransactionActivity,
                        resources.getString(2131952241),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
            // Only a File object is made here; nothing is written to disk at this point.
            val file = File(subDir, fileName)
            try {
                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared for the app. getUriForFile throws IllegalArgumentException when the
                // file lies outside that provider's configured paths, which leads to the toast
                // below.
                val authority = "${applicationContext.packageName}.provider"
                FileProvider.getUriForFile(this, authority, file)
            } catch (e: IllegalArgumentException) {
                Toast.makeText(
                    this@AllAccountTransactionActivity,
                    resources.getString(2131952241),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        // Reached after either branch. A null exportUri here means MediaStore returned no entry.
        if (exportUri == null) {
            Toast.makeText(
                this@AllAccountTransactionActivity,
                resources.getString(2131952241),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            // Hands the current range fields and format to exportReport, which shows progress and
            // does the writing off the main thread.
            exportReport(startDate, endDate, exportFormat)
        }
    }

    /**
     * Recomputes the list source and the two balance totals from the current filter fields. The
     * params go to viewModel.trigger first. Then one of twelve branches picks a pair of query
     * tasks according to which filters are set: search text wins over categories, categories win
     * over accounts, and accounts narrow whichever of the first two applies. Both tasks run on
     * EntryRoomDatabase.executor, and get() waits for each result before updateBalanceViews is
     * called. A query that is interrupted or fails counts as 0.0.
     */
    fun refreshData() {
        // All five filter fields go into the trigger value, whether or not the branch chosen below
        // uses them.
        val params = QueryParams(startDate, endDate, searchQuery, selectedCategories, selectedAccounts)
        viewModel.trigger.value = params

        // Local copies of the mutable fields let the compiler smart-cast them to non-null inside
        // the branches.
        val start = startDate
        val end = endDate
        val search = searchQuery
        val categories = selectedCategories
        val accounts = selectedAccounts

        // With both dates set the sums cover that range, otherwise all dates
        if (start != null && end != null) {
            // Search text wins over categories: when it is set, the category filter is not passed
            // to any task in this range branch.
            if (search != null) {
                if (accounts != null) {
                    var startD: Date? = null
                    var endD: Date? = null
                    // The range strings must start with this pattern. A parse failure leaves the
                    // Date null, and the task then receives 0L as that bound.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        startD = dateFormat.parse(start)
                        endD = dateFormat.parse(end)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // The last argument is a mode number for the task. Within each branch the two
                    // calls pass the same filters and differ in that number; the first result is
                    // shown as the start total and the second as the end total. Here
                    // IncomeExpenseQueryTask runs with modes 10 and 0.
                    val startFuture = EntryRoomDatabase.executor.submit(
                        IncomeExpenseQueryTask(
                            viewModel.repository,
                            startD?.time ?: 0L,
                            endD?.time ?: 0L,
                            search,
                            transferLabels,
                            accounts,
                            10
                        )
                    )
                    // The cast expects the task to yield a Double. InterruptedException and
                    // ExecutionException both fall back to 0.0, so the views still update with the
                    // other total.
                    startBalance = try {
                        startFuture.get() as Double
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        0.0
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        0.0
                    }

                    // The range is parsed again for the second task. A failure gives 0L bounds for
                    // that task as well.
                    var startD1: Date? = null
                    var endD1: Date? = null
                    val dateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        startD1 = dateFormat1.parse(start)
                        endD1 = dateFormat1.parse(end)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    val endFuture = EntryRoomDatabase.executor.submit(
                        IncomeExpenseQueryTask(
                            viewModel.repository,
                            startD1?.time ?: 0L,
                            endD1?.time ?: 0L,
                            search,
                            transferLabels,
                            accounts,
                            0
                        )
                    )
                    endBalance = try {
                        endFuture.get() as Double
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        0.0
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        0.0
                    }
                    // Called only after both get() calls have returned, so both totals come from
                    // the same filter state.
                    updateBalanceViews(startBalance, endBalance)
                    // Each filter combination registers ListObserver with its own mode. The twelve
                    // branches use modes 0 through 11, one each.
                    viewModel.summaries.observe(this, ListObserver(this, 5))
                    return
                }

                // Search within the range without an account filter. TransactionsByDateNameTask
                // takes no account array and runs with modes 17 and 18.
                var startD: Date? = null
                var endD: Date? = null
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    startD = dateFormat.parse(start)
                    endD = dateFormat.parse(end)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val startFuture = EntryRoomDatabase.executor.submit(
                    TransactionsByDateNameTask(
                        viewModel.repository,
                        startD?.time ?: 0L,
                        endD?.time ?: 0L,
                        search,
                        transferLabels,
                        17
                    )
                )
                startBalance = try {
                    startFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }

                var startD1: Date? = null
                var endD1: Date? = null
                val dateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    startD1 = dateFormat1.parse(start)
                    endD1 = dateFormat1.parse(end)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val endFuture = EntryRoomDatabase.executor.submit(
                    TransactionsByDateNameTask(
                        viewModel.repository,
                        startD1?.time ?: 0L,
                        endD1?.time ?: 0L,
                        search,
                        transferLabels,
                        18
                    )
                )
                endBalance = try {
                    endFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                updateBalanceViews(startBalance, endBalance)
                viewModel.summaries.observe(this, ListObserver(this, 6))
                return
            }

            // Category filter within the range. It is reached only when no search text is set.
            if (categories != null) {
                if (accounts != null) {
                    var startD: Date? = null
                    var endD: Date? = null
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        startD = dateFormat.parse(start)
                        endD = dateFormat.parse(end)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // Here the start and end sums come from two different task types,
                    // ReportQueryTask and SumQuery. Both receive the same bounds, categories,
                    // accounts and mode 2.
                    val startFuture = EntryRoomDatabase.executor.submit(
                        ReportQueryTask(
                            viewModel.repository,
                            startD?.time ?: 0L,
                            endD?.time ?: 0L,
                            categories,
                            accounts,
                            2
                        )
                    )
                    startBalance = try {
                        startFuture.get() as Double
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        0.0
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        0.0
                    }

                    var startD1: Date? = null
                    var endD1: Date? = null
                    val dateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        startD1 = dateFormat1.parse(start)
                        endD1 = dateFormat1.parse(end)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    val endFuture = EntryRoomDatabase.executor.submit(
                        SumQuery(
                            viewModel.repository,
                            startD1?.time ?: 0L,
                            endD1?.time ?: 0L,
                            categories,
                            accounts,
                            2
                        )
                    )
                    endBalance = try {
                        endFuture.get() as Double
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        0.0
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        0.0
                    }
                    updateBalanceViews(startBalance, endBalance)
                    viewModel.summaries.observe(this, ListObserver(this, 7))
                    return
                }

                // Categories without accounts: both sums use SumQueryCallable, with modes 2 and 3.
                var startD: Date? = null
                var endD: Date? = null
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    startD = dateFormat.parse(start)
                    endD = dateFormat.parse(end)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val startFuture = EntryRoomDatabase.executor.submit(
                    SumQueryCallable(
                        viewModel.repository,
                        startD?.time ?: 0L,
                        endD?.time ?: 0L,
                        categories,
                        2
                    )
                )
                startBalance = try {
                    startFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }

                var startD1: Date? = null
                var endD1: Date? = null
                val dateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    startD1 = dateFormat1.parse(start)
                    endD1 = dateFormat1.parse(end)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val endFuture = EntryRoomDatabase.executor.submit(
                    SumQueryCallable(
                        viewModel.repository,
                        startD1?.time ?: 0L,
                        endD1?.time ?: 0L,
                        categories,
                        3
                    )
                )
                endBalance = try {
                    endFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                updateBalanceViews(startBalance, endBalance)
                viewModel.summaries.observe(this, ListObserver(this, 8))
                return
            }

            // Accounts only: the transfer labels take the place of categories, and ReportQueryTask
            // runs with modes 5 and 16.
            if (accounts != null) {
                var startD: Date? = null
                var endD: Date? = null
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    startD = dateFormat.parse(start)
                    endD = dateFormat.parse(end)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val startFuture = EntryRoomDatabase.executor.submit(
                    ReportQueryTask(
                        viewModel.repository,
                        startD?.time ?: 0L,
                        endD?.time ?: 0L,
                        transferLabels,
                        accounts,
                        5
                    )
                )
                startBalance = try {
                    startFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }

                var startD1: Date? = null
                var endD1: Date? = null
                val dateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    startD1 = dateFormat1.parse(start)
                    endD1 = dateFormat1.parse(end)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val endFuture = EntryRoomDatabase.executor.submit(
                    ReportQueryTask(
                        viewModel.repository,
                        startD1?.time ?: 0L,
                        endD1?.time ?: 0L,
                        transferLabels,
                        accounts,
                        16
                    )
                )
                endBalance = try {
                    endFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                updateBalanceViews(startBalance, endBalance)
                viewModel.summaries.observe(this, ListObserver(this, 9))
                return
            }

            // No filter besides the dates: SumQueryCallable runs over transferLabels with modes 0
            // and 10.
            var startD: Date? = null
            var endD: Date? = null
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                startD = dateFormat.parse(start)
                endD = dateFormat.parse(end)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val startFuture = EntryRoomDatabase.executor.submit(
                SumQueryCallable(
                    viewModel.repository,
                    startD?.time ?: 0L,
                    endD?.time ?: 0L,
                    transferLabels,
                    0
                )
            )
            startBalance = try {
                startFuture.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }

            var startD1: Date? = null
            var endD1: Date? = null
            val dateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                startD1 = dateFormat1.parse(start)
                endD1 = dateFormat1.parse(end)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val endFuture = EntryRoomDatabase.executor.submit(
                SumQueryCallable(
                    viewModel.repository,
                    startD1?.time ?: 0L,
                    endD1?.time ?: 0L,
                    transferLabels,
                    10
                )
            )
            endBalance = try {
                endFuture.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }
            updateBalanceViews(startBalance, endBalance)
            viewModel.summaries.observe(this, ListObserver(this, 10))
            return
        }

        // These tasks take no time arguments. The same order applies: search first, then
        // categories, then accounts.
        if (search != null) {
            if (accounts != null) {
                // Search plus accounts: IncomeExpenseQuery runs with modes 4 and 10.
                val startFuture = EntryRoomDatabase.executor.submit(
                    TransactionQueryTask(
                        viewModel.repository,
                        search,
                        transferLabels,
                        accounts,
                        4
                    )
                )
                startBalance = try {
                    startFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                val endFuture = EntryRoomDatabase.executor.submit(
                    TransactionQueryTask(
                        viewModel.repository,
                        search,
                        transferLabels,
                        accounts,
                        10
                    )
                )
                endBalance = try {
                    endFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                updateBalanceViews(startBalance, endBalance)
                viewModel.summaries.observe(this, ListObserver(this, 11))
            } else {
                // Search alone: TransactionsByAccountsTask runs with transferLabels and modes 13
                // and 4.
                val startFuture = EntryRoomDatabase.executor.submit(
                    TransactionsByAccountsTask(
                        viewModel.repository,
                        search,
                        transferLabels,
                        13
                    )
                )
                startBalance = try {
                    startFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                val endFuture = EntryRoomDatabase.executor.submit(
                    TransactionsByAccountsTask(
                        viewModel.repository,
                        search,
                        transferLabels,
                        4
                    )
                )
                endBalance = try {
                    endFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                updateBalanceViews(startBalance, endBalance)
                viewModel.summaries.observe(this, ListObserver(this, 0))
            }
        } else if (categories != null) {
            // Categories plus accounts: ExpenseQueryCallable runs with modes 5 and 18.
            if (accounts != null) {
                val startFuture = EntryRoomDatabase.executor.submit(
                    ExpenseQueryCallable(
                        viewModel.repository,
                        categories,
                        accounts,
                        5
                    )
                )
                startBalance = try {
                    startFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                val endFuture = EntryRoomDatabase.executor.submit(
                    ExpenseQueryCallable(
                        viewModel.repository,
                        categories,
                        accounts,
                        18
                    )
                )
                endBalance = try {
                    endFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                updateBalanceViews(startBalance, endBalance)
                viewModel.summaries.observe(this, ListObserver(this, 1))
            } else {
                // Categories alone: TransactionQuery runs with modes 5 and 15.
                val startFuture = EntryRoomDatabase.executor.submit(
                    TransactionQuery(
                        viewModel.repository,
                        categories,
                        5
                    )
                )
                startBalance = try {
                    startFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                val endFuture = EntryRoomDatabase.executor.submit(
                    TransactionQuery(
                        viewModel.repository,
                        categories,
                        15
                    )
                )
                endBalance = try {
                    endFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                updateBalanceViews(startBalance, endBalance)
                viewModel.summaries.observe(this, ListObserver(this, 2))
            }
        } else if (accounts != null) {
            // Accounts alone: ExpenseQueryCallable runs over transferLabels with modes 4 and 28.
            val startFuture = EntryRoomDatabase.executor.submit(
                ExpenseQueryCallable(
                    viewModel.repository,
                    transferLabels,
                    accounts,
                    4
                )
            )
            startBalance = try {
                startFuture.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }
            val endFuture = EntryRoomDatabase.executor.submit(
                ExpenseQueryCallable(
                    viewModel.repository,
                    transferLabels,
                    accounts,
                    28
                )
            )
            endBalance = try {
                endFuture.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }
            updateBalanceViews(startBalance, endBalance)
            viewModel.summaries.observe(this, ListObserver(this, 3))
        } else {
            // No filter at all, which is the state after selectAllTab when nothing is pinned:
            // TransactionQuery runs over transferLabels with modes 2 and 13.
            val startFuture = EntryRoomDatabase.executor.submit(
                TransactionQuery(
                    viewModel.repository,
                    transferLabels,
                    2
                )
            )
            startBalance = try {
                startFuture.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }
            val endFuture = EntryRoomDatabase.executor.submit(
                TransactionQuery(
                    viewModel.repository,
                    transferLabels,
                    13
                )
            )
            endBalance = try {
                endFuture.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }
            updateBalanceViews(startBalance, endBalance)
            viewModel.summaries.observe(this, ListObserver(this, 4))
        }
    }

    /**
     * Shows the start total, the end total and their difference. For example, start 100.0 and end
     * 250.0 give a difference of 150.0 in green. It then hides the three previous-balance rows and
     * clears periodDelta. The rows come back only for a date range with no search, category or
     * account filter, and only while the "balance" preference holds 1. In that case it sums
     * everything up to the last second before the range and adds that carried-over amount to the
     * change to give the closing balance.
     */
    fun updateBalanceViews(start: Double, end: Double) {

        val formattedStart = CurrencyFormatter.formatAmount(start, this)
        val formattedEnd = CurrencyFormatter.formatAmount(end, this)
        // The difference is end minus start, so a start of 300.0 and an end of 120.0 give -180.0.
        val diff = end - start
        val formattedDiff = CurrencyFormatter.formatAmount(diff, this)

        binding.endBalanceText.text = formattedEnd
        binding.startBalanceText.text = formattedStart
        binding.differenceText.text = formattedDiff

        // Green above zero, red below, gray at exactly zero. NaN passes none of the three tests
        // and keeps the previous color.
        if (diff > 0) {
            binding.differenceText.setTextColor(ColorCompat.getColor(this, R.color.green))
        } else if (diff < 0) {
            binding.differenceText.setTextColor(ColorCompat.getColor(this, R.color.red))
        } else if (diff == 0.0) {
            binding.differenceText.setTextColor(ColorCompat.getColor(this, R.color.gray))
        }

        // Set to the plain difference first. It is overwritten below only when the carried-over
        // balance applies.
        netChange = diff
        // The rows are hidden on every call, so a refresh after a filter is added removes them
        // again.
        binding.previousBalanceRow.visibility = View.GONE
        binding.closingBalanceRow.visibility = View.GONE
        binding.previousBalanceSummaryRow.visibility = View.GONE

        periodDelta = 0.0

        // Reads the filter fields, not the arguments, so it relies on refreshData having set them
        // before calling here.
        if (startDate != null && endDate != null &&
            selectedCategories == null &&
            searchQuery == null &&
            selectedAccounts == null
        ) {

            val prefs = getSharedPreferences(
                "balance",
                Context.MODE_PRIVATE
            )

            // A missing key counts as 1, so the rows show unless another value has been saved.
            val toggle = prefs.getInt("balance", 1)

            if (toggle == 1) {
                binding.previousBalanceRow.visibility = View.VISIBLE
                binding.closingBalanceRow.visibility = View.VISIBLE
                binding.previousBalanceSummaryRow.visibility = View.VISIBLE

                val cal = Calendar.getInstance(Locale.getDefault())
                // Only the date part is read: SimpleDateFormat.parse stops after the pattern and
                // ignores the trailing time text of a range string.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val startDateObj = try {
                    sdf.parse(startDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }


                // If parsing fails, the calendar stays at the current time, so the cutoff becomes
                // the day before today.
                if (startDateObj != null) {
                    cal.time = startDateObj
                }

                // Balance carried over up to the end of the day before the range
                cal.add(Calendar.DATE, -1)

                val endYear = cal.get(Calendar.YEAR)
                val endMonth = cal.get(Calendar.MONTH)
                val endDay = cal.get(Calendar.DAY_OF_MONTH)

                // The cutoff string is built from that day's date followed by 23, 59 and 59 with
                // ":" between them. This gives the last second of the day in the same pattern the
                // range fields use.
                val df = DecimalFormat("00")
                val builder = TextFormatHelper.newBuilderWithRounding(df, RoundingMode.DOWN)
                TextFormatHelper.appendFormattedWithSuffix(endYear.toDouble(), df, builder, "-")
                TextFormatHelper.appendFormattedWithSuffix((endMonth + 1).toDouble(), df, builder, "-")
                TextFormatHelper.appendFormattedWithSuffix(endDay.toDouble(), df, builder, " ")
                TextFormatHelper.appendFormattedWithSuffix(23.0, df, builder, ":")
                TextFormatHelper.appendFormattedWithSuffix(59.0, df, builder, ":")
                val endDateStr = TextFormatHelper.formatDoubleToString(59.0, df, builder)

                // A parse failure makes the cutoff 0L for the expense sum.
                val periodEndDate = try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endDateStr)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                val expenseBeforeRangeFuture = EntryRoomDatabase.executor.submit(
                    SumUntilDateTask(
                        viewModel.repository,
                        periodEndDate?.time ?: 0L,
                        transferLabels,
                        1
                    )
                )
                val expenseBeforeRange = try {
                    expenseBeforeRangeFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }

                // The same cutoff string is parsed again for the income sum.
                val periodStartDate = try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endDateStr)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                val incomeBeforeRangeFuture = EntryRoomDatabase.executor.submit(
                    SumUntilDateTask(
                        viewModel.repository,
                        periodStartDate?.time ?: 0L,
                        transferLabels,
                        0
                    )
                )
                val incomeBeforeRange = try {
                    incomeBeforeRangeFuture.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                // Both sums use the same cutoff, the last second before the range, and differ only
                // in their final argument. The carried-over amount is the income minus the expense,
                // so 500.0 and 200.0 give 300.0.
                periodDelta = incomeBeforeRange - expenseBeforeRange


                // The same formatted value goes to the previous-balance row and its summary copy,
                // which get matching colors below.
                val formattedPeriodDyn =
                    CurrencyFormatter.formatAmount(periodDelta, this)

                binding.previousBalanceText.text = formattedPeriodDyn
                binding.previousBalanceSummaryText.text = formattedPeriodDyn

                // For example, 300.0 is shown green, -50.0 red and 0.0 gray.
                if (periodDelta > 0) {
                    binding.previousBalanceText.setTextColor(
                        ColorCompat.getColor(
                            this,
                            R.color.green
                        )
                    )
                    binding.previousBalanceSummaryText.setTextColor(
                        ColorCompat.getColor(
                            this,
                            R.color.green
                        )
                    )
                } else if (periodDelta < 0) {
                    binding.previousBalanceText.setTextColor(
                        ColorCompat.getColor(
                            this,
                            R.color.red
                        )
                    )
                    binding.previousBalanceSummaryText.setTextColor(
                        ColorCompat.getColor(
                            this,
                            R.color.red
                        )
                    )
                } else if (periodDelta == 0.0) {
                    binding.previousBalanceText.setTextColor(
                        ColorCompat.getColor(
                            this,
                            R.color.gray
                        )
                    )
                    binding.previousBalanceSummaryText.setTextColor(
                        ColorCompat.getColor(
                            this,
                            R.color.gray
                        )
                    )
                }


                // The closing balance is the carried-over amount plus the change within the range.
                // With 300.0 carried over and a change of 150.0, it is 450.0.
                netChange = diff + periodDelta

                val formattedNetChangeDyn =
                    CurrencyFormatter.formatAmount(netChange, this)

                binding.closingBalanceText.text = formattedNetChangeDyn

                if (netChange > 0) {
                    binding.closingBalanceText.setTextColor(
                        ColorCompat.getColor(
                            this,
                            R.color.green
                        )
                    )
                } else if (netChange < 0) {
                    binding.closingBalanceText.setTextColor(
                        ColorCompat.getColor(
                            this,
                            R.color.red
                        )
                    )
                } else if (netChange == 0.0) {
                    binding.closingBalanceText.setTextColor(
                        ColorCompat.getColor(
                            this,
                            R.color.gray
                        )
                    )
                }

            }
        }
    }

    /**
     * Sets up the layout, toolbar, insets, ads and list, resets every filter field, then picks the
     * starting filter from the intent or from the saved default period. When the intent carries
     * page "category", the chosen category and any accounts passed along become pinned filters.
     * With no extras, the "defaultPeriod" preference decides the tab and the range. The tab paths
     * already call refreshData, and onResume calls it again afterwards.
     */
    override fun onCreate(state: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate. The insets listener below then pads the
        // layout by the status bar height.
        enableEdgeToEdge()
        super.onCreate(state)

        binding = TransactionBaseBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only the top system-bar inset is applied; the sides and bottom stay unpadded. The insets
        // are returned unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            v.setPadding(0, top, 0, 0)
            insets
        }


        val window = window
        val decorView = window.decorView

        // false asks for light status-bar icons, drawn over a dark bar.
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = false

        // Click events from the layout are routed through DispatchListener with mode 15.
        binding.setClickHandler(DispatchListener(this, 15))

        window.setBackgroundDrawable(null)
        title = resources.getString(2131952442)

        // Created whether or not ads are shown. When they are shown, loading is posted to the
        // container's queue, so it runs after the current layout pass.
        adView = AdView(this)

        if (AdPolicy.shouldShowAds(this)) {
            binding.adContainer.post(ActionRunnable(this, 4))
        } else {
            binding.adContainer.visibility = View.GONE
        }
        // The back-press callback is tied to this activity's lifecycle, so the dispatcher drops it
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, DatePickedListener(this, 0))

        // Must be assigned before any path that reaches refreshData or updateBalanceViews, because
        // reading an unset lateinit property throws.
        transferLabels = arrayOf("Transfer", "حوالة نقدية", "হস্তান্তর", "转账", "Overdracht", "Transférer", "ट्रान्सफर", "Trasferire Denaro", "転送", "송금", "Transferir", "Перевод", "Transferir", "โอนย้าย", "Aktar", "منتقلی", "Chuyển khoản", "Account Transfer", "الحسابات حوالة نقدية", "Havale", "অ্যাকাউন্ট হস্তান্তর", "账户 转账", "Account Overdracht", "Compte Transférer", "Konten Transfer", "खाता ट्रान्सफर", "Akun Transfer", "Account Trasferire", "アカウント 転送", "계정 송금", "Conta Transferir", "Счета Перевод", "Cuenta Transferir", "การโอนบัญชี", "Hesap Aktar", "کھاتہ منتقلی", "Chuyển khoản Tài khoản", "Hesap Havale")

        loadingDialog = Dialog(this, R.style.CustomAlertDialog)

        searchQuery = null

        // Scoped to this activity's ViewModelStore, so the same SummaryViewModel survives
        // configuration changes.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[SummaryViewModel::class.java]
        binding.transactionList.layoutManager = LinearLayoutManager(this)
        adapter = TransactionAdapter2(this)
        binding.transactionList.adapter = adapter

        binding.transactionList.layoutManager = LinearLayoutManager(this)

        // All filters start empty. The intent or the default period may set them again below.
        selectedAccounts = null
        startDate = null
        endDate = null
        selectedCategories = null
        categoryName = null
        intentAccounts = null

        // These are the same defaults the export menu item sets before each choice.
        exportFormat = "pdf"
        reportKey = "report"

        // Row clicks from the adapter come back through CallbackAdapter with mode 13.
        adapter.clickCallback = CallbackAdapter(this, 13)

        val extras = intent.extras
        if (extras != null) {
            val page = extras.getString("page")
            // Only page "category" is handled. Other extras leave every filter empty, and onResume
            // then refreshes with no filter.
            if (page != null && page == "category") {
                categoryName = extras.getString("categoryName")
                if (categoryName != null) {
                    // The single intent category becomes the category filter. Because categoryName
                    // is also set, selectAllTab will not clear it.
                    selectedCategories = arrayOf(categoryName!!)

                    intentAccounts = extras.getStringArray("accounts")
                    if (intentAccounts != null) {
                        selectedAccounts = intentAccounts
                    }

                    // The passed range strings are used as given. applyDateRange and
                    // applyCustomRange can parse them only in the "yyyy-MM-dd HH:mm:ss" form;
                    // otherwise they just print the error.
                    startDate = extras.getString("startDate")
                    endDate = extras.getString("endDate")
                    period = extras.getString("period")
                    period?.let {
                        when (it) {
                            "Daily" -> {
                                selectDailyTab()
                                // The literal "today" becomes the period label only if it equals
                                // the R.string.today text. Otherwise the label shows start -> end.
                                applyDateRange("today")
                            }

                            "Weekly" -> {
                                selectWeeklyTab()
                                applyDateRange("today")
                            }

                            "Yearly" -> {
                                selectYearlyTab()
                                applyDateRange("today")
                            }

                            "All" -> selectAllTab()
                            "Custom" -> applyCustomRange()
                            else -> {
                                selectMonthlyTab()
                                applyDateRange("today")
                            }
                        }
                    } ?: run {
                        // A missing period is treated as "All". The pinned category and accounts
                        // still apply in that view.
                        period = "All"
                        selectAllTab()
                    }
                }
            }
        } else {
            val prefs =
                getSharedPreferences(
                    "defaultPeriod",
                    Context.MODE_PRIVATE
                )

            // A missing preference falls back to "All". Any value other than the four named
            // periods also lands in selectAllTab.
            val toggle = prefs.getString("defaultPeriod", "All")!!

            when (toggle) {

                "Daily" -> {
                    period = "Daily"
                    selectDailyTab()
                    val arr = e_2.a()
                    // Entries 0 and 1 of the returned array become the range start and end before
                    // applyDateRange reads them.
                    startDate = arr[0]
                    endDate = arr[1]
                    applyDateRange(resources.getString(2131952431))
                }

                "Weekly" -> {
                    period = "Weekly"
                    selectWeeklyTab()
                    val arr = e_2.c(this)
                    startDate = arr[0]
                    endDate = arr[1]
                    applyDateRange(resources.getString(2131952465))
                }

                "Monthly" -> {
                    period = "Monthly"
                    selectMonthlyTab()
                    val arr = e_2.b(this)
                    startDate = arr[0]
                    endDate = arr[1]
                    // A blank label: as with any label, the range text start -> end is shown
                    // unless the label matches R.string.today.
                    applyDateRange(" ")
                }

                "Yearly" -> {
                    period = "Yearly"
                    selectYearlyTab()
                    val arr = e_2.d(this)
                    startDate = arr[0]
                    endDate = arr[1]
                    applyDateRange(" ")
                }

                else -> selectAllTab()
            }
        }
    }

    /**
     * Inflates the toolbar menu and replaces the search item's action view with a
     * CollapsibleSearchView built in code. The view reports text changes and close events to this
     * activity. It stays expanded inside the collapsible action item and may take the full toolbar
     * width. Returning true lets the menu be displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_toolbar, menu)

        val searchItem = menu.findItem(R.id.action_search)
        searchItem.setShowAsAction(
            MenuItem.SHOW_AS_ACTION_IF_ROOM or
                    MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
        )

        searchView = CollapsibleSearchView(this, 0)
        searchView.setOnQueryTextListener(this)
        searchView.setOnCloseListener(this)
        searchView.isSubmitButtonEnabled = true
        searchView.isQueryRefinementEnabled = true
        searchView.queryHint = getString(2131951648)
        searchView.setBackgroundColor(
            ColorCompat.getColor(
                this,
                R.color.silver
            )
        )
        searchView.isIconifiedByDefault = false
        searchView.maxWidth = Int.MAX_VALUE
        searchItem.actionView = searchView

        return true
    }

    /**
     * Releases the ad and dismisses any dialog that is still showing before super.onDestroy, so
     * neither dialog outlives the activity's window.
     */
    override fun onDestroy() {
        adView?.destroy()
        val progress = progressDialog
        if (progress != null && progress.isShowing) {
            progress.dismiss()
        }
        val loading = loadingDialog
        if (loading != null && loading.isShowing) {
            loading.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Pauses the ad before the activity itself pauses; onResume resumes it again.
     */
    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    /**
     * Runs on every change of the search text. The text is wrapped in % on both sides, so "ab"
     * becomes "%ab%"; blank or whitespace-only text becomes null. Dates and categories are
     * cleared, so the search covers all dates, but the account filter is kept. After refreshData,
     * the period arrows are hidden, the label is reset and no tab is left selected. Returning
     * false keeps the search view's default handling.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        searchQuery = "%$newText%"

        if (newText.trim().isEmpty()) {
            searchQuery = null
        }

        startDate = null
        endDate = null
        selectedCategories = null
        refreshData()
        binding.nextPeriodView.visibility = View.GONE
        binding.previousPeriodView.visibility = View.GONE
        binding.periodLabel.text = resources.getString(2131951726)
        clearPeriodSelection()
        return false
    }

    /**
     * Submit adds nothing, because onQueryTextChange has already applied the text.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    /**
     * Returning false lets the search view clear and collapse as usual.
     */
    override fun onClose(): Boolean {
        return false
    }

    /**
     * Dispatches toolbar items: up navigation, a single-date picker, a custom range dialog,
     * category and account filter dialogs, export and search. Each handled item returns true; any
     * other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.action_select_dates -> {
                // The picker opens on today's date. The chosen date is handled by
                // DatePickerListener with mode 4.
                val now = Calendar.getInstance()
                val y = now.get(Calendar.YEAR)
                val m = now.get(Calendar.MONTH)
                val d = now.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(
                    this,
                    DatePickerListener(this, 4),
                    y, m, d
                ).show()
                return true
            }

            R.id.action_custom_dates -> {
                // Custom range dialog. Both ends start at today, and each end's row opens a picker
                // that writes into that end's label.
                val view = layoutInflater.inflate(2131558479, null)
                val dialog = AlertDialog.Builder(this, R.style.CustomAlertDialog).apply {
                    setView(view)
                    setCancelable(true)
                }.show()

                val now = Calendar.getInstance()
                val y = now.get(Calendar.YEAR)
                val m = now.get(Calendar.MONTH)
                val d = now.get(Calendar.DAY_OF_MONTH)

                val decimalFormat = DecimalFormat("00")
                // The start is built from today's date followed by zero time parts.
                val dateBuilder = TextFormatHelper.newBuilderWithRounding(decimalFormat, RoundingMode.DOWN)

                val yearPart = y.toDouble()
                TextFormatHelper.appendFormattedWithSuffix(yearPart, decimalFormat, dateBuilder, "-")

                val monthPart = (m + 1).toDouble()
                TextFormatHelper.appendFormattedWithSuffix(monthPart, decimalFormat, dateBuilder, "-")

                val dayPart = d.toDouble()
                TextFormatHelper.appendFormattedWithSuffix(dayPart, decimalFormat, dateBuilder, " ")
                val firstZero = 0.0
                val midZero = 0.0
                TextFormatHelper.appendFormattedPair(decimalFormat, firstZero, dateBuilder, ":", midZero)
                val startPartRaw = TextFormatHelper.appendLabelAndFormat(midZero, ":", dateBuilder, decimalFormat)
                val startPart = startPartRaw.toString()

                // The end uses a plain StringBuilder with 23, 59 and 59, so the default range runs
                // from the start of today to its last second.
                val endBuilder = StringBuilder()

                TextFormatHelper.appendFormattedWithSuffix(yearPart, decimalFormat, endBuilder, "-")
                TextFormatHelper.appendFormattedWithSuffix(monthPart, decimalFormat, endBuilder, "-")
                TextFormatHelper.appendFormattedWithSuffix(dayPart, decimalFormat, endBuilder, " ")
                TextFormatHelper.appendFormattedWithSuffix(23.0, decimalFormat, endBuilder, ":")

                val finalEndPart = 59.0

                endBuilder.append(decimalFormat.format(finalEndPart)).append(":").append(decimalFormat.format(finalEndPart))

                val endPart = endBuilder.toString()

                // The fields change before the dialog is confirmed, so they hold today's bounds
                // while it is open.
                startDate = startPart
                endDate = endPart

                val startLabel = DateLabelFormatter.formatDateLabel(this, startDate)
                val endLabel = DateLabelFormatter.formatDateLabel(this, endDate)

                val startDateField = view.findViewById<TextView>(2131362803)
                val endDateField = view.findViewById<TextView>(2131362171)

                startDateField.text = startLabel
                endDateField.text = endLabel

                // The start row and the end row both use DatePickerClickListener2 with the same
                // format; the last argument, 0 or 1, tells them apart.
                view.findViewById<LinearLayout>(2131362808)
                    .setOnClickListener(
                        DatePickerClickListener2(
                            this,
                            decimalFormat,
                            startDateField,
                            0
                        )
                    )

                view.findViewById<LinearLayout>(2131362173)
                    .setOnClickListener(
                        DatePickerClickListener2(
                            this,
                            decimalFormat,
                            endDateField,
                            1
                        )
                    )

                // The confirm button's listener receives the dialog together with mode 1.
                view.findViewById<Button>(2131362732)
                    .setOnClickListener(
                        DateRangeClickListener3(
                            this,
                            dialog,
                            1
                        )
                    )

                return true
            }

            R.id.action_filter_category -> {
                // This local viewModel shadows the activity's SummaryViewModel field, but only
                // inside this branch.
                val viewModel = ViewModelProvider(
                    viewModelStore,
                    defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras
                )[CategoryViewModel::class.java]

                // The same names go to the dialog as items and to MultiChoiceListener as a list,
                // together with the two lists it fills.
                val categories = viewModel.entries().toTypedArray()
                val categoryList = Arrays.asList<String>(*categories)
                val selectedPositions = ArrayList<String>()
                val selectedList = ArrayList<String>()

                val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)

                builder.setCancelable(true).apply {
                setTitle(
                    resources.getString(2131951790)
                )

                // No item starts checked. The positive button hands selectedList to
                // FilterDialogClickListener with mode 0, and the negative button uses
                // DialogDismissListener2.
                setMultiChoiceItems(categories, null,
                    MultiChoiceListener(selectedPositions,categoryList,selectedList,0)).setPositiveButton(
                    resources.getString(
                        2131952266
                    ), FilterDialogClickListener(this@AllAccountTransactionActivity,selectedList,0)
                ).setNegativeButton(
                    resources.getString(
                        2131951622
                    ), DialogDismissListener2(9))
                }.create().show()

                return true
            }

            // Account filter: the same dialog shape as the category one, using
            // AccountListViewModel names and mode 1.
            R.id.action_filter_account -> {
                val viewModel = ViewModelProvider(
                    viewModelStore,
                    defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras
                )[AccountViewModel::class.java]

                val accounts = viewModel.names().toTypedArray()
                val accountList = Arrays.asList<String>(*accounts)
                val selectedPositions = ArrayList<String>()
                val selectedList = ArrayList<String>()

                val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
                builder.setCancelable(true).apply {
                setTitle(
                    resources.getString(2131951617)
                )

                setMultiChoiceItems(accounts, null,
                    MultiChoiceListener(selectedPositions,accountList,selectedList,1)).setPositiveButton(
                    resources.getString(
                        2131952266
                    ), FilterDialogClickListener(this@AllAccountTransactionActivity,selectedList,1)
                ).setNegativeButton(
                    resources.getString(
                        2131951622
                    ), DialogDismissListener2(11))
                }.create().show()
                return true
            }

            R.id.action_export_report -> {

                // Report key and format are reset before each export so an earlier choice does not
                // carry over. The two items are handled by ActivityClickListener with mode 2.
                reportKey = "report"
                exportFormat = "pdf"

                val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
                builder.setItems(
                    arrayOf(
                        resources.getString(2131952295),
                        resources.getString(2131951915)
                    ),  ActivityClickListener(this, 2)
                )
                builder.create().show()
                return true
            }

            R.id.action_search -> {
                // Collapses the search view.
                searchView.setIconified(true)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Recomputes the list and totals every time the screen comes back, then resumes the ad.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        adView?.resume()
    }


    /**
     * Unselects the daily, weekly, monthly and all tabs and gives them the teal text color.
     * onQueryTextChange uses it when search text replaces the period filter.
     */
    fun clearPeriodSelection() {
        binding.dailyTab.isSelected = false
        binding.weeklyTab.isSelected = false
        binding.monthlyTab.isSelected = false
        binding.allTab.isSelected = false
        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
    }

    /**
     * Marks only the daily tab as selected, with silver text, and colors the others teal. It
     * changes no filter field, so callers set the range themselves.
     */
    fun selectDailyTab() {
        binding.dailyTab.isSelected = true
        binding.weeklyTab.isSelected = false
        binding.monthlyTab.isSelected = false
        binding.yearlyTab.isSelected = false
        binding.allTab.isSelected = false
        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.silver))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.yearlyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
    }

    /**
     * Same as selectDailyTab, but for the weekly tab.
     */
    fun selectWeeklyTab() {
        binding.dailyTab.isSelected = false
        binding.weeklyTab.isSelected = true
        binding.monthlyTab.isSelected = false
        binding.yearlyTab.isSelected = false
        binding.allTab.isSelected = false
        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.silver))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.yearlyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
    }

    /**
     * Same as selectDailyTab, but for the monthly tab.
     */
    fun selectMonthlyTab() {
        binding.dailyTab.isSelected = false
        binding.weeklyTab.isSelected = false
        binding.monthlyTab.isSelected = true
        binding.yearlyTab.isSelected = false
        binding.allTab.isSelected = false
        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.silver))
        binding.yearlyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
    }

    /**
     * Same as selectDailyTab, but for the yearly tab.
     */
    fun selectYearlyTab() {
        binding.dailyTab.isSelected = false
        binding.weeklyTab.isSelected = false
        binding.monthlyTab.isSelected = false
        binding.yearlyTab.isSelected = true
        binding.allTab.isSelected = false
        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.yearlyTab.setTextColor(ColorCompat.getColor(this, R.color.silver))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
    }

    /**
     * Switches to the all-time view. It highlights the All tab, clears the range and the search
     * text, and clears the account and category filters unless the intent pinned them. It then
     * hides the period arrows, resets the label and refreshes, so with nothing pinned refreshData
     * takes its unfiltered branch.
     */
    fun selectAllTab() {
        binding.dailyTab.isSelected = false
        binding.weeklyTab.isSelected = false
        binding.monthlyTab.isSelected = false
        binding.allTab.isSelected = true
        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.teal))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.silver))
        startDate = null
        endDate = null
        searchQuery = null
        if (intentAccounts == null) {
            selectedAccounts = null
        }
        if (categoryName == null) {
            selectedCategories = null
        }
        binding.nextPeriodView.visibility = View.GONE
        binding.previousPeriodView.visibility = View.GONE
        binding.periodLabel.text = resources.getString(2131951726)
        refreshData()
    }

    /**
     * Parses both range fields and swaps them if start is after end. It then shows the period
     * arrows and a label and refreshes. If either field does not parse, the method stops before
     * the label or the data change, and only the stack trace is printed.
     */
    fun applyDateRange(label: String) {
        try {
            val start =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startDate)
            val end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endDate)
            // A reversed pair, such as an end earlier than the start, trades places, so every
            // query receives the earlier bound first.
            if (start.after(end)) {
                val temp = startDate
                startDate = endDate
                endDate = temp
            }
            val startDateFormatted = DateLabelFormatter.formatDateLabel(this, startDate)
            val endDateFormatted = DateLabelFormatter.formatDateLabel(this, endDate)
            // The label replaces the range text only when it equals the R.string.today string.
            val display =
                label.takeIf { it == resources.getString(R.string.today) } ?: startDateFormatted + " -> " + endDateFormatted
            binding.nextPeriodView.visibility = View.VISIBLE
            binding.previousPeriodView.visibility = View.VISIBLE
            binding.periodLabel.text = display
            refreshData()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same order check and swap as applyDateRange. Here the label is always start -> end,
     * and the previous and next arrows are hidden.
     */
    fun applyCustomRange() {
        try {
            val start =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startDate)
            val end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endDate)
            if (start.after(end)) {
                val temp = startDate
                startDate = endDate
                endDate = temp
            }
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val display = DateLabelFormatter.formatDateLabel(this.applicationContext, startDate) + " -> " + DateLabelFormatter.formatDateLabel(this.applicationContext, endDate)
            binding.nextPeriodView.visibility = View.GONE
            binding.previousPeriodView.visibility = View.GONE
            binding.periodLabel.text = display
            refreshData()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Clears pendingUri, shows a progress dialog, and hands the range and format to
     * CallbackAdapterTask with mode 0 on a fresh single-thread executor. The method returns at
     * once while the task runs. The dialog is kept in progressDialog so onDestroy can dismiss it.
     */
    fun exportReport(startDate: String?, endDate: String?, format: String?) {
        pendingUri = null
        val builder = android.app.AlertDialog.Builder(this, R.style.CustomAlertDialog)
        builder.setCancelable(true).setView(
            LayoutInflater.from(this@AllAccountTransactionActivity).inflate(2131558640, null)
        )
        progressDialog = builder.create()
        progressDialog?.show()

        Executors.newSingleThreadExecutor().execute(
            CallbackAdapterTask(this, startDate, endDate, format, 0)
        )

    }

    /**
     * Opens the file attached to the list row at index: a PDF goes to an external viewer, and
     * anything else is shown as an image in a dialog. The row's bill field may hold a content Uri
     * or a plain file path, and both become a Uri the app can share. A path that cannot be
     * resolved shows the cant_open_file toast.
     */
    fun openExportedFile(index: Int) {
        // The cast expects the item at this position to be an EntryRecord, and index must lie
        // within adapter.items.
        val transaction = adapter.items[index] as Transaction
        val filePath = transaction.bill

        if (filePath.isNullOrEmpty()) {
            Toast.makeText(
                this,
                resources.getString(R.string.cant_open_file),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // For content Uris, opening a stream checks that the app can still read it. The stream is
        // closed by use and the parsed Uri is kept; a null stream or any exception yields null.
        val fileUri: Uri? = if (filePath.startsWith("content://")) {
            try {
                contentResolver.openInputStream(Uri.parse(filePath))?.use {
                    return@use Uri.parse(filePath)
                }
            } catch (e: Exception) {
                null
            }
        } else {
            // A plain path must point to an existing file that lies under the FileProvider's
            // paths; otherwise the result is null.
            val file = File(filePath)
            if (file.exists()) {
                try {
                    FileProvider.getUriForFile(
                        this,
                        "${applicationContext.packageName}.provider",
                        file
                    )
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
        }

        if (fileUri == null) {
            Toast.makeText(
                this,
                resources.getString(R.string.cant_open_file),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The type comes from the resolver, so for a FileProvider Uri it follows the file
        // extension.
        val mime = contentResolver.getType(fileUri)

        if (mime != null && mime == "application/pdf") {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/pdf")
                // The read grant lets the viewer app open a Uri it otherwise has no permission
                // for.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // If no app can view PDFs, the exception is swallowed and nothing is shown.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        } else {
            val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
            val dialogView: View =
                LayoutInflater.from(this@AllAccountTransactionActivity).inflate(2131558465, null)
            val image = dialogView.findViewById<ImageView>(2131362269)
            // Glide loads the Uri into the dialog's ImageView. Every type other than PDF takes
            // this path.
            Glide.with(this).load(fileUri).into(image)
            builder.setView(dialogView)
            builder.show()
        }
    }

    companion object {
        const val UNUSED_FLAG = 0

        /**
         * From API 29 on, createExportFile runs at once, since the MediaStore path needs no
         * storage permission. On earlier versions it runs only if WRITE_EXTERNAL_STORAGE is
         * already granted. Otherwise both storage permissions are requested through
         * permissionLauncher, and the outcome goes to PermissionResultCallback.
         */
        @JvmStatic
        fun ensureStorageAccess(activity: AllAccountTransactionActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.createExportFile()
            } else {
                val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                val readPermission = Manifest.permission.READ_EXTERNAL_STORAGE

                val writeGranted = ColorCompat.checkSelfPermission(
                    activity,
                    writePermission
                ) == PackageManager.PERMISSION_GRANTED

                if (writeGranted) {
                    activity.createExportFile()
                } else {
                    val permissions = arrayOf(writePermission, readPermission)
                    activity.permissionLauncher.launch(permissions)
                }
            }
        }
    }
}
