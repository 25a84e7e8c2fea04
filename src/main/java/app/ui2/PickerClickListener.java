/*
 * Click listener on TransferActivity that opens a date or time picker preset to the current
 * moment. It passes itself to the listener that receives the user's choice.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import incomeexpense.incomeexpense.TransferActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class PickerClickListener implements View.OnClickListener {
    // 0: pick a date, otherwise a time
    public final int kind;
    public final TransferActivity activity;
    /**
     * Kept on this listener; the date and time listeners are handed this object rather than the
     * activity directly.
     */
    public final DecimalFormat format;

    public PickerClickListener(TransferActivity transferActivity, DecimalFormat decimalFormat, int i) {
        this.kind = i;
        this.activity = transferActivity;
        this.format = decimalFormat;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are year, month and day of month. The month is
                // zero-based, which is what DatePickerDialog expects, so January passes as 0.
                int i = calendar.get(1);
                int i2 = calendar.get(2);
                int i3 = calendar.get(5);
                DateSetListener dateSetListener = new DateSetListener(this, 8);
                TransferActivity transferActivity = activity;
                new DatePickerDialog(transferActivity, dateSetListener, i, i2, i3).show();
                break;
            default:
                Calendar calendar2 = Calendar.getInstance();
                // Fields 11 and 12 are the 24-hour hour of day and the minute.
                int i4 = calendar2.get(11);
                int i5 = calendar2.get(12);
                TimeSetListener timeSetListener = new TimeSetListener(4, this);
                TransferActivity transferActivity2 = activity;
                // Whether the dialog shows a 24-hour clock comes from the activity's flag, not
                // from the values read above.
                new TimePickerDialog(transferActivity2, timeSetListener, i4, i5, transferActivity2.is24HourFormat).show();
                break;
        }
    }
}
