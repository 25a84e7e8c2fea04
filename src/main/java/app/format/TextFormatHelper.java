package app.format;

/** The same SQL-building steps as {@link FormatUtils}, under the name other queries use. */
public final class TextFormatHelper {
    private TextFormatHelper() {
    }

    public static StringBuilder startBuilder(Object owner, String head) {
        return FormatUtils.startBuilder(owner, head);
    }

    public static String appendLineWithIndent(int count, String tail, StringBuilder builder) {
        return FormatUtils.appendLineWithIndent(count, tail, builder);
    }

    public static void appendIndentAndThree(StringBuilder builder, int count, String first, String second, String third) {
        FormatUtils.appendIndentAndThree(builder, count, first, second, third);
    }

    /** The field's text without leading and trailing blanks. */
    public static String getTrimmedText(android.widget.TextView view) {
        return FormatUtils.getTrimmedText(view);
    }

    /** Sets the rounding of a two-digit part format and starts an empty date text. */
    public static StringBuilder newBuilderWithRounding(java.text.DecimalFormat format, java.math.RoundingMode mode) {
        return FormatUtils.newBuilderWithRounding(format, mode);
    }

    /** Appends one formatted date or time part followed by its separator. */
    public static StringBuilder appendFormattedWithSuffix(Number value, java.text.DecimalFormat format, StringBuilder builder, String suffix) {
        return builder.append(format.format(value)).append(suffix);
    }

    /** The same step with the arguments in the order other callers give them. */
    public static StringBuilder appendFormattedThenLabel(Number value, String suffix, StringBuilder builder, java.text.DecimalFormat format) {
        return appendFormattedWithSuffix(value, format, builder, suffix);
    }

    /** Appends two formatted parts joined by the separator, e.g. "00:00". */
    public static StringBuilder appendFormattedPair(java.text.DecimalFormat format, Number first, StringBuilder builder, String separator, Number second) {
        return builder.append(format.format(first)).append(separator).append(format.format(second));
    }

    /** Appends the separator and the last formatted part, and returns the whole text. */
    public static String appendLabelAndFormat(Number value, String separator, StringBuilder builder, java.text.DecimalFormat format) {
        return builder.append(separator).append(format.format(value)).toString();
    }

    /** Appends the last date or time part and returns the whole text. */
    public static String formatDoubleToString(Number value, java.text.DecimalFormat format, StringBuilder builder) {
        return builder.append(format.format(value)).toString();
    }

    /** True when the device language is the given one. */
    /** Appends one formatted date or time part followed by its separator. */
    public static StringBuilder appendPart(Number value, java.text.DecimalFormat format, StringBuilder builder, String suffix) {
        return appendFormattedWithSuffix(value, format, builder, suffix);
    }

    /** Appends the last part and returns the whole text. */
    public static String appendLast(Number value, java.text.DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    public static boolean isLocaleLanguage(String language) {
        return FormatUtils.isDefaultLanguage(language);
    }

    public static boolean isDefaultLanguage(String language) {
        return FormatUtils.isDefaultLanguage(language);
    }

    public static java.text.NumberFormat getNumberFormat(String language, String country) {
        return FormatUtils.getNumberFormat(language, country);
    }
    /** Appends one formatted date part and its separator (the repeat label's day and month). */
    public static StringBuilder appendFormatted(Number value, java.text.DecimalFormat format, StringBuilder builder, String suffix) {
        return appendFormattedWithSuffix(value, format, builder, suffix);
    }

    /** Appends the last formatted date part and returns the whole text. */
    public static String buildFormatted(Number value, java.text.DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }
    /** The edit form's names for the time-part steps (HH:mm:ss). */
    public static StringBuilder appendWithSeparator(Number value, java.text.DecimalFormat format, StringBuilder builder, String separator) {
        return appendFormattedWithSuffix(value, format, builder, separator);
    }

    public static String appendAndFinish(Number value, java.text.DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }
    /** The transaction list's names for the date-part steps. */
    public static StringBuilder newBuilder(java.text.DecimalFormat format, java.math.RoundingMode mode) {
        return newBuilderWithRounding(format, mode);
    }

    public static String completeFormatted(Number value, java.text.DecimalFormat format, StringBuilder builder) {
        return formatDoubleToString(value, format, builder);
    }

    public static String completeWithSeparator(Number value, String separator, StringBuilder builder, java.text.DecimalFormat format) {
        return appendLabelAndFormat(value, separator, builder, format);
    }

    /** The notes search wraps its text in "%". */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
