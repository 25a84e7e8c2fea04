/*
 * Runs one parameterized SQLite query on the connection given to invoke and returns either a boxed
 * Double or an ArrayList, with queryKind deciding which. Construction only stores values. invoke
 * switches on queryKind and handles the kind either inline or in one private method; every path
 * prepares a statement from sql, binds, steps through the rows and closes the statement in a
 * finally block. Binding follows one of two layouts. In the first, range values sit at 1 and 2 and
 * filter strings start at 3; in the second, filter strings start at 1 and range values sit at
 * argOffset + 1 and + 2. Suffix strings start at argOffset + 3 in both.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * Runs one of several prepared queries on a database connection. The query is picked by
 * {@code queryKind}; the date range and both argument arrays are bound as parameters.
 */
public final class TransactionQuery5 implements Function1 {
    /**
     * Chooses the branch in invoke, and with it both the binding layout and the result shape. For
     * example, 0 yields a boxed Double, 2 a list of NamedAmount, 12 a list of Coordinate, 13 a
     * list of nullable Doubles, 15 a list of strings and 3 a list of EntryRecord.
     */
    public final int queryKind;
    /**
     * SQL text handed to prepare on each invoke. Its placeholders have to match the positions the
     * chosen kind binds, which depend on queryKind, argOffset and the lengths of filterArgs and
     * suffixArgs.
     */
    public final String sql;
    /**
     * First range value, bound with bindLong. It goes to position 1 in the range-first layout and
     * to argOffset + 1 in the filter-first layout.
     */
    public final long fromDate;
    /**
     * Second range value, bound right after fromDate: at position 2 in the range-first layout, or
     * at argOffset + 2 in the filter-first layout.
     */
    public final long toDate;
    /**
     * Strings bound at consecutive positions. A null array binds a single NULL at the first of
     * those positions, an empty array binds nothing, and a null element binds NULL in its own
     * slot.
     */
    public final String[] filterArgs;
    /**
     * Number of positions set aside for the filter strings. The suffix start (argOffset + 3) and,
     * in the filter-first layout, the range positions are computed from it, not from how many
     * filter strings were actually bound. With two filter strings and argOffset 2 in the
     * range-first layout, the filters sit at 3 and 4 and the suffix strings begin at 5.
     */
    public final int argOffset;
    /**
     * Strings bound from argOffset + 3 onward, with the same null rules as filterArgs. A null
     * array binds one NULL at argOffset + 3, and an empty array binds nothing there.
     */
    public final String[] suffixArgs;

    /**
     * Stores each argument as given. Both arrays are kept by reference, so changing a caller's
     * array before invoke changes what gets bound.
     */
    public TransactionQuery5(String sql, long fromDate, long toDate, String[] filterArgs, int argOffset, String[] suffixArgs, int queryKind) {
        this.queryKind = queryKind;
        this.sql = sql;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.filterArgs = filterArgs;
        this.argOffset = argOffset;
        this.suffixArgs = suffixArgs;
    }

    /**
     * Sets the same seven fields as the other constructor, but takes the filter array and offset
     * before the range values. Two instances built from equal values through either constructor
     * bind and read identically.
     */
    public TransactionQuery5(String sql, String[] filterArgs, int argOffset, long fromDate, long toDate, String[] suffixArgs, int queryKind) {
        this.queryKind = queryKind;
        this.sql = sql;
        this.filterArgs = filterArgs;
        this.argOffset = argOffset;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.suffixArgs = suffixArgs;
    }

