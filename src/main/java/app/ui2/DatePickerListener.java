/*
 * Turns the year, month and day reported by an Android DatePickerDialog into date text and writes
 * it into whichever screen opened the picker. The constructor only stores a kind code and a target
 * object. Later, onDateSet switches on the kind, casts the target to the holder type that kind
 * expects, and reads the screen, its DecimalFormat and its TextView from that holder. Most
 * branches store the built string as a start date, end date, date or date-time field and put its
 * DateFormatUtils.formatDateText rendering into a TextView. Kinds 7, 10 and 13 also open a
 * single-choice dialog, and kind 4 fills a whole day's range and moves the transaction screen to
 * its daily view.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.common.DateFormatUtils;
import app.format.FormatUtils;
import app.text.TextBuilder;
import androidx.core.content.ContextCompat;
import android.app.AlertDialog;

import incomeexpense.incomeexpense.AccountSummaryActivity;
import incomeexpense.incomeexpense.AllAccountTransactionActivity;
import incomeexpense.incomeexpense.CategoryActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EditNoteBookActivity;
import incomeexpense.incomeexpense.EditTransferActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.PaymentMethodActivity;
import incomeexpense.incomeexpense.PaymentMethodChart;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Shared date-set callback; {@code kind} selects which screen and which date field receives the picked date.
 * Start dates get the time 00:00:00, end dates 23:59:59.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Branch selector read once per onDateSet call. Values 0 to 28 each have a dedicated case, and
     * any other value, negative ones included, runs the default branch. A kind is only meaningful
     * together with a target of the type its branch casts to.
     */
    public final int kind;
    /**
     * Holder whose runtime type must match kind: 0–1 DatePickerClickListener5, 2–3
     * DatePickerClickListener2, 4 AllAccountTransactionActivity, 5–6 DatePickerClickListener, 7
     * EditActivity, 8 and 10 EditClickListener, 9 and 14 ClickDispatcher, 11
     * EditNoteBookActivityRef, 12 TransferClickListener, 13 EntryActivity, 15
     * DateTimeClickListener, 16–17 DatePickerClickListener7, 18–19 DatePickerClickListener8, 20–21
     * DatePickerClickListener10, 22–23 DatePickerClickListener9, 24–25 DatePickerListener2, 26–27
     * PaymentMethodChartHolder, 28 and every other value DatePickerClickListener4.
     */
    public final Object target;


    /**
     * Stores both values without checking them, so a kind paired with a target of the wrong type
     * is only detected when onDateSet runs its cast and throws ClassCastException.
     */
    public DatePickerListener(Object target, int kind) {

        // Both fields are final, so one instance always serves the same screen and branch for its
        // whole life; a different branch needs a new listener.
        this.kind = kind;
        this.target = target;
    }

    /**
     * Invoked by the dialog once the user confirms a day. As with every Android DatePicker,
     * monthIndex counts from 0, so each branch passes monthIndex + 1; picking March arrives as 2
     * and is written as 3. The year and day arrive as calendar numbers and are used as they are.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthIndex, int dayOfMonth) {

        // Every case ends in break, so nothing falls through. The default block sits above case 0
        // in the source, but a switch only takes it when no case label matches, so its position
        // does not affect any other kind.
        switch (this.kind) {
            // Start bound for PaymentMethodTransactionActivity (its from-row); the end bound, 29,
            // is the default below.
            case 28: {
                // The holder supplies the PaymentMethodTransactionActivity, the DecimalFormat used
                // for each date part and the TextView that shows the result.
                DatePickerClickListener4 startListener = (DatePickerClickListener4) this.target;
                StringBuilder startBuilder = new StringBuilder();
                // Year, month and day are passed with the separators "-", "-" and " ", so the date
                // is followed by a space ready for the time part.
                FormatUtils.appendFormattedWithSuffix(year, startListener.localFormatField, startBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, startListener.localFormatField, startBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, startListener.localFormatField, startBuilder, " ");
                // Unlike the other start branches, the zero time is appended as a literal rather
                // than built from three formatted 0.0 values, so localFormatField has no effect on
                // the time digits here.
                startListener.localActivityField.startDate = startBuilder.append("00:00:00").toString();
                // The activity itself is passed as the context. The stored startDate string, not
                // the builder, is what gets rendered, so the label always shows the value that was
                // saved.
                startListener.localdateField.setText(DateFormatUtils.formatDateText(startListener.localActivityField, startListener.localActivityField.startDate));
                break;
            }
            // Any kind without its own case lands here, so the target must be a
            // DatePickerClickListener4 whenever kind is outside 0 to 28.
            default: {

                // The same holder type as case 28, but this branch writes endDate instead of
                // startDate. Kind 29, and any other unmatched value, lands here.
                DatePickerClickListener4 datepickerclicklistener = (DatePickerClickListener4) this.target;
                PaymentMethodTransactionActivity activity = datepickerclicklistener.localActivityField;
                StringBuilder stringbuilder = new StringBuilder();
                // decimalformat is reassigned from the same localFormatField before every call, so
                // all five date parts are formatted with one format object.
                DecimalFormat decimalformat = datepickerclicklistener.localFormatField;
                FormatUtils.appendFormattedWithSuffix(year, decimalformat, stringbuilder, "-");
                decimalformat = datepickerclicklistener.localFormatField;
                // The month passed is monthIndex + 1; December comes in as 11 and is written as
                // 12.
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, decimalformat, stringbuilder, "-");
                decimalformat = datepickerclicklistener.localFormatField;
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, decimalformat, stringbuilder, " ");
                decimalformat = datepickerclicklistener.localFormatField;
                // The hour is fixed at 23.0 and followed by ":". The time therefore never depends
                // on the day the user picked.
                FormatUtils.appendFormattedWithSuffix(23.0, decimalformat, stringbuilder, ":");
                decimalformat = datepickerclicklistener.localFormatField;
                // The one boxed 59.0 value serves both remaining parts. It is first appended with
                // a ":" after it for the minutes, then passed again to appendFormattedAndBuild,
                // which adds the seconds and returns the finished string.
                Double dvalue = 59.0;
                FormatUtils.appendFormattedThenLabel(dvalue, ":", stringbuilder, decimalformat);
                // Only the string returned by appendFormattedAndBuild is kept; the builder is not
                // used again after this line.
                activity.endDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener.localFormatField, dvalue, stringbuilder);
                activity = datepickerclicklistener.localActivityField;
                // The application context, not the activity, is given to formatDateText here,
                // while case 28 passes the activity for its start date.
                String endDate = DateFormatUtils.formatDateText(activity.getApplicationContext(), activity.endDate);
                TextView textdate = datepickerclicklistener.localdateField;
                textdate.setText(endDate);
                break;
            }
            case 0: {
                // Kinds 0 and 1 share DatePickerClickListener5 and its AccountSummaryActivity.
                // Kind 0 writes that screen's endDate and kind 1 its startDate.
                DatePickerClickListener5 datepickerclicklistener2 = (DatePickerClickListener5) this.target;
                AccountSummaryActivity activity2 = datepickerclicklistener2.activity;
                StringBuilder stringbuilder2 = new StringBuilder();
                DecimalFormat decimalformat2 = datepickerclicklistener2.format;
                FormatUtils.appendFormattedWithSuffix(year, decimalformat2, stringbuilder2, "-");
                decimalformat2 = datepickerclicklistener2.format;
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, decimalformat2, stringbuilder2, "-");
                decimalformat2 = datepickerclicklistener2.format;
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, decimalformat2, stringbuilder2, " ");
                decimalformat2 = datepickerclicklistener2.format;
                // Hour 23.0 followed by ":", then the shared 59.0 for minutes and seconds, gives
                // the day's last second on the account summary screen.
                FormatUtils.appendFormattedWithSuffix(23.0, decimalformat2, stringbuilder2, ":");
                decimalformat2 = datepickerclicklistener2.format;
                Double dbl = 59.0;
                FormatUtils.appendFormattedThenLabel(dbl, ":", stringbuilder2, decimalformat2);
                // The built string becomes the activity's endDate before it is rendered, so later
                // readers of endDate see the same text as the label.
                activity2.endDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener2.format, dbl, stringbuilder2);
                activity2 = datepickerclicklistener2.activity;
                // The activity itself is the context here; the rendered text goes into the
                // holder's view field.
                String endDate2 = DateFormatUtils.formatDateText(activity2, activity2.endDate);
                TextView textdate3 = datepickerclicklistener2.view;
                textdate3.setText(endDate2);

                break;
            }
            case 1: {
                // Builds a start bound for the same account summary screen that kind 0 gives an
                // end bound.
                DatePickerClickListener5 datepickerclicklistener3 = (DatePickerClickListener5) this.target;
                AccountSummaryActivity activity3 = datepickerclicklistener3.activity;
                StringBuilder stringbuilder3 = new StringBuilder();
                DecimalFormat decimalformat3 = datepickerclicklistener3.format;
                FormatUtils.appendFormattedWithSuffix(year, decimalformat3, stringbuilder3, "-");
                decimalformat3 = datepickerclicklistener3.format;
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, decimalformat3, stringbuilder3, "-");
                decimalformat3 = datepickerclicklistener3.format;
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, decimalformat3, stringbuilder3, " ");
                decimalformat3 = datepickerclicklistener3.format;
                // One boxed 0.0 is used three times: twice with ":" after it for hour and minute,
                // then once more by appendFormattedAndBuild for the seconds.
                Double dbl2 = 0.0;
                FormatUtils.appendFormattedThenLabel(dbl2, ":", stringbuilder3, decimalformat3);
                FormatUtils.appendFormattedThenLabel(dbl2, ":", stringbuilder3, datepickerclicklistener3.format);
                // Stored as startDate. The local named endDate3 below holds the rendering of this
                // start value.
                activity3.startDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener3.format, dbl2, stringbuilder3);
                activity3 = datepickerclicklistener3.activity;
                String endDate3 = DateFormatUtils.formatDateText(activity3, activity3.startDate);
                TextView textdate5 = datepickerclicklistener3.view;
                textdate5.setText(endDate3);
                break;
            }
            case 2: {
                // Kinds 2 and 3 serve AllAccountTransactionActivity through
                // DatePickerClickListener2; the rendered text goes into its dateView.
                DatePickerClickListener2 datepickerclicklistener2 = (DatePickerClickListener2) this.target;
                AllAccountTransactionActivity activity4 = datepickerclicklistener2.activity;
                StringBuilder stringbuilder4 = new StringBuilder();
                DecimalFormat decimalformat4 = datepickerclicklistener2.format;
                FormatUtils.appendFormattedWithSuffix(year, decimalformat4, stringbuilder4, "-");
                decimalformat4 = datepickerclicklistener2.format;
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, decimalformat4, stringbuilder4, "-");
                decimalformat4 = datepickerclicklistener2.format;
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, decimalformat4, stringbuilder4, " ");
                decimalformat4 = datepickerclicklistener2.format;
                // Zero is used for hour, minute and second, the same three-step pattern as kind 1.
                Double dbl3 = 0.0;
                FormatUtils.appendFormattedThenLabel(dbl3, ":", stringbuilder4, decimalformat4);
                FormatUtils.appendFormattedThenLabel(dbl3, ":", stringbuilder4, datepickerclicklistener2.format);
                activity4.startDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener2.format, dbl3, stringbuilder4);
                // Reads startDate back through the holder's activity reference. That is the object
                // assigned on the line above, so the label matches the stored value.
                String endDate4 = DateFormatUtils.formatDateText(datepickerclicklistener2.activity.getApplicationContext(), datepickerclicklistener2.activity.startDate);
                TextView textdate6 = datepickerclicklistener2.dateView;
                textdate6.setText(endDate4);
                break;
            }
            case 3: {

                // End bound for the all-account transaction screen, the counterpart of kind 2.
                DatePickerClickListener2 datepickerclicklistener4 = (DatePickerClickListener2) this.target;
                AllAccountTransactionActivity activity5 = datepickerclicklistener4.activity;
                StringBuilder stringbuilder5 = new StringBuilder();
                DecimalFormat decimalformat5 = datepickerclicklistener4.format;
                FormatUtils.appendFormattedWithSuffix(year, decimalformat5, stringbuilder5, "-");
                decimalformat5 = datepickerclicklistener4.format;
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, decimalformat5, stringbuilder5, "-");
                decimalformat5 = datepickerclicklistener4.format;
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, decimalformat5, stringbuilder5, " ");
                decimalformat5 = datepickerclicklistener4.format;
                // Hour 23.0 with ":" after it. The 59.0 below then provides both minutes and
                // seconds.
                FormatUtils.appendFormattedWithSuffix(23.0, decimalformat5, stringbuilder5, ":");
                decimalformat5 = datepickerclicklistener4.format;
                Double dbl4 = 59.0;
                FormatUtils.appendFormattedThenLabel(dbl4, ":", stringbuilder5, decimalformat5);
                // endDate is assigned before formatDateText reads it on the next line, so the
                // order of these two statements matters.
                activity5.endDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener4.format, dbl4, stringbuilder5);
                String endDate5 = DateFormatUtils.formatDateText(datepickerclicklistener4.activity.getApplicationContext(), datepickerclicklistener4.activity.endDate);
                TextView textdate8 = datepickerclicklistener4.dateView;
                textdate8.setText(endDate5);

                break;
            }
            case 4: {

                // Unlike the other branches, this one creates its own two-digit format and does
                // not take one from a holder. With pattern "00", 3.0 becomes "03" and 2024.0 stays
                // "2024", because the pattern sets a minimum of two integer digits and no maximum.
                DecimalFormat decimalformat6 = new DecimalFormat("00");
                // RoundingMode.DOWN truncates any fractional part instead of rounding it. The
                // values passed are whole numbers, so the digits come out unchanged.
                decimalformat6.setRoundingMode(RoundingMode.DOWN);
                StringBuilder stringbuilder6 = new StringBuilder();
                // The parts are widened to double once and reused for both the start and end
                // builders, so both bounds always name the same day.
                double yearValue = year;
                FormatUtils.appendFormattedWithSuffix(yearValue, decimalformat6, stringbuilder6, "-");
                double monthDisplay = monthIndex + 1;
                FormatUtils.appendFormattedWithSuffix(monthDisplay, decimalformat6, stringbuilder6, "-");
                double dayValue = dayOfMonth;
                FormatUtils.appendFormattedWithSuffix(dayValue, decimalformat6, stringbuilder6, " ");
                Double dbl7 = 0.0;
                // The zero value is passed twice with ":" for the hour and minute, and the next
                // call appends the seconds and returns the start string.
                FormatUtils.appendFormattedPair(decimalformat6, dbl7, stringbuilder6, ":", dbl7);
                String startDatestring = FormatUtils.appendFormattedThenLabelAndBuild(dbl7, ":", stringbuilder6, decimalformat6);
                // Here the target is the activity itself, not a listener holder, so kind 4 must be
                // constructed with an AllAccountTransactionActivity.
                AllAccountTransactionActivity transactionActivity = (AllAccountTransactionActivity) this.target;
                transactionActivity.startDate = startDatestring;
                // A second builder is needed because the first already ends with the start time;
                // appending to it would attach the end time to the start text.
                StringBuilder endBuilder = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(yearValue, decimalformat6, endBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(monthDisplay, decimalformat6, endBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(dayValue, decimalformat6, endBuilder, " ");
                // Both 23.0 and 59.0 get a trailing ":" here, and formatDoubleToString adds the
                // final 59 and returns the text, so the end string has hour, minute and second.
                FormatUtils.appendFormattedWithSuffix(23.0, decimalformat6, endBuilder, ":");
                FormatUtils.appendFormattedWithSuffix(59.0, decimalformat6, endBuilder, ":");
                // Unlike kinds 2 and 3, this branch sets no date TextView; the screen shows the
                // range through its tabs and applyDateRange.
                transactionActivity.endDate = FormatUtils.formatDoubleToString(59.0, decimalformat6, endBuilder);
                // A single picked day switches the screen to the daily range
                transactionActivity.binding.getDailyTab().setSelected(true);
                // Exactly one tab stays selected: daily is set true and the other four are
                // cleared, so no leftover selection from an earlier period remains.
                transactionActivity.binding.getWeeklyTab().setSelected(false);
                transactionActivity.binding.getMonthlyTab().setSelected(false);
                transactionActivity.binding.getYearlyTab().setSelected(false);
                transactionActivity.binding.getAllTab().setSelected(false);
                // The four unselected tabs share one color resource and the daily tab gets
                // another, so the text colors follow the selection set above.
                transactionActivity.binding.getYearlyTab().setTextColor(ContextCompat.getColor(transactionActivity, 2131099689));
                transactionActivity.binding.getWeeklyTab().setTextColor(ContextCompat.getColor(transactionActivity, 2131099689));
                transactionActivity.binding.getMonthlyTab().setTextColor(ContextCompat.getColor(transactionActivity, 2131099689));
                transactionActivity.binding.getAllTab().setTextColor(ContextCompat.getColor(transactionActivity, 2131099689));
                transactionActivity.binding.getDailyTab().setTextColor(ContextCompat.getColor(transactionActivity, 2131100736));
                // period is updated before applyDateRange runs, so the screen's recorded period
                // and the range it applies stay in step.
                transactionActivity.period = "Daily";
                // Called last, once startDate, endDate and period all hold the new values, so
                // whatever this method reads sees the picked day and not the previous range.
                transactionActivity.applyDateRange("Daily");

                break;
            }
            case 5: {
                // Kinds 5 and 6 serve CategoryActivity through DatePickerClickListener; kind 5
                // writes startDate and kind 6 endDate.
                DatePickerClickListener datepickerclicklistener5 = (DatePickerClickListener) this.target;
                CategoryActivity activity6 = datepickerclicklistener5.activity;
                StringBuilder stringbuilder7 = new StringBuilder();
                DecimalFormat decimalformat8 = datepickerclicklistener5.format;
                FormatUtils.appendFormattedWithSuffix(year, decimalformat8, stringbuilder7, "-");
                decimalformat8 = datepickerclicklistener5.format;
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, decimalformat8, stringbuilder7, "-");
                decimalformat8 = datepickerclicklistener5.format;
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, decimalformat8, stringbuilder7, " ");
                decimalformat8 = datepickerclicklistener5.format;
                // Zero for hour, minute and second, built in the same three calls as the other
                // start branches.
                Double dbl1 = 0.0;
                FormatUtils.appendFormattedThenLabel(dbl1, ":", stringbuilder7, decimalformat8);
                FormatUtils.appendFormattedThenLabel(dbl1, ":", stringbuilder7, datepickerclicklistener5.format);
                activity6.startDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener5.format, dbl1, stringbuilder7);
                // The application context is passed to formatDateText, and the result goes into
                // the holder's dateView.
                String endDate6 = DateFormatUtils.formatDateText(datepickerclicklistener5.activity.getApplicationContext(), datepickerclicklistener5.activity.startDate);
                TextView textdate10 = datepickerclicklistener5.dateView;
                textdate10.setText(endDate6);

                break;
            }
            case 6: {
                // End-bound counterpart of kind 5 for the category screen.
                DatePickerClickListener datepickerclicklistener6 = (DatePickerClickListener) this.target;
                CategoryActivity activity7 = datepickerclicklistener6.activity;
                StringBuilder stringbuilder8 = new StringBuilder();
                DecimalFormat decimalformat9 = datepickerclicklistener6.format;
                FormatUtils.appendFormattedWithSuffix(year, decimalformat9, stringbuilder8, "-");
                decimalformat9 = datepickerclicklistener6.format;
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, decimalformat9, stringbuilder8, "-");
                decimalformat9 = datepickerclicklistener6.format;
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, decimalformat9, stringbuilder8, " ");
                decimalformat9 = datepickerclicklistener6.format;
                // Hour 23.0 with ":", then minutes and seconds from the shared 59.0.
                FormatUtils.appendFormattedWithSuffix(23.0, decimalformat9, stringbuilder8, ":");
                decimalformat9 = datepickerclicklistener6.format;
                Double dbl2 = 59.0;
                FormatUtils.appendFormattedThenLabel(dbl2, ":", stringbuilder8, decimalformat9);
                activity7.endDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener6.format, dbl2, stringbuilder8);
                String endDate7 = DateFormatUtils.formatDateText(datepickerclicklistener6.activity.getApplicationContext(), datepickerclicklistener6.activity.endDate);
                TextView textdate12 = datepickerclicklistener6.dateView;
                textdate12.setText(endDate7);
                break;
            }
            case 7: {
                // The month number is kept in a local because it is needed twice: once in the date
                // text and once as an argument to DateChoiceClickListener.
                int monthNumber = monthIndex + 1;
                StringBuilder dateBuilder = new StringBuilder();
                DecimalFormat twoDigitFormat = EditActivity.twoDigitFormat;
                // Only year and month get a "-" suffix. formatDoubleToString then adds the day and
                // returns the text, so the result is a date with no time part and no trailing
                // space.
                FormatUtils.appendFormattedWithSuffix(year, twoDigitFormat, dateBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(monthNumber, twoDigitFormat, dateBuilder, "-");
                String secondaryDate = FormatUtils.formatDoubleToString(dayOfMonth, twoDigitFormat, dateBuilder);
                // Five slots, filled below from string resources, form the items of the
                // single-choice dialog.
                String[] choices = new String[5];

                // Kind 7 takes the EditActivity directly as its target, while kinds 8 and 10 reach
                // the same screen through an EditClickListener.
                EditActivity editActivity = (EditActivity) this.target;
                // repeatMode starts as the same resource string as choices[0], so the label set
                // next matches the item the dialog preselects.
                editActivity.repeatMode = editActivity.getResources().getString(2131952267);
                String secondaryText = TextBuilder.joinWith(secondaryDate, " ").append(editActivity.repeatMode).toString();
                // The secondary label shows the picked date followed by a space and the current
                // repeat mode, before the user has chosen anything in the dialog.
                editActivity.binding.secondaryDateText.setText(secondaryText);
                choices[0] = editActivity.getResources().getString(2131952267);
                choices[1] = editActivity.getResources().getString(2131951838);
                choices[2] = editActivity.getResources().getString(2131952465);
                choices[3] = editActivity.getResources().getString(2131952156);
                choices[4] = editActivity.getResources().getString(2131952468);

                // The dialog is built with a theme resource passed as the second constructor
                // argument; its title also comes from a resource.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(editActivity, 2132017489);
                dialogBuilder.setTitle(editActivity.getResources().getString(2131952372));
                // Index 0 is preselected, matching repeatMode. The listener receives this
                // DatePickerListener, the choices, the date text, day, month number and a final
                // code; the code is 0 here, 1 in kind 10 and 2 in kind 13.
                dialogBuilder.setSingleChoiceItems(choices, 0, new DateChoiceClickListener(
                                this, choices, secondaryDate, dayOfMonth, monthNumber, 0));

                // AlertDialog.show returns at once without waiting for a choice, so the assignment
                // below runs while the dialog is still open.
                dialogBuilder.create().show();
                // secondaryDate holds the date-only text, which is the same string passed to
                // DateChoiceClickListener.
                editActivity.secondaryDate = secondaryDate;

                break;
            }
            case 8: {
                // The EditClickListener holder gives access to the EditActivity. Kind 10 uses the
                // same holder type for a different field.
                EditClickListener editClickListener = (EditClickListener) this.target;
                EditActivity editActivity = editClickListener.activity;
                StringBuilder dateBuilder = new StringBuilder();
                DecimalFormat twoDigitFormat = EditActivity.twoDigitFormat;
                FormatUtils.appendFormattedWithSuffix(year, twoDigitFormat, dateBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, twoDigitFormat, dateBuilder, "-");
                // dateText gets the date only. The time part comes from the activity's fullTime on
                // the next line, so picking a day keeps the time that was already chosen.
                editActivity.dateText = FormatUtils.formatDoubleToString(dayOfMonth, twoDigitFormat, dateBuilder);
                // dateTime joins dateText and fullTime with one space. If fullTime were null,
                // string concatenation would write the word null into the text.
                editClickListener.activity.dateTime = editClickListener.activity.dateText + " " + editClickListener.activity.fullTime;
                EditActivity displayActivity = editClickListener.activity;
                // Only the date part is rendered for dateView, not the combined dateTime.
                String displayDate = DateFormatUtils.formatDateText(displayActivity, displayActivity.dateText);
                editClickListener.activity.binding.dateView.setText(displayDate);
                break;
            }
            case 9: {
                StringBuilder dateBuilder = new StringBuilder();
                // ClickDispatcher is a general holder: this branch treats its target as a
                // DecimalFormat, context as the EditActivity, secondary as the time string and
                // extra as the TextView, so it must have been filled with those types.
                ClickDispatcher clickDispatcher = (ClickDispatcher) this.target;
                FormatUtils.appendFormattedWithSuffix(year, (DecimalFormat) clickDispatcher.target, dateBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, (DecimalFormat) clickDispatcher.target, dateBuilder, "-");
                // Date-only text: year and month with "-" after each, then the day added and
                // returned by formatDateText's formatter call.
                String dateString = FormatUtils.formatDoubleToString(dayOfMonth, (DecimalFormat) clickDispatcher.target, dateBuilder);
                ((EditActivity) clickDispatcher.context).dateTime = TextBuilder.joinWith(dateString, " ").append((String) clickDispatcher.secondary).toString();
                // The picked date alone is rendered, and the combined dateTime stays stored on the
                // activity.
                String displayDate = DateFormatUtils.formatDateText((EditActivity) clickDispatcher.context, dateString);
                ((TextView) clickDispatcher.extra).setText(displayDate);
                break;
            }
            case 10: {
                // Same dialog flow as kind 7, but the EditActivity is reached through an
                // EditClickListener and the listener code is 1.
                int monthNumber = monthIndex + 1;
                StringBuilder dateBuilder = new StringBuilder();
                DecimalFormat twoDigitFormat = EditActivity.twoDigitFormat;
                FormatUtils.appendFormattedWithSuffix(year, twoDigitFormat, dateBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(monthNumber, twoDigitFormat, dateBuilder, "-");
                String secondaryDate = FormatUtils.formatDoubleToString(dayOfMonth, twoDigitFormat, dateBuilder);
                String[] choices = new String[5];

                EditActivity editActivity = ((EditClickListener) this.target).activity;
                // repeatMode is reset to the first choice on every pick, so a mode chosen earlier
                // does not carry over to the new date.
                editActivity.repeatMode = editActivity.getResources().getString(2131952267);
                String secondaryText = TextBuilder.joinWith(secondaryDate, " ").append(editActivity.repeatMode).toString();
                editActivity.binding.secondaryDateText.setText(secondaryText);
                choices[0] = editActivity.getResources().getString(2131952267);
                choices[1] = editActivity.getResources().getString(2131951838);
                choices[2] = editActivity.getResources().getString(2131952465);
                choices[3] = editActivity.getResources().getString(2131952156);
                choices[4] = editActivity.getResources().getString(2131952468);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(editActivity, 2132017489);
                dialogBuilder.setTitle(editActivity.getResources().getString(2131952372));
                // The last argument, 1, is what sets this dialog apart from the kind 7 and kind 13
                // dialogs that share DateChoiceClickListener.
                dialogBuilder.setSingleChoiceItems(choices, 0, new DateChoiceClickListener(
                                this, choices, secondaryDate, dayOfMonth, monthNumber, 1));
                dialogBuilder.create().show();
                editActivity.secondaryDate = secondaryDate;
                // This branch and kind 13 make secondaryLayout visible after the dialog opens;
                // kind 7 leaves its visibility as it was.
                editActivity.binding.secondaryLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 11: {
                // The holder's left field is the EditNoteBookActivity, and its format field
                // formats the year, month and day.
                EditNoteBookActivityRef editnotebookclicklistener2 = (EditNoteBookActivityRef) this.target;
                EditNoteBookActivity activity10 = editnotebookclicklistener2.left;
                StringBuilder stringbuilder14 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, editnotebookclicklistener2.format, stringbuilder14, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, editnotebookclicklistener2.format, stringbuilder14, "-");
                // date gets the date-only text; dateTime below joins it with the activity's
                // existing time.
                activity10.date = FormatUtils.formatDoubleToString(dayOfMonth, editnotebookclicklistener2.format, stringbuilder14);
                activity10 = editnotebookclicklistener2.left;
                // The rendering is computed before dateTime is updated. It only reads date, so the
                // order of these two statements does not change the result.
                String dateString = DateFormatUtils.formatDateText(activity10, activity10.date);
                editnotebookclicklistener2.left.dateTime = editnotebookclicklistener2.left.date + " " + editnotebookclicklistener2.left.time;
                TextView textdate20 = editnotebookclicklistener2.left.binding.dateView;
                textdate20.setText(dateString);
                break;
            }
            case 12: {
                // TransferClickListener holds the EditTransferActivity. The formatter comes from
                // EditTransferActivity's static numberFormat, not from the holder.
                TransferClickListener transferclicklistener2 = (TransferClickListener) this.target;
                EditTransferActivity activity11 = transferclicklistener2.activity;
                StringBuilder stringbuilder15 = new StringBuilder();
                DecimalFormat decimalformat12 = EditTransferActivity.numberFormat;
                FormatUtils.appendFormattedWithSuffix(year, decimalformat12, stringbuilder15, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, decimalformat12, stringbuilder15, "-");
                activity11.date = FormatUtils.formatDoubleToString(dayOfMonth, decimalformat12, stringbuilder15);
                // dateTime is rebuilt from the new date and the activity's stored time, separated
                // by a single space.
                transferclicklistener2.activity.dateTime = transferclicklistener2.activity.date + " " + transferclicklistener2.activity.time;
                activity11 = transferclicklistener2.activity;
                String dateString2 = DateFormatUtils.formatDateText(activity11, activity11.date);
                TextView textdate22 = transferclicklistener2.activity.binding.dateView;
                textdate22.setText(dateString2);
                break;
            }
            case 13: {
                // Same dialog flow as kinds 7 and 10, but for EntryActivity, using its static
                // TWO_DIGIT_FORMAT and listener code 2.
                int monthNumber = monthIndex + 1;
                StringBuilder dateBuilder = new StringBuilder();
                DecimalFormat twoDigitFormat = EntryActivity.TWO_DIGIT_FORMAT;
                FormatUtils.appendFormattedWithSuffix(year, twoDigitFormat, dateBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(monthNumber, twoDigitFormat, dateBuilder, "-");
                String secondaryDate = FormatUtils.formatDoubleToString(dayOfMonth, twoDigitFormat, dateBuilder);
                String[] choices = new String[5];

                // The target is the EntryActivity itself, as in kind 7 for EditActivity.
                EntryActivity entryActivity = (EntryActivity) this.target;
                entryActivity.repeatMode = entryActivity.getResources().getString(2131952267);
                String secondaryText = TextBuilder.joinWith(secondaryDate, " ").append(entryActivity.repeatMode).toString();
                entryActivity.binding.secondaryDateText.setText(secondaryText);
                choices[0] = entryActivity.getResources().getString(2131952267);
                choices[1] = entryActivity.getResources().getString(2131951838);
                choices[2] = entryActivity.getResources().getString(2131952465);
                choices[3] = entryActivity.getResources().getString(2131952156);
                choices[4] = entryActivity.getResources().getString(2131952468);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(entryActivity, 2132017489);
                dialogBuilder.setTitle(entryActivity.getResources().getString(2131952372));
                dialogBuilder.setSingleChoiceItems(choices, 0, new DateChoiceClickListener(
                                this, choices, secondaryDate, dayOfMonth, monthNumber, 2));
                dialogBuilder.create().show();
                // The date-only text is stored in the activity's category field; this is the only
                // place in this class that writes that field.
                entryActivity.category = secondaryDate;
                entryActivity.binding.secondaryLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 14: {
                StringBuilder stringbuilder16 = new StringBuilder();
                // Same ClickDispatcher layout as kind 9, with the context cast to EntryActivity
                // instead of EditActivity.
                ClickDispatcher clickTargetdispatcher = (ClickDispatcher) this.target;
                FormatUtils.appendFormattedWithSuffix(year, (DecimalFormat) clickTargetdispatcher.target, stringbuilder16, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, (DecimalFormat) clickTargetdispatcher.target, stringbuilder16, "-");
                String str3 = FormatUtils.formatDoubleToString(dayOfMonth, (DecimalFormat) clickTargetdispatcher.target, stringbuilder16);
                ((EntryActivity) clickTargetdispatcher.context).dateTime = TextBuilder.joinWith(str3, " ").append((String) clickTargetdispatcher.secondary).toString();
                String str2 = DateFormatUtils.formatDateText((EntryActivity) clickTargetdispatcher.context, str3);
                ((TextView) clickTargetdispatcher.extra).setText(str2);
                break;
            }
            case 15: {
                // DateTimeClickListener gives the EntryActivity and the formatter. The time joined
                // to the date comes from the activity's currentTime field.
                DateTimeClickListener datetimeclicklistener = (DateTimeClickListener) this.target;
                EntryActivity entryActivity3 = datetimeclicklistener.activity;
                StringBuilder stringbuilder17 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datetimeclicklistener.format, stringbuilder17, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datetimeclicklistener.format, stringbuilder17, "-");
                entryActivity3.date = FormatUtils.formatDoubleToString(dayOfMonth, datetimeclicklistener.format, stringbuilder17);
                // Combines the new date with currentTime so that picking a day leaves the chosen
                // time in place.
                datetimeclicklistener.activity.dateTime = datetimeclicklistener.activity.date + " " + datetimeclicklistener.activity.currentTime;
                entryActivity3 = datetimeclicklistener.activity;
                String dateString3 = DateFormatUtils.formatDateText(entryActivity3, entryActivity3.date);
                TextView textdate26 = datetimeclicklistener.activity.binding.dateView;
                textdate26.setText(dateString3);
                break;
            }
            case 16: {
                // Kinds 16 and 17 write startDate and endDate of ReportFragment3 through
                // DatePickerClickListener7 and show the result in its display view.
                DatePickerClickListener7 datepickerclicklistener3 = (DatePickerClickListener7) this.target;
                ReportFragment3 reportfragment3 = datepickerclicklistener3.fragment;
                StringBuilder stringbuilder25 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener3.formatter, stringbuilder25, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener3.formatter, stringbuilder25, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, datepickerclicklistener3.formatter, stringbuilder25, " ");
                DecimalFormat decimalformat23 = datepickerclicklistener3.formatter;
                // Zero is used for hour, minute and second, giving the first moment of the picked
                // day.
                Double zero = 0.0;
                FormatUtils.appendFormattedThenLabel(zero, ":", stringbuilder25, decimalformat23);
                FormatUtils.appendFormattedThenLabel(zero, ":", stringbuilder25, datepickerclicklistener3.formatter);
                reportfragment3.startDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener3.formatter, zero, stringbuilder25);
                // The fragment's getContext supplies the context for rendering, unlike the
                // activity branches, which pass an activity or its application context.
                String dateString6 = DateFormatUtils.formatDateText(datepickerclicklistener3.fragment.getContext(), datepickerclicklistener3.fragment.startDate);
                TextView textdate43 = datepickerclicklistener3.display;
                textdate43.setText(dateString6);
                break;
            }
            case 17: {
                // End-bound counterpart of kind 16 for ReportFragment3.
                DatePickerClickListener7 datepickerclicklistener5 = (DatePickerClickListener7) this.target;
                ReportFragment3 reportfragment5 = datepickerclicklistener5.fragment;
                StringBuilder stringbuilder30 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener5.formatter, stringbuilder30, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener5.formatter, stringbuilder30, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, datepickerclicklistener5.formatter, stringbuilder30, " ");
                // Hour 23.0 with ":", then minutes and seconds from the 59.0 below, ending the
                // range at the last second of the day.
                FormatUtils.appendFormattedWithSuffix(23.0, datepickerclicklistener5.formatter, stringbuilder30, ":");
                DecimalFormat decimalformat28 = datepickerclicklistener5.formatter;
                Double minutes = 59.0;
                FormatUtils.appendFormattedThenLabel(minutes, ":", stringbuilder30, decimalformat28);
                reportfragment5.endDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener5.formatter, minutes, stringbuilder30);
                String dateText15 = DateFormatUtils.formatDateText(datepickerclicklistener5.fragment.getContext(), datepickerclicklistener5.fragment.endDate);
                TextView textdate73 = datepickerclicklistener5.display;
                textdate73.setText(dateText15);
                break;
            }
            case 18: {

                // Kinds 18 and 19 do the same for ReportFragment4 through
                // DatePickerClickListener8, showing the text in its view field.
                DatePickerClickListener8 datepickerclicklistener6 = (DatePickerClickListener8) this.target;
                ReportFragment4 reportfragment6 = datepickerclicklistener6.fragment;
                StringBuilder stringbuilder34 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener6.format, stringbuilder34, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener6.format, stringbuilder34, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, datepickerclicklistener6.format, stringbuilder34, " ");
                DecimalFormat decimalformat31 = datepickerclicklistener6.format;
                Double zero = 0.0;
                FormatUtils.appendFormattedThenLabel(zero, ":", stringbuilder34, decimalformat31);
                FormatUtils.appendFormattedThenLabel(zero, ":", stringbuilder34, datepickerclicklistener6.format);
                // startDate is stored on the fragment before it is read back for rendering.
                reportfragment6.startDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener6.format, zero, stringbuilder34);
                String dateString7 = DateFormatUtils.formatDateText(datepickerclicklistener6.fragment.getContext(), datepickerclicklistener6.fragment.startDate);
                TextView localText = datepickerclicklistener6.view;
                localText.setText(dateString7);
                break;
            }
            case 19: {

                // End bound for ReportFragment4, mirroring kind 17.
                DatePickerClickListener8 datepickerclicklistener8 = (DatePickerClickListener8) this.target;
                ReportFragment4 reportfragment8 = datepickerclicklistener8.fragment;
                StringBuilder stringbuilder35 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener8.format, stringbuilder35, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener8.format, stringbuilder35, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, datepickerclicklistener8.format, stringbuilder35, " ");
                FormatUtils.appendFormattedWithSuffix(23.0, datepickerclicklistener8.format, stringbuilder35, ":");
                DecimalFormat decimalformat32 = datepickerclicklistener8.format;
                Double minutes = 59.0;
                FormatUtils.appendFormattedThenLabel(minutes, ":", stringbuilder35, decimalformat32);
                // The finished string from appendFormattedAndBuild becomes the fragment's endDate.
                reportfragment8.endDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener8.format, minutes, stringbuilder35);
                String dateText19 = DateFormatUtils.formatDateText(datepickerclicklistener8.fragment.getContext(), datepickerclicklistener8.fragment.endDate);
                TextView textdate93 = datepickerclicklistener8.view;
                textdate93.setText(dateText19);
                break;
            }
            case 20: {
                // Kinds 20 and 21 serve MonthPeriodFragment through DatePickerClickListener10, and
                // the rendered text goes into its dateText view.
                DatePickerClickListener10 dateclicklistener10 = (DatePickerClickListener10) this.target;
                MonthPeriodFragment fragment = dateclicklistener10.fragment;
                StringBuilder stringbuilder9 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, dateclicklistener10.format, stringbuilder9, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, dateclicklistener10.format, stringbuilder9, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, dateclicklistener10.format, stringbuilder9, " ");
                DecimalFormat decimalformat5 = dateclicklistener10.format;
                Double zero = 0.0;
                FormatUtils.appendFormattedThenLabel(zero, ":", stringbuilder9, decimalformat5);
                FormatUtils.appendFormattedThenLabel(zero, ":", stringbuilder9, dateclicklistener10.format);
                // Start bound with zero hour, minute and second.
                fragment.startDate = FormatUtils.appendFormattedAndBuild(dateclicklistener10.format, zero, stringbuilder9);
                String dat = DateFormatUtils.formatDateText(dateclicklistener10.fragment.getContext(), dateclicklistener10.fragment.startDate);
                TextView textdate18 = dateclicklistener10.dateText;
                textdate18.setText(dat);
                break;
            }
            case 21: {
                // End-bound counterpart of kind 20.
                DatePickerClickListener10 datepickerclicklistener21 = (DatePickerClickListener10) this.target;
                MonthPeriodFragment fragment29 = datepickerclicklistener21.fragment;
                StringBuilder stringbuilder39 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener21.format, stringbuilder39, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener21.format, stringbuilder39, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, datepickerclicklistener21.format, stringbuilder39, " ");
                FormatUtils.appendFormattedWithSuffix(23.0, datepickerclicklistener21.format, stringbuilder39, ":");
                DecimalFormat decimalformat35 = datepickerclicklistener21.format;
                Double minutes = 59.0;
                FormatUtils.appendFormattedThenLabel(minutes, ":", stringbuilder39, decimalformat35);
                // 23, 59 and 59 make the end time, stored as the fragment's endDate.
                fragment29.endDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener21.format, minutes, stringbuilder39);
                String dateText21 = DateFormatUtils.formatDateText(datepickerclicklistener21.fragment.getContext(), datepickerclicklistener21.fragment.endDate);
                TextView textdate33 = datepickerclicklistener21.dateText;
                textdate33.setText(dateText21);
                break;
            }
            case 22: {

                // Kinds 22 and 23 serve PdfExportFragment, reached through
                // DatePickerClickListener9's owner field.
                DatePickerClickListener9 datepickerclicklistener4 = (DatePickerClickListener9) this.target;
                PdfExportFragment exportfragment4 = datepickerclicklistener4.owner;
                StringBuilder stringbuilder23 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener4.format, stringbuilder23, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener4.format, stringbuilder23, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, datepickerclicklistener4.format, stringbuilder23, " ");
                DecimalFormat decimalformat22 = datepickerclicklistener4.format;
                Double zero = 0.0;
                FormatUtils.appendFormattedThenLabel(zero, ":", stringbuilder23, decimalformat22);
                FormatUtils.appendFormattedThenLabel(zero, ":", stringbuilder23, datepickerclicklistener4.format);
                // The export fragment's startDate receives the day's first second.
                exportfragment4.startDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener4.format, zero, stringbuilder23);
                String dateString5 = DateFormatUtils.formatDateText(datepickerclicklistener4.owner.getContext(), datepickerclicklistener4.owner.startDate);
                TextView textdate39 = datepickerclicklistener4.view;
                textdate39.setText(dateString5);
                break;
            }
            case 23: {

                // End bound for the export fragment, mirroring kind 23's start counterpart, kind
                // 22.
                DatePickerClickListener9 datepickerclicklistener9 = (DatePickerClickListener9) this.target;
                PdfExportFragment exportfragment9 = datepickerclicklistener9.owner;
                StringBuilder stringbuilder25 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener9.format, stringbuilder25, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener9.format, stringbuilder25, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, datepickerclicklistener9.format, stringbuilder25, " ");
                FormatUtils.appendFormattedWithSuffix(23.0, datepickerclicklistener9.format, stringbuilder25, ":");
                DecimalFormat decimalformat23 = datepickerclicklistener9.format;
                Double minutes = 59.0;
                FormatUtils.appendFormattedThenLabel(minutes, ":", stringbuilder25, decimalformat23);
                // Stored as endDate and then rendered into the holder's view.
                exportfragment9.endDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener9.format, minutes, stringbuilder25);
                String dateText23 = DateFormatUtils.formatDateText(datepickerclicklistener9.owner.getContext(), datepickerclicklistener9.owner.endDate);
                TextView intView = datepickerclicklistener9.view;
                intView.setText(dateText23);
                break;
            }
            case 24: {
                // Kinds 24 and 25 run the same steps on a DatePickerListener2 holder, writing the
                // date and date-time of its PaymentMethodActivity.
                DatePickerListener2 datepickerclicklistener = (DatePickerListener2) this.target;
                PaymentMethodActivity activity17 = datepickerclicklistener.activity;
                StringBuilder stringbuilder21 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener.format, stringbuilder21, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener.format, stringbuilder21, "-");
                activity17.date = FormatUtils.formatDoubleToString(dayOfMonth, datepickerclicklistener.format, stringbuilder21);
                // The time comes from the holder's own time field, not from the activity, so the
                // holder must carry the current time when the dialog opens.
                datepickerclicklistener.activity.dateTime = datepickerclicklistener.activity.date + " " + datepickerclicklistener.time;
                activity17 = datepickerclicklistener.activity;
                String dateString = DateFormatUtils.formatDateText(activity17, activity17.date);
                TextView textdate14 = datepickerclicklistener.view;
                textdate14.setText(dateString);
                break;
            }
            case 25: {

                // Same steps as kind 24; the two kinds differ only in the code value, so both must
                // be given a DatePickerListener2 target.
                DatePickerListener2 datepickerclicklistener5 = (DatePickerListener2) this.target;
                PaymentMethodActivity activity12 = datepickerclicklistener5.activity;
                StringBuilder stringbuilder18 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener5.format, stringbuilder18, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener5.format, stringbuilder18, "-");
                activity12.date = FormatUtils.formatDoubleToString(dayOfMonth, datepickerclicklistener5.format, stringbuilder18);
                // dateTime joins the new date with the holder's time, separated by a space.
                datepickerclicklistener5.activity.dateTime = datepickerclicklistener5.activity.date + " " + datepickerclicklistener5.time;
                activity12 = datepickerclicklistener5.activity;
                String dateString4 = DateFormatUtils.formatDateText(activity12, activity12.date);
                TextView textView = datepickerclicklistener5.view;
                textView.setText(dateString4);
                break;
            }
            case 26: {
                // Kinds 26 and 27 write startDate and endDate of PaymentMethodChart through
                // PaymentMethodChartHolder.
                PaymentMethodChartHolder datepickerclicklistener3 = (PaymentMethodChartHolder) this.target;
                PaymentMethodChart paymentMethodChart = datepickerclicklistener3.chart;
                StringBuilder stringbuilder11 = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener3.format, stringbuilder11, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener3.format, stringbuilder11, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, datepickerclicklistener3.format, stringbuilder11, " ");
                DecimalFormat decimalformat6 = datepickerclicklistener3.format;
                Double zero = 0.0;
                FormatUtils.appendFormattedThenLabel(zero, ":", stringbuilder11, decimalformat6);
                FormatUtils.appendFormattedThenLabel(zero, ":", stringbuilder11, datepickerclicklistener3.format);
                // Start bound with zero time, stored on the chart screen.
                paymentMethodChart.startDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener3.format, zero, stringbuilder11);
                // Rendering uses the chart's application context, and the result goes into the
                // holder's view.
                String startText = DateFormatUtils.formatDateText(datepickerclicklistener3.chart.getApplicationContext(), datepickerclicklistener3.chart.startDate);
                TextView textdate30 = datepickerclicklistener3.view;
                textdate30.setText(startText);
                break;
            }
            case 27: {

                // End-bound counterpart of kind 26 for the chart screen.
                PaymentMethodChartHolder datepickerclicklistener7 = (PaymentMethodChartHolder) this.target;
                PaymentMethodChart paymentMethodChart2 = datepickerclicklistener7.chart;
                StringBuilder stringBuilder = new StringBuilder();
                FormatUtils.appendFormattedWithSuffix(year, datepickerclicklistener7.format, stringBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(monthIndex + 1, datepickerclicklistener7.format, stringBuilder, "-");
                FormatUtils.appendFormattedWithSuffix(dayOfMonth, datepickerclicklistener7.format, stringBuilder, " ");
                FormatUtils.appendFormattedWithSuffix(23.0, datepickerclicklistener7.format, stringBuilder, ":");
                DecimalFormat decimalFormatState = datepickerclicklistener7.format;
                Double minutes = 59.0;
                FormatUtils.appendFormattedThenLabel(minutes, ":", stringBuilder, decimalFormatState);
                // The 23:59:59 end string becomes the chart's endDate before the label is updated
                // from it.
                paymentMethodChart2.endDate = FormatUtils.appendFormattedAndBuild(datepickerclicklistener7.format, minutes, stringBuilder);
                String str45 = DateFormatUtils.formatDateText(datepickerclicklistener7.chart.getApplicationContext(), datepickerclicklistener7.chart.endDate);
                TextView textdate52 = datepickerclicklistener7.view;
                textdate52.setText(str45);
                break;
            }
        }
    }
}
