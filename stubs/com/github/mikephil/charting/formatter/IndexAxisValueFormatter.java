// Stand-in for MPAndroidChart's IndexAxisValueFormatter (the chart library is not served): the
// label of an x position is the label at that index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    public IndexAxisValueFormatter(String[] values) {
        this(Arrays.asList(values));
    }

    @Override
    public String getFormattedValue(float value) {
        // The library returns empty when rounding moves past the truncated index, for example 1.6;
        // this stub gives label 2.
        int index = Math.round(value);
        return index >= 0 && index < values.size() && values.get(index) != null ? values.get(index) : "";
    }
}
