/*
 * Handles a tap on a recycle-bin row's popup menu. It reads the entry at the stored position from
 * the activity's adapter. It then either clears the entry's deleted fields and writes it back
 * through updateEntry, or deletes it through deleteEntries; both are blocking calls on the
 * activity's view model.
 */
package app.ui2;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.RecyclerBinActivity;

/**
 * The recycle bin's row menu (bin_menu). Restore clears the deleted mark so the entry is back in
 * the lists; delete removes the row and its bill file for good. The bin's LiveData list refreshes
 * itself after either write.
 */
public final class BinMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final RecyclerBinActivity activity;
    public final int position;

    public BinMenuClickListener(RecyclerBinActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The entry is fetched when the item is tapped, not when the menu was built, using the
        // position captured at construction.
        EntryRecord entry = (EntryRecord) activity.adapter.items.get(position);
        if (item.getItemId() == R.id.menu_restore) {
            entry.isDeleted = 0L;
            entry.deletedDate = 0L;
            // A zero count covers both no matching row and a failed task, and in either case no
            // toast is shown.
            if (activity.viewModel.updateEntry(entry) > 0) {
                Toast.makeText(activity, activity.getResources().getString(R.string.restore_successful), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (item.getItemId() == R.id.menu_action_delete) {
            if (activity.viewModel.deleteEntries(entry) > 0) {
                Toast.makeText(activity, activity.getResources().getString(R.string.msg_deleted_successfully), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }
}
