package outline

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The steps the date-range helpers in com.bumptech.glide.e_2 share to write "yyyy-MM-dd HH:mm:ss":
 * each field goes through the same two-digit DecimalFormat, followed by its separator.
 */
object FormatSteps {
    /** Sets the rounding mode of [format] and starts an empty builder. */
    fun roundedBuilder(format: DecimalFormat, mode: RoundingMode): StringBuilder {
        format.roundingMode = mode
        return StringBuilder()
    }

    /** Appends [value] formatted, then [separator]. */
    fun appendValue(value: Double, format: DecimalFormat, builder: StringBuilder, separator: String) {
        builder.append(format.format(value)).append(separator)
    }

    /** Appends [first] and [second] formatted, joined by [separator]. */
    fun appendValuePair(format: DecimalFormat, first: Double, builder: StringBuilder, separator: String, second: Double) {
        builder.append(format.format(first)).append(separator).append(format.format(second))
    }

    /** Appends [separator] and [value] formatted, and returns the whole text. */
    fun appendFinal(value: Double, separator: String, builder: StringBuilder, format: DecimalFormat): String =
        builder.append(separator).append(format.format(value)).toString()

    /** Appends [value] formatted and returns the whole text. */
    fun appendLast(value: Double, format: DecimalFormat, builder: StringBuilder): String =
        builder.append(format.format(value)).toString()
}
