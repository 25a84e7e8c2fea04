/*
 * Groups unrelated helpers in one abstract class and its companion object. The class is a base for
 * typeface loaders: subclasses supply the two abstract factory methods, while the base copies font
 * streams or resources into a temporary file for Typeface.createFromFile and picks the closest
 * FontInfo by weight and italic flag. The companion holds static helpers for okio sources and
 * sinks, argument checks, parcel and bundle reads, and host-name canonicalization built on
 * parseIpv6. It also holds two iText report builders. Each lays rows into a seven-column
 * PdfPTable, writes it out in batches, then adds a two-column totals table, drawing most labels
 * and cell text as PNG images through textToImage.
 */
package app.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat.FontInfo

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

import currency.CurrencyFormatter
import dates.DateFormatter
import fonts.ReportFonts
import records.HighlightedNames
import records.ReportEntry
import records.accountNumber
import records.comment
import records.debt
import records.details
import records.name
import records.receipt
import records.title

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.RoundingMode
import java.net.IDN
import java.net.InetAddress
import java.net.ProtocolException
import java.net.Socket
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source

/**
 * Subclasses must implement createFromResources and createFromFontInfo; the open methods give a
 * default route through a temporary file that any subclass may override.
 */
abstract class AppUtils {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(variant: Int)

    /**
     * Enters and leaves the instance monitor at once, so the call only waits until no other thread
     * holds a synchronized block on this same instance.
     */
    fun syncOnInstance() {
        synchronized(this) {
            return
        }
    }

