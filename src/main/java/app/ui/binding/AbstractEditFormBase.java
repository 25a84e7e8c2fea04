/*
 * Holds the views of the transfer edit layout for data binding. Subclasses pass in the root and
 * each view, and the constructor stores them in final fields. Four of the views are also stored
 * under a second field name, and both names reach the same view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the transfer edit screen (activity_edit_transfer).
 */
public abstract class AbstractEditFormBase extends ViewDataBinding {
    public final EditText amountView;
    public final TextView dateView;
    public final RelativeLayout containerLayout;
    public final EditText memoView;
    public final TextView categoryView;
    public final Button confirmButton;
    public final TextView timeView;
    public final Toolbar toolbar;
    // Java callers read these views under their own names.
    public final TextView categoryText, timeText;
    // Java callers read these views under their own names.
    public final EditText amountInput, memoInput;

    public AbstractEditFormBase(View root, EditText amountView, TextView dateView, RelativeLayout containerLayout, EditText memoView, TextView categoryView, Button confirmButton, TextView timeView, Toolbar toolbar) {
        // No binding component and zero local field ids are passed, so this binding observes no
        // fields.
        super(null, root, 0);
        this.amountView = amountView;
        this.dateView = dateView;
        this.containerLayout = containerLayout;
        this.memoView = memoView;
        this.categoryView = categoryView;
        this.confirmButton = confirmButton;
        this.timeView = timeView;
        this.toolbar = toolbar;
        // These must come after the primary fields are set; assigned any earlier, the second names
        // would hold null.
        this.categoryText = this.categoryView; this.timeText = this.timeView;
        this.amountInput = this.amountView; this.memoInput = this.memoView;
    }
}
