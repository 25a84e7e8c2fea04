/*
 * Checks what the ads policy and the currency formatter read from real prefs files. Each step
 * writes a pref with commit and then calls the same static method again, so each assertion sees
 * exactly the value written just before it.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import app.currency.CurrencyFormatter;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the screens read from the settings and the premium prefs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsRulesTest {
    private Context context;

    @Before
    public void setUp() {
        // The US locale fixes the grouping and decimal marks that the expected texts such as
        // "1,234.50" rely on.
        Locale.setDefault(Locale.US);
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void adsStayUntilPaidOrRewarded() {
        assertTrue(AdPolicy.shouldShowAds(context));
        assertFalse(AdPolicy.isPurchased(context));
        // An adTime one day old still hides ads, while one nine days old brings them back, so a
        // rewarded break ends somewhere between those two ages.
        context.getSharedPreferences("adTime", 0).edit().putLong("adTime", System.currentTimeMillis() - 86400000L).commit();
        assertFalse(AdPolicy.shouldShowAds(context));
        context.getSharedPreferences("adTime", 0).edit().putLong("adTime", System.currentTimeMillis() - 9 * 86400000L).commit();
        assertTrue(AdPolicy.shouldShowAds(context));
        // premiumStatus 1 counts as paid: ads stay hidden even with the expired adTime above, and
        // isPurchased turns true.
        context.getSharedPreferences("isPremium", 0).edit().putInt("premiumStatus", 1).commit();
        assertFalse(AdPolicy.shouldShowAds(context));
        assertTrue(AdPolicy.isPurchased(context));
    }

    @Test
    public void amountsAndDatesFollowTheSettings() {
        assertEquals("1,234.50", CurrencyFormatter.format(1234.5, context));
        // currencyFormat 0 drops the grouping mark, so 1234.5 shows as "1234.50".
        context.getSharedPreferences("currencyFormat", 0).edit().putInt("currencyFormat", 0).commit();
        assertEquals("1234.50", CurrencyFormatter.formatAmount(1234.5, context));
        context.getSharedPreferences("dateFormat", 0).edit().putString("dateFormat", "dd-MM-yyyy").commit();
        String shown = CurrencyFormatter.formatDate(context, "2024-03-05 23:59:59");
        assertEquals("05-03-2024", shown);
        // Text already shown in the chosen format is left as it is.
        assertEquals(shown, CurrencyFormatter.localize(context, shown));
    }
}
