/*
 * Builds a dialog binding by locating ten views and passing eight of them, by slot, to the
 * parent's fields. No data is bound: executeBindings only clears the dirty flag, so the flag
 * merely tracks whether a rebind was requested since the last pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

public final class DialogBindingImpl extends AbstractDialogBinding {

    /**
     * Keys are view ids and values are the slots in the array mapBindings returns; slot 0, which
     * is cast to RelativeLayout and kept as check_dialog, is not listed.
     */
    public static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_INDEX_BY_ID.put(2131361962, 1);
        VIEW_INDEX_BY_ID.put(2131362876, 2);
        VIEW_INDEX_BY_ID.put(2131361925, 3);
        VIEW_INDEX_BY_ID.put(2131362109, 4);
        VIEW_INDEX_BY_ID.put(2131362869, 5);
        VIEW_INDEX_BY_ID.put(2131362612, 6);
        VIEW_INDEX_BY_ID.put(2131362030, 7);
        VIEW_INDEX_BY_ID.put(2131362120, 8);
        VIEW_INDEX_BY_ID.put(2131362733, 9);
    }

    public DialogBindingImpl(View root) {
        this(root, mapBindings(null, root, 10, null, VIEW_INDEX_BY_ID));
    }

    private DialogBindingImpl(View root, Object[] bindings) {
        // Size 10 covers slots 0 to 9.
        // By position, slot 3 becomes bodyLayout, 4 messageView, 5 titleView, 6 inputView, 8
        // confirmButton and 9 cancelButton.
        super(root, (FrameLayout) bindings[3], (TextView) bindings[4], (Button) bindings[8], (RelativeLayout) bindings[0],
                (TextInputEditText) bindings[6], (Button) bindings[9], (TextView) bindings[5],
                (Toolbar) bindings[2]);
        // Slots 1 and 7 are only cast, which checks their types, and are not kept.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        LinearLayout containerLayout = (LinearLayout) bindings[7];
        this.check_dialog.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from data, so clearing the flag is the whole pass.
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
