/*
 * Holds one title row of the entry list and routes taps to ItemClickDispatcher: code 0 for a tap
 * anywhere on the row, code 1 for its action button.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseTitleRowBinding;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public final EntryListAdapter adapter;
    public final BaseTitleRowBinding binding;

    public ItemViewHolder3(EntryListAdapter entryListAdapter, BaseTitleRowBinding baseTitleRowBinding) {
        super(baseTitleRowBinding.getRoot());
        this.adapter = entryListAdapter;
        this.binding = baseTitleRowBinding;
        // Listeners are attached once, when the holder is created, rather than on each bind.
        this.itemView.setOnClickListener(new ItemClickDispatcher(this, 0));
        ItemClickDispatcher actionClickDispatcher = new ItemClickDispatcher(this, 1);
        baseTitleRowBinding.actionButton.setOnClickListener(actionClickDispatcher);
    }
}
