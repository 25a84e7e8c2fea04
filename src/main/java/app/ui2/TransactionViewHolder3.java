/*
 * Recycler row holder exposing a title, a subtitle and a delete button as public fields.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder3 extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves all three fields null, and they stay null until code outside this
     * class assigns them.
     */
    public ImageButton deleteButton;
    public TextView subtitleView;
    public TextView titleView;

    public TransactionViewHolder3(View view) {
        super(view);
    }
}
