/*
 * Downloads one Drive file by id and writes its bytes over the local incomeexpense.db database,
 * reporting the outcome through a TaskCompletionSource. It first makes a metadata request just to
 * learn the file's name. It then streams the media content into a side file next to the database,
 * copies that side file over the database file and deletes it. The task succeeds with a
 * DriveFileResult holding the name and the text the reader collected, or fails with an
 * IOException.
 */
package app.ui2;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public final class DatabaseDownloader implements Runnable {
    public final Context context;
    /**
     * Holds the Drive client; its target is cast to Drive for each request.
     */
    public final app.interop.CallbackAdapter driveService;
    public final String fileId;
    /**
     * run completes this on success, or fails it when the content request or a file copy throws
     * IOException.
     */
    public final TaskCompletionSource completion;

    public DatabaseDownloader(app.interop.CallbackAdapter callbackAdapter, String fileId, Context context, TaskCompletionSource taskCompletionSource) {
        this.driveService = callbackAdapter;
        this.fileId = fileId;
        this.context = context;
        this.completion = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskCompletionSource taskCompletionSource = this.completion;
        String fileId = this.fileId;
        app.interop.CallbackAdapter callbackAdapter = this.driveService;
        String name = null;
        File result = null;
        // A failed metadata request is only logged: name stays null, and the content download
        // below is still attempted.
        try {
            result = ((Drive) callbackAdapter.target).files().get(fileId).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (result != null) {
            name = result.getName();
        }
        // A second request to the same file id fetches the content; the stream and its reader are
        // closed when this block ends, whether it succeeds or fails.
        try (InputStream inputStream = ((Drive) callbackAdapter.target).files().get(fileId).executeMediaAsInputStream();
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            Context applicationContext = this.context.getApplicationContext();
            // The target is the app's own database file, so the downloaded content replaces the
            // database in place.
            String path = applicationContext.getDatabasePath("incomeexpense.db").getPath();
            java.io.File localFile = new java.io.File(path);
            java.io.File tempFile = new java.io.File(path + ".download");
            // The content is written to a temporary file first and copied over the database file
            // only once it has been fully written, so the open database keeps reading its own file.
            try (OutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at the end of the stream; a 0 would also end the loop.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            }
            // Opening the database file for output truncates it before the rewrite; if this copy
            // throws, the side file is kept and the task fails.
            try (InputStream downloaded = new FileInputStream(tempFile);
                 OutputStream databaseStream = new FileOutputStream(localFile)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = downloaded.read(buffer)) > 0) {
                    databaseStream.write(buffer, 0, read);
                }
            }
            tempFile.delete();
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            taskCompletionSource.setResult(new model.DriveFileResult(name, sb.toString()));
        } catch (IOException e) {
            e.printStackTrace();
            // The original exception is only printed; listeners receive a new IOException with a
            // fixed message.
            taskCompletionSource.setException(new IOException("Error"));
        }
    }
}
