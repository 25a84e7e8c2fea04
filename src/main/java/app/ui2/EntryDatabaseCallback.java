/*
 * Supplies the schema for a Room database at version 10 by creating, dropping and validating seven
 * tables: entries, categories, payment methods, accounts, budgets, notebook and subcategories.
 * createAllTables also writes the identity hash into room_master_table, onOpen hands each opened
 * connection to the database implementation, and onPostMigrate removes full-text-search sync
 * triggers. onValidateSchema rebuilds the expected shape of every table and compares it with what
 * the live connection reports. The CREATE statements and the expected column maps must therefore
 * be edited together, since changing one without the other makes validation fail.
 */
package app.ui2;

import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends Room's open delegate, whose hooks are called by Room's connection handling rather than
 * by app code.
 */
public final class EntryDatabaseCallback extends RoomOpenDelegate {
    /**
     * The generated database instance; only onOpen uses it.
     */
    public final EntryRoomDatabase_Impl database;

    public EntryDatabaseCallback(EntryRoomDatabase_Impl entryRoomDatabase_Impl) {
        // Arguments are the schema version, the identity hash and a legacy identity hash. The
        // identity hash is the same literal that createAllTables stores in room_master_table, so
        // the two must change together.
        super(10, "6e2d08219da2e47c706b1dfd218d3883", "39a6f0edf7abc0548e35c2747056b4ec");
        this.database = entryRoomDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection sqliteConnection) {
        // Only id, date, expense, income, reminder, reminderEntryDate, isDeleted and deletedDate
        // are NOT NULL. Every text column accepts null, which onValidateSchema mirrors with a
        // false flag.
        SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS `incomeexpense` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `expense` REAL NOT NULL, `income` REAL NOT NULL, `notes` TEXT, `bill` TEXT, `category` TEXT, `icon` TEXT, `subcategory` TEXT, `paymentMethod` TEXT, `reminder` INTEGER NOT NULL, `reminderInterval` TEXT, `reminderEntryDate` INTEGER NOT NULL, `accounts` TEXT, `isDeleted` INTEGER NOT NULL, `deletedDate` INTEGER NOT NULL)");
        SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `balance` REAL NOT NULL, `image` TEXT, `type` TEXT, `budget` REAL NOT NULL)");
        // paymentMethod and accounts key on _id instead of id. Their name columns differ in
        // nullability, and their expected columns below repeat that difference.
        SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS `paymentMethod` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS `accounts` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // Budget rows keep category, image, account and period as nullable text alongside NOT NULL
        // date bounds and amounts.
        SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS `budget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `expense` REAL NOT NULL, `budgetAmount` REAL NOT NULL, `categoryName` TEXT, `image` TEXT, `account` TEXT, `period` TEXT)");
        SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS `notebook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `note` TEXT, `completed` TEXT)");
        SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS `subcategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // Room's bookkeeping table. INSERT OR REPLACE keeps a single row under id 42, so
        // recreating the tables overwrites the stored hash instead of adding another row.
        SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(sqliteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e2d08219da2e47c706b1dfd218d3883')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection sqliteConnection) {
        // Drops the seven data tables but leaves room_master_table in place.
        SQLite.execSQL(sqliteConnection, "DROP TABLE IF EXISTS `incomeexpense`");
        SQLite.execSQL(sqliteConnection, "DROP TABLE IF EXISTS `category`");
        SQLite.execSQL(sqliteConnection, "DROP TABLE IF EXISTS `paymentMethod`");
        SQLite.execSQL(sqliteConnection, "DROP TABLE IF EXISTS `accounts`");
        SQLite.execSQL(sqliteConnection, "DROP TABLE IF EXISTS `budget`");
        SQLite.execSQL(sqliteConnection, "DROP TABLE IF EXISTS `notebook`");
        SQLite.execSQL(sqliteConnection, "DROP TABLE IF EXISTS `subcategory`");
    }

    /**
     * Nothing extra runs after table creation.
     */
    @Override
    public final void onCreate(SQLiteConnection sqliteConnection) {
    }

    @Override
    public final void onOpen(SQLiteConnection sqliteConnection) {
        // Lets the database implementation see every connection Room opens.
        this.database.onConnectionOpened(sqliteConnection);
    }

    /**
     * Nothing is needed before migrations.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection sqliteConnection) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection sqliteConnection) {
        // Removes full-text-search sync triggers from the database once migrations have run.
        DBUtil.dropFtsSyncTriggers(sqliteConnection);
    }

    /**
     * Checks the tables one by one in creation order and stops at the first whose expected
     * TableInfo differs from the one read from the connection, returning a failure that quotes
     * both. Success is returned only after the last table, subcategory, matches.
     */
    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection sqliteConnection) {
        // Expected columns mirror the CREATE statement. The fourth argument is 1 only for the
        // primary key and 0 otherwise. The boolean is true exactly where the statement says NOT
        // NULL. The map capacity equals the column count, 16.
        HashMap entryColumns = new HashMap(16);
        entryColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        entryColumns.put("date", new Column("date", "INTEGER", true, 0, null, 1));
        entryColumns.put("expense", new Column("expense", "REAL", true, 0, null, 1));
        entryColumns.put("income", new Column("income", "REAL", true, 0, null, 1));
        entryColumns.put("notes", new Column("notes", "TEXT", false, 0, null, 1));
        entryColumns.put("bill", new Column("bill", "TEXT", false, 0, null, 1));
        entryColumns.put("category", new Column("category", "TEXT", false, 0, null, 1));
        entryColumns.put("icon", new Column("icon", "TEXT", false, 0, null, 1));
        entryColumns.put("subcategory", new Column("subcategory", "TEXT", false, 0, null, 1));
        entryColumns.put("paymentMethod", new Column("paymentMethod", "TEXT", false, 0, null, 1));
        entryColumns.put("reminder", new Column("reminder", "INTEGER", true, 0, null, 1));
        entryColumns.put("reminderInterval", new Column("reminderInterval", "TEXT", false, 0, null, 1));
        entryColumns.put("reminderEntryDate", new Column("reminderEntryDate", "INTEGER", true, 0, null, 1));
        entryColumns.put("accounts", new Column("accounts", "TEXT", false, 0, null, 1));
        entryColumns.put("isDeleted", new Column("isDeleted", "INTEGER", true, 0, null, 1));
        entryColumns.put("deletedDate", new Column("deletedDate", "INTEGER", true, 0, null, 1));
        // Empty sets declare that the table has no foreign keys or indices.
        HashSet entryForeignKeys = new HashSet(0);
        HashSet entryIndices = new HashSet(0);
        TableInfo entryTable = new TableInfo("incomeexpense", entryColumns, entryForeignKeys, entryIndices);
        // Reads the actual columns, keys and indices from the live connection.
        TableInfo entryFound = TableInfo.read(sqliteConnection, "incomeexpense");
        if (!entryTable.equals(entryFound)) {
            // The message names the table and its entity class, then prints both shapes so the
            // differing column can be spotted.
            return new ValidationResult(false, "incomeexpense(incomeexpense.incomeexpense.Entry).\n Expected:\n" + entryTable + "\n Found:\n" + entryFound);
        }
        // Capacity 6 matches the six category columns; name, balance and budget are NOT NULL, as
        // in the CREATE statement.
        HashMap categoryColumns = new HashMap(6);
        categoryColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        categoryColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        categoryColumns.put("balance", new Column("balance", "REAL", true, 0, null, 1));
        categoryColumns.put("image", new Column("image", "TEXT", false, 0, null, 1));
        categoryColumns.put("type", new Column("type", "TEXT", false, 0, null, 1));
        categoryColumns.put("budget", new Column("budget", "REAL", true, 0, null, 1));
        HashSet categoryForeignKeys = new HashSet(0);
        HashSet categoryIndices = new HashSet(0);
        TableInfo categoryTable = new TableInfo("category", categoryColumns, categoryForeignKeys, categoryIndices);
        TableInfo categoryFound = TableInfo.read(sqliteConnection, "category");
        if (!categoryTable.equals(categoryFound)) {
            return new ValidationResult(false, "category(incomeexpense.incomeexpense.Category).\n Expected:\n" + categoryTable + "\n Found:\n" + categoryFound);
        }
        // Here name is nullable (false), while the accounts table below requires it.
        HashMap paymentMethodColumns = new HashMap(2);
        paymentMethodColumns.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        paymentMethodColumns.put("name", new Column("name", "TEXT", false, 0, null, 1));
        HashSet paymentMethodForeignKeys = new HashSet(0);
        HashSet paymentMethodIndices = new HashSet(0);
        TableInfo paymentMethodTable = new TableInfo("paymentMethod", paymentMethodColumns, paymentMethodForeignKeys, paymentMethodIndices);
        TableInfo paymentMethodFound = TableInfo.read(sqliteConnection, "paymentMethod");
        if (!paymentMethodTable.equals(paymentMethodFound)) {
            return new ValidationResult(false, "paymentMethod(incomeexpense.incomeexpense.PaymentMethod).\n Expected:\n" + paymentMethodTable + "\n Found:\n" + paymentMethodFound);
        }
        HashMap accountsColumns = new HashMap(2);
        accountsColumns.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        accountsColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        HashSet accountsForeignKeys = new HashSet(0);
        HashSet accountsIndices = new HashSet(0);
        TableInfo accountsTable = new TableInfo("accounts", accountsColumns, accountsForeignKeys, accountsIndices);
        TableInfo accountsFound = TableInfo.read(sqliteConnection, "accounts");
        if (!accountsTable.equals(accountsFound)) {
            return new ValidationResult(false, "accounts(incomeexpense.incomeexpense.Accounts).\n Expected:\n" + accountsTable + "\n Found:\n" + accountsFound);
        }
        // Nine budget columns; only the id, the two dates and the two amounts are NOT NULL.
        HashMap budgetColumns = new HashMap(9);
        budgetColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        budgetColumns.put("startDate", new Column("startDate", "INTEGER", true, 0, null, 1));
        budgetColumns.put("endDate", new Column("endDate", "INTEGER", true, 0, null, 1));
        budgetColumns.put("expense", new Column("expense", "REAL", true, 0, null, 1));
        budgetColumns.put("budgetAmount", new Column("budgetAmount", "REAL", true, 0, null, 1));
        budgetColumns.put("categoryName", new Column("categoryName", "TEXT", false, 0, null, 1));
        budgetColumns.put("image", new Column("image", "TEXT", false, 0, null, 1));
        budgetColumns.put("account", new Column("account", "TEXT", false, 0, null, 1));
        budgetColumns.put("period", new Column("period", "TEXT", false, 0, null, 1));
        HashSet budgetForeignKeys = new HashSet(0);
        HashSet budgetIndices = new HashSet(0);
        TableInfo budgetTable = new TableInfo("budget", budgetColumns, budgetForeignKeys, budgetIndices);
        TableInfo budgetFound = TableInfo.read(sqliteConnection, "budget");
        if (!budgetTable.equals(budgetFound)) {
            return new ValidationResult(false, "budget(incomeexpense.incomeexpense.Budget).\n Expected:\n" + budgetTable + "\n Found:\n" + budgetFound);
        }
        // Notebook rows: id and date are required, while note and completed may be null.
        HashMap notebookColumns = new HashMap(4);
        notebookColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        notebookColumns.put("date", new Column("date", "INTEGER", true, 0, null, 1));
        notebookColumns.put("note", new Column("note", "TEXT", false, 0, null, 1));
        notebookColumns.put("completed", new Column("completed", "TEXT", false, 0, null, 1));
        HashSet notebookForeignKeys = new HashSet(0);
        HashSet notebookIndices = new HashSet(0);
        TableInfo notebookTable = new TableInfo("notebook", notebookColumns, notebookForeignKeys, notebookIndices);
        TableInfo notebookFound = TableInfo.read(sqliteConnection, "notebook");
        if (!notebookTable.equals(notebookFound)) {
            return new ValidationResult(false, "notebook(incomeexpense.incomeexpense.NoteBook).\n Expected:\n" + notebookTable + "\n Found:\n" + notebookFound);
        }
        HashMap subcategoryColumns = new HashMap(2);
        subcategoryColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        subcategoryColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        HashSet subcategoryForeignKeys = new HashSet(0);
        HashSet subcategoryIndices = new HashSet(0);
        TableInfo subcategoryTable = new TableInfo("subcategory", subcategoryColumns, subcategoryForeignKeys, subcategoryIndices);
        TableInfo subcategoryFound = TableInfo.read(sqliteConnection, "subcategory");
        // The last comparison is inverted so that a match falls through to the overall success
        // result.
        if (subcategoryTable.equals(subcategoryFound)) {
            return new ValidationResult(true, null);
        }
        return new ValidationResult(false, "subcategory(incomeexpense.incomeexpense.SubCategory).\n Expected:\n" + subcategoryTable + "\n Found:\n" + subcategoryFound);
    }
}
