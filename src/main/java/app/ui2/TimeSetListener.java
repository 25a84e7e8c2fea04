/*
 * Takes the hour and minute picked in a TimePickerDialog and writes them into one of five screens,
 * reached through the click listener that opened the picker. kind picks the screen: 0
 * EditActivity, 1 EditNoteBookActivity, 2 EditTransferActivity, 3 EntryActivity and any other
 * value TransferActivity. Each branch builds an hour:minute:second string using the current
 * clock's second and stores it in the screen's time field. It then rebuilds the screen's dateTime
 * from its date field and shows the time on binding.timeText in 12- or 24-hour form, per the
 * screen's timeFormat. The listener must be the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.ui2;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import app.format.TextFormatHelper;

import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EditNoteBookActivity;
import incomeexpense.incomeexpense.EditTransferActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.TransferActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
  public final int kind;
  /**
   * Its activity field leads to the screen to update. In kinds 1, 3 and default its format field
   * also supplies the DecimalFormat.
   */
  public final View.OnClickListener listener;

  public TimeSetListener(int kind, View.OnClickListener listener) {
    this.kind = kind;
    this.listener = listener;
  }

  @Override
  public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
    switch (this.kind) {
      case 0: {
        // The picker gives only hour and minute, so the seconds come from the current clock
        // (Calendar field 13 is SECOND).
        int second = Calendar.getInstance().get(13);
        EditClickListener editClickListener = (EditClickListener) this.listener;
        EditActivity editActivity = editClickListener.activity;
        StringBuilder appendTo = new StringBuilder();
        // Kinds 0 and 2 use a static DecimalFormat on the activity class; the other kinds use the
        // format the listener carries.
        DecimalFormat decimalFormat = EditActivity.twoDigitFormat;
        TextFormatHelper.appendFormattedWithSuffix(hour, decimalFormat, appendTo, ":");
        TextFormatHelper.appendFormattedWithSuffix(minute, decimalFormat, appendTo, ":");
        // The time field is set before dateTime is rebuilt, so dateTime holds the new time. With
        // ':' separators, hour 14, minute 5 and second 7 give "14:05:07" when the format pads to
        // two digits.
        editActivity.fullTime = TextFormatHelper.formatDoubleToString(second, decimalFormat, appendTo);
        EditActivity activity = editClickListener.activity;
        activity.dateTime = activity.dateText + " " + activity.fullTime;
        Date date = null;
        try {
          // The "HH:mm" pattern reads only hour and minute; DateFormat.parse(String) stops there
          // and ignores the trailing seconds. A failed parse leaves date null.
          date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(editClickListener.activity.fullTime);
        } catch (ParseException e) {
          e.printStackTrace();
        }
        // Only the exact string "12 hour" selects the 12-hour form; any other value shows 24-hour
        // time.
        if (editClickListener.activity.timeFormat.equals("12 hour")) {
          if (date != null) {
            // The "hh:mm a" pattern turns 14:05 into 02:05 followed by the locale's PM marker.
            String out = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
            editClickListener.activity.binding.timeText.setText(out);
            return;
          }
          // Without a parsed date, the stored string is shown as is, seconds included.
          editClickListener.activity.binding.timeText.setText(editClickListener.activity.fullTime);
          return;
        }
        if (date != null) {
          // Formatting back through "HH:mm" drops the seconds from the display, while the stored
          // field keeps them.
          String out = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
          editClickListener.activity.binding.timeText.setText(out);
          return;
        }
        editClickListener.activity.binding.timeText.setText(editClickListener.activity.fullTime);
        return;
      }
      case 1: {
        // Same steps as kind 0, writing EditNoteBookActivity's time and dateTime from its date.
        int second = Calendar.getInstance().get(13);
        EditNoteBookActivityRef editNoteBookActivityRef = (EditNoteBookActivityRef) this.listener;
        EditNoteBookActivity editNoteBookActivity = editNoteBookActivityRef.activity;
        StringBuilder appendTo = new StringBuilder();
        DecimalFormat decimalFormat = editNoteBookActivityRef.format;
        TextFormatHelper.appendFormattedWithSuffix(hour, decimalFormat, appendTo, ":");
        TextFormatHelper.appendFormattedWithSuffix(minute, decimalFormat, appendTo, ":");
        editNoteBookActivity.time = TextFormatHelper.formatDoubleToString(second, decimalFormat, appendTo);
        EditNoteBookActivity activity = editNoteBookActivityRef.activity;
        activity.dateTime = activity.date + " " + activity.time;
        Date date = null;
        try {
          date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(editNoteBookActivityRef.activity.time);
        } catch (ParseException e) {
          e.printStackTrace();
        }
        if (editNoteBookActivityRef.activity.timeFormat.equals("12 hour")) {
          if (date != null) {
            String out = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
            editNoteBookActivityRef.activity.binding.timeText.setText(out);
            return;
          }
          editNoteBookActivityRef.activity.binding.timeText.setText(editNoteBookActivityRef.activity.time);
          return;
        }
        if (date != null) {
          String out = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
          editNoteBookActivityRef.activity.binding.timeText.setText(out);
          return;
        }
        editNoteBookActivityRef.activity.binding.timeText.setText(editNoteBookActivityRef.activity.time);
        return;
      }
      case 2: {
        // Same steps as kind 0, for EditTransferActivity's time and dateTime.
        int second = Calendar.getInstance().get(13);
        TransferClickListener transferClickListener = (TransferClickListener) this.listener;
        EditTransferActivity editTransferActivity = transferClickListener.activity;
        StringBuilder appendTo = new StringBuilder();
        DecimalFormat decimalFormat = EditTransferActivity.decimalFormat;
        TextFormatHelper.appendFormattedWithSuffix(hour, decimalFormat, appendTo, ":");
        TextFormatHelper.appendFormattedWithSuffix(minute, decimalFormat, appendTo, ":");
        editTransferActivity.time = TextFormatHelper.formatDoubleToString(second, decimalFormat, appendTo);
        EditTransferActivity activity = transferClickListener.activity;
        activity.dateTime = activity.date + " " + activity.time;
        Date date = null;
        try {
          date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(transferClickListener.activity.time);
        } catch (ParseException e) {
          e.printStackTrace();
        }
        if (transferClickListener.activity.timeFormat.equals("12 hour")) {
          if (date != null) {
            String out = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
            transferClickListener.activity.binding.timeText.setText(out);
            return;
          }
          transferClickListener.activity.binding.timeText.setText(transferClickListener.activity.time);
          return;
        }
        if (date != null) {
          String out = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
          transferClickListener.activity.binding.timeText.setText(out);
          return;
        }
        transferClickListener.activity.binding.timeText.setText(transferClickListener.activity.time);
        return;
      }
      case 3: {
        // Same steps for EntryActivity, whose time goes to currentTime.
        int second = Calendar.getInstance().get(13);
        DateTimeClickListener dateTimeClickListener = (DateTimeClickListener) this.listener;
        EntryActivity entryActivity = dateTimeClickListener.activity;
        StringBuilder appendTo = new StringBuilder();
        DecimalFormat decimalFormat = dateTimeClickListener.format;
        TextFormatHelper.appendFormattedWithSuffix(hour, decimalFormat, appendTo, ":");
        TextFormatHelper.appendFormattedWithSuffix(minute, decimalFormat, appendTo, ":");
        entryActivity.currentTime = TextFormatHelper.formatDoubleToString(second, decimalFormat, appendTo);
        EntryActivity activity = dateTimeClickListener.activity;
        activity.dateTime = activity.date + " " + activity.currentTime;
        Date date = null;
        try {
          date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(dateTimeClickListener.activity.currentTime);
        } catch (ParseException e) {
          e.printStackTrace();
        }
        if (dateTimeClickListener.activity.timeFormat.equals("12 hour")) {
          if (date != null) {
            String out = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
            dateTimeClickListener.activity.binding.timeText.setText(out);
            return;
          }
          dateTimeClickListener.activity.binding.timeText.setText(dateTimeClickListener.activity.currentTime);
          return;
        }
        if (date != null) {
          String out = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
          dateTimeClickListener.activity.binding.timeText.setText(out);
          return;
        }
        dateTimeClickListener.activity.binding.timeText.setText(dateTimeClickListener.activity.currentTime);
        return;
      }
      default: {
        // Same steps for TransferActivity, using selectedDate and selectedTime.
        int second = Calendar.getInstance().get(13);
        PickerClickListener pickerClickListener = (PickerClickListener) this.listener;
        TransferActivity transferActivity = pickerClickListener.activity;
        StringBuilder appendTo = new StringBuilder();
        DecimalFormat decimalFormat = pickerClickListener.format;
        TextFormatHelper.appendFormattedWithSuffix(hour, decimalFormat, appendTo, ":");
        TextFormatHelper.appendFormattedWithSuffix(minute, decimalFormat, appendTo, ":");
        transferActivity.selectedTime = TextFormatHelper.formatDoubleToString(second, decimalFormat, appendTo);
        TransferActivity activity = pickerClickListener.activity;
        activity.dateTime = activity.selectedDate + " " + activity.selectedTime;
        Date date = null;
        try {
          date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(pickerClickListener.activity.selectedTime);
        } catch (ParseException e) {
          e.printStackTrace();
        }
        if (pickerClickListener.activity.timeFormat.equals("12 hour")) {
          if (date != null) {
            String out = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
            pickerClickListener.activity.binding.timeText.setText(out);
            return;
          }
          pickerClickListener.activity.binding.timeText.setText(pickerClickListener.activity.selectedTime);
          return;
        }
        if (date != null) {
          String out = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
          pickerClickListener.activity.binding.timeText.setText(out);
          return;
        }
        pickerClickListener.activity.binding.timeText.setText(pickerClickListener.activity.selectedTime);
        return;
      }
    }
  }
}
