package util;

/** Another name the callers use for the string-building steps: {@link app.format.FormatUtils}. */
public class FormatUtils extends app.format.FormatUtils {
}
