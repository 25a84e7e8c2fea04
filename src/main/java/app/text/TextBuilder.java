package app.text;

/**
 * The string-building steps the compiler outlined from string templates: a builder started with
 * two pieces, which the caller then extends.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** A builder holding first followed by second. */
    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder joinWith(String first, String second) {
        return startBuilder(first, second);
    }

    public static StringBuilder prefix(String first, String second) {
        return startBuilder(first, second);
    }

    public static StringBuilder of(String first, String second) {
        return startBuilder(first, second);
    }

    public static StringBuilder concat(String first, String second) {
        return startBuilder(first, second);
    }

    public static StringBuilder builderOf(String first, String second) {
        return startBuilder(first, second);
    }
}
