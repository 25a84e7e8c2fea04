/*
 * Collects unrelated helpers in the companion of an abstract class. They compare the shapes of
 * parsed path-segment arrays, build a Path from path data, convert durations, resize float arrays,
 * validate a Room database name, escape a ByteString into printable text, and classify HTTP method
 * strings. The largest helper, q, is a Context extension that writes a transaction report PDF with
 * iText. It takes a six- or seven-column layout from the filter arguments and streams to a content
 * Uri on Android Q and newer, or to a file under external storage before that. It adds headings,
 * one row per record with a running balance, then a totals table, and returns the Uri to share or
 * null. The instance side holds abstract hooks plus k, which enqueues one WorkRequest when the
 * instance is a WorkManagerImpl, and the EntryRecord extension properties at the end supply the
 * field names q reads from each record.
 */
package com.bumptech.glide

import db.CurrencyFormatter

import app.ui2.EntryRecord

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.PathParser
import androidx.core.graphics.PathParser.PathDataNode as PathSegment
import androidx.datastore.preferences.protobuf.ByteString
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl

import outline.FormatSteps
import app.util.AppUtils
import font.FontSelectorProvider
import format.MoneyFormatter
import incomeexpense.incomeexpense.R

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

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit as TimeUnitWrapper

abstract class f_2 {

