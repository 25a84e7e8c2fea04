/*
 * RecyclerView row holder whose binding field starts null; the constructor only hands the view to
 * the superclass.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LocationStatsBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LocationStatsBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
