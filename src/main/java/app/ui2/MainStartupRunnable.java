/*
 * Startup work for the main screen, split by the action fixed at construction. Action 0 sets up
 * the ad area when ads are enabled: it reserves banner height, fetches consent information, and
 * either requests a consent update or shows the subscribe message. When ads are disabled it hides
 * the ad container instead. Either way it then writes non-premium defaults into the "isPremium"
 * preferences. Any other action builds a BillingClient that reports purchases to the activity,
 * stores it in billingHelper, and starts its connection.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.util.TypedValue;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import ads.AdPolicy;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

import app.common.ActionHandler;

import incomeexpense.incomeexpense.MainActivity;

import java.util.ArrayList;

public final class MainStartupRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainStartupRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                String str = MainActivity.accountName;
                MainActivity activity = this.activity;
                if (AdPolicy.isAdEnabled(activity)) {
                    
                    // Converts 60dp to pixels for the current screen. For example, a density of
                    // 2.0 gives 120 px, so layout does not jump when a banner arrives.
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0F, activity.getResources().getDisplayMetrics());
                    activity.binding.adContainer.setMinimumHeight(padding);
                    
                    activity.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
                    ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                            .setTagForUnderAgeOfConsent(false)
                            .build();
                    
                    // Status 0 is ConsentStatus.UNKNOWN. Only then is a consent update requested;
                    // any other status goes straight to the subscribe message.
                    if (activity.consentInformation.getConsentStatus() == 0) {
                        activity.consentInformation.requestConsentInfoUpdate(activity, params,
                                new MainActivityCallback(activity, 10),
                                new MultiListener(18));
                        
                        // Checked right after the asynchronous update request, so it reflects
                        // consent already stored from earlier sessions.
                        if (activity.consentInformation.canRequestAds()) {
                            activity.runOnUiThread(new AdBannerTask(activity, 0));
                        }
                    } else {
                        activity.showSubscribeMessage();
                    }
                } else {
                    // 8 is View.GONE, so the hidden container takes no space.
                    activity.binding.adContainer.setVisibility(8);
                }
                
                // Runs whether or not ads are enabled. It resets premiumStatus to 0 and clears
                // purchaseToken and subsName, and apply() writes them asynchronously.
                SharedPreferences prefs = activity.getSharedPreferences("isPremium", 0);
                activity.updateDateEditor = prefs.edit();
                activity.updateDateEditor.putInt("premiumStatus", 0);
                activity.updateDateEditor.putString("purchaseToken", null);
                activity.updateDateEditor.putString("subsName", null);
                activity.updateDateEditor.apply();
                return;
                
            default:
                MainActivity activity2 = this.activity;
                String str2 = MainActivity.accountName;
                ArrayList nullList = new ArrayList();
                BillingClient.Builder builder = BillingClient.newBuilder(activity2);
                
                // The activity itself receives purchase updates.
                builder.setListener(activity2);
                // Pending purchases are enabled for one-time products only.
                builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
                
                activity2.billingHelper = builder.build();
                // billingHelper is assigned before the connection starts, and the ActionHandler
                // gets mode 18, an empty list and false.
                activity2.billingHelper.startConnection(new ActionHandler(activity2, 18, nullList, false));
        }
    }
}
