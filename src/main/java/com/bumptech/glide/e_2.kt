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
import bars.BarStyle
import binding.ArgBinder
import compat.ContextHelper
import config.WorkbookOptions
import continuation.ContinuationBase
import coroutine.Continuation2
import coroutine.EmptyTaskContext
import http.HeaderSet
import httpinternal.HttpText
import loading.EntryLoader
import outline.FormatSteps
import outline.SharedLambda
import ranges.RangeUtils
import recovery.ReplaceOnCorruption
import results.Failure
import shapes.CornerStyle
import shapes.PolygonShape
import shapes.ShapeMath
import sqlite.DbConnection
import sqlite.DbStatement
import store.CoordinatorFactory
import store.CorruptionPolicy
import store.FileBackedStorage
import store.MigrationInitializer
import store.SingleFileStore
import store.StoreSerializer
import strings.BuilderSteps
import app.table.WorkbookWriter
import timing.DurationMath
import timing.TimeScale
import webfeatures.FeatureEntry
import wrapper.ContextualWrapper
import wrapper.RestrictedWrapper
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
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects

abstract class e_2 {

    fun F(connection: DbConnection, o: Any?): Long {
        if (o == null) {
            return -1
        }
        connection.prepare(z()).use { statement ->
            q(statement, o)
            statement.step()
        }
        // The insert statement has already been closed by use before the row id is read. A null
        // entity or a zero result from a_2.m yields -1.
        return if (android.support.v4.media.session.a_2.m(connection) != 0) {
            connection.prepare("SELECT last_insert_rowid()").use { statementLastInsertedRowId ->
                statementLastInsertedRowId.step()
                statementLastInsertedRowId.getLong(0)
            }
        } else {
            -1
        }
    }

    abstract fun z(): String

    /**
     * Called only with a non-null entity, after z()'s SQL is prepared and before the statement is
     * stepped.
     */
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

    open fun n(window: Window) {}

