package app.common;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the stored "yyyy-MM-dd..." texts into the date format chosen in the settings.
 */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    private static Date parseDay(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The settings' "dateFormat" pattern, else the locale's medium date. Unreadable text is shown
     * as it is.
     */
    public static String formatDate(Context context, String text) {
        Date date = parseDay(text);
        if (date == null) {
            return text;
        }
        String pattern = context.getSharedPreferences("dateFormat", 0).getString("dateFormat", null);
        DateFormat format = pattern != null ? new SimpleDateFormat(pattern, Locale.getDefault())
                : DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        return format.format(date);
    }

    /**
     * The same for an entry's time in milliseconds.
     */
    public static String formatDate(Context context, long millis) {
        return formatDate(context, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis)));
    }

    /**
     * Short day label for chart axes, for example "05 Mar".
     */
    public static String formatDayLabel(Context context, String text) {
        Date date = parseDay(text);
        return date == null ? text : new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date);
    }
    /*
     * The screens and their listeners ask for the same settings-formatted date under these names.
     */
    public static String format(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatDateText(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatDisplayDate(Context context, String text) {
        return formatDate(context, text);
    }

    public static String toDisplay(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatDateLabel(Context context, String text) {
        return formatDate(context, text);
    }
    /** Report titles and ranges are written with 0-9 digits whatever script the locale uses. */
    public static String localize(Context context, String text) {
        return app.currency.CurrencyFormatter.localizeDigits(context, text);
    }

    /** An entry's time of day in the 12 or 24 hour form of the settings (the report rows). */
    public static String formatTime(Context context, long millis) {
        return app.currency.CurrencyFormatter.formatTime(context, millis);
    }
}
