// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// a chart with an x axis and two y axes; entries are placed left to right by x, scaled to the y range
// (from 0 or the left axis minimum), with x labels below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    protected float minX() {
        float min = Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) for (Entry e : set.getEntries()) min = Math.min(min, e.getX());
        return min;
    }

    protected float maxX() {
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) for (Entry e : set.getEntries()) max = Math.max(max, e.getX());
        return max;
    }

    /** The plot area: left, top, right, bottom. */
    protected float[] area() {
        return new float[] {dp(8), dp(16), getWidth() - dp(8), getHeight() - dp(24)};
    }

    protected float xPos(float x) {
        float[] a = area();
        float min = minX(), span = Math.max(1f, Math.min(maxX() - min + 1, visibleXRangeMaximum));
        return a[0] + (x - min + 0.5f) * (a[2] - a[0]) / span;
    }

    protected float yPos(float y) {
        float[] a = area();
        float low = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : 0f, high = low;
        for (DataSet<? extends Entry> set : data.getDataSets()) for (Entry e : set.getEntries()) {
            low = Math.min(low, e.getY());
            high = Math.max(high, e.getY());
        }
        return high == low ? a[3] : a[3] - (y - low) * (a[3] - a[1]) / (high - low);
    }

    protected void drawXLabels(Canvas canvas) {
        ValueFormatter f = xAxis.getValueFormatter();
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(10));
        List<? extends Entry> entries = data.getDataSetByIndex(0).getEntries();
        for (Entry e : entries) {
            String label = f == null ? String.valueOf((int) e.getX()) : f.getFormattedValue(e.getX());
            canvas.drawText(label, xPos(e.getX()) - paint.measureText(label) / 2, getHeight() - dp(8), paint);
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        Entry nearest = null;
        int setIndex = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getEntries()) {
                if (nearest == null || Math.abs(xPos(e.getX()) - x) < Math.abs(xPos(nearest.getX()) - x)) {
                    nearest = e;
                    setIndex = i;
                }
            }
        }
        return nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), setIndex);
    }

    @Override
    protected Entry entryFor(Highlight h) {
        for (Entry e : data.getDataSetByIndex(h.getDataSetIndex()).getEntries()) if (e.getX() == h.getX()) return e;
        return null;
    }
}
