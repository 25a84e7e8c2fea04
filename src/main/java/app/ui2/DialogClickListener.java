/*
 * Handles a dialog's confirm click in one of several ways, chosen by the mode fixed when the
 * listener is built. Modes 0 and 2 add a new name through an EntryViewModel. When an amount was
 * also typed, they insert an EntryRecord for that name on the host screen's view model. Mode 1
 * updates, deletes or creates a single EntryRecord from a typed amount. Mode 3 sets the typed name
 * on an EntrySource, submits it to a database task, then passes the old and new names to
 * insertPair. Each constructor stores its arguments in the shared Object fields, and onClick casts
 * them back to the types that mode put there.
 */
package app.ui2;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.ui2.currency.CurrencyFormatter;
import app.ui2.format.FormatUtils;
import androidx.appcompat.app.AppCompatActivity;

import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.EntryRoomDatabase;
import incomeexpense.incomeexpense.PaymentMethodActivity;
import incomeexpense.incomeexpense.SubcategoryActivity;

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

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The first constructor takes it from the caller, and its
     * branches are modes 0 and 2. The second constructor fixes 1, and the third fixes 3, which
     * falls through to the default branch.
     */
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * Holds the EntryViewModel in modes 0 and 2. In mode 1 it holds the EntryRecord to edit, where
     * null means there is nothing to edit. In mode 3 it holds the name as it was before editing.
     */
    public final Object data;
    public final EditText input;
    /**
     * Holds the amount EditText in modes 0 and 2. In mode 1 it holds the String passed in the same
     * EntryRecord slot where modes 0 and 2 pass the new name. In mode 3 it holds the EntrySource
     * that receives the new name.
     */
    public final Object payload;
    /**
     * In modes 0 to 2 this is the RadioGroup whose checked id decides which amount slot gets the
     * value. In mode 3 it is the EntryViewModel2 that receives the name pair.
     */
    public final Object typeGroup;
    public final AlertDialog dialog;

    public DialogClickListener(BaseActivity activity, EntryViewModel store, EditText input,
                               EditText amountInput, RadioGroup typeGroup, AlertDialog dialog,
                               int mode) {
        this.mode = mode;
        this.activity = activity;
        this.data = store;
        this.input = input;
        this.payload = amountInput;
        this.typeGroup = typeGroup;
        this.dialog = dialog;
    }

    /**
     * Builds a mode 1 listener. A null entry means a non-zero amount creates a new record rather
     * than changing one.
     */
    public DialogClickListener(PaymentMethodActivity activity, EditText input, RadioGroup typeGroup,
                               EntryRecord entry, String removeText, AlertDialog dialog) {
        mode = 1;
        this.activity = activity;
        this.input = input;
        this.typeGroup = typeGroup;
        this.data = entry;
        this.payload = removeText;
        this.dialog = dialog;
    }

    /**
     * Builds a mode 3 listener. currentValue is compared with the typed text, so re-entering the
     * same name does nothing.
     */
    public DialogClickListener(SubcategoryActivity activity, EditText input, String currentValue,
                               EntrySource params, EntryViewModel2 viewModel, AlertDialog dialog) {
        mode = 3;
        this.activity = activity;
        this.input = input;
        data = currentValue;
        payload = params;
        typeGroup = viewModel;
        this.dialog = dialog;
    }

    /**
     * Copies the fields into locals and runs the branch for mode. Every branch keeps the dialog
     * open when the typed name or amount is empty, or when the name is a duplicate.
     */
    @Override
    public final void onClick(View v) {
        AlertDialog alertDialog = this.dialog;
        Object group = this.typeGroup;
        Object extra = this.payload;
        Object source = this.data;
        EditText editText = this.input;
        AppCompatActivity host = this.activity;
        switch (this.mode) {
            case 0: {
                EntryViewModel store = (EntryViewModel)source;
                // Duplicates are found with an exact equals match of the trimmed text against the
                // stored names, so differing case or inner spacing counts as a new name.
                List names = store.getAllNames();
                String trimmed = FormatUtils.getTrimmedText(editText);
                if (TextUtils.isEmpty(((CharSequence)trimmed))) {
                    ((EntryActivity)host).showMessage(host.getResources().getString(2131952235));
                } else if (names.contains(trimmed)) {
                    ((EntryActivity)host).showMessage(host.getResources().getString(2131951645));
                    // Only the duplicate case clears the field; an empty name leaves the input as
                    // typed.
                    editText.setText((CharSequence)"");
                } else {
                    // The EntryRecord is built only when insert returns a non-zero id. With id 0
                    // the amount is never read, but the dialog is still dismissed below.
                    long insertedId = store.insert(new LabelItem(trimmed));
                    if (insertedId != 0L) {
                        EditText amountInput = (EditText)extra;
                        // The amount is optional. Empty text skips the EntryRecord, while the name
                        // stays inserted.
                        String amountText = amountInput.getEditableText().toString().trim();
                        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                        // When the default language is "ar" or "fa", the locale parser is replaced
                        // by the format FormatUtils.getNumberFormat returns for "en" and "US".
                        if ((FormatUtils.isDefaultLanguage("ar")) || FormatUtils.isDefaultLanguage("fa")) {
                            numberFormat = FormatUtils.getNumberFormat("en", "US");
                        }
                        // setParseBigDecimal makes DecimalFormat.parse return a BigDecimal, which
                        // the cast below depends on.
                        if (numberFormat instanceof DecimalFormat) {
                            ((DecimalFormat)numberFormat).setParseBigDecimal(true);
                        }
                        if (!TextUtils.isEmpty((CharSequence)amountText)) {
                            try {
                                // The regex keeps only digits, dots and commas, and the result is
                                // rounded half-up to two places. For example, "$ 12.345" becomes
                                // "12.345" and then 12.35. Text with no digits left makes parse
                                // throw ParseException, which is handled below.
                                double value = ((BigDecimal)numberFormat.parse(
                                        amountText.replaceAll("[^\\d.,]", ""))).setScale(2,
                                        RoundingMode.HALF_UP).doubleValue();
                                SimpleDateFormat dateFormat = new SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                Date date = null;
                                try {
                                    // If the host's dateTime text does not match "yyyy-MM-dd
                                    // HH:mm:ss", the error is only printed and the record is
                                    // stored with time 0.
                                    date = dateFormat.parse(((EntryActivity)host).dateTime);
                                } catch (ParseException ex) {
                                    ((Throwable)(Exception)ex).printStackTrace();
                                }
                                long time = date != null ? date.getTime() : 0L;
                                double amount;
                                double amountOther;
                                // When this radio id is checked, the value goes to the first
                                // EntryRecord argument and the second gets 0.0; otherwise the
                                // reverse. Mode 1 names these two slots expense and income.
                                if (((RadioGroup)group).getCheckedRadioButtonId() == 2131362680) {
                                    amount = 0.0;
                                    amountOther = value;
                                } else {
                                    amount = value;
                                    amountOther = 0.0;
                                }
                                // The other arguments are two resource strings, the icon name
                                // "ic_transfer", the new name and the host's accountName. Nulls
                                // and zeros fill the remaining slots.
                                EntryRecord entryRecord = new EntryRecord(amountOther,
                                        amount, host.getResources().getString(
                                                2131952270), time, (String)null,
                                        host.getResources().getString(2131952443),
                                        "ic_transfer", (String)null, trimmed, 0L, (String)null, 0L,
                                        ((EntryActivity)host).accountName, 0L, 0L);
                                ((EntryActivity)host).viewModel.insert(entryRecord);
                            } catch (ParseException ex) {
                                ((EntryActivity)host).showMessage(
                                        host.getResources().getString(2131952016));
                                // On a bad amount the message is shown and the field is cleared.
                                // The name insert has already happened, and the dialog still
                                // closes.
                                amountInput.setText((CharSequence)"");
                            }
                        }
                    }
                    alertDialog.dismiss();
                }
                return;
            }
            // Mode 1 rounds the amount to CurrencyFormatter.getDecimalPlaces for the activity
            // instead of a fixed two places. An empty amount does nothing and keeps the dialog
            // open.
            case 1: {
                PaymentMethodActivity paymentActivity = (PaymentMethodActivity)host;
                String amountText = editText.getEditableText().toString().trim();
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                if ((FormatUtils.isDefaultLanguage("ar")) || FormatUtils.isDefaultLanguage("fa")) {
                    numberFormat = FormatUtils.getNumberFormat("en", "US");
                }
                if (numberFormat instanceof DecimalFormat) {
                    ((DecimalFormat)numberFormat).setParseBigDecimal(true);
                }
                if (!TextUtils.isEmpty((CharSequence)amountText)) {
                    try {
                        double value = ((BigDecimal)numberFormat.parse(
                                amountText.replaceAll("[^\\d.,]", ""))).setScale(
                                CurrencyFormatter.getDecimalPlaces(paymentActivity), RoundingMode.HALF_UP).doubleValue();
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date date = null;
                        try {
                            date = dateFormat.parse(paymentActivity.dateTime);
                        } catch (ParseException ex) {
                            ((Throwable)(Exception)ex).printStackTrace();
                        }
                        long time = date != null ? date.getTime() : 0L;
                        // At most one of expense and income carries the value, chosen by the same
                        // radio id as in mode 0. Both are 0.0 when the amount rounds to zero; for
                        // example, "0.004" at two places becomes 0.00.
                        final double expense = (
                                (RadioGroup)group).getCheckedRadioButtonId() == 2131362680 ?
                                value : 0.0;
                        final double income =
                                ((RadioGroup)group).getCheckedRadioButtonId() == 2131362680 ?
                                        0.0 : value;
                        final EntryRecord existing = (EntryRecord)source;
                        // With an existing record, a zero amount deletes it and any other amount
                        // overwrites its expense, income and date. Without one, a zero amount
                        // writes nothing and a non-zero amount inserts a new record.
                        if (existing != null) {
                            if (income == 0.0 && expense == 0.0) {
                                paymentActivity.viewModel.deleteEntries(existing);
                            } else {
                                existing.expense = expense;
                                existing.income = income;
                                existing.date = time;
                                paymentActivity.viewModel.updateEntry(existing);
                            }
                        } else if (income != 0.0 || expense != 0.0) {
                            paymentActivity.viewModel.insert(new EntryRecord(expense, income,
                                    paymentActivity.getResources().getString(2131952270), time, (String)null,
                                    paymentActivity.getResources().getString(2131952443), "ic_transfer",
                                    (String)null, (String)extra, 0L, (String)null, 0L,
                                    paymentActivity.accountName, 0L, 0L));
                        }
                    } catch (ParseException ex) {
                        // The dialog is dismissed after both success and a parse failure, as long
                        // as the amount text was non-empty.
                        paymentActivity.showMessage(paymentActivity.getResources().getString(2131952016));
                        editText.setText((CharSequence)"");
                    }
                    alertDialog.dismiss();
                }
                return;
            }
            // Mode 2 repeats mode 0 with a PaymentMethodActivity host, so host must be of that
            // type for the casts in this branch. It also calls refreshList before closing.
            case 2: {
                EntryViewModel store = (EntryViewModel)source;
                List names = store.getAllNames();
                String trimmed = FormatUtils.getTrimmedText(editText);
                if (TextUtils.isEmpty(((CharSequence)trimmed))) {
                    final PaymentMethodActivity paymentActivity = (PaymentMethodActivity)host;
                    paymentActivity.showMessage(
                            paymentActivity.getResources().getString(2131952235));
                } else if (names.contains(trimmed)) {
                    final PaymentMethodActivity paymentActivity = (PaymentMethodActivity)host;
                    paymentActivity.showMessage(
                            paymentActivity.getResources().getString(2131951645));
                    editText.setText((CharSequence)"");
                } else {
                    long insertedId = store.insert(new LabelItem(trimmed));
                    if (insertedId != 0L) {
                        EditText amountInput = (EditText)extra;
                        String amountText = amountInput.getEditableText().toString().trim();
                        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                        if (FormatUtils.isDefaultLanguage("ar") || FormatUtils.isDefaultLanguage("fa")) {
                            numberFormat = FormatUtils.getNumberFormat("en", "US");
                        }
                        if (numberFormat instanceof DecimalFormat) {
                            ((DecimalFormat)numberFormat).setParseBigDecimal(true);
                        }
                        if (!TextUtils.isEmpty((CharSequence)amountText)) {
                            try {
                                double value = ((BigDecimal)numberFormat.parse(amountText.replaceAll("[^\\d.,]",
                                        ""))).setScale(2, RoundingMode.HALF_UP).doubleValue();
                                SimpleDateFormat dateFormat = new SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                Date date = null;
                                try {
                                    date = dateFormat.parse(((PaymentMethodActivity)host).dateTime);
                                } catch (ParseException ex) {
                                    ((Throwable)(Exception)ex).printStackTrace();
                                }
                                long time = date != null ? date.getTime() : 0L;
                                double amount;
                                double amountOther;
                                if (((RadioGroup)group).getCheckedRadioButtonId() == 2131362680) {
                                    amount = 0.0;
                                    amountOther = value;
                                } else {
                                    amount = value;
                                    amountOther = 0.0;
                                }
                                final PaymentMethodActivity paymentActivity = (PaymentMethodActivity)host;
                                EntryRecord entryRecord = new EntryRecord(amountOther,
                                        amount,
                                        paymentActivity.getResources().getString(
                                                2131952270),
                                        time,
                                        (String)null, paymentActivity.getResources().getString(2131952443),
                                        "ic_transfer", (String)null, trimmed, 0L, (String)null, 0L,
                                        paymentActivity.accountName, 0L, 0L);
                                paymentActivity.viewModel.insert(entryRecord);
                            } catch (ParseException ex) {
                                final PaymentMethodActivity paymentActivity = (PaymentMethodActivity)host;
                                paymentActivity.showMessage(
                                        paymentActivity.getResources().getString(2131952016));
                                amountInput.setText((CharSequence)"");
                            }
                        }
                    }
                    ((PaymentMethodActivity) host).refreshList();
                    // refreshList has already run by this point, whether or not an EntryRecord was
                    // inserted.
                    alertDialog.dismiss();
                }
                return;
            }
            // Reached by mode 3 from the third constructor, or by any mode outside 0 to 2.
            default: {
                SubcategoryActivity subcategoryActivity = (SubcategoryActivity)host;
                List<String> names = subcategoryActivity.subcategoryViewModel.getAllNames();
                // Trims the text here directly instead of through FormatUtils.getTrimmedText, as
                // modes 0 and 2 do.
                String trimmed = ((EditText)editText).getEditableText().toString().trim();
                if (TextUtils.isEmpty((CharSequence)trimmed)) {
                    Toast.makeText(subcategoryActivity, (CharSequence)subcategoryActivity.getResources().getString(2131952235), 0).show();
                } else {
                    String currentValue = (String)source;
                    // Typing the current value again writes nothing, shows no message and leaves
                    // the dialog open. The duplicate check runs only for changed names, so the
                    // current name itself never trips it.
                    if (!trimmed.equals(currentValue)) {
                        if (names.contains(trimmed)) {
                            Toast.makeText(subcategoryActivity, (CharSequence)subcategoryActivity.getResources().getString(2131951645), 0).show();
                            editText.setText((CharSequence)"");
                        } else {
                            EntrySource params = (EntrySource)extra;
                            // The EntrySource passed in is changed in place before the task is
                            // submitted, so the caller's object holds the new name even if the
                            // task fails.
                            params.name = trimmed;
                            NoteViewModel subcategoryViewModel = subcategoryActivity.subcategoryViewModel;
                            EntrySource[] queryParams = new EntrySource[1];
                            queryParams[0] = params;
                            // future.get blocks the click handler's thread until the database task
                            // finishes, so insertPair runs after it. An interruption or a task
                            // failure is only printed, and insertPair still runs.
                            Future future = EntryRoomDatabase.executor.submit(new TaskCallable(
                                    6, subcategoryViewModel.repository, queryParams));
                            try {
                                future.get();
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            } catch (ExecutionException ex) {
                                ex.printStackTrace();
                            }
                            // The pair is ordered as the old name first, then the new name.
                            String[] elements = new String[]{currentValue, trimmed};
                            ((EntryViewModel2)group).insertPair(elements);
                            alertDialog.dismiss();
                        }
                    }
                }
            }
        }
    }
}
