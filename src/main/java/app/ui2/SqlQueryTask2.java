/*
 * Executes one prepared SQL statement on the SQLiteConnection passed to invoke. It binds three
 * consecutive groups of text arguments, then turns the result into either an ArrayList of
 * EntryRecord or a single Double. The constructor fixes the SQL, the three groups and the two
 * counts that place the second and third groups. It also fixes a kind that only picks the result
 * shape, since binding is the same for every kind. invoke writes no field, so it can be called
 * again with another connection. A failure during prepare, binding or reading is rethrown through
 * sneakyThrow, after the statement has been closed if it was prepared.
 */
package app.ui2;


import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

// Runs a prepared income/expense query with three groups of bound arguments.
// Kinds 0, 1 and 5 read entry rows; every other kind reads a single sum.
public final class SqlQueryTask2 implements Function1 {
    /**
     * Any value outside 0 to 5, including a negative one, falls to the default branch and so
     * yields a sum.
     */
    public final int kind;
    public final String sql;
    /**
     * First argument group, bound from index 1 in array order. A null array binds a single NULL at
     * index 1 instead.
     */
    public final String[] whereArgs;
    /**
     * Number of placeholders the SQL reserves for the first group. The second group starts at
     * whereArgCount + 1 whatever the length of whereArgs, so the two must agree for each value to
     * land on its intended placeholder.
     */
    public final int whereArgCount;
    /**
     * Second argument group, bound from whereArgCount + 1. A null array binds one NULL at that
     * index.
     */
    public final String[] secondArgs;
    /**
     * Gap between the start of the second group and the start of the third. This count alone sets
     * the gap, whether or not secondArgs is null.
     */
    public final int secondArgCount;
    /**
     * Last group, so no count is kept for it: no later group's start depends on its length.
     */
    public final String[] thirdArgs;

    /**
     * kind is the last parameter here but the first field. The arrays are stored as references,
     * not copied, so later changes the caller makes to them show up in the next invoke.
     */
    public SqlQueryTask2(String sql, String[] whereArgs, int whereArgCount, String[] secondArgs, int secondArgCount, String[] thirdArgs, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.whereArgs = whereArgs;
        this.whereArgCount = whereArgCount;
        this.secondArgs = secondArgs;
        this.secondArgCount = secondArgCount;
        this.thirdArgs = thirdArgs;
    }

