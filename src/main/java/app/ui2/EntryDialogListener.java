/*
 * Dialog click handler with two jobs chosen by dialogKind. Kind 0 drops the entry's attached
 * image: it hides the preview, clears the activity's image references and deletes the content
 * behind them. Any other kind maps the picked list index to the expense or income category and
 * then dismisses the dialog.
 */
package app.ui2;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.core.content.FileProvider;

import incomeexpense.incomeexpense.EntryActivity;

import java.io.File;

public final class EntryDialogListener implements DialogInterface.OnClickListener {
    public final int dialogKind;
    public final EntryActivity activity;

    public EntryDialogListener(EntryActivity entryActivity, int i) {
        this.dialogKind = i;
        this.activity = entryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.dialogKind) {
            case 0:
                EntryActivity entryActivity = this.activity;
                // 8 is View.GONE, so the preview stops taking layout space as well as being
                // hidden.
                entryActivity.binding.imagePreview.setVisibility(8);
                String uriString = null;
                // A non-empty file path wins over the stored URI string. The path is turned into a
                // content URI through the app's FileProvider, whose authority is the package name
                // plus ".provider".
                if (entryActivity.imagePath != null && !entryActivity.imagePath.isEmpty()) {
                    try {
                        File imageFile = new File(entryActivity.imagePath);
                        // If the file no longer exists, or building the URI throws, uriString
                        // stays null and nothing is deleted later.
                        if (imageFile.exists()) {
                            uriString = FileProvider.getUriForFile(entryActivity, entryActivity.getApplicationContext().getPackageName() + ".provider", imageFile).toString();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    uriString = entryActivity.imageUriString;
                }
                // All three image references are cleared together once the content to delete is
                // known, so no stale path or URI is left behind.
                entryActivity.photoUri = null;
                entryActivity.imagePath = null;
                entryActivity.imageUriString = null;
                // Only content URIs are passed to the resolver, and a failed delete is swallowed;
                // the references are already cleared either way.
                if (uriString != null && uriString.startsWith("content://")) {
                    try {
                        entryActivity.getContentResolver().delete(Uri.parse(uriString), null, null);
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                } else {
                    return;
                }
            default:
                EntryActivity entryActivity2 = this.activity;
                if (i == 0) {
                    entryActivity2.setExpenseCategory();
                } else if (i == 1) {
                    entryActivity2.setIncomeCategory();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
