/*
 * Adjusts the main screen's toolbar and drawer when the pager changes page. Page 0 unlocks the
 * drawer, shows a navigation icon and the drawer toggle, titles the toolbar with the saved account
 * name and shows the app bar. Every other page locks the drawer closed, removes the icon and hides
 * the app bar.
 */
package app.ui2;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.viewpager2.widget.ViewPager2;
import incomeexpense.incomeexpense.MainActivity;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ActionBarDrawerToggle sheet;
    public final MainActivity activity;

    public PageChangeListener(MainActivity mainActivity, ActionBarDrawerToggle drawerToggle) {
        activity = mainActivity;
        sheet = drawerToggle;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (position) {
            case 0:
                activity.binding.drawer.setDrawerLockMode(0);
                activity.binding.toolbar.setNavigationIcon(2131231089);
                // Reads the "accounts" preference, falling back to the current static name. It
                // stores the result back into MainActivity.accountName before using it as the
                // title.
                String accountName = MainActivity.accountName = activity.getSharedPreferences("accounts", 0).getString("accounts", MainActivity.accountName);
                activity.binding.title.setText(accountName);

                if (sheet != null) {
                    sheet.setDrawerIndicatorEnabled(true);
                }

                if (sheet != null) {
                    // Called after enabling the indicator so the toggle redraws it to match the
                    // drawer's current state.
                    sheet.syncState();
                }

                activity.binding.appBar.setVisibility(0);
                return;
            case 1:
                activity.binding.drawer.setDrawerLockMode(1);
                activity.binding.toolbar.setNavigationIcon(null);
                activity.binding.title.setText(activity.getResources().getString(2131951772));
                activity.binding.appBar.setVisibility(8);
                return;
            case 2:
                activity.binding.drawer.setDrawerLockMode(1);
                activity.binding.toolbar.setNavigationIcon(null);
                activity.binding.title.setText(activity.getResources().getString(2131952253));
                activity.binding.appBar.setVisibility(8);
                return;
            // Pages past 2 get the same locked state and hidden bar, but keep whatever title was
            // last set.
            default:
                activity.binding.drawer.setDrawerLockMode(1);
                activity.binding.toolbar.setNavigationIcon(null);
                activity.binding.appBar.setVisibility(8);
        }
    }
}
