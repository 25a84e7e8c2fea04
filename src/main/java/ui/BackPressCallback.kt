/*
 * A back callback that is enabled from the start and picks the exit by kind. The casts require
 * kind 1 to come with an EntryActivity and kind 3 with a TransactionActivity; any other pairing
 * throws ClassCastException.
 */
package ui

import androidx.activity.OnBackPressedCallback
import incomeexpense.incomeexpense.BaseActivity
import incomeexpense.incomeexpense.EntryActivity
import incomeexpense.incomeexpense.TransactionActivity

/**
 * Back on the entry and list screens. kind 1: the entry form leaves through finishWithAd; kind 3:
 * the transaction list through exitWithAd; any other kind just finishes.
 */
class BackPressCallback(val activity: BaseActivity, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            1 -> (activity as EntryActivity).finishWithAd()
            3 -> (activity as TransactionActivity).exitWithAd()
            else -> activity.finish()
        }
    }
}
