/*
 * Shows expense totals per category for a chosen period as a pie chart and a list, and exports
 * those same rows as a PDF or an .xls file. The period tabs set startDate and endDate, or clear
 * both for all entries. applyDateRange orders and displays the range, then loadData runs database
 * queries on EntryRoomDatabase.databaseExecutor, waits on their Futures and rebuilds values,
 * labels, the chart and rows. checkPermissionAndExport leads to exportReport, which creates
 * exportUri and then writes the workbook inline, or shows progressDialog and hands work to
 * PdfOpenTask on a new thread. The exporters read rows, so loadData must have run first, and
 * exportType must be set before exportReport.
 */
package app.ui2

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.media.session.a_2
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.e_2
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Image
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.FontSelector
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter

import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.MainActivity
import incomeexpense.incomeexpense.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.math.abs

import app.amount.AmountFormatter
import app.callbacks.CallbackDispatcher as PermissionResultCallback
import app.cell.BorderStyle
import app.cell.Cell
import app.cell.CellStyle
import app.chartutil.ChartColors
import app.chartutil.ChartUtils
import app.colors.Colors
import app.compat.ColorCompat
import app.db.query.CurrencyFormatter
import app.common.ActionHandler as EntryRepository
import app.ui2.ExpenseQueryCallable as FilterQueryTask
import app.ui2.ReportQueryTask as RangeQueryTask
import app.font.FontProvider
import app.format.TextFormatHelper
import app.interop.CallbackAdapter
import app.piedata.PieDataSetBuilder
import app.piedata.PieEntrySet
import app.table.WorkbookWriter
import app.util.StringBuilderUtil
import app.valueformat.SliceValueFormatter
import app.workbook.WorkbookOptions

/**
 * A Fragment whose views, view models and filters are all bound in onCreateView; the lateinit
 * fields throw if a select, load or export method runs before that.
 */
class ReportFragment3 : Fragment() {

    /**
     * Configured once in onCreateView; loadData replaces its data and center text on every reload.
     */
    lateinit var pieChart: PieChart
    /**
     * One magnitude per chart slice, index-aligned with labels; for example, a category total of
     * -120.5 is stored as 120.5f.
     */
    lateinit var values: FloatArray
    /**
     * Slice names in the same order as values, taken from the category-name query in loadData.
     */
    lateinit var labels: Array<String?>
    /**
     * Start of the range as a "yyyy-MM-dd HH:mm:ss" string; when it and endDate are both null,
     * loadData uses the whole-data queries.
     */
    @JvmField
    var startDate: String? = null
    /**
     * End of the range, in the same layout as startDate; applyDateRange may swap the two so that
     * this one is the later.
     */
    @JvmField
    var endDate: String? = null
    /**
     * Holds the default period name ("All", "Daily", "Weekly", "Monthly" or "Yearly") that
     * onCreateView reads from preferences.
     */
    @JvmField
    var period: String? = null

    /**
     * Shows either the "all" string or "start -> end"; the prev and next buttons are hidden
     * whenever no range is set.
     */
    lateinit var periodText: TextView
    lateinit var prevButton: ImageButton
    lateinit var nextButton: ImageButton

    /**
     * Both view models come from this fragment's own ViewModelStore in onCreateView, so they are
     * scoped to this fragment.
     */
    lateinit var viewModel: EntryViewModel2

    lateinit var categoryViewModel: CategoryViewModel

    lateinit var rootView: View


    /**
     * Category filter passed to every query in loadData; it is copied from
     * CategoryLists.categories when the view is created.
     */
    lateinit var categories: Array<String>

    /**
     * Holds one element, the account name stored under "accounts", which defaults to
     * MainActivity.accountName; it filters every query.
     */
    lateinit var accounts: Array<String?>

    /**
     * Switches to the all-entries view: both range ends are cleared, so loadData takes its
     * unranged branch.
     */
    fun selectAll() {
        yearlyTab.isSelected = false
        weeklyTab.isSelected = false
        monthlyTab.isSelected = false
        allTab.isSelected = true
        dailyTab.isSelected = false


        // The selected tab gets orchid as its first text color and the other four get black, so
        // exactly one tab is highlighted.
        TextFormatHelper.setFirstTextColor(this, R.color.black, yearlyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, weeklyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, monthlyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.orchid, allTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, dailyTab)

        // Both ends must be null for the all-entries queries; if only one were cleared, loadData
        // would still take the unranged branch, but the Excel export would print a period line.
        startDate = null
        endDate = null
        // With no range there is nothing to step, so prev and next are hidden.
        prevButton.visibility = View.GONE
        nextButton.visibility = View.GONE
        periodText.text = resources.getString(R.string.all)
        // Calls loadData directly rather than applyDateRange, because there are no date strings to
        // parse.
        loadData()
    }

    /**
     * Selects the daily tab and sets the range from e_2.a() before the shared range handling runs.
     */
    fun selectDaily() {
        yearlyTab.isSelected = false
        weeklyTab.isSelected = false
        monthlyTab.isSelected = false
        allTab.isSelected = false
        dailyTab.isSelected = true

        TextFormatHelper.setFirstTextColor(this, R.color.black, yearlyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, weeklyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, monthlyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, allTab)
        dailyTab.setTextColor(ColorCompat.getColor(requireContext(), R.color.orchid))

        // Elements 0 and 1 of the returned array become startDate and endDate; applyDateRange
        // parses them as "yyyy-MM-dd HH:mm:ss", so any other layout leaves periodText unchanged.
        val dates = e_2.a()
        startDate = dates[0]
        endDate = dates[1]
        val label: String = resources.getString(R.string.today)
        applyDateRange()
    }

    /**
     * Selects the weekly tab; the range comes from e_2.c, which is given the activity.
     */
    fun selectWeekly() {
        yearlyTab.isSelected = false
        weeklyTab.isSelected = true
        monthlyTab.isSelected = false
        allTab.isSelected = false
        dailyTab.isSelected = false


        TextFormatHelper.setFirstTextColor(this, R.color.black, yearlyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.orchid, weeklyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, monthlyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, allTab)
        dailyTab.setTextColor(ColorCompat.getColor(requireContext(), R.color.black))

        // As in the daily case, elements 0 and 1 become start and end, and applyDateRange may swap
        // them.
        val dates = e_2.c(requireActivity())
        startDate = dates[0]
        endDate = dates[1]
        val label: String = resources.getString(R.string.this_week)
        applyDateRange()
    }

    /**
     * Selects the monthly tab; the range comes from e_2.b.
     */
    fun selectMonthly() {
        yearlyTab.isSelected = false
        weeklyTab.isSelected = false
        monthlyTab.isSelected = true
        allTab.isSelected = false
        dailyTab.isSelected = false

        TextFormatHelper.setFirstTextColor(this, R.color.black, yearlyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, weeklyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.orchid, monthlyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, allTab)
        dailyTab.setTextColor(ColorCompat.getColor(requireContext(), R.color.black))

        // Elements 0 and 1 of the array become the range ends before applyDateRange runs.
        val dates = e_2.b(requireContext())
        startDate = dates[0]
        endDate = dates[1]
        applyDateRange()
    }

