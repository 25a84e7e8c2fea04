/*
 * A chart label formatter that truncates the float value to an int and uses it as an index into a
 * label array of its owner. Kinds 0 to 2 read TrendsActivity.expenseLabels and other kinds read
 * DashboardFragment.trendLabels, so owner must have the type its kind expects.
 */
package app.ui2;

import com.github.mikephil.charting.formatter.ValueFormatter;
import incomeexpense.incomeexpense.TrendsActivity;

public final class ChartLabelFormatter extends ValueFormatter {
    public final int kind;
    public final Object owner;

    public ChartLabelFormatter(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String getFormattedValue(float value) {
        switch (kind) {
            case 0:
                // Example: a value of 2.7 reads index 2; a value outside the array throws
                // ArrayIndexOutOfBoundsException.
                return ((TrendsActivity) owner).expenseLabels[(int) value];
            case 1:
                return ((TrendsActivity) owner).expenseLabels[(int) value];
            case 2:
                return ((TrendsActivity) owner).expenseLabels[(int) value];
            default:
                return ((DashboardFragment) owner).trendLabels[(int) value];
        }
    }
}
