/*
 * Base binding for an icon row: it holds an image button and a label view, both set once, plus the
 * LabelItem that subclasses read when binding.
 */
package app.ui.binding;

import app.ui2.LabelItem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconItemBinding extends ViewDataBinding {
    public AbstractIconItemBinding(View anchor, ImageButton rootIcon, TextView hintIcon) {
        super(null, anchor, 0);
        this.iconButton = rootIcon;
        this.labelView = hintIcon;
    }

    public final TextView labelView;
    public final ImageButton iconButton;

    public LabelItem item;
}
