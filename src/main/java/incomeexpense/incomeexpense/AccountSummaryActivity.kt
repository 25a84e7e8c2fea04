/*
 * Shows one account's income, expense and balance per row for the chosen period, and exports those
 * rows. onCreate reads the account, wires the stepper and tab listeners, then clicks the tab saved
 * last time, so the first load follows the same path as a tap. Period methods such as
 * selectMonthlyPeriod set startDate and endDate and call updateDateRange, which writes the range
 * label and calls loadSummary to query the view model, fill the adapter and compute the totals.
 * Export reuses those entries and totals: createExportFile picks a target uri, and
 * ExportReportTask writes the file on a background thread.
 */
package incomeexpense.incomeexpense

import android.Manifest
import android.content.ContentValues
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdPolicy
import app.callbacks.CallbackDispatcher
import app.currency.CurrencyFormatter
import app.db.query.UiActionRunnable
import app.ui.binding.DashboardBinding2
import app.ui2.Coordinate
import app.ui2.DatePickerClickListener5
import app.ui2.DateRangeClickListener3
import app.ui2.DialogActionListener
import app.ui2.EntryViewModel2
import app.ui2.ExportReportTask
import app.ui2.MultiListener
import app.ui2.PeriodClickListener3
import app.ui2.SummaryAdapter
import app.tasks2.ActionRunnable
import app.ui2.TransferLabels
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Income, expense and balance of the chosen account per day, month or year of the chosen period,
 * with the period's totals; the list can be exported as PDF or Excel. The drawer starts it.
 */
class AccountSummaryActivity : BaseActivity() {
    lateinit var binding: DashboardBinding2
    lateinit var viewModel: EntryViewModel2
    lateinit var adapter: SummaryAdapter
    var prefsEditor: SharedPreferences.Editor? = null
    /**
     * A one-element array holding the account from the "accounts" preference, or an empty string
     * when that value is null.
     */
    @JvmField var accounts: Array<String>? = null
    @JvmField var categories: Array<String>? = null
    /**
     * Range bounds as date-time text, such as "yyyy-MM-dd 00:00:00" from the range sheet; when
     * either bound is null, loadSummary lists all dates.
     */
    @JvmField var startDate: String? = null
    @JvmField var endDate: String? = null
    /**
     * Only "Yearly" changes the query, to rows per month; every other value uses the per-range
     * query.
     */
    @JvmField var period: String = "All"
    /**
     * Rows of the last load, each a Coordinate with income in latitude, expense in longitude and
     * the row's date in timestamp; exportPdf writes this same list.
     */
    @JvmField var entries: List<Any?>? = null
    /**
     * Formatted totals kept after each load, so the PDF's total row matches the screen.
     */
    @JvmField var totalIncome: String = ""
    @JvmField var totalExpense: String = ""
    @JvmField var totalBalance: String = ""
    /**
     * Any value other than "pdf" gives an .xls name, the Excel MIME type and ExportReportTask kind
     * 1.
     */
    var fileType: String = "pdf"
    /**
     * Target of the current export; null when the file could not be created.
     */
    @JvmField var exportUri: Uri? = null

    /** Storage permission below Android 10; CallbackDispatcher 3 exports once it is granted. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CallbackDispatcher(this, 3))

    /** The adaptive banner ActionRunnable 3 places in binding.adContainer. */
    @JvmField var adView: AdView? = null

