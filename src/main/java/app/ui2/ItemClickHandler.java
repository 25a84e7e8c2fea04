/*
 * Handles a tap in a suggestion list shown in a bottom sheet. It takes the tapped adapter item,
 * finds the equal element in the held items list, and passes that element's label and category to
 * one of five owners chosen by kind, then dismisses the sheet. Kinds 0 and 1 fill an edit or entry
 * activity's input and category icon directly, while kinds 2, 3 and any other value hand the pair
 * to a fragment method.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;

import java.util.ArrayList;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    // Selects which owner type receives the picked item.
    public final int kind;
    public final Object owner;
    public final ArrayList items;
    public final SuggestionAdapter adapter;
    public final BottomSheetDialog sheet;

    /**
     * The owner must be of the type that kind selects, since each branch casts it without a check
     * and a mismatch throws ClassCastException.
     */
    public ItemClickHandler(Object owner, ArrayList items, SuggestionAdapter adapter, BottomSheetDialog sheet, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.adapter = adapter;
        this.sheet = sheet;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                // items must hold an element equal to the adapter item, or indexOf returns -1 and
                // get throws; label and category come from the element in items, not from the
                // adapter's object.
                ExpenseRecord item = adapter.getItem(position);
                ArrayList list = this.items;
                ExpenseRecord match = (ExpenseRecord) list.get(list.indexOf(item));
                String label = match.label;
                String category = match.category;
                EditActivity activity = (EditActivity) this.owner;
                // Set before the icon step below, which reads the field back to pick the icon.
                activity.iconName = category;
                activity.binding.phoneInput.setText(label);
                String iconName = activity.iconName;
                if (iconName != null) {
                    int iconRes = com.bumptech.glide.c_2.o(iconName);
                    // A zero result leaves the layout's current start icon unchanged.
                    if (iconRes != 0) {
                        activity.binding.categoryLayout.setStartIconDrawable(iconRes);
                    }
                }
                // Every branch closes the sheet only after the owner has been updated.
                this.sheet.dismiss();
                return;
            }
            case 1: {
                ExpenseRecord item = adapter.getItem(position);
                ArrayList list = this.items;
                ExpenseRecord match = (ExpenseRecord) list.get(list.indexOf(item));
                String label = match.label;
                String category = match.category;
                EntryActivity activity = (EntryActivity) this.owner;
                activity.iconName = category;
                activity.binding.phoneInput.setText(label);
                String iconName = activity.iconName;
                if (iconName != null) {
                    int iconRes = com.bumptech.glide.c_2.o(iconName);
                    if (iconRes != 0) {
                        activity.binding.categoryLayout.setStartIconDrawable(iconRes);
                    }
                }
                this.sheet.dismiss();
                return;
            }
            case 2: {
                ExpenseRecord item = adapter.getItem(position);
                ArrayList list = this.items;
                ExpenseRecord match = (ExpenseRecord) list.get(list.indexOf(item));
                String label = match.label;
                String category = match.category;
                ((ReportFragment) this.owner).editAmount(label, category);
                this.sheet.dismiss();
                return;
            }
            case 3: {
                ExpenseRecord item = adapter.getItem(position);
                ArrayList list = this.items;
                ExpenseRecord match = (ExpenseRecord) list.get(list.indexOf(item));
                String label = match.label;
                String category = match.category;
                ((ExportReportFragment) this.owner).showAmountDialog(label, category);
                this.sheet.dismiss();
                return;
            }
            default: {
                ExpenseRecord item = adapter.getItem(position);
                ArrayList list = this.items;
                ExpenseRecord match = (ExpenseRecord) list.get(list.indexOf(item));
                String label = match.label;
                String category = match.category;
                ((ExportDialogFragment) this.owner).showEditDialog(label, category);
                this.sheet.dismiss();
                return;
            }
        }
    }
}
