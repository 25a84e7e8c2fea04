/*
 * Watches a bottom sheet's state changes: hiding the sheet dismisses the owning dialog, and
 * starting a drag forces the sheet straight back to expanded. Slide progress is ignored.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(BottomSheetDialog dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // The dialog and behavior are held from construction, so this callback must be registered
        // on the behavior of that same dialog.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        }
        // Dragging snaps the sheet back to fully expanded
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
