package text;

/**
 * The string-building step of the transfer notes: the builder with three more pieces appended.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String concat(StringBuilder builder, String first, String second, String third) {
        return appendAll(builder, first, second, third);
    }

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
