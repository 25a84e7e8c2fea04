/*
 * A click listener whose whole effect is dismissing the dialog passed to onClick; the pressed
 * button (which) is ignored.
 */
package app.ui2;

import android.content.DialogInterface;

/**
 * The OK and cancel buttons of the export and chart dialogs: any of them closes its dialog. The
 * code tells the buttons apart and changes nothing.
 */
public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final int code;

    public ActionDialogListener(int code) {
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog leaves nothing to close.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
