/*
 * Handles a dialog button for the owner's activity: action 0 starts the rewarded ad, and any other
 * action closes the activity. In both branches a null dialog makes the click do nothing.
 */
package app.ui2;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int action;
    public final RewardedAdLoadListener owner;

    public DialogClickListener2(RewardedAdLoadListener rewardedAdLoadListener, int action) {
        this.action = action;
        this.owner = rewardedAdLoadListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Action 0 shows the ad before dismissing; the other branch dismisses before finishing the
        // activity.
        switch (action) {
            case 0:
                if (dialogInterface != null) {
                    this.owner.activity.showRewardedAd();
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    this.owner.activity.finish();
                    return;
                }
                return;
        }
    }
}
