/*
 * Runs when the consent form closes, and shows the activity's subscribe message only if its
 * consentInformation now reports that ads may be requested. The FormError argument is never read,
 * so a failed form takes the same path.
 */
package app.ui2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import incomeexpense.incomeexpense.MainActivity;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity activity = this.activity;
        if (activity.consentInformation.canRequestAds()) {
            activity.showSubscribeMessage();
        }
    }
}
