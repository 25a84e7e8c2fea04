/*
 * Click handler that opens a date picker showing today's date and hands the chosen date to a
 * DateSetListener. pickerKind only decides whether that listener is built with mode 5 (kind 0) or
 * mode 6 (any other value).
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import incomeexpense.incomeexpense.TransactionActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DatePickerClickListener3 implements View.OnClickListener {
    public final int pickerKind;
    public final TransactionActivity activity;
    /**
     * Neither format nor dateField is read here; the DateSetListener receives this object and so
     * can reach them.
     */
    public final DecimalFormat format;
    public final TextView dateField;

    public DatePickerClickListener3(TransactionActivity activity, DecimalFormat decimalFormat, TextView textView, int i) {
        this.pickerKind = i;
        this.activity = activity;
        this.format = decimalFormat;
        this.dateField = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.pickerKind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH. MONTH is zero-based,
                // which is what DatePickerDialog expects, so no adjustment is made.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                DateSetListener listener = new DateSetListener(this, 5);
                TransactionActivity activity2 = this.activity;
                // Nothing is kept between clicks, so each click reads a fresh calendar and shows a
                // new dialog owned by the activity.
                new DatePickerDialog(activity2, listener, year, month, day).show();
                break;
            default:
                Calendar calendar2 = Calendar.getInstance();
                int year2 = calendar2.get(1);
                int month2 = calendar2.get(2);
                int day2 = calendar2.get(5);
                DateSetListener listener2 = new DateSetListener(this, 6);
                TransactionActivity activity3 = this.activity;
                new DatePickerDialog(activity3, listener2, year2, month2, day2).show();
                break;
        }
    }
}
