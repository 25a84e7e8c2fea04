/*
 * Ties a bottom sheet's state changes to its dialog: the constructor stores the dialog and the
 * sheet's behavior, onStateChanged reacts to two states, and onSlide ignores slide offsets.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetStateCallback6 extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final BottomSheetDialog dialog;

    public BottomSheetStateCallback6(BottomSheetDialog dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // A hidden sheet closes the dialog; dragging snaps it back to expanded.
        if (i == 5) {
            this.dialog.dismiss();
        }
        // The codes are BottomSheetBehavior's STATE_DRAGGING (1), STATE_HIDDEN (5) and
        // STATE_EXPANDED (3); each call carries one state, so at most one of the two branches
        // runs.
        if (i == 1) {
            this.behavior.setState(3);
        }
    }
}
