/*
 * Shows income, expense and balance totals for one recurring transaction. The user can narrow the
 * view to a date range or change the sort order, export the rows as PDF or Excel into a public
 * Documents folder, and open or save pictures. The range is kept in fromDate and toDate as
 * "yyyy-MM-dd HH:mm:ss" strings, where null means all dates. setDateRange, resetTabs and the sort
 * menu items all end in loadTotals, which passes a RecurringFilter to the view model, runs two sum
 * queries on the database executor and hands the results to showTotals. Exporting goes from
 * checkStoragePermissionAndExport to createExportFile, which uses exportType to set exportUri, and
 * then to loadRecords, which fills transactions and starts ExportTask.
 */
package incomeexpense.incomeexpense

import ads.BannerLoadCallback
import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.O0_2
import androidx.core.view.P0_2
import androidx.core.view.Q0_2
import androidx.core.view.R0_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.X
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import databinding.ActivityRecurringTransactionBinding
import display.EdgeToEdgeHelper
import permission.PermissionHelper
import ui.DateRangeApplyListener
import ui.DatePickClickListener
import ui.DateSetListener
import ui.EntriesObserver
import ui.ExportOptionClickListener
import ui.ExportTask
import ui.InsetsListener
import ui.PictureDialogClickListener
import ui.RecurringFilter
import ui.RecurringItemHandler
import ui.RecurringQuery
import ui.RecurringRangeQuery
import ui.RecurringTransactionAdapter
import ui.RecurringViewModel
import ui.ScanCompletedListener
import ui.SoftKeyboardController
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
 * Its fields hold screen state between callbacks and get their defaults in onCreate.
 * recurringTransId stays 0 unless the launching intent names RecurringListActivity.
 */
class RecurringTransactionActivity : BaseActivity() {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    lateinit var binding: ActivityRecurringTransactionBinding
    lateinit var viewModel: RecurringViewModel
    var dialog: AlertDialog? = null
    var loadingDialog: Dialog? = null
    var adapter: RecurringTransactionAdapter? = null
    /**
     * Stays 0 unless onCreate reads "recurringTransId" from an intent whose "Class" extra is
     * "RecurringListActivity". Every query in this class is scoped by it.
     */
    var recurringTransId: Long = 0
    /**
     * createExportFile treats exactly "pdf" as PDF; any other value produces an .xls file with the
     * Excel MIME type.
     */
    var exportType: String = "pdf"
    var exportUri: Uri? = null
    var selectedFileName: String? = null
    /**
     * fromDate and toDate are either both null (all dates) or "yyyy-MM-dd HH:mm:ss" strings parsed
     * with the device locale.
     */
    var fromDate: String? = null
    var toDate: String? = null
    /**
     * firstTotal comes from query mode 0 and secondTotal from mode 1. showTotals receives them as
     * income and expense, in that order.
     */
    var firstTotal = 0.0
    var secondTotal = 0.0
    /**
     * Holds "date_ascending" or "date_descending" and goes into the RecurringFilter built in
     * loadTotals.
     */
    var sortOrder: String? = null
    /**
     * Holds the mode-2 query result from loadRecords, or null when that query failed or was
     * interrupted.
     */
    var transactions: List<*>? = null
    var pendingUri: Uri? = null
    /**
     * When this equals "picture", checkStoragePermissionAndExport opens filePath and
     * pickImageLauncher1 saves the chosen image; any other value leads to an export.
     */
    var fileType: String? = null
    var filePath:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so edge-to-edge drawing is set up before the window
        // content exists.
        EdgeToEdgeHelper.enable(this)
        super.onCreate(savedInstanceState)
        binding = ActivityRecurringTransactionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.handler = RecurringItemHandler(this)
        getWindow().setBackgroundDrawable(null)
        val title: String = resources.getString(R.string.recurring_transactions)
        setTitle(title)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val layout:RelativeLayout = binding.mainLayout
        ViewCompat.setOnApplyWindowInsetsListener(layout, InsetsListener(4))

