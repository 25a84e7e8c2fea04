/*
 * Lets the user export a report of category totals for the current account, as a PDF or an Excel
 * file, for all time, this month, last month or a picked range. The options menu writes the range
 * into startDate and endDate, where null means all time, and then asks for the format. The storage
 * check in the companion, createExportFile and writePdf run in that order: the check leads to
 * createExportFile, which creates the target and its URI in exportUri and starts a
 * ReportExportTask on a single-thread executor. writePdf reads exportUri and the range, builds the
 * document off the UI thread, stores sharedUri and hands back to the UI thread.
 */
package incomeexpense.incomeexpense

import app.money.AmountFormatter

import app.db.query.CurrencyFormatter

import app.callbacks.CallbackDispatcher

import app.tasks2.ActionRunnable

import app.ui2.ReportExportTask
import app.ui2.DatePickerClickListener
import app.ui2.NamedAmount
import app.ui2.CategoryLists
import app.ui2.TabTitleStrategy
import app.ui2.MultiListener
import app.ui2.EntryViewModel2
import app.ui2.DateRangeClickListener3
import app.ui2.DialogActionListener
import app.ui2.TabPagerAdapter
import app.ui2.FileNameUtils

import ads.AdPolicy

import fonts.FontSet

import d.o_2

import android.support.v4.media.session.a_2

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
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
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Image
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter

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
import java.util.concurrent.Executors

class CategoryActivity : BaseActivity() {
    /**
     * Read in onCreate from the "accounts" preference, falling back to
     * MainActivity.defaultAccount; in an all-time PDF it is the text passed to a_2.w for the
     * header image.
     */
    var accountName: String? = null
    /**
     * Passed unchanged to every view-model query in writePdf as the category filter.
     */
    @JvmField
    var categories: Array<String>?= null
    /**
     * Holds exactly one element, accountName, so queries are filtered to the current account only.
     */
    @JvmField
    var accountNames: Array<String?>?= null
    /**
     * Start of the export range as "yyyy-MM-dd HH:mm:ss"; null, together with endDate, selects the
     * all-time queries in writePdf.
     */
    @JvmField
    var startDate: String?= null
    /**
     * End of the range in the same format, always set to 23:59:59 so the last day is included.
     */
    @JvmField
    var endDate: String?= null
    /**
     * Compared with "pdf" in createExportFile, where any other value gives the .xls branch; it is
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var exportType: String
    /**
     * Assigned in writePdf on each export and used once to store the serial number.
     */
    lateinit var prefsEditor: SharedPreferences.Editor

    /**
     * Shown by createExportFile while the background task runs; writePdf dismisses it when the
     * output stream cannot be opened, and onDestroy dismisses it so the window isn't leaked.
     */
    @JvmField
    var progressDialog: AlertDialog? = null
    /**
     * Created in onCreate; onDestroy dismisses it only if it is showing.
     */
    var loadingDialog: Dialog? = null
    /**
     * Paused, resumed and destroyed together with the activity.
     */
    @JvmField
    var adView: AdView? = null
    /**
     * Hidden in onCreate when AdPolicy says no ads are shown.
     */
    @JvmField
    var adContainer: FrameLayout? = null

