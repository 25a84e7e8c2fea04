/*
 * Stores the start day of the financial year when the user picks a date in Settings. The picked
 * day and zero-based month go into the financialYear preferences. The shared Calendar is moved to
 * them to get the month name, and text such as "April,7" is shown in the firstDate view and saved
 * as firstDate.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.SettingsActivity;

import java.util.Calendar;
import java.util.Locale;

public final class FinancialYearDateListener implements DatePickerDialog.OnDateSetListener {
    public final SettingsActivity activity;
    public final Calendar calendar2;

    public FinancialYearDateListener(SettingsActivity settingsActivity, Calendar calendar) {
        this.activity = settingsActivity;
        this.calendar2 = calendar;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i10, int i11, int i12) {
        SettingsActivity this$0 = this.activity;
        // The editor is kept on the activity, and firstDay, firstMonth and firstDate are all
        // written through it before the single apply.
        this$0.financialYearEditor = this$0.getSharedPreferences("financialYear", 0).edit();
        this$0.financialYearEditor.putInt("firstDay", i12);
        // Stored zero-based as the picker reports it, so month index 3 means April.
        this$0.financialYearEditor.putInt("firstMonth", i11);
        Calendar this_apply = this.calendar2;
        this_apply.set(5, i12);
        this_apply.set(2, i11);
        // Only the month name comes from the Calendar, in long form for the default locale. The
        // day is the picked value itself.
        String str = this_apply.getDisplayName(2, 2, Locale.getDefault()) + "," + i12;
        ((TextView) this$0.findViewById(R.id.firstDate)).setText(str);
        this$0.financialYearEditor.putString("firstDate", str);
        this$0.financialYearEditor.apply();
    }
}
