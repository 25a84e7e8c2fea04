/*
 * Row holder for CategoryAdapter that looks up the title, icon and delete button once and wires
 * two click paths. The whole row uses AdapterItemClickListener kind 0, and the delete button uses
 * kind 1.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import incomeexpense.incomeexpense.R;

public final class EntryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final ImageButton deleteButton;
    public final ImageView iconView;
    public final TextView titleView;

    public EntryViewHolder(final CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(R.id.incometitle);
        this.iconView = (ImageView) view.findViewById(R.id.categoryimageicon);
        this.deleteButton = (ImageButton) view.findViewById(R.id.deleteIcon);
        // The delete button is stored as the row's tag, so code that holds only the row view can
        // still reach it.
        view.setTag(this.deleteButton);
        view.setOnClickListener(new AdapterItemClickListener(this, 0));
        this.deleteButton.setOnClickListener(new AdapterItemClickListener(this, 1));
    }
}
