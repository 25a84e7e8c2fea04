package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseTextBinding;

/**
 * ViewHolder for an {@link EntryListAdapter} item; clicks on the item view go to a {@link ViewClickListener}.
 */
public final class ItemViewHolder8 extends RecyclerView.ViewHolder {

    public final EntryListAdapter adapter;
    public final BaseTextBinding binding;

    public ItemViewHolder8(EntryListAdapter adapter, BaseTextBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        // The click listener is attached once when the holder is created, not on each bind, so
        // recycled holders keep the same single listener.
        binding.getRoot().setOnClickListener(new ViewClickListener(this, 1));
    }
}
