/*
 * Base binding for the activity_payment_method_transaction layout. inflate builds it, and the
 * constructor stores twenty-three views, then exposes several of them a second time under other
 * names. The tab fields, adContainer, previousButton, nextButton and periodText hold the very same
 * view objects as the fields they copy, so text or listeners set through either name land on one
 * widget.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FormBinding extends ViewDataBinding {

    /** Inflates the screen's layout, unattached, as the generated bindings do. */
    public static FormBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root comes back detached and the caller
        // has to add it to a window or parent itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, incomeexpense.incomeexpense.R.layout.activity_payment_method_transaction, null, false);
    }


    public static final int DEFAULT_FLAGS = 0;
    public final FrameLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final TextView amountView;
    public final LinearLayout headerLayout;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView noteView;
    public final LinearLayout footerLayout;
    public final TextView statusView;
    public final TextView detailView;
    public final RelativeLayout rootLayout;
    public final TextView hintView;
    public final ImageButton deleteButton;
    public final TextView captionView;
    public final TextView summaryView;
    public final LinearLayout actionBar;
    public final ImageButton menuButton;
    public final RecyclerView listView;
    public final Toolbar toolbar;
    public final TextView footerText;
    public final TextView footerNote;
    // DateSetListener reads the period buttons as tabs.
    public final TextView dailyTab, weeklyTab, monthlyTab, yearlyTab, customTab;
    // Java callers read these views under their own names.
    public final FrameLayout adContainer;
    public final ImageButton previousButton, nextButton;
    public final TextView periodText;

    /**
     * The views arrive in a fixed order from the subclass constructor; swapping two arguments of
     * the same type still compiles but binds the wrong widget.
     */
    public FormBinding(View view
        , FrameLayout container
        , TextView titleView
        , TextView subtitleView
        , TextView dateView
        , TextView amountView
        , LinearLayout headerLayout
        , TextView labelView
        , TextView valueView
        , TextView noteView
        , LinearLayout footerLayout
        , TextView statusView
        , TextView detailView
        , RelativeLayout rootLayout
        , TextView hintView
        , ImageButton deleteButton
        , TextView captionView
        , TextView summaryView
        , LinearLayout actionBar
        , ImageButton menuButton
        , RecyclerView listView
        , Toolbar toolbar
        , TextView footerText
        , TextView footerNote
        ) {
        super(null, view, 0);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.amountView = amountView;
        this.headerLayout = headerLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.noteView = noteView;
        this.footerLayout = footerLayout;
        this.statusView = statusView;
        this.detailView = detailView;
        this.rootLayout = rootLayout;
        this.hintView = hintView;
        this.deleteButton = deleteButton;
        this.captionView = captionView;
        this.summaryView = summaryView;
        this.actionBar = actionBar;
        this.menuButton = menuButton;
        this.listView = listView;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.footerNote = footerNote;
        // Each tab shares its view with another field: monthlyTab and hintView are one TextView,
        // for example, so setting text on monthlyTab changes what hintView shows, and customTab is
        // dateView.
        dailyTab = valueView; weeklyTab = footerText; monthlyTab = hintView; yearlyTab = footerNote; customTab = dateView;
        // These copy fields already assigned above, and both sides are final, so each alias and
        // its source stay the same object for the binding's lifetime.
        this.adContainer = this.container; this.previousButton = this.deleteButton; this.nextButton = this.menuButton; this.periodText = this.captionView;
    }
}
