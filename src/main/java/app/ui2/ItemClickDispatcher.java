/*
 * Forwards a list item click to the listener of the holder's adapter, cast to CallbackAdapter.
 * Kind 0 calls onItemLongClick and any other kind calls onItemClick, each with the position and
 * the clicked view; with no listener nothing happens.
 */
package app.ui2;

import android.view.View;

import app.interop.CallbackAdapter;

public final class ItemClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final ItemViewHolder3 holder;

    public ItemClickDispatcher(ItemViewHolder3 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ItemViewHolder3 holder = this.holder;
                CallbackAdapter listener = (CallbackAdapter) holder.adapter.listener;
                if (listener != null) {
                    ((CallbackAdapter) listener).onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                }
                return;
            }
            default: {
                ItemViewHolder3 holder = this.holder;
                CallbackAdapter listener = (CallbackAdapter) holder.adapter.listener;
                if (listener == null) return;
                // -1 is RecyclerView's NO_POSITION, returned while the holder is not bound to an
                // item; kind 0 passes the position without this check.
                if (holder.getAbsoluteAdapterPosition() == -1) return;
                ((CallbackAdapter) listener).onItemClick(holder.getAdapterPosition(), view);
                return;
            }
        }
    }
}
