/*
 * Room schema migration whose extra version field, not the start and end versions handed to
 * Migration, picks the single step that migrate performs. Steps 0 to 8 change the app's own
 * tables: payment methods, category budgets, accounts, budgets, a notebook, subcategories,
 * soft-delete flags and entry icons, with seed rows taken from EntryRoomDatabase labels. Steps 9
 * to 14 and the default branch change the work-scheduling tables (workspec, worktag, SystemIdInfo,
 * WorkProgress). Later steps read columns that earlier steps add, for example step 3 reads the
 * category budget from step 1, so the steps have to run in ascending order.
 */
package app.ui2;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EntryMigration extends Migration {
    /**
     * Selects the migrate branch; any value outside 0 to 14, negatives included, runs the default
     * branch.
     */
    public final int version;

    public EntryMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sqlArray;
        ContentValues values;
        String[] columns;
        String[] args;
        long startDate, endDate;
        switch (version) {
            case 0:
                // Names are unique, and insert uses conflict algorithm 0 (no conflict clause), so
                // the default abort applies and seeding throws if two of the four labels are
                // equal.
                sqlArray = "CREATE TABLE  paymentMethod (\n " + "_id" + "  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + "name" + " TEXT UNIQUE);";
                db.execSQL(sqlArray);

                values = new ContentValues();
                values.put("name", EntryRoomDatabase.incomeLabel);
                db.insert("paymentMethod", 0, values);

                values = new ContentValues();
                values.put("name", EntryRoomDatabase.expenseLabel);
                db.insert("paymentMethod", 0, values);

                values = new ContentValues();
                values.put("name", EntryRoomDatabase.transferLabel);
                db.insert("paymentMethod", 0, values);

                values = new ContentValues();
                values.put("name", EntryRoomDatabase.unknownLabel);
                db.insert("paymentMethod", 0, values);
                break;
            case 1:
                // SQLite adds a NOT NULL column only when it has a non-null default, so every
                // existing category gets a budget of 0.
                final String ALTER_TABLE_CATEGORY_ADD_COLUMN_BUDGET = "ALTER TABLE" + " category ADD COLUMN budget "
                        + " REAL DEFAULT 0 NOT NULL ";
                db.execSQL(ALTER_TABLE_CATEGORY_ADD_COLUMN_BUDGET);
                break;
            case 2:
                sqlArray = "CREATE TABLE  accounts (\n " + "_id" + "  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + "name" + " TEXT NOT NULL UNIQUE );";
                db.execSQL(sqlArray);
                values = new ContentValues();
                values.put("name", EntryRoomDatabase.defaultLabel);
                db.insert("accounts", 0, values);

                // The new accounts column starts out null on every existing entry; the loop below
                // writes the default account label into each row.
                final String ALTER_TABLE_INCOMEEXPENSE_ADD_COLUMN_ACCOUNTS = "ALTER TABLE" + " incomeexpense ADD COLUMN " + "accounts" + "  Text";
                db.execSQL(ALTER_TABLE_INCOMEEXPENSE_ADD_COLUMN_ACCOUNTS);

                columns = new String[]{" id", "accounts"};
                SupportSQLiteQueryBuilder appCompatResources = SupportSQLiteQueryBuilder.builder("incomeexpense");
                appCompatResources.columns(columns);
                Cursor cursor2 = db.query(appCompatResources.create());
                while (cursor2.moveToNext()) {
                    int index = cursor2.getInt(cursor2.getColumnIndex("id"));
                    // The id goes through a content URI and back, so the argument is just the id
                    // as text: id 7 is appended to the entry URI, parsed back as 7, and becomes
                    // "7".
                    args = new String[]{String.valueOf(ContentUris.parseId(ContentUris.withAppendedId(Uri.withAppendedPath(Uri.parse("content://incomeexpense.incomeexpense"), "incomeexpense"), index)))};
                    values = new ContentValues();
                    values.put("accounts", EntryRoomDatabase.defaultLabel);
                    // Each row is updated by its own id, with no conflict clause.
                    db.update("incomeexpense", SQLiteDatabase.CONFLICT_NONE, values, "id = ?", args);
                }
                cursor2.close();
                break;
            case 3:
                sqlArray = "CREATE TABLE  budget (\n" + "id" + "  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + "startDate" +
                        " INTEGER NOT NULL , " + "endDate" + " INTEGER NOT NULL, " + "expense" + " REAL  NOT NULL, " + "budgetAmount" +
                        " REAL NOT NULL, " + "categoryName" + " TEXT , " + "image" + " TEXT  , " + "account" + " TEXT );";
                db.execSQL(sqlArray);

                // The first two elements of the returned array are used as the start and end text,
                // and both are parsed with the pattern below.
                String[] date = com.bumptech.glide.e_2.b(EntryRoomDatabase.appContext);
                String startText = date[0];
                String endText = date[1];
                DateFormat formatCheck = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date dateStartC = null;
                Date dateEndC = null;
                // If the start text fails to parse, the end parse is skipped as well and both
                // dates fall back to 0 epoch milliseconds; if only the end text fails, just the
                // end becomes 0.
                try {
                    dateStartC = formatCheck.parse(startText);
                    dateEndC = formatCheck.parse(endText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (dateStartC != null) {
                    startDate = dateStartC.getTime();
                } else {
                    startDate = 0;
                }
                if (dateEndC != null) {
                    endDate = dateEndC.getTime();
                } else {
                    endDate = 0;
                }
                // The account comes from the private accounts preferences and falls back to the
                // default label that step 2 seeds.
                SharedPreferences accounts = EntryRoomDatabase.appContext.getSharedPreferences("accounts", Context.MODE_PRIVATE);
                String account = accounts.getString("accounts", EntryRoomDatabase.defaultLabel);
                columns = new String[]{"id", "name", "budget", "image"};
                appCompatResources = SupportSQLiteQueryBuilder.builder("category");
                appCompatResources.columns(columns);
                // Only Expense categories get a budget row. Each row copies the category's name,
                // its image and the budget column added in step 1, and takes spent amount 0 plus
                // the shared date range and account.
                String selection = "type" + "=?";
                args = new String[]{"Expense"};
                appCompatResources.selection(selection, args);
                Cursor cursor = db.query(appCompatResources.create());
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String image = cursor.getString(cursor.getColumnIndex("image"));
                    double budget = cursor.getDouble(cursor.getColumnIndex("budget"));

                    values = new ContentValues();
                    values.put("startDate", startDate);
                    values.put("endDate", endDate);
                    values.put("budgetAmount", budget);
                    values.put("expense", 0);
                    values.put("categoryName", name);
                    values.put("image", image);
                    values.put("account", account);
                    db.insert("budget", 0, values);
                }
                cursor.close();

                // The default 0 with NOT NULL gives every existing entry a reminder date of 0.
                final String ALTER_TABLE_REMINDER_ADD_COLUMN_REMINDER_ENTRY_DATE = "ALTER TABLE" + " incomeexpense ADD COLUMN " + "reminderEntryDate" + "  INTEGER DEFAULT 0  NOT NULL ";
                db.execSQL(ALTER_TABLE_REMINDER_ADD_COLUMN_REMINDER_ENTRY_DATE);
                break;
            case 4:
                // period is nullable, so existing budgets hold null until the loop below stamps
                // each one Monthly by id, using the same URI round trip as step 2.
                final String ALTER_TABLE_BUDGET_ADD_COLUMN_PERIOD = "ALTER TABLE " + "budget" + " ADD COLUMN " + "period" + "  TEXT ";
                db.execSQL(ALTER_TABLE_BUDGET_ADD_COLUMN_PERIOD);
                columns = new String[]{" id", "period"};
                appCompatResources = SupportSQLiteQueryBuilder.builder("budget");
                appCompatResources.columns(columns);
                cursor = db.query(appCompatResources.create());
                while (cursor.moveToNext()) {
                    int indexs = cursor.getInt(cursor.getColumnIndex("id"));
                    args = new String[]{String.valueOf(ContentUris.parseId(ContentUris.withAppendedId(Uri.withAppendedPath(Uri.parse("content://incomeexpense.incomeexpense"), "budget"), indexs)))};
                    values = new ContentValues();
                    values.put("period", "Monthly");
                    db.update("budget", SQLiteDatabase.CONFLICT_NONE, values, "id = ?", args);
                }
                cursor.close();

                // New table for dated notes, each with a completed field.
                sqlArray = "CREATE TABLE  notebook (\n" + "id" + "  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"
                        + "date" + " INTEGER NOT NULL , " + "note" + " TEXT , "
                        + "completed" + " TEXT );";
                db.execSQL(sqlArray);
                break;
            case 5:
                // Nullable text column; step 7 later collects its distinct values.
                final String ALTER_TABLE_INCOMEEXPENSE_ADD_COLUMN_SUBCATEGORY = "ALTER TABLE"
                        + " incomeexpense ADD COLUMN " + "subcategory" + "  Text ";
                db.execSQL(ALTER_TABLE_INCOMEEXPENSE_ADD_COLUMN_SUBCATEGORY);
                break;
            case 6:
                final String ALTER_TABLE_INCOMEEXPENSE_ADD_COLUMN_IS_DELETED = "ALTER TABLE incomeexpense ADD COLUMN isDeleted INTEGER DEFAULT 0 NOT NULL";
                final String ALTER_TABLE_INCOMEEXPENSE_ADD_COLUMN_DELETED_DATE = "ALTER TABLE incomeexpense ADD COLUMN deletedDate INTEGER DEFAULT 0 NOT NULL";
                final String UPDATE_INCOMEEXPENSE_SET_IS_DELETED = "UPDATE incomeexpense SET isDeleted = 0";
                final String UPDATE_INCOMEEXPENSE_SET_DELETED_DATE = "UPDATE incomeexpense SET deletedDate = 0 WHERE deletedDate IS NULL";
                // Both columns default to 0, so existing entries count as not deleted with no
                // deletion date; the two updates then force those values.
                db.execSQL(ALTER_TABLE_INCOMEEXPENSE_ADD_COLUMN_IS_DELETED);
                db.execSQL(ALTER_TABLE_INCOMEEXPENSE_ADD_COLUMN_DELETED_DATE);
                db.execSQL(UPDATE_INCOMEEXPENSE_SET_IS_DELETED);
                db.execSQL(UPDATE_INCOMEEXPENSE_SET_DELETED_DATE);
                break;
            case 7:
                // IF NOT EXISTS lets this step run on a database that already has the table.
                final String CREATE_TABLE_SUBCATEGORY = "CREATE TABLE IF NOT EXISTS `" + "subcategory" + "` (" +
                        "`" + "id" + "` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`" + "name" + "` TEXT NOT NULL DEFAULT ''" +
                        ")";
                db.execSQL(CREATE_TABLE_SUBCATEGORY);
                // DISTINCT, together with the null and empty-string filters, yields one row per
                // real name: entries tagged Food, Food and '' produce a single Food row.
                Cursor cursor1 = db.query("SELECT DISTINCT " + "subcategory" + " FROM " +
                        "incomeexpense" + " WHERE " + "subcategory" + " IS NOT NULL AND " +
                        "subcategory" + " != ''");
                if (cursor1.moveToFirst()) {
                    do {
                        int subcategoryIndex = cursor1.getColumnIndex("subcategory");
                        // Skips a cursor that lacks the column as well as null values.
                        if (subcategoryIndex != -1 && !cursor1.isNull(subcategoryIndex)) {
                            String subcategoryName = cursor1.getString(subcategoryIndex);
                            values = new ContentValues();
                            values.put("name", subcategoryName);
                            // With CONFLICT_IGNORE, an insert that hits a conflict is dropped
                            // instead of aborting the migration.
                            db.insert("subcategory", SQLiteDatabase.CONFLICT_IGNORE, values);
                        }
                    } while (cursor1.moveToNext());
                }
                cursor1.close();
                break;
            case 8:
                final String ADD_ICON_COLUMN = "ALTER TABLE " + "incomeexpense"
                        + " ADD COLUMN " + "icon" + " TEXT";
                db.execSQL(ADD_ICON_COLUMN);

                // Each entry takes the image of the category whose name matches its category; when
                // no category matches or its image is null, IFNULL supplies ic_transfer.
                final String UPDATE_ICON_COLUMN = "UPDATE " + "incomeexpense"
                        + " SET " + "icon" + " = IFNULL("
                        + "(SELECT " + "image" + " FROM " + "category"
                        + " WHERE " + "category" + "." + "name"
                        + " = " + "incomeexpense" + "." + "category"
                        + "), 'ic_transfer')";
                db.execSQL(UPDATE_ICON_COLUMN);
                break;
            case 9:
                // Replaces alarmInfo. Its rows are copied with alarm_id renamed to system_id
                // before alarmInfo is dropped, so the drop has to come after the copy.
                final String SYSTEM_ID_INFO = "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (" +
                        "`work_spec_id` TEXT NOT NULL, " +
                        "`system_id` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`work_spec_id`), " +
                        "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) " +
                        "ON UPDATE CASCADE ON DELETE CASCADE )";
                db.execSQL(SYSTEM_ID_INFO);
                db.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                db.execSQL("DROP TABLE IF EXISTS alarmInfo");
                // Tags every work spec with its worker class name; OR IGNORE skips pairs that
                // already exist.
                final String INDEX_WORK_SPEC_ID = "INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec";
                db.execSQL(INDEX_WORK_SPEC_ID);
                break;
            case 10:
                // Resets the -1 marker to 0, but only for work with a nonzero interval whose state
                // is not 2, 3 or 5.
                final String UPDATE = "UPDATE workspec SET schedule_requested_at=0 " +
                        "WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 " +
                        "AND interval_duration<>0";
                db.execSQL(UPDATE);
                break;
            case 11:
                // Existing rows get -1 in both trigger delay columns.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                break;
            case 12:
                // Progress rows follow their WorkSpec: they are updated and deleted along with it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (" +
                        "`work_spec_id` TEXT NOT NULL, " +
                        "`progress` BLOB NOT NULL, " +
                        "PRIMARY KEY(`work_spec_id`), " +
                        "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) " +
                        "ON UPDATE CASCADE ON DELETE CASCADE )");
                break;
            case 13:
                // Index on period_start_time for lookups and ordering by that column.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` " +
                        "(`period_start_time`)");
                break;
            case 14:
                db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                break;
            default:
                // Existing rows get out_of_quota_policy 0.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
