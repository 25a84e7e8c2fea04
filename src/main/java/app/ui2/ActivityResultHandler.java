/*
 * Handles two activity results for DashboardFragment and shows chart selections as Toasts, with
 * mode choosing which result a given instance handles. The account picker result writes
 * DashboardFragment's static accountName and accountNames, which the dashboard's sums read, and
 * updates the title. The settings result may recreate the host activity. The chart callback reads
 * owner.trendLabels, so those labels must line up with the chart's x indexes.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;
import app.currency.CurrencyFormatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;
import java.util.Objects;

/**
 * Result and chart callbacks of DashboardFragment.
 * Mode 0 handles the account picker result; any other mode handles the settings
 * result, which may ask for the activity to be recreated.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult>,
        OnChartValueSelectedListener {

    /**
     * Fixed at construction, so one instance handles only one kind of result.
     */
    public final int mode;   // 0 = account picker, otherwise settings
    public final DashboardFragment owner;

    public ActivityResultHandler(DashboardFragment f, int mode) {
        this.owner = f; this.mode = mode;
    }

    @Override
    public void onActivityResult(ActivityResult raw) {
        switch (mode) {
            case 0: {
                ActivityResult result = (ActivityResult) raw;
                // A canceled result changes nothing and keeps the current account.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String name = result.getData().getStringExtra("accountsName");
                    // The static is set first and may be replaced by the fallback below; a null
                    // extra leaves it null and skips the fallback.
                    DashboardFragment.accountName = name;
                    // An empty name falls back to the first stored account
                    if (name != null && name.equals("")) {
                        // With no stored accounts the name stays empty; otherwise the first
                        // account is chosen and saved to the accounts preferences under the key
                        // accounts.
                        List accounts = owner.accountViewModel.getAccountNames();
                        if (!accounts.isEmpty()) {
                            DashboardFragment.accountName = (String) accounts.get(0);
                            owner.accountsEditor = owner.getContext()
                                    .getSharedPreferences("accounts", 0).edit();
                            owner.accountsEditor.putString("accounts", DashboardFragment.accountName);
                            owner.accountsEditor.apply();
                        }
                    }
                    owner.titleView.setText(DashboardFragment.accountName);
                    // the dashboard's sums read the account under this name
                    DashboardFragment.accountNames = new String[]{DashboardFragment.accountName};
                }
                break;
            }
            default: {
                ActivityResult result = (ActivityResult) raw;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        String isLanguageChanged =
                                intent.getStringExtra("languageChanged");
                        // Objects.equals tolerates a missing extra, and only the exact string yes
                        // triggers the recreate.
                        if (Objects.equals(isLanguageChanged, "yes")) {
                            owner.requireActivity().recreate();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onValueSelected(Entry e,
                                Highlight h) {
        // A null entry means there is no value to show, so no Toast appears.
        if (e == null) return;
        String amount = CurrencyFormatter
                .format(e.getY(), owner.getContext());
        // The highlight's x is truncated to an int and used as an index into trendLabels; for
        // example, x 2.0 shows the third label with the formatted y value.
        Toast.makeText(owner.getContext(),
                owner.trendLabels[(int) h.getX()] + ": " + amount,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Clearing the selection does nothing.
     */
    @Override
    public void onNothingSelected() {
    }
}
