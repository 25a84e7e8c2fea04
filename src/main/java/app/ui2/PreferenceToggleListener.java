/*
 * Persists the dashboard's section toggles. Each listener is bound to one switch by its mode. On a
 * change it writes 1 or 0 under that section's SharedPreferences key and copies the same value
 * into the matching DashboardFragment field. It then calls the fragment's update method for that
 * section. The field is set before the update call, so the update sees the new value.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the section: 0 recent transactions, 1 charts, 2 budget, 3 trend, and any other value
     * payment methods.
     */
    public final int mode;
    public final DashboardFragment settings;
    /**
     * One editor is kept for the listener's lifetime and apply is called after every change, so
     * each toggle is saved on its own.
     */
    public final SharedPreferences.Editor editor;

    public PreferenceToggleListener(DashboardFragment settings, SharedPreferences.Editor editor,
                                    int mode) {
        this.mode = mode;
        this.settings = settings;
        this.editor = editor;
    }

    /**
     * One change gives one putInt, one field write and one update call. The setting is stored as
     * the int 1 or 0, not as a boolean.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor;
        switch(this.mode) {
            case 0: {
                DashboardFragment fragment = this.settings;
                editor = this.editor;
                if (isChecked) {
                    editor.putInt("showRecentTransactions", 1);
                    fragment.showRecentTransactions = 1;
                } else {
                    editor.putInt("showRecentTransactions", 0);
                    fragment.showRecentTransactions = 0;
                }
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background, so the update call that follows does not wait on storage.
                editor.apply();
                fragment.updateRecentTransactions();
                return;
            }
            case 1: {
                DashboardFragment fragment = this.settings;
                editor = this.editor;
                if (isChecked) {
                    editor.putInt("showCharts", 1);
                    fragment.showCharts = 1;
                } else {
                    editor.putInt("showCharts", 0);
                    fragment.showCharts = 0;
                }
                editor.apply();
                fragment.updateBarChart();
                return;
            }
            case 2: {
                DashboardFragment fragment = this.settings;
                editor = this.editor;
                if (isChecked) {
                    editor.putInt("showBudget", 1);
                    fragment.showBudget = 1;
                } else {
                    editor.putInt("showBudget", 0);
                    fragment.showBudget = 0;
                }
                editor.apply();
                fragment.updateMonthlyBudget();
                return;
            }
            case 3: {
                DashboardFragment fragment = this.settings;
                editor = this.editor;
                if (isChecked) {
                    editor.putInt("showTrend", 1);
                    fragment.showTrend = 1;
                } else {
                    editor.putInt("showTrend", 0);
                    fragment.showTrend = 0;
                }
                editor.apply();
                fragment.updateTrendChart();
                return;
            }
            // Covers mode 4 and any other value outside 0 to 3.
            default: {
                DashboardFragment fragment = this.settings;
                editor = this.editor;
                if (isChecked) {
                    editor.putInt("showPaymentMethod", 1);
                    fragment.showPaymentMethod = 1;
                } else {
                    editor.putInt("showPaymentMethod", 0);
                    fragment.showPaymentMethod = 0;
                }
                editor.apply();
                fragment.updatePaymentMethods();
            }
        }
    }
}
