/*
 * On successful biometric authentication, opens MainActivity and finishes the BiometricActivity
 * that showed the prompt; no other callback is overridden, so only success navigates.
 */
package app.ui2;

import android.content.Intent;

import androidx.biometric.BiometricPrompt;

import incomeexpense.incomeexpense.BiometricActivity;
import incomeexpense.incomeexpense.MainActivity;

public final class BiometricSuccessAction extends BiometricPrompt.AuthenticationCallback
{
    public final BiometricActivity activity;
    public BiometricSuccessAction(BiometricActivity biometricActivity){
        this.activity = biometricActivity;
    }
    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        BiometricActivity biometricActivity1 = activity;
        biometricActivity1.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the prompt screen from the back stack.
        activity.finish();
    }
}
