/*
 * Callback that closes a bottom sheet dialog when its sheet becomes hidden, and answers any start
 * of dragging by asking the behavior to expand again.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetStateCallbackCopy extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final BottomSheetDialog dialog;

    public BottomSheetStateCallbackCopy(BottomSheetDialog bottomSheetDialog, BottomSheetBehavior bottomSheetBehavior) {
        this.dialog = bottomSheetDialog;
        this.behavior = bottomSheetBehavior;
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
        // The drag is answered at once with an expand request, so a manual pull does not leave the
        // sheet partly open.
        if (i == 1) {
            behavior.setState(3);
        }
    }
}
