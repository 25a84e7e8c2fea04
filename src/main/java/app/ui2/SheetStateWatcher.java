/*
 * Bottom-sheet callback that dismisses its dialog once the sheet is hidden and sets the sheet back
 * to expanded whenever a drag begins, so drags do not leave it half open. Slide offsets are
 * ignored.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetStateWatcher extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;
    public final BottomSheetBehavior behavior;

    public SheetStateWatcher(BottomSheetDialog dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(View sheet, int newState) {
        // Reaching STATE_HIDDEN closes the whole dialog rather than leaving an empty window.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        }
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // Each drag is answered by requesting STATE_EXPANDED on the same behavior.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * No slide handling is needed because only the state changes act.
     */
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
