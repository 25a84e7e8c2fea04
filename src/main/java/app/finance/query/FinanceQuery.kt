/*
 * Builds a callable object that runs one operation, picked by queryType, using its single filter
 * value as the only parameter. A queryType of 0 prefixes a text line, and every other value casts
 * the argument to a SQLiteConnection and runs one parameterised statement on the budget,
 * incomeexpense or notebook table. Row queries step through the results, turn each row into a
 * Budget, EntryRecord, NamedAmount2, LabeledTime or nullable note string, and return a new mutable
 * list. Deletes return the getTotalChangedRows result and counts return an Int. Cases 13 to 16 go
 * to four private notebook helpers, and any queryType outside 0 to 16 falls into the unfiltered
 * notebook listing.
 */
package app.finance.query

import androidx.room.util.getTotalChangedRows
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.ui2.Budget
import app.ui2.EntryRecord
import app.ui2.LabeledTime
import app.ui2.NamedAmount2

class FinanceQuery(
    @JvmField val filter: String?,
    @JvmField val queryType: Int
) : (Any?) -> Any? {
    /**
     * Result types differ by branch: a String for 0, a List for the row queries, an Int for the
     * counts, and the getTotalChangedRows result for the deletes. Callers cast according to the queryType this
     * instance was built with.
     */
    override fun invoke(input: Any?): Any? {
        // The branch is chosen from queryType on every call, and the input must suit that branch:
        // a String for 0 and a SQLiteConnection for every other value. With the wrong input, the
        // as cast throws ClassCastException before any statement is prepared, so nothing reaches
        // the database.
        when (queryType) {
            0 -> {
                // Blank lines are padded up to the prefix, other lines get the prefix prepended
                var line = input as String
                if (line.isBlank()) {
                    // The test compares length only. A blank line shorter than filter is replaced
                    // by exactly filter and its own whitespace is discarded. A blank line of equal
                    // or greater length passes through untouched.
                    if (line.length < filter!!.length) {
                        line = filter
                    }
                } else {
                    // A non-blank line is not trimmed or inspected further, so any leading
                    // whitespace stays between the prefix and the text.
                    line = filter + line
                }
                // The same variable carries both the replaced and the prefixed result, so each
                // path returns a single String.
                return line
            }
            // Deletes every budget row whose account equals filter and reports the change count to
            // the caller.
            1 -> {
                val connection = input as SQLiteConnection
                val sql =
                    "DELETE FROM budget WHERE account =?"
                // A new statement is prepared on each call and closed in finally, so an instance
                // holds no database resources between invocations.
                val statement = connection.prepare(sql)
                try {
                    val account = filter
                    // A null filter binds SQL NULL. In SQLite, account = NULL evaluates to NULL
                    // rather than true, so no budget rows are deleted in that case.
                    if (account == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, account)
                    }
                    // A DELETE produces no result rows, so a single step() runs it to completion,
                    // and its Boolean return is not needed.
                    statement.step()
                    // getTotalChangedRows is called only after step(), so it sees the connection after the
                    // delete has run.
                    return getTotalChangedRows(connection)
                } finally {
                    // Closing in finally releases the prepared statement even when binding,
                    // stepping or the change-count call throws.
                    statement.close()
                }
            }
            // Lists every budget row whose categoryName equals filter. The query has no ORDER BY,
            // so the list follows whatever order SQLite yields.
            2 -> {
                val connection = input as SQLiteConnection
                val sql =
                    "SELECT * FROM budget WHERE categoryName =? "
                // Binding happens before the column lookups and the first step(), which is the
                // order the statement needs before it can produce rows.
                val statement = connection.prepare(sql)
                try {
                    val categoryName = filter
                    if (categoryName == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, categoryName)
                    }
                    // Column positions are looked up by name once, before the loop, because SELECT
                    // * gives no fixed column order. getColumnIndexOrThrow throws if any of these
                    // nine columns is missing, and the finally block still closes the statement.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfStartDate = getColumnIndexOrThrow(statement, "startDate")
                    val _columnIndexOfEndDate = getColumnIndexOrThrow(statement, "endDate")
                    val _columnIndexOfExpense = getColumnIndexOrThrow(statement, "expense")
                    val _columnIndexOfBudgetAmount = getColumnIndexOrThrow(statement, "budgetAmount")
                    val _columnIndexOfCategoryName = getColumnIndexOrThrow(statement, "categoryName")
                    val _columnIndexOfImage = getColumnIndexOrThrow(statement, "image")
                    val _columnIndexOfAccount = getColumnIndexOrThrow(statement, "account")
                    val _columnIndexOfPeriod = getColumnIndexOrThrow(statement, "period")
                    // The list is created before the loop, so a category with no matching rows
                    // returns an empty list rather than null.
                    val _result = mutableListOf<Budget>()
                    // Each true step() moves to the next row. The loop ends at the first false,
                    // which also happens immediately when nothing matches.
                    while (statement.step()) {
                        val _item: Budget
                        val _tmpStartDate: Long
                        // startDate and budgetAmount are read without a null check. SQLite returns
                        // 0 for a NULL read as a number, so such a row yields 0 and 0.0 instead of
                        // failing.
                        _tmpStartDate = statement.getLong(_columnIndexOfStartDate)
                        val _tmpBudgetAmount: Double
                        _tmpBudgetAmount = statement.getDouble(_columnIndexOfBudgetAmount)
                        // Each nullable text column is checked with isNull before getText, so SQL
                        // NULL becomes a Kotlin null in the record.
                        val _tmpCategoryName: String?
                        if (statement.isNull(_columnIndexOfCategoryName)) {
                            _tmpCategoryName = null
                        } else {
                            _tmpCategoryName = statement.getText(_columnIndexOfCategoryName)
                        }
                        val _tmpImage: String?
                        if (statement.isNull(_columnIndexOfImage)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = statement.getText(_columnIndexOfImage)
                        }
                        val _tmpAccount: String?
                        if (statement.isNull(_columnIndexOfAccount)) {
                            _tmpAccount = null
                        } else {
                            _tmpAccount = statement.getText(_columnIndexOfAccount)
                        }
                        val _tmpPeriod: String?
                        if (statement.isNull(_columnIndexOfPeriod)) {
                            _tmpPeriod = null
                        } else {
                            _tmpPeriod = statement.getText(_columnIndexOfPeriod)
                        }
                        // Budget's constructor takes only six values, in this order: startDate,
                        // budgetAmount, categoryName, image, account, period. id, endDate and
                        // expense are not constructor arguments and are assigned on the built
                        // object right after.
                        _item =
                            Budget(
                                _tmpStartDate, _tmpBudgetAmount, _tmpCategoryName,
                                _tmpImage, _tmpAccount, _tmpPeriod
                            )
                        // The id is read as a Long and narrowed with toInt, which keeps the low 32
                        // bits. Ids within Int range come through unchanged.
                        _item.id = statement.getLong(_columnIndexOfId).toInt()
                        _item.endDate = statement.getLong(_columnIndexOfEndDate)
                        _item.expense = statement.getDouble(_columnIndexOfExpense)
                        _result.add(_item)
                    }
                    // One Budget is added per row, in step order, and the list is returned as the
                    // Any? result for the caller to cast.
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Deletes all incomeexpense rows whose accounts column equals filter. The statement
            // has no isDeleted condition, so rows already flagged as deleted are removed too.
            3 -> {
                val connection = input as SQLiteConnection
                val sql =
                    "DELETE  FROM incomeexpense WHERE accounts=?"
                val statement = connection.prepare(sql)
                try {
                    val accounts = filter
                    // As with the budget delete, a null filter binds NULL, the comparison is never
                    // true, and no rows are removed.
                    if (accounts == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, accounts)
                    }
                    // step() must run before the count call below, because the count is read from
                    // the connection after the delete has executed.
                    statement.step()
                    // The getTotalChangedRows result goes back to the caller unconverted. This
                    // branch does not compute the count itself.
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            // Deletes every incomeexpense row whose category equals filter, whatever its isDeleted
            // flag. Null handling and the returned count work as in the accounts delete above.
            4 -> {
                val connection = input as SQLiteConnection
                val sql =
                    "DELETE  FROM incomeexpense WHERE category=?"
                val statement = connection.prepare(sql)
                try {
                    // Only filter is bound. A category stored with different letter case does not
                    // match, because = in SQLite compares text exactly unless a collation says
                    // otherwise.
                    val category = filter
                    if (category == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, category)
                    }
                    statement.step()
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            // Returns at most five non-deleted entries for the account in filter, newest date
            // first. LIMIT 5 caps the list, so an account with three such entries yields three and
            // one with twenty yields the latest five.
            5 -> {
                val connection = input as SQLiteConnection
                val sql =
                    "SELECT * FROM incomeexpense WHERE accounts =?  AND isDeleted =0 ORDER BY date DESC LIMIT 5 "
                val statement = connection.prepare(sql)
                try {
                    // A null filter binds NULL, accounts = NULL is never true, and the result is
                    // an empty list.
                    val accounts = filter
                    if (accounts == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, accounts)
                    }
                    // The sixteen incomeexpense columns are found by name. If one is missing,
                    // getColumnIndexOrThrow throws before any row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
                    val _columnIndexOfExpense = getColumnIndexOrThrow(statement, "expense")
                    val _columnIndexOfIncome = getColumnIndexOrThrow(statement, "income")
                    val _columnIndexOfNotes = getColumnIndexOrThrow(statement, "notes")
                    val _columnIndexOfBill = getColumnIndexOrThrow(statement, "bill")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(statement, "category")
                    val _columnIndexOfIcon = getColumnIndexOrThrow(statement, "icon")
                    val _columnIndexOfSubcategory = getColumnIndexOrThrow(statement, "subcategory")
                    val _columnIndexOfPaymentMethod = getColumnIndexOrThrow(statement, "paymentMethod")
                    val _columnIndexOfReminder = getColumnIndexOrThrow(statement, "reminder")
                    val _columnIndexOfReminderInterval = getColumnIndexOrThrow(statement, "reminderInterval")
                    val _columnIndexOfReminderEntryDate = getColumnIndexOrThrow(statement, "reminderEntryDate")
                    val _columnIndexOfAccounts = getColumnIndexOrThrow(statement, "accounts")
                    val _columnIndexOfIsDeleted = getColumnIndexOrThrow(statement, "isDeleted")
                    val _columnIndexOfDeletedDate = getColumnIndexOrThrow(statement, "deletedDate")
                    // The list is typed EntryRecord and filled in ORDER BY date DESC order, so
                    // index 0 holds the most recent entry.
                    val _result = mutableListOf<EntryRecord>()
                    // With LIMIT 5 this loop runs at most five times before step() returns false.
                    while (statement.step()) {
                        val _item: EntryRecord
                        val _tmpDate: Long
                        // date, expense, income, reminder, reminderEntryDate, isDeleted and
                        // deletedDate are read without a null check, so a NULL in any of them
                        // arrives as 0 or 0.0.
                        _tmpDate = statement.getLong(_columnIndexOfDate)
                        val _tmpExpense: Double
                        _tmpExpense = statement.getDouble(_columnIndexOfExpense)
                        val _tmpIncome: Double
                        _tmpIncome = statement.getDouble(_columnIndexOfIncome)
                        val _tmpNotes: String?
                        if (statement.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null
                        } else {
                            _tmpNotes = statement.getText(_columnIndexOfNotes)
                        }
                        val _tmpBill: String?
                        if (statement.isNull(_columnIndexOfBill)) {
                            _tmpBill = null
                        } else {
                            _tmpBill = statement.getText(_columnIndexOfBill)
                        }
                        val _tmpCategory: String?
                        if (statement.isNull(_columnIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = statement.getText(_columnIndexOfCategory)
                        }
                        val _tmpIcon: String?
                        if (statement.isNull(_columnIndexOfIcon)) {
                            _tmpIcon = null
                        } else {
                            _tmpIcon = statement.getText(_columnIndexOfIcon)
                        }
                        val _tmpSubcategory: String?
                        if (statement.isNull(_columnIndexOfSubcategory)) {
                            _tmpSubcategory = null
                        } else {
                            _tmpSubcategory = statement.getText(_columnIndexOfSubcategory)
                        }
                        val _tmpPaymentMethod: String?
                        if (statement.isNull(_columnIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null
                        } else {
                            _tmpPaymentMethod = statement.getText(_columnIndexOfPaymentMethod)
                        }
                        // reminder is read as a Long and passed as-is. Unlike the text columns, it
                        // has no null path.
                        val _tmpReminder: Long
                        _tmpReminder = statement.getLong(_columnIndexOfReminder)
                        val _tmpReminderInterval: String?
                        if (statement.isNull(_columnIndexOfReminderInterval)) {
                            _tmpReminderInterval = null
                        } else {
                            _tmpReminderInterval = statement.getText(_columnIndexOfReminderInterval)
                        }
                        val _tmpReminderEntryDate: Long
                        _tmpReminderEntryDate = statement.getLong(_columnIndexOfReminderEntryDate)
                        val _tmpAccounts: String?
                        if (statement.isNull(_columnIndexOfAccounts)) {
                            _tmpAccounts = null
                        } else {
                            _tmpAccounts = statement.getText(_columnIndexOfAccounts)
                        }
                        // isDeleted is read back even though the WHERE clause only admits 0, so
                        // every record from this branch carries 0 there.
                        val _tmpIsDeleted: Long
                        _tmpIsDeleted = statement.getLong(_columnIndexOfIsDeleted)
                        val _tmpDeletedDate: Long
                        _tmpDeletedDate = statement.getLong(_columnIndexOfDeletedDate)
                        // The fields are read in column order but passed in EntryRecord's
                        // constructor order, which starts with expense and income and puts date
                        // fourth. Several neighbouring parameters share a type, so a swapped
                        // argument would compile and silently put values in the wrong fields.
                        _item =
                            EntryRecord(
                                _tmpExpense, _tmpIncome, _tmpNotes,
                                _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory,
                                _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval,
                                _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate
                            )
                        // id is not a constructor argument. It is set on the built record and
                        // narrowed from Long to Int.
                        _item.id = statement.getLong(_columnIndexOfId).toInt()
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Searches non-deleted entries whose notes or subcategory match filter as a LIKE
            // pattern, newest first, with no row limit. The caller supplies any wildcards:
            // "%rent%" matches a note "Rent May" because SQLite's LIKE ignores ASCII case, while
            // "rent" alone matches only a value equal to it apart from case.
            6 -> {
                val connection = input as SQLiteConnection
                val sql =
                    ("SELECT * FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )  AND isDeleted =0 ORDER BY date DESC")
                val statement = connection.prepare(sql)
                try {
                    // The SQL has two placeholders, and both receive the same filter, so one
                    // pattern is tested against both columns. A row qualifies when either one
                    // matches.
                    var _argIndex = 1
                    // A null filter makes both LIKE tests NULL, so the OR is not true for any row
                    // and the list comes back empty.
                    if (filter == null) {
                        statement.bindNull(_argIndex)
                    } else {
                        statement.bindText(_argIndex, filter)
                    }
                    _argIndex = 2
                    if (filter == null) {
                        statement.bindNull(_argIndex)
                    } else {
                        statement.bindText(_argIndex, filter)
                    }
                    // The column lookups repeat per branch because each branch prepares its own
                    // statement, and indices belong to that statement.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
                    val _columnIndexOfExpense = getColumnIndexOrThrow(statement, "expense")
                    val _columnIndexOfIncome = getColumnIndexOrThrow(statement, "income")
                    val _columnIndexOfNotes = getColumnIndexOrThrow(statement, "notes")
                    val _columnIndexOfBill = getColumnIndexOrThrow(statement, "bill")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(statement, "category")
                    val _columnIndexOfIcon = getColumnIndexOrThrow(statement, "icon")
                    val _columnIndexOfSubcategory = getColumnIndexOrThrow(statement, "subcategory")
                    val _columnIndexOfPaymentMethod = getColumnIndexOrThrow(statement, "paymentMethod")
                    val _columnIndexOfReminder = getColumnIndexOrThrow(statement, "reminder")
                    val _columnIndexOfReminderInterval = getColumnIndexOrThrow(statement, "reminderInterval")
                    val _columnIndexOfReminderEntryDate = getColumnIndexOrThrow(statement, "reminderEntryDate")
                    val _columnIndexOfAccounts = getColumnIndexOrThrow(statement, "accounts")
                    val _columnIndexOfIsDeleted = getColumnIndexOrThrow(statement, "isDeleted")
                    val _columnIndexOfDeletedDate = getColumnIndexOrThrow(statement, "deletedDate")
                    val _result = mutableListOf<EntryRecord>()
                    // Each row becomes one EntryRecord. Rows with equal dates keep whatever
                    // relative order SQLite produces.
                    while (statement.step()) {
                        val _item: EntryRecord
                        val _tmpDate: Long
                        _tmpDate = statement.getLong(_columnIndexOfDate)
                        val _tmpExpense: Double
                        _tmpExpense = statement.getDouble(_columnIndexOfExpense)
                        val _tmpIncome: Double
                        _tmpIncome = statement.getDouble(_columnIndexOfIncome)
                        val _tmpNotes: String?
                        if (statement.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null
                        } else {
                            _tmpNotes = statement.getText(_columnIndexOfNotes)
                        }
                        val _tmpBill: String?
                        if (statement.isNull(_columnIndexOfBill)) {
                            _tmpBill = null
                        } else {
                            _tmpBill = statement.getText(_columnIndexOfBill)
                        }
                        val _tmpCategory: String?
                        if (statement.isNull(_columnIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = statement.getText(_columnIndexOfCategory)
                        }
                        val _tmpIcon: String?
                        if (statement.isNull(_columnIndexOfIcon)) {
                            _tmpIcon = null
                        } else {
                            _tmpIcon = statement.getText(_columnIndexOfIcon)
                        }
                        val _tmpSubcategory: String?
                        if (statement.isNull(_columnIndexOfSubcategory)) {
                            _tmpSubcategory = null
                        } else {
                            _tmpSubcategory = statement.getText(_columnIndexOfSubcategory)
                        }
                        val _tmpPaymentMethod: String?
                        if (statement.isNull(_columnIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null
                        } else {
                            _tmpPaymentMethod = statement.getText(_columnIndexOfPaymentMethod)
                        }
                        val _tmpReminder: Long
                        _tmpReminder = statement.getLong(_columnIndexOfReminder)
                        val _tmpReminderInterval: String?
                        if (statement.isNull(_columnIndexOfReminderInterval)) {
                            _tmpReminderInterval = null
                        } else {
                            _tmpReminderInterval = statement.getText(_columnIndexOfReminderInterval)
                        }
                        val _tmpReminderEntryDate: Long
                        _tmpReminderEntryDate = statement.getLong(_columnIndexOfReminderEntryDate)
                        val _tmpAccounts: String?
                        if (statement.isNull(_columnIndexOfAccounts)) {
                            _tmpAccounts = null
                        } else {
                            _tmpAccounts = statement.getText(_columnIndexOfAccounts)
                        }
                        val _tmpIsDeleted: Long
                        _tmpIsDeleted = statement.getLong(_columnIndexOfIsDeleted)
                        val _tmpDeletedDate: Long
                        _tmpDeletedDate = statement.getLong(_columnIndexOfDeletedDate)
                        // The argument order is the same as in the recent-entries branch. Changing
                        // EntryRecord's constructor means updating every branch that builds one.
                        _item =
                            EntryRecord(
                                _tmpExpense, _tmpIncome, _tmpNotes,
                                _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory,
                                _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval,
                                _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate
                            )
                        // The id is assigned after construction and narrowed to Int, as in the
                        // other EntryRecord branches.
                        _item.id = statement.getLong(_columnIndexOfId).toInt()
                        _result.add(_item)
                    }
                    // The whole match set is returned in one list, so a broad pattern such as "%"
                    // returns every non-deleted entry.
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Counts non-deleted entries per accounts value for the payment method in filter,
            // busiest account first. Example: matching rows with accounts A, A and B give [(A,
            // 2.0), (B, 1.0)].
            7 -> {
                val connection = input as SQLiteConnection
                val sql =
                    ("SELECT accounts as name,COUNT(id) as transaction_number FROM incomeexpense WHERE  paymentMethod =?  AND isDeleted =0 GROUP BY name ORDER BY transaction_number DESC ")
                val statement = connection.prepare(sql)
                try {
                    // A null payment method binds NULL, no row satisfies paymentMethod = NULL, and
                    // the grouped result is empty.
                    val paymentMethod = filter
                    if (paymentMethod == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, paymentMethod)
                    }
                    // The indices are fixed at 0 and 1 instead of looked up, because the SELECT
                    // lists exactly name and then transaction_number. Reordering that select list
                    // would require changing these two values.
                    val _columnIndexOfName = 0
                    val _columnIndexOfTransactionNumber = 1
                    // Each group gives one NamedAmount2 pairing an account name with its entry
                    // count.
                    val _result = mutableListOf<NamedAmount2>()
                    while (statement.step()) {
                        val _item: NamedAmount2
                        // Entries with a NULL accounts value fall into one group and appear as a
                        // single item with a null name.
                        val _tmpName: String?
                        if (statement.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = statement.getText(_columnIndexOfName)
                        }
                        val _tmpTransactionNumber: Double
                        // COUNT(id) is an integer in SQLite but is read with getDouble, so
                        // NamedAmount2 receives a whole-number Double such as 2.0.
                        _tmpTransactionNumber = statement.getDouble(_columnIndexOfTransactionNumber)
                        _item = NamedAmount2(_tmpName, _tmpTransactionNumber)
                        _result.add(_item)
                    }
                    // Accounts with equal counts have no defined order between them, because the
                    // only sort key is transaction_number.
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Gives the same per-account count as the payment-method branch, keyed on category
            // instead. IN with one placeholder holds a single bound value, so it behaves like
            // category = filter, and a comma-separated filter is compared as one whole string.
            8 -> {
                val connection = input as SQLiteConnection
                val sql =
                    ("SELECT accounts as name,COUNT(id) as transaction_number FROM incomeexpense WHERE category IN (?)  AND isDeleted =0 GROUP BY name ORDER BY transaction_number DESC ")
                val statement = connection.prepare(sql)
                try {
                    // A null category binds NULL, and IN (NULL) matches no row, so the result is
                    // empty.
                    val category = filter
                    if (category == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, category)
                    }
                    // The fixed positions 0 and 1 follow the select list, exactly as in the
                    // payment-method count.
                    val _columnIndexOfName = 0
                    val _columnIndexOfTransactionNumber = 1
                    val _result = mutableListOf<NamedAmount2>()
                    while (statement.step()) {
                        val _item: NamedAmount2
                        val _tmpName: String?
                        if (statement.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = statement.getText(_columnIndexOfName)
                        }
                        val _tmpTransactionNumber: Double
                        _tmpTransactionNumber = statement.getDouble(_columnIndexOfTransactionNumber)
                        // The count reaches NamedAmount2 as a Double here too, for example 3.0 for
                        // three entries.
                        _item = NamedAmount2(_tmpName, _tmpTransactionNumber)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Deletes every incomeexpense row with the payment method in filter, whether or not it
            // is flagged isDeleted, and returns the change count.
            9 -> {
                val connection = input as SQLiteConnection
                val sql =
                    ("DELETE  FROM incomeexpense WHERE paymentMethod=?")
                val statement = connection.prepare(sql)
                try {
                    // A null payment method binds NULL and deletes nothing.
                    val paymentMethod = filter
                    if (paymentMethod == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, paymentMethod)
                    }
                    statement.step()
                    // Read after step() so the reported count belongs to this delete.
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            // Runs the same notes and subcategory search as the descending branch, but sorted by
            // date ascending, so the oldest matching entry comes first.
            10 -> {
                val connection = input as SQLiteConnection
                val sql =
                    ("SELECT * FROM incomeexpense WHERE (notes LIKE ? OR subcategory LIKE ? )  AND isDeleted =0 ORDER BY date ASC ")
                val statement = connection.prepare(sql)
                try {
                    // filter fills both LIKE placeholders, so the same pattern is tested against
                    // notes and subcategory.
                    var _argIndex = 1
                    if (filter == null) {
                        statement.bindNull(_argIndex)
                    } else {
                        statement.bindText(_argIndex, filter)
                    }
                    _argIndex = 2
                    if (filter == null) {
                        statement.bindNull(_argIndex)
                    } else {
                        statement.bindText(_argIndex, filter)
                    }
                    // The column set and the mapping below match the descending search. Only the
                    // ORDER BY direction differs.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
                    val _columnIndexOfExpense = getColumnIndexOrThrow(statement, "expense")
                    val _columnIndexOfIncome = getColumnIndexOrThrow(statement, "income")
                    val _columnIndexOfNotes = getColumnIndexOrThrow(statement, "notes")
                    val _columnIndexOfBill = getColumnIndexOrThrow(statement, "bill")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(statement, "category")
                    val _columnIndexOfIcon = getColumnIndexOrThrow(statement, "icon")
                    val _columnIndexOfSubcategory = getColumnIndexOrThrow(statement, "subcategory")
                    val _columnIndexOfPaymentMethod = getColumnIndexOrThrow(statement, "paymentMethod")
                    val _columnIndexOfReminder = getColumnIndexOrThrow(statement, "reminder")
                    val _columnIndexOfReminderInterval = getColumnIndexOrThrow(statement, "reminderInterval")
                    val _columnIndexOfReminderEntryDate = getColumnIndexOrThrow(statement, "reminderEntryDate")
                    val _columnIndexOfAccounts = getColumnIndexOrThrow(statement, "accounts")
                    val _columnIndexOfIsDeleted = getColumnIndexOrThrow(statement, "isDeleted")
                    val _columnIndexOfDeletedDate = getColumnIndexOrThrow(statement, "deletedDate")
                    val _result = mutableListOf<EntryRecord>()
                    // An empty match leaves the loop immediately and returns an empty list.
                    while (statement.step()) {
                        val _item: EntryRecord
                        val _tmpDate: Long
                        _tmpDate = statement.getLong(_columnIndexOfDate)
                        val _tmpExpense: Double
                        _tmpExpense = statement.getDouble(_columnIndexOfExpense)
                        val _tmpIncome: Double
                        _tmpIncome = statement.getDouble(_columnIndexOfIncome)
                        val _tmpNotes: String?
                        if (statement.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null
                        } else {
                            _tmpNotes = statement.getText(_columnIndexOfNotes)
                        }
                        val _tmpBill: String?
                        if (statement.isNull(_columnIndexOfBill)) {
                            _tmpBill = null
                        } else {
                            _tmpBill = statement.getText(_columnIndexOfBill)
                        }
                        val _tmpCategory: String?
                        if (statement.isNull(_columnIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = statement.getText(_columnIndexOfCategory)
                        }
                        val _tmpIcon: String?
                        if (statement.isNull(_columnIndexOfIcon)) {
                            _tmpIcon = null
                        } else {
                            _tmpIcon = statement.getText(_columnIndexOfIcon)
                        }
                        val _tmpSubcategory: String?
                        if (statement.isNull(_columnIndexOfSubcategory)) {
                            _tmpSubcategory = null
                        } else {
                            _tmpSubcategory = statement.getText(_columnIndexOfSubcategory)
                        }
                        val _tmpPaymentMethod: String?
                        if (statement.isNull(_columnIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null
                        } else {
                            _tmpPaymentMethod = statement.getText(_columnIndexOfPaymentMethod)
                        }
                        val _tmpReminder: Long
                        _tmpReminder = statement.getLong(_columnIndexOfReminder)
                        val _tmpReminderInterval: String?
                        if (statement.isNull(_columnIndexOfReminderInterval)) {
                            _tmpReminderInterval = null
                        } else {
                            _tmpReminderInterval = statement.getText(_columnIndexOfReminderInterval)
                        }
                        val _tmpReminderEntryDate: Long
                        _tmpReminderEntryDate = statement.getLong(_columnIndexOfReminderEntryDate)
                        val _tmpAccounts: String?
                        if (statement.isNull(_columnIndexOfAccounts)) {
                            _tmpAccounts = null
                        } else {
                            _tmpAccounts = statement.getText(_columnIndexOfAccounts)
                        }
                        val _tmpIsDeleted: Long
                        _tmpIsDeleted = statement.getLong(_columnIndexOfIsDeleted)
                        val _tmpDeletedDate: Long
                        _tmpDeletedDate = statement.getLong(_columnIndexOfDeletedDate)
                        // The EntryRecord argument order is shared with the other entry branches:
                        // expense, income, notes, then date.
                        _item =
                            EntryRecord(
                                _tmpExpense, _tmpIncome, _tmpNotes,
                                _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory,
                                _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval,
                                _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate
                            )
                        _item.id = statement.getLong(_columnIndexOfId).toInt()
                        _result.add(_item)
                    }
                    // The list is ordered oldest first, which is the reverse of the descending
                    // search for the same filter.
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Lists every incomeexpense entry with the payment method in filter. There is no
            // isDeleted condition and no ORDER BY, so flagged rows are included and the row order
            // is whatever SQLite yields.
            11 -> {
                val connection = input as SQLiteConnection
                val sql =
                    "SELECT * FROM incomeexpense  WHERE paymentMethod=?"
                val statement = connection.prepare(sql)
                try {
                    // A null payment method binds NULL and returns an empty list.
                    val paymentMethod = filter
                    if (paymentMethod == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, paymentMethod)
                    }
                    // The lookups use the same sixteen columns as the other entry branches, so all
                    // four build EntryRecord the same way.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
                    val _columnIndexOfExpense = getColumnIndexOrThrow(statement, "expense")
                    val _columnIndexOfIncome = getColumnIndexOrThrow(statement, "income")
                    val _columnIndexOfNotes = getColumnIndexOrThrow(statement, "notes")
                    val _columnIndexOfBill = getColumnIndexOrThrow(statement, "bill")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(statement, "category")
                    val _columnIndexOfIcon = getColumnIndexOrThrow(statement, "icon")
                    val _columnIndexOfSubcategory = getColumnIndexOrThrow(statement, "subcategory")
                    val _columnIndexOfPaymentMethod = getColumnIndexOrThrow(statement, "paymentMethod")
                    val _columnIndexOfReminder = getColumnIndexOrThrow(statement, "reminder")
                    val _columnIndexOfReminderInterval = getColumnIndexOrThrow(statement, "reminderInterval")
                    val _columnIndexOfReminderEntryDate = getColumnIndexOrThrow(statement, "reminderEntryDate")
                    val _columnIndexOfAccounts = getColumnIndexOrThrow(statement, "accounts")
                    val _columnIndexOfIsDeleted = getColumnIndexOrThrow(statement, "isDeleted")
                    val _columnIndexOfDeletedDate = getColumnIndexOrThrow(statement, "deletedDate")
                    // Unlike the search branches, this list can contain records whose isDeleted
                    // value is non-zero.
                    val _result = mutableListOf<EntryRecord>()
                    while (statement.step()) {
                        val _item: EntryRecord
                        val _tmpDate: Long
                        _tmpDate = statement.getLong(_columnIndexOfDate)
                        val _tmpExpense: Double
                        _tmpExpense = statement.getDouble(_columnIndexOfExpense)
                        val _tmpIncome: Double
                        _tmpIncome = statement.getDouble(_columnIndexOfIncome)
                        val _tmpNotes: String?
                        if (statement.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null
                        } else {
                            _tmpNotes = statement.getText(_columnIndexOfNotes)
                        }
                        val _tmpBill: String?
                        if (statement.isNull(_columnIndexOfBill)) {
                            _tmpBill = null
                        } else {
                            _tmpBill = statement.getText(_columnIndexOfBill)
                        }
                        val _tmpCategory: String?
                        if (statement.isNull(_columnIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = statement.getText(_columnIndexOfCategory)
                        }
                        val _tmpIcon: String?
                        if (statement.isNull(_columnIndexOfIcon)) {
                            _tmpIcon = null
                        } else {
                            _tmpIcon = statement.getText(_columnIndexOfIcon)
                        }
                        val _tmpSubcategory: String?
                        if (statement.isNull(_columnIndexOfSubcategory)) {
                            _tmpSubcategory = null
                        } else {
                            _tmpSubcategory = statement.getText(_columnIndexOfSubcategory)
                        }
                        val _tmpPaymentMethod: String?
                        if (statement.isNull(_columnIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null
                        } else {
                            _tmpPaymentMethod = statement.getText(_columnIndexOfPaymentMethod)
                        }
                        val _tmpReminder: Long
                        _tmpReminder = statement.getLong(_columnIndexOfReminder)
                        val _tmpReminderInterval: String?
                        if (statement.isNull(_columnIndexOfReminderInterval)) {
                            _tmpReminderInterval = null
                        } else {
                            _tmpReminderInterval = statement.getText(_columnIndexOfReminderInterval)
                        }
                        val _tmpReminderEntryDate: Long
                        _tmpReminderEntryDate = statement.getLong(_columnIndexOfReminderEntryDate)
                        val _tmpAccounts: String?
                        if (statement.isNull(_columnIndexOfAccounts)) {
                            _tmpAccounts = null
                        } else {
                            _tmpAccounts = statement.getText(_columnIndexOfAccounts)
                        }
                        val _tmpIsDeleted: Long
                        _tmpIsDeleted = statement.getLong(_columnIndexOfIsDeleted)
                        val _tmpDeletedDate: Long
                        _tmpDeletedDate = statement.getLong(_columnIndexOfDeletedDate)
                        _item =
                            EntryRecord(
                                _tmpExpense, _tmpIncome, _tmpNotes,
                                _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory,
                                _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval,
                                _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate
                            )
                        _item.id = statement.getLong(_columnIndexOfId).toInt()
                        _result.add(_item)
                    }
                    // The result size is unbounded: one EntryRecord for each matching row.
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Collects the distinct notes of one account, sorted case-insensitively. Rows flagged
            // isDeleted count too, because the query does not test isDeleted. COLLATE NOCASE puts
            // "apple" before "Banana", where a binary sort would put the uppercase B first.
            12 -> {
                val connection = input as SQLiteConnection
                val sql =
                    ("SELECT DISTINCT notes FROM incomeexpense WHERE accounts =? ORDER BY notes COLLATE NOCASE ASC")
                val statement = connection.prepare(sql)
                try {
                    // A null account binds NULL and yields an empty list.
                    val accounts = filter
                    if (accounts == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, accounts)
                    }
                    // Items are nullable because a NULL note is a distinct value of its own.
                    // SQLite sorts NULL before any text in ascending order, so it would come
                    // first.
                    val _result = mutableListOf<String?>()
                    while (statement.step()) {
                        // The SELECT returns one column, so it is read by position 0 rather than
                        // by name.
                        val _item: String?
                        if (statement.isNull(0)) {
                            _item = null
                        } else {
                            _item = statement.getText(0)
                        }
                        _result.add(_item)
                    }
                    // Each distinct note appears once, and the list is returned as List<String?>
                    // inside Any?.
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Cases 13 to 16 pass the connection to the private notebook helpers below, and each
            // helper reads filter itself.
            13 -> {
                return queryCompletedNotes(input as SQLiteConnection)
            }
            // Returns a boxed Int count of completed notes that match filter.
            14 -> {
                return countCompletedNotes(input as SQLiteConnection)
            }
            // Returns the pending notes as LabeledTime items, sorted according to filter.
            15 -> {
                return queryPendingNotes(input as SQLiteConnection)
            }
            // Returns a boxed Int count of pending notes that match filter.
            16 -> {
                return countPendingNotes(input as SQLiteConnection)
            }
            else -> {
                // Any queryType not handled above, including negatives and values above 16, lists
                // every notebook row with no completed filter, in an order chosen by filter.
                val connection = input as SQLiteConnection
                val sql =
                    ("SELECT * FROM notebook ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ")
                val statement = connection.prepare(sql)
                try {
                    // Both placeholders receive filter. "date_ascending" makes the first CASE
                    // yield date and the second yield NULL for every row, giving oldest first.
                    // "date_descending" does the reverse, giving newest first. Any other value, or
                    // null, leaves both keys NULL, so the order is unspecified.
                    var _argIndex = 1
                    if (filter == null) {
                        statement.bindNull(_argIndex)
                    } else {
                        statement.bindText(_argIndex, filter)
                    }
                    _argIndex = 2
                    if (filter == null) {
                        statement.bindNull(_argIndex)
                    } else {
                        statement.bindText(_argIndex, filter)
                    }
                    // The four notebook columns are found by name, because SELECT * does not fix
                    // their positions.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
                    val _columnIndexOfNote = getColumnIndexOrThrow(statement, "note")
                    val _columnIndexOfCompleted = getColumnIndexOrThrow(statement, "completed")
                    val _result = mutableListOf<LabeledTime>()
                    while (statement.step()) {
                        val _item: LabeledTime
                        val _tmpDate: Long
                        // date is read without a null check, so a NULL date arrives as 0.
                        _tmpDate = statement.getLong(_columnIndexOfDate)
                        val _tmpNote: String?
                        if (statement.isNull(_columnIndexOfNote)) {
                            _tmpNote = null
                        } else {
                            _tmpNote = statement.getText(_columnIndexOfNote)
                        }
                        // completed is kept as raw text. The helpers compare it to 'completed' and
                        // 'pending', while this branch accepts any value.
                        val _tmpCompleted: String?
                        if (statement.isNull(_columnIndexOfCompleted)) {
                            _tmpCompleted = null
                        } else {
                            _tmpCompleted = statement.getText(_columnIndexOfCompleted)
                        }
                        // LabeledTime takes note, completed and date in that order, unlike the
                        // order the columns are read in.
                        _item = LabeledTime(_tmpNote, _tmpCompleted, _tmpDate)
                        // id is set after construction and narrowed from Long to Int.
                        _item.id=statement.getLong(_columnIndexOfId).toInt()
                        _result.add(_item)
                    }
                    // Every notebook row is returned, so the list size equals the table's row
                    // count.
                    return _result
                } finally {
                    statement.close()
                }
            }
        }
    }

    /**
     * Counts completed notebook notes whose note matches filter as a LIKE pattern. Without
     * wildcards in filter, it counts only notes equal to it, ignoring ASCII case. A null filter
     * makes the LIKE test NULL, and the count is 0.
     */
    private fun countCompletedNotes(connection: SQLiteConnection): Any {
        val sql =
            "SELECT COUNT(id) FROM notebook WHERE completed='completed'  AND note LIKE ? "
        val statement = connection.prepare(sql)
        try {
            // Here filter is a search pattern, while the list helpers treat it as a sort key, so
            // one instance cannot both search by text and sort by date.
            val note = filter
            if (note == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, note)
            }
            // The result is declared as Int and returned boxed, so callers cast the Any? result to
            // Int.
            val _result: Int
            // An aggregate without GROUP BY yields exactly one row, so step() returns true even
            // when nothing matches and COUNT gives 0. The else branch covers a statement that
            // produces no row.
            if (statement.step()) {
                val _tmp: Int
                // COUNT(id) skips rows whose id is NULL. The Long is narrowed to Int.
                _tmp = statement.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            // With no matches, the value returned is 0, not null.
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Lists notebook rows whose completed text is exactly 'completed', using the same
     * filter-driven date ordering as the default branch. A note with any other completed value,
     * such as 'Completed', is left out.
     */
    private fun queryCompletedNotes(connection: SQLiteConnection): Any {
        val sql =
            "SELECT * FROM notebook WHERE completed ='completed'    ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC "
        val statement = connection.prepare(sql)
        try {
            // filter is bound to both CASE placeholders. Only "date_ascending" or
            // "date_descending" produce a sorted list, and any other value leaves the order
            // unspecified.
            var _argIndex = 1
            if (filter == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, filter)
            }
            _argIndex = 2
            if (filter == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, filter)
            }
            // Column lookups by name guard against SELECT * returning the notebook columns in a
            // different order.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
            val _columnIndexOfNote = getColumnIndexOrThrow(statement, "note")
            val _columnIndexOfCompleted = getColumnIndexOrThrow(statement, "completed")
            val _result = mutableListOf<LabeledTime>()
            // Each matching row becomes a LabeledTime, and no matches give an empty list.
            while (statement.step()) {
                val _item: LabeledTime
                val _tmpDate: Long
                _tmpDate = statement.getLong(_columnIndexOfDate)
                val _tmpNote: String?
                if (statement.isNull(_columnIndexOfNote)) {
                    _tmpNote = null
                } else {
                    _tmpNote = statement.getText(_columnIndexOfNote)
                }
                val _tmpCompleted: String?
                if (statement.isNull(_columnIndexOfCompleted)) {
                    _tmpCompleted = null
                } else {
                    _tmpCompleted = statement.getText(_columnIndexOfCompleted)
                }
                // The same construction order and id assignment as the default notebook branch.
                _item = LabeledTime(_tmpNote, _tmpCompleted, _tmpDate)
                _item.id=statement.getLong(_columnIndexOfId).toInt()
                _result.add(_item)
            }
            // The list reflects only completed rows. Pending rows are returned by
            // queryPendingNotes instead.
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Lists notebook rows whose completed text is exactly 'pending', sorted by date according to
     * filter, with the same CASE mechanism as queryCompletedNotes.
     */
    private fun queryPendingNotes(connection: SQLiteConnection): Any {
        val sql =
            "SELECT * FROM notebook WHERE completed ='pending'   ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC "
        val statement = connection.prepare(sql)
        try {
            // Both ORDER BY placeholders receive filter. A null filter binds NULL to both, so
            // neither CASE yields a date and the rows stay unsorted.
            var _argIndex = 1
            if (filter == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, filter)
            }
            _argIndex = 2
            if (filter == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, filter)
            }
            // The same four columns are resolved here, so all three notebook list paths build
            // LabeledTime the same way.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
            val _columnIndexOfNote = getColumnIndexOrThrow(statement, "note")
            val _columnIndexOfCompleted = getColumnIndexOrThrow(statement, "completed")
            val _result = mutableListOf<LabeledTime>()
            while (statement.step()) {
                val _item: LabeledTime
                val _tmpDate: Long
                _tmpDate = statement.getLong(_columnIndexOfDate)
                val _tmpNote: String?
                if (statement.isNull(_columnIndexOfNote)) {
                    _tmpNote = null
                } else {
                    _tmpNote = statement.getText(_columnIndexOfNote)
                }
                val _tmpCompleted: String?
                if (statement.isNull(_columnIndexOfCompleted)) {
                    _tmpCompleted = null
                } else {
                    _tmpCompleted = statement.getText(_columnIndexOfCompleted)
                }
                // The LabeledTime argument order is note, completed, date, followed by the id
                // assignment, the same as in the other notebook lists.
                _item = LabeledTime(_tmpNote, _tmpCompleted, _tmpDate)
                _item.id=statement.getLong(_columnIndexOfId).toInt()
                _result.add(_item)
            }
            // Returned as a fresh list, which is empty when there are no pending rows.
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Counts pending notebook notes whose note matches filter as a LIKE pattern. For example,
     * "%milk%" counts a pending note "Buy Milk". A null filter yields 0.
     */
    private fun countPendingNotes(connection: SQLiteConnection): Any {
        val sql =
            "SELECT COUNT(id) FROM notebook WHERE completed='pending'  AND note LIKE ? "
        val statement = connection.prepare(sql)
        try {
            // filter is bound once, because this statement has a single placeholder.
            val note = filter
            if (note == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, note)
            }
            val _result: Int
            // The single aggregate row makes step() true. The 0 fallback applies only if no row
            // comes back.
            if (statement.step()) {
                val _tmp: Int
                _tmp = statement.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            // The Int is boxed as Any, and the count of pending notes is 0 when none match.
            return _result
        } finally {
            statement.close()
        }
    }
}
