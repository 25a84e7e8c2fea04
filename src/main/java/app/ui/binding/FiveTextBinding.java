/*
 * Abstract base for row bindings that show an EntryRecord in five text views; subclasses such as
 * DetailTextBinding pass the views in and read mItem when they bind.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import app.ui2.EntryRecord;

import android.view.View;
import android.widget.TextView;

public abstract class FiveTextBinding extends ViewDataBinding {

    public EntryRecord mItem;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView noteView;
    public final TextView subtitleView;
    public final TextView titleView;

    public FiveTextBinding(View view
        , TextView amountView
        , TextView dateView
        , TextView noteView
        , TextView subtitleView
        , TextView titleView
        ) {
        // Declares zero observable local fields, so onFieldChange in subclasses never gets a field
        // to track.
        super(null, view, 0);
        this.amountView = amountView;
        this.dateView = dateView;
        this.noteView = noteView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
