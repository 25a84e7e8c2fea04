/*
 * Bottom sheet state callback that links a sheet's behavior to its dialog. When the sheet reaches
 * the hidden state, the dialog is dismissed. Any drag is answered by forcing the sheet back to
 * expanded.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissCallback3 extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetDialog dialog;
    public final BottomSheetBehavior behavior;

    public BottomSheetDismissCallback3(BottomSheetDialog dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    /**
     * Slide offsets are ignored; only settled state changes are acted on.
     */
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int state) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        }
        // Setting EXPANDED as soon as a drag starts stops the gesture, so a swipe cannot pull the
        // sheet down part way.
        if (state == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
