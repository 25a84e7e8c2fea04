// Stand-in for MPAndroidChart's DefaultValueFormatter (the chart library is not served): a value
// with the given number of decimals. The shrunk code also builds it with a second, byte argument
// (a merged constructor of the library); that one formats the same way.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter extends ValueFormatter {
    private final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        format = new DecimalFormat(pattern.toString());
    }

    /**
     * The byte argument is ignored here, so formatting depends on digits alone.
     */
    public DefaultValueFormatter(int digits, byte unused) {
        this(digits);
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
