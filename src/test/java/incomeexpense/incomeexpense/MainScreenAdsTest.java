/*
 * Builds MainActivity with a test WorkManager under a plain Application, then checks two things:
 * an ad banner is added once consent is resolved, and leaving the screen launches a prepared
 * in-app review before it finishes.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.ump.UserMessagingPlatform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.work.testing.WorkManagerTestInitHelper;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainScreenAdsTest {

    private static MainActivity open() {
        // The test WorkManager must exist before MainActivity is built.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void consentOutsideTheRegionsLetsTheBannerIn() {
        MainActivity activity = open();
        assertEquals(1, UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
        // The banner counts as added when an AdView is the container's first child.
        assertTrue(activity.binding.adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void leavingOffersTheGrantedReviewFirst() {
        MainActivity activity = open();
        boolean[] launched = {false};
        // The replacement ReviewManager only records that launchReviewFlow was called. It answers
        // with already-completed tasks, so no listener waits.
        activity.setReviewManager(new ReviewManager() {
            @Override public Task<ReviewInfo> requestReviewFlow() { return Tasks.forResult(null); }
            @Override public Task<Void> launchReviewFlow(Activity host, ReviewInfo info) {
                launched[0] = true;
                return Tasks.forResult(null);
            }
        });
        // getResult is read at once because the fake's task is expected to be complete. Setting
        // the info up front means leaving has a review ready.
        activity.setReviewInfo(new FakeReviewManager(activity).requestReviewFlow().getResult());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The idle lets the back handler's task callbacks run before launch and finishing are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launched[0]);
        assertTrue(activity.isFinishing());
    }
}
