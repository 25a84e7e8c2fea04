/*
 * Decides how the account name is set after an account-picking activity returns. On RESULT_OK it
 * copies the returned "accountsName" extra into the static MainActivity.accountName and
 * substitutes the first stored account name when that extra is an empty string. It then shows the
 * resulting name in accountNameText. Any other result code leaves both the name and the view as
 * they were.
 */
package app.ui2;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

import incomeexpense.incomeexpense.MainActivity;

import java.util.List;

public final class AccountResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public AccountResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            String fromData = result.getData().getStringExtra("accountsName");
            MainActivity.accountName = fromData;
            MainActivity mainActivity = activity;

            // an empty name falls back to the first known account
            if (fromData != null && fromData.equals("")) {
                List getList = mainActivity.accountViewModel.getAccountNames();
                if (!getList.isEmpty()) {
                    MainActivity.accountName = (String) getList.get(0);
                    // Only the fallback path saves the name, in the "accounts" preferences file
                    // under the key "accounts". A name returned directly by the activity is not
                    // written here, and with no stored accounts the name stays empty.
                    mainActivity.accountsEditor = mainActivity.getSharedPreferences("accounts", 0).edit();
                    mainActivity.accountsEditor.putString(
                            "accounts", MainActivity.accountName
                    );
                    mainActivity.accountsEditor.apply();
                }

            }
            mainActivity.binding.accountNameText.setText(MainActivity.accountName);
        }
    }
}
