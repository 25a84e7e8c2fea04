// Stand-in for Google's User Messaging Platform (UMP) com.google.android.ump.ConsentInformation: the
// consent service is not served here. It answers as UMP does for a user outside the regions that need
// a consent form: UNKNOWN (0) until an update completes, NOT_REQUIRED (1) after it (kept in the
// app's preferences, as UMP keeps it), and ads may be requested then.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private final SharedPreferences store;

    ConsentInformation(Context context) {
        store = context.getApplicationContext().getSharedPreferences("ump_standin", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return store.getInt("consentStatus", 0);
    }

    /**
     * UMP also allows ads at OBTAINED (3), a status never stored here.
     */
    public boolean canRequestAds() {
        return getConsentStatus() == 1;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return getConsentStatus() == 0 ? PrivacyOptionsRequirementStatus.UNKNOWN
                : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    /**
     * The parameters are ignored and onFailure never runs; UMP asks its server and may report a
     * failure.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            store.edit().putInt("consentStatus", 1).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
