/*
 * Wires the dashboard layout's toolbar, three line charts, their texts and their buttons into the
 * base class, looking up each view once from the root. Binding does no work: executeBindings only
 * clears the dirty flag, and setVariable and onFieldChange accept nothing, so nothing in this
 * class writes chart data or text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;

public final class DashboardBinding extends BaseDashboardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public DashboardBinding(View root) {
        // mapBindings returns a 22-slot array. The indexes read in the private constructor are the
        // slot numbers stored as values in sViewsWithIds, and slot 0 holds the root layout.
        this(root, mapBindings(null, root, 22, null, sViewsWithIds));
    }

    private DashboardBinding(View root, Object[] tags) {
        super(root, (FrameLayout) tags[21],
              (TextView) tags[20], (LineChart) tags[16],
              (TextView) tags[19], (LineChart) tags[12],
              (TextView) tags[18], (LineChart) tags[14],
              (RelativeLayout) tags[0], (TextView) tags[5],
              (ImageButton) tags[10], (TextView) tags[9],
              (ImageButton) tags[8], (Toolbar) tags[2],
              (TextView) tags[4], (TextView) tags[6]);
        // A value of -1 marks every bit dirty while the fields are being set; the synchronized
        // block below then narrows it to 0x1 before the first rebind is requested.
        this.mDirtyFlags = -1L;
        AppBarLayout appBar = (AppBarLayout) tags[1];
        CardView firstChartCard = (CardView) tags[15];
        CardView secondChartCard = (CardView) tags[11];
        CardView thirdChartCard = (CardView) tags[13];
        LinearLayout firstRow = (LinearLayout) tags[7];
        LinearLayout secondRow = (LinearLayout) tags[3];
        LinearLayout thirdRow = (LinearLayout) tags[17];
        RelativeLayout layout = (RelativeLayout) tags[0];
        // The root layout's tag is cleared before setRootTag attaches this binding to the root.
        layout.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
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
        // With no variables there is nothing to bind; clearing the flags is what makes
        // hasPendingBindings report false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Each entry maps a view id to its slot in the array from mapBindings. Changing a slot
        // number here means changing the matching tags index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361962, 1);
        sViewsWithIds.put(2131362876, 2);
        sViewsWithIds.put(2131362761, 3);
        sViewsWithIds.put(2131362941, 4);
        sViewsWithIds.put(2131362556, 5);
        sViewsWithIds.put(2131362958, 6);
        sViewsWithIds.put(2131362674, 7);
        sViewsWithIds.put(2131362688, 8);
        sViewsWithIds.put(2131362675, 9);
        sViewsWithIds.put(2131362602, 10);
        sViewsWithIds.put(2131362192, 11);
        sViewsWithIds.put(2131362196, 12);
        sViewsWithIds.put(2131362276, 13);
        sViewsWithIds.put(2131362280, 14);
        sViewsWithIds.put(2131361978, 15);
        sViewsWithIds.put(2131361981, 16);
        sViewsWithIds.put(2131362881, 17);
        sViewsWithIds.put(2131362279, 18);
        sViewsWithIds.put(2131362195, 19);
        sViewsWithIds.put(2131361979, 20);
        sViewsWithIds.put(2131361925, 21);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This uses the same 0x1 value as the constructor, so an invalidation looks the same
            // as the first bind.
            mDirtyFlags = 0x1L;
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
