/*
 * Runs one prepared SQL query on a connection handed to invoke and returns either a Double read
 * from the first column of the first row or an ArrayList of EntryRecord objects built row by row.
 * The constructor fixes the SQL text, three string arrays, two long dates and the offsets that
 * place them among the statement's numbered slots, and invoke only reads these final fields. Every
 * path first binds firstArgs, then args, then the two dates, then extraArgs, and only after that
 * steps the statement. The kind field picks the result shape: 0, 1, 4 and 5 give the Double, while
 * 2, 3 and every other value give the list. Failures leave through rethrow as the same throwable.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

// Binds the query arguments, then reads either a single total or a list of entries depending on kind.
public final class ExpenseQuery3 implements Function1 {
    /**
     * Bound as text from slot bindOffset + 1 upward, one slot per element, with a null element
     * bound as SQL NULL; a null array fills only that first slot with NULL, while an empty array
     * binds nothing.
     */
    public final String[] args;
    /**
     * Bound after the two dates, from slot bindOffset + 3 + indexShift upward, with the same null
     * handling as args.
     */
    public final String[] extraArgs;
    /**
     * Bound first, from slot 1 upward; a null array puts a single NULL in slot 1.
     */
    public final String[] firstArgs;
    /**
     * Bound as a long at slot bindOffset + 1 + indexShift, which is just past the last args slot
     * when indexShift equals the length of args.
     */
    public final long startDate;
    /**
     * Bound as a long in the slot right after startDate, bindOffset + 2 + indexShift.
     */
    public final long endDate;
    /**
     * Count of slots placed before args; the slots run without gaps or overlaps only when it
     * equals the number of slots firstArgs takes (its length, or 1 when the array is null).
     */
    public final int bindOffset;
    /**
     * Prepared again on every invoke; its numbered placeholders are the slots the bind calls below
     * fill.
     */
    public final String sql;
    /**
     * Added to every slot index that follows args, so it has to match the number of slots args
     * takes for the dates and extras to sit right after them.
     */
    public final int indexShift;
    /**
     * Selects the branch in invoke: 0, 1 and 4 compute a total inline, 5 goes through querySum,
     * and 2, 3 and any other value return the entry list.
     */
    public final int kind;

    /**
     * Stores each argument in its field without copying the arrays, so element changes the caller
     * makes afterwards are what the next invoke binds. The parameter order differs from the field
     * order: sql comes first and kind last.
     */
    public ExpenseQuery3(String sql, String[] firstArgs, int bindOffset, String[] args, int indexShift,
                         long startDate, long endDate, String[] extraArgs, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.firstArgs = firstArgs;
        this.bindOffset = bindOffset;
        this.args = args;
        this.indexShift = indexShift;
        this.startDate = startDate;
        this.endDate = endDate;
        this.extraArgs = extraArgs;
    }

    /**
     * obj must be an SQLiteConnection. Each call prepares a fresh statement from sql and closes it before
     * leaving, so the same instance can be invoked again.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // All branches bind the same slots and differ only in how rows are read. Worked
            // layout: firstArgs of length 2 with bindOffset 2 fill slots 1 and 2, args of length 3
            // fill 3 to 5, indexShift 3 puts startDate at 6 and endDate at 7, and extraArgs start
            // at slot 8.
            switch (this.kind) {
                case 0: {
                    // The finally below closes this statement on every exit, including a throw
                    // from any bind call or from step.
                    SQLiteStatement stmt = ((SQLiteConnection) obj).prepare(this.sql);
                    try {
                        String[] firstValues = this.firstArgs;
                        // A null array still occupies slot 1 with NULL, so bindOffset counts that
                        // one slot in this case.
                        if (firstValues == null) {
                            stmt.bindNull(1);
                        } else {
                            int firstIndex = 1;
                            for (String value : firstValues) {
                                if (value == null) {
                                    stmt.bindNull(firstIndex);
                                } else {
                                    stmt.bindText(firstIndex, value);
                                }
                                firstIndex++;
                            }
                        }
                        // Starts right after the bindOffset slots reserved for firstArgs; with
                        // bindOffset 2 the first element goes to slot 3.
                        int argsStart = this.bindOffset + 1;
                        String[] argValues = this.args;
                        if (argValues == null) {
                            stmt.bindNull(argsStart);
                        } else {
                            int argIndex = argsStart;
                            for (String arg : argValues) {
                                if (arg == null) {
                                    stmt.bindNull(argIndex);
                                } else {
                                    stmt.bindText(argIndex, arg);
                                }
                                argIndex++;
                            }
                        }
                        // Both dates follow the indexShift slots set aside for args, so with
                        // bindOffset 2 and indexShift 3 they land at 6 and 7.
                        int shift = this.indexShift;
                        stmt.bindLong(argsStart + shift, this.startDate);
                        stmt.bindLong(this.bindOffset + 2 + shift, this.endDate);
                        // Extras begin one slot past endDate; a null array binds a single NULL
                        // here, and an empty one binds nothing.
                        int extraStart = this.bindOffset + 3 + shift;
                        String[] extraValues = this.extraArgs;
                        if (extraValues == null) {
                            stmt.bindNull(extraStart);
                        } else {
                            int extraIndex = extraStart;
                            for (String extra : extraValues) {
                                if (extra == null) {
                                    stmt.bindNull(extraIndex);
                                } else {
                                    stmt.bindText(extraIndex, extra);
                                }
                                extraIndex++;
                            }
                        }
                        // Stays 0.0 when the query yields no row, so an empty result and a zero
                        // total return the same value; only column 0 of the first row is read, and
                        // any further rows are ignored.
                        double sum = 0.0;
                        if (stmt.step()) {
                            sum = stmt.getDouble(0);
                        }
                        // Boxed because Function1.invoke returns Object; the finally still runs
                        // and closes the statement after this value is computed.
                        return Double.valueOf(sum);
                    } finally {
                        stmt.close();
                    }
                }
                // Same binding and single-value read as case 0: first column of the first row, or
                // 0.0 when no row comes back.
                case 1: {
                    SQLiteStatement stmt = ((SQLiteConnection) obj).prepare(this.sql);
                    try {
                        String[] firstValues = this.firstArgs;
                        if (firstValues == null) {
                            stmt.bindNull(1);
                        } else {
                            int firstIndex = 1;
                            for (String value : firstValues) {
                                if (value == null) {
                                    stmt.bindNull(firstIndex);
                                } else {
                                    stmt.bindText(firstIndex, value);
                                }
                                firstIndex++;
                            }
                        }
                        // Same slot arithmetic as case 0: args start at bindOffset + 1.
                        int argsStart = this.bindOffset + 1;
                        String[] argValues = this.args;
                        if (argValues == null) {
                            stmt.bindNull(argsStart);
                        } else {
                            int argIndex = argsStart;
                            for (String arg : argValues) {
                                if (arg == null) {
                                    stmt.bindNull(argIndex);
                                } else {
                                    stmt.bindText(argIndex, arg);
                                }
                                argIndex++;
                            }
                        }
                        // The dates again take slots bindOffset + 1 + indexShift and bindOffset +
                        // 2 + indexShift.
                        int shift = this.indexShift;
                        stmt.bindLong(argsStart + shift, this.startDate);
                        stmt.bindLong(this.bindOffset + 2 + shift, this.endDate);
                        int extraStart = this.bindOffset + 3 + shift;
                        String[] extraValues = this.extraArgs;
                        if (extraValues == null) {
                            stmt.bindNull(extraStart);
                        } else {
                            int extraIndex = extraStart;
                            for (String extra : extraValues) {
                                if (extra == null) {
                                    stmt.bindNull(extraIndex);
                                } else {
                                    stmt.bindText(extraIndex, extra);
                                }
                                extraIndex++;
                            }
                        }
                        // Left at 0.0 when step reports no row.
                        double sum = 0.0;
                        if (stmt.step()) {
                            sum = stmt.getDouble(0);
                        }
                        return Double.valueOf(sum);
                    } finally {
                        stmt.close();
                    }
                }
                // Binds the same slots as case 0 but reads every row into an EntryRecord list
                // instead of a single value.
                case 2: {
                    SQLiteStatement stmt = ((SQLiteConnection) obj).prepare(this.sql);
                    try {
                        String[] firstValues = this.firstArgs;
                        if (firstValues == null) {
                            stmt.bindNull(1);
                        } else {
                            int firstIndex = 1;
                            for (String value : firstValues) {
                                if (value == null) {
                                    stmt.bindNull(firstIndex);
                                } else {
                                    stmt.bindText(firstIndex, value);
                                }
                                firstIndex++;
                            }
                        }
                        int argsStart = this.bindOffset + 1;
                        String[] argValues = this.args;
                        if (argValues == null) {
                            stmt.bindNull(argsStart);
                        } else {
                            int argIndex = argsStart;
                            for (String arg : argValues) {
                                if (arg == null) {
                                    stmt.bindNull(argIndex);
                                } else {
                                    stmt.bindText(argIndex, arg);
                                }
                                argIndex++;
                            }
                        }
                        int shift = this.indexShift;
                        stmt.bindLong(argsStart + shift, this.startDate);
                        stmt.bindLong(this.bindOffset + 2 + shift, this.endDate);
                        int extraStart = this.bindOffset + 3 + shift;
                        String[] extraValues = this.extraArgs;
                        if (extraValues == null) {
                            stmt.bindNull(extraStart);
                        } else {
                            int extraIndex = extraStart;
                            for (String extra : extraValues) {
                                if (extra == null) {
                                    stmt.bindNull(extraIndex);
                                } else {
                                    stmt.bindText(extraIndex, extra);
                                }
                                extraIndex++;
                            }
                        }
                        // Each column name is passed once, before any row is stepped, and the
                        // returned ints serve as column positions for the getters in the loop, so
                        // each row only reads values.
                        int idIndex = com.bumptech.glide.c_2.m(stmt, "id");
                        int dateIndex = com.bumptech.glide.c_2.m(stmt, "date");
                        int expenseIndex = com.bumptech.glide.c_2.m(stmt, "expense");
                        int incomeIndex = com.bumptech.glide.c_2.m(stmt, "income");
                        int notesIndex = com.bumptech.glide.c_2.m(stmt, "notes");
                        int billIndex = com.bumptech.glide.c_2.m(stmt, "bill");
                        int categoryIndex = com.bumptech.glide.c_2.m(stmt, "category");
                        int iconIndex = com.bumptech.glide.c_2.m(stmt, "icon");
                        int subcategoryIndex = com.bumptech.glide.c_2.m(stmt, "subcategory");
                        int paymentMethodIndex = com.bumptech.glide.c_2.m(stmt, "paymentMethod");
                        int reminderIndex = com.bumptech.glide.c_2.m(stmt, "reminder");
                        int reminderIntervalIndex = com.bumptech.glide.c_2.m(stmt, "reminderInterval");
                        int reminderEntryDateIndex = com.bumptech.glide.c_2.m(stmt, "reminderEntryDate");
                        int accountsIndex = com.bumptech.glide.c_2.m(stmt, "accounts");
                        int isDeletedIndex = com.bumptech.glide.c_2.m(stmt, "isDeleted");
                        int deletedDateIndex = com.bumptech.glide.c_2.m(stmt, "deletedDate");
                        // Returned empty, not null, when no row matches.
                        ArrayList entries = new ArrayList();
                        while (stmt.step()) {
                            // Text columns are checked with isNull first and become Java null,
                            // while the double and long columns are read directly. Arguments
                            // follow EntryRecord's constructor order, not the lookup order above:
                            // expense and income come before notes, and date comes after notes.
                            EntryRecord entry = new EntryRecord(stmt.getDouble(expenseIndex), stmt.getDouble(incomeIndex), stmt.isNull(notesIndex) ? null : stmt.getText(notesIndex), stmt.getLong(dateIndex), stmt.isNull(billIndex) ? null : stmt.getText(billIndex), stmt.isNull(categoryIndex) ? null : stmt.getText(categoryIndex), stmt.isNull(iconIndex) ? null : stmt.getText(iconIndex), stmt.isNull(subcategoryIndex) ? null : stmt.getText(subcategoryIndex), stmt.isNull(paymentMethodIndex) ? null : stmt.getText(paymentMethodIndex), stmt.getLong(reminderIndex), stmt.isNull(reminderIntervalIndex) ? null : stmt.getText(reminderIntervalIndex), stmt.getLong(reminderEntryDateIndex), stmt.isNull(accountsIndex) ? null : stmt.getText(accountsIndex), stmt.getLong(isDeletedIndex), stmt.getLong(deletedDateIndex));
                            // id is not a constructor argument and is set afterwards; the cast
                            // narrows the long to int, so a stored 2147483648 reads back as
                            // -2147483648.
                            entry.id = (int) stmt.getLong(idIndex);
                            entries.add(entry);
                        }
                        // Closed explicitly on success before returning, and by the catch below on
                        // failure, so each path closes the statement once.
                        stmt.close();
                        return entries;
                    } catch (Throwable error) {
                        stmt.close();
                        throw error;
                    }
                }
                // Same as case 2: identical binding, and an ArrayList of EntryRecord in row order,
                // empty when nothing matches.
                case 3: {
                    SQLiteStatement stmt = ((SQLiteConnection) obj).prepare(this.sql);
                    try {
                        String[] firstValues = this.firstArgs;
                        if (firstValues == null) {
                            stmt.bindNull(1);
                        } else {
                            int firstIndex = 1;
                            for (String value : firstValues) {
                                if (value == null) {
                                    stmt.bindNull(firstIndex);
                                } else {
                                    stmt.bindText(firstIndex, value);
                                }
                                firstIndex++;
                            }
                        }
                        int argsStart = this.bindOffset + 1;
                        String[] argValues = this.args;
                        if (argValues == null) {
                            stmt.bindNull(argsStart);
                        } else {
                            int argIndex = argsStart;
                            for (String arg : argValues) {
                                if (arg == null) {
                                    stmt.bindNull(argIndex);
                                } else {
                                    stmt.bindText(argIndex, arg);
                                }
                                argIndex++;
                            }
                        }
                        int shift = this.indexShift;
                        stmt.bindLong(argsStart + shift, this.startDate);
                        stmt.bindLong(this.bindOffset + 2 + shift, this.endDate);
                        int extraStart = this.bindOffset + 3 + shift;
                        String[] extraValues = this.extraArgs;
                        if (extraValues == null) {
                            stmt.bindNull(extraStart);
                        } else {
                            int extraIndex = extraStart;
                            for (String extra : extraValues) {
                                if (extra == null) {
                                    stmt.bindNull(extraIndex);
                                } else {
                                    stmt.bindText(extraIndex, extra);
                                }
                                extraIndex++;
                            }
                        }
                        // Column positions are computed once per invoke, before the first step.
                        int idIndex = com.bumptech.glide.c_2.m(stmt, "id");
                        int dateIndex = com.bumptech.glide.c_2.m(stmt, "date");
                        int expenseIndex = com.bumptech.glide.c_2.m(stmt, "expense");
                        int incomeIndex = com.bumptech.glide.c_2.m(stmt, "income");
                        int notesIndex = com.bumptech.glide.c_2.m(stmt, "notes");
                        int billIndex = com.bumptech.glide.c_2.m(stmt, "bill");
                        int categoryIndex = com.bumptech.glide.c_2.m(stmt, "category");
                        int iconIndex = com.bumptech.glide.c_2.m(stmt, "icon");
                        int subcategoryIndex = com.bumptech.glide.c_2.m(stmt, "subcategory");
                        int paymentMethodIndex = com.bumptech.glide.c_2.m(stmt, "paymentMethod");
                        int reminderIndex = com.bumptech.glide.c_2.m(stmt, "reminder");
                        int reminderIntervalIndex = com.bumptech.glide.c_2.m(stmt, "reminderInterval");
                        int reminderEntryDateIndex = com.bumptech.glide.c_2.m(stmt, "reminderEntryDate");
                        int accountsIndex = com.bumptech.glide.c_2.m(stmt, "accounts");
                        int isDeletedIndex = com.bumptech.glide.c_2.m(stmt, "isDeleted");
                        int deletedDateIndex = com.bumptech.glide.c_2.m(stmt, "deletedDate");
                        // One element per row returned by step, in the order the query yields
                        // them.
                        ArrayList entries = new ArrayList();
                        while (stmt.step()) {
                            // Nullable text columns become null, and numeric columns are read as
                            // double or long directly.
                            EntryRecord entry = new EntryRecord(stmt.getDouble(expenseIndex), stmt.getDouble(incomeIndex), stmt.isNull(notesIndex) ? null : stmt.getText(notesIndex), stmt.getLong(dateIndex), stmt.isNull(billIndex) ? null : stmt.getText(billIndex), stmt.isNull(categoryIndex) ? null : stmt.getText(categoryIndex), stmt.isNull(iconIndex) ? null : stmt.getText(iconIndex), stmt.isNull(subcategoryIndex) ? null : stmt.getText(subcategoryIndex), stmt.isNull(paymentMethodIndex) ? null : stmt.getText(paymentMethodIndex), stmt.getLong(reminderIndex), stmt.isNull(reminderIntervalIndex) ? null : stmt.getText(reminderIntervalIndex), stmt.getLong(reminderEntryDateIndex), stmt.isNull(accountsIndex) ? null : stmt.getText(accountsIndex), stmt.getLong(isDeletedIndex), stmt.getLong(deletedDateIndex));
                            // Narrowed from long to int, as in case 2.
                            entry.id = (int) stmt.getLong(idIndex);
                            entries.add(entry);
                        }
                        // Success path close; the catch handles the failure path.
                        stmt.close();
                        return entries;
                    } catch (Throwable error) {
                        stmt.close();
                        throw error;
                    }
                }
                // Same as case 0: returns the first column of the first row as a Double, or 0.0
                // when no row exists.
                case 4: {
                    SQLiteStatement stmt = ((SQLiteConnection) obj).prepare(this.sql);
                    try {
                        String[] firstValues = this.firstArgs;
                        if (firstValues == null) {
                            stmt.bindNull(1);
                        } else {
                            int firstIndex = 1;
                            for (String value : firstValues) {
                                if (value == null) {
                                    stmt.bindNull(firstIndex);
                                } else {
                                    stmt.bindText(firstIndex, value);
                                }
                                firstIndex++;
                            }
                        }
                        // args start at bindOffset + 1, as in every other branch.
                        int argsStart = this.bindOffset + 1;
                        String[] argValues = this.args;
                        if (argValues == null) {
                            stmt.bindNull(argsStart);
                        } else {
                            int argIndex = argsStart;
                            for (String arg : argValues) {
                                if (arg == null) {
                                    stmt.bindNull(argIndex);
                                } else {
                                    stmt.bindText(argIndex, arg);
                                }
                                argIndex++;
                            }
                        }
                        // Dates sit in two consecutive slots right after the args slots.
                        int shift = this.indexShift;
                        stmt.bindLong(argsStart + shift, this.startDate);
                        stmt.bindLong(this.bindOffset + 2 + shift, this.endDate);
                        int extraStart = this.bindOffset + 3 + shift;
                        String[] extraValues = this.extraArgs;
                        if (extraValues == null) {
                            stmt.bindNull(extraStart);
                        } else {
                            int extraIndex = extraStart;
                            for (String extra : extraValues) {
                                if (extra == null) {
                                    stmt.bindNull(extraIndex);
                                } else {
                                    stmt.bindText(extraIndex, extra);
                                }
                                extraIndex++;
                            }
                        }
                        // Only the first row is read; a missing row leaves 0.0.
                        double sum = 0.0;
                        if (stmt.step()) {
                            sum = stmt.getDouble(0);
                        }
                        // The finally closes the statement after this boxed value is produced.
                        return Double.valueOf(sum);
                    } finally {
                        stmt.close();
                    }
                }
                // Same binding and result as case 0, done in querySum, whose double result is
                // boxed to Double on return.
                case 5:
                    return querySum(obj);
                // Any kind not listed above, negative values included, builds the entry list
                // exactly like case 2.
                default: {
                    SQLiteStatement stmt = ((SQLiteConnection) obj).prepare(this.sql);
                    try {
                        String[] firstValues = this.firstArgs;
                        if (firstValues == null) {
                            stmt.bindNull(1);
                        } else {
                            int firstIndex = 1;
                            for (String value : firstValues) {
                                if (value == null) {
                                    stmt.bindNull(firstIndex);
                                } else {
                                    stmt.bindText(firstIndex, value);
                                }
                                firstIndex++;
                            }
                        }
                        // Same slot arithmetic as the other branches: args from bindOffset + 1.
                        int argsStart = this.bindOffset + 1;
                        String[] argValues = this.args;
                        if (argValues == null) {
                            stmt.bindNull(argsStart);
                        } else {
                            int argIndex = argsStart;
                            for (String arg : argValues) {
                                if (arg == null) {
                                    stmt.bindNull(argIndex);
                                } else {
                                    stmt.bindText(argIndex, arg);
                                }
                                argIndex++;
                            }
                        }
                        // Dates follow the args slots, shifted by indexShift.
                        int shift = this.indexShift;
                        stmt.bindLong(argsStart + shift, this.startDate);
                        stmt.bindLong(this.bindOffset + 2 + shift, this.endDate);
                        int extraStart = this.bindOffset + 3 + shift;
                        String[] extraValues = this.extraArgs;
                        if (extraValues == null) {
                            stmt.bindNull(extraStart);
                        } else {
                            int extraIndex = extraStart;
                            for (String extra : extraValues) {
                                if (extra == null) {
                                    stmt.bindNull(extraIndex);
                                } else {
                                    stmt.bindText(extraIndex, extra);
                                }
                                extraIndex++;
                            }
                        }
                        // Positions are looked up by column name rather than fixed, so the select
                        // list can put these columns in any order.
                        int idIndex = com.bumptech.glide.c_2.m(stmt, "id");
                        int dateIndex = com.bumptech.glide.c_2.m(stmt, "date");
                        int expenseIndex = com.bumptech.glide.c_2.m(stmt, "expense");
                        int incomeIndex = com.bumptech.glide.c_2.m(stmt, "income");
                        int notesIndex = com.bumptech.glide.c_2.m(stmt, "notes");
                        int billIndex = com.bumptech.glide.c_2.m(stmt, "bill");
                        int categoryIndex = com.bumptech.glide.c_2.m(stmt, "category");
                        int iconIndex = com.bumptech.glide.c_2.m(stmt, "icon");
                        int subcategoryIndex = com.bumptech.glide.c_2.m(stmt, "subcategory");
                        int paymentMethodIndex = com.bumptech.glide.c_2.m(stmt, "paymentMethod");
                        int reminderIndex = com.bumptech.glide.c_2.m(stmt, "reminder");
                        int reminderIntervalIndex = com.bumptech.glide.c_2.m(stmt, "reminderInterval");
                        int reminderEntryDateIndex = com.bumptech.glide.c_2.m(stmt, "reminderEntryDate");
                        int accountsIndex = com.bumptech.glide.c_2.m(stmt, "accounts");
                        int isDeletedIndex = com.bumptech.glide.c_2.m(stmt, "isDeleted");
                        int deletedDateIndex = com.bumptech.glide.c_2.m(stmt, "deletedDate");
                        // Empty when the query returns no row.
                        ArrayList entries = new ArrayList();
                        while (stmt.step()) {
                            // The argument order matches the other list branches: expense, income,
                            // notes, date, then the remaining text and long columns.
                            EntryRecord entry = new EntryRecord(stmt.getDouble(expenseIndex), stmt.getDouble(incomeIndex), stmt.isNull(notesIndex) ? null : stmt.getText(notesIndex), stmt.getLong(dateIndex), stmt.isNull(billIndex) ? null : stmt.getText(billIndex), stmt.isNull(categoryIndex) ? null : stmt.getText(categoryIndex), stmt.isNull(iconIndex) ? null : stmt.getText(iconIndex), stmt.isNull(subcategoryIndex) ? null : stmt.getText(subcategoryIndex), stmt.isNull(paymentMethodIndex) ? null : stmt.getText(paymentMethodIndex), stmt.getLong(reminderIndex), stmt.isNull(reminderIntervalIndex) ? null : stmt.getText(reminderIntervalIndex), stmt.getLong(reminderEntryDateIndex), stmt.isNull(accountsIndex) ? null : stmt.getText(accountsIndex), stmt.getLong(isDeletedIndex), stmt.getLong(deletedDateIndex));
                            // The long id is narrowed to int here as well.
                            entry.id = (int) stmt.getLong(idIndex);
                            entries.add(entry);
                        }
                        // Closed before the return on success; the catch closes it on failure.
                        stmt.close();
                        return entries;
                    } catch (Throwable error) {
                        stmt.close();
                        throw error;
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns, and the throw here only satisfies the compiler. Any failure
            // leaves invoke as the same throwable, unwrapped. That includes a ClassCastException
            // when obj is not an SQLiteConnection.
            throw rethrow(thrown);
        }
    }

    /**
     * Binds the same slot layout as the inline branches and returns the first column of the first
     * row, or 0.0 when no row comes back. The statement is closed on both the success path and the
     * failure path, and the original throwable is rethrown unchanged.
     */
    private final Object querySum(Object rawConn) throws Exception {
        SQLiteStatement stmt = ((SQLiteConnection) rawConn).prepare(this.sql);
        try {
            String[] firstValues = this.firstArgs;
            if (firstValues == null) {
                stmt.bindNull(1);
            } else {
                int firstIndex = 1;
                for (String value : firstValues) {
                    if (value == null) {
                        stmt.bindNull(firstIndex);
                    } else {
                        stmt.bindText(firstIndex, value);
                    }
                    firstIndex++;
                }
            }
            // Same arithmetic as invoke: args begin at bindOffset + 1, after the slots taken by
            // firstArgs.
            int argsStart = bindOffset + 1;
            String[] argValues = args;
            if (argValues == null) {
                stmt.bindNull(argsStart);
            } else {
                int argIndex = argsStart;
                for (String arg : argValues) {
                    if (arg == null) {
                        stmt.bindNull(argIndex);
                    } else {
                        stmt.bindText(argIndex, arg);
                    }
                    argIndex++;
                }
            }
            // startDate and endDate take consecutive slots placed indexShift past argsStart.
            stmt.bindLong(argsStart + indexShift, startDate);
            stmt.bindLong(bindOffset + 2 + indexShift, endDate);
            String[] extraValues = extraArgs;
            // Extras start right after endDate; for bindOffset 2 and indexShift 3 that is slot 8.
            int extraStart = (bindOffset + 3) + indexShift;
            if (extraValues == null) {
                stmt.bindNull(extraStart);
            } else {
                int extraIndex = extraStart;
                for (String extra : extraValues) {
                    if (extra == null) {
                        stmt.bindNull(extraIndex);
                    } else {
                        stmt.bindText(extraIndex, extra);
                    }
                    extraIndex++;
                }
            }
            // Stays 0.0 when step finds no row.
            double sum = 0.0;
            if (stmt.step()) {
                sum = stmt.getDouble(0);
            }
            stmt.close();
            // Autoboxed to Double because the method returns Object.
            return sum;
        } catch (Throwable error) {
            stmt.close();
            throw error;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime because of erasure, so no ClassCastException
        // occurs and the original object is thrown as it is, even when it is a checked exception.
        throw (T) thrown;
    }
}
