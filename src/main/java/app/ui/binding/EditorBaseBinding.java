/*
 * Keeps the summary screen's views in final fields and gives most of them a second, shorter name.
 * The constructor stores each view, then copies seven of them into alias fields that hold the same
 * objects. A subclass performs the binding; nothing here changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the summary screen (activity_summary): period tabs, the range stepper, the start, end and\ndifference totals and the entry list.
 */
public abstract class EditorBaseBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final TextView allTab;
    /**
     * differenceText, endTotalText and startTotalText are three separate labels, and none of them
     * has an alias.
     */
    public final TextView differenceText;
    public final TextView dailyTab;
    public final TextView endTotalText;
    public final TextView startTotalText;
    public final RelativeLayout mainLayout;
    public final TextView monthlyTab;
    public final ImageButton previousRangeButton;
    public final TextView periodLabel;
    public final ImageButton nextRangeButton;
    public final RecyclerView entryList;
    public final Toolbar toolbar;
    public final TextView weeklyTab;
    public final TextView yearlyTab;
    // The same views under the names the account picker's reset (ChoiceClickListener 14) reads.
    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final TextView periodText;
    public final TextView dayTab;
    public final TextView weekTab;
    public final TextView monthTab;
    public final TextView yearTab;

    /**
     * Nine of the parameters are TextViews, so a swapped pair still compiles; the order must match
     * the one the subclass passes.
     */
    public EditorBaseBinding(View root, FrameLayout adContainer, TextView allTab, TextView differenceText, TextView dailyTab, TextView endTotalText, TextView startTotalText, RelativeLayout mainLayout, TextView monthlyTab, ImageButton previousRangeButton, TextView periodLabel, ImageButton nextRangeButton, RecyclerView entryList, Toolbar toolbar, TextView weeklyTab, TextView yearlyTab) {
        // The root goes to ViewDataBinding with no binding component and no observed local fields.
        super(null, root, 0);
        this.adContainer = adContainer;
        this.allTab = allTab;
        this.differenceText = differenceText;
        this.dailyTab = dailyTab;
        this.endTotalText = endTotalText;
        this.startTotalText = startTotalText;
        this.mainLayout = mainLayout;
        this.monthlyTab = monthlyTab;
        this.previousRangeButton = previousRangeButton;
        this.periodLabel = periodLabel;
        this.nextRangeButton = nextRangeButton;
        this.entryList = entryList;
        this.toolbar = toolbar;
        this.weeklyTab = weeklyTab;
        this.yearlyTab = yearlyTab;
        // The aliases read the constructor parameters, so they equal the fields above; allTab is
        // the only tab left without a second name.
        this.previousButton = previousRangeButton;
        this.nextButton = nextRangeButton;
        this.periodText = periodLabel;
        this.dayTab = dailyTab;
        this.weekTab = weeklyTab;
        this.monthTab = monthlyTab;
        this.yearTab = yearlyTab;
    }
}
