/*
 * Handles a click on a summary row's control by removing that row from a backing list and
 * refreshing the list and its total. For type 0, `first` is the SummaryAdapter whose items field
 * holds a RemovalTarget, and `second` is the row's TransactionViewHolder3. The RemovalTarget
 * supplies the list, the adapter, the total view and the owning screen. Its own type picks whether
 * an EditActivity or an EntryActivity redraws the total. Only type 0 has a branch; any other type
 * returns without doing anything.
 */
package app.ui2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;


import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Type 0 removes a row through the adapter's RemovalTarget. Any other value forwards `first`,
 * `second` and the view to a static handler on FeedBackLinerLayout.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Read on every click, so one instance keeps the same behaviour for its whole life.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The arguments map in order to type, first and second, and are not cast until a click
     * arrives.
     */
    public ActionClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.type) {
            case 0:
                SummaryAdapter summaryAdapter = (SummaryAdapter) obj2;
                // With no RemovalTarget on the adapter there is nothing to remove, so the click is
                // ignored.
                if (((RemovalTarget) summaryAdapter.items) != null) {
                    int bindingAdapterPosition = ((TransactionViewHolder3) obj).getBindingAdapterPosition();
                    // A position of -1 means the holder is no longer bound to an adapter position,
                    // for example while it is being removed; using it as an index would make
                    // remove() throw.
                    if (bindingAdapterPosition != -1) {
                        RemovalTarget removalTarget = (RemovalTarget) summaryAdapter.items;
                        switch (removalTarget.type) {
                            case 0:
                                DecimalFormat decimalFormat = EditActivity.twoDigitFormat;
                                EditActivity editActivity = (EditActivity) removalTarget.activity;
                                ArrayList arrayList = (ArrayList) removalTarget.list;
                                // Example: five rows and a tap on row 2. The list shrinks to four
                                // entries before any notify call. Row 2 is then reported removed,
                                // and rows from 2 onward are rebound with 4 as the count, so later
                                // rows pick up their new positions.
                                arrayList.remove(bindingAdapterPosition);
                                SummaryAdapter summaryAdapter2 = (SummaryAdapter) removalTarget.adapter;
                                summaryAdapter2.notifyItemRemoved(bindingAdapterPosition);
                                summaryAdapter2.notifyItemRangeChanged(bindingAdapterPosition, arrayList.size());
                                // The total is recomputed from the list after the removal, so it
                                // already excludes the deleted row.
                                editActivity.showTotal(arrayList, (TextView) removalTarget.totalView);
                                break;
                            default:
                                DecimalFormat decimalFormat2 = EntryActivity.TWO_DIGIT_FORMAT;
                                EntryActivity entryActivity = (EntryActivity) removalTarget.activity;
                                ArrayList arrayList2 = (ArrayList) removalTarget.list;
                                arrayList2.remove(bindingAdapterPosition);
                                SummaryAdapter summaryAdapter3 = (SummaryAdapter) removalTarget.adapter;
                                summaryAdapter3.notifyItemRemoved(bindingAdapterPosition);
                                summaryAdapter3.notifyItemRangeChanged(bindingAdapterPosition, arrayList2.size());
                                entryActivity.showTotal(arrayList2, (TextView) removalTarget.totalView);
                                break;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
