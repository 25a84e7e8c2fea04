/*
 * Holds one row's title TextView and routes taps on the whole row, through ViewClickListener kind
 * 0, to the adapter's listener.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import incomeexpense.incomeexpense.R;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final TextView label;

    public TextItemViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The label is looked up once here, so binding code can reuse it without searching the
        // view tree again.
        this.label = (TextView) view.findViewById(R.id.text_title);
        view.setOnClickListener(new ViewClickListener(this, 0));
    }
}
