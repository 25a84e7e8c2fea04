/*
 * Turns a stored SQL string and its string arguments into typed results when invoked with a
 * SQLiteConnection, acting as a Function1 so the caller can pass it wherever a one-argument
 * function is expected. invoke branches on queryKind, and every branch prepares sql on the given
 * connection, binds bindArgs to positions 1, 2, 3 and onward, steps through the result and closes
 * the statement in a finally block. Depending on the kind, the result is a boxed Double taken from
 * the first row, a list of EntryRecord built from named columns, or a list of CategoryTotal or
 * CategoryTotal2 built from fixed column positions. The three fields are final and set only by the
 * constructor, so one instance can be invoked more than once, and each call prepares a fresh
 * statement. Any Throwable raised along the way, checked ones included, leaves invoke unwrapped
 * through rethrow.
 */
package app.ui2;

import com.bumptech.glide.c_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * Runs one of several prepared queries, chosen by {@code queryKind}, on the connection passed to {@link #invoke}.
 */
public final class SqlQueryTask implements Function1<Object, Object> {

    /**
     * Selects the branch in invoke: 0, 4, 7, 9, 10, 13 and 15 give a Double; 1 gives
     * CategoryTotal2 rows; 11 gives CategoryTotal rows; 2, 3, 5, 6, 8, 12, 14 and 16 give
     * EntryRecord rows, and so does every other value, negatives included, through the default
     * branch.
     */
    public final int queryKind;

    /**
     * Passed unchanged to prepare on every invoke. Its result columns have to match what the
     * chosen kind reads: by name for the EntryRecord kinds, by position for CategoryTotal,
     * CategoryTotal2 and the Double kinds.
     */
    public final String sql;

    /**
     * Bound in order, element 0 to parameter 1. A null array and an empty array behave
     * differently: null binds NULL to parameter 1, while an empty array makes no bind call at all.
     */
    public final String[] bindArgs;

    /**
     * Stores the three values as given. The array reference is kept rather than copied, so changes
     * the caller makes to its elements later show up in the next invoke.
     */
    public SqlQueryTask(String sql, String[] bindArgs, int queryKind) {
        this.queryKind = queryKind;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    /**
     * Serves kind 8. It goes through the same steps as the inline EntryRecord branches of invoke:
     * prepare, bind, look up sixteen column positions, read every row, then close. It returns an
     * ArrayList of EntryRecord, which is empty when the query yields no rows.
     */
    private final Object queryTransactions(Object obj) throws Exception {
        // A non-connection argument throws ClassCastException here, before the try, so in that
        // case no statement exists and nothing needs closing.
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        // Read once into a local; the loop below walks this reference, not the field.
        String[] args = this.bindArgs;
        try {
            // A null array binds NULL to parameter 1 only; any further parameters in the SQL get
            // no bind call here.
            if (args == null) {
                statement.bindNull(1);
            } else {
                // The position advances for null elements as well, so {"a", null, "b"} binds text
                // a to 1, NULL to 2 and text b to 3.
                int index = 1;
                for (String arg : args) {
                    if (arg == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, arg);
                    }
                    index++;
                }
            }
            // The ints returned by c_2.m for these sixteen names are computed once, before the
            // first step, and passed as column positions to the getters for every row.
            int idIdx = c_2.m(statement, "id");
            int dateIdx = c_2.m(statement, "date");
            int expenseIdx = c_2.m(statement, "expense");
            int incomeIdx = c_2.m(statement, "income");
            int notesIdx = c_2.m(statement, "notes");
            int billIdx = c_2.m(statement, "bill");
            int categoryIdx = c_2.m(statement, "category");
            int iconIdx = c_2.m(statement, "icon");
            int subcategoryIdx = c_2.m(statement, "subcategory");
            int paymentMethodIdx = c_2.m(statement, "paymentMethod");
            int reminderIdx = c_2.m(statement, "reminder");
            int reminderIntervalIdx = c_2.m(statement, "reminderInterval");
            int reminderEntryDateIdx = c_2.m(statement, "reminderEntryDate");
            int accountsIdx = c_2.m(statement, "accounts");
            int isDeletedIdx = c_2.m(statement, "isDeleted");
            int deletedDateIdx = c_2.m(statement, "deletedDate");
            // Raw ArrayList that receives one EntryRecord per row, in the order step produces
            // them; it is handed back typed as Object.
            ArrayList arrayList = new ArrayList();
            // step returns true while a row is available. The loop stops at the first false, so
            // zero rows leave the list empty rather than null.
            while (statement.step()) {
                // Arguments follow the constructor's order (expense, income, notes, date, bill and
                // so on), not the lookup order above. The eight text columns are checked with
                // isNull and become null strings; the two double and five long columns are read
                // with no null check.
                EntryRecord entryRecord = new EntryRecord(statement.getDouble(expenseIdx), statement.getDouble(incomeIdx), statement.isNull(notesIdx) ? null : statement.getText(notesIdx), statement.getLong(dateIdx), statement.isNull(billIdx) ? null : statement.getText(billIdx), statement.isNull(categoryIdx) ? null : statement.getText(categoryIdx), statement.isNull(iconIdx) ? null : statement.getText(iconIdx), statement.isNull(subcategoryIdx) ? null : statement.getText(subcategoryIdx), statement.isNull(paymentMethodIdx) ? null : statement.getText(paymentMethodIdx), statement.getLong(reminderIdx), statement.isNull(reminderIntervalIdx) ? null : statement.getText(reminderIntervalIdx), statement.getLong(reminderEntryDateIdx), statement.isNull(accountsIdx) ? null : statement.getText(accountsIdx), statement.getLong(isDeletedIdx), statement.getLong(deletedDateIdx));
                // id is set after construction rather than passed in. The cast keeps only the low
                // 32 bits of the long, so a stored id of 4294967301 (2^32 + 5) would arrive as 5.
                entryRecord.id = (int) statement.getLong(idIdx);
                arrayList.add(entryRecord);
            }
            // The list is complete before finally runs, and each record holds only values already
            // copied out as doubles, longs and strings.
            return arrayList;
        } finally {
            // Runs on a normal return and on any exception after prepare, so the statement is
            // released even when binding, a column lookup or a row read fails.
            statement.close();
        }
    }

    /**
     * Serves kind 12 and maps rows exactly as the kind 8 method does; which rows come back depends
     * only on the sql this instance holds.
     */
    private final Object queryTransactionsB(Object obj) throws Exception {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        String[] args = this.bindArgs;
        try {
            // As in the other branches, a null array leaves every parameter past the first without
            // a bind call.
            if (args == null) {
                statement.bindNull(1);
            } else {
                // Starts at 1 because statement parameters are numbered from 1, not 0.
                int index = 1;
                for (String arg : args) {
                    if (arg == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, arg);
                    }
                    index++;
                }
            }
            // Positions are resolved by name once here, so the SELECT may list these columns in
            // any order.
            int idIdx = c_2.m(statement, "id");
            int dateIdx = c_2.m(statement, "date");
            int expenseIdx = c_2.m(statement, "expense");
            int incomeIdx = c_2.m(statement, "income");
            int notesIdx = c_2.m(statement, "notes");
            int billIdx = c_2.m(statement, "bill");
            int categoryIdx = c_2.m(statement, "category");
            int iconIdx = c_2.m(statement, "icon");
            int subcategoryIdx = c_2.m(statement, "subcategory");
            int paymentMethodIdx = c_2.m(statement, "paymentMethod");
            int reminderIdx = c_2.m(statement, "reminder");
            int reminderIntervalIdx = c_2.m(statement, "reminderInterval");
            int reminderEntryDateIdx = c_2.m(statement, "reminderEntryDate");
            int accountsIdx = c_2.m(statement, "accounts");
            int isDeletedIdx = c_2.m(statement, "isDeleted");
            int deletedDateIdx = c_2.m(statement, "deletedDate");
            ArrayList arrayList = new ArrayList();
            // Each pass builds one record from the current row; there is no upper bound on the row
            // count.
            while (statement.step()) {
                EntryRecord entryRecord = new EntryRecord(statement.getDouble(expenseIdx), statement.getDouble(incomeIdx), statement.isNull(notesIdx) ? null : statement.getText(notesIdx), statement.getLong(dateIdx), statement.isNull(billIdx) ? null : statement.getText(billIdx), statement.isNull(categoryIdx) ? null : statement.getText(categoryIdx), statement.isNull(iconIdx) ? null : statement.getText(iconIdx), statement.isNull(subcategoryIdx) ? null : statement.getText(subcategoryIdx), statement.isNull(paymentMethodIdx) ? null : statement.getText(paymentMethodIdx), statement.getLong(reminderIdx), statement.isNull(reminderIntervalIdx) ? null : statement.getText(reminderIntervalIdx), statement.getLong(reminderEntryDateIdx), statement.isNull(accountsIdx) ? null : statement.getText(accountsIdx), statement.getLong(isDeletedIdx), statement.getLong(deletedDateIdx));
                // Same 32-bit narrowing of the id as in the kind 8 method.
                entryRecord.id = (int) statement.getLong(idIdx);
                arrayList.add(entryRecord);
            }
            return arrayList;
        } finally {
            // Releases the statement whether the loop finished or threw.
            statement.close();
        }
    }

    /**
     * Serves kind 14 with the same binding and EntryRecord mapping as the kind 8 and kind 12
     * methods.
     */
    private final Object queryTransactionsC(Object obj) throws Exception {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        String[] args = this.bindArgs;
        try {
            // A null array binds NULL to parameter 1.
            if (args == null) {
                statement.bindNull(1);
            } else {
                // An element that is null gets bindNull at its position, so positions never shift.
                int index = 1;
                for (String arg : args) {
                    if (arg == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, arg);
                    }
                    index++;
                }
            }
            // Lookups run after binding and before the first step.
            int idIdx = c_2.m(statement, "id");
            int dateIdx = c_2.m(statement, "date");
            int expenseIdx = c_2.m(statement, "expense");
            int incomeIdx = c_2.m(statement, "income");
            int notesIdx = c_2.m(statement, "notes");
            int billIdx = c_2.m(statement, "bill");
            int categoryIdx = c_2.m(statement, "category");
            int iconIdx = c_2.m(statement, "icon");
            int subcategoryIdx = c_2.m(statement, "subcategory");
            int paymentMethodIdx = c_2.m(statement, "paymentMethod");
            int reminderIdx = c_2.m(statement, "reminder");
            int reminderIntervalIdx = c_2.m(statement, "reminderInterval");
            int reminderEntryDateIdx = c_2.m(statement, "reminderEntryDate");
            int accountsIdx = c_2.m(statement, "accounts");
            int isDeletedIdx = c_2.m(statement, "isDeleted");
            int deletedDateIdx = c_2.m(statement, "deletedDate");
            ArrayList arrayList = new ArrayList();
            // A query that returns nothing yields an empty list.
            while (statement.step()) {
                EntryRecord entryRecord = new EntryRecord(statement.getDouble(expenseIdx), statement.getDouble(incomeIdx), statement.isNull(notesIdx) ? null : statement.getText(notesIdx), statement.getLong(dateIdx), statement.isNull(billIdx) ? null : statement.getText(billIdx), statement.isNull(categoryIdx) ? null : statement.getText(categoryIdx), statement.isNull(iconIdx) ? null : statement.getText(iconIdx), statement.isNull(subcategoryIdx) ? null : statement.getText(subcategoryIdx), statement.isNull(paymentMethodIdx) ? null : statement.getText(paymentMethodIdx), statement.getLong(reminderIdx), statement.isNull(reminderIntervalIdx) ? null : statement.getText(reminderIntervalIdx), statement.getLong(reminderEntryDateIdx), statement.isNull(accountsIdx) ? null : statement.getText(accountsIdx), statement.getLong(isDeletedIdx), statement.getLong(deletedDateIdx));
                // The id is narrowed from long to int here.
                entryRecord.id = (int) statement.getLong(idIdx);
                arrayList.add(entryRecord);
            }
            return arrayList;
        } finally {
            // Closed on every exit path after prepare.
            statement.close();
        }
    }

    /**
     * Serves kind 16, again with the shared EntryRecord mapping; it is the last of the delegated
     * list kinds.
     */
    private final Object queryTransactionsD(Object obj) throws Exception {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        String[] args = this.bindArgs;
        try {
            // Null array means a single NULL bound at position 1.
            if (args == null) {
                statement.bindNull(1);
            } else {
                // Each element goes to index, which then advances by one.
                int index = 1;
                for (String arg : args) {
                    if (arg == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, arg);
                    }
                    index++;
                }
            }
            // The sixteen lookups are repeated for each call; nothing is cached across invokes.
            int idIdx = c_2.m(statement, "id");
            int dateIdx = c_2.m(statement, "date");
            int expenseIdx = c_2.m(statement, "expense");
            int incomeIdx = c_2.m(statement, "income");
            int notesIdx = c_2.m(statement, "notes");
            int billIdx = c_2.m(statement, "bill");
            int categoryIdx = c_2.m(statement, "category");
            int iconIdx = c_2.m(statement, "icon");
            int subcategoryIdx = c_2.m(statement, "subcategory");
            int paymentMethodIdx = c_2.m(statement, "paymentMethod");
            int reminderIdx = c_2.m(statement, "reminder");
            int reminderIntervalIdx = c_2.m(statement, "reminderInterval");
            int reminderEntryDateIdx = c_2.m(statement, "reminderEntryDate");
            int accountsIdx = c_2.m(statement, "accounts");
            int isDeletedIdx = c_2.m(statement, "isDeleted");
            int deletedDateIdx = c_2.m(statement, "deletedDate");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // Text columns pass through isNull checks; numeric columns are taken as read.
                EntryRecord entryRecord = new EntryRecord(statement.getDouble(expenseIdx), statement.getDouble(incomeIdx), statement.isNull(notesIdx) ? null : statement.getText(notesIdx), statement.getLong(dateIdx), statement.isNull(billIdx) ? null : statement.getText(billIdx), statement.isNull(categoryIdx) ? null : statement.getText(categoryIdx), statement.isNull(iconIdx) ? null : statement.getText(iconIdx), statement.isNull(subcategoryIdx) ? null : statement.getText(subcategoryIdx), statement.isNull(paymentMethodIdx) ? null : statement.getText(paymentMethodIdx), statement.getLong(reminderIdx), statement.isNull(reminderIntervalIdx) ? null : statement.getText(reminderIntervalIdx), statement.getLong(reminderEntryDateIdx), statement.isNull(accountsIdx) ? null : statement.getText(accountsIdx), statement.getLong(isDeletedIdx), statement.getLong(deletedDateIdx));
                // Values above the int range wrap after this cast.
                entryRecord.id = (int) statement.getLong(idIdx);
                arrayList.add(entryRecord);
            }
            return arrayList;
        } finally {
            // Closing happens after the list is filled and before it is returned.
            statement.close();
        }
    }

    /**
     * Serves kind 7 and returns a boxed Double from column 0 of the first row only; later rows are
     * never stepped to, and an empty result gives 0.0.
     */
    private final Object queryScalarDouble(Object obj) throws Exception {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        String[] args = this.bindArgs;
        try {
            // A null array binds NULL to the first parameter.
            if (args == null) {
                statement.bindNull(1);
            } else {
                // Elements bind from position 1 upward, nulls included.
                int index = 1;
                for (String arg : args) {
                    if (arg == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, arg);
                    }
                    index++;
                }
            }
            // One step decides the result: for rows (12.5) and (3.0) the value is 12.5, and with
            // no row it is 0.0, so an empty result and a stored zero look the same to the caller.
            return statement.step() ? Double.valueOf(statement.getDouble(0)) : Double.valueOf(0.0d);
        } finally {
            // The statement is closed after the value is read and boxed.
            statement.close();
        }
    }

    /**
     * Serves kind 11 and reads columns by position rather than by name: column 0 as nullable text
     * and column 1 as a double, giving one CategoryTotal per row.
     */
    private final Object queryCategoryTotals(Object obj) throws Exception {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        String[] args = this.bindArgs;
        try {
            // As elsewhere, a null array binds NULL at position 1.
            if (args == null) {
                statement.bindNull(1);
            } else {
                // Nulls in the array bind NULL and still consume a position.
                int index = 1;
                for (String arg : args) {
                    if (arg == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, arg);
                    }
                    index++;
                }
            }
            // Filled in row order and returned empty when the query yields no rows.
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // A row ("x", 40.0) becomes CategoryTotal("x", 40.0). A NULL in column 0 becomes a
                // null string, while column 1 is read without a null check.
                arrayList.add(new CategoryTotal(statement.isNull(0) ? null : statement.getText(0), statement.getDouble(1)));
            }
            return arrayList;
        } finally {
            // Closed even if a row read throws partway through the loop.
            statement.close();
        }
    }

    /**
     * Serves kind 9 with the same first-row rule as the kind 7 method: column 0 of the first row,
     * or 0.0 when there is none.
     */
    private final Object queryScalarDoubleB(Object obj) throws Exception {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        String[] args = this.bindArgs;
        try {
            if (args == null) {
                statement.bindNull(1);
            } else {
                int index = 1;
                for (String arg : args) {
                    if (arg == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, arg);
                    }
                    index++;
                }
            }
            // Only one step is taken, so any extra rows are left unread before close.
            return statement.step() ? Double.valueOf(statement.getDouble(0)) : Double.valueOf(0.0d);
        } finally {
            statement.close();
        }
    }

    /**
     * Serves kind 10, again returning column 0 of the first row or 0.0.
     */
    private final Object queryScalarDoubleC(Object obj) throws Exception {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        String[] args = this.bindArgs;
        try {
            if (args == null) {
                statement.bindNull(1);
            } else {
                int index = 1;
                for (String arg : args) {
                    if (arg == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, arg);
                    }
                    index++;
                }
            }
            // An empty result returns 0.0 here instead of null.
            return statement.step() ? Double.valueOf(statement.getDouble(0)) : Double.valueOf(0.0d);
        } finally {
            statement.close();
        }
    }

    /**
     * Serves kind 13 with the same scalar reading.
     */
    private final Object queryScalarDoubleD(Object obj) throws Exception {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        String[] args = this.bindArgs;
        try {
            if (args == null) {
                statement.bindNull(1);
            } else {
                int index = 1;
                for (String arg : args) {
                    if (arg == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, arg);
                    }
                    index++;
                }
            }
            // Reads column 0 only when step reports a row.
            return statement.step() ? Double.valueOf(statement.getDouble(0)) : Double.valueOf(0.0d);
        } finally {
            statement.close();
        }
    }

    /**
     * Serves kind 15, the last of the delegated scalar kinds.
     */
    private final Object queryScalarDoubleE(Object obj) throws Exception {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        String[] args = this.bindArgs;
        try {
            if (args == null) {
                statement.bindNull(1);
            } else {
                int index = 1;
                for (String arg : args) {
                    if (arg == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, arg);
                    }
                    index++;
                }
            }
            // A first row present gives its column 0; no row gives 0.0.
            return statement.step() ? Double.valueOf(statement.getDouble(0)) : Double.valueOf(0.0d);
        } finally {
            // The boxed value is already built when close runs.
            statement.close();
        }
    }

    /**
     * Dispatches on the queryKind captured at construction. Kinds 0 to 6 and the default branch
     * are written inline, and kinds 7 to 16 delegate to the private methods above, which take the
     * same connection argument.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // Local copies of the final fields. The inline branches read these locals, the
            // delegated ones read the fields, and both see the same values.
            int kind = this.queryKind;
            String sql = this.sql;
            String[] args = this.bindArgs;
            // No case falls through: every branch ends in a return from its try block or a throw.
            switch (kind) {
                // Kind 0 yields a Double from the first row, or 0.0 when the query returns
                // nothing.
                case 0: {
                    // obj must be a SQLiteConnection. Anything else fails here with ClassCastException,
                    // which the catch below rethrows unchanged.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                    try {
                        // Arguments bind to 1-based positions; a null array binds NULL to the first parameter.
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            int index = 1;
                            for (String arg : args) {
                                // next is computed before the bind, so the position moves on
                                // whether the element was null or text; three elements always use
                                // positions 1 to 3.
                                int next = index + 1;
                                if (arg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, arg);
                                }
                                index = next;
                            }
                        }
                        // Only the first row is stepped to; any others are ignored.
                        return statement.step() ? Double.valueOf(statement.getDouble(0)) : Double.valueOf(0.0d);
                    } finally {
                        // The Double was read before finally runs, so closing here does not affect
                        // the returned value.
                        statement.close();
                    }
                }
                // Kind 1 reads four columns by position and returns a list of CategoryTotal2, one
                // per row.
                case 1: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                    try {
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            int index = 1;
                            for (String arg : args) {
                                int next = index + 1;
                                if (arg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, arg);
                                }
                                index = next;
                            }
                        }
                        // Stays empty if the query yields no rows.
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // The constructor takes column 2 first, then column 1, then column 3,
                            // then the nullable text of column 0, so a row ("y", 10.0, 20.0, 30.0)
                            // becomes CategoryTotal2(20.0, 10.0, 30.0, "y"). Reordering the SELECT
                            // changes which value lands in which argument.
                            arrayList.add(new CategoryTotal2(statement.getDouble(2), statement.getDouble(1), statement.getDouble(3), statement.isNull(0) ? null : statement.getText(0)));
                        }
                        return arrayList;
                    } finally {
                        // Closed after the loop or when a row read throws.
                        statement.close();
                    }
                }
                // Kind 2 returns EntryRecord rows by column name, with the same mapping as the
                // private transaction methods.
                case 2: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                    try {
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            int index = 1;
                            for (String arg : args) {
                                int next = index + 1;
                                if (arg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, arg);
                                }
                                index = next;
                            }
                        }
                        // Each position is computed once with getColumnIndexOrThrow, from the column's name,
                        // before any row is read. Every row then reuses the same ints.
                        int idIdx = c_2.m(statement, "id");
                        int dateIdx = c_2.m(statement, "date");
                        int expenseIdx = c_2.m(statement, "expense");
                        int incomeIdx = c_2.m(statement, "income");
                        int notesIdx = c_2.m(statement, "notes");
                        int billIdx = c_2.m(statement, "bill");
                        int categoryIdx = c_2.m(statement, "category");
                        int iconIdx = c_2.m(statement, "icon");
                        int subcategoryIdx = c_2.m(statement, "subcategory");
                        int paymentMethodIdx = c_2.m(statement, "paymentMethod");
                        int reminderIdx = c_2.m(statement, "reminder");
                        int reminderIntervalIdx = c_2.m(statement, "reminderInterval");
                        int reminderEntryDateIdx = c_2.m(statement, "reminderEntryDate");
                        int accountsIdx = c_2.m(statement, "accounts");
                        int isDeletedIdx = c_2.m(statement, "isDeleted");
                        int deletedDateIdx = c_2.m(statement, "deletedDate");
                        ArrayList arrayList = new ArrayList();
                        // Loops until step reports no more rows.
                        while (statement.step()) {
                            // Eight text columns may be null; the numeric columns are read with no
                            // null check.
                            EntryRecord entryRecord = new EntryRecord(statement.getDouble(expenseIdx), statement.getDouble(incomeIdx), statement.isNull(notesIdx) ? null : statement.getText(notesIdx), statement.getLong(dateIdx), statement.isNull(billIdx) ? null : statement.getText(billIdx), statement.isNull(categoryIdx) ? null : statement.getText(categoryIdx), statement.isNull(iconIdx) ? null : statement.getText(iconIdx), statement.isNull(subcategoryIdx) ? null : statement.getText(subcategoryIdx), statement.isNull(paymentMethodIdx) ? null : statement.getText(paymentMethodIdx), statement.getLong(reminderIdx), statement.isNull(reminderIntervalIdx) ? null : statement.getText(reminderIntervalIdx), statement.getLong(reminderEntryDateIdx), statement.isNull(accountsIdx) ? null : statement.getText(accountsIdx), statement.getLong(isDeletedIdx), statement.getLong(deletedDateIdx));
                            // The id keeps only its low 32 bits after this cast.
                            entryRecord.id = (int) statement.getLong(idIdx);
                            arrayList.add(entryRecord);
                        }
                        return arrayList;
                    } finally {
                        // Runs on both the return and the exception paths.
                        statement.close();
                    }
                }
                // Kind 3 uses the same binding and EntryRecord mapping as kind 2.
                case 3: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                    try {
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            int index = 1;
                            for (String arg : args) {
                                int next = index + 1;
                                if (arg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, arg);
                                }
                                index = next;
                            }
                        }
                        // Resolved once per invoke, before any row is read.
                        int idIdx = c_2.m(statement, "id");
                        int dateIdx = c_2.m(statement, "date");
                        int expenseIdx = c_2.m(statement, "expense");
                        int incomeIdx = c_2.m(statement, "income");
                        int notesIdx = c_2.m(statement, "notes");
                        int billIdx = c_2.m(statement, "bill");
                        int categoryIdx = c_2.m(statement, "category");
                        int iconIdx = c_2.m(statement, "icon");
                        int subcategoryIdx = c_2.m(statement, "subcategory");
                        int paymentMethodIdx = c_2.m(statement, "paymentMethod");
                        int reminderIdx = c_2.m(statement, "reminder");
                        int reminderIntervalIdx = c_2.m(statement, "reminderInterval");
                        int reminderEntryDateIdx = c_2.m(statement, "reminderEntryDate");
                        int accountsIdx = c_2.m(statement, "accounts");
                        int isDeletedIdx = c_2.m(statement, "isDeleted");
                        int deletedDateIdx = c_2.m(statement, "deletedDate");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // One record per row, in step order.
                            EntryRecord entryRecord = new EntryRecord(statement.getDouble(expenseIdx), statement.getDouble(incomeIdx), statement.isNull(notesIdx) ? null : statement.getText(notesIdx), statement.getLong(dateIdx), statement.isNull(billIdx) ? null : statement.getText(billIdx), statement.isNull(categoryIdx) ? null : statement.getText(categoryIdx), statement.isNull(iconIdx) ? null : statement.getText(iconIdx), statement.isNull(subcategoryIdx) ? null : statement.getText(subcategoryIdx), statement.isNull(paymentMethodIdx) ? null : statement.getText(paymentMethodIdx), statement.getLong(reminderIdx), statement.isNull(reminderIntervalIdx) ? null : statement.getText(reminderIntervalIdx), statement.getLong(reminderEntryDateIdx), statement.isNull(accountsIdx) ? null : statement.getText(accountsIdx), statement.getLong(isDeletedIdx), statement.getLong(deletedDateIdx));
                            entryRecord.id = (int) statement.getLong(idIdx);
                            arrayList.add(entryRecord);
                        }
                        return arrayList;
                    } finally {
                        // Closed after every row has been copied out.
                        statement.close();
                    }
                }
                // Kind 4 returns a single Double, like kind 0.
                case 4: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                    try {
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            int index = 1;
                            for (String arg : args) {
                                int next = index + 1;
                                if (arg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, arg);
                                }
                                index = next;
                            }
                        }
                        // No row gives 0.0, the same as a stored zero.
                        return statement.step() ? Double.valueOf(statement.getDouble(0)) : Double.valueOf(0.0d);
                    } finally {
                        statement.close();
                    }
                }
                // Kind 5 is another EntryRecord list, mapped by name.
                case 5: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                    try {
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            int index = 1;
                            for (String arg : args) {
                                int next = index + 1;
                                if (arg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, arg);
                                }
                                index = next;
                            }
                        }
                        // These positions stay fixed for every row of this statement.
                        int idIdx = c_2.m(statement, "id");
                        int dateIdx = c_2.m(statement, "date");
                        int expenseIdx = c_2.m(statement, "expense");
                        int incomeIdx = c_2.m(statement, "income");
                        int notesIdx = c_2.m(statement, "notes");
                        int billIdx = c_2.m(statement, "bill");
                        int categoryIdx = c_2.m(statement, "category");
                        int iconIdx = c_2.m(statement, "icon");
                        int subcategoryIdx = c_2.m(statement, "subcategory");
                        int paymentMethodIdx = c_2.m(statement, "paymentMethod");
                        int reminderIdx = c_2.m(statement, "reminder");
                        int reminderIntervalIdx = c_2.m(statement, "reminderInterval");
                        int reminderEntryDateIdx = c_2.m(statement, "reminderEntryDate");
                        int accountsIdx = c_2.m(statement, "accounts");
                        int isDeletedIdx = c_2.m(statement, "isDeleted");
                        int deletedDateIdx = c_2.m(statement, "deletedDate");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            EntryRecord entryRecord = new EntryRecord(statement.getDouble(expenseIdx), statement.getDouble(incomeIdx), statement.isNull(notesIdx) ? null : statement.getText(notesIdx), statement.getLong(dateIdx), statement.isNull(billIdx) ? null : statement.getText(billIdx), statement.isNull(categoryIdx) ? null : statement.getText(categoryIdx), statement.isNull(iconIdx) ? null : statement.getText(iconIdx), statement.isNull(subcategoryIdx) ? null : statement.getText(subcategoryIdx), statement.isNull(paymentMethodIdx) ? null : statement.getText(paymentMethodIdx), statement.getLong(reminderIdx), statement.isNull(reminderIntervalIdx) ? null : statement.getText(reminderIntervalIdx), statement.getLong(reminderEntryDateIdx), statement.isNull(accountsIdx) ? null : statement.getText(accountsIdx), statement.getLong(isDeletedIdx), statement.getLong(deletedDateIdx));
                            // Same id narrowing from long to int.
                            entryRecord.id = (int) statement.getLong(idIdx);
                            arrayList.add(entryRecord);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                // Kind 6 is also an EntryRecord list.
                case 6: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                    try {
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            int index = 1;
                            for (String arg : args) {
                                int next = index + 1;
                                if (arg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, arg);
                                }
                                index = next;
                            }
                        }
                        int idIdx = c_2.m(statement, "id");
                        int dateIdx = c_2.m(statement, "date");
                        int expenseIdx = c_2.m(statement, "expense");
                        int incomeIdx = c_2.m(statement, "income");
                        int notesIdx = c_2.m(statement, "notes");
                        int billIdx = c_2.m(statement, "bill");
                        int categoryIdx = c_2.m(statement, "category");
                        int iconIdx = c_2.m(statement, "icon");
                        int subcategoryIdx = c_2.m(statement, "subcategory");
                        int paymentMethodIdx = c_2.m(statement, "paymentMethod");
                        int reminderIdx = c_2.m(statement, "reminder");
                        int reminderIntervalIdx = c_2.m(statement, "reminderInterval");
                        int reminderEntryDateIdx = c_2.m(statement, "reminderEntryDate");
                        int accountsIdx = c_2.m(statement, "accounts");
                        int isDeletedIdx = c_2.m(statement, "isDeleted");
                        int deletedDateIdx = c_2.m(statement, "deletedDate");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // Nullable text columns become null strings; the others are read as
                            // numbers.
                            EntryRecord entryRecord = new EntryRecord(statement.getDouble(expenseIdx), statement.getDouble(incomeIdx), statement.isNull(notesIdx) ? null : statement.getText(notesIdx), statement.getLong(dateIdx), statement.isNull(billIdx) ? null : statement.getText(billIdx), statement.isNull(categoryIdx) ? null : statement.getText(categoryIdx), statement.isNull(iconIdx) ? null : statement.getText(iconIdx), statement.isNull(subcategoryIdx) ? null : statement.getText(subcategoryIdx), statement.isNull(paymentMethodIdx) ? null : statement.getText(paymentMethodIdx), statement.getLong(reminderIdx), statement.isNull(reminderIntervalIdx) ? null : statement.getText(reminderIntervalIdx), statement.getLong(reminderEntryDateIdx), statement.isNull(accountsIdx) ? null : statement.getText(accountsIdx), statement.getLong(isDeletedIdx), statement.getLong(deletedDateIdx));
                            entryRecord.id = (int) statement.getLong(idIdx);
                            arrayList.add(entryRecord);
                        }
                        return arrayList;
                    } finally {
                        // Closing is guaranteed once prepare has succeeded.
                        statement.close();
                    }
                }
                // Kinds 7 to 16 call out to the private methods; any exception they throw reaches
                // the same catch below.
                case 7:
                    return queryScalarDouble(obj);
                case 8:
                    return queryTransactions(obj);
                // Kinds 9 and 10 both return a first-row Double.
                case 9:
                    return queryScalarDoubleB(obj);
                case 10:
                    return queryScalarDoubleC(obj);
                // Kind 11 is the only kind that builds CategoryTotal rows.
                case 11:
                    return queryCategoryTotals(obj);
                case 12:
                    return queryTransactionsB(obj);
                case 13:
                    return queryScalarDoubleD(obj);
                case 14:
                    return queryTransactionsC(obj);
                case 15:
                    return queryScalarDoubleE(obj);
                // Kind 16 is the highest explicit case; larger values go to default.
                case 16:
                    return queryTransactionsD(obj);
                // Every value not matched above, such as 17 or -1, lands here and is read as
                // EntryRecord rows.
                default: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                    try {
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            int index = 1;
                            for (String arg : args) {
                                int next = index + 1;
                                if (arg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, arg);
                                }
                                index = next;
                            }
                        }
                        // Lookups by name, as in the other EntryRecord branches.
                        int idIdx = c_2.m(statement, "id");
                        int dateIdx = c_2.m(statement, "date");
                        int expenseIdx = c_2.m(statement, "expense");
                        int incomeIdx = c_2.m(statement, "income");
                        int notesIdx = c_2.m(statement, "notes");
                        int billIdx = c_2.m(statement, "bill");
                        int categoryIdx = c_2.m(statement, "category");
                        int iconIdx = c_2.m(statement, "icon");
                        int subcategoryIdx = c_2.m(statement, "subcategory");
                        int paymentMethodIdx = c_2.m(statement, "paymentMethod");
                        int reminderIdx = c_2.m(statement, "reminder");
                        int reminderIntervalIdx = c_2.m(statement, "reminderInterval");
                        int reminderEntryDateIdx = c_2.m(statement, "reminderEntryDate");
                        int accountsIdx = c_2.m(statement, "accounts");
                        int isDeletedIdx = c_2.m(statement, "isDeleted");
                        int deletedDateIdx = c_2.m(statement, "deletedDate");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // Builds one record per row from the positions resolved above.
                            EntryRecord entryRecord = new EntryRecord(statement.getDouble(expenseIdx), statement.getDouble(incomeIdx), statement.isNull(notesIdx) ? null : statement.getText(notesIdx), statement.getLong(dateIdx), statement.isNull(billIdx) ? null : statement.getText(billIdx), statement.isNull(categoryIdx) ? null : statement.getText(categoryIdx), statement.isNull(iconIdx) ? null : statement.getText(iconIdx), statement.isNull(subcategoryIdx) ? null : statement.getText(subcategoryIdx), statement.isNull(paymentMethodIdx) ? null : statement.getText(paymentMethodIdx), statement.getLong(reminderIdx), statement.isNull(reminderIntervalIdx) ? null : statement.getText(reminderIntervalIdx), statement.getLong(reminderEntryDateIdx), statement.isNull(accountsIdx) ? null : statement.getText(accountsIdx), statement.getLong(isDeletedIdx), statement.getLong(deletedDateIdx));
                            // Ids beyond the int range wrap after this cast.
                            entryRecord.id = (int) statement.getLong(idIdx);
                            arrayList.add(entryRecord);
                        }
                        return arrayList;
                    } finally {
                        // Closed whether the list was returned or a read failed.
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the leading throw only tells the compiler that
            // invoke ends here. ClassCastException, SQLite errors and checked exceptions all leave
            // with their original type and stack trace.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original object is
        // thrown; this lets invoke pass on checked exceptions without declaring them.
        throw (T) thrown;
    }
}
