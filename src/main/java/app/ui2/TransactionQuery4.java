/*
 * Prepares the SQL handed to the constructor on a SQLiteConnection supplied at call time, binds a
 * fixed set of filter values, and returns either a list of EntryRecord rows or one double. The
 * constructor captures the SQL and every bind value in final fields. invoke then routes on
 * queryType to one of nine private methods. Each method prepares its own statement, binds keyword
 * twice, then accountId, startDate, endDate and the categories, reads the result, and closes the
 * statement in a finally block. No field changes after construction, so one instance can be
 * invoked repeatedly, and each call gets a fresh statement.
 */
package app.ui2;

import com.bumptech.glide.c_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * Runs one query on the SQLiteConnection handed to invoke. The method that runs is fixed by
 * queryType at construction. Every type uses the same sql and the same bind values, so the sql
 * text has to match both the bind order and the result shape expected by that type.
 */
public final class TransactionQuery4 implements Function1 {

    /**
     * Prepared anew on every invoke. Its placeholder count must be 5 plus the number of
     * categories, or 6 when categories is null. For row types it must yield the sixteen named
     * columns read below. For sum types only its first result column is used.
     */
    public final String sql;
    /**
     * Bound to both parameter 1 and parameter 2 with the same value. When null, both slots receive
     * SQL NULL rather than being skipped, so the placeholder positions after them never shift.
     */
    public final String keyword;
    /**
     * Bound to parameter 3. Null binds SQL NULL there, so the following parameters keep positions
     * 4 and up.
     */
    public final String accountId;
    /**
     * Bound as an integer to parameter 4. It is a primitive, so this slot is never NULL.
     */
    public final long startDate;
    /**
     * Bound as an integer to parameter 5, directly after startDate.
     */
    public final long endDate;
    /**
     * Controls every parameter from 6 onward. Null binds a single NULL at 6. A non-null array
     * binds one value per element, starting at 6. An empty array binds nothing after parameter 5,
     * so the sql must then have exactly five placeholders.
     */
    public final String[] categories;
    /**
     * Selects the method invoke runs. The value is checked only in the switch, so any int is
     * accepted here.
     */
    public final int queryType;

    // Query types 1, 4, 8 and any unlisted type return a single summed value;
    // all other types return a list of EntryRecord rows.

    public TransactionQuery4(String sql, String keyword, String accountId, long startDate, long endDate, String[] categories, int queryType) {
        // Values are stored without any checks. Mistakes in sql or in the parameter count only
        // surface when invoke prepares, binds or steps.
        this.sql = sql;
        this.keyword = keyword;
        this.accountId = accountId;
        this.startDate = startDate;
        this.endDate = endDate;
        // The array reference is kept as given, not copied. Element changes the caller makes
        // afterwards are bound by later invocations.
        this.categories = categories;
        this.queryType = queryType;
    }

    /**
     * conn must be a SQLiteConnection; the chosen method casts it unchecked. Cases 8 and default
     * run the same method, so any unlisted queryType behaves exactly like 8.
     */
    @Override
    public Object invoke(Object conn) {
        // Returns an ArrayList of EntryRecord for types 0, 2, 3, 5, 6 and 7, and a boxed Double
        // otherwise. The caller has to cast according to the type it constructed with.
        switch (queryType) {
            case 0: return queryTransactionList(conn);
            // Yields a Double, like cases 4 and 8.
            case 1: return queryIncomeOrExpenseSum(conn);
            case 2: return queryTransactionRecord(conn);
            case 3: return queryTransactionsRecords(conn);
            case 4: return queryIncomeOrExpense(conn);
            case 5: return queryTransactionsWithCategories(conn);
            case 6: return queryTransactions(conn);
            case 7: return queryTransactionRecords(conn);
            case 8: return querySum(conn);
            default: return querySum(conn);
        }
    }

