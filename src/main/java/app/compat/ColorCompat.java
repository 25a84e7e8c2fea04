/*
 * Passes colour, drawable and permission look-ups straight to ContextCompat, which picks the
 * framework call that suits the running API level.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat's colour, drawable and permission look-ups under the names the screens call them
 * by. The contexts are not marked non-null, as fragments pass their nullable getContext().
 */
public class ColorCompat {
    protected ColorCompat() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, as ContextCompat does.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
