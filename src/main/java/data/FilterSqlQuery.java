/*
 * Runs one SQL statement on the connection passed to invoke and returns either a list of
 * EntryRecord rows or a single Double. The kind field picks the branch, and branches differ in two
 * ways: whether the owner id fills one leading placeholder or two, and whether rows are mapped to
 * records or only the first column of the first row is read. Every branch binds the owner, then
 * the tags, then the start and end dates at positions shifted by bindOffset, then the accounts.
 * The constructor only stores values, so mismatches surface when invoke binds and steps the
 * statement. Once prepared, the statement is closed in a finally block.
 */
package data;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.ui2.EntryRecord;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/* Runs one of several prepared entry queries, chosen by kind, binding owner, tag, date range and account arguments. */
public final class FilterSqlQuery implements Function1 {
    /**
     * Account ids bound one per placeholder after the end date. The constructor keeps the caller's
     * array reference, so changes the caller makes to it later change what the next invoke binds.
     * A null array binds a single NULL in the first account position.
     */
    public final String[] accountIds;
    /**
     * Number of positions taken by the tag list, used to place the start date, end date and
     * accounts. It is never derived from tagIds.length, so it has to match the number of tag
     * placeholders in sql. Example: in the single-owner layout with three tags, bindOffset 3 puts
     * the start date at ?5 (3 + 2).
     */
    public final int bindOffset;
    /**
     * Upper date bound, written with bindLong one position after the start date; how it is
     * compared is decided by the sql text.
     */
    public final long endDate;
    /**
     * Chooses the branch in invoke. Values 0 to 14 map to a specific bind layout and result shape,
     * and any other value, negatives included, falls to the default scalar branch.
     */
    public final int kind;
    /**
     * Owner id, bound as text or as NULL when null. Depending on kind it fills only ?1, or both ?1
     * and ?2 with the same value.
     */
    public final String ownerId;
    /**
     * Statement text prepared again on every invoke. Its placeholder count and order must fit the
     * layout the chosen kind binds, and for list kinds its result columns carry the names the row
     * reader looks up.
     */
    public final String sql;
    /**
     * Lower date bound, written as a long at bindOffset + 2 in the single-owner layout or
     * bindOffset + 3 in the two-owner layout.
     */
    public final long startDate;
    /**
     * Tag ids bound one per placeholder starting at ?2 or ?3. A null element becomes NULL in its
     * own slot and still advances the position, a null array binds one NULL, and an empty array
     * binds nothing.
     */
    public final String[] tagIds;

    /**
     * Assigns every field directly, with no checks and no copying of the arrays. A mismatch
     * between sql, kind, bindOffset and the arrays therefore appears only when invoke prepares and
     * binds the statement.
     */
    public FilterSqlQuery(String sql, String ownerId, String[] tagIds, int bindOffset, long startDate, long endDate, String[] accountIds, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.ownerId = ownerId;
        this.tagIds = tagIds;
        this.bindOffset = bindOffset;
        this.startDate = startDate;
        this.endDate = endDate;
        this.accountIds = accountIds;
    }

