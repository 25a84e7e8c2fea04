// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// each data set as straight segments with a dot at each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            Entry previous = null;
            for (Entry e : set.getEntries()) {
                if (previous != null) {
                    canvas.drawLine(xPos(previous.getX()), yPos(previous.getY()), xPos(e.getX()), yPos(e.getY()), paint);
                }
                canvas.drawCircle(xPos(e.getX()), yPos(e.getY()), dp(set.getCircleRadius()) / 2, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(valueText(e.getY()), xPos(e.getX()), yPos(e.getY()) - dp(4), paint);
                }
                previous = e;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        drawXLabels(canvas);
    }
}
