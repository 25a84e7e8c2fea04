/*
 * Shows a Toast with the label and formatted amount of a selected value on one of TrendsActivity's
 * charts, with mode choosing the label array: 0 reads netLabels, and any other mode reads
 * incomeLabels.
 */
package app.ui2;

import android.widget.Toast;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.highlight.Highlight;
import app.currency.CurrencyFormatter;

import com.github.mikephil.charting.data.Entry;

import incomeexpense.incomeexpense.TrendsActivity;

/**
 * Chart listener for TrendsActivity.
 *
 * Shows a Toast with the label and formatted amount when a chart
 * value is selected.
 */
public final class ChartSelectionListener
        implements OnChartValueSelectedListener {
    public final int mode;
    public final TrendsActivity activity;

    public ChartSelectionListener(TrendsActivity a, int mode) {
        this.activity = a; this.mode = mode;
    }

    /**
     * Both branches ignore a null entry and truncate the highlight's x to an int index, so x 3.0
     * reads the fourth label; the index must lie within the chosen array.
     */
    @Override public void onValueSelected(Entry e, Highlight h) {
        switch (mode) {
            case 0: {
                if (e == null) return;

                String amountStr = CurrencyFormatter.formatAmount(e.getY(), activity);
                String label = activity.netLabels[(int) h.getX()];

                Toast.makeText(activity, label + ": " + amountStr, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                if (e == null) return;

                String amountStr = CurrencyFormatter.formatAmount(e.getY(), activity);
                String label = activity.incomeLabels[(int) h.getX()];

                Toast.makeText(activity, label + ": " + amountStr, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    /**
     * Clearing the selection shows nothing.
     */
    @Override
    public void onNothingSelected() {
    }
}
