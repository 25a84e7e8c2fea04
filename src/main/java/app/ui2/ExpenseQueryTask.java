/*
 * Runs one of eight fixed SQLite queries on the connection passed to invoke, chosen by queryKind,
 * and returns either a list built from the result rows or an Integer count. Kinds 0 and 1 read
 * income/expense rows into EntryRecord objects, and kind 2 collects distinct notes strings. Kinds
 * 3, 4 and any other value read notebook rows into LabeledTime objects, while kinds 5 and 6 count
 * notebook rows. The two dates always bind to an inclusive BETWEEN range, while the single filter
 * string serves as a LIKE pattern, an account value or a sort keyword depending on the kind. Every
 * branch closes its prepared statement before returning or rethrowing.
 */
package app.ui2;


import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;


/**
 * All fields are final, so the same task rebinds identical parameters each time it is invoked with
 * a connection.
 */
public final class ExpenseQueryTask implements Function1 {
    /**
     * Values 0 through 6 select specific queries; any other value, including a negative one, falls
     * to the default pending-notebook query.
     */
    public final int queryKind;
    public final long startDate;
    public final long endDate;
    /**
     * May be null, and then each placeholder it feeds is bound to SQL NULL. A comparison or LIKE
     * against NULL is never true, so the filtered kinds then match no rows, and in the sorting
     * kinds neither CASE yields a date.
     */
    public final String filter;

    /**
     * Takes the same four values as the constructor below in a different order; both overloads
     * store them identically.
     */
    public ExpenseQueryTask(long startDate, long endDate, String filter, int queryKind) {
        this.queryKind = queryKind;
        this.startDate = startDate;
        this.endDate = endDate;
        this.filter = filter;
    }

