/*
 * Room database callback whose behaviour depends on kind. Kind 0 seeds data when the database is
 * first created. Kind 1 deletes old finished rows from workspec each time the database is opened.
 * Any other kind only runs the base callbacks. Each override calls super before doing its own
 * work.
 */
package app.ui2;

import androidx.room.RoomDatabase.Callback;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabaseKt;

import app.db.query.CategoryPopulateTask;
import incomeexpense.incomeexpense.EntryRoomDatabase;

public final class MigrationStep extends Callback {
    public final int kind;

    public MigrationStep(int kind) {
        super();
        this.kind = kind;
    }

    @Override public void onCreate(SupportSQLiteDatabase db) {
        switch (kind) {
            case 0: {
                super.onCreate(db);
                // EntryRoomDatabase.INSTANCE must already be set when onCreate runs, or these
                // calls throw NullPointerException.
                EntryDataLoader accountDao = EntryRoomDatabase.INSTANCE.accountDao();
                RoomInserter noteDao = EntryRoomDatabase.INSTANCE.noteDao();
                DaoHolder entryDao = EntryRoomDatabase.INSTANCE.entryDao();
                EntryRoomDatabase.INSTANCE.categoryDao();
                EntryRoomDatabase.INSTANCE.summaryDao();
                EntryRoomDatabase.INSTANCE.reportDao();
                // Seeding is handed to EntryRoomDatabase.executor instead of running inline in
                // onCreate. The task receives three of the DAOs fetched above, and the value 2.
                EntryRoomDatabase.executor.execute(new CategoryPopulateTask(accountDao, 2, noteDao, entryDao));
                break;
            }
            default:
                super.onCreate(db);
                break;
        }
    }

    @Override public void onOpen(SupportSQLiteDatabase db) {
        switch (kind) {
            case 1: {
                super.onOpen(db);
                // Prunes finished work older than the retention threshold.
                db.beginTransaction();
                try {
                    // The cutoff is computed once, as the current clock minus
                    // WorkDatabaseKt.PRUNE_THRESHOLD_MILLIS, and is inlined into the SQL as a
                    // number. The subquery keeps any row that is still a prerequisite of a
                    // dependency whose work is outside the listed states.
                    db.execSQL("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (period_start_time + minimum_retention_duration) < " + (System.currentTimeMillis() - WorkDatabaseKt.PRUNE_THRESHOLD_MILLIS) + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
                    // Without this call, endTransaction rolls the delete back.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            }
            default:
                super.onOpen(db);
                break;
        }
    }
}
