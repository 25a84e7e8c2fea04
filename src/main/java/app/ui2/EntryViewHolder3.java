/*
 * Holds one dated entry row and wires three click targets to their own RowClickListener: the whole
 * row, its amount view and its date view.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DatedRowBinding;

public final class EntryViewHolder3 extends RecyclerView.ViewHolder {
    public final EntryListAdapter adapter;
    public final DatedRowBinding binding;

    public EntryViewHolder3(EntryListAdapter entryAdapter, DatedRowBinding binding) {
        super(binding.getRoot());

        this.adapter = entryAdapter;
        this.binding = binding;
        View rowView = this.itemView;

        // The int passed (0 for the row, 1 for the amount, 2 for the date) is the only difference
        // between the three listeners, which all receive this holder.
        rowView.setOnClickListener(new RowClickListener(this, 0));
        RowClickListener amountListener = new RowClickListener(this, 1);
        binding.amountView.setOnClickListener(amountListener);
        RowClickListener dateListener = new RowClickListener(this, 2);
        binding.dateView.setOnClickListener(dateListener);
    }

}
