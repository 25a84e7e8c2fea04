/*
 * Runs one scalar SQL query whose first parameter is a long and whose later parameters come from
 * two string lists, and returns the first column of the first row as a Double. The constructor
 * stores query as name, month as value, items as args and ids as extraArgs. invoke binds them in
 * that order on the given SQLiteConnection and closes the statement in finally, so it is released
 * even when binding or stepping throws. The two kind branches run identical code.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;


public final class DoubleQueryFunction implements Function1 {
    public final int kind;
    public final String name;
    public final long value;
    public final String[] args;
    /**
     * Placeholder count of the first list, which is args.length, or 1 for a null array. It fixes
     * the index where extraArgs starts.
     */
    public final int count;
    public final String[] extraArgs;

    public DoubleQueryFunction(String query, long month, String[] items, int count, String[] ids, int i) {
        this.kind = i;
        this.name = query;
        this.value = month;
        this.args = items;
        this.count = count;
        this.extraArgs = ids;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 0: {
                long month = this.value;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.name);
                try {
                    // Index 1 always holds the long, so the first list starts at index 2.
                    statement.bindLong(1, month);
                    String[] items = this.args;
                    // A null first list binds one NULL at index 2, matching the single placeholder
                    // such a list gets.
                    if (items == null) {
                        statement.bindNull(2);
                    } else {
                        int index = 2;
                        for (String item : items) {
                            if (item == null) {
                                statement.bindNull(index);
                            } else {
                                statement.bindText(index, item);
                            }
                            index++;
                        }
                    }
                    // The second list follows the first one's placeholders.
                    int index2 = this.count + 2;
                    // Example: three items with count 3 fill indexes 2 to 4, so ids start at 5. A
                    // null ids array binds a single NULL at that index.
                    String[] ids = this.extraArgs;
                    if (ids == null) {
                        statement.bindNull(index2);
                    } else {
                        for (String id : ids) {
                            if (id == null) {
                                statement.bindNull(index2);
                            } else {
                                statement.bindText(index2, id);
                            }
                            index2++;
                        }
                    }
                    // Autoboxing makes the 0.0 fallback a Double as well, so the caller always
                    // receives a non-null Double. The fallback applies when the query returns no
                    // row.
                    Double result = statement.step() ? statement.getDouble(0) : 0.0;
                    return result;
                } finally {
                    statement.close();
                }
            }
            // Any kind other than 0 lands here and behaves the same as case 0.
            default: {
                long month = this.value;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.name);
                try {
                    statement.bindLong(1, month);
                    String[] items = this.args;
                    if (items == null) {
                        statement.bindNull(2);
                    } else {
                        int index = 2;
                        for (String item : items) {
                            if (item == null) {
                                statement.bindNull(index);
                            } else {
                                statement.bindText(index, item);
                            }
                            index++;
                        }
                    }
                    int index2 = this.count + 2;
                    String[] ids = this.extraArgs;
                    if (ids == null) {
                        statement.bindNull(index2);
                    } else {
                        for (String id : ids) {
                            if (id == null) {
                                statement.bindNull(index2);
                            } else {
                                statement.bindText(index2, id);
                            }
                            index2++;
                        }
                    }
                    Double result = statement.step() ? statement.getDouble(0) : 0.0;
                    return result;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
