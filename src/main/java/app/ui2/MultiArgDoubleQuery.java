/*
 * Runs a single-value SQL query on a given connection and returns its first column as a double,
 * binding two string lists and one trailing value in order. Placeholders are numbered from 1: the
 * first list fills slots 1 to count1, the second fills the next count2 slots, and tail is bound
 * twice, at count1+count2+1 and count1+count2+2. Both kinds perform the same binding and read.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class MultiArgDoubleQuery implements Function1 {
    public final int kind;
    public final String sql;
    public final String[] args1;
    /**
     * Number of slots reserved for args1; the second list's start is computed from this, not from
     * the length of args1.
     */
    public final int count1;
    public final String[] args2;
    /**
     * Number of slots reserved for args2, used the same way to place tail.
     */
    public final int count2;
    public final String tail;

    public MultiArgDoubleQuery(String sql,
                               String[] args1,
                               int count1,
                               String[] args2,
                               int count2,
                               String tail,
                               int kind) {
        this.kind = kind;
        this.sql = sql;
        this.args1 = args1;
        this.count1 = count1;
        this.args2 = args2;
        this.count2 = count2;
        this.tail = tail;
    }

    @Override
    public final Object invoke(Object obj) {
        double result;
        switch (this.kind) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // The SQL needs at least count1+count2+2 placeholders, since the second tail
                // binding goes to that index.
                SQLiteStatement _stmt = _connection.prepare(this.sql);
                try {
                    int _argIndex = 1;
                    String[] inputValue = this.args1;
                    // A null list binds a single NULL at slot 1; the next list still starts at
                    // count1+1.
                    if (inputValue == null) {
                        _stmt.bindNull(1);
                    } else {
                        for (String item : inputValue) {
                            if (item == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, item);
                            }
                            _argIndex++;
                        }
                    }
                    // Reset from count1 rather than from the loop counter, so the layout depends
                    // on count1 matching the slots the SQL reserves. Example: args1 {a,b}, count1
                    // 2, args2 {c}, count2 1, tail t binds 1=a, 2=b, 3=c, 4=t, 5=t.
                    _argIndex = this.count1 + 1;
                    String[] inputValue2 = this.args2;
                    if (inputValue2 == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        // A separate counter walks args2, leaving _argIndex at the list's start so
                        // count2 can be added to it next.
                        int _argIndex2 = _argIndex;
                        for (String item2 : inputValue2) {
                            if (item2 == null) {
                                _stmt.bindNull(_argIndex2);
                            } else {
                                _stmt.bindText(_argIndex2, item2);
                            }
                            _argIndex2++;
                        }
                    }
                    _argIndex += this.count2;
                    String str = this.tail;
                    if (str == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, str);
                    }
                    if (str == null) {
                        // Both tail slots get NULL when tail is null and the same text otherwise.
                        _stmt.bindNull(this.count2 + (this.count1 + 2));
                    } else {
                        _stmt.bindText(this.count2 + (this.count1 + 2), str);
                    }
                    // No row yields 0.0, so an empty result and a real zero look the same to the
                    // caller.
                    if (_stmt.step()) {
                        result = _stmt.getDouble(0);
                    } else {
                        result = 0.0;
                    }
                    return result;
                } finally {
                    _stmt.close();
                }
            // Any kind other than 0 runs the same steps as kind 0.
            default:
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement stmt = connection.prepare(this.sql);
                try {
                    int argIndex = 1;
                    String[] values1 = this.args1;
                    if (values1 == null) {
                        stmt.bindNull(1);
                    } else {
                        for (String value : values1) {
                            if (value == null) {
                                stmt.bindNull(argIndex);
                            } else {
                                stmt.bindText(argIndex, value);
                            }
                            argIndex++;
                        }
                    }
                    argIndex = this.count1 + 1;
                    String[] values2 = this.args2;
                    if (values2 == null) {
                        stmt.bindNull(argIndex);
                    } else {
                        int index = argIndex;
                        for (String value : values2) {
                            if (value == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, value);
                            }
                            index++;
                        }
                    }
                    argIndex += this.count2;
                    String tailValue = this.tail;
                    if (tailValue == null) {
                        stmt.bindNull(argIndex);
                    } else {
                        stmt.bindText(argIndex, tailValue);
                    }
                    if (tailValue == null) {
                        stmt.bindNull(this.count2 + (this.count1 + 2));
                    } else {
                        stmt.bindText(this.count2 + (this.count1 + 2), tailValue);
                    }
                    if (stmt.step()) {
                        result = stmt.getDouble(0);
                    } else {
                        result = 0.0;
                    }
                    return result;
                } finally {
                    stmt.close();
                }
        }
    }
}
