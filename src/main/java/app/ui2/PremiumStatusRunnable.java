/*
 * Records premium status by writing premiumStatus = 1 into the private SharedPreferences file
 * named isPremium; each kind, including the default, performs the identical write.
 */
package app.ui2;

import android.content.Context;

import incomeexpense.incomeexpense.RewardedVideoActivity;

public final class PremiumStatusRunnable implements Runnable {
    public final int kind;
    public final RewardedVideoActivity activity;

    public PremiumStatusRunnable(RewardedVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The new editor replaces the one held in the activity's prefsEditor field, which
                // the next two lines write through.
                activity.prefsEditor = activity.getSharedPreferences("isPremium", Context.MODE_PRIVATE).edit();
                activity.prefsEditor.putInt("premiumStatus", 1);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so run returns without waiting for the file.
                activity.prefsEditor.apply();
                break;
            case 1:
                activity.prefsEditor = activity.getSharedPreferences("isPremium", Context.MODE_PRIVATE).edit();
                activity.prefsEditor.putInt("premiumStatus", 1);
                activity.prefsEditor.apply();
                break;
            default:
                activity.prefsEditor = activity.getSharedPreferences("isPremium", Context.MODE_PRIVATE).edit();
                activity.prefsEditor.putInt("premiumStatus", 1);
                activity.prefsEditor.apply();
        }
    }
}
