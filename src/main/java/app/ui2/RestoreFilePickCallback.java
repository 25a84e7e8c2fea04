/*
 * Handles the file picked for a restore. It checks the chosen document's display name, and when
 * the name looks like a backup database it sets BackupRestore's static state for a restore and
 * restarts the activity's loader. The loader callbacks then open restoreUri for reading because
 * restoreMode is 1. A null result, as when the picker is cancelled, does nothing.
 */
package app.ui2;

import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.loader.app.LoaderManager;

import incomeexpense.incomeexpense.BackupRestore;

public final class RestoreFilePickCallback implements ActivityResultCallback {
   public final BackupRestore activity;

   @Override
   public void onActivityResult(Object result) {
      Uri uri = (Uri) result;
      if (uri != null) {
         // restoreUri is stored before the name check, so it stays set even when the name is
         // rejected.
         BackupRestore.restoreUri = uri;
         BackupRestore activity = this.activity;
         Cursor cursor = activity.getContentResolver().query(BackupRestore.restoreUri, null, null, null, null);
         // The provider's display-name column is read from the first row.
         int index = cursor.getColumnIndex("_display_name");
         cursor.moveToFirst();
         String fileName = cursor.getString(index);
         // Accept only database files named like one of the app's localized backups
         if (fileName.contains(".db") && (fileName.contains(activity.getResources().getString(2131952015))
               || fileName.contains("\u0627\u0644\u0645\u0635\u0631\u0648\u0641\u0627\u062a\u0627\u0644\u0625\u064a\u0631\u0627\u062f\u0627\u062a")
               || fileName.contains("\u0986\u09af\u09bc \u0996\u09b0\u099a")
               || fileName.contains("\u6536\u5165\u652f\u51fa") || fileName.contains("inkomenkosten")
               || fileName.contains("revenud\u00e9penses") || fileName.contains("einkommenausgaben")
               || fileName.contains("\u0906\u092f \u0916\u0930\u094d\u091a")
               || fileName.contains("pendapatanpengeluaran") || fileName.contains("redditospese")
               || fileName.contains("\u640d\u76ca") || fileName.contains("\uc218\uc785 \ube44\uc6a9")
               || fileName.contains("receitadespesa")
               || fileName.contains("\u0414\u043e\u0445\u043e\u0434\u0420\u0430\u0441\u0445\u043e\u0434")
               || fileName.contains("ingresosgastos")
               || fileName.contains("\u0e23\u0e32\u0e22\u0e44\u0e14\u0e49 \u0e04\u0e48\u0e32\u0e43\u0e0a\u0e49\u0e08\u0e48\u0e32\u0e22")
               || fileName.contains("gelirgideri")
               || fileName.contains("\u0622\u0645\u062f\u0646\u06cc \u062e\u0631\u0686\u06c1")
               || fileName.contains("thu nh\u1eadp chi ph\u00ed")
               || fileName.contains("\u0388\u03c3\u03bf\u03b4\u03b1 \u0388\u03be\u03bf\u03b4\u03b1"))) {
            // The name passes when it contains .db and any of the localized base names; for
            // example, inkomenkosten.db and ingresosgastos(1).db both pass.
            BackupRestore.operation = "Restore";
            BackupRestore.backupFlag = 0;
            BackupRestore.restoreMode = 1;
            // restartLoader discards any earlier loader with this id, so onCreateLoader runs again
            // with the restore settings just written.
            LoaderManager.getInstance(activity).restartLoader(activity.loaderId, null, activity.loaderCallbacks);
         } else {
            // A rejected name shows a short toast and leaves the loader untouched.
            String error = activity.getResources().getString(2131952365);
            Toast.makeText(activity, error, 0).show();
         }
         // The cursor is closed on both branches, after the loader restart or the toast.
         cursor.close();
      }

   }

   public RestoreFilePickCallback(BackupRestore activity) {
      this.activity = activity;
   }
}
