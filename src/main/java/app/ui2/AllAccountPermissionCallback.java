/*
 * Handles the result of a multiple-permission request for the all-account transaction screen. The
 * result is cast to a Map whose values are Booleans, and the action fixed at construction picks
 * the follow-up. With action 0, if every permission was granted, the report is exported using the
 * activity's startDate, endDate and exportFormat; otherwise a short "permission denied" toast is
 * shown. With any other action, if every permission was granted, the exported file at
 * selectedIndex is opened; otherwise nothing happens.
 */
package app.ui2;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import incomeexpense.incomeexpense.AllAccountTransactionActivity;
import incomeexpense.incomeexpense.R;

import java.util.Map;
import java.util.Set;

public final class AllAccountPermissionCallback<O> implements ActivityResultCallback<O> {
    public final int action;
    public final AllAccountTransactionActivity activity;

    public AllAccountPermissionCallback(AllAccountTransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(O objResult) {
        // Starts as granted (1) and drops to 0 if any entry is false, so an empty map counts as
        // fully granted.
        int result = 1;
        AllAccountTransactionActivity activity = this.activity;
        int action = this.action;
        Map map = (Map) objResult;
        switch (action) {
            case 0:
                int perm = AllAccountTransactionActivity.UNUSED_FLAG;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!(Boolean) entry.getValue()) {
                        result = 0;
                    }
                }
                if (result != 0) {
                    activity.exportReport(activity.startDate, activity.endDate, activity.exportFormat);
                    return;
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getResources().getString(R.string.permission_denied), 0).show();
                    return;
                }
            default:
                int perm2 = AllAccountTransactionActivity.UNUSED_FLAG;
                activity.getClass();
                
                for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                    if (!(Boolean) entry2.getValue()) {
                        result = 0;
                    }
                }
                // Same all-granted test as action 0.
                if (result != 0) {
                    activity.openExportedFile(activity.selectedIndex);
                    return;
                
                } else {
                    // A denial in this branch gives the user no feedback.
                    return;
                }
        }
    }
}