    companion object {
        const val DEFAULT_CODE = 0

        /** From Android 10 the export goes through MediaStore; below it, storage permission first. */
        @JvmStatic
        fun checkStoragePermission(activity: AccountSummaryActivity) {
            // From API 29 the MediaStore insert in createExportFile needs no storage permission;
            // below that, export starts at once only when write permission is already held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                activity.createExportFile()
            } else {
                activity.permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so the window is set to draw behind the
        // system bars before any content exists.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_summary)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Because the content now draws under the bars, the root layout's insets go to
        // MultiListener kind 0.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, MultiListener(0))
        // false asks for light status bar icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        title = resources.getString(R.string.title_activity_summary)

        viewModel = ViewModelProvider(this)[EntryViewModel2::class.java]
        // Transfers between payment methods of one account are no income or expense of it.
        categories = TransferLabels.transferNames
        // Falls back to MainActivity.defaultAccount when nothing was saved.
        val account = getSharedPreferences("accounts", MODE_PRIVATE).getString("accounts", MainActivity.defaultAccount)
        accounts = arrayOf(account ?: "")
        // The label above the period tabs shows the account; a tap on it picks another.
        binding.periodLabel.text = account
        binding.periodLabel.setOnClickListener(PeriodClickListener3(this, 7))

        adapter = SummaryAdapter(this)
        binding.entryList.adapter = adapter
        binding.entryList.layoutManager = LinearLayoutManager(this)

        // PeriodClickListener3 kinds are 0 previous, 1 next, 2 to 6 the day, week, month, year and
        // all tabs, and 7 the account label.
        binding.previousRangeButton.setOnClickListener(PeriodClickListener3(this, 0))
        binding.nextRangeButton.setOnClickListener(PeriodClickListener3(this, 1))
        binding.dailyTab.setOnClickListener(PeriodClickListener3(this, 2))
        binding.weeklyTab.setOnClickListener(PeriodClickListener3(this, 3))
        binding.monthlyTab.setOnClickListener(PeriodClickListener3(this, 4))
        binding.yearlyTab.setOnClickListener(PeriodClickListener3(this, 5))
        binding.allTab.setOnClickListener(PeriodClickListener3(this, 6))

        // The period shown last time; the tab listeners store it under "summaryPeriod".
        val tab = when (getSharedPreferences("summaryPeriod", MODE_PRIVATE).getString("summaryPeriod", "All")) {
            "Daily" -> binding.dailyTab
            "Weekly" -> binding.weeklyTab
            "Monthly" -> binding.monthlyTab
            "Yearly" -> binding.yearlyTab
            else -> binding.allTab
        }
        // performClick runs the chosen tab's listener at once, so it must follow the listener and
        // adapter setup above.
        tab.performClick()
        // Without ads the container is hidden and adView stays null, which the lifecycle methods
        // below allow for.
        if (AdPolicy.shouldShowAds(this)) {
            adView = AdView(this)
            // Posted, so ActionRunnable 3 runs on a later main-thread turn after onCreate has
            // returned.
            binding.adContainer.post(ActionRunnable(this, 3))
        } else {
            binding.adContainer.visibility = View.GONE
        }
    }

    override fun onPause() {
        // The banner pauses before the activity does, resumes after it and is destroyed before it;
        // ?. skips all three when no banner was made.
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The items are added in code, and their ids are the ones onOptionsItemSelected matches.
        menu.add(Menu.NONE, R.id.action_period, Menu.NONE, R.string.hint_period)
        menu.add(Menu.NONE, R.id.action_export, Menu.NONE, R.string.export)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_period -> showRangePicker()
            // Item 0 is PDF and item 1 is Excel; DialogActionListener kind 0 receives the chosen
            // index.
            R.id.action_export -> AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setItems(arrayOf(resources.getString(R.string.pdf), resources.getString(R.string.excel)),
                    DialogActionListener(this, 0))
                .show()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** The custom range sheet: today's whole day until other dates are picked. */
    fun showRangePicker() {
        val view = layoutInflater.inflate(R.layout.custom_date_range_layout, null)
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
        dialog.setContentView(view)
        // The two-digit form is handed to both pickers: 7 becomes "07", and DOWN truncates rather
        // than rounds, so 7.9 also gives "07".
        val format = DecimalFormat("00")
        format.roundingMode = RoundingMode.DOWN
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Opening the sheet already sets both fields to today's full day, 00:00:00 to 23:59:59,
        // before any date is picked or submit is pressed.
        startDate = "$day 00:00:00"
        endDate = "$day 23:59:59"
        val startText = view.findViewById<TextView>(R.id.textView_Date1)
        val endText = view.findViewById<TextView>(R.id.textView_Date2)
        startText.text = CurrencyFormatter.formatDate(this, startDate)
        endText.text = CurrencyFormatter.formatDate(this, endDate)
        // DatePickerClickListener5 kind 1 sets the start, kind 0 the end.
        view.findViewById<LinearLayout>(R.id.ll_date_1).setOnClickListener(DatePickerClickListener5(this, format, startText, 1))
        view.findViewById<LinearLayout>(R.id.ll_date_2).setOnClickListener(DatePickerClickListener5(this, format, endText, 0))
        view.findViewById<Button>(R.id.submit).setOnClickListener(DateRangeClickListener3(this, dialog, 0))
        dialog.show()
    }

    /** The monthly tab: this month, as the month start setting defines it. */
    fun selectMonthlyPeriod() {
        selectTab(binding.monthlyTab)
        val range = com.bumptech.glide.e_2.b(this)
        startDate = range[0]
        endDate = range[1]
        // Saved under the key onCreate reads, so the next visit reopens the monthly tab; apply
        // writes in the background.
        prefsEditor = getSharedPreferences("summaryPeriod", MODE_PRIVATE).edit()
        prefsEditor!!.putString("summaryPeriod", "Monthly")
        prefsEditor!!.apply()
        updateDateRange(resources.getString(R.string.hint_period))
    }

    private fun selectTab(selected: TextView) {
        for (tab in arrayOf(binding.dailyTab, binding.weeklyTab, binding.monthlyTab, binding.yearlyTab, binding.allTab)) {
            // Only the selected tab gets the selected state and the accent colour, and the other
            // four are reset.
            tab.isSelected = tab == selected
            tab.setTextColor(ContextCompat.getColor(this, if (tab == selected) R.color.colorAccent else R.color.colorBlackLight3))
        }
    }

    /** Shows the range of the current period under the label and loads it. */
    fun updateDateRange(label: String) {
        // Both steppers are made visible on every update.
        binding.previousRangeButton.visibility = View.VISIBLE
        binding.nextRangeButton.visibility = View.VISIBLE
        val from = CurrencyFormatter.formatDate(this, startDate)
        val to = CurrencyFormatter.formatDate(this, endDate)
        // When both ends format alike, as for a single day, the date shows once; otherwise it
        // reads "label: from -> to".
        binding.rangeText.text = if (from == to) "$label: $from" else "$label: $from -> $to"
        loadSummary()
    }

    /** Rows per day (per month for a year, per year for all dates) and the totals of the rows. */
    fun loadSummary() {
        // A null bound gives all dates through listByCategoryIds, "Yearly" uses getEntriesInYear,
        // and anything else uses getEntriesInRange; the last two take the start first and the end
        // last.
        entries = if (startDate == null || endDate == null) viewModel.listByCategoryIds(categories, accounts)
            else if (period == "Yearly") viewModel.getEntriesInYear(startDate, categories, accounts, endDate)
            else viewModel.getEntriesInRange(startDate, categories, accounts, endDate)
        adapter.setItems(entries)
        var income = 0.0
        var expense = 0.0
        // A null list counts as empty and gives zero totals; rows of 100/40 and 50/70 give income
        // 150, expense 110 and balance 40.
        for (row in entries.orEmpty()) {
            income += (row as Coordinate).latitude
            expense += row.longitude
        }
        totalIncome = CurrencyFormatter.formatAmount(income, this)
        totalExpense = CurrencyFormatter.formatAmount(expense, this)
        totalBalance = CurrencyFormatter.formatAmount(income - expense, this)
        binding.incomeText.text = totalIncome
        binding.expenseText.text = totalExpense
        binding.balanceText.text = totalBalance
    }

    /**
     * Same as createExportFile under another name.
     */
    fun prepareExportFile() = createExportFile()

    /** The export file in Documents/<app name>, then the chosen writer on a background thread. */
    fun createExportFile() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The name is the report title, a space, today's formatted date and the extension.
        val name = resources.getString(R.string.report) + " " + CurrencyFormatter.formatDate(this, today) +
            if (fileType == "pdf") ".pdf" else ".xls"
        val mimeType = if (fileType == "pdf") "application/pdf" else "application/vnd.ms-excel"
        val folder = resources.getString(R.string.app_name)
        exportUri = try {
            // From API 29 the target is a MediaStore row under Documents/<app name>; below that it
            // is a file in the public Documents folder, shared through FileProvider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/" + folder)
                contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
            } else {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), folder)
                dir.mkdirs()
                // The authority must match a provider declared as "$packageName.provider", or
                // getUriForFile throws and the catch leaves the uri null.
                FileProvider.getUriForFile(this, "$packageName.provider", File(dir, name))
            }
        } catch (e: Exception) {
            null
        }
        // Any failure above leaves the uri null, so the toast shows and no task starts.
        if (exportUri == null) {
            Toast.makeText(this, resources.getString(R.string.failed_to_create_export_file), Toast.LENGTH_SHORT).show()
            return
        }
        // Each export gets a new single-thread executor; ExportReportTask kind 0 writes PDF and
        // kind 1 writes Excel.
        Executors.newSingleThreadExecutor().execute(ExportReportTask(this, if (fileType == "pdf") 0 else 1))
    }

    /** The rows and totals as a PDF table in exportUri; opened when written. */
    fun exportPdf() {
        try {
            // A null stream returns before the UI step at the end; any exception, a null exportUri
            // included, is printed and the UI step still runs.
            val stream = contentResolver.openOutputStream(exportUri!!) ?: return
            val document = Document()
            // The writer has to be attached before open, so the document's content goes to the
            // stream.
            PdfWriter.getInstance(document, stream)
            document.open()
            // The heading holds the title, the accounts joined with ", ", the range label as it
            // stands on screen, and a blank line.
            val heading = Paragraph(resources.getString(R.string.title_activity_summary) + "\n" +
                accounts.orEmpty().joinToString() + "\n" + binding.rangeText.text + "\n\n")
            heading.alignment = Element.ALIGN_CENTER
            document.add(heading)
            // Four columns, with cells filling rows left to right, so every four addCell calls
            // make one row: the header, one row per entry, then the totals.
            val table = PdfPTable(4)
            for (title in arrayOf(R.string.date, R.string.income, R.string.expense, R.string.balance)) {
                table.addCell(resources.getString(title))
            }
            for (row in entries.orEmpty()) {
                val item = row as Coordinate
                table.addCell(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(item.timestamp)))
                table.addCell(CurrencyFormatter.formatAmount(item.latitude, this))
                table.addCell(CurrencyFormatter.formatAmount(item.longitude, this))
                // The row balance is income minus expense, so 100 and 40 give 60.
                table.addCell(CurrencyFormatter.formatAmount(item.latitude - item.longitude, this))
            }
            table.addCell(resources.getString(R.string.total3))
            table.addCell(totalIncome)
            table.addCell(totalExpense)
            table.addCell(totalBalance)
            document.add(table)
            // Closing the document finishes the PDF; without it the file is left incomplete.
            document.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Posted to the UI thread because this method runs on the background executor.
        runOnUiThread(UiActionRunnable(5, this, arrayOf<File?>(null)))
    }
}
