/*
 * A dialog exposes the screen it answers to through DialogOwner.host, and that screen receives the
 * yes/no answer through onDialogResult.
 */
package common

/**
 * A screen that takes a yes/no answer from a confirmation dialog (DialogActionListener kind 12 and its
 * default branch hand it `true` when the positive button is pressed).
 */
interface DialogHost {
    fun onDialogResult(confirmed: Boolean)
}

/** A dialog that knows the host it answers to. */
interface DialogOwner {
    val host: DialogHost
}