    companion object {
        @JvmField
        var a_5: UiModeManager? = null

        @JvmStatic
        @Throws(IOException::class)
        fun A(file: File, options: WorkbookOptions): WorkbookWriter {
            // FileOutputStream(File) truncates an existing file. B instead writes to a stream the
            // caller supplies.
            val fileOutputStream = FileOutputStream(file)
            return WorkbookWriter(fileOutputStream, true, options)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun B(outputStream: OutputStream, options: WorkbookOptions): WorkbookWriter {
            return WorkbookWriter(outputStream, false, options)
        }

        // Packs a millisecond value with the low bit set.
        @JvmStatic
        fun C(millis: Long): Long = (millis shl 1) + 1L

        @JvmStatic
        fun D(millis: Long): Long {
            // Up to ±4611686018426 ms, the value times 1_000_000 stays below ±4611686018427000000
            // ns, so shl 1 in E cannot overflow. Larger values fall back to the millisecond form.
            if (-4611686018426L <= millis && millis < 4611686018427L) {
                return E(millis * 1000000)
            }
            return C(RangeUtils.clampMillis(millis))
        }

        // Packs a nanosecond value with the low bit clear.
        @JvmStatic
        fun E(nanos: Long): Long = nanos shl 1

        @JvmStatic
        fun G(continuation: Continuation2): Continuation2 =
            (continuation as? ContinuationBase)?.intercepted() ?: continuation

        /**
         * Tests bit 0x8000, which is 32768, the same flag J checks.
         */
        @JvmStatic
        fun H(authenticators: Int): Boolean = (authenticators and 0x8000) != 0

        @JvmStatic
        fun I(name: String): Boolean {
            val matchedFeatures = Collections.unmodifiableSet(FeatureEntry.ALL)
                .filter { (it as FeatureEntry).name == name }
            // An unknown feature name throws rather than returning false.
            if (matchedFeatures.isEmpty()) throw RuntimeException("Unknown feature $name")

            // True if any entry with this name is supported by either the framework or the
            // WebView.
            return matchedFeatures.any {
                val entry = it as FeatureEntry
                entry.isSupportedByFramework() || entry.isSupportedByWebView()
            }
        }

        @JvmStatic
        fun J(authenticators: Int): Boolean = when (authenticators) {
            // 32783 is 32768 | 15, and 33023 is 32768 | 255. The 32768-plus-15 combination is
            // refused on API 28 and 29 only.
            15, 255 -> true
            32768 -> Build.VERSION.SDK_INT >= 30
            32783 -> Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29
            33023, 0 -> true
            else -> false
        }

        @JvmStatic
        fun K(vararg namesAndValues: String): HeaderSet {
            // Names and values alternate, so an odd count is rejected before anything is trimmed.
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

            val namesAndValuesStringArray = Array(namesAndValues.size) {
                require(namesAndValues[it] != null) { "Headers cannot be null" }
                // Both names and values are stored trimmed. For example, " text/html " is kept as
                // "text/html".
                namesAndValues[it].trim()
            }

            for (i in namesAndValuesStringArray.indices step 2) {
                val name = namesAndValuesStringArray[i]
                val value = namesAndValuesStringArray[i + 1]
                s(name)
                v(value, name)
            }
            return HeaderSet(namesAndValuesStringArray)
        }

        @JvmStatic
        fun s(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c: Char = name[i]
                // Header names may only use visible ASCII '!'..'~' (0x21-0x7E). Space, control
                // chars, DEL, and non-ASCII are rejected.
                require(!(c < '!' || c >= '\u007F')) {
                    HttpText.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                }
            }
        }

        @JvmStatic
        fun v(value: String, name: String) {
            for (i in value.indices) {
                val c: Char = value[i]
                // Values may contain tab and printable ASCII 0x20-0x7E. Other chars are rejected.
                require(!(c != '\t' && (c < ' ' || c >= '\u007F'))) {
                    buildString {
                        append(HttpText.format("Unexpected char %#04x at %d in %s value", c.code, i, name))
                        // The offending value is left out of the message for sensitive headers, so
                        // it does not end up in logs.
                        if (!HttpText.isSensitiveHeader(name)) {
                            append(": ")
                            append(value)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun x(
            serializer: StoreSerializer,
            corruptionHandler: ReplaceOnCorruption?,
            migrations: List<*>,
            scope: EntryLoader,
            produceFile: () -> File,
        ): SingleFileStore {
            val storage = FileBackedStorage(serializer, CoordinatorFactory.DEFAULT, produceFile)
            // A null corruption handler is replaced with a default CorruptionPolicy, so the store
            // always has one.
            val handler: CorruptionPolicy = corruptionHandler ?: SharedLambda(23)
            val initializers = android.support.v4.media.session.a_2.o(MigrationInitializer(migrations, null))
            return SingleFileStore(storage, initializers, handler, scope)
        }

        @JvmStatic
        fun y(exception: Throwable): Failure = Failure(exception)

        @JvmStatic
        fun R(value: Any?) {
            // Any value that is not a Failure passes silently.
            if (value is Failure) {
                throw value.exception
            }
        }

        @JvmStatic
        fun U(block: (Any?, Any?) -> Any?, receiver: Any?, completion: Continuation2): Any? {
            val context = completion.context
            // The choice of wrapper compares against the empty context by identity (===), not
            // equality.
            val wrapped = if (context === EmptyTaskContext.INSTANCE) {
                RestrictedWrapper(completion)
            } else {
                ContextualWrapper(completion, context)
            }
            return block.invoke(receiver, wrapped)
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

        @JvmStatic
        fun N(width: Float, rounding: CornerStyle, perVertexRounding: List<*>?): PolygonShape {
            // Builds a width × 1 rectangle centred on the origin. Corners run (maxX,maxY),
            // (minX,maxY), (minX,minY), (maxX,minY). For example, width 2 spans x -1..1 and y
            // -0.5..0.5.
            val divisor = 2f
            val halfWidth = width / divisor
            val minX = 0.0f - halfWidth
            val halfHeight = 1.0f / divisor
            val minY = 0.0f - halfHeight
            val maxX = halfWidth + 0.0f
            val maxY = halfHeight + 0.0f
            return d_2.b(
                floatArrayOf(maxX, maxY, minX, maxY, minX, minY, maxX, minY),
                rounding,
                perVertexRounding,
                0.0f,
                0.0f
            )
        }

        /**
         * Reverses the byte order of the Int. For example, 0x11223344 becomes 0x44332211.
         * 0xffffff.inv() masks the top byte before it is shifted down unsigned.
         */
        @JvmStatic
        fun O(value: Int): Int =
            ((value and 0xff) shl 24) or
                ((0xffffff.inv() and value) ushr 24) or
                ((0xff0000 and value) ushr 8) or
                ((0xff00 and value) shl 8)

        @JvmStatic
        fun Q(numVertices: Int, innerRadius: Float, rounding: CornerStyle): PolygonShape {
            // innerRadius must lie strictly between 0 and the outer radius of 1.
            if (innerRadius <= 0.0f) {
                throw IllegalArgumentException("Star radii must both be greater than 0")
            }
            if (innerRadius >= 1.0f) {
                throw IllegalArgumentException("innerRadius must be less than radius")
            }

            // Each vertex contributes an outer and an inner point with x,y each, hence 4 floats
            // per vertex.
            val inPoints = FloatArray(numVertices * 4)
            var index = 0
            for (i in 0 until numVertices) {
                // Outer points sit at even multiples of step and inner points at odd multiples, so
                // they alternate evenly around the circle.
                val step = ShapeMath.PI_F / numVertices
                // Collect the outer corner point
                val outerPosition = ShapeMath.radialOffset(1.0f, 2 * step * i)
                inPoints[index] = c_2.u(outerPosition) + 0.0f
                inPoints[index + 1] = c_2.v(outerPosition) + 0.0f

                // Collect the inner corner point
                val innerPosition = ShapeMath.radialOffset(innerRadius, step * (i * 2 + 1))
                inPoints[index + 2] = c_2.u(innerPosition) + 0.0f
                inPoints[index + 3] = c_2.v(innerPosition) + 0.0f
                index += 4
            }

            return d_2.b(inPoints, rounding, null, 0.0f, 0.0f)
        }

        @JvmStatic
        fun w(defaultsMask: Int): PolygonShape {
            // Only 8 or 10 vertices can come out of this line, so the three-vertex check below is
            // never reached.
            val numVertices = if ((defaultsMask and 1) != 0) 8 else 10
            if (numVertices < 3) {
                throw IllegalArgumentException("Circle must have at least three vertices")
            }
            // Scales the polygon so its edge midpoints sit at distance 1 rather than its corners.
            // For 8 vertices, cos(PI_F / 8) ≈ 0.92388, so the radius is about 1.0824.
            val radius = 1.0f / Math.cos((ShapeMath.PI_F / numVertices).toDouble()).toFloat()
            return d_2.a(numVertices, radius, CornerStyle(2), null)
        }

        @JvmStatic
        fun S(value: Int, unit: TimeScale): Long {
            // For units ordered at or below SECONDS, any Int fits as nanoseconds: Int.MAX_VALUE
            // seconds is about 2.1e18 ns, under the 4.6e18 limit. So the range check in T is
            // skipped here.
            if (unit <= TimeScale.SECONDS) {
                return E(f_2.e(value.toLong(), unit, TimeScale.NANOSECONDS))
            }
            return T(value.toLong(), unit)
        }

        @JvmStatic
        fun T(value: Long, unit: TimeScale): Long {
            val nanoseconds = TimeScale.NANOSECONDS
            val maxInUnit = f_2.e(4611686018426999999L, nanoseconds, unit)
            // Values within ±maxInUnit are stored as nanoseconds with the low bit clear. Anything
            // outside is converted to milliseconds, clamped, and stored with the low bit set.
            if (-maxInUnit <= value && value <= maxInUnit) {
                return E(f_2.e(value, unit, nanoseconds))
            }
            val milliseconds = TimeScale.MILLISECONDS
            return C(RangeUtils.clampMillis(milliseconds.timeUnit.convert(value, unit.timeUnit)))
        }

        // Parses an ISO-8601 duration string into the packed duration value.
        @JvmStatic
        fun m(durationString: String): Long {
            // The whole string must match [+|-]P[nD][T[nH][nM][nS]]. Empty, sign-only, or "P"-only
            // strings, and any missing 'P', throw IllegalArgumentException.
            val length = durationString.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val firstChar: Char = durationString[0]
            // Any leading sign is skipped. Only '-' makes the result negative, and it is applied
            // once at the end.
            val startIndex = if (firstChar != '+' && firstChar != '-') 0 else 1
            val negative: Boolean =
                startIndex > 0 && durationString.isNotEmpty() && durationString[0].equals('-', false)

            if (length <= startIndex) {
                throw IllegalArgumentException("No components")
            }
            if (durationString[startIndex] != 'P') {
                throw IllegalArgumentException()
            }
            var index = startIndex + 1
            if (index == length) {
                throw IllegalArgumentException()
            }

            var prevUnit: TimeScale? = null
            var result = 0L
            var inTime = false

            while (index < length) {
                if (durationString[index] == 'T') {
                    // A 'T' must be followed by at least one component and may appear only once.
                    // Both "PT" and "PT1HT2M" are rejected here.
                    if (inTime || ++index == length) {
                        throw IllegalArgumentException()
                    }
                    inTime = true
                    continue
                }

                // A value runs over digits and '+', '-', '.'; ':' is the first char after '9'. The
                // first other character ends the value and must be the unit letter.
                var valueLimit = index
                while (valueLimit < durationString.length) {
                    val c = durationString[valueLimit]
                    if ((c < '0' || c >= ':') && !"+-.".contains(c)) {
                        break
                    }
                    valueLimit++
                }

                val valueString = durationString.substring(index, valueLimit)
                if (valueString.isEmpty()) throw IllegalArgumentException()

                // This is the index just past the value. If the string ends there, as in "PT5",
                // the value has no unit.
                val unitCharIndex = valueString.length + index
                if (unitCharIndex < 0 || unitCharIndex >= durationString.length) {
                    throw IllegalArgumentException("Missing unit for value $valueString")
                }

                val unitChar = durationString[unitCharIndex]
                index = unitCharIndex + 1

                val unit = if (!inTime) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    TimeScale.DAYS
                } else {
                    when (unitChar) {
                        'H' -> TimeScale.HOURS
                        'M' -> TimeScale.MINUTES
                        'S' -> TimeScale.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                    }
                }

                // Units must strictly descend (DAYS, HOURS, MINUTES, SECONDS). A repeated unit is
                // rejected too, so "PT1H1H" fails here.
                if (prevUnit != null && prevUnit <= unit) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }

                val dotIndex = valueString.indexOf('.')
                // A fraction is allowed only on seconds, and only with a digit before the dot.
                // "PT1.5S" splits into "1" and ".5", while ".5S" and "1.5H" go to the whole-value
                // parse.
                if (unit == TimeScale.SECONDS && dotIndex > 0) {
                    val wholePart = valueString.substring(0, dotIndex)
                    val withWhole = DurationMath.add(result, T(M(wholePart), unit))
                    val fractionPart = valueString.substring(dotIndex).toDouble()
                    val nanosFromFraction = f_2.d(fractionPart, unit, TimeScale.NANOSECONDS)
                    if (nanosFromFraction.isNaN()) {
                        throw IllegalArgumentException("Duration value cannot be NaN.")
                    }
                    if (nanosFromFraction.isNaN()) {
                        throw IllegalArgumentException("Cannot round NaN value.")
                    }
                    val roundedNanos = Math.round(nanosFromFraction)
                    // A rounded fraction within the nanosecond range is stored as nanoseconds.
                    // Otherwise the fraction is recomputed in milliseconds and packed through D.
                    val fractionDuration = if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
                        E(roundedNanos)
                    } else {
                        val millis = f_2.d(fractionPart, unit, TimeScale.MILLISECONDS)
                        if (millis.isNaN()) {
                            throw IllegalArgumentException("Cannot round NaN value.")
                        }
                        D(Math.round(millis))
                    }
                    result = DurationMath.add(withWhole, fractionDuration)
                } else {
                    result = DurationMath.add(result, T(M(valueString), unit))
                }
                prevUnit = unit
            }

            if (negative) {
                // Negates the payload in the upper 63 bits and keeps the low flag bit, so the unit
                // marker survives. For example, 7 (3 ms, flag 1) becomes -6 + 1 = -5, and -5 shr 1
                // is -3.
                return (-(result shr 1) shl 1) + (result.toInt() and 1)
            }
            return result
        }

        @JvmStatic
        fun M(text: String): Long {
            val length = text.length
            val signChar = if (length > 0 && text[0] in "+-") 1 else 0
            // A fast path only for long inputs: more than 16 significant digits after the sign and
            // leading zeros saturate to Long.MIN_VALUE or Long.MAX_VALUE by sign instead of
            // parsing. For example, "12345678901234567" returns Long.MAX_VALUE.
            if (length - signChar > 16) {
                var numericStart = signChar
                var i = signChar
                outer@ while (i < length) {
                    when (text[i]) {
                        '0' -> if (numericStart == i) numericStart++
                        !in '1'..'9' -> break@outer
                    }
                    i++
                }
                if (length - numericStart > 16) {
                    return if (text[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            // The '+' is removed only when a digit follows it. Otherwise the text goes to toLong
            // unchanged and fails there.
            return if (text.startsWith("+") && length > 1 && text[1] in '0'..'9') {
                text.substring(1).toLong()
            } else {
                text.toLong()
            }
        }

        @JvmStatic
        fun o(count: Int, builder: StringBuilder) {
            // Writes count placeholders separated by commas. For example, 3 gives "?,?,?", and 0
            // or less writes nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun p(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            // No bounds check here. Callers must keep both offset + byteCount ranges inside their
            // arrays. A byteCount of 0 returns true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun r(binder: ArgBinder, args: Array<Any?>?) {
            if (args != null) {
                val length = args.size
                var index = 0
                while (index < length) {
                    val arg = args[index]
                    // Incremented before binding, so SQL parameters are 1-based: args[0] binds at
                    // index 1.
                    index++
                    when (arg) {
                        // Booleans bind as 1 or 0, Float widens to Double, and Int, Short, and
                        // Byte widen to Long. A null args array binds nothing.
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

        @JvmStatic
        fun t(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two values is negative if either one is. Checking size - offset rather
            // than offset + byteCount avoids overflow. For example, size=10, offset=8, byteCount=3
            // throws because 2 < 3.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    BuilderSteps.openWith("size=", " offset=", size).append(offset).append(" byteCount=")
                        .append(byteCount).toString()
                )
            }
        }

        @JvmStatic
        fun u(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            val packageName: String? = context.packageName

            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }

            // A permission with no app op is granted (0) once the runtime check passes. The result
            // is 0 if granted, -1 if the permission is denied, and -2 if the app op is not
            // allowed.
            val appOp = AppOpsManager.permissionToOp(permission) ?: return 0

            // With no package name, the first package for the uid is used. A uid with no packages
            // counts as denied.
            val effectivePackageName: String = packageName ?: run {
                val packageNames: Array<String>? = context.packageManager.getPackagesForUid(uid)
                if (packageNames == null || packageNames.size <= 0) {
                    return -1
                }
                packageNames[0]
            }

            val mode: Int
            if (Process.myUid() == uid &&
                Objects.equals(context.packageName, effectivePackageName)
            ) {
                // On API 29 and up, the op is checked for the calling uid and then for this uid
                // under the op package name. A missing AppOpsManager yields 1, which maps to -2.
                mode = if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    var status = appOpsManager?.checkOpNoThrow(appOp, callingUid, effectivePackageName) ?: 1
                    if (status == 0) {
                        val opPackageName = ContextHelper.opPackageName(context)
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
            // Any mode other than 0, the allowed mode of AppOpsManager, is reported as -2.
            return if (mode != 0) -2 else 0
        }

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
            // Calendar months are 0-based, hence the +1. DecimalFormat("00") pads to two digits (5
            // becomes "05") and leaves longer numbers like years whole.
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
            val fiftyNine: Double = 59.0
            range[1] = endBuilder.append(numberFormat.format(fiftyNine)).append(":")
                .append(numberFormat.format(fiftyNine)).toString()
            return range
        }

        @JvmStatic
        fun b(context: Context): Array<String?> {
            val calRefernce: Calendar = Calendar.getInstance(Locale.getDefault())
            val startReferenceDate: Int = context.getSharedPreferences("firstDayOfMonth", 0)
                .getInt("firstDayOfMonth", 1)
            // A period starts on the stored day of the month. If today is before that day, the
            // current period began last month. For example, with day 15 on the 10th, it is last
            // month's 15th through this month's 14th.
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

            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateF: Date? = try {
                // DateFormat.parse(String) reads only the leading "yyyy-MM-dd" and ignores the
                // trailing time, so the result is midnight of the start day.
                dateFormat.parse(startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val endCal: Calendar = Calendar.getInstance(Locale.getDefault())
            endCal.setTime(dateF)
            // One month on, minus one day, gives the day before the next period starts.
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

        @JvmStatic
        fun c(context: Context): Array<String?> {
            val calendar = Calendar.getInstance(Locale.getDefault())
            val firstDayOfWeek = context.getSharedPreferences("firstDayOfWeek", 0)
                .getInt("firstDayOfWeek", calendar.firstDayOfWeek)
            calendar.firstDayOfWeek = firstDayOfWeek
            // Moves to the chosen first weekday within the current week, using the stored first
            // day of the week.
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

        @JvmStatic
        fun d(context: Context): Array<String?> {
            val numberFormat = DecimalFormat("00")
            numberFormat.roundingMode = RoundingMode.DOWN

            val financialYearStartDay = context.getSharedPreferences("financialYear", 0).getInt("firstDay", 1)
            // The stored month is 0-based Calendar style; the default 0 is January. The year is
            // always the current one.
            val financialYearStartMonth = context.getSharedPreferences("financialYear", 0).getInt("firstMonth", 0)
            val fiscalCal = Calendar.getInstance()
            fiscalCal.set(Calendar.DAY_OF_MONTH, financialYearStartDay)
            fiscalCal.set(Calendar.MONTH, financialYearStartMonth)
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
            // The end is the day before the start plus twelve months. For example, a start of
            // 2024-04-01 ends on 2025-03-31.
            cal.add(Calendar.DATE, -1)
            cal.add(Calendar.MONTH, 12)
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
            // The range covers the day after startDate, from its start to its end.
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
            // The day after startDate starts the next month when startDate is a month's last day.
            // For example, "2024-01-31" gives 2024-02-01 through 2024-02-29.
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
            // For example, "2024-03-04" gives 2024-03-11 as the start, and six more days give an
            // end of 2024-03-17.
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
            // For example, "2024-04-01" gives 2025-04-01 through 2026-03-31.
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
            try {
                firstDateOfNextYear = dateFormat.parse(firstDateOfNextYearString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val cal2: Calendar = Calendar.getInstance(Locale.getDefault())
            cal2.setTime(firstDateOfNextYear)
            cal2.add(Calendar.DATE, -1)
            cal2.add(Calendar.MONTH, 12)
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
            // The range covers the day before startDate.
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
            // For example, "2024-03-01" gives 2024-02-01 through 2024-02-29.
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
            // For example, "2024-03-11" gives 2024-03-04 through 2024-03-10.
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
            // For example, "2024-04-01" gives 2023-04-01 through 2024-03-31.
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
            try {
                dDate1 = dateFormat.parse(firstDateOfPreviousYearString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val cal2: Calendar = Calendar.getInstance(Locale.getDefault())
            cal2.setTime(dDate1)
            cal2.add(Calendar.DATE, -1)
            cal2.add(Calendar.MONTH, 12)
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
