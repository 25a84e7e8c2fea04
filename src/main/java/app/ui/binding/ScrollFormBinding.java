/*
 * Concrete AbstractEditFormBinding that maps thirty-seven view slots: thirty-six from the id table
 * plus the root in slot 0. It passes thirty-one of them to the base class in the order that
 * constructor expects. The layout carries no data variables, so executeBindings only clears bit
 * 0x1. What the class provides is typed references, looked up once, that let the screen's code
 * reach each field, input layout and button without findViewById.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding extends AbstractEditFormBinding  {

    /**
     * Slot numbers run from 1 to 36 with no gaps, one per id; mapBindings puts each view it finds
     * into its slot, and an id missing from the inflated layout leaves that slot null.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361962, 1);
        sViewsWithIds.put(2131362876, 2);
        sViewsWithIds.put(2131361900, 3);
        sViewsWithIds.put(2131362272, 4);
        sViewsWithIds.put(2131362745, 5);
        sViewsWithIds.put(2131362181, 6);
        sViewsWithIds.put(2131361954, 7);
        sViewsWithIds.put(2131361953, 8);
        sViewsWithIds.put(2131362052, 9);
        sViewsWithIds.put(2131362050, 10);
        sViewsWithIds.put(2131362816, 11);
        sViewsWithIds.put(2131362815, 12);
        sViewsWithIds.put(2131362663, 13);
        sViewsWithIds.put(2131362662, 14);
        sViewsWithIds.put(2131362613, 15);
        sViewsWithIds.put(2131362612, 16);
        sViewsWithIds.put(2131362038, 17);
        sViewsWithIds.put(2131362294, 18);
        sViewsWithIds.put(2131362110, 19);
        sViewsWithIds.put(2131362689, 20);
        sViewsWithIds.put(2131362109, 21);
        sViewsWithIds.put(2131362603, 22);
        sViewsWithIds.put(2131362036, 23);
        sViewsWithIds.put(2131362869, 24);
        sViewsWithIds.put(2131362716, 25);
        sViewsWithIds.put(2131362714, 26);
        sViewsWithIds.put(2131362713, 27);
        sViewsWithIds.put(2131362719, 28);
        sViewsWithIds.put(2131362712, 29);
        sViewsWithIds.put(2131362231, 30);
        sViewsWithIds.put(2131361989, 31);
        sViewsWithIds.put(2131362718, 32);
        sViewsWithIds.put(2131362030, 33);
        sViewsWithIds.put(2131362666, 34);
        sViewsWithIds.put(2131362054, 35);
        sViewsWithIds.put(2131362734, 36);
    }
    public long mDirtyFlags = -1L;

    public ScrollFormBinding(View root) {
        this(root, mapBindings(null, root, 37, null, sViewsWithIds));
    }
    /**
     * Each cast must match the widget in the layout; a slot holding a different view type throws
     * ClassCastException here, when the binding is built.
     */
    private ScrollFormBinding(View root, Object[] bindings) {
        super(root,
            (TextInputEditText) bindings[8],
            (TextInputLayout) bindings[7],
            (ImageView) bindings[31],
            (ImageButton) bindings[23],
            (TextView) bindings[17],
            (TextInputEditText) bindings[10],
            (TextInputLayout) bindings[9],
            (TextView) bindings[35],
            (TextView) bindings[21],
            (FrameLayout) bindings[30],
            (TextView) bindings[4],
            (TextView) bindings[18],
            (RelativeLayout) bindings[0],
            (ImageButton) bindings[22],
            (AutoCompleteTextView) bindings[16],
            (TextInputLayout) bindings[15],
            (TextInputEditText) bindings[14],
            (TextInputLayout) bindings[13],
            (TextView) bindings[34],
            (ImageButton) bindings[20],
            (ImageButton) bindings[29],
            (TextView) bindings[27],
            (TextView) bindings[25],
            (ImageButton) bindings[32],
            (TextView) bindings[28],
            (TextView) bindings[36],
            (TextInputEditText) bindings[12],
            (TextInputLayout) bindings[11],
            (TextView) bindings[24],
            (ImageButton) bindings[19],
            (Toolbar) bindings[2]
            );
        this.headerLayout.setTag(null);

        // Setting the root tag lets DataBindingUtil.getBinding find this binding again from the
        // root view.
        setRootTag(root);
        synchronized(this) {
                // 0x1 keeps hasPendingBindings true until the first pass, which tests no bits and
                // writes nothing to the views.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // this layout has no bound variables
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
