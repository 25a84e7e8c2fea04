/*
 * Holds the views of one account-list transaction card and the entry it displays. Two entry points
 * write the displayed entry: setEntry here, and setItem, which a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui2.EntryRecord;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one transaction row of the account lists (all_accounts_trans_single). entry is the row\nthe card shows; DetailCardBinding reads it when bindings run.
 */
public abstract class BaseDetailCardBinding extends ViewDataBinding {
    /** Sets the row's entry and rebinds, as the generated setter does. */
    public void setEntry(app.ui2.EntryRecord entry) {
        // Writes the field directly instead of going through setItem; invalidateAll then marks
        // every binding dirty, so the next pass redraws all views from the new entry.
        this.item = entry;
        invalidateAll();
    }

    public final FrameLayout menuButton;
    public final ImageView attachmentIcon;
    public final ImageView iconView;
    public final TextView categoryView;
    public final TextView amountView;
    public final TextView balanceView;
    public final TextView subcategoryView;
    public final TextView dateView;
    public final TextView paymentView;
    public final TextView noteView;
    public final TextView timeView;

    /**
     * Stays null until an entry is set; the constructor never assigns it.
     */
    public EntryRecord item;

    public abstract void setItem(EntryRecord item);

    public BaseDetailCardBinding(View root, FrameLayout menuButton, ImageView attachmentIcon, ImageView iconView, TextView categoryView, TextView amountView, TextView balanceView, TextView subcategoryView, TextView dateView, TextView paymentView, TextView noteView, TextView timeView) {
        super(null, root, 0);
        this.menuButton = menuButton;
        this.attachmentIcon = attachmentIcon;
        this.iconView = iconView;
        this.categoryView = categoryView;
        this.amountView = amountView;
        this.balanceView = balanceView;
        this.subcategoryView = subcategoryView;
        this.dateView = dateView;
        this.paymentView = paymentView;
        this.noteView = noteView;
        this.timeView = timeView;
    }
}
