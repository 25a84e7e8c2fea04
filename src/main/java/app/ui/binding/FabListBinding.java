/*
 * Abstract holder for the views of a layout with a floating action button, a list and header
 * controls. A subclass resolves the views and passes them in, and inflate builds the concrete
 * binding from a layout resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;

import incomeexpense.incomeexpense.R;

public abstract class FabListBinding extends ViewDataBinding {
    public static final int NO_VIEW_ID;
    public final ImageButton backButton;
    public final TextView countText;
    public final FloatingActionButton fab;
    public final TextView emptyText;
    public final RecyclerView list;
    public final ImageButton menuButton;
    public final TextView summaryText;
    public final TextView titleText;
    // Java callers read these views under their own names.
    public final TextView textDateRange, dateRangeText, periodText;

    static {
        NO_VIEW_ID = 0;
    }

    public FabListBinding(View root, FloatingActionButton fab, TextView titleText, ImageButton backBtn,
                          ImageButton menuBtn, RecyclerView recyclerView,
                          TextView emptyText, TextView summaryText, TextView countText) {
        // A null binding component and zero local fields mean no observable values are tracked
        // through the base class.
        super(null, root, 0);
        this.fab = fab;
        this.titleText = titleText;
        this.backButton = backBtn;
        this.menuButton = menuBtn;
        this.list = recyclerView;
        this.emptyText = emptyText;
        this.summaryText = summaryText;
        this.countText = countText;
        // All three aliases refer to the same TextView as titleText, so text set through any of
        // them shows in the title view.
        this.textDateRange = this.titleText; this.dateRangeText = this.titleText; this.periodText = this.titleText;
    }

    /** The budget tabs' view: fragment_monthly_budget, bound by CoordinatorFabBinding. */
    public static FabListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root gets no container layout params
        // and is not added to any view; the caller must attach binding.getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_monthly_budget, null, false);
    }
}
