/*
 * Holds a fixed reference to a SettingsActivity for code that receives this object.
 */
package app.ui2;

import incomeexpense.incomeexpense.SettingsActivity;

public final class SettingsHolder {
    public final SettingsActivity activity;

    public SettingsHolder(SettingsActivity activity) {
        this.activity = activity;
    }
}
