/*
 * RecyclerView holder that wraps one row view. Its item binding starts null and must be assigned
 * before it is read.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PriceItemBindingImpl;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public PriceItemBindingImpl item;

    public ItemViewHolder4(View view) {
        super(view);
    }
}
