/*
 * Runs a SQL query whose leading parameters are the given strings and whose last two are a start
 * and end time, and collects each result row into a CategoryTotal2.
 */
package app.ui2;


import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class RangeQueryFunction implements Function1 {
    public final String[] args;
    public final int argCount;
    public final long endTime;
    public final String sql;
    public final long startTime;

    public RangeQueryFunction(String str, String[] strArr, int i, long j, long j2) {
        this.sql = str;
        this.args = strArr;
        this.argCount = i;
        this.startTime = j;
        this.endTime = j2;
    }

    /**
     * SQLite parameters are 1-based: the strings fill slots 1 to n and the times go to argCount+1
     * and argCount+2, so argCount must match the slots the strings use; two strings with argCount
     * 2 put the times at 3 and 4.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        int i = this.argCount;
        long j = this.startTime;
        long j2 = this.endTime;
        SQLiteStatement _stmt = _connection.prepare(this.sql);
        try {
            String[] strArr = this.args;
            if (strArr == null) {
                // With a null array, slot 1 gets NULL, so the times land at 2 and 3 only when
                // argCount is 1.
                _stmt.bindNull(1);
            } else {
                long j3 = 1;
                for (String str : strArr) {
                    if (str == null) {
                        _stmt.bindNull((int) j3);
                    } else {
                        _stmt.bindText((int) j3, str);
                    }
                    j3++;
                }
            }
            long j4 = i + 1;
            _stmt.bindLong((int) j4, j);
            _stmt.bindLong(i + 2, j2);
            ArrayList arrayList = new ArrayList();
            while (_stmt.step()) {
                String text = _stmt.isNull(0) ? null : _stmt.getText(0);
                double value1 = _stmt.getDouble(1);
                double value2 = _stmt.getDouble(2);
                double value3 = _stmt.getDouble(3);
                // Column 2 is passed to CategoryTotal2 before column 1; the text column may be
                // null, and the list is empty when no row matches.
                arrayList.add(new CategoryTotal2(value2, value1, value3, text));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the statement even when binding or stepping throws.
            _stmt.close();
        }
    }
}
