/*
 * Feeds budget rows to a RecyclerView: each LocationData item is bound into an inflated summary
 * card that shows its icon, a spent-versus-budget progress bar and two amount lines. The item list
 * and the divisor passed at construction stay fixed for the adapter's life. setListener installs
 * the tap handler that turns a row position back into that row's category name and icon.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.BaseSummaryCardBinding;
import app.ui.binding.SummaryCardBinding;
import com.bumptech.glide.c_2;
import compat.ColorCompat;
import layouts.BindingInflater;
import money.CurrencyFormatter;

import java.util.ArrayList;

public final class CategoryAdapter2 extends RecyclerView.Adapter {
    /**
     * Null until setListener is called.
     */
    public ItemClickListener listener;
    /**
     * Divisor for the per-period figure in onBindViewHolder; although it is an int, that division
     * is done in double because the dividend is a double.
     */
    public final int budgetTotal;
    public final ArrayList items;
    public final LayoutInflater inflater;

    public CategoryAdapter2(FragmentActivity activity, ArrayList itemList, int budgetTotal) {
        this.items = itemList;
        this.budgetTotal = budgetTotal;
        this.inflater = LayoutInflater.from(activity);

    }

    /** The budget tabs that build their rows in a List hand a copy of it. */
    public CategoryAdapter2(FragmentActivity activity, java.util.List itemList, int budgetTotal) {
        this(activity, new ArrayList(itemList), budgetTotal);
    }

    /** A tap on a budget row, told the row's category and icon. */
    public interface OnItemClickListener {
        void onItemClicked(String category, String icon);
    }

    /** Taps on a row reach the listener with the row's category and icon. */
    public void setListener(OnItemClickListener clicked) {
        // Each call replaces the previous handler. The position is resolved through getItem at tap
        // time, so the row reported is whatever the list holds at that index then.
        listener = new ItemClickListener() {
            @Override
            public void onItemClick(int position, android.view.View view) {
                LocationData row = getItem(position);
                clicked.onItemClicked(row.name, row.icon);
            }

            // Long presses are accepted and ignored.
            @Override
            public void onItemLongClick(int position, android.view.View view) {
            }
        };
    }

    public final LocationData getItem(int position) {
        return (LocationData) this.items.get(position);
    }

    @Override
    public int getItemCount() {
        ArrayList itemList = this.items;
        // A null list counts as empty, so no rows are created.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder5 itemViewHolder5 = (ItemViewHolder5) viewHolder;
        ArrayList itemList = this.items;
        // Same null guard as getItemCount; with a null list nothing is bound.
        if (itemList != null) {
            LocationData locationData = (LocationData) itemList.get(position);
            SummaryCardBinding summaryCardBinding = (SummaryCardBinding) itemViewHolder5.binding;
            summaryCardBinding.mItem = locationData;
            // Setting the dirty bit under the binding's own lock, then notifying and executing
            // pending bindings, makes the card show the new item at once instead of on a later
            // frame, which matters because views are reused across items.
            synchronized (summaryCardBinding) {
                summaryCardBinding.mDirtyFlags |= 1;
            }
            summaryCardBinding.notifyChange();
            summaryCardBinding.executePendingBindings();
            String iconName = locationData.icon;
            Context context = itemViewHolder5.binding.cardLayout.getContext();
            if (iconName != null) {
                // The icon name is mapped to a drawable resource; a zero result means no match,
                // and the image view is then left as it was.
                int iconResource = c_2.o(iconName);
                if (iconResource != 0) {
                    itemViewHolder5.binding.iconView.setImageResource(iconResource);
                }
            }
            double budget = locationData.budget;
            // Both bar values are truncated to int, so a budget of 150.75 with 40.9 spent gives
            // max 150 and progress 40.
            itemViewHolder5.binding.progressBar.setMax((int) budget);
            double spent = locationData.spent;
            itemViewHolder5.binding.progressBar.setProgress((int) spent);
            itemViewHolder5.binding.progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(ColorCompat.getColor(context, 2131099687)));
            itemViewHolder5.binding.progressBar.setProgressTintList(ColorStateList.valueOf(ColorCompat.getColor(context, 2131100713)));
            // Example: budget 300, spent 120 and budgetTotal 6 give 180 remaining and 30 per
            // period.
            double remaining = budget - spent;
            String remainingAmount = CurrencyFormatter.formatAmount(remaining, context);
            String perPeriodAmount = CurrencyFormatter.formatAmount(remaining / this.budgetTotal, context);
            // Overspending makes remaining negative: the remaining line switches to the other text
            // color, and the per-period figure is forced to zero instead of showing a negative
            // share.
            if (remaining < 0.0d) {
                itemViewHolder5.binding.remainingText.setTextColor(ColorCompat.getColor(context, 2131100714));
                perPeriodAmount = CurrencyFormatter.formatAmount(0.0d, context);
            } else {
                itemViewHolder5.binding.remainingText.setTextColor(ColorCompat.getColor(context, 2131099799));
            }
            itemViewHolder5.binding.remainingText.setText(context.getResources().getString(2131952324) + " " + remainingAmount);
            itemViewHolder5.binding.perPeriodText.setText(context.getResources().getString(2131952298) + " " + perPeriodAmount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same card layout whatever the viewType, and the holder receives this
        // adapter along with the inflated binding.
        return new ItemViewHolder5(this, (BaseSummaryCardBinding) BindingInflater.inflate(viewGroup, this.inflater,
                2131558469));
    }
}
