/*
 * Handles back on the main screen with three checks in order: close any open drawer, else offer
 * the review, else finish.
 */
package core

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import app.ui2.MainActivityCallback
import com.google.android.gms.tasks.OnCompleteListener
import incomeexpense.incomeexpense.MainActivity

/**
 * Back on the main screen: an open drawer is closed first, otherwise the screen is left (after the
 * in-app review when one was granted at start).
 */
class BackPressedCallback(val activity: MainActivity, val kind: Int) : OnBackPressedCallback(true) {
    /**
     * The callback is constructed enabled and never disables itself, so every back press on the
     * screen comes here.
     */
    override fun handleOnBackPressed() {
        val drawer = activity.binding.drawer
        // Both sides are checked, and one press closes every open drawer while the screen stays.
        if (drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawers()
        } else if (activity.reviewInfo != null) {
            // The review asked for at start is offered on leaving; its completion
            // (MainActivityCallback 9) closes the screen.
            @Suppress("UNCHECKED_CAST")
            activity.reviewManager!!.launchReviewFlow(activity, activity.reviewInfo!!)
                .addOnCompleteListener(MainActivityCallback(activity, 9) as OnCompleteListener<Void>)
        } else {
            // Reached only when no drawer is open and no review was granted.
            activity.finish()
        }
    }
}
