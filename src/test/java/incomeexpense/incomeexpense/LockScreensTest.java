/*
 * Checks that both lock screens hand over to MainActivity and close themselves: once after a
 * successful biometric callback, and once after the device-credential prompt returns OK. The tests
 * run under a plain Application, as set in @Config.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import app.ui2.BiometricSuccessAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockScreensTest {

    @Test
    public void biometricSuccessOpensTheMainScreen() {
        BiometricActivity activity = Robolectric.buildActivity(BiometricActivity.class).setup().get();
        // A null result is passed; the test relies on the success action not reading it.
        new BiometricSuccessAction(activity).onAuthenticationSucceeded(null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmedDeviceCredentialTurnsThePinLockOn() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the fingerprint flag is already 1 when PinPassword starts.
        context.getSharedPreferences("fingerprintEnabled", 0).edit().putInt("fingerprintEnabled", 1).commit();
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Marking the device and keyguard as secure makes PinPassword start the credential prompt
        // for a result.
        shadowOf(keyguard).setIsDeviceSecure(true);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        PinPassword activity = Robolectric.buildActivity(PinPassword.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent prompt = shadow.getNextStartedActivityForResult().intent;
        // Feeds RESULT_OK back as if the user had confirmed their device credential.
        shadow.receiveResult(prompt, Activity.RESULT_OK, null);
        // The defaults are the opposite of the expected values (0 and 1), so a key that was never
        // written fails the check.
        assertEquals(1, context.getSharedPreferences("passwordPinEnabled", 0).getInt("passwordPinEnabled", 0));
        assertEquals(0, context.getSharedPreferences("fingerprintEnabled", 0).getInt("fingerprintEnabled", 1));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
