/*
 * Holds one checklist row's binding and its adapter, and wires two click listeners at
 * construction. The binding's root becomes the row's itemView, so a tap anywhere on the row
 * outside the checkbox goes to the row listener.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractCheckItemBinding;

public final class CheckViewHolder extends RecyclerView.ViewHolder {
    public final AbstractCheckItemBinding binding;
    public final EntryListAdapter listener;

    public CheckViewHolder(EntryListAdapter entryListAdapter, AbstractCheckItemBinding binding) {
        super(binding.getRoot());
        this.listener = entryListAdapter;
        this.binding = binding;
        // The row and the checkbox get separate listeners, kind 0 for the row and kind 1 for the
        // checkbox, so the two taps are handled apart.
        this.itemView.setOnClickListener(new ViewHolderClickListener(this, 0));
        binding.checkBox.setOnClickListener(new ViewHolderClickListener(this, 1));
    }
}
