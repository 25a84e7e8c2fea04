/*
 * Shows the current account's income and expense entries under a set of filters, with income,
 * expense and net totals, an optional carried-over balance, and PDF or spreadsheet export. Menu
 * items, tab clicks, the search box and the intent extras only change a group of shared fields:
 * the date-range strings, the note, search, label and category filters, the month and year flags,
 * and the sort order. They then call refreshTransactions, which pushes those fields into the view
 * model's filter and picks the matching pair of total queries for updateTotals to render.
 * loadTransactions applies the same filter precedence to fetch the rows that the export tasks
 * receive. Export runs from checkPermissionAndExport to createExportFile, then to exportPdf or
 * exportExcel, each of which waits for the query before it starts a background task.
 */
package incomeexpense.incomeexpense

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import edge.WindowSetup
import androidx.activity.result.contract.ActivityResultContracts as X
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import binder.BindingInflater
import app.ui.binding.DetailBaseBinding
import app.callbacks.CallbackDispatcher
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui2.TransactionQuery as AccountQuery
import app.ui2.AccountListViewModel as AccountViewModel
import ui.BackPressCallback as BackPressedHandler
import app.ui2.CallbackAdapter
import app.ui2.CategoryViewModel
import app.ui2.CollapsibleSearchView
import app.ui2.DatePickerClickListener3 as DatePickClickListener
import app.ui2.DateRangeClickListener3
import app.ui2.DateSetListener
import app.ui2.TransactionDialogClickListener as DialogChoiceListener
import app.ui2.DialogDismissListener
import app.ui2.TransactionListObserver as EntriesObserver
import app.ui2.EntryRecord as EntryItem
import app.ui2.ReportTask as ExcelExportTask
import app.ui2.SortDialogClickListener as FilterConfirmListener
import common.FilterDefaults
import app.ui2.ExpenseQueryCallable as FilterQuery
import app.ui2.EntryInsertRecord as FilterState
import app.ui2.RefreshTimerTask as FinishTimerTask
import app.ui2.ChoiceClickListener as InputDialogListener
import app.ui2.AdLoadCallback2 as InterstitialLoader
import app.ui2.EntryQueryCallable as LabelCategoryQuery
import app.ui2.MultiChoiceListener
import app.ui2.TransactionPdfTask as PdfExportTask
import app.ui2.TransactionListObserver2 as RangeEntriesObserver
import app.ui2.ReportQueryTask as RangeFilterQuery
import app.ui2.TransactionQuery2 as RangeLabelCategoryQuery
import app.ui2.SumQuery as RangeLabelQuery
import app.ui2.ReportQueryCallable as RangeQuery
import app.ui2.IncomeExpenseQueryTask as RangeTextCategoryQuery
import app.ui2.TransactionQueryCallable as RangeTextQuery
import app.ui2.DialogActionListener2 as SaveProfileClickListener
import app.ui2.ItemSelectListener2 as SuggestionClickListener
import app.ui2.TransactionDaoCall as SuggestionQuery
import app.ui2.IncomeExpenseQuery as TextCategoryQuery
import app.ui2.TransactionQueryTask as TextQuery
import app.ui2.TransactionAdapter
import app.ui2.TransactionClickListener
import app.ui2.EntryViewModel2 as TransactionViewModel
import androidx.core.content.ContextCompat as ColorCompat
import app.dispatch.DispatchListener
import app.currency.CurrencyFormatter
import ads.AdPolicy
import app.common.DateFormatUtils as DateTextFormatter
import app.format.TextFormatHelper
import app.tasks2.ActionRunnable
import java.io.File
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future

