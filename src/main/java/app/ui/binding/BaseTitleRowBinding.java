/*
 * Holds the views of one reminder row and the entry it shows, and gives three of the views a
 * second name for callers. The constructor stores each view and derives the aliases from the same
 * arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui2.EntryRecord;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one row of the reminder list (all_reminder_item).
 */
public abstract class BaseTitleRowBinding extends ViewDataBinding {
    public final TextView mCategory;
    public final TextView amountView;
    public final ImageView actionButton;
    public final TextView labelView;
    public final View colorView;
    public final TextView dateView;
    public final TextView mSubcategory;
    public final TextView mNotes;

    /**
     * Public and not set by the constructor, so it is null until a caller assigns it.
     */
    public EntryRecord item;
    // EntryListAdapter reads the attachment icon, the title and the colour strip under these names.
    public final ImageView noteView;
    public final TextView titleView;
    public final View backgroundView;

    public BaseTitleRowBinding(View root, TextView mCategory, TextView amountView, ImageView actionButton, TextView labelView, View colorView, TextView dateView, TextView mSubcategory, TextView mNotes) {
        super(null, root, 0);
        this.mCategory = mCategory;
        this.amountView = amountView;
        this.actionButton = actionButton;
        this.labelView = labelView;
        this.colorView = colorView;
        this.dateView = dateView;
        this.mSubcategory = mSubcategory;
        this.mNotes = mNotes;
        // Here the bare names are the constructor parameters, which shadow the fields, so each
        // alias gets the view just stored: noteView is actionButton, titleView is mCategory and
        // backgroundView is colorView.
        noteView = actionButton; titleView = mCategory; backgroundView = colorView;
    }
}
