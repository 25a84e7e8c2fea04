package standin.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The real Drive client, built as the app builds it, stores and returns a backup through LocalDrive. */
public class LocalDriveTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private Drive client(String token) {
        GoogleCredential credential = new GoogleCredential().setAccessToken(token)
                .createScoped(Collections.singletonList("https://www.googleapis.com/auth/drive.file"));
        return new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential)
                .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                .setApplicationName("test").build();
    }

    private FileContent content(String text) throws Exception {
        java.io.File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return new FileContent("application/x-sqlite3", f);
    }

    @Test
    public void backupIsFoundByNameUpdatedAndDownloaded() throws Exception {
        Drive drive = client(LocalDrive.start(tmp.newFolder("drive")).token());
        File meta = new File().setParents(Collections.singletonList("root"))
                .setMimeType("application/x-sqlite3").setName("incomeexpense.db");
        String id = drive.files().create(meta, content("first")).execute().getId();
        drive.files().create(new File().setName("other.db"), content("x")).execute();

        List<File> found = drive.files().list().setQ(" name='gone.db' or name ='incomeexpense.db'")
                .setSpaces("drive").setOrderBy("modifiedTime desc").execute().getFiles();
        assertEquals(1, found.size());
        assertEquals(id, found.get(0).getId());

        drive.files().update(id, new File().setName("incomeexpense.db"), content("second")).execute();
        assertEquals("incomeexpense.db", drive.files().get(id).execute().getName());
        byte[] data = drive.files().get(id).executeMediaAsInputStream().readAllBytes();
        assertEquals("second", new String(data, StandardCharsets.UTF_8));

        assertThrows(GoogleJsonResponseException.class, () -> client("wrong").files().list().execute());
    }
}
