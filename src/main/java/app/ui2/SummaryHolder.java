/*
 * Tap handler for one date field of the summary range sheet. It carries the activity, the format
 * and the field, so the DateSetListener built from it can update them after the pick.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import incomeexpense.incomeexpense.SummaryActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * The start (kind 0) and end (other kinds) date fields of the period summary's range sheet: a tap
 * opens a date picker preset to today, and DateSetListener 3 or 4 writes the picked day into the
 * summary's startDate or endDate and the field.
 */
public final class SummaryHolder implements View.OnClickListener {
    public final int kind;
    public final SummaryActivity activity;
    public final DecimalFormat format;
    public final TextView view;

    public SummaryHolder(SummaryActivity activity, DecimalFormat format, TextView view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.format = format;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        // The Calendar is read at tap time, so each tap presets the picker to the current day,
        // whatever was picked before.
        Calendar today = Calendar.getInstance();
        // Any kind other than 0 maps to listener 4. The activity is the dialog's context, and the
        // zero-based Calendar month is what DatePickerDialog expects.
        new DatePickerDialog(activity, new DateSetListener(this, kind == 0 ? 3 : 4), today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
