/*
 * Saves the item picked in a single-choice dialog to shared preferences and then dismisses the
 * dialog. Kind 0 stores a time format; any other kind stores a currency format index.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class PreferenceChoiceListener implements DialogInterface.OnClickListener {

    public final int kind ;
    public final SharedPreferences.Editor editor;

    public PreferenceChoiceListener(SharedPreferences.Editor editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        switch (this.kind) {
            case 0: {
                SharedPreferences.Editor editor = this.editor;
                // Only index 0 gives "12 hour"; every other index gives "24 hour".
                if (index == 0) {
                    editor.putString("timeFormat", "12 hour");
                } else {
                    editor.putString("timeFormat", "24 hour");
                }
                editor.apply();
                dialog.dismiss();
                break;
            }
            default: {
                SharedPreferences.Editor editor = this.editor;
                // The raw position is stored, so its meaning depends on the order of items in the
                // dialog.
                editor.putInt("currencyFormat", index);
                editor.apply();
                dialog.dismiss();
            }
        }
    }
}
