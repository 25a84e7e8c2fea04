/*
 * Holds one list row's label text view and icon image view.
 */
package app.ui2;

import android.widget.ImageView;
import android.widget.TextView;

public final class RowViewHolder3 {
    public TextView label;
    public ImageView icon;
}
