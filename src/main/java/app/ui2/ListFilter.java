/*
 * Filters one adapter's full item list by a case-insensitive substring of each item's label, then
 * swaps the adapter's shown list for the matches and tells it to redraw. The mode chooses which
 * adapter type and element type are assumed: 0 means a CategoryAdapter holding ValueHolder items,
 * 1 a SuggestionAdapter holding ExpenseRecord items, and any other value a CategoryAdapter holding
 * ExpenseRecord items. performFiltering builds the result off the UI thread, as the Filter base
 * class arranges, and publishResults then applies it on the UI thread.
 */
package app.ui2;

import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public final class ListFilter extends Filter {
    /**
     * Both callbacks cast this to the adapter class that mode selects, so a mismatched source and
     * mode fails with a ClassCastException.
     */
    public final Filterable source;
    public final int mode;

    public ListFilter(Filterable source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        // Every branch reads allItems and never writes it, so each new query filters the complete
        // data rather than the previous result.
        switch (mode) {
            case 0: {
                // Lowercasing both the query and each label makes matching case-insensitive, so
                // "Fo" matches "Food". An empty query is contained in every label, so it keeps all
                // items.
                String query = charSequence.toString().toLowerCase();
                FilterResults results = new FilterResults();
                List allData = ((CategoryAdapter) source).allItems;
                // Sized to the full list, which is the most the filter can keep.
                ArrayList<ValueHolder> filteredList = new ArrayList<>(allData.size());
                for (Object element : allData) {
                    ValueHolder item = (ValueHolder) element;
                    if (item.label.toLowerCase().contains(query)) {
                        filteredList.add(item);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
                return results;
            }
            case 1: {
                String query = charSequence.toString().toLowerCase();
                FilterResults results = new FilterResults();
                List allData = ((SuggestionAdapter) source).allItems;
                ArrayList<ExpenseRecord> filteredList = new ArrayList<>(allData.size());
                for (Object element : allData) {
                    ExpenseRecord item = (ExpenseRecord) element;
                    if (item.label.toLowerCase().contains(query)) {
                        filteredList.add(item);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
                return results;
            }
            default:  {
                String query = charSequence.toString().toLowerCase();
                FilterResults results = new FilterResults();
                // In this mode the category adapter holds summary items.
                List allData = ((CategoryAdapter) source).allItems;
                ArrayList<ExpenseRecord> filteredList = new ArrayList<>(allData.size());
                for (Object element : allData) {
                    // Each element must be an ExpenseRecord here, unlike mode 0, where the same
                    // adapter class is read as ValueHolder items.
                    ExpenseRecord item = (ExpenseRecord) element;
                    if (item.label.toLowerCase().contains(query)) {
                        filteredList.add(item);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
                return results;
            }
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Only the shown items list is replaced, while allItems keeps the unfiltered data for the
        // next query.
        switch (mode) {
            case 0: {
                ((CategoryAdapter) source).items = (ArrayList) filterResults.values;
                ((CategoryAdapter) source).notifyDataSetChanged();
                break;
            }
            case 1: {
                ((SuggestionAdapter) source).items = (ArrayList) filterResults.values;
                ((SuggestionAdapter) source).notifyDataSetChanged();
                break;
            }
            default: {
                ((CategoryAdapter) source).items = (ArrayList) filterResults.values;
                ((CategoryAdapter) source).notifyDataSetChanged();
                break;
            }
        }
    }
}
