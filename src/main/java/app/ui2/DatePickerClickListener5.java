/*
 * Opens a date picker preset to today when the bound view is clicked and gives the chosen date to
 * a DatePickerListener created with this instance and a tag taken from kind.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import incomeexpense.incomeexpense.AccountSummaryActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DatePickerClickListener5 implements View.OnClickListener {

    public final int kind;
    public final AccountSummaryActivity activity;
    public final DecimalFormat format;
    public final TextView view;

    public DatePickerClickListener5(AccountSummaryActivity activity, DecimalFormat format, TextView view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.format = format;
        this.view = view;
    }

    /**
     * Inside this method the parameter view hides the field of the same name.
     */
    @Override
    public void onClick(final View view) {
        // Kind 0 tags the DatePickerListener with 0; every other kind falls to the default and
        // tags it with 1.
        switch (kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it
                // passes through unchanged.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerListener(this, 0), year, month, day);

                datePickerDialog.show();
                break;
            default:
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(activity, new DatePickerListener(this, 1), year, month, day);
                datePickerDialog.show();
        }
    }
}
