/*
 * Click listener for an ItemViewHolder2 that reports a tap to the adapter's callback, passing the
 * holder's position as read at click time.
 */
package app.ui2;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {
    // 0: the whole row was clicked, otherwise the menu button
    public final int kind;
    public final ItemViewHolder2 holder;

    public ItemClickListener3(ItemViewHolder2 itemViewHolder2, int i) {
        this.kind = i;
        this.holder = itemViewHolder2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Taps are dropped when no callback is set or the position is -1, RecyclerView's
                // NO_POSITION, for example while the item is being removed.
                if (holder.adapter.callback != null) {
                    if (holder.getAbsoluteAdapterPosition() != -1) {
                        // Row taps go to onItemLongClick and menu-button taps go to onItemClick,
                        // so the callback's two methods distinguish row from menu.
                        holder.adapter.callback.onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                    }
                }
                break;
            default:
                if (holder.adapter.callback != null) {
                    if (holder.getAbsoluteAdapterPosition() != -1) {
                        holder.adapter.callback.onItemClick(holder.getAbsoluteAdapterPosition(), view);
                    }
                }
                break;
        }
    }
}
