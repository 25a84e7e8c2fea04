/*
 * Wires a form's input fields, spinners, toolbar and submit button into the base class, and
 * connects the button to the base's viewModel. On each bind where viewModel is set, a single
 * cached ViewClickListener is pointed at it and installed on the button. When viewModel is null,
 * the button's click listener is set to null instead. In this class, only the constructor and
 * invalidateAll set dirty bits, each to 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.interop.CallbackAdapter;
import app.ui2.ViewClickListener;

public final class EditFormBinding extends FormBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * Created on the first bind that has a non-null viewModel and reused after that, so the button
     * keeps the same listener object while only its target changes.
     */
    public ViewClickListener clickHandler;

    public EditFormBinding(View root) {
        this(root, mapBindings(null, root, 14, null, sViewsWithIds));
    }

    private EditFormBinding(View root, Object[] tags) {
        super(root, (EditText) tags[6], (TextView) tags[11],
              (TextView) tags[8], (LinearLayout) tags[0],
              (AutoCompleteTextView) tags[13], (Spinner) tags[7],
              (Spinner) tags[9], (TextView) tags[12],
              (TextView) tags[10], (Toolbar) tags[3],
              (Button) tags[1]);
        this.mDirtyFlags = -1L;
        TextView label = (TextView) tags[5];
        AppBarLayout appBar = (AppBarLayout) tags[2];
        ScrollView scrollView = (ScrollView) tags[4];
        LinearLayout layout = (LinearLayout) tags[0];
        layout.setTag((Object) null);
        // submitButton is the base's field from slot 1 and is the one view this class binds; its
        // tag is cleared along with the root's.
        submitButton.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long mask;
        ViewClickListener listener;
        synchronized (this) {
            mask = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CallbackAdapter callback = viewModel;
        // Example: with viewModel set to callback A, the first pass creates the listener with
        // target A. Setting viewModel to B and calling invalidateAll gives the same listener
        // object, now with target B.
        if ((mask & 3) != 0 && callback != null) {
            listener = clickHandler;
            if (listener == null) {
                listener = new ViewClickListener();
                clickHandler = listener;
            }
            listener.target = callback;
        } else listener = null;
        // Passing a null listener here removes any click listener the button had.
        if ((mask & 0x3L) != 0) {
            submitButton.setOnClickListener(listener);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 13 are found by view id; slots 0 and 1 (the root layout and the submit
        // button) are not listed.
        sViewsWithIds.put(2131361962, 2);
        sViewsWithIds.put(2131362876, 3);
        sViewsWithIds.put(2131362747, 4);
        sViewsWithIds.put(2131361955, 5);
        sViewsWithIds.put(2131361953, 6);
        sViewsWithIds.put(2131362789, 7);
        sViewsWithIds.put(2131362232, 8);
        sViewsWithIds.put(2131362790, 9);
        sViewsWithIds.put(2131362874, 10);
        sViewsWithIds.put(2131362109, 11);
        sViewsWithIds.put(2131362869, 12);
        sViewsWithIds.put(2131362612, 13);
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
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
