/*
 * Opens a date or time picker for the note screen when its view is clicked. type, fixed at
 * construction, picks which one, and the listener it creates gets this object back to reach the
 * screen and the number format.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import incomeexpense.incomeexpense.EditNoteBookActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * The note screen's date and time fields: type 0 opens a date picker (DatePickerListener kind 11),
 * any other type a time picker (TimeSetListener kind 1), both starting at now. The listeners read
 * the screen as left or activity and pad the parts with format.
 */
public final class EditNoteBookActivityRef implements View.OnClickListener {
    public final int type;
    public final EditNoteBookActivity activity;
    public final EditNoteBookActivity left;
    public final DecimalFormat format;

    public EditNoteBookActivityRef(EditNoteBookActivity activity, DecimalFormat format, int type) {
        this.type = type;
        this.activity = activity;
        // left and activity always refer to the same screen, since both come from the one
        // argument.
        this.left = activity;
        this.format = format;
    }

    @Override
    public final void onClick(View view) {
        // The calendar is read on every click, so the picker starts at the current moment, not at
        // the value already in the field.
        Calendar now = Calendar.getInstance();
        if (this.type == 0) {
            new DatePickerDialog(activity, new DatePickerListener(this, 11), now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
            return;
        }
        new TimePickerDialog(activity, new TimeSetListener(1, this), now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), activity.is24Hour).show();
    }
}
