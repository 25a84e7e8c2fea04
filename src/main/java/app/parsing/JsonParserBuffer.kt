/*
 * Opens an edit and delete popup for a tapped account row. A tap and a long press both go through
 * onItemLongClick, which builds a themed PopupMenu, inflates the shared popup menu and hands its
 * item clicks to PopupMenuClickHandler together with this listener and the row position.
 */
package app.parsing

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu

import app.ui2.ItemClickListener
import app.ui2.PopupMenuClickHandler

import incomeexpense.incomeexpense.AccountsActivity
import incomeexpense.incomeexpense.R

/**
 * Row clicks of the accounts list. data is the AccountsActivity; total is the number of accounts
 * when the screen opened. A tap on a row opens its popup menu (edit, delete), which
 * PopupMenuClickHandler kind 0 handles.
 */
class JsonParserBuffer(val total: Int, val kind: Int, val data: Any) : ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        onItemLongClick(position, view)
    }

    override fun onItemLongClick(position: Int, view: View) {
        // A position of -1 stands for no row and opens no menu.
        if (position == -1) return
        val activity = data as AccountsActivity
        // The ContextThemeWrapper applies the PopupMenu style to this menu only, without changing
        // the activity's theme.
        val pm = PopupMenu(ContextThemeWrapper(activity, R.style.PopupMenu), view)
        pm.menuInflater.inflate(R.menu.popup_menu, pm.menu)
        pm.setOnMenuItemClickListener(PopupMenuClickHandler(this, position, 0))
        pm.show()
    }
}