open class TransactionActivity : BaseActivity(), SearchView.OnCloseListener,
    SearchView.OnQueryTextListener {

    /**
     * Row adapter for itemList. openExportedFile indexes its transactions list, so a position
     * taken from a click must still match the list currently shown.
     */
    @JvmField
    var adapter: TransactionAdapter? = null
    /**
     * Holds the filter LiveData, the entry source and every total query used by
     * refreshTransactions and updateTotals. It comes from ViewModelProvider, so it survives
     * configuration changes.
     */
    @JvmField
    var viewModel: TransactionViewModel? = null
    /**
     * Supplies the category names for the multi-choice dialog of the by-category menu item.
     */
    @JvmField
    var categoryViewModel: CategoryViewModel? = null
    /**
     * Copy of the "balance" preference read in updateTotals. It is reset to 0 on every call, so it
     * is 1 only while the carry-over rows are visible.
     */
    @JvmField
    var balanceFlag = 0
    /**
     * Income minus expense up to the end of the day before startDate, computed in updateTotals. It
     * is 0.0 whenever the carry-over rows are hidden.
     */
    @JvmField
    var balanceDelta = 0.0
    /**
     * Last net figure from updateTotals: income minus expense for the current filter, plus
     * balanceDelta when the carry-over rows are shown.
     */
    @JvmField
    var netDelta = 0.0
    /**
     * Accounts passed to every total and list query. onCreate fills it with the single account
     * stored in the "accounts" preferences.
     */
    @JvmField
    var accountNames: Array<String?>? = null
    /**
     * Account read in onCreate. The apply-note menu item also passes it to the suggestion query.
     */
    @JvmField
    var selectedAccount: String? = null
    /**
     * "report" for the menu exports. When checkPermissionAndExport finds "picture", it opens an
     * entry's attachment instead of creating a report file.
     */
    @JvmField
    var exportMode: String? = null
    /**
     * Only the exact string "pdf" selects the PDF path in createExportFile. Any other value,
     * including "excel", produces an .xls file.
     */
    @JvmField
    var exportFormat: String? = null
    /**
     * Interstitial held for exit, if one has been loaded. exitWithAd checks it for null to choose
     * between the short and the long delay.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Binding inflated in onCreate. Every UI method dereferences it with !!, so none of them may
     * run before onCreate has set it.
     */
    @JvmField
    var binding: DetailBaseBinding? = null
    /**
     * Becomes 1 in onCreate once an interstitial load has been started. exitWithAd then delays
     * leaving the screen instead of finishing at once.
     */
    @JvmField
    var adState = 0
    /**
     * Created in onCreate and dismissed in onDestroy if it is still showing.
     */
    @JvmField
    var progressDialog: Dialog? = null
    /**
     * Shared progress dialog. onCreate may assign one for the ad flow, and each export replaces it
     * with its own, so exitWithAd shows whichever dialog was assigned last.
     */
    @JvmField
    var activeDialog: AlertDialog? = null
    /**
     * Set back to null each time a PDF export starts.
     */
    @JvmField
    var pdfUri: Uri? = null
    /**
     * Set back to null each time a spreadsheet export starts.
     */
    @JvmField
    var xlsUri: Uri? = null
    /**
     * Export destination made by createExportFile: a MediaStore row on API 29 and later, or a
     * FileProvider URI below that.
     */
    @JvmField
    var exportUri: Uri? = null
    /**
     * Note field built by the apply-note menu item. It is kept in a field so its listeners can
     * reach the same view.
     */
    @JvmField
    var suggestionView: AutoCompleteTextView? = null
    /**
     * Banner view, if one was created. It is paused, resumed and destroyed along with the
     * activity.
     */
    @JvmField
    var adView: AdView? = null
    /**
     * Created in onCreateOptionsMenu, so it stays null until the options menu has been built.
     */
    @JvmField
    var searchView: CollapsibleSearchView? = null
    /**
     * Range start as "yyyy-MM-dd HH:mm:ss". When no range is active, both range fields are null.
     * refreshTransactions and loadTransactions use range queries only when both are non-null.
     */
    @JvmField
    var startDate: String? = null
    /**
     * Range end, in the same format as startDate. The calendar sheet sets it to 23:59:59 of the
     * current day.
     */
    @JvmField
    var endDate: String? = null
    /**
     * Category names to filter by. On a category page it starts as the single categoryName.
     * applyCustomRange prefixes it with the range's two date strings.
     */
    @JvmField
    var categoryFilter: Array<String?>? = null
    /**
     * Argument array built by applyCustomRange. Without a range, loadTransactions looks only at
     * whether it is null to choose the category-aware note query.
     */
    @JvmField
    var noteFilters: Array<String?>? = null
    /**
     * Argument array built by applyCustomRange and onQueryTextChange. Without a range,
     * loadTransactions looks only at whether it is null to choose the category-aware search query.
     */
    @JvmField
    var searchFilters: Array<String?>? = null
    /**
     * Note filter text. It outranks searchQuery, labelFilter and every other filter in both
     * refreshTransactions and loadTransactions.
     */
    @JvmField
    var noteFilter: String? = null
    /**
     * Toolbar search text, stored with a percent sign on each side, or null when the box is blank.
     */
    @JvmField
    var searchQuery: String? = null
    /**
     * Label filter, third in precedence after noteFilter and searchQuery.
     */
    @JvmField
    var labelFilter: Array<String?>? = null
    /**
     * Last income-side total, shown in valueText. The this-year flag forces it to 0.0.
     */
    @JvmField
    var secondaryTotal: Double = 0.0
    /**
     * Last expense-side total, shown in actionText. The this-month flag forces it to 0.0.
     */
    @JvmField
    var primaryTotal: Double = 0.0
    @JvmField
    var prefsEditor: SharedPreferences.Editor? = null
    /**
     * Editor for the "sortorder" preferences. A fresh one is taken each time a date sort item is
     * chosen.
     */
    @JvmField
    var sortEditor: SharedPreferences.Editor? = null
    /**
     * Period name such as "Daily", "Weekly", "Monthly", "Yearly", "All" or "Custom". It comes from
     * the intent on a category page and is set by the default-period path and by applyCustomRange.
     */
    @JvmField
    var periodName: String? = null
    /**
     * Set to 1 by the share-PDF menu item before the share-or-open choice is shown.
     */
    @JvmField
    var dialogChoice = 0
    /**
     * Set to 1 by the PDF and spreadsheet menu items before the share-or-open choice is shown.
     */
    @JvmField
    var exportRequested = 0
    /**
     * Adapter position that checkPermissionAndExport opens when exportMode is "picture".
     */
    @JvmField
    var selectedIndex = 0
    /**
     * Non-null only when the activity was started with page "category". It then hides the
     * category, month, year, clear and category-sort menu items, and resets keep categoryFilter.
     */
    @JvmField
    var categoryName: String? = null
    /**
     * One of "date_descending", "date_ascending" or "category_ascending". With any other value,
     * refreshTransactions sets the filter but computes no totals, and loadTransactions returns
     * null.
     */
    @JvmField
    var sortOrder: String? = null
    /**
     * Id set passed to the unfiltered total and list queries. It starts as
     * FilterDefaults.DEFAULT_IDS.
     */
    @JvmField
    var selectedIds: Array<String?>? = null
    /**
     * 0/1 flag. The menu sets it and thisYearOnly so that at most one of them is 1. While it is 1,
     * refreshTransactions zeroes the expense side and sums income only.
     */
    @JvmField
    var thisMonthOnly = 0
    /**
     * 0/1 flag. While it is 1, refreshTransactions sums expense only and shows income as 0.0.
     */
    @JvmField
    var thisYearOnly = 0
    /**
     * Applies a custom pair already stored in startDate and endDate. It builds the date-prefixed
     * argument arrays, writes "start -> end" to helpText, hides the close and action buttons,
     * marks the period "Custom", refreshes and clears the tab highlights. Both strings must parse
     * as "yyyy-MM-dd HH:mm:ss". On a ParseException the method stops, so nothing is updated or
     * refreshed.
     */
    fun applyCustomRange() {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val decimalFormat = DecimalFormat("00")
            decimalFormat.roundingMode = RoundingMode.DOWN
            val startDate2 = simpleDateFormat.parse(startDate)
            val endDate2 = simpleDateFormat.parse(endDate)
            // The range is put in order while the filters are built, then restored
            if (startDate2.after(endDate2)) {
                val str = startDate
                startDate = endDate
                endDate = str
            }
            // For example, categoryFilter ["Food"] becomes [start, end, "Food"]. Each call
            // prepends another pair, so a second call leaves four date strings ahead of the names.
            if (categoryFilter != null) {
                val strArr = arrayOf(
                    startDate,
                    endDate
                )
                val arrayList: MutableList<String?> = ArrayList(
                    Arrays.asList(*strArr)
                )
                arrayList.addAll(
                    Arrays.asList(
                        *categoryFilter!!
                    )
                )
                categoryFilter = arrayList.toTypedArray()
            }
            // With a category filter, categoryFilter already begins with the two dates at this
            // point. The example above therefore gives noteFilters [start, end, note, start, end,
            // "Food"]. Without a category filter it is just [start, end, note].
            var str2 = noteFilter
            if (str2 != null) {
                noteFilters =
                    if (categoryFilter == null) arrayOf(
                        startDate,
                        endDate,
                        str2
                    ) else {
                        val arrayList2 = ArrayList<String?>()
                        arrayList2.add(startDate)
                        arrayList2.add(endDate)
                        arrayList2.add(noteFilter)
                        arrayList2.addAll(
                            Arrays.asList(
                                *categoryFilter!!
                            )
                        )
                        arrayList2.toTypedArray()
                    }
            }
            // Same construction for the search text. searchFilters is left untouched when
            // searchQuery is null, so an array from an earlier search can remain.
            str2 = searchQuery
            if (str2 != null) {
                searchFilters =
                    if (categoryFilter == null) arrayOf(
                        startDate,
                        endDate,
                        str2
                    ) else {
                        val arrayList3 = ArrayList<String?>()
                        arrayList3.add(startDate)
                        arrayList3.add(endDate)
                        arrayList3.add(searchQuery)
                        arrayList3.addAll(
                            Arrays.asList(
                                *categoryFilter!!
                            )
                        )
                        arrayList3.toTypedArray()
                    }
            }
            // Reuses the Date objects parsed before the first swap, so this swaps back exactly
            // when the first one swapped. startDate and endDate end up as the caller stored them.
            if (startDate2.after(endDate2)) {
                val str3 = startDate
                startDate = endDate
                endDate = str3
            }
            // Passes the full date-time strings to DateTextFormatter, whereas updateDateLabel
            // first cuts them to yyyy-MM-dd.
            val s = DateTextFormatter.toDisplay(this, startDate) + " -> " + DateTextFormatter.toDisplay(this, endDate)
            binding!!.helpText.text = s
            binding!!.closeButton.visibility = View.GONE
            binding!!.actionButton.visibility = View.GONE
            binding!!.helpText.text = s
            periodName = "Custom"
            // Refreshes before clearing the tabs. A custom range belongs to none of the five
            // period tabs, so none stays highlighted.
            refreshTransactions()
            clearTabSelection()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Puts startDate and endDate into ascending order permanently, then shows either the range or
     * the daily label, reveals the close and action buttons and refreshes. Both fields must be
     * non-null "yyyy-MM-dd HH:mm:ss" strings. A str equal to the daily string shows just that
     * word. Any other value, such as "today" or " " from onCreate, shows "start -> end".
     */
    fun updateDateLabel(str: String) {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            // Unlike in applyCustomRange, this swap is kept, so later queries see the earlier date
            // as the start.
            if (simpleDateFormat.parse(startDate).after(
                    simpleDateFormat.parse(
                        endDate
                    )
                )
            ) {
                val str2 = startDate
                startDate = endDate
                endDate = str2
            }
            val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                val startDate2 = simpleDateFormat2.parse(startDate)
                val endDate2 = simpleDateFormat2.parse(endDate)
                // Reformatting to the date only drops the time, so a range ending at 23:59:59
                // displays just its day.
                val simpleDateFormat3 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val s = DateTextFormatter.toDisplay(this, simpleDateFormat3.format(startDate2)) + " -> " + DateTextFormatter.toDisplay(this, simpleDateFormat3.format(endDate2))
                binding!!.closeButton.visibility = View.VISIBLE
                binding!!.actionButton.visibility = View.VISIBLE
                binding!!.helpText.text = if (str == resources.getString(R.string.daily)) {
                    resources.getString(R.string.daily)
                } else {
                    s
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The inner parse failure is caught separately, so this refresh still runs when it
            // fails. Only a failure of the ordering parse above skips the refresh.
            refreshTransactions()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    fun openExportedFile(i: Int) {
        val uri = (adapter!!.transactions[i] as EntryItem).bill
        if (uri == null || uri.isEmpty()) {
            showToast(resources.getString(R.string.file_not_found))
            return
        }
        val uri2 = if (uri.startsWith("content://")) {
            try {
                // Opening and closing a stream here only checks that the content URI is reachable.
                // The parsed URI is what the rest of the method uses.
                val openInputStream = contentResolver.openInputStream(Uri.parse(uri))
                if (openInputStream != null) {
                    try {
                        Uri.parse(uri)
                    } finally {
                        openInputStream.close()
                    }
                } else {
                    openInputStream?.close()
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            val file = File(uri)
            if (file.exists()) {
                try {
                    // FileProvider throws IllegalArgumentException when the file lies outside its
                    // configured paths. That maps to null here, and so to the not-found toast.
                    FileProvider.getUriForFile(
                        this,
                        applicationContext.packageName + ".provider",
                        file
                    )
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
        }
        if (uri2 == null) {
            showToast(resources.getString(R.string.file_not_found))
            return
        }
        // A null MIME type also takes the image branch, so files the resolver cannot type are
        // still passed to Glide.
        val type = this.contentResolver.getType(uri2)
        if (type == null || type != "application/pdf") {
            val builder = AlertDialog.Builder(
                this,
                R.style.ThemeOverlay_Material3_MaterialAlertDialog
            )
            val inflate = LayoutInflater.from(this).inflate(R.layout.image_dialog_layout, null)
            val dialogImageView: ImageView = inflate.findViewById(R.id.dialog_image)
            com.bumptech.glide.Glide.with(this).load(uri2).into(dialogImageView)
            builder.setView(inflate)
            builder.show()
            return
        }
        val intent = Intent("android.intent.action.VIEW")
        intent.setDataAndType(uri2, "application/pdf")
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving viewer read
        // the content or provider URI.
        intent.addFlags(1)
        // If no installed app handles PDFs, the ActivityNotFoundException is caught and nothing
        // appears.
        try {
            startActivity(intent)
        } catch (e3: ActivityNotFoundException) {
        }
    }

    /**
     * Alias of showToast that returns its Unit result.
     */
    fun showMessage(message: String) = showToast(message)

    fun showToast(str: String) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, str, 0).show()
    }

    /**
     * Leaves the screen. When onCreate started the interstitial path (adState 1), it shows
     * activeDialog and schedules a FinishTimerTask instead of finishing directly. Mode 0 runs
     * after 750 ms when an interstitial is already held; mode 1 runs after 3000 ms when none has
     * arrived. Otherwise finish() runs immediately. Each call creates a new Timer.
     */
    fun exitWithAd() {
        if (adState == 1) {
            if (interstitialAd != null) {
                activeDialog?.show()
                Timer().schedule(FinishTimerTask(this, 0), 750L)
                return
            }
            activeDialog?.show()
            Timer().schedule(FinishTimerTask(this, 1), 3000L)
            return
        }
        finish()
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, as
     * registerForActivityResult requires. The permission result map goes to CallbackDispatcher
     * with tag 13. checkPermissionAndExport calls launch on it.
     */
    val permissionLauncher = registerForActivityResult(
        X.RequestMultiplePermissions(),
        CallbackDispatcher(this, 13)
    )

    /**
     * Names the report after the report string and today's display date, with a .pdf or .xls
     * extension. It creates a destination under Documents/<app name> and stores it in exportUri,
     * then starts exportPdf or exportExcel. If the folder or URI cannot be made, it shows the
     * cannot-save toast and exports nothing.
     */
    fun createExportFile() {
        val calendar = Calendar.getInstance()
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, hence
        // the month + 1 below.
        val year = calendar.get(1)
        val month = calendar.get(2)
        val day = calendar.get(5)
        // The "00" pattern pads single digits: month index 2 becomes 3 and is written "03", and
        // day 7 is written "07". The year passes through unchanged because it already has more
        // than two digits.
        val decimalFormat = DecimalFormat("00")
        val builder = TextFormatHelper.newBuilder(decimalFormat, RoundingMode.DOWN)
        TextFormatHelper.appendFormatted(year.toDouble(), decimalFormat, builder, "-")
        TextFormatHelper.appendFormatted((month + 1).toDouble(), decimalFormat, builder, "-")
        val row = DateTextFormatter.toDisplay(
            this, builder.append(decimalFormat.format(day.toDouble())).toString()
        )
        val resources = resources
        val string = resources.getString(R.string.income_expense_app)
        var string2: String
        var string3: String

        if (exportFormat == "pdf") {
            string2 =
                resources.getString(R.string.report) + " " + row + ".pdf"
            string3 = "application/pdf"
        } else {
            string2 =
                resources.getString(R.string.report) + " " + row + ".xls"
            string3 = "application/vnd.ms-excel"
        }
        // On API 29 and later, a MediaStore Files row is inserted with a display name, MIME type
        // and relative path; this needs no storage permission. If the insert throws, exportUri
        // keeps whatever value it already had.
        if (Build.VERSION.SDK_INT >= 29) {
            val contentValues = ContentValues()
            contentValues.put("_display_name", string2)
            contentValues.put("mime_type", string3)
            contentValues.put(
                "relative_path",
                Environment.DIRECTORY_DOCUMENTS + "/" + string
            )
            try {
                exportUri =
                    contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
            } catch (e: Exception) {
            }
        } else {
            // Below API 29, the app folder is created with mkdirs when missing. The URI comes from
            // FileProvider, which requires the path to be covered by the provider's configuration.
            val externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS
            )
            val file = File(externalStoragePublicDirectory, string)
            if (!file.exists() && !file.mkdirs()) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.cannot_save_file),
                    0
                ).show()
                return
            }
            val file2 = File(file, string2)
            try {
                exportUri = FileProvider.getUriForFile(
                    this, applicationContext.packageName + ".provider", file2
                )
            } catch (e: IllegalArgumentException) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.cannot_save_file),
                    0
                ).show()
                return
            }
        }
        // Catches a null result from the MediaStore insert on API 29 and later.
        if (exportUri == null) {
            Toast.makeText(
                this,
                resources.getString(R.string.cannot_save_file),
                0
            ).show()
            return
        }
        if (exportFormat == "pdf") {
            exportPdf()
        } else {
            exportExcel()
        }
    }

    /**
     * Publishes the current filter fields to viewModel.filter, then recomputes the totals
     * synchronously and attaches a tagged observer to the entry data. The first branch covers "no
     * range" (either date null); the second uses range queries. Within each sort order the
     * precedence is note, search, label, this-month, this-year, category, then everything. A
     * category filter turns the note, search and label queries into their category variants, which
     * take categoryFilter in place of selectedIds.
     */
    fun refreshTransactions() {
        // FilterState takes twelve positional values in this order, with the eleventh passed as
        // null. Any change to its constructor has to keep this order.
        viewModel!!.filter.setValue(
            FilterState(
                sortOrder,
                startDate,
                endDate,
                categoryFilter,
                labelFilter,
                searchQuery,
                noteFilter,
                thisMonthOnly,
                thisYearOnly,
                selectedIds,
                null,
                accountNames
            )
        )
        // Range queries need both dates. A single null date is treated as no range at all.
        if (startDate == null || endDate == null) {
            // Only the three known sort orders have a case. Any other value leaves the totals and
            // labels from the previous call in place.
            when (sortOrder) {
                "date_descending" -> if (noteFilter != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.noteCategoryExpense(
                            noteFilter,
                            categoryFilter,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.noteCategoryIncome(
                            noteFilter,
                            categoryFilter,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        // Each branch passes viewModel.entries an EntriesObserver with its own
                        // tag, 0 to 29 across the two no-range orders and the first range order.
                        // The tag is the only thing that tells these observers apart.
                        viewModel!!.entries.d(this, EntriesObserver(this, 0))
                    } else {
                        primaryTotal = viewModel!!.noteExpense(noteFilter, selectedIds, accountNames)
                        secondaryTotal = viewModel!!.noteIncome(noteFilter, selectedIds, accountNames)
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 1))
                    }
                } else if (searchQuery != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.searchCategoryExpense(
                            searchQuery,
                            categoryFilter,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.searchCategoryIncome(
                            searchQuery,
                            categoryFilter,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 2))
                    } else {
                        primaryTotal = viewModel!!.searchExpense(searchQuery, selectedIds, accountNames)
                        secondaryTotal = viewModel!!.searchIncome(searchQuery, selectedIds, accountNames)
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 3))
                    }
                } else if (labelFilter != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.labelCategoryExpense(
                            labelFilter,
                            categoryFilter,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.labelCategoryIncome(
                            labelFilter,
                            categoryFilter,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 4))
                    } else {
                        primaryTotal = viewModel!!.labelExpense(labelFilter, selectedIds, accountNames)
                        secondaryTotal = viewModel!!.labelIncome(labelFilter, selectedIds, accountNames)
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 5))
                    }
                } else if (thisMonthOnly == 1) {
                    // The this-month flag zeroes the expense side and sums income only. For
                    // example, income of 400 shows 400 income, 0 expense and a net of 400.
                    primaryTotal = 0.0
                    secondaryTotal = viewModel!!.totalIncome(selectedIds, accountNames)
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, EntriesObserver(this, 6))
                } else if (thisYearOnly == 1) {
                    // The this-year flag sums expense only. For example, an expense of 250 gives 0
                    // income and a net of -250, shown in red.
                    primaryTotal = viewModel!!.totalExpense(selectedIds, accountNames)
                    secondaryTotal = 0.0
                    updateTotals(primaryTotal, 0.0)
                    viewModel!!.entries.d(this, EntriesObserver(this, 7))
                } else if (categoryFilter != null) {
                    primaryTotal = viewModel!!.categoryExpense(
                        categoryFilter,
                        accountNames
                    )
                    secondaryTotal = viewModel!!.categoryIncome(
                        categoryFilter,
                        accountNames
                    )
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, EntriesObserver(this, 8))
                } else {
                    primaryTotal = viewModel!!.totalExpense(selectedIds, accountNames)
                    secondaryTotal = viewModel!!.totalIncome(selectedIds, accountNames)
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, EntriesObserver(this, 9))
                }
                "date_ascending" -> if (noteFilter != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.noteCategoryExpense(
                            noteFilter,
                            categoryFilter,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.noteCategoryIncome(
                            noteFilter,
                            categoryFilter,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 10))
                    } else {
                        primaryTotal = viewModel!!.noteExpense(noteFilter, selectedIds, accountNames)
                        secondaryTotal = viewModel!!.noteIncome(noteFilter, selectedIds, accountNames)
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 11))
                    }
                } else if (searchQuery != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.searchCategoryExpense(
                            searchQuery,
                            categoryFilter,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.searchCategoryIncome(
                            searchQuery,
                            categoryFilter,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 12))
                    } else {
                        primaryTotal = viewModel!!.searchExpense(searchQuery, selectedIds, accountNames)
                        secondaryTotal = viewModel!!.searchIncome(searchQuery, selectedIds, accountNames)
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 13))
                    }
                } else if (labelFilter != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.labelCategoryExpense(
                            labelFilter,
                            categoryFilter,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.labelCategoryIncome(
                            labelFilter,
                            categoryFilter,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 14))
                    } else {
                        primaryTotal = viewModel!!.labelExpense(labelFilter, selectedIds, accountNames)
                        secondaryTotal = viewModel!!.labelIncome(labelFilter, selectedIds, accountNames)
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 15))
                    }
                } else if (thisMonthOnly == 1) {
                    primaryTotal = 0.0
                    secondaryTotal = viewModel!!.totalIncome(selectedIds, accountNames)
                    updateTotals(primaryTotal, secondaryTotal)
                    // Only this combination (ascending dates, no range, this-month flag) reads
                    // from repository.incomeEntries instead of viewModel.entries.
                    viewModel!!.repository.incomeEntries(selectedIds, accountNames)
                        .d(this, EntriesObserver(this, 16))
                } else if (thisYearOnly == 1) {
                    primaryTotal = viewModel!!.totalExpense(selectedIds, accountNames)
                    secondaryTotal = 0.0
                    updateTotals(primaryTotal, 0.0)
                    viewModel!!.entries.d(this, EntriesObserver(this, 17))
                } else if (categoryFilter != null) {
                    primaryTotal = viewModel!!.categoryExpense(
                        categoryFilter,
                        accountNames
                    )
                    secondaryTotal = viewModel!!.categoryIncome(
                        categoryFilter,
                        accountNames
                    )
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, EntriesObserver(this, 18))
                } else {
                    primaryTotal = viewModel!!.totalExpense(selectedIds, accountNames)
                    secondaryTotal = viewModel!!.totalIncome(selectedIds, accountNames)
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, EntriesObserver(this, 19))
                }
                "category_ascending" -> {
                    primaryTotal = viewModel!!.totalExpense(selectedIds, accountNames)
                    secondaryTotal = viewModel!!.totalIncome(selectedIds, accountNames)
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, EntriesObserver(this, 20))
                }
            }
        } else {
            // Range queries differ in argument order. The note and search queries take start and
            // end first, and the label queries take them last. rangeIncome, rangeExpense and the
            // category pair take start first and end last, with the other arguments between.
            when (sortOrder) {
                "date_descending" -> if (noteFilter != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.rangeNoteCategoryExpense(
                            startDate,
                            endDate,
                            noteFilter,
                            categoryFilter,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.rangeNoteCategoryIncome(
                            startDate,
                            endDate,
                            noteFilter,
                            categoryFilter,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 21))
                    } else {
                        primaryTotal = viewModel!!.rangeNoteExpense(
                            startDate,
                            endDate,
                            noteFilter,
                            selectedIds,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.rangeNoteIncome(
                            startDate,
                            endDate,
                            noteFilter,
                            selectedIds,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 22))
                    }
                } else if (searchQuery != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.rangeSearchCategoryExpense(
                            startDate,
                            endDate,
                            searchQuery,
                            categoryFilter,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.rangeSearchCategoryIncome(
                            startDate,
                            endDate,
                            searchQuery,
                            categoryFilter,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 23))
                    } else {
                        primaryTotal = viewModel!!.rangeSearchExpense(
                            startDate,
                            endDate,
                            searchQuery,
                            selectedIds,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.rangeSearchIncome(
                            startDate,
                            endDate,
                            searchQuery,
                            selectedIds,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 24))
                    }
                } else if (labelFilter != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.rangeLabelCategoryExpense(
                            labelFilter,
                            categoryFilter,
                            accountNames,
                            startDate,
                            endDate
                        )
                        secondaryTotal = viewModel!!.rangeLabelCategoryIncome(
                            labelFilter,
                            categoryFilter,
                            accountNames,
                            startDate,
                            endDate
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 25))
                    } else {
                        primaryTotal = viewModel!!.rangeLabelExpense(
                            labelFilter,
                            selectedIds,
                            accountNames,
                            startDate,
                            endDate
                        )
                        secondaryTotal = viewModel!!.rangeLabelIncome(
                            labelFilter,
                            selectedIds,
                            accountNames,
                            startDate,
                            endDate
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, EntriesObserver(this, 26))
                    }
                } else if (thisMonthOnly == 1) {
                    primaryTotal = 0.0
                    secondaryTotal = viewModel!!.rangeIncome(
                        startDate,
                        selectedIds, accountNames, endDate
                    )
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, EntriesObserver(this, 27))
                } else if (thisYearOnly == 1) {
                    primaryTotal = viewModel!!.rangeExpense(
                        startDate,
                        selectedIds, accountNames, endDate
                    )
                    secondaryTotal = 0.0
                    updateTotals(primaryTotal, 0.0)
                    viewModel!!.entries.d(this, EntriesObserver(this, 28))
                } else if (categoryFilter != null) {
                    primaryTotal = viewModel!!.rangeCategoryExpense(
                        startDate,
                        categoryFilter,
                        accountNames,
                        endDate
                    )
                    secondaryTotal = viewModel!!.rangeCategoryIncome(
                        startDate,
                        categoryFilter,
                        accountNames,
                        endDate
                    )
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, EntriesObserver(this, 29))
                } else {
                    primaryTotal = viewModel!!.rangeExpense(
                        startDate,
                        selectedIds, accountNames, endDate
                    )
                    secondaryTotal = viewModel!!.rangeIncome(
                        startDate,
                        selectedIds, accountNames, endDate
                    )
                    updateTotals(primaryTotal, secondaryTotal)
                    // From here on, the range branches use RangeEntriesObserver, with tags
                    // numbered from 0 again up to 11.
                    viewModel!!.entries.d(this, RangeEntriesObserver(this, 0))
                }
                "date_ascending" -> if (noteFilter != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.rangeNoteCategoryExpense(
                            startDate,
                            endDate,
                            noteFilter,
                            categoryFilter,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.rangeNoteCategoryIncome(
                            startDate,
                            endDate,
                            noteFilter,
                            categoryFilter,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, RangeEntriesObserver(this, 1))
                    } else {
                        primaryTotal = viewModel!!.rangeNoteExpense(
                            startDate,
                            endDate,
                            noteFilter,
                            selectedIds,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.rangeNoteIncome(
                            startDate,
                            endDate,
                            noteFilter,
                            selectedIds,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, RangeEntriesObserver(this, 2))
                    }
                } else if (searchQuery != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.rangeSearchCategoryExpense(
                            startDate,
                            endDate,
                            searchQuery,
                            categoryFilter,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.rangeSearchCategoryIncome(
                            startDate,
                            endDate,
                            searchQuery,
                            categoryFilter,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, RangeEntriesObserver(this, 3))
                    } else {
                        primaryTotal = viewModel!!.rangeSearchExpense(
                            startDate,
                            endDate,
                            searchQuery,
                            selectedIds,
                            accountNames
                        )
                        secondaryTotal = viewModel!!.rangeSearchIncome(
                            startDate,
                            endDate,
                            searchQuery,
                            selectedIds,
                            accountNames
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, RangeEntriesObserver(this, 4))
                    }
                } else if (labelFilter != null) {
                    if (categoryFilter != null) {
                        primaryTotal = viewModel!!.rangeLabelCategoryExpense(
                            labelFilter,
                            categoryFilter,
                            accountNames,
                            startDate,
                            endDate
                        )
                        secondaryTotal = viewModel!!.rangeLabelCategoryIncome(
                            labelFilter,
                            categoryFilter,
                            accountNames,
                            startDate,
                            endDate
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, RangeEntriesObserver(this, 5))
                    } else {
                        primaryTotal = viewModel!!.rangeLabelExpense(
                            labelFilter,
                            selectedIds,
                            accountNames,
                            startDate,
                            endDate
                        )
                        secondaryTotal = viewModel!!.rangeLabelIncome(
                            labelFilter,
                            selectedIds,
                            accountNames,
                            startDate,
                            endDate
                        )
                        updateTotals(primaryTotal, secondaryTotal)
                        viewModel!!.entries.d(this, RangeEntriesObserver(this, 6))
                    }
                } else if (thisMonthOnly == 1) {
                    primaryTotal = 0.0
                    secondaryTotal = viewModel!!.rangeIncome(
                        startDate,
                        selectedIds, accountNames, endDate
                    )
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, RangeEntriesObserver(this, 7))
                } else if (thisYearOnly == 1) {
                    primaryTotal = viewModel!!.rangeExpense(
                        startDate,
                        selectedIds, accountNames, endDate
                    )
                    secondaryTotal = 0.0
                    updateTotals(primaryTotal, 0.0)
                    viewModel!!.entries.d(this, RangeEntriesObserver(this, 8))
                } else if (categoryFilter != null) {
                    primaryTotal = viewModel!!.rangeCategoryExpense(
                        startDate,
                        categoryFilter,
                        accountNames,
                        endDate
                    )
                    secondaryTotal = viewModel!!.rangeCategoryIncome(
                        startDate,
                        categoryFilter,
                        accountNames,
                        endDate
                    )
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, RangeEntriesObserver(this, 9))
                } else {
                    primaryTotal = viewModel!!.rangeExpense(
                        startDate,
                        selectedIds, accountNames, endDate
                    )
                    secondaryTotal = viewModel!!.rangeIncome(
                        startDate,
                        selectedIds, accountNames, endDate
                    )
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, RangeEntriesObserver(this, 10))
                }
                "category_ascending" -> {
                    primaryTotal = viewModel!!.rangeExpense(
                        startDate,
                        selectedIds, accountNames, endDate
                    )
                    secondaryTotal = viewModel!!.rangeIncome(
                        startDate,
                        selectedIds, accountNames, endDate
                    )
                    updateTotals(primaryTotal, secondaryTotal)
                    viewModel!!.entries.d(this, RangeEntriesObserver(this, 11))
                }
            }
        }
    }

    /**
     * Returning false keeps the SearchView's default close behaviour.
     */
    override fun onClose(): Boolean {
        return false
    }

    /**
     * Builds the screen: window and binding, toolbar with an up arrow, insets, ads, the adapter
     * and back-press handling. It then reads the stored account and sort order, clears the
     * filters, and takes the starting period from the intent extras or the "defaultPeriod"
     * preference. onResume refreshes again once this returns.
     */
    override fun onCreate(bundle: Bundle?) {
        // WindowSetup.enable runs before super.onCreate.
        WindowSetup.enable(this)
        super.onCreate(bundle)
        binding = BindingInflater.inflate(
            null,
            layoutInflater,
            R.layout.activity_transaction
        ) as DetailBaseBinding
        setContentView(binding!!.root)
        window.setBackgroundDrawable(null)
        setSupportActionBar(binding!!.appToolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        val contentId = binding!!.headerLayout
        ViewCompat.setOnApplyWindowInsetsListener(contentId, CallbackAdapter(7))
        val activityWindow = window
        val sdkInt = Build.VERSION.SDK_INT
        // Turning off the light status-bar appearance makes the status-bar icons light-coloured.
        WindowCompat.getInsetsController(activityWindow, window.decorView).isAppearanceLightStatusBars = false
        // When AdPolicy.isAvailable is false, a cancelable dialog with the shaed_preferences
        // layout is shown over the screen.
        if (!AdPolicy.isAvailable(this)) {
            val inflate = this.layoutInflater.inflate(R.layout.shaed_preferences, null)
            val builder = AlertDialog.Builder(
                this,
                R.style.ThemeOverlay_Material3_MaterialAlertDialog
            )
            builder.setView(inflate)
            builder.setCancelable(true)
            builder.create().show()
        }
        val sharedPreferences =
            getSharedPreferences("accounts", 0)
        // Falls back to MainActivity.accountName when nothing is stored.
        selectedAccount = sharedPreferences.getString("accounts", MainActivity.accountName)
        accountNames = arrayOf(selectedAccount)
        thisMonthOnly = 0
        thisYearOnly = 0
        // Defaults for the export fields, so a share chosen before any export item still has a
        // mode and a format.
        exportFormat = "pdf"
        exportMode = "report"
        progressDialog = Dialog(
            this,
            R.style.ThemeOverlay_Material3_MaterialAlertDialog
        )
        // Both view models are scoped to this activity and must exist before any refresh, since
        // every total query goes through viewModel.
        viewModel = ViewModelProvider(this).get(
            TransactionViewModel::class.java
        )
        categoryViewModel = ViewModelProvider(this).get(
            CategoryViewModel::class.java
        )
        adState = 0
        // An interstitial needs the policy and more than five entries: five entries load nothing,
        // six start a load. The non-cancelable progress dialog is built now so exitWithAd can show
        // it while waiting.
        if (AdPolicy.showsInterstitial(this) && viewModel!!.entryCount() > 5) {
            AdRequest.Builder().build()
            val builder2 = AlertDialog.Builder(
                this,
                R.style.ThemeOverlay_Material3_MaterialAlertDialog
            )
            builder2.setCancelable(false)
            builder2.setView(
                LayoutInflater.from(this).inflate(R.layout.progress_bar, null)
            )
            activeDialog = builder2.create()
            adState = 1
            resources.getString(R.string.interstitial_ad)
            // The load result goes to InterstitialLoader with tag 1.
            InterstitialAd.load(this, resources.getString(R.string.interstitial_ad), AdRequest.Builder().build(), InterstitialLoader(this, 1))
        }
        if (AdPolicy.showsBanner(this)) {
            // Posting to frameContainer runs ActionRunnable only after the container has been laid
            // out. Without a banner, the container is hidden.
            binding!!.frameContainer.post(ActionRunnable(this, 19))
        } else {
            binding!!.frameContainer.visibility = View.GONE
        }
        adapter = TransactionAdapter(this)
        binding!!.itemList.setAdapter(adapter)
        binding!!.itemList.setLayoutManager(LinearLayoutManager(this))
        // Back presses go to BackPressedHandler with tag 3 instead of the default finish.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressedHandler(
                this,
                3
            )
        )
        setTitle(resources.getString(R.string.call_transactions))
        // Every filter starts empty, so the extras or the default period below define the first
        // view.
        selectedIds = FilterDefaults.DEFAULT_IDS
        startDate = null
        endDate = null
        categoryName = null
        // Reads the order last saved by the date-sort menu items. The default is
        // "date_descending".
        sortOrder = getSharedPreferences("sortorder", 0).getString("sortorder", "date_descending")
        noteFilter = null
        searchQuery = null
        noteFilters = null
        searchFilters = null
        labelFilter = null
        val extras = this.intent.extras
        // Extras without page "category" leave the range unset and no tab selected. The first list
        // then comes from the refresh in onResume.
        if (extras != null) {
            val string = extras.getString("page")
            if (string != null && string == "category") {
                categoryName = extras.getString("categoryName")
                if (categoryName != null) {
                    // The single category also becomes the title. Because categoryName is set,
                    // onCreateOptionsMenu hides the category-related items.
                    categoryFilter =
                        arrayOf(categoryName)
                    startDate = extras.getString("startDate")
                    endDate = extras.getString("endDate")
                    periodName = extras.getString("period")
                    title = categoryName
                    // The dates come from the extras unchanged, and an unrecognised period selects
                    // the monthly tab. "Custom" goes through applyCustomRange, which prefixes
                    // categoryFilter with the two dates. "All" removes the range in selectAllTab
                    // but keeps the category.
                    when (periodName) {
                        "Daily" -> {
                            selectDailyTab()
                            updateDateLabel("today")
                        }

                        "Weekly" -> {
                            selectWeeklyTab()
                            updateDateLabel("today")
                        }

                        "Yearly" -> {
                            selectYearlyTab()
                            updateDateLabel("today")
                        }

                        "All" -> {
                            selectAllTab()
                        }

                        "Custom" -> {
                            applyCustomRange()
                        }

                        else -> {
                            selectMonthlyTab()
                            updateDateLabel("today")
                        }
                    }
                }
            }
        } else {
            // Opened directly: start with the period chosen in the settings
            val sharedPreferences2 = getSharedPreferences("defaultPeriod", 0)
            val string2 = sharedPreferences2.getString("defaultPeriod", "All")
            // Each period takes its range from the first two elements of the returned array and
            // then selects its tab. Only Daily passes the daily string, which updateDateLabel
            // shows in place of the dates.
            if (string2 == "Daily") {
                periodName = "Daily"
                selectDailyTab()
                val todayRange = com.bumptech.glide.e_2.a()
                startDate = todayRange[0]
                endDate = todayRange[1]
                updateDateLabel(resources.getString(R.string.daily))
            } else if (string2 == "Weekly") {
                periodName = "Weekly"
                selectWeeklyTab()
                val c = com.bumptech.glide.e_2.c(this)
                startDate = c[0]
                endDate = c[1]
                updateDateLabel(resources.getString(R.string.weekly))
            } else if (string2 == "Yearly") {
                periodName = "Yearly"
                selectYearlyTab()
                val d = com.bumptech.glide.e_2.d(this)
                startDate = d[0]
                endDate = d[1]
                updateDateLabel(" ")
            } else if (string2 == "Monthly") {
                periodName = "Monthly"
                selectMonthlyTab()
                val b = com.bumptech.glide.e_2.b(this)
                startDate = b[0]
                endDate = b[1]
                updateDateLabel(" ")
            } else {
                // "All", and any unknown stored value, shows every entry with no range.
                selectAllTab()
            }
        }
        // Each header view gets a TransactionClickListener with its own tag, from 0 to 8 across
        // this block. The tab views are the same five that the select methods highlight.
        binding!!.summaryText.setOnClickListener(TransactionClickListener(this, 2))
        binding!!.statusText.setOnClickListener(TransactionClickListener(this, 3))
        binding!!.labelText.setOnClickListener(TransactionClickListener(this, 4))
        binding!!.extraText.setOnClickListener(TransactionClickListener(this, 5))
        binding!!.captionText.setOnClickListener(TransactionClickListener(this, 6))
        // Row clicks go to DispatchListener with tag 28.
        adapter!!.itemClickListener = DispatchListener(
            this,
            28
        )
        binding!!.subtitleText.setOnClickListener(TransactionClickListener(this, 7))
        binding!!.titleText.setOnClickListener(TransactionClickListener(this, 8))
        binding!!.closeButton.setOnClickListener(TransactionClickListener(this, 0))
        binding!!.actionButton.setOnClickListener(TransactionClickListener(this, 1))

    }

    /**
     * Inflates the toolbar menu and installs a full-width search view as the action view of the
     * search item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.trans_menu, menu)
        // On a category page these items would replace or clear the fixed category, so they are
        // hidden.
        if (categoryName != null) {
            menu.findItem(R.id.action_by_category).isVisible = false
            menu.findItem(R.id.action_by_this_month).isVisible = false
            menu.findItem(R.id.action_by_this_year).isVisible = false
            menu.findItem(R.id.action_clear).isVisible = false
            menu.findItem(R.id.action_category_sort).isVisible = false
        }
        val findItem = menu.findItem(R.id.action_search)
        // 9 is SHOW_AS_ACTION_IF_ROOM combined with SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW.
        findItem.setShowAsAction(9)
        searchView = CollapsibleSearchView(
            this,
            3
        )
        // This activity receives every text change, so the search runs as the user types.
        // onQueryTextSubmit adds nothing.
        searchView!!.setOnQueryTextListener(this)
        searchView!!.setOnCloseListener(this)
        searchView!!.isSubmitButtonEnabled = true
        searchView!!.setQueryRefinementEnabled(true)
        searchView!!.queryHint = getString(R.string.search)
        searchView!!.setBackgroundColor(
            ColorCompat.getColor(this, R.color.white)
        )
        searchView!!.isIconifiedByDefault = false
        // Int.MAX_VALUE lets the expanded field take the whole toolbar width.
        searchView!!.maxWidth = Int.MAX_VALUE
        findItem.actionView = searchView
        return true
    }

    /**
     * Dismissing dialogs that are still showing before the window goes away avoids a leaked-window
     * error. The banner is destroyed so it releases its resources.
     */
    override fun onDestroy() {
        if (activeDialog != null && activeDialog!!.isShowing) {
            activeDialog!!.dismiss()
        }
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        if (adView != null) {
            adView!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Each handled branch returns true. Unknown ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        // Up navigation also goes through exitWithAd, so the ad delay applies here too.
        if (id == android.R.id.home) {
            exitWithAd()
            return true
        }
        if (id == R.id.action_date_filter) {
            val instance = Calendar.getInstance()
            // The picker opens on today's year, month and day, and the chosen date goes to
            // DateSetListener with tag 7.
            DatePickerDialog(
                this, DateSetListener(
                    this,
                    7
                ), instance[1], instance[2], instance[5]
            ).show()
            return true
        }
        // Custom range sheet. startDate and endDate are overwritten with today's bounds as soon as
        // the sheet opens, even if the user dismisses it without confirming.
        if (id == R.id.action_cal_filter) {
            val inflate = this.layoutInflater.inflate(
                R.layout.bottom_sheet_layout,
                null
            )
            val bottomSheetDialog = BottomSheetDialog(
                this,
                R.style.BottomSheetDialogTheme
            )
            bottomSheetDialog.setContentView(inflate)
            bottomSheetDialog.setCancelable(true)
            val instance2 = Calendar.getInstance()
            val i2 = instance2[1]
            val i3 = instance2[2]
            val i4 = instance2[5]
            val decimalFormat = DecimalFormat("00")
            val builder = TextFormatHelper.newBuilder(decimalFormat, RoundingMode.DOWN)
            val yearValue = i2.toDouble()
            TextFormatHelper.appendFormatted(yearValue, decimalFormat, builder, "-")
            val monthValue = (i3 + 1).toDouble()
            TextFormatHelper.appendFormatted(monthValue, decimalFormat, builder, "-")
            val dayValue = i4.toDouble()
            TextFormatHelper.appendFormatted(dayValue, decimalFormat, builder, " ")
            val zero: Double = 0.0
            TextFormatHelper.appendFormattedPair(decimalFormat, zero, builder, ":", zero)
            // The result has the form "yyyy-MM-dd 00:00:00", the start of the current day. The
            // hour, minute and second of 0 are each padded to "00".
            startDate = TextFormatHelper.completeWithSeparator(zero, ":", builder, decimalFormat)
            val builder1 = StringBuilder()
            TextFormatHelper.appendFormatted(yearValue, decimalFormat, builder1, "-")
            TextFormatHelper.appendFormatted(monthValue, decimalFormat, builder1, "-")
            TextFormatHelper.appendFormatted(dayValue, decimalFormat, builder1, " ")
            TextFormatHelper.appendFormatted(23.0, decimalFormat, builder1, ":")
            val fiftyNine: Double = 59.0
            // The end is "yyyy-MM-dd 23:59:59" of the same day, so a one-day range covers the
            // whole day.
            endDate = builder1.append(decimalFormat.format(fiftyNine)).append(":")
                .append(decimalFormat.format(fiftyNine)).toString()
            val startDisplay = DateTextFormatter.toDisplay(this, startDate)
            val endDisplay = DateTextFormatter.toDisplay(this, endDate)
            val startDateText = inflate.findViewById<TextView>(R.id.start_date)
            val endDateText = inflate.findViewById<TextView>(R.id.end_date)
            startDateText.text = startDisplay
            endDateText.text = endDisplay
            // The start and end picker rows get tags 0 and 1, and each receives the TextView it
            // updates, along with the shared "00" formatter.
            inflate.findViewById<LinearLayout>(R.id.start_date_picker)
                .setOnClickListener(
                    DatePickClickListener(
                        this, decimalFormat, startDateText, 0
                    )
                )
            inflate.findViewById<LinearLayout>(R.id.end_date_picker).setOnClickListener(
                DatePickClickListener(
                    this, decimalFormat, endDateText, 1
                )
            )
            // The set-dates button receives the sheet itself, with tag 11.
            inflate.findViewById<Button>(R.id.setdates).setOnClickListener(
                DateRangeClickListener3(
                    this,
                    bottomSheetDialog,
                    11
                )
            )
            bottomSheetDialog.show()
            return true
        } else if (id == R.id.action_apply_note) {
            // Note filter dialog with autocompletion from earlier entries of the selected account.
            val editText =
                AutoCompleteTextView(this)
            suggestionView = editText
            editText.setTextColor(
                ColorCompat.getColor(this, R.color.light_black)
            )
            suggestionView!!.requestFocus()
            val repository = viewModel!!.repository
            val suggestionQuery = SuggestionQuery(repository, selectedAccount, 1)
            // future.get blocks the main thread until the suggestion query finishes on the
            // database executor. If the wait is interrupted or the task fails, the list stays
            // null.
            val future = EntryRoomDatabase.queryExecutor.submit(suggestionQuery)
            var arrayList: MutableList<Any?>? = null
            try {
                arrayList = future.get() as MutableList<Any?>?
            } catch (interruptedException: InterruptedException) {
                interruptedException.printStackTrace()
            } catch (executionException: ExecutionException) {
                executionException.printStackTrace()
            }
            suggestionView!!.setAdapter(
                ArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    arrayList
                )
            )
            // A threshold of 1 shows suggestions from the first typed character.
            suggestionView!!.setThreshold(1)
            suggestionView!!.onItemClickListener =
                SuggestionClickListener(
                    this, 2
                )
            val builder = AlertDialog.Builder(
                this,
                R.style.ThemeOverlay_Material3_MaterialAlertDialog
            )
            builder.setTitle(resources.getString(R.string.search))
            builder.setView(suggestionView)
            builder.setCancelable(true)
            // OK goes to DialogChoiceListener with tag 1. Picking a suggestion goes to
            // SuggestionClickListener with tag 2.
            builder.setPositiveButton(
                resources.getString(R.string.ok),
                DialogChoiceListener(this, 1)
            )
            builder.setNegativeButton(
                resources.getString(R.string.cancel),
                DialogDismissListener(22)
            )
            builder.create().show()
            return true
        } else if (id == R.id.action_search) {
            // Sets the search view back to its iconified state instead of expanding it.
            searchView!!.isIconified = true
            return true
        } else if (id == R.id.action_amount_filter) {
            val editText2 = EditText(this)
            // 8192 is InputType.TYPE_NUMBER_FLAG_DECIMAL. The key listener accepts digits plus
            // both dot and comma, so either decimal separator can be typed.
            editText2.inputType = 8192
            editText2.keyListener = DigitsKeyListener.getInstance("0123456789.,")
            val decimalSeparator =
                DecimalFormatSymbols.getInstance().decimalSeparator
            // On one manufacturer's devices, when the locale's decimal separator is a comma,
            // inputType 3 (TYPE_CLASS_PHONE) is set after the key listener.
            if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "samsung" && Character.compare(
                    decimalSeparator, ','
                ) == 0
            ) {
                editText2.inputType = 3
            }
            editText2.setTextColor(
                ColorCompat.getColor(this, R.color.light_black)
            )
            val builder2 = AlertDialog.Builder(
                this,
                R.style.ThemeOverlay_Material3_MaterialAlertDialog
            )
            builder2.setTitle(resources.getString(R.string.amount))
            builder2.setView(editText2)
            builder2.setCancelable(true)
            // The OK handler, InputDialogListener with tag 15, receives the EditText so it can
            // read the amount.
            builder2.setPositiveButton(
                resources.getString(R.string.ok),
                InputDialogListener(
                    15, this, editText2
                )
            )
            builder2.setNegativeButton(
                resources.getString(R.string.cancel),
                DialogDismissListener(18)
            )
            builder2.create().show()
            return true
        } else if (id == R.id.action_account_filter) {
            val liveData = ViewModelProvider(this).get(
                AccountViewModel::class.java
            ).accountList()
            // The account names become the dialog items. The same arrayList3 instance goes to
            // MultiChoiceListener and FilterConfirmListener, so both work on one shared list.
            val charSequences = (liveData as List<String>).toTypedArray()
            val asList = Arrays.asList(*charSequences)
            val arrayList2 = ArrayList<Any?>()
            val arrayList3 = ArrayList<Any?>()
            val builder3 = AlertDialog.Builder(
                this,
                R.style.ThemeOverlay_Material3_MaterialAlertDialog
            )
            builder3.setCancelable(true)
            builder3.setTitle(resources.getString(R.string.account))
            // Passing null as the checked array starts every account unticked.
            builder3.setMultiChoiceItems(
                charSequences, null, MultiChoiceListener(
                    arrayList2,
                    asList,
                    arrayList3,
                    9
                )
            )
            builder3.setPositiveButton(
                resources.getString(R.string.ok),
                FilterConfirmListener(
                    this, arrayList3, 1
                )
            )
            builder3.setNegativeButton(
                resources.getString(R.string.cancel),
                DialogDismissListener(19)
            )
            builder3.create().show()
            return true
        } else if (id == R.id.action_share_pdf) {
            // The share item also sets dialogChoice to 1. All three export items set exportMode to
            // "report" and a format, then offer the share-or-open choice.
            dialogChoice = 1
            exportMode = "report"
            exportFormat = "pdf"
            showExportChoice()
            return true
        } else if (id == R.id.action_pdf) {
            exportMode = "report"
            // The PDF and spreadsheet items differ only in the format string. exportRequested
            // stays 1 after either has been used.
            exportRequested = 1
            exportFormat = "pdf"
            showExportChoice()
            return true
        } else if (id == R.id.action_excel) {
            exportMode = "report"
            exportRequested = 1
            exportFormat = "excel"
            showExportChoice()
            return true
        } else if (id == R.id.action_user) {
            val sharedPreferences3 =
                getSharedPreferences("nameAddress", 0)
            // Prefills the saved text, or an empty string when nothing is stored.
            val string3 = sharedPreferences3.getString("nameAddress", "")
            val editText3 = EditText(this)
            editText3.setTextColor(
                resources.getColor(R.color.black)
            )
            editText3.setText(string3)
            val builder4 = AlertDialog.Builder(
                this,
                R.style.ThemeOverlay_Material3_MaterialAlertDialog
            )
            builder4.setTitle(resources.getString(R.string.user))
            builder4.setView(editText3)
            builder4.setCancelable(true)
            builder4.setPositiveButton(
                resources.getString(R.string.save),
                DialogDismissListener(20)
            )
            builder4.setNegativeButton(
                resources.getString(R.string.cancel),
                DialogDismissListener(21)
            )
            val create = builder4.create()
            create.show()
            // getButton(-1) is BUTTON_POSITIVE, which exists only after show(). Replacing its
            // click listener stops Save from closing the dialog automatically.
            // SaveProfileClickListener receives both the field and the dialog.
            create.getButton(-1)
                .setOnClickListener(
                    SaveProfileClickListener(
                        this, editText3, create, 9
                    )
                )
            return true
        } else if (id == R.id.action_by_category) {
            val liveData2 =
                categoryViewModel!!.categoryNames()
            // Category picker built the same way as the account picker. The shared list goes to
            // FilterConfirmListener with tag 0.
            val charSequences2 = (liveData2 as List<String>).toTypedArray()
            val asList2 = Arrays.asList(*charSequences2)
            val arrayList4 = ArrayList<Any?>()
            val arrayList5 = ArrayList<Any?>()
            val builder5 = AlertDialog.Builder(
                this,
                R.style.ThemeOverlay_Material3_MaterialAlertDialog
            )
            builder5.setCancelable(true)
            builder5.setTitle(resources.getString(R.string.category1))
            builder5.setMultiChoiceItems(
                charSequences2, null, MultiChoiceListener(
                    arrayList4,
                    asList2,
                    arrayList5,
                    8
                )
            )
            builder5.setPositiveButton(
                resources.getString(R.string.ok),
                FilterConfirmListener(
                    this, arrayList5, 0
                )
            )
            builder5.setNegativeButton(
                resources.getString(R.string.cancel),
                DialogDismissListener(17)
            )
            builder5.create().show()
            return true
        } else if (id == R.id.action_clear) {
            // Category sort falls back to descending dates, while a date order is kept. The range
            // and every filter are then cleared and helpText shows the "all" label.
            if (sortOrder != "date_descending" && sortOrder != "date_ascending") {
                sortOrder = "date_descending"
            }
            noteFilter = null
            searchQuery = null
            categoryFilter = null
            labelFilter = null
            thisYearOnly = 0
            thisMonthOnly = 0
            startDate = null
            endDate = null
            binding!!.closeButton.visibility = View.GONE
            binding!!.actionButton.visibility = View.GONE
            binding!!.helpText.text = resources.getString(R.string.all)
            clearTabSelection()
            binding!!.captionText.isSelected = false
            refreshTransactions()
            return true
        } else if (id == R.id.action_by_this_month) {
            if (sortOrder != "date_descending" && sortOrder != "date_ascending") {
                sortOrder = "date_descending"
            }
            // The month flag excludes the year flag. The category filter survives only on a
            // category page. startDate and endDate are left as they are, so with a range set, the
            // range totals apply.
            thisMonthOnly = 1
            thisYearOnly = 0
            noteFilter = null
            searchQuery = null
            labelFilter = null
            if (categoryName == null) {
                categoryFilter = null
            }
            refreshTransactions()
            title = resources.getString(R.string.call_transactions)
            return true
        } else if (id == R.id.action_by_this_year) {
            if (sortOrder != "date_descending" && sortOrder != "date_ascending") {
                sortOrder = "date_descending"
            }
            // Mirror of the month item, with the flags reversed.
            thisMonthOnly = 0
            thisYearOnly = 1
            noteFilter = null
            searchQuery = null
            labelFilter = null
            if (categoryName == null) {
                categoryFilter = null
            }
            refreshTransactions()
            title = resources.getString(R.string.call_transactions)
            return true
        } else if (id == R.id.action_sort_descending) {
            // This item switches to "date_ascending" and saves it to the "sortorder" preferences,
            // which onCreate reads on the next launch. apply() writes in the background, and the
            // refresh has already run with the new value.
            sortOrder = "date_ascending"
            refreshTransactions()
            sortEditor = getSharedPreferences("sortorder", 0).edit()
            sortEditor!!.putString("sortorder", "date_ascending")
            sortEditor!!.apply()
            return true
        } else if (id == R.id.action_sort_ascending) {
            // This item switches to "date_descending" and saves it the same way.
            sortOrder = "date_descending"
            refreshTransactions()
            sortEditor = getSharedPreferences("sortorder", 0).edit()
            sortEditor!!.putString("sortorder", "date_descending")
            sortEditor!!.apply()
            return true
        } else if (id == R.id.action_category_sort) {
            // Category sort clears every filter but not the range. It is not saved, so the next
            // onCreate returns to the last saved date order.
            sortOrder = "category_ascending"
            noteFilter = null
            searchQuery = null
            thisYearOnly = 0
            thisMonthOnly = 0
            categoryFilter = null
            labelFilter = null
            refreshTransactions()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        if (adView != null) {
            // Pausing the banner with the activity stops its refresh work while the screen is
            // hidden.
            adView!!.pause()
        }
        super.onPause()
    }

    /**
     * Runs on every keystroke. Typing "rent" sets searchQuery to "%rent%", and a blank or
     * whitespace-only string gives null. The note filter and range are dropped and the tabs
     * cleared, so a search always spans all dates. The label, month, year and category filters
     * stay in place. Returns false so the SearchView's own handling continues.
     */
    override fun onQueryTextChange(str: String): Boolean {
        searchQuery = TextFormatHelper.concat("%", str, "%")
        if (str.trim { it <= ' ' }.isEmpty()) {
            searchQuery = null
        }
        if (sortOrder != "date_descending" && sortOrder != "date_ascending") {
            sortOrder = "date_descending"
        }
        noteFilter = null
        noteFilters = null
        startDate = null
        endDate = null
        // With a category filter, searchFilters becomes the query followed by the names, for
        // example ["%rent%", "Food"]. Without one it is null, which loadTransactions reads as "no
        // category".
        if (categoryFilter != null) {
            val arrayList = ArrayList<String?>()
            arrayList.add(searchQuery)
            arrayList.addAll(
                Arrays.asList(
                    *categoryFilter!!
                )
            )
            searchFilters = arrayList.toTypedArray()
        } else {
            searchFilters = null
        }
        refreshTransactions()
        binding!!.closeButton.visibility = View.GONE
        binding!!.actionButton.visibility = View.GONE
        binding!!.helpText.text = resources.getString(R.string.all)
        clearTabSelection()
        return false
    }

    /**
     * Each change has already refreshed the list, so submit needs no work. Returning false keeps
     * the default behaviour.
     */
    override fun onQueryTextSubmit(str: String): Boolean {
        return false
    }

    /**
     * Fetches the rows synchronously with loadTransactions, which blocks the main thread while the
     * query runs. It then shows a cancelable progress dialog, stored in activeDialog, and starts
     * ExcelExportTask with tag 0 on a new single-thread executor. createExportFile sets exportUri
     * before calling this.
     */
    fun exportExcel() {
        xlsUri = null
        val transactions = loadTransactions()
        activeDialog = AlertDialog.Builder(
            this,
            R.style.ThemeOverlay_Material3_MaterialAlertDialog
        ).apply {
            setCancelable(true)
            setView(
                LayoutInflater.from(this@TransactionActivity)
                    .inflate(R.layout.progress_bar2, null)
            )
        }.create()
        activeDialog!!.show()
        Executors.newSingleThreadExecutor().execute(ExcelExportTask(this, transactions, 0))
    }

    /**
     * Same pattern as exportExcel. PdfExportTask receives the fetched rows and a new empty list,
     * and the progress dialog replaces activeDialog.
     */
    fun exportPdf() {
        pdfUri = null
        val xList = loadTransactions()
        val yList = ArrayList<Any?>()
        val zAlert = AlertDialog.Builder(
            this,
            R.style.ThemeOverlay_Material3_MaterialAlertDialog
        ).apply {
            setCancelable(true)
            setView(
                LayoutInflater
                    .from(this@TransactionActivity)
                    .inflate(R.layout.progress_bar2, null)
            )
        }
            .create()

        activeDialog = zAlert
        zAlert.show()
        Executors
            .newSingleThreadExecutor()
            .execute(PdfExportTask(this, xList, yList))
    }

    /**
     * Returns the rows for export using the same filter precedence as refreshTransactions. Each
     * query is submitted to EntryRoomDatabase.queryExecutor, and the method blocks on its Future.
     * Range queries receive epoch milliseconds. A sort order outside the three known ones returns
     * null, and so does any failed query.
     */
    fun loadTransactions(): List<*>? {
        var mode: Int
        var transactions: List<*>? = null

        // Start and end of the current range in epoch millis; an unparsable date counts as 0
        fun rangeMillis(): LongArray {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var date: Date? = null
            var date1: Date? = null
            try {
                date = format.parse(startDate)
                date1 = format.parse(endDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                date1 = null
            }
            // If startDate fails to parse, neither date has been set, giving [0, 0]. If only
            // endDate fails, the start keeps its parsed value, giving [start, 0].
            return longArrayOf(date?.time ?: 0L, date1?.time ?: 0L)
        }

        // Blocks until the future completes. Interruption, or an exception inside the task, is
        // printed and turned into null.
        fun awaitList(future: Future<*>): List<*>? {
            try {
                return future.get() as List<*>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
            return null
        }

        if (startDate != null && endDate != null) {
            when (sortOrder) {
                "date_descending" -> mode = 0
                "category_ascending" -> mode = 1
                "date_ascending" -> mode = 2
                else -> return null
            }
            // Modes 0 and 2, the two date orders, run the same query calls here.
            if (mode == 0 || mode == 2) {
                if (noteFilter != null) {
                    if (categoryFilter != null) {
                        val repository = viewModel!!.repository
                        val range = rangeMillis()
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                RangeTextCategoryQuery(
                                    repository, range[0], range[1],
                                    noteFilter, categoryFilter, accountNames, 1
                                )
                            )
                        )
                    } else {
                        val repository = viewModel!!.repository
                        val range = rangeMillis()
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                RangeTextQuery(
                                    repository, range[0], range[1],
                                    noteFilter, accountNames, 8
                                )
                            )
                        )
                    }
                } else if (searchQuery != null) {
                    if (categoryFilter != null) {
                        val repository = viewModel!!.repository
                        val range = rangeMillis()
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                RangeTextCategoryQuery(
                                    repository, range[0], range[1],
                                    searchQuery, categoryFilter, accountNames, 12
                                )
                            )
                        )
                    } else {
                        val repository = viewModel!!.repository
                        val range = rangeMillis()
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                RangeTextQuery(
                                    repository, range[0], range[1],
                                    searchQuery, accountNames, 0
                                )
                            )
                        )
                    }
                } else if (labelFilter != null) {
                    if (categoryFilter != null) {
                        val repository = viewModel!!.repository
                        val range = rangeMillis()
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                RangeLabelCategoryQuery(
                                    repository, range[0], range[1],
                                    labelFilter, categoryFilter, accountNames
                                )
                            )
                        )
                    } else {
                        val repository = viewModel!!.repository
                        val range = rangeMillis()
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                RangeLabelQuery(
                                    repository, range[0], range[1],
                                    labelFilter, accountNames, 1
                                )
                            )
                        )
                    }
                } else if (thisMonthOnly == 1) {
                    val repository = viewModel!!.repository
                    val range = rangeMillis()
                    transactions = awaitList(
                        EntryRoomDatabase.queryExecutor.submit(
                            RangeFilterQuery(
                                repository, range[0], range[1],
                                selectedIds, accountNames, 28
                            )
                        )
                    )
                } else if (thisYearOnly == 1) {
                    val repository = viewModel!!.repository
                    val range = rangeMillis()
                    transactions = awaitList(
                        EntryRoomDatabase.queryExecutor.submit(
                            RangeFilterQuery(
                                repository, range[0], range[1],
                                selectedIds, accountNames, 15
                            )
                        )
                    )
                } else if (categoryFilter != null) {
                    val repository = viewModel!!.repository
                    val range = rangeMillis()
                    transactions = awaitList(
                        EntryRoomDatabase.queryExecutor.submit(
                            RangeFilterQuery(
                                repository, range[0], range[1],
                                categoryFilter, accountNames, 11
                            )
                        )
                    )
                } else {
                    // A plain range with no filter goes through the view model with the original
                    // date strings instead of milliseconds, and returns straight away.
                    return viewModel!!.entriesInRange(startDate, accountNames, endDate)
                }
            } else if (mode == 1) {
                val repository = viewModel!!.repository
                val range = rangeMillis()
                transactions = awaitList(
                    EntryRoomDatabase.queryExecutor.submit(
                        RangeQuery(repository, range[0], range[1], accountNames, 4)
                    )
                )
            }
        } else {
            when (sortOrder) {
                "date_descending" -> mode = 0
                "category_ascending" -> mode = 1
                "date_ascending" -> mode = 2
                else -> return null
            }
            if (mode == 0 || mode == 2) {
                val repository = viewModel!!.repository
                if (noteFilter != null) {
                    // Without a range, the note branch picks its category variant by whether
                    // noteFilters is non-null, not by categoryFilter. The query itself still
                    // receives categoryFilter.
                    if (noteFilters != null) {
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                TextCategoryQuery(repository, noteFilter, categoryFilter, accountNames, 8)
                            )
                        )
                    } else {
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                TextQuery(repository, noteFilter, accountNames, 8)
                            )
                        )
                    }
                } else if (searchQuery != null) {
                    // Likewise, the search branch checks searchFilters, which onQueryTextChange
                    // fills only when a category filter is set.
                    if (searchFilters != null) {
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                TextCategoryQuery(repository, searchQuery, categoryFilter, accountNames, 5)
                            )
                        )
                    } else {
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                TextQuery(repository, searchQuery, accountNames, 10)
                            )
                        )
                    }
                } else if (labelFilter != null) {
                    if (categoryFilter != null) {
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                LabelCategoryQuery(repository, labelFilter, categoryFilter, accountNames, 2)
                            )
                        )
                    } else {
                        transactions = awaitList(
                            EntryRoomDatabase.queryExecutor.submit(
                                FilterQuery(repository, labelFilter, accountNames, 7)
                            )
                        )
                    }
                } else if (thisMonthOnly == 1) {
                    transactions = awaitList(
                        EntryRoomDatabase.queryExecutor.submit(
                            FilterQuery(repository, selectedIds, accountNames, 24)
                        )
                    )
                } else if (thisYearOnly == 1) {
                    transactions = awaitList(
                        EntryRoomDatabase.queryExecutor.submit(
                            FilterQuery(repository, selectedIds, accountNames, 1)
                        )
                    )
                } else if (categoryFilter != null) {
                    transactions = awaitList(
                        EntryRoomDatabase.queryExecutor.submit(
                            FilterQuery(repository, categoryFilter, accountNames, 19)
                        )
                    )
                } else {
                    transactions = awaitList(
                        EntryRoomDatabase.queryExecutor.submit(
                            AccountQuery(repository, accountNames, 7)
                        )
                    )
                }
            } else if (mode == 1) {
                // Category sort without a range fetches by account only, ignoring every filter.
                val repository = viewModel!!.repository
                transactions = awaitList(
                    EntryRoomDatabase.queryExecutor.submit(
                        AccountQuery(repository, accountNames, 3)
                    )
                )
            }
        }
        // Null when a query failed. Otherwise it is whatever the chosen query returned.
        return transactions
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume recomputes totals and observers whenever the screen comes
        // back to the foreground, including right after onCreate.
        refreshTransactions()
        if (adView != null) {
            adView!!.resume()
        }
    }

    /**
     * Writes the income side to valueText, the expense side to actionText and their difference to
     * timeText, coloured by sign. It then decides whether to show the three carry-over rows.
     */
    fun updateTotals(primary: Double, secondary: Double) {

        val primaryFormatted = CurrencyFormatter.formatAmount(primary, this)
        val secondaryFormatted = CurrencyFormatter.formatAmount(secondary, this)
        // For example, secondary 500 and primary 320 give a net of 180, shown in green. Equal
        // totals give 0.0, shown in the neutral light-black.
        val netAmount = secondary - primary
        val netFormatted = CurrencyFormatter.formatAmount(netAmount, this)

        binding!!.valueText.text = secondaryFormatted
        binding!!.actionText.text = primaryFormatted
        binding!!.timeText.text = netFormatted

        when {
            netAmount > 0 -> binding!!.timeText.setTextColor(
                ColorCompat.getColor(
                    this,
                    R.color.green
                )
            )

            netAmount < 0 -> binding!!.timeText.setTextColor(ColorCompat.getColor(this, R.color.red))
            netAmount == 0.0 -> binding!!.timeText.setTextColor(
                ColorCompat.getColor(
                    this,
                    R.color.light_black
                )
            )
        }
        netDelta = netAmount
        // The carry-over rows are hidden first and re-shown only below, so a filter change never
        // leaves stale balance rows visible.
        binding!!
            .leftRow
            .setVisibility(View.GONE)
        binding!!
            .middleRow
            .setVisibility(View.GONE)
        binding!!
            .footerRow
            .setVisibility(View.GONE)

        balanceFlag = 0
        balanceDelta = 0.0

        // The carry-over needs both dates set and no category, label, note or search filter. It is
        // also skipped on a category page and needs the "balance" preference, whose default is 1,
        // to equal 1.
        if (startDate != null && endDate != null &&
            categoryFilter == null && labelFilter == null &&
            noteFilter == null && searchQuery == null &&
            categoryName == null
        ) {
            balanceFlag = getSharedPreferences(
                "balance",
                0
            ).getInt(
                "balance",
                1
            )
            if (balanceFlag == 1) {

                binding!!
                    .leftRow
                    .setVisibility(
                        View.VISIBLE
                    )
                binding!!
                    .middleRow
                    .setVisibility(
                        View.VISIBLE
                    )
                binding!!
                    .footerRow
                    .setVisibility(
                        View.VISIBLE
                    )

                // Carry-over balance up to the end of the day before the range starts
                val cal = Calendar.getInstance(Locale.getDefault())
                // Parsing with "yyyy-MM-dd" reads only the date at the front of startDate and
                // ignores the time. If parsing fails, the calendar keeps the current time, so the
                // day before today is used.
                val format: DateFormat =
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    )
                var rangeStart: Date? = null
                try {
                    rangeStart = format.parse(startDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                if (rangeStart != null) cal.setTime(
                    rangeStart
                )
                // Subtracting a day lets Calendar roll over months and years. A range starting on
                // day 1 of a month uses the last day of the previous month.
                cal.add(
                    Calendar.DAY_OF_MONTH,
                    -1
                )
                val y = cal[Calendar.YEAR]
                val m = cal[Calendar.MONTH]
                val d = cal[Calendar.DAY_OF_MONTH]
                val dfEnd = DecimalFormat(
                    "00"
                )
                val endBuilder = TextFormatHelper.newBuilder(dfEnd, RoundingMode.DOWN)
                TextFormatHelper.appendFormatted(y.toDouble(), dfEnd, endBuilder, "-")
                TextFormatHelper.appendFormatted((m + 1).toDouble(), dfEnd, endBuilder, "-")
                TextFormatHelper.appendFormatted(d.toDouble(), dfEnd, endBuilder, " ")
                TextFormatHelper.appendFormatted(23.0, dfEnd, endBuilder, ":")
                TextFormatHelper.appendFormatted(59.0, dfEnd, endBuilder, ":")
                // todayEnd holds 23:59:59 of that previous day, so the balance includes everything
                // up to, but not in, the range.
                val todayEnd = TextFormatHelper.completeFormatted(59.0, dfEnd, endBuilder)

                val prevExpense = viewModel!!
                    .expenseUntil(todayEnd, selectedIds, accountNames)
                // The balance before the range is income minus expense up to todayEnd. For
                // example, income of 3000 and expense of 2200 give 800.
                balanceDelta = viewModel!!
                    .incomeUntil(todayEnd, selectedIds, accountNames) - prevExpense

                val balanceFormatted: String =
                    CurrencyFormatter
                        .formatAmount(
                            balanceDelta,
                            this
                        )
                // The same balance is shown in two places, detailText and footerText, and both get
                // the same sign colour below.
                binding!!
                    .detailText
                    .text =
                    balanceFormatted
                binding!!
                    .footerText
                    .text =
                    balanceFormatted
                when {
                    balanceDelta >
                            0.0 -> {
                        binding!!
                            .detailText
                            .setTextColor(
                                ColorCompat
                                    .getColor(
                                        this,
                                        R.color.green
                                    )
                            )
                        binding!!
                            .footerText
                            .setTextColor(
                                ColorCompat
                                    .getColor(
                                        this,
                                        R.color.green
                                    )
                            )
                    }

                    balanceDelta <
                            0.0 -> {
                        binding!!
                            .detailText
                            .setTextColor(
                                ColorCompat
                                    .getColor(
                                        this,
                                        R.color.red
                                    )
                            )
                        binding!!
                            .footerText
                            .setTextColor(
                                ColorCompat
                                    .getColor(
                                        this,
                                        R.color.red
                                    )
                            )
                    }

                    balanceDelta ==
                            0.0 -> {
                        binding!!
                            .detailText
                            .setTextColor(
                                ColorCompat
                                    .getColor(
                                        this,
                                        R.color.light_black
                                    )
                            )
                        binding!!
                            .footerText
                            .setTextColor(
                                ColorCompat
                                    .getColor(
                                        this,
                                        R.color.light_black
                                    )
                            )
                    }
                }

                // The running net adds the range's own net to the balance brought forward. For
                // example, a balance of 800 and a range net of -300 give 500, shown in green.
                netDelta = netAmount + balanceDelta
                val netVal: String =
                    CurrencyFormatter
                        .formatAmount(
                            netDelta,
                            this
                        )
                binding!!
                    .noteText
                    .text =
                    netVal
                when {
                    netDelta >
                            0.0 -> {
                        binding!!
                            .noteText
                            .setTextColor(
                                ColorCompat
                                    .getColor(
                                        this,
                                        R.color.green
                                    )
                            )
                    }

                    netDelta <
                            0.0 -> {
                        binding!!
                            .noteText
                            .setTextColor(
                                ColorCompat
                                    .getColor(
                                        this,
                                        R.color.red
                                    )
                            )
                    }

                    netDelta ==
                            0.0 -> {
                        binding!!
                            .noteText
                            .setTextColor(
                                ColorCompat
                                    .getColor(
                                        this,
                                        R.color.light_black
                                    )
                            )
                    }
                }
            }
        }
    }

    /**
     * Removes the highlight from all five period tabs: none is selected and all text turns black.
     * Unlike selectAllTab, it changes no filter and does not refresh.
     */
    fun clearTabSelection() {
        binding!!.summaryText.isSelected = false
        binding!!.statusText.isSelected = false
        binding!!.labelText.isSelected = false
        binding!!.extraText.isSelected = false
        binding!!.captionText.isSelected = false
        binding!!.summaryText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.statusText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.labelText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.extraText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.captionText.setTextColor(ColorCompat.getColor(this, R.color.black))
    }

    /**
     * Offers two items, sharing at index 0 and open at index 1. The chosen index goes to
     * DialogChoiceListener with tag 0, which receives this activity.
     */
    fun showExportChoice() {
        val choices = arrayOf<CharSequence?>(
            resources.getString(R.string.sharing),
            resources.getString(R.string.open)
        )
        AlertDialog.Builder(
            this,
            R.style.ThemeOverlay_Material3_MaterialAlertDialog
        )
            .setItems(choices, DialogChoiceListener(this, 0))
            .create()
            .show()
    }

    /**
     * Highlights summaryText as the daily tab, with selected state and white text. Like the
     * weekly, monthly and yearly versions, it changes appearance only, so callers set the range
     * and refresh themselves.
     */
    fun selectDailyTab() {
        binding!!.summaryText.isSelected = true
        binding!!.statusText.isSelected = false
        binding!!.labelText.isSelected = false
        binding!!.extraText.isSelected = false
        binding!!.captionText.isSelected = false
        binding!!.summaryText.setTextColor(ColorCompat.getColor(this, R.color.white))
        binding!!.statusText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.labelText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.extraText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.captionText.setTextColor(ColorCompat.getColor(this, R.color.black))
    }

    /**
     * Highlights labelText as the monthly tab.
     */
    fun selectMonthlyTab() {
        binding!!.summaryText.isSelected = false
        binding!!.statusText.isSelected = false
        binding!!.labelText.isSelected = true
        binding!!.extraText.isSelected = false
        binding!!.captionText.isSelected = false
        binding!!.summaryText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.statusText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.labelText.setTextColor(ColorCompat.getColor(this, R.color.white))
        binding!!.extraText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.captionText.setTextColor(ColorCompat.getColor(this, R.color.black))
    }

    /**
     * Highlights statusText as the weekly tab.
     */
    fun selectWeeklyTab() {
        binding!!.summaryText.isSelected = false
        binding!!.statusText.isSelected = true
        binding!!.labelText.isSelected = false
        binding!!.extraText.isSelected = false
        binding!!.captionText.isSelected = false
        binding!!.summaryText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.statusText.setTextColor(ColorCompat.getColor(this, R.color.white))
        binding!!.labelText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.extraText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.captionText.setTextColor(ColorCompat.getColor(this, R.color.black))
    }

    /**
     * Highlights extraText as the yearly tab.
     */
    fun selectYearlyTab() {
        binding!!.summaryText.isSelected = false
        binding!!.statusText.isSelected = false
        binding!!.labelText.isSelected = false
        binding!!.extraText.isSelected = true
        binding!!.captionText.isSelected = false
        binding!!.summaryText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.statusText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.labelText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.extraText.setTextColor(ColorCompat.getColor(this, R.color.white))
        binding!!.captionText.setTextColor(ColorCompat.getColor(this, R.color.black))
    }

    /**
     * Highlights captionText and, unlike the other tab methods, also resets state. It clears the
     * month and year flags and the text filters and removes the range. Off a category page it also
     * clears categoryFilter and restores the title. It then refreshes.
     */
    fun selectAllTab() {
        binding!!.summaryText.isSelected = false
        binding!!.statusText.isSelected = false
        binding!!.labelText.isSelected = false
        binding!!.extraText.isSelected = false
        binding!!.captionText.isSelected = true
        binding!!.summaryText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.statusText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.labelText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.extraText.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding!!.captionText.setTextColor(ColorCompat.getColor(this, R.color.white))
        thisYearOnly = 0
        thisMonthOnly = 0
        noteFilter = null
        searchQuery = null
        searchFilters = null
        labelFilter = null
        if (categoryName == null) {
            categoryFilter = null
            title = resources.getString(R.string.call_transactions)
        }
        startDate = null
        endDate = null
        binding!!.closeButton.visibility = View.GONE
        binding!!.actionButton.visibility = View.GONE
        binding!!.helpText.text = resources.getString(R.string.all)
        refreshTransactions()
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun checkPermissionAndExport(activity: TransactionActivity) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (activity.exportMode == "picture") {
                    activity.openExportedFile(activity.selectedIndex)
                    return
                }
                activity.createExportFile()
                return
            }
            if (ColorCompat.checkSelfPermission(
                    activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == 0
            ) {
                if (activity.exportMode == "picture") {
                    activity.openExportedFile(activity.selectedIndex)
                    return
                }
                activity.createExportFile()
                return
            }
            val permissions = arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            activity.permissionLauncher.launch(permissions)
        }
    }
}
