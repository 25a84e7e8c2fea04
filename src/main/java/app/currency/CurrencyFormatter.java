package app.currency;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Shows amounts the way the currency-format setting asks: choice 0 is the plain number, choice 1
 * (the default) the grouped number with the currency's fraction digits.
 */
public final class CurrencyFormatter {
    private CurrencyFormatter() {
    }

    public static String format(double amount, Context context) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        String language = context.getSharedPreferences("language", 0).getString("language", Locale.getDefault().getLanguage());
        Currency currency;
        try {
            currency = Currency.getInstance(new Locale(language, Locale.getDefault().getCountry()));
        } catch (IllegalArgumentException e) {
            currency = Currency.getInstance(Locale.US);
        }
        int digits = Math.max(currency.getDefaultFractionDigits(), 0);
        numberFormat.setMaximumFractionDigits(digits);
        numberFormat.setMinimumFractionDigits(digits);
        if (Locale.getDefault().getLanguage().equals("in") || Locale.getDefault().getLanguage().equals("vi")) {
            numberFormat.setMaximumFractionDigits(2);
        }
        if (context.getSharedPreferences("currencyFormat", 0).getInt("currencyFormat", 1) == 0) {
            numberFormat.setGroupingUsed(false);
        }
        return numberFormat.format(amount);
    }
}
