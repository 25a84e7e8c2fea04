/*
 * Orders two objects by a rule chosen once through kind. Kinds 0 and 1 compare the Integer keys of
 * map entries, kinds 2, 3 and 6 compare one numeric field of their own types, kind 4 compares int
 * arrays by their first element, kind 5 ranks views by a float read through N_2.g, and the default
 * uses SortableEntry.index. Each branch casts both arguments, so objects of another type throw
 * ClassCastException.
 */
package app.core;

import util.AdPolicy;
import app.db.query.CurrencyFormatter;
import model.SortableEntry;

import android.view.View;

import androidx.core.view.N_2;
import androidx.core.view.X;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (kind) {
            case 0:
                return AdPolicy.compareValues((Integer) ((Map.Entry) o).getKey(), (Integer) ((Map.Entry) o2).getKey());
            case 1:
                return AdPolicy.compareValues((Integer) ((Map.Entry) o).getKey(), (Integer) ((Map.Entry) o2).getKey());
            case 2:
                return AdPolicy.compareValues(((DialogListenerFactory) o).sortOrder, ((DialogListenerFactory) o2).sortOrder);
            case 3:
                return AdPolicy.compareValues(((RankedItem) o).rank, ((RankedItem) o2).rank);
            case 4:
                // Ascending by first element: {3, …} against {5, …} gives -2, so the first array
                // goes ahead.
                return ((int[]) o)[0] - ((int[]) o2)[0];
            case 5:
                View view = (View) o;
                View view2 = (View) o2;
                WeakHashMap weakHashMap = X.a;
                float firstValue = N_2.g(view);
                float secondValue = N_2.g(view2);
                // Higher values sort first
                if (firstValue > secondValue) {
                    return -1;
                }
                // For 4.0 against 1.5 the check above already returned -1; NaN on either side
                // fails both tests and yields 0.
                return firstValue < secondValue ? 1 : 0;
            case 6:
                return ((androidx.viewpager.widget.b_2) o).b - ((androidx.viewpager.widget.b_2) o2).b;
            case 7:
                // Kind 7 treats only the same reference as equal; any other pair ends in a
                // ClassCastException unless the check calls throw first.
                if (o == o2) {
                    return 0;
                }
                CurrencyFormatter.check(false);
                CurrencyFormatter.check(false);
                if (o == null) {
                    o2.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
            default:
                return ((SortableEntry) o).index - ((SortableEntry) o2).index;
        }
    }

    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 7:
                return obj == this;
            default:
                return super.equals(obj);
        }
    }
}
