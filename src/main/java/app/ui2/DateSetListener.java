/*
 * Turns the date picked in a DatePickerDialog into timestamp strings and writes them into
 * whichever screen created the listener. The int mode given to the constructor decides how owner
 * is cast, which fields receive the result and which views are refreshed. Start-of-day values end
 * in 00:00:00 and end-of-day values end in 23:59:59, while the default branch builds a date with
 * no time part. Each string is assembled piece by piece in a StringBuilder through FormatUtils,
 * and the final call returns the finished text. Mode 7 also rebuilds the query argument arrays of
 * a TransactionActivity so they begin with the new range.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import compat.ColorCompat;
import format.FormatUtils;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import incomeexpense.incomeexpense.SettingsActivity;
import incomeexpense.incomeexpense.SummaryActivity;
import incomeexpense.incomeexpense.TransactionActivity;
import incomeexpense.incomeexpense.TransferActivity;
import util.DateFormatUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Date picker callback shared by several screens; mode selects which owner receives the picked date.
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
      /**
       * Values 0 to 7 each pick a branch of onDateSet; any other value falls to the default
       * branch, which treats owner as a PickerClickListener.
       */
      public final int mode;
      /**
       * Must be of the type the chosen mode casts to; a mismatch throws ClassCastException only
       * when a date is picked, not when the listener is built.
       */
      public final Object owner;

      /**
       * Nothing checks the pairing of owner and mode here, so the caller must pass the owner type
       * that matches the mode.
       */
      public DateSetListener(Object owner, int mode) {
            this.mode = mode;
            this.owner = owner;
      }

      /**
       * DatePicker reports month zero-based, so every branch appends month + 1; picking 5 March
       * 2024 arrives as month 2 and is written as 03.
       */
      @Override
      public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
            switch (mode) {
                  case 0: {
                        PaymentMethodTransactionActivity activity = ((PaymentMethodTransactionActivity) owner);
                        // The "00" pattern pads each field to at least two digits, so day 5
                        // becomes 05 while year 2024 stays 2024; RoundingMode.DOWN truncates any
                        // fraction instead of rounding it up.
                        final DecimalFormat decimalFormat = new DecimalFormat("00");
                        decimalFormat.setRoundingMode(RoundingMode.DOWN);
                        // Start of the picked day: yyyy-MM-dd 00:00:00
                        StringBuilder startBuilder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, decimalFormat, startBuilder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, decimalFormat, startBuilder, "-");
                        FormatUtils.appendFormattedWithSuffix(day, decimalFormat, startBuilder, " ");
                        // Hour and minute zeros are appended in one call; the seconds field comes
                        // from the next call, whose returned string is the finished start
                        // timestamp.
                        FormatUtils.appendFormattedPair(decimalFormat, 0d, startBuilder, ":", 0d);
                        // startDate and endDate both cover the same picked day, so the screen
                        // shows exactly one calendar day.
                        activity.startDate = FormatUtils.appendLabelAndFormat(0d, ":", startBuilder, decimalFormat);

                        // End of the picked day: yyyy-MM-dd 23:59:59
                        StringBuilder endBuilder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, decimalFormat, endBuilder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, decimalFormat, endBuilder, "-");
                        FormatUtils.appendFormattedWithSuffix(day, decimalFormat, endBuilder, " ");
                        FormatUtils.appendFormattedWithSuffix(23d, decimalFormat, endBuilder, ":");
                        FormatUtils.appendFormattedWithSuffix(59d, decimalFormat, endBuilder, ":");
                        // The final 59 seconds closes the end timestamp, so the range is inclusive
                        // up to the last second of the day.
                        activity.endDate = FormatUtils.formatDoubleToString(59d, decimalFormat, endBuilder);
                        String startDate = activity.startDate;
                        String endDate = activity.endDate;
                        String paymentMethod = activity.paymentMethod;

                        // Only the daily tab is marked selected because a single picked day is a
                        // daily period; leaving another tab selected would contradict the range
                        // just stored.
                        activity.binding.dailyTab.setSelected(true);
                        activity.binding.weeklyTab.setSelected(false);
                        activity.binding.monthlyTab.setSelected(false);
                        activity.binding.yearlyTab.setSelected(false);
                        activity.binding.customTab.setSelected(false);

                        // The daily tab gets one color resource and the other four tabs share a
                        // second one, so the highlighted tab stands out; the ids are raw ints, and
                        // all five lines must change together if the colors change.
                        activity.binding.dailyTab.setTextColor(ColorCompat.getColor(activity, 2131100736));
                        activity.binding.weeklyTab.setTextColor(ColorCompat.getColor(activity, 2131099689));
                        activity.binding.monthlyTab.setTextColor(ColorCompat.getColor(activity, 2131099689));
                        activity.binding.yearlyTab.setTextColor(ColorCompat.getColor(activity, 2131099689));
                        activity.binding.customTab.setTextColor(ColorCompat.getColor(activity, 2131099689));
                        // The period field and the visible label are both set to Daily so the
                        // stored state and the header text stay in step.
                        activity.period = "Daily";
                        activity.applyPeriodLabel("Daily");
                        break;
                  }
                  case 1: {
                        // In this mode owner is a DatePickerClickListener6 that carries the
                        // SettingsActivity, the number format and the text view to update.
                        DatePickerClickListener6 listener = (DatePickerClickListener6) owner;
                        SettingsActivity activity = listener.activity;
                        StringBuilder builder = new StringBuilder();
                        // This branch uses the listener's own format rather than a fresh one, so
                        // the padding depends on how that format was built.
                        FormatUtils.appendFormattedWithSuffix(year, listener.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, listener.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(day, listener.format, builder, " ");
                        FormatUtils.appendFormattedWithSuffix(23d, listener.format, builder, ":");
                        // After 23 the minutes and seconds are both 59, so selectedDateEnd marks
                        // the last second of the picked day.
                        FormatUtils.appendFormattedThenLabel(59d, ":", builder, listener.format);
                        activity.selectedDateEnd = FormatUtils.formatInto(listener.format, 59d, builder);
                        // The field keeps the machine-readable timestamp; only the text view shows
                        // the version formatted for the application context.
                        listener.view.setText(DateFormatUtils.formatForContext(listener.activity.getApplicationContext(), listener.activity.selectedDateEnd));
                        break;
                  }
                  case 2: {
                        // Same owner type as mode 1, but this branch fills the start of the range
                        // instead of the end.
                        DatePickerClickListener6 listener = (DatePickerClickListener6) owner;
                        SettingsActivity activity = listener.activity;
                        StringBuilder builder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, listener.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, listener.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(day, listener.format, builder, " ");
                        // Hour and minute are both zero here, and formatInto appends the zero
                        // seconds, giving the first second of the day.
                        FormatUtils.appendFormattedThenLabel(0d, ":", builder, listener.format);
                        FormatUtils.appendFormattedThenLabel(0d, ":", builder, listener.format);
                        // selectedDateStart is stored before the view is updated because the
                        // displayed text is read back from that field.
                        activity.selectedDateStart = FormatUtils.formatInto(listener.format, 0d, builder);
                        listener.view.setText(DateFormatUtils.formatForContext(listener.activity.getApplicationContext(), listener.activity.selectedDateStart));
                        break;
                  }
                  case 3: {
                        // Modes 3 and 4 expect a SummaryHolder holding the SummaryActivity, a
                        // format and the view that shows the chosen bound.
                        SummaryHolder holder = (SummaryHolder) owner;
                        SummaryActivity activity = holder.activity;
                        StringBuilder builder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, holder.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, holder.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(day, holder.format, builder, " ");
                        FormatUtils.appendFormattedThenLabel(0d, ":", builder, holder.format);
                        FormatUtils.appendFormattedThenLabel(0d, ":", builder, holder.format);
                        activity.startDate = FormatUtils.formatInto(holder.format, 0d, builder);
                        SummaryActivity summaryActivity = holder.activity;
                        // Unlike the settings and transaction branches, the summary branches pass
                        // the activity itself as the context for display formatting.
                        String formatted = DateFormatUtils.formatForContext(summaryActivity, summaryActivity.startDate);

                        holder.view.setText(formatted);
                        break;
                  }
                  case 4: {
                        // End-of-range counterpart of mode 3: it writes SummaryActivity.endDate as
                        // 23:59:59 on the picked day.
                        SummaryHolder holder = (SummaryHolder) owner;
                        SummaryActivity activity = holder.activity;
                        StringBuilder builder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, holder.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, holder.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(day, holder.format, builder, " ");
                        FormatUtils.appendFormattedWithSuffix(23d, holder.format, builder, ":");
                        FormatUtils.appendFormattedThenLabel(59d, ":", builder, holder.format);
                        // endDate is set before the view text because the displayed string is read
                        // back from activity.endDate.
                        activity.endDate = FormatUtils.formatInto(holder.format, 59d, builder);
                        SummaryActivity summaryActivity = holder.activity;
                        holder.view.setText(DateFormatUtils.formatForContext(summaryActivity, summaryActivity.endDate));
                        break;
                  }
                  case 5: {
                        // Modes 5 and 6 expect a DatePickerClickListener3, which carries the
                        // TransactionActivity, a format and the dateField that shows the chosen
                        // bound.
                        DatePickerClickListener3 listener = (DatePickerClickListener3) owner;
                        TransactionActivity activity = listener.activity;
                        StringBuilder builder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, listener.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, listener.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(day, listener.format, builder, " ");
                        FormatUtils.appendFormattedThenLabel(0d, ":", builder, listener.format);
                        FormatUtils.appendFormattedThenLabel(0d, ":", builder, listener.format);
                        // Only startDate changes here; endDate keeps its earlier value, so a user
                        // can pick each bound on its own.
                        activity.startDate = FormatUtils.formatInto(listener.format, 0d, builder);
                        listener.dateField.setText(DateFormatUtils.formatForContext(listener.activity.getApplicationContext(), listener.activity.startDate));
                        break;
                  }
                  case 6: {
                        // End-of-range counterpart of mode 5, writing TransactionActivity.endDate
                        // and refreshing the same dateField.
                        DatePickerClickListener3 listener = (DatePickerClickListener3) owner;
                        TransactionActivity activity = listener.activity;
                        StringBuilder builder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, listener.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, listener.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(day, listener.format, builder, " ");
                        FormatUtils.appendFormattedWithSuffix(23d, listener.format, builder, ":");
                        FormatUtils.appendFormattedThenLabel(59d, ":", builder, listener.format);
                        // The stored end timestamp reaches the last second of the day, so records
                        // logged late on that day still fall inside the range.
                        activity.endDate = FormatUtils.formatInto(listener.format, 59d, builder);
                        listener.dateField.setText(DateFormatUtils.formatForContext(listener.activity.getApplicationContext(), listener.activity.endDate));
                        break;
                  }
                  case 7: {
                        // Here owner is the TransactionActivity itself, and both bounds are built
                        // the same way as in mode 0.
                        final DecimalFormat decimalFormat = new DecimalFormat("00");
                        decimalFormat.setRoundingMode(RoundingMode.DOWN);
                        StringBuilder startBuilder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, decimalFormat, startBuilder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, decimalFormat, startBuilder, "-");
                        FormatUtils.appendFormattedWithSuffix(day, decimalFormat, startBuilder, " ");
                        FormatUtils.appendFormattedPair(decimalFormat, 0d, startBuilder, ":", 0d);
                        String startDate = FormatUtils.appendLabelAndFormat(0d, ":", startBuilder, decimalFormat);
                        TransactionActivity activity = (((TransactionActivity) owner));
                        activity.startDate = startDate;
                        StringBuilder endBuilder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, decimalFormat, endBuilder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, decimalFormat, endBuilder, "-");
                        FormatUtils.appendFormattedWithSuffix(day, decimalFormat, endBuilder, " ");
                        FormatUtils.appendFormattedWithSuffix(23d, decimalFormat, endBuilder, ":");
                        FormatUtils.appendFormattedWithSuffix(59d, decimalFormat, endBuilder, ":");
                        activity.endDate = FormatUtils.formatDoubleToString(59d, decimalFormat, endBuilder);
                        // Rebuild the filter arguments so they start with the new date range
                        if (activity.categoryFilter != null) {
                              // The new dates go in front of the existing category entries; for
                              // example, categoryFilter {"Food"} becomes {start, end, "Food"}.
                              String[] arrayOfString = {activity.startDate, activity.endDate};
                              List list = new ArrayList<>(Arrays.asList(arrayOfString));
                              list.addAll(Arrays.asList(activity.categoryFilter));
                              activity.categoryFilter = (String[]) list.toArray(new String[0]);
                        }
                        // The note arguments are ordered start, end, note, then every entry of
                        // categoryFilter as it stands after the step above.
                        String noteFilter = activity.noteFilter;
                        if (noteFilter != null) {
                              if (activity.categoryFilter == null) {
                                    activity.noteFilters = new String[]{activity.startDate, activity.endDate, noteFilter};
                              } else {
                                    List list = new ArrayList<>();
                                    list.add(activity.startDate);
                                    list.add(activity.endDate);
                                    list.add(activity.noteFilter);
                                    list.addAll(Arrays.asList(activity.categoryFilter));
                                    activity.noteFilters = (String[]) list.toArray(new String[0]);
                              }
                        }
                        // The search arguments follow the same order as the note arguments, with
                        // the search query in third place.
                        String searchQuery = activity.searchQuery;
                        if (searchQuery != null) {
                              if (activity.categoryFilter == null) {
                                    activity.searchFilters = new String[]{activity.startDate, activity.endDate, searchQuery};
                              } else {
                                    List list = new ArrayList<>();
                                    list.add(activity.startDate);
                                    list.add(activity.endDate);
                                    list.add(activity.searchQuery);
                                    list.addAll(Arrays.asList(activity.categoryFilter));
                                    activity.searchFilters = (String[]) list.toArray(new String[0]);
                              }
                        }
                        // The label arguments are also written to searchFilters, so when both
                        // searchQuery and labelFilter are set, the label version is written last
                        // and is the one kept.
                        if (activity.labelFilter != null) {
                              if (activity.categoryFilter == null) {
                                    String[] arrayOfString = {activity.startDate, activity.endDate};
                                    List list = new ArrayList<>(Arrays.asList(arrayOfString));
                                    list.addAll(Arrays.asList(activity.labelFilter));
                                    activity.searchFilters = (String[]) list.toArray(new String[0]);
                              } else {
                                    List list = new ArrayList<>();
                                    list.add(activity.startDate);
                                    list.add(activity.endDate);
                                    list.addAll(Arrays.asList(activity.labelFilter));
                                    list.addAll(Arrays.asList(activity.categoryFilter));
                                    activity.searchFilters = (String[]) list.toArray(new String[0]);
                              }
                        }
                        ((TransactionActivity) owner).binding.dailyTab.setSelected(true);
                        ((TransactionActivity) owner).binding.weeklyTab.setSelected(false);
                        ((TransactionActivity) owner).binding.monthlyTab.setSelected(false);
                        ((TransactionActivity) owner).binding.yearlyTab.setSelected(false);
                        ((TransactionActivity) owner).binding.customTab.setSelected(false);
                        ((TransactionActivity) owner).binding.dailyTab.setTextColor(ColorCompat.getColor(((TransactionActivity) owner), 2131100736));
                        ((TransactionActivity) owner).binding.weeklyTab.setTextColor(ColorCompat.getColor(((TransactionActivity) owner), 2131099689));
                        ((TransactionActivity) owner).binding.monthlyTab.setTextColor(ColorCompat.getColor(((TransactionActivity) owner), 2131099689));
                        ((TransactionActivity) owner).binding.yearlyTab.setTextColor(ColorCompat.getColor(((TransactionActivity) owner), 2131099689));
                        ((TransactionActivity) owner).binding.customTab.setTextColor(ColorCompat.getColor(((TransactionActivity) owner), 2131099689));
                        ((TransactionActivity) owner).periodName = "Daily";
                        ((TransactionActivity) owner).updateDateLabel("daily");
                        break;
                  }
                  default: {
                        // Any mode outside 0 to 7 lands here, so a new mode value must be added as
                        // a case or it will be cast to PickerClickListener.
                        PickerClickListener listener = (PickerClickListener) owner;
                        TransferActivity activity = listener.activity;
                        StringBuilder builder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, listener.format, builder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, listener.format, builder, "-");
                        // The day is the last piece and the call returns the finished date-only
                        // string, with year, month and day joined by "-".
                        activity.selectedDate = FormatUtils.formatDoubleToString(day, listener.format, builder);
                        TransferActivity transferActivity = listener.activity;
                        String formatted = DateFormatUtils.formatForContext(transferActivity, transferActivity.selectedDate);
                        // dateTime joins the new date to the previously chosen selectedTime with
                        // one space, so changing the date keeps the chosen time.
                        listener.activity.dateTime = listener.activity.selectedDate + " " + listener.activity.selectedTime;
                        // The text view gets the context-formatted date, while selectedDate and
                        // dateTime keep the raw form.
                        listener.activity.binding.dateText.setText(formatted);
                  }
            }
      }
}
