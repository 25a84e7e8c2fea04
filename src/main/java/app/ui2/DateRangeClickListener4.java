package app.ui2;

import android.view.View;

import app.db.query.DateFormatUtils;
import com.bumptech.glide.e_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Moves DateRangeFragment's range one month and shows it as "start -> end". Kind 0 steps back and
 * any other kind steps forward.
 */
public final class DateRangeClickListener4 implements View.OnClickListener {
    // 0 steps to the previous month, any other value to the next one
    public final int kind;
    public final CalendarFragment fragment;

    public DateRangeClickListener4(CalendarFragment dateRangeFragment, int i) {
        this.kind = i;
        this.fragment = dateRangeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CalendarFragment dateRangeFragment = this.fragment;
        switch (i) {
            case 0:
                // The previous month is computed from startDate, while the next month (default
                // branch) is computed from endDate.
                String[] strArrPreviousMonthRange = e_2.j(dateRangeFragment.startDate);
                dateRangeFragment.startDate = strArrPreviousMonthRange[0];
                dateRangeFragment.endDate = strArrPreviousMonthRange[1];
                // Stored dates must be in yyyy-MM-dd HH:mm:ss. They are parsed, then reformatted
                // as yyyy-MM-dd, dropping the time, before formatDate builds the label.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date date = simpleDateFormat.parse(dateRangeFragment.startDate);
                    Date date2 = simpleDateFormat.parse(dateRangeFragment.endDate);
                    DateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String strFormat = simpleDateFormat2.format(date);
                    String strFormat2 = simpleDateFormat2.format(date2);
                    String str = DateFormatUtils.formatDate(dateRangeFragment.getContext(), strFormat) + " -> " + DateFormatUtils.formatDate(dateRangeFragment.getContext(), strFormat2);
                    // 0 is View.VISIBLE. Both r and p are shown once the label text is ready.
                    dateRangeFragment.binding.deleteButton.setVisibility(0);
                    dateRangeFragment.binding.editButton.setVisibility(0);
                    dateRangeFragment.binding.titleView.setText(str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // refreshCalendar runs whether or not the label could be built.
                dateRangeFragment.refreshCalendar();
                break;
            default:
                String[] strArrNextMonthRange = e_2.f(dateRangeFragment.endDate);
                dateRangeFragment.startDate = strArrNextMonthRange[0];
                dateRangeFragment.endDate = strArrNextMonthRange[1];
                DateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date date3 = simpleDateFormat3.parse(dateRangeFragment.startDate);
                    Date date4 = simpleDateFormat3.parse(dateRangeFragment.endDate);
                    DateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String strFormat3 = simpleDateFormat4.format(date3);
                    String strFormat4 = simpleDateFormat4.format(date4);
                    String str2 = DateFormatUtils.formatDate(dateRangeFragment.getContext(), strFormat3) + " -> " + DateFormatUtils.formatDate(dateRangeFragment.getContext(), strFormat4);
                    dateRangeFragment.binding.deleteButton.setVisibility(0);
                    dateRangeFragment.binding.editButton.setVisibility(0);
                    dateRangeFragment.binding.titleView.setText(str2);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                dateRangeFragment.refreshCalendar();
                break;
        }
    }
}
