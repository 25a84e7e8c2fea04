/*
 * Runs a single-value SQL query on a given connection and returns its first column as a double,
 * 0.0 when no row comes back. The long param fills slot 1 and the string args fill slots from 2
 * on, a null element or a null array binding NULL. Both kinds run the same steps.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class ScalarDoubleQuery implements Function1 {
    public final int kind;
    public final String sql;
    public final long param;
    public final String[] args;

    public ScalarDoubleQuery(String sql, long param, String[] args, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.param = param;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj) {
        double result;
        switch (this.kind) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Slot layout example: param 7 with args {x, null} binds 1=7, 2=x, 3=NULL, so the
                // SQL needs one placeholder per arg after the first.
                long _rowKey = this.param;
                SQLiteStatement _stmt = _connection.prepare(this.sql);
                try {
                    _stmt.bindLong(1, _rowKey);
                    String[] _inputValue = this.args;
                    int _argIndex = 2;
                    // A null array binds a single NULL at slot 2 regardless of how many list
                    // placeholders the SQL has; any left unbound stay NULL as SQLite defaults
                    // them.
                    if (_inputValue == null) {
                        _stmt.bindNull(2);
                    } else {
                        for (String _item : _inputValue) {
                            if (_item == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, _item);
                            }
                            _argIndex++;
                        }
                    }
                    if (_stmt.step()) {
                        result = _stmt.getDouble(0);
                    } else {
                        result = 0.0;
                    }
                    // The statement is closed in finally even after this return, so each invoke
                    // releases it.
                    return result;
                } finally {
                    _stmt.close();
                }
            // Every kind other than 0 repeats the binding and read of kind 0 unchanged.
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                long _rowKey2 = this.param;
                SQLiteStatement _stmt2 = _connection2.prepare(this.sql);
                try {
                    _stmt2.bindLong(1, _rowKey2);
                    String[] _inputValue2 = this.args;
                    int _argIndex2 = 2;
                    if (_inputValue2 == null) {
                        _stmt2.bindNull(2);
                    } else {
                        for (String _item2 : _inputValue2) {
                            if (_item2 == null) {
                                _stmt2.bindNull(_argIndex2);
                            } else {
                                _stmt2.bindText(_argIndex2, _item2);
                            }
                            _argIndex2++;
                        }
                    }
                    if (_stmt2.step()) {
                        result = _stmt2.getDouble(0);
                    } else {
                        result = 0.0;
                    }
                    return result;
                } finally {
                    _stmt2.close();
                }
        }
    }
}
