package app.ui.binding;

import app.format.CurrencyFormatter;
import app.ui2.NamedAmount2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseBinding;

/**
 * Реализация привязки данных для элемента списка рассматриваемых позиций
 */
public final class PriceItemBindingImpl extends BaseBinding {

    public NamedAmount2 item;
    /**
     * Only bits 0 and 1 (mask 0x3) cause views to be written. Any other bit is cleared by a pass
     * without effect.
     */
    public long dirtyFlags = -1L;
    public final TextView nameView;
    public final TextView priceView;

    /**
     * Создает новый экземпляр привязки данных.
     * @param root Корневой view для привязки
     */
    public PriceItemBindingImpl(View root) {
        Object[] bindings = BaseBinding.mapBindings(root, 3, null);
        super(root, 0, null);
        ((LinearLayout) bindings[0]).setTag(null);
        nameView = (TextView) bindings[1];
        nameView.setTag(null);
        priceView = (TextView) bindings[2];
        priceView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x2 passes the 0x3 mask, so the first pass writes both texts even before item is
            // set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copied and cleared under the lock, so bits set while binding runs remain for the
            // next pass.
            flags = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        // Read once, so both texts come from the same item even if the field is replaced during
        // the pass.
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
                // A null item shows no name, and its price is the text formatted from 0.0.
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
}
