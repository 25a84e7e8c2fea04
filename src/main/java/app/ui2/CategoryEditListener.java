package app.ui2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import incomeexpense.incomeexpense.R;

/**
 * The update button of a category's edit dialog: kind 0 on the expense tab, 1 on the income tab.
 * The category takes the new name and the icon picked in the dialog, and its entries follow.
 */
public final class CategoryEditListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final View view;
    public final String oldName;
    public final ExpenseRecord record;
    public final int kind;

    public CategoryEditListener(Fragment fragment, View view, String oldName, ExpenseRecord record, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.oldName = oldName;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = ((EditText) view.findViewById(R.id.name)).getText().toString().trim();
        CategoryViewModel categories;
        EntryViewModel2 entries;
        String icon;
        String type;
        if (kind == 0) {
            ExpenseListFragment tab = (ExpenseListFragment) fragment;
            categories = tab.expenseViewModel;
            entries = tab.summaryViewModel;
            icon = tab.getSelectedIcon();
            type = "Expense";
        } else {
            EntryListFragment tab = (EntryListFragment) fragment;
            categories = tab.listViewModel;
            entries = tab.summaryViewModel;
            icon = tab.getSelectedIcon();
            type = "Income";
        }
        if (name.isEmpty()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.no_name_toast_message), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!name.equals(oldName) && categories.findCategory(name, type) != null) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.account_exists_toast_message), Toast.LENGTH_SHORT).show();
            return;
        }
        record.label = name;
        record.category = icon;
        categories.update(record);
        entries.renameCategory(oldName, name, icon);
        dialog.dismiss();
    }
}
