/*
 * Runs one of several SQL statements on a SQLiteConnection passed to invoke, with fromDate and
 * toDate bound as the two BETWEEN parameters of every statement. The constructor fixes the range
 * and a kind, and invoke switches on kind to pick the statement. The statements list incomeexpense
 * rows as EntryRecord objects, delete rows in the range, count rows per account as NamedAmount2
 * values, or count completed or pending notebook entries. Each branch prepares, binds, steps and
 * reads inside a try whose finally closes the statement, so the returned list or number is fully
 * built before the statement is released.
 */
package app.ui2;


import androidx.room.util.SQLiteConnectionUtil;
import com.bumptech.glide.c_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

/**
 * Database queries over a date range run on a given connection; each closes its statement when done.
 */
public final class DateRangeQueryTask implements Function1 {
    /**
     * Selects the statement in invoke: 0 gives live rows newest first, 1 deletes, 2 gives live
     * rows oldest first, 3 gives per-account counts, 4 gives all rows including flagged ones, 5
     * counts completed notebook entries, and anything else counts pending ones.
     */
    public final int kind;
    /**
     * Lower bound of the date range, bound to the first placeholder; BETWEEN is inclusive, so a
     * row whose date equals fromDate is included.
     */
    public final long fromDate;
    /**
     * Upper bound, bound to the second placeholder and also inclusive; if it is below fromDate,
     * BETWEEN matches nothing, so the list branches return empty lists, the delete changes no rows
     * and the counts are 0.
     */
    public final long toDate;