    /**
     * Selects the yearly tab; the range comes from e_2.d.
     */
    fun selectYearly() {
        yearlyTab.isSelected = true
        weeklyTab.isSelected = false
        monthlyTab.isSelected = false
        allTab.isSelected = false
        dailyTab.isSelected = false


        TextFormatHelper.setFirstTextColor(this, R.color.orchid, yearlyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, weeklyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, monthlyTab)
        TextFormatHelper.setFirstTextColor(this, R.color.black, allTab)
        dailyTab.setTextColor(ColorCompat.getColor(requireContext(), R.color.black))


        // Elements 0 and 1 of the array become the range ends before applyDateRange runs.
        val dates = e_2.d(requireContext())
        startDate = dates[0]
        endDate = dates[1]
        applyDateRange()
    }

    /**
     * Normalizes and shows the current range, reveals the stepping buttons, then reloads the data.
     * The display and the swap happen only when both strings parse; the buttons and the reload
     * happen either way.
     */
    fun applyDateRange() {
        // Must match the layout of startDate and endDate, because a mismatch throws ParseException
        // and skips the swap and the display.
        val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val start: Date = format.parse((startDate))
            val end: Date = format.parse((endDate))


            // Keeps startDate no later than endDate; if the tabs or stepping produce them in
            // reverse order, the two strings trade places before the queries use them.
            if (start.after(end)) {
                val temp: String? = startDate
                startDate = endDate
                endDate = temp
            }


            val outputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // Each end is formatted for display through CurrencyFormatter.formatDate and joined
            // with " -> ", giving text such as "<start> -> <end>".
            val date1 = CurrencyFormatter.formatDate(requireActivity(), startDate)
            val date2 = CurrencyFormatter.formatDate(requireActivity(), endDate)

            val displayPeriod = "$date1 -> $date2"
            periodText.text = displayPeriod

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        prevButton.visibility = View.VISIBLE
        nextButton.visibility = View.VISIBLE


        // Runs after the swap, so the queries receive the ordered range.
        loadData()
    }

    /**
     * Per-category rows for the list and both exports; null until loadData first runs, and
     * replaced by a new list on each run.
     */
    @JvmField
    var rows: ArrayList<ReportRow>? = null


    /**
     * Rebuilds the chart, the total and the list from queries that run on
     * EntryRoomDatabase.databaseExecutor. The calling thread waits on each Future.get, so this
     * blocks until every query returns. Slice i takes its name from categories2[i] and its size
     * from values[i], which relies on the name query and the value query returning matching order
     * and length.
     */
    fun loadData() {
        val reportEntries = ArrayList<PieEntry>()
        // A fresh list on each call, so rows from an earlier period never carry into the new list
        // or into an export.
        rows = ArrayList<ReportRow>()

        val from = startDate
        val to = endDate

        val categories2: Array<String>
        val values: Array<Double>
        val totalAmount: Double
        val entries: List<NamedAmount?>

        // A range exists only when both ends are set; otherwise the unranged queries run.
        if (from != null && to != null) {
            // These entries drive the list rows below, separately from the slice queries.
            entries = viewModel.getEntriesInRangeFiltered(from, this.categories, this.accounts, to)

            val repository = viewModel.repository
            val rangeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // If parsing fails, the affected end becomes 0L milliseconds; when only the end fails
            // to parse, the start keeps its real time and the end is 0.
            var rangeStart: Date? = null
            var rangeEnd: Date? = null
            try {
                rangeStart = rangeFormat.parse(from)
                rangeEnd = rangeFormat.parse(to)
            } catch (e: ParseException) {
                e.printStackTrace()
                rangeEnd = null
            }
            val startMillis = if (rangeStart != null) rangeStart.time else 0L
            val endMillis = if (rangeEnd != null) rangeEnd.time else 0L
            // Category names for the range
            val categoryFuture: Future<*> = EntryRoomDatabase.databaseExecutor.submit(
                RangeQueryTask(repository, startMillis, endMillis, this.categories, this.accounts, 0)
            )
            var categoryList: List<*>? = null
            try {
                // Blocks until the executor finishes the query; an interruption or a failure
                // inside the task is printed and leaves the list null.
                categoryList = categoryFuture.get() as List<*>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
                categoryList = null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                categoryList = null
            }
            // This name order fixes the slice order and the length of values and labels.
            categories2 = (categoryList as List<String>).toTypedArray()

            val valueRepository = viewModel.repository
            // Parses the same strings again, so these millisecond bounds equal the ones given to
            // the name query.
            val valueFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var valueStart: Date? = null
            var valueEnd: Date? = null
            try {
                valueStart = valueFormat.parse(from)
                valueEnd = valueFormat.parse(to)
            } catch (e: ParseException) {
                e.printStackTrace()
                valueEnd = null
            }
            val valueStartMillis = if (valueStart != null) valueStart.time else 0L
            val valueEndMillis = if (valueEnd != null) valueEnd.time else 0L
            // Category totals for the range
            val valueFuture: Future<*> = EntryRoomDatabase.databaseExecutor.submit(
                RangeQueryTask(valueRepository, valueStartMillis, valueEndMillis, this.categories, this.accounts, 9)
            )
            var valueList: List<*>? = null
            try {
                // Waits on the totals query the same way as the name query above.
                valueList = valueFuture.get() as List<*>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
                valueList = null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                valueList = null
            }
            // Index i here must belong to the category at index i of categories2, because the
            // slice loop reads both arrays by the same index.
            values = (valueList as List<Double>).toTypedArray()

            // The filtered sum over the range; it becomes the center text and the denominator of
            // every row percentage.
            totalAmount = viewModel.sumInRangeWithFilter(from, this.categories, this.accounts, to)
        } else {
            // All-entries branch: the same two-query pattern, but without millisecond bounds.
            val repository = viewModel.repository
            // Category names over all entries
            val categoryFuture: Future<*> = EntryRoomDatabase.databaseExecutor.submit(
                FilterQueryTask(repository, this.categories, this.accounts, 21)
            )
            var categoryList: List<*>? = null
            try {
                categoryList = categoryFuture.get() as List<*>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
                categoryList = null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                categoryList = null
            }
            // The list rows for the unranged view come from this call rather than from the names
            // query.
            entries = viewModel.getEntriesByIds(this.categories, this.accounts)
            categories2 = (categoryList as List<String>).toTypedArray()

            val valueRepository = viewModel.repository
            // Category totals over all entries
            val valueFuture: Future<*> = EntryRoomDatabase.databaseExecutor.submit(
                FilterQueryTask(valueRepository, this.categories, this.accounts, 25)
            )
            var valueList: List<*>? = null
            try {
                valueList = valueFuture.get() as List<*>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
                valueList = null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                valueList = null
            }
            values = (valueList as List<Double>).toTypedArray()
            // The unranged total, used the same way as the ranged sum.
            totalAmount = viewModel.sumByIdsAll(this.categories, this.accounts)
        }

        // The local values array shadows this field, so the field is reached through this.values;
        // both slice arrays are sized by the name count.
        this.values = FloatArray(categories2.size)
        this.labels = arrayOfNulls(categories2.size)

        // Placeholder center text until the formatted total replaces it after the row loop.
        pieChart.setCenterText(resources.getString(R.string.total) + " null")
        pieChart.setCenterTextSize(16f)

        // Each slice carries its index i as entry data, matching its position in labels and
        // values.
        for (i in categories2.indices) {
            this.labels[i] = categories2[i]
            // Slices use magnitudes, because negative totals cannot be drawn as pie areas; for
            // example, -50.0 becomes 50f.
            this.values[i] = abs(values[i]).toFloat()
            reportEntries.add(PieEntry(this.values[i], this.labels[i], i))
        }

        // Spacing of 10 is converted from dp to pixels, so the gap between slices scales with
        // screen density.
        val expense = PieEntrySet(reportEntries)
        expense.applyDefaults()
        expense.spacing = ChartUtils.dpToPx(10f)
        val config = PieDataSetBuilder(expense)
        config.setFormatter(SliceValueFormatter(2))
        config.setFormatter(SliceValueFormatter(1, 0.toByte()))
        config.setTextSize(14f)
        config.setTextColor(Color.BLACK)
        // The six palettes are concatenated in a fixed order, so slice i takes the i-th color of
        // this combined list.
        val colors: MutableList<Int?> = ArrayList<Int?>()

        for (c in ChartColors.paleColors) colors.add(c)
        for (c in ChartColors.brightColors) colors.add(c)
        for (c in ChartColors.vividColors) colors.add(c)
        for (c in ChartColors.mutedColors) colors.add(c)
        for (c in ChartColors.pastelColors) colors.add(c)
        for (c in ChartColors.materialColors) colors.add(c)

        expense.colors = colors

        val expenseData = config
        // The new data is set, any earlier selection is cleared with highlightValues(null), and
        // invalidate forces a redraw.
        pieChart.setData(expenseData)

        pieChart.highlightValues(null)

        pieChart.invalidate()

        // The legend is off; the names appear in the list rows instead.
        pieChart.getLegend().setEnabled(false)

        // Rows come from entries, not from the slice names, and each row takes the slice color at
        // the same index, so rows and slices line up only when both queries return categories in
        // the same order.
        for (i in entries.indices) {
            val dynamicLabels = entries.get(i)
            // A null entry throws here, since the row needs its name and amount.
            val na = dynamicLabels!!
            val categories = na.name

            // Stays an empty string when no category matches or the fragment is detached, so the
            // adapter receives "" rather than null in those cases.
            var drawable: String? = ""

            // The localized transfer name maps to the fixed "ic_transfer" resource name; every
            // other name is looked up as an "Expense" category, and its category field is used as
            // the resource name.
            if (categories == resources.getString(R.string.transfer)) {
                if (context != null) {
                    drawable = "ic_transfer"
                }
            } else {
                val category = categoryViewModel.findCategory((categories), "Expense")
                if (context != null && category != null) {
                    drawable = category.category
                }
            }
            val color1 = expense.colorAt(i)

            // The percentage is the entry's amount over the total times 100; for example, 25 of
            // 200 gives 12.5. A zero total gives NaN or Infinity, following Double division.
            val row = ReportRow(
                categories,
                drawable,
                na.amount,
                (na.amount / totalAmount) * 100.0,
                color1
            )
            rows!!.add(row)
        }

        // The formatted total replaces the placeholder in the chart center and also fills the
        // total_report view.
        val total = AmountFormatter.format(totalAmount, context)
        pieChart.setCenterText(resources.getString(R.string.total) + " " + total)

        rootView.findViewById<TextView>(R.id.total_report).setText(total)

        // A new adapter and layout manager are installed on each load, so the list always shows
        // the latest rows object.
        val adapter = EntryListAdapter(requireActivity(), rows)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.list_view)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.setAdapter(adapter)

