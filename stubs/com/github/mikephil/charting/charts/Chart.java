// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// a plain view that keeps the data the app hands it, draws it simply (see each chart) and reports a
// tap on an entry to the value-selected listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    protected final XAxis xAxis = new XAxis();
    protected final Legend legend = new Legend();
    protected Description description = new Description();
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** Called by the app after it changed the data in place. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void highlightValues(Highlight[] highs) {
        setLastHighlighted(highs);
        invalidate();
    }

    public void setLastHighlighted(Highlight[] highs) {
        highlighted = highs;
    }

    /** The highlight of the entry drawn at (x, y), or null. */
    protected abstract Highlight highlightAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && data != null && data.getEntryCount() > 0) {
            Highlight h = highlightAt(event.getX(), event.getY());
            highlightValues(h == null ? null : new Highlight[] {h});
            if (selectionListener != null) {
                if (h == null) selectionListener.onNothingSelected();
                else selectionListener.onValueSelected(entryFor(h), h);
            }
        }
        return true;
    }

    protected abstract Entry entryFor(Highlight h);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected String valueText(float value) {
        ValueFormatter f = data.getValueFormatter();
        return f == null ? String.valueOf(value) : f.getFormattedValue(value);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? (int) dp(250) : MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(0xFF888888);
            paint.setTextSize(dp(14));
            canvas.drawText("No chart data available.", dp(8), getHeight() / 2f, paint);
        } else {
            drawData(canvas);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
