/*
 * Provides an abstract base whose F inserts one entity on a caller's SQLite connection and reports
 * the new row id, leaving the SQL text to z and the binding to q. Alongside it sit stateless
 * helpers: duration values packed into a Long, flag tests, byte swapping, saturating parsing,
 * bind-argument and bounds checks, a permission and app-op check, and jxl workbook creation. Most
 * of the file builds two-element arrays holding a start and an end string for a day, week, month,
 * financial or calendar year. Each of those methods makes its own Calendar and
 * DecimalFormat("00"), so nothing is shared between calls. Only the Context-taking range methods
 * read SharedPreferences.
 */
package com.bumptech.glide

import android.app.AppOpsManager
import android.app.UiModeManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process
import android.view.View
import android.view.ViewParent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.activity.SystemBarStyle as BarStyle
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection as DbConnection
import androidx.sqlite.SQLiteStatement as DbStatement
import androidx.sqlite.db.SupportSQLiteProgram as ArgBinder
import jxl.Workbook
import jxl.WorkbookSettings as WorkbookOptions
import jxl.write.WritableWorkbook as WorkbookWriter
import outline.FormatSteps
import java.util.concurrent.TimeUnit as TimeScale
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

/**
 * F prepares whatever string z returns and passes each prepared statement, together with the
 * entity, to q. A subclass therefore decides both the statement text and how every entity is bound
 * to it.
 */
abstract class e_2 {

    /**
     * Returns the id of the inserted row or -1. The statement is stepped exactly once, so one call
     * executes the insert at most once. The changed-row count and last_insert_rowid are both read
     * on the same connection afterwards, and SQLite keeps those values per connection. The
     * connection passed in must therefore be the one that ran the insert, with no other write on
     * it in between.
     */
    fun F(connection: DbConnection, o: Any?): Long {
        if (o == null) {
            return -1
        }
        // use closes the statement even when q or step throws. The exception then leaves F without
        // producing -1.
        connection.prepare(z()).use { statement ->
            q(statement, o)
            statement.step()
        }
        // The insert statement has already been closed by use before the row id is read. A null
        // entity or a zero count of changed rows yields -1.
        return if (getTotalChangedRows(connection) != 0) {
            // A second statement on the same connection reads the id. SELECT last_insert_rowid()
            // yields one row, so its column 0 is read after a single step.
            connection.prepare("SELECT last_insert_rowid()").use { statementLastInsertedRowId ->
                statementLastInsertedRowId.step()
                statementLastInsertedRowId.getLong(0)
            }
        } else {
            -1
        }
    }

    abstract fun z(): String

    abstract fun q(statement: DbStatement, entity: Any)

    @Throws(IOException::class)
    abstract fun V(bytes: ByteArray, offset: Int, byteCount: Int)

    abstract fun P(statusBarStyle: BarStyle,
                   navigationBarStyle: BarStyle,
                   window: Window,
                   view: View,
                   statusBarIsDark: Boolean,
                   navigationBarIsDark: Boolean
    )

    /**
     * The body is empty, so a subclass that does not override n leaves the window untouched.
     */
    open fun n(window: Window) {}

