/*
 * Formats chart values as text for MPAndroidChart's ValueFormatter, choosing the pattern by the
 * stored kind.
 */
package app.chartformat;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * The value text of the report charts. Kinds 1 to 3 label the pie charts of ReportFragment3,
 * ReportFragment4 and MonthPeriodFragment, which draw percent values, so the value gets a percent
 * sign; kinds 4 and 5 label the bars of DashboardFragment and PaymentMethodChart with the amount.
 * The byte only tells this constructor apart.
 */
public final class ChartValueFormatter extends ValueFormatter {
    public final int kind;

    public ChartValueFormatter(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        // Kind 3 or lower, including zero and negatives, gets one decimal and a percent sign:
        // 12.345 gives "12.3 %". Higher kinds group thousands and keep up to two decimals: 1234.5
        // gives "1,234.5".
        if (kind <= 3) {
            return new DecimalFormat("###,##0.0").format(value) + " %";
        }
        return new DecimalFormat("###,###,##0.##").format(value);
    }
}
