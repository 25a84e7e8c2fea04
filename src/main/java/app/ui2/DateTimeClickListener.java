/*
 * Opens a picker preset to the current moment for the entry screen. Type 0 shows a date picker
 * that reports to DatePickerListener with code 15. Any other type shows a time picker that reports
 * to TimeSetListener with code 3. Both callbacks receive this listener, and through its fields the
 * activity and the format.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import incomeexpense.incomeexpense.EntryActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DateTimeClickListener implements View.OnClickListener {
    public final int type;
    public final EntryActivity activity;
    public final DecimalFormat format;

    public DateTimeClickListener(EntryActivity entryActivity, DecimalFormat decimalFormat, int i) {
        this.type = i;
        this.activity = entryActivity;
        this.format = decimalFormat;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Calendar instance = Calendar.getInstance();
                int year = instance.get(1);
                int month = instance.get(2);
                int day = instance.get(5);
                EntryActivity entryActivity = this.activity;
                new DatePickerDialog(entryActivity, new DatePickerListener(this, 15), year, month, day).show();
                return;
            default:
                Calendar instance2 = Calendar.getInstance();
                // Fields 11 and 12 are HOUR_OF_DAY (0-23) and MINUTE. The dialog's 12- or 24-hour
                // display follows the activity's is24HourFormat flag.
                int hour = instance2.get(11);
                int minute = instance2.get(12);
                EntryActivity entryActivity2 = this.activity;
                new TimePickerDialog(entryActivity2, new TimeSetListener(3, this), hour, minute, entryActivity2.is24HourFormat).show();
                return;
        }
    }
}
