/*
 * An immutable pair set once by the constructor and never checked, so either field may hold null.
 */
package model;

/**
 * What a Drive restore hands back (DatabaseDownloader): the name of the backup file it wrote over
 * the database, and the text read after the download.
 */
public final class DriveFileResult {
    public final String name;
    public final String content;

    public DriveFileResult(String name, String content) {
        this.name = name;
        this.content = content;
    }
}
