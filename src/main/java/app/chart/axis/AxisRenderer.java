/*
 * Draws a chart's vertical value axis: text labels, the axis line and horizontal grid lines, all
 * placed against the view port handler's content rectangle. Labels and grid lines both take their
 * y positions from computeLabelPositions, which fills a reused pair buffer from the config's
 * entries and passes it to the transformer before drawing. Each draw method checks the config's
 * enabled flag and its own flag on every call, so the config can change between draws.
 */
package app.chart.axis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.A1_2;

import app.chart.components.AxisConfig;

import app.chart.utils.ChartUtils;
import app.chart.utils.ViewPortHandler;

import java.util.ArrayList;

public final class AxisRenderer extends ActivityBinding {
    public final AxisConfig axisConfig;
    public final Path gridPath = new Path();
    public final RectF clipBounds = new RectF();
    public float[] labelPositions = new float[2];
    public final Path limitPath;
    public final float[] limitPositions;

    public AxisRenderer(ViewPortHandler viewPortHandler, AxisConfig axisConfig, A1_2 transformer) {
        super(viewPortHandler, transformer, axisConfig);
        new Path();
        new RectF();
        this.limitPath = new Path();
        this.limitPositions = new float[2];
        new RectF();
        this.axisConfig = axisConfig;
        // Paint setup runs only with a non-null handler; the 10 dp label size set here is replaced
        // by the config's text size whenever drawLabels runs.
        if (viewPortHandler != null) {
            Paint labelP = this.labelPaint;
            labelP.setColor(-16777216);
            labelP.setTextSize(ChartUtils.convertDpToPixel(10.0f));
            Paint gridP = new Paint(1);
            gridP.setColor(-7829368);
            gridP.setStrokeWidth(1.0f);
            gridP.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Returns the shared buffer, so a caller holding it sees it overwritten by the next call; the
     * buffer is reallocated only when its length is not twice labelCount.
     */
    public final float[] computeLabelPositions() {
        AxisConfig config = this.axisConfig;
        int count = config.labelCount;
        float[] current = this.labelPositions;
        if (current.length != count * 2) {
            this.labelPositions = new float[config.labelCount * 2];
        }
        float[] positions = this.labelPositions;
        // Only odd slots are filled: labelCount 3 with entries 10, 20, 30 gives {0,10,0,20,0,30}
        // on a fresh array before the transformer's e call. entries must hold at least labelCount
        // values or this loop indexes past its end.
        for (int i = 0; i < positions.length; i += 2) {
            positions[i + 1] = config.entries[i / 2];
        }
        this.transformer.e(positions);
        return positions;
    }

    public final void drawLabels(Canvas canvas) {
        AxisConfig yAxis = this.axisConfig;
        if (yAxis.enabled && yAxis.drawLabels) {
            float[] positions = computeLabelPositions();
            Paint paint = this.labelPaint;
            paint.setTypeface(null);
            paint.setTextSize(yAxis.textSize);
            paint.setColor(yAxis.textColor);
            float xOff = yAxis.labelXOffset;
            // Adds the height of "A" divided by 2.5 to the configured offset; a 10 px text height
            // adds 4 px to each baseline.
            float yOff = yAxis.labelYOffset + (ChartUtils.calcTextHeight(paint, "A") / 2.5f);
            float x;
            ViewPortHandler handler = (ViewPortHandler) this.viewPortHandler;
            // Position 1 uses the content's left edge, any other value the right edge; labelSide 1
            // puts text outside the content, aligned away from it. Example: right edge 500, xOff
            // 5, labelSide 1 gives left-aligned text starting at 505.
            if (yAxis.position != 1) {
                if (yAxis.labelSide == 1) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    x = handler.contentRect.right + xOff;
                } else {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    x = handler.contentRect.right - xOff;
                }
            } else if (yAxis.labelSide == 1) {
                paint.setTextAlign(Paint.Align.RIGHT);
                x = handler.contentRect.left - xOff;
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
                x = handler.contentRect.left + xOff;
            }
            // labelCount 5 with both flags false draws indices 1 to 3 only.
            int start = !yAxis.drawFirstLabel ? 1 : 0;
            int labelMaxEntry = yAxis.drawLastLabel ? yAxis.labelCount : yAxis.labelCount - 1;
            for (int i = start; i < labelMaxEntry; i++) {
                // An index past the end of entries yields empty text instead of an exception.
                String label = i >= 0 && i < yAxis.entries.length ? yAxis.getValueFormatter().getFormattedValue(yAxis.entries[i], yAxis) : "";
                canvas.drawText(label, x, positions[(i * 2) + 1] + yOff, paint);
            }
        }
    }

    public final void drawAxisLine(Canvas canvas) {
        AxisConfig axisConfig = this.axisConfig;
        if (axisConfig.enabled && axisConfig.drawAxisLine) {
            Paint linePaint = this.axisLinePaint;
            linePaint.setColor(axisConfig.axisLineColor);
            linePaint.setStrokeWidth(axisConfig.axisLineWidth);
            ViewPortHandler handler = (ViewPortHandler) this.viewPortHandler;
            if (axisConfig.position != 1) {
                canvas.drawLine(handler.contentRect.right, handler.contentRect.top, handler.contentRect.right, handler.contentRect.bottom, linePaint);
            } else {
                canvas.drawLine(handler.contentRect.left, handler.contentRect.top, handler.contentRect.left, handler.contentRect.bottom, linePaint);
            }
        }
    }

    public final void drawGridLines(Canvas canvas) {
        AxisConfig config = this.axisConfig;
        if (!config.enabled) {
            return;
        }
        ViewPortHandler handler = (ViewPortHandler) this.viewPortHandler;
        if (config.drawGridLines) {
            int saveCount = canvas.save();
            RectF clip = this.clipBounds;
            clip.set(handler.contentRect);
            // Growing the clip by the grid width above and below keeps lines lying on the top or
            // bottom edge uncut; restoreToCount removes the clip afterwards so later drawing is
            // unaffected.
            clip.inset(0.0f, -this.axis.gridWidth);
            canvas.clipRect(this.clipBounds);
            float[] pos = computeLabelPositions();
            Paint paint = this.gridPaint;
            paint.setColor(config.gridColor);
            paint.setStrokeWidth(config.gridWidth);
            paint.setPathEffect(null);
            Path grid = this.gridPath;
            grid.reset();
            // Each line spans the content width at one y value and is drawn and reset alone, so
            // the path holds one segment at a time.
            for (int i = 0; i < pos.length; i += 2) {
                grid.moveTo(handler.contentRect.left, pos[i + 1]);
                grid.lineTo(handler.contentRect.right, pos[i + 1]);
                canvas.drawPath(grid, paint);
                grid.reset();
            }
            canvas.restoreToCount(saveCount);
        }
    }

    public final void prepareLimitLines() {
        ArrayList limitLines = this.axisConfig.limitLines;
        // A null or empty list leaves the limit buffers and path untouched.
        if (limitLines != null && limitLines.size() > 0) {
            float[] pts = this.limitPositions;
            pts[0] = 0.0f;
            pts[1] = 0.0f;
            Path limitLinePath = this.limitPath;
            limitLinePath.reset();
            if (limitLines.size() > 0) {
                // the list's entries cannot be handled here
                limitLines.get(0).getClass();
                throw new ClassCastException();
            }
        }
    }
}
