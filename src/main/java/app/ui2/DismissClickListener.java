/*
 * Closes the dialog that sent the click, whichever button was pressed, and skips the call when the
 * dialog is null.
 */
package app.ui2;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Every value takes a branch that performs the same dismiss, including negative values and
     * values above 3, so which never changes the outcome.
     */
    public final int which;

    public DismissClickListener(int i) {
        this.which = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is never read, so positive, negative and list clicks all dismiss the
        // dialog.
        switch (this.which) {
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    break;
                }
                break;
            case 1:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    break;
                }
                break;
            case 2:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    break;
                }
                break;
            case 3:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    break;
                }
                break;
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    break;
                }
                break;
        }
    }
}
