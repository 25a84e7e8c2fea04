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

    /** Whole amounts, as the notes page keeps them. */
    public static String format(int amount, Context context) {
        return format((double) amount, context);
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

    /**
     * Text made in the device locale may hold that script's digits; they are turned into 0-9 so
     * file names and report dates read the same everywhere.
     */
    public static String localizeDigits(Context context, String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        }
        return out.toString();
    }

    /**
     * The time of day of an entry in the 12 or 24 hour form chosen in the settings.
     */
    public static String formatTime(Context context, long millis) {
        String choice = context.getSharedPreferences("timeFormat", 0).getString("timeFormat", "12 hour");
        String pattern = "24 hour".equals(choice) ? "HH:mm" : "hh:mm a";
        return localizeDigits(context, new java.text.SimpleDateFormat(pattern, Locale.getDefault()).format(new java.util.Date(millis)));
    }

    /** The amount text under the name most screens call it by. */
    public static String formatAmount(double amount, Context context) {
        return format(amount, context);
    }

    public static String formatResult(double amount, Context context) {
        return format(amount, context);
    }

    public static String formatNumber(double amount, Context context) {
        return format(amount, context);
    }

    public static String formatCurrency(double amount, Context context) {
        return format(amount, context);
    }

    /** How many fraction digits amounts keep: the same count format shows. */
    public static int getScale(Context context) {
        String language = context.getSharedPreferences("language", 0).getString("language", Locale.getDefault().getLanguage());
        Currency currency;
        try {
            currency = Currency.getInstance(new Locale(language, Locale.getDefault().getCountry()));
        } catch (IllegalArgumentException e) {
            currency = Currency.getInstance(Locale.US);
        }
        if (Locale.getDefault().getLanguage().equals("in") || Locale.getDefault().getLanguage().equals("vi")) {
            return 2;
        }
        return Math.max(currency.getDefaultFractionDigits(), 0);
    }

    public static int getDecimalPlaces(Context context) {
        return getScale(context);
    }

    /** A stored "yyyy-MM-dd[ HH:mm:ss]" text in the date format chosen in the settings. */
    public static String formatDate(Context context, String text) {
        return app.common.DateFormatUtils.formatDate(context, text);
    }

    public static String formatDateTime(Context context, String text) {
        return formatDate(context, text);
    }

    public static String formatDisplayDate(Context context, String text) {
        return formatDate(context, text);
    }

    public static int getCurrencyScale(Context context) {
        return getScale(context);
    }
}