    companion object {

        /**
         * Public mutable companion state, so one value is shared by every caller in the process;
         * it starts at 2.
         */
        var a: Int = 2


        /**
         * SDK >= O 直接使用系统 tooltipText；否则交给兼容的 tooltip handler 处理
         */
        fun B(view: View, text: CharSequence?) {
            // TooltipCompat handles the platform-version split itself; passing null text clears
            // any tooltip already set on the view.
            TooltipCompat.setTooltipText(view, text)
        }


        /**
         * Check if a path can be interpolated to another path.
         * @param from the base path to animate from
         * @param to the path to animate towards
         * @return true if the path can be interpolated, false otherwise
         */
        fun c(
            from: Array<PathSegment>?,
            to: Array<PathSegment>?
        ): Boolean {
            // A null on either side means there is nothing to morph between, so the answer is
            // false rather than an exception.
            if (from == null || to == null) {
                return false
            }
            // Segments are paired by index, so arrays of different lengths can never line up.
            if (from.size != to.size) {
                return false
            }
            for (i in from.indices) {
                val fromSeg = from[i]
                val toSeg = to[i]
                // Each pair must share its command type and its parameter count. For example, an
                // 'M' with 2 params against an 'L' with 2 params fails on type, and two 'C'
                // segments with 6 and 4 params fail on size. The parameter values themselves may
                // differ freely.
                if (fromSeg.type != toSeg.type || fromSeg.params.size != toSeg.params.size) {
                    return false
                }
            }
            // Only reached when every index passed both checks, which includes the case of two
            // empty arrays.
            return true
        }

        /**
         * Converts [sourceDuration] from [sourceUnit] to [targetUnit].
         */
        fun d(
            sourceDuration: Double,
            sourceUnit: TimeUnitWrapper,
            targetUnit: TimeUnitWrapper
        ): Double {
            // Counts how many target units fit in one source unit; TimeUnit.convert truncates, so
            // this is 0 whenever the target is coarser than the source. Example: SECONDS to
            // MILLISECONDS gives 1000, so 1.5 seconds becomes 1500.0, and the same unit on both
            // sides gives 1 and leaves the value unchanged.
            val multiplierUnits = targetUnit.convert(1, sourceUnit)
            if (multiplierUnits > 0) {
                return sourceDuration * multiplierUnits
            } else {
                // Coarser target: the code instead counts source units per target unit and
                // divides. Example: 1500.0 milliseconds to SECONDS has multiplier 0 and divisor
                // MILLISECONDS.convert(1, SECONDS) = 1000, giving 1.5. That keeps the fraction the
                // Long version e would drop.
                val divisionUnits = sourceUnit.convert(1, targetUnit)
                return sourceDuration / divisionUnits
            }
        }

        /**
         * Converts [sourceDuration] from [sourceUnit] to [targetUnit].
         */
        fun e(
            sourceDuration: Long,
            sourceUnit: TimeUnitWrapper,
            targetUnit: TimeUnitWrapper
        ): Long {
            // The Long form rounds toward zero and, as TimeUnit.convert does, saturates at
            // Long.MIN_VALUE or Long.MAX_VALUE on overflow. Example: 1500 milliseconds to SECONDS
            // gives 1 here but 1.5 from d.
            return targetUnit.convert(sourceDuration, sourceUnit)
        }


        /**
         * Copies the specified array, truncating or padding with zeros (if necessary)
         * so the copy has the specified length.  For all indices that are
         * valid in both the original array and the copy, the two arrays will
         * contain identical values.  For any indices that are valid in the
         * copy but not the original, the copy will contain 0.
         *
         * @param original the array to be copied
         * @param newLength the length of the copy to be returned
         * @return a copy of the original array, truncated or padded with zeros
         * to obtain the specified length
         */
        fun f(original: FloatArray, newLength: Int): FloatArray {
            // A negative length is rejected before allocation, so FloatArray never receives it.
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val length = original.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            // A fresh array is returned every time, even when newLength equals original.size, and
            // slots beyond the copied range keep the default 0f.
            val copy = FloatArray(newLength)
            // Copies min(size, newLength) elements from the start. Example: [1f, 2f, 3f] with 5
            // gives [1f, 2f, 3f, 0f, 0f], with 2 gives [1f, 2f], and with 0 gives an empty array.
            System.arraycopy(
                original, 0,
                copy, 0,
                length.coerceAtMost(newLength)
            )
            return copy
        }

        /**
         * create and path from path data strings
         * @param pathString the string representing a very complicated path
         * @return a path that can be displayed
         */
        fun h(pathString: String): Path {
            val path = Path()
            // Parses the path-data string into segment nodes, which are then replayed in order
            // into the empty Path.
            val currentParams = PathParser.createNodesFromPathData(pathString)
            try {
                // nodesToPath appends each node's drawing commands to path. A RuntimeException
                // raised there is rethrown with the offending string in its message and the
                // original as its cause, so the log shows which data failed.
                PathSegment.nodesToPath(currentParams, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $pathString", e)
            }
            return path
        }

        /**
         * Creates a builder for a persistent database.
         *
         * @param context The context for the database.
         * @param klass The database class.
         * @param name The name of the database file; must not be blank or ":memory:".
         */
        fun i(
            context: Context, klass: Class<*>?,
            name: String
        ): RoomDatabase.Builder<RoomDatabase> {
            // Names that are empty or contain only whitespace are rejected before Room is touched.
            if (name.isBlank()) {
                throw IllegalArgumentException(
                    "Cannot build a database with null or empty name." +
                            " If you are trying to create an in memory database, use Room" +
                            ".inMemoryDatabaseBuilder"
                )
            }
            // Any name other than exactly ":memory:" passes through the empty branch. That one
            // string, which SQLite reserves for an in-memory database, throws instead, and the
            // message points to the in-memory builder.
            if (name !=
                ":memory:"
            ) {
            } else {
                throw IllegalArgumentException(
                    "Cannot build a database with the special name " +
                            "':memory:'. If you are trying to create an in memory" +
                            " database, use Room.inMemoryDatabaseBuilder"
                )
            }
            // The unchecked cast lets Room return a Builder typed to the RoomDatabase base. A null
            // klass fails the cast with a NullPointerException because the target type is
            // non-null.
            @Suppress("UNCHECKED_CAST")
            return Room.databaseBuilder(context, klass as Class<RoomDatabase>,
                name
            )
        }


        /**
         * Renders bytes as the body of a C-style escaped literal. Quotes, backslash and the named
         * control characters get backslash escapes, printable ASCII is copied as is, and every
         * other byte becomes a three-digit octal escape. The builder starts at the byte count, the
         * shortest possible output.
         */
        fun l(input: ByteString): String {
            val builder = StringBuilder(input.size())
            var i = 0
            val len = input.size()
            while (i < len) {
                // Kotlin bytes are signed, so values 0x80 to 0xFF arrive here as -128 to -1 and
                // match none of the named cases.
                val b: Byte = input.byteAt(i)
                when (b.toInt()) {
                    '\"'.code -> builder.append("\\\"")
                    '\''.code -> builder.append("\\\'")
                    '\\'.code -> builder.append("\\\\")
                    '\u0007'.code -> builder.append("\\a")
                    '\b'.code -> builder.append("\\b")
                    '\t'.code -> builder.append("\\t")
                    '\n'.code -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    '\u000c'.code -> builder.append("\\f")
                    '\r'.code -> builder.append("\\r")
                    else -> if (b >= 0x20 /* ' ' */ && b <= 0x7E /* '~' */) {
                        builder.append(b.toInt().toChar())
                    } else {
                        // octal escape
                        builder.append('\\')
                        // Emits three octal digits from the low 8 bits, high to low: bits 7-6, 5-3
                        // and 2-0. Example: byte 0xC8 (-56) sign-extends to 0xFFFFFFC8 and yields
                        // the digits 3, 1 and 0, so the output is \310. The 0x3 mask on the first
                        // digit discards the sign-extension bits.
                        builder.append((((b.toInt() ushr 6) and 0x3) + '0'.code).toChar())
                        builder.append((((b.toInt() ushr 3) and 0x7) + '0'.code).toChar())
                        builder.append(((b.toInt() and 0x7) + '0'.code).toChar())
                    }
                }
                i++
            }
            return builder.toString()
        }


        /**
         * Writes the transaction report and returns where it landed: pdfUri on Q and newer, or a
         * FileProvider Uri for the file written under external storage before that. It returns
         * null if the output stream cannot be opened or an IOException stops the write. A non-null
         * searchFilterRange or searchFilterItem selects the filtered layout without a balance
         * column, and a non-null checkboxStateSharedPreference adds the initial-balance rows, but
         * only when unfiltered. On Q and newer pdfUri must be non-null, because the !! throws a
         * NullPointerException that no catch here handles.
         */
        @JvmStatic
        fun Context.q(
            header: String, content: String,
            valueList: MutableList<EntryRecord>,
            searchFilterRange: String?, searchFilterItem: String?,
            income: Double,
            expense: Double, initialBalance: Double, totalBalance: Double,
            checkboxStateSharedPreference: String?,
            pdfUri: Uri?
        ): Uri? {
            // Calendar.MONTH is zero-based, hence the +1 below, and the "00" pattern pads each
            // part to two digits; for example, month index 2 becomes "03".
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val currentDateDf = DecimalFormat("00")
            // The builder is seeded with that DecimalFormat and RoundingMode.DOWN. The year and
            // then the month are appended through FormatSteps with "-" passed as separator, and
            // the day is appended last with no separator.
            val currentDateBuilder = FormatSteps.roundedBuilder(
                currentDateDf,
                RoundingMode.DOWN
            )
            FormatSteps.appendValue(currentYear.toDouble(), currentDateDf, currentDateBuilder, "-")
            FormatSteps.appendValue((currentMonth + 1).toDouble(), currentDateDf, currentDateBuilder, "-")
            // The localized string is used twice: as part of the file name and as the text of the
            // date heading.
            val currentDate: String = CurrencyFormatter.localize(
                this,
                currentDateBuilder.append(currentDateDf.format(dayOfMonth.toDouble())).toString()
            )
            // Used as the file name only on the pre-Q path; on Q and newer the output target is
            // whatever pdfUri already names.
            val documentTitle = resources.getString(R.string.app_name) + " " + currentDate + ".pdf"

            // Only the language code is compared, so every region of a language takes the same
            // branch. This one value decides the right-to-left layout, which headings are drawn as
            // images, and whether amounts become images for "ar".
            val currentLocale = Locale.getDefault().language
            val table: PdfPTable
            // Unfiltered reports get seven columns (date, note, description, category, income,
            // expense, balance), and any filter drops balance to leave six. Every row added later
            // must supply exactly this many cells, or later cells shift across columns.
            if (searchFilterRange == null && searchFilterItem == null) {
                table = PdfPTable(7)
                try {
                    // These are relative widths, not points; the category column is the widest at
                    // 4 of 19 parts.
                    val columnWidths = floatArrayOf(3f, 3f, 3f, 4f, 2f, 2f, 2f)
                    table.setWidths(columnWidths)
                    if (currentLocale.equals("ar") || currentLocale.equals("ur")) {
                        // for rtl languages
                        val columnWidths2 = floatArrayOf(2f, 2f, 2f, 4f, 3f, 3f, 3f)
                        table.setWidths(columnWidths2)
                        table.runDirection = PdfWriter.RUN_DIRECTION_RTL
                    }
                } catch (e: DocumentException) {
                    e.printStackTrace()
                }
            } else {
                // Filtered layout: the same columns without balance, with relative widths summing
                // to 17 parts.
                table = PdfPTable(6)
                try {
                    val columnWidths = floatArrayOf(3f, 3f, 3f, 4f, 2f, 2f)
                    table.setWidths(columnWidths)
                    if (currentLocale.equals("ar") || currentLocale.equals("ur")) {
                        //rtl languages
                        val columnWidths2 = floatArrayOf(2f, 2f, 4f, 3f, 3f, 3f)
                        table.setWidths(columnWidths2)
                        table.runDirection = PdfWriter.RUN_DIRECTION_RTL
                    }
                } catch (e: DocumentException) {
                    e.printStackTrace()
                }
            }

            // The provider hands out the primary and secondary selectors used for text drawn as
            // phrases, plus positiveFonts and negativeFonts for the running-balance column. A
            // FontSelector picks, for each run of characters, a font that has the glyphs, so mixed
            // scripts can share one phrase.
            val fontSelectorProvider = FontSelectorProvider.getInstance()
            val primaryFontSelector = fontSelectorProvider.primary()
            val secondaryFontSelector = fontSelectorProvider.secondary()


            // The document and file are declared outside the try so the catch blocks and the final
            // return can close the document and build the Uri.
            val document = Document()
            var file: File? = null
            try {
                // Create File
                val mOutputStream: OutputStream?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Q and newer write through the ContentResolver into pdfUri. The stream is
                    // handed to PdfWriter and not closed here; document.close() later flushes it
                    // through the writer.
                    mOutputStream = contentResolver.openOutputStream(pdfUri!!)
                    if (mOutputStream == null) {
                        // This runs on the export thread, and a toast belongs to the UI thread.
                        Handler(Looper.getMainLooper()).post { Toast.makeText(
                            this,
                            resources.getString(R.string.pdf_json_data_saving_failed),
                            Toast.LENGTH_SHORT
                        ).show() }
                        // Returning null tells the caller nothing was written, and the posted
                        // toast is the only feedback the user gets.
                        return null
                    } else {
                        PdfWriter.getInstance(document, mOutputStream)
                    }
                } else {
                    // Pre-Q, the PDF goes into a folder named after the app under the external
                    // storage root, created on demand. The result of mkdirs is not checked, so a
                    // failure shows up as a FileNotFoundException from FileOutputStream, which the
                    // IOException catch turns into a null return.
                    val pathfile =
                        Environment.getExternalStorageDirectory().absolutePath + "/" + resources.getString(
                            R.string.app_name
                        )
                    val fileDir = File(pathfile)
                    if (!fileDir.isDirectory) fileDir.mkdirs()
                    // Exports on the same day share a title, so FileOutputStream truncates and
                    // replaces the earlier file of that day.
                    file = File(fileDir, documentTitle)
                    mOutputStream = FileOutputStream(file)
                    PdfWriter.getInstance(document, mOutputStream)
                }

                // Content can only be added after open(), and PdfWriter.getInstance above must
                // already be bound to the document for anything to be written.
                document.open()
                val defaultTextColor = Color.BLACK
                // These are Android color ints for the text drawn by renderTextImage, while the
                // BaseColor values below are iText colors used for cell backgrounds.
                val greenColor = Color.rgb(27, 94, 32)
                val redColor = Color.rgb(155, 11, 13)
                val lightGreen = BaseColor(224, 242, 241)
                val lightRed = BaseColor(255, 235, 238)
                val lightBlue = BaseColor(227, 242, 253)
                val lightGray = BaseColor(245, 245, 245)

                //  for tables headers
                val paint = TextPaint()
                // This single TextPaint is passed to every renderTextImage call in the method, so
                // any change that helper makes to it carries into later calls.
                paint.textSize = 24f
                paint.style = Paint.Style.FILL
                paint.isAntiAlias = true
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeWidth = 12f
                paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))

                //---------------------------------- set the logo --------------------------------------
                try {
                    // The cast throws ClassCastException if app_icon is not a bitmap drawable, for
                    // example a vector. The broad catch then leaves the logo out and the rest of
                    // the report still builds.
                    val bitmap =
                        ContextCompat.getDrawable(this, R.drawable.app_icon) as BitmapDrawable
                    val logoStream = ByteArrayOutputStream()
                    // PNG is lossless and ignores the quality argument of 100.
                    bitmap.bitmap.compress(Bitmap.CompressFormat.PNG, 100, logoStream)
                    val logoImage = Image.getInstance(logoStream.toByteArray())
                    logoImage.scaleToFit(
                        30f,
                        30f
                    ) // Scale the image to fit within the specified width and height
                    document.add(logoImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //---------------------------------- Document Heading --------------------------------------
                if (currentLocale.equals("ur") || currentLocale.equals("th") || currentLocale.equals("hi") || currentLocale.equals(
                        "gu"
                    ) || currentLocale.equals("ru") || currentLocale.equals("ar") ||
                    currentLocale.equals("zh") || currentLocale.equals("ja") || currentLocale.equals("ko")
                ) {
                    // For these nine languages the date heading is drawn as an image inside a
                    // borderless one-cell table at 80% width. Every other language gets a
                    // right-aligned Paragraph set through the primary font selector.
                    val pdfPTable = PdfPTable(1)
                    pdfPTable.widthPercentage = 80f
                    pdfPTable.horizontalAlignment = Element.ALIGN_CENTER
                    val pCell = PdfPCell()
                    pCell.setHorizontalAlignment(Element.ALIGN_LEFT)
                    pCell.verticalAlignment = Element.ALIGN_LEFT
                    pCell.border = Rectangle.NO_BORDER
                    pCell.setPadding(2f)

                    // renderTextImage receives the shared paint, the text, a width of 500 and a
                    // size of 18, and its result is used as an iText Image that becomes the cell's
                    // content.
                    val myBitmap = AppUtils.renderTextImage(
                        paint, currentDate, 500, 18f, Color.BLACK
                    )
                    myBitmap.alignment = Element.ALIGN_LEFT
                    pCell.setImage(myBitmap)
                    pdfPTable.addCell(pCell)

                    try {
                        document.add(pdfPTable)
                    } catch (e: DocumentException) {
                    }
                } else {
                    // For other languages the date is placed as right-aligned text, and the font
                    // selector chooses a font for each run of glyphs.
                    val documentHeadingMainTitle = Paragraph()
                    documentHeadingMainTitle.alignment = Element.ALIGN_RIGHT


                    //--------------------------------- Add content of document heading  to document  --------------------------------------
                    documentHeadingMainTitle.add(Phrase(primaryFontSelector.process(currentDate)))
                    try {
                        document.add(documentHeadingMainTitle)
                    } catch (e: DocumentException) {
                        e.printStackTrace()
                    }
                }

                // Read the address from shared preference
                val addressEditTextSharedPreference =
                    this.getSharedPreferences(
                        "nameAddress", Context.MODE_PRIVATE
                    )
                // Without a saved value the line under the heading title stays blank.
                val addressEditText =
                    addressEditTextSharedPreference.getString("nameAddress", "")

                val addressHeading = Paragraph()
                addressHeading.alignment = Element.ALIGN_CENTER
                val pdfTableAddress = PdfPTable(1)
                pdfTableAddress.widthPercentage = 50f
                pdfTableAddress.horizontalAlignment = Element.ALIGN_CENTER
                val pCell = PdfPCell()
                pCell.horizontalAlignment = Element.ALIGN_LEFT
                pCell.verticalAlignment = Element.ALIGN_LEFT
                pCell.border = Rectangle.NO_BORDER
                pCell.setPadding(4f)

                // The heading title and the saved address share one image, separated by "\n",
                // inside a borderless one-cell table at 50% width.
                val myBitmap = AppUtils.renderTextImage(
                    paint,
                    resources.getString(R.string.documentation_heading_main_title)
                            + "\n" + addressEditText, 350, 26f, Color.BLACK
                )

                myBitmap.alignment = Element.ALIGN_LEFT
                pCell.setImage(myBitmap)
                pdfTableAddress.addCell(pCell)

                try {
                    document.add(pdfTableAddress)
                } catch (e: DocumentException) {
                }


                // Add the empty heading paragraph for spacing
                try {
                    document.add(addressHeading)
                } catch (e: DocumentException) {
                }
                // The same nine-language test as the date heading, now applied to the content
                // text. It becomes either an image in an 80% table or a centered paragraph from
                // the secondary selector with two trailing newlines for spacing.
                if (currentLocale.equals("ur") || currentLocale.equals("th") || currentLocale.equals("hi") || currentLocale.equals(
                        "gu"
                    ) || currentLocale.equals("ru") || currentLocale.equals("ar") ||
                    currentLocale.equals("zh") || currentLocale.equals("ja") || currentLocale.equals("ko")
                ) {
                    val pdfPTable = PdfPTable(1)
                    pdfPTable.widthPercentage = 80f
                    pdfPTable.horizontalAlignment = Element.ALIGN_CENTER

                    val pCell = PdfPCell()
                    pCell.setHorizontalAlignment(Element.ALIGN_LEFT)
                    pCell.verticalAlignment = Element.ALIGN_LEFT
                    pCell.border = Rectangle.NO_BORDER
                    pCell.setPadding(2f)
                    val myBitmap = AppUtils.renderTextImage(
                        paint, content, 500, 18f, Color.BLACK
                    )
                    myBitmap.alignment = Element.ALIGN_LEFT

                    pCell.setImage(myBitmap)
                    pdfPTable.addCell(pCell)

                    try {
                        document.add(pdfPTable)
                    } catch (e: DocumentException) {
                    }
                } else {
                    val documentHeading2 = Paragraph()
                    documentHeading2.alignment = Element.ALIGN_CENTER
                    //--------------------------------- Add content of document heading 2 to document  --------------------------------------
                    documentHeading2.add(
                        Phrase(
                            secondaryFontSelector.process(
                                content + "\n\n"
                            )
                        )
                    )
                    try {
                        document.add(documentHeading2)
                    } catch (e: DocumentException) {
                    }
                }
                //---------------------------------- documentation heading 3  --------------------------------------
                val pdfTableHeading = PdfPTable(1)
                // The caller's header text sits alone in a borderless table at 40% width and is
                // always drawn as an image, whatever the language.
                pdfTableHeading.widthPercentage = 40f
                pdfTableHeading.horizontalAlignment = Element.ALIGN_CENTER
                val cellHeading = PdfPCell()
                cellHeading.horizontalAlignment = Element.ALIGN_LEFT
                cellHeading.verticalAlignment = Element.ALIGN_LEFT
                cellHeading.border = Rectangle.NO_BORDER
                cellHeading.setPadding(4f)

                val myBitmapHeading = AppUtils.renderTextImage(
                    paint, header, 300, 26f, defaultTextColor
                )
                myBitmapHeading.alignment = Element.ALIGN_LEFT
                cellHeading.setImage(myBitmapHeading)
                pdfTableHeading.addCell(cellHeading)
                try {
                    document.add(pdfTableHeading)
                } catch (e: DocumentException) {
                }

                // ------------------------------------ Set table Header Title-----------------------------------------------------------------
                val cell1 = PdfPCell()
                // Column header cells are added in table order: date, note, description, category,
                // income, expense, and balance only when unfiltered. That keeps the first row at
                // exactly as many cells as the table has columns.
                val bitmapA = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.date), 180, 24f, Color.BLACK
                )
                cell1.setImage(bitmapA)
                cell1.horizontalAlignment = Element.ALIGN_CENTER
                cell1.verticalAlignment = Element.ALIGN_CENTER
                cell1.setPadding(6f)
                table.addCell(cell1)

                val cell2 = PdfPCell()
                val bitmapB = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.note), 180, 24f, Color.BLACK
                )
                cell2.setImage(bitmapB)
                cell2.horizontalAlignment = Element.ALIGN_CENTER
                cell2.verticalAlignment = Element.ALIGN_CENTER
                cell2.setPadding(6f)
                table.addCell(cell2)

                val cell3 = PdfPCell()
                val bitmapC = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.description), 180, 24f, Color.BLACK
                )
                cell3.setImage(bitmapC)
                cell3.horizontalAlignment = Element.ALIGN_CENTER
                cell3.verticalAlignment = Element.ALIGN_CENTER
                cell3.setPadding(6f)
                table.addCell(cell3)

                val cell4 = PdfPCell()
                // The wider render width of 260 goes with the category column, which also has the
                // largest relative width.
                val bitmapD = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.category), 260, 24f, Color.BLACK
                )
                cell4.setImage(bitmapD)
                cell4.horizontalAlignment = Element.ALIGN_CENTER
                cell4.verticalAlignment = Element.ALIGN_CENTER
                cell4.setPadding(6f)
                table.addCell(cell4)

                val cell5 = PdfPCell()
                // The income header uses greenColor and the expense header uses redColor, the same
                // ints that color positive and negative running balances below.
                val bitmapE = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.income),
                    120, 24f, greenColor
                )
                cell5.setImage(bitmapE)
                cell5.horizontalAlignment = Element.ALIGN_CENTER
                cell5.verticalAlignment = Element.ALIGN_CENTER
                cell5.setPadding(6f)
                table.addCell(cell5)

                val cell6 = PdfPCell()
                val bitmapF = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.expense),
                    120, 24f, redColor
                )
                cell6.setImage(bitmapF)
                cell6.horizontalAlignment = Element.ALIGN_CENTER
                cell6.verticalAlignment = Element.ALIGN_CENTER
                cell6.setPadding(6f)
                table.addCell(cell6)
                if (searchFilterRange == null && searchFilterItem == null) {
                    val cell7 = PdfPCell()
                    val bitmapG = AppUtils.renderTextImage(
                        paint, resources.getString(R.string.balance),
                        120, 24f, defaultTextColor
                    )
                    cell7.setImage(bitmapG)
                    cell7.horizontalAlignment = Element.ALIGN_CENTER
                    cell7.verticalAlignment = Element.ALIGN_CENTER
                    cell7.setPadding(6f)
                    table.addCell(cell7)
                }

                // -----------------------------------Calculation Summary Headers--------------------------------
                val sumCell1 = PdfPCell()
                // Labels for the totals table are rendered here but only laid out after the
                // transaction table; sumCell3 and totalBalanceCell both show the balance string.
                val sumBitmapA = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.total_income), 200, 24f,
                    greenColor
                )
                sumCell1.setImage(sumBitmapA)
                val sumCell2 = PdfPCell()
                val sumBitmapB = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.total_expense), 200, 24f,
                    redColor
                )
                sumCell2.setImage(sumBitmapB)
                val sumCell3 = PdfPCell()
                val sumBitmapC = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.balance), 200, 24f, Color.BLACK
                )
                sumCell3.setImage(sumBitmapC)
                val initialBalanceCell = PdfPCell()
                val initialBalanceCellBitmap = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.initial_balance),
                    200, 24f, defaultTextColor
                )
                initialBalanceCell.setImage(initialBalanceCellBitmap)

                val totalBalanceCell = PdfPCell()
                val totalBalanceCellBitmap = AppUtils.renderTextImage(
                    paint, resources.getString(R.string.balance),
                    200, 24f, defaultTextColor
                )
                totalBalanceCell.setImage(totalBalanceCellBitmap)
                // headerRows = 1 marks the first row, the column headers just added, as a header
                // that iText repeats at the top of every page the table spans.
                table.headerRows = 1

                // Formatted once and used in two places: the optional initial-balance row of the
                // main table and its pair in the totals table.
                val initialBalanceWithCurrency = MoneyFormatter.formatAmount(
                    initialBalance,
                    this
                )
                // The initial-balance row appears only in unfiltered reports where the checkbox
                // value is present. A label cell spanning 6 columns plus one value cell fill
                // exactly one row of the 7-column table. The filter check keeps it out of the
                // 6-column table, where 7 cells would spill into the next row.
                if (checkboxStateSharedPreference != null && searchFilterRange == null && searchFilterItem == null) {
                    val initialBalanceHeadingCell = PdfPCell()
                    initialBalanceHeadingCell.colspan = 6
                    initialBalanceHeadingCell.backgroundColor = lightGray
                    initialBalanceHeadingCell.horizontalAlignment = Element.ALIGN_RIGHT
                    initialBalanceHeadingCell.verticalAlignment = Element.ALIGN_CENTER
                    // The label image is 650 wide because its cell spans the six merged columns.
                    val myBitmap = AppUtils.renderTextImage(
                        paint, resources.getString(R.string.initial_balance),
                        650, 18f, defaultTextColor
                    )
                    initialBalanceHeadingCell.setImage(myBitmap)
                    initialBalanceHeadingCell.setPadding(4f)
                    table.addCell(initialBalanceHeadingCell)

                    // Add initial balance value in the same row
                    if (!currentLocale.equals("ar")) {
                        // Outside Arabic the amount is a text cell from the primary selector. For
                        // "ar" the else branch draws it as an image instead, as it does for every
                        // amount cell in this method.
                        val initialBalanceValueCell =
                            PdfPCell(
                                primaryFontSelector.process(
                                    initialBalanceWithCurrency
                                )
                            )
                        // Set background color for initial balance
                        initialBalanceValueCell.backgroundColor = lightGray
                        initialBalanceValueCell.horizontalAlignment = Element.ALIGN_CENTER
                        initialBalanceValueCell.verticalAlignment = Element.ALIGN_CENTER
                        initialBalanceValueCell.setPadding(4f)
                        table.addCell(initialBalanceValueCell)
                    } else {
                        //if the locale is arabic
                        val addHeading = PdfPCell()
                        addHeading.horizontalAlignment = Element.ALIGN_CENTER
                        addHeading.verticalAlignment = Element.ALIGN_CENTER
                        addHeading.backgroundColor = lightGray
                        addHeading.paddingRight = 2f
                        addHeading.paddingRight = 2f
                        addHeading.paddingBottom = 2f
                        addHeading.paddingTop = 2f
                        val myBitmap = AppUtils.renderTextImage(
                            paint, initialBalanceWithCurrency, 180, 24f,
                            Color.BLACK
                        )
                        myBitmap.alignment = Element.ALIGN_CENTER
                        addHeading.setImage(myBitmap)

                        table.addCell(addHeading)
                    }
                }


                // -----------------------------------Set Transaction Details--------------------------------
                // Compute totals
                val totalBalanceBD = income - expense
                // totalBalanceBD, computed just above, is income minus expense without the initial
                // balance: income 500.0 and expense 200.0 give 300.0 whatever initialBalance is.
                // The caller's totalBalance is shown separately further down.
                val incomeWithCurrency = MoneyFormatter.formatAmount(income, this)
                val expenseWithCurrency = MoneyFormatter.formatAmount(expense, this)
                val totalBalanceWithCurrency =
                    MoneyFormatter.formatAmount(totalBalanceBD, this)
                val listSize = valueList.size
                var date: String
                var description: String
                var note: String
                // The running balance starts from initialBalance even when the initial-balance row
                // is not printed. Each row then shows the balance after that entry, in list order.
                var tempBalance = initialBalance

                // Each pass adds six cells, or seven when unfiltered, so every record fills one
                // full row. The list order becomes the row order, and the running balance depends
                // on it.
                for (i in 0..<listSize) {
                    //convert timestamp to date
                    val timestamp = valueList[i].timestamp
                    val dateObj = Date(timestamp)
                    // A new SimpleDateFormat is built and the SharedPreferences are read again for
                    // every row. The pattern uses the default locale, and the result then passes
                    // through CurrencyFormatter.localize.
                    val timesFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    date = CurrencyFormatter.localize(this, timesFormat.format(dateObj))
                    val prefs =
                        this.getSharedPreferences(
                            "timeInReports",
                            Context.MODE_PRIVATE
                        )
                    val timePreference =
                        prefs.getInt(
                            "timeInReports",
                            0
                        )
                    // Only a stored value of 1 adds the time on a second line; a missing key reads
                    // as 0, and any other value shows the date alone.
                    if (timePreference == 1) {
                        date += "\n" + CurrencyFormatter.formatTimestamp(this, timestamp)
                    }

                    description = valueList[i].description
                    val categoryTitle = valueList[i].categoryTitle
                    note = valueList[i].note

                    //creating cells
                    val rowCell1 = PdfPCell()
                    val bitmapDate = AppUtils.renderTextImage(paint, date, 180, 24f, Color.BLACK)
                    rowCell1.setImage(bitmapDate)
                    val rowCell2 = PdfPCell()
                    val bitmapNote = AppUtils.renderTextImage(paint, note, 180, 24f, Color.BLACK)
                    rowCell2.setImage(bitmapNote)
                    // add category name below transaction title
                    if (!TextUtils.isEmpty(categoryTitle)) {
                        // TextUtils.isEmpty treats a null subcategory and an empty one alike, so
                        // only a real subcategory adds a second line; for example, "Food" with
                        // "Lunch" becomes "Food\nLunch".
                        description = description + "\n" + categoryTitle
                    }
                    val rowCell3 = PdfPCell()
                    val bitmapDescription =
                        AppUtils.renderTextImage(paint, description, 180, 24f, Color.BLACK)
                    rowCell3.setImage(bitmapDescription)
                    // rowCell2 and rowCell3 were created before rowCell1 was configured, but the
                    // order of addCell, not of creation, decides the columns: date, then note,
                    // then description.
                    rowCell1.horizontalAlignment = Element.ALIGN_CENTER
                    rowCell1.verticalAlignment = Element.ALIGN_CENTER
                    rowCell1.setPadding(6f)
                    table.addCell(rowCell1)

                    rowCell2.horizontalAlignment = Element.ALIGN_CENTER
                    rowCell2.verticalAlignment = Element.ALIGN_CENTER
                    rowCell2.setPadding(6f)
                    table.addCell(rowCell2)

                    rowCell3.horizontalAlignment = Element.ALIGN_CENTER
                    rowCell3.verticalAlignment = Element.ALIGN_CENTER
                    rowCell3.setPadding(6f)
                    table.addCell(rowCell3)


                    // -----------------------Category Cell-----------------------------
                    val category = valueList[i].category
                    // valueList[i].category is the record's own nullable field, the same value the
                    // description extension reads. A null or empty category leaves this cell
                    // without an image, but the cell is still added so the row keeps its cell
                    // count.
                    val categoryTitleCell = PdfPCell()
                    categoryTitleCell.setPadding(6f)
                    categoryTitleCell.horizontalAlignment = Element.ALIGN_CENTER
                    categoryTitleCell.verticalAlignment = Element.ALIGN_CENTER
                    if (!TextUtils.isEmpty(category)) {
                        val myBitmapCategory =
                            AppUtils.renderTextImage(paint, category, 260, 24f, Color.BLACK)
                        categoryTitleCell.setImage(myBitmapCategory)
                    }
                    table.addCell(categoryTitleCell)

                    // ----------------------------------Income and Expense Cell-----------------------------
                    val incomeCurrentCell = valueList[i].income
                    val expenseCurrentCell = valueList[i].expense
                    var incomeDouble = MoneyFormatter.formatAmount(
                        incomeCurrentCell,
                        this
                    )
                    var expenseDouble = MoneyFormatter.formatAmount(
                        expenseCurrentCell,
                        this
                    )

                    // Zero amounts print as empty cells; for example, an entry with income 0.0 and
                    // expense 30.0 shows only the expense column filled.
                    if (incomeCurrentCell == 0.0) incomeDouble = ""
                    if (expenseCurrentCell == 0.0) expenseDouble = ""

                    // Example: with initialBalance 100.0, a first row with expense 30.0 gives
                    // 70.0, and a second row with expense 80.0 gives -10.0.
                    tempBalance = tempBalance + incomeCurrentCell - expenseCurrentCell
                    val balanceDouble: String
                    var balanceNumberFontSelector: FontSelector
                    var balanceColor: Int
                    // The color and font follow the sign: above zero is green with positiveFonts,
                    // exactly zero stays black with the primary selector, and the check below
                    // switches negatives to red with negativeFonts. In the example above, 70.0 is
                    // green and -10.0 is red.
                    if (tempBalance > 0.0) {
                        balanceColor = greenColor
                        balanceNumberFontSelector = fontSelectorProvider.positiveFonts
                    } else {
                        balanceColor = Color.BLACK
                        balanceNumberFontSelector = primaryFontSelector
                    }

                    if (tempBalance < 0.0) {
                        balanceColor = redColor
                        balanceNumberFontSelector = fontSelectorProvider.negativeFonts
                    }
                    balanceDouble = MoneyFormatter.formatAmount(
                        tempBalance,
                        this
                    )

                    // For "ar" the income, expense and balance values are drawn as images in
                    // tinted cells; otherwise they are phrase cells. Both paths add the balance
                    // cell only when unfiltered, which keeps each row at the table's column count.
                    if (currentLocale.equals("ar")) {
                        //if the locale is arabic
                        val incomeCurrentCell3 = PdfPCell()
                        incomeCurrentCell3.horizontalAlignment = Element.ALIGN_CENTER
                        incomeCurrentCell3.verticalAlignment = Element.ALIGN_CENTER
                        incomeCurrentCell3.backgroundColor = lightGreen
                        incomeCurrentCell3.paddingRight = 2f
                        incomeCurrentCell3.paddingRight = 2f
                        incomeCurrentCell3.paddingBottom = 2f
                        incomeCurrentCell3.paddingTop = 2f

                        val myBitmap =
                            AppUtils.renderTextImage(paint, incomeDouble, 135, 24f, Color.BLACK)
                        myBitmap.alignment = Element.ALIGN_CENTER
                        incomeCurrentCell3.setImage(myBitmap)
                        table.addCell(incomeCurrentCell3)

                        val expenseCurrentCell3 = PdfPCell()
                        expenseCurrentCell3.horizontalAlignment = Element.ALIGN_CENTER
                        expenseCurrentCell3.verticalAlignment = Element.ALIGN_CENTER
                        expenseCurrentCell3.backgroundColor = lightRed
                        expenseCurrentCell3.paddingRight = 2f
                        expenseCurrentCell3.paddingRight = 2f
                        expenseCurrentCell3.paddingBottom = 2f
                        expenseCurrentCell3.paddingTop = 2f
                        val myBitmap2 =
                            AppUtils.renderTextImage(paint, expenseDouble, 135, 24f, Color.BLACK)
                        myBitmap2.alignment = Element.ALIGN_CENTER
                        expenseCurrentCell3.setImage(myBitmap2)
                        table.addCell(expenseCurrentCell3)

                        // Balance cell
                        if (searchFilterRange == null && searchFilterItem == null) {
                            val balanceCurrentCell = PdfPCell()
                            balanceCurrentCell.horizontalAlignment = Element.ALIGN_CENTER
                            balanceCurrentCell.verticalAlignment = Element.ALIGN_CENTER
                            balanceCurrentCell.paddingRight = 2f
                            balanceCurrentCell.paddingRight = 2f
                            balanceCurrentCell.paddingBottom = 2f
                            balanceCurrentCell.paddingTop = 2f

                            // Here the sign shows through balanceColor, while the non-Arabic cell
                            // uses the balanceNumberFontSelector chosen alongside it.
                            val myBitmap3 =
                                AppUtils.renderTextImage(paint, balanceDouble, 135, 24f, balanceColor)
                            myBitmap3.alignment = Element.ALIGN_CENTER
                            balanceCurrentCell.setImage(myBitmap3)
                            table.addCell(balanceCurrentCell)
                        }
                    } else {
                        // if the locale is not arabic
                        // Income Cell
                        val incomeCurrentCell2 = PdfPCell(Phrase(primaryFontSelector.process(incomeDouble)))
                        incomeCurrentCell2.backgroundColor = lightGreen
                        incomeCurrentCell2.horizontalAlignment = Element.ALIGN_CENTER
                        incomeCurrentCell2.verticalAlignment = Element.ALIGN_CENTER
                        incomeCurrentCell2.setPadding(6f)

                        table.addCell(incomeCurrentCell2)
                        // Expense Cell
                        val expenseCurrentCell2 = PdfPCell(Phrase(primaryFontSelector.process(expenseDouble)))
                        expenseCurrentCell2.backgroundColor = lightRed
                        expenseCurrentCell2.horizontalAlignment = Element.ALIGN_CENTER
                        expenseCurrentCell2.verticalAlignment = Element.ALIGN_CENTER
                        expenseCurrentCell2.setPadding(6f)
                        table.addCell(expenseCurrentCell2)

                        // Balance cell
                        if (searchFilterRange == null && searchFilterItem == null) {
                            val balanceCurrentCell2 =
                                PdfPCell(
                                    balanceNumberFontSelector.process(balanceDouble)
                                )

                            balanceCurrentCell2.horizontalAlignment = Element.ALIGN_CENTER
                            balanceCurrentCell2.verticalAlignment = Element.ALIGN_CENTER
                            balanceCurrentCell2.setPadding(6f)
                            table.addCell(balanceCurrentCell2)
                        }
                    }
                    // This is 110 percent of the usable page width, so the table reaches past the
                    // side margins. It is set again on every iteration with the same value.
                    table.widthPercentage = 110f
                }
                try {
                    // The whole table is added at once after all rows are in, so iText splits it
                    // across pages and repeats the header row on each.
                    document.add(table)
                } catch (e: DocumentException) {
                }

                // ---------------------------------------------------Show total amount --------------------------------------
                val blankParagraph = Paragraph()
                // Add newline characters to create a blank line
                blankParagraph.add(secondaryFontSelector.process("\n \n"))

                try {
                    document.add(blankParagraph)
                } catch (e: DocumentException) {
                }
                // The totals table has two columns, each label followed by its value, so cells
                // must always be added in label-value pairs.
                val table2 = PdfPTable(2)
                table2.widthPercentage = 50f

                // Only the run direction flips for ar and ur, because the two columns keep equal
                // widths.
                if (currentLocale.equals("ar") || currentLocale.equals("ur")) {
                    //rtl languages
                    table2.runDirection = PdfWriter.RUN_DIRECTION_RTL
                }

                //-----------------------Total Income Heading Cell-----------------------------
                sumCell1.horizontalAlignment = Element.ALIGN_CENTER
                sumCell1.verticalAlignment = Element.ALIGN_CENTER
                sumCell1.setPadding(6f)
                table2.addCell(sumCell1)

                // For "ar" the total income value is an image cell with the same green tint; other
                // languages use a secondary-selector phrase.
                if (currentLocale.equals("ar")) {
                    //if the locale is arabic
                    val incomeCurrentCell2 = PdfPCell()
                    incomeCurrentCell2.horizontalAlignment = Element.ALIGN_CENTER
                    incomeCurrentCell2.verticalAlignment = Element.ALIGN_CENTER
                    incomeCurrentCell2.backgroundColor = lightGreen
                    incomeCurrentCell2.paddingRight = 2f
                    incomeCurrentCell2.paddingRight = 2f
                    incomeCurrentCell2.paddingBottom = 2f
                    incomeCurrentCell2.paddingTop = 2f

                    val myBitmap4 =
                        AppUtils.renderTextImage(paint, incomeWithCurrency, 200, 24f, Color.BLACK)
                    myBitmap4.alignment = Element.ALIGN_CENTER
                    incomeCurrentCell2.setImage(myBitmap4)
                    table2.addCell(incomeCurrentCell2)
                } else {
                    //if the locale is not arabic
                    //-----------------------Total Income Cell-----------------------------
                    val incomeCurrentCell2Last = PdfPCell(
                        secondaryFontSelector.process(incomeWithCurrency)
                    )

                    incomeCurrentCell2Last.backgroundColor = lightGreen
                    incomeCurrentCell2Last.setHorizontalAlignment(Element.ALIGN_CENTER)
                    incomeCurrentCell2Last.verticalAlignment = Element.ALIGN_CENTER
                    incomeCurrentCell2Last.setPadding(6f)
                    table2.addCell(incomeCurrentCell2Last)
                }

                //-----------------------Total Expense Heading Cell-----------------------------
                sumCell2.horizontalAlignment = Element.ALIGN_CENTER
                sumCell2.verticalAlignment = Element.ALIGN_CENTER
                sumCell2.setPadding(6f)
                table2.addCell(sumCell2)

                if (currentLocale.equals("ar")) {
                    //if the locale is arabic
                    // -----------------------Total Expense Cell-----------------------------

                    val expenseCurrentCell2 = PdfPCell()
                    expenseCurrentCell2.horizontalAlignment = Element.ALIGN_CENTER
                    expenseCurrentCell2.verticalAlignment = Element.ALIGN_CENTER
                    expenseCurrentCell2.backgroundColor = lightRed
                    expenseCurrentCell2.paddingRight = 2f
                    expenseCurrentCell2.paddingRight = 2f
                    expenseCurrentCell2.paddingBottom = 2f
                    expenseCurrentCell2.paddingTop = 2f
                    val myBitmap5 =
                        AppUtils.renderTextImage(paint, expenseWithCurrency, 200, 24f, Color.BLACK)
                    myBitmap5.alignment = Element.ALIGN_CENTER
                    expenseCurrentCell2.setImage(myBitmap5)
                    table2.addCell(expenseCurrentCell2)
                } else {
                    // if the locale is not arabic
                    //-----------------------Total Expense Cell-----------------------------
                    val expenseCurrentCell2Last = PdfPCell(
                        secondaryFontSelector.process(
                            expenseWithCurrency
                        )
                    )

                    expenseCurrentCell2Last.backgroundColor = lightRed
                    expenseCurrentCell2Last.setHorizontalAlignment(Element.ALIGN_CENTER)
                    expenseCurrentCell2Last.verticalAlignment = Element.ALIGN_CENTER
                    expenseCurrentCell2Last.setPadding(6f)
                    table2.addCell(expenseCurrentCell2Last)
                }

                //-----------------------Total Heading Cell-----------------------------
                sumCell3.horizontalAlignment = Element.ALIGN_CENTER
                // This balance label pairs with income minus expense, while the separate
                // total-balance pair below uses the caller's totalBalance.
                sumCell3.verticalAlignment = Element.ALIGN_CENTER
                sumCell3.setPadding(4f)
                table2.addCell(sumCell3)

                if (currentLocale.equals("ar")) {
                    //if the locale is arabic
                    //-----------------------Total Cell-----------------------------

                    val balanceCurrentCell2 = PdfPCell()
                    balanceCurrentCell2.horizontalAlignment = Element.ALIGN_CENTER
                    balanceCurrentCell2.verticalAlignment = Element.ALIGN_CENTER
                    balanceCurrentCell2.paddingRight = 2f
                    balanceCurrentCell2.paddingRight = 2f
                    balanceCurrentCell2.paddingBottom = 2f
                    balanceCurrentCell2.paddingTop = 2f
                    val myBitmap6 =
                        AppUtils.renderTextImage(paint, totalBalanceWithCurrency, 200, 24f, Color.BLACK)
                    myBitmap6.alignment = Element.ALIGN_CENTER
                    balanceCurrentCell2.setImage(myBitmap6)
                    table2.addCell(balanceCurrentCell2)
                } else {
                    // if the locale is not arabic
                    //-----------------------Total Cell-----------------------------
                    val balanceCurrentCell2Last =
                        PdfPCell(
                            secondaryFontSelector.process(totalBalanceWithCurrency)
                        )

                    balanceCurrentCell2Last.setHorizontalAlignment(Element.ALIGN_CENTER)
                    balanceCurrentCell2Last.verticalAlignment = Element.ALIGN_CENTER
                    balanceCurrentCell2Last.setPadding(6f)
                    table2.addCell(balanceCurrentCell2Last)
                }


                // This is the same condition as the initial-balance row of the main table. Both
                // the initial-balance pair and the total-balance pair appear only in unfiltered
                // reports where the checkbox value is set.
                if (checkboxStateSharedPreference != null && searchFilterRange == null && searchFilterItem == null) {
                    initialBalanceCell.horizontalAlignment = Element.ALIGN_CENTER
                    initialBalanceCell.verticalAlignment = Element.ALIGN_CENTER
                    initialBalanceCell.setPadding(6f)
                    // initialBalanceCell was rendered earlier with the other summary labels and is
                    // laid out only here.
                    table2.addCell(initialBalanceCell)

                    if (currentLocale.equals("ar")) {
                        //if the locale is arabic
                        val initialBalanceCurrentCell = PdfPCell()
                        initialBalanceCurrentCell.horizontalAlignment = Element.ALIGN_CENTER
                        initialBalanceCurrentCell.verticalAlignment = Element.ALIGN_CENTER
                        initialBalanceCurrentCell.paddingRight = 2f
                        initialBalanceCurrentCell.paddingRight = 2f
                        initialBalanceCurrentCell.paddingBottom = 2f
                        initialBalanceCurrentCell.paddingTop = 2f

                        val myBitmap =
                            AppUtils.renderTextImage(
                                paint, initialBalanceWithCurrency, 200, 24f,
                                Color.BLACK
                            )
                        myBitmap.alignment = Element.ALIGN_CENTER
                        initialBalanceCurrentCell.setImage(myBitmap)

                        table2.addCell(initialBalanceCurrentCell)
                    } else {
                        // if the locale is not arabic
                        //-----------------------Balance Cell-----------------------------
                        val initialBalanceCurrentCellLast =
                            PdfPCell(
                                secondaryFontSelector.process(
                                    initialBalanceWithCurrency
                                )
                            )
                        initialBalanceCurrentCellLast.setHorizontalAlignment(Element.ALIGN_CENTER)
                        initialBalanceCurrentCellLast.verticalAlignment = Element.ALIGN_CENTER
                        initialBalanceCurrentCellLast.setPadding(6f)
                        table2.addCell(initialBalanceCurrentCellLast)
                    }

                    // ---------------------------------------------------Show total balance of the account --------------------------------------

                    val totalBalanceWithCurrency = MoneyFormatter.formatAmount(
                        totalBalance,
                        this
                    )

                    // The val just above shadows the outer totalBalanceWithCurrency inside this
                    // block, so these cells show the caller's totalBalance, not income minus
                    // expense.
                    totalBalanceCell.horizontalAlignment = Element.ALIGN_CENTER
                    totalBalanceCell.verticalAlignment = Element.ALIGN_CENTER
                    totalBalanceCell.setPadding(6f)
                    table2.addCell(totalBalanceCell)

                    if (currentLocale.equals("ar")) {
                        //if the locale is arabic
                        val totalBalanceCurrentCell = PdfPCell()
                        totalBalanceCurrentCell.horizontalAlignment = Element.ALIGN_CENTER
                        totalBalanceCurrentCell.verticalAlignment = Element.ALIGN_CENTER
                        totalBalanceCurrentCell.paddingRight = 2f
                        totalBalanceCurrentCell.paddingRight = 2f
                        totalBalanceCurrentCell.paddingBottom = 2f
                        totalBalanceCurrentCell.paddingTop = 2f

                        val myBitmap =
                            AppUtils.renderTextImage(
                                paint,
                                totalBalanceWithCurrency, 200, 24f, Color.BLACK
                            )
                        myBitmap.alignment = Element.ALIGN_CENTER
                        totalBalanceCurrentCell.setImage(myBitmap)

                        table2.addCell(totalBalanceCurrentCell)
                    } else {
                        // if the locale is not arabic
                        //-----------------------Balance Cell-----------------------------
                        val totalBalanceCurrentCellLast =
                            PdfPCell(
                                secondaryFontSelector.process(
                                    totalBalanceWithCurrency
                                )
                            )
                        totalBalanceCurrentCellLast.setHorizontalAlignment(Element.ALIGN_CENTER)
                        totalBalanceCurrentCellLast.verticalAlignment = Element.ALIGN_CENTER
                        totalBalanceCurrentCellLast.setPadding(6f)
                        table2.addCell(totalBalanceCurrentCellLast)
                    }
                }
                try {
                    document.add(table2)
                } catch (e: DocumentException) {
                }
                // close() finishes the PDF and, through the writer, closes the output stream. The
                // check after the catch blocks handles the paths that skip this line.
                document.close()
            } catch (e: IOException) {
                // On an IOException the partial document is closed and the method returns null
                // instead of a Uri.
                if (document.isOpen) {
                    document.close()
                }
                return null
            } catch (e: DocumentException) {
            }
            // Close the document if it's open
            if (document.isOpen) {
                // A DocumentException thrown partway through lands here with the document still
                // open. It is closed, and the method goes on to return a Uri for what was written.
                document.close()
            }
            // Q and newer hand back the caller's pdfUri. Earlier versions wrap the file in a
            // content Uri whose authority is the package name plus ".provider", which must match a
            // declared FileProvider or getUriForFile throws IllegalArgumentException. On that path
            // file is assigned before the writer is created.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pdfUri
            } else {
                // Generate a content URI using FileProvider
                val authority = applicationContext.packageName + ".provider"
                FileProvider.getUriForFile(this, authority, file!!)
            }
        }


        /**
         * The match is case-sensitive: exactly "GET" and "HEAD" give false, and anything else,
         * including "get" or "POST", gives true.
         */
        fun v(method: String): Boolean {
            return !(method.equals("GET") || method.equals("HEAD"))
        }


    }

    abstract fun A(setSingleLine: Boolean)

    abstract fun E(setTransformationMethod: TransformationMethod?): TransformationMethod?

    open fun k(workRequest: WorkRequest) {
        // The request is wrapped in an immutable one-element list, then the instance is cast. If
        // this is not a WorkManagerImpl, the cast throws ClassCastException before anything is
        // enqueued.
        val requests: List<WorkRequest> = Collections.singletonList(workRequest)
        val workManagerImpl = this as WorkManagerImpl
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        // The single request is wrapped in a list and enqueued through a WorkContinuationImpl.
        WorkContinuationImpl(workManagerImpl, requests).enqueue()
    }

    abstract fun p(setFilters: Array<InputFilter>?): Array<InputFilter>?

    abstract fun r(): Boolean

    /**
     * The default body does nothing, so subclasses override it only when they need to, unlike the
     * abstract members.
     */
    open fun s() {}

    abstract fun z(setChecked: Boolean)

}

// The transaction-list PDF reads an entry under these names: the date as its timestamp, the
// category as the description with the subcategory under it, and the notes as the note.
private val EntryRecord.timestamp: Long get() = date
/**
 * The Elvis defaults keep description and note non-null, so renderTextImage always receives a
 * String, and a null category leaves only the subcategory line, if any.
 */
private val EntryRecord.description: String get() = category ?: ""
/**
 * The value is left nullable, and q checks it with TextUtils.isEmpty before appending it under the
 * description.
 */
private val EntryRecord.categoryTitle: String? get() = subcategory
private val EntryRecord.note: String get() = notes ?: ""
