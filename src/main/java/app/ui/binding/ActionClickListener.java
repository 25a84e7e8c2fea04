/*
 * Runs one of three drawer actions when a view is clicked. The action is chosen by the fixed value
 * given at construction: 0 logs out and hides the card view; 1 hides the card and opens a
 * cancelable dialog whose two text entries hand off to MainMenuClickListener; any other value
 * starts the rewarded-video screen and hides the video button. DrawerScreenBinding keeps one
 * listener per value and points value_ at its current presenter, and every branch reaches the
 * activity through value_.
 */
package app.ui.binding;

import app.ui2.AccountResultHandler;
import app.ui2.MainMenuClickListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.RewardedVideoActivity;

public final class ActionClickListener implements View.OnClickListener{
    /**
     * Must be assigned before the first click, since each branch reads its activity without a null
     * check.
     */
    public AccountResultHandler value_;
    public final int value;
    public ActionClickListener(int value) {
        this.value = value;
    }
    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have cases of their own, so 2, which DrawerScreenBinding passes for its
        // video button, and any other value reach the default branch.
        switch(value) {
            case 0:
            {
                MainActivity activity = this.value_.activity;
                activity.logout();
                activity.binding.cardView.setVisibility(View.GONE);
            }
                break;
            case 1:
            {
                MainActivity activity = this.value_.activity;
                activity.binding.cardView.setVisibility(View.GONE);
                View v2 = activity.getLayoutInflater().inflate(2131558501, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017489);
                builder.setView(v2);
                builder.setCancelable(true);
                TextView tv1 = (TextView) v2.findViewById(2131362776);
                TextView tv2 = (TextView) v2.findViewById(2131362169);
                // The dialog is shown before the listeners are built, so the instance that show()
                // returns can be handed to both of them.
                AlertDialog dialog = builder.show();
                tv1.setOnClickListener(new MainMenuClickListener(activity, dialog, 0));
                tv2.setOnClickListener(new MainMenuClickListener(activity, dialog, 1));
            }
                break;
            default:
            {
                AccountResultHandler resultHandler2 = this.value_;
                MainActivity activity = resultHandler2.activity;
                activity.startActivity(new Intent(activity, RewardedVideoActivity.class));
                activity.binding.videoButton.setVisibility(View.GONE);
            }
                break;
        }
    }
}
