/*
 * Receives the result of an interstitial ad load and records it on either the entry screen (type
 * 0) or the transaction list (any other type). A successful load stores the ad and attaches a
 * full-screen callback. A failed load clears the stored ad and resets adState to 0.
 */
package app.ui2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.TransactionActivity;

public final class AdLoadCallback2 extends InterstitialAdLoadCallback {
    public final int type;
    public final BaseActivity activity;

    /**
     * The activity comes first and the type second, and the type must match the activity's class,
     * or the casts below throw ClassCastException.
     */
    public AdLoadCallback2(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                EntryActivity entryActivity = (EntryActivity) this.activity;
                entryActivity.interstitialAd = null;
                // Both fields are reset, so the screen keeps no stale ad after a failure; the
                // default branch does the same for TransactionActivity.
                entryActivity.adState = 0;
                return;
            default:
                TransactionActivity transactionActivity = (TransactionActivity) this.activity;
                transactionActivity.interstitialAd = null;
                transactionActivity.adState = 0;
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The loaded interstitial waits for the screen's exit; AdCallback (0 entry form, 2 list)
        // follows its showing.
        if (this.type == 0) ((EntryActivity) this.activity).interstitialAd = interstitialAd;
        else ((TransactionActivity) this.activity).interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, this.type == 0 ? 0 : 2));
    }
}
