/*
 * Binds one row of EntryListAdapter and, at construction, routes clicks on the whole row to a
 * ViewClickListener in mode 3 that holds this holder, so each row gets its own listener.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseIconItemBinding;

/**
 * Row view holder of EntryListAdapter; row clicks go to a ViewClickListener.
 */
public final class TransactionViewHolder2 extends RecyclerView.ViewHolder {

    public final BaseIconItemBinding binding;

    public final EntryListAdapter adapter;

    public TransactionViewHolder2(EntryListAdapter adapter, BaseIconItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new ViewClickListener(this, 3));
    }

}
