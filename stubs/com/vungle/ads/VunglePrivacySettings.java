// Stand-in for the Vungle (Liftoff) ad SDK com.vungle.ads.VunglePrivacySettings: keeps the flags set.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static boolean gdprConsent;
    private static String gdprConsentMessageVersion;
    private static boolean ccpaOptIn;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprConsent = optIn;
        gdprConsentMessageVersion = consentMessageVersion;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaOptIn = optIn;
    }
}
