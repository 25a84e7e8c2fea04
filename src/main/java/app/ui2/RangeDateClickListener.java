/*
 * Adds no behaviour: the constructor passes the settings activity, number format, date field and
 * kind unchanged to DatePickerClickListener6.
 */
package app.ui2;

import android.widget.TextView;

import incomeexpense.incomeexpense.SettingsActivity;

import java.text.DecimalFormat;

/** The name the settings period dialog uses for its start/end date pickers: {@link DatePickerClickListener6}. */
public class RangeDateClickListener extends DatePickerClickListener6 {
    public RangeDateClickListener(SettingsActivity activity, DecimalFormat format, TextView view, int kind) {
        super(activity, format, view, kind);
    }
}
