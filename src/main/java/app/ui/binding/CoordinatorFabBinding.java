/*
 * Resolves the views of a CoordinatorLayout-rooted layout and hands them to FabListBinding. It
 * holds no variables or listeners, so its bind pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CoordinatorFabBinding extends FabListBinding {
    /**
     * Eleven view IDs fill slots 1 to 11; slot 0 is the root, so mapBindings is given 12 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362316, 1);
        sViewsWithIds.put(2131362674, 2);
        sViewsWithIds.put(2131362690, 3);
        sViewsWithIds.put(2131362539, 4);
        sViewsWithIds.put(2131362604, 5);
        sViewsWithIds.put(2131362707, 6);
        sViewsWithIds.put(2131362881, 7);
        sViewsWithIds.put(2131362882, 8);
        sViewsWithIds.put(2131362888, 9);
        sViewsWithIds.put(2131362710, 10);
        sViewsWithIds.put(2131362200, 11);
    }

    public CoordinatorFabBinding(View root) {
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private CoordinatorFabBinding(View root, Object[] bindings) {
        // FabListBinding's parameters run fab, title, back button, menu button, list, empty text,
        // summary, count; here they are slots 11, 4, 5, 3, 6, 10, 8 and 9.
        super(root, (FloatingActionButton) bindings[11], (TextView) bindings[4], (ImageButton) bindings[5],
                (ImageButton) bindings[3], (RecyclerView) bindings[6], (TextView) bindings[10],
                (TextView) bindings[8], (TextView) bindings[9]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Bit 1 is the only flag this class sets.
        synchronized (this) {dirtyFlags = 1L;}
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so this only clears the flag. hasPendingBindings then reports
        // false until invalidateAll sets bit 1 again.
        synchronized (this) {this.dirtyFlags = 0L;}
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