    /**
     * Binds all filter values, then turns every result row into an EntryRecord. Every query that
     * returns rows here follows this same sequence of bind, locate columns, step, build, close.
     */
    private Object queryTransactionList(Object conn) {
        // The cast throws ClassCastException for any other argument, before a statement is
        // prepared.
        SQLiteConnection connection = (SQLiteConnection) conn;
        // The statement is created outside the try block, so a failure in prepare leaves nothing
        // to close.
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // SQLite bind positions start at 1, while result columns read later start at 0. This
            // counter is advanced after every bind, so each value lands in the next slot whatever
            // branch ran.
            int index = 1;
            // First keyword slot. The null test picks between bindNull and bindText, so a missing
            // keyword still consumes position 1.
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            // Second slot for the same keyword, position 2. The sql is expected to reference the
            // keyword at two places.
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            // Position 3. accountId follows the same null-or-text pattern as the keyword.
            if (accountId == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, accountId);
            }
            // Positions 4 and 5. For example, startDate 1000 and endDate 2000 end with index at 6.
            statement.bindLong(index++, startDate);
            statement.bindLong(index++, endDate);

            // A null array still uses one slot, so parameter 6 exists for this case.
            if (categories == null) {
                statement.bindNull(index++);
            } else {
                // Each element takes its own slot, with null elements bound as NULL. For {"Food",
                // null} this binds "Food" at 6 and NULL at 7, leaving index at 8.
                for (String category : categories) {
                    if (category == null) {
                        statement.bindNull(index++);
                    } else {
                        statement.bindText(index++, category);
                    }
                }
            }

            // Column positions are resolved once, before stepping, and reused for every row. They
            // depend on the result set's column names, not on the order the sql lists them.
            int idCol = c_2.m(statement, "id");
            int dateCol = c_2.m(statement, "date");
            int expenseCol = c_2.m(statement, "expense");
            int incomeCol = c_2.m(statement, "income");
            int notesCol = c_2.m(statement, "notes");
            int billCol = c_2.m(statement, "bill");
            int categoryCol = c_2.m(statement, "category");
            int iconCol = c_2.m(statement, "icon");
            int subcategoryCol = c_2.m(statement, "subcategory");
            int paymentMethodCol = c_2.m(statement, "paymentMethod");
            int reminderCol = c_2.m(statement, "reminder");
            int reminderIntervalCol = c_2.m(statement, "reminderInterval");
            int reminderEntryDateCol = c_2.m(statement, "reminderEntryDate");
            int accountsCol = c_2.m(statement, "accounts");
            int isDeletedCol = c_2.m(statement, "isDeleted");
            int deletedDateCol = c_2.m(statement, "deletedDate");

