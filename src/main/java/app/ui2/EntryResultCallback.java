/*
 * Dispatches activity results for the entry screen by the action fixed at construction. Action 0
 * copies a picked content Uri into a new image file, then compresses and loads the image at
 * activity.imagePath. Action 1 handles a Boolean capture result. Action 2 takes a persistable read
 * grant on a picked document and saves it. Action 3 launches the camera when the CAMERA permission
 * was granted. Any other action opens a PDF picker when every permission, and
 * WRITE_EXTERNAL_STORAGE in particular, was granted.
 */
package app.ui2;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Set;

public final class EntryResultCallback<O> implements ActivityResultCallback<O> {
    public final int action;
    public final EntryActivity activity;

    public EntryResultCallback(EntryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(O objResult) {
        EntryActivity activity = this.activity;
        switch (action) {
            case 0:
                Uri uri = (Uri) objResult;
                DecimalFormat decimalFormat = EntryActivity.TWO_DIGIT_FORMAT;
                if (uri != null) {
                    File createImageFile = activity.createImageFile();
                    // If no image file could be created, the pick is dropped without a toast.
                    if (createImageFile != null) {
                        // Copy the picked content into the image file; any failure is ignored
                        try (InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                             OutputStream outputStream = new FileOutputStream(createImageFile)) {
                            // Copies in 1024-byte chunks. A read of -1 at end of stream, or of 0,
                            // ends the loop. If openInputStream yields null, the
                            // NullPointerException is swallowed by the catch below.
                            byte[] bytes = new byte[1024];
                            
                            while (true) {
                                int read = inputStream.read(bytes);
                                if (read <= 0) {
                                    break;
                                }
                                outputStream.write(bytes, 0, read);
                            }
                            
                            // Compression and loading both work on activity.imagePath rather than
                            // on the File returned above.
                            EntryActivity.compressImage(activity.imagePath);
                            activity.loadImage(activity.imagePath);
                        } catch (Exception ignored) { }
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_occurred), 0).show();
                }
                return;
            case 1:
                boolean success = (Boolean) objResult;
                // A false result deletes any file at imagePath and clears the path, so the image
                // no longer points at an empty or partial file.
                if (success) {
                    EntryActivity.compressImage(activity.imagePath);
                    activity.loadImage(activity.imagePath);
                }
                else if (activity.imagePath != null) {
                    new File(activity.imagePath).delete();
                    activity.imagePath = null;
                }
                return;
            case 2:
                Uri pdfUri = (Uri) objResult;
                DecimalFormat decimalFormat2 = EntryActivity.TWO_DIGIT_FORMAT;
                if (pdfUri != null) {
                    try {
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. Persisting the grant
                        // keeps read access to the document across restarts. If the provider
                        // offers no persistable grant, a SecurityException is thrown and shows the
                        // error toast.
                        activity.getContentResolver().takePersistableUriPermission(pdfUri, 1);
                        activity.saveUriToFile(pdfUri);
                        return;
                    } catch (SecurityException securityException) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.error_occurred), 0).show();
                        return;
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_occurred), 0).show();
                    return;
                }
            case 3:
                Map map = (Map) objResult;
                DecimalFormat decimalFormat3 = EntryActivity.TWO_DIGIT_FORMAT;
                Boolean cameraPerm = Boolean.FALSE;
                Boolean camera = (Boolean) map.get(Manifest.permission.CAMERA);
                
                // A result map with no CAMERA key is treated as a denial.
                if (camera == null) {
                    camera = cameraPerm;
                }
                if (camera) {
                    activity.launchCamera();
                    return;
                } else {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, activity.getResources().getString(R.string.permission_denied), 1).show();
                    return;
                }
            default:
                Map permissionsMap = (Map) objResult;
                DecimalFormat decimalFormat4 = EntryActivity.TWO_DIGIT_FORMAT;
                // Becomes 0 if any entry is false. An empty map stays 1 but then fails the
                // WRITE_EXTERNAL_STORAGE lookup below and shows "permission denied".
                int allGranted = 1;
                for (Map.Entry entry : (Set<Map.Entry>) permissionsMap.entrySet()) {
                    if (!(Boolean) entry.getValue()) {
                        allGranted = 0;
                    }
                }
                
                if (allGranted != 0) {
                    Boolean read = Boolean.FALSE;
                    // Even when all entries are true, a map without this key falls back to FALSE
                    // and takes the denial path.
                    Boolean permRead = (Boolean) permissionsMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permRead == null) {
                        permRead = read;
                    }
                    if (permRead) {
                        try {
                            // The launcher is restricted to the PDF MIME type. If no app can
                            // handle it, ActivityNotFoundException is caught and reported.
                            activity.pdfLauncher.launch(new String[]{"application/pdf"});
                            return;
                        } catch (ActivityNotFoundException ignored) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.error_occurred), 0).show();
                            return;
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.permission_denied), 1).show();
                        return;
                    }
                } else {
                    // If any permission was denied, the user gets no message.
                    return;
                }
        }
    }
}
