// Stand-in for MPAndroidChart's DataSet (the chart library is not served): keeps the entries and
// colours the app hands it. The screens written against the shrunk library read and write some
// members under their shrunk names: h (the entries), a (the colours), f (value text size), y (draw
// values), k(color) (setColor), l(color) (setValueTextColor), b() (notifyDataSetChanged), e(i)
// (getColor), m() (a style call the stand-in ignores).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DataSet {
    public List<Entry> h;
    public List<Integer> a = new ArrayList<>();
    public float f = 17f;
    public boolean y = true;
    public int valueTextColor = Color.BLACK;
    private final String label;

    /**
     * Copies the entries, while the library keeps the given list.
     */
    public DataSet(List<? extends Entry> values, String label) {
        this.h = values != null ? new ArrayList<Entry>(values) : new ArrayList<Entry>();
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
    }

    public String getLabel() {
        return label;
    }

    public List<Entry> getValues() {
        return h;
    }

    public void setValues(List<Entry> values) {
        h = values;
    }

    // the dashboard's names for the trend line's values and their refresh
    public List<Entry> getEntries() {
        return h;
    }

    public void setEntries(List<Entry> values) {
        h = values;
    }

    public void recalculate() {
        notifyDataSetChanged();
    }

    public int getEntryCount() {
        return h.size();
    }

    public Entry getEntryForIndex(int index) {
        return h.get(index);
    }

    public List<Integer> getColors() {
        return a;
    }

    public void setColors(List<Integer> colors) {
        a = colors;
    }

    public void setColor(int color) {
        a = new ArrayList<>();
        a.add(color);
    }

    /**
     * An empty colour list gives gray here; the library would fail dividing by its size.
     */
    public int getColor(int index) {
        return a.isEmpty() ? Color.GRAY : a.get(index % a.size());
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setDrawValues(boolean draw) {
        y = draw;
    }

    /**
     * Does nothing here; the library recalculates the set's minimum and maximum.
     */
    public void notifyDataSetChanged() {
    }

    public void k(int color) {
        setColor(color);
    }

    public void l(int color) {
        setValueTextColor(color);
    }

    public void b() {
        notifyDataSetChanged();
    }

    public int e(int index) {
        return getColor(index);
    }

    public void m() {
    }
}
