/*
 * Drives RewardedVideoActivity under Robolectric to check how its buying rows and rewarded videos
 * change premium state and whether ads show. Each test opens the screen through open(), acts on a
 * view or calls a callback directly, then reads the stored premiumStatus and
 * AdPolicy.shouldShowAds. A stored status of 1 marks a paid user, while an earned reward turns ads
 * off and leaves that status at 0.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import com.android.billingclient.api.BillingResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import ads.AdPolicy;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PremiumScreenTest {

    private static RewardedVideoActivity open() {
        RewardedVideoActivity activity = Robolectric.buildActivity(RewardedVideoActivity.class).setup().get();
        // Setup can post work to the main looper; idling runs it, so the screen has settled before
        // a test clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int premiumStatus(RewardedVideoActivity activity) {
        // Reads the "isPremium" preferences, which give 0 when the key was never written, so an
        // untouched install counts as unpaid.
        return activity.getSharedPreferences("isPremium", 0).getInt("premiumStatus", 0);
    }

    @Test
    public void withoutBillingTheRowsSellNothingAndTheUserStaysUnpaid() {
        RewardedVideoActivity activity = open();
        // With no billing connection in the test, no product tags are waiting to be sold, so the
        // row click below has nothing to offer and shows no toast.
        assertTrue(activity.pendingTags.isEmpty());
        activity.findViewById(R.id.ll_expense_tag).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, premiumStatus(activity));
        assertTrue(AdPolicy.shouldShowAds(activity));
    }

    @Test
    public void aStoredSubscriptionIsNotSoldAgain() {
        RewardedVideoActivity activity = open();
        // commit writes synchronously, so the click on the next line already sees the stored
        // subscription.
        activity.getSharedPreferences("isPremium", 0).edit().putString("subsName", "product-1").commit();
        activity.findViewById(R.id.ll_income_cat).performClick();
        assertEquals(activity.getString(R.string.you_already_premium_member), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAlreadyOwnedPurchaseMakesTheUserPremium() {
        RewardedVideoActivity activity = open();
        // Response code 7 is the billing library's item-already-owned code, and the purchase list
        // is null, so the status change rests on the code alone.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(7).build(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, premiumStatus(activity));
        assertFalse(AdPolicy.shouldShowAds(activity));
    }

    @Test
    public void aRewardedVideoThatCannotLoadOffersARetry() {
        RewardedVideoActivity activity = open();
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network, so the screen sees a connection when the bonus button
        // is clicked.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.findViewById(R.id.btn_bonus).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.loadingDialog.isShowing());
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ad_load_failed), shadowOf(retry).getMessage().toString());
        // The negative button of the retry dialog ends the screen, and idling lets the finish run.
        retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEarnedRewardTakesTheAdsAwayForItsWindow() {
        RewardedVideoActivity activity = open();
        // The reward alone, with no purchase, turns ads off while premiumStatus stays 0, so the
        // two kinds of premium are kept apart.
        new app.interop.CallbackAdapter(activity, 27).onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem() { });
        assertFalse(AdPolicy.shouldShowAds(activity));
        assertEquals(0, premiumStatus(activity));
    }
}