    abstract fun createFromResources(context: Context, fontInfo: FontResourcesParserCompat.FontFamilyFilesResourceEntry, resources: Resources, i: Int): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, id: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, id: Int): Typeface? {
        // The base version throws for every input, so callers may reach it only through a subclass
        // that overrides it.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Typeface.createFromFile needs a file path, so the stream is first copied into a temporary
     * file from TypefaceCompatUtil. The result is null when no temporary file can be made, when
     * the copy reports failure, or when font creation throws a RuntimeException.
     */
    open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
        val tmpFile = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(tmpFile, stream)) {
                return null
            }
            return Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Runs on every exit once the temporary file exists, including success, so this method
            // leaves no temporary font file behind.
            tmpFile.delete()
        }
    }

    /**
     * Same temporary-file route as createFromInputStream, but the bytes come from the resource
     * with the given id; a failed copy or a RuntimeException from font creation yields null, and
     * finally deletes the file.
     */
    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        filename: String?,
        style: Int
    ): Typeface? {
        val tmpFile = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(tmpFile, resources, id)) {
                return null
            }
            return Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    /**
     * Scores each font by weight distance and italic mismatch, and the lowest score wins. Bit 0 of
     * flags asks for bold (target weight 700, else 400) and bit 1 asks for italic. Weight distance
     * is doubled, so a one-unit weight gap (2) always outweighs an italic mismatch (1). For flags
     * 3 and fonts {400 italic, 700 upright} the scores are 600 and 1, so the upright 700 font is
     * chosen. An empty array returns null.
     */
    open fun findBestMatch(fonts: Array<FontInfo>, flags: Int): FontInfo? {
        val want = if ((flags and 1) == 0) 400 else 700
        val italic = (flags and 2) != 0

        var best: FontInfo? = null
        var bestScore = Integer.MAX_VALUE
        for (font in fonts) {
            val score = Math.abs(font.weight - want) * 2 + (if (font.isItalic == italic) 0 else 1)
            // Strict greater-than keeps the earlier font when two scores tie, so array order
            // decides ties.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    /**
     * The suppression covers the deprecated platform calls below, such as the untyped
     * Bundle.getParcelable and Environment.getExternalStorageDirectory.
     */
    @Suppress("DEPRECATION")
    companion object {
        /** A stored "yyyy-MM-dd" date as the settings' date format shows it (the repeat label). */
        @JvmStatic
        fun buildLabel(context: Context, date: String?): String? = app.common.DateFormatUtils.formatDate(context, date)

        /** A row's title: category, separator and subcategory. */
        @JvmStatic
        fun joinWithSeparator(first: String?, separator: String?, second: String?): String = first + separator + second

        /** Three pieces joined, as the edit form's dialog joins date and time. */
        @JvmStatic
        fun concat(first: String?, second: String?, third: String?): String = first + second + third


        @JvmField
        var uiModeManager: UiModeManager? = null

        @JvmStatic
        fun isGetsocknameFailure(e: AssertionError): Boolean {
            // Both conditions must hold: an error with no cause, or one with a null message,
            // returns false even when the other test would match.
            return e.cause != null && e.message?.contains("getsockname failed") == true
        }

        /** True for any byte that is not a UTF-8 continuation byte (0x80..0xBF). */
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            // As a signed byte, 0x80 is -128 and 0xBF is -65, so the continuation range maps to
            // -128..-65. ASCII bytes 0..127 and lead bytes 0xC0..0xFF (-64..-1) all pass.
            return b > -65
        }

        @JvmStatic
        @Throws(IOException::class)
        fun socketSink(socket: Socket): Sink {
            // Obtaining the socket's output stream can throw IOException, for example when the
            // socket is already closed.
            return socket.sink()
        }

        @JvmStatic
        fun fileSink(file: File): Sink {
            // The false argument means no append: an existing file is truncated and writing starts
            // at byte zero.
            return file.sink(false)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun socketSource(socket: Socket): Source {
            // Reads through the socket's input stream; obtaining that stream can throw IOException
            // just as the sink does.
            return socket.source()
        }

        @JvmStatic
        fun checkArgumentNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArgumentNotEmpty(value: String?, message: String?) {
            // TextUtils.isEmpty is true for both null and "", so either throws; a string of spaces
            // passes.
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Reads the presence flag that a matching writer must have put before the object. A
         * nonzero int means the creator reads the object next; zero means null, and nothing
         * further is consumed from the parcel. The creator's type is not checked, so the result
         * comes back as Any?.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0)
                creator.createFromParcel(parcel)
            else
                null

        /**
         * Each call makes a new buffered wrapper. Wrapping the same source twice gives two buffers
         * that can each hold read-ahead bytes, so keep one wrapper per source.
         */
        @JvmStatic
        fun Source.wrapSource(): BufferedSource {
            return this.buffer()
        }

        @JvmStatic
        fun Sink.wrapBuffered(): BufferedSink {
            // Bytes written to the returned BufferedSink reach the underlying sink only on flush,
            // emit or close.
            return this.buffer()
        }

        @JvmStatic
        fun checkHyphenAt(index: Int, s: String) {
            // An index outside the string throws StringIndexOutOfBoundsException from s[index]
            // before the hyphen test, not IllegalArgumentException.
            if (s[index] != '-') {
                val message = "Expected '-' (hyphen) at index $index, but was '" + s[index] + "'"
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Matches when current equals value outright, or when current is one balanced
         * parenthesized group whose trimmed inside equals value. The first character must be '('
         * and the depth may return to zero only at the last character. "( abc )" with "abc" is
         * true. "(a)(b)" is false because depth hits zero at index 2. "((a)" is false because
         * depth ends at 1. "((a))" compares "(a)" with value. A null value never matches a
         * non-null current.
         */
        @JvmStatic
        fun matchesQuotedValue(current: String, value: String?): Boolean {
            if (current == value) {
                return true
            }
            // An empty current that did not equal value is rejected here, before substring could
            // run on it.
            if (current.isEmpty()) {
                return false
            }
            var level = 0
            current.forEachIndexed { index, c ->
                if (index == 0 && c != '(') //Allow only inputs starting with '('
                    return false

                when (c) {
                    '(' -> level++
                    ')' -> {
                        level--

                        if (level == 0) //outermost closing parenthesis
                            if (index != current.length - 1) //Only allow the last character to be an unnested closing parenthesis
                                return false
                    }
                }
            }

            // Depth zero at the end means the outer group closed exactly at the last character, so
            // substring(1, length - 1) strips just that outer pair.
            return if (level == 0) current.substring(1, current.length - 1).trim() == value else false
        }

        /**
         * Writes the IEEE 754 bits of value into eight bytes, least significant first, starting at
         * offset. For 1.0 the bits are 0x3FF0000000000000, giving 00 00 00 00 00 00 F0 3F. At
         * offsets 3 and 7 the mask keeps more than eight bits, but toByte keeps only the low eight
         * after the shift, so each slot still gets one byte. The array needs room for
         * offset..offset + 7; otherwise the lower bytes are written before an
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun writeDoubleLittleEndian(value: Double, bytes: ByteArray, offset: Int) {
            val bits = value.toBits()
            bytes[offset] = (0xffL and bits).toInt().toByte()
            bytes[offset + 1] = ((0xff00L and bits) shr 8).toInt().toByte()
            bytes[offset + 2] = ((0xff0000L and bits) shr 16).toInt().toByte()
            bytes[offset + 3] = ((0xffffffL.inv() and bits) shr 24).toInt().toByte()
            bytes[offset + 4] = ((0xff00000000L and bits) shr 32).toInt().toByte()
            bytes[offset + 5] = ((0xff0000000000L and bits) shr 40).toInt().toByte()
            bytes[offset + 6] = ((0xff000000000000L and bits) shr 48).toInt().toByte()
            bytes[offset + 7] = ((bits and 0xffffffffffffffL.inv()) shr 56).toInt().toByte()
        }

        /**
         * On API 34 and up the typed getter returns the ActivityResult or null. Below that, the
         * untyped result is checked with isInstance, which is false for null. So a missing key, or
         * a Parcelable of another class, also returns null.
         */
        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String?): Any? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return bundle.getParcelable(key, ActivityResult::class.java)
            }
            val resultClass = ActivityResult::class.java
            val parcelable = bundle.getParcelable<Parcelable>(key)
            if (resultClass.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            if (host.contains(":")) {
                val inetAddress: InetAddress? =
                    if (host.startsWith("[") && host.endsWith("]")) {
                        parseIpv6(1, host.length - 1, host)
                    } else {
                        parseIpv6(0, host.length, host)
                    }
                if (inetAddress != null) {
                    // Sixteen bytes means a true IPv6 address. Four bytes can only come from an
                    // IPv4-mapped input that InetAddress converted.
                    val address: ByteArray = inetAddress.address
                    if (address.size == 16) {
                        // Find the longest run of zero groups (at least two groups); it is written as "::".
                        var longestRunOffset = -1
                        var longestRunLength = 0
                        var i = 0
                        while (i < address.size) {
                            var runEnd = i
                            // runEnd moves in 2-byte steps from an even start, so runEnd + 1 stays
                            // inside the array while runEnd < 16.
                            while (runEnd < 16 && address[runEnd].toInt() == 0 && address[runEnd + 1].toInt() == 0) {
                                runEnd += 2
                            }
                            val currentRunLength = runEnd - i
                            // A run needs at least 4 bytes, so a lone zero group is never
                            // compressed, and strict greater-than keeps the first of two equally
                            // long runs. For 1:0:0:2:0:0:0:3, the run at offset 8 (6 bytes) beats
                            // the one at offset 2 (4 bytes), giving "1:0:0:2::3".
                            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                                longestRunOffset = i
                                longestRunLength = currentRunLength
                            }
                            // Skips past the run and the group that ended it. That group is
                            // nonzero (or runEnd is 16), so no run can start there.
                            i = runEnd + 2
                        }

                        // Emit each 2-byte group in hex, separated by ':'.
                        val result = Buffer()
                        i = 0
                        while (i < address.size) {
                            // The run writes a single ':', and the next group adds its own leading
                            // ':', which together give "::". A run reaching the end has no next
                            // group, so the second ':' is written here. A run at offset 0 yields a
                            // leading "::" the same way, as in "::1", and an all-zero address
                            // gives "::".
                            if (i == longestRunOffset) {
                                result.writeByte(':'.code)
                                i += longestRunLength
                                if (i == 16) {
                                    result.writeByte(':'.code)
                                }
                            } else {
                                if (i > 0) {
                                    result.writeByte(':'.code)
                                }
                                // Joins two bytes into one 16-bit group. Masking with 0xff stops
                                // negative bytes from sign-extending, so bytes 0x0d and 0xb8 give
                                // 0xdb8, written "db8".
                                val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                                result.writeHexadecimalUnsignedLong(group.toLong())
                                i += 2
                            }
                        }
                        return result.readUtf8()
                    }
                    // Any address length other than 16 or 4 throws AssertionError instead of
                    // returning null.
                    if (address.size != 4) {
                        throw AssertionError(
                            "Invalid IPv6 address: '$host'"
                        )
                    }
                    return inetAddress.hostAddress // An IPv4-mapped IPv6 address.
                }
            } else {
                try {
                    // IDN.toASCII converts Unicode labels to ASCII form and throws
                    // IllegalArgumentException for input it cannot convert; the catch below turns
                    // that into null. Locale.US keeps lowercasing independent of the device
                    // locale; under a Turkish locale, 'I' would not become 'i'.
                    val result: String = IDN.toASCII(host).lowercase(Locale.US)
                    // An empty conversion result falls through to null.
                    if (result.isNotEmpty()) {
                        // Reject control characters, non-ASCII characters and reserved host characters.
                        for (c in result) {
                            if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                                return null
                            }
                        }
                        return result
                    }
                } catch (ignored: IllegalArgumentException) {
                }
            }
            return null
        }

        /**
         * Parses an IPv6 address between [pos] and [limit] of [host].
         */
        @JvmStatic
        fun parseIpv6(pos: Int, limit: Int, host: String): InetAddress? {
            // Tracing "::1": the "::" sets b = 2 and compress = 2, and the group "1" fills bytes
            // 2..3, leaving b = 4. After the loop those bytes move to 14..15 and bytes 2..13 are
            // zeroed, giving ::1. Input with fewer than eight groups and no "::" returns null, and
            // so does a second "::".
            var pos = pos
            // address collects the sixteen bytes and b is the next byte to write. compress is the
            // byte index just after a "::" (-1 while none has been seen). groupOffset is where the
            // current group's digits begin.
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            while (pos < limit) {
                if (b == address.size) return null // Too many groups.
                // Read a delimiter.
                if (pos + 2 <= limit && host.startsWith("::", pos)) {
                    // Compression "::" delimiter, which is anywhere in the input, including its
                    // prefix.
                    if (compress != -1) return null // Multiple "::" delimiters.
                    // Advancing b before recording compress makes "::" stand for at least one zero
                    // group. So "1:2:3:4:5:6:7::" fills all sixteen bytes with a final zero group.
                    b += 2
                    compress = b
                    // A "::" at the very end leaves no group to read, so parsing stops here.
                    if (pos + 2 == limit) break
                    groupOffset = pos + 2
                } else {
                    // At b == 0 no separator is expected, so the first group is read straight from
                    // pos; a leading single ':' then fails the group-length check.
                    if (b != 0) {
                        // Group separator ":" delimiter.
                        if (host.startsWith(":", pos)) {
                            pos++
                        } else if (host.startsWith(".", pos)) {
                            // A '.' means the previous group starts an IPv4 suffix: parse it as
                            // dotted decimal into the last four bytes.
                            var ipv4Offset = b - 2
                            // The dotted part starts at groupOffset, the group just read as hex.
                            // Its two bytes at b - 2 are overwritten with the first two octets.
                            var ipv4Pos = groupOffset
                            while (ipv4Pos < limit) {
                                if (ipv4Offset == address.size) return null // Too many groups.
                                if (ipv4Offset != b - 2) {
                                    if (host[ipv4Pos] != '.') return null // Wrong delimiter.
                                    ipv4Pos++
                                }
                                // Read 1 or more decimal digits for a value in 0..255.
                                var value = 0
                                var digitPos = ipv4Pos
                                while (digitPos < limit) {
                                    val c = host[digitPos]
                                    if (c < '0' || c > '9') break
                                    if (value == 0 && ipv4Pos != digitPos) return null // Reject unnecessary leading '0's.
                                    value = value * 10 + c.code - '0'.code
                                    if (value > 255) return null // Value out of range.
                                    digitPos++
                                }
                                if (digitPos - ipv4Pos == 0) return null // No digits.
                                address[ipv4Offset] = value.toByte()
                                ipv4Offset++
                                ipv4Pos = digitPos
                            }
                            if (ipv4Offset != b + 2) return null
                            b += 2 // 2 groups was 4 bytes of IPv4.
                            break
                        } else {
                            return null // Wrong delimiter.
                        }
                    }
                    groupOffset = pos
                }
                // Read a group, one to four hex digits.
                var value = 0
                // After a ':' separator, groupOffset is the next character; after "::" it is the
                // character past the pair.
                pos = groupOffset
                while (pos < limit) {
                    val hexDigit = Character.digit(host[pos], 16)
                    if (hexDigit == -1) break
                    // A run of five or more hex digits keeps shifting value past 16 bits, but the
                    // length check just below rejects it before anything is stored.
                    value = (value shl 4) + hexDigit
                    pos++
                }
                val groupLength = pos - groupOffset
                if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

                // We've successfully read a group. Assign its value to our byte array.
                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }
            // Shift any data left of `compress` rightwards.
            if (b != address.size) {
                if (compress == -1) return null // No compress token "::".
                System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
                Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
            }
            // getByAddress does no lookup for a raw byte array, and for IPv4-mapped bytes it
            // returns an Inet4Address with a four-byte address.
            return InetAddress.getByAddress(address)
        }

        /**
         * Builds the detailed ledger PDF and returns where it went. On API 29 and up it writes to
         * the caller's uri, which must be non-null, and returns that same uri. Below that it
         * writes a file named after today's localized date under external storage and returns a
         * FileProvider URI. Rows show each entry's amounts and a running balance starting at
         * totalBalance; isDaySum adds an opening-balance row and, when exactly 1, opening and
         * closing lines in the totals table. IOException and DocumentException end the build early
         * without reaching the caller.
         */
        @JvmStatic
        fun createFullReportPdf(
            context: Context,
            userName: String,
            list: List<ReportEntry>,
            temporarySuppliers: Array<String>,
            totalIncoming: Double,
            totalOutgoing: Double,
            totalBalance: Double,
            totalBalanceAll: Double,
            isDaySum: Int,
            daySumPersianFa: String?,
            uri: Uri?
        ): Uri? {

            // Today's date is built as year-month-day with DecimalFormat "00", which pads to at
            // least two digits: month 7 gives "07" and day 5.0 gives "05", while a four-digit year
            // prints whole. The values are whole numbers, so RoundingMode.DOWN never changes them.
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH) + 1
            val day = c.get(Calendar.DAY_OF_MONTH)
            val df = DecimalFormat("00")
            df.roundingMode = RoundingMode.DOWN
            val formattedDate = StringBuilder().append(df.format(year.toLong())).append("-")
                .append(df.format(month.toLong())).append("-")
                .append(df.format(day.toDouble()))
                .toString()
            // sss is both the date shown at the top of the report and, below API 29, the base of
            // the file name.
            val sss = DateFormatter.localize(context, formattedDate)
            val YOUR_PDF_NAME = sss + ".pdf"

            // The language code picks three behaviours. "ar" and "ur" get right-to-left tables.
            // Languages in okLang get the date and user name as images. "ar" alone gets its amount
            // cells as images instead of font text.
            val lang = Locale.getDefault().language

            val table = PdfPTable(7)
            try {
                // Equal weights give each of the seven columns one seventh of the width. setWidths
                // throws DocumentException only when the array length differs from the column
                // count, and both arrays here hold seven.
                val width = floatArrayOf(3f, 3f, 3f, 3f, 3f, 3f, 3f)
                table.setWidths(width)
                if (lang == "ar"
                    || lang == "ur"
                ) {
                    val widthArr = floatArrayOf(3f, 3f, 3f, 3f, 3f, 3f, 3f)
                    table.setWidths(widthArr)
                    // Right-to-left run direction places the first cell of each row on the right
                    // edge.
                    table.runDirection = PdfWriter.RUN_DIRECTION_RTL
                }
            } catch (e: DocumentException) {
                e.printStackTrace()
            }

            // f renders the date, the opening-balance text and the row amounts; f2 renders the
            // user name, the spacer and the totals values.
            val allFonts = ReportFonts.getInstance()
            val f: FontSelector = allFonts.defaultSelector()
            val f2: FontSelector = allFonts.alternateSelector()
            val document = Document()
            // Stays null on API 29 and up, where output goes through uri. Only the older branch
            // sets it, and the final FileProvider call needs it.
            var file: File? = null
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    // uri!! throws NullPointerException for a null uri. The catch blocks below
                    // handle only IOException and DocumentException, so that exception reaches the
                    // caller.
                    val fileOutputStream = context.contentResolver.openOutputStream(uri!!)
                    if (fileOutputStream == null) {
                        val errorMsg = context.resources.getString(2131952241)
                        // This runs on the export thread, and a toast belongs to the UI thread.
                        Handler(Looper.getMainLooper()).post { Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show() }
                        // The document was never opened, so returning here leaves nothing to
                        // close.
                        return null
                    }
                    PdfWriter.getInstance(document, fileOutputStream)
                } else {
                    // Below API 29 the report goes to a folder at the external storage root, named
                    // by a string resource. If the folder cannot be made, FileOutputStream throws
                    // FileNotFoundException, an IOException caught below, after file has already
                    // been set.
                    val exportDir = File(
                        Environment.getExternalStorageDirectory().absolutePath
                                + "/" + context.resources.getString(2131952015)
                    )
                    if (!exportDir.isDirectory) {
                        exportDir.mkdirs()
                    }
                    file = File(exportDir, YOUR_PDF_NAME)
                    PdfWriter.getInstance(document, FileOutputStream(file))
                }
                // open must follow PdfWriter.getInstance and come before any add; iText rejects
                // content added to a document that is not open.
                document.open()

                try {
                    // The logo drawable must be a BitmapDrawable; any other kind throws
                    // ClassCastException, which this catch prints, and the report continues
                    // without a logo. The PNG is scaled to fit a 30 by 30 point box, keeping its
                    // aspect ratio.
                    val bitmap: Bitmap = (ContextCompat.getDrawable(
                        context,
                        2131231173
                    ) as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val image2: Image = Image.getInstance(stream.toByteArray())
                    image2.scaleToFit(30f, 30f)
                    document.add(image2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The Android int colors tint text drawn by textToImage, while cell backgrounds
                // take iText BaseColor values.
                val green = Color.rgb(27, 94, 32)
                val red = Color.rgb(155, 11, 13)

                val light_cyan = BaseColor(224, 242, 241)
                val light_pink = BaseColor(255, 235, 238)
                val light_blue = BaseColor(227, 242, 253)
                val gray = BaseColor(245, 245, 245)

                // Base paint for every textToImage call, which copies it and sets its own size and
                // color, so the 24 here is always replaced.
                val titleDes = TextPaint()
                titleDes.textSize = 24f
                titleDes.style = Paint.Style.FILL
                titleDes.isAntiAlias = true
                titleDes.strokeJoin = Paint.Join.ROUND
                titleDes.strokeWidth = 12f
                titleDes.typeface = Typeface.create(Typeface.DEFAULT, 0)

                // Scripts in these languages are drawn as images instead of PDF text.
                val okLang = arrayOf("ur", "th", "hi", "gu", "ru", "ar", "zh", "ja", "ko")
                val okLangList = listOf(*okLang)

                // Languages outside okLang get the date as right-aligned PDF text in font f.
                if (!okLangList.contains(lang)) {
                    val p22 = Paragraph()
                    p22.alignment = Element.ALIGN_RIGHT
                    p22.add(
                        Phrase(
                            f.process(sss)
                        )
                    )
                    try {
                        document.add(p22)
                    } catch (e: DocumentException) {
                        e.printStackTrace()
                    }
                } else {
                    // The image route puts the date in one borderless cell of a one-column table
                    // at 80 percent width, drawn 500 pixels wide at size 18.
                    val table1 = PdfPTable(1)
                    table1.widthPercentage = 80f
                    table1.horizontalAlignment = Element.ALIGN_CENTER
                    val gCell = PdfPCell()
                    gCell.horizontalAlignment = Element.ALIGN_LEFT
                    gCell.verticalAlignment = Element.ALIGN_LEFT
                    gCell.border = Rectangle.NO_BORDER
                    gCell.setPadding(2f)
                    // textToImage returns null when compressing or loading the PNG fails. The !!
                    // turns that into a NullPointerException, which the catch blocks here do not
                    // handle.
                    val aa: Image = textToImage(
                        titleDes,
                        sss,
                        500, 18f, Color.BLACK
                    )!!
                    aa.alignment = Element.ALIGN_LEFT
                    gCell.image = aa
                    table1.addCell(gCell)
                    try {
                        document.add(table1)
                    } catch (ignored: DocumentException) {
                    }
                }

                // Mode 0 is Context.MODE_PRIVATE; a missing entry yields the "" default, leaving
                // the address line blank.
                val nameAddress = context.getSharedPreferences("nameAddress", 0)
                val yourDataAddress = nameAddress.getString(
                    "nameAddress",
                    ""
                )
                val p23 = Paragraph()
                p23.alignment = Element.ALIGN_CENTER

                // The title block is one borderless cell of a half-width table, holding a
                // 350-pixel image at size 26. Its first line is daySumPersianFa when given, else a
                // string resource; its second line is the saved address. StaticLayout breaks at
                // the "\n".
                val table4 = PdfPTable(1)
                table4.widthPercentage = 50f
                table4.horizontalAlignment = Element.ALIGN_CENTER
                val gCell4 = PdfPCell()
                gCell4.horizontalAlignment = Element.ALIGN_LEFT
                gCell4.verticalAlignment = Element.ALIGN_LEFT
                gCell4.border = Rectangle.NO_BORDER
                gCell4.setPadding(4f)
                val aa4: Image = textToImage(
                    titleDes,
                    if (daySumPersianFa == null)
                        context.resources.getString(2131951736) + "\n" + yourDataAddress
                    else
                        daySumPersianFa + "\n" + yourDataAddress,
                    350, 26f, Color.BLACK
                )!!
                aa4.alignment = Element.ALIGN_LEFT
                gCell4.image = aa4
                table4.addCell(gCell4)
                try {
                    document.add(table4)
                } catch (ignored: DocumentException) {
                }

                try {
                    document.add(p23)
                } catch (ignored: DocumentException) {
                }

                // The user name follows the same split as the date: text in f2 with two trailing
                // line breaks, or a 500-pixel image for okLang languages.
                if (!okLangList.contains(lang)) {
                    val p24 = Paragraph()
                    p24.alignment = Element.ALIGN_CENTER
                    p24.add(
                        Phrase(
                            f2.process(
                                "$userName\n\n"
                            )
                        )
                    )
                    try {
                        document.add(p24)
                    } catch (ignored: DocumentException) {
                    }
                } else {
                    val table2 = PdfPTable(1)
                    table2.widthPercentage = 80f
                    table2.horizontalAlignment = Element.ALIGN_CENTER
                    val gCell2 = PdfPCell()
                    gCell2.horizontalAlignment = Element.ALIGN_LEFT
                    gCell2.verticalAlignment = Element.ALIGN_LEFT
                    gCell2.border = Rectangle.NO_BORDER
                    gCell2.setPadding(2f)
                    val bb: Image = textToImage(
                        titleDes,
                        userName,
                        500, 18f,
                        Color.BLACK
                    )!!
                    bb.alignment = Element.ALIGN_LEFT
                    gCell2.image = bb
                    table2.addCell(gCell2)
                    try {
                        document.add(table2)
                    } catch (ignored: DocumentException) {
                    }
                }

                // Column headers
                val u1cell = PdfPCell()
                // Each header is a 135-pixel text image at size 24; the two amount headers are
                // tinted green and red.
                u1cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951627),
                    135,
                    24f,
                    Color.BLACK
                )

                val u2cell = PdfPCell()
                u2cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951790),
                    135,
                    24f,
                    Color.BLACK
                )

                val u3cell = PdfPCell()
                u3cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131952293),
                    135,
                    24f,
                    Color.BLACK
                )

                val u6cell = PdfPCell()
                u6cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951648),
                    135,
                    24f, Color.BLACK
                )

                val u4cell = PdfPCell()
                u4cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951640),
                    135,
                    24f,
                    green
                )

                val u5cell = PdfPCell()
                u5cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951639),
                    135,
                    24f,
                    red
                )

                val u8cell = PdfPCell()
                u8cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951621),
                    135,
                    24f, Color.BLACK
                )

                // Labels of the totals table
                val incomingTotalCell = PdfPCell()
                // Totals labels are drawn 200 pixels wide, the same width as the "ar" totals value
                // images.
                incomingTotalCell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131952436),
                    200, 24f, green
                )
                val outgoingTotalCell = PdfPCell()
                outgoingTotalCell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131952435),
                    200, 24f, red
                )
                val balanceTotalCell = PdfPCell()
                balanceTotalCell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951621),
                    200, 24f, Color.BLACK
                )
                val openingBalanceCell = PdfPCell()
                openingBalanceCell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131952309),
                    200, 24f, Color.BLACK
                )
                val closingBalanceCell = PdfPCell()
                closingBalanceCell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951621),
                    200, 24f, Color.BLACK
                )

                // The seven header cells fill exactly one row of the seven-column table, in the
                // order listed here, which differs from the numbering in the variable names.
                for (cell in listOf(u1cell, u2cell, u3cell, u6cell, u4cell, u5cell, u8cell)) {
                    cell.horizontalAlignment = Element.ALIGN_CENTER
                    cell.verticalAlignment = Element.ALIGN_CENTER
                    cell.setPadding(6f)
                    table.addCell(cell)
                }

                // The opening row uses totalBalance, the same value the running balance starts
                // from.
                val openingBalanceText = CurrencyFormatter.format(totalBalance, context)
                // Any nonzero isDaySum adds this row: a gray label spanning six columns and the
                // amount in the seventh, so the row still totals seven cells.
                if (isDaySum != 0) {
                    val tempCell11 = PdfPCell()
                    tempCell11.colspan = 6
                    tempCell11.setBackgroundColor(gray)
                    tempCell11.horizontalAlignment = Element.ALIGN_RIGHT
                    tempCell11.verticalAlignment = Element.ALIGN_CENTER
                    tempCell11.image = textToImage(
                        titleDes,
                        context.resources.getString(2131952309),
                        650, 18f,
                        Color.BLACK
                    )
                    tempCell11.setPadding(4f)
                    table.addCell(tempCell11)
                    // Only "ar" draws the amount as a 180-pixel image; every other language, "ur"
                    // included, uses text in f.
                    if (lang != "ar") {
                        val tempCell22 = PdfPCell(
                            f.process(
                                openingBalanceText
                            )
                        )
                        tempCell22.setBackgroundColor(gray)
                        tempCell22.horizontalAlignment = Element.ALIGN_CENTER
                        tempCell22.verticalAlignment = Element.ALIGN_CENTER
                        tempCell22.setPadding(4f)
                        table.addCell(tempCell22)
                    } else {
                        val tempCell22 = PdfPCell()
                        tempCell22.horizontalAlignment = Element.ALIGN_CENTER
                        tempCell22.verticalAlignment = Element.ALIGN_CENTER
                        tempCell22.setBackgroundColor(gray)
                        tempCell22.setPaddingRight(2f)
                        tempCell22.setPaddingRight(2f)
                        tempCell22.setPaddingBottom(2f)
                        tempCell22.setPaddingTop(2f)
                        val tempImage22: Image = textToImage(
                            titleDes,
                            openingBalanceText,
                            180, 24f,
                            Color.BLACK
                        )!!
                        tempImage22.alignment = Element.ALIGN_CENTER
                        tempCell22.image = tempImage22
                        table.addCell(tempCell22)
                    }
                }

                // The totals table shows these three strings. differenceText is incoming minus
                // outgoing, not the final running balance.
                val incomingText = CurrencyFormatter.format(totalIncoming, context)
                val outgoingText = CurrencyFormatter.format(totalOutgoing, context)
                val differenceText = CurrencyFormatter.format(totalIncoming - totalOutgoing, context)
                // Running balance starts at the opening balance.
                var runningBalance = totalBalance

                // Each entry adds exactly seven cells, which keeps rows aligned with the header:
                // date, name with comment, title, details, two amounts, and the running balance.
                for (i in list.indices) {
                    val date = list[i].date
                    val date2 = Date(date)
                    // Formats with the device locale, then passes the result to
                    // DateFormatter.localize; a new SimpleDateFormat is created for every entry.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val dateString: String = sdf.format(date2)
                    var vvv = DateFormatter.localize(context, dateString)

                    // The preference is read again for every entry. A stored 1 adds the entry's
                    // time on a second line of the date cell; any other value shows the date
                    // alone.
                    val yourData = context.getSharedPreferences("timeInReports", 0)
                    val timeInReports = yourData.getInt(
                        "timeInReports",
                        0
                    )

                    if (timeInReports == 1) {
                        vvv = vvv + "\n" + DateFormatter.formatTime(context, date)
                    }
                    var ll = list[i].name
                    val commentX = list[i].comment
                    val openingX = list[i].title

                    val prayercell = PdfPCell()
                    prayercell.image = textToImage(titleDes, vvv, 135, 24f, Color.BLACK)

                    // The comment is appended to ll, and that combined text is also what the
                    // temporarySuppliers test below compares. So a row with a comment matches only
                    // an array entry holding the same two lines.
                    if (!TextUtils.isEmpty(commentX)) {
                        ll = ll + "\n" + commentX
                    }

                    val durationcell = PdfPCell()
                    durationcell.image = textToImage(titleDes, ll, 135, 24f, Color.BLACK)

                    val opcell = PdfPCell()
                    opcell.image = textToImage(titleDes, openingX, 135, 24f, Color.BLACK)

                    prayercell.horizontalAlignment = Element.ALIGN_CENTER
                    prayercell.verticalAlignment = Element.ALIGN_CENTER
                    prayercell.setPadding(6f)
                    table.addCell(prayercell)

                    durationcell.horizontalAlignment = Element.ALIGN_CENTER
                    durationcell.verticalAlignment = Element.ALIGN_CENTER
                    durationcell.setPadding(6f)
                    table.addCell(durationcell)

                    opcell.horizontalAlignment = Element.ALIGN_CENTER
                    opcell.verticalAlignment = Element.ALIGN_CENTER
                    opcell.setPadding(6f)
                    table.addCell(opcell)

                    val detailsX = list[i].details
                    val cellYY4 = PdfPCell()
                    cellYY4.setPadding(6f)
                    cellYY4.horizontalAlignment = Element.ALIGN_CENTER
                    cellYY4.verticalAlignment = Element.ALIGN_CENTER
                    // Empty details leave the cell without an image, but the cell is still added
                    // so the row keeps seven cells.
                    if (!TextUtils.isEmpty(detailsX)) {
                        cellYY4.image = textToImage(titleDes, detailsX, 135, 24f, Color.BLACK)
                    }
                    table.addCell(cellYY4)

                    // receiptString holds the formatted debt and fills the cyan cell; debtString
                    // holds the formatted receipt and fills the pink cell. A zero amount blanks
                    // its cell.
                    val debt = list[i].debt
                    val receipt = list[i].receipt
                    var receiptString = CurrencyFormatter.format(debt, context)
                    var debtString = CurrencyFormatter.format(receipt, context)
                    if (debt == 0.0) receiptString = ""
                    if (receipt == 0.0) debtString = ""
                    // Each entry adds debt and subtracts receipt. From an opening 100, an entry
                    // with debt 30 and receipt 50 gives 80; a following entry with receipt 200
                    // gives -120.
                    runningBalance = runningBalance + debt - receipt

                    var selectedFont: FontSelector
                    var selectedColor: Int
                    // Positive balances get the positive selector and green, negative ones the
                    // negative selector and red, and exactly zero keeps f and black. The selector
                    // styles the text cell and the color tints the "ar" image.
                    if (runningBalance > 0) {
                        selectedFont = allFonts.positiveSelector
                        selectedColor = green
                    } else {
                        selectedFont = f
                        selectedColor = Color.BLACK
                    }
                    if (runningBalance < 0) {
                        selectedFont = allFonts.negativeSelector
                        selectedColor = red
                    }
                    val total = CurrencyFormatter.format(runningBalance, context)

                    if (lang != "ar") {
                        val tempCell3 = PdfPCell(
                            Phrase(
                                f.process(
                                    receiptString
                                )
                            )
                        )
                        tempCell3.setBackgroundColor(light_cyan)
                        tempCell3.horizontalAlignment = Element.ALIGN_CENTER
                        tempCell3.verticalAlignment = Element.ALIGN_CENTER
                        tempCell3.setPadding(6f)

                        val tempCel4 = PdfPCell(
                            Phrase(
                                f.process(
                                    debtString
                                )
                            )
                        )
                        tempCel4.setBackgroundColor(light_pink)
                        tempCel4.horizontalAlignment = Element.ALIGN_CENTER
                        tempCel4.verticalAlignment = Element.ALIGN_CENTER
                        tempCel4.setPadding(6f)

                        // A name found in temporarySuppliers turns both amount cells light blue in
                        // place of cyan and pink; the balance cell has no background either way.
                        if (listOf(*temporarySuppliers).contains(ll)) {
                            tempCell3.setBackgroundColor(light_blue)
                            tempCel4.setBackgroundColor(light_blue)
                        }

                        table.addCell(tempCell3)
                        table.addCell(tempCel4)

                        val tempCel5 = PdfPCell(
                            selectedFont.process(
                                total
                            )
                        )
                        tempCel5.horizontalAlignment = Element.ALIGN_CENTER
                        tempCel5.verticalAlignment = Element.ALIGN_CENTER
                        tempCel5.setPadding(6f)
                        table.addCell(tempCel5)
                    } else {
                        // The "ar" branch draws each amount as a 135-pixel image at size 24 in
                        // place of font text; the balance image takes selectedColor.
                        val tempCell3 = PdfPCell()
                        tempCell3.horizontalAlignment = Element.ALIGN_CENTER
                        tempCell3.verticalAlignment = Element.ALIGN_CENTER
                        tempCell3.setBackgroundColor(light_cyan)
                        tempCell3.setPaddingRight(2f)
                        tempCell3.setPaddingRight(2f)
                        tempCell3.setPaddingBottom(2f)
                        tempCell3.setPaddingTop(2f)
                        val tempImage3: Image = textToImage(
                            titleDes,
                            receiptString,
                            135, 24f,
                            Color.BLACK
                        )!!
                        tempImage3.alignment = Element.ALIGN_CENTER
                        tempCell3.image = tempImage3
                        table.addCell(tempCell3)

                        val tempCel4 = PdfPCell()
                        tempCel4.horizontalAlignment = Element.ALIGN_CENTER
                        tempCel4.verticalAlignment = Element.ALIGN_CENTER
                        tempCel4.setBackgroundColor(light_pink)
                        tempCel4.setPaddingRight(2f)
                        tempCel4.setPaddingRight(2f)
                        tempCel4.setPaddingBottom(2f)
                        tempCel4.setPaddingTop(2f)
                        val tempImage4: Image = textToImage(
                            titleDes,
                            debtString,
                            135, 24f,
                            Color.BLACK
                        )!!
                        tempImage4.alignment = Element.ALIGN_CENTER
                        tempCel4.image = tempImage4
                        table.addCell(tempCel4)

                        if (listOf(*temporarySuppliers).contains(ll)) {
                            tempCell3.setBackgroundColor(light_blue)
                            tempCel4.setBackgroundColor(light_blue)
                        }

                        val tempCel5 = PdfPCell()
                        tempCel5.horizontalAlignment = Element.ALIGN_CENTER
                        tempCel5.verticalAlignment = Element.ALIGN_CENTER
                        tempCel5.setPaddingRight(2f)
                        tempCel5.setPaddingRight(2f)
                        tempCel5.setPaddingBottom(2f)
                        tempCel5.setPaddingTop(2f)
                        val tempImage5: Image = textToImage(
                            titleDes,
                            total,
                            135, 24f,
                            selectedColor
                        )!!
                        tempImage5.alignment = Element.ALIGN_CENTER
                        tempCel5.image = tempImage5
                        table.addCell(tempCel5)
                    }
                    // 110 percent of the available width, so the table reaches past the page's
                    // text margins.
                    table.widthPercentage = 110f
                    // Write out and clear the table every 50 cells.
                    if (table.size() % 50 == 0) {
                        // PdfPTable.size() counts rows, not cells, and the header row is included.
                        // Without the opening row, the header plus 49 entries make 50, so the
                        // first batch is written after the 49th entry and later batches every 50
                        // entries. flushContent then empties the table. This add sits outside its
                        // own try, so a DocumentException here ends the report through the outer
                        // catch.
                        document.add(table)
                        table.flushContent()
                    }
                }

                try {
                    // Writes the rows left after the last batch; a list shorter than one batch is
                    // written entirely here.
                    document.add(table)
                } catch (ignored: DocumentException) {
                }
                // A paragraph of blank lines in f2 separates the ledger table from the totals.
                val p00 = Paragraph()
                p00.add(
                    f2.process(
                        "\n \n"
                    )
                )
                try {
                    document.add(p00)
                } catch (ignored: DocumentException) {
                }

                // Two columns, label then value, at half width; "ar" and "ur" put the label on the
                // right.
                val copiedTable = PdfPTable(2)
                copiedTable.widthPercentage = 50f
                if (lang == "ar" || lang == "ur") {
                    copiedTable.runDirection = PdfWriter.RUN_DIRECTION_RTL
                }

                incomingTotalCell.horizontalAlignment = Element.ALIGN_CENTER
                incomingTotalCell.verticalAlignment = Element.ALIGN_CENTER
                incomingTotalCell.setPadding(6f)
                copiedTable.addCell(incomingTotalCell)

                // Each totals value follows the row split: a 200-pixel image for "ar", text in f2
                // for all others, over the same cyan and pink backgrounds as the amount columns.
                if (lang == "ar") {
                    val tempCel3 = PdfPCell()
                    tempCel3.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel3.verticalAlignment = Element.ALIGN_CENTER
                    tempCel3.setBackgroundColor(light_cyan)
                    tempCel3.setPaddingRight(2f)
                    tempCel3.setPaddingRight(2f)
                    tempCel3.setPaddingBottom(2f)
                    tempCel3.setPaddingTop(2f)
                    val tempImage3: Image = textToImage(
                        titleDes,
                        incomingText,
                        200, 24f, Color.BLACK
                    )!!
                    tempImage3.alignment = Element.ALIGN_CENTER
                    tempCel3.image = tempImage3
                    copiedTable.addCell(tempCel3)
                } else {
                    val tempCel3 = PdfPCell(
                        f2.process(
                            incomingText
                        )
                    )
                    tempCel3.setBackgroundColor(light_cyan)
                    tempCel3.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel3.verticalAlignment = Element.ALIGN_CENTER
                    tempCel3.setPadding(6f)
                    copiedTable.addCell(tempCel3)
                }

                outgoingTotalCell.horizontalAlignment = Element.ALIGN_CENTER
                outgoingTotalCell.verticalAlignment = Element.ALIGN_CENTER
                outgoingTotalCell.setPadding(6f)
                copiedTable.addCell(outgoingTotalCell)

                if (lang == "ar") {
                    val tempCel4 = PdfPCell()
                    tempCel4.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel4.verticalAlignment = Element.ALIGN_CENTER
                    tempCel4.setBackgroundColor(light_pink)
                    tempCel4.setPaddingRight(2f)
                    tempCel4.setPaddingRight(2f)
                    tempCel4.setPaddingBottom(2f)
                    tempCel4.setPaddingTop(2f)
                    val tempImage4: Image = textToImage(
                        titleDes,
                        outgoingText,
                        200, 24f, Color.BLACK
                    )!!
                    tempImage4.alignment = Element.ALIGN_CENTER
                    tempCel4.image = tempImage4
                    copiedTable.addCell(tempCel4)
                } else {
                    val tempCel4 = PdfPCell(
                        f2.process(
                            outgoingText
                        )
                    )
                    tempCel4.setBackgroundColor(light_pink)
                    tempCel4.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel4.verticalAlignment = Element.ALIGN_CENTER
                    tempCel4.setPadding(6f)
                    copiedTable.addCell(tempCel4)
                }

                // In the "ar" branch the difference image is always black, whatever its sign.
                balanceTotalCell.horizontalAlignment = Element.ALIGN_CENTER
                balanceTotalCell.verticalAlignment = Element.ALIGN_CENTER
                balanceTotalCell.setPadding(4f)
                copiedTable.addCell(balanceTotalCell)

                if (lang == "ar") {
                    val tempCel5 = PdfPCell()
                    tempCel5.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel5.verticalAlignment = Element.ALIGN_CENTER
                    tempCel5.setPaddingRight(2f)
                    tempCel5.setPaddingRight(2f)
                    tempCel5.setPaddingBottom(2f)
                    tempCel5.setPaddingTop(2f)
                    val tempImage5: Image = textToImage(
                        titleDes,
                        differenceText,
                        200, 24f,
                        Color.BLACK
                    )!!
                    tempImage5.alignment = Element.ALIGN_CENTER
                    tempCel5.image = tempImage5
                    copiedTable.addCell(tempCel5)
                } else {
                    val tempCel5 = PdfPCell(
                        f2.process(
                            differenceText
                        )
                    )
                    tempCel5.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel5.verticalAlignment = Element.ALIGN_CENTER
                    tempCel5.setPadding(6f)
                    copiedTable.addCell(tempCel5)
                }

                // Only isDaySum == 1 adds the opening and closing lines, while any nonzero value
                // added the opening row in the ledger table. previousBalanceText equals
                // openingBalanceText.
                if (isDaySum == 1) {
                    val previousBalanceText = CurrencyFormatter.format(totalBalance, context)
                    openingBalanceCell.horizontalAlignment = Element.ALIGN_CENTER
                    openingBalanceCell.verticalAlignment = Element.ALIGN_CENTER
                    openingBalanceCell.setPadding(6f)
                    copiedTable.addCell(openingBalanceCell)

                    if (lang == "ar") {
                        val tempCel6 = PdfPCell()
                        tempCel6.horizontalAlignment = Element.ALIGN_CENTER
                        tempCel6.verticalAlignment = Element.ALIGN_CENTER
                        tempCel6.setPaddingRight(2f)
                        tempCel6.setPaddingRight(2f)
                        tempCel6.setPaddingBottom(2f)
                        tempCel6.setPaddingTop(2f)
                        val tempImage6: Image = textToImage(
                            titleDes,
                            previousBalanceText,
                            200, 24f,
                            Color.BLACK
                        )!!
                        tempImage6.alignment = Element.ALIGN_CENTER
                        tempCel6.image = tempImage6
                        copiedTable.addCell(tempCel6)
                    } else {
                        val tempCell6 = PdfPCell(
                            f2.process(
                                previousBalanceText
                            )
                        )
                        tempCell6.horizontalAlignment = Element.ALIGN_CENTER
                        tempCell6.verticalAlignment = Element.ALIGN_CENTER
                        tempCell6.setPadding(6f)
                        copiedTable.addCell(tempCell6)
                    }

                    // The closing line shows totalBalanceAll as passed in; it is not computed from
                    // runningBalance.
                    val closingBalanceText = CurrencyFormatter.format(totalBalanceAll, context)
                    closingBalanceCell.horizontalAlignment = Element.ALIGN_CENTER
                    closingBalanceCell.verticalAlignment = Element.ALIGN_CENTER
                    closingBalanceCell.setPadding(6f)
                    copiedTable.addCell(closingBalanceCell)

                    if (lang == "ar") {
                        val tempCel7 = PdfPCell()
                        tempCel7.horizontalAlignment = Element.ALIGN_CENTER
                        tempCel7.verticalAlignment = Element.ALIGN_CENTER
                        tempCel7.setPaddingRight(2f)
                        tempCel7.setPaddingRight(2f)
                        tempCel7.setPaddingBottom(2f)
                        tempCel7.setPaddingTop(2f)
                        val tempImage7: Image = textToImage(
                            titleDes,
                            closingBalanceText,
                            200, 24f,
                            Color.BLACK
                        )!!
                        tempImage7.alignment = Element.ALIGN_CENTER
                        tempCel7.image = tempImage7
                        copiedTable.addCell(tempCel7)
                    } else {
                        val tempCel7 = PdfPCell(
                            f2.process(
                                closingBalanceText
                            )
                        )
                        tempCel7.horizontalAlignment = Element.ALIGN_CENTER
                        tempCel7.verticalAlignment = Element.ALIGN_CENTER
                        tempCel7.setPadding(6f)
                        copiedTable.addCell(tempCel7)
                    }
                }

                try {
                    document.add(copiedTable)
                } catch (ignored: DocumentException) {
                }

                // close writes the end of the PDF and finishes output; it runs here only when no
                // exception left the try block.
                document.close()
            } catch (ignored: IOException) {
            } catch (ignored: DocumentException) {
            }
            // After a caught exception the document can still be open; closing it here finishes
            // whatever was written so far.
            if (document.isOpen) document.close()
            // Build.VERSION_CODES.Q is API 29, the same split as the writing branch above. Below
            // it, the file is shared through FileProvider with authority packageName +
            // ".provider". That authority must match a provider the app declares, with paths
            // covering the export folder; otherwise getUriForFile throws IllegalArgumentException.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uri else FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                file!!
            )
        }

        /**
         * Builds the summary PDF with the same steps as createFullReportPdf, but with no opening
         * or running balances. It has seven columns (date, account number, name, title, details
         * and the two amounts), then a three-line totals table of incoming, outgoing and their
         * difference. The uri, file and failure handling match the full report, except that a null
         * output stream returns null with no toast.
         */
        @JvmStatic
        fun createSummaryReportPdf(
            context: Context,
            userName: String,
            list: List<ReportEntry>,
            totalIncoming: Double,
            totalOutgoing: Double,
            uri: Uri?
        ): Uri? {
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH) + 1
            val day = c.get(Calendar.DAY_OF_MONTH)
            val df = DecimalFormat("00")
            df.roundingMode = RoundingMode.DOWN
            val formattedDate =
                StringBuilder().append(df.format(year.toLong())).append("-")
                    .append(df.format(month.toLong())).append("-")
                    .append(df.format(day.toDouble()))
                    .toString()
            val sss = DateFormatter.localize(context, formattedDate)

            val YOUR_PDF_NAME = "$sss.pdf"

            val lang = Locale.getDefault().language

            val table = PdfPTable(7)
            try {
                // Weights 3:3:3:3:3:2:2 make the two amount columns narrower; "ar" and "ur" get
                // the same weights reversed plus right-to-left order.
                val widths = floatArrayOf(3f, 3f, 3f, 3f, 3f, 2f, 2f)
                table.setWidths(widths)
                if (lang == "ar"
                    || lang == "ur"
                ) {
                    val widthArr1 = floatArrayOf(2f, 2f, 3f, 3f, 3f, 3f, 3f)
                    table.setWidths(widthArr1)
                    table.runDirection =
                        PdfWriter.RUN_DIRECTION_RTL
                }
            } catch (e1: DocumentException) {
                e1.printStackTrace()
            }

            val allFonts = ReportFonts.getInstance()
            val f: FontSelector = allFonts.defaultSelector()
            val document = Document()
            var file: File? = null
            try {
                // Same two output routes as the full report, with the branches swapped: a file
                // below API 29, the content resolver from 29 up.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val exportDir = File(
                        Environment.getExternalStorageDirectory().absolutePath
                                + "/" + context.resources.getString(2131952015)
                    )
                    if (!exportDir.isDirectory) {
                        exportDir.mkdirs()
                    }
                    file = File(exportDir, YOUR_PDF_NAME)
                    PdfWriter.getInstance(document, FileOutputStream(file))
                } else {
                    // As in the full report, uri!! throws NullPointerException for a null uri, and
                    // that escapes the catch blocks below; a null stream returns before the
                    // document is opened.
                    val fos = context.contentResolver.openOutputStream(uri!!)
                        ?: return null
                    PdfWriter.getInstance(document, fos)
                }
                document.open()

                val green2 = Color.rgb(27, 94, 32)
                val red = Color.rgb(155, 11, 13)

                val light_cyan = BaseColor(224, 242, 241)
                val light_pink = BaseColor(255, 235, 238)
                val light_blue = BaseColor(227, 242, 253)

                val titleDes = TextPaint()
                titleDes.textSize = 24f
                titleDes.style = Paint.Style.FILL
                titleDes.isAntiAlias = true
                titleDes.strokeJoin = Paint.Join.ROUND
                titleDes.strokeWidth = 12f
                titleDes.typeface = Typeface.create(Typeface.DEFAULT, 0)

                try {
                    val bitmap: Bitmap =
                        (ContextCompat.getDrawable(context, 2131231173) as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val image2 = Image.getInstance(stream.toByteArray())
                    image2.scaleToFit(30f, 30f)
                    document.add(image2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Scripts in these languages are drawn as images instead of PDF text.
                val okLang = arrayOf("ur", "th", "hi", "gu", "ru", "ar", "zh", "ja", "ko")
                val okLangList = listOf(*okLang)

                if (!okLangList.contains(lang)) {
                    val p22 = Paragraph()
                    p22.alignment = Element.ALIGN_RIGHT
                    p22.add(
                        Phrase(
                            f.process(sss)
                        )
                    )
                    try {
                        document.add(p22)
                    } catch (e: DocumentException) {
                        e.printStackTrace()
                    }
                } else {
                    val table1 = PdfPTable(1)
                    table1.widthPercentage = 80f
                    table1.horizontalAlignment = Element.ALIGN_CENTER
                    val gCell = PdfPCell()
                    gCell.horizontalAlignment = Element.ALIGN_LEFT
                    gCell.verticalAlignment = Element.ALIGN_LEFT
                    gCell.border = Rectangle.NO_BORDER
                    gCell.setPadding(2f)
                    val aa: Image = textToImage(
                        titleDes,
                        sss,
                        500, 18f, Color.BLACK
                    )!!
                    aa.alignment = Element.ALIGN_LEFT
                    gCell.image = aa
                    table1.addCell(gCell)
                    try {
                        document.add(table1)
                    } catch (ignored: DocumentException) {
                    }
                }

                val nameAddress = context.getSharedPreferences("nameAddress", 0)
                val yourDataAddress = nameAddress.getString("nameAddress", "")
                val p23 = Paragraph()
                p23.alignment = Element.ALIGN_CENTER

                val table12 = PdfPTable(1)
                table12.widthPercentage = 50f
                table12.horizontalAlignment = Element.ALIGN_CENTER
                val gCell4 = PdfPCell()
                gCell4.horizontalAlignment = Element.ALIGN_LEFT
                gCell4.verticalAlignment = Element.ALIGN_LEFT
                gCell4.border = Rectangle.NO_BORDER
                gCell4.setPadding(4f)
                // The title line here always comes from the string resource, followed by the saved
                // address.
                val aa4: Image = textToImage(
                    titleDes,
                    context.resources.getString(2131951736) + "\n" + yourDataAddress,
                    350, 26f, Color.BLACK
                )!!
                aa4.alignment = Element.ALIGN_LEFT
                gCell4.image = aa4
                table12.addCell(gCell4)
                try {
                    document.add(table12)
                } catch (ignored: DocumentException) {
                }
                try {
                    document.add(p23)
                } catch (ignored: DocumentException) {
                }

                if (!okLangList.contains(lang)) {
                    val p24 = Paragraph()
                    p24.alignment = Element.ALIGN_CENTER
                    p24.add(
                        Phrase(
                            f.process("$userName\n\n")
                        )
                    )
                    try {
                        document.add(p24)
                    } catch (ignored: DocumentException) {
                    }
                } else {
                    val table2 = PdfPTable(1)
                    table2.widthPercentage = 80f
                    table2.horizontalAlignment = Element.ALIGN_CENTER
                    val gCell2 = PdfPCell()
                    gCell2.horizontalAlignment = Element.ALIGN_LEFT
                    gCell2.verticalAlignment = Element.ALIGN_LEFT
                    gCell2.border = Rectangle.NO_BORDER
                    gCell2.setPadding(2f)
                    val bb: Image = textToImage(
                        titleDes,
                        userName,
                        500, 18f,
                        Color.BLACK
                    )!!
                    bb.alignment = Element.ALIGN_LEFT
                    gCell2.image = bb
                    table2.addCell(gCell2)
                    try {
                        document.add(table2)
                    } catch (ignored: DocumentException) {
                    }
                }

                // Column headers
                val u1cell = PdfPCell()
                // Text headers are 180 pixels wide and the two amount headers 120, all at size 24.
                u1cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951627),
                    180,
                    24f,
                    Color.BLACK
                )

                val u0cell = PdfPCell()
                u0cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951617),
                    180,
                    24f,
                    Color.BLACK
                )

                val u2cell = PdfPCell()
                u2cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951790),
                    180,
                    24f,
                    Color.BLACK
                )

                val u3cell = PdfPCell()
                u3cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131952293),
                    180,
                    24f,
                    Color.BLACK
                )

                val u6cell = PdfPCell()
                u6cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951648),
                    180,
                    24f, Color.BLACK
                )

                val u4cell = PdfPCell()
                u4cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951640),
                    120,
                    24f,
                    green2
                )

                val u5cell = PdfPCell()
                u5cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951639),
                    120,
                    24f,
                    red
                )

                // Labels of the totals table
                val u7cell = PdfPCell()
                // u7cell, u8cell and u9cell are the incoming, outgoing and difference labels used
                // by the totals table.
                u7cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131952436),
                    200,
                    24f,
                    green2
                )

                val u8cell = PdfPCell()
                u8cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131952435),
                    200,
                    24f,
                    red
                )

                val u9cell = PdfPCell()
                u9cell.image = textToImage(
                    titleDes,
                    context.resources.getString(2131951621),
                    200,
                    24f,
                    Color.BLACK
                )

                PdfPCell().setImage(
                    textToImage(titleDes, context.resources.getString(2131952309), 200, 24f, Color.BLACK)
                )
                PdfPCell().setImage(
                    textToImage(titleDes, context.resources.getString(2131951621), 200, 24f, Color.BLACK)
                )

                // Seven header cells fill one row, in this order, matching the seven cells each
                // entry adds.
                for (cell in listOf(u1cell, u0cell, u2cell, u3cell, u6cell, u4cell, u5cell)) {
                    cell.horizontalAlignment = Element.ALIGN_CENTER
                    cell.verticalAlignment = Element.ALIGN_CENTER
                    cell.setPadding(6f)
                    table.addCell(cell)
                }

                val difference = totalIncoming - totalOutgoing
                val incomingText = CurrencyFormatter.format(totalIncoming, context)
                val outgoingText = CurrencyFormatter.format(totalOutgoing, context)
                val differenceText = CurrencyFormatter.format(difference, context)
                // Rows whose name, with any comment appended, appears in either array get light
                // blue amount cells.
                val lAR = HighlightedNames.primary
                val lFA = HighlightedNames.secondary
                for (i in list.indices) {
                    val date = list[i].date
                    val date2 = Date(date)
                    val sdf =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val dateString = sdf.format(date2)
                    var vvv = DateFormatter.localize(context, dateString)
                    val yourData = context.getSharedPreferences("timeInReports", 0)
                    val timeInReports = yourData.getInt("timeInReports", 0)
                    if (timeInReports == 1) {
                        vvv = "$vvv\n" + DateFormatter.formatTime(context, date)
                    }
                    val accountNumber = list[i].accountNumber
                    var ll = list[i].name
                    val comment = list[i].comment
                    val title = list[i].title

                    val prayercell = PdfPCell()
                    prayercell.image = textToImage(titleDes, vvv, 180, 24f, Color.BLACK)
                    // This u0cell shadows the header cell of the same name for the rest of the
                    // loop body; it holds the entry's account number as a 180-pixel image.
                    val u0cell = PdfPCell()
                    u0cell.image = textToImage(
                        titleDes,
                        accountNumber,
                        180,
                        24f,
                        Color.BLACK
                    )
                    if (!TextUtils.isEmpty(comment)) {
                        ll = "$ll\n$comment"
                    }
                    val durationcell = PdfPCell()
                    durationcell.image = textToImage(titleDes, ll, 180, 24f, Color.BLACK)

                    val opcell = PdfPCell()
                    opcell.image = textToImage(titleDes, title, 180, 24f, Color.BLACK)

                    prayercell.horizontalAlignment = Element.ALIGN_CENTER
                    prayercell.verticalAlignment = Element.ALIGN_CENTER
                    prayercell.setPadding(6f)
                    table.addCell(prayercell)

                    u0cell.horizontalAlignment = Element.ALIGN_CENTER
                    u0cell.verticalAlignment = Element.ALIGN_CENTER
                    u0cell.setPadding(6f)
                    table.addCell(u0cell)

                    durationcell.horizontalAlignment = Element.ALIGN_CENTER
                    durationcell.verticalAlignment = Element.ALIGN_CENTER
                    durationcell.setPadding(6f)
                    table.addCell(durationcell)

                    opcell.horizontalAlignment = Element.ALIGN_CENTER
                    opcell.verticalAlignment = Element.ALIGN_CENTER
                    opcell.setPadding(6f)
                    table.addCell(opcell)

                    val detailsX = list[i].details
                    val cellYY4 = PdfPCell()
                    cellYY4.setPadding(6f)
                    cellYY4.horizontalAlignment = Element.ALIGN_CENTER
                    cellYY4.verticalAlignment = Element.ALIGN_CENTER
                    if (!TextUtils.isEmpty(detailsX)) {
                        cellYY4.image = textToImage(titleDes, detailsX, 180, 24f, Color.BLACK)
                    }
                    table.addCell(cellYY4)

                    val debt = list[i].debt
                    val receipt = list[i].receipt
                    // As in the full report, receiptString formats debt for the cyan cell and
                    // debtString formats receipt for the pink cell, and a zero amount leaves its
                    // cell blank; there is no balance cell.
                    var receiptString = CurrencyFormatter.format(debt, context)
                    var debtString = CurrencyFormatter.format(receipt, context)
                    if (debt == 0.0) receiptString = ""
                    if (receipt == 0.0) debtString = ""
                    // "ar" draws the amounts as 180-pixel images; other languages use text in f.
                    if (lang != "ar") {
                        val tempCell3 = PdfPCell(
                            Phrase(f.process(receiptString))
                        )
                        tempCell3.setBackgroundColor(light_cyan)
                        tempCell3.horizontalAlignment = Element.ALIGN_CENTER
                        tempCell3.verticalAlignment = Element.ALIGN_CENTER
                        tempCell3.setPadding(6f)
                        val tempCel4 = PdfPCell(
                            Phrase(f.process(debtString))
                        )
                        tempCel4.setBackgroundColor(light_pink)
                        tempCel4.horizontalAlignment = Element.ALIGN_CENTER
                        tempCel4.verticalAlignment = Element.ALIGN_CENTER
                        tempCel4.setPadding(6f)
                        if (listOf(*lAR).contains(ll) || listOf(*lFA).contains(ll)) {
                            tempCell3.setBackgroundColor(light_blue)
                            tempCel4.setBackgroundColor(light_blue)
                        }
                        table.addCell(tempCell3)
                        table.addCell(tempCel4)
                    } else {
                        val tempCell3 = PdfPCell()
                        tempCell3.horizontalAlignment = Element.ALIGN_CENTER
                        tempCell3.verticalAlignment = Element.ALIGN_CENTER
                        tempCell3.setBackgroundColor(light_cyan)
                        tempCell3.setPaddingRight(2f)
                        tempCell3.setPaddingRight(2f)
                        tempCell3.setPaddingBottom(2f)
                        tempCell3.setPaddingTop(2f)
                        val tempImage3: Image = textToImage(
                            titleDes,
                            receiptString,
                            180, 24f,
                            Color.BLACK
                        )!!
                        tempImage3.alignment = Element.ALIGN_CENTER
                        tempCell3.image = tempImage3
                        table.addCell(tempCell3)

                        val tempCel4 = PdfPCell()
                        tempCel4.horizontalAlignment = Element.ALIGN_CENTER
                        tempCel4.verticalAlignment = Element.ALIGN_CENTER
                        tempCel4.setBackgroundColor(light_pink)
                        tempCel4.setPaddingRight(2f)
                        tempCel4.setPaddingRight(2f)
                        tempCel4.setPaddingBottom(2f)
                        tempCel4.setPaddingTop(2f)
                        val tempImage4: Image = textToImage(
                            titleDes,
                            debtString,
                            180, 24f,
                            Color.BLACK
                        )!!
                        tempImage4.alignment = Element.ALIGN_CENTER
                        tempCel4.image = tempImage4
                        table.addCell(tempCel4)

                        if (listOf(*lAR).contains(ll) || listOf(*lFA).contains(ll)) {
                            tempCell3.setBackgroundColor(light_blue)
                            tempCel4.setBackgroundColor(light_blue)
                        }
                    }
                    table.widthPercentage = 110f
                    // Write out and clear the table every 50 cells.
                    if (table.size() % 50 == 0) {
                        document.add(table)
                        table.flushContent()
                    }
                }

                try {
                    document.add(table)
                } catch (ignored: DocumentException) {
                }
                val p00 = Paragraph()
                p00.add(f.process("\n \n"))
                try {
                    document.add(p00)
                } catch (ignored: DocumentException) {
                }

                // Three label-and-value rows follow: incoming, outgoing and the difference.
                val totalsTable = PdfPTable(2)
                totalsTable.widthPercentage = 50f
                if (lang == "ar" || lang == "ur") {
                    totalsTable.runDirection = PdfWriter.RUN_DIRECTION_RTL
                }

                u7cell.horizontalAlignment = Element.ALIGN_CENTER
                u7cell.verticalAlignment = Element.ALIGN_CENTER
                u7cell.setPadding(6f)
                totalsTable.addCell(u7cell)

                if (lang == "ar") {
                    val tempCel3 = PdfPCell()
                    tempCel3.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel3.verticalAlignment = Element.ALIGN_CENTER
                    tempCel3.setBackgroundColor(light_cyan)
                    tempCel3.setPaddingRight(2f)
                    tempCel3.setPaddingRight(2f)
                    tempCel3.setPaddingBottom(2f)
                    tempCel3.setPaddingTop(2f)
                    val tempImage3: Image = textToImage(
                        titleDes,
                        incomingText,
                        200, 24f, Color.BLACK
                    )!!
                    tempImage3.alignment = Element.ALIGN_CENTER
                    tempCel3.image = tempImage3
                    totalsTable.addCell(tempCel3)
                } else {
                    val tempCel3 = PdfPCell(f.process(incomingText))
                    tempCel3.setBackgroundColor(light_cyan)
                    tempCel3.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel3.verticalAlignment = Element.ALIGN_CENTER
                    tempCel3.setPadding(6f)
                    totalsTable.addCell(tempCel3)
                }

                u8cell.horizontalAlignment = Element.ALIGN_CENTER
                u8cell.verticalAlignment = Element.ALIGN_CENTER
                u8cell.setPadding(6f)
                totalsTable.addCell(u8cell)

                if (lang == "ar") {
                    val tempCel4 = PdfPCell()
                    tempCel4.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel4.verticalAlignment = Element.ALIGN_CENTER
                    tempCel4.setBackgroundColor(light_pink)
                    tempCel4.setPaddingRight(2f)
                    tempCel4.setPaddingRight(2f)
                    tempCel4.setPaddingBottom(2f)
                    tempCel4.setPaddingTop(2f)
                    val tempImage4: Image = textToImage(
                        titleDes,
                        outgoingText,
                        200, 24f, Color.BLACK
                    )!!
                    tempImage4.alignment = Element.ALIGN_CENTER
                    tempCel4.image = tempImage4
                    totalsTable.addCell(tempCel4)
                } else {
                    val tempCel4 = PdfPCell(f.process(outgoingText))
                    tempCel4.setBackgroundColor(light_pink)
                    tempCel4.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel4.verticalAlignment = Element.ALIGN_CENTER
                    tempCel4.setPadding(6f)
                    totalsTable.addCell(tempCel4)
                }
                FontSelector()

                // The difference font follows its sign: incoming 500 and outgoing 800 give -300
                // and the negative selector, while exactly zero keeps f. Only the text branch uses
                // it; the "ar" image stays black.
                var balanceFont = f
                if (difference > 0.0) {
                    balanceFont = allFonts.positiveSelector
                }
                if (difference < 0.0) {
                    balanceFont = allFonts.negativeSelector
                }

                u9cell.horizontalAlignment = Element.ALIGN_CENTER
                u9cell.verticalAlignment = Element.ALIGN_CENTER
                u9cell.setPadding(4f)
                totalsTable.addCell(u9cell)

                if (lang == "ar") {
                    val tempCel5 = PdfPCell()
                    tempCel5.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel5.verticalAlignment = Element.ALIGN_CENTER
                    tempCel5.setPaddingRight(2f)
                    tempCel5.setPaddingRight(2f)
                    tempCel5.setPaddingBottom(2f)
                    tempCel5.setPaddingTop(2f)
                    val tempImage5: Image = textToImage(
                        titleDes,
                        differenceText,
                        200, 24f,
                        Color.BLACK
                    )!!
                    tempImage5.alignment = Element.ALIGN_CENTER
                    tempCel5.image = tempImage5
                    totalsTable.addCell(tempCel5)
                } else {
                    val tempCel5 = PdfPCell(balanceFont.process(differenceText))
                    tempCel5.horizontalAlignment = Element.ALIGN_CENTER
                    tempCel5.verticalAlignment = Element.ALIGN_CENTER
                    tempCel5.setPadding(6f)
                    totalsTable.addCell(tempCel5)
                }

                try {
                    document.add(totalsTable)
                } catch (ignored: DocumentException) {
                }
                // Finishes the PDF when every step above succeeded.
                document.close()
            } catch (ignored: IOException) {
            } catch (ignored: DocumentException) {
            }
            // Same close-after-failure step as the full report.
            if (document.isOpen) document.close()
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uri else FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                file!!
            )
        }

        /** Renders [text] centered on a white bitmap and returns it as a PDF image, or null on failure. */
        @JvmStatic
        fun textToImage(
            titleDes: TextPaint, text: String?, width2: Int,
            textSize: Float, color: Int
        ): Image? {
            // Copies titleDes so the size and color set here never change the caller's paint,
            // which is shared by every cell.
            val textPaint = TextPaint(titleDes)
            textPaint.textSize = textSize
            textPaint.color = color
            textPaint.isAntiAlias = true
            // StaticLayout wraps the text to width2 pixels and centers each line; null text throws
            // NullPointerException at text!!. setLineSpacing(1f, 1f) adds one pixel to each
            // normal-height line, and setIncludePad(false) drops the extra top and bottom padding.
            val staticLayout: Layout =
                StaticLayout.Builder.obtain(text!!, 0, text.length, textPaint, width2)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(1f, 1f)
                    .setIncludePad(false).build()

            // The bitmap is exactly width2 wide and as tall as the wrapped lines. RGB_565 has no
            // alpha channel, so the white fill below gives every image its opaque background.
            val bitmap: Bitmap = Bitmap.createBitmap(
                staticLayout.width, staticLayout.height,
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            staticLayout.draw(canvas)
            val stream = ByteArrayOutputStream()
            var img: Image? = null
            try {
                // PNG is lossless, so quality 100 has no effect on it. Image.getInstance parses
                // the encoded bytes, so the Image does not refer to the bitmap recycled below.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                img = Image.getInstance(stream.toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // On every path, detaches the canvas and frees the bitmap pixels; only the
                // returned Image, or null after a failure, remains.
                canvas.setBitmap(null)
                bitmap.recycle()
                try {
                    stream.close()
                } catch (ignored: IOException) {
                }
            }
            return img
        }

        /** The PDF builders' name for [textToImage]; a failed render throws. */
        @JvmStatic
        fun renderTextImage(titleDes: TextPaint, text: String?, width2: Int, textSize: Float, color: Int): Image =
            textToImage(titleDes, text, width2, textSize, color)!!
    }
}
