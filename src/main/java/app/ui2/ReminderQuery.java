/*
 * Loads every entry with isDeleted 0 and a positive reminder that is either at or after a given
 * timestamp or has an interval other than One Time, newest date first, as a list of EntryRecord.
 * Its invoke prepares one fixed query on the given connection, binds the stored timestamp and
 * resolves the column positions once. It then maps each row in turn and closes the statement in a
 * finally block. As a Function1 it can be handed to code that supplies the connection.
 */
package app.ui2;



import com.bumptech.glide.c_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class ReminderQuery implements Function1 {
    /**
     * Bound to the only query parameter and compared with the reminder column; it decides only
     * rows whose interval is One Time or NULL, since every other interval already passes.
     */
    public final long timestamp;

    public ReminderQuery(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object _conn) {
        final long timestamp = this.timestamp;
        final SQLiteConnection _db = (SQLiteConnection) _conn;
        // Example with timestamp 1000: reminder 900 with One Time is excluded, reminder 900 with
        // Monthly is kept, reminder 1200 with One Time is kept, and reminder 0 is excluded
        // whatever its interval. A NULL interval fails the != test, so such a row needs reminder
        // >= timestamp.
        final String _sql = "SELECT * FROM incomeexpense WHERE reminder>0 AND (reminder >= ? OR reminderInterval !='One Time')  AND isDeleted =0 ORDER BY date DESC";
        final SQLiteStatement _stmt = _db.prepare(_sql);
        try {
            _stmt.bindLong(1, timestamp);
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
            // The list is never null; it stays empty when no row matches.
            final ArrayList<EntryRecord> _result = new ArrayList<EntryRecord>();
            // Each step moves to the next row until none remain, so every matching row becomes one
            // record in query order.
            while (_stmt.step()) {
                final EntryRecord _item;
                // As with the text columns below, a SQL NULL text value becomes null, while
                // numeric columns are read without a null check.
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
                // Arguments follow the constructor's order, with expense, income and notes placed
                // before date.
                _item = new EntryRecord(_tmp_1, _tmp_2, _tmp_3, _tmp, _tmp_4, _tmp_5, _tmp_6, _tmp_7, _tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_13, _tmp_14);
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                // The id is set after construction and narrowed from long to int.
                _item.id = (int) _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The statement is released even if a read or a mapping step throws.
            _stmt.close();
        }
    }
}
