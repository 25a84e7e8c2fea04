/*
 * Click listener for a RecordViewHolder that reports a tap to the adapter's helper, passing the
 * holder's current position.
 */
package app.ui2;

import android.view.View;

public final class RecordClickListener implements View.OnClickListener {
    // 0: the whole row was clicked, otherwise the menu button
    public final int kind;
    public final RecordViewHolder holder;

    public RecordClickListener(RecordViewHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Nothing happens when no helper is set, or when the position is -1
                // (RecyclerView's NO_POSITION), as for a holder no longer bound to an item.
                if (holder.adapter.helper != null) {
                    if (holder.getAbsoluteAdapterPosition() != -1) {
                        // A row tap is forwarded as onItemLongClick and a menu tap as onItemClick,
                        // so the helper's two methods mean row versus menu.
                        holder.adapter.helper.onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                    }
                }
                break;
            default:
                if (holder.adapter.helper != null) {
                    if (holder.getAbsoluteAdapterPosition() != -1) {
                        holder.adapter.helper.onItemClick(holder.getAbsoluteAdapterPosition(), view);
                    }
                }
                break;
        }
    }
}
