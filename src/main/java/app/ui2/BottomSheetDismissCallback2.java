/*
 * Closes its bottom-sheet dialog once the sheet is hidden and blocks dragging: whenever a drag
 * starts, the behavior is set back to expanded. Slide offsets are ignored.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissCallback2 extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;
    public final BottomSheetBehavior bottomSheetBehavior;

    public BottomSheetDismissCallback2(BottomSheetDialog dialog, BottomSheetBehavior bottomSheetBehavior) {
        this.dialog = dialog;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {}

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss(); // Dismiss the dialog when the sheet is hidden
        }
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // Setting the state during a drag snaps the sheet back open, so a swipe cannot move
            // it.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
