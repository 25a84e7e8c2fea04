package app.ui.binding;

import app.ui2.LabelItem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.base.BaseBinding;

public abstract class AbstractIconItemBinding extends BaseBinding {
    /**
     * rootIcon fills iconButton and hintIcon fills labelView. anchor is the root handed to
     * BaseBinding.
     */
    public AbstractIconItemBinding(View anchor, ImageButton rootIcon, TextView hintIcon) {
        super(anchor, 0, null);
        this.iconButton = rootIcon;
        this.labelView = hintIcon;
    }

    public final TextView labelView;
    public final ImageButton iconButton;

    public LabelItem item;
}
