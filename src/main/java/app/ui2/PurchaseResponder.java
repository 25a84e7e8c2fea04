package app.ui2;

import android.os.Handler;

import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;

import app.billing.BillingConnection;
import app.billing.BillingOutcome;
import app.billing.PurchaseQueryCallable;
import app.db.query.DatabaseHelper;
import app.db.query.UiActionRunnable;
import app.runnables.DelegateRunnable;
import incomeexpense.incomeexpense.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-step chain sharing one purchases list. Kind 0 adds the first result, then queries "inapp"
 * purchases through a kind 1 responder. Kind 1 adds those results and hands the combined list to
 * the main thread.
 */
public final class PurchaseResponder {
    public final int kind;
    public final DatabaseHelper holder;
    public final ArrayList purchases;

    public PurchaseResponder(DatabaseHelper holder, ArrayList purchases, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.purchases = purchases;
    }

    public final void onPurchasesResult(BillingOutcome result, List list) {
        switch (this.kind) {
            case 0:
                ArrayList purchaseList = this.purchases;
                // Items are added only for a zero response code with a non-null list. Any other
                // result adds nothing, but the chain still continues.
                if (result.responseCode == 0 && list != null) {
                    purchaseList.addAll(list);
                }
                MainActivity mainActivity = (MainActivity) this.holder.holder;
                BillingConnection billingClient = mainActivity.billingHelper;
                PurchaseResponder purchaseResponder = new PurchaseResponder(this.holder, this.purchases, 1);
                billingClient.getClass();
                // The query gets a 30000 ms timeout. If the call returns null, the kind 1
                // responder is called directly with the fallback result, so the second step still
                // runs.
                if (BillingConnection.executeWithTimeout(new PurchaseQueryCallable(billingClient, purchaseResponder, "inapp"), 30000L, new DelegateRunnable(billingClient, 18, purchaseResponder, false), billingClient.handler(), billingClient.executorService()) == null) {
                    BillingOutcome fallback = billingClient.fallbackResult();
                    billingClient.logResult(9, zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC, fallback);
                    purchaseResponder.onPurchasesResult(fallback, zzbw.zzk());
                    return;
                }
                return;
            default:
                ArrayList purchaseList2 = this.purchases;
                if (result.responseCode == 0 && list != null) {
                    purchaseList2.addAll(list);
                }
                String str = MainActivity.accountName;
                MainActivity mainActivity2 = (MainActivity) this.holder.holder;
                // Both outcomes are posted to the main looper. A non-empty list goes to
                // UiActionRunnable; an empty one to MainActivityAction kind 0.
                if (!purchaseList2.isEmpty()) {
                    new Handler(mainActivity2.getMainLooper()).post(new UiActionRunnable(8, mainActivity2, purchaseList2));
                } else {
                    new Handler(mainActivity2.getMainLooper()).post(new MainActivityAction(mainActivity2, 0));
                }
                return;
        }
    }
}
