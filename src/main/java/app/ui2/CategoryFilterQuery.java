/*
 * Runs one scalar SQL query on a SQLite connection and returns its first column as a Double.
 * invoke prepares sql, binds args to the leading placeholders, then binds text twice right after
 * them, steps once and reads one value. The statement is closed in a finally block, so it is
 * released even when binding or stepping throws. Both values of kind follow the same binding and
 * reading steps, so kind does not change the result.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;


public final class CategoryFilterQuery implements Function1 {
    public final int kind;
    public final String[] args;
    /**
     * Number of placeholders reserved for the args list in sql. It must equal args.length, or 1
     * when args is null, so that the two text bindings land on the indexes that follow the list.
     */
    public final int count;
    public final String text;
    public final String sql;

    public CategoryFilterQuery(String sql, String[] args, int count, String text, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
        this.count = count;
        this.text = text;
    }

    @Override public final Object invoke(Object connection) {
        SQLiteConnection conn = (SQLiteConnection) connection;
        switch (kind) {
            case 0: {
                SQLiteStatement statement = conn.prepare(sql);
                try {
                    SQLiteStatement stmt = statement;
                    // SQLite parameter indexes start at 1, so the first list element goes to index
                    // 1.
                    int index = 1;
                    String[] strings = args;
                    // A null array binds a single NULL at index 1, which matches the one
                    // placeholder a null list is given.
                    if (strings == null) {
                        stmt.bindNull(1);
                    } else {
                        String[] values = strings;
                        for (String s : values) {
                            if (s == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, s);
                            }
                            index++;
                        }
                    }
                    // The same text is bound to the two parameters after the list.
                    int index2 = count + 1;
                    String string = text;
                    if (string == null) {
                        stmt.bindNull(index2);
                    } else {
                        stmt.bindText(index2, string);
                    }
                    // Example: args {"a", "b"} with count 2 fills indexes 1 and 2, and text then
                    // goes to 3 and 4. A count smaller than the list would make text overwrite
                    // list values.
                    int index3 = count + 2;
                    if (string == null) {
                        stmt.bindNull(index3);
                    } else {
                        stmt.bindText(index3, string);
                    }
                    Object result;
                    // Only the first row is read. A query that returns no row yields 0.0 instead
                    // of null.
                    if (stmt.step()) {
                        result = Double.valueOf(stmt.getDouble(0));
                    } else {
                        result = 0.0;
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            default:{}
        }
        // Every kind other than 0 reaches this point, and it binds and reads exactly as case 0
        // does.
        SQLiteStatement statement = conn.prepare(sql);
        try {
            SQLiteStatement stmt = statement;
            int index = 1;
            String[] strings = args;
            if (strings == null) {
                stmt.bindNull(1);
            } else {
                for (String s : strings) {
                    if (s == null) {
                        stmt.bindNull(index);
                    } else {
                        stmt.bindText(index, s);
                    }
                    index++;
                }
            }
            int index2 = count + 1;
            String string = text;
            if (string == null) {
                stmt.bindNull(index2);
            } else {
                stmt.bindText(index2, string);
            }
            int index3 = count + 2;
            if (string == null) {
                stmt.bindNull(index3);
            } else {
                stmt.bindText(index3, string);
            }
            Object result;
            if (stmt.step()) {
                result = Double.valueOf(stmt.getDouble(0));
            } else {
                result = 0.0;
            }
            return result;
        } finally {
            statement.close();
        }

    }
}
