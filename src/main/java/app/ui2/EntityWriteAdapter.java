/*
 * Maps a variant number to one Room delete or update statement and binds an entity's fields into
 * it. Room takes the SQL from createQuery() and calls bind() for each object, so both switches
 * must agree on the variant, the entity class and the placeholder order. Even variants 0 to 12
 * delete by primary key. Odd variants update every column, binding the key once at the start and
 * again for the WHERE clause. Any value above 12, or any negative one, falls to the subcategory
 * update.
 */
package app.ui2;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Delete and update statements for the Room entities; the variant selects the table and operation.
 */
public final class EntityWriteAdapter extends EntityDeleteOrUpdateAdapter<Object> {

    /**
     * Table pairs are 0/1 accounts, 2/3 budget, 4/5 category, 6/7 incomeexpense, 8/9 notebook,
     * 10/11 paymentMethod, and 12/default subcategory. The object passed to bind must be the class
     * cast for that code, or bind throws ClassCastException.
     */
    public final int variant;

    public EntityWriteAdapter(int i) {
        this.variant = i;
    }

    /**
     * Binds the object's fields to the placeholders of the SQL returned by createQuery() for the same
     * variant. Indexes are 1-based and must follow the column order in that text, so changing one
     * side without the other shifts every value.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object object) {
        switch (this.variant) {
            case 0:
                // ValueHolder.count serves as the accounts `_id` key.
                ValueHolder deletedAccount = (ValueHolder) object;
                statement.bindLong(1, (long) deletedAccount.count);
                return;
            case 1:
                ValueHolder accountItem = (ValueHolder) object;
                statement.bindLong(1, (long) accountItem.count);
                if (accountItem.label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, accountItem.label);
                }
                // The same count fills both the new `_id` and the WHERE key, so the row's key is
                // rewritten to itself. If count differs from the stored key, no row matches.
                statement.bindLong(3, (long) accountItem.count);
                return;
            case 2:
                statement.bindLong(1, (long) ((Budget) object).id);
                return;
            case 3:
                // Budget binds ten values in this order: id, the two dates, the two doubles, four
                // nullable strings, then id again for WHERE. Null strings go through bindNull,
                // because bindText takes a non-null String.
                Budget budgetItem = (Budget) object;
                statement.bindLong(1, (long) budgetItem.id);
                statement.bindLong(2, budgetItem.startDate);
                statement.bindLong(3, budgetItem.endDate);
                statement.bindDouble(4, budgetItem.expense);
                statement.bindDouble(5, budgetItem.budgetAmount);
                if (budgetItem.categoryName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, budgetItem.categoryName);
                }
                if (budgetItem.image == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, budgetItem.image);
                }
                if (budgetItem.account == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, budgetItem.account);
                }
                if (budgetItem.period == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, budgetItem.period);
                }
                statement.bindLong(10, (long) budgetItem.id);
                return;
            case 4:
                statement.bindLong(1, (long) ((ExpenseRecord) object).count);
                return;
            case 5:
                // Field names differ from the column names here. label fills `name`, income fills
                // `balance`, category fills `image`, period fills `type`, and expense fills
                // `budget`, following the column order of variant 5's SQL.
                ExpenseRecord categoryItem = (ExpenseRecord) object;
                statement.bindLong(1, (long) categoryItem.count);
                if (categoryItem.label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, categoryItem.label);
                }
                statement.bindDouble(3, categoryItem.income);
                if (categoryItem.category == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, categoryItem.category);
                }
                if (categoryItem.period == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, categoryItem.period);
                }
                statement.bindDouble(6, categoryItem.expense);
                statement.bindLong(7, (long) categoryItem.count);
                return;
            case 6:
                statement.bindLong(1, (long) ((EntryRecord) object).id);
                return;
            case 7:
                // There are seventeen placeholders: the sixteen columns in SQL order, then id for
                // WHERE. isDeleted is bound as a long, so it is stored as an integer.
                EntryRecord incomeexpenseItem = (EntryRecord) object;
                statement.bindLong(1, (long) incomeexpenseItem.id);
                statement.bindLong(2, incomeexpenseItem.date);
                statement.bindDouble(3, incomeexpenseItem.expense);
                statement.bindDouble(4, incomeexpenseItem.income);
                if (incomeexpenseItem.notes == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, incomeexpenseItem.notes);
                }
                if (incomeexpenseItem.bill == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, incomeexpenseItem.bill);
                }
                if (incomeexpenseItem.category == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, incomeexpenseItem.category);
                }
                if (incomeexpenseItem.icon == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, incomeexpenseItem.icon);
                }
                if (incomeexpenseItem.subcategory == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, incomeexpenseItem.subcategory);
                }
                if (incomeexpenseItem.paymentMethod == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, incomeexpenseItem.paymentMethod);
                }
                statement.bindLong(11, incomeexpenseItem.reminder);
                if (incomeexpenseItem.reminderInterval == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, incomeexpenseItem.reminderInterval);
                }
                statement.bindLong(13, incomeexpenseItem.reminderEntryDate);
                if (incomeexpenseItem.accounts == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, incomeexpenseItem.accounts);
                }
                statement.bindLong(15, (long) incomeexpenseItem.isDeleted);
                statement.bindLong(16, incomeexpenseItem.deletedDate);
                statement.bindLong(17, (long) incomeexpenseItem.id);
                return;
            case 8:
                statement.bindLong(1, (long) ((LabeledTime) object).id);
                return;
            case 9:
                // time fills `date`, name fills `note`, and label fills `completed`, matching the
                // column order of variant 9's SQL.
                LabeledTime notebookItem = (LabeledTime) object;
                statement.bindLong(1, (long) notebookItem.id);
                statement.bindLong(2, notebookItem.time);
                if (notebookItem.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, notebookItem.name);
                }
                if (notebookItem.label == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, notebookItem.label);
                }
                statement.bindLong(5, (long) notebookItem.id);
                return;
            case 10:
                statement.bindLong(1, (long) ((LabelItem) object).id);
                return;
            case 11:
                LabelItem paymentmethodItem = (LabelItem) object;
                statement.bindLong(1, (long) paymentmethodItem.id);
                // A null name is bound as SQL NULL rather than skipped, which keeps indexes 2 and
                // 3 aligned with the SQL.
                if (paymentmethodItem.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, paymentmethodItem.name);
                }
                statement.bindLong(3, (long) paymentmethodItem.id);
                return;
            case 12:
                statement.bindLong(1, (long) ((EntrySource) object).count);
                return;
            default:
                // Catches every unlisted variant, so the object must then be an EntrySource, whose
                // count is the `id` key.
                EntrySource subcategoryItem = (EntrySource) object;
                statement.bindLong(1, (long) subcategoryItem.count);
                if (subcategoryItem.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, subcategoryItem.name);
                }
                statement.bindLong(3, (long) subcategoryItem.count);
                return;
        }
    }


    /**
     * The SQL text for each variant. The placeholder count must equal the highest index bound in
     * bind() for that variant.
     */
    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Deletes match only the primary key, so the bound object needs just its key set.
                return "DELETE FROM `accounts` WHERE `_id` = ?";
            case 1:
                // UPDATE OR ABORT makes a constraint violation, such as a duplicate key, abort the
                // statement and undo its changes. The failure is raised as an error to the caller.
                return "UPDATE OR ABORT `accounts` SET `_id` = ?,`name` = ? WHERE `_id` = ?";
            case 2:
                return "DELETE FROM `budget` WHERE `id` = ?";
            case 3:
                // Ten ? marks here, matching indexes 1 to 10 bound for variant 3.
                return "UPDATE OR ABORT `budget` SET `id` = ?,`startDate` = ?,`endDate` = ?,`expense` = ?,`budgetAmount` = ?,`categoryName` = ?,`image` = ?,`account` = ?,`period` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `category` WHERE `id` = ?";
            case 5:
                return "UPDATE OR ABORT `category` SET `id` = ?,`name` = ?,`balance` = ?,`image` = ?,`type` = ?,`budget` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM `incomeexpense` WHERE `id` = ?";
            case 7:
                // Seventeen ? marks: sixteen SET columns plus the WHERE id, matching the highest
                // index bound for variant 7.
                return "UPDATE OR ABORT `incomeexpense` SET `id` = ?,`date` = ?,`expense` = ?,`income` = ?,`notes` = ?,`bill` = ?,`category` = ?,`icon` = ?,`subcategory` = ?,`paymentMethod` = ?,`reminder` = ?,`reminderInterval` = ?,`reminderEntryDate` = ?,`accounts` = ?,`isDeleted` = ?,`deletedDate` = ? WHERE `id` = ?";
            case 8:
                return "DELETE FROM `notebook` WHERE `id` = ?";
            case 9:
                return "UPDATE OR ABORT `notebook` SET `id` = ?,`date` = ?,`note` = ?,`completed` = ? WHERE `id` = ?";
            case 10:
                return "DELETE FROM `paymentMethod` WHERE `_id` = ?";
            case 11:
                return "UPDATE OR ABORT `paymentMethod` SET `_id` = ?,`name` = ? WHERE `_id` = ?";
            case 12:
                return "DELETE FROM `subcategory` WHERE `id` = ?";
            default:
                // Used for every variant not listed above, so it pairs with bind()'s default
                // branch.
                return "UPDATE OR ABORT `subcategory` SET `id` = ?,`name` = ? WHERE `id` = ?";
        }
    }
}
