/*
 * Validates the trimmed name against the view model's current entries before any write; the dialog
 * is closed only after a write path runs. The extra and selectedItem fields change type with the
 * variant. For 0 they are an amount EditText and an income/expense RadioGroup; otherwise they are
 * the old name String and the LabelItem being renamed. Callers must pass matching objects, or the
 * casts throw ClassCastException. A rename runs on EntryRoomDatabase.databaseWriteExecutor and
 * blocks the click thread until it finishes, then reports the old and new names to the activity's
 * listener.
 */
package app.ui2;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.dispatch.DispatchListener;
import app.format.TextFormatHelper;

import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryRoomDatabase;
import incomeexpense.incomeexpense.PaymentMethodActivity;
import incomeexpense.incomeexpense.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Confirm button of the payment-method name dialog.
 *   variant 0 -> EditActivity: adds a new payment method and, when an amount is entered,
 *                inserts a transfer entry for it.
 *   otherwise -> PaymentMethodActivity: renames the selected payment method.
 */
public final class DialogConfirmListener implements View.OnClickListener {

    /**
     * 0 picks the add path; any other value picks the rename path and also decides how caller,
     * extra and selectedItem are cast.
     */
    public final int variant;
    public final BaseActivity caller;
    public final EditText nameInput;
    public final Object extra;
    public final Object selectedItem;
    public final AlertDialog dialog;

    public DialogConfirmListener(BaseActivity caller, EditText nameInput, Object extra, Object selectedItem, AlertDialog dialog, int variant) {
        this.variant = variant;
        this.caller = caller;
        this.nameInput = nameInput;
        this.extra = extra;
        this.selectedItem = selectedItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                EditActivity activity = (EditActivity) caller;
                List<String> categoryList = activity.subcategoryViewModel.getEntries();
                String newCategoryName = TextFormatHelper.getTrimmedText(nameInput);

                // An empty name shows a toast and breaks out before dismiss, so the dialog stays
                // open for another try.
                if (TextUtils.isEmpty(newCategoryName)) {
                    activity.showToast(activity.getResources().getString(R.string.toast_enter_payment_name));
                    break;
                }
                // List.contains compares with equals, so the check is case-sensitive: "Cash" and
                // "cash" are treated as different names. On a match the field is cleared and the
                // dialog stays open.
                if (categoryList.contains(newCategoryName)) {
                    activity.showToast(activity.getResources().getString(R.string.toast_method_already));
                    nameInput.setText("");
                    break;
                }

                LabelItem newCategory = new LabelItem(newCategoryName);
                long newCategoryId = activity.subcategoryViewModel.insertEntry(newCategory);

                // A returned id of 0 skips the amount handling entirely, but the dialog is still
                // dismissed below.
                if (newCategoryId != 0L) {
                    EditText amountInput = (EditText) extra;
                    String amountText = amountInput.getEditableText().toString().trim();
                    // Parsing follows the default locale's separators. For example, "1.234,5" in a
                    // German locale reads as 1234.5.
                    NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                    // Arabic and Persian digits are parsed with a US format.
                    if (TextFormatHelper.isLocaleLanguage("ar") || TextFormatHelper.isLocaleLanguage("fa")) {
                        numberFormat = TextFormatHelper.getNumberFormat("en", "US");
                    }
                    // setParseBigDecimal makes parse() return a BigDecimal, which the cast below
                    // relies on.
                    if (numberFormat instanceof DecimalFormat) {
                        ((DecimalFormat) numberFormat).setParseBigDecimal(true);
                    }

                    if (!TextUtils.isEmpty(amountText)) {
                        try {
                            // Everything but digits, '.' and ',' is stripped first. For example,
                            // "$1,234.567" becomes "1,234.567", parses in a US format to 1234.567,
                            // and rounds HALF_UP to 1234.57. A minus sign is stripped too, so the
                            // amount is never negative. Input left empty after stripping makes
                            // parse() throw ParseException.
                            double amount = ((BigDecimal) numberFormat.parse(amountText.replaceAll("[^\\d.,]", "")))
                                    .setScale(2, RoundingMode.HALF_UP).doubleValue();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            Date parsedDate = null;
                            try {
                                // dateTime must match "yyyy-MM-dd HH:mm:ss". If it does not parse,
                                // the error is only logged and the entry gets 0 milliseconds, the
                                // epoch.
                                parsedDate = sdf.parse(activity.dateTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long dateMillis = parsedDate != null ? parsedDate.getTime() : 0L;

                            RadioGroup radioGroup = (RadioGroup) selectedItem;
                            double expense;
                            double income;
                            // Only the income button routes the amount to income; any other
                            // checked state, including none, records it as expense.
                            if (radioGroup.getCheckedRadioButtonId() == R.id.income_radio_button) {
                                expense = 0.0;
                                income = amount;
                            } else {
                                expense = amount;
                                income = 0.0;
                            }

                            // Arguments in order: expense and income, the tip text, the parsed
                            // date, the transfer type label, the icon name "ic_transfer", the new
                            // method name and the current accountsName. The remaining slots are
                            // null or 0.
                            EntryRecord entry = new EntryRecord(
                                expense, income,
                                activity.getResources().getString(R.string.tips_add_category_money_sav), dateMillis, null,
                                activity.getResources().getString(R.string.transaction_type_transfer),
                                "ic_transfer", null, newCategoryName,
                                0L, null, 0L, activity.accountsName, 0L, 0L
                            );
                            activity.transactionViewModel.insertTransaction(entry);
                        } catch (ParseException ex) {
                            activity.showToast(activity.getResources().getString(R.string.toast_invalid_amount));
                            amountInput.setText("");
                        }
                    }
                }
                dialog.dismiss();
                break;
            }
            default: {
                PaymentMethodActivity activity = (PaymentMethodActivity) caller;
                List<String> methodList = activity.getEntryViewModel().getEntries();
                String newName = nameInput.getEditableText().toString().trim();

                if (TextUtils.isEmpty(newName)) {
                    activity.showToast(activity.getResources().getString(R.string.toast_enter_payment_name));
                    break;
                }
                // extra holds the current name. Confirming it unchanged just breaks, leaving the
                // dialog open with no write.
                String oldName = (String) extra;
                if (newName.equals(oldName)) {
                    break;
                }
                if (methodList.contains(newName)) {
                    activity.showToast(activity.getResources().getString(R.string.toast_method_already));
                    nameInput.setText("");
                    break;
                }

                // The selected LabelItem is changed in place before the write, so the in-memory
                // object holds newName even if the update throws.
                LabelItem item = (LabelItem) selectedItem;
                item.name = newName;
                LabelItem[] items = {item};
                DispatchListener dao = activity.getEntryViewModel().repository;
                // Run the update on the database executor and wait for it.
                Future future = EntryRoomDatabase.databaseWriteExecutor.submit(new TaskCallable(5, dao, items));
                try {
                    // get() blocks the click thread until the update finishes. An interruption or
                    // a failed update is only logged; the listener call and dismiss below still
                    // run.
                    future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                // Order is old name first, new name second.
                String[] names = {oldName, newName};
                activity.getListener().onNamesChanged(names);
                dialog.dismiss();
                break;
            }
        }
    }
}
