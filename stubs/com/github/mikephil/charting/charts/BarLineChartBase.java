// Stand-in for MPAndroidChart's BarLineChartBase (the chart library is not served): the charts
// with a left and a right value axis; draws the x labels under the plot.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase extends Chart {
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected float visibleXRangeMaximum;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Stored only, since this stub never scrolls or zooms; the library limits how many x units
     * show at once.
     */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    /** The smallest and largest x and y over all data sets, with 0 always inside the y range. */
    protected float[] bounds() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (DataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxY == minY) {
            maxY = minY + 1f;
        }
        return new float[]{minX, maxX, minY, maxY};
    }

    /**
     * One label per integer x from min to max, ignoring the axis label count that the library uses
     * to space its labels.
     */
    protected void drawXLabels(Canvas canvas, float[] b, float left, float width, float bottom) {
        paint.setColor(xAxis.e);
        paint.setTextSize(10f * getResources().getDisplayMetrics().density);
        float span = Math.max(1f, b[1] - b[0]);
        for (int i = (int) b[0]; i <= (int) b[1]; i++) {
            canvas.drawText(xLabel(i), left + (i - b[0]) / span * width, bottom, paint);
        }
    }
}
