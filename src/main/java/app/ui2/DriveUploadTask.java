/*
 * Overwrites an existing Drive file, identified by fileId, with the local incomeexpense.db and
 * renames it to fileName. run first copies the database through a 4096-byte buffer into an
 * in-memory stream. It then passes the database File itself to the Drive update as FileContent. A
 * successful update completes taskSource with null. An IOException from the Drive call completes
 * it with a new IOException whose message is only Error.
 */
package app.ui2;

import android.content.Context;

import app.interop.CallbackAdapter;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uploads local database to Google Drive (overwrites existing file).
 */
public final class DriveUploadTask implements Runnable {
   public final CallbackAdapter driveHolder;
   public final String fileName;
   public final Context context;
   /**
    * The update targets this existing file ID rather than creating a new file.
    */
   public final String fileId;
   public final TaskCompletionSource taskSource;

   @Override
   public final void run() {
      TaskCompletionSource taskSource = this.taskSource;
      // Metadata sent with the update: the SQLite MIME type and the new name.
      File fileUpdate = (new File()).setMimeType("application/x-sqlite3").setName(this.fileName);
      OutputStream byteStream = new ByteArrayOutputStream();
      String path = this.context.getDatabasePath("incomeexpense.db").getPath();
      java.io.File dbFile = new java.io.File(path);

      try {
         InputStream input = new FileInputStream(dbFile);
         byte[] buffer = new byte[4096];

         while (true) {
            // A read of 0 or -1 ends the loop; otherwise each chunk of up to 4096 bytes is
            // appended.
            int read = input.read(buffer, 0, 4096);
            if (read <= 0) {
               break;
            }

            byteStream.write(buffer, 0, read);
            byteStream.flush();
         }
      } catch (IOException e) {
         // A read error is only logged, and the upload below still runs.
         e.printStackTrace();
      } finally {
         try {
            byteStream.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

      }

      FileContent uploadContent = new FileContent("application/x-sqlite3", dbFile);

      try {
         ((Drive) this.driveHolder.target).files().update(this.fileId, fileUpdate, uploadContent).execute();
         taskSource.setResult(null);
      } catch (IOException e) {
         // The original exception is not attached, so callers see only the message Error.
         taskSource.setException(new IOException("Error"));
      }

   }

   public DriveUploadTask(CallbackAdapter driveHolder, String fileName, Context context, String fileId, TaskCompletionSource taskSource) {
      this.driveHolder = driveHolder;
      this.fileName = fileName;
      this.context = context;
      this.fileId = fileId;
      this.taskSource = taskSource;
   }
}
