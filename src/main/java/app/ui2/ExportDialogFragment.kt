/*
 * Builds a per-category report for one account over a date range, shows it as a list with three
 * totals, and exports the same rows as a PDF or a spreadsheet. onCreateView sets up the view
 * models and reads the range and the account, wires the buttons, then calls refreshReport to fill
 * the list. An export goes through checkStoragePermission and then exportReport, which reserves an
 * output URI and hands the rows to a background runnable while a progress dialog shows. startDate,
 * endDate, period, selectedAccount and accountIds must be set before either method runs, and both
 * read the same rows from getEntriesBetween.
 */
package app.ui2

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.CategoryAdapter2
import app.ui2.AmountConfirmListener as EntryDialogClickListener
import app.ui2.LocationData as ReportRow
import app.callbacks.CallbackDispatcher
import app.common.DateFormatUtils
import app.db.CategoryViewModel
import app.ui2.EntryViewModel2
import app.ui2.EntryViewModel3
import app.dispatch.DispatchListener
import app.tasks.TaskRunnable
import app.ui.binding.FabListBinding
import incomeexpense.incomeexpense.MainActivity
import incomeexpense.incomeexpense.R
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
import kotlin.math.abs

class ExportDialogFragment : Fragment() {
    lateinit var summaryViewModel: app.ui2.EntryViewModel2

