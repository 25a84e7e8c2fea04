/*
 * Sets a tab TextView's text colour from a colour resource resolved through the fragment's
 * context; the three methods do the same thing and differ only in which screen calls them.
 * requireContext() throws IllegalStateException when the fragment is not attached, so callers must
 * tint only while attached.
 */
package A0;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Colours a period tab of the category charts (MonthPeriodFragment, ReportFragment3/4) with a
 * colour resource, as the fragment's theme resolves it.
 */
public final class TabColorHelper {
    private TabColorHelper() {
    }

    public static void tintMonthPeriodTab(Fragment fragment, int colorRes, TextView tab) {
        tab.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    public static void tintReport3Tab(Fragment fragment, int colorRes, TextView tab) {
        tab.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    public static void tintReport4Tab(Fragment fragment, int colorRes, TextView tab) {
        tab.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }
}
