package app.ui2;

import android.support.v4.media.session.a_2;
import app.core.TableColumn;
import app.core.TableSchema;
import app.db.query.CommonUtils;
import app.db.query.OpenDelegate;
import app.db.query.ValidationResult;
import app.sqlite.SqliteConnection;
import com.bumptech.glide.f_2;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema delegate for seven entity tables. createAllTables, dropAllTables and onValidateSchema
 * each list the same tables and columns and must change together. A column added to one but not
 * the others makes onValidateSchema report a mismatch.
 */
public final class EntryDatabaseCallback extends OpenDelegate {
    public final EntryRoomDatabase_Impl database;

    public EntryDatabaseCallback(EntryRoomDatabase_Impl entryRoomDatabase_Impl) {
        // The first hash string is the same literal that createAllTables writes into
        // room_master_table. Keep the two identical whenever either is edited.
        super(10, "6e2d08219da2e47c706b1dfd218d3883", "392a8cc5f156803ebb86a02d0c86e7e0");
        this.database = entryRoomDatabase_Impl;
    }

    @Override
    public final void createAllTables(SqliteConnection sqliteConnection) {
        // IF NOT EXISTS lets this run against a file that already holds some of the tables without
        // failing. An existing table keeps its old columns, which onValidateSchema then compares
        // against the expected ones.
        a_2.f(sqliteConnection, "CREATE TABLE IF NOT EXISTS `incomeexpense` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `expense` REAL NOT NULL, `income` REAL NOT NULL, `notes` TEXT, `bill` TEXT, `category` TEXT, `icon` TEXT, `subcategory` TEXT, `paymentMethod` TEXT, `reminder` INTEGER NOT NULL, `reminderInterval` TEXT, `reminderEntryDate` INTEGER NOT NULL, `accounts` TEXT, `isDeleted` INTEGER NOT NULL, `deletedDate` INTEGER NOT NULL)");
        a_2.f(sqliteConnection, "CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `balance` REAL NOT NULL, `image` TEXT, `type` TEXT, `budget` REAL NOT NULL)");
        a_2.f(sqliteConnection, "CREATE TABLE IF NOT EXISTS `paymentMethod` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        a_2.f(sqliteConnection, "CREATE TABLE IF NOT EXISTS `accounts` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        a_2.f(sqliteConnection, "CREATE TABLE IF NOT EXISTS `budget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `expense` REAL NOT NULL, `budgetAmount` REAL NOT NULL, `categoryName` TEXT, `image` TEXT, `account` TEXT, `period` TEXT)");
        a_2.f(sqliteConnection, "CREATE TABLE IF NOT EXISTS `notebook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `note` TEXT, `completed` TEXT)");
        a_2.f(sqliteConnection, "CREATE TABLE IF NOT EXISTS `subcategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // room_master_table is created here but never dropped in dropAllTables, so its row
        // survives a drop and re-create of the entity tables.
        a_2.f(sqliteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row. Running this again
        // overwrites that row instead of adding another.
        a_2.f(sqliteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e2d08219da2e47c706b1dfd218d3883')");
    }

    @Override
    public final void dropAllTables(SqliteConnection sqliteConnection) {
        // Drops only the seven entity tables, in the order they are created. room_master_table is
        // left in place.
        a_2.f(sqliteConnection, "DROP TABLE IF EXISTS `incomeexpense`");
        a_2.f(sqliteConnection, "DROP TABLE IF EXISTS `category`");
        a_2.f(sqliteConnection, "DROP TABLE IF EXISTS `paymentMethod`");
        a_2.f(sqliteConnection, "DROP TABLE IF EXISTS `accounts`");
        a_2.f(sqliteConnection, "DROP TABLE IF EXISTS `budget`");
        a_2.f(sqliteConnection, "DROP TABLE IF EXISTS `notebook`");
        a_2.f(sqliteConnection, "DROP TABLE IF EXISTS `subcategory`");
    }

    @Override
    public final void onCreate(SqliteConnection sqliteConnection) {
    }

    @Override
    public final void onOpen(SqliteConnection sqliteConnection) {
        int defaultVersion = EntryRoomDatabase_Impl.DEFAULT_VERSION;
        this.database.onConnectionOpened(sqliteConnection);
    }

    @Override
    public final void onPreMigrate(SqliteConnection sqliteConnection) {
    }

    @Override
    public final void onPostMigrate(SqliteConnection sqliteConnection) throws Exception {
        CommonUtils.postMigrate(sqliteConnection);
    }

    @Override
    public final ValidationResult onValidateSchema(SqliteConnection sqliteConnection) throws Exception {
        // Expected columns mirror the CREATE statement. The first argument is 1 only for the
        // primary key and 0 otherwise. The boolean is true exactly where the statement says NOT
        // NULL. The map capacity equals the column count, 16.
        HashMap entryColumns = new HashMap(16);
        entryColumns.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        entryColumns.put("date", new TableColumn(0, "date", "INTEGER", null, true, 1));
        entryColumns.put("expense", new TableColumn(0, "expense", "REAL", null, true, 1));
        entryColumns.put("income", new TableColumn(0, "income", "REAL", null, true, 1));
        entryColumns.put("notes", new TableColumn(0, "notes", "TEXT", null, false, 1));
        entryColumns.put("bill", new TableColumn(0, "bill", "TEXT", null, false, 1));
        entryColumns.put("category", new TableColumn(0, "category", "TEXT", null, false, 1));
        entryColumns.put("icon", new TableColumn(0, "icon", "TEXT", null, false, 1));
        entryColumns.put("subcategory", new TableColumn(0, "subcategory", "TEXT", null, false, 1));
        entryColumns.put("paymentMethod", new TableColumn(0, "paymentMethod", "TEXT", null, false, 1));
        entryColumns.put("reminder", new TableColumn(0, "reminder", "INTEGER", null, true, 1));
        entryColumns.put("reminderInterval", new TableColumn(0, "reminderInterval", "TEXT", null, false, 1));
        entryColumns.put("reminderEntryDate", new TableColumn(0, "reminderEntryDate", "INTEGER", null, true, 1));
        entryColumns.put("accounts", new TableColumn(0, "accounts", "TEXT", null, false, 1));
        entryColumns.put("isDeleted", new TableColumn(0, "isDeleted", "INTEGER", null, true, 1));
        entryColumns.put("deletedDate", new TableColumn(0, "deletedDate", "INTEGER", null, true, 1));
        // None of the CREATE statements declare foreign keys or indices, so every expected set is
        // empty.
        HashSet entryForeignKeys = new HashSet(0);
        HashSet entryIndices = new HashSet(0);
        TableSchema entryTable = new TableSchema("incomeexpense", entryColumns, entryForeignKeys, entryIndices);
        TableSchema entryFound = f_2.y(sqliteConnection, "incomeexpense");
        // Checks stop at the first table that differs. The message carries both the expected and
        // the found description, so the mismatch can be read off directly.
        if (!entryTable.equals(entryFound)) {
            return new ValidationResult(false, "incomeexpense(incomeexpense.incomeexpense.Entry).\n Expected:\n" + entryTable + "\n Found:\n" + entryFound);
        }
        HashMap categoryColumns = new HashMap(6);
        categoryColumns.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        categoryColumns.put("name", new TableColumn(0, "name", "TEXT", null, true, 1));
        categoryColumns.put("balance", new TableColumn(0, "balance", "REAL", null, true, 1));
        categoryColumns.put("image", new TableColumn(0, "image", "TEXT", null, false, 1));
        categoryColumns.put("type", new TableColumn(0, "type", "TEXT", null, false, 1));
        categoryColumns.put("budget", new TableColumn(0, "budget", "REAL", null, true, 1));
        HashSet categoryForeignKeys = new HashSet(0);
        HashSet categoryIndices = new HashSet(0);
        TableSchema categoryTable = new TableSchema("category", categoryColumns, categoryForeignKeys, categoryIndices);
        TableSchema categoryFound = f_2.y(sqliteConnection, "category");
        if (!categoryTable.equals(categoryFound)) {
            return new ValidationResult(false, "category(incomeexpense.incomeexpense.Category).\n Expected:\n" + categoryTable + "\n Found:\n" + categoryFound);
        }
        HashMap paymentMethodColumns = new HashMap(2);
        paymentMethodColumns.put("_id", new TableColumn(1, "_id", "INTEGER", null, true, 1));
        // name is nullable here, unlike accounts.name and category.name, matching the CREATE
        // statement.
        paymentMethodColumns.put("name", new TableColumn(0, "name", "TEXT", null, false, 1));
        HashSet paymentMethodForeignKeys = new HashSet(0);
        HashSet paymentMethodIndices = new HashSet(0);
        TableSchema paymentMethodTable = new TableSchema("paymentMethod", paymentMethodColumns, paymentMethodForeignKeys, paymentMethodIndices);
        TableSchema paymentMethodFound = f_2.y(sqliteConnection, "paymentMethod");
        if (!paymentMethodTable.equals(paymentMethodFound)) {
            return new ValidationResult(false, "paymentMethod(incomeexpense.incomeexpense.PaymentMethod).\n Expected:\n" + paymentMethodTable + "\n Found:\n" + paymentMethodFound);
        }
        HashMap accountsColumns = new HashMap(2);
        accountsColumns.put("_id", new TableColumn(1, "_id", "INTEGER", null, true, 1));
        accountsColumns.put("name", new TableColumn(0, "name", "TEXT", null, true, 1));
        HashSet accountsForeignKeys = new HashSet(0);
        HashSet accountsIndices = new HashSet(0);
        TableSchema accountsTable = new TableSchema("accounts", accountsColumns, accountsForeignKeys, accountsIndices);
        TableSchema accountsFound = f_2.y(sqliteConnection, "accounts");
        if (!accountsTable.equals(accountsFound)) {
            return new ValidationResult(false, "accounts(incomeexpense.incomeexpense.Accounts).\n Expected:\n" + accountsTable + "\n Found:\n" + accountsFound);
        }
        HashMap budgetColumns = new HashMap(9);
        budgetColumns.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        budgetColumns.put("startDate", new TableColumn(0, "startDate", "INTEGER", null, true, 1));
        budgetColumns.put("endDate", new TableColumn(0, "endDate", "INTEGER", null, true, 1));
        budgetColumns.put("expense", new TableColumn(0, "expense", "REAL", null, true, 1));
        budgetColumns.put("budgetAmount", new TableColumn(0, "budgetAmount", "REAL", null, true, 1));
        budgetColumns.put("categoryName", new TableColumn(0, "categoryName", "TEXT", null, false, 1));
        budgetColumns.put("image", new TableColumn(0, "image", "TEXT", null, false, 1));
        budgetColumns.put("account", new TableColumn(0, "account", "TEXT", null, false, 1));
        budgetColumns.put("period", new TableColumn(0, "period", "TEXT", null, false, 1));
        HashSet budgetForeignKeys = new HashSet(0);
        HashSet budgetIndices = new HashSet(0);
        TableSchema budgetTable = new TableSchema("budget", budgetColumns, budgetForeignKeys, budgetIndices);
        TableSchema budgetFound = f_2.y(sqliteConnection, "budget");
        if (!budgetTable.equals(budgetFound)) {
            return new ValidationResult(false, "budget(incomeexpense.incomeexpense.Budget).\n Expected:\n" + budgetTable + "\n Found:\n" + budgetFound);
        }
        HashMap notebookColumns = new HashMap(4);
        notebookColumns.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        notebookColumns.put("date", new TableColumn(0, "date", "INTEGER", null, true, 1));
        notebookColumns.put("note", new TableColumn(0, "note", "TEXT", null, false, 1));
        notebookColumns.put("completed", new TableColumn(0, "completed", "TEXT", null, false, 1));
        HashSet notebookForeignKeys = new HashSet(0);
        HashSet notebookIndices = new HashSet(0);
        TableSchema notebookTable = new TableSchema("notebook", notebookColumns, notebookForeignKeys, notebookIndices);
        TableSchema notebookFound = f_2.y(sqliteConnection, "notebook");
        if (!notebookTable.equals(notebookFound)) {
            return new ValidationResult(false, "notebook(incomeexpense.incomeexpense.NoteBook).\n Expected:\n" + notebookTable + "\n Found:\n" + notebookFound);
        }
        HashMap subcategoryColumns = new HashMap(2);
        subcategoryColumns.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        subcategoryColumns.put("name", new TableColumn(0, "name", "TEXT", null, true, 1));
        HashSet subcategoryForeignKeys = new HashSet(0);
        HashSet subcategoryIndices = new HashSet(0);
        TableSchema subcategoryTable = new TableSchema("subcategory", subcategoryColumns, subcategoryForeignKeys, subcategoryIndices);
        TableSchema subcategoryFound = f_2.y(sqliteConnection, "subcategory");
        // The last table is tested with the condition inverted. Success is returned only here,
        // after all seven tables have matched.
        if (subcategoryTable.equals(subcategoryFound)) {
            return new ValidationResult(true, null);
        }
        return new ValidationResult(false, "subcategory(incomeexpense.incomeexpense.SubCategory).\n Expected:\n" + subcategoryTable + "\n Found:\n" + subcategoryFound);
    }
}
