/*
 * Keeps every view of the account summary screen in a final field, so callers reach them without
 * looking them up. The constructor stores the views it is given and hands the root to
 * ViewDataBinding. It then points a second set of names at the same view objects. Concrete
 * subclasses do the actual binding; this class only holds references, and none of them change
 * after construction.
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
 * Views of the account summary screen (activity_account_summary): period tabs, the range stepper,\nthe balance, expense and income totals and the entry list.
 */
public abstract class ActivityBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final TextView allTab;
    public final TextView balanceText;
    public final TextView dailyTab;
    public final TextView expenseText;
    public final TextView incomeText;
    public final RelativeLayout mainLayout;
    public final TextView monthlyTab;
    public final TextView periodLabel;
    public final ImageButton previousRangeButton;
    public final TextView rangeText;
    public final ImageButton nextRangeButton;
    public final RecyclerView entryList;
    public final Toolbar toolbar;
    public final TextView weeklyTab;
    public final TextView yearlyTab;
    // Java callers read these views under their own names.
    public final TextView accountName;
    // Java callers read these views under their own names.
    public final ImageButton dateRangeView, pickRangeButton, previousButton, nextButton;
    public final TextView periodText, dateRangeText, btnDay, btnWeek, btnMonth, btnAll;

    /**
     * All sixteen views arrive in a fixed order, and most are TextViews, so two swapped arguments
     * still compile and put the wrong text in the wrong place.
     */
    public ActivityBinding(View root, FrameLayout adContainer, TextView allTab, TextView balanceText, TextView dailyTab, TextView expenseText, TextView incomeText, RelativeLayout mainLayout, TextView monthlyTab, TextView periodLabel, ImageButton previousRangeButton, TextView rangeText, ImageButton nextRangeButton, RecyclerView entryList, Toolbar toolbar, TextView weeklyTab, TextView yearlyTab) {
        // There is no binding component and there are zero observed local fields, so
        // ViewDataBinding watches no observable variables for this screen.
        super(null, root, 0);
        this.adContainer = adContainer;
        this.allTab = allTab;
        this.balanceText = balanceText;
        this.dailyTab = dailyTab;
        this.expenseText = expenseText;
        this.incomeText = incomeText;
        this.mainLayout = mainLayout;
        this.monthlyTab = monthlyTab;
        this.periodLabel = periodLabel;
        this.previousRangeButton = previousRangeButton;
        this.rangeText = rangeText;
        this.nextRangeButton = nextRangeButton;
        this.entryList = entryList;
        this.toolbar = toolbar;
        this.weeklyTab = weeklyTab;
        this.yearlyTab = yearlyTab;
        // Each alias copies a field assigned above it, so these lines must stay last; reading a
        // blank final field through this before it is assigned does not compile. An alias holds
        // the same view object, so text set through accountName shows in periodLabel.
        this.accountName = this.periodLabel;
        // rangeText gets two aliases, periodText and dateRangeText; previousRangeButton is also
        // dateRangeView, and nextRangeButton is also pickRangeButton.
        this.dateRangeView = this.previousRangeButton; this.pickRangeButton = this.nextRangeButton; this.periodText = this.rangeText; this.dateRangeText = this.rangeText;
        this.previousButton = this.previousRangeButton; this.nextButton = this.nextRangeButton; this.btnDay = this.dailyTab; this.btnWeek = this.weeklyTab;
        // yearlyTab is the only tab without a btn alias.
        this.btnMonth = this.monthlyTab; this.btnAll = this.allTab;
    }
}
