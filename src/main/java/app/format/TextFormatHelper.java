/*
 * Exposes FormatUtils's static string steps through inheritance. It also forwards four more calls
 * unchanged: date formatting goes to DateFormatUtils, and text colour and three-part joins go to
 * FileNameUtils.
 */
package app.format;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.DateFormatUtils;
import app.ui2.FileNameUtils;

/**
 * Another name the callers use for the string-building steps of {@link FormatUtils}; the few
 * other helpers they reach under this name are passed on to their classes.
 */
public class TextFormatHelper extends FormatUtils {

    public static String formatDate(Context context, String text) {
        return DateFormatUtils.formatDate(context, text);
    }

    /**
     * setFirstTextColor and setSecondTextColor make the identical call, so the two are
     * interchangeable.
     */
    public static void setFirstTextColor(Fragment fragment, int colorRes, TextView view) {
        FileNameUtils.setTextColorRes(fragment, colorRes, view);
    }

    public static void setSecondTextColor(Fragment fragment, int colorRes, TextView view) {
        FileNameUtils.setTextColorRes(fragment, colorRes, view);
    }

    public static String concat(Object first, Object second, Object third) {
        return FileNameUtils.concat(first, second, third);
    }
}
