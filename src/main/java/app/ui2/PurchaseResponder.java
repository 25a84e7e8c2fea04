/*
 * Two-step purchase lookup that gathers billing results into one shared list. Kind 0 keeps what
 * the first query returned and starts an in-app query, which is answered by a kind 1 responder.
 * Kind 1 adds its own results and chooses the next UI step. Both responders hold the same
 * ArrayList, so kind 1 sees the combined purchases from both steps.
 */
package app.ui2;

import android.os.Handler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import app.common.ActionHandler;
import app.db.query.UiActionRunnable;
import incomeexpense.incomeexpense.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseResponder implements PurchasesResponseListener {
    public final int kind;
    public final ActionHandler holder;
    public final ArrayList purchases;

    public PurchaseResponder(ActionHandler holder, ArrayList purchases, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.purchases = purchases;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        switch (this.kind) {
            case 0:
                ArrayList purchaseList = this.purchases;
                // Response code 0 is BillingResponseCode.OK. On any other code, or a null list,
                // this step adds nothing, but the chain still continues.
                if (result.getResponseCode() == 0 && list != null) {
                    purchaseList.addAll(list);
                }
                MainActivity mainActivity = (MainActivity) this.holder.holder;
                BillingClient billingClient = mainActivity.billingHelper;
                PurchaseResponder purchaseResponder = new PurchaseResponder(this.holder, this.purchases, 1);
                // The billing client answers the kind 1 responder in every case, so the second
                // step always runs.
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), purchaseResponder);
                return;
            default:
                ArrayList purchaseList2 = this.purchases;
                if (result.getResponseCode() == 0 && list != null) {
                    purchaseList2.addAll(list);
                }
                String str = MainActivity.accountName;
                MainActivity mainActivity2 = (MainActivity) this.holder.holder;
                // If either step found at least one purchase, UiActionRunnable mode 8 receives the
                // list; otherwise AdBannerTask runs. Both are posted through a Handler on the main
                // looper, so they run on the UI thread.
                if (!purchaseList2.isEmpty()) {
                    new Handler(mainActivity2.getMainLooper()).post(new UiActionRunnable(8, mainActivity2, purchaseList2));
                } else {
                    new Handler(mainActivity2.getMainLooper()).post(new AdBannerTask(mainActivity2, 0));
                }
                return;
        }
    }
}
