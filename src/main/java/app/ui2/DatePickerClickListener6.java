/*
 * Opens a DatePickerDialog on the settings activity when the view is clicked, starting at today's
 * date. The chosen date is handed to a DateSetListener built with this listener and a tag: 1 for
 * kind 0, or 2 for any other kind.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import incomeexpense.incomeexpense.SettingsActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

public class DatePickerClickListener6 implements View.OnClickListener {
    /**
     * 0 selects tag 1 for the DateSetListener, and any other value selects tag 2.
     */
    public final int kind;
    public final SettingsActivity activity;
    public final DecimalFormat format;
    public final TextView view;

    public DatePickerClickListener6(SettingsActivity settingsActivity, DecimalFormat decimalFormat, TextView textView, int i) {
        this.kind = i;
        this.activity = settingsActivity;
        this.format = decimalFormat;
        this.view = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is the form DatePickerDialog takes.
                int i = calendar.get(1);
                int i5 = calendar.get(2);
                int i6 = calendar.get(5);
                SettingsActivity settingsActivity = this.activity;
                new DatePickerDialog(settingsActivity, new DateSetListener(this, 1), i, i5, i6).show();
                return;
            default:
                Calendar calendar2 = Calendar.getInstance();
                int i7 = calendar2.get(1);
                int i8 = calendar2.get(2);
                int i9 = calendar2.get(5);
                SettingsActivity settingsActivity3 = this.activity;
                new DatePickerDialog(settingsActivity3, new DateSetListener(this, 2), i7, i8, i9).show();
                return;
        }
    }
}
