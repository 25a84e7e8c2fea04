/*
 * Dialog button listener that closes its dialog on any press, whichever button was hit. Kind 0
 * first reads a static DecimalFormat from EditActivity, and any other kind reads one from
 * EntryActivity; both then call dismiss().
 */
package app.ui2;

import android.content.DialogInterface;

import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;

import java.text.DecimalFormat;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener2(int kind) {
        this.kind = kind;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                DecimalFormat decimalFormat = EditActivity.twoDigitFormat;
                dialog.dismiss();
                break;
            }
            default: {
                DecimalFormat decimalFormat = EntryActivity.TWO_DIGIT_FORMAT;
                dialog.dismiss();
                break;
            }
        }
    }
}
