/*
 * Holds one row of EntryListAdapter built from an AbstractIconItemBinding. It wires two
 * GroupClickCallback listeners: index 0 for taps on the whole row and index 1 for taps on the icon
 * button.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractIconItemBinding;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final EntryListAdapter adapter;
    public final AbstractIconItemBinding binding;

    public GroupViewHolder(EntryListAdapter adapter, AbstractIconItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        GroupClickCallback clickListener= new GroupClickCallback(this, 0);
        itemView.setOnClickListener(clickListener);
        GroupClickCallback clickListener2 = new GroupClickCallback(this, 1);
        binding.iconButton.setOnClickListener(clickListener2);
    }
}