    /**
     * Target of the export: a MediaStore row on Android 10 and above, a FileProvider URI below
     * that; it is null or unchanged when creation fails.
     */
    @JvmField
    var exportUri: Uri? = null
    /**
     * URI of the finished report, set at the end of writePdf before control returns to the UI
     * thread.
     */
    @JvmField
    var sharedUri: Uri? = null
    /**
     * Registered while the field is initialised, which is before the activity starts, the point by
     * which registerForActivityResult must be called; the permission result goes to
     * CallbackDispatcher(this, 5).
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            CallbackDispatcher(this,5)
        )

    /**
     * Sets up the toolbar, the two-tab pager, the view model and the ad slot, and resets the range
     * to all time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // o_2.a(this) is called before super.onCreate.
        o_2.a(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        // The null background drawable removes the window background.
        window.setBackgroundDrawable(null)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val baseLayout: View = findViewById(R.id.baseLayout)
        ViewCompat.setOnApplyWindowInsetsListener(baseLayout, MultiListener(10))
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        setTitle(getResources().getString(R.string.categories_))
        // The preference file and its key share the name "accounts".
        val prefs: SharedPreferences = getSharedPreferences("accounts", Context.MODE_PRIVATE)
        accountName = prefs.getString("accounts", MainActivity.defaultAccount)
        accountNames = arrayOf(accountName)
        categories = CategoryLists.allCategories
        val viewPager: ViewPager2 = findViewById(R.id.viewPager)
        // The adapter is built with 2, matching the two tab titles below.
        val adapter = TabPagerAdapter(this,2)
        viewPager.setAdapter(adapter)
        val tabLayout: TabLayout = findViewById(R.id.tabLayout)
        // The tab order is expense first, then income.
        val tabTitles = arrayOf(getResources().getString(R.string.expense),getResources().getString(R.string.income))
        val strategy = TabTitleStrategy(1, tabTitles)
        val mediator = TabLayoutMediator(tabLayout, viewPager, strategy)
        mediator.attach()
        // viewModel is declared lateinit and must be assigned here, before any export reaches
        // writePdf.
        viewModel = ViewModelProvider(this)[EntryViewModel2::class.java]
        // Starting with both dates null means the default range is all time.
        startDate = null
        endDate = null
        loadingDialog = Dialog(this,R.style.RoundedCornersDialog)
        adContainer = findViewById<FrameLayout>(R.id.ad_container)
        // The ad is loaded in a posted runnable, so it runs after the container has been attached
        // and laid out.
        if (AdPolicy.shouldShowAds(this)) {
            adContainer?.post(ActionRunnable(this,6))
        } else {
            adContainer?.visibility = View.GONE
        }
    }

    lateinit var viewModel: EntryViewModel2
    /**
     * The menu holds the range choices handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.entry, menu)
        return true
    }

    /**
     * Offers Excel first and PDF second; the choice goes to DialogActionListener(this, 3).
     */
    fun showExportOptions() {
        val builder = AlertDialog.Builder(this, R.style.RoundedCornersDialog)
        builder.setItems(arrayOf(getResources().getString(R.string.with_excel),
            getResources().getString(R.string.with_pdf)),
            DialogActionListener(this,3)
        )
        builder.create().show()
    }

