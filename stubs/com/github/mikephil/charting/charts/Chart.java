// Stand-in for MPAndroidChart's Chart view (the chart library is not served): it keeps the data,
// axis, legend and listener the app hands it, and subclasses draw the data plainly. z holds the
// highlighted values, as the shrunk code clears it; g() is its name for notifyDataSetChanged.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * This stub has no touch handling, so the selection listener is called only through
 * highlightValue, and highlights are stored but never drawn.
 */
public abstract class Chart extends View {
    public Highlight[] z;
    protected ChartData data;
    protected final XAxis xAxis = new XAxis();
    protected final Legend legend = new Legend();
    protected Description description = new Description();
    protected OnChartValueSelectedListener selectionListener;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChartData getData() {
        return data;
    }

    public void setData(ChartData data) {
        this.data = data;
        z = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return selectionListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public Highlight[] getHighlighted() {
        return z;
    }

    public void highlightValues(Highlight[] highlights) {
        z = highlights;
        invalidate();
    }

    /**
     * Does nothing in this stub; the library records these highlights for its touch handling.
     */
    public void setLastHighlighted(Highlight[] highlights) {
    }

    /** Marks the value at h and, when asked, tells the listener as a tap would. */
    public void highlightValue(Highlight h, boolean callListener) {
        z = h == null ? null : new Highlight[]{h};
        if (callListener && selectionListener != null) {
            // If no entry has h's x, this stub still calls onValueSelected with a null entry, and
            // an index past the last data set throws. The library instead clears the highlight and
            // calls onNothingSelected.
            if (h == null || data == null) {
                selectionListener.onNothingSelected();
            } else {
                DataSet set = data.getDataSetByIndex(h.getDataSetIndex());
                Entry entry = null;
                for (Entry e : set.getValues()) {
                    if (e.getX() == h.getX()) {
                        entry = e;
                    }
                }
                selectionListener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    /**
     * Only redraws; the library also recalculates axis ranges from the data here.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void g() {
        notifyDataSetChanged();
    }

    /** The label of x position i: the axis formatter's, or the number. */
    protected String xLabel(float x) {
        return xAxis.f != null ? xAxis.f.getAxisLabel(x, xAxis) : String.valueOf((int) x);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(14f * getResources().getDisplayMetrics().density);
            canvas.drawText("No chart data available.", 8f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
