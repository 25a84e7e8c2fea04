/*
 * Keeps a bottom sheet dialog fully open while it is dragged, and closes the dialog once its sheet
 * is hidden.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final BottomSheetDialog dialog;

    public DialogSheetCallback(BottomSheetDialog bottomSheetDialog, BottomSheetBehavior bottomSheetBehavior) {
        this.dialog = bottomSheetDialog;
        this.behavior = bottomSheetBehavior;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View view, float f10) {
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int i10) {
        // State 5 is BottomSheetBehavior.STATE_HIDDEN. Dismissing here removes the dialog rather
        // than leaving an invisible sheet.
        if (i10 == 5) {
            this.dialog.dismiss();
        }
        // State 1 is STATE_DRAGGING. Forcing STATE_EXPANDED (3) snaps the sheet back to fully open
        // as soon as a drag starts.
        if (i10 == 1) {
            this.behavior.setState(3);
        }
    }
}
