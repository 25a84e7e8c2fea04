/*
 * Handles the attachment popup menu on the entry and edit screens: camera, gallery or PDF file.
 * For the camera, it collects the permissions that are not yet granted and asks for them, or opens
 * the camera when none are missing. The gallery opens an image picker. The file item opens a PDF
 * picker directly on Android 10 and up; on older versions it first checks storage permission. kind
 * picks whether host is an EditActivity or an EntryActivity.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.compat.PermissionCompat;
import androidx.activity.result.ActivityResultLauncher;
import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    /**
     * Must be an EditActivity when kind is 0 and an EntryActivity otherwise, or the cast in
     * onMenuItemClick throws ClassCastException.
     */
    public final BaseActivity host;

    public MenuItemClickListener(BaseActivity baseActivity, int i10) {
        this.kind = i10;
        this.host = baseActivity;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BaseActivity baseActivity = this.host;
        switch (this.kind) {
            case 0:
                int itemId = menuItem.getItemId();
                EditActivity this$0 = (EditActivity) baseActivity;
                if (itemId == R.id.navCamera) {
                    DecimalFormat decimalFormat = EditActivity.TWO_DIGIT_FORMAT;
                    ArrayList arrayList = new ArrayList();
                    // Camera permission is always checked. Write access to external storage is
                    // added only on API 28 and below, so newer devices are never asked for it.
                    arrayList.add("android.permission.CAMERA");
                    if (Build.VERSION.SDK_INT <= 28) {
                        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        // Any nonzero result from PermissionCompat is treated as not granted. Only
                        // those permissions go into the request list.
                        if (PermissionCompat.checkSelfPermission(this$0, str) != 0) {
                            arrayList2.add(str);
                        }
                    }
                    // With everything granted the camera starts at once. Otherwise only the
                    // missing permissions are requested, and what happens after the grant is left
                    // to cameraPermissionLauncher's callback.
                    if (arrayList2.isEmpty()) {
                        this$0.launchCamera();
                    } else {
                        this$0.cameraPermissionLauncher.launch((String[]) arrayList2.toArray(new String[0]));
                    }
                } else if (itemId == R.id.navGallery) {
                    DecimalFormat decimalFormat2 = EditActivity.TWO_DIGIT_FORMAT;
                    this$0.galleryLauncher.launch("image/*");
                } else if (itemId == R.id.navFile) {
                    DecimalFormat decimalFormat3 = EditActivity.TWO_DIGIT_FORMAT;
                    int i10 = Build.VERSION.SDK_INT;
                    ActivityResultLauncher launcher = this$0.pdfLauncher;
                    // From API 29 the PDF picker is launched without any storage permission check.
                    if (i10 >= 29) {
                        try {
                            launcher.launch(new String[]{"application/pdf"});
                        } catch (ActivityNotFoundException unused) {
                            // If no app can handle the PDF picker, a short toast (length 0) is
                            // shown instead of crashing.
                            Toast.makeText(this$0, this$0.getResources().getString(2131952241), 0).show();
                        }
                    } else if (PermissionCompat.checkSelfPermission(this$0, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        try {
                            launcher.launch(new String[]{"application/pdf"});
                        } catch (ActivityNotFoundException unused2) {
                            Toast.makeText(this$0, this$0.getResources().getString(2131952241), 0).show();
                        }
                    } else {
                        // On older versions without write access, both write and read storage
                        // permissions are requested together, and the picker is not launched here.
                        String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                        this$0.storagePermissionLauncher.launch(strArr);
                    }
                }
                // Returns true for every item, including ones matching none of the three ids, so
                // the popup always treats the click as handled.
                return true;
            default:
                // Mirrors case 0 step for step, with EntryActivity's launchers, camera method and
                // toast in place of EditActivity's.
                int itemId2 = menuItem.getItemId();
                EntryActivity this$02 = (EntryActivity) baseActivity;
                if (itemId2 == R.id.navCamera) {
                    DecimalFormat decimalFormat4 = EntryActivity.TWO_DIGIT_FORMAT;
                    ArrayList arrayList3 = new ArrayList();
                    arrayList3.add("android.permission.CAMERA");
                    if (Build.VERSION.SDK_INT <= 28) {
                        arrayList3.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it3 = arrayList3.iterator();
                    while (it3.hasNext()) {
                        String str2 = (String) it3.next();
                        if (PermissionCompat.checkSelfPermission(this$02, str2) != 0) {
                            arrayList4.add(str2);
                        }
                    }
                    if (arrayList4.isEmpty()) {
                        this$02.launchCamera();
                    } else {
                        this$02.cameraPermissionLauncher.launch((String[]) arrayList4.toArray(new String[0]));
                    }
                } else if (itemId2 == R.id.navGallery) {
                    DecimalFormat decimalFormat5 = EntryActivity.TWO_DIGIT_FORMAT;
                    this$02.galleryLauncher.launch("image/*");
                } else if (itemId2 == R.id.navFile) {
                    DecimalFormat decimalFormat6 = EntryActivity.TWO_DIGIT_FORMAT;
                    int i11 = Build.VERSION.SDK_INT;
                    ActivityResultLauncher launcher2 = this$02.pdfLauncher;
                    if (i11 >= 29) {
                        try {
                            launcher2.launch(new String[]{"application/pdf"});
                        } catch (ActivityNotFoundException unused3) {
                            Toast.makeText(this$02, this$02.getResources().getString(2131952241), 0).show();
                        }
                    } else if (PermissionCompat.checkSelfPermission(this$02, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        try {
                            launcher2.launch(new String[]{"application/pdf"});
                        } catch (ActivityNotFoundException unused4) {
                            Toast.makeText(this$02, this$02.getResources().getString(2131952241), 0).show();
                        }
                    } else {
                        String[] strArr2 = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                        this$02.storagePermissionLauncher.launch(strArr2);
                    }
                }
                return true;
        }
    }
}
