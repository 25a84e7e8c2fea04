/*
 * Opens a date picker on the transaction activity, starting at today's date. The chosen date goes
 * to a DatePickerListener built around this object, with kind 2 when mode is 0 and kind 3 for any
 * other mode. That listener can reach the public format and dateView fields through the reference
 * it receives.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import incomeexpense.incomeexpense.AllAccountTransactionActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DatePickerClickListener2 implements View.OnClickListener {
    /**
     * 0 picks kind 2 for the date callback; any other value picks kind 3.
     */
    public final int mode;
    public final AllAccountTransactionActivity activity;
    public final DecimalFormat format;
    public final TextView dateView;

    public DatePickerClickListener2(
        AllAccountTransactionActivity activity,
        DecimalFormat format,
        TextView dateView,
        int mode) {
        this.mode = mode;
        this.activity = activity;
        this.format = format;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Calendar now = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is what DatePickerDialog expects, so it is passed unchanged.
                int year = now.get(1);
                int month = now.get(2);
                int day = now.get(5);
                // The kind given to the callback is the only difference between the two branches.
                DatePickerListener callback = new DatePickerListener(
                    this,
                    2);
                AllAccountTransactionActivity host = activity;
                new DatePickerDialog(host, callback, year, month, day).show();
                break;
            }
            default: {
                Calendar now = Calendar.getInstance();
                int year = now.get(1);
                int month = now.get(2);
                int day = now.get(5);
                DatePickerListener callback = new DatePickerListener(
                    this,
                    3);
                AllAccountTransactionActivity host = activity;
                new DatePickerDialog(host, callback, year, month, day).show();
                break;
            }
        }
    }
}
