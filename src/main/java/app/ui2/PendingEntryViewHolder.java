package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseItemBinding;

/**
 * Row of PendingEntryAdapter. A tap goes to ViewClickListener kind 2, which hands it to the
 * adapter's listener as a long click.
 */
public final class PendingEntryViewHolder extends RecyclerView.ViewHolder {
    public final PendingEntryAdapter owner;
    public final BaseItemBinding binding;

    public PendingEntryViewHolder(PendingEntryAdapter owner, BaseItemBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
        this.itemView.setOnClickListener(new ViewClickListener(this, 2));
    }
}
