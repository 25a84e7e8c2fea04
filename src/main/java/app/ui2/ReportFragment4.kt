/*
 * Shows a pie chart and a list of category totals for a chosen period, and exports the same rows
 * to a PDF or spreadsheet file. onCreateView wires the period tabs and filters, then picks a
 * stored default period; each select method sets startDate and endDate, refreshDateRange orders
 * and shows them, and every path ends in loadReport, which queries the repository and waits for
 * each result, fills the chart and rebuilds rows. Exports go from requestExportPermission to
 * prepareExport, which first creates the target uri. The PDF is then built by writePdf on a worker
 * thread and handed back to the UI thread, while the sheet is written inline. Both exports read
 * rows and the date fields as they stand and end by offering the file to a viewer app.
 */
package app.ui2

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import app.interop.CallbackAdapter
import app.currency.AmountFormatter
import app.common.ActionHandler as DatabaseHelper
import app.ui2.ExpenseQueryCallable as SumQueryTask
import app.ui2.QueryCallable2 as NameQueryTask
import app.ui2.ReportQueryTask as RangeQueryTask
import app.db.query.CurrencyFormatter
import app.format.TextFormatHelper
import app.pdf.FontProvider
import app.text.StringBuilderUtil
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlin.math.abs

/**
 * Holds the state that its methods share between calls: the date strings and filters that
 * loadReport reads, the rows it builds, and the export type and uri that prepareExport and
 * writePdf pass between them.
 */
class ReportFragment4 : Fragment() {
    /**
     * Assigned in onCreateView before any period is selected; loadReport sets its data, so calling
     * loadReport earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pieChart: PieChart

    /**
     * Used only in loadReport, to look up the category text stored as a row's icon.
     */
    lateinit var transactionViewModel: CategoryViewModel
    /**
     * Reassigned on every writePdf call; nothing else in this class reads it.
     */
    lateinit var prefsEditor: SharedPreferences.Editor
    /**
     * Text in the form yyyy-MM-dd HH:mm:ss, parsed by loadReport and refreshDateRange. When this
     * or endDate is null, loadReport uses the all-time queries instead of the range ones.
     */
    @JvmField
    var startDate: String? = null
    /**
     * Set in onCreateView; loadReport dereferences it with !!, so it must not run before the view
     * is created.
     */
    @JvmField
    var reportViewModel: EntryViewModel2? = null
    /**
     * Paired with startDate; refreshDateRange swaps the two if they arrive out of order.
     */
    @JvmField
    var endDate: String? = null
    /**
     * Replaced by a new list on each loadReport. Both exports read it, so an export shows whatever
     * the last load produced.
     */
    @JvmField
    var rows = ArrayList<ReportRow>()
    @JvmField
    var rootView: View? = null
    /**
     * Passed unchanged to every query in loadReport; typeFilter comes from EntryTypes.reportTypes
     * in onCreateView.
     */
    lateinit var typeFilter: Array<String>
    /**
     * Holds one account name, read from the "accounts" preferences in onCreateView.
     */
    lateinit var accountFilter: Array<String>
    lateinit var weeklyTab: TextView
    lateinit var monthlyTab: TextView
    lateinit var yearlyTab: TextView
    lateinit var dailyTab: TextView
    lateinit var allTab: TextView
    lateinit var clearRangeButton: ImageButton
    lateinit var pickRangeButton: ImageButton
    lateinit var dateRangeView: TextView
    /**
     * Written once in onCreateView with the name of the default period it picks.
     */
    @JvmField
    var period: String? = null
    /**
     * Parallel to sliceLabels: index i of both describes the same chart slice, and both are sized
     * from the id query in loadReport.
     */
    @JvmField
    var sliceValues: FloatArray? = null
    @JvmField
    var sliceLabels: Array<String?>? = null
    @JvmField
    var container: ViewGroup? = null
    /**
     * Shown by prepareExport before the PDF thread starts; dismissed by writePdf on the UI thread
     * and again in onDestroy.
     */
    @JvmField
    var exportDialog: AlertDialog? = null
    /**
     * Created in onCreateView; onDestroy dismisses it only if it is showing.
     */
    @JvmField
    var progressDialog: Dialog? = null
    /**
     * "pdf" selects the PDF path in prepareExport; any other value, null included, writes the
     * spreadsheet.
     */
    @JvmField
    var exportType: String? = null

    /**
     * Set by prepareExport before anything is written. On Android 10 and later both writers open
     * their output stream from it; before that it only has to be non-null to let the export go on.
     */
    @JvmField
    var exportUri: Uri? = null
    /**
     * Written on the export thread and read by the UI-thread runnable queued after it, so the
     * viewer gets this export's uri.
     */
    @JvmField
    var pdfUri: Uri? = null
    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created; AndroidX throws if registerForActivityResult is called once the fragment is already
     * started.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { prefer ->
        val granted = prefer.values.all { it }
        if (granted) {
            if (exportType == "csv") prepareExport() else prepareExport()
        } else {
            // A refusal shows a toast and ends the export; nothing asks again until the next
            // export request.
            Toast.makeText(context, resources.getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        // Storage permission is only needed before Android 10
        @JvmStatic
        fun requestExportPermission(fragment: ReportFragment4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fragment.prepareExport()
                return
            }
            // Permission already held: the export starts at once without any dialog.
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fragment.prepareExport()
                return
            }
            // Both storage permissions are requested together, and the callback above needs all of
            // them granted.
            val permissions = arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            // The request is asynchronous; prepareExport then runs from the launcher's callback,
            // not from here.
            fragment.permissionLauncher.launch(permissions)
        }
    }

