/*
 * A prepared SQLite statement, with methods to bind parameters by index, step through rows, read
 * columns by index, and reset or release it.
 */
package app.sqlite;

public interface SqliteStatement extends AutoCloseable {
    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindText(int index, String value);

    int getColumnCount();

    String getColumnName(int index);

    double getDouble(int index);

    long getLong(int index);

    String getText(int index);

    boolean hasRow();

    boolean isNull(int index);

    void reset();

    boolean step();

    void release();
}
