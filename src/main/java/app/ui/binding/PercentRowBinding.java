/*
 * Fills a report row with a ReportRow's formatted amount, its label, and its value joined with "%"
 * through FileNameUtils.concat. executeBindings takes and clears the dirty flags under a lock,
 * then computes all three strings. It writes them when bit 0x1 or 0x2 was set; here only the
 * constructor and invalidateAll set bits, each to 0x2.
 */
package app.ui.binding;

import app.ui2.FileNameUtils;
import app.ui2.ReportRow;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import format.CurrencyFormatter;

public final class PercentRowBinding extends BaseIconItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public PercentRowBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private PercentRowBinding(View root, Object[] tags) {
        // Slot 2 becomes mTitle, 1 becomes mValue, 3 becomes mStatus, 5 becomes mIcon and 4
        // becomes mDate. Only the three text slots 1 to 3 are bound.
        super(root, (TextView) tags[2], (ImageView) tags[5],
              (TextView) tags[1], (TextView) tags[4],
              (TextView) tags[3]);
        this.mDirtyFlags = -1L;
        mTitle.setTag((Object) null);
        mValue.setTag((Object) null);
        LinearLayout layout = (LinearLayout) tags[0];
        layout.setTag((Object) null);
        mStatus.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        View root = getRoot();
        String label;
        String percent;
        String amount;
        long mask;
        // Both numbers stay 0.0 when there is no row, so the amount and percent views still
        // receive formatted zeros while the label receives null.
        double amountValue = 0.0;
        double percentValue = 0.0;
        synchronized (this) {
            mask = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReportRow row = mItem;
        if ((mask & 3) != 0) {
            if (row != null) {
                label = row.label;
                amountValue = row.amount;
                percentValue = row.value;
            } else {
                label = null;
            }
            amount = CurrencyFormatter.format(amountValue, root.getContext());
            String formattedPercent = CurrencyFormatter.format(percentValue, root.getContext());
            percent = FileNameUtils.concat(formattedPercent, "%");
        } else {
            amount = null;
            label = null;
            percent = null;
        }

        if ((mask & 0x3L) != 0) {
            // mTitle gets the amount and mValue gets the label, which matches the base's alias
            // labelView = mValue.
            CurrencyFormatter.bindText(mTitle, amount);
            CurrencyFormatter.bindText(mValue, label);
            CurrencyFormatter.bindText(mStatus, percent);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the date and icon slots are found by view id; the root and the three bound texts
        // are not in this table.
        sViewsWithIds.put(2131362081, 4);
        sViewsWithIds.put(2131362051, 5);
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
