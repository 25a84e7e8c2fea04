/*
 * Binds a CategoryTotal, held in the field named amount, into a summary row: the formatted total
 * goes to titleView and the name to subtitleView. A dirty word guarded by the instance lock
 * decides whether executeBindings writes, and the constructor and invalidateAll both set it.
 */
package app.ui.binding;

import app.format.CurrencyFormatter;
import app.ui2.CategoryTotal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.databinding.ViewDataBinding;

public final class PriceSummaryBindingImpl extends ViewDataBinding {

    public CategoryTotal amount;
    public final TextView titleView;
    public final TextView subtitleView;
    public long dirtyFlags = -1L;

    public PriceSummaryBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private PriceSummaryBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        // titleView takes slot 2 and subtitleView slot 1.
        this.titleView = (TextView) bindings[2];
        this.subtitleView = (TextView) bindings[1];

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        View root = getRoot();
        String name = null;
        long flags;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        double amountVal = 0.0;
        // Assigning amount alone marks nothing dirty; call invalidateAll afterwards.
        CategoryTotal item = this.amount;
        String formattedAmount = null;
        long dirtyFlags = flags & 0x3L;

        if (dirtyFlags != 0) {
            // A null item leaves amountVal at 0.0 and name null, so titleView shows formatAmount
            // of 0.0 and subtitleView gets null.
            if (item != null) {
                amountVal = item.total;
                name = item.name;
            }
            formattedAmount = CurrencyFormatter.formatAmount(amountVal, root.getContext());
        }

        if (dirtyFlags != 0) {
            // Both views are written together whenever a pass runs with bit 0 or bit 1 set.
            CurrencyFormatter.bindText(titleView, formattedAmount);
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
