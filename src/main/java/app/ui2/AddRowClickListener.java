/*
 * Handles the add button on an itemised entry form. It validates the description, quantity and
 * price fields, parses quantity and price with the host activity's numberFormat, and appends a
 * TransactionItem to the list the adapter displays. It then notifies the adapter, redraws the
 * total through the activity's showTotal, and clears the form for the next row. The type fixed at
 * construction only decides whether the host is treated as EditActivity (0) or EntryActivity
 * (anything else); both branches run the same steps.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.currency.CurrencyFormatter;
import app.format.FormatUtils;
import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;

public final class AddRowClickListener implements View.OnClickListener
{
    public final BaseActivity activity;
    public final EditText descriptionField;
    public final EditText quantityField;
    public final EditText priceField;
    public final EditText noteField;
    /**
     * Shared with the adapter; rows are only appended, so the new row's index is always size minus
     * one.
     */
    public final ArrayList items;
    public final SummaryAdapter adapter;
    public final TextView totalView;

    /**
     * Must match the activity passed in: 0 requires an EditActivity and any other value an
     * EntryActivity, or the cast in onClick throws ClassCastException.
     */
    public final int type;


    public AddRowClickListener(BaseActivity baseActivity, EditText descriptionEditText, EditText quantityEditText,EditText priceEditText,
                        EditText noteEditText, ArrayList arrayList, SummaryAdapter summaryAdapter, TextView textView, int i)
    {
        this.type = i;
        this.activity = baseActivity;
        this.descriptionField = descriptionEditText;
        this.quantityField = quantityEditText;
        this.priceField = priceEditText;
        this.noteField = noteEditText;
        this.items = arrayList;
        this.adapter = summaryAdapter;
        this.totalView = textView;
    }

    public final void onClick(final View view) {
        switch (this.type){
            case 0: {

                final EditActivity this$0 = (EditActivity)this.activity;

                final String trim = FormatUtils.getTrimmedText(this.descriptionField);
                final String trim2 = FormatUtils.getTrimmedText(this.quantityField);
                final String trim3 = FormatUtils.getTrimmedText(this.priceField);
                final String trim4 = FormatUtils.getTrimmedText(this.noteField);
                // Checked in field order, so focus goes to the first empty required field; the
                // note is optional and may stay empty.
                if (trim.isEmpty()) {
                    this.descriptionField.requestFocus();
                    return;
                }
                if (trim2.isEmpty()) {
                    this.quantityField.requestFocus();
                    return;
                }
                if (trim3.isEmpty()) {
                    this.priceField.requestFocus();
                    return;
                }

                try {
                    final double doubleValue = 0.0;

                    double n2 = doubleValue;
                    try {
                        // Everything except digits, dots and commas is stripped first, so "$
                        // 12.50" becomes "12.50" and a minus sign is dropped. The cast needs
                        // numberFormat to return BigDecimal; the price is rounded half-up to the
                        // currency's decimal places, and a parse failure leaves it at 0.
                        n2 = ((BigDecimal) this$0.numberFormat.parse(trim3.replaceAll("[^\\d.,]", ""))).setScale(CurrencyFormatter.getDecimalPlaces(this$0), RoundingMode.HALF_UP).doubleValue();
                    } catch (ParseException ignored) {
                    }
                    double n3 = doubleValue;
                    try {
                        // Quantity keeps up to four decimals; a parse failure leaves 0, which the
                        // check below rejects.
                        n3 = ((BigDecimal) this$0.numberFormat.parse(trim2.replaceAll("[^\\d.,]", ""))).setScale(4, RoundingMode.HALF_UP).doubleValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Quantity must be positive, while a price of 0 is accepted.
                    if (n3 <= doubleValue || n2 < doubleValue) {
                        return;
                    }
                    // The line total is rounded to hundredths: price 2.50 times quantity 1.333 is
                    // 3.3325, times 100 rounds to 333, giving 3.33.
                    final double n4 = Math.round(n2 * n3 * 100.0) / 100.0;

                    // Argument order is description, quantity, price, total, note.
                    this.items.add(new TransactionItem(trim, n3, n2, n4, trim4));
                    // Notified after the add so the inserted index exists, and before showTotal
                    // receives the updated list.
                    this.adapter.notifyItemInserted(this.items.size() - 1);
                    this$0.showTotal(this.items, this.totalView);
                    // Fields are cleared only after a successful add; every early return above
                    // keeps the user's input.
                    this.descriptionField.setText((CharSequence) "");
                    this.quantityField.setText((CharSequence) "");
                    this.priceField.setText((CharSequence) "");
                    this.noteField.setText((CharSequence) "");
                    this.descriptionField.requestFocus();
                    return;
                } catch (NumberFormatException ex) {
                    return;
                }
            }
            // Same flow as type 0 with EntryActivity as the host; its checks are split in two but
            // accept the same values.
            default:{
                final EntryActivity this$1 = (EntryActivity)this.activity;

                final String trim5 = FormatUtils.getTrimmedText(this.descriptionField);
                final String trim6 = FormatUtils.getTrimmedText(this.quantityField);
                final String trim7 = FormatUtils.getTrimmedText(this.priceField);
                final String trim8 = FormatUtils.getTrimmedText(this.noteField);
                if (trim5.isEmpty()) {
                    this.descriptionField.requestFocus();
                    return;
                }
                if (trim6.isEmpty()) {
                    this.quantityField.requestFocus();
                    return;
                }
                if (trim7.isEmpty()) {
                    this.priceField.requestFocus();
                    return;
                }
                try {
                    final double doubleValue2 = 0.0;
                    double n5 = doubleValue2;
                    try {
                        n5 = ((BigDecimal)this$1.numberFormat.parse(trim7.replaceAll("[^\\d.,]", ""))).setScale(CurrencyFormatter.getDecimalPlaces(this$1), RoundingMode.HALF_UP).doubleValue();
                    }
                    catch (ParseException ex2) {}
                    double n6 = doubleValue2;
                    try {
                        n6 = ((BigDecimal)this$1.numberFormat.parse(trim6.replaceAll("[^\\d.,]", ""))).setScale(4, RoundingMode.HALF_UP).doubleValue();
                    }
                    catch (ParseException ex3) {
                        ex3.printStackTrace();
                    }
                    if (n6 <= doubleValue2) {
                        return;
                    }
                    if (n5 < doubleValue2) {
                        return;
                    }
                    final double total = Math.round(n5 * n6 * 100.0) / 100.0;
                    this.items.add(new TransactionItem(trim5, n6, n5, total, trim8));
                    this.adapter.notifyItemInserted(this.items.size() - 1);
                    this$1.showTotal(this.items, this.totalView);
                    this.descriptionField.setText((CharSequence)"");
                    this.quantityField.setText((CharSequence)"");
                    this.priceField.setText((CharSequence)"");
                    this.noteField.setText((CharSequence)"");
                    this.descriptionField.requestFocus();
                }
                catch (NumberFormatException ex4) {}




            }

        }
    }
}
