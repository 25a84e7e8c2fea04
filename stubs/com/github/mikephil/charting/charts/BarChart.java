// Stand-in for MPAndroidChart's BarChart view (the chart library is not served): one bar per entry,
// in the data set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Bars always take 70% of their slot here, and the fit setting is stored but never read; the
 * library takes bar width from the bar data.
 */
public class BarChart extends BarLineChartBase {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFitBars(boolean fit) {
        fitBars = fit;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] b = bounds();
        float label = 16f * getResources().getDisplayMetrics().density;
        float plotHeight = getHeight() - label;
        int slots = (int) (b[1] - b[0]) + 1;
        float slot = getWidth() / (float) Math.max(1, slots);
        float zero = plotHeight * b[3] / (b[3] - b[2]);
        for (DataSet set : data.getDataSets()) {
            int i = 0;
            for (Entry e : set.getValues()) {
                paint.setColor(set.getColor(i++));
                float left = (e.getX() - b[0]) * slot + slot * 0.15f;
                float top = zero - e.getY() / (b[3] - b[2]) * plotHeight;
                canvas.drawRect(left, Math.min(top, zero), left + slot * 0.7f, Math.max(top, zero), paint);
            }
        }
        drawXLabels(canvas, b, slot * 0.15f, (slots - 1) * slot, getHeight() - 2f);
    }
}
