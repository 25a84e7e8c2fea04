/*
 * Keeps a bottom sheet dialog either fully open or gone. A hidden sheet dismisses its dialog, and
 * a drag is answered by forcing the expanded state.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetStateListener  extends BottomSheetBehavior.BottomSheetCallback{

    public final BottomSheetDialog dialog;
    public final  BottomSheetBehavior behavior;

    public BottomSheetStateListener(BottomSheetDialog dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    /**
     * Slide offsets are ignored, so only settled state changes trigger any action.
     */
    @Override
     public void onSlide(View bottomSheet, float slideOffset) {

    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Hidden closes the dialog; dragging snaps the sheet back to expanded
        if (newState == 5) {
            dialog.dismiss();
        }
        if (newState == 1) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
