package app.ui.binding;

import A4.CurrencyFormatter;
import V.BaseBinding;
import V2.QueryParams;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the name of a QueryParams to one TextView. It has two slots, the root and nameView, and
 * both are filled without an id table.
 */
public final class SingleTextBinding extends BaseBinding  {

    public QueryParams mItem;
    public final TextView nameView;
    public long mDirtyFlags;

    public SingleTextBinding(View root) {
        this(root, mapBindings(root, 2, null));
    }
    private SingleTextBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.nameView = (TextView) bindings[1];
        // Set to -1 after super(...) returns, then replaced by 0x2 below. Either value counts as
        // pending.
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
        QueryParams item = mItem;
        String itemName1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // A null item leaves the name null, and null is passed on to setText as is.
                    itemName1 = item.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CurrencyFormatter.setText(this.nameView, itemName1);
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
}
