/*
 * Opens a DatePickerDialog on click and hands the chosen date to a DatePickerListener built around
 * this object, with mode 0 giving listener code 22 and any other mode 23. The constructor stores
 * the fragment, DecimalFormat and TextView twice each, so both field names point at the same
 * objects.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DatePickerClickListener9 implements View.OnClickListener {
    public final int mode;
    public final PdfExportFragment holder;
    public final DecimalFormat dateFormat;
    public final TextView edtDate;
    // DatePickerListener 22/23 reads the notes page, format and date text under these names
    public final PdfExportFragment owner;
    public final DecimalFormat format;
    public final TextView view;

    public DatePickerClickListener9(PdfExportFragment detailViewHolder, DecimalFormat decimalFormat, TextView textView, int i) {
        this.mode = i;
        this.holder = detailViewHolder;
        this.dateFormat = decimalFormat;
        this.edtDate = textView;
        this.owner = detailViewHolder;
        this.format = decimalFormat;
        this.view = textView;
    }

    @Override
    public final void onClick(View view) {
        // Opens a date picker preset to today.
        switch (this.mode) {
            case 0:
                Calendar instance = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerListener(this, 22);
                // Calendar.get(1), get(2) and get(5) are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, which is what DatePickerDialog expects. A new dialog is built on
                // every click.
                new DatePickerDialog(this.holder.getContext(), datePickerListener2, instance.get(1), instance.get(2), instance.get(5)).show();
                return;
            default:
                Calendar instance2 = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener datePickerListener5 = new DatePickerListener(this, 23);
                new DatePickerDialog(this.holder.getContext(), datePickerListener5, instance2.get(1), instance2.get(2), instance2.get(5)).show();
                return;
        }
    }
}