    /**
     * Creates the export target first and stops with a toast if none results. The PDF branch then
     * hands the writing to writePdf on its own thread, while the spreadsheet branch writes the
     * whole sheet on the calling thread before showing the result.
     */
    fun prepareExport() {

        // Today's date from the default calendar, used only to build the file name label.
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        val twoDigit = DecimalFormat("00")
        val b = TextFormatHelper.newBuilderWithRounding(twoDigit, RoundingMode.DOWN)
        TextFormatHelper.appendFormattedWithSuffix(year.toDouble(), twoDigit, b, "-")
        // Calendar.MONTH counts from zero, so March comes back as 2 and 3 is passed on; without
        // the + 1 the label would show the previous month.
        TextFormatHelper.appendFormattedWithSuffix((month + 1).toDouble(), twoDigit, b, "-")
        val dayStr = TextFormatHelper.formatDoubleToString(day.toDouble(), twoDigit, b)
        // The label from TextFormatHelper goes through formatLabel before it becomes part of the
        // file name.
        val translate = CurrencyFormatter.formatLabel(requireContext(), dayStr)

        val folder = resources.getString(R.string.app_name)
        val fileName: String
        val mimeType: String
        // The PDF gets a .pdf name and MIME type; every other export type gets .xls with the Excel
        // MIME type. The MIME type is used only in the MediaStore branch.
        if (exportType == "pdf") {
            fileName = resources.getString(R.string.financial_report) + " $translate.pdf"
            mimeType = "application/pdf"
        } else {
            fileName = resources.getString(R.string.financial_report) + " $translate.xls"
            mimeType = "application/vnd.ms-excel"
        }

        // On Android 10 and later the file is a MediaStore row; its display name, MIME type and
        // relative path decide what the file is called and where under the shared Documents folder
        // it goes, with no storage permission needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            val sb = StringBuilder()
            // The relative path is built from the Documents directory name, a slash and the app
            // name.
            val path = StringBuilderUtil.buildPath(
                sb,
                Environment.DIRECTORY_DOCUMENTS,
                "/",
                folder
            )

            values.put(MediaStore.MediaColumns.RELATIVE_PATH, path)

            try {
                val resolver = requireContext().contentResolver
                // insert returns null when the row cannot be created; that null is caught by the
                // check further down.
                exportUri = resolver.insert(
                    MediaStore.Files.getContentUri("external"),
                    values
                )
            } catch (e: Exception) {
                // keeps the previous uri
            }

        } else {
            // Before Android 10 the target sits in the public Documents directory, in a folder
            // named after the app. The folder is only created when it is missing, and a failed
            // mkdirs ends the export with a toast.
            val docsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val appDir = File(docsDir, folder)
            if (!appDir.exists()) if (!appDir.mkdirs()) {
                showToast(resources.getString(R.string.toast_error))
                return
            }
            // Only turned into a uri here; before Android 10 the writers below create their own
            // file in another folder, so this uri just has to exist.
            val exportFile = File(appDir, fileName)
            exportUri = try {
                // The authority must match a FileProvider declared with packageName + ".provider";
                // getUriForFile throws IllegalArgumentException when the file is outside that
                // provider's configured paths, which ends the export here.
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    exportFile
                )
            } catch (e: IllegalArgumentException) {
                showToast(resources.getString(R.string.toast_error))
                return
            }
        }

        // Every branch above can end here with no uri; stopping now means no dialog is shown and
        // nothing is written.
        if (exportUri == null) {
            showToast(resources.getString(R.string.toast_error))
            return
        }
        if (exportType == "pdf") {
            // The progress dialog is shown on the UI thread before the work moves off it; writePdf
            // dismisses it through runOnUiThread when it is done.
            val builder = AlertDialog.Builder(activity!!, androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
            builder.setCancelable(true)
            val inflater = LayoutInflater.from(activity)
            val convertView = inflater.inflate(R.layout.layout_progress_bar, null)
            builder.setView(convertView)
            exportDialog = builder.create()
            exportDialog!!.show()
            // A new single-thread executor per export keeps building the PDF off the UI thread;
            // writePdf must therefore reach views only through runOnUiThread.
            val generatePdfThread = Executors.newSingleThreadExecutor()
            val pdfRunnable = Runnable { writePdf() }
            generatePdfThread.execute(pdfRunnable)
        } else {
            // The spreadsheet branch rebuilds the same date label from a fresh Calendar; here it
            // becomes the sheet's first cell, not part of a name.
            val c2 = Calendar.getInstance()
            val year2 = c2[Calendar.YEAR]
            val month2 = c2[Calendar.MONTH]
            val day2 = c2[Calendar.DAY_OF_MONTH]
            val twoDigit2 = DecimalFormat("00")
            val b2 = TextFormatHelper.newBuilderWithRounding(twoDigit2, RoundingMode.DOWN)
            TextFormatHelper.appendFormattedWithSuffix(year2.toDouble(), twoDigit2, b2, "-")
            TextFormatHelper.appendFormattedWithSuffix((month2 + 1).toDouble(), twoDigit2, b2, "-")
            val dayStr2 = TextFormatHelper.formatDoubleToString(day2.toDouble(), twoDigit2, b2)
            val translate = CurrencyFormatter.formatLabel(activity!!, dayStr2)
            // The time part uses hyphens as separators; this name is used only for the file
            // written before Android 10.
            val timestampRaw = SimpleDateFormat("yyyy-MMM-dd HH-mm-ss", Locale.getDefault())
                .format(c2.time)
            val finalName = AppUtils.appendExtension(timestampRaw,".xls")
            val options = g3.f_2()
            Locale("en", "EN")
            // A one-element holder, so that the uri step after the workbook code can reach the
            // file created before Android 10; it stays null on Android 10 and later.
            val file = arrayOfNulls<File>(1)
            try {
                val wb: o3.w0_2?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android 10 and later the workbook writes straight into the MediaStore
                    // row's stream; if the stream cannot be opened, the export ends with a toast.
                    val os: OutputStream? = requireContext().contentResolver.openOutputStream(exportUri!!)
                    if (os == null) {
                        Toast.makeText(context, resources.getString(R.string.toast_error), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // An error while creating the workbook is printed and leaves wb null. The
                    // sheet is then skipped, but the done dialog and the viewer intent below still
                    // run.
                    wb = try {
                        com.bumptech.glide.e_2.B(os, options)
                    } catch (E: Exception) {
                        E.printStackTrace()
                        null
                    }
                } else {
                    val root = Environment.getExternalStorageDirectory()
                    // Before Android 10 the sheet goes into a folder named by the financial_report
                    // string under the storage root, created on first use.
                    val appFolder = File(root.absolutePath + "/" + resources.getString(R.string.financial_report))
                    if (!appFolder.isDirectory) {
                        appFolder.mkdirs()
                    }
                    val xlsFile = File(appFolder, finalName)
                    file[0] = xlsFile
                    wb = try {
                        com.bumptech.glide.e_2.A(xlsFile, options)
                    } catch (E: Exception) {
                        E.printStackTrace()
                        null
                    }
                }
                // Stays a single space when no range is set. One non-null date is enough here,
                // while the PDF needs both; the text reads start label, start date, end label,
                // then the end date with no space in between.
                var reportPeriod = " "
                if (startDate != null || endDate != null) {
                    val startDateFormatted = CurrencyFormatter.formatLabel(activity!!,startDate)
                    val endDateFormatted =  CurrencyFormatter.formatLabel(activity!!,endDate)
                    val startDateLabel = resources.getString(R.string.start_date)
                    val end_date = resources.getString(R.string.end_date)

                    reportPeriod =
                         startDateLabel+ " " + startDateFormatted + " " + end_date + endDateFormatted
                }
                val h1 = n3.h_2(n3.h_2.ARIAL)
                h1.l(m3.d_2.RED)
                val s1 = n3.g_2(h1)
                val h2 = n3.h_2(n3.h_2.ARIAL)
                h2.l(m3.d_2.GREEN)
                val s2 = n3.g_2(h2)


                // Cells are written with their second argument running from 0 for the date label,
                // 1 for the owner and 2 for the period, then 3 for the header row.
                if (wb != null) {
                    val sheet = wb.b(resources.getString(R.string.sheet))
                    sheet.a(n3.d_2(0, 0, translate))
                    val sharedPreferences = requireActivity().getSharedPreferences("nameAddress", Context.MODE_PRIVATE)
                    // Owner text from the "nameAddress" preferences; an empty string if it was
                    // never saved.
                    val Owner = sharedPreferences.getString("nameAddress", "")
                    sheet.a(n3.d_2(0, 1, Owner))
                    sheet.a(n3.d_2(0, 2,reportPeriod ))
                    val category = resources.getString(R.string.category)
                    sheet.a(n3.d_2(1, 3, category))
                    val amount = resources.getString(R.string.amount)
                    val amountCell = n3.d_2(2, 3, amount)
                    amountCell.p(s2)
                    sheet.a(amountCell)
                    sheet.a(n3.d_2(3, 3, "%"))
                    // totalSum adds each row's income getter, which reads amount; the % column
                    // prints the expense getter, which reads value, as it is without recomputing
                    // it.
                    var totalSum = 0.0
                    // Starts at 5 so that with no rows the total still lands at 6. With three
                    // rows, they are written at 4, 5 and 6, index ends at 7 and the total goes to
                    // 8.
                    var index = 5
                    for (i in rows.indices) {
                        val category = rows[i].name
                        val amount = rows[i].income
                        val percent = rows[i].expense
                        totalSum += amount
                        val amount1 = AmountFormatter.formatAmount(amount,activity)
                        val amount2 = AmountFormatter.formatAmount(percent,activity)
                        val category2 = n3.d_2(1, i + 4, category!!)
                        sheet.a(category2)
                        val sub2 = n3.d_2(2, i + 4, amount1)
                        sub2.p(s2)
                        sheet.a(sub2)
                        // The percentage text gets a space before the sign, the same form the PDF
                        // uses outside Arabic.
                        val value = "$amount2 %"
                        sheet.a(n3.d_2(3, i + 4, value))
                        val row = i + 5
                        index = row
                    }
                    val Total = resources.getString(R.string.total)

                    sheet.a(n3.d_2(1, index + 1, Total))
                    // The total is formatted the same way as each row amount and uses the same
                    // green cell format as the amount column.
                    val positiveSum = AmountFormatter.formatAmount(totalSum,activity)
                    val totalCell = n3.d_2(2, index + 1, positiveSum)
                    totalCell.p(s2)
                    sheet.a(totalCell)
                    // d and then a, which the extensions below map to write and close on a
                    // workbook; the data is written out before the workbook is closed.
                    wb.d()
                    wb.a()
                }
                // On Android 10 and later the uri is the MediaStore row that was just written;
                // before that it is a FileProvider uri for the sheet file, under the same
                // authority as above.
                val fUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    exportUri
                } else {
                    FileProvider.getUriForFile(
                        requireActivity(),
                        requireActivity().applicationContext.packageName + ".provider",
                        file[0]!!
                    )
                }
                if (fUri != null) {

                    // The done dialog is shown first and the viewer is started on top of it; the
                    // OK button only closes the dialog.
                    val builder = AlertDialog.Builder(
                        activity!!,
                        androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar
                    )
                    builder.setTitle(resources.getString(R.string.dialog_ex_title))
                    builder.setMessage(resources.getString(R.string.dialog_ex_msg))
                    builder.setPositiveButton(
                        resources.getString(R.string.dialog_ok)
                    ) { _, _ -> }
                    val alertDialog = builder.create()
                    alertDialog.show()
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The read grant lets the viewer app open this content uri without holding any
                    // storage permission itself.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(fUri, "application/vnd.ms-excel")
                    try {
                        startActivity(intent);
                    } catch (ex: ActivityNotFoundException) {
                        // no app can open the file
                    }
                }
            } catch (E: Exception) {
                // Any exception in the spreadsheet branch ends here, and the toast shows the
                // permission error text whatever the cause.
                E.printStackTrace()
                showToast(resources.getString(R.string.toast_permission_error))
            }
        }
    }

    /**
     * Runs on the export thread started by prepareExport and reaches views only through
     * runOnUiThread. Writes the PDF to exportUri on Android 10 and later, or to a file under the
     * financial_report folder before that. Once the document part is done it always queues the
     * done dialog, even after a caught DocumentException or IOException.
     */
    fun writePdf() {
        // The rows as they stand when the export starts; loadReport on a resume builds a new list.
        val rows = rows
        // Same date label as in prepareExport, used here for the heading and, before Android 10,
        // the file name.
        val calt = Calendar.getInstance()
        val y = calt[Calendar.YEAR]
        val m = calt[Calendar.MONTH]
        val d = calt[Calendar.DAY_OF_MONTH]
        val twoDigit = DecimalFormat("00")
        val b = TextFormatHelper.newBuilderWithRounding(twoDigit, RoundingMode.DOWN)
        TextFormatHelper.appendFormattedWithSuffix(y.toDouble(), twoDigit, b, "-")
        TextFormatHelper.appendFormattedWithSuffix((m + 1).toDouble(), twoDigit, b, "-")
        val dStr = TextFormatHelper.formatDoubleToString(d.toDouble(), twoDigit, b)
        val translate = CurrencyFormatter.formatLabel(activity!!,dStr)
        val timestamp = AppUtils.appendExtension(translate,"-0.pdf")
        // Stores 0 under "serialno" on each export; apply writes it in the background without
        // blocking this thread.
        prefsEditor = requireActivity().getSharedPreferences("serialno", Context.MODE_PRIVATE).edit()
        prefsEditor.putInt("serialno", 0)
        prefsEditor.apply()
        val lang = Locale.getDefault().language
        // Three columns: category, amount and percentage. Every row below must add exactly three
        // cells, or all later cells shift into the wrong column.
        val pdfTable = PdfPTable(3)
        // Only Arabic and Urdu turn the table right to left; the other languages in the list below
        // keep left-to-right column order.
        if (lang == "ar" || lang == "ur") {
            pdfTable.runDirection = PdfWriter.RUN_DIRECTION_RTL
        }
        // The green passed as the colour for the amount header and for Arabic amounts.
        val incomeColor = Color.rgb(21, 151, 67)
        // One TextPaint is passed to every a_2.w call below, so its size, style and typeface are
        // shared by all of them.
        val paint = TextPaint()
        paint.textSize = 24F
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = 12F
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        // Both selectors come from the same FontProvider instance; the regular one is used for
        // headings and dashes, the bold one for amounts.
        val provider = FontProvider.getInstance()
        val regularFontSelector = provider.regularSelector
        val boldFontSelector = provider.boldSelector

        // One Document per call. PdfWriter.getInstance has to attach it to a stream before open,
        // which is why both branches do that first.
        val document = Document()
        var targetPdf: File? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val os = requireContext().contentResolver.openOutputStream(exportUri!!) ?: run {
                    // This runs on the export thread; the dialog and the toast belong to the UI thread.
                    requireActivity().runOnUiThread {
                        exportDialog!!.dismiss()
                        showToast(resources.getString(R.string.toast_error))
                    }
                    return
                }
                PdfWriter.getInstance(document, os)
            } else {
                val baseDir = Environment.getExternalStorageDirectory()
                val folder = File(baseDir.absolutePath + "/" + resources.getString(R.string.financial_report))
                if (!folder.isDirectory) {
                    folder.mkdirs()
                }
                // Assigned before the stream is opened, so the uri step after the try can find the
                // file.
                targetPdf = File(folder, timestamp)
                val fos = FileOutputStream(targetPdf)
                PdfWriter.getInstance(document, fos)
            }
            document.open()
            try {
                // The header icon is turned into PNG bytes, loaded as an iText Image and scaled to
                // fit 30 by 30 points. Any failure, such as a drawable that is not a
                // BitmapDrawable, is printed and the PDF goes on without the icon.
                val bitmapDrawable = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.icon_report_rtl,
                ) as BitmapDrawable?
                val bitmap = bitmapDrawable!!.bitmap
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val headerImgPdf = Image.getInstance(stream.toByteArray())
                headerImgPdf.scaleToFit(30f, 30f)
                document.add(headerImgPdf)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Nine language codes; the same list decides the period line further down.
            if (lang.equals("ur") || lang == "th" || lang == "hi" || lang == "gu" || lang == "ru" || lang == "ar" || lang == "zh" || lang == "ja" || lang == "ko") {
                // these scripts are drawn as images
                val headerTableRtl = PdfPTable(1)
                headerTableRtl.widthPercentage = 80f
                headerTableRtl.horizontalAlignment = Element.ALIGN_CENTER

                val headerCellRtl = PdfPCell()
                headerCellRtl.horizontalAlignment = Element.ALIGN_LEFT
                headerCellRtl.verticalAlignment = Element.ALIGN_LEFT
                headerCellRtl.border = Rectangle.NO_BORDER
                headerCellRtl.setPadding(2f)

                val img500plain = a_2.w(paint, translate, 500, 18f, Color.BLACK)
                img500plain.alignment = Element.ALIGN_LEFT
                headerCellRtl.setImage(img500plain)
                headerTableRtl.addCell(headerCellRtl)
                try {
                    document.add(headerTableRtl)
                } catch (e: DocumentException) {
                }
            } else {
                // Other languages get the label as a right-aligned paragraph in the regular font
                // selector.
                val head = Paragraph()
                head.alignment = Element.ALIGN_RIGHT
                head.add(Phrase(regularFontSelector.process(translate)))
                try {
                    document.add(head)
                } catch (e: DocumentException) {
                    e.printStackTrace()
                }
            }
            // The owner name appears only when both dates are set; without a range the info block
            // shows the app name alone.
            val ownerName = requireActivity().getSharedPreferences("nameAddress", Context.MODE_PRIVATE)
                .getString("nameAddress", "")
            val cmInfo = Paragraph()
            cmInfo.alignment = Element.ALIGN_CENTER
            // Both dates are needed here; with either one null only the app name is shown and no
            // period line is printed.
            if (startDate != null && endDate != null) {
                val fmtStart = CurrencyFormatter.formatLabel(activity!!,startDate)
                val fmtEnd =  CurrencyFormatter.formatLabel(activity!!,endDate)
                val startDateLabel = resources.getString(R.string.start_date)
                val end_date = resources.getString(R.string.end_date)
                val period =
                    "$startDateLabel $fmtStart $end_date$fmtEnd"
                val InfoTableRtl = PdfPTable(1)
                InfoTableRtl.widthPercentage = 50f
                InfoTableRtl.horizontalAlignment = Element.ALIGN_CENTER

                val RtlInfoDesCell = PdfPCell()
                RtlInfoDesCell.horizontalAlignment = Element.ALIGN_LEFT
                RtlInfoDesCell.verticalAlignment = Element.ALIGN_LEFT
                RtlInfoDesCell.border = Rectangle.NO_BORDER
                RtlInfoDesCell.setPadding(4f)
                // App name and owner name go into one a_2.w call, separated by a newline, with
                // width 350 and size 26.
                val infoText = resources.getString(R.string.app_name) + "\n" + ownerName
                val infoImgRtl = a_2.w(paint, infoText, 350, 26f, Color.BLACK)
                infoImgRtl.alignment = Element.ALIGN_LEFT
                RtlInfoDesCell.setImage(infoImgRtl)
                InfoTableRtl.addCell(RtlInfoDesCell)
                try {
                    document.add(InfoTableRtl)
                } catch (e: DocumentException) {
                }

                if (lang.equals("ur") || lang == "th" || lang == "hi" || lang == "gu" || lang == "ru" || lang == "ar" || lang == "zh" || lang == "ja" || lang == "ko") {
                    val periodTableRtl = PdfPTable(1)
                    periodTableRtl.widthPercentage = 80f
                    periodTableRtl.horizontalAlignment = Element.ALIGN_CENTER

                    val periodCellRtl = PdfPCell()
                    periodCellRtl.horizontalAlignment = Element.ALIGN_LEFT
                    periodCellRtl.verticalAlignment = Element.ALIGN_LEFT
                    periodCellRtl.border = Rectangle.NO_BORDER
                    periodCellRtl.setPadding(2f)
                    // The period text gets the same width and size as the heading row above, 500
                    // and 18.
                    val periodImgRtl = a_2.w(paint, period, 500, 18f, Color.BLACK)
                    periodImgRtl.alignment = Element.ALIGN_LEFT
                    periodCellRtl.setImage(periodImgRtl)
                    periodTableRtl.addCell(periodCellRtl)
                    try {
                        document.add(periodTableRtl)
                    } catch (e: DocumentException) {
                    }
                } else {
                    // Two newlines after the period leave space before the table.
                    val periodParagraph = Paragraph()
                    periodParagraph.alignment = Element.ALIGN_CENTER
                    periodParagraph.add(Phrase(regularFontSelector.process(period + "\n\n")))
                    try {
                        document.add(periodParagraph)
                    } catch (e: DocumentException) {
                    }
                }

            } else {
                // With no range set, the same info table is built with the app name only.
                val InfoTableRtl = PdfPTable(1)
                InfoTableRtl.widthPercentage = 50f
                InfoTableRtl.horizontalAlignment = Element.ALIGN_CENTER

                val RtlInfoDesCell = PdfPCell()
                RtlInfoDesCell.horizontalAlignment = Element.ALIGN_LEFT
                RtlInfoDesCell.verticalAlignment = Element.ALIGN_LEFT
                RtlInfoDesCell.border = Rectangle.NO_BORDER
                RtlInfoDesCell.setPadding(4f)
                val infoText = resources.getString(R.string.app_name)
                val infoImgRtl = a_2.w(paint, infoText, 350, 26f, Color.BLACK)
                infoImgRtl.alignment = Element.ALIGN_LEFT
                RtlInfoDesCell.setImage(infoImgRtl)
                InfoTableRtl.addCell(RtlInfoDesCell)
                try {
                    document.add(InfoTableRtl)
                } catch (e: DocumentException) {
                }
            }

            try {
                document.add(cmInfo)
            } catch (e: DocumentException) {
            }

            // The light gray used for the header and total rows.
            val gray = BaseColor(245, 245, 245)
            val categoryCell = PdfPCell()
            val img7 = a_2.w(paint, resources.getString(R.string.category), 250, 24f, Color.BLACK)
            categoryCell.setImage(img7)
            val amountestCell = PdfPCell()
            val img9 = a_2.w(paint, resources.getString(R.string.amount), 250, 24f, incomeColor)
            amountestCell.setImage(img9)
            val percentageCell = PdfPCell()
            val img11 = a_2.w(paint, "%", 250, 24f,  Color.BLACK)
            percentageCell.setImage(img11)
            categoryCell.backgroundColor = gray
            categoryCell.horizontalAlignment = Element.ALIGN_CENTER
            categoryCell.verticalAlignment = Element.ALIGN_CENTER
            categoryCell.setPadding(6f)
            pdfTable.addCell(categoryCell)

            amountestCell.backgroundColor = gray
            amountestCell.horizontalAlignment = Element.ALIGN_CENTER
            amountestCell.verticalAlignment = Element.ALIGN_CENTER
            amountestCell.setPadding(6f)
            pdfTable.addCell(amountestCell)

            percentageCell.backgroundColor = gray
            percentageCell.horizontalAlignment = Element.ALIGN_CENTER
            percentageCell.verticalAlignment = Element.ALIGN_CENTER
            percentageCell.setPadding(6f)
            pdfTable.addCell(percentageCell)
            // The first row is a header row, so iText repeats it at the top of every page the
            // table runs onto.
            pdfTable.setHeaderRows(1)
            var totalIncome = 0.0
            // Each row adds its category, amount and percentage cells in that order, matching the
            // three columns.
            for (i in rows.indices) {
                val a = rows[i]
                val category = a.name
                val catCell = PdfPCell()
                val caticon = a_2.w(paint, category!!, 300, 24f, Color.BLACK)
                catCell.setImage(caticon)
                catCell.horizontalAlignment = Element.ALIGN_CENTER
                catCell.verticalAlignment = Element.ALIGN_CENTER
                catCell.setPadding(6f)
                pdfTable.addCell(catCell)
                // The total adds the income getter, and the % column prints the expense getter as
                // it is, just like the spreadsheet.
                val amount: Double = rows[i].income
                val percent: Double = rows[i].expense
                totalIncome += amount
                val amountestRaw =AmountFormatter.formatAmount(amount,activity)
                val percentageRaw = AmountFormatter.formatAmount(percent,activity)

                // Only Arabic draws the amount and percentage through a_2.w, with the percent sign
                // directly after the number. Other languages use bold font-selector phrases with a
                // space before the sign.
                if (lang == "ar") {
                    val EXPCellRTL = PdfPCell()
                    EXPCellRTL.horizontalAlignment = Element.ALIGN_CENTER
                    EXPCellRTL.verticalAlignment = Element.ALIGN_CENTER
                    EXPCellRTL.setPaddingRight(2f)
                    EXPCellRTL.setPaddingBottom(2f)
                    EXPCellRTL.setPaddingTop(2f)
                    val amountestRTL = a_2.w(paint, amountestRaw, 250, 24f, incomeColor)
                    amountestRTL.alignment = Element.ALIGN_CENTER
                    EXPCellRTL.setImage(amountestRTL)
                    pdfTable.addCell(EXPCellRTL)

                    val PERCellRTL = PdfPCell()
                    PERCellRTL.horizontalAlignment = Element.ALIGN_CENTER
                    PERCellRTL.verticalAlignment = Element.ALIGN_CENTER
                    PERCellRTL.setPaddingRight(2f)
                    PERCellRTL.setPaddingBottom(2f)
                    PERCellRTL.setPaddingTop(2f)
                    val percentageRTL = a_2.w(paint, "$percentageRaw%", 250, 24f,  Color.BLACK)
                    percentageRTL.alignment = Element.ALIGN_CENTER
                    PERCellRTL.setImage(percentageRTL)
                    pdfTable.addCell(PERCellRTL)
                } else {
                    val EXPCell = PdfPCell(Phrase(boldFontSelector.process(amountestRaw)))
                    EXPCell.horizontalAlignment = Element.ALIGN_CENTER
                    EXPCell.verticalAlignment = Element.ALIGN_CENTER
                    EXPCell.setPadding(6f)
                    pdfTable.addCell(EXPCell)
                    val PERCell = PdfPCell(Phrase(boldFontSelector.process("$percentageRaw %")))
                    PERCell.horizontalAlignment = Element.ALIGN_CENTER
                    PERCell.verticalAlignment = Element.ALIGN_CENTER
                    PERCell.setPadding(6f)
                    pdfTable.addCell(PERCell)
                }
            }
            // 110 percent of the usable page width; set after the rows, it applies when the table
            // is added.
            pdfTable.widthPercentage = 110f
            // The total row holds the label, the summed amount, and a dash in the percentage
            // column.
            val Total = PdfPCell()
            Total.backgroundColor = gray
            val img21 = a_2.w(paint, resources.getString(R.string.total),250, 24f, Color.BLACK)
            Total.setImage(img21)
            Total.horizontalAlignment = Element.ALIGN_RIGHT
            Total.verticalAlignment = Element.ALIGN_CENTER
            Total.setPadding(4f)
            pdfTable.addCell(Total)
            val totalIncomeStr = AmountFormatter.formatAmount(totalIncome,activity)
            // Same Arabic split as for the rows, but with width 200 and gray backgrounds.
            if (lang == "ar") {
                val EXPCellRTL = PdfPCell()
                EXPCellRTL.horizontalAlignment = Element.ALIGN_CENTER
                EXPCellRTL.verticalAlignment = Element.ALIGN_CENTER
                EXPCellRTL.backgroundColor = gray
                EXPCellRTL.setPaddingRight(2f)
                EXPCellRTL.setPaddingBottom(2f)
                EXPCellRTL.setPaddingTop(2f)
                val amountestRTL = a_2.w(paint, totalIncomeStr, 200, 24f, incomeColor)
                amountestRTL.alignment = Element.ALIGN_CENTER
                EXPCellRTL.setImage(amountestRTL)
                pdfTable.addCell(EXPCellRTL)

                val PERCellRTL = PdfPCell()
                PERCellRTL.horizontalAlignment = Element.ALIGN_CENTER
                PERCellRTL.verticalAlignment = Element.ALIGN_CENTER
                PERCellRTL.backgroundColor = gray
                PERCellRTL.setPaddingRight(2f)
                PERCellRTL.setPaddingBottom(2f)
                PERCellRTL.setPaddingTop(2f)
                val percentageRTL = a_2.w(paint, "-", 200, 24f,  Color.BLACK)
                percentageRTL.alignment = Element.ALIGN_CENTER
                PERCellRTL.setImage(percentageRTL)
                pdfTable.addCell(PERCellRTL)
            } else {
                val EXP = PdfPCell(boldFontSelector.process(totalIncomeStr))
                EXP.backgroundColor = gray
                EXP.horizontalAlignment = Element.ALIGN_CENTER
                EXP.verticalAlignment = Element.ALIGN_CENTER
                EXP.setPadding(4f)
                pdfTable.addCell(EXP)
                val PER = PdfPCell(regularFontSelector.process("-"))
                PER.backgroundColor = gray
                PER.horizontalAlignment = Element.ALIGN_CENTER
                PER.verticalAlignment = Element.ALIGN_CENTER
                PER.setPadding(4f)
                pdfTable.addCell(PER)
            }


            try {
                // A failed add is swallowed: the table is left out, but the document is still
                // closed and offered.
                document.add(pdfTable)
            } catch (e: DocumentException) {
            }
            document.close()
            document.close()
        } catch (ex: DocumentException) {
            // the report is still offered below
        } catch (ex: IOException) {
            // the report is still offered below
        }
        // Closes the document if an exception left it open, so the writer finishes and its stream
        // is closed.
        if (document.isOpen) document.close()
        // On Android 10 and later this is the MediaStore row; before that it is a FileProvider uri
        // for targetPdf.
        pdfUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            exportUri
        } else {
            FileProvider.getUriForFile(
                requireActivity(),
                requireActivity().applicationContext.packageName + ".provider",
                targetPdf!!
            )
        }
        // Runs on the UI thread once writing is over: it dismisses the progress dialog, shows the
        // done dialog and starts the viewer.
        val uiRunnable = Runnable {
            exportDialog!!.dismiss()
            val alertDialogBuilder = AlertDialog.Builder(
                activity!!,
                androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar
            )
            alertDialogBuilder.setTitle(resources.getString(R.string.dialog_ex_title))
            alertDialogBuilder.setMessage(resources.getString(R.string.dialog_ex_msg))
            alertDialogBuilder.setPositiveButton(
                resources.getString(R.string.dialog_ok)
            ) { _, _ -> }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            val pdfIntent = Intent(Intent.ACTION_VIEW)
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            pdfIntent.setDataAndType(pdfUri, "application/pdf")
            try {
                startActivity(pdfIntent)
            } catch (ex: ActivityNotFoundException) {
                // No app can show a PDF: only a toast is shown, and the file stays where it was
                // written.
                val notPDF = resources.getString(R.string.no_pdf_view)
                Toast.makeText(context, notPDF, Toast.LENGTH_SHORT).show()
            }
        }
        // Only queued here, so writePdf returns before the dialog appears.
        requireActivity().runOnUiThread(uiRunnable)
    }



    /**
     * Runs on the calling thread, which is the UI thread when called from onResume and the period
     * methods, and waits on each future until its query is done. It rebuilds the slice arrays,
     * chart data, rows, total and list adapter from scratch on every call.
     */
    fun loadReport() {
        val entries = ArrayList<PieEntry>()
        // A new list rather than clear(), so a list already captured by a running export stays
        // unchanged.
        rows = ArrayList()
        val favoriteIds: Array<String?>
        val nameList: List<NamedAmount>
        val sumList: Array<Double?>
        val totalAmount: Double
        // The range queries run only when both dates are set; if either is null, the all-time
        // branch runs.
        if (startDate != null && endDate != null) {
            nameList = reportViewModel!!.listInRangeFiltered(startDate!!, typeFilter, accountFilter, endDate!!)
            val repo = reportViewModel!!.repository
            // The pattern must match the strings set by the period methods; a date that fails to
            // parse becomes 0L.
            val rangeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var rangeStart: Date? = null
            var rangeEnd: Date? = null
            try {
                rangeStart = rangeFormat.parse(startDate!!)
                rangeEnd = rangeFormat.parse(endDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val callable1 = RangeQueryTask(
                repo,
                rangeStart?.time ?: 0L,
                rangeEnd?.time ?: 0L,
                typeFilter,
                accountFilter,
                1
            )
            // get() waits for the query on the database executor. An interrupt or a failure in the
            // query yields null, and the !! when the list is used then throws
            // NullPointerException.
            val future1 = EntryRoomDatabase.executor.submit(callable1)
            val idList: List<String?>? = try {
                future1.get() as List<String?>
            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                null
            }
            // These values become the slice labels.
            favoriteIds = idList!!.toTypedArray()
            val sumRepo = reportViewModel!!.repository
            val sumFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var sumStart: Date? = null
            var sumEnd: Date? = null
            try {
                sumStart = sumFormat.parse(startDate!!)
                sumEnd = sumFormat.parse(endDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val callable2 = RangeQueryTask(
                sumRepo,
                sumStart?.time ?: 0L,
                sumEnd?.time ?: 0L,
                typeFilter,
                accountFilter,
                25
            )
            val future2 = EntryRoomDatabase.executor.submit(callable2)
            val amountList: List<Double?>? = try {
                future2.get() as List<Double?>
            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                null
            }
            // Matched to the id list by position: entry i of each describes slice i.
            sumList = amountList!!.toTypedArray()
            // The denominator for every row percentage computed below.
            totalAmount = reportViewModel!!.sumInRangeByAllFilters(
                startDate!!,
                typeFilter,
                accountFilter,
                endDate!!
            )
        } else {
            val repo = reportViewModel!!.repository
            val callable1 = NameQueryTask(repo, typeFilter, accountFilter,0)
            val future1 = EntryRoomDatabase.executor.submit(callable1)
            val idList: List<String?>? = try {
                future1.get() as List<String?>
            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                null
            }
            // Same position matching between ids and sums as in the range branch.
            favoriteIds = idList!!.toTypedArray()
            nameList = reportViewModel!!.listByIds(typeFilter, accountFilter)
            val sumRepo = reportViewModel!!.repository
            val callable2 = SumQueryTask(sumRepo, typeFilter, accountFilter,13)
            val future2 = EntryRoomDatabase.executor.submit(callable2)
            val amountList: List<Double?>? = try {
                future2.get() as List<Double?>
            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                null
            }
            sumList = amountList!!.toTypedArray()
            // All-time total, used as the percentage base just like the range total.
            totalAmount = reportViewModel!!.sumByStatus(typeFilter, accountFilter)
        }
        // Both arrays take their size from the id list; sumList[i]!! throws if the sum list is
        // shorter or holds a null.
        sliceValues = FloatArray(favoriteIds.size)
        sliceLabels = arrayOfNulls(favoriteIds.size)
        for (i in favoriteIds.indices) {
            sliceLabels!![i] = favoriteIds[i]
            // abs turns a negative sum into a positive slice, so -250.0 becomes a 250f slice.
            sliceValues!![i] = abs(sumList[i]!!).toFloat()
            // The slice index i is stored as the entry's data.
            entries.add(PieEntry(sliceValues!![i], sliceLabels!![i], i))
        }
        val dataSet = Q1.j(entries)
        dataSet.m()

        dataSet.n = X1.g_2.c(10f)
        val colors = ArrayList<Int>()
        // The six arrays are appended in order into one list, which is assigned to dataSet.a.
        for (cm in X1.a_2.e) colors.add(cm)
        for (cm in X1.a_2.d) colors.add(cm)
        for (cm in X1.a_2.b) colors.add(cm)
        for (cm in X1.a_2.a) colors.add(cm)
        for (cm in X1.a_2.f) colors.add(cm)
        for (cm in X1.a_2.c) colors.add(cm)
        dataSet.a = colors
        dataSet.n = X1.g_2.c(10f)
        val data = Q1.i_2(dataSet)
        data.h(R1.b_2(2))
        data.h(R1.b_2(2, 0.toByte()))
        data.j(14f)
        data.i(Color.BLACK)
        pieChart.data = data
        pieChart.z = null
        pieChart.setLastHighlighted(null)
        pieChart.invalidate()
        pieChart.invalidate()
        val legend = pieChart.legend
        legend.a = false
        // A placeholder; it is replaced near the end of this method once the total has been
        // formatted.
        pieChart.centerText = resources.getString(R.string.total)+" null"
        pieChart.setCenterTextSize(16f)
        // Rows come from nameList, not from the slice arrays; the two come from separate queries.
        for (i in nameList.indices) {
            val celem = nameList[i]
            val name = celem.name

            // Compared with the localized transfer string; such a row gets "ic_transfer", or an
            // empty string when the fragment has no context.
            val icon: String = if (name == resources.getString(R.string.transfer)) {

                if (context != null) {
                    "ic_transfer"
                } else {
                    ""
                }
            } else {
                // Looks the category up with type "Income"; when none is found, the icon text is
                // empty.
                val transaction = transactionViewModel.findCategory(name,"Income")
                if (context != null && transaction != null) {
                    transaction.category
                } else {
                    ""
                }
            }
            val color = dataSet.e(i)
            val totalIncome: Double = celem.amount
            // Share of the period total: 50.0 out of 200.0 gives 25.0. A total of 0.0 gives NaN or
            // Infinity through Double division, not an exception.
            val percent = 100 * (totalIncome / totalAmount)
            val row = ReportRow(name, icon, totalIncome, percent,  color)
            rows.add(row)
        }
        // The same formatted total is shown both in the chart centre and in the total TextView.
        val totalAmountstr = AmountFormatter.formatAmount(totalAmount,context)
        pieChart.centerText = resources.getString(R.string.total) + " " + totalAmountstr
        rootView!!.findViewById<TextView>(R.id.total).text =totalAmountstr
        // A new adapter and layout manager on every load, so the list always shows the rows just
        // built.
        val adapter = EntryListAdapter(activity, rows)
        val recyclerView = rootView!!.findViewById<RecyclerView>(R.id.listview)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        adapter.extra = DatabaseHelper(this, 17, adapter, false)
    }

    /**
     * Clears both dates so that loadReport runs the all-time queries; the range buttons are hidden
     * because there is no range to clear or change.
     */
    fun selectAllPeriod() {
        this.allTab!!.isSelected = true
        this.yearlyTab!!.isSelected = false
        this.weeklyTab!!.isSelected = false
        this.monthlyTab!!.isSelected = false
        this.dailyTab!!.isSelected = false
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.yearlyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.weeklyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.monthlyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.purple_text, this.allTab)
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.dailyTab)
        this.startDate = null
        this.endDate =  null
        this.clearRangeButton!!.visibility = View.GONE
        this.pickRangeButton!!.visibility = View.GONE
        this.dateRangeView!!.text =  this.resources?.getString(R.string.all)
        this.loadReport()
    }

    /**
     * Gets the range from e_2.a and leaves loading to refreshDateRange; only the daily tab is
     * coloured directly with ContextCompat.
     */
    fun selectDailyPeriod() {
        yearlyTab!!.isSelected = false
        weeklyTab!!.isSelected = false
        monthlyTab!!.isSelected = false
        allTab!!.isSelected = false
        dailyTab!!.isSelected = true
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.yearlyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.weeklyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.monthlyTab)
        val mainResources = requireContext()
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.allTab)
        dailyTab!!.setTextColor(ContextCompat.getColor(mainResources, R.color.purple_text))
        val range = com.bumptech.glide.e_2.a()
        startDate = range[0]
        endDate = range[1]
        val txt = resources.getString(R.string.report_bt_daily)
        refreshDateRange()
    }

    /**
     * Same pattern as the daily selection, taking its range from e_2.c.
     */
    fun selectWeeklyPeriod() {
        weeklyTab!!.isSelected = true
        yearlyTab!!.isSelected = false
        monthlyTab!!.isSelected = false
        allTab!!.isSelected = false
        dailyTab!!.isSelected = false
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.yearlyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.purple_text, this.weeklyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.monthlyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.allTab)
        dailyTab!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayText))
        val range = com.bumptech.glide.e_2.c(requireActivity())
        startDate = range[0]
        endDate = range[1]
        val str = resources.getString(R.string.report_bt_weekly)
        refreshDateRange()
    }

    /**
     * Same pattern, with the range from e_2.d; the context is dereferenced with !!, so the
     * fragment must be attached.
     */
    fun selectYearlyPeriod() {
        yearlyTab!!.isSelected = true
        weeklyTab!!.isSelected = false
        monthlyTab!!.isSelected = false
        allTab!!.isSelected = false
        dailyTab!!.isSelected = false
        TextFormatHelper.setSecondTextColor(this, R.color.purple_text, this.yearlyTab)
        val mainResources = context
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.weeklyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.monthlyTab)
        dailyTab!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayText))
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.allTab)
        val range = com.bumptech.glide.e_2.d(mainResources!!)
        startDate = range[0]
        endDate = range[1]
        refreshDateRange()
    }

    /**
     * Same pattern, with the range from e_2.b.
     */
    fun selectMonthlyPeriod() {
        weeklyTab!!.isSelected = false
        yearlyTab!!.isSelected = false
        monthlyTab!!.isSelected = true
        allTab!!.isSelected = false
        dailyTab!!.isSelected = false
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.yearlyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.weeklyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.purple_text, this.monthlyTab)
        TextFormatHelper.setSecondTextColor(this, R.color.grayText, this.allTab)
        dailyTab!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayText))
        val range = com.bumptech.glide.e_2.b(requireContext())
        startDate = range[0]
        this.endDate = range[1]
        refreshDateRange()
    }

    /**
     * Puts the two dates in increasing order, shows them as "start -> end", shows both range
     * buttons and reloads. startDate!! throws if no range was set before the call.
     */
    fun refreshDateRange() {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val dateStart = inputFormat.parse(startDate!!)
            val dateEnd = inputFormat.parse(endDate!!)
            // A start after the end is swapped, so a picked range from 10 back to 3 is queried as
            // 3 to 10.
            if (dateStart.after(dateEnd)) {
                val temp = startDate
                startDate = endDate
                endDate = temp
            }
            val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val display =
              CurrencyFormatter.formatLabel(activity!!,startDate) + " -> " + CurrencyFormatter.formatLabel(activity!!,endDate)
            dateRangeView!!.text = display
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The buttons stay visible for any set range; only selectAllPeriod and onCreateView hide
        // them.
        clearRangeButton!!.visibility = View.VISIBLE
        pickRangeButton!!.visibility = View.VISIBLE
        loadReport()
    }

    fun showToast(message: String ) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** The storage-permission callback (CallbackDispatcher 7) names the export and the refusal message so. */
    fun exportReport() = prepareExport()
    fun showMessage(message: String) = showToast(message)

    /**
     * The order matters: filters, view models, range views and the chart are all set up before the
     * default period is selected, because each select method ends in loadReport, which reads all
     * of them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_report, container, false)
        requireActivity().window.setBackgroundDrawable(null)

        // Tied to the view's lifecycle and RESUMED: the menu items are present only while the
        // fragment is resumed and are removed when its view is destroyed.
        requireActivity().addMenuProvider(
            FragmentMenuProvider(this,4),
            viewLifecycleOwner, // LifecycleOwner of your Fragment
            Lifecycle.State.RESUMED
        )
        progressDialog = Dialog(activity!!, androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        val accountPrefs =
            requireActivity().getSharedPreferences("accounts", Context.MODE_PRIVATE)
        // The filter holds a single account, the stored one or MainActivity.accountName if none is
        // stored; !! throws if both are null.
        accountFilter =
            arrayOf(accountPrefs.getString("accounts", MainActivity.accountName)!!)

        typeFilter = EntryTypes.reportTypes
        yearlyTab = rootView!!.findViewById(R.id.btn_yearly)
        weeklyTab = rootView!!.findViewById(R.id.btn_weekly)
        monthlyTab = rootView!!.findViewById(R.id.btn_monthly)
        allTab = rootView!!.findViewById(R.id.btn_all)
        dailyTab = rootView!!.findViewById(R.id.btn_daily)
        // Each tab and range button gets its own PeriodClickListener5 with a separate index, 0 to
        // 6.
        dailyTab!!.setOnClickListener(PeriodClickListener5(this,0))
        weeklyTab!!.setOnClickListener(PeriodClickListener5(this,1))
        monthlyTab!!.setOnClickListener(PeriodClickListener5(this,2))
        yearlyTab!!.setOnClickListener(PeriodClickListener5(this,3))
        allTab!!.setOnClickListener(PeriodClickListener5(this,4))
        this.container = container
        transactionViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
        reportViewModel = ViewModelProvider(this).get(EntryViewModel2::class.java)
        clearRangeButton = rootView!!.findViewById(R.id.btn_clear_range)
        pickRangeButton = rootView!!.findViewById(R.id.btn_pick_range)
        dateRangeView = rootView!!.findViewById(R.id.dateRange)
        clearRangeButton = rootView!!.findViewById(R.id.btn_clear_range)
        pickRangeButton = rootView!!.findViewById(R.id.btn_pick_range)
        clearRangeButton!!.setOnClickListener(PeriodClickListener5(this,5))
        pickRangeButton!!.setOnClickListener(PeriodClickListener5(this,6))
        // Starts with no range: buttons hidden and the "all" label shown, until the default
        // selection below replaces them.
        startDate = null
        endDate = null
        clearRangeButton!!.visibility = View.GONE
        pickRangeButton!!.visibility = View.GONE
        dateRangeView!!.text = resources.getString(R.string.all)
        // The chart is configured before the selection, because loadReport sets its data and
        // centre text.
        pieChart = rootView!!.findViewById(R.id.chart)
        pieChart.setUsePercentValues(true)
        pieChart.isRotationEnabled = true
        pieChart.centerText = resources.getString(R.string.total)+" null"
        pieChart.setCenterTextSize(16f)
        pieChart.a()
        pieChart.setEntryLabelColor(ContextCompat.getColor(requireActivity(), R.color.black))
        pieChart.setCenterTextColor(Color.rgb(213, 0, 0))
        pieChart.setHoleRadius(70f)
        pieChart.setOnChartValueSelectedListener(CallbackAdapter(this,18))
        pieChart.description = null
        // Period names are matched exactly; a missing key or any other value falls back to All.
        val sharedPrefs = requireActivity().getSharedPreferences("defaultPeriod", Context.MODE_PRIVATE)
        val defaultPeriod = sharedPrefs.getString("defaultPeriod", "All")
        when (defaultPeriod) {
            "Weekly" -> {
                period = "Weekly"
                selectWeeklyPeriod()
            }

            "Yearly" -> {
                period = "Yearly"
                selectYearlyPeriod()
            }

            "Monthly" -> {
                period = "Monthly"
                selectMonthlyPeriod()
            }
            "Daily" -> {
                period = "Daily"
                selectDailyPeriod()
            }
            else -> {
                period = "All"
                selectAllPeriod()
            }
        }
        // onResume then runs loadReport again, so the first display queries the data twice.
        return rootView
    }
    override fun onDestroy() {
        // Dismissing here keeps the dialogs from outliving the fragment's window.
        if (exportDialog != null) {
            exportDialog!!.dismiss()
        }
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Reloads on every resume, so changes made in other screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        loadReport()
    }
}

// A category row's name, amount and share; the list adapter's row listener; LiveData's observe as
// d(owner, observer); and jxl's workbook and sheet calls under the shrunk names this chart's sheet
// export uses: b (createSheet), a (addCell), d (write), a() (close), p (setCellFormat) and
// l (setColour).
private val ReportRow.name: String get() = label
/**
 * Reads amount; both exports use it for the amount column and the total.
 */