    lateinit var listAdapter: app.ui2.CategoryAdapter2
    lateinit var expenseViewModel: app.db.CategoryViewModel
    lateinit var accountViewModel: app.ui2.EntryViewModel3
    /**
     * Holds text in "yyyy-MM-dd HH:mm:ss" form, because refreshReport and onCreateView parse it
     * with that pattern; endDate has the same form.
     */
    lateinit var startDate: String
    lateinit var endDate: String
    /**
     * Set in onCreateView to an array holding only selectedAccount, so every sum in this class
     * covers that one account.
     */
    lateinit var accountIds: Array<String>
    lateinit var selectedAccount: String
    lateinit var binding: FabListBinding
    /**
     * Only the exact value "pdf" selects the PDF path in exportReport; any other value produces
     * the .xls spreadsheet.
     */
    lateinit var exportType: String
    lateinit var progressDialog: AlertDialog
    @JvmField
    var totalIncome: Double = 0.0
    @JvmField
    var totalExpense: Double = 0.0
    @JvmField
    var pdfUri: Uri? = null
    @JvmField
    var excelUri: Uri? = null
    @JvmField
    var fileUri: Uri? = null
    lateinit var period: String
    @JvmField
    var rootView: View? = null
    /**
     * Days from now to endDate, computed in refreshReport and passed to CategoryAdapter2;
     * onCreateView sets it to 1 before the first refresh.
     */
    @JvmField
    var dayCount: Int = 0
    /**
     * The launcher is registered in a property initializer because registerForActivityResult must
     * run before the fragment reaches the created state; it passes the granted map to
     * CallbackDispatcher.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> CallbackDispatcher<Map<String, Boolean>>(this, 15).onActivityResult(permissions) }

    companion object {
        @JvmStatic
        fun checkStoragePermission(c: ExportDialogFragment) {
            if (if (Build.VERSION.SDK_INT < 29) {
                    ContextCompat.checkSelfPermission(
                        c.requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    true
                }
            ) {
                c.exportReport()
            } else {
                c.permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            }
        }
    }

    fun exportReport() {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // The "00" pattern pads each part to at least two digits. For example, March 5 2024 gives
        // month index 2, plus 1 is 3, so the text is "2024-03-05"; the year keeps all four digits.
        val df = DecimalFormat("00").apply {
            roundingMode = RoundingMode.DOWN
        }
        // yyyy-MM-dd
        val formattedDate = StringBuilder()
            .append(df.format(year.toLong())).append("-")
            .append(df.format((month + 1).toLong())).append("-")
            .append(df.format(day.toLong()))
            .toString()
        // The yyyy-MM-dd text is turned into the user's display format, and this becomes part of
        // the file name.
        val exportDateTitle = formattedDate.toDisplayDate(requireContext())
        val reportDirName = resources.getString(R.string.report)

        val fileName: String
        val fileMimeType: String

        // The name is the localized "record" string, a space, the display date and the extension,
        // so two exports on the same day ask for the same name.
        if (exportType == "pdf") {
            fileName = "${resources.getString(R.string.record)} $exportDateTitle.pdf"
            fileMimeType = "application/pdf"
        } else {
            fileName = "${resources.getString(R.string.record)} $exportDateTitle.xls"
            fileMimeType = "application/vnd.ms-excel"
        }

        // --- MediaStore Scoped Storage (API 29+) ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH puts the file under Documents/<report folder>, and MediaStore creates
            // that folder if it does not exist.
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, fileMimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DOCUMENTS}/$reportDirName")
            }

            try {
                // insert returns null when the row cannot be created, and the null check below
                // handles that case.
                fileUri = requireContext().contentResolver.insert(
                    MediaStore.Files.getContentUri("external"), contentValues
                )
            } catch (e: Exception) { }

        } else {
            // Public Documents directory below API 29
            @Suppress("DEPRECATION")
            val reportDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), reportDirName)

            // mkdirs returns false when it cannot create the folder, and the export stops with a
            // toast before any URI is made.
            if (!reportDir.exists()) {
                if (!reportDir.mkdirs()) {
                    showToast(resources.getString(R.string.failed_to_create_file))
                    return
                }
            }

            val file = File(reportDir, fileName)
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths set up for the packageName + ".provider" authority.
                fileUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
            } catch (e: IllegalArgumentException) {
                showToast(resources.getString(R.string.failed_to_create_file))
                return
            }
        }

        // Both storage paths meet here, so a null URI from either one ends the export before any
        // dialog or thread starts.
        if (fileUri == null) {
            showToast(resources.getString(R.string.failed_to_create_file))
            return
        }

        val isExportPdf = exportType == "pdf"

        if (isExportPdf) {
            // Cleared before a new export so that a URI from an earlier export is not kept in this
            // field.
            pdfUri = null
            // The PDF uses the current period and sumInRangeByTags. The spreadsheet below uses the
            // same period and sumInRangeByKeyAndTag.
            val transactions = accountViewModel.getEntriesBetween(startDate, selectedAccount, period)
            val list: MutableList<ReportRow> = mutableListOf()
            if (transactions != null) {
                for (trx in transactions) {
                    val key = trx.categoryName
                    // A category is kept only if a matching "Expense" category exists; rows whose
                    // category is not found are skipped, so the exported list can be shorter than
                    // the entries list.
                    val category = expenseViewModel.getCategory(key, "Expense")
                    if (category == null) continue
                    // Sums what was spent in this one category from startDate to endDate across
                    // accountIds, and this total becomes the third field of the row.
                    val expense = summaryViewModel.sumInRangeByTags(startDate, arrayOf(key), accountIds, endDate)
                    list.add(ReportRow(key, trx.amount, expense, category.category))
                }
            }

            val bys: ArrayList<ByteArray> = arrayListOf()
            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogLight)
            builder.setCancelable(true)
            val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.progress_dialog, null)
            builder.setView(dialogView)
            progressDialog = builder.create()
            // The dialog is shown on the main thread before the work is queued, and
            // setCancelable(true) lets the user close it with back.
            progressDialog.show()
            // The rows are built on the main thread above; only the file writing runs on this
            // single worker thread, which TaskRunnable receives together with the rows and an
            // empty byte list.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(TaskRunnable(this, 5, list, bys))

        } else {
            excelUri = null
            val transactions = accountViewModel.getEntriesBetween(startDate, selectedAccount, period)
            val list: MutableList<ReportRow> = mutableListOf()
            if (transactions != null) {
                for (trx in transactions) {
                    val key = trx.categoryName
                    val category = expenseViewModel.getCategory(key, "Expense")
                    if (category == null) continue
                    // The spreadsheet sum goes through sumInRangeByKeyAndTag, which calls
                    // sumForCategory with start, end, accounts and category in that order.
                    val expense = summaryViewModel.sumInRangeByKeyAndTag(startDate, endDate, accountIds, key)
                    list.add(ReportRow(key, trx.amount, expense, category.category))
                }
            }

            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogLight)
            builder.setCancelable(true)
            val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.progress_dialog, null)
            builder.setView(dialogView)
            progressDialog = builder.create()
            progressDialog.show()
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(PdfShareRunnable(this, list, 0))
        }
    }

    /**
     * Recomputes the rows and totals from the view models and replaces the list adapter, so it can
     * be called again after an edit or a period change without totals adding up twice.
     */
    fun refreshReport() {
        val currentDate = Date(System.currentTimeMillis()).time

        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Days left until the end date, counting today
        try {
            val date = format.parse(endDate)
            if (date != null) {
                // toDays truncates toward zero. For example, an end 9.5 days ahead gives 9, plus 1
                // is 10. An end 3.2 days in the past gives -3, plus 1 is -2, and abs gives 2.
                dayCount = TimeUnit.MILLISECONDS.toDays(date.time - currentDate).toInt()
                dayCount = abs(dayCount + 1)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Reset here so that each refresh starts the sums from zero.
        totalIncome = 0.0
        totalExpense = 0.0
        val transactionList = accountViewModel.getEntriesBetween(startDate, selectedAccount, period)
        val categoryList: MutableList<ReportRow> = mutableListOf()
        if (transactionList != null) {
            for (trx in transactionList) {
                val key = trx.categoryName
                val category = expenseViewModel.getCategory(key, "Expense")
                if (category != null) {
                    val expense = summaryViewModel.sumInRangeByTags(startDate, arrayOf(key), accountIds, endDate)
                    // totalIncome adds up each entry's amount, and totalExpense adds up the spent
                    // sum for the same category.
                    totalIncome += trx.amount
                    totalExpense += expense
                    categoryList.add(ReportRow(key, trx.amount, expense, category.category))
                }
            }
        }
        // A new adapter is built on every refresh, which is why the listener is set again at the
        // end of this method.
        listAdapter = CategoryAdapter2(requireActivity(), categoryList, dayCount)
        binding.list.setAdapter(listAdapter)

        binding.list.setLayoutManager(LinearLayoutManager(requireActivity()))

        // For example, amounts of 500 and spending of 320 give 180, which shows in the positive
        // color; a result of exactly 0 uses the negative color.
        val value = totalIncome - totalExpense
        val income = totalIncome.formatAmount(requireActivity())
        val expense = totalExpense.formatAmount(requireActivity())
        val total = value.formatAmount(requireActivity())
        binding.summaryText.text = income
        binding.countText.text = expense
        binding.emptyText.text = total
        if (value > 0) { binding.emptyText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.positiveText
            )
        ) } else { binding.emptyText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.negativeText
            )
        ) }
        listAdapter.listener = DispatchListener(this, 29)
    }


    /**
     * Shows a one-field dialog filled with the current amount for category key, and hands the
     * typed text, the entry found and the type to AmountConfirmListener when the user presses OK.
     */
    fun showEditDialog(key: String,type: String) {
        val alert = AlertDialog.Builder(requireActivity(), R.style.AlertDialogLight)
        alert.setTitle(resources.getString(R.string.edit_amount))
        val text = EditText(ContextThemeWrapper(requireActivity(), R.style.AlertDialogLight))
        text.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator
        // Both '.' and ',' are accepted so that either decimal separator can be typed whatever the
        // locale.
        text.keyListener = DigitsKeyListener.getInstance("0123456789.,")
        val manufacturer = Build.MANUFACTURER
        // These keyboards hide the comma in number mode, so fall back to the phone pad
        if (((manufacturer.lowercase() == "samsung") || (manufacturer.lowercase() == "lge")) && (separator.compareTo(',') == 0)) { text.inputType = InputType.TYPE_CLASS_PHONE }
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor1))
        // When no entry exists for this key, account and period, the field shows 0 and a null
        // entry is passed to the OK handler.
        val entry = accountViewModel.getEntry(startDate, key, selectedAccount, period)
        text.setText((entry?.amount ?: 0.0).formatAmount( requireActivity()))
        alert.setView(text)
        alert.setCancelable(true)
            .setPositiveButton(resources.getString(R.string.generic_ok), EntryDialogClickListener(this, text, entry, key, type, 2))
            .setNegativeButton(resources.getString(R.string.cancel), DismissClickListener(0))
        alert.create().show()
    }


    /**
     * Uses the activity as context, so it throws if the fragment is not attached.
     */
    fun showToast(message: String) { Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show() }

    /** The permission result's name for showToast. */
    fun showMessage(message: String) = showToast(message)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_diy_record, container, false)
        // The menu provider is tied to the view lifecycle and is only active while the view is at
        // least RESUMED, so it goes away when the view is destroyed.
        requireActivity().addMenuProvider(
                FragmentMenuProvider(this, 10),
            viewLifecycleOwner,
                Lifecycle.State.RESUMED,
        )
        requireActivity().window.setBackgroundDrawable(null)
        // The layout is inflated without a parent, and binding.root is the view this method
        // returns.
        binding = FabListBinding.inflate(layoutInflater)
        accountViewModel = ViewModelProvider(this)[EntryViewModel3::class.java]
        // Every entry lookup in this class uses this period value.
        period = "Yearly"
        dayCount = 1
        val startEnd = com.bumptech.glide.e_2.d(requireActivity())
        // The first element is used as the range start and the second as the end; !! throws if
        // either one is null.
        startDate = startEnd[0]!!
        endDate = startEnd[1]!!
        val srcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val parsedStart = srcFormat.parse(startDate)
            val parsedEnd = srcFormat.parse(endDate)

            // The stored dates are turned into day-only text and then into display dates, so the
            // title reads "start -> end" in the user's date format.
            val dstFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val formattedDate = dstFormat.format(parsedStart)
            val startDate1 = formattedDate.toDisplayDate(requireActivity())
            val endDate1 = dstFormat.format(parsedEnd).toDisplayDate(requireActivity())
            val stringBuilder = StringBuilder()
            stringBuilder.append(startDate1)
            stringBuilder.append(" -> ")
            stringBuilder.append(endDate1)
            binding.titleText.text = stringBuilder.toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        Dialog(requireActivity(), R.style.AlertDialogLight)
        summaryViewModel = ViewModelProvider(this)[EntryViewModel2::class.java]
        expenseViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]

        // The account comes from the "accounts" preference, falling back to
        // MainActivity.accountName; toString on a null result gives the text "null".
        selectedAccount = requireContext().getSharedPreferences("accounts", Context.MODE_PRIVATE).getString("accounts", MainActivity.accountName).toString()
        accountIds = arrayOf(selectedAccount)

        // The three buttons share one listener class, and the second argument tells it which
        // button was pressed.
        binding.menuButton.setOnClickListener(PeriodClickListener2(this, 0))
        binding.backButton.setOnClickListener(PeriodClickListener2(this, 1))
        binding.fab.setOnClickListener(PeriodClickListener2(this, 2))
        // This runs last because it needs the view models, the dates, the period and the account
        // set above.
        refreshReport()
        return binding.root
    }
}

// A budget row's amount, a date's display text and the entries view model's sum of one category
// over a range, under the names this tab uses.
private val Budget.amount: Double get() = budgetAmount
/**
 * Delegates to DateFormatUtils.formatDate; both exportReport and onCreateView pass it text in
 * yyyy-MM-dd form.
 */
private fun String.toDisplayDate(context: android.content.Context): String = DateFormatUtils.formatDate(context, this)
/**
 * Reorders nothing: it passes start, end, accounts and category straight to sumForCategory under
 * the name the spreadsheet path uses.
 */
private fun EntryViewModel2.sumInRangeByKeyAndTag(start: String, end: String, accounts: Array<String>, category: String) =
    sumForCategory(start, end, accounts, category)
