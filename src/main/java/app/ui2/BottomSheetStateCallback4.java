/*
 * Ties a bottom sheet's state to its dialog: hiding the sheet dismisses the dialog, and starting a
 * drag forces the sheet back to fully expanded.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetStateCallback4 extends BottomSheetBehavior.BottomSheetCallback
{
    public final BottomSheetDialog dialog;
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback4(final BottomSheetDialog dialog, final BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    public final void onSlide(final View view, final float n) {
    }

    public final void onStateChanged(final View view, final int n) {
        // 5 is STATE_HIDDEN; dismissing avoids an open dialog with no visible sheet.
        if (n == 5) {
            this.dialog.dismiss();
        }
        // 1 is STATE_DRAGGING and 3 is STATE_EXPANDED.
        if (n == 1) {
            this.behavior.setState(3);
        }
    }
}
