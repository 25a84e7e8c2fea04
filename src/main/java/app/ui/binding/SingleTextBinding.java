/*
 * Writes the name of the EntrySource held in mItem into nameView and nothing else. Bit 0x2 in
 * mDirtyFlags, set by the constructor and by invalidateAll, is what lets executeBindings write,
 * and a null item gives nameView null.
 */
package app.ui.binding;

import A4.CurrencyFormatter;
import androidx.databinding.ViewDataBinding;

import app.ui2.EntrySource;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the name of a EntrySource to one TextView. It has two slots, the root and nameView, and
 * both are filled without an id table.
 */
public final class SingleTextBinding extends ViewDataBinding  {

    public EntrySource mItem;
    public final TextView nameView;
    public long mDirtyFlags;

    public SingleTextBinding(View root) {
        this(root, mapBindings(null, root, 2, null, null));
    }
    private SingleTextBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.nameView = (TextView) bindings[1];
        // The -1 is replaced by 0x2 below, before requestRebind asks for the first pass.
        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);

        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Because setVariable refuses every id, a new EntrySource reaches the view only if mItem
        // is assigned and invalidateAll is called afterwards; assigning mItem alone marks nothing
        // dirty.
        EntrySource item = mItem;
        String itemName1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemName1 = item.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CurrencyFormatter.setText(this.nameView, itemName1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings clears the flags.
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
            mDirtyFlags = 0x2L;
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
