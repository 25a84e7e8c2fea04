/*
 * Opens a date picker set to today's date for a report fragment. The picked date goes to a
 * DatePickerListener of kind 18 when kind is 0, and kind 19 otherwise.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DatePickerClickListener8 implements View.OnClickListener {
  public final int kind;
  public final ReportFragment4 fragment;
  /**
   * Not read in onClick; the DatePickerListener receives this whole object.
   */
  public final DecimalFormat format;
  public final TextView view;

  public DatePickerClickListener8(ReportFragment4 fragment, DecimalFormat format, TextView view, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.format = format;
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, the same numbering DatePickerDialog expects, so month is
        // passed unchanged.
        new DatePickerDialog(this.fragment.getActivity(), new DatePickerListener(this, 18), year, month, day).show();
        return;
      }
      default: {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this.fragment.getActivity(), new DatePickerListener(this, 19), year, month, day).show();
        return;
      }
    }
  }
}
