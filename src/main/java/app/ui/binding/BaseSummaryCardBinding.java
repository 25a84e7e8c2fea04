/*
 * Holds the views of one budget card plus the row they show, ready for a subclass to bind. The
 * constructor only stores references; nothing is aliased, and only mItem can change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one budget card (budget_single): the category, its budget, what was spent and what is\nleft, with a progress bar.
 */
public abstract class BaseSummaryCardBinding extends ViewDataBinding {
    public final TextView mAddress;
    public final ImageButton actionButton;
    public final ImageView iconView;
    public final FrameLayout cardLayout;
    public final TextView mLatitude;
    public final TextView remainingText;
    public final ProgressBar progressBar;
    public final TextView perPeriodText;
    public final TextView mLongitude;
    /** The budget row shown; SummaryCardBinding binds its name and amounts. */
    public app.ui2.LocationData mItem;

    /**
     * Five parameters are TextViews, so mAddress, mLatitude, remainingText, perPeriodText and
     * mLongitude must arrive in exactly this order, or the wrong text lands in each.
     */
    public BaseSummaryCardBinding(View root, TextView mAddress, ImageButton actionButton, ImageView iconView, FrameLayout cardLayout, TextView mLatitude, TextView remainingText, ProgressBar progressBar, TextView perPeriodText, TextView mLongitude) {
        // There is no binding component and there are zero observed local fields.
        super(null, root, 0);
        this.mAddress = mAddress;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.cardLayout = cardLayout;
        this.mLatitude = mLatitude;
        this.remainingText = remainingText;
        this.progressBar = progressBar;
        this.perPeriodText = perPeriodText;
        this.mLongitude = mLongitude;
    }
}
