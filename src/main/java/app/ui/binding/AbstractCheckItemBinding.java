/*
 * Base binding for a checkbox row: it holds the row's checkbox and two text views, each set once
 * in the constructor, plus a LabeledTime that subclasses read when binding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCheckItemBinding extends ViewDataBinding {
    
    public AbstractCheckItemBinding(
            final android.view.View rootView,
            final android.widget.CheckBox container, 
            final android.widget.TextView labelText,
            final android.widget.TextView hintHint) {
        // No binding component and no observed local fields.
        super(null, rootView, 0);
        this.checkBox = container;
        this.titleView = labelText;
        this.subtitleView = hintHint;
    }

    public final android.widget.CheckBox checkBox;

    public final android.widget.TextView titleView;

    public final android.widget.TextView subtitleView;

    public app.ui2.LabeledTime item;
}
