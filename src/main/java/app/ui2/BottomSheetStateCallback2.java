/*
 * Bottom sheet callback tied to one dialog and its behavior. It dismisses the dialog once the
 * sheet is hidden, and pushes the sheet back to expanded whenever a drag begins.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetStateCallback2 extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final BottomSheetDialog dialog;

    public BottomSheetStateCallback2(BottomSheetDialog dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // hidden: close the dialog; dragging: snap back to expanded
        if (i == 5) {
            dialog.dismiss();
        }
        // Each call carries a single state, so at most one of the two branches runs.
        if (i == 1) {
            behavior.setState(3);
        }
    }
}
