/*
 * Reads stored day texts by their leading yyyy-MM-dd, and entry times in milliseconds, then
 * renders them with the date pattern or the 12/24 hour choice kept in SharedPreferences. Every
 * text method goes through parseDay and returns its input unchanged when that yields null. Each
 * call reads the preferences again and builds a new formatter, so a settings change shows on the
 * next call and no SimpleDateFormat is shared between threads. The one-line methods at the end
 * return exactly what formatDate or formatTime returns.
 */
package app.common;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the stored "yyyy-MM-dd..." texts and entry times into the date and time formats chosen in
 * the settings. The callers reach these helpers under many names (the shrunk build kept them in
 * one holder); the aliases below are those names.
 */
public class DateFormatUtils {
    /**
     * Protected rather than private so CurrencyFormatter can extend this holder; every member is
     * static.
     */
    protected DateFormatUtils() {
    }

    /**
     * The day at the start of text; digits of any script are read. Null when the text does not
     * start with a valid yyyy-MM-dd, so a text already formatted for display is left alone.
     */
    private static Date parseDay(String text) {
        if (text == null) {
            return null;
        }
        // Each digit becomes its ASCII value and other characters are kept, so "٢٠٢٤-٠٣-٠٥"
        // becomes "2024-03-05" with the dashes untouched.
        StringBuilder digits = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            digits.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        }
        // Locale.US makes the pattern read ASCII digits whatever the device locale is, which is
        // why the digits are rewritten first.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Strict parsing rejects days that do not exist: "2024-02-30" gives null instead of
        // rolling over to 1 March.
        format.setLenient(false);
        // The ParsePosition form returns null on failure instead of throwing, and it stops after
        // the day, so "2024-03-05 14:30" still gives 5 March at midnight in the default time zone.
        return format.parse(digits.toString(), new ParsePosition(0));
    }

    /**
     * The settings' "dateFormat" pattern, else the locale's medium date.
     */
    private static DateFormat displayFormat(Context context) {
        // The preference file and the key are both "dateFormat", opened in private mode; a stored
        // value goes straight to the SimpleDateFormat constructor, so it must be a valid pattern.
        String pattern = context.getSharedPreferences("dateFormat", 0).getString("dateFormat", null);
        return pattern != null ? new SimpleDateFormat(pattern, Locale.getDefault())
                : DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    }

    /**
     * The day of a stored date text in the chosen date format. Unreadable text is shown as it is.
     */
    public static String formatDate(Context context, String text) {
        Date date = parseDay(text);
        // Null text reaches the same branch and comes back as null.
        return date == null ? text : displayFormat(context).format(date);
    }

    /**
     * The day of an entry time (ms) in the chosen date format.
     */
    public static String formatDate(Context context, long millis) {
        // The instant is shown in the device's default time zone, so the same entry can fall on
        // another day after a zone change.
        return displayFormat(context).format(new Date(millis));
    }

    /**
     * Short day label for chart axes, for example "05 Mar".
     */
    public static String formatDayLabel(Context context, String text) {
        Date date = parseDay(text);
        // Neither the saved pattern nor the medium style is used here; month names follow the
        // device locale, so "2024-03-05" gives "05 Mar" in English.
        return date == null ? text : new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date);
    }

    /**
     * Month label for the monthly trend chart, for example "Mar 2024".
     */
    public static String formatMonthLabel(Context context, String text) {
        Date date = parseDay(text);
        return date == null ? text : new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date);
    }

    /**
     * The time of day of an entry in the 12 or 24 hour form chosen in the settings.
     */
    public static String formatTime(Context context, long millis) {
        String choice = context.getSharedPreferences("timeFormat", 0).getString("timeFormat", "12 hour");
        // Only the exact text "24 hour" picks the 24 hour pattern; a missing key or any other
        // value gives 12 hour, so 14:05 shows as "14:05" or "02:05 PM" in English.
        String pattern = "24 hour".equals(choice) ? "HH:mm" : "hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTimestamp(Context context, long millis) {
        return formatTime(context, millis);
    }

    public static String format(Context context, String text) {
        return formatDate(context, text);
    }

    public static String format(Context context, long millis) {
        return formatDate(context, millis);
    }

    public static String localize(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatDateText(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatDisplayDate(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatForContext(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatDateLabel(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatForDisplay(Context context, String text) {
        return formatDate(context, text);
    }

    public static String toDisplay(Context context, String text) {
        return formatDate(context, text);
    }

    public static String describeDate(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatLabel(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatChartLabel(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatRangeDate(Context context, String text) {
        return formatDate(context, text);
    }

    /**
     * Gives the day only, like the other aliases: parseDay reads nothing past yyyy-MM-dd, so any
     * time in the text is dropped.
     */
    public static String formatDateTime(Context context, String text) {
        return formatDate(context, text);
    }
}
