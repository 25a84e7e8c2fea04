/*
 * A drawable that paints a filled circle with short text near the top-right of its bounds, and
 * paints nothing while visible is false. Callers must set circlePaint, textPaint, textBounds and
 * text before draw runs, since none of them is created here.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BadgeDrawable extends Drawable {
    public Paint circlePaint;
    public Paint textPaint;
    public Rect textBounds;
    public String text;
    public boolean visible;

    @Override
    public final void draw(Canvas canvas) {
        if (!this.visible) return;
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;
        // The radius is a quarter of the larger side. Example: 48x48 bounds give radius 12,
        // centerX 48-12-1+5 = 40 and centerY 12-5 = 7.
        float radius = ((float) Math.max(width, height)) / 2 / 2;
        float centerX = width - radius - 1.0f + 5.0f;
        float centerY = radius - 5.0f;

        // Longer badge texts get a larger circle
        if (this.text.length() <= 2) {
            int circleSize = (int) (radius + 5.5);
            canvas.drawCircle(centerX, centerY, circleSize, this.circlePaint);
        } else {
            int circleSize = (int) (radius + 11.5);
            canvas.drawCircle(centerX, centerY, circleSize, this.circlePaint);
        }

        this.textPaint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        float textHeight = this.textBounds.bottom - this.textBounds.top;
        // Moves the baseline down by half the measured text height so the glyphs sit about
        // centerY. centerX is passed as the x position, so horizontal centring depends on
        // textPaint's alignment.
        float textY = centerY + (textHeight / 2);
        canvas.drawText(this.text, centerX, textY, this.textPaint);
    }

    @Override
    public final int getOpacity() {
        // setAlpha and setColorFilter below ignore their arguments.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
