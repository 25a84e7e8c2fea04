/*
 * Item click listener for a list shown in a bottom sheet on EntryActivity. It reads the picked
 * string from the adapter, writes it into the description or account view, and closes the sheet.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import incomeexpense.incomeexpense.EntryActivity;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    // 0: a description was picked, otherwise an account
    public final int kind;
    public final EntryActivity activity;
    public final ArrayAdapter adapter;
    public final BottomSheetDialog dialog;

    public SpinnerItemClickListener(EntryActivity entryActivity, ArrayAdapter arrayAdapter, BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.activity = entryActivity;
        this.adapter = arrayAdapter;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        switch (kind) {
            case 0:
                // i is the clicked position; the adapter must hold Strings, or the cast fails.
                String str = (String) adapter.getItem(i);
                EntryActivity entryActivity = activity;
                // The description is stored on the activity as well as shown, whereas the account
                // branch only sets the view text.
                entryActivity.description = str;
                entryActivity.binding.descriptionView.setText(str);
                // Dismissing after the update closes the sheet as soon as a choice is made.
                dialog.dismiss();
                break;
            default:
                String str2 = (String) adapter.getItem(i);
                activity.binding.accountView.setText(str2);
                dialog.dismiss();
                break;
        }
    }
}
