/*
 * Handles the confirm button of the add-name dialogs on several screens, with kind choosing the
 * screen and behaviour. Each branch trims the typed name, rejects an empty one, rejects a name
 * already present (category branches also reject the total_text and income_category strings), and
 * otherwise inserts a new record through that screen's view model. Kinds 0, 2, 4, 7 and 8 treat
 * view itself as the text field of an AlertDialog, while kinds 1, 3, 5 and 6 find add_edittext
 * inside view and close a BottomSheetDialog. Any other kind stores the name in shared preferences
 * instead. Whether the dialog closes after a rejection differs by branch, as noted below.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.format.TextFormatHelper;
import incomeexpense.incomeexpense.AccountsActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.SubcategoryActivity;
import incomeexpense.incomeexpense.TransactionActivity;

import java.util.List;

/**
 * target, view and dialog must be of the types the chosen kind casts them to, otherwise onClick
 * throws ClassCastException before doing anything visible.
 */
public final class DialogActionListener2 implements View.OnClickListener {
    public final Object target;
    public final View view;
    public final Dialog dialog;
    /**
     * Values 0 to 8 each have their own branch, and every other value, negative ones included,
     * runs the default branch.
     */
    public final int kind;

    public DialogActionListener2(Object target, View view, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AccountsActivity activity = (AccountsActivity) target;
                // The duplicate test uses List.contains, so it compares with String.equals and is
                // case-sensitive: with "Cash" stored, "cash" is accepted as new.
                List<String> existingNames = activity.accountsModel.getNames();
                EditText nameField = (EditText) view;
                // Trimming happens before both checks and before storing, so "  Cash " is tested
                // and saved as "Cash", and a field of only spaces counts as empty.
                String newName = nameField.getEditableText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_name_toast_message), Toast.LENGTH_SHORT).show();
                    // Returning here skips the dismiss below, so the dialog stays open for the
                    // user to type a name.
                    return;
                }
                if (existingNames.contains(newName)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.account_exists_toast_message), Toast.LENGTH_SHORT).show();
                    // The field is cleared, but execution still reaches the dismiss after the
                    // if/else, so a duplicate closes the dialog without inserting anything.
                    nameField.setText("");
                } else {
                    ValueHolder account = new ValueHolder(newName);
                    activity.accountsModel.insert(account);
                }
                ((AlertDialog) dialog).dismiss();
                break;
            }
            case 1: {
                // Here view is the whole sheet layout, not the field, so the EditText is looked up
                // by its id.
                EditText input = view.findViewById(R.id.add_edittext);
                String categoryName = TextFormatHelper.getTrimmedText(input);
                // An empty name only shows a message; cancel runs only in the insert branch, so
                // the sheet stays open.
                if (categoryName.isEmpty()) {
                    ((EditActivity) target).showMessage(((EditActivity) target).getString(R.string.no_name_toast_message));
                } else if (((EditActivity) target).categoryViewModel.findCategory(categoryName, ((EditActivity) target).incomeOrExpense) != null || categoryName.equals(((EditActivity) target).getResources().getString(R.string.total_text)) || categoryName.equals(((EditActivity) target).getResources().getString(R.string.income_category))) {
                    ((EditActivity) target).showMessage(((EditActivity) target).getResources().getString(R.string.account_exists_toast_message));
                    // A duplicate or reserved name clears the field and leaves the sheet open for
                    // another attempt.
                    input.setText("");
                } else {
                    // Only the exact value "Income" yields an income category; any other
                    // incomeOrExpense value, such as "income", produces an "Expense" record. Both
                    // numeric fields start at 0.0.
                    ExpenseRecord newCategory = ((EditActivity) target).incomeOrExpense.equals("Income") ? new ExpenseRecord(categoryName, ((EditActivity) target).label, 0.0, "Income", 0.0) : new ExpenseRecord(categoryName, ((EditActivity) target).label, 0.0, "Expense", 0.0);

                    // The returned row id decides the message, with -1 reported as failure, and
                    // the sheet is cancelled in both outcomes.
                    long id = ((EditActivity) target).categoryViewModel.insert(newCategory);
                    if (id != -1L) {
                        ((EditActivity) target).showMessage(((EditActivity) target).getResources().getString(R.string.category_added));
                    } else {
                        ((EditActivity) target).showMessage(((EditActivity) target).getString(R.string.category_failed));
                    }
                    ((BottomSheetDialog) dialog).cancel();
                }
                break;
            }
            case 2: {
                // Same flow as kind 0, but it checks and inserts names through entryViewModel and
                // reports through showMessage instead of a Toast.
                EditActivity activity = (EditActivity) target;
                List<String> existingNames = activity.entryViewModel.getNames();
                TextView nameField = (EditText) view;
                String newName = nameField.getEditableText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    activity.showMessage(activity.getResources().getString(R.string.no_name_toast_message));
                    return;
                }
                if (existingNames.contains(newName)) {
                    activity.showMessage(activity.getResources().getString(R.string.account_exists_toast_message));
                    nameField.setText("");
                } else {
                    EntrySource entry = new EntrySource(newName);
                    activity.entryViewModel.insert(entry);
                }
                ((AlertDialog) dialog).dismiss();
                break;
            }
            case 3: {
                // Same flow as kind 1 for EntryActivity, except that the duplicate search uses
                // "Income" when entryType equals "Income" and "Expense" for any other value.
                EditText input = view.findViewById(R.id.add_edittext);
                String categoryName = TextFormatHelper.getTrimmedText(input);
                if (categoryName.isEmpty()) {
                    ((EntryActivity) target).showMessage(((EntryActivity) target).getString(R.string.no_name_toast_message));
                } else if ((((EntryActivity) target).entryType.equals("Income")  ? ((EntryActivity) target).categoryViewModel.findCategory(categoryName, "Income"): ((EntryActivity) target).categoryViewModel.findCategory(categoryName, "Expense")) != null || categoryName.equals(((EntryActivity) target).getResources().getString(R.string.total_text)) || categoryName.equals(((EntryActivity) target).getResources().getString(R.string.income_category))) {
                    ((EntryActivity) target).showMessage(((EntryActivity) target).getResources().getString(R.string.account_exists_toast_message));
                    input.setText("");
                } else {
                    ExpenseRecord newCategory = ((EntryActivity) target).entryType.equals("Income") ? new ExpenseRecord(categoryName, ((EntryActivity) target).label, 0.0, "Income", 0.0) : new ExpenseRecord(categoryName, ((EntryActivity) target).label, 0.0, "Expense", 0.0);

                    long id = ((EntryActivity) target).categoryViewModel.insert(newCategory);
                    if (id != -1L) {
                        ((EntryActivity) target).showMessage(((EntryActivity) target).getResources().getString(R.string.category_added));
                    } else {
                        ((EntryActivity) target).showMessage(((EntryActivity) target).getString(R.string.category_failed));
                    }
                    ((BottomSheetDialog) dialog).cancel();
                }
                break;
            }
            case 4: {
                // Same flow as kind 2, but it works on noteViewModel of an EntryActivity.
                EntryActivity activity = (EntryActivity) target;
                List<String> existingNames = activity.noteViewModel.getNames();
                TextView nameField = (EditText) view;
                String newName = nameField.getEditableText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    activity.showMessage(activity.getResources().getString(R.string.no_name_toast_message));
                    return;
                }
                if (existingNames.contains(newName)) {
                    activity.showMessage(activity.getResources().getString(R.string.account_exists_toast_message));
                    nameField.setText("");
                } else {
                    EntrySource note = new EntrySource(newName);
                    activity.noteViewModel.insert(note);
                }
                ((AlertDialog) dialog).dismiss();
                break;
            }
            case 5: {
                // Adds an expense category from ExpenseListFragment: the duplicate search always
                // uses "Expense", and the new record takes its icon from newCategoryIcon.
                EditText input = view.findViewById(R.id.add_edittext);
                String categoryName = TextFormatHelper.getTrimmedText(input);
                if (categoryName.isEmpty()) {
                    ((ExpenseListFragment) target).showMessage(((ExpenseListFragment) target).getString(R.string.no_name_toast_message));
                } else if (((ExpenseListFragment) target).expenseViewModel.findCategory(categoryName, "Expense") != null || categoryName.equals(((ExpenseListFragment) target).getResources().getString(R.string.total_text)) || categoryName.equals(((ExpenseListFragment) target).getResources().getString(R.string.income_category))) {
                    ((ExpenseListFragment) target).showMessage(((ExpenseListFragment) target).getResources().getString(R.string.account_exists_toast_message));
                    input.setText("");
                } else {
                    ExpenseRecord newCategory = new ExpenseRecord(categoryName, ((ExpenseListFragment) target).newCategoryIcon, 0.0, "Expense", 0.0);
                    long id = ((ExpenseListFragment) target).expenseViewModel.insert(newCategory);
                    // On success refreshCategories is called after the message so the fragment's
                    // list can pick up the new category; on failure it is not called.
                    if (id != -1L) {
                        ((ExpenseListFragment) target).showMessage(((ExpenseListFragment) target).getResources().getString(R.string.category_added));
                        ((ExpenseListFragment) target).refreshCategories();
                    } else {
                        ((ExpenseListFragment) target).showMessage(((ExpenseListFragment) target).getString(R.string.category_failed));
                    }
                    // Unlike kinds 1 and 3, this branch allows a null dialog and skips the cancel
                    // in that case.
                    if (dialog != null) ((BottomSheetDialog) dialog).cancel();
                }
                break;
            }
            case 6: {
                // Mirror of kind 5 for EntryListFragment, searching and inserting with the type
                // "Income" and using listViewModel.
                EditText input = view.findViewById(R.id.add_edittext);
                String categoryName = TextFormatHelper.getTrimmedText(input);
                if (categoryName.isEmpty()) {
                    ((EntryListFragment) target).showMessage(((EntryListFragment) target).getString(R.string.no_name_toast_message));
                } else if (((EntryListFragment) target).listViewModel.findCategory(categoryName, "Income") != null || categoryName.equals(((EntryListFragment) target).getResources().getString(R.string.total_text)) || categoryName.equals(((EntryListFragment) target).getResources().getString(R.string.income_category))) {
                    ((EntryListFragment) target).showMessage(((EntryListFragment) target).getResources().getString(R.string.account_exists_toast_message));
                    input.setText("");
                } else {
                    ExpenseRecord newCategory = new ExpenseRecord(categoryName, ((EntryListFragment) target).newCategoryIcon, 0.0, "Income", 0.0);
                    long id = ((EntryListFragment) target).listViewModel.insert(newCategory);
                    if (id != -1L) {
                        ((EntryListFragment) target).showMessage(((EntryListFragment) target).getResources().getString(R.string.category_added));
                        ((EntryListFragment) target).refreshCategories();
                    } else {
                        ((EntryListFragment) target).showMessage(((EntryListFragment) target).getString(R.string.category_failed));
                    }
                    if (dialog != null) ((BottomSheetDialog) dialog).cancel();
                }
                break;
            }
            case 7: {
                // Same flow as kind 0 for MainActivity's accountViewModel, with messages through
                // showMessage.
                MainActivity activity = (MainActivity) target;
                List<String> existingNames = activity.accountViewModel.getNames();
                EditText nameField = (EditText) view;
                String newName = nameField.getEditableText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    activity.showMessage(activity.getResources().getString(R.string.no_name_toast_message));
                    return;
                }
                if (existingNames.contains(newName)) {
                    activity.showMessage(activity.getResources().getString(R.string.account_exists_toast_message));
                    nameField.setText("");
                } else {
                    ValueHolder account = new ValueHolder(newName);
                    activity.accountViewModel.insert(account);
                }
                ((AlertDialog) dialog).dismiss();
                break;
            }
            case 8: {
                // Same flow as kind 2 for SubcategoryActivity, using Toasts directly for messages.
                SubcategoryActivity activity = (SubcategoryActivity) target;
                List<String> existingNames = activity.subcategoryViewModel.getNames();
                TextView nameField = (EditText) view;
                String newName = nameField.getEditableText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_name_toast_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (existingNames.contains(newName)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.account_exists_toast_message), Toast.LENGTH_SHORT).show();
                    nameField.setText("");
                } else {
                    EntrySource entry = new EntrySource(newName);
                    activity.subcategoryViewModel.insert(entry);
                    // refreshList runs only after a successful insert call, not after a duplicate.
                    activity.refreshList();
                }
                ((AlertDialog) dialog).dismiss();
                break;
            }
            default: {
                // Here there is no duplicate check. A non-empty name is written to the preferences
                // file "nameAddress" under the key of the same name, replacing any earlier value,
                // and the editor is kept on the activity. apply writes asynchronously, and the
                // dialog is dismissed only in that case.
                String nameText = ((EditText) view).getEditableText().toString().trim();
                if (TextUtils.isEmpty(nameText)) {
                    ((TransactionActivity) target).showMessage(((TransactionActivity) target).getResources().getString(R.string.no_name_toast_message));
                } else {
                    ((TransactionActivity) target).prefsEditor = ((TransactionActivity) target).getSharedPreferences("nameAddress", Context.MODE_PRIVATE).edit();
                    ((TransactionActivity) target).prefsEditor.putString("nameAddress", nameText);
                    ((TransactionActivity) target).prefsEditor.apply();
                    ((AlertDialog) dialog).dismiss();
                }
                break;
            }
        }
    }
}
