package app.text;

/**
 * The string-building step of the itemised-amount rows: pieces appended to the builder in order.
 */
public final class TextAppender {
    private TextAppender() {
    }

    public static StringBuilder appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }
}
