/*
 * Handles clicks that start a Google Play Billing purchase from RewardedVideoActivity. For
 * viewType 12 it first checks the "isPremium" preferences for a saved subscription name, then
 * resolves the clicked view's tag to ProductDetails held in the activity's pendingTags, picks an
 * offer token, and builds BillingFlowParams with one product. When the activity holds a previous
 * purchase token the flow also carries subscription update params so the old subscription is
 * replaced; otherwise it is a plain purchase.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.common.collect.ImmutableList;

import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.RewardedVideoActivity;

import java.util.List;

public final class ComponentClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int viewType;

    public ComponentClickListener(KeyEvent.Callback target, int viewType) {
        this.viewType = viewType;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        KeyEvent.Callback keyeventCallback = target;
        // Only viewType 12 does anything; other values leave the click ignored.
        switch(viewType){
            case 12:
                RewardedVideoActivity rewardedVideoActivity = (RewardedVideoActivity) keyeventCallback;
                // Any stored subsName, even an empty one, counts as already premium and stops here
                // with a toast.
                String subsName = rewardedVideoActivity.getSharedPreferences("isPremium", 0).getString("subsName", null);
                if (subsName != null) {
                    Toast.makeText(rewardedVideoActivity, rewardedVideoActivity.getResources().getString(R.string.you_already_premium_member), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The view's tag keys the pendingTags lookup; a tag that is not a String throws
                // ClassCastException.
                String tag = (String) view.getTag();
                ProductDetails pd = (ProductDetails) rewardedVideoActivity.pendingTags.get(tag);
                // A tag with no ProductDetails entry ends the click without opening billing.
                if (pd == null) {
                    return;
                }
                List<ProductDetails.SubscriptionOfferDetails> offers = pd.getSubscriptionOfferDetails();
                // Only a "subs" product with at least one offer gets the first offer's token; a
                // one-time product or one without offers gets "", and that empty string later
                // skips setOfferToken.
                String text = pd.getProductType().equals("subs") && offers != null && !offers.isEmpty() ? offers.get(0).getOfferToken() : "";

                String oldSKU = rewardedVideoActivity.purchaseToken;
                // A stored purchase token turns this purchase into a replacement of that
                // subscription; null starts a fresh purchase.
                if (oldSKU != null) {
                    // An empty stored token makes build() throw: the old purchase must be named.
                    BillingFlowParams.SubscriptionUpdateParams.Builder updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                    updateParams.setOldPurchaseToken(oldSKU);
                    // Replacement mode 1 is WITH_TIME_PRORATION.
                    updateParams.setSubscriptionReplacementMode(1);
                    ImmutableList.Builder paramsList = ImmutableList.builder();
                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    ProductDetails productDetails = pd;
                    // setProductDetails takes a one-time offer's token when there is one.
                    paramsBuilder.setProductDetails(productDetails);
                    if (!text.isEmpty()) {
                        paramsBuilder.setOfferToken(text);
                    }
                    // The flow carries exactly one product.
                    paramsList.add(paramsBuilder.build());
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();

                    ImmutableList productParams = paramsList.build();
                    flowBuilder.setProductDetailsParamsList(productParams);
                    // Attaching the update params is what ties this purchase to the old token.
                    flowBuilder.setSubscriptionUpdateParams(updateParams.build());
                    BillingFlowParams billingFlowParams = flowBuilder.build();
                    // Launches the Play purchase screen with this activity as its host.
                    rewardedVideoActivity.billingClient.launchBillingFlow(rewardedVideoActivity, billingFlowParams);
                } else {

                    // Same product params as the update branch, without update params.
                    ImmutableList.Builder paramsList = ImmutableList.builder();
                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    ProductDetails productDetails = pd;
                    paramsBuilder.setProductDetails(productDetails);
                    if (!text.isEmpty()) {
                        paramsBuilder.setOfferToken(text);
                    }
                    paramsList.add(paramsBuilder.build());
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();

                    ImmutableList productParams = paramsList.build();
                    flowBuilder.setProductDetailsParamsList(productParams);
                    BillingFlowParams billingFlowParams = flowBuilder.build();
                    rewardedVideoActivity.billingClient.launchBillingFlow(rewardedVideoActivity, billingFlowParams);
                }


                break;
        }
    }
}
