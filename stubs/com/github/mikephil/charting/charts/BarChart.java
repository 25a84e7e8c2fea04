// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// bars in each data set's colours, with their values above them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = (xPos(1) - xPos(0)) * 0.4f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float x = xPos(e.getX());
                paint.setColor(set.getColor(i));
                canvas.drawRect(x - half, Math.min(yPos(e.getY()), yPos(0)), x + half, Math.max(yPos(e.getY()), yPos(0)), paint);
                if (set.isDrawValuesEnabled()) {
                    String text = valueText(e.getY());
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(text, x - paint.measureText(text) / 2, yPos(e.getY()) - dp(2), paint);
                }
            }
        }
        drawXLabels(canvas);
    }
}
