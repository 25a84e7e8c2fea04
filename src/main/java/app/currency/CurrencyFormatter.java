/*
 * Builds a fresh NumberFormat on every call, with fraction digits taken from the currency of the
 * saved language and the device country, then turns grouping on or off by the currencyFormat
 * preference. The scale getters read the same format, so rounding and display always agree. The
 * inherited date methods take the Context first, so argument order decides whether format runs
 * here or in DateFormatUtils.
 */
package app.currency;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.DateFormatUtils;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Shows amounts the way the currency-format setting asks: choice 0 is the plain number, choice 1
 * (the default) the grouped number with the currency's fraction digits. Callers also reach the
 * date helpers through this name (one holder in the shrunk build), hence the superclass.
 */
public class CurrencyFormatter extends DateFormatUtils {
    protected CurrencyFormatter() {
    }

    /**
     * A number format with the fraction digits of the currency of the saved language and the
     * device country (US dollar when there is none), as the settings' preview shows it.
     */
    private static NumberFormat numberFormat(Context context) {
        // getInstance follows the device locale, so grouping and decimal separators come from the
        // device even when the saved language differs.
        NumberFormat numberFormat = NumberFormat.getInstance();
        // The country always comes from the device; only the language can be the saved one.
        String language = context.getSharedPreferences("language", 0).getString("language", Locale.getDefault().getLanguage());
        Currency currency;
        try {
            // Currency.getInstance throws IllegalArgumentException when the locale's country is
            // not a supported ISO country, an empty country included.
            currency = Currency.getInstance(new Locale(language, Locale.getDefault().getCountry()));
        } catch (IllegalArgumentException e) {
            currency = Currency.getInstance(Locale.US);
        }
        // Currencies without fraction digits report -1; the clamp turns that into 0.
        int digits = Math.max(currency.getDefaultFractionDigits(), 0);
        numberFormat.setMaximumFractionDigits(digits);
        numberFormat.setMinimumFractionDigits(digits);
        if (Locale.getDefault().getLanguage().equals("in") || Locale.getDefault().getLanguage().equals("vi")) {
            // For these device languages at most two fraction digits are shown whatever the
            // currency gives; if it gave 0, the minimum stays 0, so 12.5 prints as "12.5" and 12
            // as "12".
            numberFormat.setMaximumFractionDigits(2);
        }
        return numberFormat;
    }

    /** Whole amounts, as the notes page keeps them. */
    public static String format(int amount, Context context) {
        // Every int fits a double exactly, so a whole amount formats just as its double value
        // would.
        return format((double) amount, context);
    }

    public static String format(double amount, Context context) {
        NumberFormat numberFormat = numberFormat(context);
        // Choice 0 drops only the grouping and keeps the fraction digits, so with two digits in an
        // English locale 1234.5 shows as "1234.50" instead of "1,234.50".
        if (context.getSharedPreferences("currencyFormat", 0).getInt("currencyFormat", 1) == 0) {
            numberFormat.setGroupingUsed(false);
        }
        return numberFormat.format(amount);
    }

    public static String formatAmount(double amount, Context context) {
        return format(amount, context);
    }

    public static String formatCurrency(double amount, Context context) {
        return format(amount, context);
    }

    public static String formatResult(double amount, Context context) {
        return format(amount, context);
    }

    public static String formatNumber(double amount, Context context) {
        return format(amount, context);
    }

    /**
     * How many fraction digits amounts keep: entered amounts are rounded to this scale.
     */
    public static int getDecimalPlaces(Context context) {
        // Reads the maximum, so for the "in" and "vi" device languages this is 2 whatever the
        // currency says.
        return numberFormat(context).getMaximumFractionDigits();
    }

    public static int getScale(Context context) {
        return getDecimalPlaces(context);
    }

    public static int getCurrencyScale(Context context) {
        return getDecimalPlaces(context);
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
            // Any Unicode decimal digit becomes its 0-9 value and every other character passes
            // through, the same rewrite parseDay uses.
            out.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        }
        return out.toString();
    }

    /**
     * The data-binding text setter ({@link TextViewBindingAdapter#setText}): the generated
     * bindings reach it through this holder's names too.
     */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void bindText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
