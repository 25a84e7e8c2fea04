package strings;

/** The string-building step of the export's period text: a builder holding two pieces. */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
