// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served here:
// slices sized by value (labelled with their label and value, or percent when asked), a hole and the
// centre text; a tap selects the slice under it (the highlight's x is the slice index).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private boolean drawHole = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private int entryLabelColor = Color.WHITE;
    private float holeRadius = 50f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /** The size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** The hole's radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    private float total() {
        float sum = 0;
        for (PieEntry e : data.getDataSetByIndex(0).getEntries()) sum += Math.abs(e.getY());
        return sum;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - dp(8);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSetByIndex(0);
        List<PieEntry> entries = set.getEntries();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius(), total = total(), angle = -90f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0 ? 0 : 360f * Math.abs(entries.get(i).getY()) / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double mid = Math.toRadians(angle + sweep / 2);
            float value = usePercentValues && total != 0 ? 100f * Math.abs(entries.get(i).getY()) / total : entries.get(i).getY();
            String text = (entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel() + " ") + valueText(value);
            paint.setColor(entryLabelColor);
            paint.setTextSize(dp(set.getValueTextSize()));
            float tr = r * (1 + holeRadius / 100f) / 2;
            canvas.drawText(text, cx + (float) Math.cos(mid) * tr - paint.measureText(text) / 2, cy + (float) Math.sin(mid) * tr, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }
        paint.setColor(centerTextColor);
        paint.setTextSize(dp(centerTextSize));
        String center = centerText.toString();
        canvas.drawText(center, cx - paint.measureText(center) / 2, cy + paint.getTextSize() / 3, paint);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (Math.hypot(x - cx, y - cy) > radius()) return null;
        float touch = (float) ((Math.toDegrees(Math.atan2(y - cy, x - cx)) + 90 + 360) % 360), total = total(), start = 0;
        List<PieEntry> entries = data.getDataSetByIndex(0).getEntries();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0 ? 0 : 360f * Math.abs(entries.get(i).getY()) / total;
            if (touch >= start && touch < start + sweep) return new Highlight(i, entries.get(i).getY(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        return data.getDataSetByIndex(0).getEntries().get((int) h.getX());
    }
}
