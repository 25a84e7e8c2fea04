/*
 * Fills two text views of a row from the EntryRecord held in mItem. The record's date, formatted
 * by DateFormatUtils, goes into noteView, and its category goes into titleView. The constructor
 * maps six view slots, clears their binding tags and marks bit 0x2 dirty, so the first
 * executeBindings pass writes both texts; invalidateAll marks the same bit again later.
 */
package app.ui.binding;

import A4.CurrencyFormatter;
import app.common.DateFormatUtils;
import app.ui2.EntryRecord;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class DetailTextBinding extends FiveTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362056, 3);
        sViewsWithIds.put(2131361956, 4);
        sViewsWithIds.put(2131362614, 5);
    }
    /**
     * Starts as all ones, and the constructor then narrows it to 0x2, the only bit that the 0x3
     * mask in executeBindings ever sees set.
     */
    public long mDirtyFlags = -1L;

    public DetailTextBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private DetailTextBinding(View root, Object[] bindings) {
        super(root,
            (TextView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[1],
            (TextView) bindings[5],
            (TextView) bindings[2]
            );
        this.noteView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);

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
        // Nothing here marks the flags when mItem changes, so a caller that assigns mItem needs
        // invalidateAll before the new record is shown.
        EntryRecord item = mItem;
        String date = null;
        long time = 0;
        String remarks = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    time = item.date;
                    remarks = item.category;
                }

                // Runs even when item is null, so an absent record still formats time 0 instead of
                // leaving the date empty.
                date = DateFormatUtils.formatDate(getRoot().getContext(), time);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CurrencyFormatter.setText(this.noteView, date);
            CurrencyFormatter.setText(this.titleView, remarks);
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
