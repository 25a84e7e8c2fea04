package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * BottomSheetBehavior.BottomSheetCallback implementation that manages the bottom sheet's state.
 */
public final class BottomSheetStateCallback3 extends BottomSheetBehavior.BottomSheetCallback {
   public final BottomSheetDialog dialog;
   public final BottomSheetBehavior behavior;

   /**
    * Slide progress is ignored. Only settled state changes trigger actions.
    */
   @Override
   public final void onSlide(View bottomSheet, float slideOffset) {
   }

   @Override
   public final void onStateChanged(View bottomSheet, int state) {
      // These are BottomSheetBehavior states: 5 is STATE_HIDDEN, 1 is STATE_DRAGGING and 3 is
      // STATE_EXPANDED.
      if (state == 5) {
         // Dismiss the dialog when the sheet is fully hidden.
         this.dialog.dismiss();
      }

      if (state == 1) {
         // Force the sheet back to expanded as soon as the user starts dragging.
         this.behavior.setState(3);
      }
   }

   public BottomSheetStateCallback3(BottomSheetDialog dialog, BottomSheetBehavior behavior) {
      this.dialog = dialog;
      this.behavior = behavior;
   }
}
