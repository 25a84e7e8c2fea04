/*
 * Touch listener that sets up an autocomplete field each time it is called; it filters no event
 * type, so down, move and up events all run it again. Mode 0 needs an EditActivity. It builds a
 * window from midnight 400 days ago to 23:59:59 today, calls listInRangeByDates with the
 * activity's accountsName and that window, and installs the result as suggestions on accountField.
 * Any other mode needs an EntryActivity and calls its setupAutoComplete. onTouch returns false, so
 * the touched view still handles the event itself.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.R;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FieldTouchListener implements View.OnTouchListener {
    public final BaseActivity activity;
    public final int mode;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (mode) {
            case 0:
                EditActivity activityEntry = (EditActivity) activity;
                Calendar c = Calendar.getInstance(Locale.getDefault());
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                final int hours = 23;
                final int minute = 59;
                final int seconds = 59;
                // The 00 pattern pads to at least two digits, so month 3 becomes "03" while a
                // four-digit year stays as it is.
                DecimalFormat twoDigits = new DecimalFormat("00");
                twoDigits.setRoundingMode(RoundingMode.DOWN);
                String date = new StringBuilder()
                        .append(twoDigits.format(year)).append("-")
                        .append(twoDigits.format(month + 1)).append("-")
                        .append(twoDigits.format(day)).append(" ")
                        .append(twoDigits.format(hours)).append(":")
                        .append(twoDigits.format(minute)).append(":")
                        .append(twoDigits.format(seconds)).toString();

                // This pattern covers only the date, and parse reads the leading match and ignores
                // the rest. The 23:59:59 suffix is therefore dropped, and the result is midnight
                // at the start of today.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date initialDate = null;
                try {
                    initialDate = sdf.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                c.setTime(initialDate);
                // Calendar.add moves back 400 days and rolls the month and year as needed; the
                // result is the start of the window.
                c.add(Calendar.DATE, -400);
                int yearDates = c.get(Calendar.YEAR);
                int monthDate = c.get(Calendar.MONTH);
                int dayDate = c.get(Calendar.DAY_OF_MONTH);
                final int hoursRounded = 0;
                final int minuteRounded = 0;
                final int secondsRounded = 0;
                String datec = new StringBuilder()
                        .append(twoDigits.format(yearDates)).append("-")
                        .append(twoDigits.format(monthDate + 1)).append("-")
                        .append(twoDigits.format(dayDate)).append(" ")
                        .append(twoDigits.format(hoursRounded)).append(":")
                        .append(twoDigits.format(minuteRounded)).append(":")
                        .append(twoDigits.format(secondsRounded)).toString();


                // The start comes first and the end second; the end keeps 23:59:59, so the window
                // covers all of today.
                String[] dates = new String[]{datec, date};
                List namesee = activityEntry.transactionViewModel.listInRangeByDates(activityEntry.accountsName, dates);

                ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(activityEntry, R.layout.show_entry_label, namesee);
                activityEntry.binding.accountField.setAdapter(arrayAdapter2);
                // Suggestions appear as soon as one character has been typed.
                activityEntry.binding.accountField.setThreshold(1);
                activityEntry.binding.accountField.setOnItemClickListener(new ItemSelectListener2(activityEntry, 0));
                break;
            default:
                ((EntryActivity) activity).setupAutoComplete();

        }
        return false;
    }

    public FieldTouchListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
