/*
 * Runs one fixed SQL operation per instance through the SQLite driver API. The constructor's kind
 * picks a branch in invoke, which casts the untyped input to a SQLiteStatement or a
 * SQLiteConnection and hands it to one private method. Each connection-based method prepares its
 * own statement, steps through the rows, maps columns by name into app.ui2 record types, and
 * closes the statement in a finally block, so a thrown exception still releases it. The
 * statement-based branches only step a statement the caller prepared, and leave binding and
 * closing to the caller. The only state is the immutable kind, so one instance can be invoked any
 * number of times.
 */
package app.db.query

import androidx.room.util.getTotalChangedRows
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.ui2.EntryRecord
import app.ui2.ExpenseRecord
import app.ui2.LabelItem
import app.ui2.NamedAmount2
import app.ui2.ValueHolder

/**
 * Query bodies for the accounts, category, incomeexpense, notebook and paymentMethod tables;
 * [kind] selects which one [invoke] runs.
 */
class DaoTask2(
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Dispatch is by exact integer. Kinds 0 and 1 expect a SQLiteStatement and every other kind a
     * SQLiteConnection, so passing the other type fails with ClassCastException at the cast. Any
     * kind not listed in a branch falls to else and is cast as a connection for the payment method
     * list.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> stepStatement(input as SQLiteStatement)
        // Kinds 0 and 1 never prepare or close anything; their statement belongs to the caller.
        1 -> collectIds(input as SQLiteStatement)
        // Kinds 3 to 5 read the accounts table, 6 to 15 category, 16 to 24 incomeexpense, 25 and
        // 26 notebook, and the rest paymentMethod.
        3 -> accountNames(input as SQLiteConnection)
        4 -> accountCount(input as SQLiteConnection)
        5 -> allAccounts(input as SQLiteConnection)
        6 -> expenseCategories(input as SQLiteConnection)
        7 -> incomeCategories(input as SQLiteConnection)
        8 -> incomeCategoryCount(input as SQLiteConnection)
        9 -> firstExpenseCategory(input as SQLiteConnection)
        10 -> categoryNames(input as SQLiteConnection)
        11 -> expenseCategoryCount(input as SQLiteConnection)
        12 -> firstIncomeCategory(input as SQLiteConnection)
        13 -> incomeCategoriesSorted(input as SQLiteConnection)
        14 -> firstCategory(input as SQLiteConnection)
        15 -> expenseCategoriesSorted(input as SQLiteConnection)
        // Kinds 16, 20 and 22 return sorted entry lists, while 19 and 23 return rows in an order
        // the query does not fix.
        16 -> activeEntriesNewestFirst(input as SQLiteConnection)
        // The two delete kinds, 17 and 24, return the number of changed rows as Any? rather than a
        // list.
        17 -> deleteAllEntries(input as SQLiteConnection)
        18 -> accountTransactionCounts(input as SQLiteConnection)
        19 -> allEntries(input as SQLiteConnection)
        20 -> deletedEntriesNewestFirst(input as SQLiteConnection)
        21 -> entryCount(input as SQLiteConnection)
        22 -> activeEntriesOldestFirst(input as SQLiteConnection)
        23 -> deletedEntries(input as SQLiteConnection)
        24 -> deleteTrashedEntries(input as SQLiteConnection)
        // The note counts match exact strings in the completed column, so kinds 25 and 26 together
        // need not equal the notebook row total.
        25 -> pendingNoteCount(input as SQLiteConnection)
        26 -> completedNoteCount(input as SQLiteConnection)
        27 -> paymentMethodNames(input as SQLiteConnection)
        28 -> firstPaymentMethod(input as SQLiteConnection)
        else -> allPaymentMethods(input as SQLiteConnection)
    }

    /**
     * Advances the caller's statement by one step and leaves it open; true means a row is
     * available, false means it has finished.
     */
    private fun stepStatement(statement: SQLiteStatement): Boolean = statement.step()

    /**
     * Reads column 0 of every remaining row as an integer id. The set drops duplicates and keeps
     * first-seen order, so rows 5, 7, 5 yield {5, 7}.
     */
    private fun collectIds(statement: SQLiteStatement): Any? {
        val ids = mutableSetOf<Int>()
        while (statement.step()) {
            // toInt keeps only the low 32 bits of the 64-bit value, so ids must lie in Int range;
            // a NULL column reads as 0 and adds 0 to the set.
            ids.add(statement.getLong(0).toInt())
        }
        // The statement is left positioned after its last row; to reuse it, the caller must reset
        // it.
        return ids
    }

    /**
     * Lists account names once each, sorted ignoring ASCII case. DISTINCT compares with the
     * column's own collation, not NOCASE. Unless the column is declared NOCASE, 'Cash' and 'cash'
     * both appear, next to each other.
     */
    private fun accountNames(connection: SQLiteConnection): List<String?> {
        val statement = connection.prepare("SELECT DISTINCT name FROM accounts ORDER BY name COLLATE NOCASE ASC")
        try {
            val result = mutableListOf<String?>()
            while (statement.step()) {
                // A NULL name is kept as a null element instead of being skipped; in ascending
                // order SQLite sorts NULL first.
                val name: String? = if (statement.isNull(0)) null else statement.getText(0)
                result += name
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * COUNT always yields exactly one row, so an empty table gives a row holding 0. The 0 fallback
     * is reached only if step reports no row.
     */
    private fun accountCount(connection: SQLiteConnection): Int {
        val statement = connection.prepare("SELECT COUNT(_id) FROM accounts")
        // try/finally closes the prepared statement whether step returns or throws; every
        // connection-based method below follows this shape.
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /**
     * Maps every account row to a ValueHolder built from the name, with the _id key written into
     * its count property after construction.
     */
    private fun allAccounts(connection: SQLiteConnection): List<ValueHolder> {
        // The extra spaces in the SQL are insignificant. Because this query has no DISTINCT,
        // repeated names produce one holder each, unlike the name list of kind 3.
        val statement = connection.prepare("SELECT * FROM accounts  ORDER BY name COLLATE NOCASE  ASC")
        try {
            // Column positions are looked up by name once, before the loop, because SELECT * fixes
            // no column order in code. A missing column throws here, before any row is read.
            val pk_idIndex = getColumnIndexOrThrow(statement, "_id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val result = mutableListOf<ValueHolder>()
            while (statement.step()) {
                val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                val record = ValueHolder(name).apply {
                    // The _id is read with getLong and narrowed by toInt; a NULL _id would read as
                    // 0.
                    this.count = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Returns every category whose type equals 'Expense' under the column's collation
     * (case-sensitive by default), ordered by name ignoring ASCII case. Returns an empty list when
     * none match.
     */
    private fun expenseCategories(connection: SQLiteConnection): List<ExpenseRecord> {
        val statement = connection.prepare("SELECT * FROM category WHERE type='Expense' ORDER BY name COLLATE NOCASE  ASC")
        try {
            // The category table's key column is named id, unlike the _id used by accounts and
            // paymentMethod.
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val balanceIndex = getColumnIndexOrThrow(statement, "balance")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val budgetIndex = getColumnIndexOrThrow(statement, "budget")
            val result = mutableListOf<ExpenseRecord>()
            while (statement.step()) {
                val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                // balance and budget are read without a null check, so a NULL in either becomes
                // 0.0 and a missing budget looks the same as a zero budget.
                val balance: Double = statement.getDouble(balanceIndex)
                val image: String? = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex)
                val type: String? = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                val budget: Double = statement.getDouble(budgetIndex)
                // Arguments are positional. image comes before balance here, the reverse of the
                // read order, and the list must follow ExpenseRecord's parameter order.
                val record = ExpenseRecord(name, image, balance, type, budget).apply {
                    // The category key goes into the count property rather than a constructor
                    // argument.
                    this.count = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Same mapping as the Expense list but filtered on 'Income'. The query text differs from kind
     * 13's only in whitespace, so both return the same rows in the same order.
     */
    private fun incomeCategories(connection: SQLiteConnection): List<ExpenseRecord> {
        val statement = connection.prepare("SELECT * FROM category WHERE type='Income' ORDER BY name COLLATE NOCASE  ASC")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val balanceIndex = getColumnIndexOrThrow(statement, "balance")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val budgetIndex = getColumnIndexOrThrow(statement, "budget")
            val result = mutableListOf<ExpenseRecord>()
            while (statement.step()) {
                val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                val balance: Double = statement.getDouble(balanceIndex)
                val image: String? = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex)
                val type: String? = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                val budget: Double = statement.getDouble(budgetIndex)
                val record = ExpenseRecord(name, image, balance, type, budget).apply {
                    this.count = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * COUNT(id) counts only rows whose id is not NULL and whose type is exactly 'Income'.
     */
    private fun incomeCategoryCount(connection: SQLiteConnection): Int {
        val statement = connection.prepare("SELECT COUNT(id) FROM category WHERE type='Income' ")
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /**
     * Returns the Expense category whose name sorts first ignoring case, or null when there is
     * none. Example: names 'bills', 'Auto' and 'cafe' give 'Auto'.
     */
    private fun firstExpenseCategory(connection: SQLiteConnection): ExpenseRecord? {
        val statement = connection.prepare("SELECT * FROM category WHERE type='Expense' Order By name COLLATE NOCASE  ASC LIMIT 1 ")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val balanceIndex = getColumnIndexOrThrow(statement, "balance")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val budgetIndex = getColumnIndexOrThrow(statement, "budget")
            // LIMIT 1 means a single step suffices. Returning from inside try still runs finally,
            // which closes the statement.
            if (statement.step()) {
                val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                val balance = statement.getDouble(balanceIndex)
                val image: String? = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex)
                val type: String? = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                val budget = statement.getDouble(budgetIndex)
                return ExpenseRecord(name, image, balance, type, budget).apply {
                    this.count = statement.getLong(pk_idIndex).toInt()
                }
            }
            return null
        } finally {
            statement.close()
        }
    }

    /**
     * Returns at most one category of any type, as an array. With no ORDER BY, the query does not
     * define which row SQLite picks, and an empty table gives an empty array rather than null.
     */
    private fun firstCategory(connection: SQLiteConnection): Array<ExpenseRecord> {
        val statement = connection.prepare("SELECT * from category LIMIT 1")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val balanceIndex = getColumnIndexOrThrow(statement, "balance")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val budgetIndex = getColumnIndexOrThrow(statement, "budget")
            val result = mutableListOf<ExpenseRecord>()
            // The loop body runs at most once because of LIMIT 1.
            while (statement.step()) {
                val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                val balance: Double = statement.getDouble(balanceIndex)
                val image: String? = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex)
                val type: String? = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                val budget: Double = statement.getDouble(budgetIndex)
                val record = ExpenseRecord(name, image, balance, type, budget).apply {
                    this.count = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            // toTypedArray copies the list into a new array of the same length, 0 or 1 here.
            return result.toTypedArray<ExpenseRecord>()
        } finally {
            statement.close()
        }
    }

    /**
     * Takes names from categories of every type, so a name used under both Income and Expense
     * appears once if the stored values are identical under the column's collation.
     */
    private fun categoryNames(connection: SQLiteConnection): List<String?> {
        val statement = connection.prepare("SELECT DISTINCT name FROM category Order By name COLLATE NOCASE  ASC ")
        try {
            val result = mutableListOf<String?>()
            while (statement.step()) {
                val name: String? = if (statement.isNull(0)) null else statement.getText(0)
                result += name
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Counterpart of kind 8 for 'Expense'. The two counts together leave out categories with any
     * other type or a NULL type.
     */
    private fun expenseCategoryCount(connection: SQLiteConnection): Int {
        val statement = connection.prepare("SELECT COUNT(id) FROM category WHERE type='Expense' ")
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /**
     * Mirrors the first-Expense lookup for type 'Income' and returns null when no Income category
     * exists.
     */
    private fun firstIncomeCategory(connection: SQLiteConnection): ExpenseRecord? {
        val statement = connection.prepare("SELECT * FROM category WHERE type='Income' Order By name COLLATE NOCASE  ASC LIMIT 1 ")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val balanceIndex = getColumnIndexOrThrow(statement, "balance")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val budgetIndex = getColumnIndexOrThrow(statement, "budget")
            if (statement.step()) {
                val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                val balance = statement.getDouble(balanceIndex)
                val image: String? = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex)
                val type: String? = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                val budget = statement.getDouble(budgetIndex)
                return ExpenseRecord(name, image, balance, type, budget).apply {
                    this.count = statement.getLong(pk_idIndex).toInt()
                }
            }
            return null
        } finally {
            statement.close()
        }
    }

    /**
     * The missing space before Order By is still valid SQL, because the closing quote ends the
     * string token.
     */
    private fun incomeCategoriesSorted(connection: SQLiteConnection): List<ExpenseRecord> {
        val statement = connection.prepare("SELECT * FROM category WHERE type='Income'Order By name COLLATE NOCASE  ASC")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val balanceIndex = getColumnIndexOrThrow(statement, "balance")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val budgetIndex = getColumnIndexOrThrow(statement, "budget")
            val result = mutableListOf<ExpenseRecord>()
            while (statement.step()) {
                val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                val balance: Double = statement.getDouble(balanceIndex)
                val image: String? = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex)
                val type: String? = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                val budget: Double = statement.getDouble(budgetIndex)
                val record = ExpenseRecord(name, image, balance, type, budget).apply {
                    this.count = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Returns the same rows and order as kind 6, whose query differs only in whitespace.
     */
    private fun expenseCategoriesSorted(connection: SQLiteConnection): List<ExpenseRecord> {
        val statement = connection.prepare("SELECT * FROM category WHERE type='Expense'Order By name COLLATE NOCASE  ASC")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val balanceIndex = getColumnIndexOrThrow(statement, "balance")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val budgetIndex = getColumnIndexOrThrow(statement, "budget")
            val result = mutableListOf<ExpenseRecord>()
            while (statement.step()) {
                val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                val balance: Double = statement.getDouble(balanceIndex)
                val image: String? = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex)
                val type: String? = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                val budget: Double = statement.getDouble(budgetIndex)
                val record = ExpenseRecord(name, image, balance, type, budget).apply {
                    this.count = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Returns entries that are not soft-deleted, latest date first. A row whose isDeleted is NULL
     * matches neither this query nor the deleted-entry queries, since NULL = 0 is not true.
     */
    private fun activeEntriesNewestFirst(connection: SQLiteConnection): List<EntryRecord> {
        val statement = connection.prepare("SELECT * FROM incomeexpense WHERE isDeleted =0 ORDER BY date DESC")
        try {
            // All sixteen indexes are resolved before stepping. Renaming any of these columns in
            // the table makes the first affected getColumnIndexOrThrow throw.
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val expenseIndex = getColumnIndexOrThrow(statement, "expense")
            val incomeIndex = getColumnIndexOrThrow(statement, "income")
            val notesIndex = getColumnIndexOrThrow(statement, "notes")
            val billIndex = getColumnIndexOrThrow(statement, "bill")
            val categoryIndex = getColumnIndexOrThrow(statement, "category")
            val iconIndex = getColumnIndexOrThrow(statement, "icon")
            val subcategoryIndex = getColumnIndexOrThrow(statement, "subcategory")
            val paymentMethodIndex = getColumnIndexOrThrow(statement, "paymentMethod")
            val reminderIndex = getColumnIndexOrThrow(statement, "reminder")
            val reminderIntervalIndex = getColumnIndexOrThrow(statement, "reminderInterval")
            val reminderEntryDateIndex = getColumnIndexOrThrow(statement, "reminderEntryDate")
            val accountsIndex = getColumnIndexOrThrow(statement, "accounts")
            val isDeletedIndex = getColumnIndexOrThrow(statement, "isDeleted")
            val deletedDateIndex = getColumnIndexOrThrow(statement, "deletedDate")
            val result = mutableListOf<EntryRecord>()
            while (statement.step()) {
                // Numeric columns (date, amounts, reminder, reminderEntryDate, isDeleted,
                // deletedDate) skip the null check and read NULL as 0 or 0.0. Only the text
                // columns keep null.
                val date: Long = statement.getLong(dateIndex)
                val expense: Double = statement.getDouble(expenseIndex)
                val income: Double = statement.getDouble(incomeIndex)
                val notes: String? = if (statement.isNull(notesIndex)) null else statement.getText(notesIndex)
                val bill: String? = if (statement.isNull(billIndex)) null else statement.getText(billIndex)
                val category: String? = if (statement.isNull(categoryIndex)) null else statement.getText(categoryIndex)
                val icon: String? = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex)
                val subcategory: String? = if (statement.isNull(subcategoryIndex)) null else statement.getText(subcategoryIndex)
                val paymentMethod: String? = if (statement.isNull(paymentMethodIndex)) null else statement.getText(paymentMethodIndex)
                val reminder: Long = statement.getLong(reminderIndex)
                val reminderInterval: String? = if (statement.isNull(reminderIntervalIndex)) null else statement.getText(reminderIntervalIndex)
                val reminderEntryDate: Long = statement.getLong(reminderEntryDateIndex)
                val accounts: String? = if (statement.isNull(accountsIndex)) null else statement.getText(accountsIndex)
                val isDeleted: Long = statement.getLong(isDeletedIndex)
                val deletedDate: Long = statement.getLong(deletedDateIndex)
                // EntryRecord takes positional arguments starting expense, income, notes, date,
                // which differs from the read order, where date comes first. Swapping two Long or
                // two Double arguments would still compile and mix the fields.
                val record = EntryRecord(
                    expense,
                    income,
                    notes,
                    date,
                    bill,
                    category,
                    icon,
                    subcategory,
                    paymentMethod,
                    reminder,
                    reminderInterval,
                    reminderEntryDate,
                    accounts,
                    isDeleted,
                    deletedDate
                ).apply {
                    // The primary key is set on id after construction rather than passed to the
                    // constructor.
                    this.id = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Lists soft-deleted entries, most recently deleted first. The order uses deletedDate, not the
     * entry date, and entries with the same deletedDate come back in an order the query does not
     * fix.
     */
    private fun deletedEntriesNewestFirst(connection: SQLiteConnection): List<EntryRecord> {
        val statement = connection.prepare("SELECT * FROM incomeexpense WHERE isDeleted =1 ORDER BY deletedDate DESC ")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val expenseIndex = getColumnIndexOrThrow(statement, "expense")
            val incomeIndex = getColumnIndexOrThrow(statement, "income")
            val notesIndex = getColumnIndexOrThrow(statement, "notes")
            val billIndex = getColumnIndexOrThrow(statement, "bill")
            val categoryIndex = getColumnIndexOrThrow(statement, "category")
            val iconIndex = getColumnIndexOrThrow(statement, "icon")
            val subcategoryIndex = getColumnIndexOrThrow(statement, "subcategory")
            val paymentMethodIndex = getColumnIndexOrThrow(statement, "paymentMethod")
            val reminderIndex = getColumnIndexOrThrow(statement, "reminder")
            val reminderIntervalIndex = getColumnIndexOrThrow(statement, "reminderInterval")
            val reminderEntryDateIndex = getColumnIndexOrThrow(statement, "reminderEntryDate")
            val accountsIndex = getColumnIndexOrThrow(statement, "accounts")
            val isDeletedIndex = getColumnIndexOrThrow(statement, "isDeleted")
            val deletedDateIndex = getColumnIndexOrThrow(statement, "deletedDate")
            val result = mutableListOf<EntryRecord>()
            while (statement.step()) {
                val date: Long = statement.getLong(dateIndex)
                val expense: Double = statement.getDouble(expenseIndex)
                val income: Double = statement.getDouble(incomeIndex)
                val notes: String? = if (statement.isNull(notesIndex)) null else statement.getText(notesIndex)
                val bill: String? = if (statement.isNull(billIndex)) null else statement.getText(billIndex)
                val category: String? = if (statement.isNull(categoryIndex)) null else statement.getText(categoryIndex)
                val icon: String? = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex)
                val subcategory: String? = if (statement.isNull(subcategoryIndex)) null else statement.getText(subcategoryIndex)
                val paymentMethod: String? = if (statement.isNull(paymentMethodIndex)) null else statement.getText(paymentMethodIndex)
                val reminder: Long = statement.getLong(reminderIndex)
                val reminderInterval: String? = if (statement.isNull(reminderIntervalIndex)) null else statement.getText(reminderIntervalIndex)
                val reminderEntryDate: Long = statement.getLong(reminderEntryDateIndex)
                val accounts: String? = if (statement.isNull(accountsIndex)) null else statement.getText(accountsIndex)
                // Given the WHERE clause, every record built here carries isDeleted 1.
                val isDeleted: Long = statement.getLong(isDeletedIndex)
                val deletedDate: Long = statement.getLong(deletedDateIndex)
                val record = EntryRecord(
                    expense,
                    income,
                    notes,
                    date,
                    bill,
                    category,
                    icon,
                    subcategory,
                    paymentMethod,
                    reminder,
                    reminderInterval,
                    reminderEntryDate,
                    accounts,
                    isDeleted,
                    deletedDate
                ).apply {
                    this.id = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Same filter as kind 16, but with the oldest date first; equal dates keep no defined order
     * between calls.
     */
    private fun activeEntriesOldestFirst(connection: SQLiteConnection): List<EntryRecord> {
        val statement = connection.prepare("SELECT * FROM incomeexpense WHERE isDeleted =0 ORDER BY date ASC ")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val expenseIndex = getColumnIndexOrThrow(statement, "expense")
            val incomeIndex = getColumnIndexOrThrow(statement, "income")
            val notesIndex = getColumnIndexOrThrow(statement, "notes")
            val billIndex = getColumnIndexOrThrow(statement, "bill")
            val categoryIndex = getColumnIndexOrThrow(statement, "category")
            val iconIndex = getColumnIndexOrThrow(statement, "icon")
            val subcategoryIndex = getColumnIndexOrThrow(statement, "subcategory")
            val paymentMethodIndex = getColumnIndexOrThrow(statement, "paymentMethod")
            val reminderIndex = getColumnIndexOrThrow(statement, "reminder")
            val reminderIntervalIndex = getColumnIndexOrThrow(statement, "reminderInterval")
            val reminderEntryDateIndex = getColumnIndexOrThrow(statement, "reminderEntryDate")
            val accountsIndex = getColumnIndexOrThrow(statement, "accounts")
            val isDeletedIndex = getColumnIndexOrThrow(statement, "isDeleted")
            val deletedDateIndex = getColumnIndexOrThrow(statement, "deletedDate")
            val result = mutableListOf<EntryRecord>()
            while (statement.step()) {
                val date: Long = statement.getLong(dateIndex)
                val expense: Double = statement.getDouble(expenseIndex)
                val income: Double = statement.getDouble(incomeIndex)
                val notes: String? = if (statement.isNull(notesIndex)) null else statement.getText(notesIndex)
                val bill: String? = if (statement.isNull(billIndex)) null else statement.getText(billIndex)
                val category: String? = if (statement.isNull(categoryIndex)) null else statement.getText(categoryIndex)
                val icon: String? = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex)
                val subcategory: String? = if (statement.isNull(subcategoryIndex)) null else statement.getText(subcategoryIndex)
                val paymentMethod: String? = if (statement.isNull(paymentMethodIndex)) null else statement.getText(paymentMethodIndex)
                val reminder: Long = statement.getLong(reminderIndex)
                val reminderInterval: String? = if (statement.isNull(reminderIntervalIndex)) null else statement.getText(reminderIntervalIndex)
                val reminderEntryDate: Long = statement.getLong(reminderEntryDateIndex)
                val accounts: String? = if (statement.isNull(accountsIndex)) null else statement.getText(accountsIndex)
                val isDeleted: Long = statement.getLong(isDeletedIndex)
                val deletedDate: Long = statement.getLong(deletedDateIndex)
                val record = EntryRecord(
                    expense,
                    income,
                    notes,
                    date,
                    bill,
                    category,
                    icon,
                    subcategory,
                    paymentMethod,
                    reminder,
                    reminderInterval,
                    reminderEntryDate,
                    accounts,
                    isDeleted,
                    deletedDate
                ).apply {
                    this.id = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Returns every entry whatever its isDeleted value, in whatever order SQLite scans the table,
     * since there is no ORDER BY.
     */
    private fun allEntries(connection: SQLiteConnection): List<EntryRecord> {
        val statement = connection.prepare("SELECT * FROM incomeexpense ")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val expenseIndex = getColumnIndexOrThrow(statement, "expense")
            val incomeIndex = getColumnIndexOrThrow(statement, "income")
            val notesIndex = getColumnIndexOrThrow(statement, "notes")
            val billIndex = getColumnIndexOrThrow(statement, "bill")
            val categoryIndex = getColumnIndexOrThrow(statement, "category")
            val iconIndex = getColumnIndexOrThrow(statement, "icon")
            val subcategoryIndex = getColumnIndexOrThrow(statement, "subcategory")
            val paymentMethodIndex = getColumnIndexOrThrow(statement, "paymentMethod")
            val reminderIndex = getColumnIndexOrThrow(statement, "reminder")
            val reminderIntervalIndex = getColumnIndexOrThrow(statement, "reminderInterval")
            val reminderEntryDateIndex = getColumnIndexOrThrow(statement, "reminderEntryDate")
            val accountsIndex = getColumnIndexOrThrow(statement, "accounts")
            val isDeletedIndex = getColumnIndexOrThrow(statement, "isDeleted")
            val deletedDateIndex = getColumnIndexOrThrow(statement, "deletedDate")
            val result = mutableListOf<EntryRecord>()
            while (statement.step()) {
                val date: Long = statement.getLong(dateIndex)
                val expense: Double = statement.getDouble(expenseIndex)
                val income: Double = statement.getDouble(incomeIndex)
                val notes: String? = if (statement.isNull(notesIndex)) null else statement.getText(notesIndex)
                val bill: String? = if (statement.isNull(billIndex)) null else statement.getText(billIndex)
                val category: String? = if (statement.isNull(categoryIndex)) null else statement.getText(categoryIndex)
                val icon: String? = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex)
                val subcategory: String? = if (statement.isNull(subcategoryIndex)) null else statement.getText(subcategoryIndex)
                val paymentMethod: String? = if (statement.isNull(paymentMethodIndex)) null else statement.getText(paymentMethodIndex)
                val reminder: Long = statement.getLong(reminderIndex)
                val reminderInterval: String? = if (statement.isNull(reminderIntervalIndex)) null else statement.getText(reminderIntervalIndex)
                val reminderEntryDate: Long = statement.getLong(reminderEntryDateIndex)
                val accounts: String? = if (statement.isNull(accountsIndex)) null else statement.getText(accountsIndex)
                val isDeleted: Long = statement.getLong(isDeletedIndex)
                val deletedDate: Long = statement.getLong(deletedDateIndex)
                val record = EntryRecord(
                    expense,
                    income,
                    notes,
                    date,
                    bill,
                    category,
                    icon,
                    subcategory,
                    paymentMethod,
                    reminder,
                    reminderInterval,
                    reminderEntryDate,
                    accounts,
                    isDeleted,
                    deletedDate
                ).apply {
                    this.id = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Soft-deleted entries without ordering; kind 20 returns the same set sorted by deletedDate.
     */
    private fun deletedEntries(connection: SQLiteConnection): List<EntryRecord> {
        val statement = connection.prepare("SELECT * FROM incomeexpense WHERE isDeleted =1 ")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "id")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val expenseIndex = getColumnIndexOrThrow(statement, "expense")
            val incomeIndex = getColumnIndexOrThrow(statement, "income")
            val notesIndex = getColumnIndexOrThrow(statement, "notes")
            val billIndex = getColumnIndexOrThrow(statement, "bill")
            val categoryIndex = getColumnIndexOrThrow(statement, "category")
            val iconIndex = getColumnIndexOrThrow(statement, "icon")
            val subcategoryIndex = getColumnIndexOrThrow(statement, "subcategory")
            val paymentMethodIndex = getColumnIndexOrThrow(statement, "paymentMethod")
            val reminderIndex = getColumnIndexOrThrow(statement, "reminder")
            val reminderIntervalIndex = getColumnIndexOrThrow(statement, "reminderInterval")
            val reminderEntryDateIndex = getColumnIndexOrThrow(statement, "reminderEntryDate")
            val accountsIndex = getColumnIndexOrThrow(statement, "accounts")
            val isDeletedIndex = getColumnIndexOrThrow(statement, "isDeleted")
            val deletedDateIndex = getColumnIndexOrThrow(statement, "deletedDate")
            val result = mutableListOf<EntryRecord>()
            while (statement.step()) {
                val date: Long = statement.getLong(dateIndex)
                val expense: Double = statement.getDouble(expenseIndex)
                val income: Double = statement.getDouble(incomeIndex)
                val notes: String? = if (statement.isNull(notesIndex)) null else statement.getText(notesIndex)
                val bill: String? = if (statement.isNull(billIndex)) null else statement.getText(billIndex)
                val category: String? = if (statement.isNull(categoryIndex)) null else statement.getText(categoryIndex)
                val icon: String? = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex)
                val subcategory: String? = if (statement.isNull(subcategoryIndex)) null else statement.getText(subcategoryIndex)
                val paymentMethod: String? = if (statement.isNull(paymentMethodIndex)) null else statement.getText(paymentMethodIndex)
                val reminder: Long = statement.getLong(reminderIndex)
                val reminderInterval: String? = if (statement.isNull(reminderIntervalIndex)) null else statement.getText(reminderIntervalIndex)
                val reminderEntryDate: Long = statement.getLong(reminderEntryDateIndex)
                val accounts: String? = if (statement.isNull(accountsIndex)) null else statement.getText(accountsIndex)
                val isDeleted: Long = statement.getLong(isDeletedIndex)
                val deletedDate: Long = statement.getLong(deletedDateIndex)
                val record = EntryRecord(
                    expense,
                    income,
                    notes,
                    date,
                    bill,
                    category,
                    icon,
                    subcategory,
                    paymentMethod,
                    reminder,
                    reminderInterval,
                    reminderEntryDate,
                    accounts,
                    isDeleted,
                    deletedDate
                ).apply {
                    this.id = statement.getLong(pk_idIndex).toInt()
                }
                result += record
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Groups entries that are not soft-deleted by their accounts text and counts each group,
     * largest count first. Entries with a NULL account form one group whose name is null. Example:
     * three entries on 'Cash' and one on 'Bank' give ('Cash', 3.0) then ('Bank', 1.0).
     */
    private fun accountTransactionCounts(connection: SQLiteConnection): List<NamedAmount2> {
        val statement = connection.prepare("SELECT accounts as name,COUNT(id) as transaction_number FROM incomeexpense WHERE isDeleted =0 GROUP BY name ORDER BY transaction_number DESC ")
        try {
            val result = mutableListOf<NamedAmount2>()
            while (statement.step()) {
                val name: String? = if (statement.isNull(0)) null else statement.getText(0)
                // The integer COUNT is read with getDouble to fit NamedAmount2's Double argument,
                // so 3 becomes 3.0.
                val transaction_number: Double = statement.getDouble(1)
                result += NamedAmount2(name, transaction_number)
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Removes every row of incomeexpense, soft-deleted or not, and returns how many rows were
     * removed.
     */
    private fun deleteAllEntries(connection: SQLiteConnection): Any? {
        val statement = connection.prepare("DELETE FROM incomeexpense ")
        try {
            // One step runs the DELETE. Its boolean result is ignored, because a DELETE yields no
            // rows.
            statement.step()
            // getTotalChangedRows runs on the same connection before finally closes the statement, because the
            // return value is computed first.
            return getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }

    /**
     * Counts all entries, including soft-deleted ones, unlike the active lists, which exclude
     * them.
     */
    private fun entryCount(param1: SQLiteConnection): Int {
        val statement = param1.prepare("SELECT COUNT(id) FROM incomeexpense")
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /**
     * Permanently removes only the soft-deleted entries. The returned count equals the length of
     * kind 23's list if that list was read just before on the same connection with no write in
     * between.
     */
    private fun deleteTrashedEntries(connection: SQLiteConnection): Any? {
        val statement = connection.prepare("DELETE  FROM incomeexpense WHERE isDeleted =1 ")
        try {
            statement.step()
            return getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }

    /**
     * Counts notebook rows whose completed column holds exactly 'pending'. Other spellings and
     * NULL are counted by neither this query nor the 'completed' count.
     */
    private fun pendingNoteCount(param1: SQLiteConnection): Int {
        val statement = param1.prepare("SELECT COUNT(id) FROM notebook WHERE completed='pending' ")
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    private fun completedNoteCount(param1: SQLiteConnection): Int {
        val statement = param1.prepare("SELECT COUNT(id) FROM notebook WHERE completed='completed' ")
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /**
     * Unlike the account and category name lists, this query has no DISTINCT, so a repeated
     * payment method name appears once per row.
     */
    private fun paymentMethodNames(param1: SQLiteConnection): List<String?> {
        val statement = param1.prepare("SELECT name FROM paymentMethod ORDER BY name COLLATE NOCASE ASC")
        try {
            val _result = mutableListOf<String?>()
            while (statement.step()) {
                // The temporaries only route a nullable text value into the list; a NULL name is
                // kept as a null element.
                val _tmp: String?
                if (statement.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = statement.getText(0)
                }
                val _item: String? = _tmp
                _result += _item
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Returns the payment method whose name sorts first ignoring case, or null for an empty table.
     * Its key column is _id, as in accounts, not id as in category.
     */
    private fun firstPaymentMethod(param1: SQLiteConnection): LabelItem? {
        val statement = param1.prepare("SELECT * FROM paymentMethod Order By name COLLATE NOCASE  ASC LIMIT 1 ")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "_id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val _result: LabelItem?
            if (statement.step()) {
                val _tmpName: String?
                if (statement.isNull(nameIndex)) {
                    _tmpName = null
                } else {
                    _tmpName = statement.getText(nameIndex)
                }
                val _tmp = LabelItem(_tmpName)
                // The id is assigned after construction, because LabelItem is built from the name
                // alone.
                _tmp.id = statement.getLong(pk_idIndex).toInt()
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Full list of payment methods as LabelItem objects, ordered like kind 27's names. Position i
     * here matches position i there only when no two names tie ignoring case, since the queries
     * fix no order among ties.
     */
    private fun allPaymentMethods(param1: SQLiteConnection): List<LabelItem> {
        val statement = param1.prepare("SELECT * FROM paymentMethod  ORDER BY name COLLATE NOCASE  ASC")
        try {
            val pk_idIndex = getColumnIndexOrThrow(statement, "_id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val _result = mutableListOf<LabelItem>()
            while (statement.step()) {
                val _tmpName: String?
                if (statement.isNull(nameIndex)) {
                    _tmpName = null
                } else {
                    _tmpName = statement.getText(nameIndex)
                }
                val _item = LabelItem(_tmpName)
                // A NULL _id reads as 0 through getLong, so such a row would get id 0.
                _item.id = statement.getLong(pk_idIndex).toInt()
                _result += _item
            }
            return _result
        } finally {
            statement.close()
        }
    }
}