    /**
     * Handles kind 10 with the single-owner layout: owner at ?1, tags from ?2, start at bindOffset
     * + 2, end at bindOffset + 3, accounts from bindOffset + 4. Every result row then becomes an
     * EntryRecord. Example: tags {"x","y"}, bindOffset 2 and accounts {"a"} bind ?1 owner, ?2 x,
     * ?3 y, ?4 start, ?5 end, ?6 a.
     */
    private final Object selectTransactionsByAccount(Object connection) {
        // The cast throws ClassCastException for anything but a SQLiteConnection. Preparing
        // happens before the try, so a failure here leaves no statement to close.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        int offset = this.bindOffset;
        long start = this.startDate;
        long end = this.endDate;
        try {
            String owner = this.ownerId;
            // A null owner becomes SQL NULL at ?1; otherwise the owner id is bound as text.
            if (owner == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, owner);
            }
            // Tag positions begin right after the single owner slot and grow by one per element,
            // null elements included.
            int tagIndex = 2;
            String[] tags = this.tagIds;
            // With no tag array, exactly one NULL takes ?2. For the start date to land right after
            // it at ?3, bindOffset must then be 1.
            if (tags == null) {
                statement.bindNull(2);
            } else {
                for (String tag : tags) {
                    if (tag == null) {
                        statement.bindNull(tagIndex);
                    } else {
                        statement.bindText(tagIndex, tag);
                    }
                    tagIndex++;
                }
            }
            // Start and end positions depend only on bindOffset, not on how many tags were
            // actually bound. With bindOffset 2, start goes to ?4 and end to ?5.
            statement.bindLong(offset + 2, start);
            statement.bindLong(offset + 3, end);
            // Accounts follow the end date, each element taking the next position. With bindOffset
            // 2 and accounts {"a","b"}, they occupy ?6 and ?7.
            int accountIndex = offset + 4;
            String[] accounts = this.accountIds;
            // A null account array binds one NULL at bindOffset + 4 instead of leaving that slot
            // unbound.
            if (accounts == null) {
                statement.bindNull(accountIndex);
            } else {
                for (String account : accounts) {
                    if (account == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        statement.bindText(accountIndex, account);
                    }
                    accountIndex++;
                }
            }
            // Each column name is passed with the statement to com.bumptech.glide.c_2.m once,
            // before stepping. The returned ints are then reused as column indexes for every row.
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
            // Records are collected in step order. When no row matches, the method returns this
            // empty list, not null.
            ArrayList<EntryRecord> records = new ArrayList<>();
            // step moves to the next row and returns false once the rows run out, which ends the
            // loop.
            while (statement.step()) {
                long date = statement.getLong(dateColumn);
                double expense = statement.getDouble(expenseColumn);
                double income = statement.getDouble(incomeColumn);
                // Text columns are checked with isNull first, so a SQL NULL reaches EntryRecord as
                // a Java null. The numeric columns below are read with getLong or getDouble
                // without that check.
                String notes = statement.isNull(notesColumn) ? null : statement.getText(notesColumn);
                String bill = statement.isNull(billColumn) ? null : statement.getText(billColumn);
                String category = statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn);
                String icon = statement.isNull(iconColumn) ? null : statement.getText(iconColumn);
                String subcategory = statement.isNull(subcategoryColumn) ? null : statement.getText(subcategoryColumn);
                String paymentMethod = statement.isNull(paymentMethodColumn) ? null : statement.getText(paymentMethodColumn);
                // reminder, reminderEntryDate, isDeleted and deletedDate are all read as longs and
                // passed to EntryRecord as numbers.
                long reminder = statement.getLong(reminderColumn);
                String reminderInterval = statement.isNull(reminderIntervalColumn) ? null : statement.getText(reminderIntervalColumn);
                long reminderEntryDate = statement.getLong(reminderEntryDateColumn);
                String accountsText = statement.isNull(accountsColumn) ? null : statement.getText(accountsColumn);
                long isDeleted = statement.getLong(isDeletedColumn);
                long deletedDate = statement.getLong(deletedDateColumn);
                // Arguments run expense, income, notes, date, so date moves from the first value
                // read to fourth place. This order follows EntryRecord's parameter list, not the
                // order the columns were read.
                EntryRecord entryRecord = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accountsText, isDeleted, deletedDate);
                // The id is set after construction rather than passed in. The cast to int keeps
                // only the low 32 bits of the stored long.
                entryRecord.id = (int) statement.getLong(idColumn);
                records.add(entryRecord);
            }
            // The list is the return value. The finally block still closes the statement before
            // control reaches the caller, and the records are already fully built by then.
            return records;
        } finally {
            // Closing in finally releases the statement whether binding, stepping or reading
            // throws, or the method returns normally.
            statement.close();
        }
    }

    /**
     * Handles kind 5 with the two-owner layout: owner at ?1 and again at ?2, tags from ?3, start
     * at bindOffset + 3, end at bindOffset + 4, accounts from bindOffset + 5. Rows are then read
     * into EntryRecord objects. Example: tags {"x"}, bindOffset 1 and null accounts bind ?1 and ?2
     * owner, ?3 x, ?4 start, ?5 end, ?6 NULL.
     */
    private final Object selectTransactionsByTags(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        int offset = this.bindOffset;
        long start = this.startDate;
        long end = this.endDate;
        try {
            String owner = this.ownerId;
            if (owner == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, owner);
            }
            // The same owner value fills ?2 as well, so the sql for this layout carries two owner
            // placeholders. A null owner yields NULL in both.
            if (owner == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, owner);
            }
            // Tags start at ?3 because the two owner slots come first.
            int tagIndex = 3;
            String[] tags = this.tagIds;
            // A null tag array binds a single NULL at ?3. A following start date at ?4 then needs
            // bindOffset 1.
            if (tags == null) {
                statement.bindNull(3);
            } else {
                for (String tag : tags) {
                    if (tag == null) {
                        statement.bindNull(tagIndex);
                    } else {
                        statement.bindText(tagIndex, tag);
                    }
                    tagIndex++;
                }
            }
            // Each date sits one position higher than in the single-owner layout. With bindOffset
            // 2, start is ?5 and end is ?6.
            statement.bindLong(offset + 3, start);
            statement.bindLong(offset + 4, end);
            // Accounts begin at bindOffset + 5, directly after the end date.
            int accountIndex = offset + 5;
            String[] accounts = this.accountIds;
            // A null account array leaves one NULL at bindOffset + 5.
            if (accounts == null) {
                statement.bindNull(accountIndex);
            } else {
                for (String account : accounts) {
                    if (account == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        statement.bindText(accountIndex, account);
                    }
                    accountIndex++;
                }
            }
            // The same column names, lookup and per-row reading as the single-owner list method.
            // Only the bind positions above differ.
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
            // Stays empty when the query returns no rows.
            ArrayList<EntryRecord> records = new ArrayList<>();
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
                String accountsText = statement.isNull(accountsColumn) ? null : statement.getText(accountsColumn);
                long isDeleted = statement.getLong(isDeletedColumn);
                long deletedDate = statement.getLong(deletedDateColumn);
                EntryRecord entryRecord = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accountsText, isDeleted, deletedDate);
                // id comes from its own column after the record is built, with the same int cast
                // and the same loss of high bits.
                entryRecord.id = (int) statement.getLong(idColumn);
                records.add(entryRecord);
            }
            return records;
        } finally {
            // Runs on both normal return and exceptions, so the prepared statement is not left
            // open.
            statement.close();
        }
    }

    /**
     * Handles kind 13 with the single-owner layout, then returns the first column of the first
     * result row as a Double.
     */
    private final Object sumBalance(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        int offset = this.bindOffset;
        long start = this.startDate;
        long end = this.endDate;
        try {
            String owner = this.ownerId;
            if (owner == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, owner);
            }
            // Tags start at ?2, directly after the single owner.
            int tagIndex = 2;
            String[] tags = this.tagIds;
            if (tags == null) {
                statement.bindNull(2);
            } else {
                for (String tag : tags) {
                    if (tag == null) {
                        statement.bindNull(tagIndex);
                    } else {
                        statement.bindText(tagIndex, tag);
                    }
                    tagIndex++;
                }
            }
            // With bindOffset 0 and an empty tag array, start lands on ?2 and end on ?3, directly
            // after the owner.
            statement.bindLong(offset + 2, start);
            statement.bindLong(offset + 3, end);
            // The first account position is bindOffset + 4. With bindOffset 0, that is ?4.
            int accountIndex = offset + 4;
            String[] accounts = this.accountIds;
            if (accounts == null) {
                statement.bindNull(accountIndex);
            } else {
                for (String account : accounts) {
                    if (account == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        statement.bindText(accountIndex, account);
                    }
                    accountIndex++;
                }
            }
            // Only one step is taken and only column 0 is read. A query with no rows gives 0.0,
            // and any rows after the first are ignored.
            return Double.valueOf(statement.step() ? statement.getDouble(0) : 0.0d);
        } finally {
            // Closes the statement even when getDouble or step throws.
            statement.close();
        }
    }

    /**
     * Handles kind 14 with the two-owner layout and the same scalar read as sumBalance.
     */
    private final Object sumBalanceByTags(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        int offset = this.bindOffset;
        long start = this.startDate;
        long end = this.endDate;
        try {
            String owner = this.ownerId;
            if (owner == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, owner);
            }
            // Duplicates the owner into ?2, so the tag list begins one position later than in
            // sumBalance.
            if (owner == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, owner);
            }
            int tagIndex = 3;
            String[] tags = this.tagIds;
            if (tags == null) {
                statement.bindNull(3);
            } else {
                for (String tag : tags) {
                    if (tag == null) {
                        statement.bindNull(tagIndex);
                    } else {
                        statement.bindText(tagIndex, tag);
                    }
                    tagIndex++;
                }
            }
            // With tags {"a","b","c"} and bindOffset 3, start is ?6 and end is ?7.
            statement.bindLong(offset + 3, start);
            statement.bindLong(offset + 4, end);
            // Accounts follow at bindOffset + 5. In the example above, that is ?8 onward.
            int accountIndex = offset + 5;
            String[] accounts = this.accountIds;
            if (accounts == null) {
                statement.bindNull(accountIndex);
            } else {
                for (String account : accounts) {
                    if (account == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        statement.bindText(accountIndex, account);
                    }
                    accountIndex++;
                }
            }
            // Returns 0.0 when no row comes back; otherwise the first column of the first row.
            return Double.valueOf(statement.step() ? statement.getDouble(0) : 0.0d);
        } finally {
            statement.close();
        }
    }

    /**
     * Handles kind 8. Its binding and result reading match sumBalance exactly, so only the sql
     * text decides what the number means.
     */
    private final Object sumExpensesByAccount(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        int offset = this.bindOffset;
        long start = this.startDate;
        long end = this.endDate;
        try {
            String owner = this.ownerId;
            if (owner == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, owner);
            }
            int tagIndex = 2;
            String[] tags = this.tagIds;
            // A null tag array binds one NULL at ?2.
            if (tags == null) {
                statement.bindNull(2);
            } else {
                for (String tag : tags) {
                    if (tag == null) {
                        statement.bindNull(tagIndex);
                    } else {
                        statement.bindText(tagIndex, tag);
                    }
                    tagIndex++;
                }
            }
            // With a null tag array and bindOffset 1: NULL at ?2, start at ?3, end at ?4.
            statement.bindLong(offset + 2, start);
            statement.bindLong(offset + 3, end);
            // Continuing that example, accounts {"a","b"} take ?5 and ?6.
            int accountIndex = offset + 4;
            String[] accounts = this.accountIds;
            if (accounts == null) {
                statement.bindNull(accountIndex);
            } else {
                for (String account : accounts) {
                    if (account == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        statement.bindText(accountIndex, account);
                    }
                    accountIndex++;
                }
            }
            // Boxes the first column of the first row, or 0.0 when there is none.
            return Double.valueOf(statement.step() ? statement.getDouble(0) : 0.0d);
        } finally {
            statement.close();
        }
    }

    /**
     * Handles kind 7 with the single-owner layout and a scalar result, binding exactly as
     * sumExpensesByAccount does.
     */
    private final Object sumExpensesByCategory(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        int offset = this.bindOffset;
        long start = this.startDate;
        long end = this.endDate;
        try {
            String owner = this.ownerId;
            if (owner == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, owner);
            }
            int tagIndex = 2;
            String[] tags = this.tagIds;
            // No tag array means one NULL at ?2, not zero bindings.
            if (tags == null) {
                statement.bindNull(2);
            } else {
                for (String tag : tags) {
                    if (tag == null) {
                        statement.bindNull(tagIndex);
                    } else {
                        statement.bindText(tagIndex, tag);
                    }
                    tagIndex++;
                }
            }
            // Dates follow the tags. With two tags and bindOffset 2, start is ?4 and end is ?5.
            statement.bindLong(offset + 2, start);
            statement.bindLong(offset + 3, end);
            int accountIndex = offset + 4;
            String[] accounts = this.accountIds;
            if (accounts == null) {
                statement.bindNull(accountIndex);
            } else {
                for (String account : accounts) {
                    if (account == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        statement.bindText(accountIndex, account);
                    }
                    accountIndex++;
                }
            }
            // Reads one value. A row whose first column the statement reports as a double is
            // returned as that Double.
            return Double.valueOf(statement.step() ? statement.getDouble(0) : 0.0d);
        } finally {
            statement.close();
        }
    }

    /**
     * Handles kind 11 with the two-owner layout and a scalar result, binding exactly as
     * sumBalanceByTags does.
     */
    private final Object sumExpensesByTags(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        int offset = this.bindOffset;
        long start = this.startDate;
        long end = this.endDate;
        try {
            String owner = this.ownerId;
            if (owner == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, owner);
            }
            // The second owner slot receives the same value as ?1, or NULL for a null owner.
            if (owner == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, owner);
            }
            int tagIndex = 3;
            String[] tags = this.tagIds;
            if (tags == null) {
                statement.bindNull(3);
            } else {
                for (String tag : tags) {
                    if (tag == null) {
                        statement.bindNull(tagIndex);
                    } else {
                        statement.bindText(tagIndex, tag);
                    }
                    tagIndex++;
                }
            }
            // With bindOffset 1, start is ?4 and end is ?5, after one tag at ?3.
            statement.bindLong(offset + 3, start);
            statement.bindLong(offset + 4, end);
            // Accounts start at bindOffset + 5. With bindOffset 1, that is ?6.
            int accountIndex = offset + 5;
            String[] accounts = this.accountIds;
            if (accounts == null) {
                statement.bindNull(accountIndex);
            } else {
                for (String account : accounts) {
                    if (account == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        statement.bindText(accountIndex, account);
                    }
                    accountIndex++;
                }
            }
            // Yields 0.0 when the query returns no row.
            return Double.valueOf(statement.step() ? statement.getDouble(0) : 0.0d);
        } finally {
            statement.close();
        }
    }

    /**
     * Handles kind 9 with the single-owner layout and a scalar result, binding as
     * sumExpensesByAccount does.
     */
    private final Object sumIncomeByAccount(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        int offset = this.bindOffset;
        long start = this.startDate;
        long end = this.endDate;
        try {
            String owner = this.ownerId;
            if (owner == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, owner);
            }
            int tagIndex = 2;
            String[] tags = this.tagIds;
            // A single NULL at ?2 stands in for a null tag array.
            if (tags == null) {
                statement.bindNull(2);
            } else {
                for (String tag : tags) {
                    if (tag == null) {
                        statement.bindNull(tagIndex);
                    } else {
                        statement.bindText(tagIndex, tag);
                    }
                    tagIndex++;
                }
            }
            // With bindOffset 4, start is ?6 and end is ?7.
            statement.bindLong(offset + 2, start);
            statement.bindLong(offset + 3, end);
            // Accounts follow at bindOffset + 4. With bindOffset 4, that is ?8.
            int accountIndex = offset + 4;
            String[] accounts = this.accountIds;
            if (accounts == null) {
                statement.bindNull(accountIndex);
            } else {
                for (String account : accounts) {
                    if (account == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        statement.bindText(accountIndex, account);
                    }
                    accountIndex++;
                }
            }
            // The first column of the first row, or 0.0 for an empty result.
            return Double.valueOf(statement.step() ? statement.getDouble(0) : 0.0d);
        } finally {
            statement.close();
        }
    }

    /**
     * Handles kind 6 with the single-owner layout and a scalar result.
     */
    private final Object sumIncomeByCategory(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        int offset = this.bindOffset;
        long start = this.startDate;
        long end = this.endDate;
        try {
            String owner = this.ownerId;
            if (owner == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, owner);
            }
            int tagIndex = 2;
            String[] tags = this.tagIds;
            // A null tag array binds a single NULL at ?2.
            if (tags == null) {
                statement.bindNull(2);
            } else {
                for (String tag : tags) {
                    if (tag == null) {
                        statement.bindNull(tagIndex);
                    } else {
                        statement.bindText(tagIndex, tag);
                    }
                    tagIndex++;
                }
            }
            // The start date goes to bindOffset + 2. With one tag and bindOffset 1, that is ?3,
            // and the end date is ?4.
            statement.bindLong(offset + 2, start);
            statement.bindLong(offset + 3, end);
            int accountIndex = offset + 4;
            String[] accounts = this.accountIds;
            if (accounts == null) {
                statement.bindNull(accountIndex);
            } else {
                for (String account : accounts) {
                    if (account == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        statement.bindText(accountIndex, account);
                    }
                    accountIndex++;
                }
            }
            // A missing row gives 0.0; extra rows are never stepped.
            return Double.valueOf(statement.step() ? statement.getDouble(0) : 0.0d);
        } finally {
            statement.close();
        }
    }

    /**
     * Handles kind 12 with the single-owner layout, unlike sumExpensesByTags and sumBalanceByTags.
     * Its sql therefore has one owner placeholder before the tags, and tags begin at ?2.
     */
    private final Object sumIncomeByTags(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        int offset = this.bindOffset;
        long start = this.startDate;
        long end = this.endDate;
        try {
            String owner = this.ownerId;
            if (owner == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, owner);
            }
            // Tags start at ?2 here because the owner is bound only once above.
            int tagIndex = 2;
            String[] tags = this.tagIds;
            if (tags == null) {
                statement.bindNull(2);
            } else {
                for (String tag : tags) {
                    if (tag == null) {
                        statement.bindNull(tagIndex);
                    } else {
                        statement.bindText(tagIndex, tag);
                    }
                    tagIndex++;
                }
            }
            // With bindOffset 2, start is ?4 and end is ?5, as in the other single-owner methods.
            statement.bindLong(offset + 2, start);
            statement.bindLong(offset + 3, end);
            // Accounts start at bindOffset + 4, the same as in the single-owner methods.
            int accountIndex = offset + 4;
            String[] accounts = this.accountIds;
            if (accounts == null) {
                statement.bindNull(accountIndex);
            } else {
                for (String account : accounts) {
                    if (account == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        statement.bindText(accountIndex, account);
                    }
                    accountIndex++;
                }
            }
            // Same scalar read: column 0 of the first row, or 0.0.
            return Double.valueOf(statement.step() ? statement.getDouble(0) : 0.0d);
        } finally {
            statement.close();
        }
    }

    /**
     * The argument must be a SQLiteConnection; anything else fails the cast with
     * ClassCastException before any statement is prepared. Each call prepares and closes its own
     * statement, so the object can be invoked repeatedly.
     */
    @Override
    public final Object invoke(Object connection) {
        // Kinds 0 to 4 and the default run inline, while 5 to 14 delegate to the private methods.
        // Every case returns from inside its block, so no case falls through to the next.
        switch (this.kind) {
            // Kind 0 uses the two-owner layout and returns a list of records, doing the same work
            // selectTransactionsByTags does for kind 5.
            case 0: {
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                int offset = this.bindOffset;
                long start = this.startDate;
                long end = this.endDate;
                try {
                    String owner = this.ownerId;
                    if (owner == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, owner);
                    }
                    // Binds the owner a second time at ?2, as the two-owner layout requires.
                    if (owner == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, owner);
                    }
                    // Tags start at ?3 after the two owner slots.
                    int tagIndex = 3;
                    String[] tags = this.tagIds;
                    if (tags == null) {
                        statement.bindNull(3);
                    } else {
                        for (String tag : tags) {
                            if (tag == null) {
                                statement.bindNull(tagIndex);
                            } else {
                                statement.bindText(tagIndex, tag);
                            }
                            tagIndex++;
                        }
                    }
                    // With tags {"x","y"} and bindOffset 2, start is ?5 and end is ?6.
                    statement.bindLong(offset + 3, start);
                    statement.bindLong(offset + 4, end);
                    // Accounts follow from bindOffset + 5, which is ?7 in that example.
                    int accountIndex = offset + 5;
                    String[] accounts = this.accountIds;
                    if (accounts == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        for (String account : accounts) {
                            if (account == null) {
                                statement.bindNull(accountIndex);
                            } else {
                                statement.bindText(accountIndex, account);
                            }
                            accountIndex++;
                        }
                    }
                    // Column indexes are fetched once per call and reused for every row below.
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
                    // Left empty when nothing matches.
                    ArrayList<EntryRecord> records = new ArrayList<>();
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
                        String accountsText = statement.isNull(accountsColumn) ? null : statement.getText(accountsColumn);
                        long isDeleted = statement.getLong(isDeletedColumn);
                        long deletedDate = statement.getLong(deletedDateColumn);
                        EntryRecord entryRecord = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accountsText, isDeleted, deletedDate);
                        // The id is assigned after construction, narrowed from long to int.
                        entryRecord.id = (int) statement.getLong(idColumn);
                        records.add(entryRecord);
                    }
                    // The list is the return value, and the finally block closes the statement
                    // before the caller receives it.
                    return records;
                } finally {
                    // Runs on every exit from the try, including exceptions from binding or
                    // reading.
                    statement.close();
                }
            }
            // Kind 1 uses the single-owner layout and returns a Double, matching sumBalance.
            case 1: {
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                int offset = this.bindOffset;
                long start = this.startDate;
                long end = this.endDate;
                try {
                    String owner = this.ownerId;
                    if (owner == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, owner);
                    }
                    // Tags start at ?2 after the single owner slot.
                    int tagIndex = 2;
                    String[] tags = this.tagIds;
                    if (tags == null) {
                        statement.bindNull(2);
                    } else {
                        for (String tag : tags) {
                            if (tag == null) {
                                statement.bindNull(tagIndex);
                            } else {
                                statement.bindText(tagIndex, tag);
                            }
                            tagIndex++;
                        }
                    }
                    // With an empty tag array and bindOffset 0, start is ?2 and end is ?3.
                    statement.bindLong(offset + 2, start);
                    statement.bindLong(offset + 3, end);
                    int accountIndex = offset + 4;
                    String[] accounts = this.accountIds;
                    if (accounts == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        for (String account : accounts) {
                            if (account == null) {
                                statement.bindNull(accountIndex);
                            } else {
                                statement.bindText(accountIndex, account);
                            }
                            accountIndex++;
                        }
                    }
                    // Returns 0.0 when the statement produces no row.
                    return Double.valueOf(statement.step() ? statement.getDouble(0) : 0.0d);
                } finally {
                    statement.close();
                }
            }
            // Kind 2 uses the single-owner layout and returns a list, matching
            // selectTransactionsByAccount.
            case 2: {
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                int offset = this.bindOffset;
                long start = this.startDate;
                long end = this.endDate;
                try {
                    String owner = this.ownerId;
                    if (owner == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, owner);
                    }
                    // Tag positions begin at ?2 and advance once per element.
                    int tagIndex = 2;
                    String[] tags = this.tagIds;
                    if (tags == null) {
                        statement.bindNull(2);
                    } else {
                        for (String tag : tags) {
                            if (tag == null) {
                                statement.bindNull(tagIndex);
                            } else {
                                statement.bindText(tagIndex, tag);
                            }
                            tagIndex++;
                        }
                    }
                    // With bindOffset 3 and three tags at ?2 to ?4, start is ?5 and end is ?6.
                    statement.bindLong(offset + 2, start);
                    statement.bindLong(offset + 3, end);
                    // Accounts follow from bindOffset + 4, which is ?7 in that example.
                    int accountIndex = offset + 4;
                    String[] accounts = this.accountIds;
                    if (accounts == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        for (String account : accounts) {
                            if (account == null) {
                                statement.bindNull(accountIndex);
                            } else {
                                statement.bindText(accountIndex, account);
                            }
                            accountIndex++;
                        }
                    }
                    // The looked-up indexes serve every row of this branch.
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
                    ArrayList<EntryRecord> records = new ArrayList<>();
                    while (statement.step()) {
                        long date = statement.getLong(dateColumn);
                        double expense = statement.getDouble(expenseColumn);
                        double income = statement.getDouble(incomeColumn);
                        // Nullable text columns become Java null when the column is SQL NULL.
                        String notes = statement.isNull(notesColumn) ? null : statement.getText(notesColumn);
                        String bill = statement.isNull(billColumn) ? null : statement.getText(billColumn);
                        String category = statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn);
                        String icon = statement.isNull(iconColumn) ? null : statement.getText(iconColumn);
                        String subcategory = statement.isNull(subcategoryColumn) ? null : statement.getText(subcategoryColumn);
                        String paymentMethod = statement.isNull(paymentMethodColumn) ? null : statement.getText(paymentMethodColumn);
                        long reminder = statement.getLong(reminderColumn);
                        String reminderInterval = statement.isNull(reminderIntervalColumn) ? null : statement.getText(reminderIntervalColumn);
                        long reminderEntryDate = statement.getLong(reminderEntryDateColumn);
                        String accountsText = statement.isNull(accountsColumn) ? null : statement.getText(accountsColumn);
                        long isDeleted = statement.getLong(isDeletedColumn);
                        long deletedDate = statement.getLong(deletedDateColumn);
                        EntryRecord entryRecord = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accountsText, isDeleted, deletedDate);
                        // Narrowing the id to int drops any bits above 32.
                        entryRecord.id = (int) statement.getLong(idColumn);
                        records.add(entryRecord);
                    }
                    // An empty list means no rows matched.
                    return records;
                } finally {
                    statement.close();
                }
            }
            // Kind 3 repeats kind 0: the two-owner layout and a list of records.
            case 3: {
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                int offset = this.bindOffset;
                long start = this.startDate;
                long end = this.endDate;
                try {
                    String owner = this.ownerId;
                    if (owner == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, owner);
                    }
                    // The owner is bound again at ?2, giving this layout its second owner
                    // placeholder.
                    if (owner == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, owner);
                    }
                    int tagIndex = 3;
                    String[] tags = this.tagIds;
                    // A null tag array binds one NULL at ?3.
                    if (tags == null) {
                        statement.bindNull(3);
                    } else {
                        for (String tag : tags) {
                            if (tag == null) {
                                statement.bindNull(tagIndex);
                            } else {
                                statement.bindText(tagIndex, tag);
                            }
                            tagIndex++;
                        }
                    }
                    // Start and end sit at bindOffset + 3 and + 4. With bindOffset 1, they are ?4
                    // and ?5.
                    statement.bindLong(offset + 3, start);
                    statement.bindLong(offset + 4, end);
                    int accountIndex = offset + 5;
                    String[] accounts = this.accountIds;
                    if (accounts == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        for (String account : accounts) {
                            if (account == null) {
                                statement.bindNull(accountIndex);
                            } else {
                                statement.bindText(accountIndex, account);
                            }
                            accountIndex++;
                        }
                    }
                    // Column lookup happens after all binds and before the first step.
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
                    ArrayList<EntryRecord> records = new ArrayList<>();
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
                        String accountsText = statement.isNull(accountsColumn) ? null : statement.getText(accountsColumn);
                        long isDeleted = statement.getLong(isDeletedColumn);
                        long deletedDate = statement.getLong(deletedDateColumn);
                        EntryRecord entryRecord = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accountsText, isDeleted, deletedDate);
                        // The record id comes from the id column after construction.
                        entryRecord.id = (int) statement.getLong(idColumn);
                        records.add(entryRecord);
                    }
                    // Rows are returned in the order the statement produced them.
                    return records;
                } finally {
                    statement.close();
                }
            }
            // Kind 4 uses the single-owner layout and returns a list, the same as kind 2.
            case 4: {
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                int offset = this.bindOffset;
                long start = this.startDate;
                long end = this.endDate;
                try {
                    String owner = this.ownerId;
                    if (owner == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, owner);
                    }
                    // Tags start at ?2.
                    int tagIndex = 2;
                    String[] tags = this.tagIds;
                    if (tags == null) {
                        statement.bindNull(2);
                    } else {
                        for (String tag : tags) {
                            if (tag == null) {
                                statement.bindNull(tagIndex);
                            } else {
                                statement.bindText(tagIndex, tag);
                            }
                            tagIndex++;
                        }
                    }
                    // With bindOffset 1 and one tag at ?2, start is ?3 and end is ?4.
                    statement.bindLong(offset + 2, start);
                    statement.bindLong(offset + 3, end);
                    // Accounts begin at bindOffset + 4.
                    int accountIndex = offset + 4;
                    String[] accounts = this.accountIds;
                    if (accounts == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        for (String account : accounts) {
                            if (account == null) {
                                statement.bindNull(accountIndex);
                            } else {
                                statement.bindText(accountIndex, account);
                            }
                            accountIndex++;
                        }
                    }
                    // Indexes come from the same name lookup as the other list branches.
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
                    ArrayList<EntryRecord> records = new ArrayList<>();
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
                        String accountsText = statement.isNull(accountsColumn) ? null : statement.getText(accountsColumn);
                        long isDeleted = statement.getLong(isDeletedColumn);
                        long deletedDate = statement.getLong(deletedDateColumn);
                        EntryRecord entryRecord = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accountsText, isDeleted, deletedDate);
                        // The id is narrowed to int and set on the record after construction.
                        entryRecord.id = (int) statement.getLong(idColumn);
                        records.add(entryRecord);
                    }
                    // Empty when no rows matched.
                    return records;
                } finally {
                    statement.close();
                }
            }
            // Kind 5 uses the two-owner layout and returns a list.
            case 5:
                return selectTransactionsByTags(connection);
            // Kind 6 uses the single-owner layout and returns a scalar.
            case 6:
                return sumIncomeByCategory(connection);
            // Kind 7 uses the single-owner layout and returns a scalar.
            case 7:
                return sumExpensesByCategory(connection);
            // Kind 8 uses the single-owner layout and returns a scalar.
            case 8:
                return sumExpensesByAccount(connection);
            // Kind 9 uses the single-owner layout and returns a scalar.
            case 9:
                return sumIncomeByAccount(connection);
            // Kind 10 uses the single-owner layout and returns a list.
            case 10:
                return selectTransactionsByAccount(connection);
            // Kind 11 uses the two-owner layout and returns a scalar.
            case 11:
                return sumExpensesByTags(connection);
            // Kind 12 uses the single-owner layout and returns a scalar.
            case 12:
                return sumIncomeByTags(connection);
            // Kind 13 uses the single-owner layout and returns a scalar.
            case 13:
                return sumBalance(connection);
            // Kind 14 uses the two-owner layout and returns a scalar.
            case 14:
                return sumBalanceByTags(connection);
            // Any kind outside 0 to 14, negatives included, lands here: the single-owner layout
            // and a Double read like sumBalance.
            default: {
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                int offset = this.bindOffset;
                long start = this.startDate;
                long end = this.endDate;
                try {
                    String owner = this.ownerId;
                    if (owner == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, owner);
                    }
                    // Tags start at ?2 after the single owner slot.
                    int tagIndex = 2;
                    String[] tags = this.tagIds;
                    if (tags == null) {
                        statement.bindNull(2);
                    } else {
                        for (String tag : tags) {
                            if (tag == null) {
                                statement.bindNull(tagIndex);
                            } else {
                                statement.bindText(tagIndex, tag);
                            }
                            tagIndex++;
                        }
                    }
                    // With bindOffset 2, start is ?4 and end is ?5.
                    statement.bindLong(offset + 2, start);
                    statement.bindLong(offset + 3, end);
                    // Accounts follow at bindOffset + 4.
                    int accountIndex = offset + 4;
                    String[] accounts = this.accountIds;
                    if (accounts == null) {
                        statement.bindNull(accountIndex);
                    } else {
                        for (String account : accounts) {
                            if (account == null) {
                                statement.bindNull(accountIndex);
                            } else {
                                statement.bindText(accountIndex, account);
                            }
                            accountIndex++;
                        }
                    }
                    // Column 0 of the first row, or 0.0 if the query returns nothing.
                    return Double.valueOf(statement.step() ? statement.getDouble(0) : 0.0d);
                } finally {
                    // Closes the statement on every exit from this branch.
                    statement.close();
                }
            }
        }
    }
}
