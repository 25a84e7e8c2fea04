/*
 * Mutable holder for a single ImageView reference.
 */
package app.ui2;

import android.widget.ImageView;

public final class ImageHolder {
    public ImageView image;
}
