/*
 * Holds one EntryListAdapter row, using the binding's root as the item view; the constructor
 * attaches a mode-8 ViewClickListener to the whole row, once per holder.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleTextBinding;

public final class ItemViewHolder7 extends RecyclerView.ViewHolder {
    public final EntryListAdapter adapter;
    public final SingleTextBinding binding;

    public ItemViewHolder7(EntryListAdapter entryListAdapter, SingleTextBinding singleTextBinding) {
        super(singleTextBinding.getRoot());
        this.adapter = entryListAdapter;
        this.binding = singleTextBinding;
        this.itemView.setOnClickListener(new ViewClickListener(this, 8));
    }
}