        val window: Window = getWindow()
        val decorView: View = getWindow().decorView
        val controller = SoftKeyboardController(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        // The controller type depends on the API level. Levels 35+, 30+, 26+ and older each use a
        // different class, all built from the same window and SoftKeyboardController.
        val insetsController = if (sdkInt >= 35) R0_2(window, controller)
        else if (sdkInt >= 30) Q0_2(window, controller)
        else if (sdkInt >= 26) P0_2(window, controller)
        else O0_2(window, controller)
        insetsController.G(false)

        // When the check passes, a banner is requested only if the ads SDK is already initialized;
        // when it fails, the ad view is removed from layout.
        if (d_2.J(this)) {
            if (MobileAds.isInitialized()) {
                val displayMetrics = resources.displayMetrics
                val adWidthPixels = displayMetrics.widthPixels
                val density = displayMetrics.density
                // Converts the screen width from pixels to density-independent units. For example,
                // 1080 px at density 2.75 gives 392, which becomes the adaptive banner width with
                // a 50 unit maximum height.
                val adWidth = (adWidthPixels / density).toInt()
                val adRequest = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 50)
                val request = BannerAdRequest.Builder(resources.getString(R.string.banner_ID), adRequest).build()
                binding.adView.loadAd(request, BannerLoadCallback(14))
            }
        } else {
            binding.adView.setVisibility(View.GONE)
        }

        val intentExtras = intent.extras
        // A missing extras bundle or a different "Class" value leaves recurringTransId at 0.
        if (null != intentExtras && intentExtras.getString("Class") == "RecurringListActivity") {
            recurringTransId = intentExtras.getLong("recurringTransId")
        }

        val filterByName: String = resources.getString(R.string.filter_by_not_cleared)
        val filterByName1: String = resources.getString(R.string.filter_by_not_all_recurrung_records)
        binding.notClearedText.setText(filterByName)
        binding.allRecordsText.setText(filterByName1)

        loadingDialog = Dialog(this, R.style.AlertDialogStyle)
        secondTotal = 0.0
        firstTotal = 0.0
        transactions = null

