/*
 * Uploads the local incomeexpense.db file to the root of the user's Drive as a new SQLite file
 * under the given name, and resolves the TaskCompletionSource with the new Drive file id. Before
 * uploading, it reads the whole database into an in-memory buffer. The upload itself streams from
 * the file on disk through FileContent.
 */
package app.ui2;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;

public final class DatabaseUploader implements Runnable {
    public final Context context;
    public final app.interop.CallbackAdapter driveService;
    public final String fileName;
    public final TaskCompletionSource completion;

    public DatabaseUploader(app.interop.CallbackAdapter callbackAdapter, String fileName, Context context, TaskCompletionSource taskCompletionSource) {
        this.driveService = callbackAdapter;
        this.fileName = fileName;
        this.context = context;
        this.completion = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskCompletionSource taskCompletionSource = this.completion;
        // Metadata for the new file: the root parent alias, the SQLite MIME type and the caller's
        // name. A create adds a new Drive file, so repeated calls produce several files with the
        // same name.
        File drive = new File().setParents(Collections.singletonList("root")).setMimeType("application/x-sqlite3").setName(this.fileName);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        String name = this.context.getDatabasePath("incomeexpense.db").getPath();
        java.io.File localFile = new java.io.File(name);
        File file = null;
        try {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(localFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                taskCompletionSource.setException(e);
                // Returning here leaves the task failed with this exception, and no upload is
                // tried.
                return;
            }
            byte[] buffer = new byte[4096];
            while (true) {
                int bytesRead = inputStream.read(buffer, 0, buffer.length);
                if (bytesRead <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, bytesRead);
                outputStream.flush();
            }
        } catch (IOException e) {
            // An IOException during the read is only logged; the upload below still runs.
            e.printStackTrace();
        } catch (Throwable throwable) {
            try {
                outputStream.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            throw throwable;
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileContent fileContent = new FileContent("application/x-sqlite3", localFile);
        try {
            file = ((Drive) this.driveService.target).files().create(drive, fileContent).execute();
            // On success the task carries the id that Drive assigned to the created file.
            taskCompletionSource.setResult(file.getId());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // file is still null here when create threw, so in that case the task fails with a generic
        // message.
        if (file == null) {
            taskCompletionSource.setException(new RuntimeException("Error"));
        }
    }
}
