/*
 * Receives the results of several activity-result launchers on EditActivity; mode decides how obj
 * is cast. Mode 0 takes a picked image Uri and mode 1 a picked PDF Uri. Mode 2 takes the success
 * flag of a camera capture, and mode 3 a camera permission map. Every other mode takes a map of
 * several permissions that, when granted, opens the PDF picker. Image paths end by calling
 * compressImage and then showImage on internalFilePath, while failures either show a toast or pass
 * silently.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.widget.Toast;

import incomeexpense.incomeexpense.EditActivity;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Map;

public final class ImportResultCallback<O> implements ActivityResultCallback<O> {
    /**
     * mode must match the result type of the launcher: a Uri for 0 and 1, a Boolean for 2, and
     * otherwise a Map from permission to Boolean. A mismatch makes the cast throw
     * ClassCastException.
     */
    public final int mode;
    public final EditActivity activity;

    public ImportResultCallback(EditActivity editActivity, int i) {
        this.mode = i;
        this.activity = editActivity;
    }

    @Override
    public final void onActivityResult(O obj) {
        int i = 0;
        switch (this.mode) {
            case 0:
                EditActivity editActivity = this.activity;
                Uri uri = (Uri) obj;
                DecimalFormat decimalFormat = EditActivity.twoDigitFormat;
                if (uri != null) {
                    // If no file is created, the copy is skipped and no message is shown.
                    File fileCreateImageFile = editActivity.createImageFile();
                    if (fileCreateImageFile != null) {
                        // Copies the picked content into the new image file
                        try (InputStream inputStreamOpenInputStream = editActivity.getContentResolver().openInputStream(uri);
                             OutputStream fileOutputStream = new FileOutputStream(fileCreateImageFile)) {
                            // Copies 1024 bytes at a time. A read of 0 or -1 ends the loop, and
                            // only then is the written file compressed and shown.
                            byte[] bArr = new byte[1024];
                            while (true) {
                                // If openInputStream returned null, the read fails here. That
                                // failure, like any other exception in the block, is caught and
                                // ignored: nothing is compressed or shown and no message appears,
                                // though both streams are still closed.
                                int i2 = inputStreamOpenInputStream.read(bArr);
                                if (i2 > 0) {
                                    fileOutputStream.write(bArr, 0, i2);
                                } else {
                                    EditActivity.compressImage(editActivity.internalFilePath);
                                    editActivity.showImage(editActivity.internalFilePath);
                                    break;
                                }
                            }
                        } catch (Exception unused) {
                        }
                    }
                } else {
                    Toast.makeText(editActivity, editActivity.getResources().getString(2131952241), 0).show();
                }
                break;
            case 1:
                EditActivity editActivity2 = this.activity;
                Uri uri2 = (Uri) obj;
                DecimalFormat decimalFormat2 = EditActivity.twoDigitFormat;
                if (uri2 != null) {
                    try {
                        // Flag 1 requests persistable read access, so the Uri stays readable after
                        // restarts. A provider that does not offer this throws SecurityException,
                        // which shows the toast and skips copyPdfFromUri.
                        editActivity2.getContentResolver().takePersistableUriPermission(uri2, 1);
                        editActivity2.copyPdfFromUri(uri2);
                    } catch (SecurityException unused2) {
                        Toast.makeText(editActivity2, editActivity2.getResources().getString(2131952241), 0).show();
                    }
                } else {
                    Toast.makeText(editActivity2, editActivity2.getResources().getString(2131952241), 0).show();
                }
                break;
            case 2:
                // true means the camera wrote its image to internalFilePath, so that file is
                // compressed and shown.
                if (((Boolean) obj).booleanValue()) {
                    EditActivity.compressImage(this.activity.internalFilePath);
                    this.activity.showImage(this.activity.internalFilePath);
                } else {
                    EditActivity editActivity3 = this.activity;
                    // On cancel or failure, the file at internalFilePath is deleted and the field
                    // is set to null, so no stale path is left behind.
                    if (editActivity3.internalFilePath != null) {
                        new File(this.activity.internalFilePath).delete();
                        this.activity.internalFilePath = null;
                    }
                }
                break;
            case 3:
                EditActivity editActivity4 = this.activity;
                Map map = (Map) obj;
                DecimalFormat decimalFormat3 = EditActivity.twoDigitFormat;
                // A missing CAMERA key is treated as denied.
                Boolean bool = (Boolean) map.get("android.permission.CAMERA");
                if (bool == null) {
                    bool = Boolean.FALSE;
                }
                if (bool.booleanValue()) {
                    editActivity4.takePhoto();
                } else {
                    Toast.makeText(editActivity4, editActivity4.getResources().getString(2131952301), 1).show();
                }
                break;
            default:
                EditActivity editActivity5 = this.activity;
                Map map2 = (Map) obj;
                DecimalFormat decimalFormat4 = EditActivity.twoDigitFormat;
                Iterator it = map2.entrySet().iterator();
                // i3 starts at 1, and any false value sets it to 0, so an empty map counts as all
                // granted.
                int i3 = 1;
                // Proceeds only when every requested permission was granted
                while (true) {
                    if (it.hasNext()) {
                        if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                            i3 = 0;
                        }
                    } else {
                        i = i3;
                        break;
                    }
                }
                // Example: CAMERA true with WRITE_EXTERNAL_STORAGE false leaves i at 0, so nothing
                // happens and no toast appears. The toast below is reached only when every entry
                // was granted but the write key is missing, as with an empty map.
                if (i != 0) {
                    Boolean bool2 = (Boolean) map2.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (bool2 == null) {
                        bool2 = Boolean.FALSE;
                    }
                    if (bool2.booleanValue()) {
                        try {
                            // The picker accepts only "application/pdf". If no app can handle the
                            // request, the toast is shown instead.
                            editActivity5.documentLauncher.launch(new String[]{"application/pdf"});
                        } catch (ActivityNotFoundException unused3) {
                            Toast.makeText(editActivity5, editActivity5.getResources().getString(2131952241), 0).show();
                        }
                    } else {
                        Toast.makeText(editActivity5, editActivity5.getResources().getString(2131952301), 1).show();
                    }
                }
                break;
        }
    }
}
