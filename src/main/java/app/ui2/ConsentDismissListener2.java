/*
 * Ignores the dismissal of a consent form, including any form error passed in.
 */
package app.ui2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener2 implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError formError) {
    }
}
