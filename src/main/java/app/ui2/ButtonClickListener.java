/*
 * One listener class serves many dialog buttons, and the caseValue fixed at construction picks the
 * action on every click. Cases 0, 10, 13 and 21 call cancel(). Cases 1, 2, 4, 9, 12, 14, 17, 19
 * and 20 do nothing. Every other value, including any outside 0 to 28, dismisses the dialog when
 * it is non-null. The which argument is never read, so the same action runs whichever button was
 * pressed.
 */
package app.ui2;

import android.content.DialogInterface;

/**
 * Dialog button click listener; depending on the variant it cancels the dialog, dismisses it,
 * or does nothing.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {

    /**
     * Selector read on every click and never reassigned, so one instance always performs the same
     * action.
     */
    public final int caseValue;

    public ButtonClickListener(int caseValue) {
        this.caseValue = caseValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dismiss branches do nothing when the dialog is null. The cancel branches (0, 10, 13,
        // 21) call cancel() without a check, so they need a non-null dialog.
        switch (caseValue) {
            // Cases 22 to 28 share the same body: dismiss when the dialog is non-null, otherwise
            // just return.
            case 28:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 27:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 26:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 25:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 24:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 23:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 22:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            // Uses cancel() rather than dismiss(). On an Android Dialog, cancel() also runs any
            // registered cancel listener before the dialog is dismissed.
            case 21:
                dialog.cancel();
                return;
            // Returns without touching the dialog; the same applies to the other empty cases.
            case 20:
                return;
            case 19:
                return;
            case 18:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 17:
                return;
            case 16:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 15:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 14:
                return;
            case 13:
                dialog.cancel();
                return;
            case 12:
                return;
            case 11:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 10:
                dialog.cancel();
                return;
            case 9:
                return;
            case 8:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 7:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 6:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 5:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Falls through to the empty case 4 branch.
            case 4:
                // Exit point shared by case 4, which does nothing, and case 5 after its dismiss;
                // the result for case 5 matches the other dismiss cases.
                return;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                return;
            case 1:
                return;
            case 0:
                dialog.cancel();
                return;
            // Any unlisted caseValue, such as 29 or -1, lands here and dismisses. An unknown value
            // therefore defaults to closing the dialog.
            default:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }

    private void handleDialogStep1(DialogInterface dialog, int which) { }
    private void handleDialogStep2(DialogInterface dialog, int which) { }
    private void handleDialogStep3(DialogInterface dialog, int which) { }
    private void handleDialogStep4(DialogInterface dialog, int which) { }
    private void handleDialogStep5(DialogInterface dialog, int which) { }
    private void handleDialogStep6(DialogInterface dialog, int which) { }
    private void handleDialogStep7(DialogInterface dialog, int which) { }
    private void handleDialogStep8(DialogInterface dialog, int which) { }
    private void handleDialogStep9(DialogInterface dialog, int which) { }

}
