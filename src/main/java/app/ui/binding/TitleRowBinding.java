/*
 * Binds the EntryRecord held in the base's item field into three text views, and gates each pass
 * on the dirty flags. executeBindings reads and clears the flags under a lock and writes only when
 * bit 0x1 or 0x2 was set. Only the constructor and invalidateAll set flags in this class, each to
 * 0x2. Slots 4 to 8 are found by view id and only passed to the base.
 */
package app.ui.binding;

import app.ui2.EntryRecord;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import format.CurrencyFormatter;

/**
 * Binds an EntryRecord's subcategory, category and notes, and hides the subcategory view when the
 * subcategory is only whitespace.
 */
public final class TitleRowBinding extends BaseTitleRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public TitleRowBinding(View root) {
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private TitleRowBinding(View root, Object[] tags) {
        super(root, (TextView) tags[1], (TextView) tags[7],
              (ImageView) tags[8], (TextView) tags[6],
              (View) tags[4], (TextView) tags[5],
              (TextView) tags[3], (TextView) tags[2]);
        // A value of -1 marks every bit dirty until the constructor finishes; 0x2 then requests
        // the first full pass.
        this.mDirtyFlags = -1L;
        mNotes.setTag((Object) null);
        LinearLayout layout = (LinearLayout) tags[0];
        layout.setTag((Object) null);
        mSubcategory.setTag((Object) null);
        mCategory.setTag((Object) null);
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
        long mask;
        int visibility;
        String text;
        String category;
        String notes;
        synchronized (this) {
            mask = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The base's item is read once into a local, so every value below comes from the same
        // record object even if the field is reassigned during the pass.
        EntryRecord record = item;
        if ((mask & 3) != 0) {
            if (record != null) {
                text = record.subcategory;
                category = record.category;
                notes = record.notes;
            } else {
                text = null;
                category = null;
                notes = null;
            }
            // The subcategory is shown as is; only its trimmed form decides visibility
            String trimmed = text != null ? text.trim() : null;
            boolean empty = TextUtils.isEmpty(trimmed);
            if ((mask & 3) != 0) {
                // 0x8 marks an empty trimmed subcategory and 0x4 a non-empty one. These bits live
                // only in this pass's local copy of the mask.
                mask |= empty ? 0x8L : 0x4L;
            }
            // Example: a subcategory of two spaces trims to "", so the view is GONE, yet its text is
            // still set to the two spaces.
            visibility = empty ? View.GONE : View.VISIBLE;
        } else {
            text = null;
            category = null;
            notes = null;
            // The value 0 equals View.VISIBLE. It is never applied, because the write block below
            // needs the same low bits.
            visibility = 0;
        }
        // Notes and category are written as they are, and null values reach bindText unchanged.
        if ((mask & 0x3L) != 0) {
            CurrencyFormatter.bindText(mNotes, notes);
            CurrencyFormatter.bindText(mSubcategory, text);
            mSubcategory.setVisibility(visibility);
            CurrencyFormatter.bindText(mCategory, category);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot. Changing a slot number requires changing the
        // matching tags index in the constructor.
        sViewsWithIds.put(2131362081, 4);
        sViewsWithIds.put(2131362111, 5);
        sViewsWithIds.put(2131362056, 6);
        sViewsWithIds.put(2131361956, 7);
        sViewsWithIds.put(2131361989, 8);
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
