/*
 * An immutable bundle, so a single object carries the form, the list, its adapter and its total
 * label to the delete handler. The constructor stores references to these objects, not copies.
 */
package app.ui2;

import android.widget.TextView;

import incomeexpense.incomeexpense.BaseActivity;

import java.util.ArrayList;

/**
 * What a summary row's delete button acts on (held in SummaryAdapter.items): the dialog's row
 * list, its adapter and total label, and the form that owns them (type 0 the edit form, any other
 * type the entry form).
 */
public final class RemovalTarget {
    public final BaseActivity activity;
    public final ArrayList list;
    public final SummaryAdapter adapter;
    public final TextView totalView;
    /**
     * 0 selects the edit form; every other value, not only 1, means the entry form.
     */
    public final int type;

    public RemovalTarget(BaseActivity activity, ArrayList list, SummaryAdapter adapter, TextView totalView, int type) {
        this.activity = activity;
        this.list = list;
        this.adapter = adapter;
        this.totalView = totalView;
        this.type = type;
    }
}
