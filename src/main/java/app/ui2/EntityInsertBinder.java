/*
 * Writes one entity into an INSERT statement, where kind picks both the SQL text from createQuery
 * and the field-to-slot mapping in bind. The object passed to bind must be the type its kind
 * expects, or the cast throws. Kinds 0 to 5 use INSERT OR ABORT, so a constraint conflict fails
 * the insert. Any other kind writes subcategory rows with INSERT OR IGNORE, where a conflicting
 * row is skipped. Every query wraps the first placeholder in nullif(?, 0).
 */
package app.ui2;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * One binder per table, chosen by kind. createQuery() gives the INSERT text and bind() binds the
 * values in the same column order, so a column added to one must be added to the other at the same
 * position.
 */
public final class EntityInsertBinder extends EntityInsertAdapter<Object> {
    /**
     * Fixed at construction, and both bind and createQuery switch on it, so one instance always
     * serves one table.
     */
    public final int kind;

    public EntityInsertBinder(int i) {
        this.kind = i;
    }

    /**
     * Slots are 1-based. Each nullable String is bound as SQL NULL when null, while numbers are
     * bound as they are, so a numeric 0 is stored as 0. The exception is slot 1, where nullif
     * turns 0 into NULL.
     */
    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                ValueHolder accountEntity = (ValueHolder) obj;
                // count fills the `_id` slot, so a count of 0 becomes NULL through nullif. label
                // goes to `name`.
                sqliteStatement.bindLong(1, (long) accountEntity.count);
                String str = accountEntity.label;
                // A null label binds SQL NULL, so `name` must accept NULL for the insert to
                // succeed.
                if (str == null) {
                    sqliteStatement.bindNull(2);
                    return;
                } else {
                    sqliteStatement.bindText(2, str);
                    return;
                }
            case 1:
                Budget budget = (Budget) obj;
                // Nine slots in the order of the budget column list. startDate and endDate are
                // longs, while expense and budgetAmount are doubles.
                sqliteStatement.bindLong(1, budget.id);
                sqliteStatement.bindLong(2, budget.startDate);
                sqliteStatement.bindLong(3, budget.endDate);
                sqliteStatement.bindDouble(4, budget.expense);
                sqliteStatement.bindDouble(5, budget.budgetAmount);
                String str2 = budget.categoryName;
                if (str2 == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindText(6, str2);
                }
                String str3 = budget.image;
                if (str3 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindText(7, str3);
                }
                String str4 = budget.account;
                if (str4 == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindText(8, str4);
                }
                String str5 = budget.period;
                if (str5 == null) {
                    sqliteStatement.bindNull(9);
                    return;
                } else {
                    sqliteStatement.bindText(9, str5);
                    return;
                }
            // Values go in by position, not by name, so field and column names differ here: income
            // lands in `balance`, category (the icon) in `image` and period (the type) in `type`.
            case 2:
                ExpenseRecord category = (ExpenseRecord) obj;
                // count fills the `id` slot, so an unset 0 becomes NULL through nullif.
                sqliteStatement.bindLong(1, (long) category.count);
                String str6 = category.label;
                if (str6 == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindText(2, str6);
                }
                sqliteStatement.bindDouble(3, category.income);
                String str7 = category.category;
                if (str7 == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindText(4, str7);
                }
                String str8 = category.period;
                if (str8 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindText(5, str8);
                }
                // The last slot, `budget`, takes expense.
                sqliteStatement.bindDouble(6, category.expense);
                return;
            case 3:
                EntryRecord entryRecord = (EntryRecord) obj;
                // Sixteen slots, matching the incomeexpense column list one for one. An id of 0
                // becomes NULL through nullif.
                sqliteStatement.bindLong(1, entryRecord.id);
                sqliteStatement.bindLong(2, entryRecord.date);
                sqliteStatement.bindDouble(3, entryRecord.expense);
                sqliteStatement.bindDouble(4, entryRecord.income);
                String str9 = entryRecord.notes;
                if (str9 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindText(5, str9);
                }
                String str10 = entryRecord.bill;
                if (str10 == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindText(6, str10);
                }
                String str11 = entryRecord.category;
                if (str11 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindText(7, str11);
                }
                String str12 = entryRecord.icon;
                if (str12 == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindText(8, str12);
                }
                String str13 = entryRecord.subcategory;
                if (str13 == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindText(9, str13);
                }
                String str14 = entryRecord.paymentMethod;
                if (str14 == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindText(10, str14);
                }
                sqliteStatement.bindLong(11, entryRecord.reminder);
                String str15 = entryRecord.reminderInterval;
                if (str15 == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindText(12, str15);
                }
                sqliteStatement.bindLong(13, entryRecord.reminderEntryDate);
                String str16 = entryRecord.accounts;
                if (str16 == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindText(14, str16);
                }
                // isDeleted is an int widened to long, and deletedDate follows in the last slot.
                sqliteStatement.bindLong(15, (long) entryRecord.isDeleted);
                sqliteStatement.bindLong(16, entryRecord.deletedDate);
                return;
            case 4:
                LabeledTime labeledTime = (LabeledTime) obj;
                // Positions map id to `id`, time to `date`, name to `note` and label to
                // `completed`, so the column names differ from the fields.
                sqliteStatement.bindLong(1, (long) labeledTime.id);
                sqliteStatement.bindLong(2, labeledTime.time);
                String str17 = labeledTime.name;
                if (str17 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindText(3, str17);
                }
                String str18 = labeledTime.label;
                if (str18 == null) {
                    sqliteStatement.bindNull(4);
                    return;
                } else {
                    sqliteStatement.bindText(4, str18);
                    return;
                }
            case 5:
                LabelItem labelItem = (LabelItem) obj;
                // id goes to `_id` and name to `name` in the paymentMethod table.
                sqliteStatement.bindLong(1, (long) labelItem.id);
                String str19 = labelItem.name;
                if (str19 == null) {
                    sqliteStatement.bindNull(2);
                    return;
                } else {
                    sqliteStatement.bindText(2, str19);
                    return;
                }
            // Any kind other than 0 to 5 is treated as EntrySource and written to `subcategory`.
            default:
                EntrySource queryParams = (EntrySource) obj;
                // count goes to `id`. Under INSERT OR IGNORE, a row that breaks a uniqueness
                // constraint is dropped without an error.
                sqliteStatement.bindLong(1, (long) queryParams.count);
                String str20 = queryParams.name;
                if (str20 == null) {
                    sqliteStatement.bindNull(2);
                    return;
                } else {
                    sqliteStatement.bindText(2, str20);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Two slots for accounts. Here the key column is `_id`, while budget, category,
                // incomeexpense and notebook use `id`.
                return "INSERT OR ABORT INTO `accounts` (`_id`,`name`) VALUES (nullif(?, 0),?)";
            case 1:
                // Nine placeholders matching bind slots 1 to 9. Adding a column means adding a ?
                // here and a bind call at the same position.
                return "INSERT OR ABORT INTO `budget` (`id`,`startDate`,`endDate`,`expense`,`budgetAmount`,`categoryName`,`image`,`account`,`period`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `category` (`id`,`name`,`balance`,`image`,`type`,`budget`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 3:
                // Sixteen placeholders, starting with id and ending with deletedDate. This order
                // is the order bind must follow.
                return "INSERT OR ABORT INTO `incomeexpense` (`id`,`date`,`expense`,`income`,`notes`,`bill`,`category`,`icon`,`subcategory`,`paymentMethod`,`reminder`,`reminderInterval`,`reminderEntryDate`,`accounts`,`isDeleted`,`deletedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `notebook` (`id`,`date`,`note`,`completed`) VALUES (nullif(?, 0),?,?,?)";
            case 5:
                return "INSERT OR ABORT INTO `paymentMethod` (`_id`,`name`) VALUES (nullif(?, 0),?)";
            default:
                // The only query using OR IGNORE, so a conflicting subcategory row is skipped
                // instead of aborting the insert.
                return "INSERT OR IGNORE INTO `subcategory` (`id`,`name`) VALUES (nullif(?, 0),?)";
        }
    }
}
