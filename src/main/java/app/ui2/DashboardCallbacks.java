/*
 * Serves DashboardFragment both as an activity-result callback and as a chart selection listener.
 * After a successful restore it makes the first stored account the current one. A tapped chart
 * value shows a toast with the category name and the formatted amount.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;
import app.currency.CurrencyFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public final class DashboardCallbacks implements ActivityResultCallback<ActivityResult>, OnChartValueSelectedListener {
    public final DashboardFragment fragment;

    public DashboardCallbacks(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // getData and the backupOrRestore extra are dereferenced without checks, so an OK result
        // must carry an intent with that extra set.
        if (result.getResultCode() == Activity.RESULT_OK
                && result.getData().getStringExtra("backupOrRestore").equals("restore")) {
            DashboardFragment fragment = this.fragment;
            // The first name becomes the static accountName, is saved under key "accounts" in the
            // "accounts" preferences and is shown in the title. A non-null empty list makes get(0)
            // throw.
            List value = fragment.accountViewModel.getAccountNames();
            if (value != null) {
                DashboardFragment.accountName = (String) value.get(0);
                SharedPreferences prefs = fragment.getContext().getSharedPreferences("accounts", Context.MODE_PRIVATE);
                fragment.accountsEditor = prefs.edit();
                fragment.accountsEditor.putString("accounts", DashboardFragment.accountName);
                fragment.accountsEditor.apply();
                fragment.titleView.setText(DashboardFragment.accountName);
            }
        }
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        if (entry == null) return;
        // The y value is the amount, and the highlight's x value indexes categoryLabels. Example:
        // x 1.0 with labels Food and Rent gives the text "Rent: " followed by the formatted
        // amount.
        double categoryAmount = entry.getY();
        String currency = CurrencyFormatter.format(categoryAmount, fragment.getContext());
        String categoryName = fragment.categoryLabels[(int) highlight.getX()];
        String charMsg = categoryName + ": " + currency;
        Toast.makeText(fragment.getContext(), charMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected() {
    }
}
