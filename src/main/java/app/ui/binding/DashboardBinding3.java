/*
 * Wires seven views of a period-browsing layout to PeriodClickListener instances coded 0 to 6, all
 * pointing at the DispatchListener kept in the base class's hostHolder. setClickHandler stores a
 * new handler, sets dirty bit 1 and requests a rebind; the constructor and invalidateAll set bit 2
 * instead. When either bit was set, executeBindings snapshots and clears the bits under the lock.
 * It then re-points the cached listeners at the current handler and reattaches them, or detaches
 * all seven when there is no handler.
 */
package app.ui.binding;

import app.dispatch.DispatchListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class DashboardBinding3 extends TransactionBaseBinding {
    /**
     * Twenty-seven slots: 0 is the root, 1 to 7 are the tagged views, and these nineteen IDs fill
     * 8 to 26.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a handler and kept afterwards; later binds change only
     * their target.
     */
    public PeriodClickListener listener0;
    public PeriodClickListener listener1;
    public PeriodClickListener listener2;
    public PeriodClickListener listener3;
    public PeriodClickListener listener4;
    public PeriodClickListener listener5;
    public PeriodClickListener listener6;
    public long dirtyFlags = -1L;
    /**
     * This class's names for the root and the seven bound views (tags binding_1 to 7): the all,
     * daily, weekly, monthly and yearly tabs and the previous/next period buttons.
     */
    private final TextView titleText;
    private final TextView monthText;
    private final RelativeLayout totalLabel;
    private final TextView totalText;
    private final ImageButton menuButton;
    private final ImageButton summaryButton;
    private final TextView yearText;
    private final TextView accountText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361963, 8);
        sViewsWithIds.put(2131362876, 9);
        sViewsWithIds.put(2131361962, 10);
        sViewsWithIds.put(2131362877, 11);
        sViewsWithIds.put(2131362761, 12);
        sViewsWithIds.put(2131362674, 13);
        sViewsWithIds.put(2131362675, 14);
        sViewsWithIds.put(2131362687, 15);
        sViewsWithIds.put(2131362685, 16);
        sViewsWithIds.put(2131362709, 17);
        sViewsWithIds.put(2131362881, 18);
        sViewsWithIds.put(2131362279, 19);
        sViewsWithIds.put(2131362195, 20);
        sViewsWithIds.put(2131361979, 21);
        sViewsWithIds.put(2131362045, 22);
        sViewsWithIds.put(2131362046, 23);
        sViewsWithIds.put(2131362209, 24);
        sViewsWithIds.put(2131362210, 25);
        sViewsWithIds.put(2131361925, 26);
    }

    public DashboardBinding3(View root) {
        this(root, mapBindings(null, root, 27, null, sViewsWithIds));
    }

    private DashboardBinding3(View root, Object[] bindings) {
        // The root and slots 1 to 7 go both to the base class and to this class's own fields
        // below, so both sets of fields name the same views.
        super(root, (FrameLayout) bindings[26], (TextView) bindings[1], (TextView) bindings[21],
                (LinearLayout) bindings[22], (TextView) bindings[23], (TextView) bindings[2],
                (TextView) bindings[20], (LinearLayout) bindings[24], (TextView) bindings[25],
                (TextView) bindings[19], (RelativeLayout) bindings[0], (TextView) bindings[4],
                (ImageButton) bindings[7], (TextView) bindings[14], (TextView) bindings[16],
                (LinearLayout) bindings[15], (ImageButton) bindings[6], (RecyclerView) bindings[17],
                (Toolbar) bindings[9], (TextView) bindings[3], (TextView) bindings[5]);
        titleText = (TextView) bindings[1];
        monthText = (TextView) bindings[2];
        // The root layout only has its tag cleared; it gets no click listener.
        totalLabel = (RelativeLayout) bindings[0];
        totalText = (TextView) bindings[4];
        menuButton = (ImageButton) bindings[7];
        summaryButton = (ImageButton) bindings[6];
        yearText = (TextView) bindings[3];
        accountText = (TextView) bindings[5];
        titleText.setTag(null);
        monthText.setTag(null);
        totalLabel.setTag(null);
        totalText.setTag(null);
        menuButton.setTag(null);
        summaryButton.setTag(null);
        yearText.setTag(null);
        accountText.setTag(null);
        setRootTag(root);
        // Bit 2 passes the mask 3 in executeBindings even before a handler is set. If hostHolder
        // is still null at that pass, all seven views get null listeners.
        synchronized (this) {dirtyFlags = 2L;}
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {dirtyFlags = this.dirtyFlags;this.dirtyFlags = 0L;}
        // Read outside the lock, so a handler set after the snapshot is picked up on the rebind
        // that setClickHandler requests.
        DispatchListener holder = this.hostHolder;
        PeriodClickListener l0 = null;
        PeriodClickListener l1 = null;
        PeriodClickListener l2 = null;
        PeriodClickListener l3 = null;
        PeriodClickListener l4 = null;
        PeriodClickListener l5 = null;
        PeriodClickListener l6 = null;
        // Example: after setClickHandler(h) the flags are 1, and 1 & 3 is non-zero, so all seven
        // listeners get target h. After setClickHandler(null) the same test passes but this block
        // is skipped. The views below then get null listeners, while the cached objects still
        // point at h.
        if ((dirtyFlags & 3L) != 0L && holder != null) {
            l0 = this.listener0;
            if (l0 == null) {
                l0 = new PeriodClickListener(0);
                this.listener0 = l0;}
            l0.target = holder;
            l1 = this.listener1;
            if (l1 == null) {
                l1 = new PeriodClickListener(1);
                this.listener1 = l1;}
            l1.target = holder;
            l2 = this.listener2;
            if (l2 == null) {
                l2 = new PeriodClickListener(2);
                this.listener2 = l2;}
            l2.target = holder;
            l3 = this.listener3;
            if (l3 == null) {
                l3 = new PeriodClickListener(3);
                this.listener3 = l3;}
            l3.target = holder;
            l4 = this.listener4;
            if (l4 == null) {
                l4 = new PeriodClickListener(4);
                this.listener4 = l4;}
            l4.target = holder;
            l5 = this.listener5;
            if (l5 == null) {
                l5 = new PeriodClickListener(5);
                this.listener5 = l5;}
            l5.target = holder;
            l6 = this.listener6;
            if (l6 == null) {
                l6 = new PeriodClickListener(6);
                this.listener6 = l6;}
            l6.target = holder;}
        if ((dirtyFlags & 3L) != 0L) {
            // Code mapping: titleText 1, monthText 4, totalText 5, menuButton 2, summaryButton 0,
            // yearText 6, accountText 3.
            this.titleText.setOnClickListener(l1);
            this.monthText.setOnClickListener(l4);
            this.totalText.setOnClickListener(l5);
            this.menuButton.setOnClickListener(l2);
            this.summaryButton.setOnClickListener(l0);
            this.yearText.setOnClickListener(l6);
            this.accountText.setOnClickListener(l3);
        }
    }

    @Override
    public final void setClickHandler(DispatchListener clickHandler) {
        this.hostHolder = clickHandler;
        // OR-ing keeps any pending bit 2, and the requested rebind applies the new handler to all
        // seven listeners.
        synchronized (this) {dirtyFlags |= 1L;}
        requestRebind();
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
            // Assigns instead of OR-ing, which drops a pending bit 1. executeBindings treats both
            // bits alike, so a newly set handler is still applied.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are settable by ID; the handler changes only through setClickHandler.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
