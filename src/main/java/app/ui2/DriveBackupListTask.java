/*
 * Lists backup databases in the user's Drive and completes taskSource with the result. The query
 * matches the given name or any of a fixed set of localized backup file names in the drive space.
 * It asks only for id, name, size, the two timestamps and the starred flag, and returns the most
 * recently modified files first. execute is a blocking network call, so run belongs off the main
 * thread. An IOException completes the task with a null FileList rather than an exception, so
 * callers must handle a null result.
 */
package app.ui2;

import app.interop.CallbackAdapter;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;

/**
 * Queries Google Drive for backup files.
 */
public final class DriveBackupListTask implements Runnable {
   /**
    * Its target must be a Drive client, because run casts it directly.
    */
   public final CallbackAdapter driveHolder;
   public final String searchName;
   public final TaskCompletionSource taskSource;

   @Override
   public final void run() {
      // Escape backslashes and quotes so the name cannot alter the Drive query
      String safeName = this.searchName == null ? null
            : this.searchName.replace("\\", "\\\\").replace("'", "\\'");
      FileList fileList;
      try {
         // Example: a searchName of O'Neil.db is sent as name='O\'Neil.db', and a null searchName
         // becomes the text null inside the quotes.
         fileList = (FileList) ((Drive) this.driveHolder.target).files().list()
               .setQ(" name='" + safeName
               + "' or name ='incomeexpense.db' or name ='\u0627\u0644\u0645\u0635\u0631\u0648\u0641\u0627\u062a\u0627\u0644\u0625\u064a\u0631\u0627\u062f\u0627\u062a.db' or name ='\u0986\u09af\u09bc \u0996\u09b0\u099a.db' or name ='\u6536\u5165\u652f\u51fa.db' or name ='inkomenkosten.db' or name ='revenud\u00e9penses.db' or name ='einkommenausgaben.db' or name ='\u0906\u092f \u0916\u0930\u094d\u091a.db' or name ='pendapatanpengeluaran.db' or name ='redditospese.db' or name ='\u640d\u76ca.db' or name ='\uc218\uc785 \ube44\uc6a9.db' or name ='receitadespesa.db' or name ='\u0414\u043e\u0445\u043e\u0434\u0420\u0430\u0441\u0445\u043e\u0434.db' or name ='ingresosgastos.db' or name ='\u0e23\u0e32\u0e22\u0e44\u0e14\u0e49 \u0e04\u0e48\u0e32\u0e43\u0e0a\u0e49\u0e08\u0e48\u0e32\u0e22.db' or name ='gelirgideri.db' or name ='\u0622\u0645\u062f\u0646\u06cc \u062e\u0631\u0686\u06c1.db' or name ='\u0388\u03c3\u03bf\u03b4\u03b1 \u0388\u03be\u03bf\u03b4\u03b1.db' or name ='thu nh\u1eadp chi ph\u00ed.db' and mimeType ='application/x-sqlite3'")
               .setSpaces("drive").setFields("files(id, name,size,createdTime,modifiedTime,starred)")
               .setOrderBy("modifiedTime desc").execute();
      } catch (IOException e) {
         e.printStackTrace();
         fileList = null;
      }

      // Completes the task once per run, with the list or with null after an I/O error.
      this.taskSource.setResult(fileList);
   }

   public DriveBackupListTask(CallbackAdapter driveHolder, String searchName, TaskCompletionSource taskSource) {
      this.driveHolder = driveHolder;
      this.searchName = searchName;
      this.taskSource = taskSource;
   }
}
