/*
 * Plain holder with four mutable TextView fields. They stay null until SummaryAdapter assigns
 * them, so calling a method on one before then throws.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the account summary: the period with its income, expense and balance. SummaryAdapter
 * looks the views up and assigns them after construction.
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public TextView periodView;
    public TextView incomeView;
    public TextView expenseView;
    public TextView balanceView;

    public SummaryViewHolder(View view) {
        super(view);
    }
}
