/*
 * One instance is attached to each clickable view of a GroupViewHolder. On a click it reads the
 * adapter's listener and the holder's current position at that moment, so a listener set later, or
 * rows moved since binding, are taken into account.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Clicks on a payment-method row: kind 0 is the row itself, kind 1 its menu button. The adapter's
 * listener gets them as onItemLongClick and onItemClick, as the other list rows report them.
 */
public final class GroupClickCallback implements View.OnClickListener {
    public final GroupViewHolder holder;
    public final int kind;

    public GroupClickCallback(GroupViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the adapter's listener to be an ItemClickListener or null.
        ItemClickListener listener = (ItemClickListener) holder.adapter.listener;
        int position = holder.getAbsoluteAdapterPosition();
        // NO_POSITION appears while the row is being removed or before layout; such clicks, and
        // clicks with no listener, are dropped.
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (kind == 0) {
            listener.onItemLongClick(position, view);
        } else {
            listener.onItemClick(position, view);
        }
    }
}
