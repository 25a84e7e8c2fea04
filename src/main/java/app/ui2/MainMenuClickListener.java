/*
 * Handles the buttons of a menu dialog on the main activity; each instance is tied to one button
 * by mode and closes the menu when done. Mode 0 hides the drive banner and stores when it was
 * skipped, and mode 1 asks the activity for drive authorization. Mode 2 swaps the menu for a reset
 * dialog with one text field, and any other mode opens the accounts screen through the activity's
 * launcher.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import incomeexpense.incomeexpense.AccountsActivity;
import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.R;

import java.util.Date;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final AlertDialog dialog;

    public MainMenuClickListener(MainActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MainActivity host = activity;
                // 8 is View.GONE, so the banner also frees its layout space.
                host.binding.driveBanner.setVisibility(8);
                Date now = new Date();
                // Mode 0 is Context.MODE_PRIVATE; driveSkipTime holds the skip moment in
                // milliseconds since the epoch.
                SharedPreferences prefs = host.getSharedPreferences(
                    "skipDrive",
                    0);
                android.content.SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("driveSkipTime", now.getTime());
                // apply writes the change in the background, so the click does not wait on disk.
                editor.apply();
                dialog.dismiss();
                break;
            }
            case 1:
                activity.requestDriveAuthorization();
                // cancel, unlike the dismiss used by the other branches, also runs the dialog's
                // cancel listener if one is set.
                dialog.cancel();
                break;
            case 2: {
                MainActivity host = activity;
                LinearLayout layout = new LinearLayout(host);
                layout.setOrientation(LinearLayout.VERTICAL);
                // The themed context gives the field the dialog theme's styling.
                EditText input = new EditText(
                    new ContextThemeWrapper(host, R.style.DatePickerDialogTheme));
                input.setTextColor(ContextCompat.getColor(host, R.color.blue));
                input.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                layout.addView(input);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                    host,
                    R.style.DatePickerDialogTheme);
                builder.setTitle(host.getResources().getString(R.string.reset_dialog_title));
                builder.setView(layout);
                builder.setCancelable(true);
                builder.setPositiveButton(
                    host.getResources().getString(R.string.save_button_text),
                    new DialogDismissListener(17));
                builder.setNegativeButton(
                    host.getResources().getString(R.string.cancel_button_text),
                    new DialogDismissListener(18));
                android.app.AlertDialog alert = builder.create();
                alert.show();
                // getButton returns the button only once the dialog is shown, so this must follow
                // show(); -1 is DialogInterface.BUTTON_POSITIVE. Setting a View listener replaces
                // the dialog's own handler, so the DialogDismissListener(17) given to the builder
                // no longer runs on save. The dialog then stays open until DialogActionListener2,
                // which gets the input and the dialog, closes it.
                alert.getButton(-1).setOnClickListener(
                    new DialogActionListener2(
                        host,
                        input,
                        alert,
                        7));
                // Only the menu closes here; the reset dialog stays on screen.
                dialog.dismiss();
                break;
            }
            default: {
                MainActivity host = activity;
                Intent accountsIntent = new Intent(host, AccountsActivity.class);
                // The accounts screen is started through the activity's authorizationLauncher
                // rather than startActivity.
                host.authorizationLauncher.launch(accountsIntent);
                dialog.dismiss();
                break;
            }
        }
    }
}
