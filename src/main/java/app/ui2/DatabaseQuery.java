/*
 * Runs one parameterized SQLite read on the connection passed to invoke and returns the rows in
 * one of five shapes chosen by func. The constructors only copy their arguments, so a query is
 * built once and then handed to whatever calls invoke with a SQLiteConnection. Each branch
 * prepares sql, binds a selection-argument block, the start and end longs and an extra-argument
 * block, steps through the rows into a list or a single value, and closes the statement in
 * finally. The branches differ in where the date pair sits and in which columns feed which result
 * fields.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DatabaseQuery implements Function1 {
    /**
     * Picks the branch in invoke: 0 named amounts, 1 coordinates, 2 nullable doubles, 3 category
     * totals, and any other value a single Double from the first row.
     */
    public final int func;
    /**
     * Bound with bindLong, always in the slot right after start.
     */
    public final long end;
    /**
     * Bound after the date pair in branches 0, 2 and 3, or after the selection block in branch 1
     * and the default; a null array binds one NULL instead of nothing.
     */
    public final String[] extraArgs;
    public final long start;
    /**
     * Number of slots the selection block is taken to fill; it positions every block that follows
     * and is not derived from selectionArgs.length, so the two have to agree or later values land
     * in the wrong placeholders.
     */
    public final int offset;
    public final String sql;
    /**
     * A null array binds a single NULL at the first slot of its block, null elements bind NULL at
     * their own slot, and an empty array binds nothing.
     */
    public final String[] selectionArgs;

    @Override
    public final Object invoke(Object object) {
        // Binds the selection arguments, the date range and the extra arguments, then reads the result.
        int i;
        // invoke casts its argument to SQLiteConnection, so any other object throws
        // ClassCastException before a statement is prepared.
        SQLiteStatement stmt;
        int index;
        // Two binding layouts: cases 0, 2 and 3 put the selection block first, while case 1 and
        // the default put the date pair first.
        switch (this.func) {
            case 0: {
                i = this.offset;
                String obj = this.sql;
                long start = this.start;
                long end = this.end;
                stmt = ((SQLiteConnection) object).prepare(obj);
                try {
                    String[] selectionArgs = this.selectionArgs;
                    if (selectionArgs == null) {
                        // One NULL stands in for the whole block, so the query needs a placeholder
                        // here even when no selection is given.
                        stmt.bindNull(1);
                    } else {
                        index = 1;
                        for (String bindValue : selectionArgs) {
                            if (bindValue == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, bindValue);
                            }
                            index++;
                        }
                    }
                    // The date pair follows the selection block. Example: selectionArgs {"a","b"}
                    // with offset 2 binds slots 1 and 2 as text, start at 3, end at 4, and extras
                    // from 5.
                    stmt.bindLong(i + 1, start);
                    stmt.bindLong(i + 2, end);
                    String[] extraArgs = this.extraArgs;
                    index = i + 3;
                    if (extraArgs == null) {
                        stmt.bindNull(index);
                    } else {
                        for (String bindValue2 : extraArgs) {
                            if (bindValue2 == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, bindValue2);
                            }
                            index++;
                        }
                    }
                    // Column 0 is read as the amount and column 1 as nullable text; NamedAmount
                    // receives them in the order (text, amount).
                    ArrayList<NamedAmount> list = new ArrayList<>();
                    while (stmt.step()) {
                        double d2 = stmt.getDouble(0);
                        String text = stmt.isNull(1) ? null : stmt.getText(1);
                        list.add(new NamedAmount(text, d2));
                    }
                    return list;
                } finally {
                    // Runs on return and on any exception from binding or stepping, so the
                    // prepared statement is closed on every path.
                    stmt.close();
                }
            }
            case 1: {
                long start = this.start;
                long end = this.end;
                stmt = ((SQLiteConnection) object).prepare(this.sql);
                try {
                    // In this layout the date pair always takes slots 1 and 2 and the selection
                    // block starts at 3.
                    stmt.bindLong(1, start);
                    stmt.bindLong(2, end);
                    String[] selectionArgs = this.selectionArgs;
                    if (selectionArgs == null) {
                        stmt.bindNull(3);
                    } else {
                        index = 3;
                        for (String bindValue3 : selectionArgs) {
                            if (bindValue3 == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, bindValue3);
                            }
                            index++;
                        }
                    }
                    // Extras start after the two date slots and offset selection slots. Example:
                    // two selection args with offset 2 fill slots 3 and 4, so extras begin at 5.
                    index = this.offset + 3;
                    String[] extraArgs = this.extraArgs;
                    if (extraArgs == null) {
                        stmt.bindNull(index);
                    } else {
                        for (String str3 : extraArgs) {
                            if (str3 == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, str3);
                            }
                            index++;
                        }
                    }
                    ArrayList<Coordinate> coordinates = new ArrayList<>();
                    while (stmt.step()) {
                        double d = stmt.getDouble(0);
                        double d2 = stmt.getDouble(1);
                        // Coordinate gets column 1 first, then column 0, then column 2 read as a
                        // long, so the first two columns reach it in swapped order.
                        coordinates.add(new Coordinate(d2, d, stmt.getLong(2)));
                    }
                    return coordinates;
                } finally {
                    stmt.close();
                }
            }
            case 2: {
                i = this.offset;
                String obj = this.sql;
                long start = this.start;
                long end = this.end;
                stmt = ((SQLiteConnection) object).prepare(obj);
                try {
                    String[] selectionArgs = this.selectionArgs;
                    index = 1;
                    if (selectionArgs == null) {
                        stmt.bindNull(1);
                    } else {
                        for (String bindValue4 : selectionArgs) {
                            if (bindValue4 == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, bindValue4);
                            }
                            index++;
                        }
                    }
                    stmt.bindLong(i + 1, start);
                    stmt.bindLong(i + 2, end);
                    index = i + 3;
                    String[] extraArgs = this.extraArgs;
                    if (extraArgs == null) {
                        stmt.bindNull(index);
                    } else {
                        for (String str4 : extraArgs) {
                            if (str4 == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, str4);
                            }
                            index++;
                        }
                    }
                    ArrayList<Double> values = new ArrayList<>();
                    while (stmt.step()) {
                        // A NULL first column becomes a null element rather than 0.0, keeping
                        // missing values apart from zero.
                        values.add(stmt.isNull(0) ? null : Double.valueOf(stmt.getDouble(0)));
                    }
                    return values;
                } finally {
                    stmt.close();
                }
            }
            case 3: {
                i = this.offset;
                String obj = this.sql;
                long start = this.start;
                long end = this.end;
                stmt = ((SQLiteConnection) object).prepare(obj);
                try {
                    String[] selectionArgs = this.selectionArgs;
                    index = 1;
                    if (selectionArgs == null) {
                        stmt.bindNull(1);
                    } else {
                        for (String bindValue5 : selectionArgs) {
                            if (bindValue5 == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, bindValue5);
                            }
                            index++;
                        }
                    }
                    stmt.bindLong(i + 1, start);
                    stmt.bindLong(i + 2, end);
                    index = i + 3;
                    String[] extraArgs = this.extraArgs;
                    if (extraArgs == null) {
                        stmt.bindNull(index);
                    } else {
                        for (String str5 : extraArgs) {
                            if (str5 == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, str5);
                            }
                            index++;
                        }
                    }
                    ArrayList<CategoryTotal2> totals = new ArrayList<>();
                    while (stmt.step()) {
                        String obj2 = stmt.isNull(0) ? null : stmt.getText(0);
                        double value1 = stmt.getDouble(1);
                        double value = stmt.getDouble(2);
                        double value2 = stmt.getDouble(3);
                        // CategoryTotal2 takes column 2, column 1, column 3 and then the nullable
                        // text from column 0, in that order.
                        totals.add(new CategoryTotal2(value, value1, value2, obj2));
                    }
                    return totals;
                } finally {
                    stmt.close();
                }
            }
            default: {
                long start = this.start;
                long end = this.end;
                stmt = ((SQLiteConnection) object).prepare(this.sql);
                try {
                    stmt.bindLong(1, start);
                    stmt.bindLong(2, end);
                    String[] selectionArgs = this.selectionArgs;
                    if (selectionArgs == null) {
                        stmt.bindNull(3);
                    } else {
                        index = 3;
                        for (String bindValue6 : selectionArgs) {
                            if (bindValue6 == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, bindValue6);
                            }
                            index++;
                        }
                    }
                    index = this.offset + 3;
                    String[] extraArgs = this.extraArgs;
                    // Returned unchanged when the query yields no row.
                    Double valueOf = 0.0d;
                    if (extraArgs == null) {
                        stmt.bindNull(index);
                    } else {
                        for (String str6 : extraArgs) {
                            if (str6 == null) {
                                stmt.bindNull(index);
                            } else {
                                stmt.bindText(index, str6);
                            }
                            index++;
                        }
                    }
                    // Only the first row is read; any further rows are left unstepped.
                    if (stmt.step()) {
                        valueOf = Double.valueOf(stmt.getDouble(0));
                    }
                    return valueOf;
                } finally {
                    stmt.close();
                }
            }
        }
    }

    /**
     * Overload taking the date pair before the selection args; it fills the same fields as the
     * other constructor.
     */
    public DatabaseQuery(String sql, long start, long end, String[] selectionArgs, int offset, String[] extraArgs, int func) {
        this.func = func;
        this.sql = sql;
        this.start = start;
        this.end = end;
        this.selectionArgs = selectionArgs;
        this.offset = offset;
        this.extraArgs = extraArgs;
    }

    /**
     * Overload taking the selection args and offset before the date pair; either constructor gives
     * an identical object for the same values.
     */
    public DatabaseQuery(String sql, String[] selectionArgs, int offset, long start, long end, String[] extraArgs, int func) {
        this.func = func;
        this.sql = sql;
        this.selectionArgs = selectionArgs;
        this.offset = offset;
        this.start = start;
        this.end = end;
        this.extraArgs = extraArgs;
    }
}
