/*
 * Opens a date picker dialog when the attached view is clicked, preset to the current year, month
 * and day. The stored mode selects which code is passed to the DatePickerListener that receives
 * the chosen date: mode 0 passes 5 and any other mode passes 6.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import incomeexpense.incomeexpense.CategoryActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {

    public final DecimalFormat format;
    public final int mode;
    public final CategoryActivity activity;
    public final TextView dateView;

    public DatePickerClickListener(CategoryActivity activity, DecimalFormat format, TextView dateView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.format = format;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View ignored) {
        // Both branches build the same dialog from a fresh Calendar, so a picker always opens on
        // today's date, whatever date was shown before.
        switch (this.mode) {
            case 0: {
                Calendar cal = Calendar.getInstance();
int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                // The listener gets this object, so it can reach the stored activity, format and
                // date view once a date is picked.
                DatePickerDialog picker = new DatePickerDialog(activity,
                        new DatePickerListener(this, 5), year, month, day);
                picker.show();
                break;
            }
            default: {
                Calendar cal2 = Calendar.getInstance();
int year2 = cal2.get(Calendar.YEAR);
                int month2 = cal2.get(Calendar.MONTH);
                int day2 = cal2.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog picker2 = new DatePickerDialog(activity,
                        new DatePickerListener(this, 6), year2, month2, day2);
                picker2.show();
                break;
            }
        }
    }
}