private val ReportRow.income: Double get() = amount
/**
 * Reads value; both exports print it in the percentage column.
 */
private val ReportRow.expense: Double get() = value
/**
 * Reads and writes the adapter's listener; loadReport stores the row handler there.
 */
private var EntryListAdapter.extra: Any?
    get() = listener
    set(value) { listener = value }
/**
 * owner!! throws NullPointerException before observe is reached if no owner is given.
 */
private fun androidx.lifecycle.LiveData<*>.d(owner: androidx.lifecycle.LifecycleOwner?, observer: androidx.lifecycle.Observer<Any?>) = observe(owner!!, observer)
/**
 * Uses numberOfSheets as the index, so the new sheet goes after any existing ones.
 */
private fun jxl.write.WritableWorkbook.b(name: String) = createSheet(name, numberOfSheets)
private fun jxl.write.WritableSheet.a(cell: jxl.write.WritableCell) = addCell(cell)
private fun jxl.write.WritableWorkbook.d() = write()
private fun jxl.write.WritableWorkbook.a() = close()
/**
 * Sets the cell's format property; used to give amount cells the green font format.
 */
private fun jxl.write.Label.p(format: jxl.format.CellFormat) { cellFormat = format }
private fun jxl.write.WritableFont.l(colour: jxl.format.Colour) = setColour(colour)
