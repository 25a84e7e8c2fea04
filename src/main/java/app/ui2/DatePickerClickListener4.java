/*
 * Opens a date picker preset to today on the payment-method transaction screen. The picker reports
 * to a DatePickerListener, which receives this listener and the code 28 for type 0 or 29 for any
 * other type. The format and the text view are not used here; they are kept in public fields so
 * the callback that receives this object can read them.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DatePickerClickListener4 implements View.OnClickListener {
    public final int type;
    public final PaymentMethodTransactionActivity localActivityField;
    public final DecimalFormat localFormatField;
    public final TextView localdateField;

    public DatePickerClickListener4(PaymentMethodTransactionActivity paymentMethodTransactionActivity, DecimalFormat decimalFormat, TextView textView, int i) {
        this.type = i;
        this.localActivityField = paymentMethodTransactionActivity;
        this.localFormatField = decimalFormat;
        this.localdateField = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Calendar instance = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is what DatePickerDialog expects.
                int year = instance.get(1);
                int month = instance.get(2);
                int day = instance.get(5);
                new DatePickerDialog(this.localActivityField, new DatePickerListener(this, 28), year, month, day).show();
                return;
            default:
                Calendar instance2 = Calendar.getInstance();
                int year2 = instance2.get(1);
                int month2 = instance2.get(2);
                int day2 = instance2.get(5);
                new DatePickerDialog(this.localActivityField, new DatePickerListener(this, 29), year2, month2, day2).show();
                return;
        }
    }
}