    /**
     * The ad is paused before the activity and resumed after it.
     */
    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    /**
     * Releases the ad and closes any open dialog before the activity goes away.
     */
    override fun onDestroy() {
        adView?.destroy()
        progressDialog?.dismiss()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Each range item sets startDate and endDate, then asks for the format; the date-range item
     * opens a picker sheet instead and returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // All time: both dates null.
        if (id==R.id.allTime)
        {
            startDate = null
            endDate = null
            showExportOptions()
            return true
        }
        else if (id==R.id.thisMonth)
        {
            // The pattern "00" pads to at least two digits and doesn't cut longer numbers, so 3
            // becomes "03" and 2024 stays "2024"; DOWN rounding has no effect on these whole
            // numbers.
            val formatter = DecimalFormat("00")
            formatter.roundingMode = RoundingMode.DOWN

            val calendar = Calendar.getInstance(Locale.getDefault())

            // Moves the calendar to day 1 of the current month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))

            var year = calendar.get(Calendar.YEAR)
            var month = calendar.get(Calendar.MONTH)
            var day = calendar.get(Calendar.DAY_OF_MONTH)
            val startDate = StringBuilder()
            startDate.append(formatter.format(year.toDouble())).append("-")
            // Calendar.MONTH counts from 0, so 1 is added; in March it reads 2 and gives "03".
            startDate.append(formatter.format((month+1).toDouble())).append("-")
            startDate.append(formatter.format(day.toDouble())).append(" ")
            startDate.append(formatter.format(0.0)).append(":")
            startDate.append(formatter.format(0.0)).append(":")
            this.startDate = startDate.append(formatter.format(0.0)).toString()

            // getActualMaximum takes the month's real length; in February 2024 it is 29, giving
            // "2024-02-29 23:59:59".
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))

            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
            val endDate = StringBuilder()
            endDate.append(formatter.format(year.toDouble())).append("-")
            endDate.append(formatter.format(month.toDouble())).append("-")
            endDate.append(formatter.format(day.toDouble())).append(" ")
            endDate.append(formatter.format(23.0)).append(":")
            endDate.append(formatter.format(59.0)).append(":")
            this.endDate = endDate.append(formatter.format(59.0)).toString()
            showExportOptions()
            return true
        }
        else if (id==R.id.lastMonth)
        {
            var formatter = DecimalFormat("00")
            formatter.roundingMode = RoundingMode.DOWN
            val calendar = Calendar.getInstance(Locale.getDefault())

            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))

            var year = calendar.get(Calendar.YEAR)
            var month = calendar.get(Calendar.MONTH)
            var day = calendar.get(Calendar.DAY_OF_MONTH)
            val startDate = StringBuilder()
            startDate.append(formatter.format(year.toDouble())).append("-")
            startDate.append(formatter.format((month+1).toDouble())).append("-")
            startDate.append(formatter.format(day.toDouble())).append(" ")
            startDate.append(formatter.format(0.0)).append(":")
            startDate.append(formatter.format(0.0)).append(":")
            // This value is temporary; it is parsed back below and then overwritten with last
            // month's start.
            this.startDate = startDate.append(formatter.format(0.0)).toString()

            // The pattern has no time part; parse(String) reads only from the start of the text,
            // so the trailing " 00:00:00" is ignored.
            val dbDFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var myDate: Date? = null
            try {
                myDate = dbDFormat.parse(this.startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val calendar2 = Calendar.getInstance(Locale.getDefault())
            // myDate!! throws if parsing failed, since the catch above leaves it null.
            calendar2.time = myDate!!
            // Subtracting a month also rolls the year: from January 2024 it gives December 2023,
            // so the range becomes "2023-12-01 00:00:00" to "2023-12-31 23:59:59".
            calendar2.add(Calendar.MONTH, -1)
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMinimum(Calendar.DAY_OF_MONTH))

            year = calendar2.get(Calendar.YEAR)
            month = calendar2.get(Calendar.MONTH)
            day = calendar2.get(Calendar.DAY_OF_MONTH)
            val defaultStartDate = StringBuilder()
            defaultStartDate.append(formatter.format(year.toDouble())).append("-")
            defaultStartDate.append(formatter.format((month+1).toDouble())).append("-")
            defaultStartDate.append(formatter.format(day.toDouble())).append(" ")
            defaultStartDate.append(formatter.format(0.0)).append(":")
            defaultStartDate.append(formatter.format(0.0)).append(":")
            this.startDate = defaultStartDate.append(formatter.format(0.0)).toString()

            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH))

            year = calendar2.get(Calendar.YEAR)
            month = calendar2.get(Calendar.MONTH) + 1
            day = calendar2.get(Calendar.DAY_OF_MONTH)
            val endDate = StringBuilder()
            endDate.append(formatter.format(year.toDouble())).append("-")
            endDate.append(formatter.format(month.toDouble())).append("-")
            endDate.append(formatter.format(day.toDouble())).append(" ")
            endDate.append(formatter.format(23.0)).append(":")
            endDate.append(formatter.format(59.0)).append(":")
            this.endDate = endDate.append(formatter.format(59.0)).toString()

            // This branch has no return of its own and reaches the shared return true at the end.
            showExportOptions()
        }
        else if (id==R.id.dateRange)
        {
            startDate = null
            endDate=null
            val dialogView = layoutInflater.inflate(R.layout.custom_date_range_layout,null)
            val bottomSheetDialog = BottomSheetDialog(this,R.style.CustomBottomSheetDialog)
            bottomSheetDialog.setContentView(dialogView)
            bottomSheetDialog.setCancelable(true)
            LayoutInflater.from(this)
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val formatter = DecimalFormat("00")
            formatter.roundingMode = RoundingMode.DOWN
            // For 15 March 2024 this gives "2024-03-15 00:00:00" and the line below gives
            // "2024-03-15 23:59:59".
            startDate = "${formatter.format(year.toDouble())}-${formatter.format((month+1).toDouble())}-${formatter.format(
                day.toDouble())} ${formatter.format(0.0)}:${formatter.format(0.0)}:${formatter.format(0.0)}"
            endDate = "${formatter.format(year.toDouble())}-${formatter.format((month+1).toDouble())}-${formatter.format(
                day.toDouble())} ${formatter.format(23.0)}:${formatter.format(59.0)}:${formatter.format(59.0)}"
            // The shown text comes from CurrencyFormatter.formatDate, while the fields keep the
            // query format.
            val sd = CurrencyFormatter.formatDate(this,startDate!!)
            val ed = CurrencyFormatter.formatDate(this,endDate!!)

            val t1 = dialogView.findViewById<TextView>(R.id.textView_Date1)
            val t2 = dialogView.findViewById<TextView>(R.id.textView_Date2)
            t1.text = sd
            t2.text = ed
            val ll1 = dialogView.findViewById<LinearLayout>(R.id.ll_date_1)
            // Both pickers share the same formatter and get the TextView they update; they differ
            // only by the last argument, 0 or 1.
            ll1.setOnClickListener(DatePickerClickListener(this,formatter,t1,0))
            val ll2 = dialogView.findViewById<LinearLayout>(R.id.ll_date_2)
            ll2.setOnClickListener(DatePickerClickListener(this,formatter,t2,1))

            val submit = dialogView.findViewById<Button>(R.id.submit)
            // Submitting goes to DateRangeClickListener3 with the sheet; this branch does not call
            // showExportOptions itself.
            submit.setOnClickListener(DateRangeClickListener3(this,bottomSheetDialog,2))
            bottomSheetDialog.show()
        }
        else
            return super.onOptionsItemSelected(item)
        return true
    }

    /**
     * Creates the empty target for the report, shows a progress dialog and runs the export on a
     * background thread; every failure path shows the same toast and returns before anything is
     * scheduled.
     */
    fun createExportFile() {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val formatter = DecimalFormat("00")
        formatter.roundingMode = RoundingMode.DOWN
        // Today's date in "yyyy-MM-dd" form, e.g. "2024-03-15", which is then passed through
        // CurrencyFormatter.formatDate for the file name.
        val date = formatter.format(year.toDouble()) + "-" +
                formatter.format((month+1).toDouble()) + "-" + formatter.format(day.toDouble())
        val fileName = CurrencyFormatter.formatDate(this,date)
        val folderName = getResources().getString(R.string.app_name_)
        val title = StringBuilder()
        // The branch fills the title with the report name, the date and the matching extension,
        // and gives back the MIME type.
        val mimeType = if (exportType == "pdf") {
            title.append(getResources().getString(R.string.report)).append(" ").append(fileName).append(".pdf")
            "application/pdf"
        } else {
            title.append(getResources().getString(R.string.report)).append(" ").append(fileName).append(".xls")
            "application/vnd.ms-excel"
        }
        // From Android 10 the file is a MediaStore row under Documents/<app_name_>, so no file
        // path or storage permission is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, title.toString())
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                val relativePath = StringBuilder()
                relativePath.append(Environment.DIRECTORY_DOCUMENTS)
                    .append("/")
                    .append(folderName)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath.toString()) // Store in Documents
            }
            try {
                // An exception here is swallowed and leaves exportUri as it was; the null check
                // below handles a failed insert.
                exportUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
            } catch (e: Exception) {
            }
        } else {
            // Below Android 10 a real Documents/<app_name_> folder is created; failing to create
            // it ends the export.
            val docDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val appDir = File(docDir, folderName)
            if (!appDir.exists() && !appDir.mkdirs()) {
                Toast.makeText(this, getResources().getString(R.string.failed_to_create_export_file), Toast.LENGTH_SHORT).show()
                return
            }
            val file = File(appDir, title.toString())
            try {
                // FileProvider throws IllegalArgumentException when the file is not under a path
                // the provider is set up for.
                exportUri = FileProvider.getUriForFile(
                    this,
                    "${applicationContext.packageName}.provider",
                    file
                )
            } catch (_: IllegalArgumentException) {
                Toast.makeText(this, getResources().getString(R.string.failed_to_create_export_file), Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (exportUri == null) {
            Toast.makeText(this, getResources().getString(R.string.failed_to_create_export_file), Toast.LENGTH_SHORT).show()
            return
        }
        // Both branches show the same cancelable progress dialog; they differ only in the code
        // given to ReportExportTask, 1 for PDF and 0 otherwise.
        if (exportType == "pdf") {
            val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(this, R.style.RoundedCornersDialog)
            builder.setCancelable(true)
            val viewInflated: View = LayoutInflater.from(this).inflate(R.layout.layout_progress, null)
            builder.setView(viewInflated)
            progressDialog = builder.create()
            progressDialog?.show()
            // A new single-thread executor is created for each export.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(ReportExportTask(this,1))
        } else{
            val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(this, R.style.RoundedCornersDialog)
            builder.setCancelable(true)
            val viewInflated: View = LayoutInflater.from(this).inflate(R.layout.layout_progress, null)
            builder.setView(viewInflated)
            progressDialog = builder.create()
            progressDialog?.show()
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(ReportExportTask(this, 0))
        }
    }

    /**
     * Builds the PDF on the export thread: a logo, a title, a header block, then a three-column
     * table of category rows, totals and final balance, written to exportUri or a file; it ends by
     * setting sharedUri and posting ReportExportTask(this, 2) to the UI thread.
     */
    fun writePdf() {
        var file: File? = null
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val formatter = DecimalFormat("00")
        formatter.roundingMode = RoundingMode.DOWN
        val date = formatter.format(year.toDouble()) + "-" +
                formatter.format((month+1).toDouble()) + "-" + formatter.format(day.toDouble())
        val fileName = CurrencyFormatter.formatDate(this,date)
        // flag is the constant 0, so the name always ends in "-0.pdf"; it is only used for the
        // file written below Android 10.
        val reportFileName = FileNameUtils.concat(fileName,"-${flag}.pdf")
        // The serial number stored is always flag, which is 0.
        prefsEditor = getSharedPreferences("serialno", Context.MODE_PRIVATE).edit()
        prefsEditor.putInt("serialno", flag)
        prefsEditor.apply()
        val lang = Locale.getDefault().getLanguage()
        val tableFinal = PdfPTable(3)
        // Arabic and Urdu set right-to-left run direction on the table, so column order is
        // mirrored.
        if (lang == "ar" || lang == "ur") {
            tableFinal.runDirection = PdfWriter.RUN_DIRECTION_RTL
        }
        val green = Color.rgb(21, 151, 67)
        val g = BaseColor(245, 245, 245)
        // For these languages the title and the date line are placed as images from a_2.w instead
        // of font-based Paragraphs; the other text cells use images for every language.
        val complexLang = lang == "ur" || lang == "th" || lang == "hi" ||
                lang == "gu" || lang == "ru" || lang == "ar" || lang == "zh" ||
                lang == "ja" || lang == "ko"
        // This paint is the first argument to every a_2.w call below.
        val textPaint = TextPaint()
        textPaint.textSize = 24f
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.strokeJoin = Paint.Join.ROUND
        textPaint.strokeWidth = 12f
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        val fontSet = FontSet.getInstance()
        // normal is used for title text, red for every amount outside Arabic, including income
        // totals.
        val normal = fontSet.normalSelector()
        val red = fontSet.amountSelector()
        val doc2 = Document()
        var data: List<NamedAmount>? = null
        var itemsList: List<NamedAmount>? = null
        // Both totals start at zero, so an empty result still gives totals and a balance of 0.
        var totalIncomes = 0.0
        var totalExpenses = 0.0
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // exportUri!! holds because createExportFile returns before scheduling this task
                // when the URI is null.
                val outputStream = contentResolver.openOutputStream(exportUri!!)
                if (outputStream != null) {
                    PdfWriter.getInstance(doc2, outputStream)
                } else {
                    // This runs on the export thread; the dialog and the toast belong to the UI thread.
                    runOnUiThread {
                        progressDialog?.dismiss()
                        Toast.makeText(this, getResources().getString(R.string.failed_to_create_export_file), Toast.LENGTH_SHORT).show()
                    }
                    return
                }
            } else {
                // Below Android 10 the file is written to a folder named by R.string.report at the
                // storage root, and `file` is kept for the FileProvider URI at the end.
                val extStorageDirectory = Environment.getExternalStorageDirectory()
                val appDirectory =
                    File(extStorageDirectory.absolutePath + "/" + getResources()
                        .getString(R.string.report))
                if (!appDirectory.isDirectory()) {
                    appDirectory.mkdirs()
                }
                file = File(appDirectory, reportFileName)
                PdfWriter.getInstance(doc2, FileOutputStream(file))
            }
            // The document must be opened after the writer is attached and before anything is
            // added.
            doc2.open()
            try {
                // The cast fails when the drawable is not a BitmapDrawable; that and any other
                // error only drop the logo.
                val drawable = ContextCompat.getDrawable(this, R.drawable.applogo_1024)
                val drawable1 = drawable as BitmapDrawable
                val bitmap = drawable1.bitmap
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 is ignored; scaleToFit keeps the
                // aspect ratio within 30 by 30 points.
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val byteArray = stream.toByteArray()
                val appLogo = Image.getInstance(byteArray)
                appLogo.scaleToFit(30f, 30f)
                doc2.add(appLogo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!complexLang) {
                val paragraph = Paragraph()
                paragraph.setAlignment(Element.ALIGN_RIGHT)
                paragraph.add(Phrase(normal.process(fileName)))
                try {
                    doc2.add(paragraph)
                } catch (e: DocumentException) {
                    e.printStackTrace()
                }
            } else {
                // One borderless cell at 80% page width holds the title image.
                val outerTable = PdfPTable(1).apply {
                    widthPercentage = 80f
                    horizontalAlignment = Element.ALIGN_CENTER
                }
                val cell = PdfPCell().apply {
                    horizontalAlignment = Element.ALIGN_LEFT
                    verticalAlignment = Element.ALIGN_LEFT
                    border = Rectangle.NO_BORDER
                    setPadding(2f)
                }
                val image = a_2.w(textPaint,fileName,500,18f,Color.BLACK)
                image.alignment = Element.ALIGN_LEFT
                cell.image = image
                outerTable.addCell(cell)
                try {
                    doc2.add(outerTable)
                } catch (e: DocumentException) {
                }
            }

            val prefs = getSharedPreferences("nameAddress", Context.MODE_PRIVATE)
            // An empty string is used when no name and address have been saved.
            val companyNameAndAddress = prefs.getString("nameAddress", "")
            // This empty centred paragraph is added after the header block as spacing.
            val p = Paragraph()
            p.alignment = Element.ALIGN_CENTER
            // With either date missing, the all-time queries run and the header shows only the
            // account name.
            if (this.startDate==null||this.endDate==null) {
                // data feeds the expense column and itemsList the income column.
                data = viewModel.getEntriesByIds(categories, accountNames)
                itemsList = viewModel.listByIds(categories, accountNames)
                val outerTable = PdfPTable(1).apply {
                    widthPercentage = 50f
                    horizontalAlignment = Element.ALIGN_CENTER
                }
                val cell = PdfPCell().apply {
                    horizontalAlignment = Element.ALIGN_LEFT
                    verticalAlignment = Element.ALIGN_LEFT
                    border = Rectangle.NO_BORDER
                    setPadding(4f)
                }
                val image = a_2.w(textPaint,accountName,350,26f,Color.BLACK)
                image.alignment = Element.ALIGN_LEFT
                cell.image = image
                outerTable.addCell(cell)
                try {
                    doc2.add(outerTable)
                } catch (e: DocumentException) {
                }
            } else{
                // Dates are converted for display only; the raw field values are still used in the
                // queries below.
                val startDate = CurrencyFormatter.formatDate(this,this.startDate!!)
                val endDate = CurrencyFormatter.formatDate(this,this.endDate!!)
                // The end date follows the "to" text with no space added, so any spacing comes
                // from the string resource.
                val dateRange = getResources().getString(R.string.from_) + " " +
                        startDate + " " + getResources().getString(R.string.to_) +
                        endDate
                val outerTable = PdfPTable(1).apply {
                    widthPercentage = 50f
                    horizontalAlignment = Element.ALIGN_CENTER
                }
                val cell = PdfPCell().apply {
                    horizontalAlignment = Element.ALIGN_LEFT
                    verticalAlignment = Element.ALIGN_LEFT
                    border = Rectangle.NO_BORDER
                    setPadding(4f)
                }
                // In a range export the header shows the app name and the saved name and address
                // on a second line instead of the account name.
                val txt3 = getResources().getString(R.string.app_name_)+
                        "\n"+companyNameAndAddress
                val image = a_2.w(textPaint,txt3,350,26f,Color.BLACK)
                image.alignment = Element.ALIGN_LEFT
                cell.image = image
                outerTable.addCell(cell)
                try {
                    doc2.add(outerTable)
                } catch (e: DocumentException) {
                }
                // Both range queries take the start first and the end last, with the same category
                // and account filters.
                data = viewModel.getEntriesInRangeFiltered(this.startDate!!,categories,accountNames,this.endDate!!)
                itemsList = viewModel.listInRangeFiltered(this.startDate!!,categories,accountNames,this.endDate!!)
                if (!complexLang) {
                    val p2 = Paragraph()
                    p2.setAlignment(Element.ALIGN_CENTER)
                    p2.add(Phrase(normal.process(dateRange +
                            "\n\n")))
                    try {
                        doc2.add(p2)
                    } catch (e: DocumentException) {
                    }
                } else {
                    val outerTable2 = PdfPTable(1).apply {
                        widthPercentage = 80f
                        horizontalAlignment = Element.ALIGN_CENTER
                    }
                    val cell2 = PdfPCell().apply {
                        horizontalAlignment = Element.ALIGN_LEFT
                        verticalAlignment = Element.ALIGN_LEFT
                        border = Rectangle.NO_BORDER
                        setPadding(2f)
                    }
                    val image2 = a_2.w(textPaint,dateRange,500,18f,Color.BLACK)
                    image2.alignment = Element.ALIGN_LEFT
                    cell2.image = image2
                    outerTable2.addCell(cell2)
                    try {
                        doc2.add(outerTable2)
                    } catch (e: DocumentException) {
                    }
                }
            }
            try {
                doc2.add(p)
            } catch (e: DocumentException) {
            }

            // Header cells share the light grey background g and a 250-wide image of the title in
            // the given colour.
            fun headerCell(text: String, color: Int) =
                PdfPCell().apply {
                    backgroundColor = g
                    image = a_2.w(textPaint, text, 250, 24f, color)
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    setPadding(6f)
                }
            val cell1 = headerCell(getResources().getString(R.string.categories_),Color.BLACK)
            val cell2 = headerCell(getResources().getString(R.string.income),green)
            val cell4 = headerCell(getResources().getString(R.string.expense),Color.RED)
            // The three header cells fill row one: category, income, expense; headerRows = 1 makes
            // iText repeat it on each new page.
            tableFinal.addCell(cell1)
            tableFinal.addCell(cell2)
            tableFinal.addCell(cell4)
            tableFinal.headerRows = 1
            // rows from data fill the expense column, rows from itemsList the income column
            val expenses: List<NamedAmount> = data.orEmpty()
            val incomes: List<NamedAmount> = itemsList.orEmpty()
            // Each expense row is name, an empty income cell and the amount in the expense column,
            // so a row always has three cells.
            for (i in 0 until expenses.size) {
                val catName = expenses[i].name

                val cell6 = PdfPCell().apply {
                    image = a_2.w(textPaint,catName,300,24f,Color.BLACK)
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    setPadding(6f)
                }
                tableFinal.addCell(cell6)
                val rounded = expenses[i].amount
                totalExpenses+=rounded
                val roundedStr = AmountFormatter.formatAmount(rounded,this)
                val cell8 = PdfPCell().apply {
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    setPadding(6f)
                }
                tableFinal.addCell(cell8)
                // Only for Arabic is the amount placed as an image; other languages use the amount
                // font selector as text.
                if (lang=="ar") {
                    val expenseImageCell = PdfPCell().apply {
                        horizontalAlignment = Element.ALIGN_CENTER
                        verticalAlignment = Element.ALIGN_CENTER
                        // Right padding is set twice and left padding not at all, so the left side
                        // keeps the cell default.
                        setPaddingRight(2f)
                        setPaddingRight(2f)
                        setPaddingBottom(2f)
                        setPaddingTop(2f)
                        val img = a_2.w(textPaint,roundedStr,250,24f,Color.BLACK)
                            .apply {
                                alignment = Element.ALIGN_CENTER
                            }
                        image = img
                    }
                    tableFinal.addCell(expenseImageCell)
                } else {
                    val expenseTextCell = PdfPCell(Phrase(red.process(roundedStr))).apply {
                        horizontalAlignment = Element.ALIGN_CENTER
                        verticalAlignment = Element.ALIGN_CENTER
                        setPadding(6f)
                    }
                    tableFinal.addCell(expenseTextCell)
                }
            }

            // Each income row is name, amount in the income column, then an empty expense cell,
            // keeping the three-column order.
            for (i in 0 until incomes.size) {
                val catName = incomes[i].name
                val cellt = PdfPCell().apply {
                    image = a_2.w(textPaint,catName,300,24f,Color.BLACK)
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    setPadding(6f)
                }
                tableFinal.addCell(cellt)
                val rounded = incomes[i].amount
                totalIncomes+=rounded
                val roundedStr = AmountFormatter.formatAmount(rounded,this)
                if (lang=="ar") {
                    val incomeImageCell = PdfPCell().apply {
                        horizontalAlignment = Element.ALIGN_CENTER
                        verticalAlignment = Element.ALIGN_CENTER
                        setPaddingRight(2f)
                        setPaddingRight(2f)
                        setPaddingBottom(2f)
                        setPaddingTop(2f)
                        val img = a_2.w(textPaint,roundedStr,250,24f,Color.BLACK)
                            .apply {
                                alignment = Element.ALIGN_CENTER
                            }
                        image = img
                    }
                    tableFinal.addCell(incomeImageCell)
                } else {
                    val incomeTextCell = PdfPCell(Phrase(red.process(roundedStr))).apply {
                        horizontalAlignment = Element.ALIGN_CENTER
                        verticalAlignment = Element.ALIGN_CENTER
                        setPadding(6f)
                    }
                    tableFinal.addCell(incomeTextCell)
                }
                val cellExpense = PdfPCell().apply {
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    setPadding(6f)
                }
                tableFinal.addCell(cellExpense)
            }
            // Set after the rows are added; iText applies width when the table is laid out, so the
            // order here does not matter.
            tableFinal.widthPercentage = 110f
            // The totals row is label, total income and total expense, matching the column order.
            val cellTotal1 = PdfPCell().apply {
                backgroundColor = g
                image = a_2.w(
                    textPaint,
                    getResources().getString(R.string.total_),
                    250,
                    24f,
                    Color.BLACK
                )
                horizontalAlignment = Element.ALIGN_RIGHT
                verticalAlignment = Element.ALIGN_CENTER
                setPadding(4f)
            }
            tableFinal.addCell(cellTotal1)
            val totalIncomeStr = AmountFormatter.formatAmount(totalIncomes,this)
            val totalExpenseStr = AmountFormatter.formatAmount(totalExpenses,this)

            if (lang == "ar") {
                val cellTotal3 = PdfPCell().apply {
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    backgroundColor = g
                    setPaddingRight(2f)
                    setPaddingRight(2f)
                    setPaddingBottom(2f)
                    setPaddingTop(2f)
                    image = a_2.w(textPaint, totalIncomeStr, 200, 24f, Color.BLACK).apply { alignment = Element.ALIGN_CENTER }
                }
                tableFinal.addCell(cellTotal3)
                val cellTotal4 = PdfPCell().apply {
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    backgroundColor = g
                    setPaddingRight(2f)
                    setPaddingRight(2f)
                    setPaddingBottom(2f)
                    setPaddingTop(2f)
                    image = a_2.w(textPaint, totalExpenseStr, 200, 24f, Color.BLACK).apply { alignment = Element.ALIGN_CENTER }
                }
                tableFinal.addCell(cellTotal4)
            } else {
                val cellTotal3 = PdfPCell(red.process(totalIncomeStr)).apply {
                    backgroundColor = g
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    setPadding(4f)
                }
                tableFinal.addCell(cellTotal3)
                val cellTotal4 = PdfPCell(red.process(totalExpenseStr)).apply {
                    backgroundColor = g
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    setPadding(4f)
                }
                tableFinal.addCell(cellTotal4)
            }
            val cellLabel1 = PdfPCell().apply {
                backgroundColor = g
                image = a_2.w(
                    textPaint,
                    getResources().getString(R.string.final_balance),
                    250,
                    24f,
                    Color.BLACK
                )
                horizontalAlignment = Element.ALIGN_RIGHT
                verticalAlignment = Element.ALIGN_CENTER
                setPadding(4f)
            }
            tableFinal.addCell(cellLabel1)
            // The balance is income minus expense; incomes of 500 and 200 against expenses of 300
            // give 400, and a larger expense total gives a negative value.
            val balanceStr = AmountFormatter.formatAmount(totalIncomes-totalExpenses,this)
            if (lang == "ar") {
                val cellTotal5 = PdfPCell().apply {
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    backgroundColor = g
                    setPaddingRight(2f)
                    setPaddingRight(2f)
                    setPaddingBottom(2f)
                    setPaddingTop(2f)
                    // colspan 2 lets the balance fill both amount columns, so the label and the
                    // balance complete a three-column row.
                    colspan = 2
                    image =
                        a_2.w(textPaint, balanceStr, 200, 24f, Color.BLACK).apply { alignment =
                                Element.ALIGN_CENTER }
                }
                tableFinal.addCell(cellTotal5)
            } else {
                val cellTotal5 = PdfPCell(red.process(balanceStr)).apply {
                    backgroundColor = g
                    horizontalAlignment = Element.ALIGN_CENTER
                    verticalAlignment = Element.ALIGN_CENTER
                    setPadding(4f)
                    colspan = 2
                }
                tableFinal.addCell(cellTotal5)
            }

            try {
                doc2.add(tableFinal)
            } catch (e: DocumentException) {
            }
            // Closing writes the PDF out; on Android 10 and above this closes the output stream
            // from the resolver.
            doc2.close()
        } catch (e: IOException) {
            // a failed export still closes the document below
        } catch (e: DocumentException) {
            // a failed export still closes the document below
        }
        // An exception after open skips the close above, so the document is closed here instead.
        if (doc2.isOpen) {
            doc2.close()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sharedUri = exportUri
        } else {
            // file!! holds on this path because `file` is assigned before the FileOutputStream is
            // opened; when writing fails, the URI still points at that path.
            sharedUri = FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.provider",
                file!!
            )
        }
        // Control goes back to the UI thread through ReportExportTask with code 2.
        runOnUiThread(ReportExportTask(this,2))
    }

    companion object {
        /**
         * Used as the suffix of the PDF file name and as the stored serial number.
         */
        const val flag = 0

        @JvmStatic
        fun checkStoragePermission(activity: CategoryActivity) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                activity.createExportFile()
                return
            }
            // With write access already granted, the export starts at once.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                activity.createExportFile()
            } else {
                // Without it, both storage permissions are requested together; the result goes to
                // the callback the launcher was registered with, and nothing is exported here.
                val permissionsToRequest = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                activity.permissionLauncher.launch(permissionsToRequest)
            }
        }
    }
}
