/*
 * A full-screen ad callback whose reaction to show, dismiss and failure events is chosen by kind.
 * Kind 0 serves an EntryActivity interstitial, kind 1 a RewardedVideoActivity rewarded ad, and any
 * other value a TransactionActivity interstitial. The activity is reached through the callback
 * field. That field is cast to AdLoadCallback2 for kind 0 and the default branch, and to
 * RewardedAdLoadListener for kind 1, so kind must match the callback's runtime type or a
 * ClassCastException follows. A shown interstitial clears the activity's ad field and records the
 * time, and a dismissed ad finishes the activity.
 */
package app.ui2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.RewardedVideoActivity;
import incomeexpense.incomeexpense.TransactionActivity;

import java.util.Date;

public final class AdCallback extends FullScreenContentCallback {
    /**
     * Must agree with the runtime type of callback: kind 1 expects a RewardedAdLoadListener, and
     * every other kind expects an AdLoadCallback2 holding the matching activity.
     */
    public final int kind;
    public final AdLoadCallback callback;

    public AdCallback(AdLoadCallback callback, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    private final void logAdError(AdError error) {
    }

    private final void handleAdError(AdError error) {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // In every kind the hosting activity is finished as soon as the ad is closed.
        switch (this.kind) {
            case 0: {
                EntryActivity activity = (EntryActivity) ((AdLoadCallback2) this.callback).activity;
                activity.finish();
                return;
            }
            case 1: {
                RewardedVideoActivity activity = ((RewardedAdLoadListener) this.callback).activity;
                // The used rewarded ad is dropped from the activity before it finishes.
                if (activity.rewardedAd != null) {
                    activity.rewardedAd = null;
                }
                activity.finish();
                return;
            }
            default: {
                TransactionActivity activity = (TransactionActivity) ((AdLoadCallback2) this.callback).activity;
                activity.finish();
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // Only kind 1 reacts to a failed show; kind 0 returns at once and any other kind matches
        // no case, so those interstitial screens stay open.
        switch (this.kind) {
            case 1: {
                RewardedVideoActivity activity = ((RewardedAdLoadListener) this.callback).activity;
                Dialog loadingDialog = activity.loadingDialog;
                // The dialog may never have been created or may already be closed, so both
                // conditions are checked before dismiss.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                Toast.makeText(activity, activity.getResources().getString(R.string.ready_for_rewards), Toast.LENGTH_SHORT).show();
                return;
            }
            case 0: {
                return;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                AdLoadCallback2 holder = (AdLoadCallback2) this.callback;
                EntryActivity activity = (EntryActivity) holder.activity;
                // Clears the activity's interstitial as soon as it appears, so the activity no
                // longer holds an ad that has already been shown.
                activity.interstitialAd = null;
                // Building a Date and reading getTime returns the same epoch milliseconds as
                // System.currentTimeMillis. The file and the key are both named
                // interstitialShowTime, mode 0 is MODE_PRIVATE, and apply writes in the
                // background.
                long currentTime = new Date(System.currentTimeMillis()).getTime();
                SharedPreferences prefs = activity.getSharedPreferences("interstitialShowTime", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("interstitialShowTime", currentTime);
                editor.apply();
                return;
            }
            case 1: {
                RewardedAdLoadListener listener = (RewardedAdLoadListener) this.callback;
                RewardedVideoActivity activity = listener.activity;
                // For a rewarded ad only the loading dialog is closed; the activity stays open
                // until the dismiss callback finishes it.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                return;
            }
            default: {
                AdLoadCallback2 holder = (AdLoadCallback2) this.callback;
                TransactionActivity activity = (TransactionActivity) holder.activity;
                // Writes the same preference file and key as kind 0, so the last interstitial
                // shown on either screen sets the stored time.
                activity.interstitialAd = null;
                long currentTime = new Date(System.currentTimeMillis()).getTime();
                SharedPreferences prefs = activity.getSharedPreferences("interstitialShowTime", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("interstitialShowTime", currentTime);
                editor.apply();
                return;
            }
        }
    }
}
