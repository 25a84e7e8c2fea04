/*
 * Binds a NamedAmount2 into a two-text row: the name goes to nameView, and the amount, formatted
 * with the root view's context, goes to priceView. The three views are located without an id
 * table, and a dirty word guarded by the instance lock tells executeBindings when to write.
 */
package app.ui.binding;

import app.format.CurrencyFormatter;
import app.ui2.NamedAmount2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.databinding.ViewDataBinding;

/**
 * Реализация привязки данных для элемента списка рассматриваемых позиций
 */
public final class PriceItemBindingImpl extends ViewDataBinding {

    public NamedAmount2 item;
    public long dirtyFlags = -1L;
    public final TextView nameView;
    public final TextView priceView;

    /**
     * Создает новый экземпляр привязки данных.
     * @param root Корневой view для привязки
     */
    public PriceItemBindingImpl(View root) {
        // No id table is passed, so mapBindings locates slots 0 to 2 on its own.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private PriceItemBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        nameView = (TextView) bindings[1];
        nameView.setTag(null);
        priceView = (TextView) bindings[2];
        priceView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask that executeBindings tests, so the first pass writes
            // both views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        View root = getRoot();
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        // Setting item directly marks nothing dirty; invalidateAll must follow for the row to show
        // the new values.
        NamedAmount2 item = this.item;
        final long dirtyFlags = flags & 0x3L;
        String nameText = null;
        String countText;
        if (dirtyFlags != 0) {
            double amount;
            if (item != null) {
                nameText = item.name;
                amount = item.amount;
            } else {
                amount = 0.0;
            }
            countText = CurrencyFormatter.formatAmount(amount, root.getContext());
        } else {
            countText = null;
        }

        if (dirtyFlags != 0) {
            CurrencyFormatter.bindText(nameView, nameText);
            CurrencyFormatter.bindText(priceView, countText);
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
