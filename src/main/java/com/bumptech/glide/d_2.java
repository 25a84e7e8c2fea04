/*
 * Gives a country code through three fallbacks and forwards the ad check. s tries the SIM, then
 * the network, then the default locale. getDefaultCountryCode and defaultCountryCode return
 * exactly what s returns.
 */
package com.bumptech.glide;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The user's country, the default of the "countryCode" preference; and the ads check the
 * recurring screens ask under this name; util.CountryUtils and country.CountryHelper are names of
 * this class.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * ISO code of the SIM's country, else of the network's, else of the device locale.
     */
    public static String s(Context context) {
        // The manager is null on devices without telephony, and those go straight to the locale.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            String sim = manager.getSimCountryIso();
            if (!TextUtils.isEmpty(sim)) {
                // Locale.US keeps upper-casing the same in every device language, so "us" becomes
                // "US".
                return sim.toUpperCase(Locale.US);
            }
            String network = manager.getNetworkCountryIso();
            if (!TextUtils.isEmpty(network)) {
                return network.toUpperCase(Locale.US);
            }
        }
        // The locale's country is returned as it stands and can be empty when the locale names no
        // country.
        return Locale.getDefault().getCountry();
    }

    public static String getDefaultCountryCode(Context context) {
        return s(context);
    }

    public static String defaultCountryCode(Context context) {
        return s(context);
    }

    /**
     * Whether banners show: {@link ads.AdPolicy#shouldShowAds}.
     */
    public static boolean J(Context context) {
        return ads.AdPolicy.shouldShowAds(context);
    }
}
