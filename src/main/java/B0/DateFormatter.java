package B0;

/** Another name the callers use for the date formatter: {@link app.common.DateFormatUtils}. */
public class DateFormatter extends app.common.DateFormatUtils {
}
