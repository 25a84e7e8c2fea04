/*
 * Declares the app's Room database with seven DAO getters, which Room implements. The database is
 * reached through a singleton built lazily by getInstance with double-checked locking. The first
 * call also captures the context and several localized label strings into companion fields. One
 * single-thread executor is shared under five names, so all work submitted to it runs one task at
 * a time in submission order. The builder chains nine one-step migrations from version 1 up to 10,
 * registers a callback and uses the TRUNCATE journal.
 */
package incomeexpense.incomeexpense

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.JournalMode
import app.ui2.ActionModeCallbackWrapper
import app.ui2.ComponentHolder
import app.ui2.DaoHolder
import app.ui2.EmojiMetadataLoader
import app.ui2.EntryDataLoader
import app.ui2.EntryMigration
import app.ui2.MigrationStep
import app.ui2.RoomInserter
import app.ui2.ViewModelFactoryHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class EntryRoomDatabase : RoomDatabase() {

    abstract fun entryDao(): DaoHolder
    abstract fun transferDao(): ViewModelFactoryHelper
    abstract fun noteDao(): RoomInserter
    abstract fun categoryDao(): ActionModeCallbackWrapper
    abstract fun accountDao(): EntryDataLoader

    abstract fun summaryDao(): ComponentHolder

    abstract fun reportDao(): EmojiMetadataLoader

    companion object {
        /**
         * Set only on the first database build; reading any of these before getInstance has run
         * throws UninitializedPropertyAccessException.
         */
        lateinit var incomeLabel: String
        lateinit var expenseLabel: String
        lateinit var transferLabel: String
        lateinit var unknownLabel: String
        lateinit var defaultLabel: String
        /**
         * Holds the context passed on the first call as is, whereas the builder receives that
         * context's applicationContext.
         */
        lateinit var appContext: Context

        @Volatile
        @JvmField
        var INSTANCE: EntryRoomDatabase? = null
        @JvmField
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        /** The screens and listeners read the one database executor under these names too. */
        @JvmField val databaseExecutor: ExecutorService = executor
        @JvmField val databaseWriteExecutor: ExecutorService = executor
        @JvmField val queryExecutor: ExecutorService = executor
        @JvmField val writeExecutor: ExecutorService = executor

        /**
         * Each step covers one version. Room chains them, so a version 7 file runs 7→8, then 8→9,
         * then 9→10.
         */
        val migration1To2 = EntryMigration(1, 2, 0)

        val migration2To3 = EntryMigration(2, 3, 1)

        val migration3To4 = EntryMigration(3, 4, 2)

        val migration4To5 = EntryMigration(4, 5, 3)

        val migration5To6 = EntryMigration(5, 6, 4)

        val migration6To7 = EntryMigration(6, 7, 5)

        val migration7To8 = EntryMigration(7, 8, 6)

        val migration8To9 = EntryMigration(8, 9, 7)

        val migration9To10 = EntryMigration(9, 10, 8)

        val roomCallback = MigrationStep(0)

        @JvmStatic
        fun getInstance(context: Context): EntryRoomDatabase {
            // Reads outside the lock first, so calls after the first build skip synchronization.
            if (INSTANCE == null) {
                synchronized(EntryRoomDatabase::class.java) {
                    // Check again inside the lock before building the database
                    if (INSTANCE == null) {
                        // Later calls never reach this point, so a different context or locale
                        // passed afterwards does not refresh these labels.
                        appContext = context
                        incomeLabel = context.resources.getString(2131951789)
                        expenseLabel = context.resources.getString(2131951787)
                        transferLabel = context.resources.getString(R.string.action_transfer)
                        unknownLabel = context.resources.getString(R.string.unknown)
                        defaultLabel = context.resources.getString(R.string.default_account_name)
                        val dbBuilder = Room.databaseBuilder(
                            context.applicationContext,
                            EntryRoomDatabase::class.java,
                            "incomeexpense.db"
                        )
                        dbBuilder.addCallback(roomCallback)
                        dbBuilder.addMigrations(
                            migration1To2, migration2To3, migration3To4, migration4To5,
                            migration5To6, migration6To7, migration7To8, migration8To9,
                            migration9To10)
                        // In TRUNCATE mode, SQLite cuts the rollback journal to zero length at
                        // each commit instead of using a write-ahead log.
                        dbBuilder.setJournalMode(JournalMode.TRUNCATE)
                        INSTANCE = dbBuilder.build() as EntryRoomDatabase
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
