/*
 * Feeds each list emitted by an observed source into the transaction activity's adapter, together
 * with the activity's current sort order and one of its two delta values. The kind fixed at
 * construction picks the delta: kinds 0, 5 and 6 use netDelta, while 1 to 4, 7 to 10 and any other
 * value use balanceDelta. The branches differ only in that choice.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import incomeexpense.incomeexpense.TransactionActivity;

import java.util.List;

public final class TransactionListObserver2 implements Observer {
    public final int kind;
    public final TransactionActivity activity;

    public TransactionListObserver2(TransactionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                // The cast assumes the emitted value is a List, and anything else throws
                // ClassCastException. A null value passes the cast and reaches setEntries as it
                // is.
                List entries = (List) object;
                TransactionActivity host = activity;
                // adapter, sortOrder and netDelta are read from the activity on every change
                // rather than captured at construction. An update that arrives after the activity
                // changes its sort order therefore uses the new order.
                host.adapter.setEntries(entries, host.sortOrder, host.netDelta);
                break;
            }
            case 1: {
                List entries = (List) object;
                TransactionActivity host = activity;
                // Same as kind 0 but with balanceDelta, as for kinds 2 to 4 and 7 to 10 below.
                host.adapter.setEntries(entries, host.sortOrder, host.balanceDelta);
                break;
            }
            case 2: {
                List entries = (List) object;
                TransactionActivity host = activity;
                host.adapter.setEntries(entries, host.sortOrder, host.balanceDelta);
                break;
            }
            case 3: {
                List entries = (List) object;
                TransactionActivity host = activity;
                host.adapter.setEntries(entries, host.sortOrder, host.balanceDelta);
                break;
            }
            case 4: {
                List entries = (List) object;
                TransactionActivity host = activity;
                host.adapter.setEntries(entries, host.sortOrder, host.balanceDelta);
                break;
            }
            case 5: {
                List entries = (List) object;
                TransactionActivity host = activity;
                // Kinds 5 and 6 repeat kind 0 exactly.
                host.adapter.setEntries(entries, host.sortOrder, host.netDelta);
                break;
            }
            case 6: {
                List entries = (List) object;
                TransactionActivity host = activity;
                host.adapter.setEntries(entries, host.sortOrder, host.netDelta);
                break;
            }
            case 7: {
                List entries = (List) object;
                TransactionActivity host = activity;
                host.adapter.setEntries(entries, host.sortOrder, host.balanceDelta);
                break;
            }
            case 8: {
                List entries = (List) object;
                TransactionActivity host = activity;
                host.adapter.setEntries(entries, host.sortOrder, host.balanceDelta);
                break;
            }
            case 9: {
                List entries = (List) object;
                TransactionActivity host = activity;
                host.adapter.setEntries(entries, host.sortOrder, host.balanceDelta);
                break;
            }
            case 10: {
                List entries = (List) object;
                TransactionActivity host = activity;
                host.adapter.setEntries(entries, host.sortOrder, host.balanceDelta);
                break;
            }
            // Negative kinds and kinds above 10 arrive here.
            default: {
                List entries = (List) object;
                TransactionActivity host = activity;
                host.adapter.setEntries(entries, host.sortOrder, host.balanceDelta);
                break;
            }
        }
    }
}
