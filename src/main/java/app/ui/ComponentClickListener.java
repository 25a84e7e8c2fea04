package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.common.collect.ImmutableList;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.vungle.ads.internal.ui.view.p_2;

import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.RewardedVideoActivity;

import java.util.List;

/**
 * Routes a click to the handler for one view type. viewType picks the cast applied to target, so
 * the two must match or the cast throws. Values outside 0 to 14 go to the default branch.
 */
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
        switch(viewType){
            case 0:
                ComponentButton.a((ComponentButton) keyeventCallback, view);
                break;
            case 1:
                ComponentFrameLayout.a((ComponentFrameLayout) keyeventCallback, view);
                break;
            case 2:
                ComponentGridView.a((ComponentGridView) keyeventCallback, view);
                break;
            case 3:
                ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) keyeventCallback, view);
                break;
            case 4:
                ComponentImageView.a((ComponentImageView) keyeventCallback, view);
                break;
            case 5:
                ComponentInduceClickView.a((ComponentInduceClickView) keyeventCallback, view);
                break;
            case 6:
                ComponentLinearLayout.a((ComponentLinearLayout) keyeventCallback, view);
                break;
            case 7:
                ComponentListView.a((ComponentListView) keyeventCallback, view);
                break;
            case 8:
                ComponentRelativeLayout.a((ComponentRelativeLayout) keyeventCallback, view);
                break;
            case 9:
                ComponentScrollView.a((ComponentScrollView) keyeventCallback, view);
                break;
            case 10:
                ComponentTextView.a((ComponentTextView) keyeventCallback, view);
                break;
            case 11:
                ComponentWebView.a((ComponentWebView) keyeventCallback, view);
                break;
            case 12:
                RewardedVideoActivity rewardedVideoActivity = (RewardedVideoActivity) keyeventCallback;
                // A stored subscription name means the user is already premium. A toast is shown
                // and no billing flow starts.
                String subsName = rewardedVideoActivity.getSharedPreferences("isPremium", 0).getString("subsName", null);
                if (subsName != null) {
                    Toast.makeText(rewardedVideoActivity, rewardedVideoActivity.getResources().getString(R.string.you_already_premium_member), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The view's tag is the key into pendingTags. An unknown tag, or one mapped to
                // null, makes the click do nothing.
                String tag = (String) view.getTag();
                ProductDetails pd = (ProductDetails) rewardedVideoActivity.pendingTags.get(tag);
                if (pd == null) {
                    return;
                }
                List<ProductDetails.SubscriptionOfferDetails> offers = pd.getSubscriptionOfferDetails();
                // Only a subscription with at least one offer yields a token, always the first
                // offer's. Every other case yields an empty string.
                String text = pd.getProductType().equals("subs") && offers != null && !offers.isEmpty() ? offers.get(0).getOfferToken() : "";

                String oldSKU = rewardedVideoActivity.purchaseToken;
                // A stored purchase token makes this an update of that purchase. Without one, the
                // flow below starts a new purchase.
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
                    // A non-empty subscription offer token overwrites any one-time offer token set
                    // above.
                    if (!text.isEmpty()) {
                        paramsBuilder.setOfferToken(text);
                    }
                    paramsList.add(paramsBuilder.build());
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();

                    ImmutableList productParams = paramsList.build();
                    flowBuilder.setProductDetailsParamsList(productParams);
                    flowBuilder.setSubscriptionUpdateParams(updateParams.build());
                    BillingFlowParams billingFlowParams = flowBuilder.build();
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
            case 13:
                MoreOfferContainerView.c((MoreOfferContainerView) keyeventCallback, view);
                break;
            case 14:
                SoundImageView.b((SoundImageView) keyeventCallback, view);
                break;
            default: p_2.a((p_2) keyeventCallback, view);
                break;
        }
    }
}
