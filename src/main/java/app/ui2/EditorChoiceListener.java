/*
 * Passes the editor and kind straight to PreferenceChoiceListener, adding no behaviour of its own.
 */
package app.ui2;

import android.content.SharedPreferences;

/** The name the settings rows use for the time/currency format choice: {@link PreferenceChoiceListener}. */
public class EditorChoiceListener extends PreferenceChoiceListener {
    public EditorChoiceListener(SharedPreferences.Editor editor, int kind) {
        super(editor, kind);
    }
}
