/*
 * Binds an analytics layout to the DashboardCallbacks held in the base class. Nine clickable
 * views, five header text views and four cards, each route clicks to a NavigationClickListener
 * with its own code from 0 to 8. The public constructor resolves views into a 51-slot array with
 * mapBindings, passes most of them to AnalyticsBaseBinding and keeps the clickable ones here.
 * Dirty bits mark that listeners need re-wiring; requestRebind schedules executeBindings, which
 * snapshots and clears the bits under the object's lock, then creates or reuses the listeners and
 * attaches them.
 */
package app.ui.binding;

import app.ui2.DashboardCallbacks;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ChartsBinding extends AnalyticsBaseBinding {
    /**
     * Maps layout view IDs to array slots 10 to 50 for mapBindings. Slots 0 to 9 come from the
     * root and the views carrying binding tags, so the constructor asks for 51 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is created on the first bind that has a non-null fragmentHolder and is reused
     * afterwards; later binds only replace its fragmentHolder.
     */
    public NavigationClickListener listener0;
    public NavigationClickListener listener1;
    public NavigationClickListener listener2;
    public NavigationClickListener listener3;
    public NavigationClickListener listener4;
    public NavigationClickListener listener5;
    public NavigationClickListener listener6;
    public NavigationClickListener listener7;
    public NavigationClickListener listener8;
    /**
     * Starts with all bits set, but the constructor body runs after this initializer and narrows
     * it to 2 before the first rebind is requested.
     */
    public long dirtyFlags = -1L;
    /**
     * Bound from slots 5 to 9; unlike the cards, these views are not passed to the base class.
     */
    public final TextView txtheaderslayoutanalytichistorycountheaderlayoutlayoutcountimageview;
    public final TextView txtheaderslayoutanalytichistorytotalheaderlayoutlayouttotalimageview;
    public final TextView txtheaderslayoutanalytichistorycategoryheaderlayoutlayoutcategoryimageview;
    public final TextView txtheaderslayoutanalytichistorybalanceheaderlayoutlayoutbalanceimageview;
    public final TextView txtheaderslayoutanalytichistorysubtotalheaderlayoutlayoutsubtotalimageview;
    /**
     * This class's names for the four bound cards (slots 1 to 4, the base's linecardcolected,
     * barues, totalProgressMainContainer and totalProgressContainer) and the root (piecard).
     */
    private final CardView pie;
    private final CardView line;
    private final CardView navigationBottomBar;
    private final CardView ex;
    private final RelativeLayout historyLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362288, 10);
        sViewsWithIds.put(2131362745, 11);
        sViewsWithIds.put(2131361934, 12);
        sViewsWithIds.put(2131361930, 13);
        sViewsWithIds.put(2131362547, 14);
        sViewsWithIds.put(2131362539, 15);
        sViewsWithIds.put(2131362279, 16);
        sViewsWithIds.put(2131362195, 17);
        sViewsWithIds.put(2131361979, 18);
        sViewsWithIds.put(2131362045, 19);
        sViewsWithIds.put(2131362044, 20);
        sViewsWithIds.put(2131362207, 21);
        sViewsWithIds.put(2131362208, 22);
        sViewsWithIds.put(2131362702, 23);
        sViewsWithIds.put(2131362703, 24);
        sViewsWithIds.put(2131362663, 25);
        sViewsWithIds.put(2131362664, 26);
        sViewsWithIds.put(2131362067, 27);
        sViewsWithIds.put(2131362549, 28);
        sViewsWithIds.put(2131362190, 29);
        sViewsWithIds.put(2131362909, 30);
        sViewsWithIds.put(2131362908, 31);
        sViewsWithIds.put(2131362196, 32);
        sViewsWithIds.put(2131362024, 33);
        sViewsWithIds.put(2131362548, 34);
        sViewsWithIds.put(2131362026, 35);
        sViewsWithIds.put(2131362581, 36);
        sViewsWithIds.put(2131362022, 37);
        sViewsWithIds.put(2131362694, 38);
        sViewsWithIds.put(2131362788, 39);
        sViewsWithIds.put(2131362711, 40);
        sViewsWithIds.put(2131362672, 41);
        sViewsWithIds.put(2131361931, 42);
        sViewsWithIds.put(2131361935, 43);
        sViewsWithIds.put(2131361940, 44);
        sViewsWithIds.put(2131361937, 45);
        sViewsWithIds.put(2131361932, 46);
        sViewsWithIds.put(2131361941, 47);
        sViewsWithIds.put(2131361933, 48);
        sViewsWithIds.put(2131361939, 49);
        sViewsWithIds.put(2131361936, 50);
    }

    public ChartsBinding(View root) {
        this(root, mapBindings(null, root, 51, null, sViewsWithIds));
    }

    private ChartsBinding(View root, Object[] bindings) {
        // Hands the base class its views slot by slot, in the order of the base constructor's
        // parameters. A wrong slot for a parameter of the same type assigns the wrong view
        // silently, while a wrong type fails only at runtime with ClassCastException.
        super(root, (TextView) bindings[42], (FloatingActionButton) bindings[46],
                (FloatingActionButton) bindings[48], (TextView) bindings[43], (FloatingActionButton) bindings[50],
                (TextView) bindings[45], (FloatingActionButton) bindings[49], (TextView) bindings[44],
                (FloatingActionButton) bindings[47], (TextView) bindings[18], (TextView) bindings[37],
                (CardView) bindings[33], (TextView) bindings[20], (LinearLayout) bindings[19],
                (CardView) bindings[27], (BarChart) bindings[29], (CardView) bindings[2],
                (TextView) bindings[17], (LineChart) bindings[32], (TextView) bindings[22],
                (CardView) bindings[1], (TextView) bindings[16], (RelativeLayout) bindings[0],
                (TextView) bindings[15], (TextView) bindings[34], (TextView) bindings[28],
                (CardView) bindings[25], (RecyclerView) bindings[26], (TextView) bindings[41],
                (ProgressBar) bindings[38], (CardView) bindings[23], (RecyclerView) bindings[24],
                (TextView) bindings[40], (TextView) bindings[39], (CardView) bindings[4],
                (CardView) bindings[3], (CardView) bindings[30]);
        // Slots 0 to 4 are also passed to the base above, so these fields and the base's fields
        // refer to the same view objects.
        pie = (CardView) bindings[1];
        line = (CardView) bindings[2];
        navigationBottomBar = (CardView) bindings[3];
        ex = (CardView) bindings[4];
        historyLayout = (RelativeLayout) bindings[0];
        txtheaderslayoutanalytichistorycountheaderlayoutlayoutcountimageview = (TextView) bindings[5];
        // Once each view is captured in a field, its tag is cleared so the binding tag from the
        // layout no longer stays on it.
        txtheaderslayoutanalytichistorycountheaderlayoutlayoutcountimageview.setTag(null);
        txtheaderslayoutanalytichistorytotalheaderlayoutlayouttotalimageview = (TextView) bindings[6];
        txtheaderslayoutanalytichistorytotalheaderlayoutlayouttotalimageview.setTag(null);
        txtheaderslayoutanalytichistorycategoryheaderlayoutlayoutcategoryimageview = (TextView) bindings[7];
        txtheaderslayoutanalytichistorycategoryheaderlayoutlayoutcategoryimageview.setTag(null);
        txtheaderslayoutanalytichistorybalanceheaderlayoutlayoutbalanceimageview = (TextView) bindings[8];
        txtheaderslayoutanalytichistorybalanceheaderlayoutlayoutbalanceimageview.setTag(null);
        txtheaderslayoutanalytichistorysubtotalheaderlayoutlayoutsubtotalimageview = (TextView) bindings[9];
        txtheaderslayoutanalytichistorysubtotalheaderlayoutlayoutsubtotalimageview.setTag(null);
        pie.setTag(null);
        line.setTag(null);
        navigationBottomBar.setTag(null);
        ex.setTag(null);
        historyLayout.setTag(null);
        // Registers this binding on the root view so that the root can later be mapped back to it.
        setRootTag(root);
        // Bit 2 matches the mask 3 in executeBindings, so the first pass attaches listeners.
        synchronized (this) {dirtyFlags = 2L;}
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a flag set by another thread after this point
        // triggers a later pass instead of being lost.
        synchronized (this) {dirtyFlags = this.dirtyFlags;this.dirtyFlags = 0L;}
        // Read once, outside the lock. If it is null, all nine locals stay null and the block
        // below removes the views' click handlers rather than keeping the old ones.
        DashboardCallbacks callbacks = this.fragmentHolder;
        NavigationClickListener l0 = null;
        NavigationClickListener l1 = null;
        NavigationClickListener l2 = null;
        NavigationClickListener l3 = null;
        NavigationClickListener l4 = null;
        NavigationClickListener l5 = null;
        NavigationClickListener l6 = null;
        NavigationClickListener l7 = null;
        NavigationClickListener l8 = null;
        // With callbacks present, the nine listener slots are filled in code order 0 to 8; which
        // view gets which code is decided only in the next block.
        if ((dirtyFlags & 3L) != 0L && callbacks != null) {
            l0 = this.listener0;
            if (l0 == null) {
                l0 = new NavigationClickListener(0);
                this.listener0 = l0;}
            l0.fragmentHolder = callbacks;
            l1 = this.listener1;
            if (l1 == null) {
                l1 = new NavigationClickListener(1);
                this.listener1 = l1;}
            l1.fragmentHolder = callbacks;
            l2 = this.listener2;
            if (l2 == null) {
                l2 = new NavigationClickListener(2);
                this.listener2 = l2;}
            l2.fragmentHolder = callbacks;
            l3 = this.listener3;
            if (l3 == null) {
                l3 = new NavigationClickListener(3);
                this.listener3 = l3;}
            l3.fragmentHolder = callbacks;
            l4 = this.listener4;
            if (l4 == null) {
                l4 = new NavigationClickListener(4);
                this.listener4 = l4;}
            l4.fragmentHolder = callbacks;
            l5 = this.listener5;
            if (l5 == null) {
                l5 = new NavigationClickListener(5);
                this.listener5 = l5;}
            l5.fragmentHolder = callbacks;
            l6 = this.listener6;
            if (l6 == null) {
                l6 = new NavigationClickListener(6);
                this.listener6 = l6;}
            l6.fragmentHolder = callbacks;
            l7 = this.listener7;
            if (l7 == null) {
                l7 = new NavigationClickListener(7);
                this.listener7 = l7;}
            l7.fragmentHolder = callbacks;
            l8 = this.listener8;
            if (l8 == null) {
                l8 = new NavigationClickListener(8);
                this.listener8 = l8;}
            l8.fragmentHolder = callbacks;}
        if ((dirtyFlags & 3L) != 0L) {
            this.txtheaderslayoutanalytichistorycountheaderlayoutlayoutcountimageview.setOnClickListener(l3);
            this.txtheaderslayoutanalytichistorytotalheaderlayoutlayouttotalimageview.setOnClickListener(l5);
            this.txtheaderslayoutanalytichistorycategoryheaderlayoutlayoutcategoryimageview.setOnClickListener(l1);
            this.txtheaderslayoutanalytichistorybalanceheaderlayoutlayoutbalanceimageview.setOnClickListener(l2);
            this.txtheaderslayoutanalytichistorysubtotalheaderlayoutlayoutsubtotalimageview.setOnClickListener(l7);
            this.pie.setOnClickListener(l6);
            this.line.setOnClickListener(l0);
            this.navigationBottomBar.setOnClickListener(l4);
            this.ex.setOnClickListener(l8);}
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is set, including between the constructor and the first
        // executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigns 2 instead of OR-ing it in. No work is lost, because executeBindings treats any
        // bit within mask 3 the same way.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are exposed by ID, so every id is reported as not handled and nothing is
        // stored.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is reported as ignored, so observable changes do not mark this
        // binding dirty; invalidateAll does.
        return false;
    }
}
