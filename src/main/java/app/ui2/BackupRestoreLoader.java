/*
 * Copies bytes between a local file and a chosen backup location on a loader thread. The work is
 * selected, and the outcome reported, only through static fields on BackupRestore. Restore copies
 * from fileDescriptor into the file at path; backup copies the file at path into fileDescriptor,
 * or into file when no descriptor is set. Success sets restoreResult or backupResult to 1 and
 * failure sets it to 0, and loadInBackground's only return value is null.
 */
package app.ui2;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import incomeexpense.incomeexpense.BackupRestore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.loader.content.AsyncTaskLoader;

public final class BackupRestoreLoader extends AsyncTaskLoader
{
    public ParcelFileDescriptor fileDescriptor;
    public File file;
    /**
     * The restore destination and the backup source; it must be set before the loader starts.
     */
    public String path;

    public BackupRestoreLoader(Context context) {
        super(context);
    }

    @Override
    public Object loadInBackground() {
        // Both restoreMode and backupFlag must equal 1 for their copy to run.
        int BackupOperation = 1;
        // Restore runs only when operation is "Restore"; any other operation value goes to the
        // backup check.
        if (BackupRestore.operation.equals("Restore")) {
            if (BackupRestore.restoreMode == BackupOperation) {
                try {
                    File file = new File(this.path);
                    byte[] buffer = new byte[1024];
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    FileInputStream fileInputStream = new FileInputStream(this.fileDescriptor.getFileDescriptor());
                    while (true) {
                        int bytesRead = fileInputStream.read(buffer);
                        // Copying stops at end of stream (-1) or at a zero-length read.
                        if (bytesRead <= 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    fileInputStream.close();
                    // Set before the descriptor is closed, so an IOException from that close
                    // resets the result to 0.
                    BackupRestore.restoreResult = 1;
                    fileOutputStream.close();
                    this.fileDescriptor.close();
                } catch (FileNotFoundException fnf) {
                    BackupRestore.restoreResult = 0;
                } catch (IOException e) {
                    BackupRestore.restoreResult = 0;
                }
            }
        } else if (BackupRestore.backupFlag == BackupOperation) {
            // With no destination set, backup fails without opening the source file.
            if (fileDescriptor == null && file == null) {
                BackupRestore.backupResult = 0;
            } else {
                try {
                    // Source file
                    File sourceFile = new File(this.path);
                    FileInputStream fis = new FileInputStream(sourceFile);

                    FileOutputStream fos;
                    // The descriptor is used when both destinations are set.
                    if (fileDescriptor != null) {
                        // Destination given by a file descriptor
                        fos = new FileOutputStream(fileDescriptor.getFileDescriptor());
                    } else if (file != null) {
                        // Destination file
                        fos = new FileOutputStream(file);
                    } else {
                        throw new IOException();
                    }

                    byte[] buffer = new byte[4096];
                    while (true) {
                        int bytesRead = fis.read(buffer);
                        if (bytesRead <= 0) {
                            break;
                        }
                        fos.write(buffer, 0, bytesRead);
                    }

                    fos.flush();
                    fis.close();
                    fos.close();

                    if (fileDescriptor != null) {
                        fileDescriptor.close();
                    }
                    // Success is recorded only after both streams and the descriptor close without
                    // throwing.
                    BackupRestore.backupResult = 1;
                } catch (Exception e) {
                    BackupRestore.backupResult = 0;
                }
            }
        }
        return null;
    }


    @Override
    public void onStartLoading() {
        // Loading is forced only once a restore or backup has been requested; otherwise starting
        // the loader does nothing.
        if (BackupRestore.restoreMode == 1 || BackupRestore.backupFlag == 1)
            forceLoad();
    }
}
