/*
 * Links a bottom sheet's state changes to its dialog, closing the dialog once the sheet is hidden
 * and overriding the dragging state through the stored behavior; slide offsets are not acted on.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissOnHideCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior behavior;

    public final BottomSheetDialog dialog;

    /**
     * The behavior should be the one controlling this dialog's sheet, since it is what gets reset
     * on drag; the dialog is used only to dismiss.
     */
    public DismissOnHideCallback(BottomSheetDialog dialog, BottomSheetBehavior behavior){
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }

    @Override
    // state change of the sheet page
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {

        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        }

        // Dragging snaps the sheet back to expanded
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }
}
