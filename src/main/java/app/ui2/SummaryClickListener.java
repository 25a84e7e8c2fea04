/*
 * Handles a dialog button press by copying the chosen transaction items into an activity's
 * selection list, then redrawing that activity's summary text and total. Mode 0 targets an
 * EditActivity and its attachments list, and any other mode targets an EntryActivity and its
 * selectedItems list. Both branches build the same text: one line per item made of its label, type
 * text, rate, " @ ", period text, " = " and formatted amount. The amounts are summed into the
 * total. The which argument is not read, so every button press gives the same result.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.datastore.preferences.protobuf.o0_2;

import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;

import java.util.ArrayList;

import app.currency.CurrencyFormatter;
import text.TextAppender;

public final class SummaryClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    /**
     * The items copied into the activity's list on each click.
     */
    public final ArrayList<TransactionItem> items;
    /**
     * Must match the activity's concrete class, 0 for EditActivity and anything else for
     * EntryActivity, or the cast in onClick throws ClassCastException.
     */
    public final int mode;

    public SummaryClickListener(BaseActivity activity, ArrayList<TransactionItem> items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                EditActivity activity = (EditActivity) this.activity;
                ArrayList<TransactionItem> selectedItems = activity.attachments;
                // Clearing before adding replaces any earlier selection instead of appending to
                // it.
                selectedItems.clear();
                selectedItems.addAll(this.items);
                final StringBuilder builder = new StringBuilder();
                // Summed from the raw double amounts and formatted only once, after the loop.
                double total = 0.0;
                for (int i = 0; i < selectedItems.size(); i++) {
                    TransactionItem item = selectedItems.get(i);
                    total += item.amount;
                    String period = o0_2.u(item.period, activity);
                    String formattedAmount = CurrencyFormatter.formatAmount(item.amount, activity);
                    String formattedType = o0_2.t(item.type, activity);
                    TextAppender.append(builder, item.label, " ", formattedType, " ");
                    TextAppender.append(builder, item.rate, " @ ", period, " = ");
                    builder.append(formattedAmount);
                    // A newline goes only between entries, so two items give "first line\nsecond
                    // line" with no trailing break. An empty selection leaves the summary empty
                    // and shows the total formatted from 0.0.
                    if (i < selectedItems.size() - 1) {
                        builder.append("\n");
                    }
                }
                activity.binding.itemsSummary.setText(builder.toString());
                final String totalString = CurrencyFormatter.formatAmount(total, activity);
                activity.binding.totalAmount.setText(totalString);
                break;
            }
            default: {
                EntryActivity activity = (EntryActivity) this.activity;
                // The same steps as mode 0, but they write into the EntryActivity's own list and
                // views.
                ArrayList<TransactionItem> selectedItems = activity.selectedItems;
                selectedItems.clear();
                selectedItems.addAll(items);
                final StringBuilder builder = new StringBuilder();
                double total = 0.0;
                for (int i = 0; i < selectedItems.size(); i++) {
                    TransactionItem item = selectedItems.get(i);
                    total += item.amount;
                    String period = o0_2.u(item.period, activity);
                    String formattedAmount = CurrencyFormatter.formatAmount(item.amount, activity);
                    String formattedType = o0_2.t(item.type, activity);
                    TextAppender.append(builder, item.label, " ", formattedType, " ");
                    TextAppender.append(builder, item.rate, " @ ", period, " = ");
                    builder.append(formattedAmount);
                    if (i < selectedItems.size() - 1) {
                        builder.append("\n");
                    }
                }
                activity.binding.itemsSummary.setText(builder.toString());
                final String totalString = CurrencyFormatter.formatAmount(total, activity);
                activity.binding.totalAmount.setText(totalString);
                break;
            }
        }
    }
}
