/*
 * Opens a DatePickerDialog on the fragment's activity, preset to today's date, whenever the view
 * is clicked. Kind 0 passes 20 to the DatePickerListener and every other kind passes 21. The
 * listener receives this object, so the format and dateText fields travel with it.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DatePickerClickListener10 implements View.OnClickListener {
    public final MonthPeriodFragment fragment;
    public final int kind;
    /**
     * Not read here. It is kept for the DatePickerListener, which is given this object.
     */
    public final DecimalFormat format;
    public final TextView dateText;

    public DatePickerClickListener10(MonthPeriodFragment fragment, DecimalFormat format, TextView dateText, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.format = format;
        this.dateText = dateText;
    }

    @Override
    public final void onClick(View v) {
        // The two branches differ only in the integer handed to DatePickerListener.
        switch (kind) {
            case 0:
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(fragment.getActivity(), new DatePickerListener(this, 20), year, month, day);
                dialog.show();
                break;
            default:
                Calendar cc = Calendar.getInstance();
                int y = cc.get(Calendar.YEAR);
                int m = cc.get(Calendar.MONTH);
                int d = cc.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialogg = new DatePickerDialog(fragment.getActivity(), new DatePickerListener(this, 21), y, m, d);
                dialogg.show();
        }
    }
}
