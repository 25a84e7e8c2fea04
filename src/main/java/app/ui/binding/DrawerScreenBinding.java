/*
 * Binds the main drawer screen. It maps eighteen view slots, fourteen of them through the id
 * table, and hands them to BaseDrawerBinding. executeBindings reads the presenter in mPresenter
 * and gives the logout, user-dialog and video buttons ActionClickListeners with actions 0, 1 and
 * 2, reusing the same three listener objects on every pass. setVariable accepts nothing, so a new
 * presenter reaches the buttons only after mPresenter is assigned and invalidateAll sets bit 0x2.
 */
package app.ui.binding;

import app.ui2.AccountResultHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerScreenBinding extends BaseDrawerBinding  {

    /**
     * Covers slots 4 through 17 of the array that mapBindings fills; slots 0 to 3 have no entry
     * here and are found through binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362146, 4);
        sViewsWithIds.put(2131361962, 5);
        sViewsWithIds.put(2131362876, 6);
        sViewsWithIds.put(2131361900, 7);
        sViewsWithIds.put(2131361901, 8);
        sViewsWithIds.put(2131362151, 9);
        sViewsWithIds.put(2131362820, 10);
        sViewsWithIds.put(2131362240, 11);
        sViewsWithIds.put(2131361976, 12);
        sViewsWithIds.put(2131362826, 13);
        sViewsWithIds.put(2131362928, 14);
        sViewsWithIds.put(2131361925, 15);
        sViewsWithIds.put(2131362585, 16);
        sViewsWithIds.put(2131362586, 17);
    }
    /**
     * Cached listener for action 0, built on the first pass that has a presenter and reused on
     * later passes.
     */
    public ActionClickListener mPresenterLogoutAndroidViewViewOnClickListener;
    public ActionClickListener mPresenterShowUserDialogAndroidViewViewOnClickListener;
    public ActionClickListener mPresenterVideoAndroidViewViewOnClickListener;
    /**
     * Starts as all ones, but the constructor replaces it with 0x2 before the first pass can run.
     */
    public long mDirtyFlags = -1L;

    public DrawerScreenBinding(View root) {
        this(root, mapBindings(null, root, 18, null, sViewsWithIds));
    }
    private DrawerScreenBinding(View root, Object[] bindings) {
        super(root,
            (TextView) bindings[8],
            (FrameLayout) bindings[15],
            (DrawerLayout) bindings[4],
            (Button) bindings[3],
            (Button) bindings[2],
            (ImageButton) bindings[9],
            (CardView) bindings[11],
            (RelativeLayout) bindings[0],
            (NavigationView) bindings[16],
            (NavigationView) bindings[17],
            (LinearLayout) bindings[1],
            (Toolbar) bindings[6],
            (TextView) bindings[10]
            );
        // Clears the binding tags on the four tagged views after mapBindings has already used them
        // to place the views in their slots.
        this.logoutButton.setTag(null);
        this.dialogButton.setTag(null);
        this.rootLayout.setTag(null);
        this.videoButton.setTag(null);

        // Setting the root tag lets DataBindingUtil.getBinding find this binding again from the
        // root view.
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountResultHandler presenter = mPresenter;
        ActionClickListener presenterLogoutAndroidViewViewOnClickListener = null;
        ActionClickListener presenterVideoAndroidViewViewOnClickListener = null;
        ActionClickListener presenterShowUserDialogAndroidViewViewOnClickListener = null;

        // When presenter is null, all three locals stay null, and the later setOnClickListener
        // calls then remove the buttons' click handlers instead of keeping stale ones.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
                // the listeners are created once and then only get the current presenter
                presenterVideoAndroidViewViewOnClickListener = mPresenterVideoAndroidViewViewOnClickListener;
                if (presenterVideoAndroidViewViewOnClickListener == null) {
                    // Value 2 has no case of its own in ActionClickListener and takes its default
                    // branch, which opens the rewarded-video screen.
                    presenterVideoAndroidViewViewOnClickListener = new ActionClickListener(2);
                    mPresenterVideoAndroidViewViewOnClickListener = presenterVideoAndroidViewViewOnClickListener;
                }
                presenterVideoAndroidViewViewOnClickListener.value_ = presenter;
                presenterLogoutAndroidViewViewOnClickListener = mPresenterLogoutAndroidViewViewOnClickListener;
                if (presenterLogoutAndroidViewViewOnClickListener == null) {
                    presenterLogoutAndroidViewViewOnClickListener = new ActionClickListener(0);
                    mPresenterLogoutAndroidViewViewOnClickListener = presenterLogoutAndroidViewViewOnClickListener;
                }
                presenterLogoutAndroidViewViewOnClickListener.value_ = presenter;
                presenterShowUserDialogAndroidViewViewOnClickListener = mPresenterShowUserDialogAndroidViewViewOnClickListener;
                if (presenterShowUserDialogAndroidViewViewOnClickListener == null) {
                    // Value 1 selects the branch that hides the card and opens the dialog with two
                    // menu entries.
                    presenterShowUserDialogAndroidViewViewOnClickListener = new ActionClickListener(1);
                    mPresenterShowUserDialogAndroidViewViewOnClickListener = presenterShowUserDialogAndroidViewViewOnClickListener;
                }
                presenterShowUserDialogAndroidViewViewOnClickListener.value_ = presenter;
        }
        // Uses the same mask as the block above, so the listeners are applied on exactly the
        // passes where they were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.logoutButton.setOnClickListener(presenterLogoutAndroidViewViewOnClickListener);
            this.dialogButton.setOnClickListener(presenterShowUserDialogAndroidViewViewOnClickListener);
            this.videoButton.setOnClickListener(presenterVideoAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll until the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so mPresenter can't be set through the generic data-binding
        // path and has to be assigned as a field.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
