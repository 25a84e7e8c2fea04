/*
 * Keeps a bottom sheet dialog from being dragged away: when the sheet starts dragging, the
 * behavior is set back to expanded, and once the sheet is hidden the dialog is dismissed.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetStateListener2 extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final BottomSheetDialog dialog;

    public BottomSheetStateListener2(BottomSheetDialog bottomSheetDialog, BottomSheetBehavior bottomSheetBehavior) {
        this.dialog = bottomSheetDialog;
        this.behavior = bottomSheetBehavior;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View bottomSheet, float f) {
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View bottomSheet, int i) {
        // 5 is BottomSheetBehavior.STATE_HIDDEN, so the dialog closes as soon as the sheet is
        // hidden.
        if (i == 5) {
            this.dialog.dismiss();
        }
        // 1 is STATE_DRAGGING and 3 is STATE_EXPANDED, so a drag that starts snaps the sheet back
        // open.
        if (i == 1) {
            this.behavior.setState(3);
        }
    }
}
