/*
 * Runs a prepared SQL query on a connection and turns at most one result row into an EntryRecord,
 * returning null when the query yields no row. It binds a first text value, two string lists and a
 * last text value to positional parameters, then reads the named columns, builds the record and
 * sets its id. The statement is closed in a finally block whether binding, reading or mapping
 * finishes or throws. As a Function1 it can be handed to code that supplies the connection.
 */
package app.ui2;

import com.bumptech.glide.c_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;



public final class EntryLoader implements Function1 {
    public final String sql;
    public final String firstParam;
    public final String[] listParam;
    /**
     * Number of placeholders reserved for the first list; it fixes where the second list begins,
     * independent of how many items listParam holds.
     */
    public final int listOffset;
    public final String[] secondListParam;
    /**
     * Number of placeholders reserved for the second list; added to the second list's start, it
     * gives lastParam's position.
     */
    public final int secondListOffset;
    public final String lastParam;

    public EntryLoader(String sql, String firstParam, String[] listParam, int listOffset, String[] secondListParam, int secondListOffset, String lastParam) {
        this.sql = sql;
        this.firstParam = firstParam;
        this.listParam = listParam;
        this.listOffset = listOffset;
        this.secondListParam = secondListParam;
        this.secondListOffset = secondListOffset;
        this.lastParam = lastParam;
    }

    @Override
    public final Object invoke(Object _conn) {
        // The argument must be a SQLiteConnection, or the cast throws ClassCastException before
        // any statement is prepared.
        final SQLiteConnection _db = (SQLiteConnection) _conn;
        final SQLiteStatement _stmt = _db.prepare(this.sql);
        try {
            // Null strings are bound as SQL NULL instead of text, here, in both list loops and for
            // lastParam.
            if (this.firstParam == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, this.firstParam);
            }
            // Parameter positions are 1-based, so the first list starts right after firstParam at
            // position 2.
            int _tmpIdx = 2;
            for (final String _tmpItem : this.listParam) {
                if (_tmpItem == null) {
                    _stmt.bindNull(_tmpIdx);
                } else {
                    _stmt.bindText(_tmpIdx, _tmpItem);
                }
                _tmpIdx++;
            }
            // Placeholder positions follow the declared list sizes, not the bound item counts
            final int _secondListStart = this.listOffset + 2;
            int _tmpIdx_1 = _secondListStart;
            for (final String _tmpItem_1 : this.secondListParam) {
                if (_tmpItem_1 == null) {
                    _stmt.bindNull(_tmpIdx_1);
                } else {
                    _stmt.bindText(_tmpIdx_1, _tmpItem_1);
                }
                _tmpIdx_1++;
            }
            // Example: listOffset 3 and secondListOffset 2 put the first list at 2 to 4, the
            // second list at 5 and 6, and lastParam at 7.
            int _tmpIdx_2 = _secondListStart + this.secondListOffset;
            if (this.lastParam == null) {
                _stmt.bindNull(_tmpIdx_2);
            } else {
                _stmt.bindText(_tmpIdx_2, this.lastParam);
            }
            // Each returned value is used as the column position in the reads below, so all
            // sixteen columns are resolved once before any row is stepped.
            final int _columnIndexOfId = c_2.m(_stmt, "id");
            final int _columnIndexOfDate = c_2.m(_stmt, "date");
            final int _columnIndexOfExpense = c_2.m(_stmt, "expense");
            final int _columnIndexOfIncome = c_2.m(_stmt, "income");
            final int _columnIndexOfNotes = c_2.m(_stmt, "notes");
            final int _columnIndexOfBill = c_2.m(_stmt, "bill");
            final int _columnIndexOfCategory = c_2.m(_stmt, "category");
            final int _columnIndexOfIcon = c_2.m(_stmt, "icon");
            final int _columnIndexOfSubcategory = c_2.m(_stmt, "subcategory");
            final int _columnIndexOfPaymentMethod = c_2.m(_stmt, "paymentMethod");
            final int _columnIndexOfReminder = c_2.m(_stmt, "reminder");
            final int _columnIndexOfReminderInterval = c_2.m(_stmt, "reminderInterval");
            final int _columnIndexOfReminderEntryDate = c_2.m(_stmt, "reminderEntryDate");
            final int _columnIndexOfAccounts = c_2.m(_stmt, "accounts");
            final int _columnIndexOfIsDeleted = c_2.m(_stmt, "isDeleted");
            final int _columnIndexOfDeletedDate = c_2.m(_stmt, "deletedDate");
            final EntryRecord _result;
            // Only the first row is read; later rows are ignored, and an empty result leaves the
            // record null.
            if (_stmt.step()) {
                // Numeric columns are read without a null check, while each text column becomes
                // null when its value is SQL NULL.
                final long _tmp = _stmt.getLong(_columnIndexOfDate);
                final double _tmp_1 = _stmt.getDouble(_columnIndexOfExpense);
                final double _tmp_2 = _stmt.getDouble(_columnIndexOfIncome);
                final String _tmp_3;
                if (_stmt.isNull(_columnIndexOfNotes)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfNotes);
                }
                final String _tmp_4;
                if (_stmt.isNull(_columnIndexOfBill)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfBill);
                }
                final String _tmp_5;
                if (_stmt.isNull(_columnIndexOfCategory)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _stmt.getText(_columnIndexOfCategory);
                }
                final String _tmp_6;
                if (_stmt.isNull(_columnIndexOfIcon)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfIcon);
                }
                final String _tmp_7;
                if (_stmt.isNull(_columnIndexOfSubcategory)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _stmt.getText(_columnIndexOfSubcategory);
                }
                final String _tmp_8;
                if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _stmt.getText(_columnIndexOfPaymentMethod);
                }
                final long _tmp_9 = _stmt.getLong(_columnIndexOfReminder);
                final String _tmp_10;
                if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _stmt.getText(_columnIndexOfReminderInterval);
                }
                final long _tmp_11 = _stmt.getLong(_columnIndexOfReminderEntryDate);
                final String _tmp_12;
                if (_stmt.isNull(_columnIndexOfAccounts)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _stmt.getText(_columnIndexOfAccounts);
                }
                final long _tmp_13 = _stmt.getLong(_columnIndexOfIsDeleted);
                final long _tmp_14 = _stmt.getLong(_columnIndexOfDeletedDate);
                // Arguments follow the constructor's order, not the column order: expense, income
                // and notes come before date.
                _result = new EntryRecord(_tmp_1, _tmp_2, _tmp_3, _tmp, _tmp_4, _tmp_5, _tmp_6, _tmp_7, _tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_13, _tmp_14);
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                // The id is not a constructor argument; it is set afterwards and narrowed from
                // long to int by the cast.
                _result.id = (int) _tmpId;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally releases the statement even when a bind or a read throws.
            _stmt.close();
        }
    }
}
