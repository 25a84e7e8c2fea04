package app.ui2;

import com.google.android.gms.internal.play_billing.zzbw;
import com.google.common.collect.ImmutableList;

import billing.ProductQuery;
import app.db.query.UiActionRunnable;
import incomeexpense.incomeexpense.RewardedVideoActivity;
import purchases.BillingResponse;
import purchases.ProductBuilder;

import java.util.AbstractCollection;
import java.util.ArrayList;

/**
 * Collects product details from two chained billing queries into one shared list.
 */
public final class ResultHandler {
    public final RewardedVideoActivity activity;
    public final ArrayList list;
    public final int kind;

    public ResultHandler(RewardedVideoActivity activity, ArrayList list, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.list = list;
    }

    /**
     * Kind 0 handles the first response and then issues the one-time product query. Kind 1 hands
     * the combined list to the UI thread.
     */
    public final void handleResult(BillingResponse result, DecorViewInsets insets) {
        ArrayList results = list;
        RewardedVideoActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int flag = RewardedVideoActivity.UNUSED_FLAG;
                // Only response code 0, OK, adds products. A failed first query still chains the
                // second one, so the UI always receives a list, which may be empty.
                if (result.responseCode == 0) {
                    AbstractCollection subItems = (AbstractCollection) insets.value;
                    if (subItems != null) results.addAll(subItems);
                }
                // Chains a second query for the one-time product.
                ProductBuilder params = new ProductBuilder();
                params.productId = activity.getResources().getString(2131952041);
                params.productType = "inapp";
                ImmutableList productList = ImmutableList.of(params.build());
                DecorViewInsets builder = new DecorViewInsets(17);
                builder.setList(productList);
                // Throws IllegalArgumentException when no product list was set, before any query
                // is sent.
                if (((zzbw) builder.value) == null)
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");

                ProductQuery queryParams = new ProductQuery(builder);
                // The same list goes to the next handler, so products from both queries end up
                // together.
                activity.billingClient.queryProducts(queryParams, new ResultHandler(activity, results, 1));
                break;
            }
            default: {
                int flag = RewardedVideoActivity.UNUSED_FLAG;
                if (result.responseCode == 0) {
                    AbstractCollection collection = (AbstractCollection) insets.value;
                    if (collection != null) results.addAll(collection);
                }
                // Posts to the UI thread because the activity's views must not be touched from the
                // billing callback.
                activity.runOnUiThread(new UiActionRunnable(9, activity, results));
                break;
            }
        }
    }
}
