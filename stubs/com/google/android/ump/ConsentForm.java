// Stand-in for Google's User Messaging Platform (UMP) com.google.android.ump.ConsentForm: only its
// dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
