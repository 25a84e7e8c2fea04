/*
 * Holds the notes page's views in final fields; every view has its full name, and most also have a
 * one-letter name. The constructor stores the views, assigns the letters from the same arguments,
 * and adds rootLayout for the coordinator. Only references are kept; a subclass does the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the notes page (fragment_notes): the period buttons, the custom range with its edit and
 * clear buttons, the income, expense and balance totals, the entry list and the export button.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {
    public final TextView customRangeButton;
    public final TextView firstAmountText;
    public final TextView todayButton;
    public final FloatingActionButton exportButton;
    public final TextView monthButton;
    public final ImageButton editRangeButton;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView secondAmountText;
    public final TextView dateRangeText;
    public final ImageButton clearFilterButton;
    public final RecyclerView recyclerView;
    public final TextView totalAmountText;
    public final TextView weekButton;
    public final TextView yearButton;
    // PeriodClickListener6 reads the same views under their shrunk names.
    public final TextView l, n, p, t, x, y;
    public final ImageButton q, u;
    // Java callers read these views under their own names.
    public final CoordinatorLayout rootLayout;

    /**
     * Nine TextViews and two ImageButtons share types, so the order must match the caller's; a
     * swap still compiles and wires the wrong view.
     */
    public HomeScreenBinding(View root, TextView customRangeButton, TextView firstAmountText, TextView todayButton, FloatingActionButton exportButton, TextView monthButton, ImageButton editRangeButton, CoordinatorLayout coordinatorLayout, TextView secondAmountText, TextView dateRangeText, ImageButton clearFilterButton, RecyclerView recyclerView, TextView totalAmountText, TextView weekButton, TextView yearButton) {
        super(null, root, 0);
        this.customRangeButton = customRangeButton;
        this.firstAmountText = firstAmountText;
        this.todayButton = todayButton;
        this.exportButton = exportButton;
        this.monthButton = monthButton;
        this.editRangeButton = editRangeButton;
        this.coordinatorLayout = coordinatorLayout;
        this.secondAmountText = secondAmountText;
        this.dateRangeText = dateRangeText;
        this.clearFilterButton = clearFilterButton;
        this.recyclerView = recyclerView;
        this.totalAmountText = totalAmountText;
        this.weekButton = weekButton;
        this.yearButton = yearButton;
        // The letters are set from the parameters, so they name the same objects as the full-name
        // fields; the three amount texts, the export button and the list get no letter.
        l = customRangeButton; n = todayButton; p = monthButton; q = editRangeButton;
        t = dateRangeText; u = clearFilterButton; x = weekButton; y = yearButton;
        // rootLayout is the same object as coordinatorLayout.
        this.rootLayout = this.coordinatorLayout;
    }
}
