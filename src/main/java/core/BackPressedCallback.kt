package core

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import incomeexpense.incomeexpense.MainActivity

/**
 * Back on the main screen: an open drawer is closed first, otherwise the screen is left.
 */
class BackPressedCallback(val activity: MainActivity, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val drawer = activity.binding.drawer
        if (drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawers()
        } else {
            activity.finish()
        }
    }
}
