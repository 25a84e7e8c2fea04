/*
 * Opens a date picker preset to today when a report view is clicked. The dialog's result goes to a
 * DatePickerListener built around this object, with a different variant number for each kind.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DatePickerClickListener7 implements View.OnClickListener {
    public final int kind;
    public final DecimalFormat formatter;
    public final ReportFragment3 fragment;
    /**
     * formatter and display are not read in onClick. They are public so the DatePickerListener
     * built around this object can reach them.
     */
    public final TextView display;

    public DatePickerClickListener7(ReportFragment3 reportFragment3, DecimalFormat decimalFormat, TextView textView, int i10) {
        this.kind = i10;
        this.fragment = reportFragment3;
        this.formatter = decimalFormat;
        this.display = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReportFragment3 this$0 = this.fragment;
        switch (this.kind) {
            case 0:
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is also what DatePickerDialog expects, so no adjustment is
                // needed.
                Calendar calendar = Calendar.getInstance();
                int i10 = calendar.get(1);
                int i11 = calendar.get(2);
                int i12 = calendar.get(5);
                // Kind 0 hands the picked date to DatePickerListener variant 16, and any other
                // kind to variant 17. The two branches differ only in that number.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this$0.getActivity(), new DatePickerListener(this, 16), i10, i11, i12);
                datePickerDialog.show();
                return;
            default:
                Calendar calendar2 = Calendar.getInstance();
                int i13 = calendar2.get(1);
                int i14 = calendar2.get(2);
                int i15 = calendar2.get(5);
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(this$0.getActivity(), new DatePickerListener(this, 17), i13, i14, i15);
                datePickerDialog2.show();
                return;
        }
    }
}
