/*
 * Collects Play Billing product details into one shared list over two chained queries. A kind 0
 * handler takes the first response and adds its products when the response code is 0. It then
 * always starts a query for a single in-app product, with a kind 1 handler that shares the same
 * list and activity. The kind 1 handler adds its products the same way, then hands the combined
 * list to a UiActionRunnable on the activity's UI thread.
 */
package app.ui2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import app.db.query.UiActionRunnable;
import incomeexpense.incomeexpense.RewardedVideoActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

public final class ResultHandler implements ProductDetailsResponseListener {
    public final RewardedVideoActivity activity;
    public final ArrayList list;
    public final int kind;

    public ResultHandler(RewardedVideoActivity activity, ArrayList list, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.list = list;
    }

    public final void onProductDetailsResponse(BillingResult result, List insets) {
        ArrayList results = list;
        RewardedVideoActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // On a non-zero code or a null list nothing is added, but the second query still
                // runs, so a failed first query does not stop the chain.
                if (result.getResponseCode() == 0) {
                    List subItems = insets;
                    if (subItems != null) results.addAll(subItems);
                }
                // Chains a second query for the one-time product.
                QueryProductDetailsParams.Product.Builder params = QueryProductDetailsParams.Product.newBuilder();
                // The product ID is read from a string resource, and the product type is set to
                // in-app.
                params.setProductId(activity.getResources().getString(2131952041));
                params.setProductType("inapp");
                ImmutableList productList = ImmutableList.of(params.build());
                QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
                builder.setProductList(productList);
                QueryProductDetailsParams queryParams = builder.build();
                // The new handler gets the same results list, so products from both responses end
                // up together.
                activity.billingClient.queryProductDetailsAsync(queryParams, new ResultHandler(activity, results, 1));
                break;
            }
            default: {
                if (result.getResponseCode() == 0) {
                    List collection = insets;
                    if (collection != null) results.addAll(collection);
                }
                // runOnUiThread posts the runnable to the main thread, or runs it at once if the
                // caller is already on that thread.
                activity.runOnUiThread(new UiActionRunnable(9, activity, results));
                break;
            }
        }
    }
}
