package app.time;

/** Another name the callers use for the date formatter: {@link app.common.DateFormatUtils}. */
public class TimeFormatter extends app.common.DateFormatUtils {
}
