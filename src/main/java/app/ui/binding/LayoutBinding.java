/*
 * Keeps the settings screen's views in final fields, plus settingsHolder. The constructor stores
 * each view and gives notesSwitch a second name; settingsHolder is the only field that can change
 * later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import app.ui2.SettingsHolder;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings screen (activity_settings). settingsHolder is the screen the row listeners
 * call back into; SettingsBinding reads it when bindings run.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    public final LinearLayout privacyOptions;
    public final CheckBox balanceAfterTransSwitch;
    public final CheckBox darkModeSwitch;
    public final TextView defaultPeriodText;
    public final CheckBox fingerprintSwitch;
    public final TextView financialYearText;
    public final TextView firstDayOfMonthText;
    public final TextView firstDayOfWeekText;
    public final RelativeLayout mainLayout;
    public final CheckBox notesSwitch;
    public final CheckBox pinSwitch;
    public final CheckBox balanceSwitch;
    public final CheckBox subcategorySwitch;
    public final CheckBox timeInReportsSwitch;
    /**
     * This is the only SwitchCompat here; the other toggles are CheckBoxes, so a cast to CheckBox
     * works for them but not for this one.
     */
    public final SwitchCompat showTimeSwitch;
    public final Toolbar toolbar;

    /**
     * Public and set by callers; the constructor leaves it null, and assigning it does not request
     * a rebind.
     */
    public SettingsHolder settingsHolder;
    // Java callers read these views under their own names.
    public final CheckBox showNotesSwitch;

    /**
     * Eight CheckBoxes come in a row with four TextViews among them; same-typed arguments swapped
     * by the caller still compile and attach the views to the wrong settings.
     */
    public LayoutBinding(View root, LinearLayout privacyOptions, CheckBox balanceAfterTransSwitch, CheckBox darkModeSwitch, TextView defaultPeriodText, CheckBox fingerprintSwitch, TextView financialYearText, TextView firstDayOfMonthText, TextView firstDayOfWeekText, RelativeLayout mainLayout, CheckBox notesSwitch, CheckBox pinSwitch, CheckBox balanceSwitch, CheckBox subcategorySwitch, CheckBox timeInReportsSwitch, SwitchCompat showTimeSwitch, Toolbar toolbar) {
        super(null, root, 0);
        this.privacyOptions = privacyOptions;
        this.balanceAfterTransSwitch = balanceAfterTransSwitch;
        this.darkModeSwitch = darkModeSwitch;
        this.defaultPeriodText = defaultPeriodText;
        this.fingerprintSwitch = fingerprintSwitch;
        this.financialYearText = financialYearText;
        this.firstDayOfMonthText = firstDayOfMonthText;
        this.firstDayOfWeekText = firstDayOfWeekText;
        this.mainLayout = mainLayout;
        this.notesSwitch = notesSwitch;
        this.pinSwitch = pinSwitch;
        this.balanceSwitch = balanceSwitch;
        this.subcategorySwitch = subcategorySwitch;
        this.timeInReportsSwitch = timeInReportsSwitch;
        this.showTimeSwitch = showTimeSwitch;
        this.toolbar = toolbar;
        // This is the same CheckBox object as notesSwitch, so checking it through either name
        // changes one view.
        this.showNotesSwitch = this.notesSwitch;
    }
}
