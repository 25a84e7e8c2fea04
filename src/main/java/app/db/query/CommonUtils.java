package app.db.query;

import android.content.Context;

import app.common.DateFormatUtils;

/**
 * The export's date texts: a stored "yyyy-MM-dd[ HH:mm:ss]" text in the date format chosen in the
 * settings.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static String localize(Context context, String text) {
        return DateFormatUtils.formatDate(context, text);
    }
}
