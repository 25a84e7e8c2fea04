/*
 * Binds a LabelItem's name into the label of an icon row; the image button is located and stored
 * but receives no data. The dirty word, guarded by the instance lock, is set by the constructor
 * and invalidateAll and cleared at the start of each pass.
 */
package app.ui.binding;

import app.ui2.LabelItem;

import app.format.CurrencyFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.databinding.ViewDataBinding;

public final class IconItemBindingImpl extends AbstractIconItemBinding {

    public static final SparseIntArray views = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Only the image button, in slot 2, is found by id; the label is slot 1 and the row layout
        // slot 0.
        views.put(2131362268, 2);
    }

    public IconItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, views));
    }

    private IconItemBindingImpl(View root, Object[] bindings) {
        super(root,
                (ImageButton) bindings[2],
                (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);

        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // item is a plain field, so assigning it marks nothing dirty; call invalidateAll
        // afterwards to rewrite the label.
        LabelItem item = this.item;
        long dirtyFlags = flags & 0x3L;
        // A null item yields a null name, which is passed to bindText unchanged.
        String name = dirtyFlags != 0 && item != null ? item.name : null;

        if (dirtyFlags != 0) {
            CurrencyFormatter.bindText(labelView, name);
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
            dirtyFlags = 0x2L;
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
