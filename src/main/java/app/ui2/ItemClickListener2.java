/*
 * Forwards a tap on a transaction row to the adapter's DispatchListener, together with the row's
 * position and the tapped view. Kind 0 reports it as onItemLongClick and every other kind as
 * onItemClick.
 */
package app.ui2;

import android.view.View;

import app.dispatch.DispatchListener;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int kind;
    public final TransactionViewHolder2 holder2;

    public ItemClickListener2(TransactionViewHolder2 holder2, int kind) {
        this.kind = kind;
        this.holder2 = holder2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                TransactionViewHolder2 holder2 = this.holder2;
                // A position of -1 is RecyclerView's NO_POSITION, returned while the holder is not
                // bound to an item, for example during a removal. Such taps are dropped, as are
                // all taps while no listener is set.
                if ((DispatchListener) holder2.adapter.listener != null && holder2.getAbsoluteAdapterPosition() != -1) {
                    ((DispatchListener) holder2.adapter.listener).onItemLongClick(holder2.getAbsoluteAdapterPosition(), view);
                }
                break;
            default:
                // The position is read a second time inside the call, so it must still be valid at
                // that moment, which holds on the main thread.
                TransactionViewHolder2 holder2b = this.holder2;
                if ((DispatchListener) holder2b.adapter.listener != null && holder2b.getAbsoluteAdapterPosition() != -1) {
                    ((DispatchListener) holder2b.adapter.listener).onItemClick(holder2b.getAbsoluteAdapterPosition(), view);
                }
                break;
        }
    }
}
