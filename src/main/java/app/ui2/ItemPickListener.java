/*
 * Item-click handler for a bottom-sheet list in EditActivity: it takes the clicked string, writes
 * it into the activity and then closes the sheet.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import incomeexpense.incomeexpense.EditActivity;

public final class ItemPickListener implements AdapterView.OnItemClickListener {
    // selects which field of the activity receives the picked item
    public final int kind;
    public final ArrayAdapter adapter;
    public final EditActivity activity;
    public final BottomSheetDialog dialog;

    public ItemPickListener(EditActivity editActivity, ArrayAdapter arrayAdapter, BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.activity = editActivity;
        this.adapter = arrayAdapter;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                // The adapter must hold Strings; the item at the clicked position is cast, so any
                // other type throws ClassCastException.
                String str = (String) this.adapter.getItem(i);
                EditActivity editActivity = this.activity;
                // Variant 0 keeps the choice in the activity's memo field as well as showing it in
                // C.
                editActivity.memo = str;
                editActivity.binding.C.setText(str);
                this.dialog.dismiss();
                break;
            default:
                String str2 = (String) this.adapter.getItem(i);
                // This variant only sets the text of M; nothing is stored on the activity.
                this.activity.binding.M.setText(str2);
                this.dialog.dismiss();
                break;
        }
    }
}
