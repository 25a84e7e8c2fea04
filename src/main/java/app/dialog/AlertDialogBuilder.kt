package app.dialog

/** The framework AlertDialog builder under the name the category popup uses. */
typealias AlertDialogBuilder = android.app.AlertDialog.Builder
