/*
 * Click handler for one date field. It keeps the chart, the number format and the field, so the
 * picker callback built from this holder can reach them after the pick.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import incomeexpense.incomeexpense.PaymentMethodChart;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * The start (kind 0) and end (other kinds) date fields of the payment-method chart's range sheet:
 * a tap opens a date picker preset to today, and DatePickerListener 26 or 27 writes the picked day
 * into the chart's startDate or endDate and the field.
 */
public final class PaymentMethodChartHolder implements View.OnClickListener {
    public final int kind;
    public final PaymentMethodChart chart;
    public final DecimalFormat format;
    public final TextView view;

    public PaymentMethodChartHolder(PaymentMethodChart chart, DecimalFormat format, TextView view, int kind) {
        this.kind = kind;
        this.chart = chart;
        this.format = format;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        // A new Calendar on each tap, so the picker always opens on the current day rather than on
        // the field's earlier choice.
        Calendar today = Calendar.getInstance();
        // Kind 0 gets DatePickerListener 26; every other kind, not only 1, gets 27. The chart is
        // the dialog's context. Calendar.MONTH is zero-based, which is what DatePickerDialog
        // expects, so it passes through unchanged.
        new DatePickerDialog(chart, new DatePickerListener(this, kind == 0 ? 26 : 27), today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
