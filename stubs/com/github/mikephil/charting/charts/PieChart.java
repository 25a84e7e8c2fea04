// Stand-in for MPAndroidChart's PieChart view (the chart library is not served): one slice per
// entry in the data set's colours, the centre text in the hole. a() is a display option call of
// the shrunk code, which the stand-in ignores.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class PieChart extends Chart {
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private int entryLabelColor = Color.WHITE;
    private float holeRadius = 50f;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text != null ? text : "";
        invalidate();
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * Stored only: this stub draws no values, so unlike the library the slices never show
     * percentages.
     */
    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /**
     * Stored only, because this stub has no touch rotation.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void a() {
    }

    /**
     * Only data set 0 is drawn. Entry labels, values and slice space are skipped, though the
     * library draws them.
     */
    @Override
    protected void drawData(Canvas canvas) {
        DataSet set = data.getDataSetByIndex(0);
        float total = 0f;
        for (Entry e : set.getValues()) {
            total += Math.abs(e.getY());
        }
        float size = Math.min(getWidth(), getHeight());
        RectF box = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float start = 270f;
        int i = 0;
        for (Entry e : set.getValues()) {
            float sweep = total == 0f ? 0f : Math.abs(e.getY()) / total * 360f;
            paint.setColor(set.getColor(i++));
            canvas.drawArc(box, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(box.centerX(), box.centerY(), size / 2f * holeRadius / 100f, paint);
        paint.setColor(centerTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().density);
        canvas.drawText(centerText.toString(), box.centerX(), box.centerY(), paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
