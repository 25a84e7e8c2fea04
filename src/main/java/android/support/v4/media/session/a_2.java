package android.support.v4.media.session;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * PDF text that iText's built-in fonts cannot show (right-to-left and other scripts) is drawn by
 * Android into a picture and placed in the PDF as an image.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Draws text wrapped to width pixels, in the given size and colour, and returns it as a PNG
     * image for a PDF cell.
     */
    public static Image w(TextPaint paint, String text, int width, float size, int color) {
        paint.setTextSize(size);
        paint.setColor(color);
        String shown = text != null ? text : "";
        StaticLayout layout = StaticLayout.Builder.obtain(shown, 0, shown.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            return Image.getInstance(out.toByteArray());
        } catch (BadElementException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