    /**
     * Expects a SQLiteConnection; any other argument fails with ClassCastException, which reaches
     * the caller through sneakyThrow. Each call prepares, binds, reads and closes its own
     * statement.
     */
    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        // One try wraps the whole switch, so every branch shares the single rethrow path at the
        // bottom.
        try {
            // Every branch binds in the same way. kind only decides whether all rows are collected
            // into a list or one number is read from the first row.
            switch (this.kind) {
                case 0: {
                    // The statement is prepared before the inner try. If prepare fails, there is
                    // nothing to close, and the exception goes straight to the outer catch.
                    SQLiteStatement statement = ((SQLiteConnection) object).prepare(this.sql);
                    ArrayList<EntryRecord> results;
                    try {
                        // SQLite parameter indexes are 1-based, so the first group starts at 1.
                        int index = 1;
                        String[] wArray = this.whereArgs;
                        // With a null array, one NULL is bound at the group's first index and
                        // nothing else. Later groups are unaffected, because their starts are
                        // computed from whereArgCount and not from index.
                        if (wArray == null) {
                            statement.bindNull(index);
                        } else {
                            for (String whereArg : wArray) {
                                // Null elements become SQL NULL rather than text. Every other
                                // element is bound as text, so numeric values must already be
                                // strings when they reach this class.
                                if (whereArg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, whereArg);
                                }
                                ++index;
                            }
                        }
                        // Each argument group starts after the placeholders of the previous group.
                        int secondIndex = this.whereArgCount + 1;
                        String[] sArray = this.secondArgs;
                        if (sArray == null) {
                            statement.bindNull(secondIndex);
                        } else {
                            // A separate cursor leaves secondIndex unchanged, because secondIndex
                            // is needed again to compute where the third group begins.
                            int argIndex = secondIndex;
                            for (String whereArg : sArray) {
                                if (whereArg == null) {
                                    statement.bindNull(argIndex);
                                } else {
                                    statement.bindText(argIndex, whereArg);
                                }
                                ++argIndex;
                            }
                        }
                        // Example: whereArgCount 2 and secondArgCount 3 put the first group at 1
                        // to 2, the second at 3 to 5, and start this group at 6.
                        int thirdIndex = secondIndex + this.secondArgCount;
                        String[] tArray = this.thirdArgs;
                        if (tArray == null) {
                            statement.bindNull(thirdIndex);
                        } else {
                            // thirdIndex itself is advanced here, since no later group needs its
                            // starting value.
                            for (String whereArg : tArray) {
                                if (whereArg == null) {
                                    statement.bindNull(thirdIndex);
                                } else {
                                    statement.bindText(thirdIndex, whereArg);
                                }
                                ++thirdIndex;
                            }
                        }
                        // Each column name is passed in once, before stepping, and the returned
                        // int is then used as that column's index for every row.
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
                        results = new ArrayList<>();
                        // step() returns false once the rows are exhausted. An empty result
                        // therefore returns an empty list, never null.
                        while (statement.step()) {
                            long date = statement.getLong(dateColumn);
                            double expense = statement.getDouble(expenseColumn);
                            double income = statement.getDouble(incomeColumn);
                            // Text columns are checked with isNull so that missing values stay
                            // null. The long and double columns are read directly, without that
                            // check.
                            String notes = statement.isNull(notesColumn) ? null : statement.getText(notesColumn);
                            String bill = statement.isNull(billColumn) ? null : statement.getText(billColumn);
                            String category = statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn);
                            String icon = statement.isNull(iconColumn) ? null : statement.getText(iconColumn);
                            String subcategory = statement.isNull(subcategoryColumn) ? null : statement.getText(subcategoryColumn);
                            String paymentMethod = statement.isNull(paymentMethodColumn) ? null : statement.getText(paymentMethodColumn);
                            long reminder = statement.getLong(reminderColumn);
                            String reminderInterval = statement.isNull(reminderIntervalColumn) ? null : statement.getText(reminderIntervalColumn);
                            long reminderEntryDate = statement.getLong(reminderEntryDateColumn);
                            String accounts = statement.isNull(accountsColumn) ? null : statement.getText(accountsColumn);
                            long isDeleted = statement.getLong(isDeletedColumn);
                            long deletedDate = statement.getLong(deletedDateColumn);
                            // The constructor takes expense and income ahead of date, not in the
                            // order the columns were read. id is not a constructor argument and is
                            // assigned right after.
                            EntryRecord row = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                            // The (int) cast keeps only the low 32 bits of the stored long.
                            row.id = (int) statement.getLong(idColumn);
                            results.add(row);
                        }
                    } finally {
                        // Runs whether the loop finishes or throws, so the statement is closed
                        // before the list is returned or before the exception reaches the outer
                        // catch.
                        statement.close();
                    }
                    return results;
                }
                // Same binding and row mapping as kind 0, with the same result type: a fresh
                // ArrayList of EntryRecord.
                case 1: {
                    SQLiteStatement statement = ((SQLiteConnection) object).prepare(this.sql);
                    ArrayList<EntryRecord> results;
                    try {
                        int index = 1;
                        String[] wArray = this.whereArgs;
                        // Example: with whereArgs null and whereArgCount 1, index 1 gets NULL and
                        // the second group still starts at 2.
                        if (wArray == null) {
                            statement.bindNull(index);
                        } else {
                            for (String whereArg : wArray) {
                                if (whereArg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, whereArg);
                                }
                                ++index;
                            }
                        }
                        // Taken from whereArgCount, not from the loop's index. If whereArgs held
                        // more values than whereArgCount, the second group would be bound over the
                        // extra indexes.
                        int secondIndex = this.whereArgCount + 1;
                        String[] sArray = this.secondArgs;
                        if (sArray == null) {
                            statement.bindNull(secondIndex);
                        } else {
                            int argIndex = secondIndex;
                            for (String whereArg : sArray) {
                                if (whereArg == null) {
                                    statement.bindNull(argIndex);
                                } else {
                                    statement.bindText(argIndex, whereArg);
                                }
                                ++argIndex;
                            }
                        }
                        // With secondArgCount 0 and an empty secondArgs, the third group starts at
                        // the same index the second group would have used.
                        int thirdIndex = secondIndex + this.secondArgCount;
                        String[] tArray = this.thirdArgs;
                        if (tArray == null) {
                            statement.bindNull(thirdIndex);
                        } else {
                            for (String whereArg : tArray) {
                                if (whereArg == null) {
                                    statement.bindNull(thirdIndex);
                                } else {
                                    statement.bindText(thirdIndex, whereArg);
                                }
                                ++thirdIndex;
                            }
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
                        // A new list is made on each call, so a caller may keep or change the
                        // returned list without affecting later calls.
                        results = new ArrayList<>();
                        // Rows are added in the order the statement yields them; no ordering is
                        // imposed here.
                        while (statement.step()) {
                            long date = statement.getLong(dateColumn);
                            double expense = statement.getDouble(expenseColumn);
                            double income = statement.getDouble(incomeColumn);
                            String notes = statement.isNull(notesColumn) ? null : statement.getText(notesColumn);
                            String bill = statement.isNull(billColumn) ? null : statement.getText(billColumn);
                            String category = statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn);
                            String icon = statement.isNull(iconColumn) ? null : statement.getText(iconColumn);
                            String subcategory = statement.isNull(subcategoryColumn) ? null : statement.getText(subcategoryColumn);
                            String paymentMethod = statement.isNull(paymentMethodColumn) ? null : statement.getText(paymentMethodColumn);
                            long reminder = statement.getLong(reminderColumn);
                            String reminderInterval = statement.isNull(reminderIntervalColumn) ? null : statement.getText(reminderIntervalColumn);
                            long reminderEntryDate = statement.getLong(reminderEntryDateColumn);
                            String accounts = statement.isNull(accountsColumn) ? null : statement.getText(accountsColumn);
                            long isDeleted = statement.getLong(isDeletedColumn);
                            long deletedDate = statement.getLong(deletedDateColumn);
                            EntryRecord row = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                            // Set after construction, as in kind 0, because the EntryRecord
                            // constructor has no id parameter.
                            row.id = (int) statement.getLong(idColumn);
                            results.add(row);
                        }
                    } finally {
                        // Closed in finally here as well, so a failure while reading a row still
                        // releases the statement.
                        statement.close();
                    }
                    return results;
                }
                // Kinds 2, 3 and 4 and the default branch bind exactly as the list kinds do, but
                // step at most once.
                case 2: {
                    SQLiteStatement statement = ((SQLiteConnection) object).prepare(this.sql);
                    Double sum;
                    try {
                        int index = 1;
                        String[] wArray = this.whereArgs;
                        if (wArray == null) {
                            statement.bindNull(index);
                        } else {
                            for (String whereArg : wArray) {
                                if (whereArg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, whereArg);
                                }
                                ++index;
                            }
                        }
                        // The same offset rule holds for the sum kinds: the second group begins
                        // right after whereArgCount placeholders.
                        int secondIndex = this.whereArgCount + 1;
                        String[] sArray = this.secondArgs;
                        if (sArray == null) {
                            statement.bindNull(secondIndex);
                        } else {
                            int argIndex = secondIndex;
                            for (String whereArg : sArray) {
                                if (whereArg == null) {
                                    statement.bindNull(argIndex);
                                } else {
                                    statement.bindText(argIndex, whereArg);
                                }
                                ++argIndex;
                            }
                        }
                        int thirdIndex = secondIndex + this.secondArgCount;
                        String[] tArray = this.thirdArgs;
                        if (tArray == null) {
                            statement.bindNull(thirdIndex);
                        } else {
                            for (String whereArg : tArray) {
                                if (whereArg == null) {
                                    statement.bindNull(thirdIndex);
                                } else {
                                    statement.bindText(thirdIndex, whereArg);
                                }
                                ++thirdIndex;
                            }
                        }
                        // Only column 0 of the first row is read. If the statement yields no row,
                        // the result is 0.0. The value is boxed to Double because invoke returns
                        // Object.
                        sum = statement.step() ? statement.getDouble(0) : 0.0;
                    } finally {
                        statement.close();
                    }
                    // Returned after the finally has closed the statement. The value was read into
                    // sum before the close, so closing does not affect it.
                    return sum;
                }
                // Identical to kind 2. All sum kinds return a Double, so the result alone does not
                // show which of them ran.
                case 3: {
                    SQLiteStatement statement = ((SQLiteConnection) object).prepare(this.sql);
                    Double sum;
                    try {
                        int index = 1;
                        String[] wArray = this.whereArgs;
                        if (wArray == null) {
                            statement.bindNull(index);
                        } else {
                            for (String whereArg : wArray) {
                                if (whereArg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, whereArg);
                                }
                                ++index;
                            }
                        }
                        int secondIndex = this.whereArgCount + 1;
                        String[] sArray = this.secondArgs;
                        if (sArray == null) {
                            statement.bindNull(secondIndex);
                        } else {
                            int argIndex = secondIndex;
                            for (String whereArg : sArray) {
                                if (whereArg == null) {
                                    statement.bindNull(argIndex);
                                } else {
                                    statement.bindText(argIndex, whereArg);
                                }
                                ++argIndex;
                            }
                        }
                        // Example: whereArgCount 1 and secondArgCount 2 bind the first group at 1,
                        // the second at 2 to 3, and start this group at 4.
                        int thirdIndex = secondIndex + this.secondArgCount;
                        String[] tArray = this.thirdArgs;
                        if (tArray == null) {
                            statement.bindNull(thirdIndex);
                        } else {
                            for (String whereArg : tArray) {
                                if (whereArg == null) {
                                    statement.bindNull(thirdIndex);
                                } else {
                                    statement.bindText(thirdIndex, whereArg);
                                }
                                ++thirdIndex;
                            }
                        }
                        // If the first row's column 0 holds 12.5, the Double 12.5 is returned. Any
                        // further rows are never stepped to.
                        sum = statement.step() ? statement.getDouble(0) : 0.0;
                    } finally {
                        statement.close();
                    }
                    return sum;
                }
                // Another sum kind with the same binding; only the SQL supplied at construction
                // differs between uses.
                case 4: {
                    SQLiteStatement statement = ((SQLiteConnection) object).prepare(this.sql);
                    Double sum;
                    try {
                        int index = 1;
                        String[] wArray = this.whereArgs;
                        if (wArray == null) {
                            statement.bindNull(index);
                        } else {
                            for (String whereArg : wArray) {
                                if (whereArg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, whereArg);
                                }
                                ++index;
                            }
                        }
                        int secondIndex = this.whereArgCount + 1;
                        String[] sArray = this.secondArgs;
                        if (sArray == null) {
                            statement.bindNull(secondIndex);
                        } else {
                            int argIndex = secondIndex;
                            for (String whereArg : sArray) {
                                if (whereArg == null) {
                                    statement.bindNull(argIndex);
                                } else {
                                    statement.bindText(argIndex, whereArg);
                                }
                                ++argIndex;
                            }
                        }
                        // When thirdArgs is null, a single NULL goes to this start index, as for
                        // the other groups.
                        int thirdIndex = secondIndex + this.secondArgCount;
                        String[] tArray = this.thirdArgs;
                        if (tArray == null) {
                            statement.bindNull(thirdIndex);
                        } else {
                            for (String whereArg : tArray) {
                                if (whereArg == null) {
                                    statement.bindNull(thirdIndex);
                                } else {
                                    statement.bindText(thirdIndex, whereArg);
                                }
                                ++thirdIndex;
                            }
                        }
                        // A statement that produces no row yields 0.0, so no null ever reaches the
                        // caller from this branch.
                        sum = statement.step() ? statement.getDouble(0) : 0.0;
                    } finally {
                        statement.close();
                    }
                    return sum;
                }
                // Identical to kinds 0 and 1 apart from local names, and returns a fresh ArrayList
                // of EntryRecord.
                case 5: {
                    SQLiteStatement statement = ((SQLiteConnection) object).prepare(this.sql);
                    ArrayList<EntryRecord> results;
                    try {
                        int index = 1;
                        String[] wArray = this.whereArgs;
                        if (wArray == null) {
                            statement.bindNull(index);
                        } else {
                            for (String whereArg : wArray) {
                                if (whereArg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, whereArg);
                                }
                                ++index;
                            }
                        }
                        int secondIndex = this.whereArgCount + 1;
                        String[] sArray = this.secondArgs;
                        if (sArray == null) {
                            statement.bindNull(secondIndex);
                        } else {
                            int argIndex = secondIndex;
                            for (String whereArg : sArray) {
                                if (whereArg == null) {
                                    statement.bindNull(argIndex);
                                } else {
                                    statement.bindText(argIndex, whereArg);
                                }
                                ++argIndex;
                            }
                        }
                        int thirdIndex = secondIndex + this.secondArgCount;
                        String[] tArray = this.thirdArgs;
                        if (tArray == null) {
                            statement.bindNull(thirdIndex);
                        } else {
                            for (String whereArg : tArray) {
                                if (whereArg == null) {
                                    statement.bindNull(thirdIndex);
                                } else {
                                    statement.bindText(thirdIndex, whereArg);
                                }
                                ++thirdIndex;
                            }
                        }
                        // Column indexes are fetched per call, not cached between calls, so each
                        // invoke works against its own prepared statement.
                        int idColumn = com.bumptech.glide.c_2.m(statement, "id");
                        int dateColumn = com.bumptech.glide.c_2.m(statement, "date");
                        int expenseColumn = com.bumptech.glide.c_2.m(statement, "expense");
                        int incomeColumn = com.bumptech.glide.c_2.m(statement, "income");
                        int noteColumn = com.bumptech.glide.c_2.m(statement, "notes");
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
                        results = new ArrayList<>();
                        // Each step advances to the next row. The values below are read from that
                        // row before the next step replaces them.
                        while (statement.step()) {
                            long date = statement.getLong(dateColumn);
                            double expense = statement.getDouble(expenseColumn);
                            double income = statement.getDouble(incomeColumn);
                            String notes = statement.isNull(noteColumn) ? null : statement.getText(noteColumn);
                            String bill = statement.isNull(billColumn) ? null : statement.getText(billColumn);
                            String category = statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn);
                            String icon = statement.isNull(iconColumn) ? null : statement.getText(iconColumn);
                            String subcategory = statement.isNull(subcategoryColumn) ? null : statement.getText(subcategoryColumn);
                            String paymentMethod = statement.isNull(paymentMethodColumn) ? null : statement.getText(paymentMethodColumn);
                            long reminder = statement.getLong(reminderColumn);
                            String reminderInterval = statement.isNull(reminderIntervalColumn) ? null : statement.getText(reminderIntervalColumn);
                            long reminderEntryDate = statement.getLong(reminderEntryDateColumn);
                            String accounts = statement.isNull(accountsColumn) ? null : statement.getText(accountsColumn);
                            long isDeleted = statement.getLong(isDeletedColumn);
                            long deletedDate = statement.getLong(deletedDateColumn);
                            EntryRecord entityStorage = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                            // As in the other list kinds, id is stored as an int taken from the
                            // long column value.
                            entityStorage.id = (int) statement.getLong(idColumn);
                            results.add(entityStorage);
                        }
                    } finally {
                        // The finally runs before the return, so the caller never receives rows
                        // from a statement still open.
                        statement.close();
                    }
                    return results;
                }
                // Covers kind 6 and every other value not listed above, including negatives, and
                // reads a sum.
                default: {
                    SQLiteStatement statement = ((SQLiteConnection) object).prepare(this.sql);
                    Double sum;
                    try {
                        int index = 1;
                        String[] wArray = this.whereArgs;
                        if (wArray == null) {
                            statement.bindNull(index);
                        } else {
                            for (String whereArg : wArray) {
                                if (whereArg == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, whereArg);
                                }
                                ++index;
                            }
                        }
                        int secondIndex = this.whereArgCount + 1;
                        String[] sArray = this.secondArgs;
                        if (sArray == null) {
                            statement.bindNull(secondIndex);
                        } else {
                            int argIndex = secondIndex;
                            for (String whereArg : sArray) {
                                if (whereArg == null) {
                                    statement.bindNull(argIndex);
                                } else {
                                    statement.bindText(argIndex, whereArg);
                                }
                                ++argIndex;
                            }
                        }
                        int thirdIndex = secondIndex + this.secondArgCount;
                        String[] tArray = this.thirdArgs;
                        if (tArray == null) {
                            statement.bindNull(thirdIndex);
                        } else {
                            for (String whereArg : tArray) {
                                if (whereArg == null) {
                                    statement.bindNull(thirdIndex);
                                } else {
                                    statement.bindText(thirdIndex, whereArg);
                                }
                                ++thirdIndex;
                            }
                        }
                        // Example: with no matching row, step() is false and 0.0 is returned. With
                        // a row, only its first column is used.
                        sum = statement.step() ? statement.getDouble(0) : 0.0;
                    } finally {
                        statement.close();
                    }
                    return sum;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword here only tells the compiler that this
            // path ends, so invoke needs no trailing return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is, with its own type and stack trace. At the call site T is inferred as
        // RuntimeException, which lets invoke leave out a throws clause.
        throw (T) thrown;
    }
}
