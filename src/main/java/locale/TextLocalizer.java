package locale;

import android.content.Context;

import app.currency.CurrencyFormatter;

/**
 * Report titles are written with 0-9 digits whatever script the device locale uses.
 */
public final class TextLocalizer {
    private TextLocalizer() {
    }

    public static String localize(Context context, String text) {
        return CurrencyFormatter.localizeDigits(context, text);
    }
}
