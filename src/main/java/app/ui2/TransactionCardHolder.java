/*
 * Each holder sets its two click listeners once, at construction. Both read the adapter's listener
 * and the holder's position when the tap happens, so a listener set or replaced on the adapter
 * later is still the one used.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BackupLoader;

/**
 * A row of the transaction list (entry_item): a tap on the row goes to the list screen's listener as
 * onItemLongClick (it opens the entry's editor), a tap on the attachment icon as onItemClick (it opens
 * the attachment), as the app's other row holders hand them on; a row not bound to a position is ignored.
 */
public final class TransactionCardHolder extends RecyclerView.ViewHolder {
    public final TransactionAdapter adapter;
    public final BackupLoader binding;

    public TransactionCardHolder(TransactionAdapter adapter, BackupLoader binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        itemView.setOnClickListener(view -> {
            // The position is read at click time. NO_POSITION appears while the row is being
            // removed or before layout, and such taps are dropped.
            int position = getAbsoluteAdapterPosition();
            if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.itemClickListener.onItemLongClick(position, view);
            }
        });
        // The icon has its own click listener, so it takes the tap and a tap on it does not also
        // fire the row's listener.
        binding.attachmentIcon.setOnClickListener(view -> {
            int position = getAbsoluteAdapterPosition();
            if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.itemClickListener.onItemClick(position, view);
            }
        });
    }
}
