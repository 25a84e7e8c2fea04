/*
 * The view's tag carries the chosen product into the shared purchase click, as a product row's tag
 * would.
 */
package ui;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

import app.ui.ComponentClickListener;
import incomeexpense.incomeexpense.RewardedVideoActivity;

/**
 * Clicks on the premium screen. Kind 0, the remove-ads row: buys the one-time product through the
 * same flow as the product rows (nothing happens until the products are in). Kind 1, the bonus
 * button: shows a rewarded video, which takes the ads away for a while.
 */
public final class RewardedClickListener implements View.OnClickListener {
    public final RewardedVideoActivity activity;
    public final int kind;

    public RewardedClickListener(RewardedVideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The map is searched for the first value whose Play Billing product type is
                // "inapp", a one-time product. Every value is cast to ProductDetails, so the map
                // must hold only those.
                for (Object tag : activity.pendingTags.keySet()) {
                    if ("inapp".equals(((ProductDetails) activity.pendingTags.get(tag)).getProductType())) {
                        view.setTag(tag);
                        // The match's key is set as the view's tag before the click is passed on,
                        // and the return stops the scan so only one purchase flow starts.
                        new ComponentClickListener(activity, 12).onClick(view);
                        return;
                    }
                }
                break;
            // Every kind other than 0 shows the rewarded ad.
            default:
                activity.showRewardedAd();
                break;
        }
    }
}
