/*
 * Bottom-sheet callback that dismisses its dialog once the sheet reaches the hidden state. It also
 * sets the sheet back to expanded as soon as a drag starts, so the user cannot leave it partly
 * open. Slide progress is ignored.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;
    public final BottomSheetBehavior behavior;

    public SheetStateCallback(BottomSheetDialog dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(View sheet, int newState) {
        // Hiding the sheet by swiping alone does not close the dialog window; this call dismisses
        // it.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        }
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // Answering every drag with STATE_EXPANDED keeps the sheet fully open.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Only state changes matter here, so slide offsets are ignored.
     */
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
