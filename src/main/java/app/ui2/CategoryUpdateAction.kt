/*
 * Holds a deferred action whose behaviour depends on kind, with its inputs captured at
 * construction. Kind 0 casts first to ViewModelFactoryHelper and calls runAndCount on it twice,
 * with second and then third. Every other kind treats the invocation argument as a
 * SQLiteConnection. It then runs one UPDATE on incomeexpense that sets category and icon on every
 * row matching an old category, and returns the changed-row count.
 */
package app.ui2

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class CategoryUpdateAction  (
        @JvmField val first: Any?,
        @JvmField val kind: Int,
        @JvmField val second: Any?,
        @JvmField val third: Any?): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (first as ViewModelFactoryHelper).runAndCount(second as EntryRecord)
                // runAndCount on second runs first; only the result for third is returned.
                return first.runAndCount(third as EntryRecord)
            }
            else -> {
                // The argument must be a SQLiteConnection in this branch; anything else fails the
                // cast before a statement is prepared.
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("UPDATE incomeexpense SET category=?, icon=? WHERE category =?")
                try {
                    // Each null binds SQL NULL; a null third makes the WHERE clause "category =
                    // NULL", which matches no row, so nothing changes.
                    val _tmpCategory_ = first as String?
                    if (_tmpCategory_ == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, _tmpCategory_)
                    }
                    val _tmpIconName_ = second as String?
                    if (_tmpIconName_ == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpIconName_)
                    }
                    val _tmpOldCategory_ = third as String?
                    if (_tmpOldCategory_ == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpOldCategory_)
                    }
                    statement.step()
                    // The count comes from the connection right after step(); for example, three
                    // rows under the old category yield 3.
                    return getTotalChangedRows(connection)
                } finally {
                    // Closing in finally releases the statement even when a cast, a bind or step()
                    // throws.
                    statement.close()
                }
            }
        }
    }
}
