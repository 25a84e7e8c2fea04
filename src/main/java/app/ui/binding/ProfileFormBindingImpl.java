/*
 * Builds the profile form binding by locating thirty-seven views and passing thirty-one of them,
 * by position, to the parent constructor, which places them in its fields and aliases. The other
 * six are cast and then dropped. No data is bound: the dirty word only records a requested rebind,
 * and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Реализация привязки данных для экрана формы профиля
 */
public final class ProfileFormBindingImpl extends AbstractProfileFormBinding {

    /**
     * Each slot from 1 to 36 appears once; slot 0, which is cast to RelativeLayout and stored as
     * headerLayout, is not listed.
     */
    public static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_INDEX_BY_ID.put(2131361962, 1);
        VIEW_INDEX_BY_ID.put(2131362876, 2);
        VIEW_INDEX_BY_ID.put(2131362745, 3);
        VIEW_INDEX_BY_ID.put(2131362181, 4);
        VIEW_INDEX_BY_ID.put(2131361954, 5);
        VIEW_INDEX_BY_ID.put(2131361953, 6);
        VIEW_INDEX_BY_ID.put(2131362052, 7);
        VIEW_INDEX_BY_ID.put(2131362050, 8);
        VIEW_INDEX_BY_ID.put(2131362816, 9);
        VIEW_INDEX_BY_ID.put(2131362815, 10);
        VIEW_INDEX_BY_ID.put(2131362663, 11);
        VIEW_INDEX_BY_ID.put(2131362662, 12);
        VIEW_INDEX_BY_ID.put(2131362613, 13);
        VIEW_INDEX_BY_ID.put(2131362612, 14);
        VIEW_INDEX_BY_ID.put(2131362038, 15);
        VIEW_INDEX_BY_ID.put(2131362294, 16);
        VIEW_INDEX_BY_ID.put(2131362110, 17);
        VIEW_INDEX_BY_ID.put(2131362689, 18);
        VIEW_INDEX_BY_ID.put(2131362109, 19);
        VIEW_INDEX_BY_ID.put(2131362603, 20);
        VIEW_INDEX_BY_ID.put(2131362036, 21);
        VIEW_INDEX_BY_ID.put(2131362869, 22);
        VIEW_INDEX_BY_ID.put(2131361894, 23);
        VIEW_INDEX_BY_ID.put(2131361896, 24);
        VIEW_INDEX_BY_ID.put(2131362716, 25);
        VIEW_INDEX_BY_ID.put(2131362714, 26);
        VIEW_INDEX_BY_ID.put(2131362713, 27);
        VIEW_INDEX_BY_ID.put(2131362719, 28);
        VIEW_INDEX_BY_ID.put(2131362712, 29);
        VIEW_INDEX_BY_ID.put(2131362231, 30);
        VIEW_INDEX_BY_ID.put(2131361989, 31);
        VIEW_INDEX_BY_ID.put(2131362718, 32);
        VIEW_INDEX_BY_ID.put(2131362030, 33);
        VIEW_INDEX_BY_ID.put(2131362666, 34);
        VIEW_INDEX_BY_ID.put(2131362054, 35);
        VIEW_INDEX_BY_ID.put(2131362734, 36);
    }

    /**
     * Создает новый экземпляр привязки данных
     * @param root Корневой view для привязки
     */
    public ProfileFormBindingImpl(View root) {
        this(root, mapBindings(null, root, 37, null, VIEW_INDEX_BY_ID));
    }

    private ProfileFormBindingImpl(View root, Object[] bindings) {
        // Size 37 covers slots 0 to 36, and 36 is the highest slot in VIEW_INDEX_BY_ID.
        // Each cast throws ClassCastException if the view in that slot has another type, so slot
        // numbers and types must change together with VIEW_INDEX_BY_ID.
        // Arguments follow the parent's parameter order. Slot 15 goes to the captionView parameter
        // and lands in titleView, slot 16 lands in captionView, and slot 22 lands in labelView.
        super(root, (TextInputLayout) bindings[23], (TextInputEditText) bindings[24], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (ImageView) bindings[31], (ImageButton) bindings[21], (TextView) bindings[15], (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[7], (TextView) bindings[35], (TextView) bindings[19], (FrameLayout) bindings[30], (TextView) bindings[16], (RelativeLayout) bindings[0], (ImageButton) bindings[20],
                (AutoCompleteTextView) bindings[14], (TextInputLayout) bindings[13], (TextInputEditText) bindings[12], (TextInputLayout) bindings[11], (TextView) bindings[34], (ImageButton) bindings[18], (ImageButton) bindings[29], (TextView) bindings[27],
                (TextView) bindings[25], (ImageButton) bindings[32], (TextView) bindings[28], (TextView) bindings[36], (TextInputEditText) bindings[10],
                (TextInputLayout) bindings[9], (TextView) bindings[22], (Toolbar) bindings[2]);
        // Slots 1, 3, 4, 17, 26 and 33 are cast only, which checks their types; together with the
        // thirty-one passed up, every slot from 0 to 36 is used exactly once.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        LinearLayout actionsLayout = (LinearLayout) bindings[33];
        LinearLayout bodyLayout = (LinearLayout) bindings[17];
        LinearLayout idLayout = (LinearLayout) bindings[4];
        LinearLayout footerLayout = (LinearLayout) bindings[26];
        ScrollView scrollView = (ScrollView) bindings[3];
        // headerLayout holds slot 0, so its tag is the one cleared here.
        this.headerLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Start pending so hasPendingBindings reports a rebind until the first pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The pass writes no view; resetting the flag is its only effect.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending again and requests another pass, which again only clears
            // the flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
