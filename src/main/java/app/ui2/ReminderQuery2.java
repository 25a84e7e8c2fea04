/*
 * Reads reminder-related transactions from an open SQLite connection. It returns every
 * incomeexpense row not marked deleted whose reminder column equals reminder, or whose
 * reminderInterval equals any of four given strings, newest date first. invoke prepares the
 * statement, binds the five parameters in order and records a value per column name before the
 * loop. It then steps through the rows, building one EntryRecord per row. The statement is closed
 * in a finally block whether reading finishes or throws.
 */
package app.ui2;


import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

public final class ReminderQuery2 implements Function1 {
    /**
     * reminder is bound to placeholder 1 and interval1 to interval4 to placeholders 2 to 5, in
     * that order.
     */
    public final long reminder;
    public final String interval1;
    public final String interval2;
    public final String interval3;
    public final String interval4;

    public ReminderQuery2(long reminder, String interval1, String interval2, String interval3, String interval4) {
        this.reminder = reminder;
        this.interval1 = interval1;
        this.interval2 = interval2;
        this.interval3 = interval3;
        this.interval4 = interval4;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection _connection2 = (SQLiteConnection) _connection;
        long _rv = reminder;

        // The reminder test and the interval tests are wrapped in one group so that isDeleted = 0
        // applies to both. Because AND binds tighter than OR, removing the outer parentheses would
        // let a deleted row with a matching reminder through.
        String _sql = "SELECT * FROM incomeexpense WHERE (reminder= ? OR (reminderInterval=? OR reminderInterval=? OR reminderInterval=? OR reminderInterval=?))  AND isDeleted =0 ORDER BY date DESC";
        final SQLiteStatement _stmt = _connection2.prepare(_sql);
        try {
            // SQLite placeholders are numbered from 1, so the first ? takes reminder.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, _rv);
            _argIndex = 2;
            // A null interval is bound as SQL NULL, and reminderInterval = NULL is never true, so
            // that placeholder then matches no row.
            if (interval1 == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, interval1);
            }
            _argIndex = 3;
            if (interval2 == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, interval2);
            }
            _argIndex = 4;
            if (interval3 == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, interval3);
            }
            _argIndex = 5;
            if (interval4 == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, interval4);
            }
            final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt, "id");
            final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt, "date");
            final int _columnIndexOfExpense = com.bumptech.glide.c_2.m(_stmt, "expense");
            final int _columnIndexOfIncome = com.bumptech.glide.c_2.m(_stmt, "income");
            final int _columnIndexOfNotes = com.bumptech.glide.c_2.m(_stmt, "notes");
            final int _columnIndexOfBill = com.bumptech.glide.c_2.m(_stmt, "bill");
            final int _columnIndexOfCategory = com.bumptech.glide.c_2.m(_stmt, "category");
            final int _columnIndexOfIcon = com.bumptech.glide.c_2.m(_stmt, "icon");
            final int _columnIndexOfSubcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
            final int _columnIndexOfPaymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
            final int _columnIndexOfReminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
            final int _columnIndexOfReminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
            final int _columnIndexOfReminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
            final int _columnIndexOfAccounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
            final int _columnIndexOfIsDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
            final int _columnIndexOfDeletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
            // With no matching rows the loop never runs, and an empty list is returned rather than
            // null.
            final List<EntryRecord> _result = new ArrayList<EntryRecord>();
            while (_stmt.step()) {
                final EntryRecord _item;
                final double _tmpExpense;
                // Numeric columns are read as primitives without a NULL check, and under SQLite's
                // conversion rules a NULL comes back as 0 or 0.0.
                _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                final double _tmpIncome;
                _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                final String _tmpNotes;
                // Text columns are checked for NULL first so they map to Java null in the record.
                if (_stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                }
                final long _tmpDate;
                _tmpDate = _stmt.getLong(_columnIndexOfDate);
                final String _tmpBill;
                if (_stmt.isNull(_columnIndexOfBill)) {
                    _tmpBill = null;
                } else {
                    _tmpBill = _stmt.getText(_columnIndexOfBill);
                }
                final String _tmpCategory;
                if (_stmt.isNull(_columnIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                }
                final String _tmpIcon;
                if (_stmt.isNull(_columnIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _stmt.getText(_columnIndexOfIcon);
                }
                final String _tmpSubcategory;
                if (_stmt.isNull(_columnIndexOfSubcategory)) {
                    _tmpSubcategory = null;
                } else {
                    _tmpSubcategory = _stmt.getText(_columnIndexOfSubcategory);
                }
                final String _tmpPaymentMethod;
                if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                    _tmpPaymentMethod = null;
                } else {
                    _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
                }
                final long _tmpReminder;
                _tmpReminder = _stmt.getLong(_columnIndexOfReminder);
                final String _tmpReminderInterval;
                if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                    _tmpReminderInterval = null;
                } else {
                    _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
                }
                final long _tmpReminderEntryDate;
                _tmpReminderEntryDate = _stmt.getLong(_columnIndexOfReminderEntryDate);
                final String _tmpAccounts;
                if (_stmt.isNull(_columnIndexOfAccounts)) {
                    _tmpAccounts = null;
                } else {
                    _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
                }
                final long _tmpIsDeleted;
                _tmpIsDeleted = _stmt.getLong(_columnIndexOfIsDeleted);
                final long _tmpDeletedDate;
                _tmpDeletedDate = _stmt.getLong(_columnIndexOfDeletedDate);
                // The constructor takes the values in its own order, not the SELECT column order.
                // id is not among them and is assigned after construction.
                _item = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
                final int _tmpId;
                // The id is read as a long and narrowed to int, so a value above Integer.MAX_VALUE
                // wraps: 2147483648 becomes -2147483648.
                _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the prepared statement even when binding or reading
            // throws.
            _stmt.close();
        }
    }
}
