/*
 * Drives a report screen that filters a list of entries by date range, search text and two filter
 * flags, shows two totals plus their sum, and exports the current entries as a PDF. Filter state
 * lives in the fields startDate, endDate, searchQuery, filterMode and filterFlag. The change paths
 * in this class (the period reset through resetToMonthly and applyDateRange, and search text
 * through onQueryTextChange) write those fields and then call loadSummary, which publishes a query
 * to the view model, re-attaches one list observer and recomputes firstAmount and secondAmount for
 * showTotals. Export runs in two stages: createExportFile picks a destination URI on the UI thread
 * and shows a progress dialog, then writePdf builds the document with iText on a background thread
 * and hands back to the UI thread through SwitchRunnable. onViewCreated must create
 * summaryViewModel before resetToMonthly runs, because that call ends in loadSummary.
 */
package app.ui2

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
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
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SearchView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.CallbackDispatcher
import app.db.query.CurrencyFormatter
import app.db.query.SwitchRunnable
import app.format.TextFormatHelper
import app.format.FormatUtils as TextBuilder
import app.currency.CurrencyFormatter as AmountFormatter
import app.ui2.PeriodClickListener6 as ReportClickListener
import app.ui2.NoteBookViewModel as SummaryViewModel
import data.ReportRecord as SummaryQuery
import app.ui2.QueryCallable3 as RangeSumCallable
import app.ui2.NotebookQueryCallable as QuerySumCallable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.interop.CallbackAdapter
import app.pdf.FontProvider
import app.ui.binding.HomeScreenBinding as HomeScreenBindingBase
import android.support.v4.media.session.a_2
import com.bumptech.glide.e_2
import incomeexpense.incomeexpense.R
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Image
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import incomeexpense.incomeexpense.EntryRoomDatabase
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Implements the search view's close and query-text listeners so typing re-filters the list;
 * onClose and onQueryTextSubmit both return false, leaving the widget's default handling in place.
 */
class PdfExportFragment : Fragment(), SearchView.OnCloseListener, SearchView.OnQueryTextListener {
    /**
     * Adapter for the entry list, created in onViewCreated; it is lateinit, so touching it earlier
     * throws.
     */
    lateinit var adapter: EntryListAdapter
    /**
     * Start of the active range as text in the "yyyy-MM-dd HH:mm:ss" pattern that applyDateRange
     * and loadSummary parse; null together with endDate means no range, which sends loadSummary to
     * its unranged branches.
     */
    @JvmField
    var startDate: String? = null
    /**
     * End of the active range, in the same pattern as startDate; applyDateRange swaps the two if
     * this one parses earlier.
     */
    @JvmField
    var endDate: String? = null
    /**
     * Name of the selected period; resetToMonthly sets it to "Monthly". writePdf declares a local
     * of the same name and does not read this field.
     */
    @JvmField
    var period: String? = null
    /**
     * Fragment-scoped view model created in onViewCreated; loadSummary dereferences it with !!, so
     * it must exist before the first reload.
     */
    var summaryViewModel: SummaryViewModel? = null
    /**
     * Activity-scoped view model, so the instance is shared with other fragments of the same
     * activity; its liveData is observed in onViewCreated.
     */
    @JvmField
    var summaryModel: LiveDataViewModel? = null
    /**
     * Last second total computed by loadSummary; showTotals displays it and writePdf prints it, so
     * the PDF carries whatever the last reload produced.
     */
    var secondAmount = 0
    /**
     * Last first total computed by loadSummary, with the same life cycle as secondAmount.
     */
    var firstAmount = 0
    /**
     * When 1, loadSummary computes only the first total and sets the second to 0; it is checked
     * before filterFlag, so with both at 1 this flag wins.
     */
    @JvmField
    var filterMode = 0
    /**
     * When 1 and filterMode is not 1, loadSummary computes only the second total and sets the
     * first to 0.
     */
    @JvmField
    var filterFlag = 0
    /**
     * Sort key passed in the view model query; onViewCreated reads it from preferences, and
     * onQueryTextChange forces it to "date_descending" unless it is one of the two date orders.
     */
    var sortOrder: String? = null
    /**
     * Plain dialog created in onViewCreated and dismissed in onDestroy if it is showing.
     */
    var loadingDialog: Dialog? = null
    /**
     * Progress dialog shown by createExportFile; writePdf dismisses it itself only when the output
     * stream cannot be opened, and onDestroy dismisses it if it is still showing.
     */
    var progressDialog: AlertDialog? = null
    /**
     * Search pattern already wrapped in % signs by onQueryTextChange, or null for no search; a
     * non-null value sends loadSummary to the repository callables instead of the view model
     * totals.
     */
    @JvmField
    var searchQuery: String? = null

    /**
     * Binding for R.layout.fragment_notes, inflated in onCreateView; every view update in this
     * class goes through it.
     */
    lateinit var binding: HomeScreenBindingBase

    lateinit var pendingJob: CollapsibleSearchView
    /**
     * Entry list handed to writePdf; createExportFile copies the reference when export starts, so
     * assigning a new list later does not affect a running export.
     */
    @JvmField
    var entries: List<LabeledTime>? = null
    /**
     * URI of the written PDF, set at the end of writePdf: the MediaStore URI on Android Q and
     * later, or a FileProvider URI for the written file below that.
     */
    var pdfUri: Uri? = null
    /**
     * Destination chosen by createExportFile; if it is null at the check, no destination exists
     * and the export stops with a toast.
     */
    var exportUri: Uri? = null

