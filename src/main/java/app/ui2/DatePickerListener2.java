/*
 * Click listener that opens a DatePickerDialog preset to the current date. The chosen date goes to
 * a DatePickerListener built from this whole instance plus a code: 24 when variant is 0, 25
 * otherwise. The activity, format, time and view fields are not read in onClick; the callback
 * receives the instance that carries them.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import incomeexpense.incomeexpense.PaymentMethodActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Opens a date picker set to today; the variant selects which date callback handles the result.
 */
public final class DatePickerListener2 implements View.OnClickListener {

    /**
     * 0 selects callback code 24; any other value, including a negative one, selects 25.
     */
    public final int variant;
    public final PaymentMethodActivity activity;
    public final DecimalFormat format;
    public final String time;
    public final TextView view;

    public DatePickerListener2(PaymentMethodActivity activity, DecimalFormat decimalFormat, String labelPrefix, TextView targetView, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.format = decimalFormat;
        this.time = labelPrefix;
        this.view = targetView;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                // Calendar.getInstance() uses the default time zone and locale, so the picker
                // opens on the device's current date. MONTH is zero-based, which matches what
                // DatePickerDialog expects.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                // The dialog is parented to the activity, and a fresh callback is created on each
                // click, so each opened dialog reports to its own listener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                    activity,
                    new DatePickerListener(this, 24),
                    year,
                    month,
                    dayOfMonth
                );
                datePickerDialog.show();
                break;
            }
            default: {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                // Identical to case 0 except for callback code 25.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                    activity,
                    new DatePickerListener(this, 25),
                    year,
                    month,
                    dayOfMonth
                );
                datePickerDialog.show();
                break;
            }
        }
    }
}
