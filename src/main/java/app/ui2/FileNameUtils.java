/*
 * Static string joins and a text-colour setter. The extra method names only forward, either to the
 * two concat overloads or to setTextColorRes, so each name gives exactly the result of the method
 * it calls.
 */
package app.ui2;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Small text helpers of the export screens and lists.
 */
public class FileNameUtils {
    /**
     * The constructor is protected, so only subclasses and same-package code can create an
     * instance; every member is static and needs none.
     */
    protected FileNameUtils() {
    }

    /**
     * A file name from its stem and ending.
     */
    /** Three pieces joined, e.g. a category, a line break and its subcategory. */
    public static String concat(String first, String second, String third) {
        // Java string concatenation turns a null piece into the text null, e.g. ("Food", "\n",
        // null) gives Food, a line break and then null.
        return first + second + third;
    }

    public static String concat(String name, String ending) {
        // append and appendExtension both end here, so all three names return name followed by
        // ending with no dot added, e.g. ("report", ".csv") gives report.csv.
        return name + ending;
    }

    public static String append(String name, String ending) {
        return concat(name, ending);
    }

    public static String appendExtension(String name, String ending) {
        return concat(name, ending);
    }

    /**
     * Two texts joined by a separator, as a row's category and note on two lines.
     */
    public static String concat(Object first, Object separator, Object second) {
        // The leading empty string forces string concatenation through each object's toString, so
        // numbers can be passed. A call with three String-typed arguments picks the String
        // overload instead.
        return "" + first + separator + second;
    }

    public static String joinWithSeparator(Object first, Object separator, Object second) {
        return concat(first, separator, second);
    }

    /**
     * Colours a period button with a colour resource, as the fragment's theme resolves it.
     */
    public static void setTextColorRes(Fragment fragment, int colorRes, TextView view) {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached; getColor resolves the resource against that context's theme.
        view.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    public static void setButtonTint(Fragment fragment, int colorRes, TextView view) {
        // Same as setTextColorRes: only the text colour changes, not a background tint.
        setTextColorRes(fragment, colorRes, view);
    }
}
