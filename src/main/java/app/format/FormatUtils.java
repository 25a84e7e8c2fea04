package app.format;

import androidx.room.util.StringUtil;

/**
 * The string-building steps the generated queries share when they write an IN (?,?,...) list:
 * start the builder with the fixed head of the SQL, add one placeholder per value, then the rest.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** Starts the SQL text. The first argument is only the DAO the query belongs to. */
    public static StringBuilder startBuilder(Object owner, String head) {
        return new StringBuilder().append(head);
    }

    /** Adds count placeholders and the tail, and returns the finished SQL. */
    public static String appendLineWithIndent(int count, String tail, StringBuilder builder) {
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
    public static StringBuilder newBuilderWithRounding(java.text.DecimalFormat format, java.math.RoundingMode mode) {
        format.setRoundingMode(mode);
        return new StringBuilder();
    }

    /** Appends one formatted date part followed by its separator. */
    public static StringBuilder appendFormattedWithSuffix(double value, java.text.DecimalFormat format, StringBuilder builder, String suffix) {
        builder.append(format.format(value));
        builder.append(suffix);
        return builder;
    }

    /** Appends the last date part and returns the whole text. */
    public static String formatDoubleToString(double value, java.text.DecimalFormat format, StringBuilder builder) {
        builder.append(format.format(value));
        return builder.toString();
    }

    /** The calendar page's names for the same three date-part steps. */
    public static StringBuilder newBuilder(java.text.DecimalFormat format, java.math.RoundingMode mode) {
        return newBuilderWithRounding(format, mode);
    }

    public static StringBuilder appendFormatted(double value, java.text.DecimalFormat format, StringBuilder builder, String suffix) {
        return appendFormattedWithSuffix(value, format, builder, suffix);
    }

    public static String finishFormatted(double value, java.text.DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    /** Joins three pieces, as the notes search wraps its text in "%". */
    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /** Starts a text with two pieces. */
    public static StringBuilder startWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** The field's text without leading and trailing blanks. */
    public static String getTrimmedText(android.widget.TextView view) {
        return view.getText().toString().trim();
    }

    /** True when the device language is the given one. */
    public static boolean isDefaultLanguage(String language) {
        return java.util.Locale.getDefault().getLanguage().equals(language);
    }

    /** The number format of the given language and country, e.g. "en", "US". */
    public static java.text.NumberFormat getNumberFormat(String language, String country) {
        return java.text.NumberFormat.getInstance(new java.util.Locale(language, country));
    }
    /** The text without its last count characters (the calculator's backspace). */
    public static String dropSuffix(int count, int unused, String text) {
        return text.substring(0, Math.max(text.length() - count, 0));
    }
    /** The date-part steps for int parts (Kotlin callers pass Int, which does not widen). */
    public static StringBuilder appendFormattedWithSuffix(int value, java.text.DecimalFormat format, StringBuilder builder, String suffix) {
        return appendFormattedWithSuffix((double) value, format, builder, suffix);
    }

    public static String formatDoubleToString(int value, java.text.DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString((double) value, format, builder);
    }
    /** The payment-method dialog's names for the date-part steps. */
    public static StringBuilder createBuilder(java.text.DecimalFormat format, java.math.RoundingMode mode) {
        return newBuilderWithRounding(format, mode);
    }

    public static String appendAndBuild(double value, java.text.DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }
    /** The edit calculator's name for the backspace step. */
    public static String dropLastChars(int count, int unused, String text) {
        return dropSuffix(count, unused, text);
    }
    /** Appends the separator and the last formatted part, and returns the whole text. */
    public static String appendFormattedThenLabelAndBuild(double value, String separator, StringBuilder builder, java.text.DecimalFormat format) {
        return builder.append(separator).append(format.format(value)).toString();
    }
    /** Appends two formatted parts joined by the separator (hour and minute of a range bound). */
    public static StringBuilder appendFormattedPair(java.text.DecimalFormat format, double first, StringBuilder builder, String separator, double second) {
        return builder.append(format.format(first)).append(separator).append(format.format(second));
    }
}
