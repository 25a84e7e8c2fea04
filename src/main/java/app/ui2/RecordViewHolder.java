/*
 * View holder for a detail card row in TransactionAdapter2. The row gets a RecordClickListener of
 * kind 0 and its menu button one of kind 1.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseDetailCardBinding;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final TransactionAdapter2 adapter;
    public final BaseDetailCardBinding binding;

    public RecordViewHolder(TransactionAdapter2 transactionAdapter2, BaseDetailCardBinding baseDetailCardBinding) {
        super(baseDetailCardBinding.getRoot());
        adapter = transactionAdapter2;
        binding = baseDetailCardBinding;
        // Wired once in the constructor; positions are read at click time, so rebinding the holder
        // to another item needs no new listeners.
        this.itemView.setOnClickListener(new RecordClickListener(this, 0));
        RecordClickListener recordClickListener = new RecordClickListener(this, 1);
        baseDetailCardBinding.menuButton.setOnClickListener(recordClickListener);
    }
}
