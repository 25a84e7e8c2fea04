/*
 * RecyclerView adapter with two layouts, chosen once by the constructor. Built from a
 * BaseActivity, it shows a plain text list of ValueHolder labels. Built from a FragmentActivity,
 * it shows ExpenseRecord categories, each with an icon and a delete button. onCreateViewHolder and
 * onBindViewHolder both switch on mode, so the holder type created and the item type cast on bind
 * always match. Rows come straight from the items list, which is null until assigned from outside.
 * Filtering goes through a ListFilter that is built with this adapter.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.R;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Neither constructor sets this, so it stays null until a caller assigns it.
     */
    public ItemClickListener listener;
    public List allItems;
    // 0: plain name list, 1: category list with icons
    public final int mode;
    public final Filter filter;
    /**
     * While this is null, getItemCount reports 0 and onBindViewHolder binds nothing.
     */
    public List items = null;
    public final LayoutInflater inflater;

    public CategoryAdapter(FragmentActivity context) {
        mode = 1;
        filter = new ListFilter(this, 2);
        inflater = LayoutInflater.from(context);
    }

    public CategoryAdapter(BaseActivity activity) {
        mode = 0;
        filter = new ListFilter(this, 0);
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Same as getItem: both cast the element to ExpenseRecord, so callers use them only for the
     * category list (mode 1).
     */
    public ExpenseRecord itemAt(int position) {
        return getItem(position);
    }

    public ExpenseRecord getItem(int position) {
        return (ExpenseRecord) items.get(position);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any mode other than 0 takes the category branch, as onCreateViewHolder does, so the
        // holder casts line up.
        switch (mode) {
            case 0: {
                TextItemViewHolder nameHolder = (TextItemViewHolder) holder;
                if (items != null) {
                    String name = ((ValueHolder) items.get(position)).label;
                    nameHolder.label.setText(name);
                }
                return;
            }
            default: {
                EntryViewHolder cat = ((EntryViewHolder) holder);
                if (items != null) {
                    ExpenseRecord category = (ExpenseRecord) items.get(position);
                    String categories = category.label;
                    String icone = category.category;
                    // The button is made visible again first because a recycled holder keeps the
                    // visibility set for its previous row.
                    cat.deleteButton.setVisibility(View.VISIBLE);
                    TextView textView = cat.titleView;
                    Context context = textView.getContext();
                    // Rows whose label equals the localized income or expense action text hide the
                    // delete button; every other row shows it.
                    if (categories.equals(context.getResources().getString(R.string.action_income)) || categories.equals(context.getResources().getString(R.string.action_expense))) {
                        cat.deleteButton.setVisibility(View.GONE);
                    }
                    // The icon name is passed to c_2.o, and the image is only set when the result
                    // is nonzero; otherwise the view keeps its current image.
                    if (icone != null) {
                        int image = com.bumptech.glide.c_2.o(icone);
                        if (image != 0) {
                            cat.iconView.setImageResource(image);
                        }
                    }
                    textView.setText(categories);
                }
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View view = inflater.inflate(2131558651, parent, false);
                return new TextItemViewHolder(this, view);
            }
            default: {
                View view = inflater.inflate(R.layout.category_label, parent, false);
                return new EntryViewHolder(this, view);
            }
        }
    }

}
