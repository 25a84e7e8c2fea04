/*
 * Feeds every emitted list of EntryRecord into the adapter of a TransactionActivity. The index
 * given at construction fixes which case runs for the life of the observer. Every case casts the
 * value to a List of EntryRecord and calls submitEntries with the activity's current sortOrder.
 * The cases differ only in the third argument, which is either activity.netDelta or the constant
 * 0.0. Indices 10 to 13 and 16 to 20 pass 0.0, and every other index, including any outside 0 to
 * 28, passes netDelta.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import incomeexpense.incomeexpense.TransactionActivity;

import java.util.List;

public final class TransactionListObserver implements Observer {
    /**
     * Set once, so an instance always takes the same branch. A caller that wants the 0.0 behaviour
     * must create the observer with one of those indices.
     */
    public final int index;
    /**
     * Its adapter, sortOrder and netDelta are read on each emission, not copied here.
     */
    public final TransactionActivity activity;

    public TransactionListObserver(TransactionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Cases 0 to 9 behave identically. To tell whether an index passes netDelta, check only
        // whether it falls in the two 0.0 runs.
        switch (index) {
            case 0: {
                // The cast is unchecked. A null value passes through to submitEntries, and a value
                // that is not a List throws ClassCastException before the adapter is touched.
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                // sortOrder and netDelta are read when the value arrives, so a change to them on
                // the activity applies from the next emission.
                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                // Each return keeps its case from falling into the next one. Without it, the
                // following case's submitEntries would run too, handing the same list over a
                // second time.
                return;
            }

            case 1: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;
            }

            case 2: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;

            }
            case 3: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 4: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 5: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 6: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 7: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 8: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 9: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 10: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                // From here the third argument becomes 0.0. For index 10, submitEntries gets 0.0
                // even when activity.netDelta is, say, 250.0.
                activity1.adapter.submitEntries(data, activity1.sortOrder, 0.0);

                return;


            }

            case 11: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                // Index 11 also passes 0.0. sortOrder is still taken from the activity, so only
                // the third value is fixed.
                activity1.adapter.submitEntries(data, activity1.sortOrder, 0.0);

                return;


            }

            case 12: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, 0.0);

                return;


            }

            case 13: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                // This is the last case of the first 0.0 run; 14 and 15 go back to netDelta.
                activity1.adapter.submitEntries(data, activity1.sortOrder, 0.0);

                return;


            }

            case 14: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                // This is the same call as in cases 0 to 9, passing the activity's netDelta.
                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 15: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 16: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                // This case starts the second run of 0.0 cases, covering 16 to 20.
                activity1.adapter.submitEntries(data, activity1.sortOrder, 0.0);

                return;


            }

            case 17: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                // As with 10 to 13, the sort order here still follows activity.sortOrder.
                activity1.adapter.submitEntries(data, activity1.sortOrder, 0.0);

                return;


            }

            case 18: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, 0.0);

                return;


            }

            case 19: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, 0.0);

                return;


            }

            case 20: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                // Case 20 ends the 0.0 cases; from 21 on, netDelta is passed again.
                activity1.adapter.submitEntries(data, activity1.sortOrder, 0.0);

                return;


            }

            case 21: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                // Cases 21 to 28 repeat the netDelta call of cases 0 to 9 unchanged.
                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 22: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 23: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 24: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 25: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 26: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 27: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            case 28: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

            // Catches any index not listed above, such as 29 or -1, and handles it like the
            // netDelta cases. Because the switch has a default, every index updates the adapter.
            default: {
                List<EntryRecord> data = (List<EntryRecord>) obj;

                TransactionActivity activity1 = activity;

                activity1.adapter.submitEntries(data, activity1.sortOrder, activity1.netDelta);

                return;


            }

        }
    }
}
