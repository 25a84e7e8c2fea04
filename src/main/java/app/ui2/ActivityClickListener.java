/*
 * Click listener that opens the account dialog on the given MainActivity. The kind value is
 * stored, but both switch branches make the same call, so every kind behaves the same way.
 */
package app.ui2;

import android.view.View;

import incomeexpense.incomeexpense.MainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ActivityClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.showAccountDialog();
                break;
            default:
                activity.showAccountDialog();
                break;
        }
    }
}
