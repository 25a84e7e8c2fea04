/*
 * Gathers the small string steps that the app's SQL and date code chain together. Callers start an
 * SQL text with startBuilder, add an IN list of ? placeholders with appendLineWithIndent or
 * appendIndentAndThree, and get the finished query back. Date texts follow the same pattern:
 * newBuilderWithRounding or one of its aliases sets the rounding of a two-digit DecimalFormat and
 * returns an empty builder, the append steps add each part with its separator, and a finishing
 * step adds the last part and returns the string. The rest are trimmed field text, language checks
 * and the substring behind the calculator backspace.
 */
package app.format;

import android.widget.TextView;

import androidx.room.util.StringUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * The string-building steps the shrunk build outlined from the app's StringBuilder code, under
 * the names and argument orders the callers use: IN (?,?,...) lists of the generated queries,
 * "yyyy-MM-dd HH:mm:ss" texts written part by part with a two-digit DecimalFormat, and a few text
 * and locale checks.
 */
public class FormatUtils {
    /**
     * Protected so the alias classes can extend it; every member is static, so no instance is ever
     * needed.
     */
    protected FormatUtils() {
    }

    /** Starts the SQL text. The first argument is only the DAO the query belongs to. */
    public static StringBuilder startBuilder(Object owner, String head) {
        // owner is never read; only head goes into the builder.
        return new StringBuilder().append(head);
    }

    /** Adds count placeholders and the tail, and returns the finished SQL. */
    public static String appendLineWithIndent(int count, String tail, StringBuilder builder) {
        // Room's appendPlaceholders writes count question marks joined by commas, so count 3 gives
        // "?,?,?"; count must equal the number of values bound to the statement later.
        StringUtil.appendPlaceholders(builder, count);
        builder.append(tail);
        return builder.toString();
    }

