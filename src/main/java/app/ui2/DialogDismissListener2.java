/*
 * Handles dialog button clicks, with kind choosing the action: most kinds dismiss the dialog, a
 * few cancel it, and some do nothing. Four cases have no break, so each of them runs its own step
 * and then falls into the case below. Many kinds share the same action but still have separate
 * cases.
 */
package app.ui2;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    /**
     * Any value not listed in the switch, such as 29 or a negative, takes the default branch and
     * dismisses the dialog.
     */
    public final int kind;

    public DialogDismissListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (this.kind) {
            // The dismiss is skipped when the dialog is null, so the dismissing kinds accept a
            // null dialog.
            case 0: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 1: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 2: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 3: {
                // Cancel is called without a null check, so kinds 3 and 5 need a non-null dialog.
                // Cancel notifies the dialog's cancel listener and then dismisses it.
                dialog.cancel();

                break;
            }
            case 4: {
                // Kinds 4, 8, 9, 11, 24 and 26 do nothing here. An AlertDialog button still
                // dismisses its dialog after calling this listener, unless the button's own click
                // listener has been replaced.
                break;
            }
            case 5: {
                dialog.cancel();
                break;
            }
            case 6: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 7: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 8: {
                break;
            }
            // There is no break here: kind 10 dismisses the dialog and then stops at case 9's
            // break. Kind 9 on its own does nothing.
            case 10:
                if (dialog != null) {
                    dialog.dismiss();
                }
            case 9: {
                break;
            }
            // The same fall-through applies: kind 12 dismisses and stops at case 11, and kind 11
            // on its own does nothing.
            case 12:
                if (dialog != null) {
                    dialog.dismiss();
                }
            case 11: {
                break;
            }
            case 13: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 14: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 15: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 16: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 17: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 18: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 19: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 20: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 21: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 22: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            case 23: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            // Kind 25 cancels and falls through to case 24's break; kind 24 on its own does
            // nothing. EditDialogClickListener uses 25 for its cancel button and 24 for its OK
            // button.
            case 25: {
               dialog.cancel();
            }
            case 24: {
                break;
            }
            // Kind 27 cancels and falls into case 26's break; kind 26 on its own does nothing.
            case 27: {
                dialog.cancel();
            }
            case 26: {
                break;
            }
            case 28: {
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            }
            // The default needs no break because it is the last branch.
            default: {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    private final void emptyActionA(DialogInterface dialogInterface, int id) {}

    private final void emptyActionB(DialogInterface dialogInterface, int id) {}

    private final void emptyActionC(DialogInterface dialogInterface, int id) {}

    private final void emptyActionD(DialogInterface dialogInterface, int id) {}

    private final void emptyActionE(DialogInterface dialogInterface, int id) {}

    private final void emptyActionF(DialogInterface dialogInterface, int id) {}
}
