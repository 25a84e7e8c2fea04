/*
 * A grid adapter that draws each category record as an icon and a label and filters through its
 * own ListFilter kind 1. getCount, getItem and getView all read items, so assigning a new list to
 * items changes what the grid shows. allItems keeps the list the adapter started with. getView
 * reuses recycled rows through a holder stored in each view's tag.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import incomeexpense.incomeexpense.R;

import java.util.ArrayList;

/**
 * Grid adapter over category records with its own filter. allItems stays fixed while items, which
 * is not final, backs getCount and getItem.
 */
public final class SuggestionAdapter extends ArrayAdapter implements Filterable {
    /**
     * Created once in the constructor and returned by getFilter, so every caller filters through
     * the same instance.
     */
    public final ListFilter filter;
    public ArrayList items;
    public final ArrayList allItems;

    public SuggestionAdapter(androidx.fragment.app.FragmentActivity context, ArrayList muteItems) {
        super(context, 0, muteItems);
        this.filter = new ListFilter(this, 1);
        this.items = null;
        // Both fields start as the same list instance that was also passed to super. Changes to it
        // show through all three until items is reassigned.
        this.allItems = muteItems;
        this.items = muteItems;
    }

    @Override
    public final ExpenseRecord getItem(int i) {
        // This reads from items, not the superclass list, so positions follow whatever items
        // currently holds.
        return (ExpenseRecord) this.items.get(i);
    }

    @Override
    public final int getCount() {
        // Counts items rather than the list given to the superclass, so the count stays in step
        // with getItem after items is reassigned.
        int result = this.items.size();
        return result;
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        View convertView = view;
        RowViewHolder2 viewHolder = null;
        // A new row is inflated only when no recycled view is offered; storing the holder in the
        // tag saves the two findViewById lookups on reuse.
        if (convertView == null) {
            // attachToRoot is false because the grid adds the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_view_item, parent, false);
            viewHolder = new RowViewHolder2();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.app_name);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view carries the RowViewHolder2 that was set when it was inflated.
            viewHolder = (RowViewHolder2) convertView.getTag();
        }
        ExpenseRecord item = getItem(i);
        
        // A null item leaves the recycled view's icon and text as they were. A null category
        // clears the icon.
        if (item != null) {
            String categoryName = item.category;
            if (categoryName != null) {
                int drawableResId = c_2.o(categoryName);
                // 0 is never a valid resource id, so the icon is not set and a recycled view keeps
                // its previous one.
                if (drawableResId != 0) {
                    viewHolder.iconView.setImageResource(drawableResId);
                }
            } else {
                viewHolder.iconView.setImageBitmap(null);
            }
        }
        if (item != null) {
            // The label is set for every non-null item, so a recycled row shows the new label even
            // when its old icon was kept.
            viewHolder.titleView.setText(item.label);
        }
        return convertView;
    }
}
