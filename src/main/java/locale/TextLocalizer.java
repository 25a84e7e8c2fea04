package locale;

/** Another name the callers use for the date formatter: {@link app.common.DateFormatUtils}. */
public class TextLocalizer extends app.common.DateFormatUtils {
}
