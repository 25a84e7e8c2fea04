/*
 * Supplies static one-line joins that callers chain. A two-piece start returns a live
 * StringBuilder to keep appending to, append adds four pieces and hands the builder back, and
 * appendAll adds three pieces and ends with the string. Every alias delegates to one of these, so
 * all names in a group behave alike. Each piece goes through StringBuilder.append(Object), which
 * writes null as "null".
 */
package app.text;

/**
 * The plain string joins the shrunk build outlined from the app's string templates, under the
 * names and argument orders the callers use.
 */
public class TextBuilder {
    protected TextBuilder() {
    }

    /** A builder holding first and second, for the caller to go on appending. */
    public static StringBuilder startBuilder(Object first, Object second) {
        // startBuilder("Total: ", 42) holds "Total: 42".
        return new StringBuilder().append(first).append(second);
    }

    /**
     * The names from here to withSuffix are all aliases of startBuilder; prefix and withSuffix
     * still put first before second.
     */
    public static StringBuilder builderOf(Object first, Object second) {
        return startBuilder(first, second);
    }

    public static StringBuilder concat(Object first, Object second) {
        return startBuilder(first, second);
    }

    public static StringBuilder prefix(Object first, Object second) {
        return startBuilder(first, second);
    }

    public static StringBuilder joinWith(Object first, Object second) {
        return startBuilder(first, second);
    }

    public static StringBuilder newBuilder(Object first, Object second) {
        return startBuilder(first, second);
    }

    public static StringBuilder of(Object first, Object second) {
        return startBuilder(first, second);
    }

    public static StringBuilder withSuffix(Object first, Object second) {
        return startBuilder(first, second);
    }

    /** Appends four pieces to builder and returns it. */
    public static StringBuilder append(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        // Changes and returns the same builder, so any other reference to it sees the appended
        // text.
        return builder.append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder appendParts(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        return append(builder, first, second, third, fourth);
    }

    /** Appends three pieces to builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, Object first, Object second, Object third) {
        // A builder holding "dir" with "/", "a" and ".pdf" returns "dir/a.pdf", and the builder
        // keeps that text afterwards.
        return builder.append(first).append(second).append(third).toString();
    }

    public static String buildPath(StringBuilder builder, Object first, Object second, Object third) {
        return appendAll(builder, first, second, third);
    }

    /**
     * Overloads concat(Object, Object) above: a StringBuilder first argument followed by three
     * more pieces selects this form, which returns a String.
     */
    public static String concat(StringBuilder builder, Object first, Object second, Object third) {
        return appendAll(builder, first, second, third);
    }

    /** The message of a binding's tag check: the text, then the tag received. */
    public static String buildMessage(Object tag, String message) {
        // The tag goes after the message, so message "bad tag: " and tag "t" give "bad tag: t"; a
        // null tag appends "null".
        return message + tag;
    }
}
