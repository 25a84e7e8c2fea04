/*
 * Forwards a click on a list row to the listener held by the row's adapter, passing the row's
 * absolute position and the clicked view. The mode fixed at construction picks the callback: 0
 * reports the click as a long click, and any other value reports it as a plain click.
 */
package app.ui2;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final int mode;
    public final EntryViewHolder holder;

    public AdapterItemClickListener(EntryViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EntryViewHolder holder = this.holder;
                // Nothing is sent when the adapter has no listener or the holder's position is -1.
                if (holder.adapter.listener != null && holder.getAbsoluteAdapterPosition() != -1) {
                    holder.adapter.listener.onItemLongClick(
                        holder.getAbsoluteAdapterPosition(),
                        view);
                }
                break;
            default:
                holder = this.holder;
                if (holder.adapter.listener != null && holder.getAbsoluteAdapterPosition() != -1) {
                    holder.adapter.listener.onItemClick(
                        holder.getAbsoluteAdapterPosition(),
                        view);
                }
                break;
        }
    }
}
