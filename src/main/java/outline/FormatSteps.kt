/*
 * Writes a date-time text field by field into a StringBuilder the caller owns: roundedBuilder
 * starts it, the append steps add fields, and appendFinal or appendLast close it and return the
 * text. Nothing is kept between calls.
 */
package outline

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The steps the date helpers share to write "yyyy-MM-dd HH:mm:ss" (the ranges of
 * com.bumptech.glide.e_2, the dates in report file names): each field goes through the same
 * two-digit DecimalFormat, followed by its separator.
 */
object FormatSteps {
    /** Sets the rounding mode of [format] and starts an empty builder. */
    @JvmStatic
    fun roundedBuilder(format: DecimalFormat, mode: RoundingMode): StringBuilder {
        // This changes the format object passed in, so the rounding mode stays for every later use
        // of that object.
        format.roundingMode = mode
        return StringBuilder()
    }

    /** Appends [value] formatted, then [separator]. */
    @JvmStatic
    fun appendValue(value: Double, format: DecimalFormat, builder: StringBuilder, separator: String) {
        builder.append(format.format(value)).append(separator)
    }

    /** Appends [first] and [second] formatted, joined by [separator]. */
    @JvmStatic
    fun appendValuePair(format: DecimalFormat, first: Double, builder: StringBuilder, separator: String, second: Double) {
        // No separator follows the pair, so the next step must bring one: appendFinal writes its
        // own before the value, while appendLast, which writes none, fits after appendValue.
        builder.append(format.format(first)).append(separator).append(format.format(second))
    }

    /** Appends [separator] and [value] formatted, and returns the whole text. */
    @JvmStatic
    fun appendFinal(value: Double, separator: String, builder: StringBuilder, format: DecimalFormat): String =
        builder.append(separator).append(format.format(value)).toString()

    /** Appends [value] formatted and returns the whole text. */
    @JvmStatic
    fun appendLast(value: Double, format: DecimalFormat, builder: StringBuilder): String =
        builder.append(format.format(value)).toString()
}
