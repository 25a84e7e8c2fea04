/*
 * Receives taps and long presses on a list item, identified by its position and view.
 */
package app.ui2;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view);

    void onItemLongClick(int position, View view);
}
