// Stand-in for MPAndroidChart's AxisBase (the chart library is not served): the axis settings the
// app makes. The shrunk code writes the library's fields directly: a (enabled), e (text colour),
// f (value formatter), n (label count), q (draw grid lines), t (limit lines), x (custom minimum),
// y (maximum), z (minimum), A (range); d() is an option call the stand-in ignores. The dashboard's
// names for the same settings are kept too.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class AxisBase {
    public boolean a = true;
    public int e = Color.BLACK;
    public ValueFormatter f;
    public int n = 6;
    public boolean q = true;
    public final List<Object> t = new ArrayList<>();
    public boolean x;
    public float y;
    public float z;
    public float A;

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }

    // the dashboard's name (axisRight.enabled)
    public boolean getEnabled() {
        return a;
    }

    public int getTextColor() {
        return e;
    }

    public void setTextColor(int color) {
        e = color;
    }

    /**
     * Gives null when none is set; the library instead creates a default formatter, so its getter
     * never returns null.
     */
    public ValueFormatter getValueFormatter() {
        return f;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        f = formatter;
    }

    public int getLabelCount() {
        return n;
    }

    public void setLabelCount(int count) {
        n = count;
    }

    public boolean getDrawGridLines() {
        return q;
    }

    public void setDrawGridLines(boolean draw) {
        q = draw;
    }

    public List<Object> getLimitLines() {
        return t;
    }

    public boolean getCustomMinimum() {
        return x;
    }

    public void setCustomMinimum(boolean custom) {
        x = custom;
    }

    /**
     * Never calculated from data here, so it stays 0 unless written directly; the library's axis
     * maximum follows the data.
     */
    public float getMaximum() {
        return y;
    }

    public float getMinimum() {
        return z;
    }

    public void setMinimum(float minimum) {
        z = minimum;
    }

    public float getRange() {
        return A;
    }

    public void setRange(float range) {
        A = range;
    }

    public void setAxisMinimum(float minimum) {
        x = true;
        z = minimum;
        A = Math.abs(y - z);
    }

    public void d() {
    }

    public void update() {
    }
}
