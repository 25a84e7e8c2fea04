/*
 * Formats the two numbers of an itemised row. The quantity goes through a fresh DecimalFormat
 * whose symbols follow the default locale, and the price goes through the app's currency
 * formatter. Example: 2.50000 becomes "2.5", and 1.23456 rounds to "1.2346".
 */
package androidx.datastore.preferences.protobuf;

import android.content.Context;

import java.text.DecimalFormat;

import app.currency.CurrencyFormatter;

/**
 * The app's two number texts of an itemised row (the shrinker filed them under this name): the
 * quantity and the unit price.
 */
public final class o0_2 {
    private o0_2() {
    }

    /** The quantity with up to four decimals and no trailing zeros, for example "3" or "0.25". */
    public static String t(double quantity, Context context) {
        return new DecimalFormat("0.####").format(quantity);
    }

    /** The unit price in the currency format of the settings. */
    public static String u(double price, Context context) {
        return CurrencyFormatter.format(price, context);
    }
}
