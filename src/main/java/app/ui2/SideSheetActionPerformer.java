/*
 * Accessibility command that passes its stored side sheet object, the view and its action number
 * to SideSheetBehavior.a and returns the result.
 */
package app.ui2;

import android.view.View;

import accessibility.ViewCommand;
import accessibility.ViewCommandArguments;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetActionPerformer implements ViewCommand {
    /**
     * Stored as Object and cast on every perform, so it must be a SideSheetBehavior or perform
     * throws ClassCastException.
     */
    public final Object sideSheet;
    public final int action;

    public SideSheetActionPerformer(Object obj, int i) {
        this.sideSheet = obj;
        this.action = i;
    }

    @Override
    public boolean perform(View view, ViewCommandArguments arguments) {
        return SideSheetBehavior.a((SideSheetBehavior) this.sideSheet, view, this.action);
    }
}
