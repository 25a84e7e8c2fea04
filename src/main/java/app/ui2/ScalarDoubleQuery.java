package app.ui2;

/**
 * Runs one SQL statement and reads a single double from its first column. Both kinds bind and read
 * in the same way.
 */
public final class ScalarDoubleQuery implements D3.l_2 {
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
                J0.a_2 _connection = (J0.a_2) obj;
                long _rowKey = this.param;
                // Placeholder 1 takes the long key. The strings fill placeholders from 2 upward,
                // one per element; for example, {"a", null} binds "a" at 2 and null at 3.
                J0.c_2 _stmt = _connection.S(this.sql);
                try {
                    _stmt.c(1, _rowKey);
                    String[] _inputValue = this.args;
                    int _argIndex = 2;
                    // A null array binds one null at 2, so the SQL needs at least that
                    // placeholder.
                    if (_inputValue == null) {
                        _stmt.g(2);
                    } else {
                        for (String _item : _inputValue) {
                            if (_item == null) {
                                _stmt.g(_argIndex);
                            } else {
                                _stmt.z(_argIndex, _item);
                            }
                            _argIndex++;
                        }
                    }
                    // With no row the result is 0.0, so an empty result and a stored zero look
                    // alike.
                    if (_stmt.R()) {
                        result = _stmt.getDouble(0);
                    } else {
                        result = 0.0;
                    }
                    return result;
                } finally {
                    _stmt.close();
                }
            default:
                J0.a_2 _connection2 = (J0.a_2) obj;
                long _rowKey2 = this.param;
                J0.c_2 _stmt2 = _connection2.S(this.sql);
                try {
                    _stmt2.c(1, _rowKey2);
                    String[] _inputValue2 = this.args;
                    int _argIndex2 = 2;
                    if (_inputValue2 == null) {
                        _stmt2.g(2);
                    } else {
                        for (String _item2 : _inputValue2) {
                            if (_item2 == null) {
                                _stmt2.g(_argIndex2);
                            } else {
                                _stmt2.z(_argIndex2, _item2);
                            }
                            _argIndex2++;
                        }
                    }
                    if (_stmt2.R()) {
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
