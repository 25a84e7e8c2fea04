/*
 * Handles clicks on the options of a bottom sheet in EditActivity; kind picks the option, and
 * every branch ends by dismissing that sheet. Kind 0 opens a second sheet with an icon grid. Kind
 * 1 puts the activity's formatted amount back into the amount field and clears its amount flags.
 * Kind 2 builds a dialog for a description, an amount, a date and an entry type. Any other kind
 * asks the activity for its amount dialog. The branches read and write the activity's fields
 * directly, so the activity's binding and views must already exist.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.format.FormatUtils;

import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.common.DateFormatUtils;

public final class EditDialogClickListener implements View.OnClickListener {

    public final int kind ;
    public final EditActivity activity;
    /**
     * This is the sheet that holds the clicked option. Each branch dismisses it only after its own
     * sheet or dialog has been shown.
     */
    public final BottomSheetDialog dialog;

    public EditDialogClickListener(EditActivity editActivity, BottomSheetDialog bs, int kind) {
        this.kind = kind;
        this.activity = editActivity;
        this.dialog = bs;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Opens the icon picker sheet
                EditActivity editActivity = this.activity;
                BottomSheetDialog bs = this.dialog;
                // The long-press hint appears as a toast before the picker opens.
                editActivity.showToast(editActivity.getResources().getString(R.string.long_press_hint));
                // The grid adapter and the grid's item click listener both get this same
                // TypedArray.
                TypedArray icons = editActivity.getResources().obtainTypedArray(R.array.icons);
                IconAdapter iconAdapter = new IconAdapter(editActivity, icons);
                View bottomSheetDialog = editActivity.getLayoutInflater().inflate(R.layout.icon_layout, null);
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(editActivity, R.style.BottomSheetDialog);
                mBottomSheetDialog.setContentView(bottomSheetDialog);
                mBottomSheetDialog.setTitle(editActivity.getResources().getString(R.string.scrollToChoose));
                mBottomSheetDialog.setCancelable(true);
                GridView gridView = (GridView) bottomSheetDialog.findViewById(R.id.gridViewI);
                FloatingActionButton close_x = (FloatingActionButton) bottomSheetDialog.findViewById(R.id.closeSheet);
                View cancelButton = bottomSheetDialog.findViewById(R.id.dialogCancel);
                TextView grid_y = (TextView) cancelButton;
                // The view with the dialogCancel id closes only the new icon sheet, through
                // DismissDialogListener.
                grid_y.setOnClickListener(new DismissDialogListener(mBottomSheetDialog, 1));
                View layout = mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                FrameLayout bottomSheet = (FrameLayout) layout;
                // The behavior of the sheet's inner frame is read after setContentView. It gets a
                // state callback built from both the new dialog and the behavior.
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.addBottomSheetCallback(new SheetStateCallback(mBottomSheetDialog, bottomSheetBehavior));
                gridView.setAdapter(iconAdapter);
                gridView.setNumColumns(3);
                gridView.setPadding(8, 8, 8, 8);
                gridView.setVerticalSpacing(10);
                gridView.setHorizontalSpacing(10);
                // The cancelButton variable is reused here for the add_item_icon view, which is
                // cast to an ImageView.
                cancelButton = bottomSheetDialog.findViewById(R.id.add_item_icon);
                ImageView imageView = (ImageView) cancelButton;
                // Before any grid item is clicked, the icon field, the activity's label and the
                // preview all start as the misc drawable, so the three agree.
                editActivity.binding.iconInputLayout.setStartIconDrawable(R.drawable.misc);
                editActivity.label = editActivity.getResources().getResourceEntryName(R.drawable.misc);
                imageView.setImageResource(R.drawable.misc);
                close_x.setOnClickListener(new DialogActionListener2(editActivity, bottomSheetDialog, mBottomSheetDialog, 1));
                mBottomSheetDialog.show();
                // The item listener is attached after show. It receives kind 0, the icons and the
                // inflated sheet view.
                gridView.setOnItemClickListener(new PickerItemClickListener(editActivity, 0, icons, bottomSheetDialog));
                bs.dismiss();
                break;
            }
            case 1: {
                EditActivity editActivity = this.activity;
                BottomSheetDialog bs = this.dialog;
                // The field is filled before formattedAmount is cleared on the next line. In the
                // opposite order, an empty string would be written into the field.
                editActivity.binding.amountEditText.setText((CharSequence)editActivity.formattedAmount);
                editActivity.formattedAmount = "";
                editActivity.amountView.setText((CharSequence)"");
                editActivity.amountValid = false;
                editActivity.hasError = false;
                editActivity.isDirty = false;
                editActivity.isFirstLoad = false;
                bs.dismiss();
                break;
            }
            case 2: {
                // Opens the custom entry dialog
                EditActivity editActivity = this.activity;
                BottomSheetDialog bs = this.dialog;
                LayoutInflater inflater = editActivity.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(editActivity, R.style.DialogTheme);
                String amtTitle = editActivity.getResources().getString(R.string.no_info_amount);
                dialogBuilder.setTitle(amtTitle);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(true);
                EditText description = (EditText) dialogView.findViewById(R.id.custom_description);
                // The amount field is an EditText but is held as a TextView, which is enough for
                // the hint, the input type and the key listener.
                TextView amountInput = (EditText) dialogView.findViewById(R.id.custom_amount);
                String amount = editActivity.getResources().getString(R.string.user_amount);
                String currency = editActivity.getResources().getString(R.string.currency);
                amountInput.setHint(amount + " " +currency);
                amountInput.setInputType(8192);
                DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
                char decimalSeparator = symbols.getDecimalSeparator();
                // Both '.' and ',' are accepted, so the amount can be typed with either decimal
                // separator.
                amountInput.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
                String string7 = Build.MANUFACTURER;
                String samsung = "samsung";
                String string9 = string7.toLowerCase();
                char c = ',';
                // These keyboards hide the comma in decimal mode, so fall back to the phone keypad
                if (((string9).equals(samsung) || (string7.toLowerCase()).equals("lge")) && Character.compare(decimalSeparator, c) == 0) {
                    // For example, on a device whose lowercased Build.MANUFACTURER is "samsung" or
                    // "lge" and whose default locale uses ',' as the decimal separator, the type
                    // becomes 3. If the separator is '.', the earlier type stays.
                    amountInput.setInputType(3);
                }
                // The "00" pattern pads every date and time part to at least two digits, so 7
                // becomes "07". Longer numbers keep all their digits, and rounding down never
                // applies to these whole numbers.
                DecimalFormat decimalFormat = new DecimalFormat("00");
                RoundingMode roundingMode = RoundingMode.DOWN;
                decimalFormat.setRoundingMode(roundingMode);
                ImageButton button = (ImageButton) dialogView.findViewById(R.id.dateButton);
                TextView textView = (TextView) dialogView.findViewById(R.id.dateText);
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(calendar.YEAR);
                int month = calendar.get(calendar.MONTH);
                int date = calendar.get(calendar.DAY_OF_MONTH);
                StringBuilder stringBuilder2 = FormatUtils.createBuilder(decimalFormat, roundingMode);
                FormatUtils.appendFormatted(year, decimalFormat, stringBuilder2, "-");
                // Calendar months count from 0, so 1 is added; January's index 0 is written as
                // "01".
                FormatUtils.appendFormatted(month + 1, decimalFormat, stringBuilder2, "-");
                String dayOfMonth = FormatUtils.appendAndBuild(date, decimalFormat, stringBuilder2);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // dayOfMonth holds the string returned after the day is appended. It serves as the
                // date part both here and in dateTime.
                textView.setText(DateFormatUtils.formatDate(editActivity, dayOfMonth));
                Calendar cal = Calendar.getInstance();
                // HOUR_OF_DAY gives 0 to 23, so 9 PM is written as "21".
                int hour = cal.get(cal.HOUR_OF_DAY);
                int minute = cal.get(cal.MINUTE);
                int second = cal.get(cal.SECOND);
                StringBuilder timeBuilder = new StringBuilder();
                FormatUtils.appendFormatted(hour, decimalFormat, timeBuilder, ":");
                FormatUtils.appendFormatted(minute, decimalFormat, timeBuilder, ":");
                String time = FormatUtils.appendAndBuild(second, decimalFormat, timeBuilder);
                // dateTime starts as the current date and time. The ClickDispatcher on the date
                // button gets the same time string and the date text view.
                editActivity.dateTime = AppUtils.concat(dayOfMonth, " ", time);
                ClickDispatcher holder = new ClickDispatcher(editActivity, decimalFormat, time, textView, 0);
                button.setOnClickListener(holder);
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group);
                // The expense radio button starts checked.
                radioGroup.check(R.id.exRadioButton);
                String ok = editActivity.getResources().getString(R.string.ok);
                // Kind 24 does nothing, and it is never reached because the positive button's
                // click listener is replaced below.
                dialogBuilder.setPositiveButton(ok, new DialogDismissListener2(24));
                String cancel = editActivity.getResources().getString(R.string.cancel);
                // Kind 25 cancels the dialog when the negative button is pressed.
                dialogBuilder.setNegativeButton(cancel, new DialogDismissListener2(25));
                AlertDialog customDialog = dialogBuilder.create();
                customDialog.show();
                // getButton returns the button only once the dialog has been shown, so this call
                // must follow show(); -1 is AlertDialog.BUTTON_POSITIVE.
                Button okButton = customDialog.getButton(-1);
                // With its own click listener, the OK button no longer closes the dialog by
                // itself. The dialog stays open unless DialogConfirmListener, which receives it,
                // closes it.
                okButton.setOnClickListener(new DialogConfirmListener(editActivity, description, amountInput, radioGroup, customDialog, 0));
                bs.dismiss();
                break;
            }
            default: {
                EditActivity editActivity = this.activity;
                BottomSheetDialog bs = this.dialog;
                // Any kind above 2 or below 0 ends up here.
                editActivity.showAmountDialog();
                bs.dismiss();
            }
        }
    }
}
