/*
 * Binds one summary card row for CategoryAdapter2 and routes its clicks through
 * ItemClickListener4, giving each listener this holder plus a code, 0 for the row and 1 for the
 * action button, so the listener can tell which was tapped.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseSummaryCardBinding;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {

    public final BaseSummaryCardBinding binding;
    public final CategoryAdapter2 adapter;

    public ItemViewHolder5(CategoryAdapter2 adapter, @NonNull BaseSummaryCardBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;

        // Click on the whole item
        itemView.setOnClickListener(new ItemClickListener4(this,0));

        // Click on the action button
        ItemClickListener4 new_win =
                new ItemClickListener4(this, 1);
        binding.actionButton.setOnClickListener(new_win);
    }
}
