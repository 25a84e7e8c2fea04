/*
 * Binds a LabeledTime to a checkbox row: the constructor locates the views, and executeBindings
 * writes the formatted time into titleView and the name into subtitleView. A dirty word guarded by
 * the instance lock records whether a pass is due; the constructor and invalidateAll set it and
 * request a rebind, and executeBindings clears it before writing.
 */
package app.ui.binding;

import app.format.CurrencyFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.databinding.ViewDataBinding;

public final class CheckItemBindingImpl extends AbstractCheckItemBinding {

    public static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Only the checkbox is found by id, in slot 3; mapBindings fills slots 0 to 2 without this
        // table.
        VIEW_INDEX_BY_ID.put(2131362070, 3);
    }

    public CheckItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 4, null, VIEW_INDEX_BY_ID));
    }

    private CheckItemBindingImpl(View root, Object[] bindings) {
        super(root,
                (CheckBox) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );

        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so this bit alone
            // makes the next pass format and write.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        long time;
        synchronized (this) {
            flags = dirtyFlags;
            time = 0L;
            dirtyFlags = 0;
        }

        // Assigning item marks nothing dirty, so a caller must call invalidateAll after changing
        // it or the views keep their old text.
        app.ui2.LabeledTime item = this.item;
        long dirtyFlags = flags & 0x3L;
        String timeFormatted = null;
        String name = null;

        if (dirtyFlags != 0) {
            // With a null item, time stays 0 and name null, so titleView shows formatTime of 0 and
            // subtitleView gets null.
            if (item != null) {
                name = item.name;
                time = item.time;
            }
            timeFormatted = CurrencyFormatter.formatTime(getRoot().getContext(), time);
        }

        if (dirtyFlags != 0) {
            CurrencyFormatter.bindText(titleView, timeFormatted);
            CurrencyFormatter.bindText(subtitleView, name);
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
