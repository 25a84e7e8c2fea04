/*
 * View holder for a detail card row in PaymentMethodTransactionAdapter. It wires the row and its
 * menu button to separate ItemClickListener3 instances.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseDetailCardBinding;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final PaymentMethodTransactionAdapter adapter;
    public final BaseDetailCardBinding binding;

    public ItemViewHolder2(PaymentMethodTransactionAdapter paymentMethodTransactionAdapter, BaseDetailCardBinding baseDetailCardBinding) {
        super(baseDetailCardBinding.getRoot());
        adapter = paymentMethodTransactionAdapter;
        binding = baseDetailCardBinding;
        // Listeners are attached once per holder and look up the position at click time, so a
        // recycled holder needs no rewiring.
        this.itemView.setOnClickListener(new ItemClickListener3(this, 0));
        ItemClickListener3 itemClickListener3 = new ItemClickListener3(this, 1);
        baseDetailCardBinding.menuButton.setOnClickListener(itemClickListener3);
    }
}
