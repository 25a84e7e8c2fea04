/*
 * Holds three text views plus a Coordinate in mData, which a subclass reads on each bind. The
 * views are final and set once here; mData is public and not final, so it is assigned from outside
 * this class.
 */
package app.ui.binding;

import app.ui2.Coordinate;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    public final TextView mSubtitle;
    public final TextView mTitle;
    public final TextView mValue;
    public Coordinate mData;

    public BaseTextBinding(View root, TextView title, TextView subtitle, TextView value) {
        super(null, root, 0);
        mTitle = title;
        mSubtitle = subtitle;
        mValue = value;
    }
}
