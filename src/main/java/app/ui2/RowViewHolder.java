/*
 * Row holder that keeps its adapter and price-summary binding and attaches a click handler to the
 * row's root view.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PriceSummaryBindingImpl;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final PriceSummaryBindingImpl priceSummaryBinding;
    public final EntryListAdapter owner;

    public RowViewHolder(EntryListAdapter transactionAdapter, PriceSummaryBindingImpl priceSummaryBinding) {
        super(priceSummaryBinding.getRoot());
        this.owner = transactionAdapter;
        this.priceSummaryBinding = priceSummaryBinding;

        // Registered once per holder with code 4, so a recycled row reuses the same listener.
        this.itemView.setOnClickListener(new ViewClickListener(this, 4));
    }
}