    /**
     * Permission request launcher, registered as the fragment is constructed, because
     * registerForActivityResult must be called before the fragment is started; results go to a
     * CallbackDispatcher built from this fragment.
     */
    val documentLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), CallbackDispatcher(this, 9)
    )
    /**
     * Menu provider created in onCreateView and kept in a field so that onDestroy can remove the
     * same instance.
     */
    var menuProvider: FragmentMenuProvider? = null
    // The notes menu (FragmentMenuProvider 8) sets the filters and the search and reloads
    // under these names.
    var creditFlag: Int
        get() = filterMode
        set(value) { filterMode = value }
    var debitFlag: Int
        get() = filterFlag
        set(value) { filterFlag = value }
    var currentQuery: String?
        get() = searchQuery
        set(value) { searchQuery = value }
    /**
     * Alias for documentLauncher; both names refer to the same launcher.
     */
    val permissionLauncher get() = documentLauncher
    /**
     * Aliases for outside callers: loadData reloads with the current filters, and exportPdf starts
     * the same two-stage export as createExportFile.
     */
    fun loadData() = loadSummary()
    fun exportPdf() = createExportFile()
    /**
     * Chooses where the PDF goes, then starts writing it in the background. The file name is the
     * pdf_export string, a space, today's date with localized digits and ".pdf". On Android Q and
     * later a MediaStore row is inserted under Documents/<app name>; below Q the folder is created
     * on disk and a FileProvider URI is built for the file. Each shown failure path shows
     * data_export_failure and returns before the progress dialog appears.
     */
    fun createExportFile() {
        val currentDate = Calendar.getInstance()
        val year = currentDate[Calendar.YEAR]
        val month = currentDate[Calendar.MONTH]
        val day = currentDate[Calendar.DAY_OF_MONTH]
        // DecimalFormat("00") pads to at least two digits: month index 4 plus 1 gives 5 and prints
        // "05", day 7 prints "07", and a four-digit year prints unchanged.
        val df1 = DecimalFormat("00")
        val benSym1 = TextFormatHelper.newBuilderWithRounding(df1, RoundingMode.DOWN)
        // Calendar.MONTH is zero-based, hence the + 1 below; the "-" suffixes build the
        // year-month-day form noted at fileName.
        TextFormatHelper.appendFormattedWithSuffix(year.toDouble(), df1, benSym1, "-")
        TextFormatHelper.appendFormattedWithSuffix((month + 1).toDouble(), df1, benSym1, "-")
        val str1Day = TextFormatHelper.formatDoubleToString( day.toDouble(), df1, benSym1 )
        val enDay = CurrencyFormatter.localizeDigits(requireContext(), str1Day)
        val appTitle = resources.getString(R.string.app_name)
        val fileName =
            resources.getString(R.string.pdf_export) + " " + enDay + ".pdf" //yyyy-MM-dd
        // Scoped storage branch: from Q on, a MediaStore Files entry is inserted instead of
        // writing to a path, and RELATIVE_PATH places it in Documents/<app name>.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues: ContentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOCUMENTS + "/" + appTitle
            )
            // Exceptions from insert are caught here, and execution continues to the null check
            // below.
            try {
                exportUri = requireContext().contentResolver
                    .insert(MediaStore.Files.getContentUri("external"), contentValues)

            } catch (ex: Exception) {
            }
        } else {
            // Legacy branch: builds Documents/<app name> on external storage and stops with a
            // toast if the folder is missing and mkdirs fails.
            val directory: File = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)

            val mydir: File = File(directory, appTitle)
            if (!mydir.exists()) {
                val isCreated = mydir.mkdirs()
                if (!isCreated) {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.data_export_failure),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for the "<package>.provider" authority; that case ends the export with a
            // toast.
            try {
                val file = File(mydir, fileName)
                exportUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    file
                )

            } catch (e: IllegalArgumentException) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.data_export_failure),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        // Shared guard for both branches: a null URI ends the export before any dialog or thread
        // is started.
        if (exportUri == null) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.data_export_failure),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // show a progress view while the PDF is written in the background
        val finalLocalDataExportPath: Uri = exportUri!!
        var finalEntries: List<LabeledTime>? = entries
        // The dialog can be cancelled, but cancelling only hides it; the background task keeps
        // running.
        val progressDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(requireContext(), R.style.ProgressDialog)
        progressDialogBuilder.setCancelable(true)
        progressDialogBuilder.setView(LayoutInflater.from(requireContext()).inflate(R.layout.pbar, null))
        progressDialog = progressDialogBuilder.create()
        (progressDialog as AlertDialog).show()
        // Each export creates a new single-thread executor and runs writePdf on it, so the UI
        // thread stays free while iText writes; writePdf posts back to the UI thread for its view
        // work.
        Executors.newSingleThreadExecutor().execute { //long running task here
            writePdf(finalLocalDataExportPath, finalEntries)
        }
    }

    /**
     * Reloads the list and totals for the current filter fields. It first publishes a SummaryQuery
     * built from the sort order, range, search and both flags. It then removes every observer this
     * view lifecycle owner has on entryList, so each call attaches exactly one new ListObserver4.
     * Eight branches follow: range or no range, crossed with search or no search, and without a
     * search, filterMode, filterFlag or neither. Each branch ends with showTotals.
     */
    fun loadSummary() {
        val vmSummary = summaryViewModel
        vmSummary!!.query.setValue(
            SummaryQuery(
                sortOrder,
                startDate,
                endDate,
                searchQuery,
                filterMode,
                filterFlag
            )
        )

        // Without this removal, each reload would add another observer and the list callback would
        // run once for every earlier reload.
        vmSummary.entryList.removeObservers(viewLifecycleOwner)
        // Both ends must be non-null to use the ranged totals; if either end is null, the unranged
        // branches run.
        if (startDate != null && endDate != null) {
            if (searchQuery == null) {
                // Example: with filterMode 1 and filterFlag 1 this branch runs, so the second
                // total is 0 even though its flag is set.
                if (filterMode == 1) {
                    vmSummary.entryList.observe(viewLifecycleOwner, ListObserver4(this, 6))
                    firstAmount = vmSummary.firstTotalBetween(startDate!!, endDate!!)
                    secondAmount = 0
                    showTotals(firstAmount, secondAmount)
                } else if (filterFlag == 1) {
                    vmSummary.entryList.observe(viewLifecycleOwner, ListObserver4(this, 7))
                    firstAmount = 0
                    secondAmount = vmSummary.secondTotalBetween(startDate!!, endDate!!)
                    showTotals(firstAmount, secondAmount)
                } else {

                    // Neither flag is set: both totals are computed for the range and shown
                    // alongside their sum.
                    vmSummary.entryList.observe(viewLifecycleOwner, ListObserver4(this, 8))
                    firstAmount = vmSummary.firstTotalBetween(startDate!!, endDate!!)

                    secondAmount = vmSummary.secondTotalBetween(startDate!!, endDate!!)
                    showTotals(firstAmount, secondAmount)

                }
            } else {
                // With a search, the flags do not affect the totals: both sums come from
                // RangeSumCallable on the database executor, limited by the date range and the
                // search pattern.
                vmSummary.entryList.observe(viewLifecycleOwner, ListObserver4(this, 5))
                // Totals over the date range that match the search query
                val repository = vmSummary.repository
                // Dates are parsed with the same pattern applyDateRange uses; a parse failure
                // leaves that end null, and its millis fall back to 0.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var rangeStart: Date? = null
                var rangeEnd: Date? = null
                try {
                    rangeStart = format.parse(startDate)
                    rangeEnd = format.parse(endDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val startMillis = rangeStart?.time ?: 0L
                val endMillis = rangeEnd?.time ?: 0L
                // future.get blocks the calling thread until the callable finishes on
                // EntryRoomDatabase.executor; the result is cast to Int, and interruption or a
                // failure inside the callable yields 0.
                val future: Future<*> = EntryRoomDatabase.executor.submit(
                    RangeSumCallable(repository, startMillis, endMillis, searchQuery, 3)
                )
                firstAmount = try {
                    future.get() as Int
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0
                }

                // The same parse-and-submit sequence repeats for the second total, differing only
                // in the final integer passed to RangeSumCallable.
                val repository1 = vmSummary.repository
                val format1: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var rangeStart1: Date? = null
                var rangeEnd1: Date? = null
                try {
                    rangeStart1 = format1.parse(startDate)
                    rangeEnd1 = format1.parse(endDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val startMillis1 = rangeStart1?.time ?: 0L
                val endMillis1 = rangeEnd1?.time ?: 0L
                val future1: Future<*> = EntryRoomDatabase.executor.submit(
                    RangeSumCallable(repository1, startMillis1, endMillis1, searchQuery, 2)
                )
                secondAmount = try {
                    future1.get() as Int
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0
                }
                showTotals(firstAmount, secondAmount)
            }
        } else {
            if (searchQuery == null) {
                if (filterMode == 1) {
                    vmSummary.entryList.observe(viewLifecycleOwner, ListObserver4(this, 2))
                    firstAmount = vmSummary.firstTotal()
                    secondAmount = 0
                    showTotals(firstAmount, secondAmount)
                } else if (filterFlag == 1) {
                    vmSummary.entryList.observe(viewLifecycleOwner, ListObserver4(this, 3))
                    firstAmount = 0
                    secondAmount = vmSummary.secondTotal()
                    showTotals(firstAmount, secondAmount)
                } else {
                    vmSummary.entryList.observe(viewLifecycleOwner, ListObserver4(this, 4))
                    firstAmount = vmSummary.firstTotal()

                    secondAmount = vmSummary.secondTotal()
                    showTotals(firstAmount, secondAmount)
                }
            } else {
                // Search without a date range: both totals come from QuerySumCallable over all
                // entries that match the pattern, each awaited in turn with the same fallback to
                // 0.
                vmSummary.entryList.observe(viewLifecycleOwner, ListObserver4(this, 1))
                // Totals of all entries that match the search query
                val future: Future<*> = EntryRoomDatabase.executor.submit(
                    QuerySumCallable(vmSummary.repository, searchQuery, 4)
                )
                firstAmount = try {
                    future.get() as Int
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0
                }

                val future1: Future<*> = EntryRoomDatabase.executor.submit(
                    QuerySumCallable(vmSummary.repository, searchQuery, 2)
                )
                secondAmount = try {
                    future1.get() as Int
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0
                }
                showTotals(firstAmount, secondAmount)
            }
        }
    }

    /**
     * Formats both totals and their sum through AmountFormatter and writes them to the three text
     * views. The balance is the plain sum, with no subtraction: 500 and -200 give 300, while 500
     * and 200 give 700.
     */
    fun showTotals(firstAmount: Int, secondAmount: Int) {
        val income = AmountFormatter.format(firstAmount, requireContext())
        val expense = AmountFormatter.format(secondAmount, requireContext())
        val balance = AmountFormatter.format(secondAmount + firstAmount, requireContext())
        binding.secondAmountText.text = expense
        binding.firstAmountText.text = income
        binding.totalAmountText.text = balance
    }

    /**
     * Builds the report PDF on the background thread started by createExportFile. It binds a
     * PdfWriter to the destination, then adds, in order: the logo, the current date, the app name
     * with the saved name line, the period line, a four-column entry table with one header row, a
     * spacer and a two-column totals table. After closing the document it stores pdfUri and posts
     * SwitchRunnable to the UI thread. It reads firstAmount and secondAmount as they stand, so the
     * totals are those of the last loadSummary.
     */
    fun writePdf(pdfPathUri: Uri, labeledTimes: List<LabeledTime>?) {
        //DateFormat
        val currentDate = Calendar.getInstance()
        // Builds the same date string as createExportFile; userId becomes that date joined with
        // ".pdf" and serves as the file name below Q.
        val year = currentDate[Calendar.YEAR]
        val month = currentDate[Calendar.MONTH]
        val day = currentDate[Calendar.DAY_OF_MONTH]
        val df1 = DecimalFormat("00")
        val benSym1 = TextFormatHelper.newBuilderWithRounding(df1, RoundingMode.DOWN)
        TextFormatHelper.appendFormattedWithSuffix(year.toDouble(), df1, benSym1, "-")
        TextFormatHelper.appendFormattedWithSuffix((month + 1).toDouble(), df1, benSym1, "-")
        val str1Day = TextFormatHelper.formatDoubleToString( day.toDouble(), df1, benSym1 )
        val enDay = CurrencyFormatter.localizeDigits(requireContext(), str1Day)
        val userId = FileNameUtils.concat(enDay, ".pdf")
        // period defaults to today's date; with both ends set it becomes start, a space, the
        // to_small string, a space and end, with both ends passed through localizeDigits.
        var period = CurrencyFormatter.localizeDigits(requireContext(), enDay)
        if (startDate != null && endDate != null) {
            val start = CurrencyFormatter.localizeDigits(requireContext(), startDate)
            val end = CurrencyFormatter.localizeDigits(requireContext(), endDate)
            period = TextBuilder.startWith(start, " ")
                .append(resources.getString(R.string.to_small)).append(" ")
                .append(end).toString()
        }
        // The language code of the default locale steers the layout below: "ar" and "ur" get
        // right-to-left tables, nine listed codes get a_2.w cells for the date and period lines,
        // and only "ar" gets a_2.w cells for the total values.
        val prefFont = Locale.getDefault().language
        val table = PdfPTable(4)
        try {
            // Relative widths 1:3:6:3 serve the serial, date, title and status columns. For "ar"
            // and "ur" the array is reversed to 3:6:3:1 and the run direction is set to RTL.
            // setWidths throws DocumentException if the count does not match the four columns.
            table.setWidths(floatArrayOf(1f, 3f, 6f, 3f))
            if (prefFont.equals("ar") || prefFont.equals("ur")) {
                table.setWidths(floatArrayOf(3f, 6f, 3f, 1f))
                table.runDirection = PdfWriter.RUN_DIRECTION_RTL
            }
        } catch (e: DocumentException) {
            e.printStackTrace()
        }
        // fontSelector processes ordinary text, and fontSelector1 processes the amount strings in
        // the non-Arabic total cells; both come from the shared FontProvider instance.
        val fontProvider = FontProvider.getInstance()
        val fontSelector = fontProvider.getTextSelector()
        val fontSelector1 = fontProvider.getAmountSelector()

        var myPdfPath: File? = null

        //pdf export
        val document = Document()
        // writeSuccess becomes true only after a PdfWriter is bound to the document. An
        // IOException or DocumentException while opening the output leaves it false, so nothing is
        // added and the method goes straight on to setting pdfUri.
        var writeSuccess = false
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later, the MediaStore URI from createExportFile is opened for writing.
                // A null stream dismisses the progress dialog on the UI thread, shows the failure
                // toast and returns without posting SwitchRunnable.
                val outputStream = requireContext().contentResolver.openOutputStream(pdfPathUri)
                if (outputStream == null) {
                    requireActivity().runOnUiThread {
                        progressDialog?.dismiss()
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.data_export_failure),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return
                }
                PdfWriter.getInstance(document, outputStream)
            } else {
                // Below Q, the PDF goes to a folder named after pdf_export at the external storage
                // root, created if it is not yet a directory, with the date-based userId as the
                // file name.
                val extStore = Environment.getExternalStorageDirectory()
                val myDirectory = File(
                    extStore.absolutePath + "/" + resources.getString(R.string.pdf_export)
                )
                if (!myDirectory.isDirectory) {
                    myDirectory.mkdirs()
                }
                myPdfPath = File(myDirectory, userId)
                PdfWriter.getInstance(document, FileOutputStream(myPdfPath))
            }
            writeSuccess = true

        } catch (ex: IOException) {

        } catch (ex: DocumentException) {

        }
        if (writeSuccess) {
            try {
                // Everything below is added only after open. The outer catches stop writing on
                // IOException or DocumentException, and the isOpen check after this block closes
                // the document if that happens part-way through.
                document.open()
                try {
                    // Logo: the splash_screen drawable must be a BitmapDrawable for the cast. It
                    // is encoded as PNG (the quality of 100 has no effect for PNG), scaled to fit
                    // 30 by 30 points and added first. Any failure is printed, and the document
                    // continues without a logo.
                    val bitmap = (ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.splash_screen
                    ) as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val image = Image.getInstance(stream.toByteArray())
                    image.scaleToFit(30f, 30f)
                    document.add(image)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //Colors
                val customGreen = Color.rgb(27, 94, 32)
                // Green colours the blank last header cell and the money_in label; red colours the
                // money_out label.
                val colorRed = Color.rgb(155, 11, 13)

                //text
                val textPaint = TextPaint()
                // One TextPaint is shared by every a_2.w call in this method, so changing its
                // settings changes every cell that uses it.
                textPaint.setTextSize(24f)
                textPaint.style = Paint.Style.FILL
                textPaint.isAntiAlias = true
                textPaint.strokeJoin = Paint.Join.ROUND
                textPaint.strokeWidth = 12f
                textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

                //////*****************Report date*****************
                if (prefFont.equals("ur") || prefFont.equals("th") || prefFont.equals("hi") || prefFont.equals(
                        "gu"
                    ) || prefFont.equals("ru")
                    || prefFont.equals("ar") || prefFont.equals("zh") || prefFont.equals("ja") || prefFont.equals(
                        "ko"
                    )
                ) {
                    // For the nine listed language codes, the date line becomes the image of a
                    // borderless cell in a one-column table at 80% width; other languages get a
                    // right-aligned Paragraph built through fontSelector.
                    val tableUser = PdfPTable(1)
                    tableUser.setWidthPercentage(80.0f)
                    tableUser.setHorizontalAlignment(Element.ALIGN_CENTER)
                    val header1 = PdfPCell()
                    header1.setHorizontalAlignment(Element.ALIGN_LEFT)
                    header1.setVerticalAlignment(Element.ALIGN_LEFT)
                    header1.setBorder(0)
                    header1.setPadding(2.0f)
                    val student = a_2.w(
                        textPaint, enDay,
                        500, 18f, Color.BLACK
                    )
                    student.setAlignment(Element.ALIGN_LEFT)
                    header1.setImage(student)
                    tableUser.addCell(header1)
                    try {
                        document.add(tableUser)
                    } catch (ex: DocumentException) {

                    }
                } else {
                    val course =
                        Paragraph()
                    course.setAlignment(Element.ALIGN_RIGHT)
                    course.add(
                        Phrase(
                            fontSelector.process(
                                enDay
                            )
                        )
                    )
                    try {
                        document.add(course)
                    } catch (ex: DocumentException) {
                        ex.printStackTrace()
                    }
                }
                // Optional name line stored in the "nameAddress" preferences under the same key;
                // when nothing is saved it defaults to an empty string, so only the app name comes
                // before the newline.
                val pre = requireContext().getSharedPreferences("nameAddress", Context.MODE_PRIVATE)
                val nameSt = pre.getString("nameAddress", "")

                //////*****************app name*****************
                val appName =
                    Paragraph()
                appName.setAlignment(Element.ALIGN_CENTER)
                // The app name and the saved name share one a_2.w call, separated by "\n", and sit
                // in a borderless cell of a one-column table at 50% width; the centred appName
                // Paragraph added after it has no text.
                val tableName = PdfPTable(1)
                tableName.setWidthPercentage(50.0f)
                tableName.setHorizontalAlignment(Element.ALIGN_CENTER)
                val header2 = PdfPCell()
                header2.setHorizontalAlignment(Element.ALIGN_LEFT)
                header2.setVerticalAlignment(Element.ALIGN_LEFT)
                header2.setBorder(0)
                header2.setPadding(4.0f)
                val app = a_2.w(
                    textPaint,
                    resources.getString(R.string.app_name) + "\n" + nameSt, 350, 26f, Color.BLACK
                )
                app.setAlignment(Element.ALIGN_LEFT)
                header2.setImage(app)
                tableName.addCell(header2)
                try {
                    document.add(tableName)
                } catch (ex: DocumentException) {

                }
                try {
                    document.add(appName)
                } catch (ex: DocumentException) {

                }

                //////*****************Report period*****************
                if (prefFont.equals("ur") || prefFont.equals("th") || prefFont.equals("hi") || prefFont.equals(
                        "gu"
                    )
                    || prefFont.equals("ru") || prefFont.equals("ar") || prefFont.equals("zh") || prefFont.equals(
                        "ja"
                    )
                    || prefFont.equals("ko")
                ) {
                    // Period line: the same language split as the date line, with the a_2.w table
                    // for the nine listed codes and a centred Paragraph otherwise; the trimIndent
                    // string adds blank lines after the period text.
                    val tableAddress = PdfPTable(1)
                    tableAddress.setWidthPercentage(80.0f)
                    tableAddress.setHorizontalAlignment(Element.ALIGN_CENTER)
                    val address1 = PdfPCell()
                    address1.setHorizontalAlignment(Element.ALIGN_LEFT)
                    address1.setVerticalAlignment(Element.ALIGN_LEFT)
                    address1.setBorder(0)
                    address1.setPadding(2.0f)
                    val addressC = a_2.w(
                        textPaint, period,
                        500, 18f, Color.BLACK
                    )
                    addressC.setAlignment(Element.ALIGN_LEFT)
                    address1.setImage(addressC)
                    tableAddress.addCell(address1)
                    try {
                        document.add(tableAddress)
                    } catch (ex: DocumentException) {
                    }
                } else {
                    val customerNProfession =
                        Paragraph()
                    customerNProfession.setAlignment(Element.ALIGN_CENTER)
                    customerNProfession.add(
                        Phrase(
                            fontSelector.process(
                                """
    $period

    
    """.trimIndent()
                            )
                        )
                    )
                    try {
                        document.add(customerNProfession)
                    } catch (ex: DocumentException) {
                    }
                }
                // Header row: a blank serial cell, the date_title and title_label cells, and a
                // blank green cell, each added once so the row fills all four columns.
                val snrH = PdfPCell()
                snrH.setHorizontalAlignment(Element.ALIGN_CENTER)
                snrH.setVerticalAlignment(Element.ALIGN_CENTER)
                snrH.setImage(
                    a_2.w(
                        textPaint,
                        " ",
                        90,
                        24f,
                        Color.BLACK
                    )
                )
                snrH.setPadding(4f)
                table.addCell(snrH)
                val h = PdfPCell()
                h.setImage(
                    a_2.w(
                        textPaint,
                        resources.getString(R.string.date_title),
                        180,
                        24f,
                        Color.BLACK
                    )
                )
                val t = PdfPCell()
                t.setImage(
                    a_2.w(
                        textPaint,
                        resources.getString(R.string.title_label),
                        360,
                        24f,
                        Color.BLACK
                    )
                )
                val p = PdfPCell()
                p.setImage(
                    a_2.w(
                        textPaint,
                        " ",
                        180,
                        24f,
                        customGreen
                    )
                )
                h.setHorizontalAlignment(Element.ALIGN_CENTER)
                h.setVerticalAlignment(Element.ALIGN_CENTER)
                h.setPadding(6f)
                table.addCell(h)
                t.setHorizontalAlignment(Element.ALIGN_CENTER)
                t.setVerticalAlignment(Element.ALIGN_CENTER)
                t.setPadding(6f)
                table.addCell(t)
                p.setHorizontalAlignment(Element.ALIGN_CENTER)
                p.setVerticalAlignment(Element.ALIGN_CENTER)
                p.setPadding(6f)
                table.addCell(p)
                // setHeaderRows(1) makes iText repeat this first row at the top of every page the
                // table spans.
                table.setHeaderRows(1)
                // cbMax counts printed rows and yields the serial numbers 1, 2, 3 and so on, while
                // viewNo indexes labeledTimes. Each pass adds exactly four cells, one per column,
                // so the rows stay aligned.
                var cbMax = 0
                var viewNo = 0
                while (viewNo < labeledTimes!!.size) {
                    //sno
                    ++cbMax
                    val snrString = cbMax.toString()
                    val sno =
                        PdfPCell(fontSelector.process(snrString))
                    sno.setHorizontalAlignment(Element.ALIGN_CENTER)
                    sno.setVerticalAlignment(Element.ALIGN_CENTER)
                    sno.setPadding(4f)
                    table.addCell(sno)

                    //date
                    val timeMillis = labeledTimes[viewNo].time
                    // The entry time is shown as a yyyy-MM-dd date in the default locale with
                    // localized digits. The "timeInReports" preference is read once per row, and
                    // the value 1 appends the formatted time on a second line.
                    val mDate = Date(timeMillis)
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val strDate = simpleDateFormat.format(mDate)
                    val enDate = CurrencyFormatter.localizeDigits(requireContext(), strDate)
                    var desc = enDate
                    val pref = requireContext().getSharedPreferences(
                        "timeInReports",
                        Context.MODE_PRIVATE
                    )
                    val time = pref.getInt("timeInReports", 0)
                    if (time == 1) {
                        val myTime = CurrencyFormatter.formatTime(requireContext(), timeMillis)
                        desc = "$desc\n$myTime"
                    }
                    val date = PdfPCell()
                    date.setImage(
                        a_2.w(
                            textPaint,
                            desc,
                            180,
                            24f,
                            Color.BLACK
                        )
                    )
                    date.setHorizontalAlignment(Element.ALIGN_CENTER)
                    date.setVerticalAlignment(Element.ALIGN_CENTER)
                    date.setPadding(6f)
                    table.addCell(date)

                    //title
                    val titleText = labeledTimes[viewNo].name
                    // The title cell is added even when the name is empty, just without an image,
                    // so an untitled entry still fills its column and does not shift the cells
                    // after it.
                    val title = PdfPCell()
                    title.setPadding(6f)
                    title.setHorizontalAlignment(Element.ALIGN_CENTER)
                    title.setVerticalAlignment(Element.ALIGN_CENTER)
                    if (!TextUtils.isEmpty(titleText)) {
                        title.setImage(
                            a_2.w(
                                textPaint,
                                titleText,
                                360,
                                24f,
                                Color.BLACK
                            )
                        )
                    }
                    table.addCell(title)

                    //status
                    val amount: String?
                    amount =
                        if (labeledTimes[viewNo].label == "completed") {
                            // Status: a label equal to "completed" prints money_in; any other
                            // label, null included, prints money_out.
                            resources.getString(R.string.money_in)
                        } else {
                            resources.getString(R.string.money_out)
                        }
                    val paidAmount = PdfPCell()
                    paidAmount.setPadding(6f)
                    paidAmount.setHorizontalAlignment(Element.ALIGN_CENTER)
                    paidAmount.setVerticalAlignment(Element.ALIGN_CENTER)
                    paidAmount.setImage(
                        a_2.w(
                            textPaint,
                            amount,
                            180,
                            24f,
                            Color.BLACK
                        )
                    )
                    table.addCell(paidAmount)
                    // The width percentage of 110 is set again on every row; the value in effect
                    // when document.add runs is the one used.
                    table.setWidthPercentage(110.0f)
                    ++viewNo
                }
                try {
                    document.add(table)
                } catch (ex: DocumentException) {
                }
                // Spacer paragraph of two line breaks between the entry table and the totals.
                val paragraph =
                    Paragraph()
                paragraph.add(fontSelector.process("\n \n"))
                try {
                    document.add(paragraph)
                } catch (ex: DocumentException) {
                }
                // Totals table: two columns at 50% width, RTL for "ar" and "ur", filled as three
                // label/value rows in the order money_in, money_out, balance. Cells must be added
                // label first and then value to keep each pair on one row.
                val completeTable = PdfPTable(2)
                completeTable.setWidthPercentage(50.0f)
                if (prefFont.equals("ar") || prefFont.equals("ur")) {
                    completeTable.runDirection = PdfWriter.RUN_DIRECTION_RTL
                }
                val totalSale = PdfPCell()
                totalSale.setImage(
                    a_2.w(
                        textPaint,
                        resources.getString(R.string.money_in),
                        200,
                        24f,
                        customGreen
                    )
                )
                val paidSale = PdfPCell()
                paidSale.setImage(
                    a_2.w(
                        textPaint,
                        resources.getString(R.string.money_out),
                        200,
                        24f,
                        colorRed
                    )
                )
                val dueSale = PdfPCell()
                dueSale.setImage(
                    a_2.w(
                        textPaint,
                        resources.getString(R.string.balance),
                        200,
                        24f,
                        Color.BLACK
                    )
                )

                //Totals
                val sum = (secondAmount + firstAmount).toDouble()
                // firstAmount pairs with money_in and secondAmount with money_out; the balance is
                // their sum converted to Double, for example 500 and -200 give 300.0.
                val enPaid = AmountFormatter.format(firstAmount, requireContext())
                val enTotal = AmountFormatter.format(secondAmount, requireContext())
                val enDue = AmountFormatter.format(sum, requireContext())
                totalSale.setHorizontalAlignment(Element.ALIGN_CENTER)
                totalSale.setVerticalAlignment(Element.ALIGN_CENTER)
                totalSale.setPadding(6f)
                completeTable.addCell(totalSale)
                // Only for "ar" are the value cells built from a_2.w with small paddings; every
                // other language, "ur" included, gets a text cell from fontSelector1 with padding
                // 6. The same split repeats for the money_out and balance values.
                if (prefFont.equals("ar")) {
                    val paidAmountCell = PdfPCell()
                    paidAmountCell.setHorizontalAlignment(Element.ALIGN_CENTER)
                    paidAmountCell.setVerticalAlignment(Element.ALIGN_CENTER)
                    paidAmountCell.setPaddingRight(2f)
                    paidAmountCell.setPaddingRight(2f)
                    paidAmountCell.setPaddingBottom(2f)
                    paidAmountCell.setPaddingTop(2f)
                    val cellPhraseP = a_2.w(
                        textPaint, enPaid,
                        200, 24f, Color.BLACK
                    )
                    cellPhraseP.setAlignment(Element.ALIGN_CENTER)
                    paidAmountCell.setImage(cellPhraseP)
                    completeTable.addCell(paidAmountCell)
                } else {
                    val paidAmountCell = PdfPCell(
                        fontSelector1.process(
                            enPaid
                        )
                    )
                    paidAmountCell.setHorizontalAlignment(Element.ALIGN_CENTER)
                    paidAmountCell.setVerticalAlignment(Element.ALIGN_CENTER)
                    paidAmountCell.setPadding(6f)
                    completeTable.addCell(paidAmountCell)
                }
                paidSale.setHorizontalAlignment(Element.ALIGN_CENTER)
                paidSale.setVerticalAlignment(Element.ALIGN_CENTER)
                paidSale.setPadding(6f)
                completeTable.addCell(paidSale)
                if (prefFont.equals("ar")) {
                    val totalAmountCell = PdfPCell()
                    totalAmountCell.setHorizontalAlignment(Element.ALIGN_CENTER)
                    totalAmountCell.setVerticalAlignment(Element.ALIGN_CENTER)
                    totalAmountCell.setPaddingRight(2f)
                    totalAmountCell.setPaddingRight(2f)
                    totalAmountCell.setPaddingBottom(2f)
                    totalAmountCell.setPaddingTop(2f)
                    val cellPhraseP = a_2.w(
                        textPaint, enTotal,
                        200, 24f, Color.BLACK
                    )
                    cellPhraseP.setAlignment(Element.ALIGN_CENTER)
                    totalAmountCell.setImage(cellPhraseP)
                    completeTable.addCell(totalAmountCell)
                } else {
                    val totalAmountCell = PdfPCell(
                        fontSelector1.process(
                            enTotal
                        )
                    )
                    totalAmountCell.setHorizontalAlignment(Element.ALIGN_CENTER)
                    totalAmountCell.setVerticalAlignment(Element.ALIGN_CENTER)
                    totalAmountCell.setPadding(6f)
                    completeTable.addCell(totalAmountCell)
                }
                dueSale.setHorizontalAlignment(Element.ALIGN_CENTER)
                dueSale.setVerticalAlignment(Element.ALIGN_CENTER)
                dueSale.setPadding(4f)
                completeTable.addCell(dueSale)
                if (prefFont.equals("ar")) {
                    val dueAmountCell = PdfPCell()
                    dueAmountCell.setHorizontalAlignment(Element.ALIGN_CENTER)
                    dueAmountCell.setVerticalAlignment(Element.ALIGN_CENTER)
                    dueAmountCell.setPaddingRight(2f)
                    dueAmountCell.setPaddingRight(2f)
                    dueAmountCell.setPaddingBottom(2f)
                    dueAmountCell.setPaddingTop(2f)
                    val cellPhraseP = a_2.w(
                        textPaint, enDue,
                        200, 24f, Color.BLACK
                    )
                    cellPhraseP.setAlignment(Element.ALIGN_CENTER)
                    dueAmountCell.setImage(cellPhraseP)
                    completeTable.addCell(dueAmountCell)
                } else {
                    val dueAmountCell = PdfPCell(
                        fontSelector1.process(
                            enDue
                        )
                    )
                    dueAmountCell.setHorizontalAlignment(Element.ALIGN_CENTER)
                    dueAmountCell.setVerticalAlignment(Element.ALIGN_CENTER)
                    dueAmountCell.setPadding(6f)
                    completeTable.addCell(dueAmountCell)
                }
                try {
                    document.add(completeTable)
                } catch (ex: DocumentException) {
                }
                // Closing finishes the PDF and writes it to the stream bound by PdfWriter.
                document.close()
            } catch (ex: IOException) {
            } catch (ex: DocumentException) {
            }
        }
        // This point is also reached after a caught exception inside the writing block, and
        // closing here keeps the document from staying open.
        if (document.isOpen) {
            document.close()
        }

        // pdfUri is assigned even when writeSuccess was false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pdfUri = pdfPathUri
        } else {

            //share
            pdfUri = FileProvider.getUriForFile(
                requireContext(),
                requireActivity().applicationContext.packageName + ".provider", myPdfPath!!
            )
        }
        // View work after writing is posted to the UI thread through SwitchRunnable, since this
        // method runs on the export thread.
        requireActivity().runOnUiThread(
            SwitchRunnable(
                this, 8
            )
        )
    }

    /**
     * Selects the monthly period. It marks only monthButton as selected, gives it
     * dual_amount_title_color and the other buttons dark_text_color, and takes the range from the
     * first two elements returned by e_2.b. applyDateRange then formats the label and reloads.
     * onViewCreated calls it, so the screen opens on this period.
     */
    fun resetToMonthly() {
        period = "Monthly"
        binding.todayButton.isSelected = false
        binding.weekButton.isSelected = false
        binding.monthButton.isSelected = true
        binding.yearButton.isSelected = false
        binding.customRangeButton.isSelected = false

        // reset text colors
        FileNameUtils.setTextColorRes(this, R.color.dark_text_color, binding.todayButton)
        FileNameUtils.setTextColorRes(this, R.color.dark_text_color, binding.weekButton)
        FileNameUtils.setTextColorRes(this, R.color.dual_amount_title_color, binding.monthButton)
        FileNameUtils.setTextColorRes(this, R.color.dark_text_color, binding.yearButton)
        binding.customRangeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_text_color))

        // set the start and end dates
        val dateRange = e_2.b(requireContext())
        startDate = dateRange[0]
        endDate = dateRange[1]
        // The single-space title matters only if it equals R.string.watched; otherwise the label
        // shows the formatted range.
        applyDateRange(" ")
    }

    /**
     * Normalizes the range, updates the range label and reloads. If startDate parses later than
     * endDate, the two strings are swapped: a start on day 10 and an end on day 1 become day 1 to
     * day 10. The label is "<start> -> <end>" as yyyy-MM-dd with localized digits, unless title
     * equals the watched string, which replaces it. A parse failure in the first step returns
     * without reloading; a failure in the second step still reloads.
     */
    fun applyDateRange(title: String) {
        // swap if necessary
        var formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val da = formatter.parse(startDate)
            val db = formatter.parse(endDate)
            if (da.after(db)) {
                val tmp = startDate
                startDate = endDate
                endDate = tmp
            }
            // The strings are parsed again because the swap may have exchanged them.
            formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                // Parse the start and end date
                val sd = formatter.parse(startDate)
                val ed = formatter.parse(endDate)

                // Predefined formatter
                val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val dateS = fmt.format(sd)
                val dateE = fmt.format(ed)

                // Fix language issue
                val enS = CurrencyFormatter.localizeDigits(requireContext(), dateS)
                val enE = CurrencyFormatter.localizeDigits(requireContext(), dateE)
                var fDate = "$enS -> $enE"
                // A range is active here, so the clear and edit buttons become visible;
                // onQueryTextChange hides them again.
                binding.clearFilterButton.visibility = View.VISIBLE
                binding.editRangeButton.visibility = View.VISIBLE
                if (title == getString(R.string.watched)) {
                    fDate = getString(R.string.watched)
                }
                binding.dateRangeText.text = fDate

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            return
        }
        loadSummary()
    }

    override fun onClose(): Boolean {
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Every text change resets the screen to an unranged, unfiltered search. The text is wrapped
     * in % on both sides, so "rent" becomes "%rent%", and text that is empty or only whitespace
     * sets searchQuery to null. The range and both flags are cleared before loadSummary, so it
     * takes a branch without dates. The period buttons are then deselected and the label is reset
     * to current_month.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        searchQuery =
            TextFormatHelper.concatThree(
                "%",
                newText,
                "%"
            )
        if (newText!!.trim { it <= ' ' }.isEmpty()) {
            searchQuery = null
        }
        // The current order is kept when it is "date_ascending" or "date_descending"; any other
        // value, null included, becomes "date_descending".
        if (sortOrder.equals("date_descending") || sortOrder.equals("date_ascending")) {
            sortOrder = sortOrder
        } else {
            sortOrder = "date_descending"
        }
        startDate = null
        endDate = null
        filterFlag = 0
        filterMode = 0
        loadSummary()
        binding.clearFilterButton.visibility = View.GONE
        binding.editRangeButton.visibility = View.GONE
        binding.dateRangeText.text = resources.getString(R.string.current_month)
        binding.todayButton.isSelected = false
        binding.weekButton.isSelected = false
        binding.monthButton.isSelected = false
        binding.yearButton.isSelected = false
        binding.customRangeButton.isSelected = false
        FileNameUtils.setTextColorRes(this, R.color.dark_text_color, binding.todayButton)
        FileNameUtils.setTextColorRes(this, R.color.dark_text_color, binding.weekButton)
        FileNameUtils.setTextColorRes(this, R.color.dark_text_color, binding.monthButton)
        FileNameUtils.setTextColorRes(this, R.color.dark_text_color, binding.yearButton)
        FileNameUtils.setTextColorRes(this, R.color.dark_text_color, binding.customRangeButton)
        // Returning false leaves the SearchView's own default handling of the change in place.
        return false
    }

    /**
     * Inflates the layout with no parent, sets a window-insets listener on the coordinator layout,
     * and gets the activity-scoped LiveDataViewModel. It also registers the menu provider against
     * the view lifecycle, so the provider is active only while the view is at least RESUMED.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_notes, null, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout, MultiListener(24))
        summaryModel = ViewModelProvider(requireActivity())[LiveDataViewModel::class.java]

        menuProvider = FragmentMenuProvider(this, 8)
        requireActivity().addMenuProvider(
            menuProvider!!
            , viewLifecycleOwner, Lifecycle.State.RESUMED
        )
        return binding.root
    }

    /**
     * Dismisses the progress and loading dialogs if they are still showing, so they do not outlive
     * the fragment, and removes the menu provider from the activity.
     */
    override fun onDestroy() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog?.dismiss()
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss() //This method will dismiss the dialog
        if (menuProvider != null) {
            requireActivity().removeMenuProvider(menuProvider!!)
        }
        super.onDestroy()
    }

    /**
     * Hides the backup button while this fragment is the current pager page.
     */
    override fun onResume() {
        super.onResume()
        val viewPager: ViewPager2 = activity!!.findViewById(R.id.viewPager)
        val currentFragmentPosition = viewPager.currentItem
        if (currentFragmentPosition == 1) {
            // hide the backup button
            val backUpView: ImageButton = requireActivity().findViewById(R.id.backup)
            backUpView.visibility = View.GONE
        }
    }

    /**
     * Sets up state in a required order: the loading dialog and the fragment view model first,
     * then the cleared filters and the saved sort order, then the adapter, and only then
     * resetToMonthly, whose applyDateRange calls loadSummary and needs summaryViewModel. The click
     * listeners and the adapter callback are attached after that first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = Dialog(requireContext(), R.style.ProgressDialog)
        summaryViewModel = ViewModelProvider(this)[SummaryViewModel::class.java]
        // Filters are cleared before resetToMonthly sets the monthly range; endDate copies
        // startDate, so both start out null.
        startDate = null
        secondAmount = 0
        firstAmount = 0
        endDate = startDate
        filterMode = 0
        filterFlag = 0
        searchQuery = null
        // The sort order comes from the "sortorder" preferences under the same key and defaults to
        // "date_descending".
        sortOrder =
            requireContext().getSharedPreferences("sortorder", Context.MODE_PRIVATE)
                .getString("sortorder", "date_descending")
        adapter = EntryListAdapter(requireContext(), 3)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))

        resetToMonthly()
        // Each button gets a ReportClickListener built from this fragment and a distinct integer
        // from 0 to 7, in the order today, week, month, year, custom range, clear, edit and
        // export.
        binding.todayButton.setOnClickListener(ReportClickListener(this, 0))
        binding.weekButton.setOnClickListener(ReportClickListener(this, 1))
        binding.monthButton.setOnClickListener(ReportClickListener(this, 2))
        binding.yearButton.setOnClickListener(ReportClickListener(this, 3))
        binding.customRangeButton.setOnClickListener(ReportClickListener(this, 4))
        binding.clearFilterButton.setOnClickListener(ReportClickListener(this, 5))
        binding.editRangeButton.setOnClickListener(ReportClickListener(this, 6))
        binding.exportButton.setOnClickListener(ReportClickListener(this, 7))
        adapter.listener = CallbackAdapter(this, 22)
        // Observing with the view lifecycle owner means LiveData drops this observer when the view
        // is destroyed.
        summaryModel!!.liveData.observe(viewLifecycleOwner, ListObserver4(this, 0))
    }
}
