package A0;

/** Another name the callers use for the string-building steps: {@link app.format.FormatUtils}. */
public class TextFormatHelper extends app.format.FormatUtils {
}
