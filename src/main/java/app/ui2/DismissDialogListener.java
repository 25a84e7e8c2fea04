/*
 * Closes a BottomSheetDialog when the listened view is clicked; every branch of the switch, from
 * kind 0 through the default, makes the same dismiss call, so kind does not change the behavior.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogListener  implements View.OnClickListener {
    public final int kind;
    /**
     * Held by the listener and dismissed on each click, whichever view the click came from.
     */
    public final BottomSheetDialog dialog;

    public DismissDialogListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
