/*
 * Saves the show-time setting each time the switch is flipped. Checked stores 1 and unchecked
 * stores 0 under showTime in the private showTime preferences, and the editor is kept on the
 * activity.
 */
package app.ui2;

import android.widget.CompoundButton;

import incomeexpense.incomeexpense.SettingsActivity;

public final class ShowTimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public ShowTimeSwitchListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        SettingsActivity this$0 = this.activity;
        if (z10) {
            // Mode 0 is MODE_PRIVATE. apply writes asynchronously, so the value is in memory at
            // once but may reach disk later.
            this$0.showTimeEditor = this$0.getSharedPreferences("showTime", 0).edit();
            this$0.showTimeEditor.putInt("showTime", 1);
            this$0.showTimeEditor.apply();
            return;
        }
        this$0.showTimeEditor = this$0.getSharedPreferences("showTime", 0).edit();
        this$0.showTimeEditor.putInt("showTime", 0);
        this$0.showTimeEditor.apply();
    }
}
