package format;

/** Another name the callers use for the string-building steps: {@link app.format.FormatUtils}. */
public class FormatHelper extends app.format.FormatUtils {
}
