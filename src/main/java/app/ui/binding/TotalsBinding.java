/*
 * Shows two numbers from the Coordinate in mData as formatted text, each one only when it is
 * greater than zero. executeBindings reads and clears the dirty flags under a lock and derives one
 * bit per number. It then formats only the numbers whose bit is set and writes both texts. Only
 * the constructor and invalidateAll set flags in this class, each to 2.
 */
package app.ui.binding;

import app.ui2.Coordinate;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import format.CurrencyFormatter;

public final class TotalsBinding extends BaseTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public TotalsBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private TotalsBinding(View root, Object[] tags) {
        // Slot 3 becomes mTitle, 2 becomes mSubtitle and 1 becomes mValue. mTitle is passed
        // through but never written in this class.
        super(root, (TextView) tags[3], (TextView) tags[2], (TextView) tags[1]);
        this.mDirtyFlags = -1L;
        mSubtitle.setTag(null);
        mValue.setTag(null);
        LinearLayout layout = (LinearLayout) tags[0];
        layout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        String hintAmount;
        String amountText;
        long mask;
        boolean hasAmount;
        boolean hasMain;
        double mainKey;
        double amountKey;
        synchronized (this) {
            mask = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Coordinate coordinate = mData;
        if ((mask & 3) != 0) {
            if (coordinate != null) {
                // The longitude feeds mSubtitle and the latitude feeds mValue.
                mainKey = coordinate.longitude;
                amountKey = coordinate.latitude;
            } else {
                mainKey = 0;
                amountKey = 0;
            }
            // The test is strictly greater than zero, so 0, negative numbers and NaN all leave
            // their view with null text.
            hasMain = mainKey > 0;
            hasAmount = amountKey > 0;
            if ((mask & 3) != 0) {
                mask |= hasMain ? 0x8L : 0x4L;
            }
            if ((mask & 3) != 0) {
                mask |= hasAmount ? 0x20L : 0x10L;
            }
        } else {
            mainKey = 0;
            amountKey = 0;
            hasMain = false;
            hasAmount = false;
        }
        // Example: a latitude of 12.5 and a longitude of -3 set 0x20 and 0x4, so only 12.5 is
        // formatted. mValue gets that text and mSubtitle gets null.
        amountText = (mask & 0x20L) != 0
                ? CurrencyFormatter.format(amountKey, root.getContext())
                : null;
        hintAmount = (mask & 0x8L) != 0
                ? CurrencyFormatter.format(mainKey, root.getContext())
                : null;
        if ((mask & 0x3L) != 0) {
            if (!hasAmount) {
                amountText = null;
            }
            if (!hasMain) {
                hintAmount = null;
            }
        } else {
            amountText = null;
            hintAmount = null;
        }
        // Both texts are written in the same pass, so a number that drops to zero replaces its old
        // text with null.
        if ((mask & 0x3L) != 0) {
            CurrencyFormatter.bindText(mSubtitle, hintAmount);
            CurrencyFormatter.bindText(mValue, amountText);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is found by view id. Slots 0 to 2 (the root and the two bound texts) have
        // their tags cleared in the constructor.
        sViewsWithIds.put(2131362108, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