        // The click listener is attached after the adapter is created; it receives this fragment,
        // the adapter and the arguments 16 and false.
        adapter.onItemClickListener = EntryRepository(this, 16, adapter, false)
    }

    /**
     * Shown while the PDF is written; generatePdf dismisses it on a missing output stream, and
     * onDestroy dismisses it if it is set.
     */
    @JvmField
    var progressDialog: AlertDialog? = null

    /**
     * "pdf" selects the PDF path, and any other value selects the .xls path; it must be assigned
     * before exportReport runs, because it is lateinit.
     */
    lateinit var exportType: String

    /**
     * Registered as a property initializer, so it exists before the fragment is created, which the
     * Activity Result API requires; permission answers go to PermissionResultCallback with
     * argument 6.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this, 6)
    )

    /**
     * Set at the end of generatePdf, to exportUri from Android 10 on, or to a FileProvider URI for
     * the written file on older versions.
     */
    @JvmField
    var shareUri: Uri? = null


    /**
     * Creates the destination URI for a report named "<report> <date>" with a .pdf or .xls
     * extension, then writes the report. On Android 10 and later the file is inserted through
     * MediaStore under Documents/<folder>. Older versions use a FileProvider URI for a file in the
     * public Documents folder. PDF writing moves to another thread, while the workbook is written
     * on the calling thread.
     */
    fun exportReport() {
        val cal: Calendar = Calendar.getInstance()
        val year: Int = cal.get(Calendar.YEAR)
        val month: Int = cal.get(Calendar.MONTH)
        val dayOfMonth: Int = cal.get(Calendar.DAY_OF_MONTH)
        // The "00" pattern pads numbers to at least two digits; the month is incremented because
        // Calendar.MONTH counts from 0, so January is passed as 1.
        val decf: DecimalFormat = DecimalFormat("00")

        val sb2 = TextFormatHelper.newBuilderWithRounding(decf, RoundingMode.DOWN)
        TextFormatHelper.appendFormattedWithSuffix(
            year,
            decf,
            sb2,
            "-"
        )
        TextFormatHelper.appendFormattedWithSuffix(
            (month + 1),
            decf,
            sb2,
            "-"
        )

        val `val` = TextFormatHelper.formatDoubleToString(
            dayOfMonth,
            decf,
            sb2
        )
        // The formatted date appears in the file name, so the display format also decides the
        // name.
        val date = CurrencyFormatter.formatDate(context, `val`)

        val folder = resources.getString(R.string.excel_folder)

        val excelFileName: String
        val excelMime: String

        // The MIME type must match the extension so that MediaStore and viewer apps treat the file
        // correctly.
        if (exportType == "pdf") {
            excelFileName = resources.getString(R.string.report) + " " + date + ".pdf"
            excelMime = "application/pdf"
        } else {
            excelFileName = resources.getString(R.string.report) + " " + date + ".xls"
            excelMime = "application/vnd.ms-excel"
        }

        // From Android 10, files under shared Documents are created through a MediaStore insert,
        // with no storage permission, which is why checkPermissionAndExport skips the request
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, excelFileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, excelMime)
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                StringBuilderUtil.appendAll(
                    StringBuilder(),
                    Environment.DIRECTORY_DOCUMENTS,
                    "/",
                    folder
                )
            )

            try {
                val resolver: ContentResolver = requireContext().getContentResolver()
                val collection: Uri = MediaStore.Files.getContentUri("external")


                // insert returns null when the row cannot be created, and the null check after
                // this block catches that case.
                exportUri = resolver.insert(collection, values)
            } catch (e: Exception) {
            }
        } else {
            // On older versions the folder is created under public Documents; if it neither exists
            // nor can be made, a toast is shown and the export stops.
            val docsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val appDir = File(docsDir, folder)
            if (!appDir.exists() && !appDir.mkdirs()) {
                showToast(resources.getString(R.string.error))
                return
            }
            val excelFile = File(appDir, excelFileName)

            try {
                // The authority "<package>.provider" must match a FileProvider declared by the
                // app; a path outside its configured roots throws IllegalArgumentException, which
                // is reported with a toast.
                exportUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().getPackageName() + ".provider",
                    excelFile
                )
            } catch (e: IllegalArgumentException) {
                showToast(resources.getString(R.string.error))
                return
            }
        }

        // Both storage paths converge here, so no writing starts without a destination URI.
        if (exportUri == null) {
            showToast(resources.getString(R.string.error))
            return
        }

        // PDF: a cancelable progress dialog is shown, and PdfOpenTask with argument 0 runs on a
        // new single-thread executor, off the UI thread.
        if (exportType == "pdf") {
            val builder = AlertDialog.Builder(requireActivity(), R.style.ProgressDialogTheme)
            builder.setCancelable(true)
            val view = LayoutInflater.from(requireActivity()).inflate(R.layout.progress_dialog, null)
            builder.setView(view)
            this.progressDialog = builder.create()
            this.progressDialog!!.show()

            val executor = Executors.newSingleThreadExecutor()

            executor.execute(PdfOpenTask(this, 0))
        } else {
            // Excel: the date string is built again the same way and becomes the first cell of the
            // sheet.
            val cal1: Calendar = Calendar.getInstance()
            val year1: Int = cal1.get(Calendar.YEAR)
            val month1: Int = cal1.get(Calendar.MONTH)
            val dayOfMonth1: Int = cal1.get(Calendar.DAY_OF_MONTH)
            val decf1: DecimalFormat = DecimalFormat("00")

            val sb2d = TextFormatHelper.newBuilderWithRounding(decf1, RoundingMode.DOWN)
            TextFormatHelper.appendFormattedWithSuffix(
                year1,
                decf1,
                sb2d,
                "-"
            )
            TextFormatHelper.appendFormattedWithSuffix(
                (month1 + 1),
                decf1,
                sb2d,
                "-"
            )

            val value1 = TextFormatHelper.formatDoubleToString(
                dayOfMonth1,
                decf1,
                sb2d
            )
            val date1 = CurrencyFormatter.formatDate(
                activity,
                value1
            )

            // This timestamp name is used only for the pre-Android 10 file; the time part uses
            // dashes.
            val fileFormat1 = SimpleDateFormat("yyyy-MMM-dd HH-mm-ss", Locale.getDefault())
            val fileName2 = fileFormat1.format(cal1.getTime())
            val xls = ".xls"
            val xlsFileNameFinal = AppUtils.concat(fileName2, xls)

            val options = WorkbookOptions()

            val enLocale = Locale("en", "EN")

            // File used on the legacy (pre-Q) storage path
            var excelFile: File? = null


            var workbook: WorkbookWriter? = null
            try {
                // From Android 10 the workbook goes straight to the MediaStore URI's stream. A
                // null stream shows a toast and stops.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val outputStream = requireContext().getContentResolver().openOutputStream(exportUri!!)
                    if (outputStream == null) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.error),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    try {
                        // If the workbook cannot be created it stays null; the sheet is skipped,
                        // but the open dialog below still runs.
                        workbook = e_2.B(outputStream, options)
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                        workbook = null
                    }
                } else {
                    // Before Android 10 the workbook is written to <external storage>/<report
                    // string>/<timestamp>.xls, and the open URI is later built from that same
                    // file.
                    val picDir = Environment.getExternalStorageDirectory()
                    val workbookDir = File(picDir.absolutePath + "/" + resources.getString(R.string.report))
                    if (!workbookDir.isDirectory()) {
                        val ilst: Boolean = workbookDir.mkdirs()
                    }
                    excelFile = File(workbookDir, xlsFileNameFinal)
                    try {
                        workbook = e_2.A(excelFile, options)
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                        workbook = null
                    }
                }

                val from = startDate
                val to = endDate

                // A period line is written when either end is set; otherwise the cell holds a
                // single space.
                val showDate =
                    (from != null || to != null)

                val period = if (showDate) {
                    val date11 =
                        CurrencyFormatter.formatDate(
                            activity,
                            from
                        )
                    val date21 = CurrencyFormatter.formatDate(activity, to)
                    "${resources.getString(R.string.showing_page)} $date11 ${resources.getString(R.string.to)} $date21"
                } else {
                    " "
                }

                // Both fonts use BorderStyle(0) and differ only in color; headerStyle is applied
                // to the amount column and the total.
                val headerFont = BorderStyle(0)
                headerFont.setColor(Colors.highlight)

                val dataFont = BorderStyle(0)
                dataFont.setColor(Colors.normal)

                val headerStyle = CellStyle(headerFont)
                val dataStyle = CellStyle(dataFont)

                // Cell takes the column first and the row second, as the data loop shows by
                // varying only the second value. Layout: column 0 holds the date, name/address and
                // period in rows 0–2. Row 3 holds the headers in columns 1–3, data starts at row
                // 4, and the total follows.
                if (workbook != null) {
                    val sheet = workbook.createSheet(
                        resources.getString(R.string.detailed_report)
                    )

                    sheet.addCell(Cell(0, 0, date1))

                    val nameAddressPrefs = requireActivity().getSharedPreferences("nameAddress", Context.MODE_PRIVATE)
                    // Defaults to an empty string when the "nameAddress" preference is absent, so
                    // the cell is written either way.
                    val nameAddress = nameAddressPrefs.getString("nameAddress", "")

                    sheet.addCell(Cell(0, 1, nameAddress))

                    sheet.addCell(Cell(0, 2, period))

                    sheet.addCell(Cell(1, 3, resources.getString(R.string.details)))

                    val c = Cell(2, 3, resources.getString(R.string.amount))
                    c.setStyle(headerStyle)
                    sheet.addCell(c)

                    sheet.addCell(Cell(3, 3, "%"))

                    // Throws if rows is still null, that is, if loadData has not run; any
                    // exception in this block ends in the error toast.
                    val size = rows!!.size
                    // The sheet total sums the row amounts and is not the queried total from
                    // loadData.
                    var totalAny1 = 0.0
                    // Row after which the total line is written
                    var r = 5

                    for (i in 0 until size) {
                        val details = rows!![i].name

                        val total = rows!![i].amount
                        val percentage = rows!![i].percent

                        totalAny1 += total

                        val exportData1 = AmountFormatter.format(total, activity)

                        // The percentage goes through the amount formatter too, then gets a " %"
                        // suffix.
                        val perc = AmountFormatter.format(percentage, activity)

                        sheet.addCell(Cell(1, i + 4, details))

                        val amountCell = Cell(2, i + 4, exportData1)
                        amountCell.setStyle(headerStyle)
                        sheet.addCell(amountCell)

                        sheet.addCell(Cell(3, i + 4, perc + " %"))

                        r = i + 5
                    }

                    sheet.addCell(Cell(1, r + 1, resources.getString(R.string.total)))

                    val exportData = AmountFormatter.format(totalAny1, activity)

                    val totalCell = Cell(2, r + 1, exportData)
                    totalCell.setStyle(headerStyle)
                    sheet.addCell(totalCell)

                    // Data reaches the output only through write, and close releases the workbook
                    // and its stream.
                    workbook.write()
                    workbook.close()
                }

                // The URI handed to a viewer matches the storage path used for writing.
                val openUri: Uri?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    openUri = exportUri
                } else {
                    openUri = FileProvider.getUriForFile(
                        requireActivity(),
                        requireActivity().getApplicationContext().getPackageName() + ".provider",
                        excelFile!!
                    )
                }

                // A confirmation dialog is shown and a viewer is started with read permission on
                // the URI; if no app handles the MIME type, the ActivityNotFoundException is
                // swallowed.
                if (openUri != null) {
                    val builder = AlertDialog.Builder(
                        requireActivity(),
                        R.style.ProgressDialogTheme
                    )
                    builder.setTitle(resources.getString(R.string.report_exported))
                    builder.setMessage(resources.getString(R.string.report_exported_message))
                    builder.setPositiveButton(
                        resources.getString(R.string.ok),
                        DialogDismissListener(10)
                    )
                    val alert_dialog_diary = builder.create()
                    alert_dialog_diary.show()

                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    viewIntent.setDataAndType(
                        openUri,
                        "application/vnd.ms-excel"
                    )

                    try {
                        startActivity(viewIntent)
                    } catch (ignored: ActivityNotFoundException) {
                    }
                }
            } catch (e3: Exception) {
                e3.printStackTrace()
                showToast(resources.getString(R.string.error_exporting_report))
            }
        }
    }

    /**
     * Destination chosen by exportReport; generatePdf writes to it on Android 10 and later, and
     * the Excel path opens it.
     */
    @JvmField
    var exportUri: Uri? = null

    /**
     * The five period tabs, bound in onCreateView; the select methods set their selected state and
     * colors.
     */
    lateinit var yearlyTab: TextView
    lateinit var weeklyTab: TextView
    lateinit var monthlyTab: TextView
    lateinit var allTab: TextView
    lateinit var dailyTab: TextView

    /**
     * Holds the editor that generatePdf uses for the "serialno" preference.
     */
    lateinit var prefsEditor: SharedPreferences.Editor

    /**
     * Writes the PDF report from rows and then posts PdfOpenTask with argument 1 to the UI thread.
     * It runs on the export thread, so UI work inside it goes through runOnUiThread. The document
     * holds an icon, the date, a header with the folder name, and name/address plus a period line
     * when a range is set. A three-column table follows: details, amount and percent, with a
     * header row and a total row.
     */
    fun generatePdf() {
        val cal1: Calendar = Calendar.getInstance()
        val year: Int = cal1.get(Calendar.YEAR)
        val month: Int = cal1.get(Calendar.MONTH)
        val dayOfMonth: Int = cal1.get(Calendar.DAY_OF_MONTH)
        val decf: DecimalFormat = DecimalFormat("00")

        val dd0 = TextFormatHelper.newBuilderWithRounding(decf, RoundingMode.DOWN)
        TextFormatHelper.appendFormattedWithSuffix(
            year,
            decf,
            dd0,
            "-"
        )
        TextFormatHelper.appendFormattedWithSuffix(
            (month + 1),
            decf,
            dd0,
            "-"
        )

        val `val` = TextFormatHelper.formatDoubleToString(
            dayOfMonth,
            decf,
            dd0
        )
        val date = CurrencyFormatter.formatDate(
            activity,
            `val`
        )
        // Used only for the pre-Android 10 file; the name is the formatted date followed by
        // "-0.pdf".
        val pdfFileName = AppUtils.concat(
            date,
            "-0.pdf"
        )
        // Each PDF export resets "serialno" to 0; apply writes the preference asynchronously.
        prefsEditor =
            requireActivity().getSharedPreferences("serialno", Context.MODE_PRIVATE).edit()
        prefsEditor.putInt("serialno", 0)
        prefsEditor.apply()

        val defaultLocale = Locale.getDefault()
        val languageCode = defaultLocale.language

        // Three columns (details, amount, percent); for Arabic and Urdu the run direction is
        // right-to-left.
        val pdf_table = PdfPTable(3)

        if (languageCode == "ar" || languageCode == "ur") {
            pdf_table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL)
        }

        Color.rgb(21, 151, 67)
        // A light gray background marks the header and total cells.
        val colorGrayLight = BaseColor(245, 245, 245)


        // This one paint object, with size 24 and anti-aliasing, is passed to every a_2.w call
        // below.
        val paint = TextPaint()
        paint.setTextSize(24f)
        paint.setStyle(Paint.Style.FILL)
        paint.setAntiAlias(true)
        paint.setStrokeJoin(Paint.Join.ROUND)
        paint.setStrokeWidth(12f)
        paint.setTypeface(
            Typeface.create(
                Typeface.DEFAULT,
                Typeface.NORMAL
            )
        )

        // selector processes label and date text, and hindiFont processes amounts and percentages
        // in the non-Arabic table cells.
        val f: FontProvider = FontProvider.getInstance()
        val selector: FontSelector = f.textSelector()
        val hindiFont: FontSelector = f.amountSelector()
        val document = Document()
        var pdfFile: File? = null

        // IOException and DocumentException from writing are swallowed; the finally block closes
        // the document if it is still open.
        try {
            var pdfDest: OutputStream?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A null stream is reported on the UI thread, and the method returns before the
                // document is opened, so no shareUri is set and nothing is opened.
                pdfDest = requireContext().getContentResolver().openOutputStream(exportUri!!)
                if (pdfDest == null) {
                    // This runs on the export thread; the dialog and the toast belong to the UI thread.
                    requireActivity().runOnUiThread {
                        progressDialog!!.dismiss()
                        showToast(resources.getString(R.string.error))
                    }
                    return
                }
                // PdfWriter.getInstance must bind the document to its stream before document.open,
                // as iText requires.
                PdfWriter.getInstance(document, pdfDest)
            } else {
                val picDir = Environment.getExternalStorageDirectory()
                val pdfDir = File(picDir.absolutePath + "/" + resources.getString(R.string.report))
                if (!pdfDir.isDirectory()) {
                    pdfDir.mkdirs()
                }
                pdfFile = File(pdfDir, pdfFileName)
                // Before Android 10 the PDF goes to <external storage>/<report
                // string>/<date>-0.pdf, and the folder is created when missing.
                PdfWriter.getInstance(document, FileOutputStream(pdfFile))
            }

            document.open()

            // Any failure here, including a launcher drawable that is not a BitmapDrawable, is
            // caught, and the PDF continues without the icon.
            try {
                val drawable =
                    ColorCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_launcher_round
                    ) as BitmapDrawable
                val bitmap = drawable.bitmap

                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                val iconBytes = bos.toByteArray()

                // Create the PDF image
                val tableImage = Image.getInstance(iconBytes)
                // The PNG bytes become an iText image scaled to fit within 30 by 30 points.
                tableImage.scaleToFit(30f, 30f)
                document.add(tableImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Scripts that the PDF fonts cannot render are drawn as images
            if (languageCode.equals("ur") || languageCode.equals("th") || languageCode.equals("hi") || languageCode.equals(
                    "gu"
                ) || languageCode.equals("ru") || languageCode.equals("ar")
                || languageCode.equals("zh") || languageCode.equals("ja") || languageCode.equals("ko")
            ) {
                // The date line is a one-column borderless table at 80% width holding the a_2.w
                // result. Other languages get a right-aligned paragraph processed by selector.
                val cell2 = PdfPTable(1)
                cell2.setWidthPercentage(80f)
                cell2.setHorizontalAlignment(Element.ALIGN_CENTER)

                val innerCell2 = PdfPCell()
                innerCell2.setHorizontalAlignment(Element.ALIGN_LEFT)
                innerCell2.setVerticalAlignment(Element.ALIGN_LEFT)
                innerCell2.setBorder(Rectangle.NO_BORDER)
                innerCell2.setPadding(2f)

                val bitmap2 = a_2.w(
                    paint,
                    date,
                    500, 18f, Color.BLACK
                )
                bitmap2.setAlignment(Element.ALIGN_LEFT)
                innerCell2.setImage(bitmap2)
                cell2.addCell(innerCell2)
                try {
                    document.add(cell2)
                } catch (e: DocumentException) {
                }
            } else {
                val parag = Paragraph()
                parag.setAlignment(Element.ALIGN_RIGHT)
                parag.add(Phrase(selector.process(date)))
                try {
                    document.add(parag)
                } catch (e: DocumentException) {
                    e.printStackTrace()
                }
            }

            val sharedPrefs =
                requireActivity().getSharedPreferences("nameAddress", Context.MODE_PRIVATE)
            // Read from the same preference as the Excel export; an empty default still produces
            // the header cell.
            val nameAddress = sharedPrefs.getString("nameAddress", "")

            val center = Paragraph()
            center.setAlignment(Element.ALIGN_CENTER)

            val from = startDate
            val to = endDate

            // Here the period block needs both ends set, so the all-entries view gets the plain
            // header without name/address.
            val showDate =
                (from != null && to != null)

            if (showDate) {
                val date11 =
                    CurrencyFormatter.formatDate(
                        activity,
                        from
                    )
                val date21 =
                    CurrencyFormatter.formatDate(
                        activity,
                        to
                    )

                // The period text is "<showing_page> <start> <to>" followed directly by the end
                // date.
                val period1 =
                    (resources.getString(R.string.showing_page)) + " " + date11 + " " + resources.getString(
                        R.string.to
                    ) + date21

                // A 50% wide borderless table holds one image of the folder name and the
                // name/address on separate lines.
                val pdf_table1 = PdfPTable(1)
                pdf_table1.setWidthPercentage(50f)
                pdf_table1.setHorizontalAlignment(Element.ALIGN_CENTER)

                val INNER_CELL1 = PdfPCell()
                INNER_CELL1.setHorizontalAlignment(Element.ALIGN_LEFT)
                INNER_CELL1.setVerticalAlignment(Element.ALIGN_LEFT)
                INNER_CELL1.setBorder(Rectangle.NO_BORDER)
                INNER_CELL1.setPadding(4f)

                val bmp =
                    a_2.w(paint,
                        resources.getString(R.string.excel_folder) + "\n" + nameAddress,
                        350, 26f, Color.BLACK
                    )
                bmp.setAlignment(Element.ALIGN_LEFT)

                INNER_CELL1.setImage(bmp)
                pdf_table1.addCell(INNER_CELL1)
                try {
                    document.add(pdf_table1)
                } catch (e: DocumentException) {
                }

                // The same language list picks an image cell or a centered paragraph for the
                // period; the paragraph ends with two newlines to leave space before the table.
                if (languageCode.equals("ur") || languageCode.equals("th") || languageCode.equals("hi") || languageCode.equals(
                        "gu"
                    ) || languageCode.equals("ru") || languageCode.equals("ar")
                    || languageCode.equals("zh") || languageCode.equals("ja") || languageCode.equals("ko")
                ) {
                    val cell21 = PdfPTable(1)
                    cell21.setWidthPercentage(80f)
                    cell21.setHorizontalAlignment(Element.ALIGN_CENTER)

                    val innerCell21 = PdfPCell()
                    innerCell21.setHorizontalAlignment(Element.ALIGN_LEFT)
                    innerCell21.setVerticalAlignment(Element.ALIGN_LEFT)
                    innerCell21.setBorder(Rectangle.NO_BORDER)
                    innerCell21.setPadding(2f)

                    val bitmap21 =
                        a_2.w(paint,
                            period1, 500, 18f, Color.BLACK
                        )
                    bitmap21.setAlignment(Element.ALIGN_LEFT)
                    innerCell21.setImage(bitmap21)
                    cell21.addCell(innerCell21)
                    try {
                        document.add(cell21)
                    } catch (e: DocumentException) {
                    }
                } else {
                    val secondParagraph = Paragraph()
                    secondParagraph.setAlignment(Element.ALIGN_CENTER)
                    secondParagraph.add(Phrase(selector.process("$period1\n\n")))
                    try {
                        document.add(secondParagraph)
                    } catch (e: DocumentException) {
                    }
                }
            } else {
                // Without a range, the header image holds only the folder name, and no period line
                // follows.
                val pdf_table1 = PdfPTable(1)
                pdf_table1.setWidthPercentage(50f)
                pdf_table1.setHorizontalAlignment(Element.ALIGN_CENTER)

                val INNER_CELL1 = PdfPCell()
                INNER_CELL1.setHorizontalAlignment(Element.ALIGN_LEFT)
                INNER_CELL1.setVerticalAlignment(Element.ALIGN_LEFT)
                INNER_CELL1.setBorder(Rectangle.NO_BORDER)
                INNER_CELL1.setPadding(4f)

                val bmp =
                    a_2.w(paint,
                        resources.getString(R.string.excel_folder), 350, 26f, Color.BLACK
                    )
                bmp.setAlignment(Element.ALIGN_LEFT)

                INNER_CELL1.setImage(bmp)
                pdf_table1.addCell(INNER_CELL1)
                try {
                    document.add(pdf_table1)
                } catch (e: DocumentException) {
                }
            }

            try {
                document.add(center)
            } catch (e: DocumentException) {
            }

            // Header cells for details, amount (in red) and percent, each from a_2.w, with gray
            // background and padding 6.
            val reportImage = PdfPCell()
            reportImage.setImage(
                a_2.w(
                    paint,
                    resources.getString(R.string.details), 250, 24f, Color.BLACK
                )
            )

            val amountImage = PdfPCell()
            amountImage.setImage(
                a_2.w(
                    paint,
                    resources.getString(R.string.amount), 250, 24f, Color.RED
                )
            )

            val percentImage = PdfPCell()
            percentImage.setImage(a_2.w(paint, "%", 250, 24f, Color.BLACK))

            reportImage.setBackgroundColor(colorGrayLight)
            reportImage.setHorizontalAlignment(Element.ALIGN_CENTER)
            reportImage.setVerticalAlignment(Element.ALIGN_CENTER)
            reportImage.setPadding(6f)
            pdf_table.addCell(reportImage)

            amountImage.setBackgroundColor(colorGrayLight)
            amountImage.setHorizontalAlignment(Element.ALIGN_CENTER)
            amountImage.setVerticalAlignment(Element.ALIGN_CENTER)
            amountImage.setPadding(6f)
            pdf_table.addCell(amountImage)

            percentImage.setBackgroundColor(colorGrayLight)
            percentImage.setHorizontalAlignment(Element.ALIGN_CENTER)
            percentImage.setVerticalAlignment(Element.ALIGN_CENTER)
            percentImage.setPadding(6f)
            pdf_table.addCell(percentImage)

            // The first row is the header, so iText repeats it on every page the table spans.
            pdf_table.setHeaderRows(1)

            val rows = this.rows
            // A null rows gives size 0, leaving a table with just the header and a total of 0.
            val size = if (rows != null) rows.size else 0

            var totalAny1 = 0.0

            for (i in 0 until size) {
                val details = rows!![i].name
                val dynamicNumber = PdfPCell()
                dynamicNumber.setImage(a_2.w(paint, details, 300, 24f, Color.BLACK))
                dynamicNumber.setHorizontalAlignment(Element.ALIGN_CENTER)
                dynamicNumber.setVerticalAlignment(Element.ALIGN_CENTER)
                dynamicNumber.setPadding(6f)
                pdf_table.addCell(dynamicNumber)

                val amount = rows!![i].amount
                val percentage = rows!![i].percent
                // The PDF total is the sum of the row amounts, as in the workbook.
                totalAny1 += amount


                val exportData1 = AmountFormatter.format(amount, activity)

                val perc = AmountFormatter.format(percentage, activity)

                // For Arabic, both the amount and the percentage cells hold a_2.w results. Other
                // languages get text phrases from hindiFont, with a space before "%".
                if (languageCode == "ar") {
                    val INNER_CELL = PdfPCell()
                    INNER_CELL.setHorizontalAlignment(Element.ALIGN_CENTER)
                    INNER_CELL.setVerticalAlignment(Element.ALIGN_CENTER)
                    INNER_CELL.setPaddingRight(2f)
                    INNER_CELL.setPaddingRight(2f)
                    INNER_CELL.setPaddingBottom(2f)
                    INNER_CELL.setPaddingTop(2f)
                    val bmp0 = a_2.w(paint,
                        exportData1, 250, 24f, Color.RED
                    )
                    bmp0.setAlignment(Element.ALIGN_CENTER)
                    INNER_CELL.setImage(bmp0)

                    pdf_table.addCell(INNER_CELL)


                    val INNER_CELL1 = PdfPCell()
                    INNER_CELL1.setHorizontalAlignment(Element.ALIGN_CENTER)
                    INNER_CELL1.setVerticalAlignment(Element.ALIGN_CENTER)
                    INNER_CELL1.setPaddingRight(2f)
                    INNER_CELL1.setPaddingRight(2f)
                    INNER_CELL1.setPaddingBottom(2f)
                    INNER_CELL1.setPaddingTop(2f)
                    val bmp3 = a_2.w(paint,
                        perc + "%", 250, 24f, Color.BLACK
                    )
                    bmp3.setAlignment(Element.ALIGN_CENTER)
                    INNER_CELL1.setImage(bmp3)
                    pdf_table.addCell(INNER_CELL1)
                } else {
                    var PdfCell = PdfPCell(Phrase(hindiFont.process(exportData1)))
                    PdfCell.setHorizontalAlignment(Element.ALIGN_CENTER)
                    PdfCell.setVerticalAlignment(Element.ALIGN_CENTER)
                    PdfCell.setPadding(6f) // Apply padding to the PdfPCell
                    pdf_table.addCell(PdfCell)

                    PdfCell = PdfPCell(Phrase(hindiFont.process(perc + " %")))
                    PdfCell.setHorizontalAlignment(Element.ALIGN_CENTER)
                    PdfCell.setVerticalAlignment(Element.ALIGN_CENTER)
                    PdfCell.setPadding(6f) // Apply padding to the PdfPCell
                    pdf_table.addCell(PdfCell)
                }
            }

            // The width is set before the table is added to the document, so it takes effect for
            // the whole table.
            pdf_table.setWidthPercentage(110f)

            // The total row holds the label, right-aligned, then the summed amount, then "-" in
            // the percent column.
            val totalImage = PdfPCell()
            totalImage.setBackgroundColor(colorGrayLight)
            totalImage.setImage(
                a_2.w(
                    paint,
                    resources.getString(R.string.total), 250, 24f, Color.BLACK
                )
            )

            totalImage.setHorizontalAlignment(Element.ALIGN_RIGHT)
            totalImage.setVerticalAlignment(Element.ALIGN_CENTER)
            totalImage.setPadding(4f)
            pdf_table.addCell(totalImage)

            val exportData = AmountFormatter.format(totalAny1, activity)

            // The same Arabic split as the data rows: image cells for Arabic, and for other
            // languages text cells built from the processed phrases.
            if (languageCode == "ar") {
                var INNER_CELL = PdfPCell()
                INNER_CELL.setHorizontalAlignment(Element.ALIGN_CENTER)
                INNER_CELL.setVerticalAlignment(Element.ALIGN_CENTER)
                INNER_CELL.setBackgroundColor(colorGrayLight)
                INNER_CELL.setPaddingRight(2f)
                INNER_CELL.setPaddingRight(2f)
                INNER_CELL.setPaddingBottom(2f)
                INNER_CELL.setPaddingTop(2f)
                val bmp0 = a_2.w(paint,
                    exportData, 200, 24f, Color.BLACK
                )
                bmp0.setAlignment(Element.ALIGN_CENTER)
                INNER_CELL.setImage(bmp0)
                pdf_table.addCell(INNER_CELL)

                INNER_CELL = PdfPCell()
                INNER_CELL.setHorizontalAlignment(Element.ALIGN_CENTER)
                INNER_CELL.setVerticalAlignment(Element.ALIGN_CENTER)
                INNER_CELL.setBackgroundColor(colorGrayLight)
                INNER_CELL.setPaddingRight(2f)
                INNER_CELL.setPaddingRight(2f)
                INNER_CELL.setPaddingBottom(2f)
                INNER_CELL.setPaddingTop(2f)
                val bmp3 = a_2.w(paint, "-", 200, 24f, Color.BLACK)
                bmp3.setAlignment(Element.ALIGN_CENTER)
                INNER_CELL.setImage(bmp3)
                pdf_table.addCell(INNER_CELL)
            } else {
                var PdfCell = PdfPCell(hindiFont.process(exportData))
                PdfCell.setBackgroundColor(colorGrayLight)
                PdfCell.setHorizontalAlignment(Element.ALIGN_CENTER)
                PdfCell.setVerticalAlignment(Element.ALIGN_CENTER)
                PdfCell.setPadding(4f)
                pdf_table.addCell(PdfCell)

                PdfCell = PdfPCell(selector.process("-"))
                PdfCell.setBackgroundColor(colorGrayLight)
                PdfCell.setHorizontalAlignment(Element.ALIGN_CENTER)
                PdfCell.setVerticalAlignment(Element.ALIGN_CENTER)
                PdfCell.setPadding(4f)
                pdf_table.addCell(PdfCell)
            }

            try {
                document.add(pdf_table)
            } catch (e: DocumentException) {
            }

            // Closing the document finishes the output; after an exception it is closed instead in
            // the finally block.
            document.close()
        } catch (e: IOException) {
        } catch (e: DocumentException) {
        } finally {
            if (document.isOpen()) {
                document.close()
            }
        }

        // The share URI is the MediaStore URI on Android 10 and later, or a FileProvider URI for
        // the PDF file on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            shareUri = exportUri
        } else {
            shareUri = FileProvider.getUriForFile(
                requireActivity(),
                requireActivity().getApplicationContext().getPackageName() + ".provider",
                pdfFile!!
            )
        }


        // Posted to the UI thread after writing finishes; it receives this fragment with argument
        // 1.
        requireActivity().runOnUiThread(PdfOpenTask(this, 1))
    }


    /**
     * Uses requireContext, so calling it while detached throws IllegalStateException.
     */
    fun showToast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** The storage-permission callback (CallbackDispatcher 6) reports a refusal through this name. */
    fun showMessage(message: String?) = showToast(message)

    /**
     * Created in onCreateView with the progress theme; onDestroy dismisses it only if it is
     * showing.
     */
    @JvmField
    var dialog: Dialog? = null

    /**
     * Binds views and listeners, loads the filters and view models, configures the chart, then
     * applies the saved default period, which triggers the first loadData. onResume calls loadData
     * again after this.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_report20, container, false)
        requireActivity().getWindow()
            .setBackgroundDrawable(null)


        // The menu provider is tied to the view lifecycle at RESUMED, so its items are added only
        // while the view is resumed and removed when it drops below that state.
        requireActivity().addMenuProvider(
            FragmentMenuProvider(
                this,
                2
            ), getViewLifecycleOwner(), Lifecycle.State.RESUMED
        )



        dialog = Dialog(requireActivity(), R.style.ProgressDialogTheme)

        yearlyTab = rootView.findViewById(R.id.yearly_tab)
        weeklyTab = rootView.findViewById(R.id.weekly_tab)
        monthlyTab = rootView.findViewById(R.id.monthly_tab)
        allTab = rootView.findViewById(R.id.all_tab)
        dailyTab = rootView.findViewById(R.id.daily_tab)

        // PeriodClickListener4 gets 0 to 4 for the daily, weekly, monthly, yearly and all tabs,
        // and 5 and 6 for prev and next.
        dailyTab.setOnClickListener(PeriodClickListener4(this, 0))

        weeklyTab.setOnClickListener(PeriodClickListener4(this, 1))

        monthlyTab.setOnClickListener(
            PeriodClickListener4(
                this,
                2
            )
        )

        yearlyTab.setOnClickListener(PeriodClickListener4(this, 3))
        allTab.setOnClickListener(PeriodClickListener4(this, 4))


        val sharedPreferencesAcc =
            requireActivity().getSharedPreferences("accounts", Context.MODE_PRIVATE)
        // Falls back to MainActivity.accountName when no account has been stored.
        val acc = sharedPreferencesAcc.getString("accounts", MainActivity.accountName)
        accounts = arrayOf(acc)


        categories = CategoryLists.categories


        val extrasEntry: CreationExtras
        val extrasCat: CreationExtras

        extrasEntry = this.defaultViewModelCreationExtras
        extrasCat = this.defaultViewModelCreationExtras

        // Both view models come from the same store and factory, so repeated view creation returns
        // the existing instances.
        viewModel = ViewModelProvider(this.viewModelStore, this.defaultViewModelProviderFactory, extrasEntry).get(
            EntryViewModel2::class.java
        )
        categoryViewModel =
            ViewModelProvider(this.viewModelStore, this.defaultViewModelProviderFactory, extrasCat).get(
                CategoryViewModel::class.java
            )

        prevButton = rootView.findViewById(R.id.prev_button)
        nextButton = rootView.findViewById(R.id.next_button)
        periodText = rootView.findViewById(R.id.period_text)



        prevButton = rootView.findViewById(R.id.prev_button)
        nextButton = rootView.findViewById(R.id.next_button)
        prevButton.setOnClickListener(PeriodClickListener4(this, 5))
        nextButton.setOnClickListener(PeriodClickListener4(this, 6))

        // Starts in the all-entries state; the default-period switch below may replace it.
        startDate = null
        endDate = null
        prevButton.visibility = View.GONE
        nextButton.visibility = View.GONE
        periodText.text = resources.getString(R.string.all)

        // Slice values are shown as percentages, rotation is allowed, the hole radius is 70, and
        // the center text is red until loadData sets the total.
        pieChart = rootView.findViewById<PieChart>(R.id.piechart)
        pieChart.setUsePercentValues(true)
        pieChart.setRotationEnabled(true)
        pieChart.setCenterText(resources.getString(R.string.total) + " null")
        pieChart.setCenterTextSize(16f)
        pieChart.a()
        pieChart.setEntryLabelColor(
            ColorCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        pieChart.setCenterTextColor(Color.rgb(213, 0, 0))
        pieChart.setHoleRadius(70f)

        // Slice taps go to CallbackAdapter with argument 17.
        pieChart.setOnChartValueSelectedListener(CallbackAdapter(this, 17))
        pieChart.setDescription(null)

        val sharedPrefs =
            requireActivity().getSharedPreferences("defaultPeriod", Context.MODE_PRIVATE)
        // The stored default defaults to "All"; any unknown value also falls through to the
        // all-entries view.
        val defaultPeriod = sharedPrefs.getString("defaultPeriod", "All")
        when (defaultPeriod) {
            "Weekly" -> {
                period = "Weekly"
                selectWeekly()
            }

            "Yearly" -> {
                period = "Yearly"
                selectYearly()
            }

            "Monthly" -> {
                period = "Monthly"
                selectMonthly()
            }

            "Daily" -> {
                period = "Daily"
                selectDaily()
            }

            else -> {
                period = "All"
                selectAll()
            }
        }


        return rootView
    }


    /**
     * Open dialogs are dismissed before super.onDestroy so their windows do not outlive the
     * fragment.
     */
    override fun onDestroy() {
        if (progressDialog != null) this.progressDialog!!.dismiss()
        if (dialog != null && dialog!!.isShowing()) this.dialog!!.dismiss()
        super.onDestroy()
    }


    /**
     * Each return to the resumed state re-runs the queries with the current startDate and endDate,
     * so the chart reflects entries changed while paused.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }


    /**
     * checkPermissionAndExport is static so callers outside the fragment can start an export for a
     * given instance; exportType must already be set.
     */
    companion object {
        @JvmStatic
        fun checkPermissionAndExport(fragment: ReportFragment3) {
            // No permission needed for Android 10+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fragment.exportReport()
                return
            }

            // When the write permission is already granted, the export runs at once.
            if (ColorCompat.checkSelfPermission(
                    fragment.getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fragment.exportReport()
                return
            }
            // Permission needed
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // This does not call exportReport; what happens after the user answers is handled by
            // the callback registered with permissionLauncher.
            fragment.permissionLauncher.launch(permissions)
        }
    }
}

// A category row's name and share, the list adapter's row listener, and a sheet added at the end of
// the workbook, under the names this chart uses.
private val ReportRow.name: String get() = label
/**
 * The percent read from each row is the value computed in loadData as the share of the total.
 */
private val ReportRow.percent: Double get() = value
/**
 * Maps onto the adapter's listener property, typed Any?, so any listener object can be assigned.
 */
private var EntryListAdapter.onItemClickListener: Any?
    get() = listener
    set(value) { listener = value }
/**
 * The new sheet's index is the current sheet count, so a workbook with no sheets gets it at index
 * 0 and one with two sheets gets it at index 2.
 */
private fun jxl.write.WritableWorkbook.createSheet(name: String) = createSheet(name, numberOfSheets)
