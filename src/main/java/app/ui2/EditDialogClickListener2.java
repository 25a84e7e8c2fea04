/*
 * Handles a button click in one of three EditActivity dialogs, chosen by kind. Kind 0 opens the
 * delete confirmation. Kind 1 removes the attached image and clears the activity's three image
 * fields. Any other kind marks the current entry deleted at the current time, saves it and reports
 * the outcome.
 */
package app.ui2;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.core.content.FileProvider;

import incomeexpense.incomeexpense.EditActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;

public final class EditDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;

    public final EditActivity activity;

    public EditDialogClickListener2(EditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default:
                DecimalFormat format = EditActivity.twoDigitFormat;
                long now = new Date(System.currentTimeMillis()).getTime();
                // The entry is soft-deleted: its flag and date change in place and it is saved
                // through updateEntry.
                this.activity.entry.isDeleted = 1L;
                this.activity.entry.deletedDate = now;
                // A positive count shows the success message and closes the screen, while zero or
                // less keeps it open with the other message.
                if (this.activity.transactionViewModel.updateEntry(this.activity.entry) > 0) {
                    this.activity.showToast(this.activity.getResources().getString(2131951659));
                    this.activity.finish();
                } else {
                    this.activity.showToast(this.activity.getResources().getString(2131951633));
                }
                return;
            case 1:
                String uri;
                // A stored internal path takes precedence and is mapped through the FileProvider
                // authority of package name plus .provider; a missing file or any exception leaves
                // no URI. Otherwise imagePath is used as it is.
                if ((this.activity.internalFilePath != null) && (!this.activity.internalFilePath.isEmpty())) {
                    try {
                        File file = new File(this.activity.internalFilePath);
                        if (file.exists()) {
                            uri = FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".provider", file).toString();
                        } else {
                            uri = null;
                        }
                    } catch (Exception e) {
                        uri = null;
                    }
                } else {
                    uri = this.activity.imagePath;
                }
                // Only content URIs are deleted, and failures are ignored so the fields below are
                // cleared in every case.
                if (uri != null && uri.startsWith("content://")) {
                    try {
                        this.activity.getContentResolver().delete(Uri.parse(uri), null, null);
                    } catch (Exception ignored) {
                    }
                }
                this.activity.fileUri = null;
                this.activity.internalFilePath = null;
                this.activity.imagePath = null;
                // 8 is View.GONE, which hides the image area.
                this.activity.binding.imageLayout.setVisibility(8);
                return;
            case 0:
                break;
        }
        this.activity.showDeleteDialog();
    }
}