    /**
     * Each call prepares its own statement from sql, binds, reads and closes it before returning.
     * No statement is kept between calls, so the same instance can be invoked again and binds the
     * same values each time. The connection must be an SQLiteConnection. The result is a boxed Double for the
     * single-value kinds and an ArrayList for the others. A queryKind outside 0 to 28, negative
     * values included, falls to the default branch.
     */
    @Override
    public final Object invoke(Object connection) {
        // The try spans the whole switch. Any throwable from an inline branch or a private method,
        // checked or not, therefore reaches the single catch below and leaves through sneakyThrow.
        try {
            // Kinds 2, 5, 13, 15, 16, 18 and 27 bind filter strings first. Every other kind, the
            // default included, binds the two range values at positions 1 and 2 first.
            switch (this.queryKind) {
                // Kind 0 binds in the range-first layout and reads one double from the first row.
                case 0: {
                    long fromDate = this.fromDate;
                    long toDate = this.toDate;
                    // The cast throws ClassCastException for anything other than an
                    // SQLiteConnection. It happens before a statement exists, so on that path
                    // there is nothing for the finally to close.
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
                    // The finally closes the statement after the return value has been computed,
                    // and also when a bind, step or read throws.
                    try {
                        // Positions are 1-based, so the range values take 1 and 2 and the filter
                        // strings begin at 3.
                        statement.bindLong(1, fromDate);
                        statement.bindLong(2, toDate);
                        String[] filterArgs = this.filterArgs;
                        // Even without a filter array, position 3 is taken by a NULL, so the SQL
                        // still needs a placeholder there.
                        if (filterArgs == null) {
                            statement.bindNull(3);
                        } else {
                            // For filterArgs {"a", null, "b"}, the loop binds text at 3, NULL at 4
                            // and text at 5.
                            int filterIndex = 3;
                            for (String arg : filterArgs) {
                                if (arg == null) {
                                    statement.bindNull(filterIndex);
                                } else {
                                    statement.bindText(filterIndex, arg);
                                }
                                filterIndex++;
                            }
                        }
                        // The suffix start comes from argOffset, not from where filterIndex
                        // stopped. With a null filter array and argOffset 1, the NULL sits at 3
                        // and the suffix strings start at 4.
                        int suffixIndex = this.argOffset + 3;
                        String[] suffixArgs = this.suffixArgs;
                        // A null suffix array binds one NULL at argOffset + 3. An empty array
                        // binds nothing at that position.
                        if (suffixArgs == null) {
                            statement.bindNull(suffixIndex);
                        } else {
                            for (String arg : suffixArgs) {
                                if (arg == null) {
                                    statement.bindNull(suffixIndex);
                                } else {
                                    statement.bindText(suffixIndex, arg);
                                }
                                suffixIndex++;
                            }
                        }
                        // Only the first row is examined: no row gives 0.0, and a second row is
                        // never stepped to. The column is read with getDouble without an isNull
                        // check, and the primitive is boxed because invoke returns Object.
                        return statement.step() ? statement.getDouble(0) : 0.0;
                    } finally {
                        statement.close();
                    }
                }
                // Kind 1 runs the same statements as kind 0 against the same sql field, so one
                // instance returns the same value for either kind.
                case 1: {
                    long fromDate = this.fromDate;
                    long toDate = this.toDate;
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
                    try {
                        // Range values come first, as in kind 0, so the filter strings again start
                        // at position 3.
                        statement.bindLong(1, fromDate);
                        statement.bindLong(2, toDate);
                        String[] filterArgs = this.filterArgs;
                        // When the filter array is absent, position 3 receives a single NULL
                        // instead of any strings.
                        if (filterArgs == null) {
                            statement.bindNull(3);
                        } else {
                            int filterIndex = 3;
                            for (String arg : filterArgs) {
                                if (arg == null) {
                                    statement.bindNull(filterIndex);
                                } else {
                                    statement.bindText(filterIndex, arg);
                                }
                                // filterIndex moves on after each element whether it was null or
                                // not, so a null element still occupies its own position.
                                filterIndex++;
                            }
                        }
                        // With filterArgs of length 2 and argOffset 2, the suffix strings begin at
                        // 5, directly after the filters at 3 and 4. A larger argOffset leaves
                        // positions between them that this branch does not bind.
                        int suffixIndex = this.argOffset + 3;
                        String[] suffixArgs = this.suffixArgs;
                        if (suffixArgs == null) {
                            statement.bindNull(suffixIndex);
                        } else {
                            for (String arg : suffixArgs) {
                                if (arg == null) {
                                    statement.bindNull(suffixIndex);
                                } else {
                                    statement.bindText(suffixIndex, arg);
                                }
                                suffixIndex++;
                            }
                        }
                        // Uses the same single-row read as kind 0: column 0 of the first row as a
                        // Double, or 0.0 when the query returns nothing.
                        return statement.step() ? statement.getDouble(0) : 0.0;
                    } finally {
                        statement.close();
                    }
                }
                // Kind 2 uses the filter-first layout and collects each row as a NamedAmount.
                case 2: {
                    long fromDate = this.fromDate;
                    long toDate = this.toDate;
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
                    try {
                        // Here the filter strings take positions from 1, so in the SQL they must
                        // come before the range placeholders.
                        String[] filterArgs = this.filterArgs;
                        if (filterArgs == null) {
                            // Without a filter array, position 1 gets NULL. The range values then
                            // land on 2 and 3 only when argOffset is 1.
                            statement.bindNull(1);
                        } else {
                            // For filterArgs {"x", "y"}, the loop binds 1 and 2, and argOffset 2
                            // then puts the range values at 3 and 4.
                            int filterIndex = 1;
                            for (String arg : filterArgs) {
                                if (arg == null) {
                                    statement.bindNull(filterIndex);
                                } else {
                                    statement.bindText(filterIndex, arg);
                                }
                                filterIndex++;
                            }
                        }
                        // The range positions are computed from argOffset rather than from
                        // filterIndex. With two filter strings and argOffset 3, nothing in this
                        // branch binds position 3, and the range values go to 4 and 5.
                        statement.bindLong(this.argOffset + 1, fromDate);
                        statement.bindLong(this.argOffset + 2, toDate);
                        // The suffix strings follow the second range value directly, at argOffset
                        // + 3.
                        int suffixIndex = this.argOffset + 3;
                        String[] suffixArgs = this.suffixArgs;
                        if (suffixArgs == null) {
                            statement.bindNull(suffixIndex);
                        } else {
                            for (String arg : suffixArgs) {
                                if (arg == null) {
                                    statement.bindNull(suffixIndex);
                                } else {
                                    statement.bindText(suffixIndex, arg);
                                }
                                suffixIndex++;
                            }
                        }
                        // The loop runs until step returns false, so a query with no matching row
                        // gives an empty list, not null.
                        ArrayList<NamedAmount> amounts = new ArrayList<>();
                        while (statement.step()) {
                            // Column 0 is read as the amount with getDouble and no isNull check.
                            // Column 1 is read as text and becomes null when the database value is
                            // NULL.
                            double amount = statement.getDouble(0);
                            String name = statement.isNull(1) ? null : statement.getText(1);
                            // NamedAmount receives the name first and the amount second, the
                            // reverse of the column order. Rows are added in the order the query
                            // returns them.
                            amounts.add(new NamedAmount(name, amount));
                        }
                        return amounts;
                    } finally {
                        statement.close();
                    }
                }
                // Kind 3 binds in the range-first layout and maps each row into an EntryRecord.
                case 3: {
                    long fromDate = this.fromDate;
                    long toDate = this.toDate;
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
                    try {
                        // This is the same range-first binding as kind 0: positions 1 and 2, then
                        // filter strings from 3, then suffix strings from argOffset + 3.
                        statement.bindLong(1, fromDate);
                        statement.bindLong(2, toDate);
                        String[] filterArgs = this.filterArgs;
                        if (filterArgs == null) {
                            // A missing filter array still takes position 3, as a NULL.
                            statement.bindNull(3);
                        } else {
                            int filterIndex = 3;
                            for (String arg : filterArgs) {
                                if (arg == null) {
                                    statement.bindNull(filterIndex);
                                } else {
                                    statement.bindText(filterIndex, arg);
                                }
                                filterIndex++;
                            }
                        }
                        // The suffix start depends only on argOffset. For argOffset 0 it is 3, the
                        // same position the filter loop starts at.
                        int suffixIndex = this.argOffset + 3;
                        String[] suffixArgs = this.suffixArgs;
                        if (suffixArgs == null) {
                            statement.bindNull(suffixIndex);
                        } else {
                            for (String arg : suffixArgs) {
                                if (arg == null) {
                                    statement.bindNull(suffixIndex);
                                } else {
                                    statement.bindText(suffixIndex, arg);
                                }
                                suffixIndex++;
                            }
                        }
                        // The sixteen column indexes come from c_2.m, one call per column name,
                        // all made before the first step. The loop reuses them for each row.
                        int idIndex = com.bumptech.glide.c_2.m(statement, "id");
                        int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
                        int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
                        int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
                        int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
                        int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
                        int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
                        int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
                        int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
                        int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
                        int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
                        int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
                        int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
                        int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
                        int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
                        int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
                        // A typed list of EntryRecord, returned empty when the query yields no
                        // rows.
                        ArrayList<EntryRecord> entries = new ArrayList<>();
                        while (statement.step()) {
                            // The long and double columns are read without an isNull check. Only
                            // the eight text columns turn a database NULL into a Java null.
                            long date = statement.getLong(dateIndex);
                            double expense = statement.getDouble(expenseIndex);
                            double income = statement.getDouble(incomeIndex);
                            // Each text column is tested with isNull before getText, so a NULL
                            // note yields null rather than a string.
                            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                            // reminder, reminderEntryDate, isDeleted and deletedDate are taken as
                            // raw longs; nothing here converts them to a boolean or a date type.
                            long reminder = statement.getLong(reminderIndex);
                            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                            long isDeleted = statement.getLong(isDeletedIndex);
                            long deletedDate = statement.getLong(deletedDateIndex);
                            // The constructor receives expense, income, notes and date in that
                            // order, which differs from the lookup order above. id is not a
                            // constructor argument.
                            EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                            // The id is read as a long and cast to int, which keeps its low 32
                            // bits, so 4294967297 would become 1. It is assigned after
                            // construction, so the constructor never sees it.
                            entry.id = (int) statement.getLong(idIndex);
                            // The entries keep the row order the query produced.
                            entries.add(entry);
                        }
                        return entries;
                    } finally {
                        statement.close();
                    }
                }
                // Kind 4 executes the same statements as kind 3 on the same sql field, so for one
                // instance both kinds produce equal lists.
                case 4: {
                    long fromDate = this.fromDate;
                    long toDate = this.toDate;
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
                    try {
                        // Range-first binding: the range values take positions 1 and 2.
                        statement.bindLong(1, fromDate);
                        statement.bindLong(2, toDate);
                        String[] filterArgs = this.filterArgs;
                        if (filterArgs == null) {
                            // With no filter array, a single NULL is bound at 3.
                            statement.bindNull(3);
                        } else {
                            int filterIndex = 3;
                            for (String arg : filterArgs) {
                                if (arg == null) {
                                    statement.bindNull(filterIndex);
                                } else {
                                    statement.bindText(filterIndex, arg);
                                }
                                // The counter advances once per element, so n filter strings fill
                                // positions 3 through n + 2.
                                filterIndex++;
                            }
                        }
                        // Suffix positions are counted from argOffset + 3, independent of how far
                        // filterIndex got.
                        int suffixIndex = this.argOffset + 3;
                        String[] suffixArgs = this.suffixArgs;
                        if (suffixArgs == null) {
                            statement.bindNull(suffixIndex);
                        } else {
                            for (String arg : suffixArgs) {
                                if (arg == null) {
                                    statement.bindNull(suffixIndex);
                                } else {
                                    statement.bindText(suffixIndex, arg);
                                }
                                suffixIndex++;
                            }
                        }
                        // The column indexes are fixed once, before any row is read, and the loop
                        // body only indexes into them.
                        int idIndex = com.bumptech.glide.c_2.m(statement, "id");
                        int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
                        int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
                        int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
                        int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
                        int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
                        int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
                        int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
                        int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
                        int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
                        int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
                        int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
                        int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
                        int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
                        int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
                        int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
                        ArrayList<EntryRecord> entries = new ArrayList<>();
                        // Each step moves to the next row; once it returns false, the list is
                        // complete and is returned.
                        while (statement.step()) {
                            long date = statement.getLong(dateIndex);
                            double expense = statement.getDouble(expenseIndex);
                            double income = statement.getDouble(incomeIndex);
                            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                            long reminder = statement.getLong(reminderIndex);
                            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                            long isDeleted = statement.getLong(isDeletedIndex);
                            long deletedDate = statement.getLong(deletedDateIndex);
                            // The fields are passed in the same constructor order as in kind 3, so
                            // both kinds build identical records for the same row.
                            EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                            // The id cast to int happens after construction, as in kind 3.
                            entry.id = (int) statement.getLong(idIndex);
                            entries.add(entry);
                        }
                        return entries;
                    } finally {
                        statement.close();
                    }
                }
                // Kind 5 is the filter-first query that returns entry records. Its binding order
                // follows kind 2 rather than kind 3.
                case 5:
                    return this.queryTransactionsByCategories(connection);
                // Kind 6 repeats kind 0's single-value read: range-first binding, then column 0 of
                // the first row, or 0.0 when there is no row.
                case 6: {
                    long fromDate = this.fromDate;
                    long toDate = this.toDate;
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
                    try {
                        statement.bindLong(1, fromDate);
                        statement.bindLong(2, toDate);
                        String[] filterArgs = this.filterArgs;
                        // A null filter array binds NULL at 3 and nothing more from that array.
                        if (filterArgs == null) {
                            statement.bindNull(3);
                        } else {
                            int filterIndex = 3;
                            for (String arg : filterArgs) {
                                if (arg == null) {
                                    statement.bindNull(filterIndex);
                                } else {
                                    statement.bindText(filterIndex, arg);
                                }
                                filterIndex++;
                            }
                        }
                        // argOffset + 3 marks where the suffix strings begin. With argOffset 1,
                        // that is position 4.
                        int suffixIndex = this.argOffset + 3;
                        String[] suffixArgs = this.suffixArgs;
                        if (suffixArgs == null) {
                            statement.bindNull(suffixIndex);
                        } else {
                            for (String arg : suffixArgs) {
                                if (arg == null) {
                                    statement.bindNull(suffixIndex);
                                } else {
                                    statement.bindText(suffixIndex, arg);
                                }
                                suffixIndex++;
                            }
                        }
                        // A second or later row is never read. The value is boxed to a Double for
                        // the Object return.
                        return statement.step() ? statement.getDouble(0) : 0.0;
                    } finally {
                        statement.close();
                    }
                }
                // Kind 7 returns entry records with range-first binding.
                case 7:
                    return this.queryTransactionsByDates(connection);
                // Kind 8 has the same result shape and binding as kind 7.
                case 8:
                    return this.queryTransactionsInRange(connection);
                // Kind 9 runs the same single-value statements as kind 0.
                case 9: {
                    long fromDate = this.fromDate;
                    long toDate = this.toDate;
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
                    try {
                        statement.bindLong(1, fromDate);
                        statement.bindLong(2, toDate);
                        String[] filterArgs = this.filterArgs;
                        if (filterArgs == null) {
                            // Position 3 carries NULL when no filter array was given.
                            statement.bindNull(3);
                        } else {
                            int filterIndex = 3;
                            for (String arg : filterArgs) {
                                if (arg == null) {
                                    statement.bindNull(filterIndex);
                                } else {
                                    statement.bindText(filterIndex, arg);
                                }
                                filterIndex++;
                            }
                        }
                        // The suffix strings start at argOffset + 3, as in each range-first
                        // branch.
                        int suffixIndex = this.argOffset + 3;
                        String[] suffixArgs = this.suffixArgs;
                        if (suffixArgs == null) {
                            statement.bindNull(suffixIndex);
                        } else {
                            for (String arg : suffixArgs) {
                                if (arg == null) {
                                    statement.bindNull(suffixIndex);
                                } else {
                                    statement.bindText(suffixIndex, arg);
                                }
                                suffixIndex++;
                            }
                        }
                        // With no row the result is 0.0. Otherwise it is the first row's column 0
                        // as a boxed Double.
                        return statement.step() ? statement.getDouble(0) : 0.0;
                    } finally {
                        statement.close();
                    }
                }
                // Kind 10 also runs the same single-value statements as kind 0.
                case 10: {
                    long fromDate = this.fromDate;
                    long toDate = this.toDate;
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
                    try {
                        statement.bindLong(1, fromDate);
                        statement.bindLong(2, toDate);
                        String[] filterArgs = this.filterArgs;
                        if (filterArgs == null) {
                            // No filter array means one NULL at position 3.
                            statement.bindNull(3);
                        } else {
                            int filterIndex = 3;
                            for (String arg : filterArgs) {
                                if (arg == null) {
                                    statement.bindNull(filterIndex);
                                } else {
                                    statement.bindText(filterIndex, arg);
                                }
                                filterIndex++;
                            }
                        }
                        // As in kind 9, the suffix position is derived only from argOffset.
                        int suffixIndex = this.argOffset + 3;
                        String[] suffixArgs = this.suffixArgs;
                        if (suffixArgs == null) {
                            statement.bindNull(suffixIndex);
                        } else {
                            for (String arg : suffixArgs) {
                                if (arg == null) {
                                    statement.bindNull(suffixIndex);
                                } else {
                                    statement.bindText(suffixIndex, arg);
                                }
                                suffixIndex++;
                            }
                        }
                        // This is the same first-row read as kinds 0, 1, 6 and 9.
                        return statement.step() ? statement.getDouble(0) : 0.0;
                    } finally {
                        statement.close();
                    }
                }
                // Kinds 11 to 28 each delegate to a private method that takes the raw connection
                // and does its own cast, so the ClassCastException for a wrong argument type
                // arises there.
                case 11:
                    return this.sumAmountsByArgs(connection);
                // Kind 12 is the only kind that returns Coordinate objects, built from three
                // columns per row.
                case 12:
                    return this.queryAmountSummaries(connection);
                // Kind 13 binds filter strings first and returns a list of Doubles, where a
                // database NULL becomes a null element.
                case 13:
                    return this.queryAmountValues(connection);
                // Kind 14 returns a single boxed Double with range-first binding.
                case 14:
                    return this.sumAmount(connection);
                // Kind 15 binds filter strings first and returns the first column of each row as
                // nullable text.
                case 15:
                    return this.queryStringValues(connection);
                // Kind 16 returns entry records with the filter-first layout.
                case 16:
                    return this.queryTransactionsAfterFilter(connection);
                // Kind 17 returns a single value with range-first binding.
                case 17:
                    return this.sumAmountFiltered(connection);
                // Kind 18 runs the same binding and text read as kind 15.
                case 18:
                    return this.queryNamesByCategory(connection);
                // Kinds 19 and 20 both return a single value using range-first binding.
                case 19:
                    return this.sumTotalExpense(connection);
                case 20:
                    return this.sumTotalIncome(connection);
                // Kinds 21 to 24 return entry records with range-first binding.
                case 21:
                    return this.queryTransactionsInPeriod(connection);
                case 22:
                    return this.queryTransactionRecords(connection);
                case 23:
                    return this.queryTransactionsOrdered(connection);
                case 24:
                    return this.queryTransactionsByAccount(connection);
                // Kind 25 returns a single value, 0.0 when the query yields no row.
                case 25:
                    return this.sumBalance(connection);
                // Kinds 26 and 28 return entry records with range-first binding. Kind 27 returns
                // the same shape but binds filter strings first.
                case 26:
                    return this.queryRecurringTransactions(connection);
                case 27:
                    return this.queryTransactionsBySubcategory(connection);
                case 28:
                    return this.queryTransactionsByBill(connection);
                // The default branch matches kind 3 in binding and mapping, so an unlisted kind
                // still yields an ArrayList of EntryRecord rather than an error.
                default: {
                    long fromDate = this.fromDate;
                    long toDate = this.toDate;
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
                    try {
                        // Range-first binding, with the range values at 1 and 2.
                        statement.bindLong(1, fromDate);
                        statement.bindLong(2, toDate);
                        String[] filterArgs = this.filterArgs;
                        if (filterArgs == null) {
                            // With a null filter array, a single NULL fills position 3.
                            statement.bindNull(3);
                        } else {
                            int filterIndex = 3;
                            for (String arg : filterArgs) {
                                if (arg == null) {
                                    statement.bindNull(filterIndex);
                                } else {
                                    statement.bindText(filterIndex, arg);
                                }
                                filterIndex++;
                            }
                        }
                        // The suffix strings start at argOffset + 3 regardless of the filter
                        // count.
                        int suffixIndex = this.argOffset + 3;
                        String[] suffixArgs = this.suffixArgs;
                        if (suffixArgs == null) {
                            statement.bindNull(suffixIndex);
                        } else {
                            for (String arg : suffixArgs) {
                                if (arg == null) {
                                    statement.bindNull(suffixIndex);
                                } else {
                                    statement.bindText(suffixIndex, arg);
                                }
                                suffixIndex++;
                            }
                        }
                        // The column indexes are computed once from c_2.m before the first step.
                        int idIndex = com.bumptech.glide.c_2.m(statement, "id");
                        int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
                        int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
                        int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
                        int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
                        int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
                        int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
                        int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
                        int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
                        int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
                        int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
                        int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
                        int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
                        int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
                        int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
                        int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
                        ArrayList<EntryRecord> entries = new ArrayList<>();
                        while (statement.step()) {
                            // The numeric columns are read without isNull checks; the text columns
                            // below map NULL to null.
                            long date = statement.getLong(dateIndex);
                            double expense = statement.getDouble(expenseIndex);
                            double income = statement.getDouble(incomeIndex);
                            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                            long reminder = statement.getLong(reminderIndex);
                            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                            long isDeleted = statement.getLong(isDeletedIndex);
                            long deletedDate = statement.getLong(deletedDateIndex);
                            // The constructor order is expense, income, notes and date, then the
                            // remaining fields in lookup order.
                            EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                            // The id cast to int keeps the low 32 bits of the stored long.
                            entry.id = (int) statement.getLong(idIndex);
                            entries.add(entry);
                        }
                        return entries;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws before it can return, so this outer throw is never reached; it
            // only tells the compiler that the path ends. The caller sees the original exception,
            // not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Backs kind 5. Filter strings start at position 1, the range values sit at argOffset + 1 and
     * argOffset + 2, and the suffix strings start at argOffset + 3; each row becomes one
     * EntryRecord. The method declares throws Exception, and the catch in invoke rethrows anything
     * it raises without wrapping.
     */
    private final Object queryTransactionsByCategories(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // Without a filter array, position 1 gets NULL, and argOffset 1 then puts the
                // range values at 2 and 3.
                statement.bindNull(1);
            } else {
                int filterIndex = 1;
                // A null element binds NULL and still takes its own position.
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // For filterArgs {"a", "b"} and argOffset 2: the filters go to 1 and 2, the range
            // values to 3 and 4, and the suffix strings from 5.
            statement.bindLong(this.argOffset + 1, fromDate);
            statement.bindLong(this.argOffset + 2, toDate);
            // The suffix strings directly follow the second range value.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The column indexes are computed once per call, before stepping, and shared by each
            // row.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            while (statement.step()) {
                // The numeric fields are read without isNull checks; only the text fields keep
                // NULL as null.
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                // expense and income come first in the constructor call, followed by notes and
                // date.
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The int cast keeps the low 32 bits of the id, and the id is set after the record
                // exists.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            // Returns an empty list when no row matches.
            return entries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 7. The range values are bound at 1 and 2, the filter strings from 3 and the
     * suffix strings from argOffset + 3, and each row becomes one EntryRecord.
     */
    private final Object queryTransactionsByDates(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // Range-first binding: these two longs must occupy the SQL's first two placeholders.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // A null filter array binds NULL at 3 only.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // With three filter strings and argOffset 3, the filters fill 3 to 5 and the suffix
            // strings start at 6.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                // A null suffix array contributes one NULL at argOffset + 3.
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The column indexes are computed once from c_2.m before any row is stepped.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            // The loop collects rows until step reports there are no more; no row yields an empty
            // list.
            while (statement.step()) {
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                // The same constructor order as in the other entry-list methods, with id set
                // separately.
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // An id above the int range loses its high bits in the cast.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            return entries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 8 with the same binding and mapping as queryTransactionsByDates; the two are
     * reached through different kind numbers.
     */
    private final Object queryTransactionsInRange(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // The range values take positions 1 and 2.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // No filter array means one NULL at position 3.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The suffix start is computed from argOffset alone.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The indexes are resolved before stepping and reused for each row.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            while (statement.step()) {
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The int cast keeps the low 32 bits of the id column.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            // The list preserves row order and is empty when nothing matches.
            return entries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 22 using the same range-first binding and EntryRecord mapping as
     * queryTransactionsByDates.
     */
    private final Object queryTransactionRecords(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // These are range-first positions, matching kinds 7 and 8.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // NULL at 3 when there are no filter strings.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // With two filter strings and argOffset 2, the suffix strings begin at 5.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // Each of the sixteen indexes is computed exactly once per call.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            while (statement.step()) {
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                // id is left out of the constructor and assigned on the next line.
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The cast narrows the long id to int by keeping its low 32 bits.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            return entries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 11. It uses range-first binding and returns a single double from column 0 of the
     * first row, or 0.0 when nothing comes back.
     */
    private final Object sumAmountsByArgs(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // The range values take positions 1 and 2.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // A missing filter array becomes one NULL at position 3.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The suffix strings start at argOffset + 3; with argOffset 1 and suffixArgs {"s"},
            // "s" is bound at 4.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // Rows after the first are never stepped to. The column is read with getDouble without
            // an isNull check.
            return statement.step() ? statement.getDouble(0) : 0.0;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 12. It uses range-first binding, then packs three columns per row into a
     * Coordinate.
     */
    private final Object queryAmountSummaries(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // Range-first: the two range values go to positions 1 and 2.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // Without filter strings, position 3 gets NULL.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // Suffix strings are bound from argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The list is empty when the query yields no rows.
            ArrayList<Coordinate> summaries = new ArrayList<>();
            while (statement.step()) {
                // Columns 0 and 1 are read as doubles and column 2 as a long, none with an isNull
                // check.
                double first = statement.getDouble(0);
                double second = statement.getDouble(1);
                long count = statement.getLong(2);
                // Coordinate is built with column 1 first and column 0 second, then the count.
                // Reordering these arguments would swap the two values in each Coordinate.
                summaries.add(new Coordinate(second, first, count));
            }
            return summaries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 13. It binds filter strings first and produces one list entry per row, either a
     * boxed Double or null.
     */
    private final Object queryAmountValues(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // Without filter strings, position 1 gets NULL; argOffset 1 then puts the range
                // values at 2 and 3.
                statement.bindNull(1);
            } else {
                int filterIndex = 1;
                // Filter strings fill positions 1 through n in array order.
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The range positions come from argOffset. For argOffset 2 they are 3 and 4.
            statement.bindLong(this.argOffset + 1, fromDate);
            statement.bindLong(this.argOffset + 2, toDate);
            // The suffix strings follow at argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // A list of boxed Doubles in which null entries are allowed.
            ArrayList<Double> values = new ArrayList<>();
            while (statement.step()) {
                // isNull is checked before getDouble, so a NULL becomes a null element rather than
                // a number. For the values 2.5, NULL and 4, the list is [2.5, null, 4.0].
                values.add(statement.isNull(0) ? null : Double.valueOf(statement.getDouble(0)));
            }
            return values;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 14 with the same single-value steps as sumAmountsByArgs.
     */
    private final Object sumAmount(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // Range-first binding at positions 1 and 2.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // NULL at 3 when filterArgs is null.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The suffix start depends only on argOffset.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // Column 0 of the first row is boxed, or 0.0 is returned when there is no row.
            return statement.step() ? statement.getDouble(0) : 0.0;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 15. It binds filter strings first, then collects column 0 of each row as text,
     * with null for NULL.
     */
    private final Object queryStringValues(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // Position 1 gets NULL when no filter strings are given.
                statement.bindNull(1);
            } else {
                int filterIndex = 1;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The range values go to argOffset + 1 and argOffset + 2, after the filter positions.
            statement.bindLong(this.argOffset + 1, fromDate);
            statement.bindLong(this.argOffset + 2, toDate);
            // The suffix strings come after the range values, from argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // Empty when the query returns no row.
            ArrayList<String> values = new ArrayList<>();
            while (statement.step()) {
                // For rows "a", NULL and "b", the list is ["a", null, "b"]; duplicate strings are
                // kept.
                values.add(statement.isNull(0) ? null : statement.getText(0));
            }
            return values;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 16. It returns EntryRecord rows and binds in the same filter-first order as
     * queryTransactionsByCategories.
     */
    private final Object queryTransactionsAfterFilter(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // NULL at position 1 stands in for an absent filter array.
                statement.bindNull(1);
            } else {
                int filterIndex = 1;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // For filterArgs {"a"} and argOffset 1, the range values bind at 2 and 3 and the
            // suffix strings start at 4.
            statement.bindLong(this.argOffset + 1, fromDate);
            statement.bindLong(this.argOffset + 2, toDate);
            // The suffix strings start right after the second range value.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The sixteen column indexes are computed once, before any row is read.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            while (statement.step()) {
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                // The constructor receives the values in its own order, with expense and income
                // first.
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The id is narrowed to int after construction; its high 32 bits are dropped.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            // Rows keep the query's order; no row gives an empty list.
            return entries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 17 with range-first binding and a single value from the first row.
     */
    private final Object sumAmountFiltered(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // The range values take positions 1 and 2.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // No filter array means one NULL at 3.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // Suffix strings are bound from argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // 0.0 when no row is returned, otherwise column 0 of the first row.
            return statement.step() ? statement.getDouble(0) : 0.0;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 18 with the same filter-first binding and text-column read as queryStringValues.
     */
    private final Object queryNamesByCategory(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // Without filter strings, NULL fills position 1.
                statement.bindNull(1);
            } else {
                int filterIndex = 1;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The range positions are derived from argOffset, not from the number of strings
            // bound.
            statement.bindLong(this.argOffset + 1, fromDate);
            statement.bindLong(this.argOffset + 2, toDate);
            // The suffix strings come next, from argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            ArrayList<String> names = new ArrayList<>();
            while (statement.step()) {
                // Column 0 becomes null when it is NULL in the database; duplicate names stay in
                // the list.
                names.add(statement.isNull(0) ? null : statement.getText(0));
            }
            // The list is empty when no row matches.
            return names;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 19: range-first binding, then a single value, 0.0 when there is no row.
     */
    private final Object sumTotalExpense(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // Positions 1 and 2 take the range values.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // Position 3 gets NULL when no filter strings exist.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The suffix start is argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // Only column 0 of the first row is read, via getDouble with no isNull check.
            return statement.step() ? statement.getDouble(0) : 0.0;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 20 with the same steps as sumTotalExpense.
     */
    private final Object sumTotalIncome(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // Range-first binding at positions 1 and 2.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // A single NULL at 3 when filterArgs is null.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The suffix strings start at argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // Returns a boxed Double from the first row, or 0.0 when the query returns nothing.
            return statement.step() ? statement.getDouble(0) : 0.0;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 21. It uses range-first binding and returns one EntryRecord per row.
     */
    private final Object queryTransactionsInPeriod(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // The range values take positions 1 and 2.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // An absent filter array becomes NULL at 3.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The suffix position comes from argOffset only.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The indexes are computed once before stepping.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            while (statement.step()) {
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                // Uses the same constructor order as every entry-list method in this class.
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // id is set after construction, narrowed to int.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            return entries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 23 with range-first binding and EntryRecord rows.
     */
    private final Object queryTransactionsOrdered(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // Range values at 1 and 2.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // NULL at 3 if there are no filter strings.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // Suffix strings start at argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The column indexes are resolved once per call.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            // Any row order comes from the SQL itself; the loop appends rows as they are stepped.
            while (statement.step()) {
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The long id is cast to int, keeping its low 32 bits.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            return entries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 24 with range-first binding and EntryRecord rows.
     */
    private final Object queryTransactionsByAccount(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // Positions 1 and 2 take the range values.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // NULL at 3 when filterArgs is null.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // With argOffset 2 and two filter strings, the suffix strings start at 5.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The sixteen indexes are computed once before the loop.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            while (statement.step()) {
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                // accounts stays null when the column is NULL.
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The id cast to int happens after the record is created.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            return entries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 25: range-first binding, then a single double from column 0 of the first row, or
     * 0.0.
     */
    private final Object sumBalance(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // Range values at positions 1 and 2.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // A missing filter array binds NULL at 3.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The suffix strings begin at argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // Further rows are never read. A row whose column 0 is NULL is still read through
            // getDouble.
            return statement.step() ? statement.getDouble(0) : 0.0;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 26 with range-first binding and EntryRecord rows.
     */
    private final Object queryRecurringTransactions(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // Positions 1 and 2 take the range values.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // NULL at 3 when no filter strings are given.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // Suffix binding starts at argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The indexes are computed once, before the first step.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            while (statement.step()) {
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                // reminderInterval is text and stays null when NULL; reminder and
                // reminderEntryDate are read as longs.
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The id is narrowed to int after construction.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            return entries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 27. It binds filter strings from 1, the range values at argOffset + 1 and + 2 and
     * the suffix strings from argOffset + 3, and returns EntryRecord rows.
     */
    private final Object queryTransactionsBySubcategory(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // Without filter strings, position 1 gets NULL.
                statement.bindNull(1);
            } else {
                int filterIndex = 1;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // For argOffset 3, the range values bind at 4 and 5.
            statement.bindLong(this.argOffset + 1, fromDate);
            statement.bindLong(this.argOffset + 2, toDate);
            // The suffix strings follow at argOffset + 3, for example 6 when argOffset is 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The column indexes are computed once before any row is read.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            while (statement.step()) {
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                // subcategory stays null when the column is NULL.
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The int cast keeps the low 32 bits of the id.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            return entries;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs kind 28 with range-first binding and EntryRecord rows.
     */
    private final Object queryTransactionsByBill(Object connection) throws Exception {
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // The range values take positions 1 and 2.
            statement.bindLong(1, fromDate);
            statement.bindLong(2, toDate);
            String[] filterArgs = this.filterArgs;
            if (filterArgs == null) {
                // A single NULL at 3 when filterArgs is null.
                statement.bindNull(3);
            } else {
                int filterIndex = 3;
                for (String arg : filterArgs) {
                    if (arg == null) {
                        statement.bindNull(filterIndex);
                    } else {
                        statement.bindText(filterIndex, arg);
                    }
                    filterIndex++;
                }
            }
            // The suffix strings start at argOffset + 3.
            int suffixIndex = this.argOffset + 3;
            String[] suffixArgs = this.suffixArgs;
            if (suffixArgs == null) {
                statement.bindNull(suffixIndex);
            } else {
                for (String arg : suffixArgs) {
                    if (arg == null) {
                        statement.bindNull(suffixIndex);
                    } else {
                        statement.bindText(suffixIndex, arg);
                    }
                    suffixIndex++;
                }
            }
            // The sixteen column indexes are computed once from c_2.m.
            int idIndex = com.bumptech.glide.c_2.m(statement, "id");
            int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
            int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
            int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
            int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
            int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
            int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
            int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
            int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
            int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
            int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
            int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
            int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
            int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
            int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
            int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
            ArrayList<EntryRecord> entries = new ArrayList<>();
            while (statement.step()) {
                long date = statement.getLong(dateIndex);
                double expense = statement.getDouble(expenseIndex);
                double income = statement.getDouble(incomeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                // bill is read as text and kept null for NULL.
                String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                long reminder = statement.getLong(reminderIndex);
                String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
                long isDeleted = statement.getLong(isDeletedIndex);
                long deletedDate = statement.getLong(deletedDateIndex);
                EntryRecord entry = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                // The id is cast to int after construction.
                entry.id = (int) statement.getLong(idIndex);
                entries.add(entry);
            }
            // Returns an empty list when no row matches; otherwise rows appear in query order.
            return entries;
        } finally {
            statement.close();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, which any argument already is, so nothing is tested
        // at run time and the same object is thrown. The RuntimeException return type exists only
        // so callers can write throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}
