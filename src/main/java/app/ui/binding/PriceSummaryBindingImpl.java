package app.ui.binding;

import app.format.CurrencyFormatter;
import app.ui2.CategoryTotal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseBinding;

public final class PriceSummaryBindingImpl extends BaseBinding {

    /**
     * Holds the whole CategoryTotal. executeBindings reads its total and name.
     */
    public CategoryTotal amount;
    public final TextView titleView;
    public final TextView subtitleView;
    public long dirtyFlags = -1L;

    public PriceSummaryBindingImpl(View root) {
        Object[] bindings = BaseBinding.mapBindings(root, 3, null);
        TextView amountView = (TextView) bindings[2];
        TextView nameView = (TextView) bindings[1];
        super(root, 0, null);
        // Slot 2 becomes titleView and slot 1 subtitleView, so the amount appears in titleView and
        // the name in subtitleView.
        this.titleView = amountView;
        this.subtitleView = nameView;

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        synchronized (this) {
            // 0x2 passes the 0x3 mask, so the first pass writes both texts even before an item is
            // set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String name = null;
        long flags;

        synchronized (this) {
            flags = dirtyFlags;
            // Copied and cleared under the lock, so bits set while binding runs remain for the
            // next pass.
            dirtyFlags = 0;
        }

        double amountVal = 0.0;
        CategoryTotal item = this.amount;
        String formattedAmount = null;
        long dirtyFlags = flags & 0x3L;

        if (dirtyFlags != 0) {
            // With no item, the name stays null and the amount text is formatted from 0.0.
            if (item != null) {
                amountVal = item.total;
                name = item.name;
            }
            formattedAmount = CurrencyFormatter.formatAmount(amountVal, root.getContext());
        }

        if (dirtyFlags != 0) {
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
}
