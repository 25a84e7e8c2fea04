package app.ui2;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Small text helpers of the export screens.
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /**
     * A file name from its stem and ending.
     */
    /** Three pieces joined, e.g. a category, a line break and its subcategory. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String name, String ending) {
        return name + ending;
    }

    /**
     * Colours a period button with a colour resource, as the fragment's theme resolves it.
     */
    public static void setTextColorRes(Fragment fragment, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }
}
