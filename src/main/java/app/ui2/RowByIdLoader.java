/*
 * Loads one row by id from either the incomeexpense or the notebook table on a given
 * SQLiteConnection and maps it to an EntryRecord or a LabeledTime. Each call prepares a statement,
 * binds the id to its single placeholder, reads at most the first row and closes the statement. It
 * returns null when no row has that id.
 */
package app.ui2;

import com.bumptech.glide.c_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;


public final class RowByIdLoader implements Function1 {
    // 0 loads an income/expense entry, any other value a notebook entry
    public final int kind;
    /**
     * Row id bound to the query's only placeholder; it is widened to long when bound.
     */
    public final int id;

    /**
     * An argument that is not a SQLiteConnection fails the cast with ClassCastException before any
     * statement is prepared.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        switch (this.kind) {
            case 0:
                SQLiteConnection _connection2 = (SQLiteConnection) _connection;
                String _sql = "SELECT * FROM incomeexpense WHERE id =?";
                SQLiteStatement _stmt = _connection2.prepare(_sql);
                try {
                    _stmt.bindLong(1, this.id);
                    // Each value c_2.m returns for a column name is later used as that column's
                    // index into the row, so every lookup happens once, before step.
                    int _columnIndexOfId = c_2.m(_stmt, "id");
                    int _columnIndexOfDate = c_2.m(_stmt, "date");
                    int _columnIndexOfExpense = c_2.m(_stmt, "expense");
                    int _columnIndexOfIncome = c_2.m(_stmt, "income");
                    int _columnIndexOfNotes = c_2.m(_stmt, "notes");
                    int _columnIndexOfBill = c_2.m(_stmt, "bill");
                    int _columnIndexOfCategory = c_2.m(_stmt, "category");
                    int _columnIndexOfIcon = c_2.m(_stmt, "icon");
                    int _columnIndexOfSubcategory = c_2.m(_stmt, "subcategory");
                    int _columnIndexOfPaymentMethod = c_2.m(_stmt, "paymentMethod");
                    int _columnIndexOfReminder = c_2.m(_stmt, "reminder");
                    int _columnIndexOfReminderInterval = c_2.m(_stmt, "reminderInterval");
                    int _columnIndexOfReminderEntryDate = c_2.m(_stmt, "reminderEntryDate");
                    int _columnIndexOfAccounts = c_2.m(_stmt, "accounts");
                    int _columnIndexOfIsDeleted = c_2.m(_stmt, "isDeleted");
                    int _columnIndexOfDeletedDate = c_2.m(_stmt, "deletedDate");
                    EntryRecord _result = null;
                    // step is called only once, so if several rows shared the id only the first
                    // would be read.
                    if (_stmt.step()) {
                        // Numeric columns are read directly, while text columns are checked with
                        // isNull first and become null when the column is NULL.
                        long _tmpDate = _stmt.getLong(_columnIndexOfDate);
                        double _tmpExpense = _stmt.getDouble(_columnIndexOfExpense);
                        double _tmpIncome = _stmt.getDouble(_columnIndexOfIncome);
                        String _tmpNotes = _stmt.isNull(_columnIndexOfNotes) ? null : _stmt.getText(_columnIndexOfNotes);
                        String _tmpBill = _stmt.isNull(_columnIndexOfBill) ? null : _stmt.getText(_columnIndexOfBill);
                        String _tmpCategory = _stmt.isNull(_columnIndexOfCategory) ? null : _stmt.getText(_columnIndexOfCategory);
                        String _tmpIcon = _stmt.isNull(_columnIndexOfIcon) ? null : _stmt.getText(_columnIndexOfIcon);
                        String _tmpSubcategory = _stmt.isNull(_columnIndexOfSubcategory) ? null : _stmt.getText(_columnIndexOfSubcategory);
                        String _tmpPaymentMethod = _stmt.isNull(_columnIndexOfPaymentMethod) ? null : _stmt.getText(_columnIndexOfPaymentMethod);
                        long _tmpReminder = _stmt.getLong(_columnIndexOfReminder);
                        String _tmpReminderInterval = _stmt.isNull(_columnIndexOfReminderInterval) ? null : _stmt.getText(_columnIndexOfReminderInterval);
                        long _tmpReminderEntryDate = _stmt.getLong(_columnIndexOfReminderEntryDate);
                        String _tmpAccounts = _stmt.isNull(_columnIndexOfAccounts) ? null : _stmt.getText(_columnIndexOfAccounts);
                        long _tmpIsDeleted = _stmt.getLong(_columnIndexOfIsDeleted);
                        long _tmpDeletedDate = _stmt.getLong(_columnIndexOfDeletedDate);
                        // The constructor order differs from the column order, with expense and
                        // income ahead of notes and date, so swapping two arguments of the same
                        // type would still compile.
                        EntryRecord _entity = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                        // The id is not a constructor argument; it is set afterwards, narrowing
                        // the stored long to int.
                        _entity.id = (int) _stmt.getLong(_columnIndexOfId);
                        _result = _entity;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            default:
                SQLiteConnection _connection3 = (SQLiteConnection) _connection;
                // The notebook branch follows the same prepare, bind, single step and close
                // sequence, with four columns.
                String _sql2 = "SELECT * FROM notebook WHERE id =?";
                SQLiteStatement _stmt2 = _connection3.prepare(_sql2);
                try {
                    _stmt2.bindLong(1, this.id);
                    int _columnIndexOfId2 = c_2.m(_stmt2, "id");
                    int _columnIndexOfDate2 = c_2.m(_stmt2, "date");
                    int _columnIndexOfNote = c_2.m(_stmt2, "note");
                    int _columnIndexOfCompleted = c_2.m(_stmt2, "completed");
                    LabeledTime _result2 = null;
                    if (_stmt2.step()) {
                        long _tmpDate2 = _stmt2.getLong(_columnIndexOfDate2);
                        String _tmpNote = _stmt2.isNull(_columnIndexOfNote) ? null : _stmt2.getText(_columnIndexOfNote);
                        // completed is read as text, not as a number.
                        String _tmpCompleted = _stmt2.isNull(_columnIndexOfCompleted) ? null : _stmt2.getText(_columnIndexOfCompleted);
                        // LabeledTime takes note, completed, then date, unlike the column order
                        // date, note, completed.
                        LabeledTime _entity2 = new LabeledTime(_tmpNote, _tmpCompleted, _tmpDate2);
                        _entity2.id = (int) _stmt2.getLong(_columnIndexOfId2);
                        _result2 = _entity2;
                    }
                    return _result2;
                } finally {
                    _stmt2.close();
                }
        }
    }

    /**
     * The id comes first and the variant second, the reverse of the field order.
     */
    public RowByIdLoader(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }
}