    /**
     * No check ties fromDate to toDate; the pair is used as given in every branch.
     */
    public DateRangeQueryTask(long fromDate, long toDate, int kind) {
        this.kind = kind;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a SQLiteConnection; any other object makes this cast throw
        // ClassCastException before a statement is prepared.
        final SQLiteConnection connection = (SQLiteConnection) o;
        switch (kind) {
            case 0: {

                // isDeleted =0 keeps only rows not flagged as deleted, and ORDER BY date DESC puts
                // the latest date at index 0 of the returned list.
                final SQLiteStatement statement = connection.prepare("SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND isDeleted =0 ORDER BY date DESC");
                try {

                    // Placeholder numbering is 1-based: index 1 is the lower bound and index 2 the
                    // upper, matching their order in BETWEEN ? AND ?.
                    statement.bindLong(1, this.fromDate);
                    statement.bindLong(2, this.toDate);
                    // Each named column is looked up once before the loop, and the resulting
                    // numbers are reused as column positions for every row, so the per-row reads
                    // rely on these results rather than on fixed positions.
                    final int index_id = c_2.m(statement, "id");
                    final int index_date = c_2.m(statement, "date");
                    final int index_expense = c_2.m(statement, "expense");
                    final int index_income = c_2.m(statement, "income");
                    final int index_notes = c_2.m(statement, "notes");
                    final int index_bill = c_2.m(statement, "bill");
                    final int index_category = c_2.m(statement, "category");
                    final int index_icon = c_2.m(statement, "icon");
                    final int index_subcategory = c_2.m(statement, "subcategory");
                    final int index_paymentMethod = c_2.m(statement, "paymentMethod");
                    final int index_reminder = c_2.m(statement, "reminder");
                    final int index_reminderInterval = c_2.m(statement, "reminderInterval");
                    final int index_reminderEntryDate = c_2.m(statement, "reminderEntryDate");
                    final int index_accounts = c_2.m(statement, "accounts");
                    // isDeleted and deletedDate are looked up and read into every record even
                    // though the WHERE clause has already fixed isDeleted to 0 in this branch.
                    final int index_isDeleted = c_2.m(statement, "isDeleted");
                    final int index_deletedDate = c_2.m(statement, "deletedDate");
                    final List<EntryRecord> list = new ArrayList<>();
                    // step advances to the next result row and returns false after the last one;
                    // with no matching rows the loop body never runs and an empty list is
                    // returned, never null.
                    while (statement.step()) {
                        final EntryRecord item;
                        final long _tmpDate;
                        // The long and double columns are read with no isNull branch; only the
                        // text columns below can come out as null.
                        _tmpDate = statement.getLong( index_date);
                        final double _tmpExpense;
                        _tmpExpense = statement.getDouble(index_expense);
                        final double _tmpIncome;
                        _tmpIncome = statement.getDouble(index_income);
                        final String _tmpNotes;
                        // Each text column is tested with isNull first, so a SQL NULL becomes a
                        // Java null instead of being read as text.
                        if (statement.isNull(index_notes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = statement.getText(index_notes);
                        }
                        final String _tmpBill;
                        if (statement.isNull(index_bill)) {
                            _tmpBill = null;
                        } else {
                            _tmpBill = statement.getText(index_bill);
                        }
                        final String _tmpCategory;
                        if (statement.isNull(index_category)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = statement.getText( index_category);
                        }
                        final String _tmpIcon;
                        if (statement.isNull(index_icon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = statement.getText(index_icon);
                        }
                        final String _tmpSubcategory;
                        if (statement.isNull(index_subcategory)) {
                            _tmpSubcategory = null;
                        } else {
                            _tmpSubcategory = statement.getText( index_subcategory);
                        }
                        final String _tmpPaymentMethod;
                        if (statement.isNull(index_paymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = statement.getText( index_paymentMethod);
                        }
                        final long _tmpReminder;
                        _tmpReminder = statement.getLong(index_reminder);
                        final String _tmpReminderInterval;
                        if (statement.isNull(index_reminderInterval)) {
                            _tmpReminderInterval = null;
                        } else {
                            _tmpReminderInterval = statement.getText(index_reminderInterval);
                        }
                        final long _tmpReminderEntryDate;
                        _tmpReminderEntryDate = statement.getLong(index_reminderEntryDate);
                        final String _tmpAccounts;
                        if (statement.isNull(index_accounts)) {
                            _tmpAccounts = null;
                        } else {
                            _tmpAccounts = statement.getText(index_accounts);
                        }
                        final long _tmpIsDeleted;
                        _tmpIsDeleted = statement.getLong(index_isDeleted);
                        final long _tmpDeletedDate;
                        _tmpDeletedDate = statement.getLong(index_deletedDate);
                        // The constructor's argument order differs from the column order: expense
                        // and income come first, date is the fourth argument, and isDeleted and
                        // deletedDate come last.
                        item = new EntryRecord( _tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                        // The id is set after construction and narrowed from long to int; the cast
                        // keeps only the low 32 bits, so an id of 4294967297 would become 1.
                        item.id = (int) (statement.getLong(index_id));
                        list.add(item);
                    }

                    // Returning from inside try still runs the finally block; the list holds
                    // EntryRecord objects built from values already read, so closing the statement
                    // afterwards does not affect the result.
                    return list;
                } finally {
                    // Closing in finally releases the statement on every exit, including an
                    // exception thrown by a bind, a lookup or a read.
                    statement.close();
                }
            }

            case 1: {
                // Unlike the list queries, this statement has no isDeleted filter, so rows already
                // flagged as deleted are removed from the table as well.
                final SQLiteStatement statement = connection.prepare("DELETE FROM incomeexpense WHERE date BETWEEN  ? AND ? ");
                try {

                    statement.bindLong(1, this.fromDate);
                    statement.bindLong(2, this.toDate);
                    // A DELETE yields no result rows, so a single step executes it and its return
                    // value is ignored.
                    statement.step();

                    // The value read from the connection by getTotalChangedRows right after the
                    // step is returned as the task's result.
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            case 2: {

                // Same filter as kind 0 but ORDER BY date ASC, so the earliest date in the range
                // is at index 0 of the list.
                final SQLiteStatement statement = connection.prepare("SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND isDeleted =0 ORDER BY date ASC");
                try {

                    statement.bindLong(1, this.fromDate);
                    statement.bindLong(2, this.toDate);
                    // The column lookups and the row mapping below repeat kind 0 exactly; a change
                    // to the incomeexpense columns or to the EntryRecord constructor has to be
                    // made in kind 0, kind 2 and kind 4 alike.
                    final int index_id = c_2.m(statement, "id");
                    final int index_date = c_2.m(statement, "date");
                    final int index_expense = c_2.m(statement, "expense");
                    final int index_income = c_2.m(statement, "income");
                    final int index_notes = c_2.m(statement, "notes");
                    final int index_bill = c_2.m(statement, "bill");
                    final int index_category = c_2.m(statement, "category");
                    final int index_icon = c_2.m(statement, "icon");
                    final int index_subcategory = c_2.m(statement, "subcategory");
                    final int index_paymentMethod = c_2.m(statement, "paymentMethod");
                    final int index_reminder = c_2.m(statement, "reminder");
                    final int index_reminderInterval = c_2.m(statement, "reminderInterval");
                    final int index_reminderEntryDate = c_2.m(statement, "reminderEntryDate");
                    final int index_accounts = c_2.m(statement, "accounts");
                    final int index_isDeleted = c_2.m(statement, "isDeleted");
                    final int index_deletedDate = c_2.m(statement, "deletedDate");
                    final List<EntryRecord> list = new ArrayList<>();
                    while (statement.step()) {
                        final EntryRecord item;
                        final long _tmpDate;
                        _tmpDate = statement.getLong( index_date);
                        final double _tmpExpense;
                        _tmpExpense = statement.getDouble(index_expense);
                        final double _tmpIncome;
                        _tmpIncome = statement.getDouble(index_income);
                        final String _tmpNotes;
                        if (statement.isNull(index_notes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = statement.getText(index_notes);
                        }
                        final String _tmpBill;
                        if (statement.isNull(index_bill)) {
                            _tmpBill = null;
                        } else {
                            _tmpBill = statement.getText(index_bill);
                        }
                        final String _tmpCategory;
                        if (statement.isNull(index_category)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = statement.getText( index_category);
                        }
                        final String _tmpIcon;
                        if (statement.isNull(index_icon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = statement.getText(index_icon);
                        }
                        final String _tmpSubcategory;
                        if (statement.isNull(index_subcategory)) {
                            _tmpSubcategory = null;
                        } else {
                            _tmpSubcategory = statement.getText( index_subcategory);
                        }
                        final String _tmpPaymentMethod;
                        if (statement.isNull(index_paymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = statement.getText( index_paymentMethod);
                        }
                        final long _tmpReminder;
                        _tmpReminder = statement.getLong(index_reminder);
                        final String _tmpReminderInterval;
                        if (statement.isNull(index_reminderInterval)) {
                            _tmpReminderInterval = null;
                        } else {
                            _tmpReminderInterval = statement.getText(index_reminderInterval);
                        }
                        final long _tmpReminderEntryDate;
                        _tmpReminderEntryDate = statement.getLong(index_reminderEntryDate);
                        final String _tmpAccounts;
                        if (statement.isNull(index_accounts)) {
                            _tmpAccounts = null;
                        } else {
                            _tmpAccounts = statement.getText(index_accounts);
                        }
                        final long _tmpIsDeleted;
                        _tmpIsDeleted = statement.getLong(index_isDeleted);
                        final long _tmpDeletedDate;
                        _tmpDeletedDate = statement.getLong(index_deletedDate);
                        item = new EntryRecord( _tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                        // As in kind 0, the id is attached after construction with the same int
                        // narrowing.
                        item.id = (int) (statement.getLong(index_id));
                        list.add(item);
                    }

                    return list;
                } finally {
                    statement.close();
                }
            }
            case 3: {

                // Groups the live rows in the range by the accounts column and counts them; rows
                // with a NULL accounts value form one group whose name is read back as null, and
                // the account with the most rows comes first.
                final SQLiteStatement statement = connection.prepare("SELECT accounts as name,COUNT(id) as transaction_number FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND isDeleted =0 GROUP BY name ORDER BY transaction_number DESC ");
                try {

                    statement.bindLong(1, this.fromDate);
                    statement.bindLong(2, this.toDate);
                    // Columns are read by position, 0 for name and 1 for transaction_number,
                    // because the SELECT lists exactly those two in that order; reordering the
                    // SELECT requires changing these indexes.
                    final List<NamedAmount2> list = new ArrayList<>();
                    while (statement.step()) {

                        final String _tmpName;
                        if (statement.isNull( 0)) {
                            _tmpName = null;
                        } else {
                            _tmpName = statement.getText( 0);
                        }
                        final double _tmpTransaction_number;
                        // COUNT yields an integer, read here as a double to fit NamedAmount2's
                        // second constructor parameter; a count of 7 arrives as 7.0.
                        _tmpTransaction_number = statement.getDouble( 1);
                        list.add(new NamedAmount2( _tmpName, _tmpTransaction_number));
                    }

                    return list;
                } finally {
                    statement.close();
                }
            }
            case 4: {

                // This query has no isDeleted filter and no ORDER BY: the list includes rows
                // flagged as deleted, and the SQL does not fix their order.
                final SQLiteStatement statement = connection.prepare("SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ? ");
                try {

                    statement.bindLong(1, this.fromDate);
                    statement.bindLong(2, this.toDate);
                    final int index_id = c_2.m(statement, "id");
                    final int index_date = c_2.m(statement, "date");
                    final int index_expense = c_2.m(statement, "expense");
                    final int index_income = c_2.m(statement, "income");
                    final int index_notes = c_2.m(statement, "notes");
                    final int index_bill = c_2.m(statement, "bill");
                    final int index_category = c_2.m(statement, "category");
                    final int index_icon = c_2.m(statement, "icon");
                    final int index_subcategory = c_2.m(statement, "subcategory");
                    final int index_paymentMethod = c_2.m(statement, "paymentMethod");
                    final int index_reminder = c_2.m(statement, "reminder");
                    final int index_reminderInterval = c_2.m(statement, "reminderInterval");
                    final int index_reminderEntryDate = c_2.m(statement, "reminderEntryDate");
                    final int index_accounts = c_2.m(statement, "accounts");
                    final int index_isDeleted = c_2.m(statement, "isDeleted");
                    final int index_deletedDate = c_2.m(statement, "deletedDate");
                    final List<EntryRecord> list = new ArrayList<>();
                    // One EntryRecord is added per row, in whatever order SQLite returns them.
                    while (statement.step()) {
                        final EntryRecord item;
                        final long _tmpDate;
                        _tmpDate = statement.getLong( index_date);
                        final double _tmpExpense;
                        _tmpExpense = statement.getDouble(index_expense);
                        final double _tmpIncome;
                        _tmpIncome = statement.getDouble(index_income);
                        final String _tmpNotes;
                        if (statement.isNull(index_notes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = statement.getText(index_notes);
                        }
                        final String _tmpBill;
                        if (statement.isNull(index_bill)) {
                            _tmpBill = null;
                        } else {
                            _tmpBill = statement.getText(index_bill);
                        }
                        final String _tmpCategory;
                        if (statement.isNull(index_category)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = statement.getText( index_category);
                        }
                        final String _tmpIcon;
                        if (statement.isNull(index_icon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = statement.getText(index_icon);
                        }
                        final String _tmpSubcategory;
                        if (statement.isNull(index_subcategory)) {
                            _tmpSubcategory = null;
                        } else {
                            _tmpSubcategory = statement.getText( index_subcategory);
                        }
                        final String _tmpPaymentMethod;
                        if (statement.isNull(index_paymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = statement.getText( index_paymentMethod);
                        }
                        final long _tmpReminder;
                        _tmpReminder = statement.getLong(index_reminder);
                        final String _tmpReminderInterval;
                        if (statement.isNull(index_reminderInterval)) {
                            _tmpReminderInterval = null;
                        } else {
                            _tmpReminderInterval = statement.getText(index_reminderInterval);
                        }
                        final long _tmpReminderEntryDate;
                        _tmpReminderEntryDate = statement.getLong(index_reminderEntryDate);
                        final String _tmpAccounts;
                        if (statement.isNull(index_accounts)) {
                            _tmpAccounts = null;
                        } else {
                            _tmpAccounts = statement.getText(index_accounts);
                        }
                        final long _tmpIsDeleted;
                        _tmpIsDeleted = statement.getLong(index_isDeleted);
                        final long _tmpDeletedDate;
                        _tmpDeletedDate = statement.getLong(index_deletedDate);
                        // Each row, flagged or not, becomes an EntryRecord; its isDeleted column
                        // value is passed into the record along with the rest.
                        item = new EntryRecord( _tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                        item.id = (int) (statement.getLong(index_id));
                        list.add(item);
                    }

                    return list;
                } finally {
                    statement.close();
                }
            }
            case 5: {

                // Counts notebook rows in the range whose completed column holds the exact text
                // 'completed'.
                final SQLiteStatement statement = connection.prepare("SELECT COUNT(id) FROM notebook WHERE date BETWEEN  ? AND ?  AND completed ='completed' ");
                try {

                    statement.bindLong( 1, this.fromDate);
                    statement.bindLong( 2, this.toDate);
                    // An aggregate COUNT without GROUP BY returns one row even when nothing
                    // matches, so step is true and 0 is read; the ternary's 0 covers a step that
                    // finds no row. The long is then narrowed to int.
                    return (int) (statement.step() ? statement.getLong(0) : 0);
                } finally {
                    statement.close();
                }
            }
            default: {

                // Any kind not matched above, not only 6, lands here and counts rows whose
                // completed text is 'pending'.
                final SQLiteStatement statement = connection.prepare("SELECT COUNT(id) FROM notebook WHERE date BETWEEN  ? AND ?  AND completed ='pending' ");
                try {

                    statement.bindLong( 1, this.fromDate);
                    statement.bindLong( 2,this.toDate);

                    // This uses the same single-row read as kind 5, so no matching rows gives 0.
                    return (int) (statement.step() ? statement.getLong(0) : 0);
                } finally {
                    statement.close();
                }
            }
        }
    }
}
