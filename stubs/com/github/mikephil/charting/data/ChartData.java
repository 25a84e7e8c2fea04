// Stand-in for MPAndroidChart's ChartData (the chart library is not served): the data sets of one
// chart. The shrunk code calls a() (notifyDataChanged), b(i) (getDataSetByIndex), c()
// (getDataSetCount), d() (getEntryCount), h(f) (setValueFormatter), i(color) (setValueTextColor)
// and j(size) (setValueTextSize); the other screens' names for them are kept too.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    protected final List<DataSet> dataSets;
    private ValueFormatter valueFormatter;
    private int valueTextColor;
    private float valueTextSize;

    /**
     * Copies the list, while the library keeps the caller's list.
     */
    public ChartData(List<? extends DataSet> sets) {
        dataSets = sets != null ? new ArrayList<DataSet>(sets) : new ArrayList<DataSet>();
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * Throws on a bad index; the library returns null.
     */
    public DataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (DataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * Does nothing; the library recalculates the minimum and maximum here.
     */
    public void notifyDataChanged() {
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Kept on the chart data only; the library also passes the formatter, text colour and text
     * size to every data set.
     */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void a() {
        notifyDataChanged();
    }

    public DataSet b(int index) {
        return getDataSetByIndex(index);
    }

    public int c() {
        return getDataSetCount();
    }

    public int d() {
        return getEntryCount();
    }

    public void h(ValueFormatter formatter) {
        setValueFormatter(formatter);
    }

    public void i(int color) {
        setValueTextColor(color);
    }

    public void j(float size) {
        setValueTextSize(size);
    }
}
