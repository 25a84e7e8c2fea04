/*
 * Turns one SQL read into a reusable function object: given a SQLite connection, it prepares a
 * statement, binds the stored arguments, steps through the rows and hands back a Java result. The
 * kind fixed at construction picks the branch in invoke. Some branches collect EntryRecord lists,
 * some read one double, one builds CategoryTotal pairs, and any unlisted kind runs a fixed search
 * over the notebook table that yields LabeledTime items. Every listed kind binds startDate and
 * endDate to placeholders 1 and 2 and the elements of params from position 3 on. All fields are
 * final, and each call prepares and closes its own statement.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// Runs one of the report queries on a connection; kind selects which query and result mapping is used.
public final class ReportQuery implements Function1 {
    /**
     * For kinds 0 to 16 this is the statement text that gets prepared. In the default branch it is
     * not SQL at all: it becomes the LIKE pattern bound to placeholder 1 of a fixed query. Its
     * meaning therefore depends on kind.
     */
    public final String sql;
    /**
     * Bound with bindLong, so it is compared as a 64-bit integer. It goes to placeholder 1 for
     * kinds 0 to 16 and to placeholder 2 in the default branch, where it is the lower bound of an
     * inclusive BETWEEN.
     */
    public final long startDate;
    /**
     * Upper bound matching startDate. It goes to placeholder 2 for kinds 0 to 16 and to
     * placeholder 3 in the default branch.
     */
    public final long endDate;
    /**
     * Typed as Serializable because branches cast it differently: kinds 0 to 16 cast it to
     * String[] and the default branch casts it to String. A value of the wrong type throws
     * ClassCastException at that cast, before any statement is prepared. Null passes both casts.
     */
    public final Serializable params;
    /**
     * Values 0 to 16 select a listed branch. Every other int, including negatives, falls to the
     * default notebook search.
     */
    public final int kind;

    /**
     * Only stores its arguments and checks none of them. The SQL is not examined and params is not
     * cast until invoke runs, so a bad combination only fails at call time.
     */
    public ReportQuery(String sql, long startDate, long endDate, Serializable params, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.startDate = startDate;
        this.endDate = endDate;
        this.params = params;
    }

    /**
     * Reached only through kind 8. Columns are read by position, not name, so the SQL must put the
     * name at column 0 and the numeric total at column 1. Rows keep the order the statement
     * returns them in.
     */
    private final Object queryCategoryTotals(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        // A null params is accepted here. It only changes how placeholder 3 is bound below.
        final String[] _params = (String[]) params;
        final long _start = startDate;
        final long _end = endDate;
        // prepare sits outside the try, so if it throws there is no statement for the finally
        // block to close.
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            // Placeholder indexes are 1-based, so the two dates take the first two slots in the
            // SQL text.
            _stmt.bindLong(1, _start);
            _stmt.bindLong(2, _end);
            // The counter continues after the two dates. For params {"Food", null, "Cash"}, index
            // 3 gets "Food", index 4 gets NULL and index 5 gets "Cash".
            int _argIndex = 3;
            // A null array binds one NULL at index 3. An empty array binds nothing past index 2,
            // so these two inputs are not treated the same.
            if (_params == null) {
                _stmt.bindNull(3);
            } else {
                for (String _item : _params) {
                    // A null element is bound as SQL NULL, so the array may contain null entries.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
            }
            // Filled in the order step() produces rows, and left empty when there are none.
            final List<CategoryTotal> _result = new ArrayList<CategoryTotal>();
            while (_stmt.step()) {
                final String _tmpName;
                // The name column is checked for NULL before reading, so a NULL name becomes a
                // Java null in the CategoryTotal.
                if (_stmt.isNull(0)) {
                    _tmpName = null;
                } else {
                    _tmpName = _stmt.getText(0);
                }
                final double _tmpTotal;
                // The total column has no NULL check and is read straight as a double.
                _tmpTotal = _stmt.getDouble(1);
                _result.add(new CategoryTotal(_tmpName, _tmpTotal));
            }
            // Returned typed as Object because this value is passed back unchanged from invoke.
            return _result;
        } finally {
            // Runs on a normal return and also when binding, stepping or reading throws, so the
            // statement is released on every path after prepare succeeds.
            _stmt.close();
        }
    }

    /**
     * Reached only through kind 9. It reads column 0 of the first row only. Any further rows the
     * SQL produces are never stepped to.
     */
    private final Object queryTotalExpense(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        final String[] _params = (String[]) params;
        final long _start = startDate;
        final long _end = endDate;
        // Preparing a new statement on every call keeps repeated invocations from sharing any
        // cursor state.
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.bindLong(1, _start);
            _stmt.bindLong(2, _end);
            // Arguments after the date range use the same scheme as the other branches: params
            // elements go to 3, 4, 5 and so on, in array order.
            int _argIndex = 3;
            if (_params == null) {
                _stmt.bindNull(3);
            } else {
                for (String _item : _params) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
            }
            final double _result;
            // step() returning false means no row, and the result falls back to 0.0. An empty
            // result and a real zero are therefore indistinguishable to the caller.
            if (_stmt.step()) {
                final double _tmp;
                _tmp = _stmt.getDouble(0);
                _result = _tmp;
            } else {
                _result = 0.0;
            }
            // The primitive double is autoboxed to Double to fit the Object return type.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reached only through kind 10. Each row is mapped to an EntryRecord by column name, so column
     * order in the SQL does not matter, but every named column must be present.
     */
    private final Object queryExpenses(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        final String[] _params = (String[]) params;
        final long _start = startDate;
        final long _end = endDate;
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.bindLong(1, _start);
            _stmt.bindLong(2, _end);
            int _argIndex = 3;
            if (_params == null) {
                _stmt.bindNull(3);
            } else {
                for (String _item : _params) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
            }
            // The integers obtained here for each column name are the positions used by every read
            // in the loop below. They are computed once per call, not once per row.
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
            // One EntryRecord is added per row, in row order. The list is empty when no row
            // matches.
            final List<EntryRecord> _result = new ArrayList<EntryRecord>();
            while (_stmt.step()) {
                final EntryRecord _item_1;
                final long _tmpDate;
                // The date column is read first, yet it is the fourth constructor argument further
                // down.
                _tmpDate = _stmt.getLong(_columnIndexOfDate);
                final double _tmpExpense;
                // The expense and income columns are read as doubles with no NULL check, unlike
                // the text columns.
                _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                final double _tmpIncome;
                _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                final String _tmpNotes;
                // Each text column is checked with isNull first, so SQL NULL reaches the record as
                // Java null rather than as a string.
                if (_stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                }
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
                // reminder is read as a long, not as a boolean.
                _tmpReminder = _stmt.getLong(_columnIndexOfReminder);
                final String _tmpReminderInterval;
                if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                    _tmpReminderInterval = null;
                } else {
                    _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
                }
                final long _tmpReminderEntryDate;
                // reminderEntryDate, isDeleted and deletedDate are the remaining integer columns,
                // all read without a NULL check.
                _tmpReminderEntryDate = _stmt.getLong(_columnIndexOfReminderEntryDate);
                final String _tmpAccounts;
                if (_stmt.isNull(_columnIndexOfAccounts)) {
                    _tmpAccounts = null;
                } else {
                    _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
                }
                final long _tmpIsDeleted;
                // The isDeleted flag stays a long in the record. No conversion to boolean happens
                // here.
                _tmpIsDeleted = _stmt.getLong(_columnIndexOfIsDeleted);
                final long _tmpDeletedDate;
                _tmpDeletedDate = _stmt.getLong(_columnIndexOfDeletedDate);
                // The argument order is expense, income, notes, date, then the rest in read order.
                // Moving date back to first position would shift every following argument.
                _item_1 = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                final int _tmpId;
                // The narrowing cast keeps only the low 32 bits. For example, a stored id of
                // 4294967297 becomes 1.
                _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                // The id is written to the record after construction because the constructor takes
                // no id parameter.
                _item_1.id = _tmpId;
                _result.add(_item_1);
            }
            // Returns the list even when it is empty. Nothing here returns null.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reached only through kind 11. It has the same single-value shape as kind 9: first column of
     * the first row, or 0.0 when there is no row.
     */
    private final Object queryTotalIncome(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        final String[] _params = (String[]) params;
        final long _start = startDate;
        final long _end = endDate;
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.bindLong(1, _start);
            _stmt.bindLong(2, _end);
            int _argIndex = 3;
            // With params null, only index 3 is bound, to NULL. Any later placeholders in the SQL
            // are left unbound by this code.
            if (_params == null) {
                _stmt.bindNull(3);
            } else {
                for (String _item : _params) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
            }
            final double _result;
            // Only one step() call is made, so the statement is closed in the finally block with
            // any remaining rows unread.
            if (_stmt.step()) {
                final double _tmp;
                _tmp = _stmt.getDouble(0);
                _result = _tmp;
            } else {
                _result = 0.0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reached only through kind 12. The row mapping is the same as kind 10. Only the SQL stored in
     * the sql field decides which rows arrive.
     */
    private final Object queryIncomes(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        final String[] _params = (String[]) params;
        final long _start = startDate;
        final long _end = endDate;
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.bindLong(1, _start);
            _stmt.bindLong(2, _end);
            int _argIndex = 3;
            if (_params == null) {
                _stmt.bindNull(3);
            } else {
                for (String _item : _params) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
            }
            // The sixteen name lookups run before the first step(), so the names must match the
            // result columns of whatever SQL was supplied.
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
            final List<EntryRecord> _result = new ArrayList<EntryRecord>();
            // The loop ends as soon as step() returns false, and every row up to then is
            // collected.
            while (_stmt.step()) {
                final EntryRecord _item_1;
                final long _tmpDate;
                _tmpDate = _stmt.getLong(_columnIndexOfDate);
                final double _tmpExpense;
                _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                final double _tmpIncome;
                _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                final String _tmpNotes;
                if (_stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                }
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
                // The constructor receives fifteen values. The id read below is the sixteenth
                // column and is set separately.
                _item_1 = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                final int _tmpId;
                // The same 32-bit truncation applies here as in the other list branches.
                _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                _item_1.id = _tmpId;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reached only through kind 13, with the same binding and EntryRecord mapping as kind 10.
     */
    private final Object queryExpensesByAccount(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        final String[] _params = (String[]) params;
        final long _start = startDate;
        final long _end = endDate;
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.bindLong(1, _start);
            _stmt.bindLong(2, _end);
            int _argIndex = 3;
            // The null and empty cases differ here as well: null binds NULL at index 3, while an
            // empty array leaves index 3 untouched.
            if (_params == null) {
                _stmt.bindNull(3);
            } else {
                for (String _item : _params) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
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
            final List<EntryRecord> _result = new ArrayList<EntryRecord>();
            // Each step() moves to the next row, and all reads in the body refer to that current
            // row.
            while (_stmt.step()) {
                final EntryRecord _item_1;
                final long _tmpDate;
                _tmpDate = _stmt.getLong(_columnIndexOfDate);
                final double _tmpExpense;
                _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                final double _tmpIncome;
                _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                final String _tmpNotes;
                if (_stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                }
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
                // date is passed fourth, after expense, income and notes, even though it was read
                // first.
                _item_1 = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                final int _tmpId;
                // The id is truncated to int before being stored on the record.
                _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                _item_1.id = _tmpId;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reached only through kind 14, with the same mapping as kind 10.
     */
    private final Object queryExpensesByCategory(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        final String[] _params = (String[]) params;
        final long _start = startDate;
        final long _end = endDate;
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.bindLong(1, _start);
            _stmt.bindLong(2, _end);
            int _argIndex = 3;
            if (_params == null) {
                _stmt.bindNull(3);
            } else {
                // Element order in params fixes placeholder order. Reordering the array reorders
                // which value meets which placeholder.
                for (String _item : _params) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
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
            final List<EntryRecord> _result = new ArrayList<EntryRecord>();
            while (_stmt.step()) {
                final EntryRecord _item_1;
                final long _tmpDate;
                _tmpDate = _stmt.getLong(_columnIndexOfDate);
                final double _tmpExpense;
                _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                final double _tmpIncome;
                _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                final String _tmpNotes;
                if (_stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                }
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
                // One record per row, built only after every column of that row has been read.
                _item_1 = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                final int _tmpId;
                _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                _item_1.id = _tmpId;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reached only through kind 15, with the same mapping as kind 10.
     */
    private final Object queryExpensesByPayment(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        final String[] _params = (String[]) params;
        final long _start = startDate;
        final long _end = endDate;
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.bindLong(1, _start);
            _stmt.bindLong(2, _end);
            int _argIndex = 3;
            if (_params == null) {
                _stmt.bindNull(3);
            } else {
                // Each element advances the counter, including a null one, so the positions of
                // later elements do not shift.
                for (String _item : _params) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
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
            final List<EntryRecord> _result = new ArrayList<EntryRecord>();
            while (_stmt.step()) {
                final EntryRecord _item_1;
                final long _tmpDate;
                _tmpDate = _stmt.getLong(_columnIndexOfDate);
                final double _tmpExpense;
                _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                final double _tmpIncome;
                _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                final String _tmpNotes;
                if (_stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                }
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
                // All fifteen values come from the current row before step() is called again.
                _item_1 = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                final int _tmpId;
                _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                _item_1.id = _tmpId;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reached only through kind 16. It reads column 0 of the first row, or returns 0.0 when there
     * is no row.
     */
    private final Object queryTotalBalance(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        final String[] _params = (String[]) params;
        final long _start = startDate;
        final long _end = endDate;
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.bindLong(1, _start);
            _stmt.bindLong(2, _end);
            int _argIndex = 3;
            if (_params == null) {
                _stmt.bindNull(3);
            } else {
                for (String _item : _params) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
            }
            final double _result;
            // When a row exists, its column 0 is taken as is. No summing across rows happens in
            // Java.
            if (_stmt.step()) {
                final double _tmp;
                _tmp = _stmt.getDouble(0);
                _result = _tmp;
            } else {
                _result = 0.0;
            }
            // The value is returned as a boxed Double.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * object must be a SQLiteConnection, otherwise the cast in the chosen branch throws before any statement
     * is prepared. Each call prepares and closes its own statement, so the same instance can be
     * invoked again.
     */
    @Override
    public final Object invoke(Object object) {
        // Every case either returns from inside its try or throws, so no case falls through to the
        // next one even though there are no break statements.
        switch (kind) {
            // Kind 0 inlines the same bind-and-map steps as queryExpenses and produces a List of
            // EntryRecord.
            case 0: {
                // The cast is the first step, so a non-connection argument fails before anything
                // is prepared.
                SQLiteConnection _connection = (SQLiteConnection) object;
                final String[] _params = (String[]) params;
                final long _start = startDate;
                final long _end = endDate;
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    _stmt.bindLong(1, _start);
                    _stmt.bindLong(2, _end);
                    // Dates take indexes 1 and 2, and params elements continue from 3. For params
                    // {"A"}, index 3 gets "A".
                    int _argIndex = 3;
                    if (_params == null) {
                        _stmt.bindNull(3);
                    } else {
                        for (String _item : _params) {
                            if (_item == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, _item);
                            }
                            _argIndex++;
                        }
                    }
                    // The column positions for this call come from these name lookups and are
                    // reused for every row.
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
                    final List<EntryRecord> _result = new ArrayList<EntryRecord>();
                    // The loop collects rows until step() reports no more.
                    while (_stmt.step()) {
                        final EntryRecord _item_1;
                        final long _tmpDate;
                        _tmpDate = _stmt.getLong(_columnIndexOfDate);
                        final double _tmpExpense;
                        _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                        final double _tmpIncome;
                        _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                        final String _tmpNotes;
                        if (_stmt.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                        }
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
                        // As in the other list branches, date is the fourth argument and the id is
                        // not a constructor argument.
                        _item_1 = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                        final int _tmpId;
                        // The id is cast from long to int, so values above Integer.MAX_VALUE wrap
                        // to negative numbers.
                        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                        _item_1.id = _tmpId;
                        _result.add(_item_1);
                    }
                    // Returning inside try still runs the finally block, which closes the
                    // statement.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 1 is another inline EntryRecord list branch with the same binding scheme.
            case 1: {
                SQLiteConnection _connection = (SQLiteConnection) object;
                final String[] _params = (String[]) params;
                final long _start = startDate;
                final long _end = endDate;
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    _stmt.bindLong(1, _start);
                    _stmt.bindLong(2, _end);
                    int _argIndex = 3;
                    // A null params binds NULL at index 3 and nothing further.
                    if (_params == null) {
                        _stmt.bindNull(3);
                    } else {
                        for (String _item : _params) {
                            if (_item == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, _item);
                            }
                            _argIndex++;
                        }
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
                    final List<EntryRecord> _result = new ArrayList<EntryRecord>();
                    // Rows arrive in the order the SQL defines. No sorting happens in Java.
                    while (_stmt.step()) {
                        final EntryRecord _item_1;
                        final long _tmpDate;
                        _tmpDate = _stmt.getLong(_columnIndexOfDate);
                        final double _tmpExpense;
                        _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                        final double _tmpIncome;
                        _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                        final String _tmpNotes;
                        if (_stmt.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                        }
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
                        // The record is built only after every column has been read for the
                        // current row.
                        _item_1 = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                        final int _tmpId;
                        // The id is truncated to 32 bits, then assigned after construction.
                        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                        _item_1.id = _tmpId;
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 2 is the third inline EntryRecord list branch, matching kinds 0 and 1.
            case 2: {
                SQLiteConnection _connection = (SQLiteConnection) object;
                final String[] _params = (String[]) params;
                final long _start = startDate;
                final long _end = endDate;
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    _stmt.bindLong(1, _start);
                    _stmt.bindLong(2, _end);
                    int _argIndex = 3;
                    if (_params == null) {
                        _stmt.bindNull(3);
                    } else {
                        // Null elements bind as SQL NULL and still advance the index.
                        for (String _item : _params) {
                            if (_item == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, _item);
                            }
                            _argIndex++;
                        }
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
                    final List<EntryRecord> _result = new ArrayList<EntryRecord>();
                    // The body runs once per result row. With no rows, an empty list is returned.
                    while (_stmt.step()) {
                        final EntryRecord _item_1;
                        final long _tmpDate;
                        _tmpDate = _stmt.getLong(_columnIndexOfDate);
                        final double _tmpExpense;
                        _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                        final double _tmpIncome;
                        _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                        final String _tmpNotes;
                        if (_stmt.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                        }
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
                        // Argument order here is expense, income, notes, date, bill, category,
                        // icon, subcategory, paymentMethod, reminder, reminderInterval,
                        // reminderEntryDate, accounts, isDeleted, deletedDate.
                        _item_1 = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                        final int _tmpId;
                        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                        _item_1.id = _tmpId;
                        _result.add(_item_1);
                    }
                    // The list is returned as Object to the caller of invoke.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 3 inlines the single-value read: column 0 of the first row, or 0.0 when the
            // statement yields no row.
            case 3: {
                SQLiteConnection _connection = (SQLiteConnection) object;
                final String[] _params = (String[]) params;
                final long _start = startDate;
                final long _end = endDate;
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    _stmt.bindLong(1, _start);
                    _stmt.bindLong(2, _end);
                    int _argIndex = 3;
                    // The binding is the same as every listed kind: dates at 1 and 2, params from
                    // 3.
                    if (_params == null) {
                        _stmt.bindNull(3);
                    } else {
                        for (String _item : _params) {
                            if (_item == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, _item);
                            }
                            _argIndex++;
                        }
                    }
                    final double _result;
                    // Only the first row is looked at. Rows after it are discarded when the
                    // statement closes.
                    if (_stmt.step()) {
                        final double _tmp;
                        _tmp = _stmt.getDouble(0);
                        _result = _tmp;
                    } else {
                        // No row produces 0.0, so callers cannot tell "nothing matched" apart from
                        // a total of zero.
                        _result = 0.0;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 4 is a second inline single-value branch with the same read and fallback as
            // kind 3.
            case 4: {
                SQLiteConnection _connection = (SQLiteConnection) object;
                final String[] _params = (String[]) params;
                final long _start = startDate;
                final long _end = endDate;
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    _stmt.bindLong(1, _start);
                    _stmt.bindLong(2, _end);
                    int _argIndex = 3;
                    if (_params == null) {
                        _stmt.bindNull(3);
                    } else {
                        for (String _item : _params) {
                            if (_item == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, _item);
                            }
                            _argIndex++;
                        }
                    }
                    final double _result;
                    // A single step() decides between the row's value and the 0.0 fallback.
                    if (_stmt.step()) {
                        final double _tmp;
                        _tmp = _stmt.getDouble(0);
                        _result = _tmp;
                    } else {
                        _result = 0.0;
                    }
                    // Autoboxed to Double on return.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 5 is a fourth inline EntryRecord list branch.
            case 5: {
                SQLiteConnection _connection = (SQLiteConnection) object;
                final String[] _params = (String[]) params;
                final long _start = startDate;
                final long _end = endDate;
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    _stmt.bindLong(1, _start);
                    _stmt.bindLong(2, _end);
                    int _argIndex = 3;
                    if (_params == null) {
                        _stmt.bindNull(3);
                    } else {
                        for (String _item : _params) {
                            if (_item == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, _item);
                            }
                            _argIndex++;
                        }
                    }
                    // The lookups are by name, so the SQL may list these columns in any order.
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
                    final List<EntryRecord> _result = new ArrayList<EntryRecord>();
                    while (_stmt.step()) {
                        final EntryRecord _item_1;
                        final long _tmpDate;
                        _tmpDate = _stmt.getLong(_columnIndexOfDate);
                        final double _tmpExpense;
                        _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                        final double _tmpIncome;
                        _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                        final String _tmpNotes;
                        // A NULL notes value becomes Java null. The same guard is used for every
                        // text column.
                        if (_stmt.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                        }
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
                        _item_1 = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                        final int _tmpId;
                        // The long id is narrowed to int, and only the low 32 bits survive.
                        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                        _item_1.id = _tmpId;
                        _result.add(_item_1);
                    }
                    // The result is never null. It is empty when no row matches.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 6 is another single-value branch: first row's column 0, or 0.0.
            case 6: {
                SQLiteConnection _connection = (SQLiteConnection) object;
                final String[] _params = (String[]) params;
                final long _start = startDate;
                final long _end = endDate;
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    _stmt.bindLong(1, _start);
                    _stmt.bindLong(2, _end);
                    int _argIndex = 3;
                    if (_params == null) {
                        _stmt.bindNull(3);
                    } else {
                        for (String _item : _params) {
                            if (_item == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, _item);
                            }
                            _argIndex++;
                        }
                    }
                    final double _result;
                    // False from step() means the statement produced no row at all.
                    if (_stmt.step()) {
                        final double _tmp;
                        _tmp = _stmt.getDouble(0);
                        _result = _tmp;
                    } else {
                        _result = 0.0;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 7 is the last inline single-value branch, the same as kinds 3, 4 and 6.
            case 7: {
                SQLiteConnection _connection = (SQLiteConnection) object;
                final String[] _params = (String[]) params;
                final long _start = startDate;
                final long _end = endDate;
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    _stmt.bindLong(1, _start);
                    _stmt.bindLong(2, _end);
                    int _argIndex = 3;
                    if (_params == null) {
                        _stmt.bindNull(3);
                    } else {
                        for (String _item : _params) {
                            if (_item == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, _item);
                            }
                            _argIndex++;
                        }
                    }
                    final double _result;
                    // The value comes from column 0 by position, so the SQL must put the number
                    // first.
                    if (_stmt.step()) {
                        final double _tmp;
                        _tmp = _stmt.getDouble(0);
                        _result = _tmp;
                    } else {
                        _result = 0.0;
                    }
                    // The double is returned boxed, with 0.0 when there was no row.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kinds 8 to 16 hand the uncast argument to private methods, which do the connection
            // cast themselves. Their bodies follow the same bind, step and close steps as the
            // inline branches.
            case 8: return queryCategoryTotals(object);
            // Kinds 9, 11 and 16 return a single boxed double, and kinds 10 and 12 to 15 return
            // EntryRecord lists.
            case 9: return queryTotalExpense(object);
            case 10: return queryExpenses(object);
            case 11: return queryTotalIncome(object);
            case 12: return queryIncomes(object);
            case 13: return queryExpensesByAccount(object);
            case 14: return queryExpensesByCategory(object);
            case 15: return queryExpensesByPayment(object);
            case 16: return queryTotalBalance(object);
            // This branch ignores sql as statement text and runs its own fixed query. Any kind
            // outside 0 to 16 lands here.
            default: {
                SQLiteConnection _connection = (SQLiteConnection) object;
                // There are five placeholders: 1 is the LIKE pattern, 2 and 3 are the inclusive
                // date range, and 4 and 5 feed the two CASE sort keys. With 'date_ascending', the
                // first CASE yields date and the second yields NULL for every row, so rows sort by
                // date ascending; 'date_descending' reverses this. Any other value, or NULL, makes
                // both keys NULL for every row, so this clause imposes no order.
                final String _sql = "SELECT * FROM notebook WHERE note LIKE ?  AND date BETWEEN  ? AND ?  " +
                        " ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ";
                // The pattern is bound as given and nothing adds wildcards. "food" without a %
                // only matches notes equal to it; ASCII letters in SQLite's LIKE match regardless
                // of case.
                final String _keyword = sql;
                // Here params is cast to String, not String[]. An array stored with a default kind
                // throws ClassCastException at this line.
                final String _orderBy = (String) params;
                final long _start = startDate;
                final long _end = endDate;
                // The fixed text is prepared on every call, and the statement is closed in the
                // finally block below.
                SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // A null keyword binds NULL, and note LIKE NULL is never true, so the query
                    // returns no rows.
                    if (_keyword == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, _keyword);
                    }
                    // BETWEEN includes both ends. If start is greater than end, for example 100
                    // and 50, nothing matches.
                    _stmt.bindLong(2, _start);
                    _stmt.bindLong(3, _end);
                    // The sort option is bound twice, once for each CASE branch.
                    if (_orderBy == null) {
                        _stmt.bindNull(4);
                    } else {
                        _stmt.bindText(4, _orderBy);
                    }
                    // The second check binds the same value to index 5, so both CASE expressions
                    // compare against one sort option.
                    if (_orderBy == null) {
                        _stmt.bindNull(5);
                    } else {
                        _stmt.bindText(5, _orderBy);
                    }
                    // Only four columns are looked up by name. Any other columns that SELECT *
                    // returns are not read.
                    final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt, "id");
                    final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt, "date");
                    final int _columnIndexOfNote = com.bumptech.glide.c_2.m(_stmt, "note");
                    final int _columnIndexOfCompleted = com.bumptech.glide.c_2.m(_stmt, "completed");
                    final List<LabeledTime> _result = new ArrayList<LabeledTime>();
                    // One LabeledTime is added per row, in the order the ORDER BY produces.
                    while (_stmt.step()) {
                        final LabeledTime _item;
                        final long _tmpDate;
                        // date is read without a NULL check, while note and completed are guarded.
                        _tmpDate = _stmt.getLong(_columnIndexOfDate);
                        final String _tmpNote;
                        if (_stmt.isNull(_columnIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _stmt.getText(_columnIndexOfNote);
                        }
                        final String _tmpCompleted;
                        // completed is read as text, not as a number or boolean.
                        if (_stmt.isNull(_columnIndexOfCompleted)) {
                            _tmpCompleted = null;
                        } else {
                            _tmpCompleted = _stmt.getText(_columnIndexOfCompleted);
                        }
                        // The LabeledTime constructor takes note, completed and date, which is
                        // not the order they are read in. The id is assigned after construction
                        // rather than passed in.
                        _item = new LabeledTime(_tmpNote, _tmpCompleted, _tmpDate);
                        final int _tmpId;
                        // The id is narrowed from long to int, keeping only the low 32 bits, and
                        // set on the item after construction.
                        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    // Returns an empty list when no note matches the pattern and the date range.
                    return _result;
                } finally {
                    // Closes the statement after the last row is read, or after any exception
                    // thrown in the try.
                    _stmt.close();
                }
            }
        }
    }
}
