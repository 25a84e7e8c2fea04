/*
 * Reacts to the dashboard's drawer opening. When the opened drawer is the navigation view, it asks
 * the fragment to set up the menu checkboxes on that view. The slide, close and state callbacks
 * are empty.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import androidx.drawerlayout.widget.DrawerLayout;

import incomeexpense.incomeexpense.R;

public final class NavigationDrawerListener implements DrawerLayout.DrawerListener {
    public final DashboardFragment fragment;
    public final NavigationView navigationView;

    public NavigationDrawerListener(DashboardFragment dashboardFragment, NavigationView navigationView) {
        this.fragment = dashboardFragment;
        this.navigationView = navigationView;
    }

    @Override // app.drawer.DrawerEventListener
    public final void onDrawerClosed(View view) {
    }

    @Override // app.drawer.DrawerEventListener
    public final void onDrawerOpened(View view) {
        // The id check skips any other drawer in the same DrawerLayout. The setup runs on every
        // opening of the navigation drawer, not only the first.
        if (view.getId() == R.id.nav_view) {
            this.fragment.setupMenuCheckboxes(this.navigationView);
        }
    }

    @Override // app.drawer.DrawerEventListener
    public final void onDrawerSlide(View view, float f) {
    }

    @Override // app.drawer.DrawerEventListener
    public final void onDrawerStateChanged(int i) {
    }
}
