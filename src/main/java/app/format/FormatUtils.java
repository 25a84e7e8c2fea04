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
}
