/*
 * Reacts to the outcome of loading a rewarded video ad for its activity. On success it stores the
 * ad and shows it at once. On failure it closes any loading dialog, clears the stored ad and shows
 * a cancelable alert with two buttons, whose clicks go to DialogClickListener2 with selectors 0
 * and 1.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import incomeexpense.incomeexpense.RewardedVideoActivity;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final RewardedVideoActivity activity;

    public RewardedAdLoadListener(RewardedVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        RewardedVideoActivity activity = this.activity;
        Dialog loadingDialog = activity.loadingDialog;
        // The loading dialog may be absent or already closed, so it is dismissed only when present
        // and showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // Cleared so that later checks of rewardedAd find no usable ad after the failure.
        activity.rewardedAd = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017489);
        builder.setMessage(activity.getResources().getString(2131951706));
        builder.setCancelable(true);
        builder.setPositiveButton(activity.getResources().getString(2131952448), new DialogClickListener2(this, 0));
        builder.setNegativeButton(activity.getResources().getString(2131951622), new DialogClickListener2(this, 1));
        builder.create().show();
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        // The loaded video is kept and shown at once; AdCallback closes the loading dialog and the
        // screen, and the reward is stored through the earned-reward listener.
        activity.rewardedAd = ad;
        ad.setFullScreenContentCallback(new AdCallback(this, 1));
        ad.show(activity, new app.interop.CallbackAdapter(activity, 27));
    }
}
