/*
 * Click handler for an ItemViewHolder5 row: mode 0 passes the click to the adapter listener's
 * onItemClick, and any other mode passes it to onItemLongClick. Nothing is sent when the listener
 * is unset or the holder has no adapter position, for example after the row is removed or while a
 * layout is pending.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener4 implements View.OnClickListener {
    public final int mode;
    public final ItemViewHolder5 holder;

    public ItemClickListener4(ItemViewHolder5 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (holder.adapter.listener != null && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION)
                    holder.adapter.listener.onItemClick(holder.getAbsoluteAdapterPosition(), view);
                return;
            default:
                if (holder.adapter.listener != null && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION)
                    holder.adapter.listener.onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
        }
    }
}
