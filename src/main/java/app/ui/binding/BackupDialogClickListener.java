/*
 * Shows one of five confirmation dialogs when a view is clicked, chosen by the action code fixed
 * at construction. Each branch reads the BackupRestore activity from dataHolder and builds an
 * AlertDialog with the same theme resource and the same negative-button text. The positive button
 * gets a listener that receives the activity: DriveAuthorizeClickListener for action 0, and
 * BackupMenuListener with its own code for the other actions. SettingsBinding2 creates one
 * instance per code and fills in dataHolder before attaching it to a view.
 */
package app.ui.binding;

import android.app.AlertDialog;
import android.view.View;

import app.ui2.BackupMenuListener;
import app.ui2.DialogDismissListener2;
import app.ui2.DriveAuthorizeClickListener;
import app.ui2.RestoreFilePickCallback;

import incomeexpense.incomeexpense.BackupRestore;

public final class BackupDialogClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be set before the first click. onClick reads dataHolder.activity without a null check,
     * so a click on a listener whose holder is still null throws NullPointerException.
     */
    public RestoreFilePickCallback dataHolder;

    public BackupDialogClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        RestoreFilePickCallback restoreFilePickCallback;
        BackupRestore activity;
        AlertDialog.Builder builder;
        // Actions 1, 2 and 3 pass codes 1, 3 and 0 to BackupMenuListener, and the default branch
        // passes 2. Each branch also gives DialogDismissListener2 its own number, from 12 to 16.
        switch (this.action) {
            case 0:
                activity = this.dataHolder.activity;
                builder = new AlertDialog.Builder(activity, 2132017489);
                builder.setTitle(activity.getResources().getString(2131951629));
                builder.setMessage(activity.getResources().getString(2131951874));
                builder.setPositiveButton(activity.getResources().getString(2131951628), new DriveAuthorizeClickListener(activity));
                builder.setNegativeButton(activity.getResources().getString(2131951622), new DialogDismissListener2(16));
                builder.create().show();
                return;
            case 1:
                restoreFilePickCallback = this.dataHolder;
                // Action 1 and the default branch set the static BackupRestore.q to 0 before the
                // dialog opens; actions 0, 2 and 3 leave it unchanged.
                BackupRestore.q = 0;
                activity = restoreFilePickCallback.activity;
                builder = new AlertDialog.Builder(activity, 2132017489);
                builder.setMessage(activity.getResources().getString(2131951752));
                builder.setPositiveButton(activity.getResources().getString(2131952356), new BackupMenuListener(activity, 1));
                builder.setNegativeButton(activity.getResources().getString(2131951622), new DialogDismissListener2(14));
                builder.create().show();
                return;
            case 2:
                restoreFilePickCallback = this.dataHolder;
                activity = restoreFilePickCallback.activity;
                // The message joins two strings with a newline; the default branch shows only the
                // first of them.
                String message = activity.getResources().getString(2131951844) + "\n" + activity.getResources().getString(2131952006);
                AlertDialog.Builder builder3 = new AlertDialog.Builder(activity, 2132017489);
                builder3.setTitle(activity.getResources().getString(2131952420));
                builder3.setMessage(message);
                builder3.setPositiveButton(activity.getResources().getString(2131952343), new BackupMenuListener(activity, 3));
                builder3.setNegativeButton(activity.getResources().getString(2131951622), new DialogDismissListener2(12));
                builder3.create().show();
                return;
            case 3:
                activity = this.dataHolder.activity;
                AlertDialog.Builder builder4 = new AlertDialog.Builder(activity, 2132017489);
                builder4.setTitle(activity.getResources().getString(2131952420));
                builder4.setMessage(activity.getResources().getString(2131951921));
                builder4.setPositiveButton(activity.getResources().getString(2131951919), new BackupMenuListener(activity, 0));
                builder4.setNegativeButton(activity.getResources().getString(2131951622), new DialogDismissListener2(13));
                builder4.create().show();
                return;
            // Any action other than 0 to 3 lands here; SettingsBinding2 uses 4.
            default:
                RestoreFilePickCallback data2 = this.dataHolder;
                BackupRestore.q = 0;
                BackupRestore activity2 = data2.activity;
                AlertDialog.Builder builder5 = new AlertDialog.Builder(activity2, 2132017489);
                builder5.setTitle(activity2.getResources().getString(2131952420));
                builder5.setMessage(activity2.getResources().getString(2131951844));
                builder5.setPositiveButton(activity2.getResources().getString(2131952343), new BackupMenuListener(activity2, 2));
                builder5.setNegativeButton(activity2.getResources().getString(2131951622), new DialogDismissListener2(15));
                builder5.create().show();
        }
    }

}
