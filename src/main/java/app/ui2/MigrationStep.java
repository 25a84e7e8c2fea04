package app.ui2;

import androidx.work.impl.WorkDatabase;

import data.Callback;
import app.db.query.CategoryPopulateTask;
import database.SqlDatabase;
import incomeexpense.incomeexpense.EntryRoomDatabase;

/**
 * Database callback whose behaviour at create and open time depends on kind.
 */
public final class MigrationStep extends Callback {
    public final int kind;

    public MigrationStep(int kind) {
        super();
        this.kind = kind;
    }

    @Override public void onCreate(SqlDatabase db) {
        switch (kind) {
            case 0: {
                super.onCreate(db);
                // EntryRoomDatabase.instance must already be set when onCreate runs, or these
                // calls throw NullPointerException.
                EntryDataLoader accountDao = EntryRoomDatabase.instance.accountDao();
                RoomInserter noteDao = EntryRoomDatabase.instance.noteDao();
                DaoHolder entryDao = EntryRoomDatabase.instance.entryDao();
                EntryRoomDatabase.instance.categoryDao();
                EntryRoomDatabase.instance.summaryDao();
                EntryRoomDatabase.instance.reportDao();
                // Seeding runs on the shared executor, not on the thread that is creating the
                // database.
                EntryRoomDatabase.executor.execute(new CategoryPopulateTask(accountDao, 2, noteDao, entryDao));
                break;
            }
            default:
                super.onCreate(db);
                break;
        }
    }

    @Override public void onOpen(SqlDatabase db) {
        switch (kind) {
            case 1: {
                super.onOpen(db);
                // Prunes finished work older than the retention threshold.
                db.beginTransaction();
                try {
                    int i = WorkDatabase.l;
                    // The cutoff is computed once per open. A row is kept while any dependent work
                    // outside those states still lists it as a prerequisite.
                    db.execSQL("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (period_start_time + minimum_retention_duration) < " + (System.currentTimeMillis() - WorkDatabase.k) + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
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
