/*
 * Copies the tapped list entry into a text field of the host activity, picking the activity type
 * and field by kind; the host must be the activity class that kind expects or the cast fails.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.TransactionActivity;

public final class ItemSelectListener2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final BaseActivity activity;

    public ItemSelectListener2(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                // Assumes the adapter's items are Strings; any other item type throws
                // ClassCastException.
                String value = (String) parent.getItemAtPosition(position);
                ((EditActivity) this.activity).binding.accountInput.setText(value);
                return;
            }
            case 1: {
                String value = (String) parent.getItemAtPosition(position);
                ((EntryActivity) this.activity).binding.countryInput.setText(value);
                return;
            }
            // Every kind other than 0 and 1 lands here.
            default: {
                String value = (String) parent.getItemAtPosition(position);
                ((TransactionActivity) this.activity).suggestionView.setText(value);
                return;
            }
        }
    }
}
