/*
 * Concrete RecyclerBaseBinding for a layout with no data variables. It maps eight slots, seven
 * through the id table and the root RelativeLayout in slot 0, and hands five of them to the base
 * class. Bit 0x1 only marks that a pass is pending, and executeBindings just clears it, so binding
 * never changes anything in the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBinding2 extends RecyclerBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361962, 1);
        sViewsWithIds.put(2131362876, 2);
        sViewsWithIds.put(2131362316, 3);
        sViewsWithIds.put(2131362707, 4);
        sViewsWithIds.put(2131362891, 5);
        sViewsWithIds.put(2131362887, 6);
        sViewsWithIds.put(2131361925, 7);
    }
    public long mDirtyFlags = -1L;

    public RecyclerScreenBinding2(View root) {
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private RecyclerScreenBinding2(View root, Object[] bindings) {
        super(root
            , (FrameLayout) bindings[7]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[6]
            );
        this.rootLayout.setTag(null);

        setRootTag(root);
        synchronized(this) {
                // Any nonzero value would do here, because executeBindings tests no bits; the
                // value only keeps hasPendingBindings true until the first pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // this layout has no bound variables
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first pass, and again after each invalidateAll until
        // the next one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
