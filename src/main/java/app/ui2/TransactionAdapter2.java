/*
 * Lists income and expense entries in one of two card styles fixed at construction. Style 0 fills
 * a detail card with note, attachment icon, time, category and amount; style 1 fills a compact
 * text row with note, amount and category. Rows arrive through setItems or its aliases, which
 * replace the list and rebind all rows. In both styles amounts get an income or expense colour,
 * but categories named in the transfer label lists get a separate colour instead.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseDetailCardBinding;
import app.ui.binding.DetailTextBinding;
import app.ui.binding.FiveTextBinding;
import app.compat.ColorCompat;
import app.currency.CurrencyFormatter;
import incomeexpense.incomeexpense.BaseActivity;
import androidx.databinding.DataBindingUtil;

import java.util.Arrays;
import java.util.List;

public final class TransactionAdapter2 extends RecyclerView.Adapter {
    public ItemClickListener helper;
    public List items;
    public final LayoutInflater inflater;
    /**
     * Category names that mark a transfer. Rows whose category matches get the transfer amount
     * colour in either style.
     */
    public final String[] highlightedNames;
    public final String[] secondaryHighlightedNames;
    /**
     * Set only by the constructors and read by getItemCount, onBindViewHolder and
     * onCreateViewHolder, so one adapter never mixes the two card styles.
     */
    public final int viewType;

    /**
     * An argument typed BaseActivity picks this constructor, because it is more specific than the
     * Context one, and gives style 0. A reference typed only as Context gives style 1.
     */
    public TransactionAdapter2(BaseActivity activity) {
        viewType = 0;
        highlightedNames = TransferLabels.transferNames;
        secondaryHighlightedNames = TransferLabels.accountTransferNames;
        inflater = LayoutInflater.from(activity);
    }

    public TransactionAdapter2(Context context) {
        viewType = 1;
        highlightedNames = TransferLabels.transferNames;
        secondaryHighlightedNames = TransferLabels.accountTransferNames;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list reference itself, then rebinds every row.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        List list;
        // Both styles count rows the same way; an unset list gives 0 rows.
        switch (this.viewType) {
            case 0: {
                list = items;
                return list != null ? list.size() : 0;
            }
            default: {
                list = items;
                return list != null ? list.size() : 0;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                RecordViewHolder recordHolder = (RecordViewHolder) holder;
                List<EntryRecord> items = this.items;
                if (items != null) {
                    EntryRecord incomeExpense = items.get(position);
                    recordHolder.binding.setItem(incomeExpense);
                    String note = incomeExpense.notes;
                    if (android.text.TextUtils.isEmpty(note)) {
                        recordHolder.binding.noteView.setVisibility(8);
                    } else {
                        recordHolder.binding.noteView.setVisibility(0);
                        recordHolder.binding.noteView.setText(note);
                    }

                    double income = incomeExpense.income;
                    double expense = incomeExpense.expense;
                    Context context = recordHolder.binding.getRoot().getContext();
                    // A non-null bill shows the attachment icon, and the else branch hides it so
                    // recycled cards do not keep it.
                    if (!(incomeExpense.bill == null)) {
                        recordHolder.binding.attachmentIcon.setVisibility(0);
                    } else {
                        recordHolder.binding.attachmentIcon.setVisibility(8);
                    }

                    if (context.getSharedPreferences("showTime", 0).getInt("showTime", 1) == 1) {
                        recordHolder.binding.timeView.setVisibility(0);
                    } else {
                        recordHolder.binding.timeView.setVisibility(8);
                    }

                    String amountText;
                    // Non-zero income wins; otherwise the expense is shown, even if it is zero.
                    if (income != (double) 0.0F) {
                        amountText = CurrencyFormatter.format(income, context);
                        int incomeColor = ColorCompat.getColor(context, 2131099799);
                        recordHolder.binding.amountView.setTextColor(incomeColor);
                    } else {
                        amountText = CurrencyFormatter.format(expense, context);
                        int expenseColor = ColorCompat.getColor(context, 2131100714);
                        recordHolder.binding.amountView.setTextColor(expenseColor);
                    }

                    String category = incomeExpense.category;
                    String subcategory = incomeExpense.subcategory;
                    // Transfers get their own amount colour
                    if (Arrays.asList(this.highlightedNames).contains(category) || Arrays.asList(this.secondaryHighlightedNames).contains(category)) {
                        recordHolder.binding.amountView.setTextColor(ColorCompat.getColor(context, 2131099690));
                    }

                    String displayText;
                    if (subcategory != null && !android.text.TextUtils.isEmpty(subcategory)) {
                        displayText = FileNameUtils.concat(category, "\n", subcategory);
                    } else {
                        displayText = category;
                    }

                    recordHolder.binding.categoryView.setText(displayText);
                    recordHolder.binding.amountView.setText(amountText);
                    String iconName = incomeExpense.icon;
                    if (iconName != null) {
                        int iconRes = com.bumptech.glide.c_2.o(iconName);
                        // An id of 0 leaves the current image, which may come from a recycled
                        // card.
                        if (iconRes != 0) {
                            recordHolder.binding.iconView.setImageResource(iconRes);
                        }
                    }
                }
                return;
            }
            default: {
                EntryViewHolder2 viewHolder = (EntryViewHolder2) holder;
                List<EntryRecord> items = this.items;
                if (items != null) {
                    EntryRecord item = items.get(position);
                    // Style 1 reads the holder's binding as DetailTextBinding so it can set mItem
                    // directly.
                    DetailTextBinding binding = (DetailTextBinding) viewHolder.binding;
                    binding.mItem = item;
                    // The generated binding guards mDirtyFlags with its own lock. Setting bit 1
                    // marks the item as changed, so executePendingBindings below re-evaluates the
                    // layout expressions now instead of on the next frame.
                    synchronized (binding) {
                        binding.mDirtyFlags |= 1L;
                    }

                    binding.notifyChange();
                    binding.executePendingBindings();
                    String note = item.notes;
                    // In this style the note goes into amountView, the amount into titleView and
                    // the category text into subtitleView.
                    if (android.text.TextUtils.isEmpty(note)) {
                        viewHolder.binding.amountView.setVisibility(8);
                    } else {
                        viewHolder.binding.amountView.setVisibility(0);
                        viewHolder.binding.amountView.setText(note);
                    }

                    double income = item.income;
                    double expense = item.expense;
                    Context context = viewHolder.binding.amountView.getContext();
                    String amountText;
                    if (income != (double) 0.0F) {
                        amountText = CurrencyFormatter.format(income, context);
                        int incomeColor = ColorCompat.getColor(context, 2131099799);
                        viewHolder.binding.titleView.setTextColor(incomeColor);
                    } else {
                        amountText = CurrencyFormatter.format(expense, context);
                        int expenseColor = ColorCompat.getColor(context, 2131100714);
                        viewHolder.binding.titleView.setTextColor(expenseColor);
                    }

                    String category = item.category;
                    String subcategory = item.subcategory;
                    // The same transfer override as style 0, applied to titleView, which holds the
                    // amount in this style.
                    if (Arrays.asList(this.highlightedNames).contains(category) || Arrays.asList(this.secondaryHighlightedNames).contains(category)) {
                        viewHolder.binding.titleView.setTextColor(ColorCompat.getColor(context, 2131099690));
                    }

                    viewHolder.binding.titleView.setText(amountText);
                    String displayText;
                    // Category and a non-empty subcategory are passed to FileNameUtils.concat with
                    // a newline between them; otherwise only the category is shown.
                    if (subcategory != null && !android.text.TextUtils.isEmpty(subcategory)) {
                        displayText = FileNameUtils.concat(category, "\n", subcategory);
                    } else {
                        displayText = category;
                    }

                    viewHolder.binding.subtitleView.setText(displayText);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder;
        switch (this.viewType) {
            case 0: {
                // Style 0 inflates the detail card layout with data binding without attaching it
                // to the parent, since RecyclerView adds the view itself.
                viewHolder = new RecordViewHolder(this, (BaseDetailCardBinding) DataBindingUtil.inflate(inflater, 2131558463, parent, false));
                return viewHolder;
            }
            default: {
                viewHolder = new EntryViewHolder2(this, (FiveTextBinding) DataBindingUtil.inflate(inflater, 2131558641, parent, false));
                return viewHolder;
            }
        }
    }
    /** The list screens and the bin hand rows over, and read them back, by these names. */
    public void submitItems(List items) {
        setItems(items);
    }

    public void setEntries(List items) {
        setItems(items);
    }

    public List getEntryList() {
        // Returns the adapter's own list reference, which is null until a list is set.
        return items;
    }

    /** Row taps go to the screen through helper; the all-accounts list sets it by this name. */
    public ItemClickListener getClickCallback() {
        return helper;
    }

    public void setClickCallback(ItemClickListener listener) {
        helper = listener;
    }
}
