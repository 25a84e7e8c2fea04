/*
 * Search view that empties its text each time its action view collapses, so reopening it starts
 * blank. The kind value is stored, but every branch takes the same steps.
 */
package app.ui2;

import android.content.Context;
import android.widget.SearchView;

public final class CollapsibleSearchView extends SearchView {
    public final int kind;

    public CollapsibleSearchView(Context context, int i) {
        super(context);
        this.kind = i;
    }

    @Override
    public final void onActionViewCollapsed() {
        switch (this.kind) {
            case 0:
                // Passing false sets the empty text without submitting it as a query, and this
                // happens before the superclass collapses the view.
                setQuery("", false);
                super.onActionViewCollapsed();
                return;
            case 1:
                setQuery("", false);
                super.onActionViewCollapsed();
                return;
            case 2:
                setQuery("", false);
                super.onActionViewCollapsed();
                return;
            default:
                setQuery("", false);
                super.onActionViewCollapsed();
                return;
        }
    }
}
