/*
 * Home screen binding that takes its fourteen views ready-made and forwards them, with the root,
 * to the parent. It also keeps a static id-to-slot table and a static helper that callers can use
 * to locate those views before constructing it. No data is bound; executeBindings only clears the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HomeScreenBindingImpl extends HomeScreenBinding {

    public static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();
    /**
     * Starts at zero, and the constructor neither sets it nor requests a rebind, so
     * hasPendingBindings is false until invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        // Sixteen ids map to slots 1 to 16. A caller locating views with this table needs an array
        // of at least 17, because 16 is the highest slot.
        VIEW_INDEX_BY_ID.put(2131362761, 1);
        VIEW_INDEX_BY_ID.put(2131361950, 2);
        VIEW_INDEX_BY_ID.put(2131362104, 3);
        VIEW_INDEX_BY_ID.put(2131362941, 4);
        VIEW_INDEX_BY_ID.put(2131362556, 5);
        VIEW_INDEX_BY_ID.put(2131362958, 6);
        VIEW_INDEX_BY_ID.put(2131362674, 7);
        VIEW_INDEX_BY_ID.put(2131362688, 8);
        VIEW_INDEX_BY_ID.put(2131362675, 9);
        VIEW_INDEX_BY_ID.put(2131362602, 10);
        VIEW_INDEX_BY_ID.put(2131362707, 11);
        VIEW_INDEX_BY_ID.put(2131362881, 12);
        VIEW_INDEX_BY_ID.put(2131362082, 13);
        VIEW_INDEX_BY_ID.put(2131362671, 14);
        VIEW_INDEX_BY_ID.put(2131362890, 15);
        VIEW_INDEX_BY_ID.put(2131362200, 16);
    }

    public HomeScreenBindingImpl(View root, TextView profileTitleView, TextView categoryTitleView,
            TextView checkView, FloatingActionButton shareFab, TextView totalHeaderView,
            ImageButton deleteButton, CoordinatorLayout coordinatorLayout, TextView editView,
            TextView actionsView, ImageButton addPriceButton, RecyclerView itemList, TextView messageView,
            TextView noteView, TextView addressView) {
        super(root, profileTitleView, categoryTitleView, checkView, shareFab, totalHeaderView, deleteButton,
                coordinatorLayout, editView, actionsView, addPriceButton, itemList, messageView, noteView,
                addressView);
    }

    /**
     * Locates the layout's views for DataBinderMapperImpl, which builds this binding from them.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray viewsWithIds) {
        // Passes no binding component and no included layouts, so the id table is the only guide
        // to the search.
        return mapBindings(null, root, count, null, viewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 and requests a rebind; the pass that follows only clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
