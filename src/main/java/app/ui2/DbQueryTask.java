/*
 * Runs one of five SQL statements on a SQLiteConnection passed to invoke, using two strings fixed
 * at construction as parameters; kind chooses the statement. Kinds 0, 2 and 3 rename a value in
 * place (a budget account, a payment method, an incomeexpense account) and return the changed-row
 * figure from the connection. Kind 1 looks up one category row, and any other kind searches
 * notebook notes with a caller-chosen sort. Each branch closes its statement in finally after the
 * result is built.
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
 * Database queries and updates run on a given connection; each closes its statement when done.
 */
public final class DbQueryTask implements Function1 {
    public final int kind;
    /**
     * Holds the new value in the updates, the name in the category lookup, or the LIKE pattern in
     * the notebook search.
     */
    public final String firstArg;
    /**
     * Holds the old value matched in the updates, the type in the category lookup, or the sort key
     * in the notebook search.
     */
    public final String secondArg;

    public DbQueryTask(String firstArg, String secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object invoke(Object o) {
        final SQLiteConnection connection = (SQLiteConnection) o;
        switch (kind) {
            case 0: {

                final SQLiteStatement statement = connection.prepare("UPDATE budget SET account=? WHERE account =?");
                try {
                    // firstArg is bound with bindText and no null branch here, unlike every other
                    // bind in this class.
                    statement.bindText(1, this.firstArg);
                    // A null old value binds NULL, and account = NULL is never true in SQL, so the
                    // update then changes no rows.
                    if (this.secondArg == null) {
                        statement.bindNull(2);
                    } else statement.bindText(2, this.secondArg);

                    statement.step();

                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                // Expects at most one matching row: only the first row is read, and if there is
                // none the branch returns null.
                final SQLiteStatement statement = connection.prepare("SELECT * FROM category WHERE name=? AND type=?");
                try {
                    if (this.firstArg == null) {
                        statement.bindNull(1);
                    } else statement.bindText(1, this.firstArg);
                    if (this.secondArg == null) {
                        statement.bindNull(2);
                    } else statement.bindText(2, this.secondArg);
                    final int index_id = c_2.m(statement, "id");
                    final int index_name = c_2.m(statement, "name");
                    final int index_balance = c_2.m(statement, "balance");
                    final int index_image = c_2.m(statement, "image");
                    final int index_type = c_2.m(statement, "type");
                    final int index_budget = c_2.m(statement, "budget");
                    final ExpenseRecord record;
                    if (statement.step()) {
                        final String _tmp;
                        if (statement.isNull(index_name)) {
                            _tmp = null;
                        } else {
                            _tmp = statement.getText(index_name);
                        }
                        final double _tmpBalance;
                        _tmpBalance = statement.getDouble(index_balance);
                        final String _tmpImage;
                        if (statement.isNull(index_image)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = statement.getText(index_image);
                        }
                        final String _tmpType;
                        if (statement.isNull(index_type)) {
                            _tmpType = null;
                        } else {
                            _tmpType = statement.getText(index_type);
                        }
                        final double _tmpBudget;
                        _tmpBudget = statement.getDouble(index_budget);
                        record = new ExpenseRecord(_tmp, _tmpImage, _tmpBalance, _tmpType, _tmpBudget);
                        // The row's id column goes into the record's count field after
                        // construction, narrowed to int.
                        record.count = (int) (statement.getLong(index_id));
                    } else {
                        record = null;
                    }

                    return record;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                // Renames a payment method on every incomeexpense row, flagged as deleted or not,
                // since there is no isDeleted filter.
                final SQLiteStatement statement = connection.prepare("UPDATE incomeexpense SET paymentMethod=? WHERE paymentMethod =?");
                try {
                    if (this.firstArg == null) {
                        statement.bindNull(1);
                    } else statement.bindText(1, this.firstArg);
                    if (this.secondArg == null) {
                        statement.bindNull(2);
                    } else statement.bindText(2, this.secondArg);

                    statement.step();

                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            case 3: {
                // Same pattern for the accounts column: with secondArg 'Cash' and firstArg
                // 'Wallet', every row reading 'Cash' afterwards reads 'Wallet'.
                final SQLiteStatement statement = connection.prepare("UPDATE incomeexpense SET accounts=? WHERE accounts =?");
                try {
                    if (this.firstArg == null) {
                        statement.bindNull(1);
                    } else statement.bindText(1, this.firstArg);
                    if (this.secondArg == null) {
                        statement.bindNull(2);
                    } else statement.bindText(2, this.secondArg);

                    statement.step();

                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            default: {
                // firstArg is used as the LIKE pattern as given, so the caller supplies any
                // wildcards, for example '%rent%' to match notes containing rent.
                final SQLiteStatement statement =
                        connection.prepare("SELECT * FROM notebook WHERE note LIKE ? ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC,"
                                + " CASE WHEN ? ='date_descending' THEN date END DESC ");
                try {
                    if (this.firstArg == null) {
                        statement.bindNull(1);
                    } else statement.bindText(1, this.firstArg);
                    // the sort order is bound to both CASE expressions
                    if (this.secondArg == null) {
                        statement.bindNull(2);
                    } else statement.bindText(2, this.secondArg);
                    // With secondArg 'date_ascending' the first CASE yields date and the second
                    // yields NULL for every row, so rows sort by date ascending; 'date_descending'
                    // does the reverse; any other value or null makes both NULL and leaves the
                    // order unspecified.
                    if (this.secondArg == null) {
                        statement.bindNull(3);
                    } else statement.bindText(3, this.secondArg);
                    final int index_id = c_2.m(statement, "id");
                    final int index_date = c_2.m(statement, "date");
                    final int index_note = c_2.m(statement, "note");
                    final int index_completed = c_2.m(statement, "completed");
                    final List<LabeledTime> list = new ArrayList<>();
                    while (statement.step()) {
                        final LabeledTime item;
                        final long _tmpDate;
                        _tmpDate = statement.getLong(index_date);
                        final String _tmpNote;
                        if (statement.isNull(index_note)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = statement.getText(index_note);
                        }
                        final String _tmpCompleted;
                        if (statement.isNull(index_completed)) {
                            _tmpCompleted = null;
                        } else {
                            _tmpCompleted = statement.getText(index_completed);
                        }
                        item = new LabeledTime(_tmpNote, _tmpCompleted, _tmpDate);
                        item.id = (int) (statement.getLong(index_id));
                        list.add(item);
                    }

                    // Each LabeledTime gets note, completed and date through its constructor and
                    // the id afterwards; no matching rows gives an empty list.
                    return list;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
