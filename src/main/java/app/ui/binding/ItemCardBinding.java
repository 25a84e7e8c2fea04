/*
 * Binds an EntryRecord to a card row. The category goes to titleView, the notes to subtitleView
 * and reminderInterval to remarksView, and subtitleView is shown only when the notes have
 * non-whitespace text. The constructor maps eleven slots, seven of them through the id table,
 * passes ten views to DatedRowBinding and sets bit 0x2, so the first executeBindings writes
 * everything; invalidateAll sets that bit again for later changes.
 */
package app.ui.binding;

import A4.CurrencyFormatter;
import app.ui2.EntryRecord;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class ItemCardBinding extends DatedRowBinding  {

    /**
     * Covers slots 4 to 10; slots 0 to 3 have no entry here and come from binding tags in the
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362081, 4);
        sViewsWithIds.put(2131362111, 5);
        sViewsWithIds.put(2131362056, 6);
        sViewsWithIds.put(2131361956, 7);
        sViewsWithIds.put(2131361989, 8);
        sViewsWithIds.put(2131362179, 9);
        sViewsWithIds.put(2131361938, 10);
    }
    /**
     * Starts at -1L, then the constructor narrows it to 0x2, the bit the 0x3 mask picks up.
     */
    public long mDirtyFlags = -1L;

    public ItemCardBinding(View root) {
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }
    private ItemCardBinding(View root, Object[] bindings) {
        super(root
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.remarksView.setTag(null);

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
        // Reads item from the superclass field rather than from a variable, because setVariable
        // refuses every id; a changed record shows only after invalidateAll.
        EntryRecord item = this.item;
        String note = null;
        String remarks = null;
        int infoViewVISIBLEInfoViewGONE = 0;
        boolean infoViewIsEmpty;
        String leadItem = null;

        if ((dirtyFlags & 0x3L) != 0) {
                String trimmedNote = null;
                if (item != null) {
                    note = item.notes;
                    remarks = item.reminderInterval;
                    leadItem = item.category;
                }

                // Trims a copy only for the emptiness test; subtitleView still receives the
                // untrimmed note.
                if (note != null) {
                    trimmedNote = note.trim();
                }
                // Worked cases: null notes leave trimmedNote null, and "  " trims to "", so both
                // count as empty and the view goes GONE; " rent " is not empty, so it stays
                // VISIBLE and shows " rent ".
                infoViewIsEmpty = TextUtils.isEmpty(trimmedNote);

                if((dirtyFlags & 0x3L) != 0) {
                    if(infoViewIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // the detail line is hidden when it holds only whitespace
                infoViewVISIBLEInfoViewGONE = ((infoViewIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all three texts are null, and subtitleView is hidden because the
            // null note counts as empty.
            CurrencyFormatter.setText(this.titleView, leadItem);
            CurrencyFormatter.setText(this.subtitleView, note);
            this.subtitleView.setVisibility(infoViewVISIBLEInfoViewGONE);
            CurrencyFormatter.setText(this.remarksView, remarks);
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