            // Stays empty when the query matches no rows. An empty list is returned, never null.
            ArrayList<EntryRecord> result = new ArrayList<>();
            // Each step advances to the next row and returns false after the last one, which ends
            // the loop.
            while (statement.step()) {
                // date, expense, income, reminder, reminderEntryDate, isDeleted and deletedDate
                // are read as numbers with no isNull check.
                long date = statement.getLong(dateCol);
                double expense = statement.getDouble(expenseCol);
                double income = statement.getDouble(incomeCol);
                // Text columns are tested with isNull first, so a NULL cell becomes a Java null
                // rather than text.
                String notes = statement.isNull(notesCol) ? null : statement.getText(notesCol);
                String bill = statement.isNull(billCol) ? null : statement.getText(billCol);
                String category = statement.isNull(categoryCol) ? null : statement.getText(categoryCol);
                String icon = statement.isNull(iconCol) ? null : statement.getText(iconCol);
                String subcategory = statement.isNull(subcategoryCol) ? null : statement.getText(subcategoryCol);
                String paymentMethod = statement.isNull(paymentMethodCol) ? null : statement.getText(paymentMethodCol);
                long reminder = statement.getLong(reminderCol);
                String reminderInterval = statement.isNull(reminderIntervalCol) ? null : statement.getText(reminderIntervalCol);
                long reminderEntryDate = statement.getLong(reminderEntryDateCol);
                String accounts = statement.isNull(accountsCol) ? null : statement.getText(accountsCol);
                long isDeleted = statement.getLong(isDeletedCol);
                long deletedDate = statement.getLong(deletedDateCol);

                // The constructor argument order differs from the order the columns were read in:
                // expense and income come before notes and date. Any reordering must follow
                // EntryRecord's parameter list.
                EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory,
                        paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // id is not a constructor argument and is assigned afterwards. The long is
                // narrowed to int, which keeps only its low 32 bits.
                record.id = (int) statement.getLong(idCol);
                result.add(record);
            }
            // The whole list is built before returning, so no row is read after the statement is
            // closed.
            return result;
        } finally {
            // Runs on success and on any exception from binding, stepping or reading, so the
            // prepared statement is released on every path.
            statement.close();
        }
    }

    /**
     * Binds exactly the same six-slot layout as queryTransactionList, then reads one numeric value
     * instead of rows.
     */
    private Object queryIncomeOrExpenseSum(Object conn) {
        SQLiteConnection connection = (SQLiteConnection) conn;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Bind counting starts at 1 here as well. Any change to the bind order must be made in
            // every method, because all of them share one sql.
            int index = 1;
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (accountId == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, accountId);
            }
            statement.bindLong(index++, startDate);
            statement.bindLong(index++, endDate);

            // A null or empty categories array is handled as in queryTransactionList: one NULL
            // slot, or no slot at all.
            if (categories == null) {
                statement.bindNull(index++);
            } else {
                for (String category : categories) {
                    if (category == null) {
                        statement.bindNull(index++);
                    } else {
                        statement.bindText(index++, category);
                    }
                }
            }

            // Only the first column of the first row is read, and any further rows are ignored.
            // With no row at all the result is 0.0. The double is boxed to Double because the
            // method returns Object.
            return statement.step() ? statement.getDouble(0) : 0.0;
        } finally {
            // The statement is closed after the value has been read, including when stepping
            // throws.
            statement.close();
        }
    }

    /**
     * Same row mapping as queryTransactionList. It is reached only through queryType 2.
     */
    private Object queryTransactionRecord(Object conn) {
        SQLiteConnection connection = (SQLiteConnection) conn;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Positions 1 and 2 carry keyword, 3 accountId, 4 and 5 the dates, then the
            // categories.
            int index = 1;
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (accountId == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, accountId);
            }
            statement.bindLong(index++, startDate);
            statement.bindLong(index++, endDate);

            if (categories == null) {
                statement.bindNull(index++);
            } else {
                // Three categories fill positions 6, 7 and 8. The sql therefore needs eight
                // placeholders in that case.
                for (String category : categories) {
                    if (category == null) {
                        statement.bindNull(index++);
                    } else {
                        statement.bindText(index++, category);
                    }
                }
            }

            // The sql for this type must expose every one of these sixteen column names, since
            // each is looked up before the first step.
            int idCol = c_2.m(statement, "id");
            int dateCol = c_2.m(statement, "date");
            int expenseCol = c_2.m(statement, "expense");
            int incomeCol = c_2.m(statement, "income");
            int notesCol = c_2.m(statement, "notes");
            int billCol = c_2.m(statement, "bill");
            int categoryCol = c_2.m(statement, "category");
            int iconCol = c_2.m(statement, "icon");
            int subcategoryCol = c_2.m(statement, "subcategory");
            int paymentMethodCol = c_2.m(statement, "paymentMethod");
            int reminderCol = c_2.m(statement, "reminder");
            int reminderIntervalCol = c_2.m(statement, "reminderInterval");
            int reminderEntryDateCol = c_2.m(statement, "reminderEntryDate");
            int accountsCol = c_2.m(statement, "accounts");
            int isDeletedCol = c_2.m(statement, "isDeleted");
            int deletedDateCol = c_2.m(statement, "deletedDate");

            ArrayList<EntryRecord> result = new ArrayList<>();
            // Zero matching rows produce an empty list.
            while (statement.step()) {
                long date = statement.getLong(dateCol);
                double expense = statement.getDouble(expenseCol);
                double income = statement.getDouble(incomeCol);
                String notes = statement.isNull(notesCol) ? null : statement.getText(notesCol);
                String bill = statement.isNull(billCol) ? null : statement.getText(billCol);
                String category = statement.isNull(categoryCol) ? null : statement.getText(categoryCol);
                String icon = statement.isNull(iconCol) ? null : statement.getText(iconCol);
                String subcategory = statement.isNull(subcategoryCol) ? null : statement.getText(subcategoryCol);
                String paymentMethod = statement.isNull(paymentMethodCol) ? null : statement.getText(paymentMethodCol);
                long reminder = statement.getLong(reminderCol);
                String reminderInterval = statement.isNull(reminderIntervalCol) ? null : statement.getText(reminderIntervalCol);
                long reminderEntryDate = statement.getLong(reminderEntryDateCol);
                String accounts = statement.isNull(accountsCol) ? null : statement.getText(accountsCol);
                long isDeleted = statement.getLong(isDeletedCol);
                long deletedDate = statement.getLong(deletedDateCol);

                EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory,
                        paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The row id is truncated to int, as in queryTransactionList.
                record.id = (int) statement.getLong(idCol);
                result.add(record);
            }
            return result;
        } finally {
            // Runs even when building a record throws partway through the rows.
            statement.close();
        }
    }

    /**
     * Used for queryType 3. The binding and row mapping are identical to queryTransactionList.
     */
    private Object queryTransactionsRecords(Object conn) {
        SQLiteConnection connection = (SQLiteConnection) conn;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // The bind counter is local to each call, so repeated invocations start again at
            // position 1.
            int index = 1;
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (accountId == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, accountId);
            }
            statement.bindLong(index++, startDate);
            statement.bindLong(index++, endDate);

            // When categories is null, a single NULL goes to position 6.
            if (categories == null) {
                statement.bindNull(index++);
            } else {
                for (String category : categories) {
                    if (category == null) {
                        statement.bindNull(index++);
                    } else {
                        statement.bindText(index++, category);
                    }
                }
            }

            // Column lookups happen after binding and before the first step.
            int idCol = c_2.m(statement, "id");
            int dateCol = c_2.m(statement, "date");
            int expenseCol = c_2.m(statement, "expense");
            int incomeCol = c_2.m(statement, "income");
            int notesCol = c_2.m(statement, "notes");
            int billCol = c_2.m(statement, "bill");
            int categoryCol = c_2.m(statement, "category");
            int iconCol = c_2.m(statement, "icon");
            int subcategoryCol = c_2.m(statement, "subcategory");
            int paymentMethodCol = c_2.m(statement, "paymentMethod");
            int reminderCol = c_2.m(statement, "reminder");
            int reminderIntervalCol = c_2.m(statement, "reminderInterval");
            int reminderEntryDateCol = c_2.m(statement, "reminderEntryDate");
            int accountsCol = c_2.m(statement, "accounts");
            int isDeletedCol = c_2.m(statement, "isDeleted");
            int deletedDateCol = c_2.m(statement, "deletedDate");

            ArrayList<EntryRecord> result = new ArrayList<>();
            // Every row becomes one EntryRecord, in the order the query returns them.
            while (statement.step()) {
                long date = statement.getLong(dateCol);
                double expense = statement.getDouble(expenseCol);
                double income = statement.getDouble(incomeCol);
                // notes, bill, category, icon, subcategory, paymentMethod, reminderInterval and
                // accounts may each be null in the record.
                String notes = statement.isNull(notesCol) ? null : statement.getText(notesCol);
                String bill = statement.isNull(billCol) ? null : statement.getText(billCol);
                String category = statement.isNull(categoryCol) ? null : statement.getText(categoryCol);
                String icon = statement.isNull(iconCol) ? null : statement.getText(iconCol);
                String subcategory = statement.isNull(subcategoryCol) ? null : statement.getText(subcategoryCol);
                String paymentMethod = statement.isNull(paymentMethodCol) ? null : statement.getText(paymentMethodCol);
                long reminder = statement.getLong(reminderCol);
                String reminderInterval = statement.isNull(reminderIntervalCol) ? null : statement.getText(reminderIntervalCol);
                long reminderEntryDate = statement.getLong(reminderEntryDateCol);
                String accounts = statement.isNull(accountsCol) ? null : statement.getText(accountsCol);
                long isDeleted = statement.getLong(isDeletedCol);
                long deletedDate = statement.getLong(deletedDateCol);

                EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory,
                        paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                record.id = (int) statement.getLong(idCol);
                result.add(record);
            }
            // The same ArrayList object is returned to invoke and then to the caller.
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Used for queryType 4. It returns the first column of the first row as a double, the same way
     * as queryIncomeOrExpenseSum.
     */
    private Object queryIncomeOrExpense(Object conn) {
        SQLiteConnection connection = (SQLiteConnection) conn;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // The bind layout is identical to the list methods, so the sum sql must take the same
            // parameters in the same order.
            int index = 1;
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (accountId == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, accountId);
            }
            statement.bindLong(index++, startDate);
            statement.bindLong(index++, endDate);

            if (categories == null) {
                statement.bindNull(index++);
            } else {
                for (String category : categories) {
                    if (category == null) {
                        statement.bindNull(index++);
                    } else {
                        statement.bindText(index++, category);
                    }
                }
            }

            // 0.0 is returned when the query yields no row. The value is autoboxed to Double.
            return statement.step() ? statement.getDouble(0) : 0.0;
        } finally {
            statement.close();
        }
    }

    /**
     * Used for queryType 5. The categories bound from position 6 are the only variable-length part
     * of its parameter list.
     */
    private Object queryTransactionsWithCategories(Object conn) {
        SQLiteConnection connection = (SQLiteConnection) conn;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Parameter numbering starts at 1.
            int index = 1;
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (accountId == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, accountId);
            }
            statement.bindLong(index++, startDate);
            statement.bindLong(index++, endDate);

            if (categories == null) {
                statement.bindNull(index++);
            } else {
                // A null element inside a non-null array binds NULL at its own position instead of
                // being dropped, so positions stay aligned with the array.
                for (String category : categories) {
                    if (category == null) {
                        statement.bindNull(index++);
                    } else {
                        statement.bindText(index++, category);
                    }
                }
            }

            // Each lookup gives the position later passed to the getters for every row.
            int idCol = c_2.m(statement, "id");
            int dateCol = c_2.m(statement, "date");
            int expenseCol = c_2.m(statement, "expense");
            int incomeCol = c_2.m(statement, "income");
            int notesCol = c_2.m(statement, "notes");
            int billCol = c_2.m(statement, "bill");
            int categoryCol = c_2.m(statement, "category");
            int iconCol = c_2.m(statement, "icon");
            int subcategoryCol = c_2.m(statement, "subcategory");
            int paymentMethodCol = c_2.m(statement, "paymentMethod");
            int reminderCol = c_2.m(statement, "reminder");
            int reminderIntervalCol = c_2.m(statement, "reminderInterval");
            int reminderEntryDateCol = c_2.m(statement, "reminderEntryDate");
            int accountsCol = c_2.m(statement, "accounts");
            int isDeletedCol = c_2.m(statement, "isDeleted");
            int deletedDateCol = c_2.m(statement, "deletedDate");

            ArrayList<EntryRecord> result = new ArrayList<>();
            // Rows are read until step reports no more data.
            while (statement.step()) {
                long date = statement.getLong(dateCol);
                double expense = statement.getDouble(expenseCol);
                double income = statement.getDouble(incomeCol);
                String notes = statement.isNull(notesCol) ? null : statement.getText(notesCol);
                String bill = statement.isNull(billCol) ? null : statement.getText(billCol);
                String category = statement.isNull(categoryCol) ? null : statement.getText(categoryCol);
                String icon = statement.isNull(iconCol) ? null : statement.getText(iconCol);
                String subcategory = statement.isNull(subcategoryCol) ? null : statement.getText(subcategoryCol);
                String paymentMethod = statement.isNull(paymentMethodCol) ? null : statement.getText(paymentMethodCol);
                long reminder = statement.getLong(reminderCol);
                String reminderInterval = statement.isNull(reminderIntervalCol) ? null : statement.getText(reminderIntervalCol);
                long reminderEntryDate = statement.getLong(reminderEntryDateCol);
                String accounts = statement.isNull(accountsCol) ? null : statement.getText(accountsCol);
                long isDeleted = statement.getLong(isDeletedCol);
                long deletedDate = statement.getLong(deletedDateCol);

                EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory,
                        paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The id comes from the id column, narrowed to int.
                record.id = (int) statement.getLong(idCol);
                result.add(record);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Used for queryType 6, with the same bind order and the same EntryRecord mapping as the other
     * list methods.
     */
    private Object queryTransactions(Object conn) {
        SQLiteConnection connection = (SQLiteConnection) conn;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // keyword occupies positions 1 and 2, and accountId position 3.
            int index = 1;
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (accountId == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, accountId);
            }
            statement.bindLong(index++, startDate);
            statement.bindLong(index++, endDate);

            // A null categories array takes position 6. A non-null one takes as many positions as
            // it has elements.
            if (categories == null) {
                statement.bindNull(index++);
            } else {
                for (String category : categories) {
                    if (category == null) {
                        statement.bindNull(index++);
                    } else {
                        statement.bindText(index++, category);
                    }
                }
            }

            // These sixteen names must match the result columns of the sql this instance was built
            // with.
            int idCol = c_2.m(statement, "id");
            int dateCol = c_2.m(statement, "date");
            int expenseCol = c_2.m(statement, "expense");
            int incomeCol = c_2.m(statement, "income");
            int notesCol = c_2.m(statement, "notes");
            int billCol = c_2.m(statement, "bill");
            int categoryCol = c_2.m(statement, "category");
            int iconCol = c_2.m(statement, "icon");
            int subcategoryCol = c_2.m(statement, "subcategory");
            int paymentMethodCol = c_2.m(statement, "paymentMethod");
            int reminderCol = c_2.m(statement, "reminder");
            int reminderIntervalCol = c_2.m(statement, "reminderInterval");
            int reminderEntryDateCol = c_2.m(statement, "reminderEntryDate");
            int accountsCol = c_2.m(statement, "accounts");
            int isDeletedCol = c_2.m(statement, "isDeleted");
            int deletedDateCol = c_2.m(statement, "deletedDate");

            ArrayList<EntryRecord> result = new ArrayList<>();
            // A query that matches nothing returns an empty list.
            while (statement.step()) {
                long date = statement.getLong(dateCol);
                double expense = statement.getDouble(expenseCol);
                double income = statement.getDouble(incomeCol);
                String notes = statement.isNull(notesCol) ? null : statement.getText(notesCol);
                String bill = statement.isNull(billCol) ? null : statement.getText(billCol);
                String category = statement.isNull(categoryCol) ? null : statement.getText(categoryCol);
                String icon = statement.isNull(iconCol) ? null : statement.getText(iconCol);
                String subcategory = statement.isNull(subcategoryCol) ? null : statement.getText(subcategoryCol);
                String paymentMethod = statement.isNull(paymentMethodCol) ? null : statement.getText(paymentMethodCol);
                long reminder = statement.getLong(reminderCol);
                String reminderInterval = statement.isNull(reminderIntervalCol) ? null : statement.getText(reminderIntervalCol);
                long reminderEntryDate = statement.getLong(reminderEntryDateCol);
                String accounts = statement.isNull(accountsCol) ? null : statement.getText(accountsCol);
                long isDeleted = statement.getLong(isDeletedCol);
                long deletedDate = statement.getLong(deletedDateCol);

                EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory,
                        paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                record.id = (int) statement.getLong(idCol);
                result.add(record);
            }
            return result;
        } finally {
            // The statement is released whether the method returns or throws.
            statement.close();
        }
    }

    /**
     * Used for queryType 7. The binding and mapping are the same as queryTransactionList.
     */
    private Object queryTransactionRecords(Object conn) {
        SQLiteConnection connection = (SQLiteConnection) conn;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Binding starts at position 1.
            int index = 1;
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (accountId == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, accountId);
            }
            statement.bindLong(index++, startDate);
            statement.bindLong(index++, endDate);

            if (categories == null) {
                statement.bindNull(index++);
            } else {
                // With categories {"A", "B"} the final index is 8, meaning seven parameters were
                // bound.
                for (String category : categories) {
                    if (category == null) {
                        statement.bindNull(index++);
                    } else {
                        statement.bindText(index++, category);
                    }
                }
            }

            // Column positions are fixed once for the whole loop.
            int idCol = c_2.m(statement, "id");
            int dateCol = c_2.m(statement, "date");
            int expenseCol = c_2.m(statement, "expense");
            int incomeCol = c_2.m(statement, "income");
            int notesCol = c_2.m(statement, "notes");
            int billCol = c_2.m(statement, "bill");
            int categoryCol = c_2.m(statement, "category");
            int iconCol = c_2.m(statement, "icon");
            int subcategoryCol = c_2.m(statement, "subcategory");
            int paymentMethodCol = c_2.m(statement, "paymentMethod");
            int reminderCol = c_2.m(statement, "reminder");
            int reminderIntervalCol = c_2.m(statement, "reminderInterval");
            int reminderEntryDateCol = c_2.m(statement, "reminderEntryDate");
            int accountsCol = c_2.m(statement, "accounts");
            int isDeletedCol = c_2.m(statement, "isDeleted");
            int deletedDateCol = c_2.m(statement, "deletedDate");

            ArrayList<EntryRecord> result = new ArrayList<>();
            // Each row becomes one EntryRecord appended to the result.
            while (statement.step()) {
                long date = statement.getLong(dateCol);
                double expense = statement.getDouble(expenseCol);
                double income = statement.getDouble(incomeCol);
                String notes = statement.isNull(notesCol) ? null : statement.getText(notesCol);
                String bill = statement.isNull(billCol) ? null : statement.getText(billCol);
                String category = statement.isNull(categoryCol) ? null : statement.getText(categoryCol);
                String icon = statement.isNull(iconCol) ? null : statement.getText(iconCol);
                String subcategory = statement.isNull(subcategoryCol) ? null : statement.getText(subcategoryCol);
                String paymentMethod = statement.isNull(paymentMethodCol) ? null : statement.getText(paymentMethodCol);
                long reminder = statement.getLong(reminderCol);
                String reminderInterval = statement.isNull(reminderIntervalCol) ? null : statement.getText(reminderIntervalCol);
                long reminderEntryDate = statement.getLong(reminderEntryDateCol);
                String accounts = statement.isNull(accountsCol) ? null : statement.getText(accountsCol);
                long isDeleted = statement.getLong(isDeletedCol);
                long deletedDate = statement.getLong(deletedDateCol);

                EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory,
                        paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // id is read last and assigned after construction.
                record.id = (int) statement.getLong(idCol);
                result.add(record);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Serves queryType 8 and every unlisted queryType. It returns a single double like the other
     * sum methods.
     */
    private Object querySum(Object conn) {
        SQLiteConnection connection = (SQLiteConnection) conn;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Same six-slot bind layout as every other method here.
            int index = 1;
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (keyword == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, keyword);
            }
            if (accountId == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, accountId);
            }
            statement.bindLong(index++, startDate);
            statement.bindLong(index++, endDate);

            // One NULL slot when categories is null, otherwise one slot per element.
            if (categories == null) {
                statement.bindNull(index++);
            } else {
                for (String category : categories) {
                    if (category == null) {
                        statement.bindNull(index++);
                    } else {
                        statement.bindText(index++, category);
                    }
                }
            }

            // Only row one, column 0 is read. No rows gives 0.0, and the double is boxed because
            // the method returns Object.
            return statement.step() ? statement.getDouble(0) : 0.0;
        } finally {
            // Closing in finally frees the statement even if reading the value fails.
            statement.close();
        }
    }
}
