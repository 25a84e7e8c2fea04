/*
 * Shows one EntryRecord in a card: its category, its notes, and a date and a time derived from the
 * same timestamp. setItem stores the record and marks the binding dirty. Later, executeBindings
 * snapshots and clears the flags under a lock, formats the values and writes the four texts.
 * Either of the two low bits causes a full rebind.
 */
package app.ui.binding;

import app.ui2.EntryRecord;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.common.DateFormatUtils;
import format.CurrencyFormatter;

public final class DetailCardBinding extends BaseDetailCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /** This class's names for the category, note, date and time texts (the base's categoryView, noteView, dateView, timeView). */
    private final TextView mNotes;
    private final TextView mDate;
    private final TextView mCategory;
    private final TextView mTime;

    public DetailCardBinding(View root) {
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private DetailCardBinding(View root, Object[] tags) {
        // Slots 1 to 4 are passed to the base and are also kept in this class's own fields below,
        // so both names refer to the same four views.
        super(root, (FrameLayout) tags[5], (ImageView) tags[11],
              (ImageView) tags[6], (TextView) tags[1],
              (TextView) tags[8], (TextView) tags[9],
              (TextView) tags[7], (TextView) tags[3],
              (TextView) tags[10], (TextView) tags[2],
              (TextView) tags[4]);
        this.mDirtyFlags = -1L;
        mNotes = (TextView) tags[2];
        mDate = (TextView) tags[3];
        mCategory = (TextView) tags[1];
        mTime = (TextView) tags[4];
        mNotes.setTag((Object) null);
        mDate.setTag((Object) null);
        CardView view = (CardView) tags[0];
        view.setTag((Object) null);
        mCategory.setTag((Object) null);
        mTime.setTag((Object) null);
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
        String category;
        String formattedDate;
        String memo;
        String formattedTime;
        long mask;
        // The timestamp stays 0 when no record is set, so the date and time texts are still
        // formatted from timestamp 0 rather than cleared.
        long timestamp = 0L;
        // The flags are read and reset in one locked step. A setItem that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            mask = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EntryRecord record = item;
        if ((mask & 3) != 0) {
            if (record != null) {
                timestamp = record.date;
                category = record.category;
                memo = record.notes;
            } else {
                category = null;
                memo = null;
            }
            formattedDate = DateFormatUtils.formatDate(getRoot().getContext(), timestamp);
            formattedTime = CurrencyFormatter.formatTime(getRoot().getContext(), timestamp);
        } else {
            category = null;
            memo = null;
            formattedDate = null;
            formattedTime = null;
        }
        // This test repeats the one above, so the texts are written exactly when their values were
        // computed.
        if ((mask & 0x3L) != 0) {
            CurrencyFormatter.bindText(mNotes, memo);
            CurrencyFormatter.bindText(mDate, formattedDate);
            CurrencyFormatter.bindText(mCategory, category);
            CurrencyFormatter.bindText(mTime, formattedTime);
        }
    }

    @Override
    public final void setItem(EntryRecord record) {
        // The record is assigned before the flags change, so the next executeBindings reads it.
        // invalidateAll then replaces the mask with 0x2, which still passes the (mask & 3) test.
        item = record;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        invalidateAll();
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 to 11 are found by view id. Slots 0 to 4 (the root card and the four bound
        // texts) are not listed here, and their tags are cleared in the constructor.
        sViewsWithIds.put(2131362269, 5);
        sViewsWithIds.put(2131362262, 6);
        sViewsWithIds.put(2131362056, 7);
        sViewsWithIds.put(2131361956, 8);
        sViewsWithIds.put(2131361982, 9);
        sViewsWithIds.put(2131362614, 10);
        sViewsWithIds.put(2131361989, 11);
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
