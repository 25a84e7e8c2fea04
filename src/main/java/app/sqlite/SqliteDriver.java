/*
 * Reports whether it can be used and opens SQLite connections by path.
 */
package app.sqlite;

public interface SqliteDriver {
    boolean isAvailable();

    SqliteConnection open(String path);
}
