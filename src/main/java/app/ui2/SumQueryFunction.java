/*
 * Parameters bind by position: arg to slot 1, id to slot 2, then the args array from slot 3
 * onward; a null array binds a single NULL at slot 3. The statement is prepared on the connection
 * passed to invoke and is closed whether the query succeeds or throws.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

// Runs a SUM query and returns its first column, or 0 when no row comes back
public final class SumQueryFunction implements Function1 {
    public final int mode;
    // Passed by constructor
    public final String sql;
    public final String arg;
    public final long id;
    public final String[] args;

    public SumQueryFunction(String sql, String arg, long id, String[] args, int mode) {
        this.mode = mode;
        this.sql = sql;
        this.arg = arg;
        this.id = id;
        this.args = args;
    }

    @Override
    public final Object invoke(Object connection) {
        // Prepare and execute the sum query
        long id = this.id;
        // This call owns the statement; it is closed after reading, or before rethrowing if
        // binding or stepping throws.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        String arg = this.arg;

        double sum;
        try {
            if (arg == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, arg);
            }

            statement.bindLong(2, id);
            String[] args = this.args;
            if (args == null) {
                statement.bindNull(3);
            } else {
                // Example: args {"a", null} binds "a" to slot 3 and NULL to slot 4, so the sql
                // needs a placeholder for each of these bindings.
                int i = 3;
                for (String value : args) {
                    if (value == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindText(i, value);
                    }

                    ++i;
                }
            }

            if (statement.step()) {
                // Only the first row is read; when step finds no row, the result is 0.0.
                sum = statement.getDouble(0);
            } else {
                sum = 0.0D;
            }
        } catch (Throwable e) {
            statement.close();
            throw e;
        }

        statement.close();
        // Returned boxed as a Double to fit Function1's Object result.
        return sum;
    }
}
