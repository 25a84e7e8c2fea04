/*
 * Keeps the trends screen's views in final fields: three line charts for net, expense and income,
 * each beside a TextView for its total, plus the tabs, the range stepper, the toolbar and the ad
 * container. Every view has exactly one name here. The constructor only stores references; a
 * subclass does the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.github.mikephil.charting.charts.LineChart;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the trends screen (activity_trends): the week/month/year tabs, the range stepper and\nthe balance, expense and income line charts with their totals.
 */
public abstract class BaseDashboardBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final TextView netTotalText;
    public final LineChart netChart;
    public final TextView expenseTotalText;
    public final LineChart expenseChart;
    public final TextView incomeTotalText;
    public final LineChart incomeChart;
    public final RelativeLayout mainLayout;
    public final TextView monthlyTab;
    public final ImageButton previousButton;
    public final TextView dateRangeText;
    public final ImageButton nextButton;
    public final Toolbar toolbar;
    public final TextView weeklyTab;
    public final TextView yearlyTab;

    /**
     * Arguments alternate between TextView and LineChart for the net, expense and income pairs;
     * exchanging two same-typed arguments still compiles and sends a total or chart data to the
     * wrong place.
     */
    public BaseDashboardBinding(View root, FrameLayout adContainer, TextView netTotalText, LineChart netChart, TextView expenseTotalText, LineChart expenseChart, TextView incomeTotalText, LineChart incomeChart, RelativeLayout mainLayout, TextView monthlyTab, ImageButton previousButton, TextView dateRangeText, ImageButton nextButton, Toolbar toolbar, TextView weeklyTab, TextView yearlyTab) {
        // The root goes to ViewDataBinding with no binding component and no observed local fields.
        super(null, root, 0);
        this.adContainer = adContainer;
        this.netTotalText = netTotalText;
        this.netChart = netChart;
        this.expenseTotalText = expenseTotalText;
        this.expenseChart = expenseChart;
        this.incomeTotalText = incomeTotalText;
        this.incomeChart = incomeChart;
        this.mainLayout = mainLayout;
        this.monthlyTab = monthlyTab;
        this.previousButton = previousButton;
        this.dateRangeText = dateRangeText;
        this.nextButton = nextButton;
        this.toolbar = toolbar;
        this.weeklyTab = weeklyTab;
        this.yearlyTab = yearlyTab;
    }
}
