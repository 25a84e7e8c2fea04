/*
 * Holds one row's binding and the adapter that created it; the click listener is set once per
 * holder, not on every bind.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseItemBinding;

/**
 * One entry row of a calendar day's list (PendingEntryAdapter). A tap is passed to the adapter's
 * listener.
 */
public final class PendingEntryViewHolder extends RecyclerView.ViewHolder {
    public final PendingEntryAdapter owner;
    public final BaseItemBinding binding;

    public PendingEntryViewHolder(PendingEntryAdapter owner, BaseItemBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
        // The binding's root becomes itemView, so the whole row takes the tap that
        // ViewClickListener kind 2 handles.
        this.itemView.setOnClickListener(new ViewClickListener(this, 2));
    }
}
