/*
 * Copies a spinner choice on the transfer screen into the activity. Mode 0 sets the activity's
 * selected account and any other mode its selected category, each taken from column 1 of the
 * chosen cursor row. Clearing the selection changes nothing.
 */
package app.ui2;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import incomeexpense.incomeexpense.TransferActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final TransferActivity activity;

    public SpinnerSelectionListener(TransferActivity transferActivity, int mode) {
        this.mode = mode;
        this.activity = transferActivity;
    }

    private void onSpinnerPlaceholder(AdapterView view) { }

    private void onSpinnerPlaceholderTwo(AdapterView view) { }

    @Override
    public final void onItemSelected(AdapterView view, View selectedView, int position, long id) {
        switch (this.mode) {
            case 0:
                // The spinner's adapter must supply Cursor rows; the string in column 1 is the
                // value stored.
                activity.selectedAccount = ((Cursor) view.getItemAtPosition(position)).getString(1);
                return;
            default:
                activity.selectedCategory = ((Cursor) view.getItemAtPosition(position)).getString(1);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView view) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
            }
        }
    }
}
