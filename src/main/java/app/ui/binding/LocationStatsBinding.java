/*
 * Shows a CategoryTotal2 entry as four texts: the name as it is, and lat, lon and distance each
 * turned into a string by CurrencyFormatter.formatAmount with the root view's context. There is no
 * id table, so mapBindings fills five slots from binding tags, with the root LinearLayout in slot
 * 0. setVariable refuses every id, so mLocation is assigned as a field, and invalidateAll must
 * then set bit 0x2 for the new values to be written.
 */
package app.ui.binding;

import A4.CurrencyFormatter;
import androidx.databinding.ViewDataBinding;

import app.ui2.CategoryTotal2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LocationStatsBinding extends ViewDataBinding  {

    public CategoryTotal2 mLocation;
    public final TextView nameView;
    public final TextView latView;
    public final TextView lonView;
    public final TextView distanceView;
    public long mDirtyFlags;
    // Java callers read these views under their own names.
    public final TextView latitudeView;

    public LocationStatsBinding(View root) {
        this(root, mapBindings(null, root, 5, null, null));
    }
    /**
     * The slot order differs from the field order: name is slot 1, distance slot 2, lon slot 3 and
     * lat slot 4.
     */
    private LocationStatsBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.nameView = (TextView) bindings[1];
        this.latView = (TextView) bindings[4];
        this.lonView = (TextView) bindings[3];
        this.distanceView = (TextView) bindings[2];
        // This value is replaced with 0x2 below, before requestRebind is called.
        mDirtyFlags = -1;
        this.nameView.setTag(null);
        this.latView.setTag(null);
        this.lonView.setTag(null);
        this.distanceView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        // latitudeView is the same TextView as latView, and executeBindings writes only through
        // latView.
        this.latitudeView = this.latView;
    }

    @Override
    public final void executeBindings() {
        View root = getRoot();
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryTotal2 location = mLocation;
        double distance = 0;
        String lat = null;
        String lon = null;
        String distance1 = null;
        double lon1 = 0;
        double lat1 = 0;
        String name = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null location the three numbers stay 0, so all three number views show 0
                // as formatted by formatAmount, and nameView receives null.
                if (location != null) {
                    name = location.name;
                    lat1 = location.lat;
                    lon1 = location.lon;
                    distance = location.distance;
                }

                lat = CurrencyFormatter.formatAmount(lat1, root.getContext());
                lon = CurrencyFormatter.formatAmount(lon1, root.getContext());
                distance1 = CurrencyFormatter.formatAmount(distance, root.getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CurrencyFormatter.setText(this.nameView, name);
            CurrencyFormatter.setText(this.latView, lat);
            CurrencyFormatter.setText(this.lonView, lon);
            CurrencyFormatter.setText(this.distanceView, distance1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
