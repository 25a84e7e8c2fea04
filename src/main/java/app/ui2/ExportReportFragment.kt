/*
 * Shows a per-category report for a date range and exports it as a PDF or Excel file. onCreateView
 * reads the range and the account, wires the buttons, and then calls updateSummary. updateSummary
 * pairs each entry that has an "Expense" category record with its summed transactions, fills the
 * list, and colours the balance. exportReport picks a target Uri, builds the same rows, shows a
 * progress dialog and hands the rows to a task on a single-thread executor. exportWithPermission
 * guards that path behind storage permission before Android 10, and export state such as
 * exportFormat, exportUri and progressDialog lives in public fields on the fragment passed to
 * those tasks.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.currency.CurrencyFormatter
import app.db.query.DateFormatUtils
import app.format.FormatUtils
import app.tasks.TaskRunnable
import app.ui.binding.FabListBinding
import app.ui2.LocationData as ReportRow
import incomeexpense.incomeexpense.MainActivity
import incomeexpense.incomeexpense.R
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ExportReportFragment : Fragment() {

    /**
     * Inflated in onCreateView; its root is the view returned, so updateSummary writes to what is
     * on screen.
     */
    lateinit var binding: FabListBinding
    /**
     * Days from now to endDate, plus one and made positive by updateSummary; onCreateView starts
     * it at 1 and it is passed to CategoryAdapter2.
     */
    @JvmField
    var dayCount = 0
    /**
     * Sum of entry amounts, rebuilt from zero by each updateSummary call.
     */
    @JvmField
    var totalIncome = 0.0
    /**
     * Sum of the transaction totals per category, rebuilt from zero by each updateSummary call.
     */
    @JvmField
    var totalExpense = 0.0

    /**
     * Replaced by a new adapter on every updateSummary call.
     */
    lateinit var adapter: CategoryAdapter2
    @JvmField
    var rootView: View? = null
    /**
     * These three view models come from ViewModelProvider(this), so they are scoped to this
     * fragment, not to the activity.
     */
    lateinit var viewModel: TransactionViewModel
    lateinit var reportViewModel: ReportViewModel
    lateinit var recordViewModel: CategoryViewModel

    /**
     * Held in "yyyy-MM-dd HH:mm:ss" form, which both updateSummary and onCreateView parse.
     */
    lateinit var startDate: String
    lateinit var endDate: String
    /**
     * Holds one element, the account name read from preferences.
     */
    lateinit var accountIds: Array<String>
    /**
     * Set to "Weekly" in onCreateView and passed to every getEntriesBetween and getEntry call.
     */
    lateinit var period: String
    lateinit var accountName: String
    /**
     * Only the exact value "pdf" selects the PDF path; anything else exports Excel. Being
     * lateinit, it must be set before exportReport reads it.
     */
    lateinit var exportFormat: String

    /** The export menu's name for exportFormat. */
    var exportType: String
        get() = exportFormat
        set(value) { exportFormat = value }

    /**
     * Created and shown by exportReport; this field is the only handle kept to dismiss it later.
     */
    @JvmField
    var progressDialog: AlertDialog? = null

    @JvmField
    var excelUri: Uri? = null
    @JvmField
    var pdfUri: Uri? = null
    /**
     * Target of the export, set by exportReport; a null value stops the export.
     */
    @JvmField
    var exportUri: Uri? = null

    /**
     * As a property initializer, this registers before the fragment is created, which
     * registerForActivityResult requires. A permission missing from the result map counts as
     * denied, and export runs only if both are granted.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { per ->
        val read = per[Manifest.permission.READ_EXTERNAL_STORAGE] ?: false
        val write = per[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: false


        if (read && write) {
            exportReport()
        } else {
            showToast("Permission denied")
        }
    }

    /**
     * Builds the file name from backup_name, a space and today's formatted date, picks a target
     * Uri, and then starts the export task for the chosen format.
     */
    fun exportReport() {
        val mLatestDate = Calendar.getInstance()
        val year: Int = mLatestDate.get(Calendar.YEAR)
        val month: Int = mLatestDate.get(Calendar.MONTH)
        val day: Int = mLatestDate.get(Calendar.DAY_OF_MONTH)
        val nf: DecimalFormat = DecimalFormat("00")
        nf.roundingMode = RoundingMode.DOWN
        val f: StringBuilder = StringBuilder()
        FormatUtils.appendFormattedWithSuffix(year, nf, f, "-")
        val month_plus: Int = month + 1
        FormatUtils.appendFormattedWithSuffix(month_plus, nf, f, "-")
        // The string returned here, not the builder, is used as the date.
        val myDate = FormatUtils.formatDoubleToString(day, nf, f)
        val sdate: String = DateFormatUtils.formatDate(requireContext(), myDate)
        val tdate = resources.getString(R.string.backup_name)
        // The app name becomes a subfolder of the public Documents folder.
        val folderName = resources.getString(R.string.app_name)

        val fileName: String
        val mimetype: String


        // With exportFormat "pdf" the name ends in ".pdf"; any other value gives ".xls" with the
        // Excel MIME type.
        if (exportFormat == "pdf") {
            fileName = "$tdate $sdate.pdf"
            mimetype = "application/pdf"

        } else {
            fileName = "$tdate $sdate.xls"
            mimetype = "application/vnd.ms-excel"
        }

        // From Android 10 on, a MediaStore row is inserted under Documents/<app name>, and the Uri
        // it returns is the target. An exception from the insert is swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimetype)
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOCUMENTS + "/" + folderName
                )
            }
            try {
                exportUri = requireContext().contentResolver.insert(
                    MediaStore.Files.getContentUri("external"),
                    contentValues
                )
            } catch (e: Exception) {
                // a failed insert is ignored here
            }
        } else {
            val baseDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS
            )
            val domainlessPart = baseDir

            val folderToUse = File(domainlessPart, folderName)
            // The folder is created only if it is missing; if mkdirs fails, the export stops with
            // a toast.
            if (!folderToUse.exists() && !folderToUse.mkdirs()) {
                showToast(getResources().getString(R.string.backup_failed))
                return
            }

            val pdfFile = File(folderToUse, fileName)

            try {
                // The authority is the package name plus ".provider". getUriForFile throws
                // IllegalArgumentException for a file outside the provider's configured paths,
                // which ends the export with a toast.
                exportUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    pdfFile
                )
            } catch (e: IllegalArgumentException) {
                showToast(getResources().getString(R.string.backup_failed))
                return
            }

        }



        if (exportUri != null) {
        } else {
            showToast(getResources().getString(R.string.backup_failed))
            return
        }

        if (exportFormat == "pdf") {

            pdfUri = null
            // The PDF and the Excel branch both use the selected period.
            val db = reportViewModel.getEntriesBetween(startDate, accountName, period)

            // An entry with no "Expense" record for its code is skipped by the continue below, so
            // it never reaches the PDF.
            var sitesToPrint = ArrayList<ReportRow>()
            if (db != null) {
                for (index in 0 until db.size) {
                    val row = db.get(index)
                    val catCode = row.code
                    val catePosition = recordViewModel.getExpenseRecord(catCode, "Expense")
                    val catTotal =
                        viewModel.sumInRangeByKeyAndTag(startDate, endDate, accountIds, catCode)
                    val catAmount = row.amount
                    val catDescription = catePosition?.category ?: continue

                    val line = ReportRow(catCode, catAmount, catTotal, catDescription)
                    sitesToPrint.add(line)
                }
            }

            val arrayOutput = ArrayList<ArrayList<Pair<String, String>>>()

            // The task runs off the main thread; the dialog is shown first so it is visible while
            // the task works.
            val publishProgressExecutor = Executors.newSingleThreadExecutor()

            val alertDialog2 = AlertDialog.Builder(requireActivity(), R.style.AppDialog2Theme)
            alertDialog2.setCancelable(true)
            val promptsView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.export_progress, null)
            alertDialog2.setView(promptsView)

            progressDialog = alertDialog2.create()
            progressDialog!!.show()


            // The task gets the fragment, the rows and an empty output list.
            publishProgressExecutor.execute(
                TaskRunnable(
                    this,
                    4,
                    sitesToPrint,
                    arrayOutput
                )
            )


        } else {

            excelUri = null
            // The Excel rows are built the same way, but the sum comes from sumInRangeByTags with
            // a one-element category array and the end date last.
            val db = reportViewModel.getEntriesBetween(startDate, accountName, period)

            var sitesToPrint = ArrayList<ReportRow>()
            if (db != null) {
                for (index in 0 until db.size) {
                    val row = db.get(index)
                    val catCode = row.code
                    val catCodes = arrayOf(catCode)
                    val catePosition = recordViewModel.getExpenseRecord(catCode, "Expense")
                    val catTotal = viewModel.sumInRangeByTags(startDate, catCodes, accountIds, endDate)
                    val catAmount = row.amount
                    val catDescription = catePosition?.category ?: continue
                    val line = ReportRow(catCode, catAmount, catTotal, catDescription)
                    sitesToPrint.add(line)
                }
            }


            val publishProgressExecutor = Executors.newSingleThreadExecutor()

            val alertDialog2 = AlertDialog.Builder(requireActivity(), R.style.AppDialog2Theme)
            alertDialog2.setCancelable(true)
            val promptsView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.export_progress, null)
            alertDialog2.setView(promptsView)

            progressDialog = alertDialog2.create()
            progressDialog!!.show()

            // Unlike the PDF path, no output list is passed here.
            publishProgressExecutor.execute(ExportTask(this, sitesToPrint, 0))
        }


    }

    /**
     * Example: if endDate is 2 days and 5 hours ahead, toDays truncates to 2 and dayCount becomes
     * 3. If it is 3 days and some hours past, -3 becomes -2 and then 2. A parse failure leaves
     * dayCount unchanged.
     */
    fun updateSummary() {
        val date = Date(System.currentTimeMillis())
        val dateMillis: Long = date.time

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val dateDate = simpleDateFormat.parse(endDate)
            if (dateDate != null) {
                val difference: Long = dateDate.time - dateMillis
                dayCount = TimeUnit.MILLISECONDS.toDays(difference).toInt()
                dayCount = Math.abs(dayCount + 1)
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Reset so that repeated calls, such as after a range change, do not add to the old
        // totals.
        totalIncome = 0.0
        totalExpense = 0.0

        val db = reportViewModel.getEntriesBetween(startDate, accountName, period)

        var sites = ArrayList<ReportRow>()
        if (db != null) {
            for (index in 0 until db.size) {
                val row = db.get(index)
                val catCode = row.code
                val catePosition = recordViewModel.getExpenseRecord(catCode, "Expense")
                // A code without an "Expense" record is left out of both the list and the totals.
                if (catePosition != null) {
                    val catCodes = arrayOf(catCode)
                    val catTotal =
                        viewModel.sumInRangeByTags(startDate, catCodes, accountIds, endDate)
                    val catAmount = row.amount
                    val catDescription = catePosition.category
                    totalIncome += catAmount
                    totalExpense += catTotal
                    val line = ReportRow(catCode, catAmount, catTotal, catDescription)
                    sites.add(line)
                }
            }
        }

        adapter = CategoryAdapter2(requireActivity(), sites, dayCount)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(
            requireActivity()
        )


        val income = totalIncome
        val despenseTotal = totalExpense
        // Example: income 100 and expense 40 give 60, shown in exe_cat_color; zero or below uses
        // BUDGET_OVERSHOOT.
        val balance = income - despenseTotal

        val formattedDesp = CurrencyFormatter.formatAmount(income, requireActivity())
        val formattedDesp2 = CurrencyFormatter.formatAmount(despenseTotal, requireActivity())
        val formattedBalance = CurrencyFormatter.formatAmount(balance, requireActivity())

        binding.summaryText.text = formattedDesp
        binding.countText.text = formattedDesp2
        binding.emptyText.text = formattedBalance


        if (balance > 0) {
            binding.emptyText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.exe_cat_color
                )
            )
        } else {
            binding.emptyText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.BUDGET_OVERSHOOT
                )
            )
        }

        // The listener is set after each new adapter, because replacing the adapter would
        // otherwise lose it.
        adapter.setListener(object : CategoryAdapter2.OnItemClickListener {
            override fun onItemClicked(catCode: String, catDescription: String) {
                showAmountDialog(catCode, catDescription)


            }
        })
    }

    /**
     * Prefills an input with the current entry's formatted amount (0.0 when there is no entry).
     * Save passes the input, the entry (possibly null), the code and the description to
     * AmountConfirmListener.
     */
    fun showAmountDialog(catCode: String, catDescription: String) {
        val input = EditText(ContextThemeWrapper(requireActivity(), R.style.AppDialog2Theme))
        input.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        val symbols = DecimalFormatSymbols.getInstance()
        val sepchar = symbols.decimalSeparator
        // Accepts digits and both '.' and ',' whatever the locale's separator, so either can be
        // typed.
        input.keyListener = DigitsKeyListener.getInstance("0123456789.,")
        val manufacturer = Build.MANUFACTURER

        // On Samsung and LG devices with ',' as decimal separator, use the phone input type
        if ((manufacturer.lowercase() == "samsung") || (manufacturer.lowercase() == "lge")) if (Character.compare(
                sepchar,
                ','
            ) == 0
        ) {
            input.inputType = InputType.TYPE_CLASS_PHONE
        }

        input.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        val catEntry = reportViewModel.getEntry(startDate, catCode, accountName, period)
        val catAmount = catEntry?.amount ?: 0.0

        val formattedAmount = CurrencyFormatter.formatAmount(catAmount, requireActivity())
        input.setText(formattedAmount)

        val builder = AlertDialog.Builder(requireActivity(), R.style.AppDialog2Theme)

        builder.setTitle(resources.getString(R.string.select_amount))
        builder.setView(input)
        builder.setCancelable(true)
        builder.setPositiveButton(
            getResources().getString(R.string.saveButton),
            AmountConfirmListener(this, input, catEntry, catCode, catDescription, 1)
        )

        // Cancel is wired to ButtonClickListener; no other cancel handling is done here.
        builder.setNegativeButton(
            resources.getString(R.string.cancelButton), ButtonClickListener(
                25
            )
        )
        val alertDialog = builder.create()
        alertDialog.show()
    }



    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    fun showToast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The order matters: every lateinit field that updateSummary reads is assigned before
     * updateSummary runs at the end.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        this.rootView = inflater.inflate(R.layout.fab_list, container, false)

        // Tied to the view lifecycle, the menu provider is active only while RESUMED and is
        // removed when the view is destroyed.
        requireActivity().addMenuProvider(
            FragmentMenuProvider(this, 9),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )



        requireActivity().getWindow().setBackgroundDrawable(null)

        // The binding is inflated separately from rootView, and its root is what this method
        // returns.
        binding = FabListBinding.inflate(layoutInflater)
        val root = binding.root

        reportViewModel = ViewModelProvider(this).get(ReportViewModel::class.java)


        period = "Weekly"
        dayCount = 1

        // Only the first two elements are used, as start and end; the !! throws if either is null.
        val dates = com.bumptech.glide.e_2.c(requireActivity())


        startDate = dates[0]!!
        endDate = dates[1]!!

        // Both dates are reparsed to "yyyy-MM-dd" for DateFormatUtils, giving a title like "start
        // -> end". A parse error leaves the title unset.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            // Parse the date string to Date object
            val dateobject1 = simpleDateFormat.parse(startDate)
            val dateobject2 = simpleDateFormat.parse(endDate)
            val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            val startDate2 = simpleDateFormat2.format(dateobject1)
            val endDate2 = simpleDateFormat2.format(dateobject2)
            val dateReadable =
                DateFormatUtils.formatDate(requireActivity(), startDate2) + " -> " + DateFormatUtils.formatDate(
                    requireActivity(),
                    endDate2
                )
            binding.titleText.text = dateReadable

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val dialog = Dialog(requireActivity(), R.style.AppDialog2Theme)

        viewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        recordViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
        // Reads the "accounts" key from the "accounts" preferences file, falling back to
        // MainActivity.accountName when it is absent.
        accountName = requireContext().getSharedPreferences(
            "accounts",
            Context.MODE_PRIVATE
        )
            .getString("accounts", MainActivity.accountName)!!
        accountIds = arrayOf(accountName)


        // All three buttons share DateRangeClickListener with the fragment, told apart by the mode
        // passed.
        binding.menuButton.setOnClickListener(
            DateRangeClickListener(
                this,
                0
            )
        )

        binding.backButton.setOnClickListener(
            DateRangeClickListener(
                this,
                1
            )
        )

        binding.fab.setOnClickListener(
            DateRangeClickListener(
                this,
                2
            )
        )


        // Runs last because it reads the dates, account and all three view models set above.
        updateSummary()


        return root
    }


    companion object {
        /**
         * From Android 10 on, the export runs directly. Before that, it runs if
         * WRITE_EXTERNAL_STORAGE is granted; otherwise both storage permissions are requested, and
         * permissionLauncher's callback exports only if both come back granted.
         */
        @JvmStatic
        fun exportWithPermission(w: ExportReportFragment) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                w.exportReport()
            } else if (ContextCompat.checkSelfPermission(
                    w.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                w.exportReport()
            } else {
                // Permission not granted, request it
                w.permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            }
        }


    }


}

// A budget row's category code and amount, and the entries view model's sum of one category over
// a range, under the names this tab uses.
private val Budget.code: String get() = categoryName
private val Budget.amount: Double get() = budgetAmount
/**
 * Passes start, end, accounts and category unchanged to sumForCategory. sumInRangeByTags, used
 * elsewhere here, takes the end date last instead.
 */
private fun TransactionViewModel.sumInRangeByKeyAndTag(start: String, end: String, accounts: Array<String>, category: String) =
    sumForCategory(start, end, accounts, category)