        viewModel = ViewModelProvider(this)[RecurringViewModel::class.java]
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = RecurringTransactionAdapter(this)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))

        fromDate = null
        toDate = null
        exportType = "pdf"
        sortOrder = "date_descending"

        adapter!!.clickHandler = RecurringItemHandler(this)

        // Must come after viewModel and adapter are assigned, because it calls loadTotals, which
        // reads the lateinit viewModel. This first load covers all dates.
        resetTabs()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.date_filter_layout, menu)
        return true
    }

    /**
     * Any dialog still showing is dismissed first, because a dialog left attached to a destroyed
     * activity raises a leaked-window error.
     */
    override fun onDestroy() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Returns true for each item handled here and defers unknown ids to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menu_custom_date) {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Opens on today's date; DateSetListener receives the chosen date with mode 1.
            val datePickerDialog = DatePickerDialog(this, DateSetListener(this, 1), year, month, day)
            datePickerDialog.show()
        } else if (id == R.id.menu_apply) {
            // Both bounds are set to today at once, the start at 00:00:00 and the end at 23:59:59,
            // so the dialog opens on a one-day range. The start and end rows then let the user
            // change each bound.
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.dialog_start_end_date, null)
            val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
            builder.setView(view)
            builder.setCancelable(true)
            val alertDialog = builder.show()
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val decimalFormat = DecimalFormat("00")
            // The "00" pattern pads to two digits. The inputs are whole numbers, so the rounding
            // mode never changes a value. For example, zero-based MONTH 2 becomes monthInt 3 and
            // formats as "03".
            decimalFormat.roundingMode = RoundingMode.DOWN
            val yearInt = year
            val monthInt = month + 1
            val dayInt = day
            // The earlier bounds are saved because fromDate and toDate are overwritten before the
            // user confirms anything.
            val previousFromDate = fromDate
            val previousToDate = toDate
            fromDate = yearInt.toString() + "-" + decimalFormat.format(monthInt.toDouble()) + "-" + decimalFormat.format(
                dayInt.toDouble()
            ) + " " + "00:00:00"
            toDate = yearInt.toString() + "-" + decimalFormat.format(monthInt.toDouble()) + "-" + decimalFormat.format(
                dayInt.toDouble()
            ) + " " + "23:59:59"

            val formattedDate = fromDate?.let { c_2.e(this, it) }
            val formattedDate1 = toDate?.let { c_2.e(this, it) }
            val startDateText = view.findViewById<TextView>(R.id.start_date)
            val endDateText = view.findViewById<TextView>(R.id.end_date)
            startDateText.text = formattedDate
            endDateText.text = formattedDate1


            view.findViewById<LinearLayout>(R.id.start_layout).setOnClickListener(DatePickClickListener(this, decimalFormat, startDateText, 0))
            view.findViewById<LinearLayout>(R.id.end_layout).setOnClickListener(DatePickClickListener(this, decimalFormat, endDateText, 1))
            view.findViewById<View>(R.id.apply_date).setOnClickListener(DateRangeApplyListener(this, alertDialog, 9))
            // Cancelling with back or an outside tap restores the earlier range. A plain dismiss
            // does not fire this listener.
            alertDialog.setOnCancelListener {
                fromDate = previousFromDate
                toDate = previousToDate
            }


        } else if (id == R.id.menu_ascending) {
            sortOrder = "date_ascending"
            // Changing the sort order reloads right away with the current range and
            // recurringTransId.
            loadTotals()
        } else if (id == R.id.menu_descending) {
            sortOrder = "date_descending"
            loadTotals()
        } else if (id == R.id.menu_export) {
            val inflater = layoutInflater
            val builder = AlertDialog.Builder(this,R.style.AlertDialogStyle)
            val dialogView = inflater.inflate(R.layout.export_dialog_layout, null)
            builder.setView(dialogView)
            builder.setCancelable(true)
            builder.setTitle(resources.getString(R.string.export_in_title))
            val exportDialog = builder.create()
            val excelExport = dialogView.findViewById<TextView>(R.id.excelExport)
            val pdfExport = dialogView.findViewById<TextView>(R.id.pdfExport)
            // Both options share ExportOptionClickListener with the same dialog; mode 0 is the
            // Excel view and mode 1 the PDF view.
            excelExport.setOnClickListener(ExportOptionClickListener(this, exportDialog, 0))
            pdfExport.setOnClickListener(ExportOptionClickListener(this, exportDialog, 1))
            exportDialog.show()
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The parameter only chooses the header text. The range itself always comes from fromDate and
     * toDate. If parsing fails, the trace is printed and nothing on screen or in the totals
     * changes.
     */
    fun setDateRange(startDate: String?) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault())
        try {
            val start: Date = dateFormat.parse(fromDate)
            val end: Date = dateFormat.parse(toDate)

            // Reversed bounds are swapped so the range always runs forward. For example, a start
            // on the 10th and an end on the 3rd become a start on the 3rd and an end on the 10th.
            if (start.after(end)) {
                val tempDate: String = fromDate ?: ""
                fromDate = toDate
                toDate = tempDate
            }

            val startDate1: String = fromDate?.let { c_2.e(this, it) }
                .orEmpty()
            val endDate1: String = toDate?.let { c_2.e(this, it) }.orEmpty()
            val rangeHeader = "$startDate1 -> $endDate1"
            var header: String? = rangeHeader
            // When the caller passes the localized "today" string, that word replaces the "start
            // -> end" header.
            if (startDate == resources.getString(R.string.today)) {
                header = resources.getString(R.string.today)
            }

            binding.dateRangeLayout.setVisibility(View.VISIBLE)
            binding.closeDateRange.setVisibility(View.VISIBLE)
            binding.dateRangeText.setText(header)
            loadTotals()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Selects the "all" tab, clears both bounds and reloads, so the screen returns to totals over
     * every date.
     */
    fun resetTabs() {
        binding.todayTab.setSelected(false)
        binding.weekTab.setSelected(false)
        binding.monthTab.setSelected(false)
        binding.yearTab.setSelected(false)
        binding.allTab.setSelected(true)
        binding.todayTab.setTextColor(getColor(R.color.inc_ex))
        binding.weekTab.setTextColor(getColor(R.color.inc_ex))
        binding.monthTab.setTextColor(getColor(R.color.inc_ex))
        binding.yearTab.setTextColor(getColor(R.color.inc_ex))
        binding.allTab.setTextColor(getColor(R.color.before_balance))
        fromDate = null
        toDate = null
        binding.dateRangeLayout.setVisibility(View.GONE)
        binding.closeDateRange.setVisibility(View.GONE)
        binding.dateRangeText.setText(resources.getString(R.string.all_transactions))
        loadTotals()
    }

    /**
     * Sends the current filter to the view model, then computes both totals. Each query is
     * submitted to EntryRoomDatabase.databaseWriteExecutor, and get() blocks the calling thread
     * until the result arrives.
     */
    fun loadTotals() {

        viewModel.filter.j(RecurringFilter(recurringTransId, sortOrder, fromDate, toDate))

        // The range branch needs both bounds to be non-null; if either is null, the unbounded
        // queries run.
        if (fromDate != null && toDate != null) {
            // Mode 1 here and mode 0 in the other branch tell EntriesObserver whether a range is
            // active.
            viewModel.entries.d(this, EntriesObserver(this, 1))
            // Range bounds in milliseconds; an unparsable date counts as 0
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var startDate: Date? = null
            var endDate: Date? = null
            try {
                startDate = dateFormat.parse(fromDate)
                endDate = dateFormat.parse(toDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val startMillis = startDate?.time ?: 0L
            val endMillis = endDate?.time ?: 0L
            // Mode 0 gives the first total and mode 1 the second; both use the same bounds and
            // recurringTransId.
            val future1: Future<*> = EntryRoomDatabase.databaseWriteExecutor
                .submit(
                    RecurringRangeQuery(
                        viewModel.dao,
                        startMillis,
                        endMillis,
                        recurringTransId,
                        0
                    )
                )
            try {
                // An interrupted or failed query is logged and counted as 0.0, so the other total
                // still shows.
                firstTotal = future1.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                firstTotal = 0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                firstTotal = 0.0
            }
            val future2: Future<*> = EntryRoomDatabase.databaseWriteExecutor
                .submit(
                    RecurringRangeQuery(
                        viewModel.dao,
                        startMillis,
                        endMillis,
                        recurringTransId,
                        1
                    )
                )
            try {
                secondTotal = future2.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                secondTotal = 0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                secondTotal = 0.0
            }
            showTotals(firstTotal, secondTotal!!)
        } else {
            viewModel.entries.d(this, EntriesObserver(this, 0))
            val future1: Future<*> = EntryRoomDatabase.databaseWriteExecutor
                .submit(RecurringQuery(viewModel.dao, recurringTransId, 0))
            try {
                firstTotal = future1.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                firstTotal = 0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                firstTotal = 0.0
            }
            val future2: Future<*> = EntryRoomDatabase.databaseWriteExecutor
                .submit(RecurringQuery(viewModel.dao, recurringTransId, 1))
            try {
                secondTotal = future2.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                secondTotal = 0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                secondTotal = 0.0
            }
            showTotals(firstTotal, secondTotal!!)
        }
    }

    /**
     * The balance is the income total minus the expense total. For example, income 200 and expense
     * 350 give -150, shown in red. If the difference is NaN, no branch matches and balanceText
     * keeps its previous color.
     */
    fun showTotals(incomeTotal: Double, expenseTotal: Double) {
        val income = a_2.h(incomeTotal, this)
        val expense = a_2.h(expenseTotal, this)
        val balance = a_2.h(incomeTotal - expenseTotal, this)
        var colorId = 0
        // The difference is recomputed for each test. -0.0 is neither greater nor less than 0.0
        // but equals it, so it shows in neutral gray.
        if ((incomeTotal - expenseTotal) > 0.0) {
            colorId = R.color.positive_green
            binding.balanceText.setTextColor(getColor(colorId))
        } else if ((incomeTotal - expenseTotal) < 0.0) {
            colorId = R.color.negative_red
            binding.balanceText.setTextColor(getColor(colorId))
        } else if ((incomeTotal - expenseTotal) == 0.0) {
            colorId = R.color.neutral_gray
            binding.balanceText.setTextColor(getColor(colorId))
        }
        binding.expenseText.setText(expense)
        binding.incomeText.setText(income)
        binding.balanceText.setText(balance)
    }

    /**
     * Fetches the rows to export with query mode 2, then shows a progress dialog and starts
     * ExportTask on a new single-thread executor.
     */
    fun loadRecords() {
        pendingUri = null

        // Unlike loadTotals, the range branch here checks only fromDate.
        if (fromDate != null) {
            // Range bounds in milliseconds; an unparsable date counts as 0
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var startDate: Date? = null
            var endDate: Date? = null
            try {
                startDate = dateFormat.parse(fromDate)
                endDate = dateFormat.parse(toDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val startMillis = startDate?.time ?: 0L
            val endMillis = endDate?.time ?: 0L
            val future: Future<*> = EntryRoomDatabase.databaseWriteExecutor
                .submit(
                    RecurringRangeQuery(
                        viewModel.dao,
                        startMillis,
                        endMillis,
                        recurringTransId,
                        2
                    )
                )
            try {
                // A failed or interrupted query leaves transactions null rather than an empty
                // list.
                transactions = future.get() as List<*>
            } catch (e: InterruptedException) {
                e.printStackTrace()
                transactions = null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                transactions = null
            }
        } else {
            val future: Future<*> = EntryRoomDatabase.databaseWriteExecutor
                .submit(RecurringQuery(viewModel.dao, recurringTransId, 2))
            try {
                transactions = future.get() as List<*>
            } catch (e: InterruptedException) {
                e.printStackTrace()
                transactions = null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                transactions = null
            }
        }
        val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
        builder.setCancelable(true)
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.progress_bar_layout, null)
        builder.setView(dialogView)
        // Kept in the dialog field so onDestroy can dismiss it if it is still showing.
        dialog = builder.create()
        dialog!!.show()

        val executor = Executors.newSingleThreadExecutor()
        executor.execute(ExportTask(this, 0))
    }

    fun createExportFile() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val decimalFormat = DecimalFormat("00")
        decimalFormat.setRoundingMode(RoundingMode.DOWN)
        // The date has no time part, for example "yyyy-03-05" for the fifth day of zero-based
        // month 2. It is formatted through c_2.e and becomes part of the file name.
        val dateTime: String = (year.toString() + "-" + decimalFormat.format((month + 1).toDouble()) + "-" + decimalFormat.format(
            day.toDouble()
        ))
        val formattedDate: String = c_2.e(this,dateTime)
        var fileName: String
        val mimeType: String
        val folderName = resources.getString(R.string.folder_name)

        // The name is the file_name resource, a space, the formatted date, and then ".pdf" or
        // ".xls"; exportType picks both the suffix and the MIME type.
        if (exportType == "pdf") {
            fileName = resources.getString(R.string.file_name) + " "  + formattedDate +  ".pdf"
            mimeType = "application/pdf"
        } else {
            fileName = resources.getString(R.string.file_name) + " "  + formattedDate +  ".xls"
            mimeType = "application/vnd.ms-excel"
        }

        // From Android 10, MediaStore creates the entry under Documents/<folder_name> and returns
        // its content Uri without any storage permission; an exception from the insert is
        // swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/" + folderName)

            try {
                val documentsUri = MediaStore.Files.getContentUri("external")
                exportUri = contentResolver.insert(documentsUri, contentValues)
            } catch (e: Exception) {
            }
        } else {
            // Before Android 10, the folder is created directly in public Documents. If it cannot
            // be created, a toast is shown and the export stops.
            val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)

            val appDir = File(documentsDir, folderName)

            if (!appDir.exists() && !appDir.mkdirs()) {
                Toast.makeText(this, resources.getString(R.string.export_directory_not_created), Toast.LENGTH_SHORT).show()
                return
            }

            val file = File(appDir, fileName)

            try {
                val authority = applicationContext.packageName + ".provider"
                // The authority is the package name plus ".provider". FileProvider throws
                // IllegalArgumentException when the file is outside its configured paths.
                exportUri = FileProvider.getUriForFile(this, authority, file)
            } catch (e: IllegalArgumentException) {
                Toast.makeText(this, resources.getString(R.string.export_directory_not_created), Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Without a destination Uri, no rows are fetched and no export task starts.
        if (exportUri == null) {
            Toast.makeText(this, resources.getString(R.string.export_directory_not_created), Toast.LENGTH_SHORT).show()
            return
        }

        loadRecords()
    }


    /**
     * On Android 10 and above no runtime permission is requested. Below that,
     * WRITE_EXTERNAL_STORAGE must already be granted, or a request for write and read is launched.
     * The same fileType test then picks between opening filePath and starting an export.
     */
    fun checkStoragePermissionAndExport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (fileType == "picture") {
                openFile(filePath)
            } else {
                createExportFile()
            }
        } else {
            if (PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (fileType == "picture") {
                    openFile(filePath)
                } else {
                    createExportFile()
                }
            } else {
                val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                permissionLauncher.launch(permissions, null)
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts.
     * When every requested permission is granted, the check runs again and continues the pending
     * open or export.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =  registerForActivityResult(X(3)){ result: Map<String,Boolean> ->
        val allGranted = result.values.all { it }
        if (allGranted) { checkStoragePermissionAndExport() }
    }

    /**
     * A content Uri is accepted only if an input stream can be opened on it. A file path is
     * accepted only if the file exists and FileProvider can map it. An empty path or a rejected
     * source shows the "no report" toast.
     */
    fun openFile(path: String?) {
        if (!path.isNullOrEmpty()) {
            var uri: Uri? = null
            if (path.startsWith("content://")) {
                try {
                    val inputStream = contentResolver.openInputStream(path.toUri())
                    if (inputStream != null) {
                        uri = path.toUri()
                        inputStream.close()
                    }
                } catch (e: Exception) {
                    uri = null
                }
            } else {
                val fileObj = File(path)
                try {
                    uri = if (fileObj.exists()) {
                        FileProvider.getUriForFile(
                            this,
                            "${applicationContext.packageName}.provider",
                            fileObj
                        )
                    } else null
                } catch (e: IllegalArgumentException) {
                    uri = null
                }
            }
            if (uri == null) {
                Toast.makeText(this, resources.getString(R.string.no_report_is_found), Toast.LENGTH_SHORT).show()
            } else {
                val mimeType = contentResolver.getType(uri)
                // The PDF viewer is used only when the resolver reports a type and either the path
                // ends in ".pdf" (any case) or the type is application/pdf; every other file is
                // shown in the picture dialog.
                if (mimeType != null && (path.lowercase().endsWith(".pdf") || mimeType == "application/pdf")) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, "application/pdf")
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    try {
                        // If no app can view PDFs, the ActivityNotFoundException is swallowed and
                        // nothing visible happens.
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) { }
                } else {
                    val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
                    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_picture_layout, null)
                    val imageProofSelect = dialogView.findViewById<ImageView>(R.id.imageProofSelect)
                    val view = dialogView.findViewById<TextView>(R.id.view)
                    val cancel = dialogView.findViewById<TextView>(R.id.cancel)

                    Glide.with(this).load(uri).into(imageProofSelect)

                    builder.setView(dialogView)
                    builder.setCancelable(true)
                    val dialog = builder.create()
                    // Both buttons share PictureDialogClickListener with the same Uri and dialog;
                    // mode 0 is the view button and mode 1 cancel.
                    view.setOnClickListener(PictureDialogClickListener(this, uri, dialog, 0))
                    cancel.setOnClickListener(PictureDialogClickListener(this, uri, dialog, 1))
                    dialog.show()
                }
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.no_report_is_found), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null result is ignored, and a chosen image is saved only while fileType is "picture".
     */
    val pickImageLauncher1: ActivityResultLauncher<String> =  registerForActivityResult(X(4)){ result: Uri? ->
        if (result !== null) {
            if(fileType == "picture") {
                saveImage(result)
            }
        }
    }
    var captureUri: Uri? = null

    /**
     * Copies the image at the given Uri into a public Pictures/<folder_name> location. On failure,
     * the partial copy is removed and a failure toast is shown.
     */
    fun saveImage(uri: Uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val resolver = contentResolver
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val appDir = File(picturesDir, resources.getString(R.string.folder_name))
            // exists() is checked again after mkdirs() fails, so a folder that appeared in the
            // meantime still counts as present.
            if (!appDir.exists() && !appDir.mkdirs() && !appDir.exists()) {
                Toast.makeText(this, resources.getString(R.string.file_failed_to_save), Toast.LENGTH_SHORT).show()
                return
            }
            // Below Android 10 the copy is always named ".jpg" with a millisecond timestamp,
            // whatever the source type.
            val fileName = resources.getString(R.string.file_name) + "_" + System.currentTimeMillis() + ".jpg"
            val file = File(appDir, fileName)
            try {
                resolver.openInputStream(uri).use { inputStream ->
                    FileOutputStream(file).use { fos ->
                        if (inputStream == null) throw IOException()
                        inputStream.copyTo(fos)
                        fos.flush()
                    }
                }

                // The scan registers the new file with the media store so it appears in gallery
                // apps; ScanCompletedListener receives mode 2.
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(file.absolutePath),
                    arrayOf("image/jpeg"),
                    ScanCompletedListener(this, 2)
                )
            } catch (e: Exception) {
                if (file.exists()) file.delete()
                Toast.makeText(this, resources.getString(R.string.file_failed_to_save), Toast.LENGTH_SHORT).show()
            }
        } else {
            val resolver = contentResolver

            // A missing or non-image type falls back to image/jpeg. For example, "image/png" gives
            // ".png", while "image/gif" keeps its MIME type but gets the ".jpg" extension.
            val mimeType = resolver.getType(uri)?.takeIf { it.startsWith("image/") } ?: "image/jpeg"
            val extension = when {
                "image/png".equals(mimeType, ignoreCase = true) -> ".png"
                "image/jpeg".equals(mimeType, ignoreCase = true) -> ".jpg"
                "image/webp".equals(mimeType, ignoreCase = true) -> ".webp"
                else -> ".jpg" // fallback
            }
            val fileName = resources.getString(R.string.file_name) + "_" + System.currentTimeMillis() + extension

            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.folder_name))
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            var destUri: Uri? = null
            try {
                destUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                if (destUri == null) throw IOException()

                resolver.openInputStream(uri).use { input ->
                    resolver.openOutputStream(destUri).use { output ->
                        if (input == null || output == null) throw IOException()
                        input.copyTo(output)
                        output.flush()
                    }
                }

                val updateValues = ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }
                resolver.update(destUri, updateValues, null, null)

                Toast.makeText(this, resources.getString(R.string.file_successfully_saved), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // Deleting the inserted row on failure means no empty or half-written pending
                // entry is left behind.
                destUri?.let { resolver.delete(it, null, null) }
                Toast.makeText(this, resources.getString(R.string.file_failed_to_save), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
