/*
 * Routes text edits to one of five screens chosen by kind: four of them refilter a list adapter
 * with the current field text, and kind 1 resets an edit screen's menu state and hides its budget
 * menu item. Only onTextChanged acts; the before and after callbacks do nothing for any kind.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;

import incomeexpense.incomeexpense.AccountsActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.R;

public final class EditWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public EditWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            // The filter receives the whole field text on each change, so clearing the field
            // passes an empty string.
            case 0:
                ((ListFilter) ((AccountsActivity) this.target).adapter.filter).filter(s.toString());
                return;
            case 1:
                EditActivity editActivity = (EditActivity) this.target;
                // Any edit resets menuState to 0; the item is hidden only if the options menu has
                // already been created, otherwise the reset alone applies.
                editActivity.menuState = 0;
                Menu menu = editActivity.optionsMenu;
                if (menu != null) {
                    menu.findItem(R.id.budget_item).setVisible(false);
                    return;
                }
                return;
            case 2:
                ((ListFilter) ((ExpenseListFragment) this.target).adapter.filter).filter(s.toString());
                return;
            case 3:
                ((ListFilter) ((EntryListFragment) this.target).adapter.filter).filter(s.toString());
                return;
            // Any kind other than 0 to 3 expects target to be the CategoryAdapter itself rather
            // than a screen holding one.
            default:
                ((ListFilter) ((CategoryAdapter) this.target).filter).filter(s.toString());
                return;
        }
    }
}
