/*
 * Abstract holder for a layout with a toolbar, a title text and a content layout, plus the
 * RestoreFilePickCallback that a subclass hands to its click listeners.
 */
package app.ui.binding;

import app.ui2.RestoreFilePickCallback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    public static final int NO_VIEW_ID;

    /**
     * A plain field: assigning it marks nothing dirty, so SettingsBinding2 sees a new value only
     * on its next bind pass.
     */
    public RestoreFilePickCallback data;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    // Java callers read these views under their own names.
    public final TextView lastBackupTimeText;

    static {
        NO_VIEW_ID = 0;
    }

    public ToolbarContentBinding(View root, TextView titleText, LinearLayout contentLayout, Toolbar toolbar) {
        super(null, root, 0);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        // lastBackupTimeText is the same TextView as titleText.
        this.lastBackupTimeText = this.titleText;
    }

}
