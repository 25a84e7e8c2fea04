/*
 * Handles taps in the dashboard's navigation drawer. The tapped item is marked checked and the
 * fragment's drawer is closed; then the item id picks which screen to open. Most ids start an
 * activity through the fragment's startActivity, while the accounts screen goes through the
 * fragment's firstLauncher. One id opens another installed app, or else a URI held in a string
 * resource. The listener keeps only a reference to the fragment and always reports the selection
 * as handled.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import incomeexpense.incomeexpense.AccountSummaryActivity;
import incomeexpense.incomeexpense.AccountsActivity;
import incomeexpense.incomeexpense.AllAccountTransactionActivity;
import incomeexpense.incomeexpense.BudgetActivity;
import incomeexpense.incomeexpense.CategoryActivity;
import incomeexpense.incomeexpense.CategoryChart;
import incomeexpense.incomeexpense.PaymentMethodActivity;
import incomeexpense.incomeexpense.PaymentMethodChart;
import incomeexpense.incomeexpense.QuestionsActivity;
import incomeexpense.incomeexpense.ReminderActivity;
import incomeexpense.incomeexpense.RewardedVideoActivity;
import incomeexpense.incomeexpense.SubcategoryActivity;
import incomeexpense.incomeexpense.SummaryActivity;
import incomeexpense.incomeexpense.TrendsActivity;

public final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Supplies the context, drawerLayout, resources and firstLauncher used by every branch, so it
     * must be attached when a tap arrives.
     */
    public final DashboardFragment fragment;

    public DrawerItemListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Checking the item and closing the drawer happen before the switch, so they apply even to
        // ids that no case matches.
        item.setChecked(true);
        DashboardFragment fragment2 = fragment;
        fragment2.drawerLayout.closeDrawers();
        // The case labels are resource ids compared with the tapped menu item's id. An id with no
        // matching case opens nothing but still returns true.
        switch (item.getItemId()) {
            case 2131361794: {
                Intent intent = new Intent(fragment2.getContext(), AccountSummaryActivity.class);
                fragment2.startActivity(intent);
                break;
            }
            // This is the only branch that goes through firstLauncher.launch instead of
            // startActivity, so the outcome is delivered wherever that launcher was registered.
            case 2131361793: {
                Intent intent = new Intent(fragment2.getContext(), AccountsActivity.class);
                fragment2.firstLauncher.launch(intent);
                break;
            }
            case 2131361796: {
                Intent intent = new Intent(fragment2.getContext(), AllAccountTransactionActivity.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361800: {
                Intent intent = new Intent(fragment2.getContext(), BudgetActivity.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361819: {
                Intent intent = new Intent(fragment2.getContext(), QuestionsActivity.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361803: {
                Intent intent2 = new Intent(fragment2.getContext(), CategoryActivity.class);
                fragment2.startActivity(intent2);
                break;
            }
            case 2131361804: {
                Intent intent = new Intent(fragment2.getContext(), CategoryChart.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361827: {
                Intent intent = new Intent(fragment2.getContext(), PaymentMethodActivity.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361828: {
                Intent intent = new Intent(fragment2.getContext(), PaymentMethodChart.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361834: {
                Intent intent = new Intent(fragment2.getContext(), ReminderActivity.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361854: {
                Intent intent = new Intent(fragment2.getContext(), SummaryActivity.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361835: {
                Intent intent = new Intent(fragment2.getContext(), RewardedVideoActivity.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361852: {
                Intent intent = new Intent(fragment2.getContext(), SubcategoryActivity.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361858: {
                Intent intent = new Intent(fragment2.getContext(), TrendsActivity.class);
                fragment2.startActivity(intent);
                break;
            }
            case 2131361808: {
                // Opens the companion app if installed, otherwise its store page.
                Intent intent = fragment2.getContext().getPackageManager().getLaunchIntentForPackage("creditdebit.creditdebit");
                // PackageManager.getLaunchIntentForPackage returns null when the package is not
                // installed or has no launchable activity, which sends control to the URI
                // fallback.
                if (intent == null) {
                    // The fallback target is a URI string read from resources. An ACTION_VIEW
                    // intent for it opens in whichever app handles that URI.
                    String appUri = fragment2.getResources().getString(2131951834);
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(appUri));
                    try {
                        fragment2.startActivity(intent);
                    } catch (ActivityNotFoundException ex2) {
                        break;
                    }
                } else {
                    try {
                        // A flag is added to the launch intent before it starts. A failure to
                        // start is swallowed the same way as in the fallback branch.
                        intent.addFlags(67108864);
                        fragment2.startActivity(intent);
                    } catch (ActivityNotFoundException ex3) {
                        break;
                    }
                }
                break;
            }
        }
        // Returning true tells NavigationView the selection was handled, so the tapped item stays
        // shown as selected.
        return true;
    }
}
