/*
 * Shows a date range as a seven-column grid of day cells, with the range's income, expense and
 * balance sums above it. onCreateView inflates the binding and registers the menu. onViewCreated
 * gets the view models, labels the weekday headers, reads the range into startDate and endDate,
 * and wires the buttons and the account observer. refreshCalendar then turns that range into cells
 * and totals. refreshCalendar reads startDate, endDate, firstDayOfWeek, categories, accountIds and
 * summaryViewModel, which are all set in onViewCreated, so it must not run before it. onResume
 * calls it again, so the grid is rebuilt each time the page comes back to the foreground.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.common.ActionHandler as ClickListenerType
import compat.ColorCompat
import app.databinding.BindingInflater
import providers.ProviderFactory
import app.ui.binding.FragmentBaseBinding
import app.format.TextFormatHelper
import incomeexpense.incomeexpense.MainActivity
import incomeexpense.incomeexpense.R
import money.CurrencyFormatter
import util.AppUtils
import app.ui2.LiveDataViewModel as MainViewModel
import app.ui2.MultiListener as InsetsListener
import app.ui2.Coordinate as AmountSummary
import app.ui2.EntryRecord as Transaction
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class CalendarFragment : Fragment() {
    @JvmField
    var summaryViewModel: TransactionViewModel? = null
    @JvmField
    var startDate: String? = null
    @JvmField
    var endDate: String? = null
    /**
     * Header TextViews in display order: index 0 gets the locale's first weekday, so this order
     * must match the grid's columns.
     */
    val dayViewIds = intArrayOf(
        R.id.week_day1, R.id.week_day2, R.id.week_day3, R.id.week_day4,
        R.id.week_day5, R.id.week_day6, R.id.week_day7
    )

    /**
     * A single-element account filter holding selectedAccount, passed to every range query in
     * refreshCalendar.
     */
    @JvmField
    var accountIds: Array<String?>? = null
    var categories: Array<String?>? = null
    /**
     * The Calendar.DAY_OF_WEEK value (Sunday = 1 … Saturday = 7) of the locale's first weekday,
     * set in onViewCreated; refreshCalendar offsets the first cell by it.
     */
    var firstDayOfWeek = 0
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var selectedAccount: String? = null
    @JvmField
    var accountViewModel: MainViewModel? = null
    var rootView: View? = null
    @JvmField
    var binding: FragmentBaseBinding? = null

    var menuProvider: FragmentMenuProvider? = null
    /**
     * Rebuilds the grid as leading blanks, one cell per day of the range, then trailing blanks,
     * and fills the three summary texts. Each day cell is either the first entry from
     * getEntriesInRange whose timestamp falls on that local date, or an empty summary carrying
     * that day's midnight in milliseconds; blank cells carry 0 there instead.
     */
    fun refreshCalendar() {
        val receivedAmounts = ArrayList<AmountSummary?>()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        var date: Date? = null
        try {
            date = sdf.parse(startDate)
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.time = date
        val firstDay = calendar[Calendar.DAY_OF_WEEK]
        // Counts the blank cells before the start day so it lands under its own weekday header.
        // Example: a Wednesday start (4) with Monday (2) first gives 2 blanks; a Sunday start (1)
        // with Monday first gives -1, which becomes 7 - 1 = 6 blanks.
        var skipDays = firstDay - firstDayOfWeek
        if (skipDays < 0) {
            skipDays = 7 - abs(skipDays)
        }
        // empty cells before the first day of the range
        if (skipDays > 0) {
            for (k in 0 until skipDays) {
                val `as` = AmountSummary(0.0, 0.0, 0)
                receivedAmounts.add(`as`)
            }
        }
        var total = 0
        try {
            val calendarStart = sdf.parse(startDate)
            val startTime = calendarStart.time
            val calendarEnd = sdf.parse(endDate)
            var endTime = calendarEnd.time
            val diff = endTime - startTime
            val diffDays = diff / (24 * 60 * 60 * 1000)
            val diffInDays = TimeUnit.MILLISECONDS.toDays(diff)
            // Whole days between the bounds, truncated. A start at 00:00:00 and an end at 23:59:59
            // six days later is 6 days 23:59:59, so total is 6 and the loop below makes 7 cells.
            // If either bound fails to parse, total stays 0 and only the start day is listed.
            total = diffInDays.toInt()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        calendar.time = date
        // midnight of every day in the range
        val dateInMillis = ArrayList<Long>()
        // The range is inclusive, so the loop makes total + 1 days. Each pass builds the date from
        // the calendar's year, its zero-based month plus one, and its day. A date-only pattern
        // parses that text, reading the leading date and stopping there, which gives local
        // midnight. Calendar.add then steps one day, rolling over month and year ends.
        for (k in 0..total) {
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val twoDigits = DecimalFormat("00")
            val builder = TextFormatHelper.newBuilder(twoDigits, RoundingMode.DOWN)
            TextFormatHelper.appendFormatted(year.toDouble(), twoDigits, builder, "-")
            TextFormatHelper.appendFormatted((month + 1).toDouble(), twoDigits, builder, "-")
            TextFormatHelper.appendFormatted(day.toDouble(), twoDigits, builder, " ")
            TextFormatHelper.appendFormatted(0.0, twoDigits, builder, ":")
            TextFormatHelper.appendFormatted(0.0, twoDigits, builder, ":")
            val timeZero = TextFormatHelper.finishFormatted(0.0, twoDigits, builder)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                val t = dateFormat.parse(timeZero).time
                dateInMillis.add(t)
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
            calendar.add(Calendar.DATE, 1)
        }
        val nullArray: List<Transaction?>? = ArrayList()
        // Entries for the range, filtered by categories and accountIds; a null result makes every
        // day an empty cell.
        val streamAmounts = summaryViewModel!!.getEntriesInRange(
            startDate, categories,
            accountIds, endDate
        )
        val calendarEnd = Calendar.getInstance(Locale.getDefault())
        var endDay: Date? = null
        try {
            endDay = sdf.parse(endDate)
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        calendarEnd.time = endDay
        val endWeekDay = calendarEnd[Calendar.DAY_OF_WEEK]
        // Trailing blanks count from the end day's DAY_OF_WEEK: a Saturday end (7) gives none, and
        // a Wednesday end (4) gives 3.
        val daysOfCalendar = 7 - endWeekDay
        // pad the last week with empty days
        val receivedAmounts2 = ArrayList<AmountSummary?>()
        if (daysOfCalendar > 0) {
            for (k in 0 until daysOfCalendar) {
                val `as` = AmountSummary(0.0, 0.0, 0)
                receivedAmounts2.add(`as`)
            }
        }
        val weeks: List<List<*>>? = ArrayList()
        val listAmounts: MutableList<AmountSummary?> = ArrayList()
        // Days are matched by their formatted yyyy-MM-dd text in the default time zone. The break
        // keeps only the first matching entry per day, so later entries on the same date add no
        // cells.
        for (i in dateInMillis) {
            var found = false
            if (streamAmounts != null) {
                for (item in streamAmounts) {
                    val date1 = Date(i)
                    val date2 = Date(item.timestamp)
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    if (format.format(date1) == format
                            .format(date2)
                    ) {
                        listAmounts.add(item)
                        found = true
                        break
                    }
                }
            }
            if (!found) {
                val itemEmpty = AmountSummary(0.0, 0.0, i)
                listAmounts.add(itemEmpty)
            }
        }

        // xep ngay ket thuc
        receivedAmounts.addAll(listAmounts)
        // The final order is leading blanks, days, trailing blanks; with seven columns each grid
        // row is one week, so these counts decide the alignment.
        receivedAmounts.addAll(receivedAmounts2)
        // A new adapter is made on every refresh, so no cell state carries over from an earlier
        // call.
        val entryList_adapter = EntryListAdapter(context, 1)
        entryList_adapter.items = receivedAmounts
        entryList_adapter.notifyDataSetChanged()
        binding!!.recyclerView.layoutManager = GridLayoutManager(context, 7)
        binding!!.recyclerView.adapter = entryList_adapter
        val totalIncome =
            summaryViewModel!!.sumByNameFilter(startDate, categories, accountIds, endDate)
        val totalExpense =
            summaryViewModel!!.sumByNameGroups(startDate, categories, accountIds, endDate)
        val incomeText = CurrencyFormatter.format(totalIncome, context)
        val expenseText = CurrencyFormatter.format(totalExpense, context)
        // Example: totalExpense 500 and totalIncome 200 give a balance of 300, coloured
        // split_amount; 200 against 500 gives -300, coloured amount_red. A NaN balance matches
        // none of the branches below and keeps the view's current colour.
        val balance = totalExpense - totalIncome
        val balanceText = CurrencyFormatter.format(balance, context)
        binding!!.amountView.text = expenseText
        binding!!.dateView.text = incomeText
        binding!!.categoryView.text = balanceText
        if (balance > 0) {
            binding!!.categoryView.setTextColor(ColorCompat.getColor(context, R.color.split_amount))
        } else if (balance < 0) {
            binding!!.categoryView.setTextColor(ColorCompat.getColor(context, R.color.amount_red))
        } else if (balance == 0.0) {
            binding!!.categoryView.setTextColor(
                ColorCompat.getColor(
                    context,
                    R.color.expenses_amount
                )
            )
        }
        // The listener gets the same list the adapter shows, so a clicked position indexes the
        // same cell, blanks included.
        entryList_adapter.listener = ClickListenerType(6, this, receivedAmounts, entryList_adapter, false)
    }

    /**
     * Inflates through BindingInflater with no parent, so the returned root is not attached to
     * container. The menu provider is bound to viewLifecycleOwner and is active only while
     * RESUMED; the reference is kept so onDestroy can remove it as well.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BindingInflater.inflate(null, layoutInflater, R.layout.fragment_calendar) as FragmentBaseBinding
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.containerLayout, InsetsListener(9))
        rootView = binding!!.root
        menuProvider = FragmentMenuProvider(this, 0)
        requireActivity().addMenuProvider(
            menuProvider!!,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        return rootView
    }

    override fun onDestroy() {
        // Dismisses a dialog still showing so it does not outlive the fragment, before the menu
        // provider is removed.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        if (menuProvider != null) {
            requireActivity().removeMenuProvider(menuProvider!!)
        }
        super.onDestroy()
    }

    /**
     * This runs after onViewCreated, so the range fields are already set; on first display
     * refreshCalendar therefore runs twice, once from each method.
     */
    override fun onResume() {
        super.onResume()
        refreshCalendar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        categories = DefaultFilters.values
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ProviderFactory.create(extras, "defaultCreationExtras", store, factory, extras)
        val modelClass = TransactionViewModel::class
        val name = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // A fragment-scoped view model, keyed by the default-key prefix plus the qualified class
        // name, so every lookup in this store with that key shares one instance. qualifiedName is
        // null only for local and anonymous classes, hence the throw.
        summaryViewModel = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass]

        summaryViewModel!!.countAllEntries()
        val sp = context!!.getSharedPreferences("accounts", Context.MODE_PRIVATE)

        // The saved account from the private "accounts" preferences, or MainActivity.accountName
        // when none is saved; it becomes the single account filter.
        selectedAccount = sp.getString("accounts", MainActivity.accountName)
        accountIds = arrayOf(selectedAccount)
        dialog = Dialog(requireContext(), R.style.dialog)

        val owner = requireActivity()
        val activityStore = owner.viewModelStore
        val activityFactory = owner.defaultViewModelProviderFactory
        val activityExtras = owner.defaultViewModelCreationExtras
        val activityProvider = ProviderFactory.create(activityExtras, "defaultCreationExtras", activityStore, activityFactory, activityExtras)
        val accountModelClass = MainViewModel::class
        val accountName = accountModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The same lookup against the activity's store, so this instance is shared with anything
        // else using that store and outlives this fragment's view.
        accountViewModel = activityProvider["androidx.lifecycle.ViewModelProvider.DefaultKey:$accountName", accountModelClass]

        // day headers, starting from the first day of the current week
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        // Sets midnight of the current week's first day for the locale. The loop labels the seven
        // headers from it with abbreviated day names (EEE), one day apart, and firstDayOfWeek is
        // stored for refreshCalendar's offset.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        firstDayOfWeek = calendar.firstDayOfWeek
        for (i in 0..6) {
            val dayOfWeek = SimpleDateFormat("EEE", Locale.getDefault())
                .format(calendar.time)
            val v = rootView!!.findViewById<TextView>(dayViewIds[i])
            v.text = dayOfWeek
            calendar.add(Calendar.DATE, 1)
        }
        val dates = com.bumptech.glide.e_2.b(requireContext())
        // startDate and endDate come from the first two elements of this result.
        startDate = dates[0]
        endDate = dates[1]
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val from = formatter.parse(startDate)
            val to = formatter.parse(endDate)
            val desiredFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val doStart = desiredFormat.format(from)
            val doEnd = desiredFormat.format(to)
            val text = AppUtils.formatDate(context, doStart) + " -> " + AppUtils.formatDate(
                context, doEnd
            )
            // Both bounds are reformatted date-only for the title. The edit and delete buttons
            // become visible only when both bounds parse; otherwise they keep the layout's
            // visibility and the title keeps its text.
            binding!!.deleteButton.visibility = View.VISIBLE
            binding!!.editButton.visibility = View.VISIBLE
            binding!!.titleView.text = text
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        // This call needs everything set above: firstDayOfWeek, the range, categories, accountIds
        // and summaryViewModel.
        refreshCalendar()
        // Both buttons use DateRangeClickListener4 with this fragment and are told apart by the 1
        // and 0 passed to it.
        binding!!.editButton.setOnClickListener(
            DateRangeClickListener4(
                this,
                1
            )
        )
        binding!!.deleteButton.setOnClickListener(
            DateRangeClickListener4(
                this,
                0
            )
        )
        // Observed with viewLifecycleOwner, so the observer is dropped together with this view.
        accountViewModel!!.liveData.observe(viewLifecycleOwner, ListObserver3(this, 2))
    }
}

// The calendar's names for the period sums of the entries view model. The first is the period's
// expense and the second its income, so the balance below (second minus first) is positive when
// more came in than went out, as its green and red colours read.
private fun TransactionViewModel.sumByNameFilter(start: String?, excluded: Array<String?>?, accounts: Array<String?>?, end: String?) =
    sumExpenseInRange(start, excluded, accounts, end)
private fun TransactionViewModel.sumByNameGroups(start: String?, excluded: Array<String?>?, accounts: Array<String?>?, end: String?) =
    sumIncomeInRange(start, excluded, accounts, end)

// The page's name for the list container of its binding (fragment_calendar).
private val FragmentBaseBinding.containerLayout get() = listLayout
