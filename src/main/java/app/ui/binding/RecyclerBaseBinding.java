/*
 * Base binding for the activity_payment_method layout, holding its container, root, list, toolbar
 * and title views. inflate builds it detached from any parent, the same way FormBinding.inflate
 * does for its own layout.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    /** Inflates the screen's layout, unattached, as the generated bindings do. */
    public static RecyclerBaseBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, incomeexpense.incomeexpense.R.layout.activity_payment_method, null, false);
    }


    public static final int DEFAULT_FLAGS = 0;
    public final FrameLayout container;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleView;
    // Java callers read these views under their own names.
    public final FrameLayout adContainer;

    public RecyclerBaseBinding(View view
        , FrameLayout container
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView titleView
        ) {
        super(null, view, 0);
        this.container = container;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        // adContainer and container are one FrameLayout, so a view added through either name ends
        // up in the same frame.
        this.adContainer = this.container;
    }
}
