/*
 * Closes the owning BottomSheetDialog once its sheet is hidden, and forces the sheet back open
 * whenever a drag starts, using the dialog and behaviour given at construction.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetStateCallback5 extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;
    public final BottomSheetBehavior behaviour;

    public BottomSheetStateCallback5(BottomSheetDialog dialog, BottomSheetBehavior behaviour) {
        super();
        this.dialog = dialog;
        this.behaviour = behaviour;
    }

    @Override  // com.google.android.material.bottomsheet.BottomSheetBehavior$BottomSheetCallback
    public final void onSlide(View view, float f) {
    }

    @Override  // com.google.android.material.bottomsheet.BottomSheetBehavior$BottomSheetCallback
    public final void onStateChanged(View view, int state) {
        // 5 is BottomSheetBehavior.STATE_HIDDEN, so the dialog is dismissed once the sheet has
        // been hidden.
        if (state == 5) {
            this.dialog.dismiss();
        }
        // 1 is STATE_DRAGGING and 3 is STATE_EXPANDED, so any drag is answered by expanding the
        // sheet again.
        if (state == 1) {
            this.behaviour.setState(3);
        }
    }
}
