/*
 * Holds the views of an icon row together with the ReportRow it shows; subclasses fill them from
 * mItem in executeBindings. Three of the views can also be reached under a second name.
 */
package app.ui.binding;

import app.ui2.ReportRow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIconItemBinding extends ViewDataBinding {
    public ReportRow mItem;
    public final TextView mStatus;
    public final TextView mTitle;
    public final ImageView mIcon;
    public final TextView mValue;
    public final TextView mDate;
    // EntryListAdapter's category rows read the label, icon and colour dot under these names.
    public final TextView labelView, colorView;
    public final ImageView iconView;

    public BaseIconItemBinding(View root, TextView title, ImageView icon, TextView value, TextView date, TextView status) {
        super(null, root, 0);
        mTitle = title;
        mIcon = icon;
        mValue = value;
        mDate = date;
        mStatus = status;
        // The aliases are the same objects, not copies of them: labelView is the value view,
        // iconView is the icon view and colorView is the date view.
        labelView = mValue; iconView = mIcon; colorView = mDate;
    }
}
