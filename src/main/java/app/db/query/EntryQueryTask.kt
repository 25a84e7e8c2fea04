/*
 * Turns filter records from three view models into database-backed LiveData, or does one of two
 * small non-query jobs. It does this behind a single function object whose integer mode picks the
 * body. For modes 4, 5 and 6 the input is cast to a record, the target to the matching view model,
 * and that view model's repository plus the record's filters are packed into a callable. The
 * callable is submitted to EntryRoomDatabase.executor, and the calling thread blocks on the future
 * until it yields a LiveData, or null when the wait is interrupted or the callable throws. Date
 * bounds arrive as "yyyy-MM-dd HH:mm:ss" text and are parsed to local-zone epoch milliseconds
 * first, with unparsable text becoming 0. Filters are tested in a fixed order, and the first one
 * found set picks the callable, sometimes together with categories and accounts; mode 10 pushes
 * the input into a MediatorLiveData, and every other mode renders the input as text.
 */
package app.db.query

import androidx.lifecycle.LiveData
import app.ui2.CallableTask
import app.ui2.EntryInsertRecord
import app.ui2.EntryQueryCallable
import app.ui2.EntryRangeCallable
import app.ui2.EntryViewModel2
import app.ui2.ExpenseQueryCallable
import app.ui2.IncomeExpenseQuery
import app.ui2.IncomeExpenseQueryTask
import app.ui2.NotebookQueryCallable
import app.ui2.QueryCallable
import app.ui2.QueryCallable2
import app.ui2.QueryCallable3
import app.ui2.ReportQueryCallable
import app.ui2.ReportQueryCallable2
import app.ui2.ReportQueryTask
import data.ReportRecord
import app.ui2.NoteBookViewModel
import data.SummaryRecord
import app.ui2.SummaryViewModel
import app.ui2.TransactionDaoCall
import app.ui2.TransactionQuery
import app.ui2.TransactionQuery2
import app.ui2.TransactionQuery5
import app.ui2.TransactionQueryCallable
import app.ui2.TransactionQueryTask
import app.ui2.TransactionQueryTask2
import app.ui2.AllTransactionsTask
import app.ui2.ViewModelFactoryHelper
import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import androidx.lifecycle.MediatorLiveData
import app.dispatch.DispatchListener
import app.format.FormatUtils
import androidx.room.util.appendPlaceholders

