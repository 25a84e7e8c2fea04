// Stand-in for MPAndroidChart's LineChart view (the chart library is not served): each data set as
// a polyline through its entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class LineChart extends BarLineChartBase {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each set uses only its first colour and is drawn as straight 2 dp lines, with no circles,
     * fill or values, whatever its style settings say.
     */
    @Override
    protected void drawData(Canvas canvas) {
        float[] b = bounds();
        float label = 16f * getResources().getDisplayMetrics().density;
        float plotHeight = getHeight() - label;
        float width = getWidth();
        float span = Math.max(1f, b[1] - b[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        for (DataSet set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            Entry last = null;
            for (Entry e : set.getValues()) {
                if (last != null) {
                    canvas.drawLine((last.getX() - b[0]) / span * width, plotHeight - (last.getY() - b[2]) / (b[3] - b[2]) * plotHeight,
                            (e.getX() - b[0]) / span * width, plotHeight - (e.getY() - b[2]) / (b[3] - b[2]) * plotHeight, paint);
                }
                last = e;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        drawXLabels(canvas, b, 0f, width, getHeight() - 2f);
    }
}
