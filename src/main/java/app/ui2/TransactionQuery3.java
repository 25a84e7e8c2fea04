/*
 * Wraps one SQL text and its text arguments as a function that takes an open SQLite connection,
 * runs the statement on it and returns either a list of EntryRecord objects or one Double, chosen
 * by the integer kind fixed at construction. Every branch follows the same order: prepare the
 * statement, bind parameters 1 to 3 and then the extra ones, step through the rows, and close the
 * statement on both the normal and the failing path before returning or throwing. The list
 * branches look up sixteen column positions by name once, before stepping, and build one
 * EntryRecord per row from them. The scalar branches read only column 0 of the first row. Any
 * throwable raised inside invoke leaves it unchanged through rethrow.
 */
package app.ui2;

import com.bumptech.glide.c_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * Runs a prepared query on the given connection. The first argument is bound to
 * parameters 1 and 2, the second to parameter 3 and the extra arguments from 4 on.
 * Kinds 0 to 4 and 6 return a list of entries, the others a single double.
 */
public final class TransactionQuery3 implements Function1 {

    /**
     * Picks the branch in invoke. Kinds 5, 7, 8 and any value outside 0 to 8, negatives included,
     * take the scalar path, and those four paths run identical steps.
     */
    public final int kind;

    /**
     * Prepared afresh on each invoke call, on whatever connection is passed in. It needs
     * parameters for positions 1 to 3 plus one per extra argument, or position 4 when extraArgs is
     * null. For list kinds it needs the sixteen named columns, and for scalar kinds at least one
     * column.
     */
    public final String sql;
    /**
     * Bound twice, to parameters 1 and 2, with the same value; null binds SQL NULL to both rather
     * than skipping them.
     */
    public final String firstArg;
    /**
     * Always bound to parameter 3; null becomes SQL NULL.
     */
    public final String secondArg;
    /**
     * Bound in array order from parameter 4. A null array still binds NULL to parameter 4, while
     * an empty array binds nothing past 3. For example, {"a", null, "b"} binds 4 to 'a', 5 to NULL
     * and 6 to 'b'. Only the reference is stored, so element changes made between construction and
     * invoke are what gets bound.
     */
    public final String[] extraArgs;

    /**
     * Only stores the values. Nothing touches a database until invoke, so one instance can be
     * invoked repeatedly, and each call prepares and closes its own statement.
     */
    public TransactionQuery3(String sql, String firstArg, String secondArg, String[] extraArgs, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.extraArgs = extraArgs;
    }

