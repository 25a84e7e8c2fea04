/*
 * Handles clicks on the entry screen. Each instance picks one branch from the integer action code
 * it is given at construction, so a single listener class covers the date picker, the form reset,
 * saving, stepping the date, the calculator keypad and several pickers and dialogs. Every branch
 * reads and writes fields of the shared EntryActivity, which holds the form state (date, time,
 * category, image path) and the calculator flags. Case 2 builds the calculator sheet and wires its
 * keys to new instances with codes 12 to 17, and those branches then cooperate only through
 * canCalculate, hasError, pendingFlag and activeFlag. Case 5 parses the typed amount, builds an
 * EntryRecord, inserts or updates it through the view model, and on success resets the form.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import app.format.FormatUtils;
import app.db.query.DateFormatUtils;
import app.currency.CurrencyFormatter;

import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.R;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One listener type serves many buttons. Which button an instance belongs to is decided only by
 * the code passed in, so the caller must pick the code that matches the branch it wants.
 */
public final class EntryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 22 have their own cases, and any other value runs
     * the default branch.
     */
    public final int action;
    /**
     * The instance keeps no state of its own. Several instances built over one activity share
     * everything through this object's fields.
     */
    public final EntryActivity activity;

    public EntryClickListener(EntryActivity entryActivity, int i) {
        this.action = i;
        this.activity = entryActivity;
    }

    @Override
    public final void onClick(View view) {
        EntryActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Opens a date picker preset to today. Calendar.MONTH is zero-based, which is what
                // DatePickerDialog expects, so no adjustment is needed. The picked date is handled
                // by DatePickerListener with code 13.
                Calendar calendar = Calendar.getInstance();
                int y_year = calendar.get(Calendar.YEAR);
                int y_month = calendar.get(Calendar.MONTH);
                int y_day = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(activity, new DatePickerListener(activity, 13), y_year, y_month, y_day).show();
                return;
            case 1:
                // Clears category and repeat mode together with the price text and hides their
                // clear button. This is the same reset that case 5 performs after a successful
                // save.
                activity.category = "";
                activity.repeatMode = "";
                activity.binding.priceView.setText("");
                activity.binding.categoryClearButton.setVisibility(View.GONE);
                return;
            case 2:
                View sheetView = activity.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet, (LinearLayout) activity.findViewById(R.id.linearLayoutBottomSheet));
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.CBottomSheetDialogTheme);
                bottomSheetDialog.setContentView(sheetView);
                bottomSheetDialog.setCancelable(true);
                LayoutInflater.from(activity);
                // Reaches the Material sheet frame to tune its behaviour. The peek height is 400
                // dp converted to pixels, so at density 2.75 the sheet first opens 1100 px tall.
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
                behavior.setPeekHeight((int) (400 * activity.getResources().getDisplayMetrics().density));
                behavior.addBottomSheetCallback(new BottomSheetDismissCallback(bottomSheetDialog, behavior));
                // amountView and resultView are stored on the activity rather than kept locally
                // because branches 12 to 17 run later, in other listener instances, and reach the
                // calculator display only through these fields.
                activity.amountView = sheetView.findViewById(R.id.amountView);
                ImageButton imageButton = sheetView.findViewById(R.id.imageButton);
                activity.resultView = sheetView.findViewById(R.id.resultView);
                // Starts the keypad in the "nothing typed" state. With canCalculate false, the
                // operator, dot and comma keys are ignored until a digit arrives. pendingFlag
                // marks a dot in the current number and activeFlag marks a comma.
                activity.canCalculate = false;
                activity.pendingFlag = false;
                activity.activeFlag = false;

                // One shared code-13 instance serves every digit key, because the branch reads the
                // label from the clicked Button instead of from its own fields.
                EntryClickListener entryClickListener = new EntryClickListener(activity, 13);
                int[] iconIds = activity.categoryIconIds;
                int length = iconIds.length;
                for (int i = 0; i < length; i++) {
                    sheetView.findViewById(iconIds[i]).setOnClickListener(entryClickListener);
                }
                // All operator keys share one code-14 instance, which likewise appends the clicked
                // button's own label.
                EntryClickListener entryClickListener2 = new EntryClickListener(activity, 14);
                int[] actionIds = activity.actionIds;
                int length2 = actionIds.length;
                for (int i2 = 0; i2 < length2; i2++) {
                    sheetView.findViewById(actionIds[i2]).setOnClickListener(entryClickListener2);
                }
                sheetView.findViewById(R.id.dot).setOnClickListener(new EntryClickListener(activity, 15));
                sheetView.findViewById(R.id.comma).setOnClickListener(new EntryClickListener(activity, 16));
                sheetView.findViewById(R.id.clear).setOnClickListener(new EntryClickListener(activity, 17));
                // The enter key is not handled by this class. It goes to EntryDialogAction, which
                // is given the sheet dialog itself.
                sheetView.findViewById(R.id.enter).setOnClickListener(new EntryDialogAction(activity, bottomSheetDialog, 1));
                // This button is the calculator's backspace, code 12.
                imageButton.setOnClickListener(new EntryClickListener(activity, 12));
                bottomSheetDialog.show();
                return;
            case 3:
                // Cases 3 and 6 run the same attachment chooser.
                activity.showAttachmentOptions();
                return;
            case 4:
                // Passes the clicked view on to the activity's camera launcher.
                activity.openCamera(view);
                return;
            case 5:
                // Save. An amount that is blank after trimming makes the click do nothing: no
                // toast and no change.
                String amountText = activity.binding.amountInput.getText().toString().trim();
                if (!amountText.isEmpty()) {
                    NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                    // For an Arabic or Persian default language, parsing switches to the en-US
                    // format, so Western digits and a dot as decimal separator are expected there.
                    if (FormatUtils.isDefaultLanguage("ar") || FormatUtils.isDefaultLanguage("fa")) {
                        numberFormat = FormatUtils.getNumberFormat("en", "US");
                    }
                    // setParseBigDecimal makes parse return a BigDecimal, which the cast in the
                    // next statement depends on.
                    if (numberFormat instanceof DecimalFormat) {
                        ((DecimalFormat) numberFormat).setParseBigDecimal(true);
                    }
                    double doubleValue;
                    try {
                        // Strips every character except digits, dots and commas, parses the rest,
                        // and rounds half-up to the currency's scale. With en-US and scale 2,
                        // "$1,234.567" becomes "1,234.567", then 1234.567, then 1234.57. Text that
                        // keeps no digits raises ParseException.
                        doubleValue = ((BigDecimal) numberFormat.parse(amountText.replaceAll("[^\\d.,]", "")))
                                .setScale(CurrencyFormatter.getCurrencyScale(activity), RoundingMode.HALF_UP).doubleValue();
                    } catch (ParseException e) {
                        // An unparseable amount shows a toast and empties the field, and nothing
                        // is saved.
                        activity.showToast(activity.getResources().getString(R.string.wrong_amount));
                        activity.binding.amountInput.setText("");
                        return;
                    }
                    // The minus sign is stripped above, so the value is never negative. An amount
                    // that rounds to zero (0.004 at scale 2) skips the save and only clears the
                    // field, with no message.
                    if (doubleValue > 0.0d) {
                        String descriptionText = activity.binding.descriptionInput.getText().toString().trim();
                        // The text of phoneInput is what goes into the record's note slot.
                        String noteText = activity.binding.phoneInput.getText().toString().trim();
                        String accountText = activity.binding.accountInput.getText().toString().trim();
                        // Cleared first so that a URI from an earlier attachment is never carried
                        // into this record.
                        activity.imageUriString = null;

                        String imagePath = activity.imagePath;
                        // Only an image file that still exists gets a content URI, built through
                        // FileProvider with the authority package name + ".provider".
                        // getUriForFile throws if the path lies outside the provider's configured
                        // roots, and that leaves the URI null.
                        if (imagePath != null && !imagePath.isEmpty()) {
                            try {
                                File file = new File(activity.imagePath);
                                if (file.exists()) {
                                    activity.imageUriString = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file).toString();
                                }
                            } catch (Exception e) {
                                activity.imageUriString = null;
                            }
                        }
                        // dateTime must match "yyyy-MM-dd HH:mm:ss". If it does not, the parse
                        // error is only logged and the entry time becomes 0.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                        Date date = null;
                        try {
                            date = dateFormat.parse(activity.dateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long time = date != null ? date.getTime() : 0L;
                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                        Date date2 = null;
                        try {
                            // The category string is parsed here as a yyyy-MM-dd date. When it is
                            // not a date, for instance the empty string left after a reset, time2
                            // stays 0.
                            date2 = dateFormat2.parse(activity.category);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        long time2 = date2 != null ? date2.getTime() : 0L;
                        // Only kept when the second date is set
                        long scheduledTime = 0;
                        if (time2 != 0) {
                            scheduledTime = time;
                        }

                        // Only an entryType exactly equal to "Expense" puts the amount in the
                        // first amount slot. Every other type puts it in the second slot and zero
                        // in the first.
                        EntryRecord entryRecord = activity.entryType.equals("Expense")
                                ? new EntryRecord(doubleValue, 0.0, descriptionText, time, activity.imageUriString, noteText,
                                activity.iconName, accountText, activity.description, time2, activity.repeatMode, scheduledTime,
                                activity.accountName, 0L, 0L)
                                : new EntryRecord(0.0, doubleValue, descriptionText, time, activity.imageUriString, noteText,
                                activity.iconName, accountText, activity.description, time2, activity.repeatMode, scheduledTime,
                                activity.accountName, 0L, 0L);

                        // The form is reset only when insert does not return -1, so a failed
                        // insert keeps everything the user typed.
                        // Opened from the edit screen the form saves over the stored entry instead
                        // of adding a copy of it.
                        entryRecord.id = "Edit".equals(activity.sourceClass) ? activity.entryId : 0;
                        // Success means at least one updated row on the edit path, or an id other
                        // than -1 on the insert path. On failure no toast is shown.
                        if ("Edit".equals(activity.sourceClass) ? activity.viewModel.updateEntry(entryRecord) > 0 : activity.viewModel.insert(entryRecord) != -1L) {
                            activity.showToast(activity.getResources().getString(R.string.AddTransactiontString));
                            // The date and entry type are left untouched, so consecutive entries
                            // keep the chosen date.
                            activity.binding.amountInput.setText("");
                            activity.binding.descriptionInput.setText("");
                            activity.binding.accountInput.setText("");
                            activity.category = "";
                            activity.repeatMode = "";
                            activity.binding.priceView.setText("");

                            activity.imageUriString = null;
                            activity.photoUri = null;
                            activity.imagePath = null;
                            // Hiding the preview matches the image fields just cleared, so no
                            // thumbnail of the saved attachment remains.
                            activity.binding.imagePreviewContainer.setVisibility(View.GONE);
                            activity.binding.categoryClearButton.setVisibility(View.GONE);

                            // Refocuses the amount field and asks for the soft keyboard (flag 1,
                            // SHOW_IMPLICIT) so that the next entry can be typed at once.
                            activity.binding.amountInput.requestFocus();
                            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(activity.binding.amountInput, 1);

                            // Rebuilds the current time as hour, minute and second joined by
                            // colons using DIGIT_FORMAT, so the next save is stamped with the time
                            // of this reset.
                            Calendar currentTime = Calendar.getInstance();
                            int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                            int minute = currentTime.get(Calendar.MINUTE);
                            int second = currentTime.get(Calendar.SECOND);

                            StringBuilder timeBuilder = new StringBuilder();
                            DecimalFormat digitFormat = EntryActivity.DIGIT_FORMAT;
                            FormatUtils.appendFormattedWithSuffix(hour, digitFormat, timeBuilder, ":");
                            FormatUtils.appendFormattedWithSuffix(minute, digitFormat, timeBuilder, ":");
                            activity.currentTime = FormatUtils.formatDoubleToString(second, digitFormat, timeBuilder);
                            // The "HH:mm" pattern reads only the leading hours and minutes.
                            // DateFormat.parse(String) does not require the whole text to be
                            // consumed, so the trailing ":ss" is ignored.
                            SimpleDateFormat dateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                            Date parsedTime = null;
                            try {
                                parsedTime = dateFormat3.parse(activity.currentTime);
                            } catch (ParseException e2) {
                                e2.printStackTrace();
                            }
                            // With the "12 hour" setting, 21:05 is shown in the "hh:mm a" form,
                            // for example "09:05 PM" in an English locale. If parsing failed, the
                            // raw time string is shown instead.
                            if (activity.timeFormat.equals("12 hour")) {
                                if (parsedTime != null) {
                                    activity.binding.timeText.setText(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(parsedTime));
                                } else {
                                    activity.binding.timeText.setText(activity.currentTime);
                                }
                            } else if (parsedTime != null) {
                                activity.binding.timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(parsedTime));
                            } else {
                                activity.binding.timeText.setText(activity.currentTime);
                            }
                            // Keeps dateTime in step with the new time so the next save parses a
                            // current "date time" pair.
                            activity.dateTime = activity.date + " " + activity.currentTime;
                            // Only sources "Transaction" and "Edit" close the screen after a save.
                            // Any other source stays open for another entry.
                            if (activity.sourceClass.equals("Transaction") || activity.sourceClass.equals("Edit")) {
                                activity.finish();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    activity.binding.amountInput.setText("");
                    return;
                }
                return;
            case 6:
                activity.showAttachmentOptions();
                return;
            case 7:
                // Cases 7, 18 and 21 all open the same selection dialog.
                activity.showSelectionDialog();
                return;
            case 8:
                DecimalFormat decimalFormat = EntryActivity.DIGIT_FORMAT;
                // The parser is stored on the activity, with the same Arabic and Persian fallback
                // as the save branch, so anything reading activity.numberFormat gets BigDecimal
                // results.
                activity.numberFormat = NumberFormat.getInstance(Locale.getDefault());
                if (FormatUtils.isDefaultLanguage("ar") || FormatUtils.isDefaultLanguage("fa")) {
                    activity.numberFormat = FormatUtils.getNumberFormat("en", "US");
                }
                NumberFormat numberFormat2 = activity.numberFormat;
                if (numberFormat2 instanceof DecimalFormat) {
                    ((DecimalFormat) numberFormat2).setParseBigDecimal(true);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CAlertDialogTheme);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_summary_entry, null);
                builder.setView(dialogView);
                builder.setTitle(activity.getResources().getString(R.string.Summary));
                // The four fields of the summary row, by their ids: product name, quantity, note
                // and price. Quantity and price are the numeric ones treated below.
                EditText editText = ((TextInputLayout) dialogView.findViewById(R.id.office_product)).getEditText();
                EditText editText2 = ((TextInputLayout) dialogView.findViewById(R.id.incomequantitty)).getEditText();
                EditText editText3 = ((TextInputLayout) dialogView.findViewById(R.id.incomenote)).getEditText();
                EditText editText4 = ((TextInputLayout) dialogView.findViewById(R.id.productprice)).getEditText();
                Button button = dialogView.findViewById(R.id.addrow);
                RecyclerView recyclerView = dialogView.findViewById(R.id.prodrecyclerView);
                TextView textView = dialogView.findViewById(R.id.grandtotal);
                char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
                // Quantity and price accept only digits, comma and dot, so either separator can be
                // typed whatever the locale.
                editText2.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));
                editText4.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));
                // Samsung and LG devices get the phone keypad for the numeric fields
                String manufacturer = Build.MANUFACTURER.toLowerCase();
                // The switch applies only when the default decimal separator is a comma. Input
                // type 3 is the phone input class.
                if ((manufacturer.equals("samsung") || manufacturer.equals("lge")) && Character.compare(decimalSeparator, ',') == 0) {
                    editText2.setInputType(3);
                    editText4.setInputType(3);
                }
                String language = Locale.getDefault().getLanguage();
                // The same keypad switch is applied, on the same manufacturers, when the language
                // is one of these eleven. The loop stops at the first match, and its bound of 11
                // equals the array's length.
                String[] languages = {"ru", "de", "fr", "es", "it", "pl", "pt", "in", "nl", "tr", "vi"};
                int languageIndex = 0;
                while (languageIndex < 11) {
                    if (!language.equals(languages[languageIndex])) {
                        languageIndex++;
                        continue;
                    }
                    if (manufacturer.equals("samsung") || manufacturer.equals("lge")) {
                        editText2.setInputType(3);
                        editText4.setInputType(3);
                    }
                    break;
                }
                // Reads the saved country code from the "countryCode" preferences. If it appears
                // in R.array.ccodes, the same keypad switch is applied. A null code never matches.
                String savedCountryCode = activity.getSharedPreferences("countryCode", 0).getString("countryCode", com.bumptech.glide.d_2.s(activity));
                String[] stringArray = activity.getResources().getStringArray(R.array.ccodes);
                int codeCount = stringArray.length;
                int codeIndex = 0;
                while (codeIndex < codeCount) {
                    String countryCode = stringArray[codeIndex];
                    if (savedCountryCode == null || !savedCountryCode.equals(countryCode)) {
                        codeIndex++;
                        continue;
                    }
                    if (manufacturer.equals("samsung") || manufacturer.equals("lge")) {
                        editText2.setInputType(3);
                        editText4.setInputType(3);
                    }
                    break;
                }
                // This one list is shared by the adapter, the removal handler, the add-row
                // listener and the Save listener, so rows added or removed anywhere are what Save
                // receives. showTotal first fills the total view for the empty list.
                final ArrayList arrayList = new ArrayList();
                final SummaryAdapter summaryAdapter = new SummaryAdapter(arrayList);
                // The adapter's items field receives a RemovalTarget built over the same list,
                // adapter and total view.
                summaryAdapter.items = new RemovalTarget(activity, arrayList, summaryAdapter, textView, 1);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(summaryAdapter);
                activity.showTotal(arrayList, textView);
                button.setOnClickListener(new AddRowClickListener(activity, editText, editText2, editText4, editText3, arrayList, summaryAdapter, textView, 1));
                // Save passes the accumulated rows to SummaryClickListener, and dismiss uses
                // DismissClickListener2.
                builder.setPositiveButton(activity.getResources().getString(R.string.Save), new SummaryClickListener(activity, arrayList, 1));
                builder.setNegativeButton(activity.getResources().getString(R.string.dissmiss), new DismissClickListener2(1));
                builder.create().show();
                return;
            case 9:
                // Builds a free-form speech recognition request in the device language. The result
                // comes back through the activity's speechLauncher callback, not here.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());

                try {
                    // ActivityNotFoundException means no speech recognizer is installed. It is
                    // swallowed, so the click simply does nothing.
                    activity.speechLauncher.launch(intent);
                } catch (ActivityNotFoundException e4) {
                    // No speech recognizer available
                }
                return;
            case 10:
                // Steps the date back one day. Calendar.add rolls across month and year
                // boundaries, so the first of a month becomes the last day of the month before.
                SimpleDateFormat prevDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                Date prevDate = null;
                try {
                    prevDate = prevDateFormat.parse(activity.date);
                } catch (ParseException e5) {
                    e5.printStackTrace();
                }
                Calendar prevCalendar = Calendar.getInstance(Locale.getDefault());
                prevCalendar.setTime(prevDate);
                prevCalendar.add(Calendar.DAY_OF_MONTH, -1);
                int prevYear = prevCalendar.get(Calendar.YEAR);
                String separator = "-";
                int prevMonth = prevCalendar.get(Calendar.MONTH);
                int prevDay = prevCalendar.get(Calendar.DAY_OF_MONTH);
                // The "00" pattern pads month and day to two digits. Month is offset by 1 because
                // Calendar.MONTH is zero-based, and a four-digit year prints unchanged.
                DecimalFormat prevFormat = new DecimalFormat("00");
                RoundingMode prevRoundingMode = RoundingMode.DOWN;
                StringBuilder prevDateBuilder = FormatUtils.newBuilderWithRounding(prevFormat, prevRoundingMode);
                FormatUtils.appendFormattedWithSuffix(prevYear, prevFormat, prevDateBuilder, separator);
                FormatUtils.appendFormattedWithSuffix(prevMonth + 1, prevFormat, prevDateBuilder, separator);
                activity.date = FormatUtils.formatDoubleToString(prevDay, prevFormat, prevDateBuilder);
                // dateTime is rebuilt with the unchanged current time so a later save uses the new
                // day. The label shows the localized display form of the date.
                activity.dateTime = activity.date + " " + activity.currentTime;
                String prevDisplayDate = DateFormatUtils.formatDisplayDate(activity, activity.date);
                activity.binding.dateText.setText(prevDisplayDate);
                return;
            case 11:
                // Mirror of case 10, moving forward one day with the same roll-over and two-digit
                // padding.
                SimpleDateFormat nextDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                Date nextDate = null;
                try {
                    nextDate = nextDateFormat.parse(activity.date);
                } catch (ParseException e7) {
                    e7.printStackTrace();
                }
                Calendar nextCalendar = Calendar.getInstance(Locale.getDefault());
                nextCalendar.setTime(nextDate);
                nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
                int nextYear = nextCalendar.get(Calendar.YEAR);
                String nextSeparator = "-";
                int nextMonth = nextCalendar.get(Calendar.MONTH);
                int nextDay = nextCalendar.get(Calendar.DAY_OF_MONTH);
                DecimalFormat nextFormat = new DecimalFormat("00");
                RoundingMode nextRoundingMode = RoundingMode.DOWN;
                StringBuilder nextDateBuilder = FormatUtils.newBuilderWithRounding(nextFormat, nextRoundingMode);
                FormatUtils.appendFormattedWithSuffix(nextYear, nextFormat, nextDateBuilder, nextSeparator);
                FormatUtils.appendFormattedWithSuffix(nextMonth + 1, nextFormat, nextDateBuilder, nextSeparator);
                activity.date = FormatUtils.formatDoubleToString(nextDay, nextFormat, nextDateBuilder);
                activity.dateTime = activity.date + " " + activity.currentTime;
                String nextDisplayDate = DateFormatUtils.formatDisplayDate(activity, activity.date);
                activity.binding.dateText.setText(nextDisplayDate);
                return;
            case 12:
                // Calculator backspace. An empty display is left alone. Otherwise the shortened
                // text is shown and canCalculate turns true, so an operator may follow again.
                String currentText = activity.amountView.getText().toString();
                if (currentText.length() > 0) {
                    String shortenedText = FormatUtils.dropSuffix(1, 0, currentText);
                    activity.amountView.setText(shortenedText);
                    activity.canCalculate = true;
                    if (shortenedText.length() > 0) {
                        String lastChar = shortenedText.substring(shortenedText.length() - 1);
                        // A trailing operator is removed as well
                        if (Arrays.asList("+", "-", "/", "*").contains(lastChar)) {
                            activity.amountView.setText(currentText.substring(0, shortenedText.length() - 1));
                        }
                        // Recomputes the live result for the shortened expression.
                        EntryActivity.updateResult(activity);
                        // Removing a dot or a comma reallows that separator in the current number
                        // by clearing its flag.
                        if (currentText.endsWith(".")) {
                            activity.pendingFlag = false;
                        }
                        if (currentText.endsWith(",")) {
                            activity.activeFlag = false;
                        }
                    } else {
                        // Once everything is deleted, the result view is blanked and resultText
                        // holds the currency-formatted zero.
                        activity.resultView.setText("");
                        activity.resultText = CurrencyFormatter.formatAmount(0.0, activity);
                    }
                }
                return;
            case 13:
                // Digit key. After an error the display is replaced by the digit instead of
                // appended, which also clears the error. In both paths canCalculate ends true, so
                // an operator, dot or comma may follow.
                Button button2 = (Button) view;
                if (activity.hasError) {
                    activity.amountView.setText(button2.getText());
                    activity.hasError = false;
                } else {
                    activity.amountView.append(button2.getText());
                    activity.canCalculate = true;
                    EntryActivity.updateResult(activity);
                }
                activity.canCalculate = true;
                return;
            case 14:
                // An operator is taken only after a digit and without an error. canCalculate false
                // then blocks a second operator, so after "12+" another "+" is ignored. Both
                // separator flags reset because a new number begins.
                if (activity.canCalculate && !activity.hasError) {
                    Button button3 = (Button) view;
                    activity.amountView.append(button3.getText());
                    activity.canCalculate = false;
                    activity.pendingFlag = false;
                    activity.activeFlag = false;
                }
                return;
            case 15:
                // Allows at most one dot per number: pendingFlag stays set until an operator or
                // clear. canCalculate false also blocks a dot right after an operator or
                // separator.
                if (activity.canCalculate && !activity.hasError && !activity.pendingFlag) {
                    activity.amountView.append(".");
                    activity.canCalculate = false;
                    activity.pendingFlag = true;
                }
                return;
            case 16:
                // Same rule as the dot, using activeFlag for the comma.
                if (activity.canCalculate && !activity.hasError && !activity.activeFlag) {
                    activity.amountView.append(",");
                    activity.canCalculate = false;
                    activity.activeFlag = true;
                }
                return;
            case 17:
                // Clear resets the display, the result and all four keypad flags to the state case
                // 2 starts from.
                activity.amountView.setText("");
                activity.resultView.setText("");
                activity.canCalculate = false;
                activity.hasError = false;
                activity.pendingFlag = false;
                activity.activeFlag = false;
                return;
            case 18:
                activity.showSelectionDialog();
                return;
            case 19:
                // Offers accounts or payees. EntryDialogListener with code 1 receives the chosen
                // index.
                String[] options = {activity.getResources().getString(R.string.Accounts),
                                    activity.getResources().getString(R.string.payees)};
                AlertDialog.Builder optionsBuilder = new AlertDialog.Builder(activity, R.style.CAlertDialogTheme);
                optionsBuilder.setItems(options, new EntryDialogListener(activity, 1));
                optionsBuilder.create().show();
                return;
            case 20:
                // Empties the account field. This is the code wired to the addname button in the
                // default branch.
                activity.binding.accountInput.setText("");
                return;
            case 21:
                activity.showSelectionDialog();
                return;
            case 22:
                // Confirmation dialog: Add runs EntryDialogListener with code 0, and dismiss runs
                // DialogDismissListener with code 2.
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(activity, R.style.CAlertDialogTheme);
                confirmBuilder.setMessage(activity.getResources().getString(R.string.delayed));
                confirmBuilder.setPositiveButton(activity.getResources().getString(R.string.add), new EntryDialogListener(activity, 0));
                confirmBuilder.setNegativeButton(activity.getResources().getString(R.string.dissmiss), new DialogDismissListener(2));
                confirmBuilder.create().show();
                return;
            default:
                // When at least one stored name exists, the names are shown in a filterable bottom
                // sheet. Otherwise the click goes straight to the new-category dialog.
                if (activity.noteViewModel.getCount() > 0) {
                    List allNames = activity.noteViewModel.getAll();
                    // The name list is copied into an array because that is the form this
                    // ArrayAdapter constructor takes.
                    String[] names = (String[]) allNames.toArray(new String[allNames.size()]);
                    ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.autocomp_widget_entry, names);
                    arrayAdapter.setDropDownViewResource(R.layout.autocomp_widget_entry);
                    View listSheetView = LayoutInflater.from(activity).inflate(R.layout.dialog_toplist_catgories, null);
                    BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(activity, R.style.CBottomSheetDialogTheme);
                    bottomSheetDialog2.setContentView(listSheetView);
                    bottomSheetDialog2.setCancelable(true);
                    ListView listView = listSheetView.findViewById(R.id.listView2);
                    TextView clearView = listSheetView.findViewById(2131361928);
                    EditText filterInput = listSheetView.findViewById(R.id.editTextFilter);
                    // Text typed in the filter field is passed to FilterTextWatcher together with
                    // the adapter, which is the same adapter the list shows.
                    filterInput.addTextChangedListener(new FilterTextWatcher(arrayAdapter, 3));
                    BottomSheetBehavior listBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog2.findViewById(R.id.design_bottom_sheet));
                    // Peek height is 600 dp in pixels, so this list sheet opens taller than the
                    // calculator sheet.
                    listBehavior.setPeekHeight((int) (600 * activity.getResources().getDisplayMetrics().density));
                    listBehavior.addBottomSheetCallback(new BottomSheetStateListener(bottomSheetDialog2, listBehavior));
                    listView.setAdapter(arrayAdapter);
                    // The view found by its raw resource id is handled by EntryDialogAction with
                    // code 3, which is given this sheet.
                    clearView.setOnClickListener(new EntryDialogAction(activity, bottomSheetDialog2, 3));
                    listSheetView.findViewById(R.id.addname).setOnClickListener(new EntryClickListener(activity, 20));
                    bottomSheetDialog2.show();
                    // The item-click listener receives the same adapter and the sheet, and it is
                    // attached only after the sheet is shown.
                    listView.setOnItemClickListener(new SpinnerItemClickListener(activity, arrayAdapter, bottomSheetDialog2, 1));
                    return;
                }
                activity.showNewCategoryDialog();
                return;
        }
    }
}
