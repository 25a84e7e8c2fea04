/*
 * Click listener on TransferActivity that opens the account picker and records which side of the
 * transfer, "from" or "to", is being chosen.
 */
package app.ui2;

import android.view.View;

import incomeexpense.incomeexpense.TransferActivity;

public final class TransferTypeClickListener implements View.OnClickListener {
    // 0: picking the source account, otherwise the target account
    public final int kind;
    public final TransferActivity activity;

    public TransferTypeClickListener(TransferActivity transferActivity, int i) {
        this.kind = i;
        this.activity = transferActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.showAccountPicker();
                // amountText is set after showAccountPicker returns. Code run inside that call
                // still sees the previous value, while later handlers see the new one.
                activity.amountText = "from";
                break;
            default:
                activity.showAccountPicker();
                activity.amountText = "to";
                break;
        }
    }
}
