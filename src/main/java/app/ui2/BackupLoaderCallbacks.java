/*
 * Backs up or restores the app's SQLite database through a loader, taking its instructions from
 * static fields on BackupRestore. onCreateLoader shows the progress dialog and prepares a
 * BackupRestoreLoader with the database path plus a read descriptor for a restore or a write
 * target for a backup. When a target cannot be opened, it records this by setting restoreResult or
 * backupResult to 0. onLoadFinished dismisses the dialog and reports based on operation and those
 * result fields, finishing the activity after a successful restore or offering the backup for
 * sharing. onFailure cancels the dialog and shows the same message as a failed backup.
 */
package app.ui2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

import com.google.android.gms.tasks.OnFailureListener;

import incomeexpense.incomeexpense.BackupRestore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * Manages the loader lifecycle for backup/restore operations.
 * Handles file I/O in background and updates UI on completion.
 */
public final class BackupLoaderCallbacks implements OnFailureListener, LoaderCallbacks {
   /**
    * Host activity whose progress dialog, resources and content resolver every callback uses.
    */
   public final BackupRestore backupActivity;

   @Override
   public Loader onCreateLoader(int id, Bundle args) {
      BackupRestore activity = this.backupActivity;
      activity.progressDialog.show();
      BackupRestoreLoader loader = new BackupRestoreLoader(activity);
      // The live database file; the loader receives its path in both directions.
      String path = loader.getContext().getDatabasePath("incomeexpense.db").getPath();
      loader.path = path;
      // restoreMode 1 opens the picked restoreUri for reading; any other value takes the backup
      // path.
      if (BackupRestore.restoreMode == 1) {
         try {
            loader.fileDescriptor = activity.getContentResolver().openFileDescriptor(BackupRestore.restoreUri, "r");
         } catch (FileNotFoundException e) {
            // A missing source still returns the loader; restoreResult 0 makes onLoadFinished
            // report the restore error.
            BackupRestore.restoreResult = 0;
         }
         return loader;
      }

      try {
         // Backup targets are tried in order: a content Uri opened for writing, then a plain File;
         // with neither, backupResult is set to 0.
         if (BackupRestore.backupUri != null) {
            loader.fileDescriptor = activity.getContentResolver().openFileDescriptor(BackupRestore.backupUri, "w");
            return loader;
         }

         File backupFile = BackupRestore.backupFile;
         if (backupFile != null) {
            loader.file = backupFile;
            return loader;
         }

         BackupRestore.backupResult = 0;
      } catch (FileNotFoundException e) {
         BackupRestore.backupResult = 0;
      }

      return loader;
   }

   @Override
   public void onFailure(Exception e) {
      BackupRestore activity = this.backupActivity;
      activity.progressDialog.cancel();
      String error = activity.getResources().getString(2131951843);
      activity.showMessage(error);
   }

   @Override
   public void onLoadFinished(Loader loader, Object data) {
      BackupRestore activity = this.backupActivity;
      activity.progressDialog.dismiss();
      String mode = BackupRestore.operation;
      // operation decides which result field is read; any value other than "Restore" is treated as
      // a backup.
      if (mode.equals("Restore")) {
         if (BackupRestore.restoreResult == 0) {
            String error = activity.getResources().getString(2131952007);
            activity.showMessage(error);
         } else {
            String success = activity.getResources().getString(2131952011);
            activity.showMessage(success);
            // Report the restore to the caller and close
            Intent resultIntent = new Intent();
            // Alongside RESULT_OK, the caller receives the backupOrRestore extra set to restore.
            resultIntent.putExtra("backupOrRestore", "restore");
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
         }

      } else {
         if (BackupRestore.backupResult == 0) {
            String error = activity.getResources().getString(2131951843);
            activity.showMessage(error);
         } else {
            String success = activity.getResources().getString(2131951840);
            activity.showMessage(success);
            // When the backup went to a File rather than a Uri, a FileProvider Uri is made under
            // the authority "<package>.provider"; if the provider rejects the file, the Uri stays
            // null and nothing is shared.
            Uri backupUri = BackupRestore.backupUri;
            if (backupUri == null) {
               if (BackupRestore.backupFile != null) {
                  try {
                     String authority = activity.getApplicationContext().getPackageName() + ".provider";
                     backupUri = FileProvider.getUriForFile(activity, authority, BackupRestore.backupFile);
                  } catch (IllegalArgumentException e) {
                     backupUri = null;
                  }
               } else {
                  backupUri = null;
               }
            }

            // When BackupRestore.q equals 1, runPostBackupAction runs instead of the share sheet;
            // otherwise sharing needs a non-null Uri.
            if (BackupRestore.q == 1) {
               activity.runPostBackupAction();
            } else if (backupUri != null) {
               // Share the backup file
               Intent share = (new Intent()).setAction("android.intent.action.SEND");
               String pkg = activity.getPackageName();
               // The calling package is written under both the androidx key and the older
               // support-library key.
               share.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", pkg);
               String compatPkg = activity.getPackageName();
               share.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", compatPkg);
               share.addFlags(524288);

               // Walk the context wrappers up to the hosting activity
               Context context = activity;
               Activity callingActivity = null;
               // Stops at the first Activity in the wrapper chain; since the host is itself an
               // Activity, the first check already matches it.
               while (context instanceof ContextWrapper) {
                  if (context instanceof Activity) {
                     callingActivity = (Activity) context;
                     break;
                  }
                  context = ((ContextWrapper) context).getBaseContext();
               }

               if (callingActivity != null) {
                  ComponentName componentName = callingActivity.getComponentName();
                  share.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                  share.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
               }

               share.setType("application/x-sqlite3");
               // The list holds exactly one Uri, so the single-send branch that puts EXTRA_STREAM
               // is the one taken.
               ArrayList stream = new ArrayList<>();
               stream.add(backupUri);
               CharSequence chooserTitle = activity.getText(2131952385);
               if (stream.size() > 1) {
                  share.setAction("android.intent.action.SEND_MULTIPLE");
                  share.putParcelableArrayListExtra("android.intent.extra.STREAM", stream);
                  D.d_2.e(share, stream);
               } else {
                  share.setAction("android.intent.action.SEND");
                  if (!stream.isEmpty()) {
                     share.putExtra("android.intent.extra.STREAM", (Parcelable) stream.get(0));
                     D.d_2.e(share, stream);
                  } else {
                     share.removeExtra("android.intent.extra.STREAM");
                     share.setClipData(null);
                     share.setFlags(share.getFlags() & -2);
                  }
               }

               // The chooser is titled from a string resource and started from the host activity.
               Intent chooser = Intent.createChooser(share, chooserTitle).addFlags(1);
               activity.startActivity(chooser);
            }

         }
      }
   }

   @Override
   public void onLoaderReset(Loader loader) {
   }

   public BackupLoaderCallbacks(BackupRestore activity) {
      this.backupActivity = activity;
   }
}
