/*
 * Holds the views of one today's-reminder row and the entry it shows; five of the views also
 * answer to a second name. The constructor stores everything once, and only item can change
 * afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui2.EntryRecord;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one row of today's reminders (today_reminder_item).
 */
public abstract class DatedRowBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView dateView;
    public final TextView amountView;
    public final ImageView billIcon;
    public final TextView categoryView;
    public final View colorView;
    public final TextView dateValueView;
    public final ImageView editIcon;
    public final TextView remarksView;
    public final TextView subtitleView;

    /**
     * Null until a caller assigns it; the constructor leaves it unset.
     */
    public EntryRecord item;
    // EntryListAdapter reads the colour strip, the attachment icon, the repeat label and the
    // due-today badge with the date beside it under these names.
    public final View backgroundView;
    public final ImageView noteView, todayBadge;
    public final TextView labelView, dateText;

    /**
     * Seven parameters are TextViews, so their order must match the caller's; a swap still
     * compiles and shows the wrong text.
     */
    public DatedRowBinding(View root, TextView titleView, TextView dateView, TextView amountView, ImageView billIcon, TextView categoryView, View colorView, TextView dateValueView, ImageView editIcon, TextView remarksView, TextView subtitleView) {
        super(null, root, 0);
        this.titleView = titleView;
        this.dateView = dateView;
        this.amountView = amountView;
        this.billIcon = billIcon;
        this.categoryView = categoryView;
        this.colorView = colorView;
        this.dateValueView = dateValueView;
        this.editIcon = editIcon;
        this.remarksView = remarksView;
        this.subtitleView = subtitleView;
        // The aliases take the parameters just stored, so each names the same view: backgroundView
        // is colorView, noteView is billIcon, labelView is dateValueView, todayBadge is editIcon
        // and dateText is dateView.
        backgroundView = colorView; noteView = billIcon; labelView = dateValueView; todayBadge = editIcon; dateText = dateView;
    }
}
