/*
 * An open SQLite connection that prepares SQL text into statements and is closed as an
 * AutoCloseable.
 */
package app.sqlite;

public interface SqliteConnection extends AutoCloseable {
    boolean isOpen();

    SqliteStatement prepare(String sql);
}
