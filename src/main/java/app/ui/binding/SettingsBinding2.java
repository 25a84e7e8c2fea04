/*
 * Binds a settings layout with five option rows, each given a BackupDialogClickListener whose
 * action code picks the dialog it opens. The RestoreFilePickCallback in the base class's data
 * field is handed to every listener as its dataHolder. The constructor sets dirty bit 2 and
 * requests a rebind. On that bit, executeBindings creates the listeners once, points them at data
 * and attaches them, or attaches null listeners when data is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui2.RestoreFilePickCallback;

public final class SettingsBinding2 extends ToolbarContentBinding {
    /**
     * Five IDs fill slots 6 to 10 of an 11-slot array; slot 0 is the root and slots 1 to 5 are the
     * tagged option rows.
     */
    public static final SparseIntArray sViewsWithIds;
    public BackupDialogClickListener listener0;
    public BackupDialogClickListener listener1;
    public BackupDialogClickListener listener2;
    public BackupDialogClickListener listener3;
    public BackupDialogClickListener listener4;
    public long dirtyFlags = -1L;
    public final LinearLayout option1;
    public final LinearLayout option2;
    public final LinearLayout option3;
    public final LinearLayout option4;
    public final LinearLayout option5;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361962, 6);
        sViewsWithIds.put(2131362876, 7);
        sViewsWithIds.put(2131362767, 8);
        sViewsWithIds.put(2131361973, 9);
        sViewsWithIds.put(2131362302, 10);
    }

    public SettingsBinding2(View root) {
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private SettingsBinding2(View root, Object[] bindings) {
        // The base receives slot 10 as its title text, the root as contentLayout and slot 7 as the
        // toolbar.
        super(root, (TextView) bindings[10], (LinearLayout) bindings[0], (Toolbar) bindings[7]);
        // contentLayout is already set by the base constructor above, so its tag can be cleared
        // here.
        contentLayout.setTag(null);
        option1 = (LinearLayout) bindings[1];
        option1.setTag(null);
        option2 = (LinearLayout) bindings[2];
        option2.setTag(null);
        option3 = (LinearLayout) bindings[3];
        option3.setTag(null);
        option4 = (LinearLayout) bindings[4];
        option4.setTag(null);
        option5 = (LinearLayout) bindings[5];
        option5.setTag(null);
        setRootTag(root);
        synchronized (this) {dirtyFlags = 2L;}
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {dirtyFlags = this.dirtyFlags;this.dirtyFlags = 0L;}
        BackupDialogClickListener l0;
        BackupDialogClickListener l1;
        BackupDialogClickListener l2;
        BackupDialogClickListener l3;
        BackupDialogClickListener l4;
        RestoreFilePickCallback data = this.data;
        // data is read only when the binding runs. Writing the data field directly sets no dirty
        // bit, so a new value reaches the listeners only after invalidateAll requests a rebind.
        if ((3 & dirtyFlags) != 0 && data != null) {
            l0 = this.listener0;
            if (l0 == null) {
                l0 = new BackupDialogClickListener(0);
                this.listener0 = l0;}
            l0.dataHolder = data;
            l1 = this.listener1;
            if (l1 == null) {
                l1 = new BackupDialogClickListener(1);
                this.listener1 = l1;}
            l1.dataHolder = data;
            l2 = this.listener2;
            if (l2 == null) {
                l2 = new BackupDialogClickListener(2);
                this.listener2 = l2;}
            l2.dataHolder = data;
            l3 = this.listener3;
            if (l3 == null) {
                l3 = new BackupDialogClickListener(3);
                this.listener3 = l3;}
            l3.dataHolder = data;
            l4 = this.listener4;
            if (l4 == null) {
                l4 = new BackupDialogClickListener(4);
                this.listener4 = l4;}
            l4.dataHolder = data;} else {
            l4 = null;
            l0 = null;
            l1 = null;
            l2 = null;
            l3 = null;}
        if ((3 & dirtyFlags) != 0) {
            // Rows and actions: option1 gets action 3 (BackupMenuListener code 0), option2 action
            // 2 (code 3), option3 action 1 (code 1), option4 action 4, the default branch (code
            // 2), and option5 action 0 (DriveAuthorizeClickListener).
            this.option1.setOnClickListener(l3);
            this.option2.setOnClickListener(l2);
            this.option3.setOnClickListener(l1);
            this.option4.setOnClickListener(l4);
            this.option5.setOnClickListener(l0);}
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // data has no variable ID; it is reached only as a field of the base class.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
