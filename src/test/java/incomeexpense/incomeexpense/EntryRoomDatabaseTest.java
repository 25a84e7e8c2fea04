/*
 * Checks the Room database class directly: that a new database is seeded, that an entry written
 * through the generated DAO reads back field for field, and that a hand-built version 9 file
 * migrates to version 10 and keeps its rows. Every database call goes through the class's executor
 * and blocks on the result, because Room refuses queries on the main thread unless allowed, and
 * the test runs on Robolectric's main thread. The singleton is closed and cleared after each test.
 * The migration test relies on Room finding its pre-made file at the database path.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.ui2.EntityInsertBinder;
import app.ui2.EntryRecord;
import app.ui2.ViewModelFactoryHelper;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the app's own, so only the database code under test runs at
 * startup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntryRoomDatabaseTest {

    /**
     * Submits the task to EntryRoomDatabase.executor and blocks on get, so an exception thrown in
     * the task surfaces in the test as an ExecutionException.
     */
    private static <T> T onDbThread(Callable<T> task) throws Exception {
        return EntryRoomDatabase.executor.submit(task).get();
    }

    /**
     * Reads the single value of a COUNT query; try-with-resources closes the cursor even if the
     * read throws.
     */
    private static long count(SupportSQLiteDatabase db, String sql) {
        try (Cursor c = db.query(sql)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    @Test
    public void newDatabaseIsSeeded() throws Exception {
        EntryRoomDatabase db = EntryRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
        // the first open runs onCreate, which queues the seeding on the same executor
        onDbThread(() -> db.getOpenHelper().getWritableDatabase());
        SupportSQLiteDatabase sql = onDbThread(() -> db.getOpenHelper().getReadableDatabase());
        // The seeded counts expected: 68 Expense or Income categories, 4 payment methods and 1
        // account.
        assertEquals(68L, (long) onDbThread(() -> count(sql, "SELECT COUNT(*) FROM category WHERE type IN ('Expense','Income')")));
        assertEquals(4L, (long) onDbThread(() -> count(sql, "SELECT COUNT(*) FROM paymentMethod")));
        assertEquals(1L, (long) onDbThread(() -> count(sql, "SELECT COUNT(*) FROM accounts")));
    }

    @Test
    public void entryInsertedThroughDaoReadsBack() throws Exception {
        EntryRoomDatabase db = EntryRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
        ViewModelFactoryHelper dao = db.transferDao();
        // A fixed timestamp and different text in each column let the read-back show whether any
        // two columns were swapped.
        EntryRecord entry = new EntryRecord(12.5, 0, "lunch", 1700000000000L, null, "Food", "ic_food",
                "Snacks", "Cash", 0, null, 0, "Main", 0, 0);
        // performBlocking runs the generated insert on a writable connection inside a transaction
        // and returns the new row id.
        long id = onDbThread(() -> DBUtil.performBlocking(db, false, true,
                conn -> ((EntityInsertBinder) dao.primary).insertAndReturnId(conn, entry)));
        List<EntryRecord> read = onDbThread(() -> dao.getEntriesByCategories(new String[]{"Food"}));
        assertEquals(1, read.size());
        EntryRecord row = read.get(0);
        assertEquals(id, row.id);
        // Joining the fields into one string lets a single assertion report every mismatched
        // column at once; the double 12.5 prints as 12.5.
        assertEquals("lunch|Food|ic_food|Snacks|Cash|Main|12.5", row.notes + "|" + row.category + "|" + row.icon
                + "|" + row.subcategory + "|" + row.paymentMethod + "|" + row.accounts + "|" + row.expense);
    }

    @Test
    public void version9DatabaseMigratesTo10AndKeepsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The version 9 schema is written by hand at the path Room will open, and the try block
        // closes the raw handle before Room opens the file.
        try (SQLiteDatabase v9 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("incomeexpense.db"), null)) {
            v9.execSQL("CREATE TABLE `incomeexpense` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `expense` REAL NOT NULL, `income` REAL NOT NULL, `notes` TEXT, `bill` TEXT, `category` TEXT, `subcategory` TEXT, `paymentMethod` TEXT, `reminder` INTEGER NOT NULL, `reminderInterval` TEXT, `reminderEntryDate` INTEGER NOT NULL, `accounts` TEXT, `isDeleted` INTEGER NOT NULL, `deletedDate` INTEGER NOT NULL)");
            v9.execSQL("CREATE TABLE `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `balance` REAL NOT NULL, `image` TEXT, `type` TEXT, `budget` REAL NOT NULL)");
            v9.execSQL("CREATE TABLE `paymentMethod` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
            v9.execSQL("CREATE TABLE `accounts` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
            v9.execSQL("CREATE TABLE `budget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `expense` REAL NOT NULL, `budgetAmount` REAL NOT NULL, `categoryName` TEXT, `image` TEXT, `account` TEXT, `period` TEXT)");
            v9.execSQL("CREATE TABLE `notebook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `note` TEXT, `completed` TEXT)");
            v9.execSQL("CREATE TABLE `subcategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
            // Room's bookkeeping table, filled in as Room keeps it for an existing database.
            v9.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            v9.execSQL("INSERT INTO room_master_table VALUES(42, 'version9')");
            v9.execSQL("INSERT INTO category (name, balance, image, type, budget) VALUES ('Food', 0, 'ic_food', 'Expense', 0)");
            // Two rows: one whose Food category exists with image ic_food, and one whose category
            // Gone has no row in category.
            v9.execSQL("INSERT INTO incomeexpense (date, expense, income, category, reminder, reminderEntryDate, accounts, isDeleted, deletedDate) VALUES (1, 5, 0, 'Food', 0, 0, 'Main', 0, 0), (2, 0, 9, 'Gone', 0, 0, 'Main', 0, 0)");
            // Setting the version to 9 makes Room run its migration to 10 instead of onCreate.
            v9.setVersion(9);
        }
        EntryRoomDatabase db = EntryRoomDatabase.getInstance(app);
        SupportSQLiteDatabase sql = onDbThread(() -> db.getOpenHelper().getWritableDatabase());
        assertEquals(10, sql.getVersion());
        // Still one category: an existing file is migrated, not seeded again.
        assertEquals(1L, (long) onDbThread(() -> count(sql, "SELECT COUNT(*) FROM category")));
        // Version 10 has an icon column on entries; the migration fills it from the matching
        // category's image, and with ic_transfer where no category matches.
        assertEquals(1L, (long) onDbThread(() -> count(sql, "SELECT COUNT(*) FROM incomeexpense WHERE category = 'Food' AND icon = 'ic_food'")));
        assertEquals(1L, (long) onDbThread(() -> count(sql, "SELECT COUNT(*) FROM incomeexpense WHERE category = 'Gone' AND icon = 'ic_transfer'")));
    }
}
