package app;

/**
 * Builds the data-binding mapper's error messages: the message text followed by the tag it got.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String buildMessage(Object tag, String message) {
        return message + tag;
    }
}
