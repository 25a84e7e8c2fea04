/*
 * Runs one of several small reads chosen by the kind passed at construction, taking its input as
 * Any? and casting it to the type that kind needs. Kinds 0 to 3 take a SQLiteConnection, prepare
 * one query, step through its rows and close the statement in a finally block. Kind 7 takes
 * Resources and reports whether the configuration's uiMode marks night mode. Any other kind throws
 * IllegalArgumentException, and an input of the wrong type fails at the cast.
 */
package app.ui2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import android.content.res.Configuration
import android.content.res.Resources

/**
 * Callers must cast the result themselves: Int for kinds 0 and 1, ArrayList<String?> for 2,
 * ArrayList<EntrySource> for 3 and Boolean for 7.
 */
class DispatchFunction(kind: Int) : (Any?) -> Any? {
    val kind: Int = kind
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val connection: SQLiteConnection = input as SQLiteConnection
                val statement: SQLiteStatement = connection.prepare("SELECT COUNT(_id) FROM paymentMethod  ")
                var count: Int
                try {
                    // COUNT yields one row, so step() is expected to be true; if it is false the
                    // count falls back to 0. The Long is narrowed to Int.
                    count = if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    // Closing in finally releases the statement even when step or getLong throws.
                    statement.close()
                }

                return count
            }

            1 -> {
                val connection: SQLiteConnection = input as SQLiteConnection
                val statement: SQLiteStatement = connection.prepare("SELECT COUNT(id) FROM subCategory  ")
                var count: Int
                try {
                    count = if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }

                return count
            }

            2 -> {
                val connection: SQLiteConnection = input as SQLiteConnection
                val statement: SQLiteStatement =
                    connection.prepare("SELECT name FROM subcategory ORDER BY name COLLATE NOCASE ASC")
                val names: ArrayList<String?>
                try {
                    names = ArrayList()
                    while (statement.step()) {
                        // Null names are kept as null entries, so the list holds one element per
                        // row, in case-insensitive name order.
                        if (statement.isNull(0)) {
                            names.add(null)
                        } else {
                            names.add(statement.getText(0))
                        }
                    }
                } finally {
                    statement.close()
                }

                return names
            }

            3 -> {
                val connection: SQLiteConnection = input as SQLiteConnection
                val statement: SQLiteStatement =
                    connection.prepare("SELECT * FROM subcategory  ORDER BY name COLLATE NOCASE  ASC")
                val subcategories: ArrayList<EntrySource>

                try {
                    // Indexes are looked up by name because SELECT * fixes no column order; a
                    // missing column throws here, and the finally block still closes the
                    // statement.
                    val idIndex: Int = getColumnIndexOrThrow(statement, "id")
                    val nameIndex: Int = getColumnIndexOrThrow(statement, "name")
                    subcategories = ArrayList()

                    while (statement.step()) {
                        val name: String?
                        if (statement.isNull(nameIndex)) {
                            name = null
                        } else {
                            name = statement.getText(nameIndex)
                        }

                        val entrySource: EntrySource = EntrySource(name)
                        // count receives the row's id column, narrowed from Long to Int.
                        entrySource.count = statement.getLong(idIndex).toInt()
                        subcategories.add(entrySource)
                    }
                } finally {
                    statement.close()
                }

                return subcategories
            }

            7 -> {
                val resources: Resources = input as Resources
                val configuration: Configuration = resources.getConfiguration()
                val nightMode: Boolean
                // Only the bits selected by 48 are compared: uiMode 33 gives 33 and 48 = 32, so
                // true; uiMode 17 gives 16, so false.
                if ((configuration.uiMode and 48) == 32) {
                    nightMode = true
                } else {
                    nightMode = false
                }

                return nightMode
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