/** Shared function object: [mode] selects which body [invoke] runs against [target]. */
class EntryQueryTask(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : (Any?) -> Any? {

    /** Runs a repository query on the database executor and hands back its LiveData; null if it fails. */
    private fun live(task: Callable<*>): Any? = try {
        // Blocks the caller until the executor has run the callable. The result is cast, not
        // checked, so a callable that returns something other than a LiveData or null fails here
        // with a ClassCastException, which neither catch below handles and which therefore reaches
        // the caller.
        EntryRoomDatabase.executor.submit(task).get() as LiveData<*>?
    } catch (e: InterruptedException) {
        // An interrupt while waiting ends the wait and gives null. The future is not cancelled, so
        // the callable may still run on the executor afterwards; its result is simply never read.
        e.printStackTrace()
        null
    } catch (e: ExecutionException) {
        // ExecutionException wraps whatever the callable threw. Any error raised inside the
        // repository query therefore shows up only as a printed stack trace and a null result, and
        // never as an exception thrown to the code that invoked this object.
        e.printStackTrace()
        null
    }

    /** "yyyy-MM-dd HH:mm:ss" text to millis in the default zone; text that does not parse gives 0. */
    private fun millis(text: String?): Long = try {
        // A new formatter is built on each call, so no formatter state is shared between threads
        // calling this at once. Parsing is lenient by default and stops after the pattern, so
        // extra characters after the seconds are ignored, while text that lacks a field such as
        // the seconds throws ParseException. The result is in the device's default zone, so the
        // same text gives different millisecond values on devices set to different zones. The
        // caller must pass non-null text; in this class millis is called only after a null check
        // on both bounds.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text)?.time ?: 0
    } catch (e: ParseException) {
        // Parse failure is swallowed: the bound handed to the query becomes 0 millis, the epoch,
        // rather than stopping the query. A mistyped start therefore reaches back to the epoch
        // instead of producing an error.
        e.printStackTrace()
        0
    }

    /** Picks the entry query matching the record's filters and sort order; null when none matches. */
    private fun queryEntries(input: Any?): Any? {
        // These casts are unchecked preconditions. Mode 5 must receive an EntryInsertRecord and be
        // built with an EntryViewModel2 target; otherwise a ClassCastException leaves this method
        // before anything is submitted to the executor.
        val record = input as EntryInsertRecord
        val viewModel = target as EntryViewModel2
        val searchText = record.searchText
        val repository = viewModel.repository
        val startText = record.startDate
        val endText = record.endDate
        val nameFilter = record.nameFilter
        val descriptionFilter = record.descriptionFilter
        val sortOrder = record.sortOrder
        // Accounts are passed as they stand, null or not, to every query this method builds. The
        // only place their count is read is the inline expense query further down, where a null
        // list counts as one.
        val accounts = record.accounts

        // There are three top-level paths: no search text, which runs the full filter tree; search
        // text with both a start and an end; and search text with at least one date missing. Only
        // the first path reads selected items, categories, the two flags and the excluded
        // categories, so those filters have no effect once search text is set.
        if (searchText == null) {
            val selectedItems = record.selectedItems
            val categories = record.categories
            val expenseOnly = record.expenseOnly
            val incomeOnly = record.incomeOnly
            val excludedCategories = record.excludedCategories

            // Without start text the end text is not used on this path, so an end date given alone
            // does not limit the results.
            if (startText == null) {
                // Only three sort orders have branches. Any other value, including null, matches
                // nothing, the when ends without returning, and the method falls through to the
                // final return null.
                when (sortOrder) {
                    "date_descending" -> {
                        // The precedence in this tree is: name filter, description filter,
                        // selected items, income flag, expense flag, categories, then the
                        // unfiltered query. Each branch returns, so a record with both a name and
                        // a description filter is queried by name alone, and the description is
                        // dropped.
                        if (nameFilter != null) {
                            // Categories join the name-filtered query only when they are present.
                            // With null categories the fall-through just below builds the name
                            // query from name and accounts alone.
                            if (categories != null) {
                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    IncomeExpenseQuery(repository, nameFilter, categories, accounts, 14)
                                )
                                // This is the same wait-and-cast pattern that live() wraps. It
                                // blocks on the future, casts the result to LiveData, and returns
                                // null after printing the trace on interruption or on a failure
                                // inside the callable. Each copy below behaves identically and
                                // differs only in the callable that is submitted.
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            }
                            // Reached when the name filter is set but categories are null. The
                            // trailing integer is handed to the callable unchanged, and this
                            // method attaches no meaning of its own to it.
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                TransactionQueryTask(repository, nameFilter, accounts, 11)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        // The description filter is consulted only when no name filter is set,
                        // because every path inside the name branch above returns before control
                        // can get here.
                        if (descriptionFilter != null) {
                            if (categories != null) {
                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    IncomeExpenseQuery(repository, descriptionFilter, categories, accounts, 3)
                                )
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            }
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                TransactionQueryTask(repository, descriptionFilter, accounts, 9)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        // Selected items take effect only when neither text filter is set. As with
                        // the text filters, categories are added to the query when present and
                        // left out otherwise.
                        if (selectedItems != null) {
                            if (categories != null) {
                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    EntryQueryCallable(repository, selectedItems, categories, accounts, 5)
                                )
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            }
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                QueryCallable2(repository, selectedItems, accounts, 1)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        // Both flags are compared with exactly 1, so 0, null or any other number
                        // counts as off. When both flags are 1, this income branch runs first and
                        // the expense branch is never reached.
                        if (incomeOnly == 1) {
                            // The flag branches pass excludedCategories, not categories. Once
                            // either flag is on, the categories list plays no part in the query.
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                ExpenseQueryCallable(repository, excludedCategories, accounts, 11)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        // Reached only when incomeOnly is not 1. It takes the same constructor
                        // shape as the income branch and differs only in its trailing integer.
                        if (expenseOnly == 1) {
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                ExpenseQueryCallable(repository, excludedCategories, accounts, 15)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        // Categories alone are used only after both flags were found off. The
                        // categories list goes into the same constructor slot that the flag
                        // branches fill with excluded categories.
                        if (categories != null) {
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                ExpenseQueryCallable(repository, categories, accounts, 23)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        // This is the fallback when no filter is set: only accounts narrow the
                        // result.
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            TransactionQuery(repository, accounts, 8)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }

                    "category_ascending" -> {
                        // Category ascending ignores every filter on this path except accounts. A
                        // record with a name filter and this sort order therefore gets the same
                        // query as one without the filter.
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            TransactionQuery(repository, accounts, 16)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }

                    "date_ascending" -> {
                        // This mirrors the descending tree branch for branch, with different
                        // trailing integers. One difference is that selected items without
                        // categories go to ExpenseQueryCallable here rather than to
                        // QueryCallable2.
                        if (nameFilter != null) {
                            if (categories != null) {
                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    IncomeExpenseQuery(repository, nameFilter, categories, accounts, 13)
                                )
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            }
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                TransactionQueryTask(repository, nameFilter, accounts, 2)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        if (descriptionFilter != null) {
                            if (categories != null) {
                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    IncomeExpenseQuery(repository, descriptionFilter, categories, accounts, 9)
                                )
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            }
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                TransactionQueryTask(repository, descriptionFilter, accounts, 5)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        if (selectedItems != null) {
                            if (categories != null) {
                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    EntryQueryCallable(repository, selectedItems, categories, accounts, 0)
                                )
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            }
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                ExpenseQueryCallable(repository, selectedItems, accounts, 17)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        // This goes through the live() helper, which yields the same result as the
                        // spelled-out future blocks around it: a LiveData, or null on interruption
                        // or failure.
                        if (incomeOnly == 1) {
                            return live(ExpenseQueryCallable(repository, excludedCategories, accounts, 3))
                        }
                        if (expenseOnly == 1) {
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                ExpenseQueryCallable(repository, excludedCategories, accounts, 10)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        if (categories != null) {
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                ExpenseQueryCallable(repository, categories, accounts, 2)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        // This is the ascending fallback: accounts only, with the same constructor
                        // as the descending fallback and a different trailing integer.
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            TransactionQuery(repository, accounts, 9)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }
                }
            } else {
                // Start text is non-null here, but end text may still be null. Each branch below
                // builds its own formatter and parses both bounds before submitting its callable.
                when (sortOrder) {
                    "date_descending" -> {
                        if (nameFilter != null) {
                            if (categories != null) {
                                // Every dated branch repeats this formatter-and-parse block
                                // unchanged. The blocks differ only in the callable, the order of
                                // its arguments and the trailing integer, so a change to date
                                // handling has to be made in each copy.
                                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                var startDate: Date? = null
                                var endDate: Date? = null

                                try {
                                    // Start is parsed first inside the same try. If it throws, the
                                    // end parse is skipped and both dates stay null, giving bounds
                                    // of 0 and 0. If start parses and end fails, start keeps its
                                    // value and only the end bound becomes 0.
                                    startDate = dateFormat.parse(startText)
                                    // Only this branch guards the end text with a null check. Here
                                    // a missing end date gives an end bound of 0 instead of a
                                    // parse attempt.
                                    endDate = endText?.let { dateFormat.parse(it) }
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }

                                // Worked case: a start text without its seconds field throws
                                // ParseException at the start parse. startDate stays null and
                                // gives 0, and endDate, never parsed, also gives 0, so the
                                // callable receives the range 0 to 0.
                                val startMillis: Long = startDate?.time ?: 0
                                val endMillis: Long = endDate?.time ?: 0

                                // IncomeExpenseQueryTask takes the range first, then the text
                                // filter, categories and accounts. Argument order differs between
                                // callables, so a new branch should follow the constructor order
                                // of a neighbour that submits the same class.
                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    IncomeExpenseQueryTask(
                                        repository,
                                        startMillis,
                                        endMillis,
                                        nameFilter,
                                        categories,
                                        record.accounts,
                                        8
                                    )
                                )
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            }

                            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                            var startDate: Date? = null
                            var endDate: Date? = null

                            try {
                                startDate = dateFormat.parse(startText)
                                endDate = dateFormat.parse(endText)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                            val startMillis: Long = startDate?.time ?: 0
                            val endMillis: Long = endDate?.time ?: 0

                            // In this dated path TransactionQueryCallable receives range, text
                            // filter, accounts and an integer. Mode 6 calls it with another
                            // argument shape: title, range and keyword, with no integer.
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                TransactionQueryCallable(
                                    repository,
                                    startMillis,
                                    endMillis,
                                    nameFilter,
                                    record.accounts,
                                    11
                                )
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }

                        if (descriptionFilter != null) {
                            if (categories != null) {
                                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                var startDate: Date? = null
                                var endDate: Date? = null

                                try {
                                    startDate = dateFormat.parse(startText)
                                    endDate = dateFormat.parse(endText)
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }

                                val startMillis: Long = startDate?.time ?: 0
                                val endMillis: Long = endDate?.time ?: 0

                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    IncomeExpenseQueryTask(
                                        repository,
                                        startMillis,
                                        endMillis,
                                        descriptionFilter,
                                        categories,
                                        record.accounts,
                                        6
                                    )
                                )
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            }

                            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                            var startDate: Date? = null
                            var endDate: Date? = null

                            try {
                                startDate = dateFormat.parse(startText)
                                endDate = dateFormat.parse(endText)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                            val startMillis: Long = startDate?.time ?: 0
                            val endMillis: Long = endDate?.time ?: 0

                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                TransactionQueryCallable(
                                    repository,
                                    startMillis,
                                    endMillis,
                                    descriptionFilter,
                                    record.accounts,
                                    7
                                )
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }

                        if (selectedItems != null) {
                            if (categories != null) {
                                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                var startDate: Date? = null
                                var endDate: Date? = null

                                try {
                                    startDate = dateFormat.parse(startText)
                                    endDate = dateFormat.parse(endText)
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }

                                val startMillis: Long = startDate?.time ?: 0
                                val endMillis: Long = endDate?.time ?: 0

                                // TransactionQuery2 takes the two lists and accounts before the
                                // range, which is the reverse of the range-first order used by
                                // IncomeExpenseQueryTask above.
                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    TransactionQuery2(
                                        repository,
                                        selectedItems,
                                        categories,
                                        record.accounts,
                                        startMillis,
                                        endMillis,
                                        0
                                    )
                                )
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            }

                            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                            var startDate: Date? = null
                            var endDate: Date? = null

                            try {
                                startDate = dateFormat.parse(startText)
                                endDate = dateFormat.parse(endText)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                            val startMillis: Long = startDate?.time ?: 0
                            val endMillis: Long = endDate?.time ?: 0

                            // Here ReportQueryTask gets selected items, accounts and then the
                            // range. In the income, expense and categories branches it is called
                            // range first, then a list and accounts, so the class is used with two
                            // different argument orders.
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                ReportQueryTask(
                                    repository,
                                    selectedItems,
                                    accounts,
                                    startMillis,
                                    endMillis,
                                    10
                                )
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }

                        // The income flag follows the same rule as on the undated path: it must be
                        // exactly 1, and it is checked before the expense flag.
                        if (incomeOnly == 1) {
                            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                            var startDate: Date? = null
                            var endDate: Date? = null

                            try {
                                startDate = dateFormat.parse(startText)
                                endDate = dateFormat.parse(endText)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                            val startMillis: Long = startDate?.time ?: 0
                            val endMillis: Long = endDate?.time ?: 0

                            // The range-first form of ReportQueryTask carries the excluded
                            // categories; it is the same shape that the categories branch below
                            // fills with categories.
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                ReportQueryTask(
                                    repository,
                                    startMillis,
                                    endMillis,
                                    excludedCategories,
                                    accounts,
                                    13
                                )
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }

                        // In this sort order the expense-only branch is the only one that does not
                        // use the executor. It builds its SQL here and returns a LiveData at once,
                        // so nothing blocks on a future.
                        if (expenseOnly == 1) {
                            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                            var startDate: Date? = null
                            var endDate: Date? = null

                            try {
                                startDate = dateFormat.parse(startText)
                                endDate = dateFormat.parse(endText)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                            val startMillis: Long = startDate?.time ?: 0
                            val endMillis: Long = endDate?.time ?: 0

                            // Expenses in the range, outside the excluded categories, for the chosen accounts
                            val dao = repository.target as ViewModelFactoryHelper
                            // The statement opens with fixed conditions: a positive expense, a
                            // date between the two bound parameters, and the start of the
                            // excluded-categories list.
                            val builder = FormatUtils.startBuilder(
                                dao,
                                "SELECT * FROM incomeexpense WHERE expense>0  AND (date BETWEEN  ? AND ?)  AND category NOT IN ("
                            )
                            // A null list still counts as one, so exactly one placeholder is
                            // written. The same count goes to TransactionQuery5, which lets the
                            // number of values it binds match the placeholders. Example: three
                            // excluded categories give "?,?,?", and null gives "?".
                            val excludedCount = if (excludedCategories == null) 1 else excludedCategories.size
                            appendPlaceholders(builder, excludedCount)
                            // The builder now ends inside the accounts list. appendLineWithIndent
                            // receives the account count, 1 for a null list, together with the
                            // closing text that filters out deleted rows and orders by date
                            // descending.
                            val accountsPart = builder.append(") AND accounts IN (")
                            val query = FormatUtils.appendLineWithIndent(
                                if (accounts == null) 1 else accounts.size,
                                ")  AND isDeleted =0 ORDER BY date DESC",
                                accountsPart
                            )

                            // Room's InvalidationTracker.createLiveData returns a LiveData that
                            // runs the callable while it is observed and runs it again whenever
                            // the incomeexpense table is reported changed; false means the
                            // callable is not wrapped in a transaction. Parameter count example: 2
                            // range bounds, 2 excluded categories and 3 accounts give 7 bound
                            // values.
                            return (dao.store as EntryRoomDatabase_Impl).invalidationTracker.createLiveData(
                                arrayOf("incomeexpense"), false,
                                TransactionQuery5(query, startMillis, endMillis, excludedCategories, excludedCount, accounts, 22)
                            )
                        }

                        // The categories branch is reached only when both flags are off. It uses
                        // the range-first ReportQueryTask form, with categories in the list slot.
                        if (categories != null) {
                            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                            var startDate: Date? = null
                            var endDate: Date? = null

                            try {
                                startDate = dateFormat.parse(startText)
                                endDate = dateFormat.parse(endText)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                            val startMillis: Long = startDate?.time ?: 0
                            val endMillis: Long = endDate?.time ?: 0

                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                ReportQueryTask(
                                    repository,
                                    startMillis,
                                    endMillis,
                                    categories,
                                    accounts,
                                    7
                                )
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }

                        // This is the dated fallback with no filters set: range and accounts only,
                        // through ReportQueryCallable.
                        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                        var startDate: Date? = null
                        var endDate: Date? = null

                        try {
                            startDate = dateFormat.parse(startText)
                            endDate = dateFormat.parse(endText)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        val startMillis: Long = startDate?.time ?: 0
                        val endMillis: Long = endDate?.time ?: 0

                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            ReportQueryCallable(
                                repository,
                                startMillis,
                                endMillis,
                                accounts,
                                1
                            )
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }

                    "category_ascending" -> {
                        // Category ascending on the dated path ignores every filter except range
                        // and accounts, matching the undated category branch, which ignores
                        // filters too.
                        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                        var startDate: Date? = null
                        var endDate: Date? = null

                        try {
                            startDate = dateFormat.parse(startText)
                            endDate = dateFormat.parse(endText)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        val startMillis: Long = startDate?.time ?: 0
                        val endMillis: Long = endDate?.time ?: 0

                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            ReportQueryCallable(
                                repository,
                                startMillis,
                                endMillis,
                                record.accounts,
                                14
                            )
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }

                    "date_ascending" -> {
                        // This tree uses else branches instead of early returns, but the
                        // precedence is the same: name, description, selected items, income flag,
                        // expense flag, categories, none.
                        if (nameFilter != null) {
                            if (categories != null) {
                                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                var startDate: Date? = null
                                var endDate: Date? = null

                                try {
                                    startDate = dateFormat.parse(startText)
                                    endDate = dateFormat.parse(endText)
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }

                                val startMillis: Long = startDate?.time ?: 0
                                val endMillis: Long = endDate?.time ?: 0

                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    IncomeExpenseQueryTask(
                                        repository,
                                        startMillis,
                                        endMillis,
                                        nameFilter,
                                        categories,
                                        record.accounts,
                                        13
                                    )
                                )
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            } else {
                                // A name filter without categories still takes the range and
                                // accounts. Unlike the descending tree, an end text of null is not
                                // guarded here before the parse.
                                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                var startDate: Date? = null
                                var endDate: Date? = null

                                try {
                                    startDate = dateFormat.parse(startText)
                                    endDate = dateFormat.parse(endText)
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }

                                val startMillis: Long = startDate?.time ?: 0
                                val endMillis: Long = endDate?.time ?: 0

                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                    TransactionQueryCallable(
                                        repository,
                                        startMillis,
                                        endMillis,
                                        nameFilter,
                                        record.accounts,
                                        16
                                    )
                                )
                                try {
                                    return future.get() as LiveData<*>?
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                    return null
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    return null
                                }
                            }
                        } else {
                            if (descriptionFilter != null) {
                                if (categories != null) {
                                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                    var startDate: Date? = null
                                    var endDate: Date? = null

                                    try {
                                        startDate = dateFormat.parse(startText)
                                        endDate = dateFormat.parse(endText)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                    }

                                    val startMillis: Long = startDate?.time ?: 0
                                    val endMillis: Long = endDate?.time ?: 0

                                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                                        IncomeExpenseQueryTask(
                                            repository,
                                            startMillis,
                                            endMillis,
                                            descriptionFilter,
                                            categories,
                                            record.accounts,
                                            15
                                        )
                                    )
                                    try {
                                        return future.get() as LiveData<*>?
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                        return null
                                    } catch (e: ExecutionException) {
                                        e.printStackTrace()
                                        return null
                                    }
                                } else {
                                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                    var startDate: Date? = null
                                    var endDate: Date? = null

                                    try {
                                        startDate = dateFormat.parse(startText)
                                        endDate = dateFormat.parse(endText)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                    }

                                    val startMillis: Long = startDate?.time ?: 0
                                    val endMillis: Long = endDate?.time ?: 0

                                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                                        TransactionQueryCallable(
                                            repository,
                                            startMillis,
                                            endMillis,
                                            descriptionFilter,
                                            record.accounts,
                                            1
                                        )
                                    )
                                    try {
                                        return future.get() as LiveData<*>?
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                        return null
                                    } catch (e: ExecutionException) {
                                        e.printStackTrace()
                                        return null
                                    }
                                }
                            } else {
                                // Selected items are reached only when both text filters are null;
                                // categories decide whether TransactionQuery2 or ReportQueryTask
                                // is used.
                                if (selectedItems != null) {
                                    if (categories != null) {
                                        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                        var startDate: Date? = null
                                        var endDate: Date? = null

                                        try {
                                            startDate = dateFormat.parse(startText)
                                            endDate = dateFormat.parse(endText)
                                        } catch (e: ParseException) {
                                            e.printStackTrace()
                                        }

                                        val startMillis: Long = startDate?.time ?: 0
                                        val endMillis: Long = endDate?.time ?: 0

                                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                                            TransactionQuery2(
                                                repository,
                                                selectedItems,
                                                categories,
                                                record.accounts,
                                                startMillis,
                                                endMillis,
                                                5
                                            )
                                        )
                                        try {
                                            return future.get() as LiveData<*>?
                                        } catch (e: InterruptedException) {
                                            e.printStackTrace()
                                            return null
                                        } catch (e: ExecutionException) {
                                            e.printStackTrace()
                                            return null
                                        }
                                    } else {
                                        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                        var startDate: Date? = null
                                        var endDate: Date? = null

                                        try {
                                            startDate = dateFormat.parse(startText)
                                            endDate = dateFormat.parse(endText)
                                        } catch (e: ParseException) {
                                            e.printStackTrace()
                                        }

                                        val startMillis: Long = startDate?.time ?: 0
                                        val endMillis: Long = endDate?.time ?: 0

                                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                                            ReportQueryTask(
                                                repository,
                                                selectedItems,
                                                record.accounts,
                                                startMillis,
                                                endMillis,
                                                6
                                            )
                                        )
                                        try {
                                            return future.get() as LiveData<*>?
                                        } catch (e: InterruptedException) {
                                            e.printStackTrace()
                                            return null
                                        } catch (e: ExecutionException) {
                                            e.printStackTrace()
                                            return null
                                        }
                                    }
                                } else {
                                    // Reading record.excludedCategories and record.accounts here
                                    // gives the same values as the locals read at the top of the
                                    // method.
                                    if (incomeOnly == 1) {
                                        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                        var startDate: Date? = null
                                        var endDate: Date? = null

                                        try {
                                            startDate = dateFormat.parse(startText)
                                            endDate = dateFormat.parse(endText)
                                        } catch (e: ParseException) {
                                            e.printStackTrace()
                                        }

                                        val startMillis: Long = startDate?.time ?: 0
                                        val endMillis: Long = endDate?.time ?: 0

                                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                                            ReportQueryTask(
                                                repository,
                                                startMillis,
                                                endMillis,
                                                record.excludedCategories,
                                                record.accounts,
                                                17
                                            )
                                        )
                                        try {
                                            return future.get() as LiveData<*>?
                                        } catch (e: InterruptedException) {
                                            e.printStackTrace()
                                            return null
                                        } catch (e: ExecutionException) {
                                            e.printStackTrace()
                                            return null
                                        }
                                    } else {
                                        if (expenseOnly == 1) {
                                            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                            var startDate: Date? = null
                                            var endDate: Date? = null

                                            try {
                                                startDate = dateFormat.parse(startText)
                                                endDate = dateFormat.parse(endText)
                                            } catch (e: ParseException) {
                                                e.printStackTrace()
                                            }

                                            val startMillis: Long = startDate?.time ?: 0
                                            val endMillis: Long = endDate?.time ?: 0

                                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                                ReportQueryTask(
                                                    repository,
                                                    startMillis,
                                                    endMillis,
                                                    record.excludedCategories,
                                                    record.accounts,
                                                    3
                                                )
                                            )
                                            try {
                                                return future.get() as LiveData<*>?
                                            } catch (e: InterruptedException) {
                                                e.printStackTrace()
                                                return null
                                            } catch (e: ExecutionException) {
                                                e.printStackTrace()
                                                return null
                                            }
                                        } else {
                                            // This is the last filter test on the ascending dated
                                            // path; without categories the query falls to range
                                            // and accounts only.
                                            if (categories != null) {
                                                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                                var startDate: Date? = null
                                                var endDate: Date? = null

                                                try {
                                                    startDate = dateFormat.parse(startText)
                                                    endDate = dateFormat.parse(endText)
                                                } catch (e: ParseException) {
                                                    e.printStackTrace()
                                                }

                                                val startMillis: Long = startDate?.time ?: 0
                                                val endMillis: Long = endDate?.time ?: 0

                                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                                    ReportQueryTask(
                                                        repository,
                                                        startMillis,
                                                        endMillis,
                                                        categories,
                                                        record.accounts,
                                                        14
                                                    )
                                                )
                                                try {
                                                    return future.get() as LiveData<*>?
                                                } catch (e: InterruptedException) {
                                                    e.printStackTrace()
                                                    return null
                                                } catch (e: ExecutionException) {
                                                    e.printStackTrace()
                                                    return null
                                                }
                                            } else {
                                                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                                var startDate: Date? = null
                                                var endDate: Date? = null

                                                try {
                                                    startDate = dateFormat.parse(startText)
                                                    endDate = dateFormat.parse(endText)
                                                } catch (e: ParseException) {
                                                    e.printStackTrace()
                                                }

                                                val startMillis: Long = startDate?.time ?: 0
                                                val endMillis: Long = endDate?.time ?: 0

                                                val future: Future<*> = EntryRoomDatabase.executor.submit(
                                                    ReportQueryCallable(
                                                        repository,
                                                        startMillis,
                                                        endMillis,
                                                        record.accounts,
                                                        16
                                                    )
                                                )
                                                try {
                                                    return future.get() as LiveData<*>?
                                                } catch (e: InterruptedException) {
                                                    e.printStackTrace()
                                                    return null
                                                } catch (e: ExecutionException) {
                                                    e.printStackTrace()
                                                    return null
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (startText != null && endText != null) {
            // Searching with a full range supports only the two date orders. Category ascending
            // has no branch here and returns null from the end of the method.
            if (sortOrder == "date_descending") {
                if (nameFilter != null) {
                    // Each millis call builds its own formatter, so the two bounds are parsed
                    // independently. A bad end text gives 0 for the end alone, while a good start
                    // keeps its value.
                    return live(ReportQueryCallable2(repository, millis(startText), millis(endText), searchText, nameFilter, accounts, 5))
                }
                if (descriptionFilter != null) {
                    return live(ReportQueryCallable2(repository, millis(startText), millis(endText), searchText, descriptionFilter, accounts, 9))
                }
                // Without a name or description filter the ranged search uses search text and
                // accounts only.
                return live(TransactionQueryCallable(repository, millis(startText), millis(endText), searchText, accounts, 13))
            }
            if (sortOrder == "date_ascending") {
                if (nameFilter != null) {
                    return live(ReportQueryCallable2(repository, millis(startText), millis(endText), searchText, nameFilter, accounts, 8))
                }
                if (descriptionFilter != null) {
                    return live(ReportQueryCallable2(repository, millis(startText), millis(endText), searchText, descriptionFilter, accounts, 3))
                }
                return live(TransactionQueryCallable(repository, millis(startText), millis(endText), searchText, accounts, 3))
            }
        } else {
            // Reached when search text is set but the start or end text is null. Any single date
            // that is present is ignored, and the search runs over all dates.
            if (sortOrder == "date_descending") {
                if (nameFilter != null) {
                    return live(TransactionQueryTask2(repository, searchText, nameFilter, accounts, 8))
                }
                if (descriptionFilter != null) {
                    return live(TransactionQueryTask2(repository, searchText, descriptionFilter, accounts, 3))
                }
                // This is the unranged search with no text filter; like the ascending fallback
                // below, it goes through live() and returns null on failure.
                return live(TransactionQueryTask(repository, searchText, accounts, 1))
            }
            if (sortOrder == "date_ascending") {
                if (nameFilter != null) {
                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                        TransactionQueryTask2(repository, searchText, nameFilter, accounts, 4)
                    )
                    try {
                        return future.get() as LiveData<*>?
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return null
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        return null
                    }
                }
                if (descriptionFilter != null) {
                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                        TransactionQueryTask2(repository, searchText, descriptionFilter, accounts, 2)
                    )
                    // The catches here do not return; both fall through to the shared return null
                    // below, which gives the same result as the other blocks.
                    try {
                        return future.get() as LiveData<*>?
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    }
                    return null
                }
                return live(TransactionQueryTask(repository, searchText, accounts, 12))
            }
        }
        // Reached for any sort order that has no branch on the chosen path, so callers must treat
        // a null return as a possible outcome, not only as a failure.
        return null
    }

    /**
     * Each mode returns a different kind of value: a LiveData or null for modes 4, 5 and 6, Unit
     * for mode 10, and a String for every other mode.
     */
    override fun invoke(input: Any?): Any? {
        when (mode) {
            4 -> {
                // Mode 4 needs a SummaryRecord input and a SummaryViewModel target; a mismatch
                // throws ClassCastException before any query starts.
                val record = input as SummaryRecord
                val viewModel = target as SummaryViewModel

                val startText = record.startDate
                val repository = viewModel.repository
                val categories = record.categories
                val nameFilter = record.nameFilter
                val accounts = record.accounts

                // The undated summary tests the name filter, then categories, then accounts, then
                // nothing. Inside the first two branches the presence of accounts chooses between
                // two callables.
                if (startText == null) {
                    if (nameFilter != null) {
                        if (accounts != null) {
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                TransactionQueryTask(repository, nameFilter, accounts, 3)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        // With a name filter but null accounts, the callable is given only the
                        // repository and the name, with no account list.
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            TransactionDaoCall(repository, nameFilter, 6)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }
                    if (categories != null) {
                        if (accounts != null) {
                            val future: Future<*> = EntryRoomDatabase.executor.submit(
                                ExpenseQueryCallable(repository, categories, accounts, 9)
                            )
                            try {
                                return future.get() as LiveData<*>?
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                return null
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                return null
                            }
                        }
                        // TransactionQuery is given the categories list here, while elsewhere the
                        // same constructor shape receives accounts. Which list it is depends on
                        // the branch, not on the type.
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            TransactionQuery(repository, categories, 14)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }
                    if (accounts != null) {
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            TransactionQuery(repository, accounts, 17)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }
                    // This is the no-filter summary: only the repository and a trailing integer
                    // reach the callable.
                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                        AllTransactionsTask(repository, 3)
                    )
                    try {
                        return future.get() as LiveData<*>?
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return null
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        return null
                    }
                }

                // The end fallback is 0, the same as the start fallback, so any unparsable bound
                // becomes the epoch.
                val fallbackMillis: Long = 0
                val endText = record.endDate

                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                var startDate: Date? = null
                var endDate: Date? = null
                try {
                    // The parse order matters: a start that fails to parse leaves the end
                    // unparsed, and both bounds become 0.
                    startDate = dateFormat.parse(startText)
                    endDate = dateFormat.parse(endText)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                val startMillis: Long = startDate?.time ?: 0
                val endMillis: Long = endDate?.time ?: fallbackMillis

                // The dated summary uses the same precedence as the undated one, name, categories,
                // accounts, none, with the range added to every callable.
                if (nameFilter != null) {
                    if (accounts != null) {
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            TransactionQueryCallable(repository, startMillis, endMillis, nameFilter, accounts, 4)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }
                    // The name-filtered range query without accounts passes only the range and the
                    // name.
                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                        EntryRangeCallable(repository, startMillis, endMillis, nameFilter, 1)
                    )
                    try {
                        return future.get() as LiveData<*>?
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return null
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        return null
                    }
                }

                if (categories != null) {
                    if (accounts != null) {
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            ReportQueryTask(repository, startMillis, endMillis, categories, accounts, 8)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }
                    // ReportQueryCallable is filled with categories here and with accounts in the
                    // branch below; the same argument shape takes either list, and only the
                    // trailing integer differs.
                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                        ReportQueryCallable(repository, startMillis, endMillis, categories, 6)
                    )
                    try {
                        return future.get() as LiveData<*>?
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return null
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        return null
                    }
                }

                if (accounts != null) {
                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                        ReportQueryCallable(repository, startMillis, endMillis, accounts, 7)
                    )
                    try {
                        return future.get() as LiveData<*>?
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return null
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        return null
                    }
                }

                // The dated summary with no filters queries the range alone.
                val future: Future<*> = EntryRoomDatabase.executor.submit(
                    QueryCallable(repository, startMillis, endMillis, 1)
                )
                try {
                    return future.get() as LiveData<*>?
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    return null
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    return null
                }
            }
            5 -> {
                // Mode 5 delegates the whole entry-list filter tree to queryEntries, which shares
                // the blocking and null-on-failure rules of the other modes.
                return queryEntries(input)
            }
            6 -> {
                // Mode 6 needs a ReportRecord input and a NoteBookViewModel target. Title is read
                // per branch and is passed even when null.
                val record = input as ReportRecord
                val viewModel = target as NoteBookViewModel

                val startText = record.startDate
                // The repository is typed as DispatchListener; it is handed to every notebook
                // callable below.
                val repository: DispatchListener = viewModel.repository
                val keyword = record.keyword
                val expenseOnly = record.expenseOnly
                val incomeOnly = record.incomeOnly

                if (startText == null) {
                    val title = record.title
                    // The undated notebook precedence is keyword, then the income flag, then the
                    // expense flag, then neither. Only the keyword branch passes the keyword along
                    // with the title.
                    if (keyword != null) {
                        // CallableTask takes its integer before title and keyword, unlike the
                        // other callables here, which take it last.
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            CallableTask(repository, 3, title, keyword)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }

                    // As in the entry tree, a flag counts as on only when it equals 1, and income
                    // is tested before expense.
                    if (incomeOnly == 1) {
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            NotebookQueryCallable(repository, title, 1)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }

                    if (expenseOnly == 1) {
                        val future: Future<*> = EntryRoomDatabase.executor.submit(
                            NotebookQueryCallable(repository, title, 3)
                        )
                        try {
                            return future.get() as LiveData<*>?
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            return null
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            return null
                        }
                    }

                    // With no keyword and both flags off, the query is narrowed by title alone.
                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                        NotebookQueryCallable(repository, title, 0)
                    )
                    try {
                        return future.get() as LiveData<*>?
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return null
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        return null
                    }
                }

                val fallbackMillis: Long = 0
                val endText = record.endDate

                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                var startDate: Date? = null
                var endDate: Date? = null
                try {
                    // The bounds are parsed exactly as in mode 4, and a null end text is not
                    // guarded here before the parse.
                    startDate = dateFormat.parse(startText)
                    endDate = dateFormat.parse(endText)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                val startMillis: Long = startDate?.time ?: 0
                val endMillis: Long = endDate?.time ?: fallbackMillis

                if (keyword != null) {
                    // Here TransactionQueryCallable is called in its five-argument form:
                    // repository, title, range and keyword, with no trailing integer.
                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                        TransactionQueryCallable(repository, record.title, startMillis, endMillis, keyword)
                    )
                    try {
                        return future.get() as LiveData<*>?
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return null
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        return null
                    }
                }

                // QueryCallable3 takes title and range; the trailing integer separates the income,
                // expense and unfiltered cases below.
                if (incomeOnly == 1) {
                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                        QueryCallable3(repository, record.title, startMillis, endMillis, 4)
                    )
                    try {
                        return future.get() as LiveData<*>?
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return null
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        return null
                    }
                }

                if (expenseOnly == 1) {
                    val future: Future<*> = EntryRoomDatabase.executor.submit(
                        QueryCallable3(repository, record.title, startMillis, endMillis, 0)
                    )
                    try {
                        return future.get() as LiveData<*>?
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return null
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        return null
                    }
                }

                val future: Future<*> = EntryRoomDatabase.executor.submit(
                    QueryCallable3(repository, record.title, startMillis, endMillis, 1)
                )
                try {
                    return future.get() as LiveData<*>?
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    return null
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    return null
                }
            }
            // Mode 10 needs a MediatorLiveData target. Assigning value calls LiveData.setValue,
            // which Android requires on the main thread, and observers then receive the input.
            10 -> {
                (target as MediatorLiveData<Any?>).value = input
                // Unit is returned because the function type must yield a value even when the mode
                // only has a side effect.
                return Unit
            }
            else -> {
                // The check uses identity, not equality, so only the target object itself prints
                // as "(this Collection)", the same marker Java's AbstractCollection.toString uses
                // for a self-reference. A null input goes through Kotlin's nullable toString and
                // yields the text "null".
                return if (input === target) "(this Collection)" else input.toString()
            }
        }
    }
}