    /**
     * Takes the connection as a plain Object through Function1. The outer try around the switch
     * lets checked exceptions from the helper methods, which declare throws Exception, leave
     * invoke, which declares none.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            switch (kind) {
                case 0: {
                    // The argument must be a SQLiteConnection. Anything else fails this cast with
                    // ClassCastException, which then leaves invoke unchanged through rethrow.
                    SQLiteConnection value = (SQLiteConnection) o;
                    // Prepared outside the try blocks: if prepare itself fails there is no
                    // statement yet, so nothing needs closing.
                    SQLiteStatement stmt = value.prepare(sql);
                    String IS_ARGS = firstArg;
                    // Each binding block closes the statement before rethrowing, so a failing bind
                    // never leaves the statement open.
                    try {
                        if (IS_ARGS == null) {
                            stmt.bindNull(0 + 1);
                        } else {
                            stmt.bindText(0 + 1, IS_ARGS);
                        }
                        if (IS_ARGS == null) {
                            stmt.bindNull(1 + 1);
                        } else {
                            stmt.bindText(1 + 1, IS_ARGS);
                        }
                    } catch (Throwable e) {
                        stmt.close();
                        throw e;
                    }
                    // The same local now carries secondArg for parameter 3.
                    IS_ARGS = secondArg;
                    try {
                        if (IS_ARGS == null) {
                            stmt.bindNull(2 + 1);
                        } else {
                            stmt.bindText(2 + 1, IS_ARGS);
                        }
                    } catch (Throwable e) {
                        stmt.close();
                        throw e;
                    }
                    String[] extras = extraArgs;
                    ArrayList arrayList;
                    try {
                        // Extra arguments start at position 4, the first one after the three fixed
                        // parameters.
                        int i2 = 3 + 1;
                        // With no array at all, position 4 still receives NULL, so the SQL must
                        // have a fourth parameter in this case too.
                        if (extras == null) {
                            stmt.bindNull(i2);
                        } else {
                            int i = i2;
                            for (String extra : extras) {
                                if (extra == null) {
                                    stmt.bindNull(i);
                                } else {
                                    stmt.bindText(i, extra);
                                }
                                i++;
                            }
                        }
                        // Column positions are resolved by name once, before the first step. The
                        // int results are reused as positions for the getters on every row, so the
                        // SQL's column order does not matter, only the names.
                        int m = c_2.m(stmt, "id");
                        int i2m = c_2.m(stmt, "date");
                        int i3m = c_2.m(stmt, "expense");
                        int i4m = c_2.m(stmt, "income");
                        int i5m = c_2.m(stmt, "notes");
                        int i6m = c_2.m(stmt, "bill");
                        int i7m = c_2.m(stmt, "category");
                        int i8m = c_2.m(stmt, "icon");
                        int i9m = c_2.m(stmt, "subcategory");
                        int i10m = c_2.m(stmt, "paymentMethod");
                        int i11m = c_2.m(stmt, "reminder");
                        int i12m = c_2.m(stmt, "reminderInterval");
                        int i13m = c_2.m(stmt, "reminderEntryDate");
                        int i14m = c_2.m(stmt, "accounts");
                        int i15m = c_2.m(stmt, "isDeleted");
                        int i16m = c_2.m(stmt, "deletedDate");
                        // Starts empty, so a query with no matching rows yields an empty list, not
                        // null.
                        arrayList = new ArrayList();
                        // step advances one row and returns false once the rows run out, which
                        // ends the loop.
                        while (stmt.step()) {
                            // Nullable text columns are tested with isNull first so SQL NULL
                            // becomes Java null. Long and double columns are read directly, so
                            // under SQLite's conversion rules a NULL there reads as 0 or 0.0.
                            long j2 = stmt.getLong(i2m);
                            double j3 = stmt.getDouble(i3m);
                            double j4 = stmt.getDouble(i4m);
                            String text = stmt.isNull(i5m) ? null : stmt.getText(i5m);
                            String text2 = stmt.isNull(i6m) ? null : stmt.getText(i6m);
                            String text3 = stmt.isNull(i7m) ? null : stmt.getText(i7m);
                            String text4 = stmt.isNull(i8m) ? null : stmt.getText(i8m);
                            String text5 = stmt.isNull(i9m) ? null : stmt.getText(i9m);
                            String text6 = stmt.isNull(i10m) ? null : stmt.getText(i10m);
                            long j5 = stmt.getLong(i11m);
                            String text7 = stmt.isNull(i12m) ? null : stmt.getText(i12m);
                            long j6 = stmt.getLong(i13m);
                            // The constructor order differs from the column order: expense and
                            // income come first, then notes, then date, then the remaining
                            // columns. Keep this mapping if a column is added.
                            EntryRecord entryRecord = new EntryRecord(j3, j4, text, j2, text2, text3, text4, text5, text6, j5, text7, j6, stmt.isNull(i14m) ? null : stmt.getText(i14m), stmt.getLong(i15m), stmt.getLong(i16m));
                            // The id is set after construction and narrowed from long to int,
                            // which keeps the low 32 bits; for example, a stored 4294967297
                            // becomes 1.
                            entryRecord.id = (int) stmt.getLong(m);
                            arrayList.add(entryRecord);
                        }
                    } catch (Throwable th) {
                        // Reached by failures from the extra binds, the column lookups, step, the
                        // getters or the EntryRecord constructor. The statement is closed first
                        // and the original throwable is then passed on.
                        stmt.close();
                        throw th;
                    }
                    // Every row value was read before this close, so the returned records need
                    // nothing from the statement afterward.
                    stmt.close();
                    // Reuses the parameter variable to carry the list out.
                    o = arrayList;
                    return o;
                }
                case 1: {
                    // Same parameter layout and row mapping as kind 0, written with explicit
                    // positions. One try covers both binding and reading, so any failure in either
                    // closes the statement.
                    SQLiteConnection conn = (SQLiteConnection) o;
                    String query = sql;
                    String[] extra = extraArgs;

                    SQLiteStatement stmt = conn.prepare(query);
                    ArrayList arrayList2;
                    try {
                        String s1 = firstArg;

                        // bind text args
                        {
                            // Positions 1 and 2 both take firstArg.
                            int idx = 1;
                            if (s1 == null) stmt.bindNull(idx);
                            else stmt.bindText(idx, s1);
                        }
                        {
                            int idx = 2;
                            if (s1 == null) stmt.bindNull(idx);
                            else stmt.bindText(idx, s1);
                        }
                        {
                            // Position 3 takes secondArg, read straight from the field.
                            int idx = 3;
                            if (secondArg == null) stmt.bindNull(idx);
                            else stmt.bindText(idx, secondArg);
                        }

                        // bind extra args
                        {
                            // idx counts up from 4 with each extra element. For three extras it
                            // ends at 7, with 4, 5 and 6 bound.
                            int idx = 4;
                            if (extra == null) {
                                stmt.bindNull(idx);
                            } else {
                                for (String s : extra) {
                                    if (s == null) stmt.bindNull(idx);
                                    else stmt.bindText(idx, s);
                                    idx++;
                                }
                            }
                        }

                        // Resolved once per invoke, before stepping, and held in locals for the
                        // row loop.
                        final int columnIndex7 = c_2.m(stmt, "id");
                        final int columnIndex8 = c_2.m(stmt, "date");
                        final int columnIndex9 = c_2.m(stmt, "expense");
                        final int columnIndex10 = c_2.m(stmt, "income");
                        final int columnIndex11 = c_2.m(stmt, "notes");
                        final int columnIndex12 = c_2.m(stmt, "bill");
                        final int columnIndex13 = c_2.m(stmt, "category");
                        final int columnIndex14 = c_2.m(stmt, "icon");
                        final int columnIndex15 = c_2.m(stmt, "subcategory");
                        final int columnIndex16 = c_2.m(stmt, "paymentMethod");
                        final int columnIndex17 = c_2.m(stmt, "reminder");
                        final int columnIndex18 = c_2.m(stmt, "reminderInterval");
                        final int columnIndex19 = c_2.m(stmt, "reminderEntryDate");
                        final int columnIndex20 = c_2.m(stmt, "accounts");
                        final int columnIndex21 = c_2.m(stmt, "isDeleted");
                        final int columnIndex22 = c_2.m(stmt, "deletedDate");

                        arrayList2 = new ArrayList();
                        while (true) {
                            // The loop's only exit is step returning false, or an exception, which
                            // goes to the catch below.
                            if (!stmt.step()) break;

                            final long j12 = stmt.getLong(columnIndex8);
                            final double j13 = stmt.getDouble(columnIndex9);
                            final double j14 = stmt.getDouble(columnIndex10);
                            final String s2 = stmt.isNull(columnIndex11) ? null : stmt.getText(columnIndex11);
                            final String s3 = stmt.isNull(columnIndex12) ? null : stmt.getText(columnIndex12);
                            final String s4 = stmt.isNull(columnIndex13) ? null : stmt.getText(columnIndex13);
                            final String s5 = stmt.isNull(columnIndex14) ? null : stmt.getText(columnIndex14);
                            final String s6 = stmt.isNull(columnIndex15) ? null : stmt.getText(columnIndex15);
                            final String s7 = stmt.isNull(columnIndex16) ? null : stmt.getText(columnIndex16);
                            final long j15 = stmt.getLong(columnIndex17);
                            final String str4 = stmt.isNull(columnIndex18) ? null : stmt.getText(columnIndex18);
                            final long j16 = stmt.getLong(columnIndex19);
                            final String str5 = stmt.isNull(columnIndex20) ? null : stmt.getText(columnIndex20);
                            final long j17 = stmt.getLong(columnIndex21);
                            final long j18 = stmt.getLong(columnIndex22);

                            // Argument order is expense, income, notes, date, then the remaining
                            // columns in lookup order, matching kind 0.
                            EntryRecord entryRecord = new EntryRecord(
                                    j13, j14, s2, j12, s3, s4, s5, s6,
                                    s7, j15, str4, j16, str5, j17, j18
                            );
                            // Narrowed to int after construction, as in kind 0.
                            entryRecord.id = (int) stmt.getLong(columnIndex7);
                            arrayList2.add(entryRecord);
                        }
                    } catch (Throwable th) {
                        stmt.close();
                        throw th;
                    }
                    // Closed on the success path only after the loop has finished, so no row is
                    // read from a closed statement.
                    stmt.close();
                    return arrayList2;
                }
                case 2: {
                    // The cast and prepare happen in one expression, outside the try. A
                    // non-connection argument fails before any statement exists.
                    SQLiteStatement stats = ((SQLiteConnection) o).prepare(sql);
                    {
                        // Despite its name, this holds firstArg, which is bound to positions 1 and
                        // 2.
                        String colMapOrNull = firstArg;
                        ArrayList arrayList2;
                        try {
                            if (colMapOrNull == null) {
                                stats.bindNull(1);
                            } else {
                                stats.bindText(1, colMapOrNull);
                            }

                            if (colMapOrNull == null) {
                                stats.bindNull(2);
                            } else {
                                stats.bindText(2, colMapOrNull);
                            }

                            // A single running counter: position 3 for secondArg, then incremented
                            // so the extras start at 4.
                            int argIndex = 3;

                            String secondArgOrNull = secondArg;
                            if (secondArgOrNull == null) {
                                stats.bindNull(argIndex);
                            } else {
                                stats.bindText(argIndex, secondArgOrNull);
                            }
                            argIndex++;


                            String[] triple = extraArgs;
                            // A null array binds NULL once at position 4, and the counter is not
                            // advanced afterward, so later code must not rely on its value.
                            if (triple == null) {
                                stats.bindNull(argIndex);
                            } else {
                                for (String str : triple) {
                                    if (str == null) {
                                        stats.bindNull(argIndex);
                                    } else {
                                        stats.bindText(argIndex, str);
                                    }
                                    argIndex++;
                                }
                            }

                            // Same sixteen names and lookup order as the other list kinds.
                            int columnIndex7 = c_2.m(stats, "id");
                            int columnIndex8 = c_2.m(stats, "date");
                            int columnIndex9 = c_2.m(stats, "expense");
                            int columnIndex10 = c_2.m(stats, "income");
                            int columnIndex11 = c_2.m(stats, "notes");
                            int columnIndex12 = c_2.m(stats, "bill");
                            int columnIndex13 = c_2.m(stats, "category");
                            int columnIndex14 = c_2.m(stats, "icon");
                            int columnIndex15 = c_2.m(stats, "subcategory");
                            int columnIndex16 = c_2.m(stats, "paymentMethod");
                            int columnIndex17 = c_2.m(stats, "reminder");
                            int columnIndex18 = c_2.m(stats, "reminderInterval");
                            int columnIndex19 = c_2.m(stats, "reminderEntryDate");
                            int columnIndex20 = c_2.m(stats, "accounts");
                            int columnIndex21 = c_2.m(stats, "isDeleted");
                            int columnIndex22 = c_2.m(stats, "deletedDate");
                            arrayList2 = new ArrayList();
                            while (stats.step()) {
                                long j2 = stats.getLong(columnIndex8);
                                double j3 = stats.getDouble(columnIndex9);
                                double j4 = stats.getDouble(columnIndex10);
                                String text = stats.isNull(columnIndex11) ? null : stats.getText(columnIndex11);
                                String text2 = stats.isNull(columnIndex12) ? null : stats.getText(columnIndex12);
                                String text3 = stats.isNull(columnIndex13) ? null : stats.getText(columnIndex13);
                                String text4 = stats.isNull(columnIndex14) ? null : stats.getText(columnIndex14);
                                String text5 = stats.isNull(columnIndex15) ? null : stats.getText(columnIndex15);
                                String text6 = stats.isNull(columnIndex16) ? null : stats.getText(columnIndex16);
                                long j5 = stats.getLong(columnIndex17);
                                // The inverted test gives the same result as the other columns:
                                // text when present, null when the column is NULL.
                                String text7 = !stats.isNull(columnIndex18) ? stats.getText(columnIndex18) : null;
                                long j6 = stats.getLong(columnIndex19);
                                // accounts is read inline with the same null rule, and isDeleted
                                // and deletedDate are passed as raw longs.
                                EntryRecord entryRecord = new EntryRecord(j3, j4, text, j2, text2, text3, text4, text5, text6, j5, text7, j6, stats.isNull(columnIndex20) ? null : stats.getText(columnIndex20), stats.getLong(columnIndex21), stats.getLong(columnIndex22));
                                entryRecord.id = (int) stats.getLong(columnIndex7);
                                arrayList2.add(entryRecord);
                            }
                        } catch (Throwable th) {
                            stats.close();
                            throw th;
                        }
                        stats.close();
                        return arrayList2;
                    }
                }
                case 3: {
                    // Runs exactly the same steps as kind 2, so for a given sql field the two
                    // kinds build their lists the same way.
                    SQLiteStatement stats = ((SQLiteConnection) o).prepare(sql);
                    {
                        String colMapOrNull = firstArg;
                        ArrayList arrayList2;
                        try {
                            if (colMapOrNull == null) {
                                stats.bindNull(1);
                            } else {
                                stats.bindText(1, colMapOrNull);
                            }

                            if (colMapOrNull == null) {
                                stats.bindNull(2);
                            } else {
                                stats.bindText(2, colMapOrNull);
                            }

                            // Counter starts at 3 and moves past secondArg to 4 before the extras.
                            int argIndex = 3;

                            String secondArgOrNull = secondArg;
                            if (secondArgOrNull == null) {
                                stats.bindNull(argIndex);
                            } else {
                                stats.bindText(argIndex, secondArgOrNull);
                            }
                            argIndex++;


                            String[] triple = extraArgs;
                            // A null array still fills position 4 with NULL.
                            if (triple == null) {
                                stats.bindNull(argIndex);
                            } else {
                                for (String str : triple) {
                                    if (str == null) {
                                        stats.bindNull(argIndex);
                                    } else {
                                        stats.bindText(argIndex, str);
                                    }
                                    argIndex++;
                                }
                            }

                            // Positions looked up once, before the first step.
                            int columnIndex7 = c_2.m(stats, "id");
                            int columnIndex8 = c_2.m(stats, "date");
                            int columnIndex9 = c_2.m(stats, "expense");
                            int columnIndex10 = c_2.m(stats, "income");
                            int columnIndex11 = c_2.m(stats, "notes");
                            int columnIndex12 = c_2.m(stats, "bill");
                            int columnIndex13 = c_2.m(stats, "category");
                            int columnIndex14 = c_2.m(stats, "icon");
                            int columnIndex15 = c_2.m(stats, "subcategory");
                            int columnIndex16 = c_2.m(stats, "paymentMethod");
                            int columnIndex17 = c_2.m(stats, "reminder");
                            int columnIndex18 = c_2.m(stats, "reminderInterval");
                            int columnIndex19 = c_2.m(stats, "reminderEntryDate");
                            int columnIndex20 = c_2.m(stats, "accounts");
                            int columnIndex21 = c_2.m(stats, "isDeleted");
                            int columnIndex22 = c_2.m(stats, "deletedDate");
                            arrayList2 = new ArrayList();
                            while (stats.step()) {
                                long j2 = stats.getLong(columnIndex8);
                                double j3 = stats.getDouble(columnIndex9);
                                double j4 = stats.getDouble(columnIndex10);
                                String text = stats.isNull(columnIndex11) ? null : stats.getText(columnIndex11);
                                String text2 = stats.isNull(columnIndex12) ? null : stats.getText(columnIndex12);
                                String text3 = stats.isNull(columnIndex13) ? null : stats.getText(columnIndex13);
                                String text4 = stats.isNull(columnIndex14) ? null : stats.getText(columnIndex14);
                                String text5 = stats.isNull(columnIndex15) ? null : stats.getText(columnIndex15);
                                String text6 = stats.isNull(columnIndex16) ? null : stats.getText(columnIndex16);
                                long j5 = stats.getLong(columnIndex17);
                                String text7 = !stats.isNull(columnIndex18) ? stats.getText(columnIndex18) : null;
                                long j6 = stats.getLong(columnIndex19);
                                // Constructor order is expense, income, notes, date, then the
                                // remaining columns, as in every list kind here.
                                EntryRecord entryRecord = new EntryRecord(j3, j4, text, j2, text2, text3, text4, text5, text6, j5, text7, j6, stats.isNull(columnIndex20) ? null : stats.getText(columnIndex20), stats.getLong(columnIndex21), stats.getLong(columnIndex22));
                                // The long id is narrowed to int, keeping its low 32 bits.
                                entryRecord.id = (int) stats.getLong(columnIndex7);
                                arrayList2.add(entryRecord);
                            }
                        } catch (Throwable th) {
                            stats.close();
                            throw th;
                        }
                        // Success path: closed only after every row has been turned into a record.
                        stats.close();
                        return arrayList2;
                    }
                }
                case 4: {
                    // Delegates to a helper with the same binding layout and row mapping; its
                    // checked exceptions pass through the outer catch.
                    return queryTransactions(o);
                }
                case 5: {
                    // Scalar kind: same binding layout as the list kinds, but it reads one value
                    // instead of rows.
                    SQLiteStatement stats = ((SQLiteConnection) o).prepare(sql);
                    {
                        String colMapOrNull = firstArg;
                        // Starts at 0.0, so a query that returns no row yields 0.0, never null.
                        Double d = 0.0;
                        try {
                            if (colMapOrNull == null) {
                                stats.bindNull(1);
                            } else {
                                stats.bindText(1, colMapOrNull);
                            }

                            if (colMapOrNull == null) {
                                stats.bindNull(2);
                            } else {
                                stats.bindText(2, colMapOrNull);
                            }

                            // Counter runs 3, then 4 onward for the extras.
                            int argIndex = 3;

                            String secondArgOrNull = secondArg;
                            if (secondArgOrNull == null) {
                                stats.bindNull(argIndex);
                            } else {
                                stats.bindText(argIndex, secondArgOrNull);
                            }
                            argIndex++;


                            String[] triple = extraArgs;
                            if (triple == null) {
                                stats.bindNull(argIndex);
                            } else {
                                for (String str : triple) {
                                    if (str == null) {
                                        stats.bindNull(argIndex);
                                    } else {
                                        stats.bindText(argIndex, str);
                                    }
                                    argIndex++;
                                }
                            }

                            // Only the first row is stepped to, and only its column 0 is read;
                            // further rows are ignored. Under SQLite's conversion rules a NULL in
                            // that column reads as 0.0.
                            if (stats.step()) {
                                d = stats.getDouble(0);
                            }
                        } catch (Throwable th) {
                            stats.close();
                            throw th;
                        }
                        stats.close();
                        // Returned boxed as a Double, which is why the scalar kinds hand back
                        // Double objects rather than lists.
                        return d;
                    }
                }
                case 6: {
                    // Delegates to a second helper whose steps match kind 4.
                    return queryTransactionList(o);
                }
                case 7: {
                    // Same steps as kind 5, under different local names.
                    SQLiteStatement ps = ((SQLiteConnection) o).prepare(sql);
                    {
                        String colMap = firstArg;
                        // A query with no row leaves this at 0.0.
                        Double result = 0.0;
                        try {
                            if (colMap == null) {
                                ps.bindNull(1);
                            } else {
                                ps.bindText(1, colMap);
                            }

                            if (colMap == null) {
                                ps.bindNull(2);
                            } else {
                                ps.bindText(2, colMap);
                            }

                            // Position 3 takes secondArg, and the counter then moves to 4 for the
                            // extras.
                            int idx2 = 3;

                            String third = secondArg;
                            if (third == null) {
                                ps.bindNull(idx2);
                            } else {
                                ps.bindText(idx2, third);
                            }
                            idx2++;


                            String[] extras = extraArgs;
                            // With no array, position 4 gets NULL and the counter stays at 4.
                            if (extras == null) {
                                ps.bindNull(idx2);
                            } else {
                                for (String item : extras) {
                                    if (item == null) {
                                        ps.bindNull(idx2);
                                    } else {
                                        ps.bindText(idx2, item);
                                    }
                                    idx2++;
                                }
                            }

                            // Only column 0 of the first row is read.
                            if (ps.step()) {
                                result = ps.getDouble(0);
                            }
                        } catch (Throwable th) {
                            // Closed before rethrowing, so a failing bind or step does not leave
                            // the statement open.
                            ps.close();
                            throw th;
                        }
                        ps.close();
                        return result;
                    }
                }
                case 8: {
                    // Same steps as kind 5: bind, step once, read column 0.
                    SQLiteStatement stats = ((SQLiteConnection) o).prepare(sql);
                    {
                        String colMapOrNull = firstArg;
                        // 0.0 is the result when no row comes back.
                        Double d = 0.0;
                        try {
                            if (colMapOrNull == null) {
                                stats.bindNull(1);
                            } else {
                                stats.bindText(1, colMapOrNull);
                            }

                            if (colMapOrNull == null) {
                                stats.bindNull(2);
                            } else {
                                stats.bindText(2, colMapOrNull);
                            }

                            int argIndex = 3;

                            String secondArgOrNull = secondArg;
                            if (secondArgOrNull == null) {
                                stats.bindNull(argIndex);
                            } else {
                                stats.bindText(argIndex, secondArgOrNull);
                            }
                            argIndex++;


                            String[] triple = extraArgs;
                            if (triple == null) {
                                stats.bindNull(argIndex);
                            } else {
                                for (String str : triple) {
                                    if (str == null) {
                                        stats.bindNull(argIndex);
                                    } else {
                                        stats.bindText(argIndex, str);
                                    }
                                    argIndex++;
                                }
                            }

                            // A single step is enough because only the first row's first column is
                            // used.
                            if (stats.step()) {
                                d = stats.getDouble(0);
                            }
                        } catch (Throwable th) {
                            stats.close();
                            throw th;
                        }
                        stats.close();
                        return d;
                    }
                }
                default: {
                    // Reached by 8 only through its own case; this branch takes every kind value
                    // not listed above, negatives included, and runs the same scalar steps.
                    SQLiteStatement ps = ((SQLiteConnection) o).prepare(sql);
                    {
                        String colMapOrNull = firstArg;
                        // No row returned means the caller gets 0.0.
                        Double d = 0.0;
                        try {
                            if (colMapOrNull == null) {
                                ps.bindNull(1);
                            } else {
                                ps.bindText(1, colMapOrNull);
                            }

                            if (colMapOrNull == null) {
                                ps.bindNull(2);
                            } else {
                                ps.bindText(2, colMapOrNull);
                            }

                            int argIndex = 3;

                            String secondArgOrNull = secondArg;
                            if (secondArgOrNull == null) {
                                ps.bindNull(argIndex);
                            } else {
                                ps.bindText(argIndex, secondArgOrNull);
                            }
                            argIndex++;


                            String[] triple = extraArgs;
                            if (triple == null) {
                                ps.bindNull(argIndex);
                            } else {
                                for (String str : triple) {
                                    if (str == null) {
                                        ps.bindNull(argIndex);
                                    } else {
                                        ps.bindText(argIndex, str);
                                    }
                                    argIndex++;
                                }
                            }

                            // A NULL result column reads as 0.0 through SQLite's conversion rules.
                            if (ps.step()) {
                                d = ps.getDouble(0);
                            }
                        } catch (Throwable th) {
                            ps.close();
                            throw th;
                        }
                        // Closed on success only after the value has been read.
                        ps.close();
                        return d;
                    }
                }
            }
        } catch (Throwable t) {
            // The throw keyword is needed only so the compiler sees the branch end. rethrow never
            // returns; it throws the original throwable itself, checked or not, without wrapping
            // it.
            throw rethrow(t);
        }
    }

    /**
     * Does the same work as kind 0 for invoke's kind 4: bind firstArg at 1 and 2, secondArg at 3
     * and extras from 4, then map every row to an EntryRecord.
     */
    private Object queryTransactions(Object o) throws Exception {
        final SQLiteConnection stats = (SQLiteConnection) o;
        // Prepared before the try, so a failed prepare has no statement to close.
        final SQLiteStatement stmt = stats.prepare(sql);
        ArrayList arrayList;
        try {
            // The inner catch passes any throwable on unchanged, and the outer catch is the one
            // that closes the statement.
            try {
                String s = firstArg;
                if (s == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindText(1, s);
                }
                if (s == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindText(2, s);
                }
                String s2 = secondArg;
                if (s2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindText(3, s2);
                }
                String[] extras = extraArgs;
                // Extras start at 4. A null array binds NULL there once, and an empty array binds
                // nothing.
                int i = 4;
                if (extras == null) {
                    stmt.bindNull(i);
                } else {
                    for (String extra : extras) {
                        if (extra == null) {
                            stmt.bindNull(i);
                        } else {
                            stmt.bindText(i, extra);
                        }
                        i++;
                    }
                }
                // Column positions are fetched once by name before stepping and reused for each
                // row.
                int m = c_2.m(stmt, "id");
                int i2m = c_2.m(stmt, "date");
                int i3m = c_2.m(stmt, "expense");
                int i4m = c_2.m(stmt, "income");
                int i5m = c_2.m(stmt, "notes");
                int i6m = c_2.m(stmt, "bill");
                int i7m = c_2.m(stmt, "category");
                int i8m = c_2.m(stmt, "icon");
                int i9m = c_2.m(stmt, "subcategory");
                int i10m = c_2.m(stmt, "paymentMethod");
                int i11m = c_2.m(stmt, "reminder");
                int i12m = c_2.m(stmt, "reminderInterval");
                int i13m = c_2.m(stmt, "reminderEntryDate");
                int i14m = c_2.m(stmt, "accounts");
                int i15m = c_2.m(stmt, "isDeleted");
                int i16m = c_2.m(stmt, "deletedDate");
                arrayList = new ArrayList();
                // Runs until step reports no further row; zero rows leaves the list empty.
                while (stmt.step()) {
                    long j = stmt.getLong(i2m);
                    double j2 = stmt.getDouble(i3m);
                    double j3 = stmt.getDouble(i4m);
                    String text = stmt.isNull(i5m) ? null : stmt.getText(i5m);
                    String text2 = stmt.isNull(i6m) ? null : stmt.getText(i6m);
                    String text3 = stmt.isNull(i7m) ? null : stmt.getText(i7m);
                    String text4 = stmt.isNull(i8m) ? null : stmt.getText(i8m);
                    String text5 = stmt.isNull(i9m) ? null : stmt.getText(i9m);
                    String text6 = stmt.isNull(i10m) ? null : stmt.getText(i10m);
                    long j4 = stmt.getLong(i11m);
                    // reminderInterval and accounts are read inline with the null test, while
                    // reminderEntryDate, isDeleted and deletedDate are raw longs.
                    EntryRecord entryRecord = new EntryRecord(j2, j3, text, j, text2, text3, text4, text5, text6, j4, stmt.isNull(i12m) ? null : stmt.getText(i12m), stmt.getLong(i13m), stmt.isNull(i14m) ? null : stmt.getText(i14m), stmt.getLong(i15m), stmt.getLong(i16m));
                    // Narrowed to int after construction, as in the other list paths.
                    entryRecord.id = (int) stmt.getLong(m);
                    arrayList.add(entryRecord);
                }
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable th2) {
            // Every failure inside the try reaches here: the statement is closed, then the
            // throwable is rethrown as is.
            stmt.close();
            throw th2;
        }
        // Success path: closed after the last row, just before the list is returned.
        stmt.close();
        return arrayList;
    }

    /**
     * Runs the same steps as queryTransactions for invoke's kind 6, with the row values named
     * after their columns.
     */
    private Object queryTransactionList(Object o) throws Exception {
        final SQLiteConnection stats = (SQLiteConnection) o;
        // As elsewhere, prepare sits outside the try because a failure there leaves nothing to
        // close.
        final SQLiteStatement stmt = stats.prepare(sql);

        ArrayList arrayList;
        try {
            try {
                String firstOrNull = firstArg;
                if (firstOrNull == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindText(1, firstOrNull);
                }
                if (firstOrNull == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindText(2, firstOrNull);
                }
                // The array is read before parameter 3 is bound, but binding still happens in
                // position order 1, 2, 3 and then 4 onward.
                String[] extraArgs2 = extraArgs;
                String secondOrNull = secondArg;
                if (secondOrNull == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindText(3, secondOrNull);
                }
                // Written as 3 + 1: the extras begin at the first position after the three fixed
                // parameters.
                int idx = 3 + 1;
                // A null array binds NULL at 4, so the SQL must have that parameter even when no
                // extras are supplied.
                if (extraArgs2 == null) {
                    stmt.bindNull(idx);
                } else {
                    for (String s : extraArgs2) {
                        if (s == null) {
                            stmt.bindNull(idx);
                        } else {
                            stmt.bindText(idx, s);
                        }
                        idx++;
                    }
                }

                // The sixteen names are looked up once, before any step.
                int columnIndex1 = c_2.m(stmt, "id");
                int columnIndex2 = c_2.m(stmt, "date");
                int columnIndex3 = c_2.m(stmt, "expense");
                int columnIndex4 = c_2.m(stmt, "income");
                int columnIndex5 = c_2.m(stmt, "notes");
                int columnIndex6 = c_2.m(stmt, "bill");
                int columnIndex7 = c_2.m(stmt, "category");
                int columnIndex8 = c_2.m(stmt, "icon");
                int columnIndex9 = c_2.m(stmt, "subcategory");
                int columnIndex10 = c_2.m(stmt, "paymentMethod");
                int columnIndex11 = c_2.m(stmt, "reminder");
                int columnIndex12 = c_2.m(stmt, "reminderInterval");
                int columnIndex13 = c_2.m(stmt, "reminderEntryDate");
                int columnIndex14 = c_2.m(stmt, "accounts");
                int columnIndex15 = c_2.m(stmt, "isDeleted");
                int columnIndex16 = c_2.m(stmt, "deletedDate");

                arrayList = new ArrayList();
                // Each step that returns true yields one record; the loop ends at the first false.
                while (stmt.step()) {
                    long j = stmt.getLong(columnIndex2);
                    double expense = stmt.getDouble(columnIndex3);
                    double income = stmt.getDouble(columnIndex4);
                    String notes = stmt.isNull(columnIndex5) ? null : stmt.getText(columnIndex5);
                    String bill = stmt.isNull(columnIndex6) ? null : stmt.getText(columnIndex6);
                    String category = stmt.isNull(columnIndex7) ? null : stmt.getText(columnIndex7);
                    String icon = stmt.isNull(columnIndex8) ? null : stmt.getText(columnIndex8);
                    String subcategory = stmt.isNull(columnIndex9) ? null : stmt.getText(columnIndex9);
                    String paymentMethod = stmt.isNull(columnIndex10) ? null : stmt.getText(columnIndex10);
                    long reminder = stmt.getLong(columnIndex11);
                    String reminderInterval = stmt.isNull(columnIndex12) ? null : stmt.getText(columnIndex12);
                    long reminderEntryDate = stmt.getLong(columnIndex13);
                    String accounts = stmt.isNull(columnIndex14) ? null : stmt.getText(columnIndex14);
                    long isDeleted = stmt.getLong(columnIndex15);
                    long deletedDate = stmt.getLong(columnIndex16);
                    // The constructor order is visible here: expense, income, notes, date, bill,
                    // category, icon, subcategory, paymentMethod, reminder, reminderInterval,
                    // reminderEntryDate, accounts, isDeleted, deletedDate.
                    EntryRecord entryRecord = new EntryRecord(expense, income, notes, j, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                    // The long id is cast to int, keeping its low 32 bits.
                    entryRecord.id = (int) stmt.getLong(columnIndex1);
                    arrayList.add(entryRecord);
                }
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable th2) {
            // Closes the statement for failures in binding, lookup or row reading, then rethrows
            // the original throwable.
            stmt.close();
            throw th2;
        }
        // Closed on success after the loop, so each returned record was built while the statement
        // was still open.
        stmt.close();
        return arrayList;
    }

    // Throws the given throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Generic erasure makes this cast a no-op at runtime, so the original throwable is thrown
        // as is. At a call site like invoke's, T is inferred as RuntimeException, which lets a
        // checked exception pass without a throws clause. The RuntimeException return type is
        // never produced; it only lets callers write throw rethrow(t).
        throw (T) th;
    }
}
