/*
 * Shows a LocationData's address, latitude and longitude in a card. executeBindings snapshots and
 * clears the dirty flags and formats both coordinates with CurrencyFormatter. It then prefixes the
 * longitude with a string resource and writes the three texts. Only the constructor and
 * invalidateAll set flags in this class, each to 0x2. The remaining views reach the base class
 * only.
 */
package app.ui.binding;

import app.ui2.LocationData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.cardview.widget.CardView;

import format.CurrencyFormatter;

public final class SummaryCardBinding extends BaseSummaryCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public SummaryCardBinding(View root) {
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private SummaryCardBinding(View root, Object[] tags) {
        super(root, (TextView) tags[2], (ImageButton) tags[10],
              (ImageView) tags[5], (FrameLayout) tags[4],
              (TextView) tags[1], (TextView) tags[11],
              (ProgressBar) tags[8], (TextView) tags[9],
              (TextView) tags[3]);
        this.mDirtyFlags = -1L;
        RelativeLayout headerLayout = (RelativeLayout) tags[6];
        LinearLayout contentLayout = (LinearLayout) tags[7];
        // These three bound texts and the root card are the only views whose tags are cleared; the
        // views in slots 4 to 11 are found by id instead.
        mLatitude.setTag((Object) null);
        CardView view = (CardView) tags[0];
        view.setTag((Object) null);
        mAddress.setTag((Object) null);
        mLongitude.setTag((Object) null);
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
        View root = getRoot();
        String latitude;
        long mask;
        String longitude;
        String address;
        // Both coordinates stay 0.0 when there is no item, so the coordinate views receive
        // formatted zeros while the address receives null.
        double lat = 0.0;
        double lng = 0.0;
        synchronized (this) {
            mask = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LocationData data = mItem;
        if ((mask & 3) != 0) {
            if (data != null) {
                lat = data.latitude;
                address = data.address;
                lng = data.longitude;
            } else {
                address = null;
            }
            latitude = CurrencyFormatter.format(lat, root.getContext());
            String lngFormatted = CurrencyFormatter.format(lng, root.getContext());
            // The prefix is looked up through the longitude view's resources on every pass. The
            // latitude text gets no prefix.
            String lngPrefix = mLongitude.getResources().getString(2131951639);
            // Adding the char ' ' to a String appends a space, so a prefix P and a formatted value
            // F give "P F".
            longitude = lngPrefix + ' ' + lngFormatted;
        } else {
            latitude = null;
            longitude = null;
            address = null;
        }
        if ((mask & 0x3L) != 0) {
            CurrencyFormatter.bindText(mLatitude, latitude);
            CurrencyFormatter.bindText(mAddress, address);
            CurrencyFormatter.bindText(mLongitude, longitude);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 11 are found by view id; the root and slots 1 to 3 are not in this table.
        sViewsWithIds.put(2131362269, 4);
        sViewsWithIds.put(2131362051, 5);
        sViewsWithIds.put(2131362023, 6);
        sViewsWithIds.put(2131362058, 7);
        sViewsWithIds.put(2131362694, 8);
        sViewsWithIds.put(2131362711, 9);
        sViewsWithIds.put(2131362025, 10);
        sViewsWithIds.put(2131362672, 11);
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
