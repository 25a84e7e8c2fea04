/*
 * Builds an edit form binding from eleven located views and hands eight of them to the parent
 * constructor by position. It binds no data: the dirty flag only records that a rebind was
 * requested, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.ViewDataBinding;

public final class EditFormBindingImpl extends AbstractEditFormBase {

    /**
     * Slots 1 to 10 are reached through these view ids; slot 0, which the constructor casts to
     * RelativeLayout, is not listed.
     */
    public static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEX_BY_ID.put(2131361962, 1);
        VIEW_INDEX_BY_ID.put(2131362876, 2);
        VIEW_INDEX_BY_ID.put(2131362747, 3);
        VIEW_INDEX_BY_ID.put(2131361955, 4);
        VIEW_INDEX_BY_ID.put(2131361953, 5);
        VIEW_INDEX_BY_ID.put(2131362667, 6);
        VIEW_INDEX_BY_ID.put(2131362109, 7);
        VIEW_INDEX_BY_ID.put(2131362869, 8);
        VIEW_INDEX_BY_ID.put(2131362612, 9);
        VIEW_INDEX_BY_ID.put(2131362733, 10);
    }

    public EditFormBindingImpl(View root) {
        this(root, mapBindings(null, root, 11, null, VIEW_INDEX_BY_ID));
    }

    private EditFormBindingImpl(View root, Object[] bindings) {
        // Size 11 covers slots 0 to 10. Each cast throws ClassCastException if the view in that
        // slot has another type.
        // Arguments are positional, and slot 8 as a TextView and slot 2 as the Toolbar follow
        // editButton.
        super(root, (EditText) bindings[5], (TextView) bindings[7], (RelativeLayout) bindings[0], (EditText) bindings[9], (TextView) bindings[6], (Button) bindings[10],
                (TextView) bindings[8], (Toolbar) bindings[2]);
        this.containerLayout.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from that
        // view later.
        setRootTag(root);
        synchronized (this) {
            // Start pending so the first requested pass runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The pass writes no view; after it, hasPendingBindings returns false until invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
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
