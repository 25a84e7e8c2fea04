/*
 * Locates the views of one inflated layout and hands them to FormBinding's constructor, which
 * keeps them as fields. The public constructor asks mapBindings to fill a 33-slot array, using
 * sViewsWithIds to place each view that has an id. It then casts the slots in the order of
 * FormBinding's parameters. A single dirty flag records whether a binding pass is pending:
 * invalidateAll sets it in the constructor, and executeBindings clears it without touching any
 * view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FormBinding;

/**
 * Binding for the payment-method transactions layout (activity_payment_method_transaction), laid
 * out like the transactions screen: period tabs, range stepper, totals and the entry list. It has no
 * bound variables, so executeBindings just clears the pending flag.
 */
public final class PaymentMethodTransactionBinding extends FormBinding {
    /**
     * Keys are the layout's view ids and values are the slot each view takes in the bindings
     * array; the 32 entries fill slots 1 to 32, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a pass counts as pending from construction until executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361962, 1);
        sViewsWithIds.put(2131362876, 2);
        sViewsWithIds.put(2131362091, 3);
        sViewsWithIds.put(2131361963, 4);
        sViewsWithIds.put(2131362877, 5);
        sViewsWithIds.put(2131362761, 6);
        sViewsWithIds.put(2131361950, 7);
        sViewsWithIds.put(2131362104, 8);
        sViewsWithIds.put(2131362941, 9);
        sViewsWithIds.put(2131362556, 10);
        sViewsWithIds.put(2131362958, 11);
        sViewsWithIds.put(2131362674, 12);
        sViewsWithIds.put(2131362688, 13);
        sViewsWithIds.put(2131362675, 14);
        sViewsWithIds.put(2131362602, 15);
        sViewsWithIds.put(2131362249, 16);
        sViewsWithIds.put(2131362584, 17);
        sViewsWithIds.put(2131362687, 18);
        sViewsWithIds.put(2131362685, 19);
        sViewsWithIds.put(2131362707, 20);
        sViewsWithIds.put(2131362881, 21);
        sViewsWithIds.put(2131362030, 22);
        sViewsWithIds.put(2131361934, 23);
        sViewsWithIds.put(2131361930, 24);
        sViewsWithIds.put(2131362279, 25);
        sViewsWithIds.put(2131362195, 26);
        sViewsWithIds.put(2131361979, 27);
        sViewsWithIds.put(2131362045, 28);
        sViewsWithIds.put(2131362046, 29);
        sViewsWithIds.put(2131362209, 30);
        sViewsWithIds.put(2131362210, 31);
        sViewsWithIds.put(2131361925, 32);
    }

    public PaymentMethodTransactionBinding(View root) {
        // 33 is the root plus the 32 mapped views; an id listed here but absent from the layout
        // leaves its slot null.
        this(root, mapBindings(null, root, 33, null, sViewsWithIds));
    }

    private PaymentMethodTransactionBinding(View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException; slot 0, the root, arrives as a RelativeLayout.
        super(root, (FrameLayout) bindings[32], (TextView) bindings[24], (TextView) bindings[23],
                (TextView) bindings[7], (TextView) bindings[27], (LinearLayout) bindings[28],
                (TextView) bindings[29], (TextView) bindings[8], (TextView) bindings[26],
                (LinearLayout) bindings[30], (TextView) bindings[31], (TextView) bindings[25],
                (RelativeLayout) bindings[0], (TextView) bindings[10], (ImageButton) bindings[15],
                (TextView) bindings[14], (TextView) bindings[19], (LinearLayout) bindings[18],
                (ImageButton) bindings[13], (RecyclerView) bindings[20], (Toolbar) bindings[2],
                (TextView) bindings[9], (TextView) bindings[11]);
        // Clearing the root layout's tag and then calling setRootTag lets data binding find this
        // binding again from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // All three methods touch mDirtyFlags under the same lock; a long write is not atomic in
        // Java without a lock or volatile.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused and false tells the caller nothing was
        // set.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
