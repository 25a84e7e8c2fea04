package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ItemClickListener;

/**
 * kind 0 passes a plain click on to onItemLongClick; any other kind passes it to onItemClick.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemViewHolder6 holder;

    public ViewHolderClickListener(ItemViewHolder6 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0:
                // Nothing is reported when no target is set or the holder has no adapter position,
                // as while its item is being removed.
                if (holder.listener.listener != null && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    ((ItemClickListener) holder.listener.listener).onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                }
                break;
            default:
                if (holder.listener.listener != null && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    ((ItemClickListener) holder.listener.listener).onItemClick(holder.getAbsoluteAdapterPosition(), view);
                }
        }
    }
}
