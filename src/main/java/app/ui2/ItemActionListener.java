package app.ui2;

import android.view.View;

/**
 * Click listener forwarding the holder's adapter position to the adapter's listener.
 *
 * <p>Cases:
 * <ul>
 *   <li>{@code 0} -> fires {@code listener.onItemLongClick(position, view)}.</li>
 *   <li>otherwise -> fires {@code listener.onItemClick(position, view)}.</li>
 * </ul>
 */
public final class ItemActionListener implements View.OnClickListener {

    public final int variant;
    public final ItemViewHolder5 holder;

    public ItemActionListener(ItemViewHolder5 holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemViewHolder5 holder = this.holder;
        switch (variant) {
            case 0:
                // -1 is RecyclerView.NO_POSITION, which is returned while the item is being
                // removed or laid out. Clicks in that window are dropped.
                if (holder.adapter.listener != null && holder.getAbsoluteAdapterPosition() != -1) {
                    // The position is read again here rather than cached. The two reads happen
                    // with no layout in between.
                    holder.adapter.listener.onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                }
                break;
            default:
                if (holder.adapter.listener != null && holder.getAbsoluteAdapterPosition() != -1) {
                    holder.adapter.listener.onItemClick(holder.getAbsoluteAdapterPosition(), view);
                }
                break;
        }
    }
}
