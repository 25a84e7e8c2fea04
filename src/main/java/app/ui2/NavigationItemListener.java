/*
 * Handles taps in the dashboard's navigation menu. Five items toggle a dashboard section on or
 * off. Each flips an int flag on the fragment, writes the new value through its own
 * SharedPreferences editor and redraws that section. The remaining items open a screen of this
 * app, another installed app, a link or a share sheet. The drawer is closed before any item is
 * handled, and every path returns true, so the tapped item is always displayed as selected.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import incomeexpense.incomeexpense.BackupRestore;
import incomeexpense.incomeexpense.QuestionsActivity;
import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.RecyclerBinActivity;
import incomeexpense.incomeexpense.RewardedVideoActivity;
import incomeexpense.incomeexpense.SettingsActivity;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final DashboardFragment fragment;
    public final SharedPreferences.Editor chartsEditor;
    public final SharedPreferences.Editor recentTransactionsEditor;
    public final SharedPreferences.Editor budgetEditor;
    public final SharedPreferences.Editor trendEditor;
    public final SharedPreferences.Editor paymentMethodEditor;

    /**
     * The editors are taken in the order charts, recent transactions, budget, trend, payment
     * method. Each toggle writes only through the editor passed in its position.
     */
    public NavigationItemListener(DashboardFragment dashboardFragment, SharedPreferences.Editor editor, SharedPreferences.Editor editor2, SharedPreferences.Editor editor3, SharedPreferences.Editor editor4, SharedPreferences.Editor editor5) {
        this.fragment = dashboardFragment;
        this.chartsEditor = editor;
        this.recentTransactionsEditor = editor2;
        this.budgetEditor = editor3;
        this.trendEditor = editor4;
        this.paymentMethodEditor = editor5;
    }

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The item is checked and the drawers closed before the id is examined, so both happen
        // even for ids that match no branch.
        menuItem.setChecked(true);
        DashboardFragment dashboardFragment = this.fragment;
        dashboardFragment.drawerLayout.closeDrawers();
        int itemId = menuItem.getItemId();
        SharedPreferences.Editor editor = this.paymentMethodEditor;
        SharedPreferences.Editor editor2 = this.trendEditor;
        SharedPreferences.Editor editor3 = this.budgetEditor;
        SharedPreferences.Editor editor4 = this.recentTransactionsEditor;
        SharedPreferences.Editor editor5 = this.chartsEditor;
        // This toggle rule is shared by all five section items: a stored 0 becomes 1, and any
        // other value becomes 0. Example: with showCharts at 1, "showCharts" is written as 0, the
        // field is set to 0 and updateBarChart runs. apply() saves in the background, so the
        // in-memory field is set alongside it rather than re-read from preferences.
        if (itemId == R.id.action_show_charts) {
            if (dashboardFragment.showCharts == 0) {
                editor5.putInt("showCharts", 1);
                editor5.apply();
                dashboardFragment.showCharts = 1;
            } else {
                editor5.putInt("showCharts", 0);
                editor5.apply();
                dashboardFragment.showCharts = 0;
            }
            // The redraw follows the flag change, so it runs whether the section was turned on or
            // off.
            dashboardFragment.updateBarChart();
            return true;
        } else if (itemId == R.id.action_show_recent_transactions) {
            if (dashboardFragment.showRecentTransactions == 0) {
                editor4.putInt("showRecentTransactions", 1);
                editor4.apply();
                dashboardFragment.showRecentTransactions = 1;
            } else {
                editor4.putInt("showRecentTransactions", 0);
                editor4.apply();
                dashboardFragment.showRecentTransactions = 0;
            }
            dashboardFragment.updateRecentTransactions();
            return true;
        } else if (itemId == R.id.action_show_budget) {
            // Budget, trend and payment method repeat the update call inside each branch; the
            // effect matches the charts and recent-transactions items.
            if (dashboardFragment.showBudget == 0) {
                editor3.putInt("showBudget", 1);
                editor3.apply();
                dashboardFragment.showBudget = 1;
                dashboardFragment.updateMonthlyBudget();
                return true;
            }
            editor3.putInt("showBudget", 0);
            editor3.apply();
            dashboardFragment.showBudget = 0;
            dashboardFragment.updateMonthlyBudget();
            return true;
        } else if (itemId == R.id.action_show_trend) {
            if (dashboardFragment.showTrend == 0) {
                editor2.putInt("showTrend", 1);
                editor2.apply();
                dashboardFragment.showTrend = 1;
                dashboardFragment.updateTrendChart();
                return true;
            }
            editor2.putInt("showTrend", 0);
            editor2.apply();
            dashboardFragment.showTrend = 0;
            dashboardFragment.updateTrendChart();
            return true;
        } else if (itemId == R.id.action_show_payment_method) {
            if (dashboardFragment.showPaymentMethod == 0) {
                editor.putInt("showPaymentMethod", 1);
                editor.apply();
                dashboardFragment.showPaymentMethod = 1;
                dashboardFragment.updatePaymentMethods();
                return true;
            }
            editor.putInt("showPaymentMethod", 0);
            editor.apply();
            dashboardFragment.showPaymentMethod = 0;
            dashboardFragment.updatePaymentMethods();
            return true;
        } else if (itemId == R.id.FAQ) {
            dashboardFragment.startActivity(new Intent(dashboardFragment.getContext(), QuestionsActivity.class));
            return true;
        } else if (itemId == R.id.nav_settings) {
            // Settings and backup start through the fragment's result launchers, thirdLauncher and
            // secondLauncher, so a result can return to the fragment. FAQ, rewarded video and
            // recycle bin use plain startActivity and expect no result.
            dashboardFragment.thirdLauncher.launch(new Intent(dashboardFragment.getContext(), SettingsActivity.class));
            return true;
        } else if (itemId == R.id.popup_menu_backup) {
            dashboardFragment.secondLauncher.launch(new Intent(dashboardFragment.getContext(), BackupRestore.class));
            return true;
        } else if (itemId == R.id.showAdActivity) {
            dashboardFragment.startActivity(new Intent(dashboardFragment.getContext(), RewardedVideoActivity.class));
            return true;
        } else if (itemId == R.id.showRecycleActivity) {
            dashboardFragment.startActivity(new Intent(dashboardFragment.getContext(), RecyclerBinActivity.class));
            return true;
        } else if (itemId == R.id.showCreditDebit) {
            // The launch intent of another installed package is looked up by the name given here.
            // It is null when that package is not installed or has no launcher entry.
            Intent launchIntentForPackage = dashboardFragment.getContext().getPackageManager().getLaunchIntentForPackage("creditdebit.creditdebit");
            if (launchIntentForPackage != null) {
                try {
                    // 67108864 is 0x04000000, Intent.FLAG_ACTIVITY_CLEAR_TOP.
                    launchIntentForPackage.addFlags(67108864);
                    dashboardFragment.startActivity(launchIntentForPackage);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // no activity can handle the intent
                }
            } else {
                // When the package is absent, a VIEW intent for the URI text held in
                // R.string.expiredClient is started instead.
                String string = dashboardFragment.getResources().getString(R.string.expiredClient);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(string));
                try {
                    dashboardFragment.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // no activity can handle the intent
                }
            }
        } else if (itemId == R.id.nav_privacy) {
            String string2 = dashboardFragment.getResources().getString(R.string.privacy_policy_link);
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse(string2));
            try {
                dashboardFragment.startActivity(intent2);
                return true;
            } catch (ActivityNotFoundException e) {
                // no activity can handle the intent
            }
        } else if (itemId == R.id.nav_share) {
            // The share item sends the R.string.privacy_policy_link text, the same resource the
            // privacy item opens, as text/plain through ACTION_SEND with no chooser.
            String string3 = dashboardFragment.getResources().getString(R.string.privacy_policy_link);
            Intent intent3 = new Intent();
            intent3.setAction("android.intent.action.SEND");
            intent3.putExtra("android.intent.extra.TEXT", string3);
            intent3.setType("text/plain");
            try {
                dashboardFragment.startActivity(intent3);
            } catch (ActivityNotFoundException e) {
                // no activity can handle the intent
            }
        }
        // A caught ActivityNotFoundException ends up here and still returns true. A failed launch
        // therefore leaves the item checked and shows no message.
        return true;
    }
}
