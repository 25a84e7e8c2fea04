/*
 * Closes or leaves open a dialog when one of its buttons is clicked, with the behaviour picked by
 * an action code fixed at construction. onClick switches on that code: most codes dismiss the
 * dialog, a few cancel it, and the rest return without touching it. The clicked button index is
 * never read, so every button that shares one instance behaves the same way.
 */
package app.ui2;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 28 have their own cases, and any other value falls
     * to default, which does nothing.
     */
    public final int action;

    public DialogDismissListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // break and return end the call the same way here, because nothing follows the switch.
        switch (this.action) {
            case 0:
                // Every code that dismisses checks for null first, so for these codes a null
                // dialog is a silent no-op.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 1:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 2:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            // Codes 3, 5, 9, 13, 16, 17 and 26 do nothing, so the dialog is neither dismissed nor
            // cancelled.
            case 3:
                return;
            // Codes 4, 6, 18, 25 and 27 call cancel with no null check, so they need a non-null
            // dialog. Unlike dismiss, cancel also runs the dialog's cancel listener.
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                break;
            case 6:
                dialogInterface.cancel();
                break;
            case 7:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            // Codes 8 and 12 cancel, but only when the dialog is non-null.
            case 8:
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                }
                return;
            case 9:
                break;
            case 10:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    break;
                }
                break;
            case 11:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 12:
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                }
                return;
            case 13:
                break;
            case 14:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    break;
                }
                break;
            case 15:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                dialogInterface.cancel();
                break;
            case 19:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 20:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 21:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 22:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 23:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 24:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 25:
                dialogInterface.cancel();
                return;
            case 26:
                return;
            case 27:
                dialogInterface.cancel();
                break;
            case 28:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            // Any code outside 0 to 28 is ignored.
            default:
                return;
        }
    }

    /**
     * The eight ignoreClick methods take the listener's parameter list and have empty bodies, so
     * calling any of them has no effect.
     */
    private final void ignoreClick1(DialogInterface dialogInterface, int i) {
    }

    private final void ignoreClick2(DialogInterface dialogInterface, int i) {
    }

    private final void ignoreClick3(DialogInterface dialogInterface, int i) {
    }

    private final void ignoreClick4(DialogInterface dialogInterface, int i) {
    }

    private final void ignoreClick5(DialogInterface dialogInterface, int i) {
    }

    private final void ignoreClick6(DialogInterface dialogInterface, int i) {
    }

    private final void ignoreClick7(DialogInterface dialogInterface, int i) {
    }

    private final void ignoreClick8(DialogInterface dialogInterface, int i) {
    }
}
