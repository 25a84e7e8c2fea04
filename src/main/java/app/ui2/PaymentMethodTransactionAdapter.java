/*
 * Shows income and expense entries as cards, each with category, amount, an optional note, an
 * attachment icon, the time and, optionally, the balance after that entry. setData, or its alias
 * submitList, stores the rows together with a sort order and a balance figure, then rebinds
 * everything. onBindViewHolder reads two preferences and these three fields to fill each card, so
 * the sort order and balance must arrive with the list they describe.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseDetailCardBinding;
import compat.ColorCompat;
import currency.CurrencyFormatter;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import app.interop.CallbackAdapter;
import views.BindingInflater;

import java.util.List;

public final class PaymentMethodTransactionAdapter extends RecyclerView.Adapter {
    public List items;
    public final LayoutInflater inflater;
    public String sortOrder;
    /**
     * The reference figure for the running total. With "date_descending" it is the value shown on
     * row 0; with any other order it is the figure before the first row's net is added.
     */
    public double balance;
    public CallbackAdapter callback;

    public PaymentMethodTransactionAdapter(PaymentMethodTransactionActivity activity) {
        inflater = LayoutInflater.from(activity);
    }

    /**
     * notifyDataSetChanged rebinds every row. This is needed because each row's running balance
     * depends on every row above it.
     */
    public final void setData(List list, String sortOrder, double balance) {
        items = list;
        this.sortOrder = sortOrder;
        this.balance = balance;
        notifyDataSetChanged();
    }

    /** The list observers hand the rows over under this name. */
    public final void submitList(List list, String sortOrder, double balance) {
        setData(list, sortOrder, balance);
    }

    @Override
    public final int getItemCount() {
        List list = items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder2 itemHolder = (ItemViewHolder2) holder;
        List<EntryRecord> items = this.items;
        if (items != null) {
            EntryRecord incomeExpense = items.get(position);
            itemHolder.binding.setEntry(incomeExpense);
            String note = incomeExpense.notes;
            if (android.text.TextUtils.isEmpty(note)) {
                itemHolder.binding.noteView.setVisibility(8);
            } else {
                itemHolder.binding.noteView.setVisibility(0);
                itemHolder.binding.noteView.setText(note);
            }

            double income = incomeExpense.income;
            double expense = incomeExpense.expense;
            Context context = itemHolder.binding.getRoot().getContext();
            // Rows with a non-null bill show the attachment icon. The else branch hides it again
            // so a recycled card does not keep it.
            if (!(incomeExpense.bill == null)) {
                itemHolder.binding.attachmentIcon.setVisibility(0);
            } else {
                itemHolder.binding.attachmentIcon.setVisibility(8);
            }

            // The showTime preference defaults to 1, so the time stays visible until the
            // preference holds another value.
            if (context.getSharedPreferences("showTime", 0).getInt("showTime", 1) == 1) {
                itemHolder.binding.timeView.setVisibility(0);
            } else {
                itemHolder.binding.timeView.setVisibility(8);
            }

            String category = incomeExpense.category;
            String subcategory = incomeExpense.subcategory;

            String displayText;
            if (subcategory != null && !android.text.TextUtils.isEmpty(subcategory)) {
                displayText = FileNameUtils.concat(category, "\n", subcategory);
            } else {
                displayText = category;
            }

            itemHolder.binding.categoryView.setText(displayText);
            String iconName = incomeExpense.icon;
            if (iconName != null) {
                int iconRes = com.bumptech.glide.c_2.o(iconName);
                // An id of 0 leaves the icon the view already had, which on a recycled card may
                // belong to another row.
                if (iconRes != 0) {
                    itemHolder.binding.iconView.setImageResource(iconRes);
                }
            }

            String amountText;
            // Any non-zero income is shown in the income colour. Otherwise the expense field is
            // shown in the expense colour, even when it is also zero.
            if (income != (double) 0.0F) {
                amountText = CurrencyFormatter.format(income, context);
                int incomeColor = ColorCompat.getColor(context, 2131099799);
                itemHolder.binding.amountView.setTextColor(incomeColor);
            } else {
                amountText = CurrencyFormatter.format(expense, context);
                int expenseColor = ColorCompat.getColor(context, 2131100714);
                itemHolder.binding.amountView.setTextColor(expenseColor);
            }

            itemHolder.binding.amountView.setText(amountText);
            boolean showBalance = context.getSharedPreferences("balanceAfterTrans", 0).getInt("balanceAfterTrans",
                    1) == 1;
            if (showBalance) {
                // Running balance after this entry, counted from the stored balance in list order
                double runningBalance = (double) 0.0F;
                // In descending order, row 0 shows balance, and each later row subtracts the net
                // of every row above it. For example, with balance 100 and rows +30 income then 20
                // expense, row 1 shows 100 - 30 = 70.
                if (this.sortOrder.equals("date_descending")) {
                    List list = this.items;
                    if (list != null && !list.isEmpty() && position >= 0 && position < this.items.size()) {
                        if (position == 0) {
                            runningBalance = this.balance;
                        } else {
                            runningBalance = this.balance;

                            for (int index = 0; index < position; ++index) {
                                EntryRecord entry = (EntryRecord) this.items.get(index);
                                double entryIncome = entry.income;
                                double entryExpense = entry.expense;
                                runningBalance -= entryIncome - entryExpense;
                            }
                        }
                    }
                } else {
                    List list = this.items;
                    // Any other order adds the net of every row up to and including this one. With
                    // balance 100 and the same rows, row 0 shows 130 and row 1 shows 110.
                    if (list != null && !list.isEmpty()) {
                        runningBalance = this.balance;
                        for (int index = 0; index <= position; ++index) {
                            EntryRecord entry = (EntryRecord) this.items.get(index);
                            double entryIncome = entry.income;
                            double entryExpense = entry.expense;
                            runningBalance += entryIncome - entryExpense;
                        }
                    }
                }

                String amountLabel = context.getResources().getString(2131951621);
                String balanceText = amountLabel + " " + CurrencyFormatter.format(runningBalance, context);
                itemHolder.binding.balanceView.setText(balanceText);
            }

        } else {
            // With no list set, the balance line is hidden.
            itemHolder.binding.balanceView.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the card layout through BindingInflater and wraps its binding in an
        // ItemViewHolder2 tied to this adapter.
        BaseDetailCardBinding binding = (BaseDetailCardBinding) BindingInflater.inflate(parent, this.inflater,
                2131558463);
        return new ItemViewHolder2(this, binding);
    }
}
