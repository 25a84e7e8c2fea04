/*
 * Adds nothing: the constructor passes the settings activity and the kind unchanged to
 * SettingsClickListener.
 */
package app.ui2;

import incomeexpense.incomeexpense.SettingsActivity;

/** The name the settings rows use for the pickers' choice listener: {@link SettingsClickListener}. */
public class SettingsChoiceListener extends SettingsClickListener {
    public SettingsChoiceListener(SettingsActivity activity, int kind) {
        super(activity, kind);
    }
}
