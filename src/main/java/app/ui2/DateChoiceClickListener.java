/*
 * Handles a tap in a single-choice list of repeat options and writes the chosen repeat rule back
 * to the host screen. The chosen string becomes the host's repeatMode. Some choices get extra
 * detail added: the weekday of dateText, or firstValue and secondValue in the host's two-digit
 * format. The host's repeat label is then set to AppUtils.buildLabel for dateText, a space and
 * repeatMode, and the dialog is dismissed. kind picks the host: an EditActivity, an
 * EditClickListener's activity, or an EntryActivity, each reached through the DatePickerListener
 * passed as dateListener.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import app.format.TextFormatHelper;
import app.text.TextBuilder;
import app.util.AppUtils;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means the DatePickerListener's target is an EditActivity, 1 means it is an
     * EditClickListener, and any other value means it is an EntryActivity. A mismatch throws
     * ClassCastException in onClick.
     */
    public final int kind;
    public final DatePickerDialog.OnDateSetListener dateListener;
    /**
     * Indexed directly by the clicked position, so its order must match the items shown in the
     * dialog.
     */
    public final String[] choices;
    /**
     * Parsed as yyyy-MM-dd in the default locale when the weekly-style choice is taken, and also
     * passed to AppUtils.buildLabel for the label text.
     */
    public final String dateText;
    /**
     * Appended after the chosen text for the second and third special choices; secondValue is used
     * only by the third.
     */
    public final int firstValue;
    public final int secondValue;

    public DateChoiceClickListener(DatePickerDialog.OnDateSetListener onDateSetListener, String[] strArr, String str, int i10, int i11, int i12) {
        this.kind = i12;
        this.dateListener = onDateSetListener;
        this.choices = strArr;
        this.dateText = str;
        this.firstValue = i10;
        this.secondValue = i11;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        int i11 = this.firstValue;
        int i12 = this.secondValue;
        DatePickerDialog.OnDateSetListener onDateSetListener = this.dateListener;
        String[] strArr = this.choices;
        String str = this.dateText;
        switch (this.kind) {
            case 0:
                EditActivity this$0 = (EditActivity) ((DatePickerListener) onDateSetListener).target;
                String str2 = strArr[i10];
                // repeatMode is set to the raw choice first, because the later branches compare
                // repeatMode, not the local string.
                this$0.repeatMode = str2;
                // The first special choice replaces repeatMode with the full weekday name of
                // dateText, for example Friday in an English locale, instead of keeping the choice
                // text.
                if (str2.equals(this$0.getResources().getString(2131952465))) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
                    Date date = null;
                    try {
                        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(str);
                    } catch (ParseException e10) {
                        e10.printStackTrace();
                    }
                    Calendar calendar = Calendar.getInstance();
                    // If parsing failed, date is still null when it is handed to the Calendar
                    // here.
                    calendar.setTime(date);
                    this$0.repeatMode = simpleDateFormat.format(calendar.getTime());
                } else if (this$0.repeatMode.equals(this$0.getResources().getString(2131952156))) {
                    StringBuilder sb = new StringBuilder().append(this$0.repeatMode).append(",");
                    this$0.repeatMode = TextFormatHelper.buildFormatted(i11, EditActivity.TWO_DIGIT_FORMAT, sb);
                } else if (this$0.repeatMode.equals(this$0.getResources().getString(2131952468))) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(this$0.repeatMode);
                    sb2.append(",");
                    DecimalFormat decimalFormat = EditActivity.TWO_DIGIT_FORMAT;
                    TextFormatHelper.appendFormatted(i11, decimalFormat, sb2, ",");
                    this$0.repeatMode = TextFormatHelper.buildFormatted(i12, decimalFormat, sb2);
                }
                // The label is always rebuilt after repeatMode changes, so the on-screen text
                // matches the stored rule whichever branch ran.
                String label = TextBuilder.startBuilder(AppUtils.buildLabel(this$0, str), " ").append(this$0.repeatMode).toString();
                this$0.binding.repeatLabel.setText(label);
                dialogInterface.dismiss();
                return;
            case 1:
                // Same flow as case 0, but the host EditActivity is reached through the
                // EditClickListener's activity field, and every read and write goes through that
                // field.
                EditClickListener this$02 = (EditClickListener) ((DatePickerListener) onDateSetListener).target;
                String str4 = strArr[i10];
                EditActivity editActivity = this$02.activity;
                editActivity.repeatMode = str4;
                if (str4.equals(editActivity.getResources().getString(2131952465))) {
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEEE", Locale.getDefault());
                    Date date2 = null;
                    try {
                        date2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(str);
                    } catch (ParseException e11) {
                        e11.printStackTrace();
                    }
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(date2);
                    this$02.activity.repeatMode = simpleDateFormat2.format(calendar2.getTime());
                } else {
                    EditActivity editActivity2 = this$02.activity;
                    if (editActivity2.repeatMode.equals(editActivity2.getResources().getString(2131952156))) {
                        EditActivity editActivity3 = this$02.activity;
                        StringBuilder sb3 = new StringBuilder().append(this$02.activity.repeatMode).append(",");
                        editActivity3.repeatMode = TextFormatHelper.buildFormatted(i11, EditActivity.TWO_DIGIT_FORMAT, sb3);
                    } else {
                        EditActivity editActivity4 = this$02.activity;
                        if (editActivity4.repeatMode.equals(editActivity4.getResources().getString(2131952468))) {
                            EditActivity editActivity5 = this$02.activity;
                            StringBuilder sb4 = new StringBuilder();
                            sb4.append(this$02.activity.repeatMode);
                            sb4.append(",");
                            DecimalFormat decimalFormat1 = EditActivity.TWO_DIGIT_FORMAT;
                            TextFormatHelper.appendFormatted(i11, decimalFormat1, sb4, ",");
                            editActivity5.repeatMode = TextFormatHelper.buildFormatted(i12, decimalFormat1, sb4);
                        }
                    }
                }
                String label2 = TextBuilder.startBuilder(AppUtils.buildLabel(this$02.activity, str), " ").append(this$02.activity.repeatMode).toString();
                this$02.activity.binding.repeatLabel.setText(label2);
                dialogInterface.dismiss();
                return;
            default:
                // Same flow as case 0 for an EntryActivity, using EntryActivity's two-digit
                // format. A parse failure here prints nothing.
                EntryActivity this$03 = (EntryActivity) ((DatePickerListener) onDateSetListener).target;
                String str6 = strArr[i10];
                this$03.repeatMode = str6;
                if (str6.equals(this$03.getResources().getString(2131952465))) {
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("EEEE", Locale.getDefault());
                    Date date3 = null;
                    try {
                        date3 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(str);
                    } catch (ParseException e12) {
                    }
                    Calendar calendar3 = Calendar.getInstance();
                    calendar3.setTime(date3);
                    this$03.repeatMode = simpleDateFormat3.format(calendar3.getTime());
                } else if (this$03.repeatMode.equals(this$03.getResources().getString(2131952156))) {
                    StringBuilder sb5 = new StringBuilder().append(this$03.repeatMode).append(",");
                    this$03.repeatMode = TextFormatHelper.buildFormatted(i11, EntryActivity.TWO_DIGIT_FORMAT, sb5);
                } else if (this$03.repeatMode.equals(this$03.getResources().getString(2131952468))) {
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(this$03.repeatMode);
                    sb6.append(",");
                    DecimalFormat decimalFormat2 = EntryActivity.TWO_DIGIT_FORMAT;
                    TextFormatHelper.appendFormatted(i11, decimalFormat2, sb6, ",");
                    this$03.repeatMode = TextFormatHelper.buildFormatted(i12, decimalFormat2, sb6);
                }
                String builder = TextBuilder.startBuilder(AppUtils.buildLabel(this$03, str), " ").append(this$03.repeatMode).toString();
                this$03.binding.repeatLabel.setText(builder);
                dialogInterface.dismiss();
                return;
        }
    }
}
