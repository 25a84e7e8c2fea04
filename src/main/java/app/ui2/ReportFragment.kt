/*
 * Shows one account's budget report over a date range. Each row is a budget whose category also
 * exists as an "Expense" category, together with its spent sum; the screen also shows the budget
 * total, the spent total and the balance. onCreateView reads the range and account, fetches three
 * view models and then calls refreshReport, which rebuilds the adapter and totals; the fields set
 * there are the state that exportReport, editAmount and the listeners read. Exports go through
 * checkPermissionAndExport, which on older API levels asks for storage permission first.
 * exportReport then picks a destination URI, gathers rows on the calling thread and hands them to
 * a background task behind a loading dialog.
 */
package app.ui2

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackDispatcher as PermissionResultCallback
import app.common.DateLocalizer
import app.compat.ColorCompat
import app.currency.CurrencyFormatter
import app.format.FormatUtils
import app.interop.CallbackAdapter as ListItemClickListener
import app.tasks.TaskRunnable as EntryDialogClickListenerTask
import app.ui.binding.FabListBinding
import app.ui2.CategoryAdapter2 as ReportAdapter
import app.ui2.DateRangeClickListener2 as ReportClickListener
import app.ui2.DialogDismissListener as NoOpDialogListener
import app.ui2.LocationData as ReportRow
import app.ui2.ShareReportRunnable as ReportExportTask
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import incomeexpense.incomeexpense.R
import incomeexpense.incomeexpense.MainActivity
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ReportFragment : Fragment() {
    /**
     * Holds only accountKey, set in onCreateView; every spent sum is filtered by this array.
     */
    @JvmField
    var accountIds: Array<String?>? = null

    /**
     * Account read from the "accounts" shared preference, falling back to
     * MainActivity.defaultAccount; the budget lookups use it.
     */
    @JvmField
    var accountKey: String? = null

    /**
     * Set in onCreateView before refreshReport; every later use goes through !!, so those methods
     * need the view to have been created.
     */
    @JvmField
    var binding: FabListBinding? = null

    /**
     * Day count handed to each new report adapter; onCreateView sets 1 and refreshReport
     * recomputes it from endDate.
     */
    @JvmField
    var dayCount = 0

    /**
     * End of the range as "yyyy-MM-dd HH:mm:ss", taken from index 1 of the array read in
     * onCreateView.
     */
    @JvmField
    var endDate: String? = null

    @JvmField
    var entryViewModel: EntryViewModel2? = null

    /**
     * Destination of the current export, from MediaStore on API 29 and up or from FileProvider
     * below; exportReport stops with a toast while it is null.
     */
    @JvmField
    var exportUri: Uri? = null

    /**
     * Looks up each budget's category as an "Expense" category; when the lookup returns null, the
     * row is left out of the screen and both exports.
     */
    @JvmField
    var exportViewModel: CategoryViewModel? = null

    /**
     * Chooses the export: exactly "pdf" takes the PDF path and any other value the XLS path.
     * exportReport dereferences it with !!, so it must be set before an export starts.
     */
    @JvmField
    var exportFormat: String? = null

    /** The export menu's name for exportFormat. */
    var exportType: String?
        get() = exportFormat
        set(value) { exportFormat = value }

    /**
     * Registered as a field initializer so it exists before the fragment is created; it requests
     * write and read storage together and reports to PermissionResultCallback.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this, 8)
    )

    /**
     * Cleared at the start of every PDF export.
     */
    @JvmField
    var pdfUri: Uri? = null

    /**
     * Budget period for the screen, the PDF export and editAmount; onCreateView sets "Monthly",
     * and the XLS export always asks for "Monthly" whatever this holds.
     */
    @JvmField
    var period: String? = null

    /**
     * Loading dialog shown just before an export task starts; it is cancelable and replaced by a
     * new one on each export.
     */
    @JvmField
    var progressDialog: AlertDialog? = null

    @JvmField
    var reportAdapter: ReportAdapter? = null

    /**
     * Source of the Budget rows and of the single budget that editAmount edits.
     */
    @JvmField
    var reportViewModel: EntryViewModel3? = null

    @JvmField
    var rootView: View? = null

    /**
     * Start of the range in the same format as endDate, from index 0 of the same array.
     */
    @JvmField
    var startDate: String? = null

    /**
     * Sum of the spent amounts of the listed rows; reset to zero at the start of every
     * refreshReport.
     */
    @JvmField
    var totalExpense: Double = 0.0

    /**
     * Sum of the budget amounts of the listed rows; refreshReport resets it and computes the
     * balance as this minus totalExpense.
     */
    @JvmField
    var totalIncome: Double = 0.0

    /**
     * Cleared at the start of every XLS export.
     */
    @JvmField
    var xlsUri: Uri? = null

    companion object {
        @JvmStatic
        fun checkPermissionAndExport(fragment: ReportFragment) {
            if (Build.VERSION.SDK_INT >= 29) {
                fragment.exportReport()
                return
            }

            if (ColorCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                fragment.exportReport()
                return
            }

            fragment.permissionLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
        }
    }

    /**
     * Names the file after today's date, gets a destination URI, collects the rows synchronously
     * and then starts a background task behind a loading dialog. Each early return shows the
     * report_permission_denied toast before any dialog appears.
     */
    fun exportReport() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val decimalFormat = DecimalFormat("00")
        // The date parts go through FormatUtils with the "00" pattern and DOWN rounding, in year,
        // month, day order with "-" between; month is the zero-based Calendar month plus one.
        val dateBuilder = FormatUtils.newBuilder(decimalFormat, RoundingMode.DOWN)
        FormatUtils.appendWithSeparator(year.toDouble(), decimalFormat, dateBuilder, "-")
        FormatUtils.appendWithSeparator((month + 1).toDouble(), decimalFormat, dateBuilder, "-")
        val datePart = FormatUtils.appendAndBuild(day.toDouble(), decimalFormat, dateBuilder)

        val translatedDate = DateLocalizer.localize(context, datePart)
        val dirName = resources.getString(R.string.export)
        val fileName: String
        val mimeType: String
        // With "pdf" and a localized date D, the name is "<report_summary> D.pdf" with
        // application/pdf; any other format gives the .xls name and the Excel MIME type.
        if (exportFormat!! == "pdf") {
            fileName = resources.getString(R.string.report_summary) + " " + translatedDate + ".pdf"
            mimeType = "application/pdf"
        } else {
            fileName = resources.getString(R.string.report_summary) + " " + translatedDate + ".xls"
            mimeType = "application/vnd.ms-excel"
        }

        if (Build.VERSION.SDK_INT >= 29) {
            // These keys are MediaStore column names; the file goes to Documents/<export string>
            // in shared storage.
            val contentValues = ContentValues().apply {
                put("_display_name", fileName)
                put("mime_type", mimeType)
                put("relative_path", "${Environment.DIRECTORY_DOCUMENTS}/$dirName")
            }
            try {
                // Any exception from insert is caught here with nothing done, so only the null
                // check below stops the export.
                exportUri = requireContext().contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
            } catch (e: Exception) {
            }
        } else {
            val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val exportDir = File(documentsDir, dirName)
            // An existing folder is reused; the export aborts only when a missing folder cannot be
            // created.
            if (!exportDir.exists() && !exportDir.mkdirs()) {
                showToast(resources.getString(R.string.report_permission_denied))
                return
            }
            val fileObj = File(exportDir, fileName)
            try {
                // Only a URI is made here; the file is not created. FileProvider throws
                // IllegalArgumentException when the file lies outside the paths configured for the
                // "<package>.provider" authority, and that aborts with a toast.
                exportUri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", fileObj)
            } catch (e: IllegalArgumentException) {
                showToast(resources.getString(R.string.report_permission_denied))
                return
            }
        }

        if (exportUri == null) {
            showToast(resources.getString(R.string.report_permission_denied))
            return
        }

        if (exportFormat!! == "pdf") {
            pdfUri = null
            // Budget categories without an "Expense" category are left out, as on screen.
            val summaries = reportViewModel!!.getBudgets(startDate, accountKey, period)
            // Rows are read on the calling thread before the task starts. This path sums with
            // sumForCategory, taking start, end, accounts and category, while the XLS path uses
            // sumForCategories with a different argument order.
            val items = ArrayList<ReportRow>()
            summaries?.let {
                for (i in 0 until it.size) {
                    val summary = it[i] as Budget
                    val cat = summary.category
                    val catInfo = exportViewModel!!.getCategory(cat, "Expense") ?: continue
                    val catSum = entryViewModel!!.sumForCategory(startDate, endDate, accountIds, cat)
                    items.add(ReportRow(cat, summary.amount, catSum, catInfo!!.icon))
                }
            }
            val exportItems = ArrayList<Any>()
            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
            builder.setCancelable(true)
            builder.setView(LayoutInflater.from(requireActivity()).inflate(R.layout.loading_screen, null as ViewGroup?))
            progressDialog = builder.create()
            progressDialog!!.show()
            // A fresh single-thread executor for each export; the task receives this fragment, the
            // rows and the still empty exportItems.
            Executors.newSingleThreadExecutor().execute(EntryDialogClickListenerTask(this, 2, items, exportItems))
            return
        }

        xlsUri = null
        // Fixed to "Monthly", so the XLS rows can differ from the screen after period changes.
        val summaries = reportViewModel!!.getBudgets(startDate, accountKey, "Monthly")
        val items = ArrayList<ReportRow>()
        summaries?.let {
            for (i in 0 until it.size) {
                val summary = it[i] as Budget
                val cat = summary.category
                val catInfo = exportViewModel!!.getCategory(cat, "Expense") ?: continue
                val catSum = entryViewModel!!.sumForCategories(startDate, arrayOf(cat), accountIds, endDate)
                items.add(ReportRow(cat, summary.amount, catSum, catInfo!!.icon))
            }
        }
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
        builder.setCancelable(true)
        builder.setView(LayoutInflater.from(requireActivity()).inflate(R.layout.loading_screen, null as ViewGroup?))
        progressDialog = builder.create()
        progressDialog!!.show()
        Executors.newSingleThreadExecutor().execute(ReportExportTask(this, items, 0))
    }

    /**
     * Recomputes dayCount, the rows and both totals from the current range, account and period,
     * then installs a new adapter. Binding and all three view models must already be set, as
     * onCreateView ensures before calling it.
     */
    fun refreshReport() {
        val timeInMillis = Date(System.currentTimeMillis()).time
        try {
            // An end date 10 days and 3 hours ahead gives toDays 10, so dayCount becomes 11. A
            // ParseException keeps the previous dayCount.
            val endDateObj = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endDate)
            if (endDateObj != null) {
                // Days between now and the end date, counting today
                dayCount = Math.abs(TimeUnit.MILLISECONDS.toDays(endDateObj.time - timeInMillis).toInt().also { dayCount = it } + 1)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        totalIncome = 0.0
        totalExpense = 0.0
        val summaries = reportViewModel!!.getBudgets(startDate, accountKey, period)
        val items = ArrayList<ReportRow>()
        summaries?.let {
            for (i in 0 until it.size) {
                val summary = it[i] as Budget
                val cat = summary.category
                // Rows whose category has no "Expense" match are skipped and add nothing to either
                // total.
                val catInfo = exportViewModel!!.getCategory(cat, "Expense")
                catInfo?.let {
                    val catSum = entryViewModel!!.sumForCategories(startDate, arrayOf(cat), accountIds, endDate)
                    totalIncome += summary.amount
                    totalExpense += catSum
                    items.add(ReportRow(cat, summary.amount, catSum, it.icon))
                }
            }
        }

        reportAdapter = ReportAdapter(requireActivity(), items, dayCount)
        binding!!.reportList.adapter = reportAdapter
        binding!!.reportList.layoutManager = LinearLayoutManager(context)

        // Budgets of 500 and 300 give totalIncome 800, and spending of 650 gives a balance of 150
        // in blue_500; a balance of 0 or less is shown in red_900.
        val balance = totalIncome - totalExpense
        val incomeStr = CurrencyFormatter.format(totalIncome, requireActivity())
        val expenseStr = CurrencyFormatter.format(totalExpense, requireActivity())
        val balanceStr = CurrencyFormatter.format(balance, requireActivity())
        binding!!.totalIncomeText.text = incomeStr
        binding!!.totalExpenseText.text = expenseStr
        binding!!.balanceText.text = balanceStr
        if (balance > 0.0) {
            binding!!.balanceText.setTextColor(ColorCompat.getColor(requireContext(), R.color.blue_500))
        } else {
            binding!!.balanceText.setTextColor(ColorCompat.getColor(requireContext(), R.color.red_900))
        }

        // Each refresh replaces the adapter, so the row listener is attached to the new one every
        // time.
        reportAdapter!!.clickListener = ListItemClickListener(this, 21)
    }

    /**
     * Opens a dialog, prefilled with the formatted amount of the budget that getBudget finds for
     * str under the current start date, account and period, or with 0.0 when there is none. Save
     * goes to AmountConfirmListener with the field, that budget (possibly null), str and str2.
     */
    fun editAmount(str: String?, str2: String?) {
        val editText = EditText(ContextThemeWrapper(requireActivity(), R.style.AlertDialogCustom))
        editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        // Accepts both '.' and ',' whatever the locale's separator, so the field may hold either.
        editText.keyListener = DigitsKeyListener.getInstance("0123456789.,")
        val manufacturer = Build.MANUFACTURER
        // These devices hide the comma on the decimal keypad, so fall back to the phone keypad
        if ((manufacturer.lowercase().equals("samsung") || 
             manufacturer.lowercase().equals("lge"))
            && Character.compare(decimalSeparator, ',') == 0) {
            editText.inputType = 3
        }
        editText.setTextColor(ColorCompat.getColor(requireContext(), R.color.gray_800))
        val budget = reportViewModel!!.getBudget(startDate, str, accountKey, period)
        editText.setText(CurrencyFormatter.format(budget?.amount ?: 0.0, requireActivity()))
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
        builder.setTitle(resources.getString(R.string.budget))
        builder.setView(editText)
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string.save), AmountConfirmListener(this, editText, budget, str, str2, 0))
        builder.setNegativeButton(resources.getString(R.string.cancel), NoOpDialogListener(19))
        builder.create().show()
    }

    /**
     * Short toast, since duration 0 is LENGTH_SHORT; requireActivity throws IllegalStateException
     * when the fragment is not attached.
     */
    fun showToast(str: String?) {
        Toast.makeText(requireActivity(), str, 0).show()
    }

    /** The storage-permission callback (CallbackDispatcher 8) reports a refusal through this name. */
    fun showMessage(str: String?) = showToast(str)

    /**
     * The order matters: the view models, range, period and account are all set before
     * refreshReport, which dereferences them with !!.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        rootView = layoutInflater.inflate(R.layout.fragment_report_expense_tab, viewGroup, false)
        // Tied to the view lifecycle, so the menu provider is active only while that lifecycle is
        // at least RESUMED.
        requireActivity().addMenuProvider(FragmentMenuProvider(this, 7), getViewLifecycleOwner(), Lifecycle.State.RESUMED)
        requireActivity().window.setBackgroundDrawable(null as Drawable?)
        // The returned view is this binding's root, not rootView.
        binding = FabListBinding.inflate(this.layoutInflater)
        val root = binding!!.root
        reportViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(EntryViewModel3::class.java)
        period = "Monthly"
        dayCount = 1
        // Both strings must parse as "yyyy-MM-dd HH:mm:ss", both here and in refreshReport.
        val date = com.bumptech.glide.e_2.b(requireActivity())
        startDate = date[0]
        endDate = date[1]
        try {
            val parse1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startDate)
            val parse2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endDate)
            val formatPattern = "yyyy-MM-dd"
            val translatedStart = DateLocalizer.localize(requireActivity(), SimpleDateFormat(formatPattern, Locale.getDefault()).format(parse1))
            val translatedEnd = DateLocalizer.localize(requireActivity(), SimpleDateFormat(formatPattern, Locale.getDefault()).format(parse2))
            // A ParseException leaves the range label unset, but the report still loads.
            binding!!.dateRangeText.text = "$translatedStart -> $translatedEnd"
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Created but never shown
        Dialog(requireActivity(), R.style.AlertDialogCustom)
        entryViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(EntryViewModel2::class.java)
        exportViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(CategoryViewModel::class.java)
        val prefs = requireContext().getSharedPreferences("accounts", 0)
        accountKey = prefs.getString("accounts", MainActivity.defaultAccount)
        // A single-account filter built from the saved key.
        accountIds = arrayOf(accountKey)
        // The three buttons share one listener class, told apart by 0, 1 and 2.
        binding!!.firstButton.setOnClickListener(ReportClickListener(this, 0))
        binding!!.secondButton.setOnClickListener(ReportClickListener(this, 1))
        binding!!.thirdButton.setOnClickListener(ReportClickListener(this, 2))
        refreshReport()
        return root
    }
}

// A budget row's category and amount, a category's icon and the adapter's row listener under the
// names this screen uses; its binding's views under the names of the first budget tab (list,
// budget total, spent total, balance, period, and the previous, next and period buttons).
private val Budget.category: String get() = categoryName
private val Budget.amount: Double get() = budgetAmount
private val ExpenseRecord.icon: String? get() = category
private var ReportAdapter.clickListener: ItemClickListener?
    get() = listener
    set(value) { listener = value }
private val FabListBinding.reportList: RecyclerView get() = list
private val FabListBinding.totalIncomeText: TextView get() = summaryText
private val FabListBinding.totalExpenseText: TextView get() = countText
private val FabListBinding.balanceText: TextView get() = emptyText
private val FabListBinding.dateRangeText: TextView get() = titleText
private val FabListBinding.firstButton: View get() = menuButton
private val FabListBinding.secondButton: View get() = backButton
private val FabListBinding.thirdButton: View get() = fab