    public ExpenseQueryTask(String filter, long startDate, long endDate, int queryKind) {
        this.queryKind = queryKind;
        this.filter = filter;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * The argument must be a SQLiteConnection or the cast throws ClassCastException. The result is
     * an ArrayList for the list kinds and a boxed Integer for kinds 5 and 6, so callers must cast
     * according to the kind they built.
     */
    @Override
    public final Object invoke(Object connection) {
        try {
            int queryKind = this.queryKind;
            long startDate = this.startDate;
            long endDate = this.endDate;
            switch (queryKind) {
                case 0: {
                    // The same filter is bound to both LIKE placeholders, so a row matches when
                    // either notes or subcategory matches; rows whose isDeleted is not 0 are
                    // excluded.
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND (notes LIKE ? OR subcategory LIKE ? )  AND isDeleted =0 ORDER BY date DESC");
                    Throwable error;
                    // Date binding sits in its own try so that a failure there still closes the
                    // statement before the exception leaves.
                    try {
                        statement.bindLong(1, startDate);
                        statement.bindLong(2, endDate);
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    // The pattern is bound verbatim, so any % or _ wildcards must already be in
                    // the caller's string; without them LIKE acts as an equality test that ignores
                    // ASCII letter case.
                    String filter = this.filter;
                    ArrayList list;
                    try {
                        if (filter == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindText(3, filter);
                        }
                        if (filter == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindText(4, filter);
                        }
                        // These lookups run once per query, before stepping, and their results are
                        // reused for every row; each name must match a column of the table.
                        int idColumn = com.bumptech.glide.c_2.m(statement, "id");
                        int dateColumn = com.bumptech.glide.c_2.m(statement, "date");
                        int expenseColumn = com.bumptech.glide.c_2.m(statement, "expense");
                        int incomeColumn = com.bumptech.glide.c_2.m(statement, "income");
                        int notesColumn = com.bumptech.glide.c_2.m(statement, "notes");
                        int billColumn = com.bumptech.glide.c_2.m(statement, "bill");
                        int categoryColumn = com.bumptech.glide.c_2.m(statement, "category");
                        int iconColumn = com.bumptech.glide.c_2.m(statement, "icon");
                        int subcategoryColumn = com.bumptech.glide.c_2.m(statement, "subcategory");
                        int paymentMethodColumn = com.bumptech.glide.c_2.m(statement, "paymentMethod");
                        int reminderColumn = com.bumptech.glide.c_2.m(statement, "reminder");
                        int reminderIntervalColumn = com.bumptech.glide.c_2.m(statement, "reminderInterval");
                        int reminderEntryDateColumn = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
                        int accountsColumn = com.bumptech.glide.c_2.m(statement, "accounts");
                        int isDeletedColumn = com.bumptech.glide.c_2.m(statement, "isDeleted");
                        int deletedDateColumn = com.bumptech.glide.c_2.m(statement, "deletedDate");
                        list = new ArrayList<>();
                        // Each step advances one row; an empty result skips the loop and an empty
                        // list is returned, never null.
                        while (statement.step()) {
                            // Numeric columns are read without a null check, while each text
                            // column is read only when not NULL, so a NULL stays null in the
                            // record.
                            long date = statement.getLong(dateColumn);
                            double expense = statement.getDouble(expenseColumn);
                            double income = statement.getDouble(incomeColumn);
                            boolean notesNull = statement.isNull(notesColumn);
                            String accounts = null;
                            String notes = notesNull ? null : statement.getText(notesColumn);
                            String bill = statement.isNull(billColumn) ? null : statement.getText(billColumn);
                            String category = statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn);
                            String icon = statement.isNull(iconColumn) ? null : statement.getText(iconColumn);
                            String subcategory = statement.isNull(subcategoryColumn) ? null : statement.getText(subcategoryColumn);
                            String paymentMethod = statement.isNull(paymentMethodColumn) ? null : statement.getText(paymentMethodColumn);
                            long reminder = statement.getLong(reminderColumn);
                            String reminderInterval = statement.isNull(reminderIntervalColumn) ? null : statement.getText(reminderIntervalColumn);
                            long reminderEntryDate = statement.getLong(reminderEntryDateColumn);
                            if (!statement.isNull(accountsColumn)) {
                                accounts = statement.getText(accountsColumn);
                            }
                            long isDeleted = statement.getLong(isDeletedColumn);
                            long deletedDate = statement.getLong(deletedDateColumn);
                            // Arguments follow EntryRecord's constructor order, not the column
                            // order: expense and income come first and date fourth. Swapping two
                            // arguments of the same type would still compile but misplace values.
                            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                            // The id is assigned after construction because the constructor takes
                            // none; the int cast keeps only the low 32 bits of the stored value.
                            record.id = (int) statement.getLong(idColumn);
                            list.add(record);
                        }
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    // Closed only after the loop, since every row is read straight from the open
                    // statement.
                    statement.close();
                    return list;
                }
                case 1: {
                    // Unlike kind 0, only notes is matched, and the oldest dates come first.
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND notes LIKE ?  AND isDeleted =0 ORDER BY date ASC");
                    Throwable error;
                    try {
                        statement.bindLong(1, startDate);
                        statement.bindLong(2, endDate);
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    String filter = this.filter;
                    ArrayList list;
                    try {
                        if (filter == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindText(3, filter);
                        }
                        int idColumn = com.bumptech.glide.c_2.m(statement, "id");
                        int dateColumn = com.bumptech.glide.c_2.m(statement, "date");
                        int expenseColumn = com.bumptech.glide.c_2.m(statement, "expense");
                        int incomeColumn = com.bumptech.glide.c_2.m(statement, "income");
                        int notesColumn = com.bumptech.glide.c_2.m(statement, "notes");
                        int billColumn = com.bumptech.glide.c_2.m(statement, "bill");
                        int categoryColumn = com.bumptech.glide.c_2.m(statement, "category");
                        int iconColumn = com.bumptech.glide.c_2.m(statement, "icon");
                        int subcategoryColumn = com.bumptech.glide.c_2.m(statement, "subcategory");
                        int paymentMethodColumn = com.bumptech.glide.c_2.m(statement, "paymentMethod");
                        int reminderColumn = com.bumptech.glide.c_2.m(statement, "reminder");
                        int reminderIntervalColumn = com.bumptech.glide.c_2.m(statement, "reminderInterval");
                        int reminderEntryDateColumn = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
                        int accountsColumn = com.bumptech.glide.c_2.m(statement, "accounts");
                        int isDeletedColumn = com.bumptech.glide.c_2.m(statement, "isDeleted");
                        int deletedDateColumn = com.bumptech.glide.c_2.m(statement, "deletedDate");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long date = statement.getLong(dateColumn);
                            double expense = statement.getDouble(expenseColumn);
                            double income = statement.getDouble(incomeColumn);
                            boolean notesNull = statement.isNull(notesColumn);
                            String accounts = null;
                            String notes = notesNull ? null : statement.getText(notesColumn);
                            String bill = statement.isNull(billColumn) ? null : statement.getText(billColumn);
                            String category = statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn);
                            String icon = statement.isNull(iconColumn) ? null : statement.getText(iconColumn);
                            String subcategory = statement.isNull(subcategoryColumn) ? null : statement.getText(subcategoryColumn);
                            String paymentMethod = statement.isNull(paymentMethodColumn) ? null : statement.getText(paymentMethodColumn);
                            long reminder = statement.getLong(reminderColumn);
                            String reminderInterval = statement.isNull(reminderIntervalColumn) ? null : statement.getText(reminderIntervalColumn);
                            long reminderEntryDate = statement.getLong(reminderEntryDateColumn);
                            if (!statement.isNull(accountsColumn)) {
                                accounts = statement.getText(accountsColumn);
                            }
                            long isDeleted = statement.getLong(isDeletedColumn);
                            long deletedDate = statement.getLong(deletedDateColumn);
                            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                            record.id = (int) statement.getLong(idColumn);
                            list.add(record);
                        }
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    statement.close();
                    return list;
                }
                case 2: {
                    // Returns the distinct notes values for one account, sorted with case ignored.
                    // No isDeleted condition applies, so rows of every deletion state contribute,
                    // and NULL notes appear once as a null element.
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT DISTINCT notes FROM incomeexpense WHERE date BETWEEN  ? AND ?  AND accounts =? ORDER BY notes COLLATE NOCASE ASC");
                    Throwable error;
                    try {
                        statement.bindLong(1, startDate);
                        statement.bindLong(2, endDate);
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    String filter = this.filter;
                    ArrayList list;
                    try {
                        if (filter == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindText(3, filter);
                        }
                        list = new ArrayList<>();
                        while (statement.step()) {
                            // Zero is the only result column; getters count columns from 0,
                            // whereas bind indices start at 1.
                            list.add(statement.isNull(0) ? null : statement.getText(0));
                        }
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    statement.close();
                    return list;
                }
                case 3: {
                    // The filter feeds both ORDER BY placeholders. With 'date_ascending', the
                    // first CASE yields the date and the second is NULL everywhere, giving oldest
                    // first, and 'date_descending' reverses this. Any other value makes both CASEs
                    // NULL, so no date order is imposed.
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM notebook WHERE date BETWEEN  ? AND ?  AND completed ='completed'      ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ");
                    Throwable error;
                    try {
                        statement.bindLong(1, startDate);
                        statement.bindLong(2, endDate);
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    String filter = this.filter;
                    ArrayList list;
                    try {
                        if (filter == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindText(3, filter);
                        }
                        if (filter == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindText(4, filter);
                        }
                        int idColumn = com.bumptech.glide.c_2.m(statement, "id");
                        int dateColumn = com.bumptech.glide.c_2.m(statement, "date");
                        int noteColumn = com.bumptech.glide.c_2.m(statement, "note");
                        int completedColumn = com.bumptech.glide.c_2.m(statement, "completed");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long date = statement.getLong(dateColumn);
                            boolean noteNull = statement.isNull(noteColumn);
                            String completed = null;
                            String note = noteNull ? null : statement.getText(noteColumn);
                            if (!statement.isNull(completedColumn)) {
                                completed = statement.getText(completedColumn);
                            }
                            // The id is set after construction, as in the entry queries.
                            LabeledTime labeledTime = new LabeledTime(note, completed, date);
                            labeledTime.id = (int) statement.getLong(idColumn);
                            list.add(labeledTime);
                        }
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    statement.close();
                    return list;
                }
                case 4: {
                    // Same as kind 3 but without the completed condition, so notebook rows of
                    // every completion state are returned.
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM notebook WHERE date BETWEEN  ? AND ?   ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ");
                    Throwable error;
                    try {
                        statement.bindLong(1, startDate);
                        statement.bindLong(2, endDate);
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    String filter = this.filter;
                    ArrayList list;
                    try {
                        if (filter == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindText(3, filter);
                        }
                        if (filter == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindText(4, filter);
                        }
                        int idColumn = com.bumptech.glide.c_2.m(statement, "id");
                        int dateColumn = com.bumptech.glide.c_2.m(statement, "date");
                        int noteColumn = com.bumptech.glide.c_2.m(statement, "note");
                        int completedColumn = com.bumptech.glide.c_2.m(statement, "completed");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long date = statement.getLong(dateColumn);
                            boolean noteNull = statement.isNull(noteColumn);
                            String completed = null;
                            String note = noteNull ? null : statement.getText(noteColumn);
                            if (!statement.isNull(completedColumn)) {
                                completed = statement.getText(completedColumn);
                            }
                            LabeledTime labeledTime = new LabeledTime(note, completed, date);
                            labeledTime.id = (int) statement.getLong(idColumn);
                            list.add(labeledTime);
                        }
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    statement.close();
                    return list;
                }
                case 5: {
                    // The note pattern is the first placeholder here, so the filter binds at index
                    // 1 and the dates at 2 and 3, unlike the list queries.
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT COUNT(id) FROM notebook WHERE note LIKE ?  AND date BETWEEN  ? AND ?  AND completed ='pending' ");
                    String filter = this.filter;
                    // A plain finally is enough because the count is read into the return value
                    // before the statement closes.
                    try {
                        if (filter == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, filter);
                        }
                        statement.bindLong(2, startDate);
                        statement.bindLong(3, endDate);
                        // COUNT yields one row, so step is normally true and, for example, three
                        // matching pending notes give 3; if no row came back, the result would be
                        // 0.
                        return statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                }
                case 6: {
                    // Identical to kind 5 except that completed rows are counted instead of
                    // pending ones.
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT COUNT(id) FROM notebook WHERE note LIKE ?  AND date BETWEEN  ? AND ?  AND completed ='completed' ");
                    String filter = this.filter;
                    try {
                        if (filter == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, filter);
                        }
                        statement.bindLong(2, startDate);
                        statement.bindLong(3, endDate);
                        return statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    // Reached for every queryKind not listed above; it reads only pending notebook
                    // rows with the same sort-keyword rules as kind 3.
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM notebook WHERE date BETWEEN  ? AND ?  AND completed ='pending'      ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ");
                    Throwable error;
                    try {
                        statement.bindLong(1, startDate);
                        statement.bindLong(2, endDate);
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    String filter = this.filter;
                    ArrayList list;
                    try {
                        if (filter == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindText(3, filter);
                        }
                        if (filter == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindText(4, filter);
                        }
                        int idColumn = com.bumptech.glide.c_2.m(statement, "id");
                        int dateColumn = com.bumptech.glide.c_2.m(statement, "date");
                        int noteColumn = com.bumptech.glide.c_2.m(statement, "note");
                        int completedColumn = com.bumptech.glide.c_2.m(statement, "completed");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long date = statement.getLong(dateColumn);
                            boolean noteNull = statement.isNull(noteColumn);
                            String completed = null;
                            String note = noteNull ? null : statement.getText(noteColumn);
                            if (!statement.isNull(completedColumn)) {
                                completed = statement.getText(completedColumn);
                            }
                            LabeledTime labeledTime = new LabeledTime(note, completed, date);
                            labeledTime.id = (int) statement.getLong(idColumn);
                            list.add(labeledTime);
                        }
                    } catch (Throwable failure) {
                        error = failure;
                        statement.close();
                        throw error;
                    }
                    statement.close();
                    return list;
                }
            }
        } catch (Throwable thrown) {
            // An override of Function1.invoke cannot declare checked exceptions, so every
            // throwable passes through rethrowUnchecked, which throws the same object without
            // wrapping it.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // After erasure the cast to T checks nothing, so the original throwable propagates
        // unchanged; the method never returns, and its return type only lets the caller write
        // throw.
        throw (T) thrown;
    }
}
