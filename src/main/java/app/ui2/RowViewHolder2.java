/*
 * Plain holder for a row's title text view and icon view.
 */
package app.ui2;

import android.widget.ImageView;
import android.widget.TextView;

public final class RowViewHolder2 {
    public TextView titleView;
    public ImageView iconView;
}