    /** Adds count placeholders followed by three more pieces of SQL. */
    public static void appendIndentAndThree(StringBuilder builder, int count, String first, String second, String third) {
        StringUtil.appendPlaceholders(builder, count);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /** Sets the rounding of a two-digit part format and starts an empty date text. */
    public static StringBuilder newBuilderWithRounding(DecimalFormat format, RoundingMode mode) {
        // This changes the caller's format, so the rounding mode stays set for every later use of
        // the same DecimalFormat instance.
        format.setRoundingMode(mode);
        return new StringBuilder();
    }

    /**
     * Aliases of newBuilderWithRounding with the same arguments; createBuilder below is another.
     */
    public static StringBuilder newBuilder(DecimalFormat format, RoundingMode mode) {
        return newBuilderWithRounding(format, mode);
    }

    public static StringBuilder createBuilder(DecimalFormat format, RoundingMode mode) {
        return newBuilderWithRounding(format, mode);
    }

    /** Appends one formatted date part followed by its separator. */
    public static StringBuilder appendFormattedWithSuffix(Number value, DecimalFormat format, StringBuilder builder, String suffix) {
        // With a two-digit pattern such as "00", value 5 and suffix "-" append "05-".
        builder.append(format.format(value));
        builder.append(suffix);
        return builder;
    }

    /**
     * These three names delegate to appendFormattedWithSuffix with the same argument order.
     */
    public static StringBuilder appendFormatted(Number value, DecimalFormat format, StringBuilder builder, String suffix) {
        return appendFormattedWithSuffix(value, format, builder, suffix);
    }

    public static StringBuilder appendWithSeparator(Number value, DecimalFormat format, StringBuilder builder, String suffix) {
        return appendFormattedWithSuffix(value, format, builder, suffix);
    }

    public static StringBuilder appendPart(Number value, DecimalFormat format, StringBuilder builder, String suffix) {
        return appendFormattedWithSuffix(value, format, builder, suffix);
    }

    /** The same step with the format last: the part, then its separator. */
    public static StringBuilder appendFormattedThenLabel(Number value, String suffix, StringBuilder builder, DecimalFormat format) {
        return appendFormattedWithSuffix(value, format, builder, suffix);
    }

    /** Appends two parts joined by the separator, as "HH:mm". */
    public static StringBuilder appendFormattedPair(DecimalFormat format, Number first, StringBuilder builder, String separator, Number second) {
        // With a two-digit pattern, 9 and 5 joined by ":" append "09:05".
        return builder.append(format.format(first)).append(separator).append(format.format(second));
    }

    /** Appends the last date part and returns the whole text. */
    public static String formatDoubleToString(Number value, DecimalFormat format, StringBuilder builder) {
        // Ends a chain: the builder's text is returned as a String, so later appends do not change
        // what the caller got.
        builder.append(format.format(value));
        return builder.toString();
    }

    /**
     * The finishing steps that take value, format and builder in this order all delegate to
     * formatDoubleToString.
     */
    public static String appendAndBuild(Number value, DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    public static String appendAndFinish(Number value, DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    public static String buildFormatted(Number value, DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    public static String completeFormatted(Number value, DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    public static String appendLast(Number value, DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    public static String finishFormatted(Number value, DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    /** The last part with the format first. */
    public static String appendFormattedAndBuild(DecimalFormat format, Number value, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    /**
     * Same as appendFormattedAndBuild, with the format before the value.
     */
    public static String formatInto(DecimalFormat format, Number value, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    /** Appends the separator and the last part (the seconds after "HH:mm"), and returns the text. */
    public static String appendLabelAndFormat(Number value, String separator, StringBuilder builder, DecimalFormat format) {
        // After "09:05", value 7 with separator ":" gives "09:05:07".
        return builder.append(separator).append(format.format(value)).toString();
    }

    /**
     * Overloads appendAndBuild above: a String second argument selects this separator-first form.
     */
    public static String appendAndBuild(Number value, String separator, StringBuilder builder, DecimalFormat format) {
        return appendLabelAndFormat(value, separator, builder, format);
    }

    public static String completeWithSeparator(Number value, String separator, StringBuilder builder, DecimalFormat format) {
        return appendLabelAndFormat(value, separator, builder, format);
    }

    public static String appendFormattedThenLabelAndBuild(Number value, String separator, StringBuilder builder, DecimalFormat format) {
        return appendLabelAndFormat(value, separator, builder, format);
    }

    /** Starts a text with two pieces. */
    public static StringBuilder startWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** Joins three pieces, as the notes search wraps its text in "%". */
    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /** The text of a field without surrounding blanks. */
    public static String getTrimmedText(TextView view) {
        // Only leading and trailing whitespace is removed; an all-blank field yields an empty
        // string.
        return view.getText().toString().trim();
    }

    public static String readText(TextView view) {
        return getTrimmedText(view);
    }

    /** Whether the device language is the given one. */
    public static boolean isDefaultLanguage(String language) {
        // Compares only the language code, such as "en"; the country of the default locale plays
        // no part.
        return Locale.getDefault().getLanguage().equals(language);
    }

    public static boolean isLocaleLanguage(String language) {
        return isDefaultLanguage(language);
    }

    /** The number format of the given language and country. */
    public static NumberFormat getNumberFormat(String language, String country) {
        // Follows the number conventions of that locale; for example, ("de", "DE") groups digits
        // with "." and marks decimals with ",".
        return NumberFormat.getInstance(new Locale(language, country));
    }

    /** The text without its last count characters, from start (the calculator's backspace). */
    public static String dropSuffix(int count, int start, String text) {
        // With count 1, start 0 and text "123.4", the result is "123."; if text length minus count
        // is below start, substring throws StringIndexOutOfBoundsException.
        return text.substring(start, text.length() - count);
    }

    /**
     * Alias with the same argument order.
     */
    public static String dropLastChars(int count, int start, String text) {
        return dropSuffix(count, start, text);
    }
}
