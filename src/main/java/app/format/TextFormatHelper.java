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
}
