package app.ui2

import androidx.room.util.performBlocking
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl

/**
 * Holds the database adapters for categories. (The shrinker had merged two library setups into
 * this class, a weak-reference tracker of cached resources and a run-once load of stored data;
 * the libraries bring their own, so only the database setup is kept here.)
 */
class EntryDataLoader {
    /**
     * The database.
     */
    @JvmField
    val database: Any

    /**
     * Insertion adapter.
     */
    @JvmField
    val tracker: Any

    /**
     * Delete adapter.
     */
    @JvmField
    var pending: Any?

    /**
     * Update adapter.
     */
    @JvmField
    var target: Any? = null

    /**
     * Database setup. Tracker holds the insertion adapter, and pending and target hold the two
     * delete-or-update adapters.
     */
    constructor(database: EntryRoomDatabase_Impl) {
        this.database = database
        tracker = EntityInsertBinder(2)
        pending = EntityWriteAdapter(4)
        target = EntityWriteAdapter(5)
    }

    fun insert(entry: ExpenseRecord): Long {
        val lambda = DelegatingFunction(this, entry, 0)
        // The value returned by performBlocking is cast to Long, so the lambda must produce one.
        return performBlocking(database as EntryRoomDatabase_Impl, false, true, lambda) as Long
    }
}
