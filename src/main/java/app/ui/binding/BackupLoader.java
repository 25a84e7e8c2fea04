/*
 * Holds the views of one transaction row and the EntryRecord the row shows, for a subclass to
 * bind. The constructor stores each view and then gives three of them a second name; the aliases
 * are the same objects, not copies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui2.EntryRecord;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one transaction row of the transaction list (entry_item).
 */
public abstract class BackupLoader extends ViewDataBinding {
    public final FrameLayout iconLayout;
    public final ImageView attachmentIcon;
    public final ImageView iconView;
    public final TextView balanceView;
    public final TextView categoryView;
    public final TextView creditView;
    public final TextView dateView;
    public final TextView debitView;
    public final TextView descriptionView;
    public final TextView noteView;
    public final TextView timeView;

    /**
     * This field is public and not final, and assigning it triggers nothing in this class.
     */
    public EntryRecord item;
    // Java callers read these views under their own names.
    public final ImageView labelView;
    public final TextView amountView, titleView;

    public BackupLoader(View root, FrameLayout iconLayout, ImageView attachmentIcon, ImageView iconView, TextView balanceView, TextView categoryView, TextView creditView, TextView dateView, TextView debitView, TextView descriptionView, TextView noteView, TextView timeView) {
        super(null, root, 0);
        this.iconLayout = iconLayout;
        this.attachmentIcon = attachmentIcon;
        this.iconView = iconView;
        this.balanceView = balanceView;
        this.categoryView = categoryView;
        this.creditView = creditView;
        this.dateView = dateView;
        this.debitView = debitView;
        this.descriptionView = descriptionView;
        this.noteView = noteView;
        this.timeView = timeView;
        // labelView is the attachment icon, amountView the debit text and titleView the category
        // text; creditView has no alias, so code reading amountView never sees the credit figure.
        this.labelView = this.attachmentIcon; this.amountView = this.debitView; this.titleView = this.categoryView;
    }
}
