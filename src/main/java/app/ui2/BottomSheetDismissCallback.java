/*
 * Keeps a bottom sheet dialog's sheet open. Hiding the sheet closes the dialog, and a drag is
 * answered by forcing the sheet back to expanded.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;
    public final BottomSheetBehavior behavior;

    public BottomSheetDismissCallback(BottomSheetDialog dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(View sheet, int newState) {
        // 5 is BottomSheetBehavior.STATE_HIDDEN, so a sheet that reaches the hidden state also
        // dismisses its dialog.
        if (newState == 5) {
            dialog.dismiss();
        }
        // 1 is STATE_DRAGGING and 3 is STATE_EXPANDED; resetting the state as each drag starts
        // keeps the sheet from being pulled down by hand.
        if (newState == 1) {
            behavior.setState(3);
        }
    }

    @Override
    public final void onSlide(View sheet, float offset) {
    }
}
