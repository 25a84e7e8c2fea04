/*
 * Finds the recycle bin's toolbar, list and container views and hands them to DaoHolder's
 * constructor. mapBindings fills five slots: slot 0 is the root layout and slots 1 to 4 hold the
 * views keyed in sViewsWithIds. The dirty flag is set by invalidateAll in the constructor and
 * cleared by executeBindings, which binds nothing.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DaoHolder;

/**
 * Binding for the recycle bin layout (activity_recycler_bin). It has no bound variables: it only
 * locates the views, so executeBindings just clears the pending flag.
 */
public final class RecyclerBinBinding extends DaoHolder {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361962, 1);
        sViewsWithIds.put(2131362876, 2);
        sViewsWithIds.put(2131362707, 3);
        sViewsWithIds.put(2131361925, 4);
    }

    public RecyclerBinBinding(View root) {
        // Five slots are the root plus the four ids listed above.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RecyclerBinBinding(View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, becomes mainLayout; a layout whose view types differ
        // from these casts throws ClassCastException here.
        super(root, (FrameLayout) bindings[4], (RelativeLayout) bindings[0], (RecyclerView) bindings[3],
                (Toolbar) bindings[2]);
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
