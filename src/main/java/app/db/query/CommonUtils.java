package app.db.query;

/** Another name the callers use for the date formatter: {@link app.common.DateFormatUtils}. */
public class CommonUtils extends app.common.DateFormatUtils {
}
