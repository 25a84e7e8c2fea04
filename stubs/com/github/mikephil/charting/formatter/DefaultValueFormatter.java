// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// a value with a fixed number of decimals.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class DefaultValueFormatter extends ValueFormatter {
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%." + digits + "f", value);
    }
}