    companion object {
        @JvmField
        var a_5: UiModeManager? = null

        @JvmStatic
        @Throws(IOException::class)
        fun A(file: File, options: WorkbookOptions): WorkbookWriter {
            // createWorkbook(File) truncates an existing file. B instead writes to a stream the
            // caller supplies.
            return Workbook.createWorkbook(file, options)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun B(outputStream: OutputStream, options: WorkbookOptions): WorkbookWriter {
            return Workbook.createWorkbook(outputStream, options)
        }

        // Packs a millisecond value with the low bit set.
        @JvmStatic
        fun C(millis: Long): Long = (millis shl 1) + 1L

        /**
         * Chooses the nanosecond form when millis times one million still fits under the packing
         * bound. Otherwise it falls back to the millisecond form, clamped so that the shift in C
         * cannot overflow, because 2 × 4611686018427387903 + 1 equals Long.MAX_VALUE. Example:
         * D(5) gives E(5000000) = 10000000, which is even. D(5000000000000) lies past the upper
         * limit and gives C(5000000000000) = 10000000000001, which is odd.
         */
        @JvmStatic
        fun D(millis: Long): Long {
            // The limits are the bound divided by one million. The largest accepted value,
            // 4611686018426, becomes 4611686018426000000 nanoseconds, which is still at or below
            // 4611686018427387903.
            if (-4611686018426L <= millis && millis < 4611686018427L) {
                return E(millis * 1000000)
            }
            return C(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        // Packs a nanosecond value with the low bit clear.
        @JvmStatic
        fun E(nanos: Long): Long = nanos shl 1

        /**
         * Returns true whenever bit 0x8000 (32768) is set, whatever other bits come with it. For
         * example, 32783 and 33023 both pass, and 15 does not.
         */
        @JvmStatic
        fun H(authenticators: Int): Boolean = (authenticators and 0x8000) != 0

        /**
         * Matches exact values only, not subsets of bits, so a combination that is not listed
         * returns false. 32783 is 32768 + 15 and 33023 is 32768 + 255. Example: 16 returns false,
         * and 0 returns true.
         */
        @JvmStatic
        fun J(authenticators: Int): Boolean = when (authenticators) {
            15, 255 -> true
            // 32768 on its own is accepted only from SDK 30 onward.
            32768 -> Build.VERSION.SDK_INT >= 30
            // The combined value 32783 is rejected only on SDK 28 and 29.
            32783 -> Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29
            33023, 0 -> true
            else -> false
        }

        @JvmStatic
        fun L(info: EditorInfo, inputConnection: InputConnection?, view: TextView) {
            if (inputConnection != null) {
                if (info.hintText != null) {
                    return
                }
                var parent: ViewParent? = view.getParent()
                while (true) {
                    val parent2 = parent
                    parent = null
                    if (parent2 is View) {
                        parent = parent2.parent
                    } else {
                        return
                    }
                }
            }
        }

        /**
         * Reverses the byte order of an Int. The top byte is isolated by the inverted 0xffffff
         * mask and moved down with ushr, so no sign bits are shifted in. Example: 0x11223344
         * becomes 0x44332211, and applying O twice restores the input.
         */
        @JvmStatic
        fun O(value: Int): Int =
            ((value and 0xff) shl 24) or
                ((0xffffff.inv() and value) ushr 24) or
                ((0xff0000 and value) ushr 8) or
                ((0xff00 and value) shl 8)

        /**
         * Units up to SECONDS go straight to nanoseconds. Even Int.MAX_VALUE seconds is about 2.1
         * × 10^18 ns, which is below the 4.6 × 10^18 bound, so the shift in E cannot overflow.
         * Larger units such as MINUTES or DAYS can exceed the bound, so they pass through the
         * range check in T.
         */
        @JvmStatic
        fun S(value: Int, unit: TimeScale): Long {
            // TimeUnit is an enum ordered from NANOSECONDS upward, so this comparison selects
            // NANOSECONDS, MICROSECONDS, MILLISECONDS and SECONDS.
            if (unit <= TimeScale.SECONDS) {
                return E(TimeScale.NANOSECONDS.convert(value.toLong(), unit))
            }
            return T(value.toLong(), unit)
        }

        /**
         * Packs a duration of any unit. Values convertible within the bound are stored as
         * nanoseconds, and anything larger is stored as milliseconds clamped to
         * ±4611686018427387903. Example: T(3, HOURS) is 10800000000000 ns, which is stored as
         * 21600000000000.
         */
        @JvmStatic
        fun T(value: Long, unit: TimeScale): Long {
            val nanoseconds = TimeScale.NANOSECONDS
            // TimeUnit.convert truncates, so maxInUnit is the largest whole count of the unit
            // whose nanoseconds stay under the bound. For MILLISECONDS it is 4611686018426.
            val maxInUnit = unit.convert(4611686018426999999L, nanoseconds)
            if (-maxInUnit <= value && value <= maxInUnit) {
                return E(nanoseconds.convert(value, unit))
            }
            val milliseconds = TimeScale.MILLISECONDS
            // TimeUnit.convert saturates at Long.MIN_VALUE or Long.MAX_VALUE for huge inputs. The
            // clamp then brings the result back into the range that C can shift.
            return C(milliseconds.convert(value, unit).coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        /**
         * Parses a signed decimal Long, but saturates long input by its length instead of its
         * value. Example: "-00012" is short, so it goes straight to toLong and gives -12.
         * "12345678901234567" has 17 characters after the sign and leading zeros, so it returns
         * Long.MAX_VALUE without being parsed, even though it would fit. Input starting with '-'
         * saturates to Long.MIN_VALUE instead.
         */
        @JvmStatic
        fun M(text: String): Long {
            val length = text.length
            // A single leading '+' or '-' is excluded from the length count.
            val signChar = if (length > 0 && text[0] in "+-") 1 else 0
            if (length - signChar > 16) {
                var numericStart = signChar
                var i = signChar
                // Zeros advance numericStart only while they run on from the start, so a zero
                // after a nonzero digit counts as a digit. The first non-digit ends the scan.
                // Example: "+" followed by 18 zeros and then "1" leaves numericStart at 19, so one
                // character is counted and the text is parsed normally as 1.
                outer@ while (i < length) {
                    when (text[i]) {
                        '0' -> if (numericStart == i) numericStart++
                        !in '1'..'9' -> break@outer
                    }
                    i++
                }
                // The count covers every character after the leading zeros, including any text
                // after a non-digit.
                if (length - numericStart > 16) {
                    return if (text[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            // The '+' is removed before toLong only when a digit follows it. "+" alone or "+x" is
            // passed to toLong unchanged.
            return if (text.startsWith("+") && length > 1 && text[1] in '0'..'9') {
                text.substring(1).toLong()
            } else {
                text.toLong()
            }
        }

        /**
         * Appends count question marks separated by commas, with no trailing comma. Example: count
         * 3 appends "?,?,?", and a count of 0 or less appends nothing.
         */
        @JvmStatic
        fun o(count: Int, builder: StringBuilder) {
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * Compares byteCount bytes starting at aOffset in a and at bOffset in b, and returns false
         * at the first mismatch. No ranges are checked here, so an offset plus byteCount past
         * either array raises ArrayIndexOutOfBoundsException. t can check such a range beforehand.
         * A byteCount of 0 returns true.
         */
        @JvmStatic
        fun p(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        /**
         * Binds each element to its SQL parameter. A null array binds nothing.
         */
        @JvmStatic
        fun r(binder: ArgBinder, args: Array<Any?>?) {
            if (args != null) {
                val length = args.size
                var index = 0
                while (index < length) {
                    val arg = args[index]
                    // index is incremented before the bind, which makes the SQLite parameter
                    // indices 1-based, so args[0] goes to parameter 1.
                    index++
                    when (arg) {
                        // A Float is widened to double. Every integer type, and Boolean as 1 or 0,
                        // goes through bindLong. Any other type throws IllegalArgumentException,
                        // and parameters bound before it stay bound.
                        null -> binder.bindNull(index)
                        is ByteArray -> binder.bindBlob(index, arg)
                        is Float -> binder.bindDouble(index, arg.toDouble())
                        is Double -> binder.bindDouble(index, arg)
                        is Long -> binder.bindLong(index, arg)
                        is Int -> binder.bindLong(index, arg.toLong())
                        is Short -> binder.bindLong(index, arg.toLong())
                        is Byte -> binder.bindLong(index, arg.toLong())
                        is String -> binder.bindString(index, arg)
                        is Boolean -> binder.bindLong(index, if (arg) 1L else 0L)
                        else -> throw IllegalArgumentException(
                            "Cannot bind " + arg + " at index " + index +
                                " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
            }
        }

        /**
         * Throws unless the range offset..offset + byteCount fits within size. Example: size 10,
         * offset 4 and byteCount 7 fails because 6 < 7. byteCount 6 passes, and so do offset 10
         * with byteCount 0.
         */
        @JvmStatic
        fun t(size: Long, offset: Long, byteCount: Long) {
            // OR-ing offset and byteCount gives a negative result exactly when either one is
            // negative. Comparing size - offset with byteCount avoids computing offset +
            // byteCount, which could overflow.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    StringBuilder("size=").append(size).append(" offset=").append(offset).append(" byteCount=")
                        .append(byteCount).toString()
                )
            }
        }

        /**
         * Checks a permission for this process's own pid and uid. Returns 0 when the permission is
         * granted and its app op, if any, is allowed. Returns -1 when the permission is denied or
         * no package is found for the uid. Returns -2 when the app op reports any mode other than
         * 0.
         */
        @JvmStatic
        fun u(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            val packageName: String? = context.packageName

            // -1 is PackageManager.PERMISSION_DENIED. A denial returns before any app op is
            // consulted.
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }

            // A permission with no app op is settled by the runtime check alone and returns 0.
            val appOp = AppOpsManager.permissionToOp(permission) ?: return 0

            // This is reached only when the context reports no package name. The first package
            // registered for the uid is used instead, and an absent or empty list returns -1.
            val effectivePackageName: String = packageName ?: run {
                val packageNames: Array<String>? = context.packageManager.getPackagesForUid(uid)
                if (packageNames == null || packageNames.size <= 0) {
                    return -1
                }
                packageNames[0]
            }

            val mode: Int
            // uid came from Process.myUid, so the first test holds and the branch depends only on
            // the package comparison. After the fallback above, the context's package name differs
            // and noteProxyOpNoThrow is used.
            if (Process.myUid() == uid &&
                Objects.equals(context.packageName, effectivePackageName)
            ) {
                // On SDK 29 and later the op is checked without being noted. The check runs first
                // for Binder.getCallingUid and, only if that is allowed, again for this uid with
                // opPackageName. A missing AppOpsManager counts as mode 1 and so ends as -2.
                mode = if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    var status = appOpsManager?.checkOpNoThrow(appOp, callingUid, effectivePackageName) ?: 1
                    if (status == 0) {
                        val opPackageName = context.opPackageName
                        status = appOpsManager?.checkOpNoThrow(appOp, uid, opPackageName) ?: 1
                    }
                    status
                } else {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    appOpsManager.noteProxyOpNoThrow(appOp, effectivePackageName)
                }
            } else {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                mode = appOpsManager.noteProxyOpNoThrow(appOp, effectivePackageName)
            }
            return if (mode != 0) -2 else 0
        }

        /**
         * Returns today's range. Both strings hold the year, month + 1 (Calendar months are
         * 0-based) and the day. The start then adds time values of 0 and the end adds 23, 59 and
         * 59. Example: on 5 March 2024 the month value is 3.0, which DecimalFormat("00") renders
         * as "03", while the year 2024 keeps all four digits.
         */
        @JvmStatic
        fun a(): Array<String?> {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val range = arrayOfNulls<String>(2)

            // Start Time
            val numberFormat = DecimalFormat("00")
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            val yearValue = year.toDouble()
            FormatSteps.appendValue(yearValue, numberFormat, startBuilder, "-")
            val monthValue = (month + 1).toDouble()
            FormatSteps.appendValue(monthValue, numberFormat, startBuilder, "-")
            val dayValue = day.toDouble()
            FormatSteps.appendValue(dayValue, numberFormat, startBuilder, " ")
            val zero: Double = 0.0
            FormatSteps.appendValuePair(numberFormat, zero, startBuilder, ":", zero)
            range[0] = FormatSteps.appendFinal(zero, ":", startBuilder, numberFormat)

            // End Time
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(yearValue, numberFormat, endBuilder, "-")
            FormatSteps.appendValue(monthValue, numberFormat, endBuilder, "-")
            FormatSteps.appendValue(dayValue, numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            // The end's last two parts are formatted directly with format rather than through
            // FormatSteps. format(59.0) gives "59", and it is appended on both sides of ":".
            val fiftyNine: Double = 59.0
            range[1] = endBuilder.append(numberFormat.format(fiftyNine)).append(":")
                .append(numberFormat.format(fiftyNine)).toString()
            return range
        }

        /** Fragments pass getContext(), which is set while their rows can be tapped. */
        @JvmStatic @JvmName("bOf")
        fun b(context: Context?): Array<String?> = b(context!!)

        /**
         * Returns the custom month containing today, whose first day is stored under
         * "firstDayOfMonth" with a default of 1. Example: with a start day of 25 on 10 March, the
         * start is 25 February and the end is the start plus one month minus one day, 24 March.
         */
        @JvmStatic
        fun b(context: Context): Array<String?> {
            val calRefernce: Calendar = Calendar.getInstance(Locale.getDefault())
            val startReferenceDate: Int = context.getSharedPreferences("firstDayOfMonth", 0)
                .getInt("firstDayOfMonth", 1)
            // A day earlier than the start day means the current period began in the previous
            // month. The month is stepped back before the day is set.
            if (calRefernce.get(Calendar.DAY_OF_MONTH) < startReferenceDate) {
                calRefernce.add(Calendar.MONTH, -1)
            }
            calRefernce.set(Calendar.DAY_OF_MONTH, startReferenceDate)
            val yearStart: Int = calRefernce.get(Calendar.YEAR)
            val monthStart: Int = calRefernce.get(Calendar.MONTH)
            val dayStart: Int = calRefernce.get(Calendar.DAY_OF_MONTH)
            val numberFormat = DecimalFormat("00")
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            FormatSteps.appendValue(yearStart.toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue((monthStart + 1).toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue(dayStart.toDouble(), numberFormat, startBuilder, " ")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            val startDate = FormatSteps.appendLast(0.0, numberFormat, startBuilder)

            // The start string is parsed back with "yyyy-MM-dd". DateFormat.parse(String) need not
            // consume the whole text, so anything after the leading date does not fail the parse.
            // A ParseException is printed and leaves the date null.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateF: Date? = try {
                dateFormat.parse(startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val endCal: Calendar = Calendar.getInstance(Locale.getDefault())
            endCal.setTime(dateF)
            // Adding one month and then removing one day gives the period's last day. Example: a
            // start of 1 February 2024 moves to 1 March and then back to 29 February.
            endCal.add(Calendar.MONTH, 1)
            endCal.add(Calendar.DATE, -1)
            val yearEnd: Int = endCal.get(Calendar.YEAR)
            val monthEnd: Int = endCal.get(Calendar.MONTH) + 1
            val dayEnd: Int = endCal.get(Calendar.DAY_OF_MONTH)
            val range = arrayOfNulls<String>(2)
            range[0] = startDate
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(yearEnd.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(monthEnd.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(dayEnd.toDouble(), numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            FormatSteps.appendValue(59.0, numberFormat, endBuilder, ":")
            range[1] = FormatSteps.appendLast(59.0, numberFormat, endBuilder)
            return range
        }

        /**
         * Returns the seven days beginning on the stored first day of the week. The value is
         * stored under "firstDayOfWeek" and defaults to the locale's first day. Example: with
         * Monday (2) as the first day, on Wednesday 6 March 2024 the start is Monday 4 March and
         * the end, six days later, is Sunday 10 March.
         */
        @JvmStatic
        fun c(context: Context): Array<String?> {
            val calendar = Calendar.getInstance(Locale.getDefault())
            val firstDayOfWeek = context.getSharedPreferences("firstDayOfWeek", 0)
                .getInt("firstDayOfWeek", calendar.firstDayOfWeek)
            // The first day is set before DAY_OF_WEEK, so the week Calendar resolves the day in is
            // counted from the stored day. With Monday first, on a Sunday the start falls six days
            // back rather than one day ahead.
            calendar.firstDayOfWeek = firstDayOfWeek
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            val startYear = calendar.get(Calendar.YEAR)
            val startMonth = calendar.get(Calendar.MONTH)
            val startDate = calendar.get(Calendar.DAY_OF_MONTH)
            val range = arrayOfNulls<String>(2)
            val numberFormat = DecimalFormat("00")
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            FormatSteps.appendValue(startYear.toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue((startMonth + 1).toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue(startDate.toDouble(), numberFormat, startBuilder, " ")
            val zero: Double = 0.0
            FormatSteps.appendValuePair(numberFormat, zero, startBuilder, ":", zero)
            range[0] = FormatSteps.appendFinal(zero, ":", startBuilder, numberFormat)
            // add 6 days to calendar object to get end date
            calendar.add(Calendar.DATE, 6)
            val endYear = calendar.get(Calendar.YEAR)
            val endMonth = calendar.get(Calendar.MONTH) + 1
            val endDay = calendar.get(Calendar.DAY_OF_MONTH)
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(endYear.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endMonth.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endDay.toDouble(), numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            val fiftyNine: Double = 59.0
            range[1] = endBuilder.append(numberFormat.format(fiftyNine)).append(":")
                .append(numberFormat.format(fiftyNine)).toString()
            return range
        }

        /**
         * Returns the financial year containing today, whose start day and month are stored under
         * "financialYear" as "firstDay" and "firstMonth". Example: day 1 and month 6 (July) on 10
         * September 2024 give a start of 1 July 2024 and an end of 30 June 2025.
         */
        @JvmStatic
        fun d(context: Context): Array<String?> {
            // Rounding is set on the formatter itself here, and the start string uses a plain
            // StringBuilder with the year formatted directly.
            val numberFormat = DecimalFormat("00")
            numberFormat.roundingMode = RoundingMode.DOWN

            val financialYearStartDay = context.getSharedPreferences("financialYear", 0).getInt("firstDay", 1)
            // The stored month is 0-based Calendar style; the default 0 is January. The year is
            // the one whose start day is not after today, so the range holds today.
            val financialYearStartMonth = context.getSharedPreferences("financialYear", 0).getInt("firstMonth", 0)
            // The calendar keeps the time of day from when it was created. On the start day itself
            // it is therefore not after the instance created later in the check, and the current
            // year is kept.
            val fiscalCal = Calendar.getInstance()
            fiscalCal.set(Calendar.DAY_OF_MONTH, financialYearStartDay)
            fiscalCal.set(Calendar.MONTH, financialYearStartMonth)
            // A financial year starting later in this calendar year has not begun yet: today
            // belongs to the one that started a year earlier (April start, in February).
            if (fiscalCal.after(Calendar.getInstance())) {
                fiscalCal.add(Calendar.YEAR, -1)
            }
            val cYear = fiscalCal.get(Calendar.YEAR)
            val cMonth = fiscalCal.get(Calendar.MONTH)
            val cDay = fiscalCal.get(Calendar.DAY_OF_MONTH)
            val startBuilder = StringBuilder()
            startBuilder.append(numberFormat.format(cYear.toDouble()))
            startBuilder.append("-")
            FormatSteps.appendValue((cMonth + 1).toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue(cDay.toDouble(), numberFormat, startBuilder, " ")
            val zero: Double = 0.0
            FormatSteps.appendValuePair(numberFormat, zero, startBuilder, ":", zero)
            val str = FormatSteps.appendFinal(zero, ":", startBuilder, numberFormat)

            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val startDate: Date? = try {
                dateFormat.parse(str)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val cal = Calendar.getInstance(Locale.getDefault())
            cal.setTime(startDate)
            // Twelve months on, less one day, gives the last day of the financial year. Example: 1
            // July 2024 becomes 1 July 2025 and then 30 June 2025.
            cal.add(Calendar.MONTH, 12)
            cal.add(Calendar.DATE, -1)
            val endYear = cal.get(Calendar.YEAR)
            val endMonth = cal.get(Calendar.MONTH)
            val endDay = cal.get(Calendar.DAY_OF_MONTH)
            fiscalCal.add(Calendar.MONTH, 12)
            fiscalCal.add(Calendar.DATE, -1)
            val range = arrayOfNulls<String>(2)
            range[0] = str
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(endYear.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue((endMonth + 1).toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endDay.toDouble(), numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            FormatSteps.appendValue(59.0, numberFormat, endBuilder, ":")
            range[1] = FormatSteps.appendLast(59.0, numberFormat, endBuilder)
            return range
        }

        /**
         * Returns the day after the date at the start of startDate. The start string holds time
         * values of 0 and the end string holds 23, 59 and 59, both on that same day. Example:
         * "2024-02-28" gives 29 February 2024, and "2024-12-31" rolls over to 1 January 2025.
         */
        @JvmStatic
        fun e(startDate: String?): Array<String?> {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date: Date? = try {
                dateFormat.parse(startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val cal: Calendar = Calendar.getInstance(Locale.getDefault())
            cal.setTime(date)
            cal.add(Calendar.DATE, 1)
            val year: Int = cal.get(Calendar.YEAR)
            val month: Int = cal.get(Calendar.MONTH)
            val day: Int = cal.get(Calendar.DAY_OF_MONTH)
            val range = arrayOfNulls<String>(2)
            val numberFormat = DecimalFormat("00")
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            val yearValue = year.toDouble()
            FormatSteps.appendValue(yearValue, numberFormat, startBuilder, "-")
            val monthValue = (month + 1).toDouble()
            FormatSteps.appendValue(monthValue, numberFormat, startBuilder, "-")
            val dayValue = day.toDouble()
            FormatSteps.appendValue(dayValue, numberFormat, startBuilder, " ")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            range[0] = FormatSteps.appendLast(0.0, numberFormat, startBuilder)
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(yearValue, numberFormat, endBuilder, "-")
            FormatSteps.appendValue(monthValue, numberFormat, endBuilder, "-")
            FormatSteps.appendValue(dayValue, numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            FormatSteps.appendValue(59.0, numberFormat, endBuilder, ":")
            range[1] = FormatSteps.appendLast(59.0, numberFormat, endBuilder)
            return range
        }

        /**
         * Moves one day past startDate, then spans one month less a day from there. Example:
         * "2024-01-31" starts on 1 February 2024 and ends on 29 February 2024.
         */
        @JvmStatic
        fun f(startDate: String?): Array<String?> {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var lastDateOfNextMonth: Date? = null
            val firstDateOfNextMonth: Date? = try {
                dateFormat.parse(startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val cal: Calendar = Calendar.getInstance(Locale.getDefault())
            cal.setTime(firstDateOfNextMonth)
            cal.add(Calendar.DATE, 1)
            val startYear: Int = cal.get(Calendar.YEAR)
            val startMonth: Int = cal.get(Calendar.MONTH)
            val startDay: Int = cal.get(Calendar.DAY_OF_MONTH)
            val numberFormat = DecimalFormat("00")
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            FormatSteps.appendValue(startYear.toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue((startMonth + 1).toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue(startDay.toDouble(), numberFormat, startBuilder, " ")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            val firstDateOfNextMonthString = FormatSteps.appendLast(0.0, numberFormat, startBuilder)
            // The start string is parsed again to drive the end. If that parse throws,
            // lastDateOfNextMonth keeps its initial null.
            try {
                lastDateOfNextMonth = dateFormat.parse(firstDateOfNextMonthString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val lastCal: Calendar = Calendar.getInstance(Locale.getDefault())
            lastCal.setTime(lastDateOfNextMonth)
            lastCal.add(Calendar.MONTH, 1)
            lastCal.add(Calendar.DATE, -1)
            val endYear: Int = lastCal.get(Calendar.YEAR)
            val endMonth: Int = lastCal.get(Calendar.MONTH) + 1
            val endDay: Int = lastCal.get(Calendar.DAY_OF_MONTH)
            val range = arrayOfNulls<String>(2)
            range[0] = firstDateOfNextMonthString
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(endYear.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endMonth.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endDay.toDouble(), numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            FormatSteps.appendValue(59.0, numberFormat, endBuilder, ":")
            range[1] = FormatSteps.appendLast(59.0, numberFormat, endBuilder)
            return range
        }

        /**
         * Moves startDate forward seven days for the start and six more for the end, on the same
         * Calendar. Example: "2024-03-04" gives 11 March to 17 March 2024.
         */
        @JvmStatic
        fun g(startDate: String?): Array<String?> {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val firstDateOfNextWeek: Date? = try {
                dateFormat.parse(startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val cal: Calendar = Calendar.getInstance(Locale.getDefault())
            cal.setTime(firstDateOfNextWeek)
            cal.add(Calendar.DATE, 7)
            val startYear: Int = cal.get(Calendar.YEAR)
            val startMonth: Int = cal.get(Calendar.MONTH)
            val startDay: Int = cal.get(Calendar.DAY_OF_MONTH)
            val range = arrayOfNulls<String>(2)
            val numberFormat = DecimalFormat("00")
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            FormatSteps.appendValue(startYear.toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue((startMonth + 1).toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue(startDay.toDouble(), numberFormat, startBuilder, " ")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            range[0] = FormatSteps.appendLast(0.0, numberFormat, startBuilder)
            cal.add(Calendar.DATE, 6)
            val endYear: Int = cal.get(Calendar.YEAR)
            val endMonth: Int = cal.get(Calendar.MONTH) + 1
            val endDay: Int = cal.get(Calendar.DAY_OF_MONTH)
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(endYear.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endMonth.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endDay.toDouble(), numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            FormatSteps.appendValue(59.0, numberFormat, endBuilder, ":")
            range[1] = FormatSteps.appendLast(59.0, numberFormat, endBuilder)
            return range
        }

        /**
         * Moves startDate forward one year for the start, then ends twelve months later less one
         * day. Example: "2023-04-01" gives 1 April 2024 to 31 March 2025. Calendar.add clamps the
         * day, so "2024-02-29" starts on 28 February 2025.
         */
        @JvmStatic
        fun h(startDate: String?): Array<String?> {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var firstDateOfNextYear: Date? = try {
                dateFormat.parse(startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val cal: Calendar = Calendar.getInstance()
            cal.setTime(firstDateOfNextYear)
            cal.add(Calendar.YEAR, 1)
            val cYear: Int = cal.get(Calendar.YEAR)
            val cM: Int = cal.get(Calendar.MONTH)
            val cDay: Int = cal.get(Calendar.DAY_OF_MONTH)
            val numberFormat = DecimalFormat("00")
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            FormatSteps.appendValue(cYear.toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue((cM + 1).toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue(cDay.toDouble(), numberFormat, startBuilder, " ")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            val firstDateOfNextYearString = FormatSteps.appendLast(0.0, numberFormat, startBuilder)
            // If parsing the new start string throws, firstDateOfNextYear keeps the originally
            // parsed date, and the end is computed from that date.
            try {
                firstDateOfNextYear = dateFormat.parse(firstDateOfNextYearString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val cal2: Calendar = Calendar.getInstance(Locale.getDefault())
            cal2.setTime(firstDateOfNextYear)
            cal2.add(Calendar.MONTH, 12)
            cal2.add(Calendar.DATE, -1)
            val cYear1: Int = cal2.get(Calendar.YEAR)
            val cM1: Int = cal2.get(Calendar.MONTH)
            val cDay1: Int = cal2.get(Calendar.DAY_OF_MONTH)
            cal.add(Calendar.MONTH, 12)
            cal.add(Calendar.DATE, -1)
            val firstLastDay = arrayOfNulls<String>(2)
            firstLastDay[0] = firstDateOfNextYearString
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(cYear1.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue((cM1 + 1).toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(cDay1.toDouble(), numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            FormatSteps.appendValue(59.0, numberFormat, endBuilder, ":")
            firstLastDay[1] = FormatSteps.appendLast(59.0, numberFormat, endBuilder)
            return firstLastDay
        }

        /**
         * Returns the day before startDate, with the start holding time values of 0 and the end
         * holding 23, 59 and 59 on the same day. Example: "2024-03-01" gives 29 February 2024.
         */
        @JvmStatic
        fun i(startDate: String?): Array<String?> {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dDate: Date? = try {
                dateFormat.parse(startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val cal: Calendar = Calendar.getInstance(Locale.getDefault())
            cal.setTime(dDate)
            cal.add(Calendar.DATE, -1)
            val yesterdayYear: Int = cal.get(Calendar.YEAR)
            val yesterdayMonth: Int = cal.get(Calendar.MONTH)
            val yesterdayDay: Int = cal.get(Calendar.DAY_OF_MONTH)
            val range = arrayOfNulls<String>(2)
            val numberFormat = DecimalFormat("00")

            // start time
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            val yearValue = yesterdayYear.toDouble()
            FormatSteps.appendValue(yearValue, numberFormat, startBuilder, "-")
            val monthValue = (yesterdayMonth + 1).toDouble()
            FormatSteps.appendValue(monthValue, numberFormat, startBuilder, "-")
            val dayValue = yesterdayDay.toDouble()
            FormatSteps.appendValue(dayValue, numberFormat, startBuilder, " ")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            range[0] = FormatSteps.appendLast(0.0, numberFormat, startBuilder)

            // end time
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(yearValue, numberFormat, endBuilder, "-")
            FormatSteps.appendValue(monthValue, numberFormat, endBuilder, "-")
            FormatSteps.appendValue(dayValue, numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            FormatSteps.appendValue(59.0, numberFormat, endBuilder, ":")
            range[1] = FormatSteps.appendLast(59.0, numberFormat, endBuilder)
            return range
        }

        /**
         * Moves startDate back one month for the start, keeping its day, then ends one month later
         * less one day. Example: "2024-03-01" gives 1 to 29 February 2024. Calendar.add clamps
         * days, so "2024-03-31" starts on 29 February and ends on 28 March.
         */
        @JvmStatic
        fun j(startDate: String?): Array<String?> {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var lastDateOfPreviousMonth: Date? = null
            val firstDateOfPreviousMonth: Date? = try {
                dateFormat.parse(startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val cal: Calendar = Calendar.getInstance(Locale.getDefault())
            cal.setTime(firstDateOfPreviousMonth)
            cal.add(Calendar.MONTH, -1)
            val startYear: Int = cal.get(Calendar.YEAR)
            val startMonth: Int = cal.get(Calendar.MONTH)
            val startDay: Int = cal.get(Calendar.DAY_OF_MONTH)
            val numberFormat = DecimalFormat("00")
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            FormatSteps.appendValue(startYear.toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue((startMonth + 1).toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue(startDay.toDouble(), numberFormat, startBuilder, " ")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            val firstDateOfPreviousMonthString = FormatSteps.appendLast(0.0, numberFormat, startBuilder)
            // If reparsing the start string throws, lastDateOfPreviousMonth keeps its initial
            // null.
            try {
                lastDateOfPreviousMonth = dateFormat.parse(firstDateOfPreviousMonthString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val lastCal: Calendar = Calendar.getInstance(Locale.getDefault())
            lastCal.setTime(lastDateOfPreviousMonth)
            lastCal.add(Calendar.MONTH, 1)
            lastCal.add(Calendar.DATE, -1)
            val endYear: Int = lastCal.get(Calendar.YEAR)
            val endMonth: Int = lastCal.get(Calendar.MONTH) + 1
            val endDay: Int = lastCal.get(Calendar.DAY_OF_MONTH)
            val exp = arrayOfNulls<String>(2)
            exp[0] = firstDateOfPreviousMonthString
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(endYear.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endMonth.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endDay.toDouble(), numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            FormatSteps.appendValue(59.0, numberFormat, endBuilder, ":")
            exp[1] = FormatSteps.appendLast(59.0, numberFormat, endBuilder)
            return exp
        }

        /**
         * Moves startDate back seven days for the start, then ends six days after that on the same
         * Calendar. Example: "2024-03-11" gives 4 March to 10 March 2024.
         */
        @JvmStatic
        fun k(startDate: String?): Array<String?> {
            val dFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dDate1: Date? = try {
                dFormat.parse(startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val cal: Calendar = Calendar.getInstance(Locale.getDefault())
            cal.setTime(dDate1)
            cal.add(Calendar.DATE, -7)
            val startYear: Int = cal.get(Calendar.YEAR)
            val startMonth: Int = cal.get(Calendar.MONTH)
            val startDay: Int = cal.get(Calendar.DAY_OF_MONTH)
            val exceptionList: Array<String?> = arrayOfNulls(2)
            val numberFormat = DecimalFormat("00")
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            FormatSteps.appendValue(startYear.toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue((startMonth + 1).toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue(startDay.toDouble(), numberFormat, startBuilder, " ")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            exceptionList[0] = FormatSteps.appendLast(0.0, numberFormat, startBuilder)

            cal.add(Calendar.DATE, 6)
            val endYear: Int = cal.get(Calendar.YEAR)
            val endMonth: Int = cal.get(Calendar.MONTH) + 1
            val endDay: Int = cal.get(Calendar.DAY_OF_MONTH)
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(endYear.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endMonth.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(endDay.toDouble(), numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            FormatSteps.appendValue(59.0, numberFormat, endBuilder, ":")
            exceptionList[1] = FormatSteps.appendLast(59.0, numberFormat, endBuilder)
            return exceptionList
        }

        /**
         * Moves startDate back one year for the start, then ends twelve months later less one day.
         * Example: "2024-04-01" gives 1 April 2023 to 31 March 2024.
         */
        @JvmStatic
        fun l(startDate: String?): Array<String?> {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var dDate1: Date? = try {
                dateFormat.parse(startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val cal: Calendar = Calendar.getInstance()
            cal.setTime(dDate1)
            cal.add(Calendar.YEAR, -1)
            val cYear: Int = cal.get(Calendar.YEAR)
            val cM: Int = cal.get(Calendar.MONTH)
            val cDay: Int = cal.get(Calendar.DAY_OF_MONTH)
            val numberFormat = DecimalFormat("00")
            val startBuilder = FormatSteps.roundedBuilder(numberFormat, RoundingMode.DOWN)
            FormatSteps.appendValue(cYear.toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue((cM + 1).toDouble(), numberFormat, startBuilder, "-")
            FormatSteps.appendValue(cDay.toDouble(), numberFormat, startBuilder, " ")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            FormatSteps.appendValue(0.0, numberFormat, startBuilder, ":")
            val firstDateOfPreviousYearString = FormatSteps.appendLast(0.0, numberFormat, startBuilder)
            // If reparsing the start string throws, dDate1 keeps the date parsed from startDate,
            // so the end is computed one year later than the start would give.
            try {
                dDate1 = dateFormat.parse(firstDateOfPreviousYearString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val cal2: Calendar = Calendar.getInstance(Locale.getDefault())
            cal2.setTime(dDate1)
            cal2.add(Calendar.MONTH, 12)
            cal2.add(Calendar.DATE, -1)
            val cYear1: Int = cal2.get(Calendar.YEAR)
            val cM1: Int = cal2.get(Calendar.MONTH)
            val cDay1: Int = cal2.get(Calendar.DAY_OF_MONTH)
            cal.add(Calendar.MONTH, 12)
            cal.add(Calendar.DATE, -1)

            val firstLastDay = arrayOfNulls<String>(2)
            firstLastDay[0] = firstDateOfPreviousYearString
            val endBuilder = StringBuilder()
            FormatSteps.appendValue(cYear1.toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue((cM1 + 1).toDouble(), numberFormat, endBuilder, "-")
            FormatSteps.appendValue(cDay1.toDouble(), numberFormat, endBuilder, " ")
            FormatSteps.appendValue(23.0, numberFormat, endBuilder, ":")
            FormatSteps.appendValue(59.0, numberFormat, endBuilder, ":")
            firstLastDay[1] = FormatSteps.appendLast(59.0, numberFormat, endBuilder)
            return firstLastDay
        }
    }
}
