package app.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import builders.ProductDetailsParamsBuilder;

import com.google.android.gms.internal.play_billing.zzbj;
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

import app.parsing.JsonParserBuffer;

import billing.BillingFlowParams;
import billing.OfferInfo;
import billing.ProductDetails;
import billing.ProductDetailsParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
                int i = RewardedVideoActivity.UNUSED_FLAG;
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
                List<OfferInfo> offers = pd.subscriptionOffers;
                // Only a subscription with at least one offer yields a token, always the first
                // offer's. Every other case yields an empty string.
                String text = pd.productType.equals("subs") && offers != null && !offers.isEmpty() ? offers.get(0).offerToken : "";

                String oldSKU = rewardedVideoActivity.purchaseToken;
                // A stored purchase token makes this an update of that purchase. Without one, the
                // flow below starts a new purchase.
                if (oldSKU != null) {
                    // Exactly one of the old purchase token and an external transaction id must be given
                    boolean hasOldPurchase = !(TextUtils.isEmpty(oldSKU) && TextUtils.isEmpty(null));
                    // No external transaction id is ever passed, so only an empty stored token
                    // reaches a throw, the one in the second check.
                    boolean noExternalId = TextUtils.isEmpty(null);
                    if (hasOldPurchase && !noExternalId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    if (!hasOldPurchase && noExternalId) {
                        throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    }

                    JsonParserBuffer updateParams = new JsonParserBuffer(6,false);
                    updateParams.data = oldSKU;
                    // The stored token and position 1 are later copied into updateOptions.
                    updateParams.position = 1;
                    ImmutableList.Builder paramsList = ImmutableList.builder();
                    ProductDetailsParamsBuilder paramsBuilder = new ProductDetailsParamsBuilder(12,false);
                    ProductDetails productDetails = pd;
                    paramsBuilder.first = productDetails;
                    if (productDetails.getOneTimeOffer() != null) {
                        Objects.requireNonNull(productDetails.getOneTimeOffer());
                        String offerId = pd.getOneTimeOffer().offerToken;
                        if (offerId != null) {
                            paramsBuilder.second = offerId;
                        }
                    }
                    // A non-empty subscription offer token overwrites any one-time offer token set
                    // above.
                    if (!text.isEmpty()) {
                        if (TextUtils.isEmpty(text)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        paramsBuilder.second = text;
                    }
                    zzbj.zzc((ProductDetails) paramsBuilder.first, "ProductDetails is required for constructing ProductDetailsParams.");
                    paramsList.add(new ProductDetailsParams(paramsBuilder));
                    ProductDetailsParamsBuilder flowBuilder = new ProductDetailsParamsBuilder(11,false);
                    androidx.appcompat.widget.a_2 flowOptions = new androidx.appcompat.widget.a_2();
                    flowOptions.b = 0;
                    flowOptions.a = true;
                    flowBuilder.second = flowOptions;

                    ImmutableList productParams = paramsList.build();
                    // The billing params receive their own ArrayList copy of the built immutable
                    // list.
                    flowBuilder.first = new ArrayList(productParams);
                    androidx.appcompat.widget.a_2 updateOptions = new androidx.appcompat.widget.a_2();
                    updateOptions.c = (String) updateParams.data;
                    updateOptions.b = updateParams.position;
                    // This replaces flowOptions, so in this branch only the old token and position
                    // 1 reach build().
                    flowBuilder.second = updateOptions;
                    BillingFlowParams billingFlowParams = flowBuilder.build();
                    rewardedVideoActivity.billingClient.launchBillingFlow(rewardedVideoActivity, billingFlowParams);
                } else {

                    // Same product params as the update branch, but flowOptions stays in place
                    // because no update options are set.
                    ImmutableList.Builder paramsList = ImmutableList.builder();
                    ProductDetailsParamsBuilder paramsBuilder = new ProductDetailsParamsBuilder(12,false);
                    ProductDetails productDetails = pd;
                    paramsBuilder.first = productDetails;
                    if (productDetails.getOneTimeOffer() != null) {
                        Objects.requireNonNull(productDetails.getOneTimeOffer());
                        String offerId = pd.getOneTimeOffer().offerToken;
                        if (offerId != null) {
                            paramsBuilder.second = offerId;
                        }
                    }
                    if (!text.isEmpty()) {
                        if (TextUtils.isEmpty(text)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        paramsBuilder.second = text;
                    }
                    zzbj.zzc((ProductDetails) paramsBuilder.first, "ProductDetails is required for constructing ProductDetailsParams.");
                    paramsList.add(new ProductDetailsParams(paramsBuilder));
                    ProductDetailsParamsBuilder flowBuilder = new ProductDetailsParamsBuilder(11,false);
                    androidx.appcompat.widget.a_2 flowOptions = new androidx.appcompat.widget.a_2();
                    flowOptions.b = 0;
                    flowOptions.a = true;
                    flowBuilder.second = flowOptions;

                    ImmutableList productParams = paramsList.build();
                    flowBuilder.first = new ArrayList(productParams);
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
