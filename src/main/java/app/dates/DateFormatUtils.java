package app.dates;

/** Another name the callers use for the date formatter: {@link app.common.DateFormatUtils}. */
public class DateFormatUtils extends app.common.DateFormatUtils {
}
